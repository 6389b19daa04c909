/*
 * Password-reset form: the user requests a code for an 11-character mobile number, then submits
 * that code with a new password typed twice. requestCode and submitNewPassword check the input and
 * post through ApiClient. RequestData reacts by response type, starting a 60-second countdown
 * after a code is sent and going back after a reset. The countdown runs on a static Handler and
 * shares countdown and codeSending with onClick, which blocks new code requests while codeSending
 * is true.
 */
package com.melnefen.kqservicecar.ui.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetForgetPwdCodeBean;
import com.melnefen.kqservicecar.bean.SetPasswordBean;
import com.melnefen.kqservicecar.ui.BaseFragment;
import com.melnefen.kqservicecar.utils.Md5Util;
import com.melnefen.kqservicecar.utils.ToastUtils;

import java.util.HashMap;

@Deprecated
public class FragmentNoPaw extends BaseFragment implements ApiClient.RequestCallback {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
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
    @BindView(R.id.et_postion_paw)
    EditText etPostionPaw;
    @BindView(R.id.bu_ref_)
    Button buRef;
    /**
     * Static, so one Handler, bound to the looper of the thread that first loads this class, is
     * shared by every instance of this fragment.
     */
    public static Handler handler = new Handler();
    /**
     * -1 means no countdown is running; otherwise it holds the remaining seconds.
     */
    int countdown = -1;
    boolean codeSending = false;
    /**
     * Each tick decrements first and then shows the result. Starting at 60, the label shows 59
     * after one second and 0 after sixty. The next tick resets the state and shows the retry
     * label.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                tvGetCode.setText("(" + (--countdown) + "s)重新获取");
                handler.postDelayed(this, 1000);
            } else {
                countdown = -1;
                codeSending = false;
                tvGetCode.setText("重新获取");
            }
        }
    };

    @Override
    public int getResID() {
        return R.layout.fragment_no_paw;
    }

    @Override
    public void initView() {
        tvTitle.setText("忘记密码");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.bu_ref_, R.id.ib_close, R.id.tv_get_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                getActivity().onBackPressed();
                break;
            case R.id.tv_get_code:
                // While the countdown runs, the click only shows a toast, so no new code request
                // is sent.
                if (!codeSending) {
                    requestCode();
                } else {
                    ToastUtils.showToast("验证码获取中...");
                }
                break;
            case R.id.bu_ref_:
                submitNewPassword();
                break;

        }
    }

    private void requestCode() {
        String mobile = etNumber.getText().toString();
        // Exactly 11 characters are required, but the input is not checked to be digits.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        HashMap<String, String> maps = new HashMap<>();
        maps.put("url", "http://api.carservice.example:9090/sa/getForgetPwdCode.do");
        maps.put("mobile", mobile);
        ApiClient.postRequest(maps, GetForgetPwdCodeBean.class, this);
    }

    private void submitNewPassword() {
        String mobile = etNumber.getText().toString();
        String code = etCode.getText().toString();
        String pws = etNewPws.getText().toString();
        String pws2 = etPostionPaw.getText().toString();
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("验证码不能为空");
            return;
        }
        // The password must be 8 to 16 characters long inclusive; 7 or 17 is rejected.
        if (TextUtils.isEmpty(pws) || pws.length() < 8 || pws.length() > 16) {
            ToastUtils.showToast("请输入合法的密码");
            return;
        }
        if (!pws.equals(pws2)) {
            ToastUtils.showToast("两次密码不一致");
            return;
        }
        HashMap<String, String> maps = new HashMap<>();
        maps.put("url", "http://api.carservice.example:9090/sa/setPassword");
        maps.put("loginName", mobile);
        // pws2 equals pws at this point. The double MD5 matches what the login screen sends.
        maps.put("newPassword", Md5Util.md5(Md5Util.md5(pws2)));
        maps.put("code", code);
        ApiClient.postRequest(maps, SetPasswordBean.class, this);
    }

    @Override
    public void RequestData(BaseBean bean) {
        if (!ApiClient.isResponseValid(bean)) {
            return;
        }
        if (bean instanceof GetForgetPwdCodeBean) {
            ToastUtils.showToast("验证码获取成功");
            // A valid code response starts the countdown at 60 and posts the first tick one second
            // later.
            countdown = 60;
            codeSending = true;
            handler.postDelayed(countdownTask, 1000);
        }
        // After a reset the form is left through a back press, which pops this fragment when it
        // was added to the back stack.
        if (bean instanceof SetPasswordBean) {
            ToastUtils.showToast("密码重置成功");
            getActivity().onBackPressed();
        }
    }

    // Lifecycle callback of the fragment: stops the pending countdown
    @Override
    public void onDestroy() {
        // Needed because the Handler is static and outlives this instance. Without this, a pending
        // tick would keep rescheduling itself and updating tvGetCode.
        handler.removeCallbacks(countdownTask);
        super.onDestroy();
    }
}
