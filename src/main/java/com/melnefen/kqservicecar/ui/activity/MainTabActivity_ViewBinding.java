/*
 * Binds the eight view fields of MainTabActivity by id from a root view, and clears them again in
 * unbind.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class MainTabActivity_ViewBinding implements Unbinder {
    private MainTabActivity activity;

    /**
     * findRequiredViewAsType throws when an id is missing or its view has another type; the quoted
     * field name goes into that error message.
     */
    public MainTabActivity_ViewBinding(MainTabActivity target, View source) {
        this.activity = target;
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_main_tab, "field 'mFrameLayout'", FrameLayout.class);
        target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bnv_main_tab, "field 'mBottomNavigationView'", BottomNavigationView.class);
        target.rl_up_version = Utils.findRequiredViewAsType(source, R.id.rl_up_version, "field 'rl_up_version'", RelativeLayout.class);
        target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
        target.pb_bar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pb_bar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MainTabActivity target = this.activity;
        // A second unbind throws because the first one nulls activity; nulling every field drops
        // the activity's references to the views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        target.mFrameLayout = null;
        target.mBottomNavigationView = null;
        target.rl_up_version = null;
        target.tv_size = null;
        target.tv_code = null;
        target.tv_content = null;
        target.tv_update = null;
        target.pb_bar = null;
    }
}
