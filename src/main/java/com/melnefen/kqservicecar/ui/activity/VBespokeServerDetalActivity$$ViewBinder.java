package com.melnefen.kqservicecar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqservicecar.R;

public class VBespokeServerDetalActivity$$ViewBinder<T extends com.melnefen.kqservicecar.ui.activity.VBespokeServerDetalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onClick'");
    target.ivMenu = finder.castView(view, R.id.iv_menu, "field 'ivMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_state_info, "field 'tvStateInfo'");
    target.tvStateInfo = finder.castView(view, R.id.tv_state_info, "field 'tvStateInfo'");
    view = finder.findRequiredView(source, R.id.iv_state_img, "field 'iv_state_img'");
    target.iv_state_img = finder.castView(view, R.id.iv_state_img, "field 'iv_state_img'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_fw_type, "field 'tvFwType'");
    target.tvFwType = finder.castView(view, R.id.tv_fw_type, "field 'tvFwType'");
    view = finder.findRequiredView(source, R.id.tv_yy_time, "field 'tvYyTime'");
    target.tvYyTime = finder.castView(view, R.id.tv_yy_time, "field 'tvYyTime'");
    view = finder.findRequiredView(source, R.id.tv_car_info, "field 'tvCarInfo'");
    target.tvCarInfo = finder.castView(view, R.id.tv_car_info, "field 'tvCarInfo'");
    view = finder.findRequiredView(source, R.id.tv_xs_lc, "field 'tvXsLc'");
    target.tvXsLc = finder.castView(view, R.id.tv_xs_lc, "field 'tvXsLc'");
    view = finder.findRequiredView(source, R.id.iv_jes, "field 'ivJes' and method 'onClick'");
    target.ivJes = finder.castView(view, R.id.iv_jes, "field 'ivJes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jes_info, "field 'llJesInfo'");
    target.llJesInfo = finder.castView(view, R.id.ll_jes_info, "field 'llJesInfo'");
    view = finder.findRequiredView(source, R.id.tv_jsje, "field 'tvJsje'");
    target.tvJsje = finder.castView(view, R.id.tv_jsje, "field 'tvJsje'");
    view = finder.findRequiredView(source, R.id.tv_gsf, "field 'tvGsf'");
    target.tvGsf = finder.castView(view, R.id.tv_gsf, "field 'tvGsf'");
    view = finder.findRequiredView(source, R.id.ll_gs_card_content, "field 'llGsCardContent'");
    target.llGsCardContent = finder.castView(view, R.id.ll_gs_card_content, "field 'llGsCardContent'");
    view = finder.findRequiredView(source, R.id.tv_clf, "field 'tvClf'");
    target.tvClf = finder.castView(view, R.id.tv_clf, "field 'tvClf'");
    view = finder.findRequiredView(source, R.id.ll_cl_card_content, "field 'llClCardContent'");
    target.llClCardContent = finder.castView(view, R.id.ll_cl_card_content, "field 'llClCardContent'");
    view = finder.findRequiredView(source, R.id.tv_other_f, "field 'tvOtherF'");
    target.tvOtherF = finder.castView(view, R.id.tv_other_f, "field 'tvOtherF'");
    view = finder.findRequiredView(source, R.id.ll_other_card_content, "field 'llOtherCardContent'");
    target.llOtherCardContent = finder.castView(view, R.id.ll_other_card_content, "field 'llOtherCardContent'");
    view = finder.findRequiredView(source, R.id.tv_yh_je, "field 'tvYhJe'");
    target.tvYhJe = finder.castView(view, R.id.tv_yh_je, "field 'tvYhJe'");
    view = finder.findRequiredView(source, R.id.tv_sf_je, "field 'tvSfJe'");
    target.tvSfJe = finder.castView(view, R.id.tv_sf_je, "field 'tvSfJe'");
    view = finder.findRequiredView(source, R.id.ll_pay_ok_info, "field 'llPayOkInfo'");
    target.llPayOkInfo = finder.castView(view, R.id.ll_pay_ok_info, "field 'llPayOkInfo'");
    view = finder.findRequiredView(source, R.id.ll_js_info, "field 'llJsInfo'");
    target.llJsInfo = finder.castView(view, R.id.ll_js_info, "field 'llJsInfo'");
    view = finder.findRequiredView(source, R.id.ll_card_type, "field 'llCardType'");
    target.llCardType = finder.castView(view, R.id.ll_card_type, "field 'llCardType'");
    view = finder.findRequiredView(source, R.id.ll_card_type_temp, "field 'llCardTypeTemp'");
    target.llCardTypeTemp = finder.castView(view, R.id.ll_card_type_temp, "field 'llCardTypeTemp'");
    view = finder.findRequiredView(source, R.id.ll_ck_sp, "field 'llCkSp'");
    target.llCkSp = finder.castView(view, R.id.ll_ck_sp, "field 'llCkSp'");
    view = finder.findRequiredView(source, R.id.ll_ck_temp, "field 'llCkTemp'");
    target.llCkTemp = finder.castView(view, R.id.ll_ck_temp, "field 'llCkTemp'");
    view = finder.findRequiredView(source, R.id.tv_is_intal, "field 'tvIsIntal'");
    target.tvIsIntal = finder.castView(view, R.id.tv_is_intal, "field 'tvIsIntal'");
    view = finder.findRequiredView(source, R.id.ll_is_intal_temp, "field 'llIsIntalTemp'");
    target.llIsIntalTemp = finder.castView(view, R.id.ll_is_intal_temp, "field 'llIsIntalTemp'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_date, "field 'tvOrderDate'");
    target.tvOrderDate = finder.castView(view, R.id.tv_order_date, "field 'tvOrderDate'");
    view = finder.findRequiredView(source, R.id.tv_wcsj, "field 'tvWcsj'");
    target.tvWcsj = finder.castView(view, R.id.tv_wcsj, "field 'tvWcsj'");
    view = finder.findRequiredView(source, R.id.ll_wc_time, "field 'llWcTime'");
    target.llWcTime = finder.castView(view, R.id.ll_wc_time, "field 'llWcTime'");
    view = finder.findRequiredView(source, R.id.tv_t, "field 'tvT'");
    target.tvT = finder.castView(view, R.id.tv_t, "field 'tvT'");
    view = finder.findRequiredView(source, R.id.tv_order_bz, "field 'tvOrderBz'");
    target.tvOrderBz = finder.castView(view, R.id.tv_order_bz, "field 'tvOrderBz'");
    view = finder.findRequiredView(source, R.id.ll_text_info, "field 'llTextInfo'");
    target.llTextInfo = finder.castView(view, R.id.ll_text_info, "field 'llTextInfo'");
    view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic'");
    target.llPic = finder.castView(view, R.id.ll_pic, "field 'llPic'");
    view = finder.findRequiredView(source, R.id.ll_pic_info, "field 'llPicInfo'");
    target.llPicInfo = finder.castView(view, R.id.ll_pic_info, "field 'llPicInfo'");
    view = finder.findRequiredView(source, R.id.rl_bz, "field 'rlBz'");
    target.rlBz = finder.castView(view, R.id.rl_bz, "field 'rlBz'");
    view = finder.findRequiredView(source, R.id.tv_error_info, "field 'tvErrorInfo'");
    target.tvErrorInfo = finder.castView(view, R.id.tv_error_info, "field 'tvErrorInfo'");
    view = finder.findRequiredView(source, R.id.ll_sh_sb, "field 'llShSb'");
    target.llShSb = finder.castView(view, R.id.ll_sh_sb, "field 'llShSb'");
    view = finder.findRequiredView(source, R.id.bu_by_ok, "field 'buByOk' and method 'onClick'");
    target.buByOk = finder.castView(view, R.id.bu_by_ok, "field 'buByOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_buttom, "field 'llButtom'");
    target.llButtom = finder.castView(view, R.id.ll_buttom, "field 'llButtom'");
    view = finder.findRequiredView(source, R.id.bu_buttom, "field 'buButtom' and method 'onClick'");
    target.buButtom = finder.castView(view, R.id.bu_buttom, "field 'buButtom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bu_xg_info, "field 'buXgInfo' and method 'onClick'");
    target.buXgInfo = finder.castView(view, R.id.bu_xg_info, "field 'buXgInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bu_by_buttom, "field 'buByButtom' and method 'onClick'");
    target.buByButtom = finder.castView(view, R.id.bu_by_buttom, "field 'buByButtom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.cv_pay_temp, "field 'cv_pay_temp'");
    target.cv_pay_temp = finder.castView(view, R.id.cv_pay_temp, "field 'cv_pay_temp'");
    view = finder.findRequiredView(source, R.id.ll_new_pay_temp, "field 'll_new_pay_temp'");
    target.ll_new_pay_temp = view;
    view = finder.findRequiredView(source, R.id.ll_yhq_ok, "field 'll_yhq_ok'");
    target.ll_yhq_ok = finder.castView(view, R.id.ll_yhq_ok, "field 'll_yhq_ok'");
    view = finder.findRequiredView(source, R.id.ll_ck_ok, "field 'll_ck_ok'");
    target.ll_ck_ok = finder.castView(view, R.id.ll_ck_ok, "field 'll_ck_ok'");
    view = finder.findRequiredView(source, R.id.tv_ok_js_money_new, "field 'tv_ok_js_money_new'");
    target.tv_ok_js_money_new = finder.castView(view, R.id.tv_ok_js_money_new, "field 'tv_ok_js_money_new'");
    view = finder.findRequiredView(source, R.id.tv_news_yhj_temp, "field 'tv_news_yhj_temp'");
    target.tv_news_yhj_temp = finder.castView(view, R.id.tv_news_yhj_temp, "field 'tv_news_yhj_temp'");
    view = finder.findRequiredView(source, R.id.tv_new_ck_temp, "field 'tv_new_ck_temp'");
    target.tv_new_ck_temp = finder.castView(view, R.id.tv_new_ck_temp, "field 'tv_new_ck_temp'");
    view = finder.findRequiredView(source, R.id.ll_zk_new_temp, "field 'll_zk_new_temp'");
    target.ll_zk_new_temp = finder.castView(view, R.id.ll_zk_new_temp, "field 'll_zk_new_temp'");
    view = finder.findRequiredView(source, R.id.bu_jies_new, "field 'bu_jies_new' and method 'onClick'");
    target.bu_jies_new = finder.castView(view, R.id.bu_jies_new, "field 'bu_jies_new'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_is_intal_news, "field 'tv_is_intal_news'");
    target.tv_is_intal_news = finder.castView(view, R.id.tv_is_intal_news, "field 'tv_is_intal_news'");
    view = finder.findRequiredView(source, R.id.ll_gs_zk, "field 'll_gs_zk'");
    target.ll_gs_zk = finder.castView(view, R.id.ll_gs_zk, "field 'll_gs_zk'");
    view = finder.findRequiredView(source, R.id.tv_gszk, "field 'tv_gszk'");
    target.tv_gszk = finder.castView(view, R.id.tv_gszk, "field 'tv_gszk'");
    view = finder.findRequiredView(source, R.id.tv_gs, "field 'tv_gs'");
    target.tv_gs = finder.castView(view, R.id.tv_gs, "field 'tv_gs'");
    view = finder.findRequiredView(source, R.id.bu_sm_buttom, "field 'bu_sm_buttom' and method 'onClick'");
    target.bu_sm_buttom = finder.castView(view, R.id.bu_sm_buttom, "field 'bu_sm_buttom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_postion, "field 'll_order_postion'");
    target.ll_order_postion = finder.castView(view, R.id.ll_order_postion, "field 'll_order_postion'");
    view = finder.findRequiredView(source, R.id.ll_start_by, "field 'll_start_by'");
    target.ll_start_by = finder.castView(view, R.id.ll_start_by, "field 'll_start_by'");
    view = finder.findRequiredView(source, R.id.fl_buttom, "field 'fl_buttom'");
    target.fl_buttom = view;
    view = finder.findRequiredView(source, R.id.bu_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bu_call1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bu_call2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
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
  }
}
