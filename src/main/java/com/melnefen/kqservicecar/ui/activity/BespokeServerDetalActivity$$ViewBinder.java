package com.melnefen.kqservicecar.ui.activity;

import android.view.View;

import com.melnefen.kqservicecar.R;

public class BespokeServerDetalActivity$$ViewBinder<T extends BespokeServerDetalActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_yy_user, "field 'tvYyUser' and method 'onClick'");
    target.tvYyUser = finder.castView(view, R.id.tv_yy_user, "field 'tvYyUser'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_server_cartype, "field 'tv_server_cartype'");
    target.tv_server_cartype = finder.castView(view, R.id.tv_server_cartype, "field 'tv_server_cartype'");
    view = finder.findRequiredView(source, R.id.tv_xs_lc, "field 'tvXsLc'");
    target.tvXsLc = finder.castView(view, R.id.tv_xs_lc, "field 'tvXsLc'");
    view = finder.findRequiredView(source, R.id.tv_sl_time, "field 'tvSlTime'");
    target.tvSlTime = finder.castView(view, R.id.tv_sl_time, "field 'tvSlTime'");
    view = finder.findRequiredView(source, R.id.tv_server_type, "field 'tvServerType'");
    target.tvServerType = finder.castView(view, R.id.tv_server_type, "field 'tvServerType'");
    view = finder.findRequiredView(source, R.id.tv_service_time, "field 'tvServiceTime'");
    target.tvServiceTime = finder.castView(view, R.id.tv_service_time, "field 'tvServiceTime'");
    view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic'");
    target.llPic = finder.castView(view, R.id.ll_pic, "field 'llPic'");
    view = finder.findRequiredView(source, R.id.tv_bz_detal, "field 'tvBzDetal'");
    target.tvBzDetal = finder.castView(view, R.id.tv_bz_detal, "field 'tvBzDetal'");
    view = finder.findRequiredView(source, R.id.tv_server_state, "field 'tvServerState'");
    target.tvServerState = finder.castView(view, R.id.tv_server_state, "field 'tvServerState'");
    view = finder.findRequiredView(source, R.id.iv_jsd_pic, "field 'ivJsdPic' and method 'onClick'");
    target.ivJsdPic = finder.castView(view, R.id.iv_jsd_pic, "field 'ivJsdPic'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jies_info, "field 'llJiesInfo'");
    target.llJiesInfo = finder.castView(view, R.id.ll_jies_info, "field 'llJiesInfo'");
    view = finder.findRequiredView(source, R.id.bu_update_time, "field 'buUpdateTime' and method 'onClick'");
    target.buUpdateTime = finder.castView(view, R.id.bu_update_time, "field 'buUpdateTime'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bu_by_ok, "field 'buByOk' and method 'onClick'");
    target.buByOk = finder.castView(view, R.id.bu_by_ok, "field 'buByOk'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_buttom, "field 'llButtom'");
    target.llButtom = finder.castView(view, R.id.ll_buttom, "field 'llButtom'");
    view = finder.findRequiredView(source, R.id.bu_buttom, "field 'buButtom' and method 'onClick'");
    target.buButtom = finder.castView(view, R.id.bu_buttom, "field 'buButtom'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.bu_by_buttom, "field 'bu_by_buttom' and method 'onClick'");
    target.bu_by_buttom = finder.castView(view, R.id.bu_by_buttom, "field 'bu_by_buttom'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bz, "field 'rl_bz'");
    target.rl_bz = view;
    view = finder.findRequiredView(source, R.id.et_lcs, "field 'et_lcs'");
    target.et_lcs = finder.castView(view, R.id.et_lcs, "field 'et_lcs'");
    view = finder.findRequiredView(source, R.id.bu_postion, "field 'bu_postion'");
    target.bu_postion = finder.castView(view, R.id.bu_postion, "field 'bu_postion'");
    view = finder.findRequiredView(source, R.id.bu_close, "field 'bu_close'");
    target.bu_close = finder.castView(view, R.id.bu_close, "field 'bu_close'");
    view = finder.findRequiredView(source, R.id.fl_dialog, "field 'fl_dialog'");
    target.fl_dialog = finder.castView(view, R.id.fl_dialog, "field 'fl_dialog'");
    view = finder.findRequiredView(source, R.id.tv_je, "field 'tv_je'");
    target.tv_je = finder.castView(view, R.id.tv_je, "field 'tv_je'");
    view = finder.findRequiredView(source, R.id.bu_xg_info, "field 'bu_xg_info' and method 'onClick'");
    target.bu_xg_info = finder.castView(view, R.id.bu_xg_info, "field 'bu_xg_info'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gsf, "field 'tv_gsf'");
    target.tv_gsf = finder.castView(view, R.id.tv_gsf, "field 'tv_gsf'");
    view = finder.findRequiredView(source, R.id.tv_clf, "field 'tv_clf'");
    target.tv_clf = finder.castView(view, R.id.tv_clf, "field 'tv_clf'");
    view = finder.findRequiredView(source, R.id.tv_other_f, "field 'tv_other_f'");
    target.tv_other_f = finder.castView(view, R.id.tv_other_f, "field 'tv_other_f'");
    view = finder.findRequiredView(source, R.id.ll_card_type, "field 'll_card_type'");
    target.ll_card_type = finder.castView(view, R.id.ll_card_type, "field 'll_card_type'");
    view = finder.findRequiredView(source, R.id.ll_card_type_temp, "field 'll_card_type_temp'");
    target.ll_card_type_temp = finder.castView(view, R.id.ll_card_type_temp, "field 'll_card_type_temp'");
    view = finder.findRequiredView(source, R.id.tv_is_intal, "field 'tv_is_intal'");
    target.tv_is_intal = finder.castView(view, R.id.tv_is_intal, "field 'tv_is_intal'");
    view = finder.findRequiredView(source, R.id.ll_sh_sb, "field 'll_sh_sb'");
    target.ll_sh_sb = finder.castView(view, R.id.ll_sh_sb, "field 'll_sh_sb'");
    view = finder.findRequiredView(source, R.id.ll_gs_card_content, "field 'll_gs_card_content'");
    target.ll_gs_card_content = finder.castView(view, R.id.ll_gs_card_content, "field 'll_gs_card_content'");
    view = finder.findRequiredView(source, R.id.ll_cl_card_content, "field 'll_cl_card_content'");
    target.ll_cl_card_content = finder.castView(view, R.id.ll_cl_card_content, "field 'll_cl_card_content'");
    view = finder.findRequiredView(source, R.id.ll_other_card_content, "field 'll_other_card_content'");
    target.ll_other_card_content = finder.castView(view, R.id.ll_other_card_content, "field 'll_other_card_content'");
    view = finder.findRequiredView(source, R.id.ll_text_info, "field 'll_text_info'");
    target.ll_text_info = finder.castView(view, R.id.ll_text_info, "field 'll_text_info'");
    view = finder.findRequiredView(source, R.id.ll_pic_info, "field 'll_pic_info'");
    target.ll_pic_info = finder.castView(view, R.id.ll_pic_info, "field 'll_pic_info'");
    view = finder.findRequiredView(source, R.id.tv_yh_je, "field 'tv_yh_je'");
    target.tv_yh_je = finder.castView(view, R.id.tv_yh_je, "field 'tv_yh_je'");
    view = finder.findRequiredView(source, R.id.tv_sf_je, "field 'tv_sf_je'");
    target.tv_sf_je = finder.castView(view, R.id.tv_sf_je, "field 'tv_sf_je'");
    view = finder.findRequiredView(source, R.id.ll_pay_ok_info, "field 'll_pay_ok_info'");
    target.ll_pay_ok_info = finder.castView(view, R.id.ll_pay_ok_info, "field 'll_pay_ok_info'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tv_order_id'");
    target.tv_order_id = finder.castView(view, R.id.tv_order_id, "field 'tv_order_id'");
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onClick'");
    target.iv_menu = finder.castView(view, R.id.iv_menu, "field 'iv_menu'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_error_info, "field 'tv_error_info'");
    target.tv_error_info = finder.castView(view, R.id.tv_error_info, "field 'tv_error_info'");
    view = finder.findRequiredView(source, R.id.tv_xg_server_type, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xg_server_time, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ibClose = null;
    target.tvTitle = null;
    target.tvYyUser = null;
    target.tv_server_cartype = null;
    target.tvXsLc = null;
    target.tvSlTime = null;
    target.tvServerType = null;
    target.tvServiceTime = null;
    target.llPic = null;
    target.tvBzDetal = null;
    target.tvServerState = null;
    target.ivJsdPic = null;
    target.llJiesInfo = null;
    target.buUpdateTime = null;
    target.buByOk = null;
    target.llButtom = null;
    target.buButtom = null;
    target.llContent = null;
    target.bu_by_buttom = null;
    target.rl_bz = null;
    target.et_lcs = null;
    target.bu_postion = null;
    target.bu_close = null;
    target.fl_dialog = null;
    target.tv_je = null;
    target.bu_xg_info = null;
    target.tv_gsf = null;
    target.tv_clf = null;
    target.tv_other_f = null;
    target.ll_card_type = null;
    target.ll_card_type_temp = null;
    target.tv_is_intal = null;
    target.ll_sh_sb = null;
    target.ll_gs_card_content = null;
    target.ll_cl_card_content = null;
    target.ll_other_card_content = null;
    target.ll_text_info = null;
    target.ll_pic_info = null;
    target.tv_yh_je = null;
    target.tv_sf_je = null;
    target.ll_pay_ok_info = null;
    target.tv_order_id = null;
    target.iv_menu = null;
    target.tv_error_info = null;
  }
}
