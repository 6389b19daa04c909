/*
 * Connects AddPaymentActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id, casts it into the matching target field and, for the six
 * clickable views, keeps a reference and attaches a debouncing listener that forwards to
 * target.click. unbind may run only once; it clears the target fields and detaches those listeners
 * so the activity and its views no longer point at each other.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class AddPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private AddPaymentActivity target;

  /**
   * Each of these fields keeps a clickable view so unbind can remove its listener; ib_close and
   * btn_add_payment have no field on the activity and are reachable only through this class.
   */
  private View viewIvSelectUser;

  private View viewBtnAddPayment;

  private View viewTvAddPaymentDetail;

  private View viewIbClose;

  private View viewIvAddPic;

  private View viewTvRight;

  public AddPaymentActivity_ViewBinding(final AddPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The description string names the field and method, and it appears in the error raised when
    // the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'click'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.fl_title = Utils.findRequiredView(source, R.id.fl_title, "field 'fl_title'");
    target.et_add_payment_money = Utils.findRequiredViewAsType(source, R.id.et_add_payment_money, "field 'et_add_payment_money'", EditText.class);
    target.et_add_payment_phone = Utils.findRequiredViewAsType(source, R.id.et_add_payment_phone, "field 'et_add_payment_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_select_user, "field 'iv_select_user' and method 'click'");
    target.iv_select_user = Utils.castView(view, R.id.iv_select_user, "field 'iv_select_user'", ImageView.class);
    viewIvSelectUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_add_payment_detail = Utils.findRequiredViewAsType(source, R.id.ll_add_payment_detail, "field 'll_add_payment_detail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'iv_add_pic' and method 'click'");
    target.iv_add_pic = Utils.castView(view, R.id.iv_add_pic, "field 'iv_add_pic'", ImageView.class);
    viewIvAddPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_payment_pic = Utils.findRequiredViewAsType(source, R.id.iv_payment_pic, "field 'iv_payment_pic'", ImageView.class);
    target.rl_iv = Utils.findRequiredViewAsType(source, R.id.rl_iv, "field 'rl_iv'", RelativeLayout.class);
    target.et_add_payment_num = Utils.findRequiredViewAsType(source, R.id.et_add_payment_num, "field 'et_add_payment_num'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_payment_detail, "field 'tv_add_payment_detail' and method 'click'");
    target.tv_add_payment_detail = Utils.castView(view, R.id.tv_add_payment_detail, "field 'tv_add_payment_detail'", TextView.class);
    viewTvAddPaymentDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view is bound only for the click method, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_payment, "method 'click'");
    viewBtnAddPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPaymentActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.fl_title = null;
    target.et_add_payment_money = null;
    target.et_add_payment_phone = null;
    target.iv_select_user = null;
    target.ll_add_payment_detail = null;
    target.iv_add_pic = null;
    target.iv_payment_pic = null;
    target.rl_iv = null;
    target.et_add_payment_num = null;
    target.et_remark = null;
    target.tv_add_payment_detail = null;

    // The listeners are removed so these views no longer hold a reference back to the target.
    viewIvSelectUser.setOnClickListener(null);
    viewIvSelectUser = null;
    viewTvAddPaymentDetail.setOnClickListener(null);
    viewTvAddPaymentDetail = null;
    viewIvAddPic.setOnClickListener(null);
    viewIvAddPic = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewBtnAddPayment.setOnClickListener(null);
    viewBtnAddPayment = null;
  }
}
