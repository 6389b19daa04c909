/*
 * Connects ChooseKaBaoActivity's annotated fields and click handler to the views under a given
 * root, and disconnects them again. The constructor looks up six views by id into the target's
 * fields; findRequiredViewAsType throws when a view is missing or of the wrong type. It then
 * routes clicks on ib_close, tv_right and tv_bottom to target.click through debouncing listeners.
 * The three clickable views are kept so unbind can remove their listeners. unbind clears every
 * field and the target, and a second call throws IllegalStateException.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class ChooseKaBaoActivity_ViewBinding implements Unbinder {
    private ChooseKaBaoActivity target;

    /**
     * Held only so unbind can detach the click listeners.
     */
    private View closeView;
    private View rightView;
    private View bottomView;

    public ChooseKaBaoActivity_ViewBinding(final ChooseKaBaoActivity target, View source) {
        this.target = target;

        View view;
        target.ll_kabao_num = Utils.findRequiredViewAsType(source, R.id.ll_kabao_num, "field 'll_kabao_num'", LinearLayout.class);
        target.ll_kabao_rights = Utils.findRequiredViewAsType(source, R.id.ll_kabao_rights, "field 'll_kabao_rights'", LinearLayout.class);
        target.rv_kabao_num = Utils.findRequiredViewAsType(source, R.id.rv_kabao_num, "field 'rv_kabao_num'", RecyclerView.class);
        target.rv_kabao_rights = Utils.findRequiredViewAsType(source, R.id.rv_kabao_rights, "field 'rv_kabao_rights'", RecyclerView.class);
        target.rl_no_data = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rl_no_data'", RelativeLayout.class);
        target.tv_kabao_rights = Utils.findRequiredViewAsType(source, R.id.tv_kabao_rights, "field 'tv_kabao_rights'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
        closeView = view;
        // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
        // handled, so a quick double tap cannot run click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'click'");
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom, "method 'click'");
        bottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseKaBaoActivity target = this.target;
        // Clearing target first makes any later unbind fail at once instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_kabao_num = null;
        target.ll_kabao_rights = null;
        target.rv_kabao_num = null;
        target.rv_kabao_rights = null;
        target.rl_no_data = null;
        target.tv_kabao_rights = null;

        closeView.setOnClickListener(null);
        closeView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        bottomView.setOnClickListener(null);
        bottomView = null;
    }
}
