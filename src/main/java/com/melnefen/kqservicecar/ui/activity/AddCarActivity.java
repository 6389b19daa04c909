package com.melnefen.kqservicecar.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.AddCarBean;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ToastUtils;

import org.feezu.liuli.timeselector.TimeSelector;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 添加车辆：车牌、品牌、车型、上路时间、行驶里程，
 * 下一步可完善车架号、保险、用途、年里程、再购车时间（可跳过）。
 * 品牌来自 SelectCarInfoActivity，车系车型来自 ChooseCarTypeActivity，车款来自 ChooseCarStyleActivity。
 */
public class AddCarActivity extends BaseActivity implements ApiClient.RequestCallback {

    private static final int REQUEST_BRAND = 0;
    private static final int REQUEST_TYPE = 1;
    private static final int REQUEST_STYLE = 2;

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bu_addcar_)
    Button buAddcar;
    @BindView(R.id.tv_car_number)
    TextView tv_car_number;
    @BindView(R.id.tv_car_brand)
    TextView tv_car_brand;
    @BindView(R.id.tv_sl_date)
    TextView tv_sl_date;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;
    @BindView(R.id.et_xs_lc)
    EditText et_xs_lc;
    @BindView(R.id.ll_car_type)
    LinearLayout ll_car_type;
    @BindView(R.id.ll_sl_time)
    LinearLayout ll_sl_time;
    @BindView(R.id.ll_wc)
    LinearLayout ll_wc;
    @BindView(R.id.ll_pbai)
    LinearLayout llPbai;
    @BindView(R.id.et_cjh)
    EditText etCjh;
    @BindView(R.id.tv_bxgm_time)
    TextView tvBxgmTime;
    @BindView(R.id.ll_bxgm_time)
    LinearLayout llBxgmTime;
    @BindView(R.id.tv_bxgs)
    TextView tvBxgs;
    @BindView(R.id.ll_bx_gs)
    LinearLayout llBxGs;
    @BindView(R.id.et_cl_yt)
    EditText etClYt;
    @BindView(R.id.ll_cl_yt)
    LinearLayout llClYt;
    @BindView(R.id.et_year_lc)
    EditText etYearLc;
    @BindView(R.id.ll_year_lc)
    LinearLayout llYearLc;
    @BindView(R.id.tv_zg_car_time)
    TextView tvZgCarTime;
    @BindView(R.id.ll_zg_car_time)
    LinearLayout llZgCarTime;
    @BindView(R.id.et_car_number)
    EditText et_car_number;

    private String userId;
    private String brandId;
    private String typeTitle;

    public static void start(Activity activity, String userId, int requestCode) {
        Intent intent = new Intent(activity, AddCarActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getResID() {
        return R.layout.activity_add_car;
    }

    @Override
    public void initView() {
        tvTitle.setText("添加车辆");
        ll_wc.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        userId = getIntent().getStringExtra("userId");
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
            case R.id.tv_car_brand:
                SelectCarInfoActivity.launch(this, REQUEST_BRAND, null);
                break;
            case R.id.ll_car_type:
                if (TextUtils.isEmpty(brandId)) {
                    ToastUtils.showToast("请先选择品牌");
                    return;
                }
                ChooseCarTypeActivity.start(this, REQUEST_TYPE, brandId);
                break;
            case R.id.ll_sl_time:
                pickDate(tv_sl_date, "1970-01-01 00:00", now());
                break;
            case R.id.bu_addcar_:
                if (checkBasic()) {
                    ll_wc.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ib_close1:
                ll_wc.setVisibility(View.GONE);
                break;
            case R.id.ll_pbai:
                etCjh.requestFocus();
                break;
            case R.id.ll_bxgm_time:
                pickDate(tvBxgmTime, "2016-01-01 00:00", now());
                break;
            case R.id.ll_bx_gs:
                showInsurancePicker();
                break;
            case R.id.ll_zg_car_time:
                pickDate(tvZgCarTime, now(), "2030-01-01 00:00");
                break;
            case R.id.tv_tg:
                //跳过，只提交基本信息
                submit(false);
                break;
            case R.id.bu_wc:
                submit(true);
                break;
        }
    }

    private String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private void pickDate(final TextView target, String start, String end) {
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                target.setText(time.split(" ")[0]);
            }
        }, start, end);
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.show();
    }

    private void showInsurancePicker() {
        final String[] companies = {"平安汽车保险", "中国人保汽车保险", "太平洋汽车保险", "中华联合汽车保险", "大地汽车保险", "其他"};
        new AlertDialog.Builder(this)
                .setItems(companies, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvBxgs.setText(companies[which]);
                    }
                })
                .show();
    }

    private String carNumber() {
        return tv_car_number.getText().toString() + et_car_number.getText().toString().trim().toUpperCase();
    }

    private boolean checkBasic() {
        if (TextUtils.isEmpty(tv_car_number.getText().toString())) {
            ToastUtils.showToast("选择归属地");
            return false;
        }
        if (TextUtils.isEmpty(et_car_number.getText().toString().trim())) {
            ToastUtils.showToast("请输入车牌号");
            return false;
        }
        if (TextUtils.isEmpty(tv_car_brand.getText().toString())) {
            ToastUtils.showToast("品牌不能为空");
            return false;
        }
        if (TextUtils.isEmpty(tv_car_type.getText().toString())) {
            ToastUtils.showToast("请选择车型");
            return false;
        }
        return true;
    }

    private void submit(boolean withDetails) {
        if (!checkBasic()) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.carservice.example:9090/usercar/addUserCarSa");
        params.put("userId", userId);
        params.put("carNumber", carNumber());
        params.put("carBrand", tv_car_brand.getText().toString());
        params.put("carModel", tv_car_type.getText().toString());
        params.put("carMileage", et_xs_lc.getText().toString());
        if (!TextUtils.isEmpty(tv_sl_date.getText().toString()))
            params.put("carRoadtime", tv_sl_date.getText().toString() + " 00:00:00");
        if (withDetails) {
            params.put("frameNumber", etCjh.getText().toString());     //车架号
            if (!TextUtils.isEmpty(tvBxgmTime.getText().toString()))
                params.put("policyStartDate", tvBxgmTime.getText().toString() + " 00:00:00");
            params.put("insuranceCompany", tvBxgs.getText().toString());
            params.put("carUse", etClYt.getText().toString());
            params.put("yearMileage", etYearLc.getText().toString());
            if (!TextUtils.isEmpty(tvZgCarTime.getText().toString()))
                params.put("agianBuyDate", tvZgCarTime.getText().toString() + " 00:00:00");
        }
        ApiClient.postRequest(params, AddCarBean.class, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            case REQUEST_BRAND:
                brandId = data.getStringExtra("id");
                tv_car_brand.setText(data.getStringExtra("title"));
                tv_car_type.setText("");
                break;
            case REQUEST_TYPE:
                // 车型选好后再选车款
                typeTitle = data.getStringExtra("title1");
                tv_car_type.setText(typeTitle);
                ChooseCarStyleActivity.start(this, REQUEST_STYLE, data.getStringExtra("id1"));
                break;
            case REQUEST_STYLE:
                tv_car_type.setText(typeTitle + " " + data.getStringExtra("title"));
                break;
        }
    }

    @Override
    public void RequestData(BaseBean baseBean) {
        if (!ApiClient.isResponseValid(baseBean)) return;
        if (baseBean instanceof AddCarBean) {
            ToastUtils.showToast("添加成功");
            setResult(RESULT_OK);
            finish();
        }
    }
}
