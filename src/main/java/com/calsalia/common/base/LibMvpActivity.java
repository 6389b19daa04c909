/*
 * Activity base that creates a presenter of type T through GenericUtils and attaches itself as the
 * presenter's view for the activity's life. In onDestroy it detaches the presenter and drops the
 * reference.
 */
package com.calsalia.common.base;

import android.os.Bundle;

import com.calsalia.common.base.mvp.BasePresenter;
import com.calsalia.common.base.mvp.MvpView;
import com.calsalia.common.util.GenericUtils;

//需要加载好Presenter
public abstract class LibMvpActivity<T extends BasePresenter> extends LibBaseActivity implements MvpView.ErrorCallback {

    protected static String logTag = "LibMvpActivity";

    public T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //获取泛型Presenter
        presenter = (T) GenericUtils.getInstance(this, 0);
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    //当生命周期结束，清除
    @Override
    protected void onDestroy() {
        super.onDestroy();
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
