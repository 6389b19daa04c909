/*
 * Receives the basic user record or, through MvpView.ErrorCallback, an error code and message.
 */
package com.melnefen.kqservicecar.ui.mvp.view;

import com.melnefen.kqservicecar.beans.BasicUserBean;
import com.calsalia.common.base.mvp.MvpView;

public interface BasicUserView extends MvpView.ErrorCallback {
    void showBasicUser(BasicUserBean basicUser);
}
