/*
 * Connects StatisticsActivity to its inflated layout. The constructor looks up every annotated
 * view by id, stores it in the activity's fields, and routes the close button and the three period
 * tabs to the activity's onClick. unbind reverses this: it nulls those fields and detaches the
 * four click listeners. The view references are kept only for that cleanup. A binding instance can
 * be unbound once.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.pic.LineChart;

/**
 * Holds the activity and the four clickable views between construction and unbind.
 */
public class StatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private StatisticsActivity target;

  private View ibCloseView;

  private View tvRView;

  private View tvZView;

  private View tvYView;

  /**
   * Each required lookup fails straight away if the layout lacks the id or the view has the wrong
   * type, so a layout change surfaces at bind time rather than later.
   */
  public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    // The debouncing wrapper drops a click that arrives right after another, then forwards to the
    // activity's single onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.vYh1 = Utils.findRequiredView(source, R.id.v_yh1, "field 'vYh1'");
    target.vYhTemp1 = Utils.findRequiredView(source, R.id.v_yh_temp1, "field 'vYhTemp1'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.vYh2 = Utils.findRequiredView(source, R.id.v_yh2, "field 'vYh2'");
    target.vYhTemp2 = Utils.findRequiredView(source, R.id.v_yh_temp2, "field 'vYhTemp2'");
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.vYh3 = Utils.findRequiredView(source, R.id.v_yh3, "field 'vYh3'");
    target.vYhTemp3 = Utils.findRequiredView(source, R.id.v_yh_temp3, "field 'vYhTemp3'");
    target.tvLjZcs = Utils.findRequiredViewAsType(source, R.id.tv_lj_zcs, "field 'tvLjZcs'", TextView.class);
    // The period tabs are wired the same way as the close button, and each view is kept so that
    // its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_r, "field 'tvR' and method 'onClick'");
    target.tvR = Utils.castView(view, R.id.tv_r, "field 'tvR'", TextView.class);
    tvRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_z, "field 'tvZ' and method 'onClick'");
    target.tvZ = Utils.castView(view, R.id.tv_z, "field 'tvZ'", TextView.class);
    tvZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_y, "field 'tvY' and method 'onClick'");
    target.tvY = Utils.castView(view, R.id.tv_y, "field 'tvY'", TextView.class);
    tvYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_lj_info = Utils.findRequiredViewAsType(source, R.id.tv_lj_info, "field 'tv_lj_info'", TextView.class);
    // The seven bar views are bound in order, and the activity collects them into its slot array
    // in this same order.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    target.v5 = Utils.findRequiredView(source, R.id.v5, "field 'v5'");
    target.v6 = Utils.findRequiredView(source, R.id.v6, "field 'v6'");
    target.v7 = Utils.findRequiredView(source, R.id.v7, "field 'v7'");
  }

  @Override
  public void unbind() {
    StatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.tv1 = null;
    target.vYh1 = null;
    target.vYhTemp1 = null;
    target.tv2 = null;
    target.vYh2 = null;
    target.vYhTemp2 = null;
    target.tv3 = null;
    target.vYh3 = null;
    target.vYhTemp3 = null;
    target.tvLjZcs = null;
    target.tvR = null;
    target.tvZ = null;
    target.tvY = null;
    target.lineChart = null;
    target.ll_content = null;
    target.tv_lj_info = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;
    target.v5 = null;
    target.v6 = null;
    target.v7 = null;

    // Removing the listeners stops the views from still calling back into the activity after
    // unbinding.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    tvRView.setOnClickListener(null);
    tvRView = null;
    tvZView.setOnClickListener(null);
    tvZView = null;
    tvYView.setOnClickListener(null);
    tvYView = null;
  }
}
