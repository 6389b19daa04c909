/*
 * Binds ActiListActivity's views. The constructor looks up each required view by id in source,
 * casts it, stores it in the activity's fields, and wires the close button to the activity's click
 * method through a debouncing listener. unbind reverses this, clearing the fields and the listener
 * so the views no longer point back to the activity.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActiListActivity_ViewBinding implements Unbinder {
  private ActiListActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View viewIbClose;

  public ActiListActivity_ViewBinding(final ActiListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'click'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    viewIbClose = view;
    // Debouncing drops rapid repeat taps before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    target.rv_refresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'rv_refresh'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActiListActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of clearing everything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.srl_refresh = null;
    target.rv_refresh = null;

    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
  }
}
