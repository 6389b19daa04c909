/*
 * Fragment base of the older screens, the fragment twin of BaseActivity: onCreateView inflates the
 * layout from getResID into contentView, binds ButterKnife views, and then runs the hooks in a
 * fixed order: initView, initData, initListenner. The binding is released in onDestroyView.
 */
package com.melnefen.kqservicecar.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment implements ActivityContract {

    protected View contentView;
    private Unbinder binder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getResID() != 0) {
            contentView = inflater.inflate(getResID(), container, false);
            binder = ButterKnife.bind(this, contentView);
        }
        initView();
        initData();
        initListenner();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binder != null) {
            binder.unbind();
            binder = null;
        }
    }
}
