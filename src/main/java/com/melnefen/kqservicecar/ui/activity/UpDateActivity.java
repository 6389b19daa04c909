/*
 * Lets the user edit an existing schedule entry. start() passes the entry's content, date, time,
 * assignee and id as extras. initView copies these into fields and widgets, and the pickers and
 * the assignee screen then update those fields. On submit, the code checks the assignee and time,
 * rejects a reminder earlier than now, and posts the edited values through ApiClient with this
 * activity as the callback. A valid UpScheduleBean reply returns the edited values to the caller
 * with RESULT_OK and closes the screen.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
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
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.UpScheduleBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.feezu.liuli.timeselector.TimeSelector;
import org.feezu.liuli.timeselector.a.c_2;

public class UpDateActivity extends BaseActivity implements ApiClient.RequestCallback {


    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.tv_slect_name)
    TextView tvSlectName;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.et_input_bz)
    EditText etInputBz;
    @BindView(R.id.tv_pro)
    TextView tvPro;
    @BindView(R.id.bu_tj)
    Button buTj;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Each picker is rebuilt on every tap, so these fields only hold the latest instance.
     */
    TimeSelector datePicker;
    TimeSelector timePicker;
    String pendingText = "";
    String content = "";//日程内容
    String day = "";//日程日期
    String time = "";//日程时间
    String userName = "";//日程完成人
    /**
     * Sent as the "id" parameter of the update request.
     */
    String scheduleId = "";
    /**
     * Id of the chosen assignee. It is cleared whenever the name field is edited and is sent as
     * "0" when empty.
     */
    String userId = "";

    /**
     * Lower bound passed to the time picker.
     */
    String defaultTime = "2017-01-01 00:00";

    @Override
    public int getResID() {
        return R.layout.activity_edit_date;
    }

    @Override
    public void initData() {
    }

    /**
     * Opens the editor for a result, so the caller receives the edited values in its own
     * onActivityResult under requestCode.
     */
    public static void start(Activity activity, int requestCode, String et_Content, String tv_Data, String tv_time, String userId, String userName, String dataId) {
        Intent intent = new Intent(activity.getApplicationContext(), UpDateActivity.class);
        intent.putExtra("content", et_Content);
        intent.putExtra("day", tv_Data);
        intent.putExtra("time", tv_time);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("id", dataId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initView() {
        tvTitle.setText("修改日程");
        Intent intent = getIntent();
        content = intent.getStringExtra("content");
        day = intent.getStringExtra("day");
        time = intent.getStringExtra("time");
        userName = intent.getStringExtra("userName");
        userId = intent.getStringExtra("userId");
        scheduleId = intent.getStringExtra("id");
        etUserName.setText(userName);
        // Keeps only the first 10 characters, the yyyy-MM-dd part. For example "2017-05-03
        // 08:30:00" becomes "2017-05-03". A null or empty day is shown as it is.
        if (!TextUtils.isEmpty(day)) {
            if (day.length() > 10) {
                day = day.substring(0, 10);
            }
        }
        tv_date.setText(day);
        tv_time.setText(time);
        etInputBz.setText(content);
        buTj.setText("修改");
    }

    @Override
    public void initListenner() {

        etInputBz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length out of 200, e.g. 12 characters gives "12/200".
                tvPro.setText(etInputBz.getText().toString().length() + "/200");
            }
        });


        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 手动修改用户名后不再使用已选用户的 id
                userId = "";
            }
        });

    }

    @OnClick({R.id.ib_close, R.id.tv_slect_name, R.id.ll_select_time, R.id.bu_tj, R.id.ll_select_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_slect_name:
                // Request code 1 is the one onActivityResult checks for the picked user.
                UserOrHeXiaoActivity.startForResult(this, 1, true, 1);
                break;
            case R.id.ll_select_time:
                timePicker = new TimeSelector(this, new TimeSelector.b_2() {
                    @Override
                    public void a(String time) {
                        // Keeps only the part after the space, e.g. "2017-01-01 09:30" gives
                        // "09:30". The field and the label are updated together so the request and
                        // the check agree.
                        UpDateActivity.this.time = time.split(" ")[1];
                        tv_time.setText(UpDateActivity.this.time);
                    }
                }, defaultTime, "2200-12-31 00:00");
                timePicker.a(TimeSelector.a_3.HM);
                timePicker.a(30);
                timePicker.a();
                break;
            case R.id.bu_tj:
                initComponents();
                break;
            case R.id.ll_select_date:
                // The date picker starts at the current minute, with a fixed fallback if
                // formatting throws.
                String curData = "2017-01-01 00:00";
                try {
                    Date curDate = new Date();
                    curData = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(curDate);
                } catch (Exception e) {

                }
                datePicker = new TimeSelector(this, new TimeSelector.b_2() {
                    @Override
                    public void a(String time) {
                        // Keeps only the part before the space, e.g. "2017-05-03 00:00" gives
                        // "2017-05-03".
                        String date = time.split(" ")[0];
                        day = date;
                        tv_date.setText(day);
                    }
                }, curData, "2200-12-31 00:00");
                datePicker.a(TimeSelector.a_3.YMD);
                datePicker.a();
                break;
        }
    }

    /**
     * Each failed check shows a toast and returns before any request is sent.
     */
    public void initComponents() {
        if (c_2.a(etUserName.getText().toString())) {
            ToastUtils.showToast("请输入或选择用户");
            return;
        }
        String date = tv_date.getText().toString();
        String time = tv_time.getText().toString();
        // The placeholder label counts as no time chosen.
        if (c_2.a(time) || "具体时间".equals(time)) {
            ToastUtils.showToast("请选择时间");
            return;
        }
        // For example "2017-05-03" and "09:30" become "2017-05-03 09:30", which matches the parse
        // pattern below.
        String timeAll = date + " " + time;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            long correctTime = dateFormat.parse(timeAll).getTime();
            long nowTime = new Date().getTime();
            // Rejects reminders earlier than now. If parsing throws, this check is skipped and the
            // request is still sent.
            if (correctTime < nowTime) {
                ToastUtils.showToast("提醒时间不能小于当前时间");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.service.example:9090/workRemind/upWorkRemind");

        // A typed name has no id, so "0" is sent instead.
        if(!TextUtils.isEmpty(userId)){
            params.put("userId", userId);
        }else{
            params.put("userId", "0");
        }
        params.put("id", scheduleId);
        // day and this.time come from fields, not from the labels. initView and every picker
        // callback set both together, so they carry the same values.
        params.put("dayStr", day);
        params.put("specificTime", this.time);
        params.put("endTime", "");
        params.put("userName", etUserName.getText().toString());
        params.put("content", etInputBz.getText().toString());
        ApiClient.postRequest(params, UpScheduleBean.class, this);
    }

    @Override
    public void RequestData(BaseBean baseBean) {
        // If ApiClient rejects the response, the method returns without a result and the screen
        // stays open.
        if (!ApiClient.isResponseValid(baseBean)) {
            return;
        }
        if (baseBean instanceof UpScheduleBean) {
            ToastUtils.showToast("修改成功");
            Intent intent = new Intent();
            intent.putExtra("content", etInputBz.getText().toString().trim());
            // Date and time go back joined into one "time" extra, not separately as start()
            // received them.
            intent.putExtra("time", tv_date.getText().toString() + " " + tv_time.getText().toString());
            intent.putExtra("userId", userId);
            intent.putExtra("userName", etUserName.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the user picker started with request code 1 is handled here.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                userName = data.getStringExtra("realName");
                etUserName.setText(userName);
                // userId must be set after setText, because setText fires the name watcher, which
                // clears userId.
                userId = data.getStringExtra("userId");
            }
        }
    }
}
