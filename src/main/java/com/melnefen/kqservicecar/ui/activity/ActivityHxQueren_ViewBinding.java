/*
 * Binds the card-verification screen's views into an ActivityHxQueren. It routes taps from three
 * views through debounced listeners: the confirm button to onClick2, the close button to onClick
 * and the search text to onClick1. These listeners are what run those no-argument methods in the
 * activity. The clickable views are held so unbind can detach their listeners; unbind also nulls
 * every bound field and throws if it runs twice.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class ActivityHxQueren_ViewBinding implements Unbinder {
    private ActivityHxQueren target;

    private View closeView;

    private View confirmView;

    private View searchView;

    public ActivityHxQueren_ViewBinding(final ActivityHxQueren target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // fl_title and fl_hx_head are bound as plain Views because their fields are declared as
        // View; fl_title is passed to the status-bar fitting in initView.
        target.fl_title = Utils.findRequiredView(source, R.id.fl_title, "field 'fl_title'");
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.ll_hx = Utils.findRequiredViewAsType(source, R.id.ll_hx, "field 'll_hx'", LinearLayout.class);
        // bt_qurenhx is fetched once and reused as the field, the click target and confirmView, so
        // unbind clears the listener on the same view it was set on.
        view = Utils.findRequiredView(source, R.id.bt_qurenhx, "field 'bt_qurenhx' and method 'onClick2'");
        target.bt_qurenhx = Utils.castView(view, R.id.bt_qurenhx, "field 'bt_qurenhx'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick2();
            }
        });
        target.iv_hx_head = Utils.findRequiredViewAsType(source, R.id.iv_hx_head, "field 'iv_hx_head'", ImageView.class);
        target.tv_hx_name = Utils.findRequiredViewAsType(source, R.id.tv_hx_name, "field 'tv_hx_name'", TextView.class);
        target.tv_hx_phone = Utils.findRequiredViewAsType(source, R.id.tv_hx_phone, "field 'tv_hx_phone'", TextView.class);
        target.fl_hx_head = Utils.findRequiredView(source, R.id.fl_hx_head, "field 'fl_hx_head'");
        // Close and search have no fields and only their listeners are bound, so closeView and
        // searchView are the only handles unbind has on them.
        view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick1'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick1();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityHxQueren target = this.target;
        // Reading target into a local and nulling the field means a second unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.fl_title = null;
        target.etSearch = null;
        target.ll_hx = null;
        target.bt_qurenhx = null;
        target.iv_hx_head = null;
        target.tv_hx_name = null;
        target.tv_hx_phone = null;
        target.fl_hx_head = null;

        // Detaching the listeners drops their captured reference to the activity.
        confirmView.setOnClickListener(null);
        confirmView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
