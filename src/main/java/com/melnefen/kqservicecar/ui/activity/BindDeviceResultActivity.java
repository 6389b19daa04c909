/*
 * Shows the outcome of binding a device to a car. start() packs a success flag and two strings
 * into an Intent, and initView() reads them back to fill either the car and device rows or the
 * failure message. The close button and the result button both just finish the activity.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.ui.BaseActivity;

public class BindDeviceResultActivity extends BaseActivity {
    @BindView(R.id.iv_bind_result)
    ImageView iv;
    @BindView(R.id.tv_bind_result)
    TextView tv;
    @BindView(R.id.tv_bind_result_wrong)
    TextView wrong;
    @BindView(R.id.rl_bind_result_car)
    RelativeLayout rl_car;
    @BindView(R.id.rl_bind_result_device)
    RelativeLayout rl_device;
    @BindView(R.id.tv_bind_result_car)
    TextView tvCar;
    @BindView(R.id.tv_bind_result_device)
    TextView tvDevice;
    @BindView(R.id.btn_bind_result)
    Button btn;
    @BindView(R.id.tv_title)
    TextView title;

    @Override
    public void initListenner() {

    }

    /**
     * The keys "success", "car" and "device" must match the ones initView reads. When success is
     * false, only the "car" string is shown, as the failure text, and deviceName is never
     * displayed.
     */
    public static void start(BaseActivity context, boolean success, String carNumber, String deviceName) {
        Intent starter = new Intent(context.getApplicationContext(), BindDeviceResultActivity.class);
        starter.putExtra("success", success);
        starter.putExtra("car", carNumber);
        starter.putExtra("device", deviceName);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        title.setText("绑定结果");
        Intent intent = getIntent();
        // A missing "success" extra defaults to false, so a launch without it renders the failure
        // layout.
        boolean success = intent.getBooleanExtra("success", false);
        // On failure the "car" extra carries the error message instead of the car number
        String carNum = intent.getStringExtra("car");
        // The success branch keeps the icon, status text and row visibility as the layout defines
        // them and only fills in the two row texts.
        if (success) {
            tvCar.setText(carNum);
            tvDevice.setText(intent.getStringExtra("device"));
        } else {
            tv.setText("失败");
            wrong.setVisibility(View.VISIBLE);
            wrong.setText(carNum);
            iv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.failure));
            // With both rows gone, the failure screen shows only the failure icon, the status text
            // and the message.
            rl_car.setVisibility(View.GONE);
            rl_device.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public int getResID() {
        return R.layout.activity_bind_result;
    }

    @OnClick({R.id.ib_close, R.id.btn_bind_result})
    public void click(View v) {
        // Both ids fall through to the same finish(), so either button just closes the screen with
        // no result.
        switch (v.getId()) {
            case R.id.ib_close:
            case R.id.btn_bind_result:
                finish();
                break;
        }

    }
}
