/*
 * Connects PaymentSmResultActivty's annotated fields to the views in its layout. It sends taps on
 * both the close button and the bottom button to the single onClick method, which tells them apart
 * by view id. Each lookup names its field in the error message, so a missing or mistyped view in
 * the layout fails at binding time with that name. Both click listeners are Butter Knife
 * debouncing listeners, so taps in quick succession are dropped, which keeps a fast double tap on
 * the bottom button from running onClick twice. unbind clears every field, detaches both listeners
 * and throws if it runs a second time.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class PaymentSmResultActivty_ViewBinding implements Unbinder {
  private PaymentSmResultActivty target;

  /**
   * The two clickable views are kept apart from the target's fields because unbind nulls those
   * fields before it detaches the listeners.
   */
  private View viewIbClose;

  private View viewBuButtom;

  @UiThread
  public PaymentSmResultActivty_ViewBinding(final PaymentSmResultActivty target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this view serves both.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_sb = Utils.findRequiredViewAsType(source, R.id.tv_sb, "field 'tv_sb'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // Bound after the plain text views. The order of lookups does not matter because they all
    // search the same source view.
    view = Utils.findRequiredView(source, R.id.bu_buttom, "field 'buButtom' and method 'onClick'");
    target.buButtom = Utils.castView(view, R.id.bu_buttom, "field 'buButtom'", Button.class);
    viewBuButtom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSmResultActivty target = this.target;
    // target is nulled right after this check, which is what makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.iv_state = null;
    target.tvTitle = null;
    target.tv_time = null;
    target.tv_info = null;
    target.tv_sb = null;
    target.tv_money = null;
    target.buButtom = null;

    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewBuButtom.setOnClickListener(null);
    viewBuButtom = null;
  }
}
