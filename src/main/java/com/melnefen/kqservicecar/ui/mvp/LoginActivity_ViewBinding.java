/*
 * Binds LoginActivity's views from a source view. Each required id is looked up, cast to the
 * field's type and stored on the activity. Taps on the login button and on tv_no_paw are routed
 * through debouncing listeners to the activity's single onClick. unbind later undoes this work.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The clickable views are kept here, apart from the target's fields, so that unbind can still
   * remove their listeners after the activity's fields have been nulled.
   */
  private View buLoginView;
  private View tvNoPawView;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etPaw = Utils.findRequiredViewAsType(source, R.id.et_paw, "field 'etPaw'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bu_login_, "field 'buLogin' and method 'onClick'");
    target.buLogin = Utils.castView(view, R.id.bu_login_, "field 'buLogin'", Button.class);
    buLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_paw, "field 'tv_no_paw' and method 'onClick'");
    target.tv_no_paw = Utils.castView(view, R.id.tv_no_paw, "field 'tv_no_paw'", TextView.class);
    tvNoPawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call finds target null and throws, so the clearing happens at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.etPaw = null;
    target.buLogin = null;
    target.tv_no_paw = null;

    buLoginView.setOnClickListener(null);
    buLoginView = null;
    tvNoPawView.setOnClickListener(null);
    tvNoPawView = null;
  }
}
