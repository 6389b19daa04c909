/*
 * Loads the users linked to a car, looked up by a phone number, and sends them to CarUserView
 * through a plain RxJava Observer. A failed request and a response with a nonzero errCode both go
 * to showError; only errCode 0 reaches showCarUsers.
 */
package com.melnefen.kqservicecar.ui.mvp.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.melnefen.kqservicecar.base.BaseResponse;
import com.melnefen.kqservicecar.beans.CarUserBean;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.ui.mvp.view.CarUserView;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.base.mvp.BasePresenter;

import java.util.List;

public class CarUserPresenter extends BasePresenter<CarUserView> {

    public void loadCarUsers(String phone) {
        ApiClient.getService().getUsersByCar(phone)
                .compose(RxTransformers.<BaseResponse<List<CarUserBean>>>applySchedulers())
                .subscribe(new Observer<BaseResponse<List<CarUserBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered with addDisposable the moment it begins.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<CarUserBean>> data) {
                        handleResponse(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every stream error becomes code 2 with a fixed message, whatever the
                        // Throwable is.
                        getView().showError(2, "网络错误，请重试");
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleResponse(BaseResponse<List<CarUserBean>> data) {
                        // errCode 0 is the only success value; errCode 1, for example, shows
                        // errMsg and returns before the list is touched.
                        if (data.errCode != 0) {
                            getView().showError(data.errCode, data.errMsg);
                            return;
                        }
                        // The list is passed on as received, so a null or empty resultData reaches
                        // the view unchanged.
                        getView().showCarUsers(data.resultData);
                    }
                });
    }
}
