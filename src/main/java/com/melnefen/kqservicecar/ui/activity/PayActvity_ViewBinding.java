/*
 * Connects PayActvity's annotated fields and its onClick method to the views inside a given source
 * view. The constructor looks up each required view by id and stores it in the activity. It also
 * gives tv_right, tv_yy, tv_cz and ib_close a DebouncingOnClickListener that forwards to
 * target.onClick. References to those four clickable views are kept so that unbind can detach
 * their listeners and clear every bound field, after which the binding cannot be used again.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayActvity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that is how a second unbind call is detected.
   */
  private PayActvity target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View viewTvRight;

  private View viewTvYy;

  private View viewTvCz;

  private View viewIbClose;

  public PayActvity_ViewBinding(final PayActvity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from the description string when the id is not in
    // source, so a layout that lacks any of these ids cannot be bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    // The debouncing listener filters quickly repeated taps so they do not each call onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.fl_title = Utils.findRequiredView(source, R.id.fl_title, "field 'fl_title'");
    view = Utils.findRequiredView(source, R.id.tv_yy, "field 'tvYy' and method 'onClick'");
    target.tvYy = Utils.castView(view, R.id.tv_yy, "field 'tvYy'", TextView.class);
    viewTvYy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cz, "field 'tvCz' and method 'onClick'");
    target.tvCz = Utils.castView(view, R.id.tv_cz, "field 'tvCz'", TextView.class);
    viewTvCz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.vLineLeft1 = Utils.findRequiredView(source, R.id.v_line_left1, "field 'vLineLeft1'");
    target.vLineCenter1 = Utils.findRequiredView(source, R.id.v_line_center1, "field 'vLineCenter1'");
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    target.rv_refresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'rv_refresh'", RecyclerView.class);
    // ib_close has no field in the activity and only its click method is bound, so this kept
    // reference is the only way to reach it in unbind.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayActvity target = this.target;
    // A second call throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_right = null;
    target.fl_title = null;
    target.tvYy = null;
    target.tvCz = null;
    target.vLineLeft1 = null;
    target.vLineCenter1 = null;
    target.srl_refresh = null;
    target.rv_refresh = null;

    // The listeners are removed so the views no longer reach the activity through the bound
    // callbacks.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvYy.setOnClickListener(null);
    viewTvYy = null;
    viewTvCz.setOnClickListener(null);
    viewTvCz = null;
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
  }
}
