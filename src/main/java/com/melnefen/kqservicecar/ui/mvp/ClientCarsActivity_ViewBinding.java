/*
 * Binds a ClientCarsActivity to its inflated layout. The constructor looks up each required view
 * by id and stores it in the activity's fields, and sends taps on tv_right and ib_close to the
 * activity's single click method. unbind undoes all of this once.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientCarsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so the null check there makes a second unbind throw
   * IllegalStateException.
   */
  private ClientCarsActivity target;

  /**
   * Held only so that unbind can detach this view's click listener.
   */
  private View tvRightView;

  private View ibCloseView;

  public ClientCarsActivity_ViewBinding(final ClientCarsActivity target, View source) {
    this.target = target;

    // findRequiredView throws if source has no view with this id, so the layout must contain every
    // id bound here.
    target.fl_title = Utils.findRequiredView(source, R.id.fl_title, "field 'fl_title'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'click'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the main
    // thread, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rv_refresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'rv_refresh'", RecyclerView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    // ib_close is bound for its click only, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClientCarsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_title = null;
    target.tv_title = null;
    target.tv_right = null;
    target.rv_refresh = null;
    target.srl_refresh = null;

    // Clearing the listeners removes the anonymous classes that capture the activity, so the views
    // stop holding a reference to it.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
  }
}
