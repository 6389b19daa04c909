/*
 * Connects StatisticsAccountXfActivity to its inflated layout: each annotated field is assigned
 * the view with the matching id, and clicks on the close and switch views are routed to
 * target.onClick. The constructor does all binding in one pass, and unbind undoes it once by
 * clearing every field and both click listeners. Every lookup is a required one, so a layout
 * without one of these ids fails at bind time instead of leaving a null field.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.barchart.BarChartView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatisticsAccountXfActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * cleared.
   */
  private StatisticsAccountXfActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners later.
   */
  private View ibCloseView;
  private View tvSwitchView;

  public StatisticsAccountXfActivity_ViewBinding(final StatisticsAccountXfActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a missing view reports
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    // Both click listeners pass the clicked view to the same onClick, which branches on its id;
    // the debouncing base class filters out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are looked up and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onClick'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCzRs = Utils.findRequiredViewAsType(source, R.id.tv_cz_rs, "field 'tvCzRs'", TextView.class);
    target.tvYeRs = Utils.findRequiredViewAsType(source, R.id.tv_ye_rs, "field 'tvYeRs'", TextView.class);
    target.tvLjInfo = Utils.findRequiredViewAsType(source, R.id.tv_lj_info, "field 'tvLjInfo'", TextView.class);
    target.tvLjZcs = Utils.findRequiredViewAsType(source, R.id.tv_lj_zcs, "field 'tvLjZcs'", TextView.class);
    target.tvCc1 = Utils.findRequiredViewAsType(source, R.id.tv_cc_1, "field 'tvCc1'", TextView.class);
    target.tvCc2 = Utils.findRequiredViewAsType(source, R.id.tv_cc_2, "field 'tvCc2'", TextView.class);
    target.tvCc3 = Utils.findRequiredViewAsType(source, R.id.tv_cc_3, "field 'tvCc3'", TextView.class);
    target.tvCc1Num = Utils.findRequiredViewAsType(source, R.id.tv_cc_1_num, "field 'tvCc1Num'", TextView.class);
    target.tvCc2Num = Utils.findRequiredViewAsType(source, R.id.tv_cc_2_num, "field 'tvCc2Num'", TextView.class);
    target.tvCc3Num = Utils.findRequiredViewAsType(source, R.id.tv_cc_3_num, "field 'tvCc3Num'", TextView.class);
    target.llButtomContent = Utils.findRequiredViewAsType(source, R.id.ll_buttom_content, "field 'llButtomContent'", LinearLayout.class);
    target.pc1 = Utils.findRequiredViewAsType(source, R.id.pc1, "field 'pc1'", PieChart.class);
    target.tv_lj_xf = Utils.findRequiredViewAsType(source, R.id.tv_lj_xf, "field 'tv_lj_xf'", TextView.class);
    target.tv_qd1 = Utils.findRequiredViewAsType(source, R.id.tv_qd1, "field 'tv_qd1'", TextView.class);
    target.tv_qd2 = Utils.findRequiredViewAsType(source, R.id.tv_qd2, "field 'tv_qd2'", TextView.class);
    target.tv_qd3 = Utils.findRequiredViewAsType(source, R.id.tv_qd3, "field 'tv_qd3'", TextView.class);
    target.mBarChartView = Utils.findRequiredViewAsType(source, R.id.bcv_account_consume, "field 'mBarChartView'", BarChartView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StatisticsAccountXfActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first means any later call hits the check above.
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.tvSwitch = null;
    target.tvCzRs = null;
    target.tvYeRs = null;
    target.tvLjInfo = null;
    target.tvLjZcs = null;
    target.tvCc1 = null;
    target.tvCc2 = null;
    target.tvCc3 = null;
    target.tvCc1Num = null;
    target.tvCc2Num = null;
    target.tvCc3Num = null;
    target.llButtomContent = null;
    target.pc1 = null;
    target.tv_lj_xf = null;
    target.tv_qd1 = null;
    target.tv_qd2 = null;
    target.tv_qd3 = null;
    target.mBarChartView = null;
    target.srl_refresh = null;

    // Removing the listeners drops their reference to the activity, which the anonymous click
    // classes hold.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
  }
}
