/*
 * Shows and edits one user's car record. initData reads the car id from the launching intent and
 * posts a fetch whose GetUserCarBean reply fills the form; the save control posts every field back
 * as an update whose success reply sets RESULT_OK and closes the screen. Replies to both calls
 * arrive through the single RequestData callback, which branches on the bean type. Brand and model
 * come back from a selection activity through onActivityResult, the plate prefix through cacheMap
 * in onStart, and the insurer and three dates from an in-screen popup and date pickers. carId and
 * shopBrandId are shared by the load, selection and save paths.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetUserCarBean;
import com.melnefen.kqservicecar.bean.UpUserCarSaBean;
import com.melnefen.kqservicecar.bean.UpUserInfoSaBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ToastUtils;

import org.feezu.liuli.timeselector.TimeSelector;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 车辆信息详情
 */
public class UserCarDetailActivity extends BaseActivity implements ApiClient.RequestCallback {
    @BindView(R.id.tv_car_number)
    TextView tvNumber;
    @BindView(R.id.et_car_number)
    EditText etNumber;
    @BindView(R.id.et_xs_lc)
    EditText etXslc;
    @BindView(R.id.tv_sl_date)
    TextView tvSlDate;
    @BindView(R.id.et_cl_yt)
    EditText etClyt;
    @BindView(R.id.et_year_lc)
    EditText etYearLc;
    @BindView(R.id.tv_last_serve_time)
    TextView tv_last_serve_time;
    @BindView(R.id.tv_bxgs)
    TextView tv_bxgs;
    @BindView(R.id.tv_bxgm_time)
    TextView tv_bxgm_time;
    @BindView(R.id.et_cjh)
    EditText et_cjh;
    @BindView(R.id.tv_zg_car_time)
    TextView tv_zg_car_time;
    @BindView(R.id.tv_car_brand)
    TextView tv_car_brand;
    @BindView(R.id.tv_car_type)
    TextView tvType;
    /**
     * Read from the launching intent in initData.
     */
    private String userId;
    /**
     * Set from the intent, then replaced by the id in the fetch reply; the update request sends
     * whichever value is current when save is tapped.
     */
    private String carId;
    /**
     * Starts empty so the update carries an empty string until a brand is loaded or picked; it is
     * also handed to the model selection screen.
     */
    private String shopBrandId = "";
    /**
     * Model id taken from the fetch reply or from a selection result.
     */
    private String modelId = "";
    /**
     * Created on the first insurer tap and reused on every later tap.
     */
    private PopupWindow popupWindow;

