/*
 * Loads the appointments for one date and a monthly map of appointments for a shop, passing each
 * result unmodified to YuYueDateView. The two requests are independent, and each leaves every
 * non-success outcome to ResultSubscriber.
 */
package com.melnefen.kqservicecar.ui.mvp.presenter;

import com.melnefen.kqservicecar.base.BaseResponse;
import com.melnefen.kqservicecar.beans.YuYueDateBean;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.net.ResultSubscriber;
import com.melnefen.kqservicecar.ui.mvp.view.YuYueDateView;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.base.mvp.BasePresenter;

import java.util.List;
import java.util.Map;

public class YuYueDatePresenter extends BasePresenter<YuYueDateView> {

    /**
     * The date string is sent exactly as given; no format check happens here.
     */
    public void loadYuYueDates(String date) {
        ApiClient.getService().getAppointmentsByDate(date)
                .compose(RxTransformers.<BaseResponse<List<YuYueDateBean>>>applySchedulers())
                .subscribe(new ResultSubscriber<BaseResponse<List<YuYueDateBean>>>(this) {

                    @Override
                    protected void onSuccess(BaseResponse<List<YuYueDateBean>> data) {
                        getView().showYuYueDates(data.resultData);
                    }
                });
    }

    public void loadYuYueMap(String shopId) {
        ApiClient.getService().getMonthAppointments(shopId)
                .compose(RxTransformers.<BaseResponse<Map<String, String>>>applySchedulers())
                .subscribe(new ResultSubscriber<BaseResponse<Map<String, String>>>(this) {

                    @Override
                    protected void onSuccess(BaseResponse<Map<String, String>> data) {
                        // The map's keys and values stay Strings as returned; nothing is parsed
                        // before showYuYueMap.
                        getView().showYuYueMap(data.resultData);
                    }
                });
    }
}
