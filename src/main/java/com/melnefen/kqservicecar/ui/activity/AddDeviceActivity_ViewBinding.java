/*
 * Connects the add-device screen's layout to an AddDeviceActivity: seven clickable views are
 * looked up by id, stored in the activity's fields where it has one, and given debouncing
 * listeners that all call target.click with the tapped view. Three more views (the vin and device
 * edit fields and the title) are bound as fields only. unbind clears the eight fields and the
 * seven listeners and may run once.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind's null check relies on it.
   */
  private AddDeviceActivity target;

  /**
   * Each view reference below is held just so unbind can detach that view's listener.
   */
  private View viewPhone;

  private View viewCar;

  private View viewIbClose;

  private View viewBrand;

  private View viewBrand2;

  private View viewBtnAddDevice;

  private View viewBrand4;

  /**
   * Throws IllegalStateException if source lacks any required id or a view has the wrong type.
   */
  public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_device_phone, "field 'phone' and method 'click'");
    target.phone = Utils.castView(view, R.id.tv_add_device_phone, "field 'phone'", TextView.class);
    viewPhone = view;
    // A quick second tap on any debounced view is ignored until the first tap's posted re-enable
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view routes here, so click must branch on the view's id.
        target.click(clicked);
      }
    });
    // Edit fields have no listener; the activity reads their text itself.
    target.vin = Utils.findRequiredViewAsType(source, R.id.et_add_device_car_vin, "field 'vin'", EditText.class);
    target.device = Utils.findRequiredViewAsType(source, R.id.et_add_device_device, "field 'device'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_device_car, "field 'car' and method 'click'");
    target.car = Utils.castView(view, R.id.tv_add_device_car, "field 'car'", TextView.class);
    viewCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_device_car_brand, "field 'tv_brand' and method 'click'");
    target.tv_brand = Utils.castView(view, R.id.tv_add_device_car_brand, "field 'tv_brand'", TextView.class);
    viewBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // tv_brand2 and tv_brand4 bind exactly like tv_brand, each with its own id and field.
    view = Utils.findRequiredView(source, R.id.tv_add_device_car_brand2, "field 'tv_brand2' and method 'click'");
    target.tv_brand2 = Utils.castView(view, R.id.tv_add_device_car_brand2, "field 'tv_brand2'", TextView.class);
    viewBrand2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_device_car_brand4, "field 'tv_brand4' and method 'click'");
    target.tv_brand4 = Utils.castView(view, R.id.tv_add_device_car_brand4, "field 'tv_brand4'", TextView.class);
    viewBrand4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // ib_close sets no field on target; viewIbClose is kept only for listener removal.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The add button is listener-only as well, handled by the same click method.
    view = Utils.findRequiredView(source, R.id.btn_add_device, "method 'click'");
    viewBtnAddDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy lets this.target be nulled before the fields are cleared.
    AddDeviceActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on these views.
    target.phone = null;
    target.vin = null;
    target.device = null;
    target.car = null;
    target.tv_brand = null;
    target.tv_brand2 = null;
    target.tv_brand4 = null;
    target.title = null;

    // Detaching listeners stops taps after unbind from reaching target.click.
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewCar.setOnClickListener(null);
    viewCar = null;
    viewBrand.setOnClickListener(null);
    viewBrand = null;
    viewBrand2.setOnClickListener(null);
    viewBrand2 = null;
    viewBrand4.setOnClickListener(null);
    viewBrand4 = null;
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewBtnAddDevice.setOnClickListener(null);
    viewBtnAddDevice = null;
  }
}
