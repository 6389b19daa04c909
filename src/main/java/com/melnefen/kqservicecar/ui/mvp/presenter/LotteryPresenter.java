/*
 * Lists prizes page by page, filtered by a stored keyword, and cashes a single prize, reporting
 * both results to LotteryView. The keyword field is shared state: showLoading sets it and
 * loadLotteries reads it on each call. showLoading must therefore run first, or the request
 * carries a null keyword.
 */
package com.melnefen.kqservicecar.ui.mvp.presenter;

import com.melnefen.kqservicecar.base.BasePageResponse;
import com.melnefen.kqservicecar.base.BaseResponse;
import com.melnefen.kqservicecar.beans.LotteryBean;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.net.ResultSubscriber;
import com.melnefen.kqservicecar.ui.mvp.view.LotteryView;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.base.mvp.BasePresenter;

public class LotteryPresenter extends BasePresenter<LotteryView> {

    private String keyword;

    public void showLoading(String keyword) {
        this.keyword = keyword;
    }

    public void loadLotteries(int page, int size) {
        ApiClient.getService().getPrizePage(page + "", size + "", keyword)
                .compose(RxTransformers.<BasePageResponse<LotteryBean>>applySchedulers())
                .subscribe(new ResultSubscriber<BasePageResponse<LotteryBean>>(this) {

                    @Override
                    protected void onSuccess(BasePageResponse<LotteryBean> data) {
                        getView().showLotteries(data.resultData.list);
                    }
                });
    }

    /**
     * The server's string result is ignored, and on success the caller's point value is echoed
     * back: cashing with point 50 calls showLotteryStatus(50).
     */
    public void loadLotteryStatus(String prizeId, final int point) {
        ApiClient.getService().cashPrize(prizeId)
                .compose(RxTransformers.<BaseResponse<String>>applySchedulers())
                .subscribe(new ResultSubscriber<BaseResponse<String>>(this) {

                    @Override
                    protected void onSuccess(BaseResponse<String> data) {
                        getView().showLotteryStatus(point);
                    }
                });
    }
}
