/*
 * Connects AddBespokeActivity to its layout: the constructor looks up each required view by id,
 * casts it into the activity's field, and sends clicks from the close button, the car field, the
 * booking button and the customer-picker view to the single onClick(View), which switches on the
 * view id. unbind nulls every field and detaches every listener.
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

public class AddBespokeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call is rejected with an exception.
   */
  private AddBespokeActivity target;

  /**
   * Each clickable view is kept here so unbind can still detach its listener after the activity's
   * fields are nulled.
   */
  private View viewIbClose;

  private View viewEtCarName;

  private View viewBuYuyue;

  private View viewTvSlectKh;

  public AddBespokeActivity_ViewBinding(final AddBespokeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, naming the field and method in the
    // message, so a layout change that drops a bound view fails at bind time.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    viewIbClose = view;
    // Each debouncing listener drops rapid repeat clicks and forwards the clicked view, so onClick
    // can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field is declared as a plain View, so no cast is needed.
    target.fl_title = Utils.findRequiredView(source, R.id.fl_title, "field 'fl_title'");
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_car_name, "field 'etCarName' and method 'onClick'");
    target.etCarName = Utils.castView(view, R.id.et_car_name, "field 'etCarName'", TextView.class);
    viewEtCarName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_yuyue, "field 'buYuyue' and method 'onClick'");
    target.buYuyue = Utils.castView(view, R.id.bu_yuyue, "field 'buYuyue'", Button.class);
    viewBuYuyue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ll_car_info = Utils.findRequiredViewAsType(source, R.id.ll_car_info, "field 'll_car_info'", LinearLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.ll_user_info = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'll_user_info'", LinearLayout.class);
    target.tv_error_info = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tv_error_info'", TextView.class);
    // tv_slect_kh has no field in the activity; it is looked up only to attach the click listener,
    // and viewTvSlectKh keeps the reference for unbind.
    view = Utils.findRequiredView(source, R.id.tv_slect_kh, "method 'onClick'");
    viewTvSlectKh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBespokeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.fl_title = null;
    target.etNumber = null;
    target.etCarName = null;
    target.buYuyue = null;
    target.llContent = null;
    target.ll_car_info = null;
    target.tv_user_name = null;
    target.ll_user_info = null;
    target.tv_error_info = null;

    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewEtCarName.setOnClickListener(null);
    viewEtCarName = null;
    viewBuYuyue.setOnClickListener(null);
    viewBuYuyue = null;
    viewTvSlectKh.setOnClickListener(null);
    viewTvSlectKh = null;
  }
}
