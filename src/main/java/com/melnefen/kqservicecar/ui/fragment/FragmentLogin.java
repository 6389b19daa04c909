/*
 * Login form that checks the two fields are filled, posts the login name with a twice-hashed
 * password, and on a valid response stores the account and opens the main screen. onClick
 * dispatches the three controls: login, opening FragmentNoPaw on the back stack, or toggling
 * password visibility. login keeps the entered name and password in fields because RequestData
 * needs them when the answer arrives. It re-hashes the password and saves both to preferences.
 */
package com.melnefen.kqservicecar.ui.fragment;

import android.content.Intent;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.LoginBean;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.BaseFragment;
import com.melnefen.kqservicecar.ui.mvp.Main2Activity;
import com.melnefen.kqservicecar.ui.service.StartJMService;
import com.melnefen.kqservicecar.utils.Md5Util;
import com.melnefen.kqservicecar.utils.SpUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;

import java.util.HashMap;

@Deprecated
public class FragmentLogin extends BaseFragment implements ApiClient.RequestCallback {
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_paw)
    EditText etPaw;
    @BindView(R.id.bu_login_)
    Button buLogin;
    @BindView(R.id.tv_no_paw)
    TextView tvNoPaw;
    @BindView(R.id.rb_show_pws)
    RadioButton rb_show_pws;
    /**
     * Set by login before the request is sent and read back in RequestData. A second login tap
     * before the answer arrives overwrites them.
     */
    String loginName;
    String password;
    /**
     * Tracks whether the password is masked. It is never read back from the radio button, so this
     * flag alone decides the next toggle.
     */
    private boolean passwordHidden = true;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListenner() {
    }

    @OnClick({R.id.bu_login_, R.id.rb_show_pws, R.id.tv_no_paw})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bu_login_:
                login();
                break;
            case R.id.tv_no_paw:
                ((BaseActivity) getActivity()).replaceAddToBackStack(new FragmentNoPaw(), R.id.fl_content);
                break;

            case R.id.rb_show_pws:
                // When the password is hidden, it is shown as plain text and the button is
                // checked; otherwise it is masked again. The flag flips afterwards, so each tap
                // alternates.
                if (passwordHidden) {
                    rb_show_pws.setChecked(true);
                    etPaw.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    rb_show_pws.setChecked(false);
                    etPaw.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                passwordHidden = !passwordHidden;
                etPaw.postInvalidate();
                CharSequence text = etPaw.getText();
                if (text instanceof Spannable) {
                    Spannable spText = (Spannable) text;
                    // Puts the cursor at the end of the text after the switch, for example at
                    // index 8 for an 8-character password.
                    Selection.setSelection(spText, text.length());
                }
                break;
        }
    }

    private void login() {
        loginName = etNumber.getText().toString();
        password = etPaw.getText().toString();
        // Both fields only need to be non-empty; no length or format check is made here.
        if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(password)) {
            ToastUtils.showToast("参数为空");
            return;
        }
        HashMap<String, String> maps = new HashMap<>();
        maps.put("url", "http://api.carservice.example:9090/salogin.do");
        maps.put("loginName", loginName);
        // MD5 is applied twice to the raw password. RequestData stores the same two-step hash, so
        // both places must change together.
        maps.put("passWord", Md5Util.md5(Md5Util.md5(password)));
        ApiClient.postRequest(maps, LoginBean.class, this);

    }

    @Override
    public int getResID() {
        return R.layout.fragment_login;
    }

    @Override
    public void RequestData(BaseBean bean) {
        if (!ApiClient.isResponseValid(bean)) {
            return;
        }
        if (bean instanceof LoginBean) {
            LoginBean data = (LoginBean) bean;
            // Status "2" stops the login before anything is saved or started.
            if ("2".equals(data.resultData.status)) {
                ToastUtils.showToast("你已被禁用");
                return;
            }
            AccountHelper.saveUserWithRetry(data.resultData);
            SpUtils.putString(getActivity(), "headImg", data.resultData.avatar);
            // The auth preference is written only when AccountHelper returns a non-empty value, so
            // otherwise an earlier stored value survives.
            if (!TextUtils.isEmpty(AccountHelper.getRoleAuth())) {
                SpUtils.putString(getActivity(), "auth", AccountHelper.getRoleAuth());
            }
            SpUtils.putString(getActivity(), "passWord", Md5Util.md5(Md5Util.md5(password)));
            SpUtils.putString(getActivity(), "loginName", loginName);
            // Starts the service and the main activity and resumes push. It then finishes the host
            // activity so back does not return to the login screen.
            getActivity().startService(new Intent(getContext(), StartJMService.class));
            startActivity(new Intent(getActivity(), Main2Activity.class));
            JPushInterface.resumePush(getActivity());
            getActivity().finish();
        }
    }
}
