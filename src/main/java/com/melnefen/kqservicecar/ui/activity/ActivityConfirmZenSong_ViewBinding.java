/*
 * Binds the gift-confirmation screen into an ActivityConfirmZenSong. It fills the close-button,
 * title and list fields from the source layout. Taps on the close button and the confirm button go
 * through debounced listeners to target.onClick(v). unbind nulls the three fields, detaches both
 * listeners, and throws if it is called a second time.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class ActivityConfirmZenSong_ViewBinding implements Unbinder {
    private ActivityConfirmZenSong target;

    private View closeView;

    private View confirmView;

    public ActivityConfirmZenSong_ViewBinding(final ActivityConfirmZenSong target, View source) {
        this.target = target;

        View view;
        // ib_close is both a field and a click target, so it is fetched once as a View and then
        // cast, keeping the same instance for unbind.
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv_confirm_zengsong, "field 'lv'", ListView.class);
        // The confirm button is bound for clicks only; onClick receives it as v and must tell it
        // apart from the close button.
        view = Utils.findRequiredView(source, R.id.bt_qurenhx, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityConfirmZenSong target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibClose = null;
        target.tvTitle = null;
        target.lv = null;

        closeView.setOnClickListener(null);
        closeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
