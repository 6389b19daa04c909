/*
 * Connects the layout to UserOrHeXiaoActivity. The constructor looks up six views by id, stores
 * them in the activity's fields, and routes clicks on iv_right, ib_close and tv_search to its
 * click method through debouncing listeners. Each required view must exist, or construction fails.
 * unbind reverses this and may run only once.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserOrHeXiaoActivity_ViewBinding implements Unbinder {
  private UserOrHeXiaoActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewIvRight;

  private View viewIbClose;

  private View viewTvSearch;

  public UserOrHeXiaoActivity_ViewBinding(final UserOrHeXiaoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_hexiao_title = Utils.findRequiredViewAsType(source, R.id.tv_hexiao_title, "field 'tv_hexiao_title'", TextView.class);
    // iv_right is both a field and a click target, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'click'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    target.rv_refresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'rv_refresh'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'click'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserOrHeXiaoActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_hexiao_title = null;
    target.iv_right = null;
    target.srl_refresh = null;
    target.rv_refresh = null;
    target.et_search = null;

    // Removing the listeners drops the references their anonymous classes hold to the activity.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
