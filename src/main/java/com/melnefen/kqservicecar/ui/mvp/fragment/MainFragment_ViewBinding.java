/*
 * Connects a MainFragment to the views of its inflated layout and wires its click handlers, in the
 * form ButterKnife's Unbinder expects. The constructor looks up each required view under source by
 * resource id. It stores eighteen of them directly into the fragment's fields and attaches a
 * debouncing click listener to nineteen more, which forward to either target.click or
 * target.click1. The listened views are also kept in this object's private fields, because unbind
 * needs them again to detach the listeners. The constructor runs once against an existing layout,
 * and unbind may follow at most once.
 */
package com.melnefen.kqservicecar.ui.mvp.fragment;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

/**
 * Holds the bound fragment only between construction and unbind, and a null target marks the
 * binding as already released.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so its null state is what makes a second
   * unbind call fail instead of clearing twice.
   */
  private MainFragment target;

  /**
   * Each View field below keeps one clickable view found in the constructor. They exist only so
   * unbind can reach those views again to remove their listeners, since the fragment has no field
   * for any of them.
   */
  private View llMainScanView;

  private View llMainSendView;

  private View llMainYuView;

  private View llMainPaymentView;

  private View ivMainScanView;

  private View ivMainSendView;

  private View ivMainYuView;

  private View ivMainPaymentView;

  /**
   * This is the only frame-layout id among the listened views, but it is handled the same way and
   * routed to target.click like the eight views above it.
   */
  private View flMainMessageView;

  private View llMainCutView;

  private View llMainCountView;

  private View llMainSaveView;

  private View llMainOrderView;

  private View llMainAskView;

  private View llMainCheckView;

  private View llMainTodoView;

  private View llMainAddyuView;

  private View llMainRemindGoView;

  private View llMainTodayView;

  /**
   * Every lookup here is required, so a layout lacking any of the ids stops construction with an
   * exception whose message carries the quoted field or method description. Fields assigned before
   * that point stay set on the target.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup, and each value is copied into its own field before the
    // next lookup overwrites it.
    View view;
    // findRequiredViewAsType also checks the found view's class, so an id whose view is not an
    // AppBarLayout fails here rather than at first use.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // The two toolbar includes are bound as plain View, so no type check is made for them.
    target.toolbarOpen = Utils.findRequiredView(source, R.id.include_toolbar_open, "field 'toolbarOpen'");
    target.toolbarClose = Utils.findRequiredView(source, R.id.include_toolbar_close, "field 'toolbarClose'");
    target.tv_main_register_num = Utils.findRequiredViewAsType(source, R.id.tv_main_register_num, "field 'tv_main_register_num'", TextView.class);
    target.tv_main_yu_num = Utils.findRequiredViewAsType(source, R.id.tv_main_yu_num, "field 'tv_main_yu_num'", TextView.class);
    target.tv_main_send_num = Utils.findRequiredViewAsType(source, R.id.tv_main_send_num, "field 'tv_main_send_num'", TextView.class);
    target.tv_main_use_num = Utils.findRequiredViewAsType(source, R.id.tv_main_use_num, "field 'tv_main_use_num'", TextView.class);
    target.tv_main_payment_fee = Utils.findRequiredViewAsType(source, R.id.tv_main_payment_fee, "field 'tv_main_payment_fee'", TextView.class);
    target.tv_main_payment_num = Utils.findRequiredViewAsType(source, R.id.tv_main_payment_num, "field 'tv_main_payment_num'", TextView.class);
    target.tv_main_acti_look = Utils.findRequiredViewAsType(source, R.id.tv_main_acti_look, "field 'tv_main_acti_look'", TextView.class);
    target.tv_main_acti_num = Utils.findRequiredViewAsType(source, R.id.tv_main_acti_num, "field 'tv_main_acti_num'", TextView.class);
    // Both remind containers are typed as LinearLayout, so changing either root in the layout to
    // another group type breaks this binding.
    target.ll_main_remind_no = Utils.findRequiredViewAsType(source, R.id.ll_main_remind_no, "field 'll_main_remind_no'", LinearLayout.class);
    target.ll_main_remind = Utils.findRequiredViewAsType(source, R.id.ll_main_remind, "field 'll_main_remind'", LinearLayout.class);
    target.tv_main_remind_name = Utils.findRequiredViewAsType(source, R.id.tv_main_remind_name, "field 'tv_main_remind_name'", TextView.class);
    target.tv_main_remind_time = Utils.findRequiredViewAsType(source, R.id.tv_main_remind_time, "field 'tv_main_remind_time'", TextView.class);
    target.tv_main_remind_person = Utils.findRequiredViewAsType(source, R.id.tv_main_remind_person, "field 'tv_main_remind_person'", TextView.class);
    target.tv_main_remind_num = Utils.findRequiredViewAsType(source, R.id.tv_main_remind_num, "field 'tv_main_remind_num'", TextView.class);
    target.view_red_dot = Utils.findRequiredView(source, R.id.view_red_dot, "field 'view_red_dot'");
    // The first nine listened views all forward to target.click. The description string names only
    // the method because the fragment keeps no field for these views.
    view = Utils.findRequiredView(source, R.id.ll_main_scan, "method 'click'");
    llMainScanView = view;
    // DebouncingOnClickListener passes a click on only when no other debounced click is still
    // pending, so a fast double tap reaches the fragment once; the tapped view is handed over so
    // the handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_send, "method 'click'");
    llMainSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_yu, "method 'click'");
    llMainYuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_payment, "method 'click'");
    llMainPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_scan, "method 'click'");
    ivMainScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_send, "method 'click'");
    ivMainSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_yu, "method 'click'");
    ivMainYuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_payment, "method 'click'");
    ivMainPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_main_message, "method 'click'");
    flMainMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // From here on, the ten views forward to target.click1 instead, so moving a view between the
    // two handlers means changing which method its listener calls here.
    view = Utils.findRequiredView(source, R.id.ll_main_cut, "method 'click1'");
    llMainCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_count, "method 'click1'");
    llMainCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_save, "method 'click1'");
    llMainSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_order, "method 'click1'");
    llMainOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_ask, "method 'click1'");
    llMainAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_check, "method 'click1'");
    llMainCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_todo, "method 'click1'");
    llMainTodoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_addyu, "method 'click1'");
    llMainAddyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click1(v);
      }
    });
    // ll_main_remind_go is grouped with the click1 views, while the other remind views above are
    // only stored as fields and get no listener.
    view = Utils.findRequiredView(source, R.id.ll_main_remind_go, "method 'click1'");
    llMainRemindGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click1(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_today, "method 'click1'");
    llMainTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click1(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up. It may be called at most once, since the first
   * call nulls target and any later call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // Copying to a local first lets the target field be nulled before any clearing starts, so the
    // guard above takes effect immediately.
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the old view tree be collected while the
    // fragment object lives on.
    target.appBar = null;
    target.toolbarOpen = null;
    target.toolbarClose = null;
    target.tv_main_register_num = null;
    target.tv_main_yu_num = null;
    target.tv_main_send_num = null;
    target.tv_main_use_num = null;
    target.tv_main_payment_fee = null;
    target.tv_main_payment_num = null;
    target.tv_main_acti_look = null;
    target.tv_main_acti_num = null;
    target.ll_main_remind_no = null;
    target.ll_main_remind = null;
    target.tv_main_remind_name = null;
    target.tv_main_remind_time = null;
    target.tv_main_remind_person = null;
    target.tv_main_remind_num = null;
    target.view_red_dot = null;

    // Each anonymous listener captures target, so it is removed before the field is nulled;
    // otherwise any view that outlives this binding would keep the fragment reachable.
    llMainScanView.setOnClickListener(null);
    llMainScanView = null;
    llMainSendView.setOnClickListener(null);
    llMainSendView = null;
    llMainYuView.setOnClickListener(null);
    llMainYuView = null;
    llMainPaymentView.setOnClickListener(null);
    llMainPaymentView = null;
    ivMainScanView.setOnClickListener(null);
    ivMainScanView = null;
    ivMainSendView.setOnClickListener(null);
    ivMainSendView = null;
    ivMainYuView.setOnClickListener(null);
    ivMainYuView = null;
    ivMainPaymentView.setOnClickListener(null);
    ivMainPaymentView = null;
    flMainMessageView.setOnClickListener(null);
    flMainMessageView = null;
    llMainCutView.setOnClickListener(null);
    llMainCutView = null;
    llMainCountView.setOnClickListener(null);
    llMainCountView = null;
    llMainSaveView.setOnClickListener(null);
    llMainSaveView = null;
    llMainOrderView.setOnClickListener(null);
    llMainOrderView = null;
    llMainAskView.setOnClickListener(null);
    llMainAskView = null;
    llMainCheckView.setOnClickListener(null);
    llMainCheckView = null;
    llMainTodoView.setOnClickListener(null);
    llMainTodoView = null;
    llMainAddyuView.setOnClickListener(null);
    llMainAddyuView = null;
    llMainRemindGoView.setOnClickListener(null);
    llMainRemindGoView = null;
    llMainTodayView.setOnClickListener(null);
    llMainTodayView = null;
  }
}
