/*
 * Binds FragmentLogin's two edit fields, login button, forgot-password text and visibility radio
 * button to the inflated layout. Clicks on the last three are sent to its onClick. Each required
 * view is found and cast by id, so a missing or wrongly typed view fails during binding rather
 * than at first use. unbind clears every field and listener and can run only once.
 */
package com.melnefen.kqservicecar.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class FragmentLogin_ViewBinding implements Unbinder {
    private FragmentLogin target;

    /**
     * The three click sources are kept so unbind can remove their listeners.
     */
    private View buLoginView;
    private View tvNoPawView;
    private View rbShowPwsView;

    @UiThread
    public FragmentLogin_ViewBinding(final FragmentLogin target, View source) {
        this.target = target;

        View view;
        // The edit fields get no listener, so a single typed lookup binds each one.
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        target.etPaw = Utils.findRequiredViewAsType(source, R.id.et_paw, "field 'etPaw'", EditText.class);
        // The lookup message names both the field and the method, since this view is used for
        // both.
        view = Utils.findRequiredView(source, R.id.bu_login_, "field 'buLogin' and method 'onClick'");
        target.buLogin = Utils.castView(view, R.id.bu_login_, "field 'buLogin'", Button.class);
        buLoginView = view;
        // The debouncing listener drops a click that arrives right after another one, which
        // reduces duplicate login requests from a fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_paw, "field 'tvNoPaw' and method 'onClick'");
        target.tvNoPaw = Utils.castView(view, R.id.tv_no_paw, "field 'tvNoPaw'", TextView.class);
        tvNoPawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_show_pws, "field 'rb_show_pws' and method 'onClick'");
        target.rb_show_pws = Utils.castView(view, R.id.rb_show_pws, "field 'rb_show_pws'", RadioButton.class);
        rbShowPwsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentLogin target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields, so a repeated call throws IllegalStateException.
        this.target = null;

        target.etNumber = null;
        target.etPaw = null;
        target.buLogin = null;
        target.tvNoPaw = null;
        target.rb_show_pws = null;
        // Detaching the listeners stops the views from holding on to the fragment through them.
        buLoginView.setOnClickListener(null);
        buLoginView = null;
        tvNoPawView.setOnClickListener(null);
        tvNoPawView = null;
        rbShowPwsView.setOnClickListener(null);
        rbShowPwsView = null;
    }
}
