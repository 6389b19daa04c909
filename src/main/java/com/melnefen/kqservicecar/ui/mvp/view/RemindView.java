/*
 * Receives a reminder list and a String-to-String monthly map of reminders, plus errors through
 * MvpView.ErrorCallback.
 */
package com.melnefen.kqservicecar.ui.mvp.view;

import com.melnefen.kqservicecar.beans.RemindBean;
import com.calsalia.common.base.mvp.MvpView;

import java.util.List;
import java.util.Map;

public interface RemindView extends MvpView.ErrorCallback {
    void showReminds(List<RemindBean> beanList);

    void showRemindMap(Map<String, String> map);
}
