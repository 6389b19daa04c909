package com.melnefen.kqservicecar.ui.mvp.fragment.presenters;

import com.melnefen.kqservicecar.base.BasePageResponse;
import com.melnefen.kqservicecar.beans.YuYueBean;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.net.ResultSubscriber;
import com.melnefen.kqservicecar.ui.mvp.fragment.views.YuYueView;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.base.mvp.BasePresenter;

public class YuYuePresenter extends BasePresenter<YuYueView> {

    public void loadYuYues(int pageIndex, int pageSize, String key) {
        ApiClient.getService().getUserOrders(pageIndex + "", pageSize + "", key)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<BasePageResponse<YuYueBean>>(this) {
                    @Override
                    protected void onSuccess(BasePageResponse<YuYueBean> response) {
                        getView().showYuYues(response.resultData.list);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().showError(2, null);
                    }
                });
    }


}
