/*
 * Receives one client detail record, or an error through MvpView.ErrorCallback.
 */
package com.melnefen.kqservicecar.ui.mvp.view;

import com.melnefen.kqservicecar.beans.ClientDetailBean;
import com.calsalia.common.base.mvp.MvpView;

public interface ClientDetailView extends MvpView.ErrorCallback {
    void showClientDetail(ClientDetailBean detail);
}
