/*
 * Binds ClientDetailActivity's layout to its fields and click handlers with ButterKnife, and
 * undoes that binding in unbind. The constructor looks up each required view in source and stores
 * twelve of them in the activity's fields. It also wires nine clickable views to the activity's
 * click or click1 method. unbind clears those same fields and listeners, and it works only once
 * per constructor call, so the activity must not use its bound view fields afterwards.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class ClientDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, so a null target means the bindings are
     * already cleared.
     */
    private ClientDetailActivity target;

    /**
     * Each findRequiredView or findRequiredViewAsType call throws if the id is absent from source,
     * and the typed form also throws if the view has another class. A layout change that drops or
     * retypes one of these ids therefore fails here, when the screen is bound.
     */
    public ClientDetailActivity_ViewBinding(ClientDetailActivity target, View source) {
        this.target = target;

        target.fl_title = Utils.findRequiredView(source, R.id.fl_title, "field 'fl_title'");
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_client_name = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tv_client_name'", TextView.class);
        target.tv_client_phone = Utils.findRequiredViewAsType(source, R.id.tv_client_phone, "field 'tv_client_phone'", TextView.class);
        target.tv_client_car_brand = Utils.findRequiredViewAsType(source, R.id.tv_client_car_brand, "field 'tv_client_car_brand'", TextView.class);
        target.tv_client_car = Utils.findRequiredViewAsType(source, R.id.tv_client_car, "field 'tv_client_car'", TextView.class);
        target.tv_client_birth = Utils.findRequiredViewAsType(source, R.id.tv_client_birth, "field 'tv_client_birth'", TextView.class);
        target.tv_client_integral = Utils.findRequiredViewAsType(source, R.id.tv_client_integral, "field 'tv_client_integral'", TextView.class);
        target.iv_client_head = Utils.findRequiredViewAsType(source, R.id.iv_client_head, "field 'iv_client_head'", ImageView.class);
        target.tv_client_money = Utils.findRequiredViewAsType(source, R.id.tv_client_money, "field 'tv_client_money'", TextView.class);
        target.tl_client = Utils.findRequiredViewAsType(source, R.id.tl_client, "field 'tl_client'", TabLayout.class);
        target.vp_client = Utils.findRequiredViewAsType(source, R.id.vp_client, "field 'vp_client'", ViewPager.class);
        // view is reused for each clickable lookup, and each result is also copied into its own
        // field because unbind needs it to remove the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
        viewIbClose = view;
        // DebouncingOnClickListener filters out rapid repeat taps, so one quick double tap reaches
        // click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener calls the constructor's target parameter rather than the field, so
                // it is removed explicitly in unbind instead of relying on the field being
                // cleared.
                target.click(v);
            }
        });
        // fl_client_car, the two tv_user_detail views and rl_client_detail share one click method
        // with ib_close, so click must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.fl_client_car, "method 'click'");
        viewFlClientCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_detail_send, "method 'click'");
        viewTvUserDetailSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_detail_call, "method 'click'");
        viewTvUserDetailCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_client_detail, "method 'click'");
        viewRlClientDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The four ll_client views go to click1 instead of click, which keeps their handling apart
        // from the other five click sources.
        view = Utils.findRequiredView(source, R.id.ll_client_send, "method 'click1'");
        viewLlClientSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click1(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_client_charge, "method 'click1'");
        viewLlClientCharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click1(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_client_addyu, "method 'click1'");
        viewLlClientAddyu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click1(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_client_cut, "method 'click1'");
        viewLlClientCut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click1(v);
            }
        });
    }

    /**
     * A second call throws IllegalStateException. Fields are nulled first, then each stored click
     * view has its listener removed and its reference dropped, so after this no debounced listener
     * can reach the activity.
     */
    @Override
    public void unbind() {
        ClientDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_title = null;
        target.tv_title = null;
        target.tv_client_name = null;
        target.tv_client_phone = null;
        target.tv_client_car_brand = null;
        target.tv_client_car = null;
        target.tv_client_birth = null;
        target.tv_client_integral = null;
        target.iv_client_head = null;
        target.tv_client_money = null;
        target.tl_client = null;
        target.vp_client = null;

        viewIbClose.setOnClickListener(null);
        viewIbClose = null;
        viewFlClientCar.setOnClickListener(null);
        viewFlClientCar = null;
        viewTvUserDetailSend.setOnClickListener(null);
        viewTvUserDetailSend = null;
        viewTvUserDetailCall.setOnClickListener(null);
        viewTvUserDetailCall = null;
        viewRlClientDetail.setOnClickListener(null);
        viewRlClientDetail = null;
        viewLlClientSend.setOnClickListener(null);
        viewLlClientSend = null;
        viewLlClientCharge.setOnClickListener(null);
        viewLlClientCharge = null;
        viewLlClientAddyu.setOnClickListener(null);
        viewLlClientAddyu = null;
        viewLlClientCut.setOnClickListener(null);
        viewLlClientCut = null;
    }

    /**
     * These are kept only so unbind can detach the listeners, since none of the nine views is
     * assigned to an activity field.
     */
    private View viewIbClose;
    private View viewFlClientCar;
    private View viewTvUserDetailSend;
    private View viewTvUserDetailCall;
    private View viewRlClientDetail;
    private View viewLlClientSend;
    private View viewLlClientCharge;
    private View viewLlClientAddyu;
    private View viewLlClientCut;
}
