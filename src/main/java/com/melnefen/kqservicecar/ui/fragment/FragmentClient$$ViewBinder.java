package com.melnefen.kqservicecar.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqservicecar.R;

public class FragmentClient$$ViewBinder<T extends FragmentClient> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_regist_person, "field 'tvRegistPerson'");
    target.tvRegistPerson = finder.castView(view, R.id.tv_regist_person, "field 'tvRegistPerson'");
    view = finder.findRequiredView(source, R.id.tv_sy_regist, "field 'tvSyRegist'");
    target.tvSyRegist = finder.castView(view, R.id.tv_sy_regist, "field 'tvSyRegist'");
    view = finder.findRequiredView(source, R.id.tv_xf_intal, "field 'tvXfIntal'");
    target.tvXfIntal = finder.castView(view, R.id.tv_xf_intal, "field 'tvXfIntal'");
    view = finder.findRequiredView(source, R.id.cv_yh, "field 'cvYh' and method 'onClick'");
    target.cvYh = finder.castView(view, R.id.cv_yh, "field 'cvYh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_yy_num, "field 'tvYyNum'");
    target.tvYyNum = finder.castView(view, R.id.tv_yy_num, "field 'tvYyNum'");
    view = finder.findRequiredView(source, R.id.tv_wc_num, "field 'tvWcNum'");
    target.tvWcNum = finder.castView(view, R.id.tv_wc_num, "field 'tvWcNum'");
    view = finder.findRequiredView(source, R.id.tv_canal_num, "field 'tvCanalNum'");
    target.tvCanalNum = finder.castView(view, R.id.tv_canal_num, "field 'tvCanalNum'");
    view = finder.findRequiredView(source, R.id.cv_yy, "field 'cvYy' and method 'onClick'");
    target.cvYy = finder.castView(view, R.id.cv_yy, "field 'cvYy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cz_money, "field 'tvCzMoney'");
    target.tvCzMoney = finder.castView(view, R.id.tv_cz_money, "field 'tvCzMoney'");
    view = finder.findRequiredView(source, R.id.tv_cz_person, "field 'tvCzPerson'");
    target.tvCzPerson = finder.castView(view, R.id.tv_cz_person, "field 'tvCzPerson'");
    view = finder.findRequiredView(source, R.id.tv_sy_money, "field 'tvSyMoney'");
    target.tvSyMoney = finder.castView(view, R.id.tv_sy_money, "field 'tvSyMoney'");
    view = finder.findRequiredView(source, R.id.cv_account, "field 'cvAccount' and method 'onClick'");
    target.cvAccount = finder.castView(view, R.id.cv_account, "field 'cvAccount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_lj_ff, "field 'tvLjFf'");
    target.tvLjFf = finder.castView(view, R.id.tv_lj_ff, "field 'tvLjFf'");
    view = finder.findRequiredView(source, R.id.tv_lj_sy, "field 'tvLjSy'");
    target.tvLjSy = finder.castView(view, R.id.tv_lj_sy, "field 'tvLjSy'");
    view = finder.findRequiredView(source, R.id.tv_lj_wsy, "field 'tvLjWsy'");
    target.tvLjWsy = finder.castView(view, R.id.tv_lj_wsy, "field 'tvLjWsy'");
    view = finder.findRequiredView(source, R.id.cv_yhq, "field 'cvYhq' and method 'onClick'");
    target.cvYhq = finder.castView(view, R.id.cv_yhq, "field 'cvYhq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvRegistPerson = null;
    target.tvSyRegist = null;
    target.tvXfIntal = null;
    target.cvYh = null;
    target.tvYyNum = null;
    target.tvWcNum = null;
    target.tvCanalNum = null;
    target.cvYy = null;
    target.tvCzMoney = null;
    target.tvCzPerson = null;
    target.tvSyMoney = null;
    target.cvAccount = null;
    target.tvLjFf = null;
    target.tvLjSy = null;
    target.tvLjWsy = null;
    target.cvYhq = null;
  }
}
