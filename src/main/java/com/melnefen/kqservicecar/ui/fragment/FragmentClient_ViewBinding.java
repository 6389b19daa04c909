package com.melnefen.kqservicecar.ui.fragment;

import android.view.View;
import android.support.v7.widget.CardView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class FragmentClient_ViewBinding implements Unbinder {
  private FragmentClient target;

  private View viewCvYh;
  private View viewCvYy;
  private View viewCvAccount;
  private View viewCvYhq;

  public FragmentClient_ViewBinding(final FragmentClient target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRegistPerson = Utils.findRequiredViewAsType(source, R.id.tv_regist_person, "field 'tvRegistPerson'", TextView.class);
    target.tvSyRegist = Utils.findRequiredViewAsType(source, R.id.tv_sy_regist, "field 'tvSyRegist'", TextView.class);
    target.tvXfIntal = Utils.findRequiredViewAsType(source, R.id.tv_xf_intal, "field 'tvXfIntal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_yh, "field 'cvYh' and method 'onClick'");
    target.cvYh = Utils.castView(view, R.id.cv_yh, "field 'cvYh'", CardView.class);
    viewCvYh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYyNum = Utils.findRequiredViewAsType(source, R.id.tv_yy_num, "field 'tvYyNum'", TextView.class);
    target.tvWcNum = Utils.findRequiredViewAsType(source, R.id.tv_wc_num, "field 'tvWcNum'", TextView.class);
    target.tvCanalNum = Utils.findRequiredViewAsType(source, R.id.tv_canal_num, "field 'tvCanalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_yy, "field 'cvYy' and method 'onClick'");
    target.cvYy = Utils.castView(view, R.id.cv_yy, "field 'cvYy'", CardView.class);
    viewCvYy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCzMoney = Utils.findRequiredViewAsType(source, R.id.tv_cz_money, "field 'tvCzMoney'", TextView.class);
    target.tvCzPerson = Utils.findRequiredViewAsType(source, R.id.tv_cz_person, "field 'tvCzPerson'", TextView.class);
    target.tvSyMoney = Utils.findRequiredViewAsType(source, R.id.tv_sy_money, "field 'tvSyMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_account, "field 'cvAccount' and method 'onClick'");
    target.cvAccount = Utils.castView(view, R.id.cv_account, "field 'cvAccount'", CardView.class);
    viewCvAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLjFf = Utils.findRequiredViewAsType(source, R.id.tv_lj_ff, "field 'tvLjFf'", TextView.class);
    target.tvLjSy = Utils.findRequiredViewAsType(source, R.id.tv_lj_sy, "field 'tvLjSy'", TextView.class);
    target.tvLjWsy = Utils.findRequiredViewAsType(source, R.id.tv_lj_wsy, "field 'tvLjWsy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_yhq, "field 'cvYhq' and method 'onClick'");
    target.cvYhq = Utils.castView(view, R.id.cv_yhq, "field 'cvYhq'", CardView.class);
    viewCvYhq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentClient target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    viewCvYh.setOnClickListener(null);
    viewCvYh = null;
    viewCvYy.setOnClickListener(null);
    viewCvYy = null;
    viewCvAccount.setOnClickListener(null);
    viewCvAccount = null;
    viewCvYhq.setOnClickListener(null);
    viewCvYhq = null;
  }
}
