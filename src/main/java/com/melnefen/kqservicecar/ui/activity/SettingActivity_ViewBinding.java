/*
 * Binds SettingActivity's layout to its fields and its onClick dispatcher. Each required view is
 * looked up in the root view and cast into the matching field. The close, clear-cache, test and
 * logout views get debounced listeners that forward to target.onClick, which switches on the view
 * id. unbind undoes this once, nulling every field and removing the four listeners, and throws on
 * a repeated call.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.view.ShSwitchView;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind treats null as a second call and rejects
     * it.
     */
    private SettingActivity target;

    /**
     * The View fields are kept so unbind can detach their listeners; ll_login_out has no activity
     * field, so viewLoginOut is its only reference.
     */
    private View viewClose;

    private View viewClear;

    private View viewTest;

    private View viewLoginOut;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming this field and method when the id is absent,
        // so every id here must exist in the activity's layout.
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        viewClose = view;
        // The debounced listener ignores clicks arriving right after one already handled, so a
        // double tap does not run onClick twice, for example opening two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvSystemHc = Utils.findRequiredViewAsType(source, R.id.tv_system_hc, "field 'tvSystemHc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onClick'");
        target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
        viewClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The switch and update views get no listeners here; SettingActivity.initListenner
        // attaches them itself.
        target.switchViewMessaage = Utils.findRequiredViewAsType(source, R.id.switch_view_messaage, "field 'switchViewMessaage'", ShSwitchView.class);
        target.switchViewNotiy = Utils.findRequiredViewAsType(source, R.id.switch_view_notiy, "field 'switchViewNotiy'", ShSwitchView.class);
        target.ll_update = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'll_update'", LinearLayout.class);
        target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
        target.tv_setting_name = Utils.findRequiredViewAsType(source, R.id.tv_setting_name, "field 'tv_setting_name'", TextView.class);
        target.tv_setting_phone = Utils.findRequiredViewAsType(source, R.id.tv_setting_phone, "field 'tv_setting_phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_setting_test, "field 'btn_setting_test' and method 'onClick'");
        target.btn_setting_test = Utils.castView(view, R.id.btn_setting_test, "field 'btn_setting_test'", Button.class);
        viewTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Only a listener is bound for the logout row, matching its place in the @OnClick id list
        // of SettingActivity.
        view = Utils.findRequiredView(source, R.id.ll_login_out, "method 'onClick'");
        viewLoginOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Guards against a second unbind, which would otherwise fail on the nulled view
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibClose = null;
        target.tvTitle = null;
        target.tvVersion = null;
        target.tvSystemHc = null;
        target.llClear = null;
        target.switchViewMessaage = null;
        target.switchViewNotiy = null;
        target.ll_update = null;
        target.tv_update = null;
        target.tv_setting_name = null;
        target.tv_setting_phone = null;
        target.btn_setting_test = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewClear.setOnClickListener(null);
        viewClear = null;
        viewTest.setOnClickListener(null);
        viewTest = null;
        viewLoginOut.setOnClickListener(null);
        viewLoginOut = null;
    }
}
