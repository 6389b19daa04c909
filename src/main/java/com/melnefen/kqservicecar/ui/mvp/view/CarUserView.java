/*
 * Receives the users linked to a car, or an error through MvpView.ErrorCallback.
 */
package com.melnefen.kqservicecar.ui.mvp.view;

import com.melnefen.kqservicecar.beans.CarUserBean;
import com.calsalia.common.base.mvp.MvpView;

import java.util.List;

public interface CarUserView extends MvpView.ErrorCallback {
    void showCarUsers(List<CarUserBean> beanList);
}
