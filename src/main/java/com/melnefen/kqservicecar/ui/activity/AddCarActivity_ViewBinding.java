/*
 * Connects the add-car screen's layout to an AddCarActivity: each view is looked up by id in
 * source, cast into the matching field of target where one exists, and, if clickable, given a
 * debouncing listener that forwards the tapped view to target.onClick. All thirteen clickable
 * views share that one handler, so onClick must tell them apart by the view it receives. A private
 * reference to each clickable view is kept so unbind can detach its listener later. unbind then
 * clears the activity's twenty-four fields and those listeners, and may be called only once per
 * binding.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class AddCarActivity_ViewBinding implements Unbinder {
  /**
   * Live activity while bound; unbind sets it to null, and a null value is what makes a second
   * unbind fail.
   */
  private AddCarActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the activity's own field is cleared
   * separately.
   */
  private View viewIbClose;

  private View viewBuAddcar;

  private View viewTvCarNumber;

  private View viewTvCarBrand;

  private View viewLlCarType;

  private View viewLlSlTime;

  private View viewLlPbai;

  private View viewLlBxgmTime;

  private View viewLlBxGs;

  private View viewLlZgCarTime;

  private View viewTvTg;

  private View viewIbClose1;

  private View viewBuWc;

  /**
   * Precondition: source must already contain every id used below, otherwise findRequiredView
   * throws IllegalStateException and the binding is left half-built.
   */
  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    // castView throws if the found view is not an ImageButton, so layout and field type must
    // agree.
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    viewIbClose = view;
    // Using ButterKnife's debouncing listener, a second tap on this or any other debounced view is
    // dropped until the re-enable posted after the first tap runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so onClick can branch on its id.
        target.onClick(clicked);
      }
    });
    // Display-only view: lookup and cast in one call, no listener, so no private reference is
    // kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The id bu_addcar_ and the field name buAddcar differ; the lookup goes by the id exactly as
    // written.
    view = Utils.findRequiredView(source, R.id.bu_addcar_, "field 'buAddcar' and method 'onClick'");
    target.buAddcar = Utils.castView(view, R.id.bu_addcar_, "field 'buAddcar'", Button.class);
    viewBuAddcar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_number, "field 'tv_car_number' and method 'onClick'");
    target.tv_car_number = Utils.castView(view, R.id.tv_car_number, "field 'tv_car_number'", TextView.class);
    viewTvCarNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_brand, "field 'tv_car_brand' and method 'onClick'");
    target.tv_car_brand = Utils.castView(view, R.id.tv_car_brand, "field 'tv_car_brand'", TextView.class);
    viewTvCarBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three views and the edit field after them get no listener; the activity only reads or
    // writes their contents.
    target.tv_sl_date = Utils.findRequiredViewAsType(source, R.id.tv_sl_date, "field 'tv_sl_date'", TextView.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.et_xs_lc = Utils.findRequiredViewAsType(source, R.id.et_xs_lc, "field 'et_xs_lc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_car_type, "field 'll_car_type' and method 'onClick'");
    target.ll_car_type = Utils.castView(view, R.id.ll_car_type, "field 'll_car_type'", LinearLayout.class);
    viewLlCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sl_time, "field 'll_sl_time' and method 'onClick'");
    target.ll_sl_time = Utils.castView(view, R.id.ll_sl_time, "field 'll_sl_time'", LinearLayout.class);
    viewLlSlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ll_wc is bound as a field but, unlike most other ll_ rows here, gets no click handler.
    target.ll_wc = Utils.findRequiredViewAsType(source, R.id.ll_wc, "field 'll_wc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pbai, "field 'llPbai' and method 'onClick'");
    target.llPbai = Utils.castView(view, R.id.ll_pbai, "field 'llPbai'", LinearLayout.class);
    viewLlPbai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Plain fields bound without listeners; each must still exist in the layout or binding fails.
    target.etCjh = Utils.findRequiredViewAsType(source, R.id.et_cjh, "field 'etCjh'", EditText.class);
    target.tvBxgmTime = Utils.findRequiredViewAsType(source, R.id.tv_bxgm_time, "field 'tvBxgmTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bxgm_time, "field 'llBxgmTime' and method 'onClick'");
    target.llBxgmTime = Utils.castView(view, R.id.ll_bxgm_time, "field 'llBxgmTime'", LinearLayout.class);
    viewLlBxgmTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvBxgs = Utils.findRequiredViewAsType(source, R.id.tv_bxgs, "field 'tvBxgs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bx_gs, "field 'llBxGs' and method 'onClick'");
    target.llBxGs = Utils.castView(view, R.id.ll_bx_gs, "field 'llBxGs'", LinearLayout.class);
    viewLlBxGs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etClYt = Utils.findRequiredViewAsType(source, R.id.et_cl_yt, "field 'etClYt'", EditText.class);
    target.llClYt = Utils.findRequiredViewAsType(source, R.id.ll_cl_yt, "field 'llClYt'", LinearLayout.class);
    target.etYearLc = Utils.findRequiredViewAsType(source, R.id.et_year_lc, "field 'etYearLc'", EditText.class);
    target.llYearLc = Utils.findRequiredViewAsType(source, R.id.ll_year_lc, "field 'llYearLc'", LinearLayout.class);
    target.tvZgCarTime = Utils.findRequiredViewAsType(source, R.id.tv_zg_car_time, "field 'tvZgCarTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zg_car_time, "field 'llZgCarTime' and method 'onClick'");
    target.llZgCarTime = Utils.castView(view, R.id.ll_zg_car_time, "field 'llZgCarTime'", LinearLayout.class);
    viewLlZgCarTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // et_car_number is a field only, while tv_car_number above is also clickable.
    target.et_car_number = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'et_car_number'", EditText.class);
    // tv_tg has no field on the activity, so viewTvTg is the only handle unbind has to reach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_tg, "method 'onClick'");
    viewTvTg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ib_close1 and bu_wc below are likewise listener-only, with no field set on target.
    view = Utils.findRequiredView(source, R.id.ib_close1, "method 'onClick'");
    viewIbClose1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_wc, "method 'onClick'");
    viewBuWc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local first so the instance field can be cleared before the work is
    // done.
    AddCarActivity target = this.target;
    // A second call finds null here and throws instead of touching already-released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to views from this layout.
    target.ibClose = null;
    target.tvTitle = null;
    target.buAddcar = null;
    target.tv_car_number = null;
    target.tv_car_brand = null;
    target.tv_sl_date = null;
    target.tv_car_type = null;
    target.et_xs_lc = null;
    target.ll_car_type = null;
    target.ll_sl_time = null;
    target.ll_wc = null;
    target.llPbai = null;
    target.etCjh = null;
    target.tvBxgmTime = null;
    target.llBxgmTime = null;
    target.tvBxgs = null;
    target.llBxGs = null;
    target.etClYt = null;
    target.llClYt = null;
    target.etYearLc = null;
    target.llYearLc = null;
    target.tvZgCarTime = null;
    target.llZgCarTime = null;
    target.et_car_number = null;

    // Removing each listener stops later taps from reaching the activity through onClick after
    // unbind.
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewBuAddcar.setOnClickListener(null);
    viewBuAddcar = null;
    viewTvCarNumber.setOnClickListener(null);
    viewTvCarNumber = null;
    viewTvCarBrand.setOnClickListener(null);
    viewTvCarBrand = null;
    viewLlCarType.setOnClickListener(null);
    viewLlCarType = null;
    viewLlSlTime.setOnClickListener(null);
    viewLlSlTime = null;
    viewLlPbai.setOnClickListener(null);
    viewLlPbai = null;
    viewLlBxgmTime.setOnClickListener(null);
    viewLlBxgmTime = null;
    viewLlBxGs.setOnClickListener(null);
    viewLlBxGs = null;
    viewLlZgCarTime.setOnClickListener(null);
    viewLlZgCarTime = null;
    viewTvTg.setOnClickListener(null);
    viewTvTg = null;
    viewIbClose1.setOnClickListener(null);
    viewIbClose1 = null;
    viewBuWc.setOnClickListener(null);
    viewBuWc = null;
  }
}
