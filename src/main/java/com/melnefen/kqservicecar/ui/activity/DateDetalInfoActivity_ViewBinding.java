/*
 * Binds DateDetalInfoActivity's close button, title, edit button, user-name and note inputs and
 * date and time labels to its fields. Taps on close and edit go through Butter Knife debouncing
 * listeners to the activity's onClick, which switches on the view id.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class DateDetalInfoActivity_ViewBinding implements Unbinder {
    private DateDetalInfoActivity target;

    /**
     * Held apart from the activity's fields so unbind can still remove listeners after those
     * fields are nulled.
     */
    private View ibCloseView;
    private View tvEditView;

    public DateDetalInfoActivity_ViewBinding(final DateDetalInfoActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw, and the description string names the field
        // and method in the message.
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        // castView throws if the view found is not an ImageButton, so the view type in the layout
        // must match the field type.
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        ibCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        tvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.etInputBz = Utils.findRequiredViewAsType(source, R.id.et_input_bz, "field 'etInputBz'", EditText.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local so the activity's fields can still be cleared after
        // this.target is nulled, which makes a second unbind throw.
        DateDetalInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibClose = null;
        target.tvTitle = null;
        target.tvEdit = null;
        target.etUserName = null;
        target.tvDate = null;
        target.tvTime = null;
        target.etInputBz = null;

        // Listeners are removed last, through the binder's own view references, because the
        // activity's fields are already null.
        ibCloseView.setOnClickListener(null);
        ibCloseView = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
    }
}
