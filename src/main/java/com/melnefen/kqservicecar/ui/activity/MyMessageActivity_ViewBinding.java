/*
 * Binds a MyMessageActivity's fields to views under a source view and sends clicks on the close
 * button and the rl_xt row to the activity's onClick. The constructor does every lookup and
 * listener hookup at once. unbind later nulls each bound field, detaches both listeners, and may
 * run only once.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after that field is
   * nulled.
   */
  private View ibCloseView;

  private View rlXtView;

  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent, naming the field and method from the quoted
    // text, so a layout missing any of these ids fails at binding time.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    // The debouncing listener drops clicks that follow too closely before handing the clicked view
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'ivHead1'", ImageView.class);
    target.tvXtTime = Utils.findRequiredViewAsType(source, R.id.tv_xt_time, "field 'tvXtTime'", TextView.class);
    target.llTemp = Utils.findRequiredViewAsType(source, R.id.ll_temp, "field 'llTemp'", LinearLayout.class);
    target.tvXtContent = Utils.findRequiredViewAsType(source, R.id.tv_xt_content, "field 'tvXtContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xt, "field 'rlXt' and method 'onClick'");
    target.rlXt = Utils.castView(view, R.id.rl_xt, "field 'rlXt'", RelativeLayout.class);
    rlXtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_mes_tx = Utils.findRequiredViewAsType(source, R.id.tv_mes_tx, "field 'tv_mes_tx'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMessageActivity target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.ivHead1 = null;
    target.tvXtTime = null;
    target.llTemp = null;
    target.tvXtContent = null;
    target.rlXt = null;
    target.ll_content = null;
    target.tv_mes_tx = null;

    // Listeners are removed through the saved views because the target's own references were just
    // cleared.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    rlXtView.setOnClickListener(null);
    rlXtView = null;
  }
}
