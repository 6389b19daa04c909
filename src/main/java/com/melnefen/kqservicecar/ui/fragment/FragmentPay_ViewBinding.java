package com.melnefen.kqservicecar.ui.fragment;

import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class FragmentPay_ViewBinding implements Unbinder {
  private FragmentPay target;

  private View view2131624607;
  private View view2131625271;

  public FragmentPay_ViewBinding(final FragmentPay target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yy, "field 'tvYy' and method 'onClick'");
    target.tvYy = Utils.castView(view, R.id.tv_yy, "field 'tvYy'", TextView.class);
    view2131624607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cz, "field 'tvCz' and method 'onClick'");
    target.tvCz = Utils.castView(view, R.id.tv_cz, "field 'tvCz'", TextView.class);
    view2131625271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vLineLeft1 = Utils.findRequiredView(source, R.id.v_line_left1, "field 'vLineLeft1'");
    target.vLineCenter1 = Utils.findRequiredView(source, R.id.v_line_center1, "field 'vLineCenter1'");
  }

  @Override
  public void unbind() {
    FragmentPay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlNoData = null;
    target.llContent = null;
    target.srlRefresh = null;
    target.tvYy = null;
    target.tvCz = null;
    target.vLineLeft1 = null;
    target.vLineCenter1 = null;

    view2131624607.setOnClickListener(null);
    view2131624607 = null;
    view2131625271.setOnClickListener(null);
    view2131625271 = null;
  }
}
