/*
 * Shows one record's user name, date, start time and note, read from the static
 * ActivityContract.cacheMap that the opener fills before launching. The edit button copies those
 * values back into the cache, passes them to UpDateActivity and then finishes this screen.
 */
package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.ui.BaseActivity;

public class DateDetalInfoActivity extends BaseActivity {

    /**
     * These default to empty strings and are overwritten in initView with whatever the cache holds
     * for each key.
     */
    String content = "";
    String day = "";
    String startTime = "";
    String userName = "";
    String recordId = "";
    String userId="";
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_input_bz)
    EditText etInputBz;

    @Override
    public int getResID() {
        return R.layout.activity_date_detal_info;
    }

    @Override
    public void initView() {
        content = ActivityContract.cacheMap.get("content");
        day = ActivityContract.cacheMap.get("day");
        startTime = ActivityContract.cacheMap.get("startTime");
        userName = ActivityContract.cacheMap.get("userName");
        recordId = ActivityContract.cacheMap.get("id");
        userId=ActivityContract.cacheMap.get("userId");
        // Cleared right after reading so these entries are not seen by the next screen that uses
        // the shared cache; from here on the values live only in these fields.
        ActivityContract.cacheMap.clear();
        etUserName.setText(userName);
        // Keeps the text before the first space, so a day value holding a date and a time shows
        // only the date; day must be non-null here.
        tvDate.setText(day.split(" ")[0]);
        tvTime.setText(startTime);
        etInputBz.setText(content);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.ib_close, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_edit:
                // Puts the same keys back, with the day already trimmed, so a screen that reads
                // the cache finds them again alongside the start arguments.
                ActivityContract.cacheMap.put("content", content);
                ActivityContract.cacheMap.put("day", day.split(" ")[0]);
                ActivityContract.cacheMap.put("startTime", startTime);
                ActivityContract.cacheMap.put("userName", userName);
                ActivityContract.cacheMap.put("id", recordId);
                ActivityContract.cacheMap.put("userId",userId);
                UpDateActivity.start(DateDetalInfoActivity.this, 0, content, day.split(" ")[0], startTime, userId, userName, recordId);
                // Finishing here removes this copy, so leaving the edit screen does not return to
                // the old values.
                finish();
                break;
        }
    }
}
