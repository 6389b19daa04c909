package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class AchievementActivity_ViewBinding implements Unbinder {
  private AchievementActivity target;

  private View viewIbClose;

  private View viewTvKhTj;

  private View viewTvJsdy;

  private View viewTvFwTj;

  public AchievementActivity_ViewBinding(final AchievementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kh_tj, "field 'tvKhTj' and method 'onClick'");
    target.tvKhTj = Utils.castView(view, R.id.tv_kh_tj, "field 'tvKhTj'", TextView.class);
    viewTvKhTj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jsdy, "field 'tvJsdy' and method 'onClick'");
    target.tvJsdy = Utils.castView(view, R.id.tv_jsdy, "field 'tvJsdy'", TextView.class);
    viewTvJsdy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fw_tj, "field 'tvFwTj' and method 'onClick'");
    target.tvFwTj = Utils.castView(view, R.id.tv_fw_tj, "field 'tvFwTj'", TextView.class);
    viewTvFwTj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vLineLeft = Utils.findRequiredView(source, R.id.v_line_left, "field 'vLineLeft'");
    target.vLineCenter = Utils.findRequiredView(source, R.id.v_line_center, "field 'vLineCenter'");
    target.vLineRight = Utils.findRequiredView(source, R.id.v_line_right, "field 'vLineRight'");
    target.vpTj = Utils.findRequiredViewAsType(source, R.id.vp_tj, "field 'vpTj'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AchievementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.tvKhTj = null;
    target.tvJsdy = null;
    target.tvFwTj = null;
    target.vLineLeft = null;
    target.vLineCenter = null;
    target.vLineRight = null;
    target.vpTj = null;

    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewTvKhTj.setOnClickListener(null);
    viewTvKhTj = null;
    viewTvJsdy.setOnClickListener(null);
    viewTvJsdy = null;
    viewTvFwTj.setOnClickListener(null);
    viewTvFwTj = null;
  }
}