    /**
     * @param requestCode 请求码
     */
    public static void start(BaseActivity context, String userId, String carId, int requestCode) {
        // Stores the ids under the keys initData reads back, and starts for a result so the caller
        // receives RESULT_OK after a successful save.
        Intent intent = new Intent(context, UserCarDetailActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("carId", carId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onStart() {
        // Runs each time the screen becomes visible, including on return from
        // SelectCarNumberActivity, which is started without a result; a non-empty value under
        // "cNum" replaces the plate prefix and turns its text black.
        String cNum = cacheMap.get("cNum");
        if (!TextUtils.isEmpty(cNum)) {
            tvNumber.setText(cNum);
            tvNumber.setTextColor(ContextCompat.getColor(this, R.color.font_black));
        }
        // Clearing the shared cache here means a prefix is applied once and cannot be reapplied
        // over a later edit on the next onStart.
        cacheMap.clear();
        super.onStart();
    }

    @Override
    public int getResID() {
        return R.layout.activity_car_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The ids must be read before initComponents, because the fetch request sends carId.
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        carId = intent.getStringExtra("carId");
        initComponents();
    }

    private void initComponents() {
        // Replies are dispatched by class, so passing GetUserCarBean routes this reply to the
        // branch of RequestData that fills the form.
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.carservice.example:9090/usercar/getUserCarSa");
        map.put("id", carId);
        ApiClient.postRequest(map, GetUserCarBean.class, this);
    }

    @Override
    public void initListenner() {

    }

    private void initScreenSize() {
        // Builds the update from whatever the views hold at tap time, so untouched fields are sent
        // again with their loaded values.
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.carservice.example:9090/usercar/upUserCarSa");
        map.put("id", carId);
        map.put("carModel", tvType.getText().toString());
        map.put("shopBrandId", shopBrandId);
        // Rejoins the two-character prefix view and the typed remainder, the reverse of the split
        // done when the record loads; a prefix of 2 characters and a remainder of 5 give a
        // 7-character plate.
        map.put("carNumber", tvNumber.getText().toString() + etNumber.getText().toString());
        map.put("carMileage", etXslc.getText().toString());
        String time = tvSlDate.getText().toString();
        // Date views hold only the day part, so a midnight time is appended to send a full
        // timestamp; an empty view leaves the key out instead of sending a bare time.
        if (!TextUtils.isEmpty(time)) {
            map.put("carRoadtime", time + " 00:00:00");
        }

        map.put("carUse", etClyt.getText().toString());
        map.put("yearMileage", etYearLc.getText().toString());
        String agianBuyDate = tv_zg_car_time.getText().toString();
        if (!TextUtils.isEmpty(agianBuyDate)) {
            String dateTime = agianBuyDate + " 00:00:00";
            map.put("agianBuyDate", dateTime);
        }
        map.put("frameNumber", et_cjh.getText().toString());
        String bxgmTime = tv_bxgm_time.getText().toString();
        if (!TextUtils.isEmpty(bxgmTime)) {
            bxgmTime += " 00:00:00";
            map.put("policyStartDate", bxgmTime);
        }
        map.put("insuranceCompany", tv_bxgs.getText().toString());
        ApiClient.postRequest(map, UpUserCarSaBean.class, this);
    }

    @OnClick({R.id.ib_close, R.id.tv_postion, R.id.tv_sl_date, R.id.tv_car_number, R.id.tv_car_brand, R.id.tv_car_type, R.id.tv_bxgs, R.id.tv_bxgm_time, R.id.tv_zg_car_time})
    public void onClick(View view) {
        String time;
        String timeTwo;
        // timeTwo, the current time formatted as yyyy-MM-dd HH:mm, is computed once before the
        // switch and goes to all three date pickers and into the limit built for tv_zg_car_time.
        Date nowTime = new Date();
        try {
            timeTwo = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(nowTime);
        } catch (Exception e) {
            timeTwo = "2018-01-01 00:00";
        }
        switch (view.getId()) {
            case R.id.ib_close:
                this.finish();
                break;
            case R.id.tv_postion:
                initScreenSize();
                break;
            case R.id.tv_car_number:
                // Started without a result; this screen next reads the "cNum" cache entry in
                // onStart.
                startActivity(new Intent(this, SelectCarNumberActivity.class));
                break;
            case R.id.tv_car_brand:
                // The 1 and 2 passed here match the two request codes onActivityResult tells
                // apart; the model selection also gets the current shopBrandId, which is empty
                // until a brand is known.
                SelectCarBrandOrTypeActivity.start(this, 1, null);
                break;
            case R.id.tv_car_type:
                SelectCarBrandOrTypeActivity.start(this, 2, shopBrandId);
                break;
            case R.id.tv_bxgs:
                showInsuranceMenu();
                break;
            case R.id.tv_bxgm_time:
                time = "2016-01-01 00:00";
                TimeSelector timeSelectorTwo = new TimeSelector(this, new TimeSelector.b_2() {
                    @Override
                    public void a(String time) {
                        // Keeps only the text before the first space, dropping the time of day so
                        // the view shows just the date.
                        String slTime = time.split(" ")[0];
                        tv_bxgm_time.setText(slTime);
                    }
                }, time, timeTwo);
                timeSelectorTwo.a(TimeSelector.a_3.YMD);
                timeSelectorTwo.a();
                break;
            case R.id.tv_sl_date:
                time = "1970-01-01 00:00";
                TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.b_2() {
                    @Override
                    public void a(String time) {
                        String slTime = time.split(" ")[0];
                        tvSlDate.setText(slTime);
                    }
                }, time, timeTwo);
                timeSelector.a(TimeSelector.a_3.YMD);
                timeSelector.a();
                break;
            case R.id.tv_zg_car_time:
                time = "2025-01-01 00:00";
                // Both strings use the fixed-width, zero-padded yyyy-MM-dd HH:mm pattern, so
                // string comparison orders them by time; once the current time reaches the fixed
                // value, the limit becomes the current time with its year raised by one.
                if (timeTwo.compareTo(time) >= 0) {
                    // Example: a timeTwo starting with year Y keeps its month, day and time from
                    // substring(4) and gets year Y+1; unlike the other two pickers, timeTwo is
                    // passed first and this value second.
                    time = (Integer.parseInt(timeTwo.substring(0, 4)) + 1) + timeTwo.substring(4);
                }
                TimeSelector timeSelectorTime = new TimeSelector(this, new TimeSelector.b_2() {
                    @Override
                    public void a(String time) {
                        String slTime = time.split(" ")[0];
                        tv_zg_car_time.setText(slTime);
                    }
                }, timeTwo, time);
                timeSelectorTime.a(TimeSelector.a_3.YMD);
                timeSelectorTime.a();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null Intent leaves the form unchanged.
        if (resultCode == RESULT_OK && data != null) {
            // These locals shadow the fields of the same names, hence the explicit this. on
            // assignment.
            String shopBrandId = data.getStringExtra("shopBrandId");
            String shopBrandName = data.getStringExtra("shopBrandName");
            String modelId = data.getStringExtra("modelId");
            String modelName = data.getStringExtra("modelName");
            // A brand result sets brand and model together because it also carries a model; a
            // model result updates only the model and keeps the brand and shopBrandId.
            if (requestCode == 1) {
                tv_car_brand.setText(shopBrandName);
                this.shopBrandId = shopBrandId;
                tvType.setText(modelName);
                tvType.setTextColor(ContextCompat.getColor(this, R.color.font_black));
                this.modelId = modelId;
            } else if (requestCode == 2) {
                tvType.setText(modelName);
                tvType.setTextColor(ContextCompat.getColor(this, R.color.font_black));
                this.modelId = modelId;
            }
        }
    }

    @Override
    public void RequestData(BaseBean bean) {
        // Invalid replies are dropped here, leaving the form as it was and the screen open.
        if (!ApiClient.isResponseValid(bean)) {
            return;
        }

        // Both update reply types end the same way: the caller that used start gets RESULT_OK and
        // the screen closes.
        if (bean instanceof UpUserInfoSaBean) {
            setResult(RESULT_OK);
            ToastUtils.showToast("编辑成功");
            this.finish();
        } else if (bean instanceof UpUserCarSaBean) {
            setResult(RESULT_OK);
            ToastUtils.showToast("编辑成功");
            this.finish();
        } else if (bean instanceof GetUserCarBean) {
            GetUserCarBean userCarBean = (GetUserCarBean) bean;
            if (userCarBean.resultData != null) {
                GetUserCarBean.ResultDataBean resultData = userCarBean.resultData;
                // The id from the reply replaces the intent's value and is what the next update
                // sends.
                carId = resultData.id;
                String carNumber = resultData.carNumber;
                // An empty plate leaves both plate views at their layout defaults.
                if (!TextUtils.isEmpty(carNumber)) {
                    // 前两位为车牌前缀，其余为号码
                    String cb = carNumber.substring(0, 2);
                    String other = carNumber.substring(2);
                    tvNumber.setText(cb);
                    etNumber.setText(other);
                }

                etXslc.setText(resultData.carMileage);
                String carRoadtime = resultData.carRoadtime;
                // Stored timestamps are cut at the first space so the date views hold only the
                // day, matching the midnight suffix added back when saving.
                if (!TextUtils.isEmpty(carRoadtime)) {
                    String slTime = carRoadtime.split(" ")[0];
                    tvSlDate.setText(slTime);
                }
                etClyt.setText(resultData.carUse);
                etYearLc.setText(resultData.yearMileage);
                tv_bxgs.setText(resultData.insuranceCompany);
                tv_last_serve_time.setText(resultData.lastServerDate);
                String bxgmTime = resultData.policyStartDate;
                if (!TextUtils.isEmpty(bxgmTime)) {
                    String[] split = bxgmTime.split(" ");
                    tv_bxgm_time.setText(split[0]);
                }
                et_cjh.setText(resultData.frameNumber);
                String agianBuyDate = resultData.agianBuyDate;
                if (!TextUtils.isEmpty(agianBuyDate)) {
                    String[] split = agianBuyDate.split(" ");
                    tv_zg_car_time.setText(split[0]);
                }
                // A missing or "0" brand id ends the method here, so shopBrandId, modelId and the
                // brand and model views keep their current values; every other field has already
                // been filled above.
                if (TextUtils.isEmpty(resultData.shopBrandId) || "0".equals(resultData.shopBrandId)) {
                    return;
                }
                shopBrandId = resultData.shopBrandId;
                modelId = resultData.modelId;
                tvType.setText(resultData.carModel);
                tv_car_brand.setText(resultData.carBrand);
            }
        }
    }

    private void showInsuranceMenu() {
        // The popup and its list are built only on the first call; later calls just dim the window
        // and show the existing popup.
        if (popupWindow == null) {
            View dialog_select_work = View.inflate(this, R.layout.dialog_server_selct, null);
            ListView mListView = (ListView) dialog_select_work.findViewById(R.id.lv_lv);

            // A fixed list of six insurer rows; a fresh row view is inflated for each position.
            mListView.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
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
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view2 = View.inflate(UserCarDetailActivity.this, R.layout.item_server_type, null);
                    final TextView tvEven = (TextView) view2.findViewById(R.id.tv1);
                    // The row text depends only on position: positions 0 to 4 are named insurers
                    // and 5 is the "other" entry.
                    if (position == 0) {
                        tvEven.setText("平安汽车保险");
                    } else if (1 == position) {
                        tvEven.setText("中国人保汽车保险");
                    } else if (2 == position) {
                        tvEven.setText("太平洋汽车保险");
                    } else if (3 == position) {
                        tvEven.setText("中华联合汽车保险");
                    } else if (4 == position) {
                        tvEven.setText("大地汽车保险");
                    } else if (5 == position) {
                        tvEven.setText("其他");
                    }

                    // A tap copies the row's own text into tv_bxgs, so the insuranceCompany later
                    // sent on save is exactly the displayed name.
                    view2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tv_bxgs.setText(tvEven.getText().toString());
                            popupWindow.dismiss();
                        }
                    });
                    return view2;
                }
            });
            popupWindow = new PopupWindow(dialog_select_work, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT, false);
            // A background drawable together with outside-touchable and focusable lets a tap
            // outside the popup, or the back key, dismiss it.
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            //允许点击外面消失
            popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            // Every dismissal, whether by row tap or outside touch, restores full window opacity
            // and undoes the dimming applied before each show.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1f);
                }
            });
            // Dims the activity window behind the popup, which is anchored to the bottom of
            // ll_content.
            setWindowAlpha(0.6f);
            popupWindow.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
            return;
        }
        setWindowAlpha(0.6f);
        popupWindow.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The attributes must be written back through setAttributes for the new alpha to take effect;
     * 1f is fully opaque and 0.6f is the dimmed level used while the popup is open.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }
}
