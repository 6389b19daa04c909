/*
 * Connects LjYhqStatisticsActivity's annotated fields to views under a source view, and sends
 * clicks on the close button to the activity's onClick. The constructor sets the fields, and
 * unbind clears them and detaches the listener. unbind is allowed only once.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class LjYhqStatisticsActivity_ViewBinding implements Unbinder {
    private LjYhqStatisticsActivity target;

    private View ibCloseView;

    public LjYhqStatisticsActivity_ViewBinding(final LjYhqStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // The description names the field and the method, so a missing ib_close is reported with
        // both names.
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        // The button is kept so its listener can be removed in unbind, after target.ibClose has
        // already been cleared.
        ibCloseView = view;
        // Debouncing ignores clicks that follow one another too quickly, so repeated taps lead to
        // a single finish.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llItemFf = Utils.findRequiredViewAsType(source, R.id.ll_item_ff, "field 'llItemFf'", LinearLayout.class);
        target.llItemSy = Utils.findRequiredViewAsType(source, R.id.ll_item_sy, "field 'llItemSy'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LjYhqStatisticsActivity target = this.target;
        // Guards against a second call, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibClose = null;
        target.tvTitle = null;
        target.llItemFf = null;
        target.llItemSy = null;

        // Detaching the listener keeps the view from reaching the activity after unbind.
        ibCloseView.setOnClickListener(null);
        ibCloseView = null;
    }
}
