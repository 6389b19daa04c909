/*
 * Binds ChooseServerActivity's close button, title and XListView to the activity's fields when
 * constructed with the activity's root view. Taps on the close button go through a debouncing
 * listener to the activity's no-argument onClick, and unbind reverses all of it.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.myxlistview.XListView;

public class ChooseServerActivity_ViewBinding implements Unbinder {
    private ChooseServerActivity target;

    /**
     * Kept only so unbind can still detach the click listener after the activity's own field has
     * been cleared.
     */
    private View ibCloseView;

    public ChooseServerActivity_ViewBinding(final ChooseServerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        ibCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
    }

    @Override
    public void unbind() {
        ChooseServerActivity target = this.target;
        // A second unbind call throws here, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibClose = null;
        target.tvTitle = null;
        target.lv = null;

        ibCloseView.setOnClickListener(null);
        ibCloseView = null;
    }
}
