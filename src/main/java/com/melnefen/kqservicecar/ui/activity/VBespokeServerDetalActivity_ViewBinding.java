package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.support.v7.widget.CardView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class VBespokeServerDetalActivity_ViewBinding implements Unbinder {
  private VBespokeServerDetalActivity target;

  private View view2131230001;
  private View view2131230002;
  private View view2131230003;
  private View view2131230004;
  private View view2131230005;
  private View view2131230006;
  private View view2131230007;
  private View view2131230008;
  private View view2131230009;
  private View view2131230010;
  private View view2131230011;
  private View view2131230012;

  public VBespokeServerDetalActivity_ViewBinding(final VBespokeServerDetalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    view2131230001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onClick'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view2131230002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStateInfo = Utils.findRequiredViewAsType(source, R.id.tv_state_info, "field 'tvStateInfo'", TextView.class);
    target.iv_state_img = Utils.findRequiredViewAsType(source, R.id.iv_state_img, "field 'iv_state_img'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvFwType = Utils.findRequiredViewAsType(source, R.id.tv_fw_type, "field 'tvFwType'", TextView.class);
    target.tvYyTime = Utils.findRequiredViewAsType(source, R.id.tv_yy_time, "field 'tvYyTime'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvXsLc = Utils.findRequiredViewAsType(source, R.id.tv_xs_lc, "field 'tvXsLc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_jes, "field 'ivJes' and method 'onClick'");
    target.ivJes = Utils.castView(view, R.id.iv_jes, "field 'ivJes'", ImageView.class);
    view2131230003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llJesInfo = Utils.findRequiredViewAsType(source, R.id.ll_jes_info, "field 'llJesInfo'", LinearLayout.class);
    target.tvJsje = Utils.findRequiredViewAsType(source, R.id.tv_jsje, "field 'tvJsje'", TextView.class);
    target.tvGsf = Utils.findRequiredViewAsType(source, R.id.tv_gsf, "field 'tvGsf'", TextView.class);
    target.llGsCardContent = Utils.findRequiredViewAsType(source, R.id.ll_gs_card_content, "field 'llGsCardContent'", LinearLayout.class);
    target.tvClf = Utils.findRequiredViewAsType(source, R.id.tv_clf, "field 'tvClf'", TextView.class);
    target.llClCardContent = Utils.findRequiredViewAsType(source, R.id.ll_cl_card_content, "field 'llClCardContent'", LinearLayout.class);
    target.tvOtherF = Utils.findRequiredViewAsType(source, R.id.tv_other_f, "field 'tvOtherF'", TextView.class);
    target.llOtherCardContent = Utils.findRequiredViewAsType(source, R.id.ll_other_card_content, "field 'llOtherCardContent'", LinearLayout.class);
    target.tvYhJe = Utils.findRequiredViewAsType(source, R.id.tv_yh_je, "field 'tvYhJe'", TextView.class);
    target.tvSfJe = Utils.findRequiredViewAsType(source, R.id.tv_sf_je, "field 'tvSfJe'", TextView.class);
    target.llPayOkInfo = Utils.findRequiredViewAsType(source, R.id.ll_pay_ok_info, "field 'llPayOkInfo'", LinearLayout.class);
    target.llJsInfo = Utils.findRequiredViewAsType(source, R.id.ll_js_info, "field 'llJsInfo'", LinearLayout.class);
    target.llCardType = Utils.findRequiredViewAsType(source, R.id.ll_card_type, "field 'llCardType'", LinearLayout.class);
    target.llCardTypeTemp = Utils.findRequiredViewAsType(source, R.id.ll_card_type_temp, "field 'llCardTypeTemp'", LinearLayout.class);
    target.llCkSp = Utils.findRequiredViewAsType(source, R.id.ll_ck_sp, "field 'llCkSp'", LinearLayout.class);
    target.llCkTemp = Utils.findRequiredViewAsType(source, R.id.ll_ck_temp, "field 'llCkTemp'", LinearLayout.class);
    target.tvIsIntal = Utils.findRequiredViewAsType(source, R.id.tv_is_intal, "field 'tvIsIntal'", TextView.class);
    target.llIsIntalTemp = Utils.findRequiredViewAsType(source, R.id.ll_is_intal_temp, "field 'llIsIntalTemp'", LinearLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvWcsj = Utils.findRequiredViewAsType(source, R.id.tv_wcsj, "field 'tvWcsj'", TextView.class);
    target.llWcTime = Utils.findRequiredViewAsType(source, R.id.ll_wc_time, "field 'llWcTime'", LinearLayout.class);
    target.tvT = Utils.findRequiredViewAsType(source, R.id.tv_t, "field 'tvT'", TextView.class);
    target.tvOrderBz = Utils.findRequiredViewAsType(source, R.id.tv_order_bz, "field 'tvOrderBz'", TextView.class);
    target.llTextInfo = Utils.findRequiredViewAsType(source, R.id.ll_text_info, "field 'llTextInfo'", LinearLayout.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.llPicInfo = Utils.findRequiredViewAsType(source, R.id.ll_pic_info, "field 'llPicInfo'", LinearLayout.class);
    target.rlBz = Utils.findRequiredViewAsType(source, R.id.rl_bz, "field 'rlBz'", LinearLayout.class);
    target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tvErrorInfo'", TextView.class);
    target.llShSb = Utils.findRequiredViewAsType(source, R.id.ll_sh_sb, "field 'llShSb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bu_by_ok, "field 'buByOk' and method 'onClick'");
    target.buByOk = Utils.castView(view, R.id.bu_by_ok, "field 'buByOk'", Button.class);
    view2131230004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'llButtom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bu_buttom, "field 'buButtom' and method 'onClick'");
    target.buButtom = Utils.castView(view, R.id.bu_buttom, "field 'buButtom'", Button.class);
    view2131230005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_xg_info, "field 'buXgInfo' and method 'onClick'");
    target.buXgInfo = Utils.castView(view, R.id.bu_xg_info, "field 'buXgInfo'", Button.class);
    view2131230006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_by_buttom, "field 'buByButtom' and method 'onClick'");
    target.buByButtom = Utils.castView(view, R.id.bu_by_buttom, "field 'buByButtom'", Button.class);
    view2131230007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.cv_pay_temp = Utils.findRequiredViewAsType(source, R.id.cv_pay_temp, "field 'cv_pay_temp'", CardView.class);
    target.ll_new_pay_temp = Utils.findRequiredView(source, R.id.ll_new_pay_temp, "field 'll_new_pay_temp'");
    target.ll_yhq_ok = Utils.findRequiredViewAsType(source, R.id.ll_yhq_ok, "field 'll_yhq_ok'", LinearLayout.class);
    target.ll_ck_ok = Utils.findRequiredViewAsType(source, R.id.ll_ck_ok, "field 'll_ck_ok'", LinearLayout.class);
    target.tv_ok_js_money_new = Utils.findRequiredViewAsType(source, R.id.tv_ok_js_money_new, "field 'tv_ok_js_money_new'", TextView.class);
    target.tv_news_yhj_temp = Utils.findRequiredViewAsType(source, R.id.tv_news_yhj_temp, "field 'tv_news_yhj_temp'", TextView.class);
    target.tv_new_ck_temp = Utils.findRequiredViewAsType(source, R.id.tv_new_ck_temp, "field 'tv_new_ck_temp'", TextView.class);
    target.ll_zk_new_temp = Utils.findRequiredViewAsType(source, R.id.ll_zk_new_temp, "field 'll_zk_new_temp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bu_jies_new, "field 'bu_jies_new' and method 'onClick'");
    target.bu_jies_new = Utils.castView(view, R.id.bu_jies_new, "field 'bu_jies_new'", Button.class);
    view2131230008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_is_intal_news = Utils.findRequiredViewAsType(source, R.id.tv_is_intal_news, "field 'tv_is_intal_news'", TextView.class);
    target.ll_gs_zk = Utils.findRequiredViewAsType(source, R.id.ll_gs_zk, "field 'll_gs_zk'", LinearLayout.class);
    target.tv_gszk = Utils.findRequiredViewAsType(source, R.id.tv_gszk, "field 'tv_gszk'", TextView.class);
    target.tv_gs = Utils.findRequiredViewAsType(source, R.id.tv_gs, "field 'tv_gs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bu_sm_buttom, "field 'bu_sm_buttom' and method 'onClick'");
    target.bu_sm_buttom = Utils.castView(view, R.id.bu_sm_buttom, "field 'bu_sm_buttom'", Button.class);
    view2131230009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_order_postion = Utils.findRequiredViewAsType(source, R.id.ll_order_postion, "field 'll_order_postion'", LinearLayout.class);
    target.ll_start_by = Utils.findRequiredViewAsType(source, R.id.ll_start_by, "field 'll_start_by'", LinearLayout.class);
    target.fl_buttom = Utils.findRequiredView(source, R.id.fl_buttom, "field 'fl_buttom'");
    view = Utils.findRequiredView(source, R.id.bu_call, "method 'onClick'");
    view2131230010 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_call1, "method 'onClick'");
    view2131230011 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_call2, "method 'onClick'");
    view2131230012 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VBespokeServerDetalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.tvState = null;
    target.tvStateInfo = null;
    target.iv_state_img = null;
    target.tvUserName = null;
    target.tvFwType = null;
    target.tvYyTime = null;
    target.tvCarInfo = null;
    target.tvXsLc = null;
    target.ivJes = null;
    target.llJesInfo = null;
    target.tvJsje = null;
    target.tvGsf = null;
    target.llGsCardContent = null;
    target.tvClf = null;
    target.llClCardContent = null;
    target.tvOtherF = null;
    target.llOtherCardContent = null;
    target.tvYhJe = null;
    target.tvSfJe = null;
    target.llPayOkInfo = null;
    target.llJsInfo = null;
    target.llCardType = null;
    target.llCardTypeTemp = null;
    target.llCkSp = null;
    target.llCkTemp = null;
    target.tvIsIntal = null;
    target.llIsIntalTemp = null;
    target.tvOrderNumber = null;
    target.tvOrderDate = null;
    target.tvWcsj = null;
    target.llWcTime = null;
    target.tvT = null;
    target.tvOrderBz = null;
    target.llTextInfo = null;
    target.llPic = null;
    target.llPicInfo = null;
    target.rlBz = null;
    target.tvErrorInfo = null;
    target.llShSb = null;
    target.buByOk = null;
    target.llButtom = null;
    target.buButtom = null;
    target.buXgInfo = null;
    target.buByButtom = null;
    target.vLine = null;
    target.cv_pay_temp = null;
    target.ll_new_pay_temp = null;
    target.ll_yhq_ok = null;
    target.ll_ck_ok = null;
    target.tv_ok_js_money_new = null;
    target.tv_news_yhj_temp = null;
    target.tv_new_ck_temp = null;
    target.ll_zk_new_temp = null;
    target.bu_jies_new = null;
    target.tv_is_intal_news = null;
    target.ll_gs_zk = null;
    target.tv_gszk = null;
    target.tv_gs = null;
    target.bu_sm_buttom = null;
    target.ll_order_postion = null;
    target.ll_start_by = null;
    target.fl_buttom = null;

    view2131230001.setOnClickListener(null);
    view2131230001 = null;
    view2131230002.setOnClickListener(null);
    view2131230002 = null;
    view2131230003.setOnClickListener(null);
    view2131230003 = null;
    view2131230004.setOnClickListener(null);
    view2131230004 = null;
    view2131230005.setOnClickListener(null);
    view2131230005 = null;
    view2131230006.setOnClickListener(null);
    view2131230006 = null;
    view2131230007.setOnClickListener(null);
    view2131230007 = null;
    view2131230008.setOnClickListener(null);
    view2131230008 = null;
    view2131230009.setOnClickListener(null);
    view2131230009 = null;
    view2131230010.setOnClickListener(null);
    view2131230010 = null;
    view2131230011.setOnClickListener(null);
    view2131230011 = null;
    view2131230012.setOnClickListener(null);
    view2131230012 = null;
  }
}
