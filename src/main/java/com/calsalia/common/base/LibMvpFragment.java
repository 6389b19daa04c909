/*
 * Fragment base that builds a presenter of type T through GenericUtils in the onCreate override
 * and attaches itself as the view. The onDestroyView override detaches the presenter and nulls it after the
 * views are unbound.
 */
package com.calsalia.common.base;

import android.os.Bundle;
import android.view.View;

import com.calsalia.common.base.mvp.BasePresenter;
import com.calsalia.common.base.mvp.MvpView;
import com.calsalia.common.util.GenericUtils;

public abstract class LibMvpFragment<T extends BasePresenter> extends LibBaseFragment implements MvpView.ErrorCallback {

    protected String logTag = "LibMvpFragment";

    public T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取泛型Presenter
        presenter = (T) GenericUtils.getInstance(this, 0);
        // A null result skips attachment, so subclasses must check presenter before using it.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    //view重建时重新获取Presenter
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter == null) {
            presenter = (T) GenericUtils.getInstance(this, 0);
            if (presenter != null) {
                presenter.attachView(this);
            }
        }
    }

    //view销毁时解除Presenter关联
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    //展示错误类型
    @Override
    public void showError(int errCode, String errMsg) {

    }
}
