/*
 * Fetches the reminders matching a shop, type and phone, and a monthly map of reminders for a
 * shop, delivering each result to RemindView on its own.
 */
package com.melnefen.kqservicecar.ui.mvp.presenter;

import com.melnefen.kqservicecar.base.BasePageResponse;
import com.melnefen.kqservicecar.base.BaseResponse;
import com.melnefen.kqservicecar.beans.RemindBean;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.net.ResultSubscriber;
import com.melnefen.kqservicecar.ui.mvp.view.RemindView;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.base.mvp.BasePresenter;

import java.util.Map;

public class RemindPresenter extends BasePresenter<RemindView> {

    /**
     * No page or size is sent with this request, and only the list from the page wrapper reaches
     * showReminds.
     */
    public void loadReminds(String shopId, String type, String phone) {
        ApiClient.getService().getRemindPage(shopId, type, phone)
                .compose(RxTransformers.<BasePageResponse<RemindBean>>applySchedulers())
                .subscribe(new ResultSubscriber<BasePageResponse<RemindBean>>(this) {
                    @Override
                    protected void onSuccess(BasePageResponse<RemindBean> data) {
                        getView().showReminds(data.resultData.list);
                    }
                });
    }

    public void loadRemindMap(String shopId) {
        ApiClient.getService().getMonthWorkReminds(shopId)
                .compose(RxTransformers.<BaseResponse<Map<String, String>>>applySchedulers())
                .subscribe(new ResultSubscriber<BaseResponse<Map<String, String>>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<Map<String, String>> data) {
                        // The String-to-String map is forwarded untouched; the presenter neither
                        // reads its keys nor checks it for null.
                        getView().showRemindMap(data.resultData);
                    }
                });
    }
}
