/*
 * Wires LoginSetActivity to its layout: each required view is found by id, cast and written into
 * the activity's fields. The get-code text, the submit button and the back view all forward taps
 * to the one onClick, which tells them apart by view id. The back view has no field and is held
 * here only for its listener.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class LoginSetActivity_ViewBinding implements Unbinder {
  private LoginSetActivity target;

  /**
   * These three hold the clickable views so that unbind can remove their listeners even though the
   * activity's fields are nulled by then.
   */
  private View tvGetCodeView;
  private View buRefView;
  private View backView;

  public LoginSetActivity_ViewBinding(LoginSetActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNewPws = Utils.findRequiredViewAsType(source, R.id.et_new_pws, "field 'etNewPws'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bu_ref_, "field 'buRef' and method 'onClick'");
    target.buRef = Utils.castView(view, R.id.bu_ref_, "field 'buRef'", Button.class);
    buRefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_login_set_1 = Utils.findRequiredView(source, R.id.ll_login_set_1, "field 'll_login_set_1'");
    target.ll_login_set_2 = Utils.findRequiredView(source, R.id.ll_login_set_2, "field 'll_login_set_2'");
    // Only the method appears in the description because tv_back is bound for clicks alone. A
    // layout without this id fails here at bind time rather than on a tap.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw instead of clearing twice.
    this.target = null;

    target.tvTitle = null;
    target.etNumber = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etNewPws = null;
    target.buRef = null;
    target.ll_login_set_1 = null;
    target.ll_login_set_2 = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    buRefView.setOnClickListener(null);
    buRefView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
