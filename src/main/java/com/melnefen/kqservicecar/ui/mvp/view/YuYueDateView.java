/*
 * Receives the appointments for one date and a String-to-String monthly map, plus errors through
 * MvpView.ErrorCallback.
 */
package com.melnefen.kqservicecar.ui.mvp.view;

import com.melnefen.kqservicecar.beans.YuYueDateBean;
import com.calsalia.common.base.mvp.MvpView;

import java.util.List;
import java.util.Map;

public interface YuYueDateView extends MvpView.ErrorCallback {
    void showYuYueDates(List<YuYueDateBean> dates);

    void showYuYueMap(Map<String, String> dates);
}
