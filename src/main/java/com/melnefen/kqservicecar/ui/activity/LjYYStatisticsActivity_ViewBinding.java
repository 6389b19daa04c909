/*
 * Connects LjYYStatisticsActivity's annotated fields to views found under a source view, and links
 * the close button to the activity's onClick. The constructor fills the fields, and unbind later
 * clears them and removes the listener. unbind can run only once per instance.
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

public class LjYYStatisticsActivity_ViewBinding implements Unbinder {
    private LjYYStatisticsActivity target;

    private View ibCloseView;

    public LjYYStatisticsActivity_ViewBinding(final LjYYStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the exception message if the layout has no ib_close
        // view.
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        // Keeps the button so unbind can remove its listener after the target's fields have been
        // set to null.
        ibCloseView = view;
        // The debouncing listener drops clicks that come too quickly after one another, so a fast
        // double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llItemCar = Utils.findRequiredViewAsType(source, R.id.ll_item_car, "field 'llItemCar'", LinearLayout.class);
        target.llItemGw = Utils.findRequiredViewAsType(source, R.id.ll_item_gw, "field 'llItemGw'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LjYYStatisticsActivity target = this.target;
        // A second unbind fails here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibClose = null;
        target.tvTitle = null;
        target.llItemCar = null;
        target.llItemGw = null;

        // Removing the listener stops the button from calling back into the finished activity.
        ibCloseView.setOnClickListener(null);
        ibCloseView = null;
    }
}
