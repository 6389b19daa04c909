package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class BespokeServerDetalActivity_ViewBinding implements Unbinder {
  private BespokeServerDetalActivity target;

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

  public BespokeServerDetalActivity_ViewBinding(final BespokeServerDetalActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.tv_yy_user, "field 'tvYyUser' and method 'onClick'");
    target.tvYyUser = Utils.castView(view, R.id.tv_yy_user, "field 'tvYyUser'", TextView.class);
    view2131230002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_server_cartype = Utils.findRequiredViewAsType(source, R.id.tv_server_cartype, "field 'tv_server_cartype'", TextView.class);
    target.tvXsLc = Utils.findRequiredViewAsType(source, R.id.tv_xs_lc, "field 'tvXsLc'", TextView.class);
    target.tvSlTime = Utils.findRequiredViewAsType(source, R.id.tv_sl_time, "field 'tvSlTime'", TextView.class);
    target.tvServerType = Utils.findRequiredViewAsType(source, R.id.tv_server_type, "field 'tvServerType'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    target.tvBzDetal = Utils.findRequiredViewAsType(source, R.id.tv_bz_detal, "field 'tvBzDetal'", TextView.class);
    target.tvServerState = Utils.findRequiredViewAsType(source, R.id.tv_server_state, "field 'tvServerState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_jsd_pic, "field 'ivJsdPic' and method 'onClick'");
    target.ivJsdPic = Utils.castView(view, R.id.iv_jsd_pic, "field 'ivJsdPic'", ImageView.class);
    view2131230003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llJiesInfo = Utils.findRequiredViewAsType(source, R.id.ll_jies_info, "field 'llJiesInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bu_update_time, "field 'buUpdateTime' and method 'onClick'");
    target.buUpdateTime = Utils.castView(view, R.id.bu_update_time, "field 'buUpdateTime'", Button.class);
    view2131230004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bu_by_ok, "field 'buByOk' and method 'onClick'");
    target.buByOk = Utils.castView(view, R.id.bu_by_ok, "field 'buByOk'", Button.class);
    view2131230005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'llButtom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bu_buttom, "field 'buButtom' and method 'onClick'");
    target.buButtom = Utils.castView(view, R.id.bu_buttom, "field 'buButtom'", Button.class);
    view2131230006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bu_by_buttom, "field 'bu_by_buttom' and method 'onClick'");
    target.bu_by_buttom = Utils.castView(view, R.id.bu_by_buttom, "field 'bu_by_buttom'", Button.class);
    view2131230007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_bz = Utils.findRequiredView(source, R.id.rl_bz, "field 'rl_bz'");
    target.et_lcs = Utils.findRequiredViewAsType(source, R.id.et_lcs, "field 'et_lcs'", EditText.class);
    target.bu_postion = Utils.findRequiredViewAsType(source, R.id.bu_postion, "field 'bu_postion'", Button.class);
    target.bu_close = Utils.findRequiredViewAsType(source, R.id.bu_close, "field 'bu_close'", Button.class);
    target.fl_dialog = Utils.findRequiredViewAsType(source, R.id.fl_dialog, "field 'fl_dialog'", FrameLayout.class);
    target.tv_je = Utils.findRequiredViewAsType(source, R.id.tv_je, "field 'tv_je'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bu_xg_info, "field 'bu_xg_info' and method 'onClick'");
    target.bu_xg_info = Utils.castView(view, R.id.bu_xg_info, "field 'bu_xg_info'", Button.class);
    view2131230008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_gsf = Utils.findRequiredViewAsType(source, R.id.tv_gsf, "field 'tv_gsf'", TextView.class);
    target.tv_clf = Utils.findRequiredViewAsType(source, R.id.tv_clf, "field 'tv_clf'", TextView.class);
    target.tv_other_f = Utils.findRequiredViewAsType(source, R.id.tv_other_f, "field 'tv_other_f'", TextView.class);
    target.ll_card_type = Utils.findRequiredViewAsType(source, R.id.ll_card_type, "field 'll_card_type'", LinearLayout.class);
    target.ll_card_type_temp = Utils.findRequiredViewAsType(source, R.id.ll_card_type_temp, "field 'll_card_type_temp'", LinearLayout.class);
    target.tv_is_intal = Utils.findRequiredViewAsType(source, R.id.tv_is_intal, "field 'tv_is_intal'", TextView.class);
    target.ll_sh_sb = Utils.findRequiredViewAsType(source, R.id.ll_sh_sb, "field 'll_sh_sb'", LinearLayout.class);
    target.ll_gs_card_content = Utils.findRequiredViewAsType(source, R.id.ll_gs_card_content, "field 'll_gs_card_content'", LinearLayout.class);
    target.ll_cl_card_content = Utils.findRequiredViewAsType(source, R.id.ll_cl_card_content, "field 'll_cl_card_content'", LinearLayout.class);
    target.ll_other_card_content = Utils.findRequiredViewAsType(source, R.id.ll_other_card_content, "field 'll_other_card_content'", LinearLayout.class);
    target.ll_text_info = Utils.findRequiredViewAsType(source, R.id.ll_text_info, "field 'll_text_info'", LinearLayout.class);
    target.ll_pic_info = Utils.findRequiredViewAsType(source, R.id.ll_pic_info, "field 'll_pic_info'", LinearLayout.class);
    target.tv_yh_je = Utils.findRequiredViewAsType(source, R.id.tv_yh_je, "field 'tv_yh_je'", TextView.class);
    target.tv_sf_je = Utils.findRequiredViewAsType(source, R.id.tv_sf_je, "field 'tv_sf_je'", TextView.class);
    target.ll_pay_ok_info = Utils.findRequiredViewAsType(source, R.id.ll_pay_ok_info, "field 'll_pay_ok_info'", LinearLayout.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'iv_menu' and method 'onClick'");
    target.iv_menu = Utils.castView(view, R.id.iv_menu, "field 'iv_menu'", ImageView.class);
    view2131230009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_error_info = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tv_error_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xg_server_type, "method 'onClick'");
    view2131230010 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xg_server_time, "method 'onClick'");
    view2131230011 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BespokeServerDetalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
