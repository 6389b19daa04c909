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

public class AccountStatisticsActivity_ViewBinding implements Unbinder {
  private AccountStatisticsActivity target;

  private View viewIbClose;

  private View viewTvSwitch;

  private View viewTvR;

  private View viewTvZ;

  private View viewTvY;

  public AccountStatisticsActivity_ViewBinding(final AccountStatisticsActivity target, View source) {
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
    target.tvLjCz = Utils.findRequiredViewAsType(source, R.id.tv_lj_cz, "field 'tvLjCz'", TextView.class);
    target.vTjTemp1 = Utils.findRequiredView(source, R.id.v_tj_temp1, "field 'vTjTemp1'");
    target.vTj1 = Utils.findRequiredView(source, R.id.v_tj1, "field 'vTj1'");
    target.vTjTemp2 = Utils.findRequiredView(source, R.id.v_tj_temp2, "field 'vTjTemp2'");
    target.vTj2 = Utils.findRequiredView(source, R.id.v_tj2, "field 'vTj2'");
    target.vTjTemp3 = Utils.findRequiredView(source, R.id.v_tj_temp3, "field 'vTjTemp3'");
    target.vTj3 = Utils.findRequiredView(source, R.id.v_tj3, "field 'vTj3'");
    target.vTjTemp4 = Utils.findRequiredView(source, R.id.v_tj_temp4, "field 'vTjTemp4'");
    target.vTj4 = Utils.findRequiredView(source, R.id.v_tj4, "field 'vTj4'");
    target.tvLjSy = Utils.findRequiredViewAsType(source, R.id.tv_lj_sy, "field 'tvLjSy'", TextView.class);
    target.tvSySy = Utils.findRequiredViewAsType(source, R.id.tv_sy_sy, "field 'tvSySy'", TextView.class);
    target.tvXxCz = Utils.findRequiredViewAsType(source, R.id.tv_xx_cz, "field 'tvXxCz'", TextView.class);
    target.tvXsCz = Utils.findRequiredViewAsType(source, R.id.tv_xs_cz, "field 'tvXsCz'", TextView.class);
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
    target.tvCc1 = Utils.findRequiredViewAsType(source, R.id.tv_cc_1, "field 'tvCc1'", TextView.class);
    target.tvCc2 = Utils.findRequiredViewAsType(source, R.id.tv_cc_2, "field 'tvCc2'", TextView.class);
    target.llButtomContent = Utils.findRequiredViewAsType(source, R.id.ll_buttom_content, "field 'llButtomContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.tvSwitch = null;
    target.tvLjCz = null;
    target.vTjTemp1 = null;
    target.vTj1 = null;
    target.vTjTemp2 = null;
    target.vTj2 = null;
    target.vTjTemp3 = null;
    target.vTj3 = null;
    target.vTjTemp4 = null;
    target.vTj4 = null;
    target.tvLjSy = null;
    target.tvSySy = null;
    target.tvXxCz = null;
    target.tvXsCz = null;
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
    target.tvCc1 = null;
    target.tvCc2 = null;
    target.llButtomContent = null;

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
