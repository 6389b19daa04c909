package com.melnefen.kqservicecar.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.ShSwitchView;

public class SettlementAmountActivity_ViewBinding implements Unbinder {
    private SettlementAmountActivity target;

    public SettlementAmountActivity_ViewBinding(final SettlementAmountActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_gsf, "field 'et_gsf'");
        target.et_gsf = Utils.castView(view, R.id.et_gsf, "field 'et_gsf'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_clf, "field 'et_clf'");
        target.et_clf = Utils.castView(view, R.id.et_clf, "field 'et_clf'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_other_f, "field 'et_other_f'");
        target.et_other_f = Utils.castView(view, R.id.et_other_f, "field 'et_other_f'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput'");
        target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = Utils.castView(view, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_jsd, "field 'llJsd' and method 'onClick'");
        target.llJsd = Utils.castView(view, R.id.ll_jsd, "field 'llJsd'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bu_postion, "field 'buPostion' and method 'onClick'");
        target.buPostion = Utils.castView(view, R.id.bu_postion, "field 'buPostion'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_iv, "field 'rl_iv'");
        target.rl_iv = view;
        view = Utils.findRequiredView(source, R.id.fiv, "field 'fiv'");
        target.fiv = Utils.castView(view, R.id.fiv, "field 'fiv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onClick'");
        target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_loding, "field 'rl_loding'");
        target.rl_loding = view;
        view = Utils.findRequiredView(source, R.id.ll_yhj_type, "field 'll_yhj_type' and method 'onClick'");
        target.ll_yhj_type = Utils.castView(view, R.id.ll_yhj_type, "field 'll_yhj_type'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_card_name, "field 'll_card_name'");
        target.ll_card_name = Utils.castView(view, R.id.ll_card_name, "field 'll_card_name'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.switch_view, "field 'switch_view'");
        target.switch_view = Utils.castView(view, R.id.switch_view, "field 'switch_view'", ShSwitchView.class);
        view = Utils.findRequiredView(source, R.id.sv_set_ok, "field 'sv_set_ok'");
        target.sv_set_ok = Utils.castView(view, R.id.sv_set_ok, "field 'sv_set_ok'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_wc_ok, "field 'tv_wc_ok' and method 'onClick'");
        target.tv_wc_ok = Utils.castView(view, R.id.tv_wc_ok, "field 'tv_wc_ok'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok_js_money, "field 'tv_ok_js_money'");
        target.tv_ok_js_money = Utils.castView(view, R.id.tv_ok_js_money, "field 'tv_ok_js_money'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_gsf, "field 'tv_gsf'");
        target.tv_gsf = Utils.castView(view, R.id.tv_gsf, "field 'tv_gsf'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_clf, "field 'tv_clf'");
        target.tv_clf = Utils.castView(view, R.id.tv_clf, "field 'tv_clf'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_other_f, "field 'tv_other_f'");
        target.tv_other_f = Utils.castView(view, R.id.tv_other_f, "field 'tv_other_f'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ky_card_name, "field 'tv_ky_card_name'");
        target.tv_ky_card_name = Utils.castView(view, R.id.tv_ky_card_name, "field 'tv_ky_card_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_is_intal, "field 'tv_is_intal'");
        target.tv_is_intal = Utils.castView(view, R.id.tv_is_intal, "field 'tv_is_intal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_set_time, "field 'tv_set_time'");
        target.tv_set_time = Utils.castView(view, R.id.tv_set_time, "field 'tv_set_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ck_name, "field 'tv_ck_name'");
        target.tv_ck_name = Utils.castView(view, R.id.tv_ck_name, "field 'tv_ck_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_ck_item, "field 'll_ck_item'");
        target.ll_ck_item = Utils.castView(view, R.id.ll_ck_item, "field 'll_ck_item'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_ck_shop, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind() {
        SettlementAmountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
