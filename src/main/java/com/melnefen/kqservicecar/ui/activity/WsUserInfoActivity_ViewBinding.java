/*
 * Binds views from a WsUserInfoActivity layout to the activity's fields and sends clicks on five
 * of them to the activity's onClick(View). The constructor finds each view by id in the given root
 * view, casts it to the declared widget type and assigns it to the target. The five clickable
 * views are also kept in this object's own fields. unbind may run once, after construction; it
 * nulls the target's fields and detaches the click listeners.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class WsUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private WsUserInfoActivity target;

  /**
   * Clickable views are held here as well because unbind nulls the target's fields before it
   * removes the listeners.
   */
  private View closeView;
  private View carTypeView;
  private View carBrandView;
  private View carGsView;
  private View addCarView;

  public WsUserInfoActivity_ViewBinding(WsUserInfoActivity target, View view) {
    this.target = target;

    View view1;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view1 = Utils.findRequiredView(view, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view1, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    closeView = view1;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // reaches onClick once.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, so the activity must tell the views apart by
        // v's id.
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(view, R.id.et_user_name, "field 'etUserName'", EditText.class);
    view1 = Utils.findRequiredView(view, R.id.tv_car_type, "field 'tvCarType' and method 'onClick'");
    target.tvCarType = Utils.castView(view1, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    carTypeView = view1;
    carTypeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tv_car_brand, "field 'tv_car_brand' and method 'onClick'");
    target.tv_car_brand = Utils.castView(view1, R.id.tv_car_brand, "field 'tv_car_brand'", TextView.class);
    carBrandView = view1;
    carBrandView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tv_car_gs, "field 'tv_car_gs' and method 'onClick'");
    target.tv_car_gs = Utils.castView(view1, R.id.tv_car_gs, "field 'tv_car_gs'", TextView.class);
    carGsView = view1;
    carGsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCarNumber = Utils.findRequiredViewAsType(view, R.id.et_car_number, "field 'etCarNumber'", EditText.class);
    view1 = Utils.findRequiredView(view, R.id.bu_addcar_, "field 'buAddcar' and method 'onClick'");
    target.buAddcar = Utils.castView(view1, R.id.bu_addcar_, "field 'buAddcar'", Button.class);
    addCarView = view1;
    addCarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WsUserInfoActivity target = this.target;
    // A second call stops here instead of touching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so the guard above rejects any later call even if a step
    // below throws.
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.etUserName = null;
    target.tvCarType = null;
    target.tv_car_brand = null;
    target.tv_car_gs = null;
    target.etCarNumber = null;
    target.buAddcar = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    closeView.setOnClickListener(null);
    closeView = null;
    carTypeView.setOnClickListener(null);
    carTypeView = null;
    carBrandView.setOnClickListener(null);
    carBrandView = null;
    carGsView.setOnClickListener(null);
    carGsView = null;
    addCarView.setOnClickListener(null);
    addCarView = null;
  }
}
