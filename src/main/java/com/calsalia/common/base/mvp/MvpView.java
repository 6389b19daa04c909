/*
 * Holds the nested ErrorCallback, the view contract that presenters accept.
 */
package com.calsalia.common.base.mvp;

public interface MvpView {

    interface ErrorCallback {

        void showError(int errorCode, String msg);
    }
}
