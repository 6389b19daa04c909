/*
 * Connects an AddPaymentThenActivity to the views in its layout. The constructor looks up each
 * view by id under source and assigns it to a field on the target. For the eight clickable views
 * it also installs a debouncing listener that forwards taps to the target's click or click1
 * method, and keeps those views in its own fields. unbind reverses this once: it nulls the
 * target's view fields, detaches every listener and drops the target, and a second call throws
 * IllegalStateException.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.ShSwitchView;

public class AddPaymentThenActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; unbind sets it to null, and that null is how a repeated
   * unbind call is detected.
   */
  private AddPaymentThenActivity target;

  /**
   * The clickable views are kept here as well as on the target because unbind nulls the target's
   * fields before it clears listeners, so it still needs these references afterwards.
   */
  private View flPaymentAccountView;

  private View flPaymentAliView;

  private View flPaymentFenqiView;

  private View flPaymentWxView;

  private View buPayView;

  private View llPaymentChoosedKabaoView;

  private View ivCardRulerView;

  /**
   * ib_close has no field on the target, so this is the only reference unbind can use to remove
   * its listener.
   */
  private View ibCloseView;

  /**
   * Every lookup below is required: if an id is missing from the layout under source, or the view
   * is not of the stated class, construction fails, so the layout must contain all ids used here.
   */
  public AddPaymentThenActivity_ViewBinding(final AddPaymentThenActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, whose lookup is split into findRequiredView plus castView so
    // the same instance can be stored on the target and kept for listener removal.
    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_payment_money_total = Utils.findRequiredViewAsType(source, R.id.tv_payment_money_total, "field 'tv_payment_money_total'", TextView.class);
    target.tv_payment_money_actual = Utils.findRequiredViewAsType(source, R.id.tv_payment_money_actual, "field 'tv_payment_money_actual'", TextView.class);
    target.ll_payment_money_service = Utils.findRequiredViewAsType(source, R.id.ll_payment_money_service, "field 'll_payment_money_service'", LinearLayout.class);
    target.tv_payment_money_service_fee = Utils.findRequiredViewAsType(source, R.id.tv_payment_money_service_fee, "field 'tv_payment_money_service_fee'", TextView.class);
    target.tv_payment_money_service_total = Utils.findRequiredViewAsType(source, R.id.tv_payment_money_service_total, "field 'tv_payment_money_service_total'", TextView.class);
    target.ll_payment_kabao = Utils.findRequiredViewAsType(source, R.id.ll_payment_kabao, "field 'll_payment_kabao'", LinearLayout.class);
    target.switch_view_messaage = Utils.findRequiredViewAsType(source, R.id.switch_view_messaage, "field 'switch_view_messaage'", ShSwitchView.class);
    // The description string only appears in the error raised when the lookup fails; naming both
    // the field and the method lets that message point at both bindings.
    view = Utils.findRequiredView(source, R.id.ll_payment_choosed_kabao, "field 'll_payment_choosed_kabao' and method 'click1'");
    target.ll_payment_choosed_kabao = Utils.castView(view, R.id.ll_payment_choosed_kabao, "field 'll_payment_choosed_kabao'", LinearLayout.class);
    llPaymentChoosedKabaoView = view;
    // The debouncing listener ignores a tap that follows too closely on an accepted one, so a fast
    // double tap reaches click1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click1(v);
      }
    });
    target.tv_payment_choosed_kabao_name = Utils.findRequiredViewAsType(source, R.id.tv_payment_choosed_kabao_name, "field 'tv_payment_choosed_kabao_name'", TextView.class);
    target.iv_payment_choosed_kabao = Utils.findRequiredViewAsType(source, R.id.iv_payment_choosed_kabao, "field 'iv_payment_choosed_kabao'", ImageView.class);
    // The four payment-option frames (account, wx, ali, fenqi) all forward to click, while the
    // chosen-card row, iv_card_ruler, bu_pay and ib_close forward to click1; renaming either
    // method on the activity requires matching changes here.
    view = Utils.findRequiredView(source, R.id.fl_payment_account, "field 'fl_payment_account' and method 'click'");
    target.fl_payment_account = Utils.castView(view, R.id.fl_payment_account, "field 'fl_payment_account'", FrameLayout.class);
    flPaymentAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_banlce = Utils.findRequiredViewAsType(source, R.id.tv_banlce, "field 'tv_banlce'", TextView.class);
    target.iv_payment_account = Utils.findRequiredViewAsType(source, R.id.iv_payment_account, "field 'iv_payment_account'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_payment_wx, "field 'fl_payment_wx' and method 'click'");
    target.fl_payment_wx = Utils.castView(view, R.id.fl_payment_wx, "field 'fl_payment_wx'", FrameLayout.class);
    flPaymentWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.iv_payment_wx = Utils.findRequiredViewAsType(source, R.id.iv_payment_wx, "field 'iv_payment_wx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_payment_ali, "field 'fl_payment_ali' and method 'click'");
    target.fl_payment_ali = Utils.castView(view, R.id.fl_payment_ali, "field 'fl_payment_ali'", FrameLayout.class);
    flPaymentAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.iv_payment_ali = Utils.findRequiredViewAsType(source, R.id.iv_payment_ali, "field 'iv_payment_ali'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_payment_fenqi, "field 'fl_payment_fenqi' and method 'click'");
    target.fl_payment_fenqi = Utils.castView(view, R.id.fl_payment_fenqi, "field 'fl_payment_fenqi'", FrameLayout.class);
    flPaymentFenqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_ruler, "field 'iv_card_ruler' and method 'click1'");
    target.iv_card_ruler = Utils.castView(view, R.id.iv_card_ruler, "field 'iv_card_ruler'", ImageView.class);
    ivCardRulerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click1(v);
      }
    });
    target.iv_payment_fenqi = Utils.findRequiredViewAsType(source, R.id.iv_payment_fenqi, "field 'iv_payment_fenqi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bu_pay, "field 'bu_pay' and method 'click1'");
    target.bu_pay = Utils.castView(view, R.id.bu_pay, "field 'bu_pay'", Button.class);
    buPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click1(v);
      }
    });
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_payment_choosed_kabao_money = Utils.findRequiredViewAsType(source, R.id.tv_payment_choosed_kabao_money, "field 'tv_payment_choosed_kabao_money'", TextView.class);
    target.ll_add_payment_pay_type = Utils.findRequiredViewAsType(source, R.id.ll_add_payment_pay_type, "field 'll_add_payment_pay_type'", LinearLayout.class);
    // This binding sets a listener only, so no target field is assigned and unbind has no field to
    // null for it.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click1'");
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click1(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken before this.target is cleared so the assignments below still reach the
    // activity.
    AddPaymentThenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that reads these fields gets null, so nothing should
    // touch the views after unbind.
    target.tv_title = null;
    target.tv_payment_money_total = null;
    target.tv_payment_money_actual = null;
    target.ll_payment_money_service = null;
    target.tv_payment_money_service_fee = null;
    target.tv_payment_money_service_total = null;
    target.ll_payment_kabao = null;
    target.switch_view_messaage = null;
    target.ll_payment_choosed_kabao = null;
    target.tv_payment_choosed_kabao_name = null;
    target.iv_payment_choosed_kabao = null;
    target.fl_payment_account = null;
    target.tv_banlce = null;
    target.iv_payment_account = null;
    target.fl_payment_wx = null;
    target.iv_payment_wx = null;
    target.fl_payment_ali = null;
    target.iv_payment_ali = null;
    target.fl_payment_fenqi = null;
    target.iv_card_ruler = null;
    target.iv_payment_fenqi = null;
    target.bu_pay = null;
    target.tv_pay = null;
    target.tv_payment_choosed_kabao_money = null;
    target.ll_add_payment_pay_type = null;

    // Removing the listeners stops the views from holding the anonymous listener objects, which
    // reference the target activity.
    llPaymentChoosedKabaoView.setOnClickListener(null);
    llPaymentChoosedKabaoView = null;
    flPaymentAccountView.setOnClickListener(null);
    flPaymentAccountView = null;
    flPaymentWxView.setOnClickListener(null);
    flPaymentWxView = null;
    flPaymentAliView.setOnClickListener(null);
    flPaymentAliView = null;
    flPaymentFenqiView.setOnClickListener(null);
    flPaymentFenqiView = null;
    ivCardRulerView.setOnClickListener(null);
    ivCardRulerView = null;
    buPayView.setOnClickListener(null);
    buPayView = null;
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
  }
}
