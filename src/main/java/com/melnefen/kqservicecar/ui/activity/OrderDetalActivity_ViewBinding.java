/*
 * Connects the views of the order detail layout to fields of an OrderDetalActivity and routes
 * clicks on four of them to that activity's onClick. The constructor runs once on a root view: it
 * finds each view by id, casts it and stores it in the target's fields. It also keeps its own
 * references to the clickable views. unbind reverses this by nulling every target field and
 * detaching the four click listeners, and it may be called only once.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.RoundImageView;

/**
 * Each binding instance serves one target activity, from construction until unbind is called.
 */
public class OrderDetalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, and that is what makes a second
   * unbind throw.
   */
  private OrderDetalActivity target;

  /**
   * This reference and the three below are kept only so that unbind can remove the click listeners
   * it set here.
   */
  private View ibCloseView;

  private View buByOkView;

  private View btnCancelView;

  private View tvOrderUserView;

  /**
   * Any id missing from source, or any view of the wrong class, makes the Utils lookups throw, so
   * binding fails at once rather than leaving a null field.
   */
  public OrderDetalActivity_ViewBinding(final OrderDetalActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message, naming both the field and the
    // click method tied to this id.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    // Butter Knife's debouncing listener drops a click that follows another too closely, so fast
    // repeated taps reach onClick once; the view's id is what tells the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the same find and cast as the ibClose steps, but it keeps no
    // local view reference, because no listener needs to be removed later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.ivShopPic = Utils.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'ivShopPic'", RoundImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvFhTime = Utils.findRequiredViewAsType(source, R.id.tv_fh_time, "field 'tvFhTime'", TextView.class);
    // These rows are stored as plain View with no cast, so any view class in the layout is
    // accepted.
    target.ll_fh_time = Utils.findRequiredView(source, R.id.ll_fh_time, "field 'll_fh_time'");
    target.ll_fk_time = Utils.findRequiredView(source, R.id.ll_fk_time, "field 'll_fk_time'");
    // This follows the same pattern as ib_close: the field, a reference kept for unbind, and a
    // listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.bu_by_ok, "field 'bu_by_ok' and method 'onClick'");
    target.bu_by_ok = Utils.castView(view, R.id.bu_by_ok, "field 'bu_by_ok'", Button.class);
    buByOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name and the layout id differ here (fl_btn, fl_buttom); the id is the one that has
    // to match the layout.
    target.fl_btn = Utils.findRequiredViewAsType(source, R.id.fl_buttom, "field 'fl_btn'", FrameLayout.class);
    target.tvThTime = Utils.findRequiredViewAsType(source, R.id.tv_th_time, "field 'tvThTime'", TextView.class);
    target.ll_th_time = Utils.findRequiredView(source, R.id.ll_th_time, "field 'll_th_time'");
    // This text view is clickable as well, so it gets a kept reference and a listener, unlike the
    // other text views.
    view = Utils.findRequiredView(source, R.id.tv_order_user, "field 'tv_order_user' and method 'onClick'");
    target.tv_order_user = Utils.castView(view, R.id.tv_order_user, "field 'tv_order_user'", TextView.class);
    tvOrderUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_bespoke_detail_user_name = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_user_name, "field 'tv_bespoke_detail_user_name'", TextView.class);
    target.tv_bespoke_detail_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_user_phone, "field 'tv_bespoke_detail_user_phone'", TextView.class);
    target.tv_so_choosed = Utils.findRequiredViewAsType(source, R.id.tv_so_choosed, "field 'tv_so_choosed'", TextView.class);
    target.rv_so_gifts = Utils.findRequiredViewAsType(source, R.id.rv_so_gifts, "field 'rv_so_gifts'", RecyclerView.class);
    target.tv_order_total_money = Utils.findRequiredViewAsType(source, R.id.tv_order_total_money, "field 'tv_order_total_money'", TextView.class);
    target.tv_order_total_des = Utils.findRequiredViewAsType(source, R.id.tv_order_total_des, "field 'tv_order_total_des'", TextView.class);
    target.ll_order_total_jifen = Utils.findRequiredViewAsType(source, R.id.ll_order_total_jifen, "field 'll_order_total_jifen'", LinearLayout.class);
    target.ll_order_detail_pay_type = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_pay_type, "field 'll_order_detail_pay_type'", LinearLayout.class);
    target.tv_order_total_jifen = Utils.findRequiredViewAsType(source, R.id.tv_order_total_jifen, "field 'tv_order_total_jifen'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below can still
    // reach the activity.
    OrderDetalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, 33 in all, so the activity no longer
    // holds these views.
    target.ibClose = null;
    target.tvTitle = null;
    target.tvState = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.ivShopPic = null;
    target.tvShopName = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvPayType = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvPayTime = null;
    target.tvFhTime = null;
    target.ll_fh_time = null;
    target.ll_fk_time = null;
    target.bu_by_ok = null;
    target.btn_cancel = null;
    target.fl_btn = null;
    target.tvThTime = null;
    target.ll_th_time = null;
    target.tv_order_user = null;
    target.tv_bespoke_detail_user_name = null;
    target.tv_bespoke_detail_user_phone = null;
    target.tv_so_choosed = null;
    target.rv_so_gifts = null;
    target.tv_order_total_money = null;
    target.tv_order_total_des = null;
    target.ll_order_total_jifen = null;
    target.ll_order_detail_pay_type = null;
    target.tv_order_total_jifen = null;

    // The listener is removed before the reference is dropped, because each listener holds the
    // target activity.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    buByOkView.setOnClickListener(null);
    buByOkView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvOrderUserView.setOnClickListener(null);
    tvOrderUserView = null;
  }
}
