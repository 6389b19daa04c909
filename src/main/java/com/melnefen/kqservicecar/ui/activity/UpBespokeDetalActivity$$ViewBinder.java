package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqservicecar.R;

public class UpBespokeDetalActivity$$ViewBinder<T extends com.melnefen.kqservicecar.ui.activity.UpBespokeDetalActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_yy_user, "field 'tvYyUser'");
    target.tvYyUser = finder.castView(view, R.id.tv_yy_user, "field 'tvYyUser'");
    view = finder.findRequiredView(source, R.id.tv_server_cartype, "field 'tvServerCartype'");
    target.tvServerCartype = finder.castView(view, R.id.tv_server_cartype, "field 'tvServerCartype'");
    view = finder.findRequiredView(source, R.id.tv_xs_lc, "field 'tvXsLc'");
    target.tvXsLc = finder.castView(view, R.id.tv_xs_lc, "field 'tvXsLc'");
    view = finder.findRequiredView(source, R.id.tv_sl_time, "field 'tvSlTime'");
    target.tvSlTime = finder.castView(view, R.id.tv_sl_time, "field 'tvSlTime'");
    view = finder.findRequiredView(source, R.id.tv_server_type, "field 'tvServerType'");
    target.tvServerType = finder.castView(view, R.id.tv_server_type, "field 'tvServerType'");
    view = finder.findRequiredView(source, R.id.tv_service_time, "field 'tvServiceTime'");
    target.tvServiceTime = finder.castView(view, R.id.tv_service_time, "field 'tvServiceTime'");
    view = finder.findRequiredView(source, R.id.tv_t, "field 'tvT'");
    target.tvT = finder.castView(view, R.id.tv_t, "field 'tvT'");
    view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic'");
    target.llPic = finder.castView(view, R.id.ll_pic, "field 'llPic'");
    view = finder.findRequiredView(source, R.id.tv_bz_detal, "field 'tvBzDetal'");
    target.tvBzDetal = finder.castView(view, R.id.tv_bz_detal, "field 'tvBzDetal'");
    view = finder.findRequiredView(source, R.id.rl_bz, "field 'rlBz'");
    target.rlBz = finder.castView(view, R.id.rl_bz, "field 'rlBz'");
    view = finder.findRequiredView(source, R.id.tv_server_state, "field 'tvServerState'");
    target.tvServerState = finder.castView(view, R.id.tv_server_state, "field 'tvServerState'");
    view = finder.findRequiredView(source, R.id.ll_server_type, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_server_time, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bu_update, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.tvOrderId = null;
    target.tvYyUser = null;
    target.tvServerCartype = null;
    target.tvXsLc = null;
    target.tvSlTime = null;
    target.tvServerType = null;
    target.tvServiceTime = null;
    target.tvT = null;
    target.llPic = null;
    target.tvBzDetal = null;
    target.rlBz = null;
    target.tvServerState = null;
  }
}
