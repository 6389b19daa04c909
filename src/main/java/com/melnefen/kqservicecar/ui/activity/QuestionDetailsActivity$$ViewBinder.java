package com.melnefen.kqservicecar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqservicecar.R;

public class QuestionDetailsActivity$$ViewBinder<T extends com.melnefen.kqservicecar.ui.activity.QuestionDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.cv_tw_user, "field 'cvTwUser'");
    target.cvTwUser = finder.castView(view, R.id.cv_tw_user, "field 'cvTwUser'");
    view = finder.findRequiredView(source, R.id.tv_wt_data, "field 'tvWtData'");
    target.tvWtData = finder.castView(view, R.id.tv_wt_data, "field 'tvWtData'");
    view = finder.findRequiredView(source, R.id.et_wt, "field 'etWt'");
    target.etWt = finder.castView(view, R.id.et_wt, "field 'etWt'");
    view = finder.findRequiredView(source, R.id.tv_inteal, "field 'tv_inteal'");
    target.tv_inteal = finder.castView(view, R.id.tv_inteal, "field 'tv_inteal'");
    view = finder.findRequiredView(source, R.id.iv_sx, "field 'iv_sx'");
    target.iv_sx = finder.castView(view, R.id.iv_sx, "field 'iv_sx'");
    view = finder.findRequiredView(source, R.id.fl_inteal, "field 'fl_inteal'");
    target.fl_inteal = view;
    view = finder.findRequiredView(source, R.id.xlv, "field 'xlv'");
    target.xlv = finder.castView(view, R.id.xlv, "field 'xlv'");
    view = finder.findRequiredView(source, R.id.et_hd, "field 'etHd'");
    target.etHd = finder.castView(view, R.id.et_hd, "field 'etHd'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_car_barnd, "field 'tv_car_barnd'");
    target.tv_car_barnd = finder.castView(view, R.id.tv_car_barnd, "field 'tv_car_barnd'");
    view = finder.findRequiredView(source, R.id.ll_iv_list, "field 'll_iv_list'");
    target.ll_iv_list = finder.castView(view, R.id.ll_iv_list, "field 'll_iv_list'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'll_head'");
    target.ll_head = finder.castView(view, R.id.ll_head, "field 'll_head'");
    view = finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    view = finder.findRequiredView(source, R.id.cv_head, "field 'cv_head'");
    target.cv_head = finder.castView(view, R.id.cv_head, "field 'cv_head'");
    view = finder.findRequiredView(source, R.id.tv_gw_name, "field 'tv_gw_name'");
    target.tv_gw_name = finder.castView(view, R.id.tv_gw_name, "field 'tv_gw_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_canal, "field 'tv_canal' and method 'onClick'");
    target.tv_canal = finder.castView(view, R.id.tv_canal, "field 'tv_canal'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_zjda, "field 'fl_zjda'");
    target.fl_zjda = view;
  }

  @Override
  public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.cvTwUser = null;
    target.tvWtData = null;
    target.etWt = null;
    target.tv_inteal = null;
    target.iv_sx = null;
    target.fl_inteal = null;
    target.xlv = null;
    target.etHd = null;
    target.tvSend = null;
    target.tvName = null;
    target.tv_car_barnd = null;
    target.ll_iv_list = null;
    target.ll_head = null;
    target.rlNoData = null;
    target.cv_head = null;
    target.tv_gw_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.tv_canal = null;
    target.fl_zjda = null;
  }
}
