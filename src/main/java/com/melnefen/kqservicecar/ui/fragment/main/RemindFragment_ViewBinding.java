/*
 * Connects RemindFragment's fields to the views in its layout and sends clicks on three of them to
 * its click method. The constructor looks up and casts each required view by id. It keeps the
 * three clickable views in its own fields because unbind needs them to remove their listeners.
 * unbind clears the target's fields and those listeners, and may run only once.
 */
package com.melnefen.kqservicecar.ui.fragment.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RemindFragment_ViewBinding implements Unbinder {
    private RemindFragment target;

    /**
     * Held only so unbind can detach the listeners. iv_hostory has no field on the fragment, so
     * historyView is the only reference to it here.
     */
    private View dataView;
    private View addView;
    private View historyView;

    public RemindFragment_ViewBinding(final RemindFragment target, View source) {
        this.target = target;

        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_remind, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_remind, "field 'mRecyclerView'", RecyclerView.class);
        View dataView = Utils.findRequiredView(source, R.id.tv_data, "field 'tv_data' and method 'click'");
        target.tv_data = Utils.castView(dataView, R.id.tv_data, "field 'tv_data'", TextView.class);
        this.dataView = dataView;
        // All three listeners forward to the same click method, passing the clicked view as its
        // argument.
        dataView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        target.tv_remind_num = Utils.findRequiredViewAsType(source, R.id.tv_remind_num, "field 'tv_remind_num'", TextView.class);
        target.tv_mes_tx = Utils.findRequiredViewAsType(source, R.id.tv_mes_tx, "field 'tv_mes_tx'", TextView.class);
        View ivAddSjView = Utils.findRequiredView(source, R.id.iv_add_sj, "field 'ivAddSj' and method 'click'");
        target.ivAddSj = Utils.castView(ivAddSjView, R.id.iv_add_sj, "field 'ivAddSj'", ImageView.class);
        this.addView = ivAddSjView;
        ivAddSjView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        target.fl_no_data = Utils.findRequiredViewAsType(source, R.id.fl_no_data, "field 'fl_no_data'", FrameLayout.class);
        // Found with findRequiredView and never cast, since iv_hostory is bound only for its click
        // and not to a field.
        View view = Utils.findRequiredView(source, R.id.iv_hostory, "method 'click'");
        this.historyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RemindFragment target = this.target;
        // this.target is cleared before the fields, so a second unbind throws here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.tv_data = null;
        target.tv_remind_num = null;
        target.tv_mes_tx = null;
        target.ivAddSj = null;
        target.fl_no_data = null;
        // Listener removal uses the binding's own view references, because the target's fields are
        // already null at this point.
        this.dataView.setOnClickListener(null);
        this.dataView = null;
        this.addView.setOnClickListener(null);
        this.addView = null;
        this.historyView.setOnClickListener(null);
        this.historyView = null;
    }
}
