/*
 * Base observer for API calls tied to a LifecycleOwner; every subscription it receives is disposed
 * when the owner is destroyed, and each BaseResponse goes to onSuccess when errCode is 0 or to an
 * error toast otherwise.
 */
package com.melnefen.kqservicecar.net;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.blankj.utilcode.util.ToastUtils;
import com.melnefen.kqservicecar.base.BaseResponse;

public abstract class LifecycleResultSubscriber<T> implements Observer<T> {

    /**
     * Once disposed, a CompositeDisposable also disposes anything added later, so a subscription
     * made after ON_DESTROY is cancelled at once.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    public LifecycleResultSubscriber(LifecycleOwner lifecycleOwner) {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        lifecycle.addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                disposables.dispose();
            }
        });
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void onNext(T t) {
        // Values that are not a BaseResponse are ignored, so onSuccess never sees them.
        if (t instanceof BaseResponse) {
            BaseResponse resultBase = ((BaseResponse) t);
            Log.v("ResultHandleSubscriber", "onNext");
            if (resultBase.errCode != 0) {
                showError(resultBase);
            } else {
                onSuccess(t);
            }
        }
    }

    abstract protected void onSuccess(T t);

    protected void showError(BaseResponse resultBase) {
        // A null response, errCode 9999 or an empty message all show the generic network-error
        // text.
        if (resultBase == null || resultBase.errCode == 9999 || TextUtils.isEmpty(resultBase.errMsg)) {
            ToastUtils.showLong("网络错误");
        } else {
            ToastUtils.showLong(resultBase.errMsg);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ToastUtils.showShort("网络错误，请重试");
        // Passes null so an overriding showError sees transport failures as the null case.
        showError(null);
    }

    @Override
    public void onComplete() {}


}
