package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.github.mikephil.charting.charts.PieChart;
import com.melnefen.kqservicecar.view.pic.LineChart;

public class AccountXfActivity_ViewBinding implements Unbinder {
  private AccountXfActivity target;

  private View viewIbClose;

  private View viewTvSwitch;

  private View viewTvR;

  private View viewTvZ;

  private View viewTvY;

  public AccountXfActivity_ViewBinding(final AccountXfActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onClick'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    viewTvSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCzRs = Utils.findRequiredViewAsType(source, R.id.tv_cz_rs, "field 'tvCzRs'", TextView.class);
    target.tvYeRs = Utils.findRequiredViewAsType(source, R.id.tv_ye_rs, "field 'tvYeRs'", TextView.class);
    target.tvLjInfo = Utils.findRequiredViewAsType(source, R.id.tv_lj_info, "field 'tvLjInfo'", TextView.class);
    target.tvLjZcs = Utils.findRequiredViewAsType(source, R.id.tv_lj_zcs, "field 'tvLjZcs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_r, "field 'tvR' and method 'onClick'");
    target.tvR = Utils.castView(view, R.id.tv_r, "field 'tvR'", TextView.class);
    viewTvR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_z, "field 'tvZ' and method 'onClick'");
    target.tvZ = Utils.castView(view, R.id.tv_z, "field 'tvZ'", TextView.class);
    viewTvZ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_y, "field 'tvY' and method 'onClick'");
    target.tvY = Utils.castView(view, R.id.tv_y, "field 'tvY'", TextView.class);
    viewTvY = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    target.v5 = Utils.findRequiredView(source, R.id.v5, "field 'v5'");
    target.v6 = Utils.findRequiredView(source, R.id.v6, "field 'v6'");
    target.v7 = Utils.findRequiredView(source, R.id.v7, "field 'v7'");
    target.vCc1 = Utils.findRequiredView(source, R.id.v_cc1, "field 'vCc1'");
    target.vCc2 = Utils.findRequiredView(source, R.id.v_cc2, "field 'vCc2'");
    target.vCc3 = Utils.findRequiredView(source, R.id.v_cc3, "field 'vCc3'");
    target.tvCc1 = Utils.findRequiredViewAsType(source, R.id.tv_cc_1, "field 'tvCc1'", TextView.class);
    target.tvCc2 = Utils.findRequiredViewAsType(source, R.id.tv_cc_2, "field 'tvCc2'", TextView.class);
    target.tvCc3 = Utils.findRequiredViewAsType(source, R.id.tv_cc_3, "field 'tvCc3'", TextView.class);
    target.llButtomContent = Utils.findRequiredViewAsType(source, R.id.ll_buttom_content, "field 'llButtomContent'", LinearLayout.class);
    target.pc1 = Utils.findRequiredViewAsType(source, R.id.pc1, "field 'pc1'", PieChart.class);
    target.tv_lj_xf = Utils.findRequiredViewAsType(source, R.id.tv_lj_xf, "field 'tv_lj_xf'", TextView.class);
    target.tv_qd1 = Utils.findRequiredViewAsType(source, R.id.tv_qd1, "field 'tv_qd1'", TextView.class);
    target.tv_qd2 = Utils.findRequiredViewAsType(source, R.id.tv_qd2, "field 'tv_qd2'", TextView.class);
    target.tv_qd3 = Utils.findRequiredViewAsType(source, R.id.tv_qd3, "field 'tv_qd3'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountXfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.tvSwitch = null;
    target.tvCzRs = null;
    target.tvYeRs = null;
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
    target.vCc1 = null;
    target.vCc2 = null;
    target.vCc3 = null;
    target.tvCc1 = null;
    target.tvCc2 = null;
    target.tvCc3 = null;
    target.llButtomContent = null;
    target.pc1 = null;
    target.tv_lj_xf = null;
    target.tv_qd1 = null;
    target.tv_qd2 = null;
    target.tv_qd3 = null;

    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewTvSwitch.setOnClickListener(null);
    viewTvSwitch = null;
    viewTvR.setOnClickListener(null);
    viewTvR = null;
    viewTvZ.setOnClickListener(null);
    viewTvZ = null;
    viewTvY.setOnClickListener(null);
    viewTvY = null;
  }
}
