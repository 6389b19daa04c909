/*
 * Collects a customer and one of their cars for a new booking. A customer arrives from the
 * launching intent, from a picker or profile screen through onActivityResult, or by typing 11
 * characters into the number field; every route calls initComponents, whose GetUserByLoginNameBean
 * reply in RequestData fills userId, realName, userPhone, carId and carModel. The booking button
 * checks those fields, copies them into ActivityContract.cacheMap and starts
 * SelectServerTimeAndTypeActivity.
 */
package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.AddServiceOrderSaBean;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetUserByLoginNameBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.calsalia.common.util.TitleBarUtils;

import java.util.HashMap;

public class AddBespokeActivity extends BaseActivity implements ApiClient.RequestCallback {

    /**
     * 手机号
     */
    @BindView(R.id.et_number)
    EditText etNumber;
    /**
     * 车型
     *
     */
    @BindView(R.id.et_car_name)
    TextView etCarName;
    /**
     * 预约
     */
    @BindView(R.id.bu_yuyue)
    Button buYuyue;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_close)
    ImageButton ibClose;

    @BindView(R.id.fl_title)
    View fl_title;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.ll_car_info)
    LinearLayout ll_car_info;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.ll_user_info)
    LinearLayout ll_user_info;

    @BindView(R.id.tv_error_info)
    TextView tv_error_info;
    /**
     * Selection state written by the lookup reply, the text watcher and onActivityResult and read
     * by the click handler; an empty userId means no customer is chosen and blocks booking.
     */
    String userId;
    String realName;
    String userPhone;
    String carId;
    String carModel;
    /**
     * Passed to the car chooser; the lookup itself reads the number field's current text rather
     * than this field.
     */
    private String loginName;
    Dialog dialog;


    /**
     * Starts this screen with a customer already chosen; initData reads these three extras back
     * under the same keys.
     */
    public static void openBespoke(Activity activity,String userId,String realName,String loginName){
        Intent intent=new Intent(activity.getApplicationContext(),AddBespokeActivity.class);
        intent.putExtra("userId",userId);
        intent.putExtra("realName",realName);
        intent.putExtra("loginName",loginName);
        activity.startActivity(intent);
    }
    @Override
    public int getResID() {
        return R.layout.activity_addbespeak;
    }

    @Override
    public void initView() {
        StatusBarUtils.setTransparent(this);
        TitleBarUtils.fitStatusBar(fl_title);
        tvTitle.setText("选择客户");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initData() {
        userId=getIntent().getStringExtra("userId");
        // Without a userId extra the screen opens empty and waits for typing or picking; with one,
        // the number and name are shown and a lookup is still sent to fetch the phone and car.
        if (!TextUtils.isEmpty(userId)){
            realName=getIntent().getStringExtra("realName");
            loginName=getIntent().getStringExtra("loginName");

            etNumber.setText(loginName);
            tv_user_name.setText(realName);
            initComponents();
        }

    }

    @Override
    public void RequestData(BaseBean data) {
        // Invalid or failed responses are dropped here, leaving the current selection unchanged.
        if (!ApiClient.isResponseValid(data)) {
            return;
        }
        if (data instanceof GetUserByLoginNameBean) {
            GetUserByLoginNameBean bean = (GetUserByLoginNameBean) data;
            // A valid reply with no resultData means no account matches, so the customer fields
            // are emptied, which makes the booking button refuse.
            if (bean.resultData == null) {
                ToastUtils.showToast("用户不存在");
                ll_user_info.setVisibility(View.GONE);
                userId ="";
                realName ="";
                userPhone ="";
            } else {
                tv_error_info.setVisibility(View.GONE);
                userId = bean.resultData.id;
                realName = bean.resultData.realName;
                userPhone = bean.resultData.loginName;
                // A user with no real name has the name row hidden; booking then shows the
                // profile-completion dialog instead.
                if (TextUtils.isEmpty(realName)){
                    ll_user_info.setVisibility(View.GONE);
                }else{
                    ll_user_info.setVisibility(View.VISIBLE);
                    tv_user_name.setText(realName);
                }
                // Only the first car is preselected and shown as model_number, for example model
                // A1 with number X9 displays as A1_X9; with no cars carId becomes empty and
                // booking asks for profile completion.
                if (bean.resultData.userCar != null && bean.resultData.userCar.size() > 0) {
                    ll_car_info.setVisibility(View.VISIBLE);
                    GetUserByLoginNameBean.ResultDataBean.UserCarBean carBean = bean.resultData.userCar.get(0);
                    etCarName.setText(carBean.carModel+"_"+carBean.carNumber);
                    carId = bean.resultData.userCar.get(0).id;
                    carModel = bean.resultData.userCar.get(0).carModel;
                } else {
                    carId = "";
                    carModel="";
                    etCarName.setText("");
                }
            }
        }
        if (data instanceof AddServiceOrderSaBean) {
            ToastUtils.showToast("添加成功");
            finish();
        }
    }

    @Override
    public void initListenner() {
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-blank text switches the font to 34sp; a blank or whitespace-only field
                // falls back to 15sp.
                if (etNumber.getText().toString().trim().length() > 0) {
                    etNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
                } else {
                    etNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                }

                // Exactly 11 trimmed characters trigger a lookup; at 10 or 12 the chosen user, car
                // and name are cleared, so editing away from a full number drops the previous
                // customer.
                if (etNumber.getText().toString().trim().length()==11){
                    loginName = etNumber.getText().toString().trim();
                    initComponents();
                } else {
                    userId = "";
                    carId = "";
                    realName = "";
                    etCarName.setText("");
                }
            }
        });
    }

    /**
     * Posts the lookup with the endpoint carried inside the parameter map under the key url; the
     * reply arrives later in RequestData. The number field's untrimmed text is what gets sent.
     */
    private void initComponents() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.backend.example:9090/sa/getUserByLoginName");
        map.put("loginName", etNumber.getText().toString());
        ApiClient.postRequest(map, GetUserByLoginNameBean.class, this);
    }


    @OnClick({R.id.tv_slect_kh,R.id.ib_close,R.id.et_car_name, R.id.bu_yuyue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.et_car_name:
                // The car chooser needs a known customer, so the tap is ignored until a lookup
                // sets userId; the 0 passed matches the car branch of onActivityResult.
                if (TextUtils.isEmpty(userId)){
                    return;
                }
                ChooseCarActivity.start(this, loginName, 0);
                break;
            case R.id.bu_yuyue:
                //预约
                if (TextUtils.isEmpty(userId)){
                    if (etNumber.getText().toString().trim().length()>0){
                        ToastUtils.showToast("用户不存在");
                    }else{
                        ToastUtils.showToast("请选择用户或输入号码");
                    }

                    return;
                }else if (TextUtils.isEmpty(carId)||TextUtils.isEmpty(realName)){
                    dialog = DialogUtils.showWsUserDialog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WsUserInfoActivity.start(AddBespokeActivity.this,userId,2);
                            dialog.cancel();
                        }
                    });

                    return;
                }

                // The selection is handed on through the shared static cacheMap rather than intent
                // extras, so these keys must stay in step with whatever reads them.
                ActivityContract.cacheMap.put("userId",userId);
                ActivityContract.cacheMap.put("userName",realName);
                ActivityContract.cacheMap.put("carId",carId);
                ActivityContract.cacheMap.put("carModel",carModel);
                ActivityContract.cacheMap.put("userPhone",userPhone);
                startActivity(new Intent(AddBespokeActivity.this,SelectServerTimeAndTypeActivity.class));
                break;
            case R.id.tv_slect_kh:
                // Opens the customer picker with 1, matching the onActivityResult branch that
                // refills the customer and repeats the lookup.
                UserOrHeXiaoActivity.startForResult(this, 1, true,1);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 carries the chosen car: its id and model replace carId and carModel and its name
        // is shown; a result that is not RESULT_OK or has no data leaves the selection as it was.
        if (requestCode == 0 && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                carId = data.getStringExtra("id");
                String carType = data.getStringExtra("name");
                String model = data.getStringExtra("model");
                carModel = model;
                String number = data.getStringExtra("carNumber");
                etCarName.setText(carType);
            }
        }
        // Codes 1 and 2 both return a customer; initComponents then reloads phone and car, since
        // the result holds only userId, realName and loginName.
        if (requestCode == 1 && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                userId=data.getStringExtra("userId");
                realName=data.getStringExtra("realName");
                loginName=data.getStringExtra("loginName");
                etNumber.setText(loginName);
                tv_user_name.setText(realName);
                initComponents();
            }
        }
        if (requestCode == 2 && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                userId=data.getStringExtra("userId");
                realName=data.getStringExtra("realName");
                loginName=data.getStringExtra("loginName");
                etNumber.setText(loginName);
                tv_user_name.setText(realName);
                initComponents();
            }
        }
    }

}
