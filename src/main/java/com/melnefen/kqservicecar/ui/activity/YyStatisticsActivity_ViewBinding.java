/*
 * Connects a YyStatisticsActivity to the views under a given root. The constructor looks up each
 * required id, casts it to the field's type, assigns it straight onto the activity, and attaches
 * click listeners to four of the views. unbind later reverses all of this. Because the fields are
 * assigned directly, the activity's bound fields must be reachable from this package. All four
 * listeners forward to the activity's single onClick. The constructor must run before unbind, and
 * unbind may run only once.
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
import com.melnefen.kqservicecar.view.MyGridView;
import com.melnefen.kqservicecar.view.pic.LineChart;

public class YyStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null in unbind, which is how a second unbind call is
   * detected.
   */
  private YyStatisticsActivity target;

  /**
   * The clickable views are kept here only so unbind can still remove their listeners after it has
   * nulled the matching fields on the activity.
   */
  private View viewIbClose;

  private View viewTvR;

  private View viewTvZ;

  private View viewTvY;

  /**
   * source is the root searched for every id. A missing id makes findRequiredView throw
   * IllegalStateException with the given description, and a view of another class makes castView
   * throw. A layout that drops or retypes a view therefore fails here rather than later on a null.
   * A failure partway leaves the earlier fields and listeners already set.
   */
  public YyStatisticsActivity_ViewBinding(final YyStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, so the same View object is cast, stored
    // and wired.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    viewIbClose = view;
    // DebouncingOnClickListener ignores clicks that arrive before a runnable it posts to the view
    // has run. The flag is shared by all such listeners, so a fast double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked View is passed through, so onClick must itself tell ib_close, tv_r, tv_z and
        // tv_y apart.
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLj = Utils.findRequiredViewAsType(source, R.id.tv_lj, "field 'tvLj'", TextView.class);
    target.pc1 = Utils.findRequiredViewAsType(source, R.id.pc1, "field 'pc1'", PieChart.class);
    target.tvM1 = Utils.findRequiredViewAsType(source, R.id.tv_m1, "field 'tvM1'", TextView.class);
    target.tvM2 = Utils.findRequiredViewAsType(source, R.id.tv_m2, "field 'tvM2'", TextView.class);
    target.tvM3 = Utils.findRequiredViewAsType(source, R.id.tv_m3, "field 'tvM3'", TextView.class);
    target.tvM4 = Utils.findRequiredViewAsType(source, R.id.tv_m4, "field 'tvM4'", TextView.class);
    target.tvLjInfo = Utils.findRequiredViewAsType(source, R.id.tv_lj_info, "field 'tvLjInfo'", TextView.class);
    target.tvLjZcs = Utils.findRequiredViewAsType(source, R.id.tv_lj_zcs, "field 'tvLjZcs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_r, "field 'tvR' and method 'onClick'");
    target.tvR = Utils.castView(view, R.id.tv_r, "field 'tvR'", TextView.class);
    viewTvR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_z, "field 'tvZ' and method 'onClick'");
    target.tvZ = Utils.castView(view, R.id.tv_z, "field 'tvZ'", TextView.class);
    viewTvZ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_y, "field 'tvY' and method 'onClick'");
    target.tvY = Utils.castView(view, R.id.tv_y, "field 'tvY'", TextView.class);
    viewTvY = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This LineChart is the app's own class from the view.pic package, not a chart-library class,
    // so the layout must declare that class for the cast to pass.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    // These views are bound as plain View with no cast, so any view type placed at these ids is
    // accepted.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    target.v5 = Utils.findRequiredView(source, R.id.v5, "field 'v5'");
    target.v6 = Utils.findRequiredView(source, R.id.v6, "field 'v6'");
    target.v7 = Utils.findRequiredView(source, R.id.v7, "field 'v7'");
    target.vYy1 = Utils.findRequiredView(source, R.id.v_yy1, "field 'vYy1'");
    target.vYy2 = Utils.findRequiredView(source, R.id.v_yy2, "field 'vYy2'");
    target.vYy3 = Utils.findRequiredView(source, R.id.v_yy3, "field 'vYy3'");
    target.vYy4 = Utils.findRequiredView(source, R.id.v_yy4, "field 'vYy4'");
    target.tvYy1 = Utils.findRequiredViewAsType(source, R.id.tv_yy_1, "field 'tvYy1'", TextView.class);
    target.tvYy2 = Utils.findRequiredViewAsType(source, R.id.tv_yy_2, "field 'tvYy2'", TextView.class);
    target.tvYy3 = Utils.findRequiredViewAsType(source, R.id.tv_yy_3, "field 'tvYy3'", TextView.class);
    target.tvYy4 = Utils.findRequiredViewAsType(source, R.id.tv_yy_4, "field 'tvYy4'", TextView.class);
    target.vQd1 = Utils.findRequiredView(source, R.id.v_qd1, "field 'vQd1'");
    target.vQd2 = Utils.findRequiredView(source, R.id.v_qd2, "field 'vQd2'");
    target.vQd3 = Utils.findRequiredView(source, R.id.v_qd3, "field 'vQd3'");
    target.tvQd1 = Utils.findRequiredViewAsType(source, R.id.tv_qd1, "field 'tvQd1'", TextView.class);
    target.tvQd2 = Utils.findRequiredViewAsType(source, R.id.tv_qd2, "field 'tvQd2'", TextView.class);
    target.tvQd3 = Utils.findRequiredViewAsType(source, R.id.tv_qd3, "field 'tvQd3'", TextView.class);
    target.llContentCar = Utils.findRequiredViewAsType(source, R.id.ll_content_car, "field 'llContentCar'", LinearLayout.class);
    target.mgv = Utils.findRequiredViewAsType(source, R.id.mgv, "field 'mgv'", MyGridView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before anything else means a repeated
    // unbind hits the check and throws.
    YyStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the old view tree once it is unbound.
    target.ibClose = null;
    target.tvTitle = null;
    target.tvLj = null;
    target.pc1 = null;
    target.tvM1 = null;
    target.tvM2 = null;
    target.tvM3 = null;
    target.tvM4 = null;
    target.tvLjInfo = null;
    target.tvLjZcs = null;
    target.tvR = null;
    target.tvZ = null;
    target.tvY = null;
    target.lineChart = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;
    target.v5 = null;
    target.v6 = null;
    target.v7 = null;
    target.vYy1 = null;
    target.vYy2 = null;
    target.vYy3 = null;
    target.vYy4 = null;
    target.tvYy1 = null;
    target.tvYy2 = null;
    target.tvYy3 = null;
    target.tvYy4 = null;
    target.vQd1 = null;
    target.vQd2 = null;
    target.vQd3 = null;
    target.tvQd1 = null;
    target.tvQd2 = null;
    target.tvQd3 = null;
    target.llContentCar = null;
    target.mgv = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from the views. The saved view fields are used because the activity's fields were
    // just cleared.
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewTvR.setOnClickListener(null);
    viewTvR = null;
    viewTvZ.setOnClickListener(null);
    viewTvZ = null;
    viewTvY.setOnClickListener(null);
    viewTvY = null;
  }
}
