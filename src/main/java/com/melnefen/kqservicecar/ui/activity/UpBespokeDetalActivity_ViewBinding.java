package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class UpBespokeDetalActivity_ViewBinding implements Unbinder {
  private UpBespokeDetalActivity target;

  private View view2131230001;
  private View view2131230002;
  private View view2131230003;
  private View view2131230004;

  public UpBespokeDetalActivity_ViewBinding(final UpBespokeDetalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    view2131230001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvYyUser = Utils.findRequiredViewAsType(source, R.id.tv_yy_user, "field 'tvYyUser'", TextView.class);
    target.tvServerCartype = Utils.findRequiredViewAsType(source, R.id.tv_server_cartype, "field 'tvServerCartype'", TextView.class);
    target.tvXsLc = Utils.findRequiredViewAsType(source, R.id.tv_xs_lc, "field 'tvXsLc'", TextView.class);
    target.tvSlTime = Utils.findRequiredViewAsType(source, R.id.tv_sl_time, "field 'tvSlTime'", TextView.class);
    target.tvServerType = Utils.findRequiredViewAsType(source, R.id.tv_server_type, "field 'tvServerType'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvT = Utils.findRequiredViewAsType(source, R.id.tv_t, "field 'tvT'", TextView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.tvBzDetal = Utils.findRequiredViewAsType(source, R.id.tv_bz_detal, "field 'tvBzDetal'", TextView.class);
    target.rlBz = Utils.findRequiredViewAsType(source, R.id.rl_bz, "field 'rlBz'", RelativeLayout.class);
    target.tvServerState = Utils.findRequiredViewAsType(source, R.id.tv_server_state, "field 'tvServerState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_server_type, "method 'onClick'");
    view2131230002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_server_time, "method 'onClick'");
    view2131230003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_update, "method 'onClick'");
    view2131230004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpBespokeDetalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    view2131230001.setOnClickListener(null);
    view2131230001 = null;
    view2131230002.setOnClickListener(null);
    view2131230002 = null;
    view2131230003.setOnClickListener(null);
    view2131230003 = null;
    view2131230004.setOnClickListener(null);
    view2131230004 = null;
  }
}
