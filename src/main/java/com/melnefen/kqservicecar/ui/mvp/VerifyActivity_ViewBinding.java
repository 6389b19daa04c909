/*
 * Wires VerifyActivity's annotated fields and its click handler to views inside the given source
 * view, and undoes that wiring in unbind. The constructor looks up each required id and fails if
 * any id is missing or has the wrong type. Clicks on the close, scan and submit views go to
 * VerifyActivity.click through debouncing listeners. Those three views are kept in fields only so
 * that unbind can detach their listeners.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class VerifyActivity_ViewBinding implements Unbinder {
  private VerifyActivity target;

  private View viewIbClose;

  private View viewIvVerifyScan;

  private View viewTvVerifyBtn;

  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the id is absent, so the layout must
    // contain every bound id.
    target.fl_title = Utils.findRequiredView(source, R.id.fl_title, "field 'fl_title'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_verify_phone = Utils.findRequiredViewAsType(source, R.id.et_verify_phone, "field 'et_verify_phone'", EditText.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
    viewIbClose = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_verify_scan, "method 'click'");
    viewIvVerifyScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify_btn, "method 'click'");
    viewTvVerifyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyActivity target = this.target;
    // Clearing target first makes a second call to unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_title = null;
    target.tv_title = null;
    target.et_verify_phone = null;
    target.et_verify_code = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewIvVerifyScan.setOnClickListener(null);
    viewIvVerifyScan = null;
    viewTvVerifyBtn.setOnClickListener(null);
    viewTvVerifyBtn = null;
  }
}
