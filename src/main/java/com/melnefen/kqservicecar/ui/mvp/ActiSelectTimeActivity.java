/*
 * Lets the user pick a begin date and an end date with a year-month-day time selector, and returns
 * the pair to the caller. A flag records which of the two fields is active, and each value the
 * selector reports, cut to its date part, is written to that field. Tapping the begin or end row
 * switches the flag and the highlight, and the delete button clears both dates and goes back to
 * the begin field. Finishing sets result code 100 in one branch. Otherwise it fills in a missing
 * side from the other, orders the two dates and returns them as "start" and "end".
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.calsalia.common.base.LibBaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.feezu.liuli.timeselector.TimeSelectorView;
import org.feezu.liuli.timeselector.a.c_2;

public class ActiSelectTimeActivity extends LibBaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tsv_acti_select_time)
    TimeSelectorView tsv_acti_select_time;
    @BindView(R.id.tv_acti_select_time_begin)
    TextView tv_acti_select_time_begin;
    @BindView(R.id.tv_acti_select_time_end)
    TextView tv_acti_select_time_end;
    @BindView(R.id.line_acti_select_time_begin)
    View line_acti_select_time_begin;
    @BindView(R.id.line_acti_select_time_end)
    View line_acti_select_time_end;
    @BindView(R.id.ll_acti_select_begin)
    LinearLayout ll_acti_select_begin;
    @BindView(R.id.ll_acti_select_end)
    LinearLayout ll_acti_select_end;

    /**
     * Chooses which field the selector's callback writes into. It is true for begin and false for
     * end.
     */
    private boolean beginSelected = true;
    /**
     * Starts equal to the selector's lower bound and to the begin label set in lazyLoad, while
     * endDate starts null.
     */
    private String beginDate = "2015-01-01";
    private String endDate;

    /**
     * Starts the picker for a result with the caller's requestCode. The result comes back in
     * onActivityResult with the "start" and "end" extras.
     */
    public static void launch(Activity activity, String startTime, String endTime, int requestCode){
        Intent intent = new Intent(activity.getApplicationContext(), ActiSelectTimeActivity.class);
        intent.putExtra("start", startTime);
        intent.putExtra("end", endTime);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void lazyLoad() {
        tv_title.setText("选择时间");
        tv_right.setText("完成");

        // Simulates a tap on the begin row so that the highlight and the flag start on begin,
        // through the same path as a real tap.
        ll_acti_select_begin.performClick();
        tv_acti_select_time_begin.setText("2015-01-01");

        tsv_acti_select_time.setMode(TimeSelectorView.a_2.YMD);
        // The fallback is used only if formatting the current time throws, and it serves as the
        // upper bound of the selector.
        String now = "2019-12-01 00:00";
        Date nowDate = new Date();
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            now = dateFormat.format(nowDate);
        }catch (Exception e){}

        // The selectable range runs from the first day of 2015 at midnight up to the current
        // minute.
        tsv_acti_select_time.a(new TimeSelectorView.b_2() {
            @Override
            public void a(String timeText) {
                // Keeps only the "yyyy-MM-dd" part, so "2020-03-05 00:00" becomes "2020-03-05".
                // This relies on the selector's text starting with a 10-character date.
                timeText = timeText.substring(0, 10);
                if (beginSelected) {
                    tv_acti_select_time_begin.setText(timeText);
                    beginDate = timeText;
                } else {
                    tv_acti_select_time_end.setText(timeText);
                    endDate = timeText;
                }
            }
        }, "2015-01-01 00:00", now);
    }

    @Override
    protected int getHelperView2() {
        return R.layout.activity_acti_select_time;
    }

    /**
     * One handler serves the close, confirm, begin-row, end-row and delete views, and it branches
     * on the view id.
     */
    @OnClick({R.id.tv_left, R.id.tv_right, R.id.ll_acti_select_begin, R.id.ll_acti_select_end, R.id.iv_acti_select_time_delete})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                this.finish();
                break;
            case R.id.tv_right:
                // When c_2.a holds for both dates, the screen finishes with result code 100 and no
                // data.
                if (c_2.a(beginDate) && c_2.a(endDate)) {
                    this.setResult(100);
                    this.finish();
                } else {
                    // Whichever side c_2.a holds for takes the other side's value, so the result
                    // is a single-day range, and the checks run end first and then begin.
                    if (c_2.a(endDate)) {
                        endDate = beginDate;
                    }

                    if (c_2.a(beginDate)) {
                        beginDate = endDate;
                    }

                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    Date d1, d2;
                    // A date that fails to parse shows a toast and keeps the screen open without
                    // setting a result.
                    try {
                        d1 = dateFormat.parse(beginDate);
                        d2 = dateFormat.parse(endDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        ToastUtils.showToast("请选择时间");
                        return;
                    }

                    // The two dates are swapped when needed so that "start" is never later than
                    // "end": begin 2020-05-10 and end 2020-05-01 return start 2020-05-01 and end
                    // 2020-05-10.
                    boolean d1Later = d1.getTime() > d2.getTime();
                    Intent data = new Intent();
                    if (d1Later) {
                        data.putExtra("start", endDate);
                        data.putExtra("end", beginDate);
                    } else {
                        data.putExtra("start", beginDate);
                        data.putExtra("end", endDate);
                    }
                    this.setResult(Activity.RESULT_OK, data);
                    this.finish();
                }
                break;
            // Clears both stored dates and puts the placeholder labels back.
            case R.id.iv_acti_select_time_delete:
                beginDate = null;
                endDate = null;
                tv_acti_select_time_begin.setText("开始时间");
                tv_acti_select_time_end.setText("结束时间");
                // after clearing, fall through and select the begin field
            case R.id.ll_acti_select_begin:
                tv_acti_select_time_begin.setSelected(true);
                line_acti_select_time_begin.setBackgroundColor(ContextCompat.getColor(this, R.color.title_state_clolor));
                tv_acti_select_time_end.setSelected(false);
                line_acti_select_time_end.setBackgroundColor(ContextCompat.getColor(this, R.color.font_gray));
                beginSelected = true;
                break;
            // Moves the highlight to the end row, so the selector's next value is written to
            // endDate.
            case R.id.ll_acti_select_end:
                tv_acti_select_time_begin.setSelected(false);
                line_acti_select_time_begin.setBackgroundColor(ContextCompat.getColor(this, R.color.font_gray));
                tv_acti_select_time_end.setSelected(true);
                line_acti_select_time_end.setBackgroundColor(ContextCompat.getColor(this, R.color.title_state_clolor));
                beginSelected = false;
                break;
        }
    }

    @Override
    protected void detachView() {

    }
}
