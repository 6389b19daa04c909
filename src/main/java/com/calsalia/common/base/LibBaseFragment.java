/*
 * Fragment base that inflates getLayoutId, binds ButterKnife views, records screen width, height
 * and density, and then hands off to initData. Loading is deferred: tryLoad is called from the
 * d(Bundle) override and on the first d(true), and lazyLoad runs only on the second of those
 * calls. Later visibility changes from d(boolean), and from B and C while z() is true, are routed
 * to onVisible and onInvisible.
 */
package com.calsalia.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calsalia.common.status.ViewHelper;

import java.lang.reflect.Field;

public abstract class LibBaseFragment extends Fragment {

    protected static String TAG = "QuickFragment";

    //所依附的context
    protected Context context = null;
    //屏幕宽
    protected int screenWidth = 0;
    //屏幕高
    protected int screenHeight = 0;
    //密度
    protected float density = 0;

    /**
     * Set by the first tryLoad call; lazyLoad runs on the following one.
     */
    private boolean hasCreated;

    public View rootView;
    private Unbinder unbinder;

    //载入或重新载入
    private boolean isFirstResume = true;
    /**
     * These flags make the first d(true) load instead of notifying, and send the first d(false) to
     * onFirstHidden instead of onInvisible.
     */
    private boolean isFirstVisible = true;
    private boolean isFirstHidden = true;

    private ViewHelper viewHelper = null;

    //第一步：onAttachToContext
    @Override
    public void a(Activity activity) {
        super.a(activity);
        this.context = activity;
    }

    //第二步：拿到布局
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // A layout id of 0 falls back to the superclass result and leaves rootView null.
        if (layoutId != 0) {

            rootView = inflater.inflate(layoutId, container, false);
            //不让触摸事件穿透
            rootView.setClickable(true);
            return rootView;
        }
        return super.a(inflater, container, savedInstanceState);
    }

    //第三步：生成view，进行初始化
    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        //转换viewHelper
        if (getHelperView2() != null) {
            viewHelper = new ViewHelper(getHelperView2());
        }
        //拿到宽、高、密度
        DisplayMetrics dm = new DisplayMetrics();
        n().getWindowManager().getDefaultDisplay().getMetrics(dm);

        this.density = dm.density;
        this.screenHeight = dm.heightPixels;
        this.screenWidth = dm.widthPixels;
        //密度、宽、高获取完毕初始化数据
        initData(savedInstanceState);
    }

    @Override
    public void g() {
        super.g();
    }

    //当前view被销毁
    @Override
    public void D() {
        super.D();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    //当前Fragment被销毁，通过反射将字段D置空
    @Override
    public void d() {
        super.d();
        try {
            // The field is looked up on the Fragment class itself, not on a subclass. If it is
            // absent or cannot be written, the checked exception is rethrown as a
            // RuntimeException.
            Field D = Fragment.class.getDeclaredField("D");
            D.setAccessible(true);
            D.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    //当fragment初始化好后，进行数据加载
    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        tryLoad();
    }

    //当fragment重新可见时
    @Override
    public void B() {
        super.B();
        // The first call is skipped, so onVisible fires only on later calls and only while z()
        // returns true.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        if (z()) {
            onVisible();
        }
    }

    //当不可见时
    @Override
    public void C() {
        super.C();
        if (z()) {
            onInvisible();
        }
    }

    @Override
    public void d(boolean isVisibleToUser) {
        super.d(isVisibleToUser);
        // Example: d(true), d(false), d(true) gives tryLoad, then onFirstHidden, then onVisible.
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                tryLoad();
            } else {
                onVisible();
            }
        } else {
            if (isFirstHidden) {
                isFirstHidden = false;
                onFirstHidden();
            } else {
                onInvisible();
            }
        }
    }

    //第二次调用时才进行懒加载
    private synchronized void tryLoad() {
        // Example: the d(Bundle) call sets hasCreated, and a later first d(true) runs lazyLoad. If
        // only one of the two calls ever happens, lazyLoad never runs.
        if (hasCreated) {
            lazyLoad();
        } else {
            hasCreated = true;
        }
    }

    protected FragmentManager getActivityFragmentManager() {
        return n().getSupportFragmentManager();
    }

    public void showActivityLoading() {
        // Loading is delegated only when n() is a LibBaseActivity; otherwise nothing happens.
        if (n() != null && n() instanceof LibBaseActivity) {
            ((LibBaseActivity) n()).showLoading();
        }
    }

    public void hideActivityLoading() {
        if (n() != null && n() instanceof LibBaseActivity) {
            ((LibBaseActivity) n()).hideLoading();
        }
    }

    //第一次隐藏
    private void onFirstHidden() {
    }

    // 从fragment中拿到布局
    protected abstract int getLayoutId();

    // 初始化数据
    protected abstract void initData(Bundle bundle);

    //子类拿到ViewHelp
    protected abstract View getHelperView2();

    //重新可见
    protected void onVisible() {

    }

    //不可见
    protected void onInvisible() {

    }

    //懒加载
    protected void lazyLoad() {
    }
}
