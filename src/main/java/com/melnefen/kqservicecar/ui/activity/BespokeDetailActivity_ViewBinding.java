/*
 * Connects a BespokeDetailActivity to the views of its inflated layout. The constructor looks up
 * each required view id under source, casts it to the field's declared type and stores it on the
 * activity. It also gives twelve clickable views a debouncing listener that forwards to the
 * activity's single onClick(View). The binder keeps its own reference to each clickable view so
 * that unbind() can later detach those listeners and null every activity field. Binding needs the
 * layout to already exist under source, and unbind() may run once; a second call throws.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

/**
 * Implements Unbinder so the owning activity can release all its views through one unbind() call.
 * The fields below hold only the clickable views; every plain bound view lives on the activity
 * itself.
 */
public class BespokeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() clears it; the null check there relies on this field to
   * detect a repeated unbind.
   */
  private BespokeDetailActivity target;

  /**
   * Each listener-holding view is kept here only so unbind() can remove its click listener.
   * ib_close, tv_order_user and the three bu_call views have no activity field, so these binder
   * fields are their only references.
   */
  private View viewTvMenu;

  private View viewFlComment;

  private View viewBuByButtom;

  private View viewBuSmButtom;

  private View viewBuButtom;

  private View viewBuByOk;

  private View viewBuXgInfo;

  private View viewIbClose;

  private View viewTvOrderUser;

  private View viewBuCall;

  private View viewBuCall1;

  private View viewBuCall2;

  /**
   * Every lookup runs eagerly. If any required id is missing under source or has the wrong type,
   * ButterKnife's Utils throws and the remaining bindings are not made. The quoted description
   * strings only feed that error message.
   */
  public BespokeDetailActivity_ViewBinding(final BespokeDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the uncast lookup result until that result is cast
    // onto the target and copied into its own binder field.
    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_bespoke_detail, "field 'srl'", SwipeRefreshLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_state, "field 'tvState'", TextView.class);
    // Bound as a plain View with no cast, so any view type carrying this id is accepted.
    target.ll_bespoke_detail_money = Utils.findRequiredView(source, R.id.ll_bespoke_detail_money, "field 'll_bespoke_detail_money'");
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_fee, "field 'tvFee'", TextView.class);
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
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_order_type, "field 'tvOrderType'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_comment, "field 'tvComment'", TextView.class);
    target.flPayType = Utils.findRequiredViewAsType(source, R.id.fl_bespoke_detail_pay_type, "field 'flPayType'", FrameLayout.class);
    target.flComplate = Utils.findRequiredViewAsType(source, R.id.fl_bespoke_detail_complate, "field 'flComplate'", FrameLayout.class);
    // Clickable views are first found uncast, so the same reference can be cast for the activity
    // field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.fl_bespoke_detail_comment, "field 'flComment' and method 'onClick'");
    target.flComment = Utils.castView(view, R.id.fl_bespoke_detail_comment, "field 'flComment'", FrameLayout.class);
    viewFlComment = view;
    // The anonymous listener captures the final target, so this view holds on to the activity
    // until unbind() removes the listener. DebouncingOnClickListener lets a fast double tap reach
    // onClick only once. Every listener in this constructor calls the same onClick, which must
    // tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_bespoke_detail_remark, "field 'llRemark'", LinearLayout.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_bespoke_detail_pic, "field 'llPic'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    viewTvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tvErrorInfo'", TextView.class);
    target.llShSb = Utils.findRequiredViewAsType(source, R.id.ll_sh_sb, "field 'llShSb'", LinearLayout.class);
    // Like the money row, this is kept as a plain View without a type check.
    target.fl_buttom = Utils.findRequiredView(source, R.id.fl_buttom, "field 'fl_buttom'");
    target.llButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'llButtom'", LinearLayout.class);
    target.ll_order_postion = Utils.findRequiredViewAsType(source, R.id.ll_order_postion, "field 'll_order_postion'", LinearLayout.class);
    target.ll_start_by = Utils.findRequiredViewAsType(source, R.id.ll_start_by, "field 'll_start_by'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bu_by_buttom, "field 'bu_by_buttom' and method 'onClick'");
    target.bu_by_buttom = Utils.castView(view, R.id.bu_by_buttom, "field 'bu_by_buttom'", Button.class);
    viewBuByButtom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_sm_buttom, "field 'bu_sm_buttom' and method 'onClick'");
    target.bu_sm_buttom = Utils.castView(view, R.id.bu_sm_buttom, "field 'bu_sm_buttom'", Button.class);
    viewBuSmButtom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_buttom, "field 'buButtom' and method 'onClick'");
    target.buButtom = Utils.castView(view, R.id.bu_buttom, "field 'buButtom'", Button.class);
    viewBuButtom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_by_ok, "field 'buByOk' and method 'onClick'");
    target.buByOk = Utils.castView(view, R.id.bu_by_ok, "field 'buByOk'", Button.class);
    viewBuByOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_xg_info, "field 'bu_xg_info' and method 'onClick'");
    target.bu_xg_info = Utils.castView(view, R.id.bu_xg_info, "field 'bu_xg_info'", Button.class);
    viewBuXgInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_bespoke_detail_user_name = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_user_name, "field 'tv_bespoke_detail_user_name'", TextView.class);
    target.tv_bespoke_detail_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_user_phone, "field 'tv_bespoke_detail_user_phone'", TextView.class);
    target.ll_bespoke_detail_summary = Utils.findRequiredViewAsType(source, R.id.ll_bespoke_detail_summary, "field 'll_bespoke_detail_summary'", LinearLayout.class);
    target.tv_bespoke_detail_summary = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_summary, "field 'tv_bespoke_detail_summary'", TextView.class);
    // Binds the stub itself. Inflating it later replaces the stub in the view hierarchy, but this
    // field keeps pointing at the stub.
    target.vs_bespoke_detail_jiesuan = Utils.findRequiredViewAsType(source, R.id.vs_bespoke_detail_jiesuan, "field 'vs_bespoke_detail_jiesuan'", ViewStub.class);
    // From here on the clickable views get no activity field; the lookup result is held only in
    // the binder so that its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    viewIbClose = view;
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
    view = Utils.findRequiredView(source, R.id.bu_call, "method 'onClick'");
    viewBuCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_call1, "method 'onClick'");
    viewBuCall1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_call2, "method 'onClick'");
    viewBuCall2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is copied into a local before the field is cleared. The nulling below can then still
    // reach the activity, while any later unbind() call sees null and throws.
    BespokeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even if the activity
    // object itself stays reachable.
    target.tv_title = null;
    target.srl = null;
    target.tvState = null;
    target.ll_bespoke_detail_money = null;
    target.tvFee = null;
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
    target.tvOrderType = null;
    target.tvComment = null;
    target.flPayType = null;
    target.flComplate = null;
    target.flComment = null;
    target.llRemark = null;
    target.llPic = null;
    target.tvRemark = null;
    target.tvMenu = null;
    target.tvErrorInfo = null;
    target.llShSb = null;
    target.fl_buttom = null;
    target.llButtom = null;
    target.ll_order_postion = null;
    target.ll_start_by = null;
    target.bu_by_buttom = null;
    target.bu_sm_buttom = null;
    target.buButtom = null;
    target.buByOk = null;
    target.bu_xg_info = null;
    target.tv_bespoke_detail_user_name = null;
    target.tv_bespoke_detail_user_phone = null;
    target.ll_bespoke_detail_summary = null;
    target.tv_bespoke_detail_summary = null;
    target.vs_bespoke_detail_jiesuan = null;

    // The listeners are detached because each one captured target; without this step the views
    // would keep a path back to the activity. The binder's own references are dropped right after.
    viewFlComment.setOnClickListener(null);
    viewFlComment = null;
    viewTvMenu.setOnClickListener(null);
    viewTvMenu = null;
    viewBuByButtom.setOnClickListener(null);
    viewBuByButtom = null;
    viewBuSmButtom.setOnClickListener(null);
    viewBuSmButtom = null;
    viewBuButtom.setOnClickListener(null);
    viewBuButtom = null;
    viewBuByOk.setOnClickListener(null);
    viewBuByOk = null;
    viewBuXgInfo.setOnClickListener(null);
    viewBuXgInfo = null;
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewTvOrderUser.setOnClickListener(null);
    viewTvOrderUser = null;
    viewBuCall.setOnClickListener(null);
    viewBuCall = null;
    viewBuCall1.setOnClickListener(null);
    viewBuCall1 = null;
    viewBuCall2.setOnClickListener(null);
    viewBuCall2 = null;
  }
}
