/*
 * Binds a ClientCheckActivity to its layout. The constructor looks up the title bar, the search
 * field, the refresh layout, the two lists and the history panel, and routes taps on search, close
 * and delete-history to the activity's click method, which tells them apart by view id. unbind
 * clears the fields and the listeners exactly once.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientCheckActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; the check there makes any later unbind throw.
   */
  private ClientCheckActivity target;

  /**
   * These three views are kept only so that unbind can remove their click listeners.
   */
  private View tvSearchView;

  private View ibCloseView;

  private View ivCarNumDeleteView;

  public ClientCheckActivity_ViewBinding(final ClientCheckActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source, so every id listed here has to
    // exist in the layout.
    target.fl_title = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'fl_title'", FrameLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.id_keyboard, "field 'mEditText'", EditText.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    View view;
    // tv_search is both a field and a click source, so it is looked up once, cast into the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'click'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    // The debouncing listener lets a quick double tap on search send only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_num_delete, "method 'click'");
    ivCarNumDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClientCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_title = null;
    target.mEditText = null;
    target.srl_refresh = null;
    target.rv_list = null;
    target.rv_history = null;
    target.ll_history = null;
    target.tv_search = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop referring to it.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    ivCarNumDeleteView.setOnClickListener(null);
    ivCarNumDeleteView = null;
  }
}
