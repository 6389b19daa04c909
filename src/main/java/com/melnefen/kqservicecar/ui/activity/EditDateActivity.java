/*
 * Collects a user, a date, a time and a note of up to 200 characters, then posts them as a new
 * reminder. initView prefills the date from cacheMap or from today. The name can be typed, or
 * picked in UserOrHeXiaoActivity, whose result also supplies userId. The submit button runs
 * initComponents, which validates the fields in order and posts addRemind. A successful response
 * in RequestData shows a toast and closes the screen.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.melnefen.kqservicecar.bean.AddRemindBean;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.MaxLengthFilter;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.calsalia.common.util.TitleBarUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.feezu.liuli.timeselector.a_2;
import org.feezu.liuli.timeselector.a.c_2;

/**
 * 编辑代办日期的时候
 */
public class EditDateActivity extends BaseActivity implements ApiClient.RequestCallback {


    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.fl_title)
    View fl_title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.tv_slect_name)
    TextView tvSlectName;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.et_input_bz)
    EditText etInputBz;
    @BindView(R.id.tv_pro)
    TextView tvPro;
    @BindView(R.id.bu_tj)
    Button buTj;
    /**
     * Each is rebuilt on every tap of its row, and its callback writes into tv_date or tv_time.
     */
    a_2 dateSelector;
    a_2 timeSelector;

    @Override

    public int getResID() {
        return R.layout.activity_edit_date;
    }

    String currentDate = "";//当前选中的日期
    /**
     * Set only in onActivityResult; if the name is typed instead of picked, userId stays empty and
     * is posted as is.
     */
    String userId = "";
    String realName = "";

    @Override
    public void initView() {
        tvTitle.setText("添加待办");
        StatusBarUtils.setTransparent(this);
        TitleBarUtils.fitStatusBar(fl_title);
        currentDate = cacheMap.get("currentDate");
        // Every cacheMap entry is removed right after currentDate is read.
        cacheMap.clear();
        try {
            // Null, empty and dash-only values fall to today's date. A month of 5 and a day of 7
            // are padded to 05 and 07. Any exception, such as fewer than three parts, is swallowed
            // and tv_date keeps its layout text.
            if (!TextUtils.isEmpty(currentDate) && !TextUtils.isEmpty(currentDate.replace("-", ""))) {
                //格式化显示
                String year = currentDate.split("-")[0];
                String month = currentDate.split("-")[1];
                String day = currentDate.split("-")[2];
                if (month.length() < 2) { //如果月份只有一位
                    month = "0" + month;
                }
                if (day.length() < 2) { //如果日期只有一位
                    day = "0" + day;
                }
                tv_date.setText(year + "-" + month + "-" + day);
            } else {
                Date date = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // Formats now as "yyyy-MM-dd HH:mm" and keeps the part before the space.
                tv_date.setText(sdf.format(date).split(" ")[0]);
            }
        } catch (Exception e) {

        }

    }


    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {
        etInputBz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 200, the same figure passed to
                // MaxLengthFilter below.
                tvPro.setText(etInputBz.getText().toString().length() + "/200");
            }
        });
        etInputBz.setFilters(new InputFilter[]{new MaxLengthFilter(200)});
    }

    /**
     * The first failing check shows a toast and returns, in this order: name, date, time, not
     * earlier than now, and note; the request is posted only when all pass.
     */
    public void initComponents() {
        if (c_2.a(etUserName.getText().toString())) {
            ToastUtils.showToast("请输入或选择用户");
            return;
        }

        String date = tv_date.getText().toString();
        if (c_2.a(date)) {
            ToastUtils.showToast("请选择日期");
            return;
        }
        String time = tv_time.getText().toString();
        // The text "具体时间" counts as no time chosen, just like a value for which c_2.a returns
        // true.
        if (c_2.a(time) || "具体时间".equals(time)) {
            ToastUtils.showToast("请选择时间");
            return;
        }

        // A date "yyyy-MM-dd" and a time "HH:mm" join into "yyyy-MM-dd HH:mm", which matches the
        // pattern below.
        String s = date + " " + time;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            Date parse = dateFormat.parse(s);
            if (parse.getTime() < new Date().getTime()) {
                ToastUtils.showToast("提醒时间不能小于当前时间");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String msg = etInputBz.getText().toString();
        if (c_2.a(msg)) {
            ToastUtils.showToast("备注信息不能为空");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.service.example:9090/workRemind/addRemind");
        map.put("userId", userId);
        map.put("dayStr", date);
        map.put("specificTime", time);
        map.put("userName", etUserName.getText().toString());
        map.put("content", etInputBz.getText().toString());
        ApiClient.postRequest(map, AddRemindBean.class, this);
    }


    @OnClick({R.id.ib_close, R.id.tv_slect_name, R.id.ll_select_time, R.id.bu_tj,R.id.ll_select_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_slect_name:
                // The pick result comes back in onActivityResult under request code 1.
                UserOrHeXiaoActivity.startForResult(this, 1, true, 1);
                break;
            case R.id.ll_select_date:
                // The fixed string is a fallback; the line below replaces it with the current
                // minute in the same format.
                String timeStart = "2019-01-01 00:00";
                try {
                    Date date = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    timeStart = sdf.format(date);
                } catch (Exception e) {

                }


                dateSelector = new a_2(this, new a_2.b_2() {

                    @Override
                    public void a(String timeStr) {

                        // Keeps the part of the callback string before the first space.
                        tv_date.setText(timeStr.split(" ")[0]);
                    }
                }, timeStart, "2200-12-31 00:00");
                dateSelector.a(a_2.a_3.YMD);
                dateSelector.a();
                break;
            case R.id.ll_select_time:
                // Unlike the date row, the lower bound here is the fixed timePickerStart rather
                // than the current time.
                timeSelector = new a_2(this, new a_2.b_2() {

                    @Override
                    public void a(String timeStr) {

                        // Keeps the part after the first space, which in "yyyy-MM-dd HH:mm" is the
                        // hour and minute.
                        tv_time.setText(timeStr.split(" ")[1]);
                    }
                }, timePickerStart, "2200-12-31 00:00");
                timeSelector.a(a_2.a_3.HM);
                timeSelector.a(30);
                timeSelector.a();


                break;
            case R.id.bu_tj:
                initComponents();
                break;
        }
    }

    String timePickerStart = "2017-01-01 00:00";

    @Override
    public void RequestData(BaseBean bean) {
        if (!ApiClient.isResponseValid(bean)) return;//如果返回不是成功
        // Only AddRemindBean responses are handled.
        if (bean instanceof AddRemindBean) {
            ToastUtils.showToast("添加成功");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing Intent is ignored; userId is kept for submission and realName is shown in the
        // name field.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            userId = data.getStringExtra("userId");
            realName = data.getStringExtra("realName");
            etUserName.setText(realName);
        }
    }
}
