/*
 * Binds KaBaoDetailActivity's views in the ButterKnife style. The constructor finds thirteen views
 * in source and assigns them to the activity's fields. It then attaches debounced click listeners
 * to three views, ll_kabao_use, ll_kabao_record and ib_close, and each one calls the activity's
 * click method. References to those three views are kept only so unbind can detach the listeners.
 * unbind clears every field and reference, and throws if it is called a second time.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.widget.CardTimeView;

public class KaBaoDetailActivity_ViewBinding implements Unbinder {
  private KaBaoDetailActivity target;

  /**
   * Has no matching field on the activity; it is held only for unbind.
   */
  private View viewLlKabaoUse;

  private View viewLlKabaoRecord;

  private View viewIbClose;

  public KaBaoDetailActivity_ViewBinding(final KaBaoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with its description string if the layout lacks the id or the view has
    // another type.
    target.iv_kaobao_pic = Utils.findRequiredViewAsType(source, R.id.iv_kaobao_pic, "field 'iv_kaobao_pic'", ImageView.class);
    target.tv_kaobao_name = Utils.findRequiredViewAsType(source, R.id.tv_kaobao_name, "field 'tv_kaobao_name'", TextView.class);
    target.tv_kaobao_multi = Utils.findRequiredViewAsType(source, R.id.tv_kaobao_multi, "field 'tv_kaobao_multi'", TextView.class);
    target.tv_kabao_gray = Utils.findRequiredViewAsType(source, R.id.tv_kabao_gray, "field 'tv_kabao_gray'", TextView.class);
    target.fl_kabao_gray = Utils.findRequiredViewAsType(source, R.id.fl_kabao_gray, "field 'fl_kabao_gray'", FrameLayout.class);
    target.fl_kabao = Utils.findRequiredViewAsType(source, R.id.fl_kabao, "field 'fl_kabao'", FrameLayout.class);
    target.tv_kabao_total_money = Utils.findRequiredViewAsType(source, R.id.tv_kabao_total_money, "field 'tv_kabao_total_money'", TextView.class);
    target.tv_kabao_money = Utils.findRequiredViewAsType(source, R.id.tv_kabao_money, "field 'tv_kabao_money'", TextView.class);
    target.tv_kabao_des = Utils.findRequiredViewAsType(source, R.id.tv_kabao_des, "field 'tv_kabao_des'", TextView.class);
    target.tv_kabao_time = Utils.findRequiredViewAsType(source, R.id.tv_kabao_time, "field 'tv_kabao_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_kabao_money_can_use = Utils.findRequiredViewAsType(source, R.id.tv_kabao_money_can_use, "field 'tv_kabao_money_can_use'", TextView.class);
    target.ctv_kabao = Utils.findRequiredViewAsType(source, R.id.ctv_kabao, "field 'ctv_kabao'", CardTimeView.class);
    // These three views have no field on the activity and are looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.ll_kabao_use, "method 'click'");
    viewLlKabaoUse = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kabao_record, "method 'click'");
    viewLlKabaoRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the view fields can still be
    // cleared.
    KaBaoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_kaobao_pic = null;
    target.tv_kaobao_name = null;
    target.tv_kaobao_multi = null;
    target.tv_kabao_gray = null;
    target.fl_kabao_gray = null;
    target.fl_kabao = null;
    target.tv_kabao_total_money = null;
    target.tv_kabao_money = null;
    target.tv_kabao_des = null;
    target.tv_kabao_time = null;
    target.tv_title = null;
    target.tv_kabao_money_can_use = null;
    target.ctv_kabao = null;

    // The listeners hold the activity through their anonymous classes, so removing them drops that
    // reference from the views.
    viewLlKabaoUse.setOnClickListener(null);
    viewLlKabaoUse = null;
    viewLlKabaoRecord.setOnClickListener(null);
    viewLlKabaoRecord = null;
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
  }
}
