/*
 * Runs a two-step password reset for a phone number. Step one requests an SMS code and checks the
 * code the user typed; a valid reply switches to the second panel, where the new password is sent
 * with the number and code. Every request reports back to RequestData, which picks its branch from
 * the bean class the request asked for: GetForgetPwdCodeBean, AddCarBean or SetPasswordBean. The
 * fields isStepOne, countdown and sendingCode are shared by the click handler, the response
 * handler and the countdown runnable, which reposts itself once a second on the static handler.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.AddCarBean;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetForgetPwdCodeBean;
import com.melnefen.kqservicecar.bean.SetPasswordBean;
import com.melnefen.kqservicecar.utils.ClickUtils;
import com.melnefen.kqservicecar.utils.Md5Util;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.calsalia.common.base.LibBaseActivity;

import java.util.HashMap;

/*
* 忘记登录密码和重置密码
* */
public class LoginSetActivity extends LibBaseActivity implements ApiClient.RequestCallback {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_new_pws)
    EditText etNewPws;
    @BindView(R.id.bu_ref_)
    Button buRef;
    @BindView(R.id.ll_login_set_1)
    View ll_login_set_1;
    @BindView(R.id.ll_login_set_2)
    View ll_login_set_2;
    /**
     * isStepOne decides what the submit button and back do. countdown is -1 when no countdown runs
     * and otherwise holds the seconds left. sendingCode is true while a code request is pending or
     * a countdown runs.
     */
    boolean isStepOne = true;
    int countdown = -1;
    boolean sendingCode = false;

    @Override
    protected int getHelperView2() {
        return R.layout.activity_login_set;
    }

    @Override
    protected void detachView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick keeps the runnable from touching this activity's views after
        // it is destroyed, because the static handler outlives the activity.
        handler.removeCallbacks(countdownRunnable);
    }

    public static Handler handler = new Handler();

    @OnClick({R.id.tv_get_code, R.id.bu_ref_, R.id.tv_back})
    public void onClick(View view) {
        // Taps that ClickUtils.isFastClick flags are dropped before any branch runs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bu_ref_:
                if (isStepOne) {
                    submitCode();
                } else {
                    submitNewPassword();
                }
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_get_code:
                // If sendingCode is set and countdown is -1, a request is still pending, so the
                // user only gets a toast. While a countdown runs, the tap is ignored.
                if (!sendingCode) {
                    requestCode();
                } else if (countdown == -1) {
                    ToastUtils.showToast("验证码获取中...");
                }
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        StatusBarUtils.setTransparent(this);
        tvTitle.setText("找回密码");
    }

    private void requestCode() {
        String number = etNumber.getText().toString();
        // A number is accepted only when it has exactly 11 characters; no digit check is made
        // here.
        if (TextUtils.isEmpty(number) || number.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号");
        } else {
            sendingCode = true;
            HashMap<String, String> params = new HashMap<>();
            params.put("url", "http://api.carservice.example:9090/sa/getForgetPwdCode.do");
            params.put("mobile", number);
            ApiClient.postRequest(params, GetForgetPwdCodeBean.class, this);
        }
    }

    private void submitCode() {
        String number = etNumber.getText().toString();
        if (TextUtils.isEmpty(number) || number.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号");
        } else {
            String code = etCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast("验证码不能为空");
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("url", "http://api.carservice.example:9090/sa/yzForgetPwdCode");
                params.put("mobile", number);
                params.put("code", code);
                // The button stays disabled until RequestData runs, which re-enables it for every
                // response, valid or not.
                buRef.setEnabled(false);
                ApiClient.postRequest(params, AddCarBean.class, this);
            }
        }
    }

    private void submitNewPassword() {
        String number = etNumber.getText().toString();
        String code = etCode.getText().toString();
        String pws = etNewPws.getText().toString();
        if (TextUtils.isEmpty(number) || number.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号");
        } else {
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast("验证码不能为空");
            } else {
                if (TextUtils.isEmpty(pws) || pws.length() < 8 || pws.length() > 16) {
                    ToastUtils.showToast("请输入合法的密码");
                } else {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("url", "http://api.carservice.example:9090/sa/setPassword");
                    params.put("loginName", number);
                    // The password must be 8 to 16 characters long. It is hashed with MD5 twice,
                    // and only that hash goes into the params.
                    params.put("newPassword", Md5Util.md5(Md5Util.md5(pws)));
                    params.put("code", code);
                    ApiClient.postRequest(params, SetPasswordBean.class, this);
                }
            }
        }
    }

    @Override
    public void RequestData(BaseBean bean) {
        buRef.setEnabled(true);
        // Recomputing sendingCode here lets the user ask for a code again after a failed request,
        // while keeping it set if an earlier countdown is still running.
        sendingCode = countdown != -1;
        if (!ApiClient.isResponseValid(bean)) {
            return;
        }
        if (bean instanceof GetForgetPwdCodeBean) {
            ToastUtils.showToast("验证码获取成功");
            // Starting at 60, the first tick one second later shows 59. The tick that shows 0
            // reposts once more, and that run resets countdown to -1 and clears sendingCode.
            countdown = 60;
            sendingCode = true;
            handler.postDelayed(countdownRunnable, 1000);
        }
        if (bean instanceof SetPasswordBean) {
            ToastUtils.showToast("密码重置成功");
            finish();
        }
        if (bean instanceof AddCarBean) {
            // The inputs are read again when the verify reply arrives, since the fields may have
            // changed meanwhile. The screen moves to step two only if both checks pass.
            String number = etNumber.getText().toString().trim();
            if (TextUtils.isEmpty(number) || number.length() < 11) {
                ToastUtils.showToast("请输入正确手机号");
                return;
            }
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast("请输入验证码");
                return;
            }
            tvTitle.setText("请设置密码");
            ll_login_set_1.setVisibility(View.GONE);
            ll_login_set_2.setVisibility(View.VISIBLE);
            isStepOne = false;
        }
    }

    @Override
    public void onBackPressed() {
        // From step two, back returns to the step one panel and keeps the typed inputs, instead of
        // closing the activity.
        if (!isStepOne) {
            tvTitle.setText("找回密码");
            isStepOne = true;
            ll_login_set_1.setVisibility(View.VISIBLE);
            ll_login_set_2.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                tvGetCode.setTextColor(ContextCompat.getColor(LoginSetActivity.this, R.color.font_gray));
                tvGetCode.setText("(" + (--countdown) + "s)重新获取");
                handler.postDelayed(this, 1000);
            } else {
                countdown = -1;
                sendingCode = false;
                tvGetCode.setTextColor(ContextCompat.getColor(LoginSetActivity.this, R.color.font_black));
                tvGetCode.setText("重新获取");
            }
        }
    };
}
