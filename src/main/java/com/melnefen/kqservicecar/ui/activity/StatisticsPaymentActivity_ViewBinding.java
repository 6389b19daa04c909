/*
 * Wires StatisticsPaymentActivity to its layout. The constructor finds each view by id inside
 * source, checks its type and stores it in the matching field of the activity. It also gives the
 * close button a click listener that forwards to the activity's onClick. unbind reverses this by
 * nulling every field and detaching that listener, and it can run only once per binding. The
 * activity fields must stay non-private and keep their types, since this class assigns them
 * directly.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.barchart.BarChartView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * One instance exists per bound activity; target also serves as the flag telling unbind whether it
 * has already run.
 */
public class StatisticsPaymentActivity_ViewBinding implements Unbinder {
  private StatisticsPaymentActivity target;

  /**
   * The close button is kept separately so unbind can remove its listener even after
   * target.ibClose has been cleared.
   */
  private View ibCloseView;

  /**
   * source is the root view to search. Every id below must be present in it, or the lookup throws
   * an IllegalStateException naming the quoted field, so a layout change that drops or retypes a
   * view fails here.
   */
  public StatisticsPaymentActivity_ViewBinding(final StatisticsPaymentActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    // castView checks that the found view is an ImageButton before the assignment.
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // on close reaches onClick, and finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, so onClick can branch on its id.
        target.onClick(clicked);
      }
    });
    // Each remaining field is found and type-checked in one call, and none of them gets a
    // listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_stat_payment_total_num = Utils.findRequiredViewAsType(source, R.id.tv_stat_payment_total_num, "field 'tv_stat_payment_total_num'", TextView.class);
    target.tv_stat_payment_total = Utils.findRequiredViewAsType(source, R.id.tv_stat_payment_total, "field 'tv_stat_payment_total'", TextView.class);
    target.tv_stat_payment_ali_money = Utils.findRequiredViewAsType(source, R.id.tv_stat_payment_ali_money, "field 'tv_stat_payment_ali_money'", TextView.class);
    target.tv_stat_payment_ali_num = Utils.findRequiredViewAsType(source, R.id.tv_stat_payment_ali_num, "field 'tv_stat_payment_ali_num'", TextView.class);
    target.tv_stat_payment_wx_money = Utils.findRequiredViewAsType(source, R.id.tv_stat_payment_wx_money, "field 'tv_stat_payment_wx_money'", TextView.class);
    target.tv_stat_payment_wx_num = Utils.findRequiredViewAsType(source, R.id.tv_stat_payment_wx_num, "field 'tv_stat_payment_wx_num'", TextView.class);
    target.tv_stat_payment_fenqi_money = Utils.findRequiredViewAsType(source, R.id.tv_stat_payment_fenqi_money, "field 'tv_stat_payment_fenqi_money'", TextView.class);
    target.tv_stat_payment_fenqi_num = Utils.findRequiredViewAsType(source, R.id.tv_stat_payment_fenqi_num, "field 'tv_stat_payment_fenqi_num'", TextView.class);
    target.tv_stat_payment_account_money = Utils.findRequiredViewAsType(source, R.id.tv_stat_payment_account_money, "field 'tv_stat_payment_account_money'", TextView.class);
    target.tv_stat_payment_account_num = Utils.findRequiredViewAsType(source, R.id.tv_stat_payment_account_num, "field 'tv_stat_payment_account_num'", TextView.class);
    target.tv_stat_payment_ka_money = Utils.findRequiredViewAsType(source, R.id.tv_stat_payment_ka_money, "field 'tv_stat_payment_ka_money'", TextView.class);
    target.tv_stat_payment_ka_num = Utils.findRequiredViewAsType(source, R.id.tv_stat_payment_ka_num, "field 'tv_stat_payment_ka_num'", TextView.class);
    target.tv_stat_payment_month_ali_money = Utils.findRequiredViewAsType(source, R.id.tv_stat_payment_month_ali_money, "field 'tv_stat_payment_month_ali_money'", TextView.class);
    target.tv_stat_payment_month_ali_num = Utils.findRequiredViewAsType(source, R.id.tv_stat_payment_month_ali_num, "field 'tv_stat_payment_month_ali_num'", TextView.class);
    target.tv_stat_payment_month_wx_money = Utils.findRequiredViewAsType(source, R.id.tv_stat_payment_month_wx_money, "field 'tv_stat_payment_month_wx_money'", TextView.class);
    target.tv_stat_payment_month_wx_num = Utils.findRequiredViewAsType(source, R.id.tv_stat_payment_month_wx_num, "field 'tv_stat_payment_month_wx_num'", TextView.class);
    target.tv_stat_payment_month_fenqi_money = Utils.findRequiredViewAsType(source, R.id.tv_stat_payment_month_fenqi_money, "field 'tv_stat_payment_month_fenqi_money'", TextView.class);
    target.tv_stat_payment_month_fenqi_num = Utils.findRequiredViewAsType(source, R.id.tv_stat_payment_month_fenqi_num, "field 'tv_stat_payment_month_fenqi_num'", TextView.class);
    target.tv_stat_payment_month_account_money = Utils.findRequiredViewAsType(source, R.id.tv_stat_payment_month_account_money, "field 'tv_stat_payment_month_account_money'", TextView.class);
    target.tv_stat_payment_month_account_num = Utils.findRequiredViewAsType(source, R.id.tv_stat_payment_month_account_num, "field 'tv_stat_payment_month_account_num'", TextView.class);
    target.tv_stat_payment_month_ka_money = Utils.findRequiredViewAsType(source, R.id.tv_stat_payment_month_ka_money, "field 'tv_stat_payment_month_ka_money'", TextView.class);
    target.tv_stat_payment_month_ka_num = Utils.findRequiredViewAsType(source, R.id.tv_stat_payment_month_ka_num, "field 'tv_stat_payment_month_ka_num'", TextView.class);
    target.tv_month_money_title = Utils.findRequiredViewAsType(source, R.id.tv_month_money_title, "field 'tv_month_money_title'", TextView.class);
    target.tv_month_money = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tv_month_money'", TextView.class);
    target.tv_month_num_title = Utils.findRequiredViewAsType(source, R.id.tv_month_num_title, "field 'tv_month_num_title'", TextView.class);
    target.tv_month_num = Utils.findRequiredViewAsType(source, R.id.tv_month_num, "field 'tv_month_num'", TextView.class);
    // The chart views are checked against their own classes, so a plain View with this id in the
    // layout would fail the cast.
    target.pc_stat_payment = Utils.findRequiredViewAsType(source, R.id.pc_stat_payment, "field 'pc_stat_payment'", PieChart.class);
    target.bcv_stat_payment = Utils.findRequiredViewAsType(source, R.id.bcv_stat_payment, "field 'bcv_stat_payment'", BarChartView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StatisticsPaymentActivity target = this.target;
    // A second unbind fails fast here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the guard above trips on any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so activity code that runs
    // after unbind sees null in every bound field.
    target.ibClose = null;
    target.tvTitle = null;
    target.tv_stat_payment_total_num = null;
    target.tv_stat_payment_total = null;
    target.tv_stat_payment_ali_money = null;
    target.tv_stat_payment_ali_num = null;
    target.tv_stat_payment_wx_money = null;
    target.tv_stat_payment_wx_num = null;
    target.tv_stat_payment_fenqi_money = null;
    target.tv_stat_payment_fenqi_num = null;
    target.tv_stat_payment_account_money = null;
    target.tv_stat_payment_account_num = null;
    target.tv_stat_payment_ka_money = null;
    target.tv_stat_payment_ka_num = null;
    target.tv_stat_payment_month_ali_money = null;
    target.tv_stat_payment_month_ali_num = null;
    target.tv_stat_payment_month_wx_money = null;
    target.tv_stat_payment_month_wx_num = null;
    target.tv_stat_payment_month_fenqi_money = null;
    target.tv_stat_payment_month_fenqi_num = null;
    target.tv_stat_payment_month_account_money = null;
    target.tv_stat_payment_month_account_num = null;
    target.tv_stat_payment_month_ka_money = null;
    target.tv_stat_payment_month_ka_num = null;
    target.tv_month_money_title = null;
    target.tv_month_money = null;
    target.tv_month_num_title = null;
    target.tv_month_num = null;
    target.pc_stat_payment = null;
    target.bcv_stat_payment = null;
    target.srl_refresh = null;

    // The listener is removed through the kept view, because the field that also held it has just
    // been nulled.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
  }
}
