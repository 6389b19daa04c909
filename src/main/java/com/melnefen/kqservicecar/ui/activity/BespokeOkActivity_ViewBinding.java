/*
 * Connects a BespokeOkActivity to its layout. The constructor finds each required view under
 * source, casts it onto the matching activity field, and attaches debouncing listeners to three
 * clickable views that all forward to the activity's onClick(View). Those three views are held
 * only in this binder, so unbind() can detach their listeners after nulling the activity fields.
 * Calling unbind() twice throws.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class BespokeOkActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value here is how a second unbind() call is detected.
   */
  private BespokeOkActivity target;

  /**
   * None of these three clickable views has a field on the activity. The binder keeps these
   * references only so their listeners can be removed.
   */
  private View viewIbClose;

  private View viewBuSmButtom;

  private View viewTvOrderUser;

  /**
   * A missing or mistyped required view makes the Utils lookup throw, naming the field or method
   * from the quoted description.
   */
  public BespokeOkActivity_ViewBinding(final BespokeOkActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_bespoke_detail, "field 'srl'", SwipeRefreshLayout.class);
    target.flCut = Utils.findRequiredViewAsType(source, R.id.fl_bespoke_detail_cut, "field 'flCut'", FrameLayout.class);
    target.tvCut = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_cut, "field 'tvCut'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_type, "field 'tvType'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_server, "field 'tvServer'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_car, "field 'tvCar'", TextView.class);
    target.tvMiles = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_miles, "field 'tvMiles'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvOrderComplate = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_order_complate, "field 'tvOrderComplate'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_order_num, "field 'tvOrderNum'", TextView.class);
    target.tv_bespoke_detail_user_name = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_user_name, "field 'tv_bespoke_detail_user_name'", TextView.class);
    target.tv_bespoke_detail_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_user_phone, "field 'tv_bespoke_detail_user_phone'", TextView.class);
    target.ll_bespoke_detail_summary = Utils.findRequiredViewAsType(source, R.id.ll_bespoke_detail_summary, "field 'll_bespoke_detail_summary'", LinearLayout.class);
    target.tv_bespoke_detail_summary = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_summary, "field 'tv_bespoke_detail_summary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    viewIbClose = view;
    // The listener captures the final target, and its debouncing lets a fast double tap reach
    // onClick only once. The ids bound here are exactly the three that the activity's switch
    // handles.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_sm_buttom, "method 'onClick'");
    viewBuSmButtom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_user, "method 'onClick'");
    viewTvOrderUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local before clearing the field lets the nulling below proceed, while
    // a repeated call finds null and throws.
    BespokeOkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.srl = null;
    target.flCut = null;
    target.tvCut = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvServer = null;
    target.tvCar = null;
    target.tvMiles = null;
    target.tvOrderDate = null;
    target.tvOrderComplate = null;
    target.tvOrderNum = null;
    target.tv_bespoke_detail_user_name = null;
    target.tv_bespoke_detail_user_phone = null;
    target.ll_bespoke_detail_summary = null;
    target.tv_bespoke_detail_summary = null;

    // Removing the listeners breaks the path from each view back to the activity that every
    // captured target created.
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewBuSmButtom.setOnClickListener(null);
    viewBuSmButtom = null;
    viewTvOrderUser.setOnClickListener(null);
    viewTvOrderUser = null;
  }
}
