package com.melnefen.kqservicecar.ui.mvp.fragment.views;

import com.melnefen.kqservicecar.beans.RemindBean;
import com.melnefen.kqservicecar.beans.ShopStatBean;
import com.calsalia.common.base.mvp.MvpView;

import java.util.List;

public interface DashboardView extends MvpView.ErrorCallback {

    void showShopStat(ShopStatBean data);

    void showReminds(List<RemindBean> data);
}
