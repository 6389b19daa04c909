/*
 * Binds ActiStatDetailsActivity's title, tab layout and pager fields from the layout, and forwards
 * debounced clicks on the close button to its click method. unbind may be called only once; it
 * nulls those fields and removes the listener.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class ActiStatDetailsActivity_ViewBinding implements Unbinder {
  private ActiStatDetailsActivity target;

  private View closeView;

  public ActiStatDetailsActivity_ViewBinding(final ActiStatDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tl_acti_details = Utils.findRequiredViewAsType(source, R.id.tl_acti_details, "field 'tl_acti_details'", TabLayout.class);
    target.vp_acti_details = Utils.findRequiredViewAsType(source, R.id.vp_acti_details, "field 'vp_acti_details'", ViewPager.class);
    // The activity has no field for the close button, so the view is kept in closeView only so
    // that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActiStatDetailsActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tl_acti_details = null;
    target.vp_acti_details = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
