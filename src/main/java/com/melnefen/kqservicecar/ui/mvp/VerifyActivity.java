/*
 * Screen for redeeming a code, either by typing a phone number and code or by scanning a QR code.
 * The typed path checks both fields, calls getVerifyByCode, and on success opens ActivityHxQueren
 * with the response data and closes itself. The scan path first needs camera permission. When a
 * result comes back with request code 1, the scanned text is parsed as a URI, only one fixed host
 * is accepted, and its type parameter leads either to getVerifyByUserAndCode or to the client
 * detail screen. A phone number passed through start() pre-fills the phone field.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.base.BaseResponse;
import com.melnefen.kqservicecar.beans.VerifyData;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.net.LifecycleResultSubscriber;
import com.melnefen.kqservicecar.ui.activity.ActivityHxQueren;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.calsalia.common.permission.PermissionCallback;
import com.calsalia.common.permission.PermissionRequest;
import com.calsalia.common.base.LibBaseActivity;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.util.TitleBarUtils;

import java.util.List;

import zxing.app.CaptureActivity;

public class VerifyActivity extends LibBaseActivity {
    /**
     * The phone number travels under the "phone" extra, the same key detachView reads back.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, VerifyActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected int getHelperView2() {
        return R.layout.activity_verify;
    }

    @Override
    protected void lazyLoad() {
        tv_title.setText("卡券核销");
        StatusBarUtils.setTransparent(this);
        TitleBarUtils.fitStatusBar(fl_title);
    }

    /**
     * bindview
     */
    @BindView(R.id.tv_title)
    TextView tv_title;

    @OnClick({R.id.ib_close, R.id.iv_verify_scan, R.id.tv_verify_btn})
    public void click(View view) {
        // Each id handled here must also be listed in the @OnClick annotation, because the
        // generated binding attaches listeners only to those ids.
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.iv_verify_scan:
                requestCameraPermission();
                break;
            case R.id.tv_verify_btn:
                submitVerifyCode();
                break;
        }
    }

    @Override
    protected void detachView() {
        // A null or empty extra is skipped, so the phone field keeps whatever the layout gives it.
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            et_verify_phone.setText(phone);
        }
    }

    private void requestCameraPermission() {
        // Only the granted callback goes on; a denial just shows a toast and nothing else happens.
        PermissionRequest.with(this).permission(Manifest.permission.CAMERA).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> grantedList, boolean allGranted) {
                // The value 1 matches the request code that onActivityResult checks.
                CaptureActivity.a(VerifyActivity.this, 1);
            }

            @Override
            public void onDenied(List<String> deniedList, boolean hasNeverAskAgain) {
                ToastUtils.showToast("请打开应用的相机权限");
            }
        });
    }

    /**
     * 验证码核销
     */
    @BindView(R.id.et_verify_phone)
    EditText et_verify_phone;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;

    private void submitVerifyCode() {
        // Both inputs are trimmed, so whitespace-only entries count as empty and are rejected
        // below. The phone check runs first, so with both fields empty only the phone toast
        // appears.
        String phone = et_verify_phone.getText().toString().trim();
        String code = et_verify_code.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("核销码不能为空");
            return;
        }
        // Unlike redeemScannedCode, no loading indicator is shown here. On success this screen
        // finishes after opening ActivityHxQueren, so going back does not return to it.
        ApiClient.getService().getVerifyByCode(phone, code)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LifecycleResultSubscriber(this) {
                    @Override
                    protected void onSuccess(Object obj) {
                        // The subscriber hands over an untyped Object, which is cast to a raw
                        // BaseResponse and then used as BaseResponse<VerifyData>; that generic
                        // type is not checked at run time.
                        handleResponse((BaseResponse) obj);
                    }

                    protected void handleResponse(BaseResponse<VerifyData> response) {
                        ActivityHxQueren.start(VerifyActivity.this, response.resultData);
                        VerifyActivity.this.finish();
                    }
                });
    }

    /**
     * 二维码核销
     */
    @BindView(R.id.fl_title)
    View fl_title;

    private void redeemScannedCode(String user, String code) {
        // The indicator shown here is hidden in the subscriber's onComplete below.
        showLoading();
        ApiClient.getService().getVerifyByUserAndCode(user, code)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LifecycleResultSubscriber(this) {
                    @Override
                    protected void onSuccess(Object obj) {
                        handleResponse((BaseResponse) obj);
                    }

                    protected void handleResponse(BaseResponse<VerifyData> response) {
                        ActivityHxQueren.start(VerifyActivity.this, response.resultData);
                        VerifyActivity.this.finish();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        VerifyActivity.this.hideLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and a non-null Intent is handled; every other result
        // falls through with no feedback.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            String scanResult = data.getStringExtra("SCAN_RESULT");
            // Plain text that is not a URI gives a null host, which fails the host check and gets
            // the invalid-code toast.
            Uri uri = Uri.parse(scanResult);
            String host = uri.getHost();

            //只有这个host授权可以继续
            if ("qr.autocare.example".equals(host)) {
                String type = uri.getQueryParameter("type");
                // Query keys are case-sensitive: type 2 reads userId and code, type 1 reads a
                // lowercase userid. For example, a query of type=2&userId=7&code=abc calls
                // redeemScannedCode("7", "abc").
                if ("2".equals(type)) {
                    String user = uri.getQueryParameter("userId");
                    String code = uri.getQueryParameter("code");

                    // A missing parameter arrives as null and is passed on unchanged.
                    redeemScannedCode(user, code);
                } else if ("1".equals(type)) {
                    String userid = uri.getQueryParameter("userid");
                    ClientDetailActivity.start(this, userid);
                    finish();
                } else {
                    ToastUtils.showToast("无效的二维码，请重试");
                }
            } else {
                ToastUtils.showToast("无效的二维码，请重试");
            }
        }
    }
}
