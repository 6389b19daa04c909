/*
 * Binds the order-payment-detail activity's views to its fields and sends taps on three views to
 * its onClick, in the form Butter Knife generates. The constructor looks up each view by id under
 * the given root and casts it to the field's type. It keeps the three clickable views so that
 * unbind can later detach their listeners. unbind may run only once. It clears every bound field
 * on the activity and then drops the listeners, so the activity holds no view references
 * afterwards.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class OrderAddPayDetalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private OrderAddPayDetalActivity target;

  /**
   * The three click views are held here only so unbind can remove their listeners; the activity's
   * own fields are nulled separately.
   */
  private View ibCloseView;

  private View buSmView;

  private View tvOrderUserView;

  public OrderAddPayDetalActivity_ViewBinding(final OrderAddPayDetalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method in the description when
    // the id is missing from the layout, so a layout without ib_close cannot bind.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    // DebouncingOnClickListener drops a click that arrives while another is still being
    // dispatched, which stops a fast double tap from, for example, closing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields with no click handler are found and cast in one call; a view of the wrong class
    // fails here instead of at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOkJsMoneyNew = Utils.findRequiredViewAsType(source, R.id.tv_ok_js_money_new, "field 'tvOkJsMoneyNew'", TextView.class);
    target.tvNewsYhjTemp = Utils.findRequiredViewAsType(source, R.id.tv_news_yhj_temp, "field 'tvNewsYhjTemp'", TextView.class);
    target.llYhqOk = Utils.findRequiredViewAsType(source, R.id.ll_yhq_ok, "field 'llYhqOk'", LinearLayout.class);
    target.llZkNewTemp = Utils.findRequiredViewAsType(source, R.id.ll_zk_new_temp, "field 'llZkNewTemp'", LinearLayout.class);
    target.llNewPayTemp = Utils.findRequiredViewAsType(source, R.id.ll_new_pay_temp, "field 'llNewPayTemp'", LinearLayout.class);
    target.tvXm = Utils.findRequiredViewAsType(source, R.id.tv_xm, "field 'tvXm'", TextView.class);
    target.tvTjr = Utils.findRequiredViewAsType(source, R.id.tv_tjr, "field 'tvTjr'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bu_sm, "field 'buSm' and method 'onClick'");
    target.buSm = Utils.castView(view, R.id.bu_sm, "field 'buSm'", Button.class);
    buSmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_bespoke_detail_user_name = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_user_name, "field 'tv_bespoke_detail_user_name'", TextView.class);
    target.tv_bespoke_detail_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_user_phone, "field 'tv_bespoke_detail_user_phone'", TextView.class);
    target.tv_order_pay_fee = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_fee, "field 'tv_order_pay_fee'", TextView.class);
    target.tv_order_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_amount, "field 'tv_order_pay_amount'", TextView.class);
    // tv_order_user gets a click listener but is not assigned to any field in this class, so only
    // the stored reference below keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_order_user, "method 'onClick'");
    tvOrderUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears everything bound in the constructor. Call it when the activity's views are destroyed so
   * the activity keeps no view references.
   */
  @Override
  public void unbind() {
    OrderAddPayDetalActivity target = this.target;
    // The target is read into a local and the field is nulled first, so any later call sees null
    // and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound; every field assigned in the constructor
    // must appear here.
    target.ibClose = null;
    target.tvTitle = null;
    target.tvState = null;
    target.tvMoney = null;
    target.tvOkJsMoneyNew = null;
    target.tvNewsYhjTemp = null;
    target.llYhqOk = null;
    target.llZkNewTemp = null;
    target.llNewPayTemp = null;
    target.tvXm = null;
    target.tvTjr = null;
    target.tvOrderNumber = null;
    target.tvOrderDate = null;
    target.buSm = null;
    target.tv_bespoke_detail_user_name = null;
    target.tv_bespoke_detail_user_phone = null;
    target.tv_order_pay_fee = null;
    target.tv_order_pay_amount = null;

    // Listeners are removed before the references are dropped, so the views no longer keep the
    // listener objects that refer to the activity.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    buSmView.setOnClickListener(null);
    buSmView = null;
    tvOrderUserView.setOnClickListener(null);
    tvOrderUserView = null;
  }
}
