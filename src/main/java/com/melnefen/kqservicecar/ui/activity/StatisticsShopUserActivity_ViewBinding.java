/*
 * Connects StatisticsShopUserActivity to its layout. The constructor finds each annotated view by
 * id in source, checks its type, and stores it in the matching field of target; it also attaches a
 * click listener to the close button that forwards to target.click. unbind undoes this by nulling
 * the fields, removing the listener and dropping its own references, so it can succeed only once.
 * The constructor must run before the activity touches any bound field, and after unbind those
 * fields are null again.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.MyGridView;
import com.melnefen.kqservicecar.view.WaveView;
import com.melnefen.kqservicecar.view.barchart.BarChartView;
import com.melnefen.kqservicecar.view.piechart.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatisticsShopUserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it as the flag that the bindings are already cleared.
   */
  private StatisticsShopUserActivity target;

  /**
   * Kept only so unbind can remove the click listener from the close button.
   */
  private View viewIbClose;

  public StatisticsShopUserActivity_ViewBinding(final StatisticsShopUserActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing from source or the view has
    // another type; the text names the field in that error.
    target.mBarChartView = Utils.findRequiredViewAsType(source, R.id.bcv_shop_user, "field 'mBarChartView'", BarChartView.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.pc_shop_user, "field 'chartView'", PieChart.class);
    target.tv_shop_user_register_par = Utils.findRequiredViewAsType(source, R.id.tv_shop_user_register_par, "field 'tv_shop_user_register_par'", TextView.class);
    target.tv_shop_user_register = Utils.findRequiredViewAsType(source, R.id.tv_shop_user_register, "field 'tv_shop_user_register'", TextView.class);
    target.tv_shop_user_all = Utils.findRequiredViewAsType(source, R.id.tv_shop_user_all, "field 'tv_shop_user_all'", TextView.class);
    target.tv_shop_user_info_basic = Utils.findRequiredViewAsType(source, R.id.tv_shop_user_info_basic, "field 'tv_shop_user_info_basic'", TextView.class);
    target.tv_shop_user_info_insure = Utils.findRequiredViewAsType(source, R.id.tv_shop_user_info_insure, "field 'tv_shop_user_info_insure'", TextView.class);
    target.tv_shop_user_info_user = Utils.findRequiredViewAsType(source, R.id.tv_shop_user_info_user, "field 'tv_shop_user_info_user'", TextView.class);
    target.tv_shop_user_register_month = Utils.findRequiredViewAsType(source, R.id.tv_shop_user_register_month, "field 'tv_shop_user_register_month'", TextView.class);
    target.tv_shop_user_register_num = Utils.findRequiredViewAsType(source, R.id.tv_shop_user_register_num, "field 'tv_shop_user_register_num'", TextView.class);
    target.tv_shop_user_score_last = Utils.findRequiredViewAsType(source, R.id.tv_shop_user_score_last, "field 'tv_shop_user_score_last'", TextView.class);
    target.tv_shop_user_score_ave = Utils.findRequiredViewAsType(source, R.id.tv_shop_user_score_ave, "field 'tv_shop_user_score_ave'", TextView.class);
    target.tv_shop_user_score_star = Utils.findRequiredViewAsType(source, R.id.tv_shop_user_score_star, "field 'tv_shop_user_score_star'", TextView.class);
    target.mgv = Utils.findRequiredViewAsType(source, R.id.mgv, "field 'mgv'", MyGridView.class);
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.wave_view = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'wave_view'", WaveView.class);
    // The close button is looked up without a cast because it is only needed as a click source.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
    viewIbClose = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding the view
    // to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticsShopUserActivity target = this.target;
    // A second unbind throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.mBarChartView = null;
    target.chartView = null;
    target.tv_shop_user_register_par = null;
    target.tv_shop_user_register = null;
    target.tv_shop_user_all = null;
    target.tv_shop_user_info_basic = null;
    target.tv_shop_user_info_insure = null;
    target.tv_shop_user_info_user = null;
    target.tv_shop_user_register_month = null;
    target.tv_shop_user_register_num = null;
    target.tv_shop_user_score_last = null;
    target.tv_shop_user_score_ave = null;
    target.tv_shop_user_score_star = null;
    target.mgv = null;
    target.srl_refresh = null;
    target.tv_title = null;
    target.wave_view = null;

    // Removing the listener keeps the button from calling into the activity after unbinding.
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
  }
}
