/*
 * Receives pages of prizes and, after a prize is cashed, the point value that was given to the
 * presenter.
 */
package com.melnefen.kqservicecar.ui.mvp.view;

import com.melnefen.kqservicecar.beans.LotteryBean;
import com.calsalia.common.base.mvp.MvpView;

import java.util.List;

public interface LotteryView extends MvpView.ErrorCallback {
    void showLotteries(List<LotteryBean> beanList);

    void showLotteryStatus(int point);
}
