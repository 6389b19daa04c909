/*
 * Connects KaBaoUseActivity's annotated fields and its close button to views found in the given
 * source view. unbind clears them and may run only once.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class KaBaoUseActivity_ViewBinding implements Unbinder {
  private KaBaoUseActivity target;

  private View closeView;

  public KaBaoUseActivity_ViewBinding(final KaBaoUseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view with that id is missing from the layout or has a different
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_kabao_use, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
    // The close view is kept so that unbind can remove its listener.
    closeView = view;
    // Clicks on the close button are debounced before they reach the activity's click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    KaBaoUseActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll_no_data = null;
    target.tv_title = null;

    // Removing the listener drops its reference to the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
