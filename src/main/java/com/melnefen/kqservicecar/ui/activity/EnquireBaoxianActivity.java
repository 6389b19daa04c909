package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaoXian;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ToastUtils;

import java.util.HashMap;

/**
 * 保险查询：选择车牌归属地、输入车牌号，查询这辆车的保险报价页并打开
 */
public class EnquireBaoxianActivity extends BaseActivity implements ApiClient.RequestCallback {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_car_number)
    TextView tv_car_number;
    @BindView(R.id.et_car_number)
    EditText et_car_number;
    @BindView(R.id.bu_addcar_)
    Button bu_addcar_;

    @Override
    public int getResID() {
        return R.layout.activity_enquire_bao_xian;
    }

    @Override
    public void initView() {
        tv_title.setText("保险查询");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListenner() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // SelectCarNumberActivity 选中的车牌归属地
        String cNum = cacheMap.remove("cNum");
        if (!TextUtils.isEmpty(cNum)) {
            tv_car_number.setText(cNum);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_car_number:
                startActivity(new Intent(this, SelectCarNumberActivity.class));
                break;
            case R.id.bu_addcar_:
                if (TextUtils.isEmpty(tv_car_number.getText().toString())) {
                    ToastUtils.showToast("选择归属地");
                    return;
                }
                if (TextUtils.isEmpty(et_car_number.getText().toString().trim())) {
                    ToastUtils.showToast("请输入车牌号");
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("url", "http://api.carservice.example:9090/insurancePage");
                map.put("carNumber", tv_car_number.getText().toString() + et_car_number.getText().toString().trim().toUpperCase());
                ApiClient.postRequest(map, BaoXian.class, this);
                break;
        }
    }

    @Override
    public void RequestData(BaseBean bean) {
        if (!ApiClient.isResponseValid(bean)) {
            return;
        }
        if (bean instanceof BaoXian) {
            BaoXian baoXian = (BaoXian) bean;
            if (baoXian.resultData != null && baoXian.resultData.redirectUrl != null) {
                WebHtmlActivity.startWithHtml(this, baoXian.resultData.redirectUrl);
            }
        }
    }
}
