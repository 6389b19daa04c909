/*
 * Shows appointments for one of eight consecutive days, starting with the current date. initData
 * builds the date strings and labels through initComponents, fills the two rows of TextViews and
 * clicks the first slot. Each slot click stores the chosen index, recolors the row through
 * highlightDay and posts a request for that date. The response arrives in RequestData, which
 * either rebuilds llContent with one ExpandableView per result or shows the no-data frame.
 * selectedIndex and the date list are shared, so onStart can repeat the request for the current
 * slot when the screen becomes visible again.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetAppointMentByDateSa;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.view.ExpandableView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AddYyLookActivity extends BaseActivity implements ApiClient.RequestCallback {
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_close)
    ImageButton ib_close;
    @BindView(R.id.tv_day1)
    TextView tvDay1;
    @BindView(R.id.tv_week1)
    TextView tvWeek1;
    @BindView(R.id.tv_day2)
    TextView tvDay2;
    @BindView(R.id.tv_week2)
    TextView tvWeek2;
    @BindView(R.id.tv_day3)
    TextView tvDay3;
    @BindView(R.id.tv_week3)
    TextView tvWeek3;
    @BindView(R.id.tv_day4)
    TextView tvDay4;
    @BindView(R.id.tv_week4)
    TextView tvWeek4;
    @BindView(R.id.tv_day5)
    TextView tvDay5;
    @BindView(R.id.tv_week5)
    TextView tvWeek5;
    @BindView(R.id.tv_day6)
    TextView tvDay6;
    @BindView(R.id.tv_week6)
    TextView tvWeek6;
    @BindView(R.id.tv_day7)
    TextView tvDay7;
    @BindView(R.id.tv_week7)
    TextView tvWeek7;
    @BindView(R.id.tv_day8)
    TextView tvDay8;
    @BindView(R.id.tv_week8)
    TextView tvWeek8;
    @BindView(R.id.fl_1)
    FrameLayout fl1;
    @BindView(R.id.fl_2)
    FrameLayout fl2;
    @BindView(R.id.fl_3)
    FrameLayout fl3;
    @BindView(R.id.fl_4)
    FrameLayout fl4;
    @BindView(R.id.fl_5)
    FrameLayout fl5;
    @BindView(R.id.fl_6)
    FrameLayout fl6;
    @BindView(R.id.fl_7)
    FrameLayout fl7;
    @BindView(R.id.fl_8)
    FrameLayout fl8;
    @BindView(R.id.fl_no_data)
    FrameLayout fl_no_data;

    /**
     * Parallel arrays indexed by slot 0 to 7 and filled in initData. highlightDay and the label
     * loops assume exactly eight entries.
     */
    TextView[] dayViews;
    TextView[] weekViews;
    /**
     * Holds the yyyy-MM-dd strings appended by initComponents, one per slot. onClick and onStart
     * index it by slot to get the request date.
     */
    ArrayList<String> dateList = new ArrayList<>();
    /**
     * Index of the selected slot, or -1 before any slot has been clicked. onStart uses -1 to skip
     * reloading.
     */
    int selectedIndex = -1;


    /**
     * Appointments from the latest non-empty response, replaced as a whole and read by
     * initScreenSize.
     */
    List<GetAppointMentByDateSa.ResultDataBean> resultList = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.activity_add_yy_lok;
    }

    @Override
    public void initListenner() {
    }

    @Override
    public void initView() {
        tvTitle.setText("添加预约");
    }

    @Override
    public void initData() {
        dayViews = new TextView[]{tvDay1, tvDay2, tvDay3, tvDay4, tvDay5, tvDay6, tvDay7, tvDay8};
        weekViews = new TextView[]{tvWeek1, tvWeek2, tvWeek3, tvWeek4, tvWeek5, tvWeek6, tvWeek7, tvWeek8};
        // Index 0 of the returned list holds the date strings and index 1 holds the day labels.
        // The local dateList here shadows the field of the same name.
        List<String[]> dateAndWeekList = initComponents();

        String[] dateList = dateAndWeekList.get(0);
        String[] monthList = dateAndWeekList.get(1);
        for (int i = 0; i < 8; i++) {
            // The dayViews row shows the label array, not the dates.
            dayViews[i].setText(monthList[i]);
        }

        for (int i = 0; i < 8; i++) {
            // Splitting yyyy-MM-dd on dashes gives three parts, and parts 1 and 2 are rejoined as
            // MM-dd for the lower row.
            weekViews[i].setText(dateList[i].split("-")[1] + "-" + dateList[i].split("-")[2]);
        }
        // Simulates a tap on the first slot, so the screen opens on today with its appointments
        // requested.
        fl1.performClick();
    }

    /**
     * Returns without a request when no one is logged in. Otherwise it sends the date with the
     * endpoint passed under the url key, and the parsed GetAppointMentByDateSa reply comes back to
     * RequestData through this callback.
     */
    private void loadAppointments(String selDate) {
        if (!AccountHelper.isLogin()) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.carservice.example:9090/ment/getAppointMentByDateSa");
        params.put("date", selDate);
        ApiClient.postRequest(params, GetAppointMentByDateSa.class, this);
    }

    /**
     * Walks a Calendar forward one day per slot, starting from now, and produces eight date
     * strings and eight labels. Each date is also appended to the field dateList.
     */
    public List<String[]> initComponents() {
        Calendar calendar = Calendar.getInstance();
        String[] dateArr = new String[8];
        String[] weekArr = new String[8];
        StringBuilder dateAndWeek = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            Date date1 = new Date(calendar.getTimeInMillis());
            String date = new SimpleDateFormat("yyyy-MM-dd").format(date1);
            // DAY_OF_WEEK is turned into a string so it can be compared with the quoted constants
            // below.
            String week = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
            dateList.add(date);
            // 1 周日 2 周一 3 周二 4 周三 5 周四 6 周五 7 周六
            if (i == 0) {
                weekArr[i] = "今天";
            } else if (i == 1) {
                weekArr[i] = "明天";
            } else if (i == 2) {
                weekArr[i] = "后天";
            } else if ("1".equals(week)) {
                weekArr[i] = "周日";
            } else if ("2".equals(week)) {
                weekArr[i] = "周一";
            } else if ("3".equals(week)) {
                weekArr[i] = "周二";
            } else if ("4".equals(week)) {
                weekArr[i] = "周三";
            } else if ("5".equals(week)) {
                weekArr[i] = "周四";
            } else if ("6".equals(week)) {
                weekArr[i] = "周五";
            } else if ("7".equals(week)) {
                weekArr[i] = "周六";
            }
            dateArr[i] = date;
            // Adding one to DAY_OF_MONTH rolls over month and year ends, so the eight dates stay
            // consecutive.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        List<String[]> list = new ArrayList<>();
        list.add(dateArr);
        list.add(weekArr);
        return list;
    }

    @Override
    public void onStart() {
        // Reloads the selected day, for example after returning from another screen. It does so
        // only when a slot has been picked and the user is logged in.
        if (selectedIndex != -1 && AccountHelper.isLogin()) {
            loadAppointments(dateList.get(selectedIndex));
        }
        super.onStart();
    }

    @OnClick({R.id.fl_1, R.id.fl_2, R.id.fl_3, R.id.fl_4, R.id.fl_5, R.id.fl_6, R.id.fl_7, R.id.fl_8, R.id.ib_close})
    public void onClick(View v) {
        // Each slot case runs the same steps with its own index: record it, call
        // ApiClient.cancelAll, recolor, then request that slot's date. ib_close just closes the
        // screen.
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.fl_1:
                selectedIndex = 0;
                ApiClient.cancelAll();
                highlightDay(0);
                loadAppointments(dateList.get(0));
                break;
            case R.id.fl_2:
                selectedIndex = 1;
                ApiClient.cancelAll();
                highlightDay(1);
                loadAppointments(dateList.get(1));
                break;
            case R.id.fl_3:
                selectedIndex = 2;
                ApiClient.cancelAll();
                highlightDay(2);
                loadAppointments(dateList.get(2));
                break;
            case R.id.fl_4:
                selectedIndex = 3;
                ApiClient.cancelAll();
                highlightDay(3);
                loadAppointments(dateList.get(3));
                break;
            case R.id.fl_5:
                selectedIndex = 4;
                ApiClient.cancelAll();
                highlightDay(4);
                loadAppointments(dateList.get(4));
                break;
            case R.id.fl_6:
                selectedIndex = 5;
                ApiClient.cancelAll();
                highlightDay(5);
                loadAppointments(dateList.get(5));
                break;
            case R.id.fl_7:
                selectedIndex = 6;
                ApiClient.cancelAll();
                highlightDay(6);
                loadAppointments(dateList.get(6));
                break;
            case R.id.fl_8:
                selectedIndex = 7;
                ApiClient.cancelAll();
                highlightDay(7);
                loadAppointments(dateList.get(7));
                break;
        }
    }

    /**
     * Colors the chosen slot's two labels in the highlight color and all others grey. An index
     * outside 0 to 7, such as -1, leaves every slot grey.
     */
    public void highlightDay(int index) {
        for (int i = 0; i < 8; i++) {
            if (i == index) {
                dayViews[i].setTextColor(Color.parseColor("#5f8aff"));
                weekViews[i].setTextColor(Color.parseColor("#5f8aff"));
            } else {
                dayViews[i].setTextColor(Color.parseColor("#A6A7A8"));
                weekViews[i].setTextColor(Color.parseColor("#A6A7A8"));
            }
        }
    }

    @Override
    public void RequestData(BaseBean baseBean) {
        // Responses that ApiClient reports as invalid are dropped without touching the current
        // list.
        if (!ApiClient.isResponseValid(baseBean)) {
            return;
        }
        if ((baseBean instanceof GetAppointMentByDateSa)) {
            GetAppointMentByDateSa getAppointMentByDateSa = (GetAppointMentByDateSa) baseBean;
            // A null or empty result clears any items shown before and shows the no-data frame.
            // Otherwise the frame is hidden and the list is rebuilt from the new results.
            if (getAppointMentByDateSa.resultData != null && getAppointMentByDateSa.resultData.size() > 0) {
                fl_no_data.setVisibility(View.GONE);
                resultList = getAppointMentByDateSa.resultData;
                initScreenSize();
            } else {
                llContent.removeAllViews();
                fl_no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    // Rebuilds the list with one item view per appointment.
    private void initScreenSize() {
        llContent.removeAllViews();
        for (int i = 0; i < resultList.size(); i++) {
            // Each view gets the activity, the constant 1 and one result. Only its rootView is
            // added, in the order of resultList.
            ExpandableView expandableView = new ExpandableView(this, 1, resultList.get(i));
            llContent.addView(expandableView.rootView);
        }
    }
}
