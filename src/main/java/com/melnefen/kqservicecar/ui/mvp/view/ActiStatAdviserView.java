/*
 * Receives one page of activity statistics and the adviser list, plus the presenter's showError
 * calls through MvpView.ErrorCallback.
 */
package com.melnefen.kqservicecar.ui.mvp.view;

import com.melnefen.kqservicecar.beans.ActiStatBean;
import com.melnefen.kqservicecar.beans.AdviserBean;
import com.calsalia.common.base.mvp.MvpView;

import java.util.List;

public interface ActiStatAdviserView extends MvpView.ErrorCallback {
    void showActiStats(List<ActiStatBean> beanList);

    void showAdvisers(List<AdviserBean> adviserList);
}
