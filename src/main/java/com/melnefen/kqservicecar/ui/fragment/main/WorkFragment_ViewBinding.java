/*
 * Connects a work-screen fragment to its inflated layout and sends that layout's clicks back to
 * the fragment. The constructor fills the fragment's fields with views taken from the given root,
 * and it puts a debouncing click listener on fourteen views. Each of those listeners calls the
 * fragment's single onClick(View), so that method must branch on the view id. The binder keeps its
 * own reference to each clickable view so that unbind() can detach the listeners later. unbind()
 * can run only once after construction and then clears every reference.
 */
package com.melnefen.kqservicecar.ui.fragment.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.RoundImageView;

/**
 * Holds the fragment while bound; unbind() sets it to null, and a second unbind() call checks for
 * that null.
 */
public class WorkFragment_ViewBinding implements Unbinder {
    private WorkFragment target;

    /**
     * Each of these fields holds a view that has a click listener. unbind() reads them to remove
     * the listeners, including the two views that have no matching field on the fragment.
     */
    private View viewSent;
    private View viewCheck;
    private View viewBaoxian;
    private View viewLook;
    private View viewDsk;
    private View viewShopOrder;
    private View viewJyJl;
    private View viewWdLb;
    private View viewKhLb;
    private View viewBind;
    private View viewActi;
    private View viewPaymentList;
    private View viewSetting;
    private View viewCarCheck;

    /**
     * Every view is looked up with a findRequired call, so a layout that lacks any of these ids
     * makes binding throw here and leaves the fragment unusable. The quoted descriptions only feed
     * that error message.
     */
    public WorkFragment_ViewBinding(final WorkFragment target, View source) {
        this.target = target;

        // These three views are bound for display only and get no click handler.
        target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        View view;
        // Each clickable view is found once as a plain View, cast for the fragment field, stored
        // locally for unbinding, and given a listener. A wrong widget type in the layout fails at
        // castView.
        view = Utils.findRequiredView(source, R.id.tv_sent, "field 'tv_sent' and method 'onClick'");
        target.tv_sent = Utils.castView(view, R.id.tv_sent, "field 'tv_sent'", TextView.class);
        viewSent = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All listeners share this one entry point, so adding a view here needs a matching
                // id case in the fragment's onClick.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check, "field 'tv_check' and method 'onClick'");
        target.tv_check = Utils.castView(view, R.id.tv_check, "field 'tv_check'", TextView.class);
        viewCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_baoxian, "field 'tv_baoxian' and method 'onClick'");
        target.tv_baoxian = Utils.castView(view, R.id.tv_baoxian, "field 'tv_baoxian'", TextView.class);
        viewBaoxian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look, "field 'tv_look' and method 'onClick'");
        target.tv_look = Utils.castView(view, R.id.tv_look, "field 'tv_look'", TextView.class);
        viewLook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dsk, "field 'tv_dsk' and method 'onClick'");
        target.tv_dsk = Utils.castView(view, R.id.tv_dsk, "field 'tv_dsk'", TextView.class);
        viewDsk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_order, "field 'tv_shop_order' and method 'onClick'");
        target.tv_shop_order = Utils.castView(view, R.id.tv_shop_order, "field 'tv_shop_order'", TextView.class);
        viewShopOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jy_jl, "field 'tv_jy_jl' and method 'onClick'");
        target.tv_jy_jl = Utils.castView(view, R.id.tv_jy_jl, "field 'tv_jy_jl'", TextView.class);
        viewJyJl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wd_lb, "field 'tv_wd_lb' and method 'onClick'");
        target.tv_wd_lb = Utils.castView(view, R.id.tv_wd_lb, "field 'tv_wd_lb'", TextView.class);
        viewWdLb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kh_lb, "field 'tv_kh_lb' and method 'onClick'");
        target.tv_kh_lb = Utils.castView(view, R.id.tv_kh_lb, "field 'tv_kh_lb'", TextView.class);
        viewKhLb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tv_bind' and method 'onClick'");
        target.tv_bind = Utils.castView(view, R.id.tv_bind, "field 'tv_bind'", TextView.class);
        viewBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_acti, "field 'tv_acti' and method 'onClick'");
        target.tv_acti = Utils.castView(view, R.id.tv_acti, "field 'tv_acti'", TextView.class);
        viewActi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_payment_list, "field 'tv_payment_list' and method 'onClick'");
        target.tv_payment_list = Utils.castView(view, R.id.tv_payment_list, "field 'tv_payment_list'", TextView.class);
        viewPaymentList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The settings and car-check views get only a click listener and no fragment field, so the
        // fragment can react to them but cannot reach them as fields.
        view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_car_check, "method 'onClick'");
        viewCarCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local variable and cleared first, so that any later call hits
        // the null check instead of clearing twice.
        WorkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fifteen fragment view fields are nulled, so the fragment must not touch them after
        // unbinding.
        target.rivHead = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tv_sent = null;
        target.tv_check = null;
        target.tv_baoxian = null;
        target.tv_look = null;
        target.tv_dsk = null;
        target.tv_shop_order = null;
        target.tv_jy_jl = null;
        target.tv_wd_lb = null;
        target.tv_kh_lb = null;
        target.tv_bind = null;
        target.tv_acti = null;
        target.tv_payment_list = null;

        // The listeners are removed before the references are dropped, because the anonymous
        // listeners hold the fragment. A view that outlives this binding would otherwise keep the
        // fragment reachable.
        viewSent.setOnClickListener(null);
        viewSent = null;
        viewCheck.setOnClickListener(null);
        viewCheck = null;
        viewBaoxian.setOnClickListener(null);
        viewBaoxian = null;
        viewLook.setOnClickListener(null);
        viewLook = null;
        viewDsk.setOnClickListener(null);
        viewDsk = null;
        viewShopOrder.setOnClickListener(null);
        viewShopOrder = null;
        viewJyJl.setOnClickListener(null);
        viewJyJl = null;
        viewWdLb.setOnClickListener(null);
        viewWdLb = null;
        viewKhLb.setOnClickListener(null);
        viewKhLb = null;
        viewBind.setOnClickListener(null);
        viewBind = null;
        viewActi.setOnClickListener(null);
        viewActi = null;
        viewPaymentList.setOnClickListener(null);
        viewPaymentList = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewCarCheck.setOnClickListener(null);
        viewCarCheck = null;
    }
}
