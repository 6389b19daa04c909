/*
 * Binds UserCarDetailActivity's annotated views and its click handler. The constructor looks up
 * each required view in source, stores it in the matching activity field, and gives every
 * clickable view a listener that forwards to the activity's onClick. References to the clickable
 * views are kept so that unbind can detach their listeners and clear the activity's fields. The
 * constructor must run before the activity uses its views, and unbind may run only once.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class UserCarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a second call.
   */
  private UserCarDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; each of the View fields below
   * serves the same purpose for its own view.
   */
  private View viewCarBrand;

  private View viewCarType;

  private View viewCarNumber;

  private View viewSlDate;

  private View viewBxgs;

  private View viewBxgmTime;

  private View viewZgCarTime;

  private View viewPostion;

  private View viewClose;

  public UserCarDetailActivity_ViewBinding(final UserCarDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a missing id produces a readable
    // error; castView then checks that the view is a TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.tv_car_brand, "field 'tv_car_brand' and method 'onClick'");
    target.tv_car_brand = Utils.castView(view, R.id.tv_car_brand, "field 'tv_car_brand'", TextView.class);
    viewCarBrand = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a fast double tap
    // cannot open two pickers or send two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_car_type, "field 'tvType'", TextView.class);
    viewCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_number, "field 'tvNumber' and method 'onClick'");
    target.tvNumber = Utils.castView(view, R.id.tv_car_number, "field 'tvNumber'", TextView.class);
    viewCarNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click binding are found and cast in one step and need no stored reference,
    // because unbind only has to clear their fields.
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'etNumber'", EditText.class);
    target.etXslc = Utils.findRequiredViewAsType(source, R.id.et_xs_lc, "field 'etXslc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sl_date, "field 'tvSlDate' and method 'onClick'");
    target.tvSlDate = Utils.castView(view, R.id.tv_sl_date, "field 'tvSlDate'", TextView.class);
    viewSlDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etClyt = Utils.findRequiredViewAsType(source, R.id.et_cl_yt, "field 'etClyt'", EditText.class);
    target.etYearLc = Utils.findRequiredViewAsType(source, R.id.et_year_lc, "field 'etYearLc'", EditText.class);
    target.tv_last_serve_time = Utils.findRequiredViewAsType(source, R.id.tv_last_serve_time, "field 'tv_last_serve_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bxgs, "field 'tv_bxgs' and method 'onClick'");
    target.tv_bxgs = Utils.castView(view, R.id.tv_bxgs, "field 'tv_bxgs'", TextView.class);
    viewBxgs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bxgm_time, "field 'tv_bxgm_time' and method 'onClick'");
    target.tv_bxgm_time = Utils.castView(view, R.id.tv_bxgm_time, "field 'tv_bxgm_time'", TextView.class);
    viewBxgmTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_cjh = Utils.findRequiredViewAsType(source, R.id.et_cjh, "field 'et_cjh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_zg_car_time, "field 'tv_zg_car_time' and method 'onClick'");
    target.tv_zg_car_time = Utils.castView(view, R.id.tv_zg_car_time, "field 'tv_zg_car_time'", TextView.class);
    viewZgCarTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The save and close controls have no activity field and are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.tv_postion, "method 'onClick'");
    viewPostion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Throws if called a second time; target is nulled first, so the binding no longer refers to the
   * activity.
   */
  @Override
  public void unbind() {
    UserCarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views once it is unbound.
    target.tv_car_brand = null;
    target.tvType = null;
    target.tvNumber = null;
    target.etNumber = null;
    target.etXslc = null;
    target.tvSlDate = null;
    target.etClyt = null;
    target.etYearLc = null;
    target.tv_last_serve_time = null;
    target.tv_bxgs = null;
    target.tv_bxgm_time = null;
    target.et_cjh = null;
    target.tv_zg_car_time = null;

    // Each stored view loses its listener, which would otherwise still reach the activity through
    // target.onClick.
    viewCarBrand.setOnClickListener(null);
    viewCarBrand = null;
    viewCarType.setOnClickListener(null);
    viewCarType = null;
    viewCarNumber.setOnClickListener(null);
    viewCarNumber = null;
    viewSlDate.setOnClickListener(null);
    viewSlDate = null;
    viewBxgs.setOnClickListener(null);
    viewBxgs = null;
    viewBxgmTime.setOnClickListener(null);
    viewBxgmTime = null;
    viewZgCarTime.setOnClickListener(null);
    viewZgCarTime = null;
    viewPostion.setOnClickListener(null);
    viewPostion = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
