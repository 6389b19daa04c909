/*
 * Connects TestActivity to its layout. The constructor stores the image view and the selector in
 * the activity's fields. It then gives each of the four buttons a click listener that forwards to
 * target.click, which tells the buttons apart by view id. unbind nulls both fields, removes the
 * four listeners and drops its references. The constructor must run before the activity uses any
 * bound view, and unbind can succeed only once.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.widget.ActiUserSelector;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * One field per button so unbind can remove each listener separately.
   */
  private View viewBtnTest0;

  private View viewBtnTest1;

  private View viewBtnTest2;

  private View viewBtnTest3;

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    target.iv_test = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'iv_test'", ImageView.class);
    target.aus_test = Utils.findRequiredViewAsType(source, R.id.aus_test, "field 'aus_test'", ActiUserSelector.class);
    // All four buttons share the same click method, so each listener passes its own view and click
    // reads the id.
    view = Utils.findRequiredView(source, R.id.btn_test_0, "method 'click'");
    viewBtnTest0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_1, "method 'click'");
    viewBtnTest1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_2, "method 'click'");
    viewBtnTest2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_3, "method 'click'");
    viewBtnTest3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // Throws when called a second time, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_test = null;
    target.aus_test = null;

    // Each listener is removed before its reference is dropped, so no button keeps calling into
    // the unbound activity.
    viewBtnTest0.setOnClickListener(null);
    viewBtnTest0 = null;
    viewBtnTest1.setOnClickListener(null);
    viewBtnTest1 = null;
    viewBtnTest2.setOnClickListener(null);
    viewBtnTest2 = null;
    viewBtnTest3.setOnClickListener(null);
    viewBtnTest3 = null;
  }
}
