/*
 * Binds the views of the YhqStatisticsActivity layout to the activity's fields and sends clicks on
 * the close button and on tvR, tvZ and tvY to the activity's onClick(View). The constructor does
 * every lookup at once against the given root view. unbind reverses that work: it nulls every
 * field the constructor set and detaches the four click listeners. unbind may run only once per
 * binding, because the target reference also serves as the "still bound" flag.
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

public class YhqStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null before anything else, which is how a repeated
   * unbind is detected.
   */
  private YhqStatisticsActivity target;

  /**
   * The four viewX fields keep only the views that got a click listener, so unbind can still reach
   * them after the activity's own fields are cleared.
   */
  private View viewIbClose;

  private View viewTvR;

  private View viewTvZ;

  private View viewTvY;

  /**
   * Every lookup here is required. If an id is missing under source, or the view there is not the
   * expected class, an exception is thrown whose message names the field, so the layout must
   * contain all of these ids.
   */
  public YhqStatisticsActivity_ViewBinding(final YhqStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failure message shows that this
    // view is also a click source.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    viewIbClose = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that the single onClick can tell the close button and
        // the three tabs apart by their id.
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLj = Utils.findRequiredViewAsType(source, R.id.tv_lj, "field 'tvLj'", TextView.class);
    target.tvLjFf = Utils.findRequiredViewAsType(source, R.id.tv_lj_ff, "field 'tvLjFf'", TextView.class);
    // These are bound as plain View because the activity fields need no narrower type, so no cast
    // is done.
    target.vSy1 = Utils.findRequiredView(source, R.id.v_sy1, "field 'vSy1'");
    target.vSy2 = Utils.findRequiredView(source, R.id.v_sy2, "field 'vSy2'");
    target.vSy3 = Utils.findRequiredView(source, R.id.v_sy3, "field 'vSy3'");
    target.tvSy1 = Utils.findRequiredViewAsType(source, R.id.tv_sy_1, "field 'tvSy1'", TextView.class);
    target.tvSy2 = Utils.findRequiredViewAsType(source, R.id.tv_sy_2, "field 'tvSy2'", TextView.class);
    target.tvSy3 = Utils.findRequiredViewAsType(source, R.id.tv_sy_3, "field 'tvSy3'", TextView.class);
    target.tvLjYhj = Utils.findRequiredViewAsType(source, R.id.tv_lj_yhj, "field 'tvLjYhj'", TextView.class);
    target.vQd1 = Utils.findRequiredView(source, R.id.v_qd1, "field 'vQd1'");
    target.vQd2 = Utils.findRequiredView(source, R.id.v_qd2, "field 'vQd2'");
    target.vQd3 = Utils.findRequiredView(source, R.id.v_qd3, "field 'vQd3'");
    target.tvQd1 = Utils.findRequiredViewAsType(source, R.id.tv_qd1, "field 'tvQd1'", TextView.class);
    target.tvQd2 = Utils.findRequiredViewAsType(source, R.id.tv_qd2, "field 'tvQd2'", TextView.class);
    target.tvQd3 = Utils.findRequiredViewAsType(source, R.id.tv_qd3, "field 'tvQd3'", TextView.class);
    target.tvLjInfo = Utils.findRequiredViewAsType(source, R.id.tv_lj_info, "field 'tvLjInfo'", TextView.class);
    target.tvJe = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'tvJe'", TextView.class);
    target.tvSl = Utils.findRequiredViewAsType(source, R.id.tv_sl, "field 'tvSl'", TextView.class);
    // tvR, tvZ and tvY follow the same steps as the close button: look up, cast, remember for
    // unbind, and forward clicks to the same onClick.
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
    target.llTepm = Utils.findRequiredViewAsType(source, R.id.ll_tepm, "field 'llTepm'", LinearLayout.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    // The cast fails if the view at line_chart is not the app's LineChart class.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    target.v5 = Utils.findRequiredView(source, R.id.v5, "field 'v5'");
    target.v6 = Utils.findRequiredView(source, R.id.v6, "field 'v6'");
    target.v7 = Utils.findRequiredView(source, R.id.v7, "field 'v7'");
    target.tvButtomInfo = Utils.findRequiredViewAsType(source, R.id.tv_buttom_info, "field 'tvButtomInfo'", TextView.class);
    target.ll_ljff = Utils.findRequiredViewAsType(source, R.id.ll_ljff, "field 'll_ljff'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YhqStatisticsActivity target = this.target;
    // A second unbind throws instead of running, since the listener fields below would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.tvLj = null;
    target.tvLjFf = null;
    target.vSy1 = null;
    target.vSy2 = null;
    target.vSy3 = null;
    target.tvSy1 = null;
    target.tvSy2 = null;
    target.tvSy3 = null;
    target.tvLjYhj = null;
    target.vQd1 = null;
    target.vQd2 = null;
    target.vQd3 = null;
    target.tvQd1 = null;
    target.tvQd2 = null;
    target.tvQd3 = null;
    target.tvLjInfo = null;
    target.tvJe = null;
    target.tvSl = null;
    target.tvR = null;
    target.tvZ = null;
    target.tvY = null;
    target.llTepm = null;
    target.tvSwitch = null;
    target.lineChart = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;
    target.v5 = null;
    target.v6 = null;
    target.v7 = null;
    target.tvButtomInfo = null;
    target.ll_ljff = null;

    // Detaching the listeners stops these views from calling into an activity whose fields are now
    // null.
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
