/*
 * Pages through the clients of a shop and delivers each page's list to ClientView, using an RxJava
 * Observer that checks errCode itself. The page wrapper is unwrapped here, so the view receives
 * only the list and not the paging wrapper.
 */
package com.melnefen.kqservicecar.ui.mvp.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.melnefen.kqservicecar.base.BasePageResponse;
import com.melnefen.kqservicecar.beans.ClientBean;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.ui.mvp.view.ClientView;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.base.mvp.BasePresenter;

public class ClientPresenter extends BasePresenter<ClientView> {

    public void loadClients(int page, int size, String shopId) {
        // page and size become decimal strings, so 1 and 10 are sent as "1" and "10".
        ApiClient.getService().getClientPage(page + "", size + "", shopId)
                .compose(RxTransformers.<BasePageResponse<ClientBean>>applySchedulers())
                .subscribe(new Observer<BasePageResponse<ClientBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BasePageResponse<ClientBean> data) {
                        handleResponse(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error signalled by the stream ends here with code 2 and a fixed
                        // message.
                        getView().showError(2, "网络错误，请重试");
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleResponse(BasePageResponse<ClientBean> data) {
                        // A nonzero errCode returns before resultData is dereferenced. With
                        // errCode 0, resultData must be non-null, because its list is read
                        // directly.
                        if (data.errCode != 0) {
                            getView().showError(data.errCode, data.errMsg);
                            return;
                        }
                        getView().showClients(data.resultData.list);
                    }
                });
    }
}
