/*
 * Connects DeviceDetailActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up every view by id inside the source view, stores each one on the
 * target, and attaches debouncing click listeners to the activate, close and unbind views, all of
 * which forward to target.click. It keeps those three views so unbind can remove their listeners
 * later, and unbind nulls every view field on the target and may run only once.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it has already
   * run.
   */
  private DeviceDetailActivity target;

  /**
   * This view and the two below are held only so unbind can detach their click listeners.
   */
  private View bindView;

  private View closeView;

  private View unbindView;

  /**
   * Each lookup throws IllegalStateException naming the quoted field or method if the id is absent
   * from source, so every view bound here must exist in the inflated layout.
   */
  public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_device_detail_name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tv_device_detail_phone, "field 'phone'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.tv_device_detail_num, "field 'num'", TextView.class);
    target.car = Utils.findRequiredViewAsType(source, R.id.tv_device_detail_car, "field 'car'", TextView.class);
    target.vin = Utils.findRequiredViewAsType(source, R.id.tv_device_detail_vin, "field 'vin'", TextView.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.tv_device_detail_device, "field 'device'", TextView.class);
    target.tv_device_info_1 = Utils.findRequiredViewAsType(source, R.id.tv_device_info_1, "field 'tv_device_info_1'", TextView.class);
    target.tv_device_info_2 = Utils.findRequiredViewAsType(source, R.id.tv_device_info_2, "field 'tv_device_info_2'", TextView.class);
    target.tv_device_info_3 = Utils.findRequiredViewAsType(source, R.id.tv_device_info_3, "field 'tv_device_info_3'", TextView.class);
    target.tv_device_info_4 = Utils.findRequiredViewAsType(source, R.id.tv_device_info_4, "field 'tv_device_info_4'", TextView.class);
    target.tv_device_info_5 = Utils.findRequiredViewAsType(source, R.id.tv_device_info_5, "field 'tv_device_info_5'", TextView.class);
    target.tv_device_info_6 = Utils.findRequiredViewAsType(source, R.id.tv_device_info_6, "field 'tv_device_info_6'", TextView.class);
    target.tv_device_info_7 = Utils.findRequiredViewAsType(source, R.id.tv_device_info_7, "field 'tv_device_info_7'", TextView.class);
    target.tv_device_info_8 = Utils.findRequiredViewAsType(source, R.id.tv_device_info_8, "field 'tv_device_info_8'", TextView.class);
    target.tv_device_info_9 = Utils.findRequiredViewAsType(source, R.id.tv_device_info_9, "field 'tv_device_info_9'", TextView.class);
    target.tv_device_info_10 = Utils.findRequiredViewAsType(source, R.id.tv_device_info_10, "field 'tv_device_info_10'", TextView.class);
    target.tv_device_info_11 = Utils.findRequiredViewAsType(source, R.id.tv_device_info_11, "field 'tv_device_info_11'", TextView.class);
    target.tv_device_info_12 = Utils.findRequiredViewAsType(source, R.id.tv_device_info_12, "field 'tv_device_info_12'", TextView.class);
    target.tv_device_detail_car1 = Utils.findRequiredViewAsType(source, R.id.tv_device_detail_car1, "field 'tv_device_detail_car1'", TextView.class);
    target.tv_device_detail_car2 = Utils.findRequiredViewAsType(source, R.id.tv_device_detail_car2, "field 'tv_device_detail_car2'", TextView.class);
    target.tv_device_detail_car3 = Utils.findRequiredViewAsType(source, R.id.tv_device_detail_car3, "field 'tv_device_detail_car3'", TextView.class);
    // The activate button is both a field and a click source, so it is found once as a plain View,
    // cast to Button for the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_device_detail_bind, "field 'btn_bind' and method 'click'");
    target.btn_bind = Utils.castView(view, R.id.btn_device_detail_bind, "field 'btn_bind'", Button.class);
    bindView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a rapid double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Close has a click handler but no field on the activity, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_device_detail_unbind, "method 'click'");
    unbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceDetailActivity target = this.target;
    // A second call fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means that any later call, even one made after a failure below,
    // is rejected by the check above.
    this.target = null;

    target.title = null;
    target.name = null;
    target.phone = null;
    target.num = null;
    target.car = null;
    target.vin = null;
    target.device = null;
    target.tv_device_info_1 = null;
    target.tv_device_info_2 = null;
    target.tv_device_info_3 = null;
    target.tv_device_info_4 = null;
    target.tv_device_info_5 = null;
    target.tv_device_info_6 = null;
    target.tv_device_info_7 = null;
    target.tv_device_info_8 = null;
    target.tv_device_info_9 = null;
    target.tv_device_info_10 = null;
    target.tv_device_info_11 = null;
    target.tv_device_info_12 = null;
    target.tv_device_detail_car1 = null;
    target.tv_device_detail_car2 = null;
    target.tv_device_detail_car3 = null;
    target.btn_bind = null;

    // Each listener captures target, so removing the listeners keeps these views from holding on
    // to the activity after unbind.
    bindView.setOnClickListener(null);
    bindView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    unbindView.setOnClickListener(null);
    unbindView = null;
  }
}
