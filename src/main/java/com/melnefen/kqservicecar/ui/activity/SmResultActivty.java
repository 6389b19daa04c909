/*
 * Shows the result of a scan-to-collect payment. initData takes the amount, order ID, pay code and
 * pay type that an earlier screen left in ActivityContract.cacheMap, posts them to the trade pay
 * endpoint and starts a 60-second countdown on screen. Whichever comes first decides the screen: a
 * valid TradePayBean reply shows success and stops the countdown, while an invalid reply or the
 * countdown running out cancels pending requests and shows failure. The bottom button then either
 * closes the screen or, after a failure, passes the order back through cacheMap to a new scan.
 */
package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.TradePayBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.utils.permission.CameraPermissionHelper;

import java.util.HashMap;

import zxing.app.CaptureActivity;

//扫码收款结果页面
public class SmResultActivty extends BaseActivity implements ApiClient.RequestCallback {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_sb)
    TextView tv_sb;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.bu_buttom)
    Button buButtom;
    String orderId;
    String payType;
    /**
     * Static and shared by all instances, which is why onDestroy has to remove this activity's
     * countdownRunnable from it explicitly.
     */
    public static Handler handler = new Handler();


    @Override
    public int getResID() {
        cameraPermissionHelper.bind(this, this);
        return R.layout.activity_sm_result;
    }

    @Override
    public void initView() {
        tvTitle.setText("扫描结果");
    }


    @Override
    public void initData() {
        // cacheMap is read once and then cleared, so opening this screen again without fresh
        // values gives nulls, and the amount would show as ¥null.
        String amount = ActivityContract.cacheMap.get("money");
        orderId = ActivityContract.cacheMap.get("id");
        String payCode = ActivityContract.cacheMap.get("payCode");
        payType = ActivityContract.cacheMap.get("type");
        tv_money.setText("¥" + amount);
        ActivityContract.cacheMap.clear();
        // First tick runs one second later and shows (59s); the tick that finds countdown at 0
        // comes about 61 seconds in and shows failure.
        countdown = 60;
        counting = true;
        handler.postDelayed(countdownRunnable, 1000);
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.carservice.example:9090/tradePay/pay");
        map.put("id", orderId);
        map.put("payCode", payCode);
        map.put("type", payType);
        // Raised to 60 seconds before posting so the request may last as long as the countdown;
        // this is a shared static value that onDestroy puts back to 10 seconds.
        ApiClient.timeoutMs = 1000 * 60;
        ApiClient.postRequest(map, TradePayBean.class, SmResultActivty.this);
    }


    /**
     * Value -1 means the countdown is not running, initData sets it to 60, and each tick subtracts
     * one.
     */
    int countdown = -1;
    boolean counting = false;

    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdown>0){
                countdown--;
                tv_time.setText("("+countdown+"s)");
                handler.postDelayed(this, 1000);
            }else {
                countdown=-1;
                counting = false;
                // Ends the wait by cancelling pending requests and turning the button into an
                // enabled rescan action; the button's text later tells onClick that this is the
                // failure state.
                ApiClient.cancelAll();
                iv_state.setImageResource(R.mipmap.failure);
                tv_time.setVisibility(View.GONE);
                tv_info.setText("收款失败");
                tv_sb.setVisibility(View.VISIBLE);
                buButtom.setEnabled(true);
                buButtom.setText("重新扫码");
            }
        }
    };

    @OnClick({R.id.ib_close, R.id.bu_buttom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_buttom:
                // The button's text serves as the state: only after success is it "确定", so any
                // other text takes the rescan path.
                if ("确定".equals(buButtom.getText().toString())) {
                    finish();
                } else {
                    // The pay type and order ID are handed on under the keys type and orderId, and
                    // they are stored even when the permission check below fails and no scan
                    // starts yet.
                    ActivityContract.cacheMap.put("type", payType);
                    ActivityContract.cacheMap.put("orderId", orderId);
                    // When the camera grant is missing, the helper requests it and no scanner is
                    // opened, so the user has to tap the button again after granting.
                    boolean permission = (PackageManager.PERMISSION_GRANTED == getPackageManager().checkPermission("android.permission.CAMERA", this.getPackageName()));
                    if (permission) {
                        Intent intent = new Intent(this, CaptureActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        cameraPermissionHelper.requestPermission(SmResultActivty.this);
                        ToastUtils.showToast("请打开应用的相机权限");
                    }
                }
                break;

        }
    }

    CameraPermissionHelper cameraPermissionHelper = new CameraPermissionHelper();

    @Override
    protected void onDestroy() {
        // Removes pending ticks from the static handler so the countdown cannot touch this
        // activity's views after it is destroyed.
        handler.removeCallbacks(countdownRunnable);
        super.onDestroy();
        ApiClient.timeoutMs = 10000;
    }

    @Override
    public void initListenner() {

    }

    @Override
    public void RequestData(BaseBean bean) {
        // An invalid reply leads to the same failure screen as the countdown running out, with
        // countdown also set to -1.
        if (!ApiClient.isResponseValid(bean)){
            countdown=-1;
            counting = false;
            ApiClient.cancelAll();
            iv_state.setImageResource(R.mipmap.failure);
            tv_time.setVisibility(View.GONE);
            tv_info.setText("收款失败");
            tv_sb.setVisibility(View.VISIBLE);
            buButtom.setEnabled(true);
            buButtom.setText("重新扫码");
            return;
        }
        if (bean instanceof TradePayBean) {
            // stop the countdown so it cannot later overwrite the success state
            handler.removeCallbacks(countdownRunnable);
            iv_state.setImageResource(R.drawable.success_ok);
            tv_time.setVisibility(View.GONE);
            tv_info.setText("收款成功");
            tv_sb.setVisibility(View.GONE);
            buButtom.setEnabled(true);
            buButtom.setText("确定");
        }
    }
}
