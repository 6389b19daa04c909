/*
 * Butter Knife view binder for PayCodeActivity. The constructor looks up the close button, title,
 * code image, top container and two name text views in the source view and stores them in the
 * activity's fields. It sends close-button clicks to the activity's onClick. unbind must then be
 * called exactly once, to null those fields and detach the listener.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class PayCodeActivity_ViewBinding implements Unbinder {
  private PayCodeActivity target;

  private View viewIbClose;

  public PayCodeActivity_ViewBinding(final PayCodeActivity target, View source) {
    this.target = target;

    View view;
    // The close button is looked up once and used twice: it fills the ibClose field, and it is
    // kept in viewIbClose so that unbind can remove its click listener. The debouncing listener
    // drops rapid repeat taps before they reach onClick.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.fl_top = Utils.findRequiredView(source, R.id.fl_top, "field 'fl_top'");
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
  }

  @Override
  public void unbind() {
    PayCodeActivity target = this.target;
    // Clearing target first makes a second unbind call fail at this check, rather than writing
    // nulls into the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.ivCode = null;
    target.fl_top = null;
    target.tv_name = null;
    target.tv_shop_name = null;

    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
  }
}
