/*
 * Edits either a user's personal details or one of that user's cars, chosen by whether the
 * launching intent carries a car id as well as a user id. On startup it posts a lookup of the user
 * record, and RequestData fills the name, sex and birthday fields; in car mode it also fills the
 * car whose id matches carId and stores that id in userCarId. Date selectors and the sex and
 * insurer popups write plain text into TextViews, and the submit tap reads those views back to
 * post either the car update or the user update. A successful update response shows a toast,
 * returns RESULT_OK and finishes, and car submission relies on the lookup having set userCarId
 * first.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetUserInfoByIdSaBean;
import com.melnefen.kqservicecar.bean.UpUserCarSaBean;
import com.melnefen.kqservicecar.bean.UpUserInfoSaBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ToastUtils;

import org.feezu.liuli.timeselector.TimeSelector;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class EditUserInfoActivity extends BaseActivity implements ApiClient.RequestCallback {


    @BindView(R.id.ll_bx_gm_sj)
    LinearLayout llBxGmSj;
    @BindView(R.id.tv_bx_gm_sj)
    TextView tvBxGmSj;
    @BindView(R.id.ll_bxgs)
    LinearLayout llBxgs;
    @BindView(R.id.tv_bxgs)
    TextView tvBxgs;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.et_cjh)
    EditText etCjh;
    @BindView(R.id.ll_zgcsj)
    LinearLayout llZgcsj;
    @BindView(R.id.tv_zgcsj)
    TextView tvZgcsj;
    @BindView(R.id.ll_sp_sj)
    LinearLayout llSpSj;
    @BindView(R.id.tv_sp_sj)
    TextView tvSpSj;
    @BindView(R.id.et_car_yt)
    EditText etCarYt;
    @BindView(R.id.ll_zb_dj_time)
    LinearLayout llZbDjTime;
    @BindView(R.id.tv_zb_dj_time)
    TextView tvZbDjTime;
    @BindView(R.id.et_y_xslc)
    EditText etYXslc;
    @BindView(R.id.et_xslc)
    EditText etXslc;
    @BindView(R.id.ll_sr)
    LinearLayout llSr;
    @BindView(R.id.tv_sr)
    TextView tvSr;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_car_number)
    EditText etCarNumber;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.ll_edit_user_car)
    LinearLayout ll_car;
    @BindView(R.id.ll_edit_user_info)
    LinearLayout ll_info;
    /**
     * Only used as a scratch holder in onStart.
     */
    String carType = "";
    /**
     * Built on first use in initComponents and reused for every later show.
     */
    PopupWindow sexPopup;
    PopupWindow insurancePopup;
    /**
     * Taken from the intent extra; it is sent as "id" in the lookup and in the user update.
     */
    String userId;
    private String carId;
    /**
     * Id of the matched car from the lookup response; it stays null until RequestData finds a
     * match, and submitCarInfo sends it as the car's "id".
     */
    String userCarId;

    /**
     * 传入用户id 跳转界面
     */
    public static void startForUser(Activity context, String userId, int requestCode) {
        // With no "carId" extra, initData leaves the screen in user-info mode, and the caller gets
        // RESULT_OK with this requestCode after a successful save.
        Intent intent = new Intent(context, EditUserInfoActivity.class);
        intent.putExtra("userId", userId);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Passing both extras makes initData switch to car-editing mode, provided both strings are
     * non-empty.
     */
    public static void startForCar(Activity context, String userId, String carId, int requestCode) {
        Intent intent = new Intent(context, EditUserInfoActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("carId", carId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getResID() {
        return R.layout.activity_edit_user_info;
    }

    /**
     * onStart runs again whenever this screen comes back to the front, so any value stored under
     * "carType" in the inherited cacheMap is shown here; an empty or missing value leaves the
     * current text alone.
     */
    @Override
    protected void onStart() {
        carType = cacheMap.get("carType");
        if (!TextUtils.isEmpty(carType))
            tvCarType.setText(carType);
        // Only the local field is reset; the map entry is not removed here, so the same value is
        // applied again on every start.
        carType = "";
        super.onStart();
    }

    @Override
    public void initListenner() {
    }

    @Override
    public void initView() {

    }

    /**
     * Set only in initData and read by the submit branch and by RequestData to decide which form
     * and request apply.
     */
    private boolean isEditingCar = false;

    @Override
    public void initData() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        carId = intent.getStringExtra("carId");

        // Both ids must be non-empty, so a carId with an empty userId still gives user-info mode;
        // no visibility change is made for that mode here.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(carId)) {
            //编辑汽车信息
            ll_car.setVisibility(View.VISIBLE);
            ll_info.setVisibility(View.GONE);
            isEditingCar = true;
        }

        // Despite its name, this call loads the user record that fills the form.
        initScreenSize();
    }

    /**
     * The endpoint travels inside the same parameter map under "url"; the response arrives
     * asynchronously in RequestData as a GetUserInfoByIdSaBean.
     */
    private void initScreenSize() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.carservice.example:9090/user/getUserInfoByIdSa");
        params.put("id", userId);
        ApiClient.postRequest(params, GetUserInfoByIdSaBean.class, this);
    }

    @OnClick({R.id.ll_bx_gm_sj, R.id.ll_bxgs, R.id.ll_zgcsj, R.id.ll_car_type,
            R.id.ll_sp_sj, R.id.ll_zb_dj_time, R.id.ll_sr, R.id.ll_sex, R.id.ib_close, R.id.tv_postion})
    public void onClick(View view) {
        // Fallback used only if formatting throws; the value serves as the "now" bound for the
        // date selectors below.
        String currtentTime = "2019-01-01 00:00";
        Date date = new Date();
        // This pattern matches the "yyyy-MM-dd HH:mm" bound strings handed to TimeSelector.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            currtentTime = simpleDateFormat.format(date);
        } catch (Exception ignored) {
        }
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_postion:
                // The mode fixed in initData decides which request is sent; nothing here checks
                // that the lookup has already answered.
                if (isEditingCar) {
                    //编辑车主信息
                    submitCarInfo();
                } else {
                    //编辑用户信息
                    submitUserInfo();
                }
                break;
            case R.id.ll_bx_gm_sj:
                // Insurance purchase date is limited to past dates up to now; the handler keeps
                // only the text before the first space, so "yyyy-MM-dd HH:mm" becomes
                // "yyyy-MM-dd".
                TimeSelector timeSelectorBxGmSj = new TimeSelector(
                        this,
                        new TimeSelector.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                tvBxGmSj.setText(time.split(" ")[0]);
                            }
                        },
                        "2016-01-01 00:00",
                        currtentTime);
                timeSelectorBxGmSj.setMode(TimeSelector.MODE.YMD);
                timeSelectorBxGmSj.show();
                break;
            case R.id.ll_bxgs:
                showInsurancePicker();
                break;
            case R.id.ll_zgcsj:
                // Unlike the purchase date, this selector only offers dates from now onward.
                TimeSelector timeSelectorZgcsj = new TimeSelector(
                        this,
                        new TimeSelector.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                tvZgcsj.setText(time.split(" ")[0]);
                            }
                        },
                        currtentTime,
                        "2100-01-01 00:00");
                timeSelectorZgcsj.setMode(TimeSelector.MODE.YMD);
                timeSelectorZgcsj.show();
                break;
            case R.id.ll_car_type:
                // No result is requested; tvCarType is refreshed from cacheMap in onStart when
                // this screen is shown again.
                startActivity(new Intent(this, SelectCarTypeActivity.class));
                break;
            case R.id.ll_sp_sj:
                TimeSelector timeSelectorSpSj = new TimeSelector(
                        this,
                        new TimeSelector.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                tvSpSj.setText(time.split(" ")[0]);
                            }
                        },
                        "1970-01-01 00:00",
                        currtentTime);
                timeSelectorSpSj.setMode(TimeSelector.MODE.YMD);
                timeSelectorSpSj.show();
                break;
            // Warranty expiry, like the repurchase date, is limited to now and later.
            case R.id.ll_zb_dj_time:
                TimeSelector timeSelectorZbDjTime = new TimeSelector(
                        this,
                        new TimeSelector.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                tvZbDjTime.setText(time.split(" ")[0]);
                            }
                        },
                        currtentTime,
                        "2100-01-01 00:00");
                timeSelectorZbDjTime.setMode(TimeSelector.MODE.YMD);
                timeSelectorZbDjTime.show();
                break;
            // Birthday is limited to past dates up to now, and only the date part is shown.
            case R.id.ll_sr:
                TimeSelector timeSelectorTvSr = new TimeSelector(
                        this,
                        new TimeSelector.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                Log.e("test", time);
                                tvSr.setText(time.split(" ")[0]);
                            }
                        },
                        "1920-01-01 00:00",
                        currtentTime);
                timeSelectorTvSr.setMode(TimeSelector.MODE.YMD);
                timeSelectorTvSr.show();
                break;
            case R.id.ll_sex:
                initComponents();
                break;
            default:
                break;
        }
    }

    /***
     * 提交车主信息修改
     */
    private void submitCarInfo() {

        // Text fields are sent as typed, even when empty, while each empty date field is left out
        // of the map entirely.
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.carservice.example:9090/usercar/upUserCarSa");
        params.put("id", userCarId);
        params.put("carModel", tvCarType.getText().toString()); //车型型号
        params.put("carNumber", etCarNumber.getText().toString());   //车牌号码
        params.put("carMileage", etXslc.getText().toString());  //行驶里程
        if (!TextUtils.isEmpty(tvSpSj.getText().toString()))
            params.put("carRoadtime", tvSpSj.getText().toString() + " 00:00:00");
        params.put("carUse", etCarYt.getText().toString());    //车辆用途
        params.put("yearMileage", etYXslc.getText().toString());//年行驶里程
        if (!TextUtils.isEmpty(tvZgcsj.getText().toString()))
            params.put("agianBuyDate", tvZgcsj.getText().toString() + " 00:00:00");    //再购此时间
        params.put("frameNumber", etCjh.getText().toString());     //车架号
        if (!TextUtils.isEmpty(tvBxGmSj.getText().toString()))
            params.put("policyStartDate", tvBxGmSj.getText().toString() + " 00:00:00");    //商业险购买时间
        params.put("insuranceCompany", tvBxgs.getText().toString());   //保险公司
        if (!TextUtils.isEmpty(tvZbDjTime.getText().toString()))
            params.put("warrantyDate", tvZbDjTime.getText().toString() + " 00:00:00");  //质保到期时间

        ApiClient.postRequest(params, UpUserCarSaBean.class, this);
    }

    /***
     * 提交用户信息修改
     */
    private void submitUserInfo() {
        // Only name, sex and birthday are sent; the car fields are ignored in this mode.
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.carservice.example:9090/user/upUserInfoSa");
        params.put("id", userId);
        params.put("realName", etUserName.getText().toString());
        // The label "男" maps to "1", and any other text, including an empty label, maps to "2";
        // RequestData applies the reverse mapping.
        params.put("gender", tvSex.getText().toString().equals("男") ? "1" : "2");
        if (!TextUtils.isEmpty(tvSr.getText().toString()))
            params.put("birthday", tvSr.getText().toString() + " 00:00:00");
        ApiClient.postRequest(params, UpUserInfoSaBean.class, this);
    }

    /**
     * 显示性别选择
     */
    public void initComponents() {
        // The popup and its two listeners are created once; later calls skip straight to dimming
        // and showing the same instance.
        if (sexPopup == null) {
            View sexPop = View.inflate(this, R.layout.dialog_sex_select, null);
            TextView men = (TextView) sexPop.findViewById(R.id.tv_men);
            TextView women = (TextView) sexPop.findViewById(R.id.tv_women);
            men.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvSex.setText("男");
                    sexPopup.dismiss();
                }
            });
            women.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvSex.setText("女");
                    sexPopup.dismiss();
                }
            });
            // 新建PopupWindow
            sexPopup = new PopupWindow(sexPop, -1, -2, false);

            // The popup created above spans the full width and wraps its height (-1 and -2 are
            // MATCH_PARENT and WRAP_CONTENT); this drawable gives it a mostly opaque black
            // background.
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            // 设置PopupWindow的背景
            sexPopup.setBackgroundDrawable(dw);
            // 设置PopupWindow是否能响应外部点击事件
            sexPopup.setOutsideTouchable(true);
            // 设置PopupWindow是否能响应点击事件
            sexPopup.setFocusable(true);

            sexPopup.setAnimationStyle(R.style.mypopwindow_anim_style);


            // Any way the popup closes, whether by an item tap or a touch outside it, runs this
            // listener, which undoes the dimming applied before show.
            sexPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1.0f);
                }
            });
            // The window is dimmed before the popup is anchored to the bottom of the ll_content
            // view.
            setWindowAlpha(0.6f);
            sexPopup.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
        } else {
            setWindowAlpha(0.6f);
            sexPopup.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 设置窗口的透明度
     */
    public void setWindowAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window; the popup has its own window, so it stays
        // fully visible while the screen behind it fades.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    private void showInsurancePicker() {
        // Same lazy pattern as initComponents: the popup and its list are built once and reused,
        // with dimming reapplied on each show.
        if (insurancePopup == null) {
            View view = View.inflate(this, R.layout.dialog_server_selct, null);
            ListView listView = (ListView) view.findViewById(R.id.lv_lv);
            listView.setAdapter(new BaseAdapter() {


                @Override
                public int getCount() {
                    // The list always has six rows; getItem and getItemId return placeholder
                    // values and are not used by this code.
                    return 6;
                }

                @Override
                public Object getItem(int position) {
                    return null;
                }

                @Override
                public long getItemId(int position) {
                    return 0;
                }

                @Override
                public View getView(int position, View view, ViewGroup parent) {

                    // A new row is inflated for every call and convertView is ignored; the label
                    // is chosen by position, and the last row is a catch-all choice.
                    View view2 = View.inflate(EditUserInfoActivity.this, R.layout.item_server_type, null);
                    TextView tv = (TextView) view2.findViewById(R.id.tv1);
                    if (position == 0) {
                        tv.setText("平安汽车保险");
                    } else if (1 == position) {
                        tv.setText("中国人保汽车保险");
                    } else if (2 == position) {
                        tv.setText("太平洋汽车保险");
                    } else if (3 == position) {
                        tv.setText("中华联合汽车保险");
                    } else if (4 == position) {
                        tv.setText("大地汽车保险");
                    } else if (5 == position) {
                        tv.setText("其他");
                    }
                    // The tapped row's own label is copied into tvBxgs, so the insurer is stored
                    // as display text and submitted as-is.
                    view2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tvBxgs.setText(tv.getText().toString());
                            insurancePopup.dismiss();
                        }
                    });
                    return view2;
                }
            });
            // Popup settings mirror those of the sex popup so both pickers look and dismiss the
            // same way.
            insurancePopup = new PopupWindow(view, -1, -2, false);


            ColorDrawable dw = new ColorDrawable(0xb0000000);
            // 设置PopupWindow的背景
            insurancePopup.setBackgroundDrawable(dw);
            // 设置PopupWindow是否能响应外部点击事件
            insurancePopup.setOutsideTouchable(true);
            // 设置PopupWindow是否能响应点击事件
            insurancePopup.setFocusable(true);

            insurancePopup.setAnimationStyle(R.style.mypopwindow_anim_style);


            insurancePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1.0f);
                }
            });
            setWindowAlpha(0.6f);
            insurancePopup.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
        } else {
            setWindowAlpha(0.6f);
            insurancePopup.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
        }
    }


    @Override
    public void RequestData(BaseBean baseBean) {
        // Responses rejected by ApiClient are dropped without any message, so a failed save leaves
        // the screen open.
        if (!ApiClient.isResponseValid(baseBean))
            return;

        // One callback serves all three requests, and the bean's class tells which request
        // answered.
        if (baseBean instanceof GetUserInfoByIdSaBean) {
            GetUserInfoByIdSaBean bean = (GetUserInfoByIdSaBean) baseBean;
            if (bean == null || bean.resultData == null) return;

            etUserName.setText(bean.resultData.realName);
            //男或者女
            tvSex.setText("2".equals(bean.resultData.gender) ? "女" : "男");

            // Server date-times are cut at the first space so only the date part is shown,
            // matching what the selectors write.
            if (!TextUtils.isEmpty(bean.resultData.birthday))
                tvSr.setText(bean.resultData.birthday.split(" ")[0]);

            if (isEditingCar) {
                if (bean.resultData.userCar != null && bean.resultData.userCar.size() > 0) {
                    //车辆信息
                    GetUserInfoByIdSaBean.ResultDataBean.UserCarBean userCar = null;
                    // If several cars share the id the last one wins; if none match, the method
                    // returns with the car fields blank and userCarId still null.
                    for (int i = 0; i < bean.resultData.userCar.size(); i++) {
                        if (bean.resultData.userCar.get(i).id.equals(carId)) userCar = bean.resultData.userCar.get(i);
                    }

                    if (userCar == null) return;

                    // This id is what submitCarInfo later sends, so a car save only targets a car
                    // found in this response.
                    userCarId = userCar.id;

                    //汽车型号
                    tvCarType.setText(userCar.carModel);
                    //车牌号码
                    etCarNumber.setText(userCar.carNumber);
                    //行驶里程
                    etXslc.setText(userCar.carMileage);
                    //商牌时间
                    if (!TextUtils.isEmpty(userCar.carRoadtime))
                        tvSpSj.setText(userCar.carRoadtime.split(" ")[0]);
                    //汽车用途
                    etCarYt.setText(userCar.carUse);
                    //年均行驶里程
                    etYXslc.setText(userCar.yearMileage);
                    //保险公司
                    tvBxgs.setText(userCar.insuranceCompany);
                    //保险购买时间
                    if (!TextUtils.isEmpty(userCar.policyStartDate))
                        tvBxGmSj.setText(userCar.policyStartDate.split(" ")[0]);
                    //质保到期时间
                    if (!TextUtils.isEmpty(userCar.warrantyDate))
                        tvZbDjTime.setText(userCar.warrantyDate.split(" ")[0]);
                    //车架号
                    etCjh.setText(userCar.frameNumber);
                    //再次购车时间
                    if (!TextUtils.isEmpty(userCar.agianBuyDate))
                        tvZgcsj.setText(userCar.agianBuyDate.split(" ")[0]);
                }
            }
        } else if (baseBean instanceof UpUserInfoSaBean) {
            // A successful user update and a successful car update both end the screen the same
            // way, reporting RESULT_OK to the caller.
            ToastUtils.showToast("编辑成功");
            setResult(RESULT_OK);
            finish();
        } else if (baseBean instanceof UpUserCarSaBean) {
            ToastUtils.showToast("编辑成功");
            setResult(RESULT_OK);
            finish();
        }
    }
}
