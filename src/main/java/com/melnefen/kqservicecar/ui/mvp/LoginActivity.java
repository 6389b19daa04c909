/*
 * Logs a user in from the account and password fields and sends them to the next screen.
 * attemptLogin validates the input, hashes the password and sends a login request through
 * ApiClient. A successful reply reaches handleLoginResponse, which stores the account and
 * credentials, starts StartJMService, opens a screen chosen by shopId and finishes this one. The
 * login button stays disabled while a request is in flight.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.base.BaseResponse;
import com.melnefen.kqservicecar.beans.UserBean;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.net.LifecycleResultSubscriber;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.ui.service.StartJMService;
import com.melnefen.kqservicecar.utils.Md5Util;
import com.melnefen.kqservicecar.utils.SpUtils;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.calsalia.common.base.LibBaseActivity;
import com.calsalia.common.rx.RxTransformers;

/**
 * 登录
 */

public class LoginActivity extends LibBaseActivity {
    /**
     * Set in attemptLogin and read again in handleLoginResponse after the asynchronous reply,
     * which is why they are fields. encryptedPassword holds the hash, not the typed text.
     */
    private String encryptedPassword;
    private String loginName;
    @BindView(R.id.bu_login_)
    Button buLogin;
    @BindView(R.id.et_paw)
    EditText etPaw;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_no_paw)
    TextView tv_no_paw;

    /**
     * tv_no_paw opens LoginSetActivity and leaves this screen open beneath it.
     */
    @OnClick({R.id.bu_login_,R.id.tv_no_paw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bu_login_:
                attemptLogin();
                break;
            case R.id.tv_no_paw:
                startActivity(new Intent(getApplicationContext(), LoginSetActivity.class));
                break;
        }
    }

    private void handleLoginResponse(BaseResponse<UserBean> response) {
        // A null response is ignored. Status "2" shows a toast and re-enables the button, so the
        // account's data is not saved.
        if (response == null) {
            return;
        }
        if ("2".equals(response.resultData.status)) {
            ToastUtils.showToast("你已被禁用");
            buLogin.setEnabled(true);
            return;
        }
        // The account and credentials are saved before any service or screen is started.
        AccountHelper.saveUserWithRetry(response.resultData);
        SpUtils.putString(this, "loginName", loginName);
        SpUtils.putString(this, "passWord", encryptedPassword);
        // The role's authn value is stored under "auth" ahead of auth; when both are empty,
        // nothing is written.
        if (response.resultData.role != null) {
            if (!TextUtils.isEmpty(response.resultData.role.authn)) {
                SpUtils.putString(this, "auth", response.resultData.role.authn);
            } else if (!TextUtils.isEmpty(response.resultData.role.auth)) {
                SpUtils.putString(this, "auth", response.resultData.role.auth);
            }
        }
        startService(new Intent(getApplicationContext(), StartJMService.class));
        // Any shopId other than exactly "0", including null, opens Main2Activity; only "0" opens
        // TodayActivity.
        if (!"0".equals(response.resultData.shopId)) {
            startActivity(new Intent(getApplicationContext(), Main2Activity.class));
        } else {
            startActivity(new Intent(getApplicationContext(), TodayActivity.class));
        }
        JPushInterface.resumePush(this);
        finish();
    }

    private void attemptLogin() {
        // Both inputs are trimmed, so whitespace-only input counts as empty and shows the toast
        // without sending a request.
        loginName = etNumber.getText().toString().trim();
        String pass = etPaw.getText().toString().trim();
        if (TextUtils.isEmpty(loginName)||TextUtils.isEmpty(pass)) {
            ToastUtils.showToast("请输入账号或密码");
            return;
        }
        showLoading();
        // Disabling the button blocks a second submit; showError and the disabled-account branch
        // enable it again, and a successful login finishes the activity.
        buLogin.setEnabled(false);
        // The password is hashed twice before it is sent and stored
        encryptedPassword = Md5Util.md5(Md5Util.md5(pass));
        ApiClient.getService()
                .login(loginName, encryptedPassword)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LifecycleResultSubscriber(this) {

                    @Override
                    protected void onSuccess(Object result) {
                        // The result is cast to BaseResponse and forwarded through handleResponse
                        // to handleLoginResponse.
                        handleResponse((BaseResponse)result);
                    }

                    protected void handleResponse(BaseResponse<UserBean> userBeanBaseResponse) {
                        handleLoginResponse(userBeanBaseResponse);
                    }

                    @Override
                    protected void showError(BaseResponse response) {
                        LoginActivity.this.hideLoading();
                        // A null response and errCode 9999 both get the same generic toast; any
                        // other error shows the server's errMsg.
                        if (response == null) {
                            ToastUtils.showToast("系统错误啦，请稍后重试!");
                        } else if (response.errCode == 9999) {
                            ToastUtils.showToast("系统错误啦，请稍后重试!");
                        } else {
                            ToastUtils.showToast(response.errMsg);
                        }
                        buLogin.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Loading is hidden here as well as in showError, so it is also cleared
                        // when the request completes normally.
                        LoginActivity.this.hideLoading();
                    }
                });

    }

    @Override
    protected int getHelperView2() {
        return R.layout.activity_login;
    }

    @Override
    protected void lazyLoad() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    protected void detachView() {
    }
}
