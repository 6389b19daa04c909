/*
 * Butter Knife view binder for PaymentDetailActivity. The constructor looks up each view the
 * activity declares with @BindView, casts it to the field's type and stores it in the activity. It
 * also attaches debouncing click listeners to the five views listed in the activity's @OnClick,
 * and all of them route to the activity's click(View). unbind reverses this once: it nulls every
 * field and removes each listener.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class PaymentDetailActivity_ViewBinding implements Unbinder {
  private PaymentDetailActivity target;

  /**
   * These hold the five clickable views so unbind can detach their listeners. Only one of them,
   * the receipt row, is also stored as an activity field.
   */
  private View viewDetailJsd;

  private View viewIbClose;

  private View viewCancel;

  private View viewPositive;

  private View viewUserGo;

  /**
   * Any required view missing from source, or of the wrong type, makes Utils throw, so the layout
   * must contain every id used here.
   */
  public PaymentDetailActivity_ViewBinding(final PaymentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_payment_detail_state = Utils.findRequiredViewAsType(source, R.id.tv_payment_detail_state, "field 'tv_payment_detail_state'", TextView.class);
    target.tv_payment_detail_total = Utils.findRequiredViewAsType(source, R.id.tv_payment_detail_total, "field 'tv_payment_detail_total'", TextView.class);
    target.tv_payment_detail_type = Utils.findRequiredViewAsType(source, R.id.tv_payment_detail_type, "field 'tv_payment_detail_type'", TextView.class);
    target.tv_payment_detail_pay = Utils.findRequiredViewAsType(source, R.id.tv_payment_detail_pay, "field 'tv_payment_detail_pay'", TextView.class);
    target.fl_payment_detail_kabao = Utils.findRequiredViewAsType(source, R.id.fl_payment_detail_kabao, "field 'fl_payment_detail_kabao'", FrameLayout.class);
    target.tv_payment_detail_kabao = Utils.findRequiredViewAsType(source, R.id.tv_payment_detail_kabao, "field 'tv_payment_detail_kabao'", TextView.class);
    target.ll_payment_detail_user = Utils.findRequiredViewAsType(source, R.id.ll_payment_detail_user, "field 'll_payment_detail_user'", LinearLayout.class);
    target.tv_order_user = Utils.findRequiredViewAsType(source, R.id.tv_order_user, "field 'tv_order_user'", TextView.class);
    target.tv_bespoke_detail_user_name = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_user_name, "field 'tv_bespoke_detail_user_name'", TextView.class);
    target.tv_bespoke_detail_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_bespoke_detail_user_phone, "field 'tv_bespoke_detail_user_phone'", TextView.class);
    // The receipt row is both a bound field and a click source. It is looked up once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_payment_detail_jsd, "field 'll_payment_detail_jsd' and method 'click'");
    target.ll_payment_detail_jsd = Utils.castView(view, R.id.ll_payment_detail_jsd, "field 'll_payment_detail_jsd'", LinearLayout.class);
    viewDetailJsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_payment_order_date = Utils.findRequiredViewAsType(source, R.id.tv_payment_order_date, "field 'tv_payment_order_date'", TextView.class);
    target.tv_payment_order_num = Utils.findRequiredViewAsType(source, R.id.tv_payment_order_num, "field 'tv_payment_order_num'", TextView.class);
    target.fl_payment_complate = Utils.findRequiredViewAsType(source, R.id.fl_payment_complate, "field 'fl_payment_complate'", FrameLayout.class);
    target.tv_payment_order_complate = Utils.findRequiredViewAsType(source, R.id.tv_payment_order_complate, "field 'tv_payment_order_complate'", TextView.class);
    target.ll_payment_mark = Utils.findRequiredViewAsType(source, R.id.ll_payment_mark, "field 'll_payment_mark'", LinearLayout.class);
    target.tv_payment_mark = Utils.findRequiredViewAsType(source, R.id.tv_payment_mark, "field 'tv_payment_mark'", TextView.class);
    target.ll_payment_detail_bottom = Utils.findRequiredViewAsType(source, R.id.ll_payment_detail_bottom, "field 'll_payment_detail_bottom'", LinearLayout.class);
    target.tv_payment_detail_user_no = Utils.findRequiredViewAsType(source, R.id.tv_payment_detail_user_no, "field 'tv_payment_detail_user_no'", TextView.class);
    target.iv_payment_detail_user = Utils.findRequiredViewAsType(source, R.id.iv_payment_detail_user, "field 'iv_payment_detail_user'", ImageView.class);
    // The close button, user-go row, cancel button and confirm button are click-only. None is
    // stored in the activity, and each is kept here only so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment_detail_user_go, "method 'click'");
    viewUserGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_payment_detail_cancel, "method 'click'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_payment_detail_positive, "method 'click'");
    viewPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentDetailActivity target = this.target;
    // Nulling target first turns a repeated unbind into an IllegalStateException, rather than
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_payment_detail_state = null;
    target.tv_payment_detail_total = null;
    target.tv_payment_detail_type = null;
    target.tv_payment_detail_pay = null;
    target.fl_payment_detail_kabao = null;
    target.tv_payment_detail_kabao = null;
    target.ll_payment_detail_user = null;
    target.tv_order_user = null;
    target.tv_bespoke_detail_user_name = null;
    target.tv_bespoke_detail_user_phone = null;
    target.ll_payment_detail_jsd = null;
    target.tv_payment_order_date = null;
    target.tv_payment_order_num = null;
    target.fl_payment_complate = null;
    target.tv_payment_order_complate = null;
    target.ll_payment_mark = null;
    target.tv_payment_mark = null;
    target.ll_payment_detail_bottom = null;
    target.tv_payment_detail_user_no = null;
    target.iv_payment_detail_user = null;

    // Detaching the listeners drops the anonymous callbacks, which hold the activity, from views
    // that may outlive it.
    viewDetailJsd.setOnClickListener(null);
    viewDetailJsd = null;
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewUserGo.setOnClickListener(null);
    viewUserGo = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewPositive.setOnClickListener(null);
    viewPositive = null;
  }
}
