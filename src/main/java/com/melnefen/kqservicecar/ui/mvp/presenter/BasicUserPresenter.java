/*
 * Looks up basic user information for a phone number and reports it to BasicUserView through a
 * hand-written RxJava Observer instead of ResultSubscriber. Stream failures and responses with a
 * nonzero errCode both end at showError, while a response with errCode 0 ends at showBasicUser.
 */
package com.melnefen.kqservicecar.ui.mvp.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.melnefen.kqservicecar.base.BaseResponse;
import com.melnefen.kqservicecar.beans.BasicUserBean;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.ui.mvp.view.BasicUserView;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.base.mvp.BasePresenter;

public class BasicUserPresenter extends BasePresenter<BasicUserView> {

    public void loadBasicUser(String phone) {
        ApiClient.getService().getBasicUserInfo(phone)
                .compose(RxTransformers.<BaseResponse<BasicUserBean>>applySchedulers())
                .subscribe(new Observer<BaseResponse<BasicUserBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to addDisposable as soon as it starts, before
                        // any response can arrive.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<BasicUserBean> data) {
                        handleResponse(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any stream failure maps to error code 2 with a fixed message, and the
                        // exception itself is not passed on.
                        getView().showError(2, "网络错误，请重试");
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleResponse(BaseResponse<BasicUserBean> data) {
                        // Any nonzero errCode, negative included, counts as a failure: errCode 5
                        // sends its errMsg to showError, and resultData is never read.
                        if (data.errCode != 0) {
                            getView().showError(data.errCode, data.errMsg);
                            return;
                        }
                        getView().showBasicUser(data.resultData);
                    }
                });
    }
}
