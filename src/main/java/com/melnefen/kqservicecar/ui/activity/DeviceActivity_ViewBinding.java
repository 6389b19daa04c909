/*
 * Binds DeviceActivity's close button, title, list and empty-state frame to its fields. Taps on
 * the close button and the add button go to the activity's click method through Butter Knife
 * debouncing listeners, and unbind clears the fields and detaches both listeners.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.myxlistview.XListView;

public class DeviceActivity_ViewBinding implements Unbinder {
    private DeviceActivity target;

    private View ibCloseView;
    /**
     * The add button has no activity field, so this reference is the only way unbind can reach it
     * to remove its listener.
     */
    private View btnCarsListView;

    public DeviceActivity_ViewBinding(final DeviceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'click'");
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        ibCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", XListView.class);
        // The empty-state frame is required too, so a layout without it makes construction throw.
        target.noData = Utils.findRequiredViewAsType(source, R.id.fl_no_data, "field 'noData'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_cars_list, "method 'click'");
        btnCarsListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        DeviceActivity target = this.target;
        // The first unbind nulls target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibClose = null;
        target.tvTitle = null;
        target.lv = null;
        target.noData = null;

        ibCloseView.setOnClickListener(null);
        ibCloseView = null;
        btnCarsListView.setOnClickListener(null);
        btnCarsListView = null;
    }
}
