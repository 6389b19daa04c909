package com.melnefen.kqservicecar.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnefen.kqservicecar.R;

public class SettlementAmountActivity$$ViewBinder<T extends com.melnefen.kqservicecar.ui.activity.SettlementAmountActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = finder.castView(view, R.id.ib_close, "field 'ibClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_gsf, "field 'et_gsf'");
        target.et_gsf = finder.castView(view, R.id.et_gsf, "field 'et_gsf'");
        view = finder.findRequiredView(source, R.id.et_clf, "field 'et_clf'");
        target.et_clf = finder.castView(view, R.id.et_clf, "field 'et_clf'");
        view = finder.findRequiredView(source, R.id.et_other_f, "field 'et_other_f'");
        target.et_other_f = finder.castView(view, R.id.et_other_f, "field 'et_other_f'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
        target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.ll_jsd, "field 'llJsd' and method 'onClick'");
        target.llJsd = finder.castView(view, R.id.ll_jsd, "field 'llJsd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bu_postion, "field 'buPostion' and method 'onClick'");
        target.buPostion = finder.castView(view, R.id.bu_postion, "field 'buPostion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_iv, "field 'rl_iv'");
        target.rl_iv = view;
        view = finder.findRequiredView(source, R.id.fiv, "field 'fiv'");
        target.fiv = finder.castView(view, R.id.fiv, "field 'fiv'");
        view = finder.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onClick'");
        target.iv_del = finder.castView(view, R.id.iv_del, "field 'iv_del'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_loding, "field 'rl_loding'");
        target.rl_loding = view;
        view = finder.findRequiredView(source, R.id.ll_yhj_type, "field 'll_yhj_type' and method 'onClick'");
        target.ll_yhj_type = finder.castView(view, R.id.ll_yhj_type, "field 'll_yhj_type'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_card_name, "field 'll_card_name'");
        target.ll_card_name = finder.castView(view, R.id.ll_card_name, "field 'll_card_name'");
        view = finder.findRequiredView(source, R.id.switch_view, "field 'switch_view'");
        target.switch_view = finder.castView(view, R.id.switch_view, "field 'switch_view'");
        view = finder.findRequiredView(source, R.id.sv_set_ok, "field 'sv_set_ok'");
        target.sv_set_ok = finder.castView(view, R.id.sv_set_ok, "field 'sv_set_ok'");
        view = finder.findRequiredView(source, R.id.tv_wc_ok, "field 'tv_wc_ok' and method 'onClick'");
        target.tv_wc_ok = finder.castView(view, R.id.tv_wc_ok, "field 'tv_wc_ok'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ok_js_money, "field 'tv_ok_js_money'");
        target.tv_ok_js_money = finder.castView(view, R.id.tv_ok_js_money, "field 'tv_ok_js_money'");
        view = finder.findRequiredView(source, R.id.tv_gsf, "field 'tv_gsf'");
        target.tv_gsf = finder.castView(view, R.id.tv_gsf, "field 'tv_gsf'");
        view = finder.findRequiredView(source, R.id.tv_clf, "field 'tv_clf'");
        target.tv_clf = finder.castView(view, R.id.tv_clf, "field 'tv_clf'");
        view = finder.findRequiredView(source, R.id.tv_other_f, "field 'tv_other_f'");
        target.tv_other_f = finder.castView(view, R.id.tv_other_f, "field 'tv_other_f'");
        view = finder.findRequiredView(source, R.id.tv_ky_card_name, "field 'tv_ky_card_name'");
        target.tv_ky_card_name = finder.castView(view, R.id.tv_ky_card_name, "field 'tv_ky_card_name'");
        view = finder.findRequiredView(source, R.id.tv_is_intal, "field 'tv_is_intal'");
        target.tv_is_intal = finder.castView(view, R.id.tv_is_intal, "field 'tv_is_intal'");
        view = finder.findRequiredView(source, R.id.tv_set_time, "field 'tv_set_time'");
        target.tv_set_time = finder.castView(view, R.id.tv_set_time, "field 'tv_set_time'");
        view = finder.findRequiredView(source, R.id.tv_ck_name, "field 'tv_ck_name'");
        target.tv_ck_name = finder.castView(view, R.id.tv_ck_name, "field 'tv_ck_name'");
        view = finder.findRequiredView(source, R.id.ll_ck_item, "field 'll_ck_item'");
        target.ll_ck_item = finder.castView(view, R.id.ll_ck_item, "field 'll_ck_item'");
        view = finder.findRequiredView(source, R.id.ll_ck_shop, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.ibClose = null;
        target.et_gsf = null;
        target.et_clf = null;
        target.et_other_f = null;
        target.tvTitle = null;
        target.etInput = null;
        target.recyclerView = null;
        target.llJsd = null;
        target.buPostion = null;
        target.rl_iv = null;
        target.fiv = null;
        target.iv_del = null;
        target.rl_loding = null;
        target.ll_yhj_type = null;
        target.ll_card_name = null;
        target.switch_view = null;
        target.sv_set_ok = null;
        target.tv_wc_ok = null;
        target.tv_ok_js_money = null;
        target.tv_gsf = null;
        target.tv_clf = null;
        target.tv_other_f = null;
        target.tv_ky_card_name = null;
        target.tv_is_intal = null;
        target.tv_set_time = null;
        target.tv_ck_name = null;
        target.ll_ck_item = null;
    }
}
