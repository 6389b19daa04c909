/*
 * Binds the activity's views from a layout root to its fields and sends clicks on six of them to
 * the activity's single onClick, then undoes both in unbind. The constructor finds each view by id
 * and casts it to the field's type. For every clickable view it keeps its own reference, so unbind
 * can still detach the listener after the activity's field has been nulled. unbind may run only
 * once; a second call throws because target is already cleared.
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

public class AddSetLementAmountActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private AddSetLementAmountActivity target;

  /**
   * Held apart from target.ibClose so unbind can remove the click listener after the activity
   * field is nulled; the other view fields below follow the same rule.
   */
  private View viewIbClose;

  private View viewLlSelectServerType;

  private View viewTvMoreJs;

  private View viewIvSelectUser;

  private View viewBuPostion;

  private View viewTvCarInfo;

  public AddSetLementAmountActivity_ViewBinding(AddSetLementAmountActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error raised when the id is missing from source,
    // so every bound id must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    viewIbClose = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_info, "field 'tvCarInfo' and method 'onClick'");
    target.tvCarInfo = Utils.castView(view, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    viewTvCarInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_js, "field 'tv_more_js' and method 'onClick'");
    target.tv_more_js = Utils.castView(view, R.id.tv_more_js, "field 'tv_more_js'", TextView.class);
    viewTvMoreJs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvServerType = Utils.findRequiredViewAsType(source, R.id.tv_server_type, "field 'tvServerType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_server_type, "field 'llSelectServerType' and method 'onClick'");
    target.llSelectServerType = Utils.castView(view, R.id.ll_select_server_type, "field 'llSelectServerType'", LinearLayout.class);
    viewLlSelectServerType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etXslc = Utils.findRequiredViewAsType(source, R.id.et_xslc, "field 'etXslc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bu_postion, "field 'buPostion' and method 'onClick'");
    target.buPostion = Utils.castView(view, R.id.bu_postion, "field 'buPostion'", Button.class);
    viewBuPostion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View, so no cast or type check is done for this field.
    target.ll_user_info = Utils.findRequiredView(source, R.id.ll_user_info, "field 'll_user_info'");
    // This view has no field on the activity; only its click is bound, so the only reference to it
    // lives in viewIvSelectUser.
    view = Utils.findRequiredView(source, R.id.iv_select_user, "method 'onClick'");
    viewIvSelectUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddSetLementAmountActivity target = this.target;
    // The field is copied to a local before the check, so the fields can still be cleared after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.etNumber = null;
    target.tvName = null;
    target.tvCarInfo = null;
    target.tv_more_js = null;
    target.tvServerType = null;
    target.llSelectServerType = null;
    target.etXslc = null;
    target.buPostion = null;
    target.ll_user_info = null;

    // Listeners are removed so these views no longer hold the anonymous listeners that reference
    // the activity.
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewTvCarInfo.setOnClickListener(null);
    viewTvCarInfo = null;
    viewTvMoreJs.setOnClickListener(null);
    viewTvMoreJs = null;
    viewLlSelectServerType.setOnClickListener(null);
    viewLlSelectServerType = null;
    viewBuPostion.setOnClickListener(null);
    viewBuPostion = null;
    viewIvSelectUser.setOnClickListener(null);
    viewIvSelectUser = null;
  }
}
