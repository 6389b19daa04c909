/*
 * Wires the five company entries and the close button of CompanyChooseActivity to its click and
 * close methods through Butter Knife's debouncing listeners. No views are assigned to activity
 * fields, so the binder keeps each view only to detach its listener in unbind.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class CompanyChooseActivity_ViewBinding implements Unbinder {
    private CompanyChooseActivity target;

    /**
     * One field per bound view, each holding the view only so unbind can remove its listener.
     */
    private View yuantongView;
    private View zhongtongView;
    private View shentongView;
    private View yundaView;
    private View shunfengView;
    private View ibCloseView;

    public CompanyChooseActivity_ViewBinding(final CompanyChooseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, so all six ids must exist in the
        // inflated layout.
        view = Utils.findRequiredView(source, R.id.tv_company_yuantong, "method 'click'");
        yuantongView = view;
        // The tapped view is passed through so click can tell the five entries apart by getId.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_company_zhongtong, "method 'click'");
        zhongtongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_company_shentong, "method 'click'");
        shentongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_company_yunda, "method 'click'");
        yundaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_company_shunfeng, "method 'click'");
        shunfengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // Close is bound to close rather than click, so this button finishes the activity without
        // producing a result.
        view = Utils.findRequiredView(source, R.id.ib_close, "method 'close'");
        ibCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target first makes any repeated unbind throw here. The activity's fields are not
        // touched because none were bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Each listener is removed before the reference is dropped, so the views no longer hold
        // the anonymous listeners that capture the activity.
        yuantongView.setOnClickListener(null);
        yuantongView = null;
        zhongtongView.setOnClickListener(null);
        zhongtongView = null;
        shentongView.setOnClickListener(null);
        shentongView = null;
        yundaView.setOnClickListener(null);
        yundaView = null;
        shunfengView.setOnClickListener(null);
        shunfengView = null;
        ibCloseView.setOnClickListener(null);
        ibCloseView = null;
    }
}
