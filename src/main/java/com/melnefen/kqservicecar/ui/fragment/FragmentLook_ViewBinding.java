package com.melnefen.kqservicecar.ui.fragment;

import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.melnefen.kqservicecar.view.RoundImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class FragmentLook_ViewBinding implements Unbinder {
  private FragmentLook target;

  private View viewIvMessage;
  private View view2131625236;

  public FragmentLook_ViewBinding(final FragmentLook target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'tvCurrentDay'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvWcYy = Utils.findRequiredViewAsType(source, R.id.tv_wc_yy, "field 'tvWcYy'", TextView.class);
    target.tvCanclYy = Utils.findRequiredViewAsType(source, R.id.tv_cancl_yy, "field 'tvCanclYy'", TextView.class);
    target.tvSxYy = Utils.findRequiredViewAsType(source, R.id.tv_sx_yy, "field 'tvSxYy'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.riv_head, "field 'riv_head' and method 'onClick'");
    target.riv_head = Utils.castView(view, R.id.riv_head, "field 'riv_head'", RoundImageView.class);
    view2131625236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_no_data = Utils.findRequiredView(source, R.id.rl_no_data, "field 'rl_no_data'");
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentLook target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivMessage = null;
    target.tvCurrentDay = null;
    target.tvMonth = null;
    target.tvWcYy = null;
    target.tvCanclYy = null;
    target.tvSxYy = null;
    target.llContent = null;
    target.riv_head = null;
    target.rl_no_data = null;
    target.srl_refresh = null;

    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    view2131625236.setOnClickListener(null);
    view2131625236 = null;
  }
}
