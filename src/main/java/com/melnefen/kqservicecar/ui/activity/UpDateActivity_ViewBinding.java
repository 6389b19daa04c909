/*
 * Connects UpDateActivity's fields to the views in its layout and routes clicks on five views to
 * its onClick. The constructor looks up each view by id and casts it to the field's type. It also
 * keeps each clickable view so that unbind can detach its listener. unbind clears every field and
 * listener and may run only once.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class UpDateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private UpDateActivity target;

  private View buTjView;

  private View ibCloseView;

  private View llSelectDateView;

  private View llSelectTimeView;

  private View tvSlectNameView;

  /**
   * The findRequired helpers throw, using the given description, when an id is not found in
   * source.
   */
  public UpDateActivity_ViewBinding(final UpDateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeat clicks,
    // before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_slect_name, "field 'tvSlectName' and method 'onClick'");
    target.tvSlectName = Utils.castView(view, R.id.tv_slect_name, "field 'tvSlectName'", TextView.class);
    tvSlectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_time, "field 'llSelectTime' and method 'onClick'");
    target.llSelectTime = Utils.castView(view, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
    llSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etInputBz = Utils.findRequiredViewAsType(source, R.id.et_input_bz, "field 'etInputBz'", EditText.class);
    target.tvPro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'tvPro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bu_tj, "field 'buTj' and method 'onClick'");
    target.buTj = Utils.castView(view, R.id.bu_tj, "field 'buTj'", Button.class);
    buTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // ll_select_date has no field in the activity, only a click handler. The view is kept here
    // just so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ll_select_date, "method 'onClick'");
    llSelectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpDateActivity target = this.target;
    // A second unbind call throws IllegalStateException instead of acting on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.etUserName = null;
    target.tvSlectName = null;
    target.llSelectTime = null;
    target.etInputBz = null;
    target.tvPro = null;
    target.buTj = null;
    target.tv_date = null;
    target.tv_time = null;

    // Removing the listeners drops their references to the activity. The view references are then
    // cleared.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    tvSlectNameView.setOnClickListener(null);
    tvSlectNameView = null;
    llSelectTimeView.setOnClickListener(null);
    llSelectTimeView = null;
    buTjView.setOnClickListener(null);
    buTjView = null;
    llSelectDateView.setOnClickListener(null);
    llSelectDateView = null;
  }
}
