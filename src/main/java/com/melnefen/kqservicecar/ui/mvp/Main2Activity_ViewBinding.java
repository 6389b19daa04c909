/*
 * Binds Main2Activity's pager and bottom navigation fields to the views with matching ids under
 * the given root, and throws at bind time if a view is missing or has the wrong type.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class Main2Activity_ViewBinding implements Unbinder {
    private Main2Activity target;

    public Main2Activity_ViewBinding(Main2Activity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main_2, "field 'mViewPager'", ViewPager.class);
        target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bnv_main_2, "field 'mBottomNavigationView'", BottomNavigationView.class);
    }

    @Override
    public void unbind() {
        // A second call throws because the first call clears target, and after unbinding both view
        // fields on the activity are null.
        Main2Activity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewPager = null;
        target.mBottomNavigationView = null;

    }
}
