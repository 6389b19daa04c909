/*
 * Binds PostionYyServerActivity's five annotated fields to views under the given source view.
 * Clicks on ib_close, ll_select_by_time and bu_postion are sent to the activity's onClick. The
 * three clickable views are held here so unbind can detach their listeners after it nulls the
 * fields. unbind throws if it is called a second time.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class PostionYyServerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks these bindings as cleared.
   */
  private PostionYyServerActivity target;

  private View ibCloseView;

  private View llSelectByTimeView;

  private View buPostionView;

  public PostionYyServerActivity_ViewBinding(final PostionYyServerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etXsLc = Utils.findRequiredViewAsType(source, R.id.et_xs_lc, "field 'etXsLc'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // This view fills the llSelectByTime field and also receives a listener, so the untyped lookup
    // is shared by both steps.
    view = Utils.findRequiredView(source, R.id.ll_select_by_time, "field 'llSelectByTime' and method 'onClick'");
    target.llSelectByTime = Utils.castView(view, R.id.ll_select_by_time, "field 'llSelectByTime'", LinearLayout.class);
    llSelectByTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bu_postion has only a click handler and no field in the activity, so this class holds the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.bu_postion, "method 'onClick'");
    buPostionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostionYyServerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeat unbind stop at the check above.
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.etXsLc = null;
    target.tvTime = null;
    target.llSelectByTime = null;

    // Removing each listener drops the reference it holds to the activity, and each view field is
    // then cleared.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    llSelectByTimeView.setOnClickListener(null);
    llSelectByTimeView = null;
    buPostionView.setOnClickListener(null);
    buPostionView = null;
  }
}
