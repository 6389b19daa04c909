/*
 * Fragment base that inflates getLayoutId, binds ButterKnife views, records screen width, height
 * and density, and then hands off to initData. Loading is deferred: tryLoad is called from the
 * onActivityCreated override and on the first setUserVisibleHint(true), and lazyLoad runs only on the second of those
 * calls. Later visibility changes from setUserVisibleHint, and from onResume and onPause while getUserVisibleHint() is true, are routed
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
     * These flags make the first setUserVisibleHint(true) load instead of notifying, and send the first setUserVisibleHint(false) to
     * onFirstHidden instead of onInvisible.
     */
    private boolean isFirstVisible = true;
    private boolean isFirstHidden = true;

    private ViewHelper viewHelper = null;

    //第一步：onAttachToContext
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    //第二步：拿到布局
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // A layout id of 0 falls back to the superclass result and leaves rootView null.
        if (layoutId != 0) {

            rootView = inflater.inflate(layoutId, container, false);
            //不让触摸事件穿透
            rootView.setClickable(true);
            return rootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    //第三步：生成view，进行初始化
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        //转换viewHelper
        if (getHelperView2() != null) {
            viewHelper = new ViewHelper(getHelperView2());
        }
        //拿到宽、高、密度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        this.density = dm.density;
        this.screenHeight = dm.heightPixels;
        this.screenWidth = dm.widthPixels;
        //密度、宽、高获取完毕初始化数据
        initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //当前view被销毁
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    //当前Fragment被销毁，通过反射将字段mChildFragmentManager置空
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // The field is looked up on the Fragment class itself, not on a subclass. If it is
            // absent or cannot be written, the checked exception is rethrown as a
            // RuntimeException.
            Field D = Fragment.class.getDeclaredField("mChildFragmentManager");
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tryLoad();
    }

    //当fragment重新可见时
    @Override
    public void onResume() {
        super.onResume();
        // The first call is skipped, so onVisible fires only on later calls and only while getUserVisibleHint()
        // returns true.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    //当不可见时
    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: setUserVisibleHint(true), (false), (true) gives tryLoad, then onFirstHidden, then onVisible.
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
        // Example: the onActivityCreated call sets hasCreated, and a later first setUserVisibleHint(true) runs lazyLoad. If
        // only one of the two calls ever happens, lazyLoad never runs.
        if (hasCreated) {
            lazyLoad();
        } else {
            hasCreated = true;
        }
    }

    protected FragmentManager getActivityFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    public void showActivityLoading() {
        // Loading is delegated only when getActivity() is a LibBaseActivity; otherwise nothing happens.
        if (getActivity() != null && getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).showLoading();
        }
    }

    public void hideActivityLoading() {
        if (getActivity() != null && getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).hideLoading();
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
