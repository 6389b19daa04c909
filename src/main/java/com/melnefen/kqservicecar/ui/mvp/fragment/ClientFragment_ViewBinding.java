package com.melnefen.kqservicecar.ui.mvp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Assigns ClientFragment's four view fields from source and routes clicks on the search row to
 * ClientFragment.click. findRequiredView and findRequiredViewAsType throw if an id is missing or a
 * view has the wrong type.
 */
public class ClientFragment_ViewBinding implements Unbinder {
  private ClientFragment target;

  /**
   * Kept so unbind can remove the click listener from the search row.
   */
  private View searchView;

  public ClientFragment_ViewBinding(final ClientFragment target, View source) {
    this.target = target;

    View view;
    target.fl_title = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'fl_title'", FrameLayout.class);
    target.rv_refresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'rv_refresh'", RecyclerView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    target.ll_client_no_auth = Utils.findRequiredView(source, R.id.ll_client_no_auth, "field 'll_client_no_auth'");
    view = Utils.findRequiredView(source, R.id.ll_client_search, "method 'click'");
    searchView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so fast taps do not open
    // ClientCheckActivity more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClientFragment target = this.target;
    // Clearing target below makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_title = null;
    target.rv_refresh = null;
    target.srl_refresh = null;
    target.ll_client_no_auth = null;

    // Removing the listener drops its reference to the fragment captured in the constructor.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
