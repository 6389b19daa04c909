/*
 * Wires BindDeviceResultActivity's view fields and its click handler to a view hierarchy. The
 * constructor looks up each id under source, assigns the typed view into the target's
 * package-visible fields, and routes clicks on the two buttons to target.click. unbind() reverses
 * this exactly once by clearing the fields and detaching the listeners. The references to the two
 * clickable views are kept only so those listeners can be removed later.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class BindDeviceResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks the bindings as cleared.
   */
  private BindDeviceResultActivity target;

  /**
   * Held only so unbind() can detach this button's listener.
   */
  private View viewBtnBindResult;

  private View viewIbClose;

  public BindDeviceResultActivity_ViewBinding(final BindDeviceResultActivity target,
                                              View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_bind_result, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_bind_result, "field 'tv'", TextView.class);
    target.wrong = Utils.findRequiredViewAsType(source, R.id.tv_bind_result_wrong, "field 'wrong'", TextView.class);
    target.rl_car = Utils.findRequiredViewAsType(source, R.id.rl_bind_result_car, "field 'rl_car'", RelativeLayout.class);
    target.rl_device = Utils.findRequiredViewAsType(source, R.id.rl_bind_result_device, "field 'rl_device'", RelativeLayout.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_bind_result_car, "field 'tvCar'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_bind_result_device, "field 'tvDevice'", TextView.class);
    // btn is both a field and a click source, so the view is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_bind_result, "field 'btn' and method 'click'");
    target.btn = Utils.castView(view, R.id.btn_bind_result, "field 'btn'", Button.class);
    viewBtnBindResult = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls click
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ib_close has only a method binding and no field, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindDeviceResultActivity target = this.target;
    // A second unbind() throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iv = null;
    target.tv = null;
    target.wrong = null;
    target.rl_car = null;
    target.rl_device = null;
    target.tvCar = null;
    target.tvDevice = null;
    target.btn = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // target.
    viewBtnBindResult.setOnClickListener(null);
    viewBtnBindResult = null;
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
  }
}
