/*
 * Connects Activity_SM_Chenggong's annotated view fields to the views under source. Taps on
 * bt_qurenhx go to onClick() and taps on ib_close to onClick1(), both without the view argument;
 * unbind undoes the fields and the listeners. A required view that is missing or of the wrong type
 * makes the lookup fail, with the description string naming the field or method.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class Activity_SM_Chenggong_ViewBinding implements Unbinder {
  private Activity_SM_Chenggong target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View btQurenhxView;

  private View ibCloseView;

  public Activity_SM_Chenggong_ViewBinding(final Activity_SM_Chenggong target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fl_title = Utils.findRequiredView(source, R.id.fl_title, "field 'fl_title'");
    target.tvKehu = Utils.findRequiredViewAsType(source, R.id.tv_kehu, "field 'tvKehu'", TextView.class);
    target.lvWupin = Utils.findRequiredViewAsType(source, R.id.lv_wupin, "field 'lvWupin'", ListView.class);
    // bt_qurenhx serves as both field and click target, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_qurenhx, "field 'btQurenhx' and method 'onClick'");
    target.btQurenhx = Utils.castView(view, R.id.bt_qurenhx, "field 'btQurenhx'", Button.class);
    btQurenhxView = view;
    // Taps pass through the debouncing listener before reaching the no-argument onClick, which
    // finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvWupin = Utils.findRequiredViewAsType(source, R.id.tv_wupin, "field 'tvWupin'", TextView.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.lvWupinkajuan = Utils.findRequiredViewAsType(source, R.id.lv_wupinkajuan, "field 'lvWupinkajuan'", ListView.class);
    target.rv_kehu_car = Utils.findRequiredViewAsType(source, R.id.rv_kehu_car, "field 'rv_kehu_car'", RelativeLayout.class);
    target.tv_kehu_car = Utils.findRequiredViewAsType(source, R.id.tv_kehu_car, "field 'tv_kehu_car'", TextView.class);
    // ib_close is bound only for its handler and has no field in the target.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClick1'");
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick1();
      }
    });
  }

  @Override
  public void unbind() {
    Activity_SM_Chenggong target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven view fields are cleared, so the activity must not touch them after unbinding.
    target.tvTitle = null;
    target.fl_title = null;
    target.tvKehu = null;
    target.lvWupin = null;
    target.btQurenhx = null;
    target.tvWupin = null;
    target.ivSuccess = null;
    target.tvSuccess = null;
    target.lvWupinkajuan = null;
    target.rv_kehu_car = null;
    target.tv_kehu_car = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    btQurenhxView.setOnClickListener(null);
    btQurenhxView = null;
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
  }
}
