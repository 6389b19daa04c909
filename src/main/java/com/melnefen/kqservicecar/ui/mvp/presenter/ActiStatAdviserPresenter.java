/*
 * Fetches one page of activity statistics and the full adviser list, and pushes each result to the
 * attached ActiStatAdviserView. The two requests are independent, so they can be called in any
 * order and each one reaches the view on its own.
 */
package com.melnefen.kqservicecar.ui.mvp.presenter;

import com.melnefen.kqservicecar.base.BasePageResponse;
import com.melnefen.kqservicecar.base.BaseResponse;
import com.melnefen.kqservicecar.beans.ActiStatBean;
import com.melnefen.kqservicecar.beans.AdviserBean;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.net.ResultSubscriber;
import com.melnefen.kqservicecar.ui.mvp.view.ActiStatAdviserView;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.base.mvp.BasePresenter;

import java.util.List;

public class ActiStatAdviserPresenter extends BasePresenter<ActiStatAdviserView> {

    /**
     * page and size are sent as decimal strings, so page 2 and size 20 become "2" and "20"; no
     * range check is made.
     */
    public void loadActiStats(final int page, final int size, String shopId, String type, String phone) {
        ApiClient.getService().getBannerStatPage(page + "", size + "", shopId, type, phone)
                .compose(RxTransformers.<BasePageResponse<ActiStatBean>>applySchedulers())
                .subscribe(new ResultSubscriber<BasePageResponse<ActiStatBean>>(this) {
                    @Override
                    protected void onSuccess(BasePageResponse<ActiStatBean> data) {
                        // Only the list inside the page wrapper reaches the view, so resultData
                        // must be non-null on success.
                        getView().showActiStats(data.resultData.list);
                    }
                });
    }

    /**
     * Takes no arguments and returns nothing; the adviser list arrives later through showAdvisers.
     */
    public void getLayoutId() {
        ApiClient.getService().listAdvisers()
                .compose(RxTransformers.<BaseResponse<List<AdviserBean>>>applySchedulers())
                .subscribe(new ResultSubscriber<BaseResponse<List<AdviserBean>>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<List<AdviserBean>> data) {
                        getView().showAdvisers(data.resultData);
                    }
                });
    }
}
