package com.melnefen.kqservicecar.ui.mvp.fragment.presenters;

import com.melnefen.kqservicecar.base.BasePageResponse;
import com.melnefen.kqservicecar.beans.ClientBean;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.net.ResultSubscriber;
import com.melnefen.kqservicecar.ui.mvp.fragment.views.ClientView;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.base.mvp.BasePresenter;

public class ClientPresenter extends BasePresenter<ClientView> {


    public void loadClients(int pageIndex, int pageSize, String key) {
        ApiClient.getService().getClientPage(pageIndex + "", pageSize + "", key)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<BasePageResponse<ClientBean>>(this) {
                    @Override
                    protected void onSuccess(BasePageResponse<ClientBean> response) {
                        getView().showClients(response.resultData.list);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().showError(2, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().showError(2, null);
                    }
                });
    }

}
