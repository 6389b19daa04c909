/*
 * Connects the annotated fields of StatisticsInsureActivity to views in a source hierarchy and
 * routes close-button clicks to its click method. The constructor looks up each view by id,
 * throwing if a required view is absent or of the wrong type, and keeps the close button so its
 * listener can be removed later. unbind may succeed only once: it nulls every bound field,
 * detaches the click listener, and a second call throws IllegalStateException.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.barchart.BarChartView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatisticsInsureActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private StatisticsInsureActivity target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View viewClose;

  public StatisticsInsureActivity_ViewBinding(final StatisticsInsureActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the bound field and appear in the error raised when the view is
    // missing or has another type.
    target.mBarChartView1 = Utils.findRequiredViewAsType(source, R.id.bcv_stat_insure_month, "field 'mBarChartView1'", BarChartView.class);
    target.mBarChartView2 = Utils.findRequiredViewAsType(source, R.id.bcv_account_consume, "field 'mBarChartView2'", BarChartView.class);
    target.tv_stat_insure_all = Utils.findRequiredViewAsType(source, R.id.tv_stat_insure_all, "field 'tv_stat_insure_all'", TextView.class);
    target.tv_stat_insure_all_in = Utils.findRequiredViewAsType(source, R.id.tv_stat_insure_all_in, "field 'tv_stat_insure_all_in'", TextView.class);
    target.tv_stat_insure_all_out = Utils.findRequiredViewAsType(source, R.id.tv_stat_insure_all_out, "field 'tv_stat_insure_all_out'", TextView.class);
    target.tv_stat_insure_all_no = Utils.findRequiredViewAsType(source, R.id.tv_stat_insure_all_no, "field 'tv_stat_insure_all_no'", TextView.class);
    target.tv_stat_insure_all_only = Utils.findRequiredViewAsType(source, R.id.tv_stat_insure_all_only, "field 'tv_stat_insure_all_only'", TextView.class);
    target.tv_stat_insure_month_title = Utils.findRequiredViewAsType(source, R.id.tv_stat_insure_month_title, "field 'tv_stat_insure_month_title'", TextView.class);
    target.tv_stat_insure_month_num = Utils.findRequiredViewAsType(source, R.id.tv_stat_insure_month_num, "field 'tv_stat_insure_month_num'", TextView.class);
    target.tv_stat_insure_month_in = Utils.findRequiredViewAsType(source, R.id.tv_stat_insure_month_in, "field 'tv_stat_insure_month_in'", TextView.class);
    target.tv_stat_insure_month_out = Utils.findRequiredViewAsType(source, R.id.tv_stat_insure_month_out, "field 'tv_stat_insure_month_out'", TextView.class);
    target.tv_stat_insure_total = Utils.findRequiredViewAsType(source, R.id.tv_stat_insure_total, "field 'tv_stat_insure_total'", TextView.class);
    target.tv_stat_insure_total_in = Utils.findRequiredViewAsType(source, R.id.tv_stat_insure_total_in, "field 'tv_stat_insure_total_in'", TextView.class);
    target.tv_stat_insure_total_out = Utils.findRequiredViewAsType(source, R.id.tv_stat_insure_total_out, "field 'tv_stat_insure_total_out'", TextView.class);
    target.tv_stat_insure_fee_title = Utils.findRequiredViewAsType(source, R.id.tv_stat_insure_fee_title, "field 'tv_stat_insure_fee_title'", TextView.class);
    target.tv_stat_insure_fee_num = Utils.findRequiredViewAsType(source, R.id.tv_stat_insure_fee_num, "field 'tv_stat_insure_fee_num'", TextView.class);
    target.tv_stat_insure_fee_in = Utils.findRequiredViewAsType(source, R.id.tv_stat_insure_fee_in, "field 'tv_stat_insure_fee_in'", TextView.class);
    target.tv_stat_insure_fee_out = Utils.findRequiredViewAsType(source, R.id.tv_stat_insure_fee_out, "field 'tv_stat_insure_fee_out'", TextView.class);
    target.view_insure_in = Utils.findRequiredView(source, R.id.view_insure_in, "field 'view_insure_in'");
    target.view_insure_out = Utils.findRequiredView(source, R.id.view_insure_out, "field 'view_insure_out'");
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The close button is bound for a method rather than a field, so its description names click.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards every click the debouncing listener lets through to the activity, whose click
        // finishes it for ib_close.
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still reaches the
    // activity.
    StatisticsInsureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarChartView1 = null;
    target.mBarChartView2 = null;
    target.tv_stat_insure_all = null;
    target.tv_stat_insure_all_in = null;
    target.tv_stat_insure_all_out = null;
    target.tv_stat_insure_all_no = null;
    target.tv_stat_insure_all_only = null;
    target.tv_stat_insure_month_title = null;
    target.tv_stat_insure_month_num = null;
    target.tv_stat_insure_month_in = null;
    target.tv_stat_insure_month_out = null;
    target.tv_stat_insure_total = null;
    target.tv_stat_insure_total_in = null;
    target.tv_stat_insure_total_out = null;
    target.tv_stat_insure_fee_title = null;
    target.tv_stat_insure_fee_num = null;
    target.tv_stat_insure_fee_in = null;
    target.tv_stat_insure_fee_out = null;
    target.view_insure_in = null;
    target.view_insure_out = null;
    target.srl_refresh = null;
    target.tv_title = null;

    // Removes the listener so the button no longer refers to this binding or its target.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
