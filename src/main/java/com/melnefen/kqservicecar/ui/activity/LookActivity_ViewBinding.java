/*
 * Connects LookActivity to its inflated layout. The constructor looks up each view by id, stores
 * it in the matching activity field, and routes clicks on the close button and the look link to
 * LookActivity.onClick through debouncing listeners. unbind undoes this by clearing the fields and
 * both click listeners, and a binding can only be unbound once.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.melnefen.kqservicecar.R;

public class LookActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it to detect a second call.
   */
  private LookActivity target;

  /**
   * These views are kept so that unbind can remove the listeners it installed.
   */
  private View ibCloseView;
  private View tvLookView;

  public LookActivity_ViewBinding(LookActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from source or the view has another type; the
    // string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWcYy = Utils.findRequiredViewAsType(source, R.id.tv_wc_yy, "field 'tvWcYy'", TextView.class);
    target.tv_sy_yy = Utils.findRequiredViewAsType(source, R.id.tv_sy_yy, "field 'tv_sy_yy'", TextView.class);
    target.tvCanclYy = Utils.findRequiredViewAsType(source, R.id.tv_cancl_yy, "field 'tvCanclYy'", TextView.class);
    target.tvSxYy = Utils.findRequiredViewAsType(source, R.id.tv_sx_yy, "field 'tvSxYy'", TextView.class);
    target.tv_sj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tv_sj'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rl_no_data = Utils.findRequiredView(source, R.id.rl_no_data, "field 'rl_no_data'");
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
    target.pie_chart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pie_chart'", PieChart.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    ibCloseView = view;
    // The debouncing listener drops clicks that follow too closely after one already delivered, so
    // a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onClick'");
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LookActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvWcYy = null;
    target.tv_sy_yy = null;
    target.tvCanclYy = null;
    target.tvSxYy = null;
    target.tv_sj = null;
    target.llContent = null;
    target.rl_no_data = null;
    target.srl_refresh = null;
    target.pie_chart = null;

    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
  }
}
