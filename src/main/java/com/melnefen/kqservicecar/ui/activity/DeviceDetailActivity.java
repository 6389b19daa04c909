/*
 * Shows one device's owner, car and live vehicle readings, and lets the user activate or unbind
 * the device. A caller launches it through start, which packs a device-list entry into the intent.
 * initView unpacks that entry, fills the static fields and stores userId and carId, and initData
 * then uses carId to request the remote status. Activate and unbind each pass through a confirm
 * dialog before posting a request, and every reply from the three requests arrives at RequestData,
 * which tells them apart by bean type and then updates the screen or closes it.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.AddCarBean;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.DelCarBean;
import com.melnefen.kqservicecar.bean.DeviceCarBean;
import com.melnefen.kqservicecar.bean.DeviceListBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;

import java.util.HashMap;

/**
 * Implementing ApiClient.RequestCallback makes this activity the callback passed to every
 * ApiClient.postRequest call below.
 */
public class DeviceDetailActivity extends BaseActivity implements ApiClient.RequestCallback {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_device_detail_name)
    TextView name;
    @BindView(R.id.tv_device_detail_phone)
    TextView phone;
    @BindView(R.id.tv_device_detail_num)
    TextView num;
    @BindView(R.id.tv_device_detail_car)
    TextView car;
    @BindView(R.id.tv_device_detail_vin)
    TextView vin;
    @BindView(R.id.tv_device_detail_device)
    TextView device;

    /**
     * Twelve reading slots, each filled in RequestData from one fixed key of the remote status
     * map.
     */
    @BindView(R.id.tv_device_info_1)
    TextView tv_device_info_1;
    @BindView(R.id.tv_device_info_2)
    TextView tv_device_info_2;
    @BindView(R.id.tv_device_info_3)
    TextView tv_device_info_3;
    @BindView(R.id.tv_device_info_4)
    TextView tv_device_info_4;
    @BindView(R.id.tv_device_info_5)
    TextView tv_device_info_5;
    @BindView(R.id.tv_device_info_6)
    TextView tv_device_info_6;
    @BindView(R.id.tv_device_info_7)
    TextView tv_device_info_7;
    @BindView(R.id.tv_device_info_8)
    TextView tv_device_info_8;
    @BindView(R.id.tv_device_info_9)
    TextView tv_device_info_9;
    @BindView(R.id.tv_device_info_10)
    TextView tv_device_info_10;
    @BindView(R.id.tv_device_info_11)
    TextView tv_device_info_11;
    @BindView(R.id.tv_device_info_12)
    TextView tv_device_info_12;

    /**
     * car1 shows the running state and car2 the speed, both from the status reply; car3 shows the
     * mileage of the car carried in the intent.
     */
    @BindView(R.id.tv_device_detail_car1)
    TextView tv_device_detail_car1;
    @BindView(R.id.tv_device_detail_car2)
    TextView tv_device_detail_car2;
    @BindView(R.id.tv_device_detail_car3)
    TextView tv_device_detail_car3;

    @BindView(R.id.btn_device_detail_bind)
    Button btn_bind;

    /**
     * Kept in a field so that the dialog's own button listeners, which run after showConfirmDialog
     * has returned, can cancel it; each button press replaces it with a new dialog.
     */
    private AlertDialog confirmDialog;
    /**
     * Both are taken from the first car in initView; when either is empty, the request method that
     * needs it returns without sending anything.
     */
    private String userId, carId;

    /**
     * The bean travels as a Serializable extra under the key "data", which initView reads back
     * with the same key; requestCode is handed to startActivityForResult unchanged.
     */
    public static void start(BaseActivity from, DeviceListBean.ResultDataBean.ListBean bean, int requestCode) {
        Intent i = new Intent(from.getApplicationContext(), DeviceDetailActivity.class);
        i.putExtra("data", bean);
        from.startActivityForResult(i, requestCode);
    }

    @Override
    public int getResID() {
        return R.layout.activity_device_detail;
    }

    @Override
    public void initListenner() {
    }

    @Override
    public void initView() {
        title.setText("设备详情");
        // A missing extra closes the screen at once, before any view is filled or any id is
        // stored.
        DeviceListBean.ResultDataBean.ListBean ll = (DeviceListBean.ResultDataBean.ListBean) getIntent().getSerializableExtra("data");
        if (ll == null) {
            finish();
            return;
        }
        // When realName is null or empty the login name is shown instead, so the login name then
        // appears in both the name and phone fields.
        name.setText(TextUtils.isEmpty(ll.realName) ? ll.loginName : ll.realName);
        phone.setText(ll.loginName);
        // This local named car hides the car field, which is why the field is reached as this.car
        // below; only the first entry of userCar is used, so the list must hold at least one car.
        DeviceListBean.ResultDataBean.Car car = ll.userCar.get(0);
        num.setText(car.carNumber);
        this.car.setText(car.carBrand + "  " + car.carModel);
        this.vin.setText(car.frameNumber);
        device.setText(ll.deviceId);

        userId = car.userId;
        carId = car.id;
        // Only the exact string "1" counts as active and hides the activate button; null or any
        // other value leaves the button visible.
        if ("1".equals(ll.isActive)) {
            btn_bind.setVisibility(View.GONE);
        } else {
            btn_bind.setVisibility(View.VISIBLE);
        }
        // The mileage is shown with "km" appended directly, so a mileage of 12345 is shown as
        // "12345km".
        tv_device_detail_car3.setText(car.carMileage + "km");
    }

    /**
     * The generated binding routes clicks from three views here, and the view id selects the
     * branch.
     */
    @OnClick({R.id.ib_close, R.id.btn_device_detail_unbind, R.id.btn_device_detail_bind})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.btn_device_detail_unbind:
                // The first listener only closes the dialog; the second closes it and then sends
                // the unbind request.
                confirmDialog = DialogUtils.showConfirmDialog(this, "确定解绑？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.cancel();
                        initComponents();
                    }
                });
                break;
            case R.id.btn_device_detail_bind:
                // Same dialog pattern as unbind: the second listener closes the dialog and then
                // sends the activate request.
                confirmDialog = DialogUtils.showConfirmDialog(this, "确定激活？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.cancel();
                        initScreenSize();
                    }
                });
                break;
            default:
                break;
        }
    }

    // Sends the unbind-device request for the current user.
    private void initComponents() {
        if (TextUtils.isEmpty(userId))
            return;
        // The endpoint goes in the same map as the form parameters, under the key "url"; the reply
        // is parsed as DelCarBean, which is how RequestData recognises it.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("url", "http://api.carservice.example:9090/network/unbindDevice");
        maps.put("userId", userId);
        ApiClient.postRequest(maps, DelCarBean.class, this);
    }

    // Sends the activate-device request for the current user.
    private void initScreenSize() {
        if (TextUtils.isEmpty(userId))
            return;
        HashMap<String, String> maps = new HashMap<>();
        maps.put("url", "http://api.carservice.example:9090/network/activeDevice");
        maps.put("userId", userId);
        // The reply is parsed as AddCarBean, so a valid answer hides the activate button in
        // RequestData.
        ApiClient.postRequest(maps, AddCarBean.class, this);
    }

    /**
     * Requests the car's live status by carId; the reply is parsed as DeviceCarBean and fills the
     * running state and the readings.
     */
    private void requestRemoteStatus() {
        if (TextUtils.isEmpty(carId))
            return;

        HashMap<String, String> maps = new HashMap<>();
        maps.put("url", "http://api.carservice.example:9090/network/remoteStatus");
        maps.put("carId", carId);
        ApiClient.postRequest(maps, DeviceCarBean.class, this);
    }

    @Override
    public void initData() {
        // carId is set only in initView, so this request goes out only when initView has already
        // stored a non-empty car id.
        requestRemoteStatus();
    }

    @Override
    public void RequestData(BaseBean bean) {
        // A reply that ApiClient.isResponseValid rejects is dropped with no message, leaving the
        // screen as it was.
        if (!ApiClient.isResponseValid(bean)) {
            return;
        }
        if (bean instanceof AddCarBean) {
            btn_bind.setVisibility(View.GONE);
            ToastUtils.showToast("绑定成功");
        }
        // A successful unbind shows a toast and then closes the screen.
        if (bean instanceof DelCarBean) {
            ToastUtils.showToast("解绑成功");
            finish();
        }
        if (bean instanceof DeviceCarBean) {
            DeviceCarBean bean1 = (DeviceCarBean) bean;
            // Only the exact string "1" means running; null or any other value shows the other
            // text.
            if ("1".equals(bean1.resultData.isRunning)) {
                tv_device_detail_car1.setText("行驶");
            } else {
                tv_device_detail_car1.setText("不在行驶");
            }
            // Each known key fills its own slot with the value followed directly by the company
            // string, with no separator; a key absent from the map leaves that slot's text
            // unchanged.
            HashMap<String, DeviceCarBean.DeviceInfo> maps = bean1.resultData.statusMap;
            DeviceCarBean.DeviceInfo info = maps.get("发动机转速");
            if (info != null) {
                tv_device_info_1.setText(info.value + info.company);
            }
            info = maps.get("发动机运行时间");
            if (info != null) {
                tv_device_info_2.setText(info.value + info.company);
            }
            info = maps.get("发动机水温");
            if (info != null) {
                tv_device_info_3.setText(info.value + info.company);
            }
            info = maps.get("环境温度");
            if (info != null) {
                tv_device_info_4.setText(info.value + info.company);
            }
            info = maps.get("每小时油耗");
            if (info != null) {
                tv_device_info_5.setText(info.value + info.company);
            }
            info = maps.get("本次里程");
            if (info != null) {
                tv_device_info_6.setText(info.value + info.company);
            }
            info = maps.get("电瓶电压");
            if (info != null) {
                tv_device_info_7.setText(info.value + info.company);
            }
            info = maps.get("进气歧管绝对压力");
            if (info != null) {
                tv_device_info_8.setText(info.value + info.company);
            }
            info = maps.get("点火提前角");
            if (info != null) {
                tv_device_info_9.setText(info.value + info.company);
            }
            info = maps.get("进气温度");
            if (info != null) {
                tv_device_info_10.setText(info.value + info.company);
            }
            info = maps.get("节气门位置");
            if (info != null) {
                tv_device_info_11.setText(info.value + info.company);
            }
            info = maps.get("绝对负荷率");
            if (info != null) {
                tv_device_info_12.setText(info.value + info.company);
            }
            // The speed key goes to the car2 field rather than to a numbered info slot.
            info = maps.get("当前车速");
            if (info != null) {
                tv_device_detail_car2.setText(info.value + info.company);
            }
        }
    }
}
