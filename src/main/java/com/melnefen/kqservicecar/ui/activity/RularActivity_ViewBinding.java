/*
 * Connects a RularActivity to its inflated layout. The constructor looks up five required views
 * from the source view and stores them in the activity's fields. It also attaches a debounced
 * click listener to the close button, which forwards each tap to target.click. unbind reverses
 * both steps and can run only once per binding.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class RularActivity_ViewBinding implements Unbinder {
    private RularActivity target;

    private View viewIbClose;

    public RularActivity_ViewBinding(final RularActivity target, View source) {
        this.target = target;

        View view;
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv_rular, "field 'tv'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.ll_rular_car = Utils.findRequiredViewAsType(source, R.id.ll_rular_car, "field 'll_rular_car'", LinearLayout.class);
        target.ll_rular_ = Utils.findRequiredViewAsType(source, R.id.ll_rular_, "field 'll_rular_'", LinearLayout.class);
        target.tv_rular_car = Utils.findRequiredViewAsType(source, R.id.tv_rular_car, "field 'tv_rular_car'", TextView.class);
        // The close button has no field on the activity, so it is kept only in viewIbClose so that
        // unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
        viewIbClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        RularActivity target = this.target;
        // A second unbind call finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;
        target.title = null;
        target.ll_rular_car = null;
        target.ll_rular_ = null;
        target.tv_rular_car = null;

        viewIbClose.setOnClickListener(null);
        viewIbClose = null;
    }
}
