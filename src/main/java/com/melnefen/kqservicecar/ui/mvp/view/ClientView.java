/*
 * Receives one page's client list; errors arrive through MvpView.ErrorCallback.
 */
package com.melnefen.kqservicecar.ui.mvp.view;

import com.melnefen.kqservicecar.beans.ClientBean;
import com.calsalia.common.base.mvp.MvpView;

import java.util.List;

public interface ClientView extends MvpView.ErrorCallback {
    void showClients(List<ClientBean> beanList);
}
