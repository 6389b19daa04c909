package com.melnefen.kqservicecar.ui.mvp.fragment.views;

import com.melnefen.kqservicecar.beans.YuYueBean;
import com.calsalia.common.base.mvp.MvpView;

import java.util.List;

public interface YuYueView extends MvpView.ErrorCallback {
    void showYuYues(List<YuYueBean> data);
}
