/*
 * Connects a SelectCarBrandOrTypeActivity to its layout. The constructor fills three required view
 * fields and sends debounced taps on the close button to target.onClick. unbind clears those
 * fields and the close button's listener, and throws if the bindings were already cleared.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class SelectCarBrandOrTypeActivity_ViewBinding implements Unbinder {
    private SelectCarBrandOrTypeActivity target;

    private View viewIbClose;

    public SelectCarBrandOrTypeActivity_ViewBinding(final SelectCarBrandOrTypeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ll_no_car = Utils.findRequiredViewAsType(source, R.id.ll_no_car, "field 'll_no_car'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        // The close button has no field on the activity, so it is kept only in viewIbClose for
        // unbind to reach.
        view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClick'");
        viewIbClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SelectCarBrandOrTypeActivity target = this.target;
        // Nulling target below makes this check reject a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ll_no_car = null;
        target.mRecyclerView = null;

        viewIbClose.setOnClickListener(null);
        viewIbClose = null;
    }
}
