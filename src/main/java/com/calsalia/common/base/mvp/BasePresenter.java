/*
 * Presenter base that holds its view through a WeakReference, so the view can be collected while
 * work is pending. It gathers disposables so they can all be disposed together in detachView.
 */
package com.calsalia.common.base.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 以弱引用持有View的Presenter基类
 */
public class BasePresenter<V extends MvpView.ErrorCallback> {

    protected Reference<V> view;
    private CompositeDisposable disposables;

    /**
     * Throws if the view was never attached, was detached, or was collected; check isViewAttached
     * first in asynchronous callbacks.
     */
    protected V getView() {
        if (!isViewAttached()) {
            //状态错误，view未关联
            throw new IllegalStateException("view is not attached!");
        }
        return view.get();
    }

    protected boolean isViewAttached() {
        return view != null && view.get() != null;
    }

    //关联View
    public void attachView(V view) {
        this.view = new WeakReference<>(view);
    }

    //清空View
    public void detachView() {
        // A second call finds view null and only clears the disposables again.
        if (this.view != null) {
            view.clear();
            view = null;
        }
        clearDisposables();
    }

    //将新的disposable进行添加，detachView时统一清理
    public void addDisposable(Disposable d) {
        // The container is created on the first add.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(d);
    }

    //清空事务
    private void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }
}
