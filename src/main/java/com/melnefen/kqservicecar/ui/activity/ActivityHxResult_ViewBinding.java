/*
 * Connects ActivityHxResult's annotated view fields to the views under source, and routes clicks
 * on bt_qurenhx and ib_close to its onClick(View); unbind undoes both. The description strings
 * name the field or method in the error raised when a required view is missing or has the wrong
 * type.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class ActivityHxResult_ViewBinding implements Unbinder {
  private ActivityHxResult target;

  /**
   * The two clicked views are kept so unbind can detach their listeners.
   */
  private View ibCloseView;

  private View btQurenhxView;

  public ActivityHxResult_ViewBinding(final ActivityHxResult target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fl_title = Utils.findRequiredView(source, R.id.fl_title, "field 'fl_title'");
    target.tv_kehu = Utils.findRequiredViewAsType(source, R.id.tv_kehu, "field 'tv_kehu'", TextView.class);
    target.tv_wupin = Utils.findRequiredViewAsType(source, R.id.tv_wupin, "field 'tv_wupin'", LinearLayout.class);
    // bt_qurenhx is both a field and a click target, so it is looked up once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.bt_qurenhx, "field 'btQurenhx' and method 'onClick'");
    target.btQurenhx = Utils.castView(view, R.id.bt_qurenhx, "field 'btQurenhx'", Button.class);
    btQurenhxView = view;
    // The debouncing listener passes the tapped view on, and onClick picks its branch by that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv_kehu_car = Utils.findRequiredViewAsType(source, R.id.rv_kehu_car, "field 'rv_kehu_car'", RelativeLayout.class);
    target.tv_kehu_car = Utils.findRequiredViewAsType(source, R.id.tv_kehu_car, "field 'tv_kehu_car'", TextView.class);
    // ib_close has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityHxResult target = this.target;
    // Unbinding a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.fl_title = null;
    target.tv_kehu = null;
    target.tv_wupin = null;
    target.btQurenhx = null;
    target.rv_kehu_car = null;
    target.tv_kehu_car = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    btQurenhxView.setOnClickListener(null);
    btQurenhxView = null;
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
  }
}
