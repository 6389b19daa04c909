/*
 * Requests the client detail for a given date string and hands the returned ClientDetailBean to
 * ClientDetailView.
 */
package com.melnefen.kqservicecar.ui.mvp.presenter;

import com.melnefen.kqservicecar.base.BaseResponse;
import com.melnefen.kqservicecar.beans.ClientDetailBean;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.net.ResultSubscriber;
import com.melnefen.kqservicecar.ui.mvp.view.ClientDetailView;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.base.mvp.BasePresenter;

public class ClientDetailPresenter extends BasePresenter<ClientDetailView> {

    public void loadClientDetail(String date) {
        ApiClient.getService().getClientDetail(date)
                .compose(RxTransformers.<BaseResponse<ClientDetailBean>>applySchedulers())
                .subscribe(new ResultSubscriber<BaseResponse<ClientDetailBean>>(this) {

                    // Only onSuccess is overridden, so every other outcome is left to
                    // ResultSubscriber, which is given this presenter.
                    @Override
                    protected void onSuccess(BaseResponse<ClientDetailBean> data) {
                        getView().showClientDetail(data.resultData);
                    }
                });
    }
}
