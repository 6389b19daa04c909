package com.melnefen.kqservicecar.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqservicecar.R;

public class FragmentPay$$ViewBinder<T extends FragmentPay> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.tv_yy, "field 'tvYy' and method 'onClick'");
    target.tvYy = finder.castView(view, R.id.tv_yy, "field 'tvYy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cz, "field 'tvCz' and method 'onClick'");
    target.tvCz = finder.castView(view, R.id.tv_cz, "field 'tvCz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_line_left1, "field 'vLineLeft1'");
    target.vLineLeft1 = view;
    view = finder.findRequiredView(source, R.id.v_line_center1, "field 'vLineCenter1'");
    target.vLineCenter1 = view;
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rlNoData = null;
    target.llContent = null;
    target.srlRefresh = null;
    target.tvYy = null;
    target.tvCz = null;
    target.vLineLeft1 = null;
    target.vLineCenter1 = null;
  }
}
