package com.melnefen.kqservicecar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqservicecar.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_nodata_date, "field 'tv_nodata_date'");
    target.tv_nodata_date = finder.castView(view, R.id.tv_nodata_date, "field 'tv_nodata_date'");
    view = finder.findRequiredView(source, R.id.iv_add_sj, "field 'ivAddSj' and method 'onClick'");
    target.ivAddSj = finder.castView(view, R.id.iv_add_sj, "field 'ivAddSj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.fl_no_data, "field 'flNoData'");
    target.flNoData = view;
    view = finder.findRequiredView(source, R.id.sv_temp, "field 'svTemp'");
    target.svTemp = finder.castView(view, R.id.sv_temp, "field 'svTemp'");
    view = finder.findRequiredView(source, R.id.scrollableLayout, "field 'scrollableLayout'");
    target.scrollableLayout = finder.castView(view, R.id.scrollableLayout, "field 'scrollableLayout'");
    view = finder.findRequiredView(source, R.id.dl_lay, "field 'dl_lay'");
    target.dl_lay = finder.castView(view, R.id.dl_lay, "field 'dl_lay'");
    view = finder.findRequiredView(source, R.id.riv_head, "field 'rivHead'");
    target.rivHead = finder.castView(view, R.id.riv_head, "field 'rivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_dsk, "field 'tvDsk' and method 'onClick'");
    target.tvDsk = finder.castView(view, R.id.tv_dsk, "field 'tvDsk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onClick'");
    target.tvLook = finder.castView(view, R.id.tv_look, "field 'tvLook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jy_jl, "field 'tvJyJl' and method 'onClick'");
    target.tvJyJl = finder.castView(view, R.id.tv_jy_jl, "field 'tvJyJl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wd_lb, "field 'tvWdLb' and method 'onClick'");
    target.tvWdLb = finder.castView(view, R.id.tv_wd_lb, "field 'tvWdLb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kh_lb, "field 'tvKhLb' and method 'onClick'");
    target.tvKhLb = finder.castView(view, R.id.tv_kh_lb, "field 'tvKhLb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pc1, "field 'pc1'");
    target.pc1 = finder.castView(view, R.id.pc1, "field 'pc1'");
    view = finder.findRequiredView(source, R.id.tv_m1, "field 'tvM1'");
    target.tvM1 = finder.castView(view, R.id.tv_m1, "field 'tvM1'");
    view = finder.findRequiredView(source, R.id.tv_m2, "field 'tvM2'");
    target.tvM2 = finder.castView(view, R.id.tv_m2, "field 'tvM2'");
    view = finder.findRequiredView(source, R.id.tv_m3, "field 'tvM3'");
    target.tvM3 = finder.castView(view, R.id.tv_m3, "field 'tvM3'");
    view = finder.findRequiredView(source, R.id.tv_m4, "field 'tvM4'");
    target.tvM4 = finder.castView(view, R.id.tv_m4, "field 'tvM4'");
    view = finder.findRequiredView(source, R.id.pc2, "field 'pc2'");
    target.pc2 = finder.castView(view, R.id.pc2, "field 'pc2'");
    view = finder.findRequiredView(source, R.id.tv_m5, "field 'tvM5'");
    target.tvM5 = finder.castView(view, R.id.tv_m5, "field 'tvM5'");
    view = finder.findRequiredView(source, R.id.tv_m6, "field 'tvM6'");
    target.tvM6 = finder.castView(view, R.id.tv_m6, "field 'tvM6'");
    view = finder.findRequiredView(source, R.id.tv_m7, "field 'tvM7'");
    target.tvM7 = finder.castView(view, R.id.tv_m7, "field 'tvM7'");
    view = finder.findRequiredView(source, R.id.tv_m8, "field 'tvM8'");
    target.tvM8 = finder.castView(view, R.id.tv_m8, "field 'tvM8'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.tv6, "field 'tv6'");
    target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'");
    view = finder.findRequiredView(source, R.id.tv7, "field 'tv7'");
    target.tv7 = finder.castView(view, R.id.tv7, "field 'tv7'");
    view = finder.findRequiredView(source, R.id.tv_yh, "field 'tvYh' and method 'onClick'");
    target.tvYh = finder.castView(view, R.id.tv_yh, "field 'tvYh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yy, "field 'tvYy' and method 'onClick'");
    target.tvYy = finder.castView(view, R.id.tv_yy, "field 'tvYy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zh, "field 'tvZh' and method 'onClick'");
    target.tvZh = finder.castView(view, R.id.tv_zh, "field 'tvZh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kq, "field 'tvKq' and method 'onClick'");
    target.tvKq = finder.castView(view, R.id.tv_kq, "field 'tvKq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_top, "field 'v_top'");
    target.v_top = view;
    view = finder.findRequiredView(source, R.id.right_drawer, "field 'right_drawer'");
    target.right_drawer = view;
    view = finder.findRequiredView(source, R.id.iv_buttom_button, "field 'iv_buttom_button' and method 'onClick'");
    target.iv_buttom_button = finder.castView(view, R.id.iv_buttom_button, "field 'iv_buttom_button'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gn, "field 'll_gn'");
    target.ll_gn = finder.castView(view, R.id.ll_gn, "field 'll_gn'");
    view = finder.findRequiredView(source, R.id.ll_yw, "field 'll_yw'");
    target.ll_yw = finder.castView(view, R.id.ll_yw, "field 'll_yw'");
    view = finder.findRequiredView(source, R.id.ll_succse, "field 'll_succse'");
    target.ll_succse = finder.castView(view, R.id.ll_succse, "field 'll_succse'");
    view = finder.findRequiredView(source, R.id.ll_sj, "field 'll_sj'");
    target.ll_sj = finder.castView(view, R.id.ll_sj, "field 'll_sj'");
    view = finder.findRequiredView(source, R.id.ll_temp1, "field 'll_temp1' and method 'onClick'");
    target.ll_temp1 = finder.castView(view, R.id.ll_temp1, "field 'll_temp1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_temp2, "field 'll_temp2' and method 'onClick'");
    target.ll_temp2 = finder.castView(view, R.id.ll_temp2, "field 'll_temp2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_temp3, "field 'll_temp3' and method 'onClick'");
    target.ll_temp3 = finder.castView(view, R.id.ll_temp3, "field 'll_temp3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_temp4, "field 'll_temp4' and method 'onClick'");
    target.ll_temp4 = finder.castView(view, R.id.ll_temp4, "field 'll_temp4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_temp5, "field 'll_temp5' and method 'onClick'");
    target.ll_temp5 = finder.castView(view, R.id.ll_temp5, "field 'll_temp5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_hostory, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xj_db, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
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
  }
}
