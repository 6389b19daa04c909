package com.melnefen.kqservicecar.ui.mvp.fragment.views;

import com.melnefen.kqservicecar.beans.ClientBean;
import com.calsalia.common.base.mvp.MvpView;

import java.util.List;

public interface ClientView extends MvpView.ErrorCallback {
    void showClients(List<ClientBean> data);
}
