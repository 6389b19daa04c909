/*
 * Activity base whose onCreate runs init, which sets the layout from getHelperView2, binds
 * ButterKnife views, and then calls the subclass hooks lazyLoad and detachView in that order. The
 * binding is released in onDestroy.
 */
package com.calsalia.common.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calsalia.common.status.ViewHelper;

public abstract class LibBaseActivity extends HandleActivity {
    private ViewHelper viewHelper = null;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    //生命周期第一步，入口函数
    protected void init() {
        setContentLayout();
        //绑定buttperknife
        unbinder = ButterKnife.bind(this);
        lazyLoad();
        //转换viewHelper
        if (getHelperView() != null) {
            viewHelper = new ViewHelper(getHelperView());
        }
        detachView();
    }

    //加载布局
    protected void setContentLayout() {
        // A non-positive id skips setContentView, leaving the subclass to set its content itself.
        if (getHelperView2() > 0) {
            setContentView(getHelperView2());
        }
    }

    //解绑生命周期数据
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    //加载布局，子控件拿到layout
    protected abstract int getHelperView2();

    protected abstract void lazyLoad();

    protected abstract void detachView();

    protected View getHelperView() {
        return null;
    }
}
