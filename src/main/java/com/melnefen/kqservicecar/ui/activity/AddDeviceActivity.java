package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.AddCarBean;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ToastUtils;

import java.util.HashMap;

/**
 * 绑定设备：选择客户（手机号）和他的车辆，选择车联网品牌、车系、车款，填写车架号和设备号，
 * 绑定后进入绑定结果页 BindDeviceResultActivity。
 */
public class AddDeviceActivity extends BaseActivity implements ApiClient.RequestCallback {

    // SelectCarInfoActivity.launch 以选择层级作为 requestCode，品牌为 0
    private static final int REQUEST_BRAND = 0;
    private static final int REQUEST_SERIES = 1;
    private static final int REQUEST_STYLE = 2;
    private static final int REQUEST_USER = 3;
    private static final int REQUEST_CAR = 4;

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_add_device_phone)
    TextView phone;
    @BindView(R.id.tv_add_device_car)
    TextView car;
    @BindView(R.id.tv_add_device_car_brand)
    TextView tv_brand;
    @BindView(R.id.tv_add_device_car_brand2)
    TextView tv_brand2;
    @BindView(R.id.tv_add_device_car_brand4)
    TextView tv_brand4;
    @BindView(R.id.et_add_device_car_vin)
    EditText vin;
    @BindView(R.id.et_add_device_device)
    EditText device;

    private String userId, loginName, carId, carNumber;
    private String brandId, seriesId, styleId;

    public static void start(BaseActivity activity, String userId, int requestCode) {
        Intent intent = new Intent(activity, AddDeviceActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getResID() {
        return R.layout.activity_add_device;
    }

    @Override
    public void initView() {
        title.setText("绑定设备");
    }

    @Override
    public void initData() {
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    public void initListenner() {
    }

    public void click(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_add_device_phone:
                UserOrHeXiaoActivity.startForResult(this, 1, false, REQUEST_USER);
                break;
            case R.id.tv_add_device_car:
                if (TextUtils.isEmpty(loginName)) {
                    ToastUtils.showToast("请先选择客户");
                    return;
                }
                ChooseCarActivity.start(this, loginName, REQUEST_CAR);
                break;
            case R.id.tv_add_device_car_brand:
                SelectCarInfoActivity.launch(this, REQUEST_BRAND, null);
                break;
            case R.id.tv_add_device_car_brand2:
                if (TextUtils.isEmpty(brandId)) {
                    ToastUtils.showToast("请先选择品牌");
                    return;
                }
                ChooseCarTypeActivity.start(this, REQUEST_SERIES, brandId);
                break;
            case R.id.tv_add_device_car_brand4:
                if (TextUtils.isEmpty(seriesId)) {
                    ToastUtils.showToast("请先选择车系");
                    return;
                }
                ChooseCarStyleActivity.start(this, REQUEST_STYLE, seriesId);
                break;
            case R.id.btn_add_device:
                bindDevice();
                break;
        }
    }

    private void bindDevice() {
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.showToast("请选择客户");
            return;
        }
        if (TextUtils.isEmpty(carId)) {
            ToastUtils.showToast("请选择车辆");
            return;
        }
        if (TextUtils.isEmpty(styleId)) {
            ToastUtils.showToast("请选择品牌车系车款");
            return;
        }
        if (TextUtils.isEmpty(vin.getText().toString().trim())) {
            ToastUtils.showToast("请输入车架号");
            return;
        }
        if (TextUtils.isEmpty(device.getText().toString().trim())) {
            ToastUtils.showToast("请输入设备号");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.carservice.example:9090/network/bindDevice");
        params.put("userId", userId);
        params.put("carId", carId);
        params.put("brandid1", brandId);
        params.put("brandid3", seriesId);
        params.put("brandid4", styleId);
        params.put("frameNumber", vin.getText().toString().trim().toUpperCase());
        params.put("deviceId", device.getText().toString().trim());
        ApiClient.postRequest(params, AddCarBean.class, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            case REQUEST_USER:
                userId = data.getStringExtra("userId");
                loginName = data.getStringExtra("loginName");
                phone.setText(loginName);
                carId = null;
                car.setText("");
                break;
            case REQUEST_CAR:
                carId = data.getStringExtra("id");
                carNumber = data.getStringExtra("carNumber");
                car.setText(data.getStringExtra("name"));
                break;
            case REQUEST_BRAND:
                brandId = data.getStringExtra("id");
                tv_brand.setText(data.getStringExtra("title"));
                seriesId = null;
                styleId = null;
                tv_brand2.setText("");
                tv_brand4.setText("");
                break;
            case REQUEST_SERIES:
                seriesId = data.getStringExtra("id1");
                tv_brand2.setText(data.getStringExtra("title1"));
                styleId = null;
                tv_brand4.setText("");
                break;
            case REQUEST_STYLE:
                styleId = data.getStringExtra("id");
                tv_brand4.setText(data.getStringExtra("title"));
                break;
        }
    }

    @Override
    public void RequestData(BaseBean bean) {
        if (!(bean instanceof AddCarBean)) return;
        String deviceNo = device.getText().toString().trim();
        if (ApiClient.isResponseValid(bean)) {
            BindDeviceResultActivity.start(this, true, carNumber, deviceNo);
            setResult(RESULT_OK);
            finish();
        } else if (!TextUtils.isEmpty(bean.errMsg)) {
            // 失败时结果页的 car 参数带的是失败原因
            BindDeviceResultActivity.start(this, false, bean.errMsg, deviceNo);
        }
    }
}
