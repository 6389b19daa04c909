package com.melnefen.kqservicecar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqservicecar.R;

public class AccountXfActivity$$ViewBinder<T extends com.melnefen.kqservicecar.ui.activity.AccountXfActivity>   implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onClick'");
    target.tvSwitch = finder.castView(view, R.id.tv_switch, "field 'tvSwitch'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cz_rs, "field 'tvCzRs'");
    target.tvCzRs = finder.castView(view, R.id.tv_cz_rs, "field 'tvCzRs'");
    view = finder.findRequiredView(source, R.id.tv_ye_rs, "field 'tvYeRs'");
    target.tvYeRs = finder.castView(view, R.id.tv_ye_rs, "field 'tvYeRs'");
    view = finder.findRequiredView(source, R.id.tv_lj_info, "field 'tvLjInfo'");
    target.tvLjInfo = finder.castView(view, R.id.tv_lj_info, "field 'tvLjInfo'");
    view = finder.findRequiredView(source, R.id.tv_lj_zcs, "field 'tvLjZcs'");
    target.tvLjZcs = finder.castView(view, R.id.tv_lj_zcs, "field 'tvLjZcs'");
    view = finder.findRequiredView(source, R.id.tv_r, "field 'tvR' and method 'onClick'");
    target.tvR = finder.castView(view, R.id.tv_r, "field 'tvR'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_z, "field 'tvZ' and method 'onClick'");
    target.tvZ = finder.castView(view, R.id.tv_z, "field 'tvZ'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_y, "field 'tvY' and method 'onClick'");
    target.tvY = finder.castView(view, R.id.tv_y, "field 'tvY'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line_chart, "field 'lineChart'");
    target.lineChart = finder.castView(view, R.id.line_chart, "field 'lineChart'");
    view = finder.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v1 = view;
    view = finder.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v2 = view;
    view = finder.findRequiredView(source, R.id.v3, "field 'v3'");
    target.v3 = view;
    view = finder.findRequiredView(source, R.id.v4, "field 'v4'");
    target.v4 = view;
    view = finder.findRequiredView(source, R.id.v5, "field 'v5'");
    target.v5 = view;
    view = finder.findRequiredView(source, R.id.v6, "field 'v6'");
    target.v6 = view;
    view = finder.findRequiredView(source, R.id.v7, "field 'v7'");
    target.v7 = view;
    view = finder.findRequiredView(source, R.id.v_cc1, "field 'vCc1'");
    target.vCc1 = view;
    view = finder.findRequiredView(source, R.id.v_cc2, "field 'vCc2'");
    target.vCc2 = view;
    view = finder.findRequiredView(source, R.id.v_cc3, "field 'vCc3'");
    target.vCc3 = view;
    view = finder.findRequiredView(source, R.id.tv_cc_1, "field 'tvCc1'");
    target.tvCc1 = finder.castView(view, R.id.tv_cc_1, "field 'tvCc1'");
    view = finder.findRequiredView(source, R.id.tv_cc_2, "field 'tvCc2'");
    target.tvCc2 = finder.castView(view, R.id.tv_cc_2, "field 'tvCc2'");
    view = finder.findRequiredView(source, R.id.tv_cc_3, "field 'tvCc3'");
    target.tvCc3 = finder.castView(view, R.id.tv_cc_3, "field 'tvCc3'");
    view = finder.findRequiredView(source, R.id.ll_buttom_content, "field 'llButtomContent'");
    target.llButtomContent = finder.castView(view, R.id.ll_buttom_content, "field 'llButtomContent'");
    view = finder.findRequiredView(source, R.id.pc1, "field 'pc1'");
    target.pc1 = finder.castView(view, R.id.pc1, "field 'pc1'");
    view = finder.findRequiredView(source, R.id.tv_lj_xf, "field 'tv_lj_xf'");
    target.tv_lj_xf = finder.castView(view, R.id.tv_lj_xf, "field 'tv_lj_xf'");
    view = finder.findRequiredView(source, R.id.tv_qd1, "field 'tv_qd1'");
    target.tv_qd1 = finder.castView(view, R.id.tv_qd1, "field 'tv_qd1'");
    view = finder.findRequiredView(source, R.id.tv_qd2, "field 'tv_qd2'");
    target.tv_qd2 = finder.castView(view, R.id.tv_qd2, "field 'tv_qd2'");
    view = finder.findRequiredView(source, R.id.tv_qd3, "field 'tv_qd3'");
    target.tv_qd3 = finder.castView(view, R.id.tv_qd3, "field 'tv_qd3'");
  }

  @Override public void unbind(T target) {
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
  }
}
