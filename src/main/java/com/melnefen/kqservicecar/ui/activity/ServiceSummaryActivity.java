/*
 * Lets the user write a short summary and pick a reminder date, both prefilled from the extras
 * passed to start. While typing, a counter shows the length against the 100-character cap, and
 * input filters drop any inserted text that matches an emoji pattern. Saving checks that both
 * values are present and returns them as "content" and "time" with RESULT_OK. Closing returns no
 * result.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ToastUtils;

import org.feezu.liuli.timeselector.TimeSelector;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServiceSummaryActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_service_summary)
    EditText et_service_summary;
    @BindView(R.id.tv_service_summary)
    TextView tv_service_summary;
    @BindView(R.id.tv_service_summary_time)
    TextView tv_service_summary_time;
    @BindView(R.id.btn_service_summary)
    Button btn_service_summary;

    /**
     * content and time only hold the incoming extras long enough to prefill the views; the saved
     * values are read back from the views.
     */
    private String content;
    private String time;
    private TimeSelector timeSelector;

    /**
     * The caller gets the edited values back in onActivityResult under requestCode, using the same
     * extra keys it passed in.
     */
    public static void start(BaseActivity activity, int requestCode, String content, String time) {
        Intent intent = new Intent(activity, ServiceSummaryActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("time", time);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.ib_close, R.id.tv_service_summary_time, R.id.btn_service_summary})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ib_close://返回
                finish();
                break;
            case R.id.tv_service_summary_time://提醒时间
                // Fallback start value, used only if formatting the current time throws. Normally
                // the picker starts at the current minute.
                String startTime = "2017-01-01 00:00";
                try {
                    Date date = new Date();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    startTime = formatter.format(date);
                } catch (Exception e) {
                }
                timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {//回调接口，获得你设置的时间
                        // The picker hands back "yyyy-MM-dd HH:mm"; splitting on the space keeps
                        // only the 10-character date part, which fits the year-month-day mode.
                        String [] times = time.split(" ");
                        String date = times[0];
                        tv_service_summary_time.setText(date);
                    }
                }, startTime, "2200-12-31 00:00");
                timeSelector.setMode(TimeSelector.MODE.YMD);
                timeSelector.a();
                break;
            case R.id.btn_service_summary://保存
                String summary = et_service_summary.getText().toString().trim();
                String time = tv_service_summary_time.getText().toString().trim();
                if (TextUtils.isEmpty(summary)) {
                    ToastUtils.showToast("请填写小结内容");
                    return;
                }
                // A picked date is 10 characters long and passes. Text shorter than 9 characters
                // is treated as not chosen. A time passed in through the extras is accepted if it
                // is at least 9 characters.
                if (TextUtils.isEmpty(time) || time.length() < 9) {
                    ToastUtils.showToast("请选择提醒时间");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("content", summary);
                intent.putExtra("time", time);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public int getResID() {
        return R.layout.activity_service_summary;
    }

    @Override
    public void initData() {

    }


    @Override
    public void initView() {
        tv_title.setText("接车小结");

        Intent intent = getIntent();
        content = intent.getStringExtra("content");
        time = intent.getStringExtra("time");
        if (!TextUtils.isEmpty(content)) {
            et_service_summary.setText(content);
            // Shows the prefilled length in the counter, for example "42/100" for 42 characters,
            // before any edit happens.
            tv_service_summary.setText(content.length() + "/100");
        }
        if (!TextUtils.isEmpty(time)) {
            tv_service_summary_time.setText(time);
        }
    }

    @Override
    public void initListenner() {

        et_service_summary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the text after the filters have run, so it never exceeds 100.
                tv_service_summary.setText(s.toString().length() + "/100");
            }
        });

        setInputFilters(et_service_summary);
    }

    /**
     * setFilters replaces any filters the EditText already had with these two.
     */
    public void setInputFilters(EditText etContent) {
        if (etContent == null) return;
        String regEx = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
        Pattern pattern = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        // 过滤表情符号，并限制最多100个字符
        InputFilter[] filters = {
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // If any match is found in the inserted chunk, the whole chunk is dropped
                        // by returning "". Returning null keeps the text as typed. For example, a
                        // paste with a single matching character is discarded entirely.
                        Matcher matcher = pattern.matcher(source);
                        return matcher.find() ? "" : null;
                    }
                },
                new InputFilter.LengthFilter(100)
        };
        etContent.setFilters(filters);
    }
}
