/*
 * Connects FragmentAchievement's view fields to the inflated layout and routes clicks on the two
 * labels to its onClick. The constructor looks up each required view, casts it, and installs a
 * debouncing click listener. unbind reverses this once, clearing the fragment's fields and both
 * listeners. A second call throws because target is nulled on the first.
 */
package com.melnefen.kqservicecar.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class FragmentAchievement_ViewBinding implements Unbinder {
    private FragmentAchievement target;

    /**
     * The clickable views are kept here so unbind can still detach their listeners after the
     * fragment's own fields are nulled.
     */
    private View tvAllView;
    private View tvMeView;

    @UiThread
    public FragmentAchievement_ViewBinding(final FragmentAchievement target, View source) {
        this.target = target;

        View view;
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
                // One view serves as both the field and the click source, so it is looked up once
                // and then cast.
                view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
        target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
        tvAllView = view;
        // The listener forwards the clicked view, and the fragment's onClick switches on that
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_me, "field 'tv_me' and method 'onClick'");
        target.tv_me = Utils.castView(view, R.id.tv_me, "field 'tv_me'", TextView.class);
        tvMeView = view;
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
        FragmentAchievement target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Nulled first, so a repeated unbind fails instead of clearing again.
        this.target = null;

        target.vpPager = null;
        target.tv_all = null;
        target.tv_me = null;
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvMeView.setOnClickListener(null);
        tvMeView = null;
    }
}
