/*
 * Connects the views of a StatisticsAppointActivity to its annotated fields and connects the close
 * button to its click method. The constructor looks up each required view by id and casts it to
 * the field's type. It also attaches a debouncing listener that forwards close-button taps to
 * target.click. unbind reverses this: it clears every field, detaches that listener, and refuses
 * to run a second time.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.MyListView;
import com.melnefen.kqservicecar.view.barchart.BarChartView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatisticsAppointActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here is how a repeated unbind is detected.
   */
  private StatisticsAppointActivity target;

  /**
   * Kept only so that unbind can remove the click listener it installed.
   */
  private View viewIbClose;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here with a message
   * naming the field, before initView runs.
   */
  public StatisticsAppointActivity_ViewBinding(final StatisticsAppointActivity target, View source) {
    this.target = target;

    View view;
    // Each type argument must match the declared field type. For example, lv_card_statistics must
    // be a MyListView, not a plain ListView.
    target.mBarChartView = Utils.findRequiredViewAsType(source, R.id.bcv_shop_user, "field 'mBarChartView'", BarChartView.class);
    target.bcv_appoint = Utils.findRequiredViewAsType(source, R.id.bcv_appoint, "field 'bcv_appoint'", BarChartView.class);
    target.tv_appoint_statistics_all_total = Utils.findRequiredViewAsType(source, R.id.tv_appoint_statistics_all_total, "field 'tv_appoint_statistics_all_total'", TextView.class);
    target.tv_appoint_statistics_order_total = Utils.findRequiredViewAsType(source, R.id.tv_appoint_statistics_order_total, "field 'tv_appoint_statistics_order_total'", TextView.class);
    target.tv_appoint_statistics_order_pay = Utils.findRequiredViewAsType(source, R.id.tv_appoint_statistics_order_pay, "field 'tv_appoint_statistics_order_pay'", TextView.class);
    target.tv_appoint_statistics_order_comment = Utils.findRequiredViewAsType(source, R.id.tv_appoint_statistics_order_comment, "field 'tv_appoint_statistics_order_comment'", TextView.class);
    target.tv_appoint_statistics_total_p_ = Utils.findRequiredViewAsType(source, R.id.tv_appoint_statistics_total_p_, "field 'tv_appoint_statistics_total_p_'", TextView.class);
    target.tv_appoint_statistics_all_total_p = Utils.findRequiredViewAsType(source, R.id.tv_appoint_statistics_all_total_p, "field 'tv_appoint_statistics_all_total_p'", TextView.class);
    target.tv_appoint_statistics_order_total_p = Utils.findRequiredViewAsType(source, R.id.tv_appoint_statistics_order_total_p, "field 'tv_appoint_statistics_order_total_p'", TextView.class);
    target.tv_appoint_statistics_order_comment_p = Utils.findRequiredViewAsType(source, R.id.tv_appoint_statistics_order_comment_p, "field 'tv_appoint_statistics_order_comment_p'", TextView.class);
    target.tv_appoint_statistics_order_pay_p = Utils.findRequiredViewAsType(source, R.id.tv_appoint_statistics_order_pay_p, "field 'tv_appoint_statistics_order_pay_p'", TextView.class);
    target.tv_appoint_statistics_total = Utils.findRequiredViewAsType(source, R.id.tv_appoint_statistics_total, "field 'tv_appoint_statistics_total'", TextView.class);
    target.tv_appoint_statistics_appoint_responce = Utils.findRequiredViewAsType(source, R.id.tv_appoint_statistics_appoint_responce, "field 'tv_appoint_statistics_appoint_responce'", TextView.class);
    target.tv_appoint_statistics_appoint_intime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_statistics_appoint_intime, "field 'tv_appoint_statistics_appoint_intime'", TextView.class);
    target.tv_appoint_statistics_appoint_time = Utils.findRequiredViewAsType(source, R.id.tv_appoint_statistics_appoint_time, "field 'tv_appoint_statistics_appoint_time'", TextView.class);
    target.tv_appoint_statistics_total_p = Utils.findRequiredViewAsType(source, R.id.tv_appoint_statistics_total_p, "field 'tv_appoint_statistics_total_p'", TextView.class);
    target.tv_appoint_statistics_total_p_num = Utils.findRequiredViewAsType(source, R.id.tv_appoint_statistics_total_p_num, "field 'tv_appoint_statistics_total_p_num'", TextView.class);
    target.tv_appoint_statistics_appoint_intime_p = Utils.findRequiredViewAsType(source, R.id.tv_appoint_statistics_appoint_intime_p, "field 'tv_appoint_statistics_appoint_intime_p'", TextView.class);
    target.tv_appoint_statistics_appoint_intime_p_num = Utils.findRequiredViewAsType(source, R.id.tv_appoint_statistics_appoint_intime_p_num, "field 'tv_appoint_statistics_appoint_intime_p_num'", TextView.class);
    target.lv_card_statistics = Utils.findRequiredViewAsType(source, R.id.lv_card_statistics, "field 'lv_card_statistics'", MyListView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The close button has no field of its own. It is looked up only to attach the listener, and
    // the message names the method it drives.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
    viewIbClose = view;
    // The debouncing wrapper drops a second tap that arrives before the first has been handled, so
    // a quick double tap cannot call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Must be called at most once, after the constructor.
   */
  @Override
  public void unbind() {
    StatisticsAppointActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call reaches the exception above.
    this.target = null;

    // Nulling the fields releases the views. Any use of these fields after unbind will find null.
    target.mBarChartView = null;
    target.bcv_appoint = null;
    target.tv_appoint_statistics_all_total = null;
    target.tv_appoint_statistics_order_total = null;
    target.tv_appoint_statistics_order_pay = null;
    target.tv_appoint_statistics_order_comment = null;
    target.tv_appoint_statistics_total_p_ = null;
    target.tv_appoint_statistics_all_total_p = null;
    target.tv_appoint_statistics_order_total_p = null;
    target.tv_appoint_statistics_order_comment_p = null;
    target.tv_appoint_statistics_order_pay_p = null;
    target.tv_appoint_statistics_total = null;
    target.tv_appoint_statistics_appoint_responce = null;
    target.tv_appoint_statistics_appoint_intime = null;
    target.tv_appoint_statistics_appoint_time = null;
    target.tv_appoint_statistics_total_p = null;
    target.tv_appoint_statistics_total_p_num = null;
    target.tv_appoint_statistics_appoint_intime_p = null;
    target.tv_appoint_statistics_appoint_intime_p_num = null;
    target.lv_card_statistics = null;
    target.srl_refresh = null;
    target.tv_title = null;

    // viewIbClose is still set at this point because the constructor always assigns it. Removing
    // the listener stops a late tap from calling click on the unbound activity.
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
  }
}
