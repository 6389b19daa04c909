/*
 * Binds a TodayFragment to the views under a given root view. The constructor looks up each
 * required id, stores typed references in the fragment's fields, and gives the clickable views
 * debounced listeners that all forward to the fragment's single click(View) method. Each view that
 * has a listener is also kept in a field of this object, so unbind() can detach it later. unbind()
 * reverses the constructor by nulling the fragment's view fields and this object's references. It
 * may run only once per binding, and the source hierarchy must already contain every id when the
 * constructor runs.
 */
package com.melnefen.kqservicecar.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TodayFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(), which treats a null value as the sign that the
   * binding was already cleared.
   */
  private TodayFragment target;

  /**
   * Views with listeners are kept here rather than read back from the fragment. Several of them
   * (the ll_today_user through ll_today_payment rows) have no fragment field, and unbind() needs a
   * handle on each one to remove its listener.
   */
  private View viewIvToday;

  private View viewIvSetting;

  private View viewTvTodayTitle;

  private View viewLlTodayActi;

  private View viewLlTodayUser;

  private View viewLlTodayCard;

  private View viewLlTodayMoney;

  private View viewLlTodayInsure;

  private View viewLlTodayAppoint;

  private View viewLlTodayAsk;

  private View viewLlTodaySave;

  private View viewLlTodayComment;

  private View viewLlTodayPayment;

  /**
   * Every lookup is required: the Butter Knife Utils lookups throw if an id is missing or the view
   * has the wrong type. The quoted description names the field or method in that error, so a
   * layout without one of these ids fails here instead of leaving a null field.
   */
  public TodayFragment_ViewBinding(final TodayFragment target, View source) {
    this.target = target;

    // A scratch reference reused for each view that needs both a field and a listener. The same
    // found view is cast into the field, saved for unbinding and given its listener.
    View view;
    target.tv_today_register = Utils.findRequiredViewAsType(source, R.id.tv_today_register, "field 'tv_today_register'", TextView.class);
    target.tv_today_register_total = Utils.findRequiredViewAsType(source, R.id.tv_today_register_total, "field 'tv_today_register_total'", TextView.class);
    target.tv_today_money_give = Utils.findRequiredViewAsType(source, R.id.tv_today_money_give, "field 'tv_today_money_give'", TextView.class);
    target.tv_today_money_use = Utils.findRequiredViewAsType(source, R.id.tv_today_money_use, "field 'tv_today_money_use'", TextView.class);
    target.tv_today_money_consume = Utils.findRequiredViewAsType(source, R.id.tv_today_money_consume, "field 'tv_today_money_consume'", TextView.class);
    target.tv_today_money_charge = Utils.findRequiredViewAsType(source, R.id.tv_today_money_charge, "field 'tv_today_money_charge'", TextView.class);
    target.tv_today_insure_car = Utils.findRequiredViewAsType(source, R.id.tv_today_insure_car, "field 'tv_today_insure_car'", TextView.class);
    target.tv_today_insure_insure = Utils.findRequiredViewAsType(source, R.id.tv_today_insure_insure, "field 'tv_today_insure_insure'", TextView.class);
    target.tv_today_insure_success = Utils.findRequiredViewAsType(source, R.id.tv_today_insure_success, "field 'tv_today_insure_success'", TextView.class);
    target.tv_today_appoint_order = Utils.findRequiredViewAsType(source, R.id.tv_today_appoint_order, "field 'tv_today_appoint_order'", TextView.class);
    target.tv_today_appoint_success = Utils.findRequiredViewAsType(source, R.id.tv_today_appoint_success, "field 'tv_today_appoint_success'", TextView.class);
    target.tv_today_appoint_comment = Utils.findRequiredViewAsType(source, R.id.tv_today_appoint_comment, "field 'tv_today_appoint_comment'", TextView.class);
    target.tv_today_appoint_pay = Utils.findRequiredViewAsType(source, R.id.tv_today_appoint_pay, "field 'tv_today_appoint_pay'", TextView.class);
    target.tv_today_appoint_num = Utils.findRequiredViewAsType(source, R.id.tv_today_appoint_num, "field 'tv_today_appoint_num'", TextView.class);
    target.tv_today_appoint_responce = Utils.findRequiredViewAsType(source, R.id.tv_today_appoint_responce, "field 'tv_today_appoint_responce'", TextView.class);
    target.tv_today_appoint_time = Utils.findRequiredViewAsType(source, R.id.tv_today_appoint_time, "field 'tv_today_appoint_time'", TextView.class);
    target.tv_today_question = Utils.findRequiredViewAsType(source, R.id.tv_today_question, "field 'tv_today_question'", TextView.class);
    target.tv_today_save = Utils.findRequiredViewAsType(source, R.id.tv_today_save, "field 'tv_today_save'", TextView.class);
    target.tv_today_comment = Utils.findRequiredViewAsType(source, R.id.tv_today_comment, "field 'tv_today_comment'", TextView.class);
    target.tv_today_peyment_money = Utils.findRequiredViewAsType(source, R.id.tv_today_peyment_money, "field 'tv_today_peyment_money'", TextView.class);
    target.tv_today_peyment_num = Utils.findRequiredViewAsType(source, R.id.tv_today_peyment_num, "field 'tv_today_peyment_num'", TextView.class);
    target.tv_today_acti_look = Utils.findRequiredViewAsType(source, R.id.tv_today_acti_look, "field 'tv_today_acti_look'", TextView.class);
    target.tv_today_acti_num = Utils.findRequiredViewAsType(source, R.id.tv_today_acti_num, "field 'tv_today_acti_num'", TextView.class);
    // The view is found untyped and then cast, because it is used twice: as a field and as a click
    // source. The description names both uses, so an error message covers either one.
    view = Utils.findRequiredView(source, R.id.iv_today, "field 'iv_today' and method 'click'");
    target.iv_today = Utils.castView(view, R.id.iv_today, "field 'iv_today'", ImageView.class);
    viewIvToday = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one is
    // released, so a fast double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener passes the tapped view along, so click(View) has to tell the sources
        // apart by the view's id.
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'click'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // ib_close only fills a field and gets no listener, so unbind() only nulls it.
    target.ib_close = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ib_close'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_today_title, "field 'tv_today_title' and method 'click'");
    target.tv_today_title = Utils.castView(view, R.id.tv_today_title, "field 'tv_today_title'", TextView.class);
    viewTvTodayTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // The field name differs from the layout id srl_remind. The description string reports the
    // field name, and the id is what is looked up.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_remind, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_today_acti, "field 'll_today_acti' and method 'click'");
    target.ll_today_acti = Utils.castView(view, R.id.ll_today_acti, "field 'll_today_acti'", LinearLayout.class);
    viewLlTodayActi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // From this row to the end, the views exist only as click sources. The fragment has no field
    // for them, so the found view is kept only in this object for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_today_user, "method 'click'");
    viewLlTodayUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_card, "method 'click'");
    viewLlTodayCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_money, "method 'click'");
    viewLlTodayMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_insure, "method 'click'");
    viewLlTodayInsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_appoint, "method 'click'");
    viewLlTodayAppoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_ask, "method 'click'");
    viewLlTodayAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_save, "method 'click'");
    viewLlTodaySave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_comment, "method 'click'");
    viewLlTodayComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // This is the last listener bound. Any new clickable id added above also needs a matching
    // field here and a matching pair of lines in unbind().
    view = Utils.findRequiredView(source, R.id.ll_today_payment, "method 'click'");
    viewLlTodayPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local so this.target can be cleared first while the fragment's
    // fields are still reachable.
    TodayFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view references lets the view hierarchy be released while the
    // fragment object lives on. Fragment code that touches these fields after unbind sees null.
    target.tv_today_register = null;
    target.tv_today_register_total = null;
    target.tv_today_money_give = null;
    target.tv_today_money_use = null;
    target.tv_today_money_consume = null;
    target.tv_today_money_charge = null;
    target.tv_today_insure_car = null;
    target.tv_today_insure_insure = null;
    target.tv_today_insure_success = null;
    target.tv_today_appoint_order = null;
    target.tv_today_appoint_success = null;
    target.tv_today_appoint_comment = null;
    target.tv_today_appoint_pay = null;
    target.tv_today_appoint_num = null;
    target.tv_today_appoint_responce = null;
    target.tv_today_appoint_time = null;
    target.tv_today_question = null;
    target.tv_today_save = null;
    target.tv_today_comment = null;
    target.tv_today_peyment_money = null;
    target.tv_today_peyment_num = null;
    target.tv_today_acti_look = null;
    target.tv_today_acti_num = null;
    target.iv_today = null;
    target.iv_setting = null;
    target.ib_close = null;
    target.tv_today_title = null;
    target.mSmartRefreshLayout = null;
    target.ll_today_acti = null;

    // Each anonymous listener holds the fragment. Listeners are removed before the references are
    // dropped, so a view that outlives this call can no longer forward clicks into a fragment
    // whose view fields are now null.
    viewIvToday.setOnClickListener(null);
    viewIvToday = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewTvTodayTitle.setOnClickListener(null);
    viewTvTodayTitle = null;
    viewLlTodayActi.setOnClickListener(null);
    viewLlTodayActi = null;
    viewLlTodayUser.setOnClickListener(null);
    viewLlTodayUser = null;
    viewLlTodayCard.setOnClickListener(null);
    viewLlTodayCard = null;
    viewLlTodayMoney.setOnClickListener(null);
    viewLlTodayMoney = null;
    viewLlTodayInsure.setOnClickListener(null);
    viewLlTodayInsure = null;
    viewLlTodayAppoint.setOnClickListener(null);
    viewLlTodayAppoint = null;
    viewLlTodayAsk.setOnClickListener(null);
    viewLlTodayAsk = null;
    viewLlTodaySave.setOnClickListener(null);
    viewLlTodaySave = null;
    viewLlTodayComment.setOnClickListener(null);
    viewLlTodayComment = null;
    viewLlTodayPayment.setOnClickListener(null);
    viewLlTodayPayment = null;
  }
}
