/*
 * Looks up MainActiFragment's title bar, title and right-hand texts, RecyclerView and
 * SmartRefreshLayout by id in the given root and stores them in the fragment's fields. unbind
 * nulls all five and clears target, so a second call throws IllegalStateException.
 */
package com.melnefen.kqservicecar.ui.mvp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainActiFragment_ViewBinding implements Unbinder {
  private MainActiFragment target;

  public MainActiFragment_ViewBinding(MainActiFragment target, View source) {
    this.target = target;

    // fl_title is fetched as a plain View, so unlike the four typed lookups below, no type check
    // applies to it.
    target.fl_title = Utils.findRequiredView(source, R.id.fl_title, "field 'fl_title'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.rv_refresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'rv_refresh'", RecyclerView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainActiFragment target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_title = null;
    target.tv_title = null;
    target.tv_right = null;
    target.rv_refresh = null;
    target.srl_refresh = null;
  }
}
