/*
 * Binds views from a layout root to fields of AddThenActivity and sends clicks on eight of them to
 * its single onClick method. The constructor looks up each view by resource id, casts it to the
 * declared widget type and stores it on the target. For clickable views it also keeps the view in
 * a private field here, so the listener can be removed later. unbind reverses this. It may run
 * only once, and it nulls every target field, then detaches and drops the eight listeners.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.ShSwitchView;

public class AddThenActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private AddThenActivity target;

  /**
   * Clickable views are kept here rather than read back from the target. unbind clears the
   * target's fields before it removes listeners, and ll_select_kabao has no target field at all.
   */
  private View ibCloseView;
  private View llSelectCardView;
  private View llSelectCkView;
  private View ivDelView;
  private View buPostionView;
  private View tvChooseXiaojieView;
  private View ivAddPicView;
  private View llSelectKabaoView;

  /**
   * A missing id, or a view of the wrong class, makes Utils throw at once with the quoted
   * description naming the field or method that needed it. The layout must therefore contain all
   * twenty-one ids.
   */
  public AddThenActivity_ViewBinding(AddThenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the raw
    // View is also needed for the listener and for ibCloseView.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a double tap calls onClick once. Every handler passes the clicked view so the
    // activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a click handler are looked up and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llCk = Utils.findRequiredViewAsType(source, R.id.ll_ck, "field 'llCk'", LinearLayout.class);
    target.tvRedName = Utils.findRequiredViewAsType(source, R.id.tv_red_name, "field 'tvRedName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_card, "field 'llSelectCard' and method 'onClick'");
    target.llSelectCard = Utils.castView(view, R.id.ll_select_card, "field 'llSelectCard'", LinearLayout.class);
    llSelectCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llYhq = Utils.findRequiredViewAsType(source, R.id.ll_yhq, "field 'llYhq'", LinearLayout.class);
    target.tvCkSp = Utils.findRequiredViewAsType(source, R.id.tv_ck_sp, "field 'tvCkSp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_ck, "field 'llSelectCk' and method 'onClick'");
    target.llSelectCk = Utils.castView(view, R.id.ll_select_ck, "field 'llSelectCk'", LinearLayout.class);
    llSelectCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fiv = Utils.findRequiredViewAsType(source, R.id.fiv, "field 'fiv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDel = Utils.findRequiredViewAsType(source, R.id.ll_del, "field 'llDel'", LinearLayout.class);
    target.rlIv = Utils.findRequiredViewAsType(source, R.id.rl_iv, "field 'rlIv'", RelativeLayout.class);
    target.llJsd = Utils.findRequiredViewAsType(source, R.id.ll_jsd, "field 'llJsd'", LinearLayout.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", ShSwitchView.class);
    view = Utils.findRequiredView(source, R.id.bu_postion, "field 'buPostion' and method 'onClick'");
    target.buPostion = Utils.castView(view, R.id.bu_postion, "field 'buPostion'", Button.class);
    buPostionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_kabao = Utils.findRequiredViewAsType(source, R.id.ll_kabao, "field 'll_kabao'", LinearLayout.class);
    target.et_pay_money = Utils.findRequiredViewAsType(source, R.id.et_pay_money, "field 'et_pay_money'", EditText.class);
    target.et_settlement_gongdan = Utils.findRequiredViewAsType(source, R.id.et_settlement_gongdan, "field 'et_settlement_gongdan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_xiaojie, "field 'tv_choose_xiaojie' and method 'onClick'");
    target.tv_choose_xiaojie = Utils.castView(view, R.id.tv_choose_xiaojie, "field 'tv_choose_xiaojie'", TextView.class);
    tvChooseXiaojieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'iv_add_pic' and method 'onClick'");
    target.iv_add_pic = Utils.castView(view, R.id.iv_add_pic, "field 'iv_add_pic'", ImageView.class);
    ivAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id is bound only for its click handler, so the view lives only in llSelectKabaoView.
    view = Utils.findRequiredView(source, R.id.ll_select_kabao, "method 'onClick'");
    llSelectKabaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing this.target lets the fields still be nulled here, while a
    // repeated call already sees null and fails.
    AddThenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.llCk = null;
    target.tvRedName = null;
    target.llSelectCard = null;
    target.llYhq = null;
    target.tvCkSp = null;
    target.llSelectCk = null;
    target.fiv = null;
    target.ivDel = null;
    target.llDel = null;
    target.rlIv = null;
    target.llJsd = null;
    target.switchView = null;
    target.buPostion = null;
    target.ll_kabao = null;
    target.et_pay_money = null;
    target.et_settlement_gongdan = null;
    target.tv_choose_xiaojie = null;
    target.iv_add_pic = null;

    // The anonymous listeners capture the activity, so removing them from the views breaks that
    // reference. Each field is read before it is nulled.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    llSelectCardView.setOnClickListener(null);
    llSelectCardView = null;
    llSelectCkView.setOnClickListener(null);
    llSelectCkView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    buPostionView.setOnClickListener(null);
    buPostionView = null;
    tvChooseXiaojieView.setOnClickListener(null);
    tvChooseXiaojieView = null;
    ivAddPicView.setOnClickListener(null);
    ivAddPicView = null;
    llSelectKabaoView.setOnClickListener(null);
    llSelectKabaoView = null;
  }
}
