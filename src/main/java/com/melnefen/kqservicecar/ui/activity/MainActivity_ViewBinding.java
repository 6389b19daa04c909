package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.support.v4.widget.DrawerLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import clander.custom.ScrollableLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.melnefen.kqservicecar.view.MyGridView;
import com.melnefen.kqservicecar.view.RoundImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131624481;
  private View view2131624678;
  private View view2131624494;
  private View view2131624804;
  private View view2131624805;
  private View view2131624806;
  private View view2131624810;
  private View view2131624807;
  private View view2131624607;
  private View view2131624808;
  private View view2131624809;
  private View view2131624487;
  private View view2131624474;
  private View view2131624476;
  private View view2131624660;
  private View view2131624623;
  private View view2131624658;
  private View view2131624811;
  private View view2131624473;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_nodata_date = Utils.findRequiredViewAsType(source, R.id.tv_nodata_date, "field 'tv_nodata_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_sj, "field 'ivAddSj' and method 'onClick'");
    target.ivAddSj = Utils.castView(view, R.id.iv_add_sj, "field 'ivAddSj'", ImageView.class);
    view2131624481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.flNoData = Utils.findRequiredView(source, R.id.fl_no_data, "field 'flNoData'");
    target.svTemp = Utils.findRequiredViewAsType(source, R.id.sv_temp, "field 'svTemp'", ScrollView.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.dl_lay = Utils.findRequiredViewAsType(source, R.id.dl_lay, "field 'dl_lay'", DrawerLayout.class);
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dsk, "field 'tvDsk' and method 'onClick'");
    target.tvDsk = Utils.castView(view, R.id.tv_dsk, "field 'tvDsk'", TextView.class);
    view2131624678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onClick'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    view2131624494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jy_jl, "field 'tvJyJl' and method 'onClick'");
    target.tvJyJl = Utils.castView(view, R.id.tv_jy_jl, "field 'tvJyJl'", TextView.class);
    view2131624804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wd_lb, "field 'tvWdLb' and method 'onClick'");
    target.tvWdLb = Utils.castView(view, R.id.tv_wd_lb, "field 'tvWdLb'", TextView.class);
    view2131624805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kh_lb, "field 'tvKhLb' and method 'onClick'");
    target.tvKhLb = Utils.castView(view, R.id.tv_kh_lb, "field 'tvKhLb'", TextView.class);
    view2131624806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    view2131624810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pc1 = Utils.findRequiredViewAsType(source, R.id.pc1, "field 'pc1'", PieChart.class);
    target.tvM1 = Utils.findRequiredViewAsType(source, R.id.tv_m1, "field 'tvM1'", TextView.class);
    target.tvM2 = Utils.findRequiredViewAsType(source, R.id.tv_m2, "field 'tvM2'", TextView.class);
    target.tvM3 = Utils.findRequiredViewAsType(source, R.id.tv_m3, "field 'tvM3'", TextView.class);
    target.tvM4 = Utils.findRequiredViewAsType(source, R.id.tv_m4, "field 'tvM4'", TextView.class);
    target.pc2 = Utils.findRequiredViewAsType(source, R.id.pc2, "field 'pc2'", PieChart.class);
    target.tvM5 = Utils.findRequiredViewAsType(source, R.id.tv_m5, "field 'tvM5'", TextView.class);
    target.tvM6 = Utils.findRequiredViewAsType(source, R.id.tv_m6, "field 'tvM6'", TextView.class);
    target.tvM7 = Utils.findRequiredViewAsType(source, R.id.tv_m7, "field 'tvM7'", TextView.class);
    target.tvM8 = Utils.findRequiredViewAsType(source, R.id.tv_m8, "field 'tvM8'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yh, "field 'tvYh' and method 'onClick'");
    target.tvYh = Utils.castView(view, R.id.tv_yh, "field 'tvYh'", TextView.class);
    view2131624807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yy, "field 'tvYy' and method 'onClick'");
    target.tvYy = Utils.castView(view, R.id.tv_yy, "field 'tvYy'", TextView.class);
    view2131624607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zh, "field 'tvZh' and method 'onClick'");
    target.tvZh = Utils.castView(view, R.id.tv_zh, "field 'tvZh'", TextView.class);
    view2131624808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kq, "field 'tvKq' and method 'onClick'");
    target.tvKq = Utils.castView(view, R.id.tv_kq, "field 'tvKq'", TextView.class);
    view2131624809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.v_top = Utils.findRequiredView(source, R.id.v_top, "field 'v_top'");
    target.right_drawer = Utils.findRequiredView(source, R.id.right_drawer, "field 'right_drawer'");
    view = Utils.findRequiredView(source, R.id.iv_buttom_button, "field 'iv_buttom_button' and method 'onClick'");
    target.iv_buttom_button = Utils.castView(view, R.id.iv_buttom_button, "field 'iv_buttom_button'", ImageView.class);
    view2131624487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_gn = Utils.findRequiredViewAsType(source, R.id.ll_gn, "field 'll_gn'", LinearLayout.class);
    target.ll_yw = Utils.findRequiredViewAsType(source, R.id.ll_yw, "field 'll_yw'", LinearLayout.class);
    target.ll_succse = Utils.findRequiredViewAsType(source, R.id.ll_succse, "field 'll_succse'", LinearLayout.class);
    target.ll_sj = Utils.findRequiredViewAsType(source, R.id.ll_sj, "field 'll_sj'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_temp1, "field 'll_temp1' and method 'onClick'");
    target.ll_temp1 = Utils.castView(view, R.id.ll_temp1, "field 'll_temp1'", LinearLayout.class);
    view2131624474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_temp2, "field 'll_temp2' and method 'onClick'");
    target.ll_temp2 = Utils.castView(view, R.id.ll_temp2, "field 'll_temp2'", LinearLayout.class);
    view2131624476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_temp3, "field 'll_temp3' and method 'onClick'");
    target.ll_temp3 = Utils.castView(view, R.id.ll_temp3, "field 'll_temp3'", LinearLayout.class);
    view2131624660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_temp4, "field 'll_temp4' and method 'onClick'");
    target.ll_temp4 = Utils.castView(view, R.id.ll_temp4, "field 'll_temp4'", LinearLayout.class);
    view2131624623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_temp5, "field 'll_temp5' and method 'onClick'");
    target.ll_temp5 = Utils.castView(view, R.id.ll_temp5, "field 'll_temp5'", LinearLayout.class);
    view2131624658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hostory, "method 'onClick'");
    view2131624811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xj_db, "method 'onClick'");
    view2131624473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_nodata_date = null;
    target.ivAddSj = null;
    target.gridview = null;
    target.rlHead = null;
    target.flNoData = null;
    target.svTemp = null;
    target.scrollableLayout = null;
    target.dl_lay = null;
    target.rivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDsk = null;
    target.tvLook = null;
    target.tvJyJl = null;
    target.tvWdLb = null;
    target.tvKhLb = null;
    target.tvSetting = null;
    target.pc1 = null;
    target.tvM1 = null;
    target.tvM2 = null;
    target.tvM3 = null;
    target.tvM4 = null;
    target.pc2 = null;
    target.tvM5 = null;
    target.tvM6 = null;
    target.tvM7 = null;
    target.tvM8 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tvYh = null;
    target.tvYy = null;
    target.tvZh = null;
    target.tvKq = null;
    target.v_top = null;
    target.right_drawer = null;
    target.iv_buttom_button = null;
    target.ll_gn = null;
    target.ll_yw = null;
    target.ll_succse = null;
    target.ll_sj = null;
    target.ll_temp1 = null;
    target.ll_temp2 = null;
    target.ll_temp3 = null;
    target.ll_temp4 = null;
    target.ll_temp5 = null;

    view2131624481.setOnClickListener(null);
    view2131624481 = null;
    view2131624678.setOnClickListener(null);
    view2131624678 = null;
    view2131624494.setOnClickListener(null);
    view2131624494 = null;
    view2131624804.setOnClickListener(null);
    view2131624804 = null;
    view2131624805.setOnClickListener(null);
    view2131624805 = null;
    view2131624806.setOnClickListener(null);
    view2131624806 = null;
    view2131624810.setOnClickListener(null);
    view2131624810 = null;
    view2131624807.setOnClickListener(null);
    view2131624807 = null;
    view2131624607.setOnClickListener(null);
    view2131624607 = null;
    view2131624808.setOnClickListener(null);
    view2131624808 = null;
    view2131624809.setOnClickListener(null);
    view2131624809 = null;
    view2131624487.setOnClickListener(null);
    view2131624487 = null;
    view2131624474.setOnClickListener(null);
    view2131624474 = null;
    view2131624476.setOnClickListener(null);
    view2131624476 = null;
    view2131624660.setOnClickListener(null);
    view2131624660 = null;
    view2131624623.setOnClickListener(null);
    view2131624623 = null;
    view2131624658.setOnClickListener(null);
    view2131624658 = null;
    view2131624811.setOnClickListener(null);
    view2131624811 = null;
    view2131624473.setOnClickListener(null);
    view2131624473 = null;
  }
}
