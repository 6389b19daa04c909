/*
 * Connects RemindActivity's fields to their views and routes taps on the right title text, the
 * close button and the add button to RemindActivity.click. The tapped views are kept in fields so
 * that unbind can detach their listeners. unbind then nulls every bound field, and calling it a
 * second time throws.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.necer.calendar.Miui9Calendar;

public class RemindActivity_ViewBinding implements Unbinder {
    private RemindActivity target;

    private View rightView;
    private View closeView;
    private View addTodoView;

    public RemindActivity_ViewBinding(RemindActivity target, View source) {
        this.target = target;
        // Each lookup throws at bind time if the id is missing from the layout or the view has a
        // different type, and the error message names the field.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.fl_title = Utils.findRequiredView(source, R.id.fl_title, "field 'fl_title'");
        target.ll_yuyue_no = Utils.findRequiredView(source, R.id.ll_yuyue_no, "field 'll_yuyue_no'");
        target.tv_yuyue_day = Utils.findRequiredViewAsType(source, R.id.tv_yuyue_day, "field 'tv_yuyue_day'", TextView.class);
        target.iv_yuyue_updown = Utils.findRequiredViewAsType(source, R.id.iv_yuyue_updown, "field 'iv_yuyue_updown'", ImageView.class);
        target.miui9Calendar = Utils.findRequiredViewAsType(source, R.id.miui9Calendar, "field 'miui9Calendar'", Miui9Calendar.class);
        // rv_refresh is found and cast in two steps, which gives the same type-checked
        // RecyclerView.
        target.rv_refresh = Utils.castView(Utils.findRequiredView(source, R.id.rv_refresh, "field 'rv_refresh'"), R.id.rv_refresh, "field 'rv_refresh'", RecyclerView.class);

        View view;
        // tv_right is both a bound field and a click source, so one lookup serves both, and its
        // description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'click'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        rightView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous
        // click is still pending. It passes the tapped view on so that click can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        // The close and add views are looked up only for their clicks and are not assigned to any
        // activity field.
        view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_add_todo, "method 'click'");
        addTodoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

    }

    @Override
    public void unbind() {
        RemindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail with the exception above.
        this.target = null;

        target.tv_title = null;
        target.tv_right = null;
        target.fl_title = null;
        target.ll_yuyue_no = null;
        target.tv_yuyue_day = null;
        target.iv_yuyue_updown = null;
        target.miui9Calendar = null;
        target.rv_refresh = null;

        // Removing the listeners means the views no longer hold references to this binding or the
        // activity after unbind.
        rightView.setOnClickListener(null);
        rightView = null;

        closeView.setOnClickListener(null);
        closeView = null;

        addTodoView.setOnClickListener(null);
        addTodoView = null;
    }
}
