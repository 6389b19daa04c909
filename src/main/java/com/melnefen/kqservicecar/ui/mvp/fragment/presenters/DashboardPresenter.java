package com.melnefen.kqservicecar.ui.mvp.fragment.presenters;

import com.melnefen.kqservicecar.base.BasePageResponse;
import com.melnefen.kqservicecar.base.BaseResponse;
import com.melnefen.kqservicecar.beans.RemindBean;
import com.melnefen.kqservicecar.beans.ShopStatBean;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.net.ResultSubscriber;
import com.melnefen.kqservicecar.ui.mvp.fragment.views.DashboardView;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.base.mvp.BasePresenter;

public class DashboardPresenter extends BasePresenter<DashboardView> {

    public void loadShopStat(String shopId) {
        ApiClient.getService().getShopStat(shopId)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new ResultSubscriber(this) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleShopStat((BaseResponse<ShopStatBean>) o);
                    }

                    protected void handleShopStat(BaseResponse<ShopStatBean> response) {
                        getView().showShopStat(response.resultData);
                    }
                });
    }

    public void loadReminds(String shopId, String month, String date) {
        ApiClient.getService().getRemindPage(shopId, month, date)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new ResultSubscriber<BasePageResponse<RemindBean>>(this) {
                    @Override
                    protected void onSuccess(BasePageResponse<RemindBean> response) {
                        getView().showReminds(response.resultData.list);
                    }
                });
    }

}
