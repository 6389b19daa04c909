/*
 * Binds FragmentNoPaw's close button, title, four edit fields, code label and submit button to the
 * inflated layout. The close button, code label and submit button forward clicks to the fragment's
 * onClick through debouncing listeners; the others are only looked up and cast. unbind nulls the
 * fragment's fields and detaches the three listeners, and it throws if called twice.
 */
package com.melnefen.kqservicecar.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class FragmentNoPaw_ViewBinding implements Unbinder {
    private FragmentNoPaw target;

    /**
     * The three click sources, kept so unbind can remove their listeners.
     */
    private View ibCloseView;
    private View tvGetCodeView;
    private View buRefView;

    @UiThread
    public FragmentNoPaw_ViewBinding(final FragmentNoPaw target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found once, cast into its field, saved here, and given a listener
        // that passes the clicked view to target.onClick.
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        ibCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Non-clickable views use one typed lookup, so a missing id or a wrong type fails here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.etNewPws = Utils.findRequiredViewAsType(source, R.id.et_new_pws, "field 'etNewPws'", EditText.class);
        target.etPostionPaw = Utils.findRequiredViewAsType(source, R.id.et_postion_paw, "field 'etPostionPaw'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bu_ref_, "field 'buRef' and method 'onClick'");
        target.buRef = Utils.castView(view, R.id.bu_ref_, "field 'buRef'", Button.class);
        buRefView = view;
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
        FragmentNoPaw target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared first so a second unbind throws instead of touching views that are already
        // released.
        this.target = null;

        target.ibClose = null;
        target.tvTitle = null;
        target.etNumber = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.etNewPws = null;
        target.etPostionPaw = null;
        target.buRef = null;
        // The saved references are still valid after the fragment's fields are nulled, which lets
        // the listeners be removed last.
        ibCloseView.setOnClickListener(null);
        ibCloseView = null;
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        buRefView.setOnClickListener(null);
        buRefView = null;
    }
}
