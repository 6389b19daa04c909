/*
 * Connects OrderSendActivity's company, number and button fields to their views in the layout. It
 * sends clicks on the company text, the send button and the close button to the activity's click
 * method. It keeps one view reference per listener so that unbind, which may be called only once,
 * can detach all three.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class OrderSendActivity_ViewBinding implements Unbinder {
  private OrderSendActivity target;

  private View companyView;

  private View btnView;

  /**
   * The close button has no field on the activity; this reference exists only so its listener can
   * be removed.
   */
  private View closeView;

  public OrderSendActivity_ViewBinding(final OrderSendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_order_send_company, "field 'company' and method 'click'");
    target.company = Utils.castView(view, R.id.tv_order_send_company, "field 'company'", TextView.class);
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.num = Utils.findRequiredViewAsType(source, R.id.et_order_send_num, "field 'num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_order_send, "field 'btn' and method 'click'");
    target.btn = Utils.castView(view, R.id.btn_order_send, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Only the method is named in this message, because ib_close is looked up for its click alone
    // and is never cast or stored on the target.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Calling unbind a second time throws, because target is already null; the listeners are removed
   * after the fields are cleared.
   */
  @Override
  public void unbind() {
    OrderSendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.company = null;
    target.num = null;
    target.btn = null;

    companyView.setOnClickListener(null);
    companyView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
