/*
 * Lets the user pick a service day from an eight-day strip that starts today, and lists that day's
 * appointments. initView reads the order id from cacheMap and then clears the map. initData builds
 * the labels with getDateRows, fills the strip and clicks the first frame, which goes through
 * onClick to highlightDay and loadAppointments. Responses come back through RequestData, which
 * either shows the no-data overlay or passes the list to renderAppointments. The dates list and
 * the three view arrays are shared by index 0-7 across these methods, so initData must run before
 * any day click is handled.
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
import com.melnefen.kqservicecar.bean.UpOrderBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.view.ExpandableView;
import com.melnefen.kqservicecar.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SelectServerTimeActivity extends BaseActivity implements ApiClient.RequestCallback{
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_day1)
    TextView tvDay1;
    @BindView(R.id.tv_week1)
    TextView tvWeek1;
    @BindView(R.id.fl_1)
    FrameLayout fl1;
    @BindView(R.id.tv_day2)
    TextView tvDay2;
    @BindView(R.id.tv_week2)
    TextView tvWeek2;
    @BindView(R.id.fl_2)
    FrameLayout fl2;
    @BindView(R.id.tv_day3)
    TextView tvDay3;
    @BindView(R.id.tv_week3)
    TextView tvWeek3;
    @BindView(R.id.fl_3)
    FrameLayout fl3;
    @BindView(R.id.tv_day4)
    TextView tvDay4;
    @BindView(R.id.tv_week4)
    TextView tvWeek4;
    @BindView(R.id.fl_4)
    FrameLayout fl4;
    @BindView(R.id.tv_day5)
    TextView tvDay5;
    @BindView(R.id.tv_week5)
    TextView tvWeek5;
    @BindView(R.id.fl_5)
    FrameLayout fl5;
    @BindView(R.id.tv_day6)
    TextView tvDay6;
    @BindView(R.id.tv_week6)
    TextView tvWeek6;
    @BindView(R.id.fl_6)
    FrameLayout fl6;
    @BindView(R.id.tv_day7)
    TextView tvDay7;
    @BindView(R.id.tv_week7)
    TextView tvWeek7;
    @BindView(R.id.tv_day8)
    TextView tvDay8;
    @BindView(R.id.tv_week8)
    TextView tvWeek8;
    @BindView(R.id.fl_7)
    FrameLayout fl7;
    @BindView(R.id.fl_8)
    FrameLayout fl8;
    @BindView(R.id.v_line_1)
    View vLine1;
    @BindView(R.id.v_line_2)
    View vLine2;
    @BindView(R.id.v_line_3)
    View vLine3;
    @BindView(R.id.v_line_4)
    View vLine4;
    @BindView(R.id.v_line_5)
    View vLine5;
    @BindView(R.id.v_line_6)
    View vLine6;
    @BindView(R.id.v_line_7)
    View vLine7;
    @BindView(R.id.v_line_8)
    View vLine8;
    @BindView(R.id.fl_no_data)
    FrameLayout fl_no_data;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;



    /**
     * Parallel arrays in strip order, indexed 0-7, set by initData and read by highlightDay. They
     * stay null until initData runs.
     */
    TextView[] dayViews;
    TextView[] weekViews;
    View[] lineViews;
    String orderId;

    @Override
    public int getResID() {
        return R.layout.activity_selecctserver_time;
    }

    @Override
    public void initView() {
        tvTitle.setText("服务时间");
        // The id must be read before the clear below empties the shared map. Later writes to
        // cacheMap in RequestData and finishWithResult therefore start from an empty map.
        orderId = cacheMap.get("orderId");
        cacheMap.clear();
    }

    @Override
    public void initData() {
        // Array order must match the frames fl_1 to fl_8, since one index selects the date, the
        // highlight and the request.
        TextView[] dayView = {tvDay1,tvDay2,tvDay3,tvDay4,tvDay5,tvDay6,tvDay7,tvDay8};
        TextView[] weekView = {tvWeek1,tvWeek2,tvWeek3,tvWeek4,tvWeek5,tvWeek6,tvWeek7,tvWeek8};
        View[] lineView = {vLine1,vLine2,vLine3,vLine4,vLine5,vLine6,vLine7,vLine8};
        dayViews = dayView;
        weekViews = weekView;
        lineViews = lineView;
        List<String[]> dateRows = getDateRows();
        String[] date = dateRows.get(0);
        String[] week = dateRows.get(1);
        // The tvDay views receive the second row of getDateRows, which holds the weekday labels.
        for (int i = 0; i < dayView.length; i++) {
            dayView[i].setText(week[i]);
        }
        for (int i = 0; i < weekView.length; i++) {
            // Splitting yyyy-MM-dd on '-' gives year, month and day, and joining parts 1 and 2
            // leaves MM-dd.
            String w = date[i].split("-")[1]+"-"+date[i].split("-")[2];
            weekView[i].setText(w);
        }
        // performClick runs the bound listener, so slot 0 is highlighted and its appointments are
        // requested as soon as the screen opens.
        fl1.performClick();
    }


    @Override
    public void initListenner() {

    }

    /**
     * The result arrives later in RequestData, because this activity is passed as the callback.
     */
    private void loadAppointments(String date){
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.carservice.example:9090/ment/getAppointMentByDateSa");
        params.put("date", date);
        ApiClient.postRequest(params, GetAppointMentByDateSa.class, this);
    }

    /**
     * getDateRows adds one yyyy-MM-dd string per slot, and onClick reads entries 0-7 by slot
     * index.
     */
    ArrayList<String> dates = new ArrayList<>();
    /**
     * Replaced as a whole by each non-empty response and drawn by renderAppointments.
     */
    List<GetAppointMentByDateSa.ResultDataBean> appointments = new ArrayList<>();

    /**
     * 获取输出8天日期和星期
     */
    public List<String[]> getDateRows(){
        // Starts at the current time and moves forward one calendar day per pass, so Calendar.add
        // handles month and year rollover.
        Calendar calendar = Calendar.getInstance();
        String[] date = new String[8];
        String[] week = new String[8];
        String str = "";
        for (int i = 0; i < 8; i++) {
            //年-月-日
            str = new SimpleDateFormat("yyyy-MM-dd").format(new Date(calendar.getTimeInMillis()));
            date[i] = str;
            //星期
            String weekStr = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
            dates.add(str);
            // The first three slots get relative labels whatever the weekday is. From slot 3 on,
            // the weekday name is used: if today is Monday, slot 3 is Thursday, value 5, giving
            // 周四.
            if (i == 0){
                week[i] = "今天";
            }else if (i == 1){
                week[i] = "明天";
            }else if (i == 2){
                week[i] = "后天";
            }else if ("1".equals(weekStr)) {
                week[i] = "周日";
            } else if ("2".equals(weekStr)) {
                week[i] = "周一";
            } else if ("3".equals(weekStr)) {
                week[i] = "周二";
            } else if ("4".equals(weekStr)) {
                week[i] = "周三";
            } else if ("5".equals(weekStr)) {
                week[i] = "周四";
            } else if ("6".equals(weekStr)) {
                week[i] = "周五";
            } else if ("7".equals(weekStr)) {
                week[i] = "周六";
            }
            calendar.add(Calendar.DATE,1);
        }
        // Row 0 holds the dates and row 1 holds the labels, and initData reads them in that order.
        List<String[]> dateRow = new ArrayList<>();
        dateRow.add(date);
        dateRow.add(week);
        return dateRow;
    }



    /**
     * Each day frame first cancels requests still in flight, so only the newly chosen day's
     * response is awaited. It then highlights slot N and requests dates.get(N).
     */
    @OnClick({R.id.fl_1, R.id.fl_2, R.id.fl_3, R.id.fl_4, R.id.fl_5, R.id.fl_6, R.id.fl_7, R.id.fl_8,R.id.ib_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.fl_1:
                ApiClient.cancelAll();
                highlightDay(0);
                loadAppointments(dates.get(0));
                break;
            case R.id.fl_2:
                ApiClient.cancelAll();
                highlightDay(1);
                loadAppointments(dates.get(1));
                break;
            case R.id.fl_3:
                ApiClient.cancelAll();
                highlightDay(2);
                loadAppointments(dates.get(2));
                break;
            case R.id.fl_4:
                ApiClient.cancelAll();
                highlightDay(3);
                loadAppointments(dates.get(3));
                break;
            case R.id.fl_5:
                ApiClient.cancelAll();
                highlightDay(4);
                loadAppointments(dates.get(4));
                break;
            case R.id.fl_6:
                ApiClient.cancelAll();
                highlightDay(5);
                loadAppointments(dates.get(5));
                break;
            case R.id.fl_7:
                ApiClient.cancelAll();
                highlightDay(6);
                loadAppointments(dates.get(6));
                break;
            case R.id.fl_8:
                ApiClient.cancelAll();
                highlightDay(7);
                loadAppointments(dates.get(7));
                break;
        }
    }

    /**
     * 第几天高亮
     */
    public void highlightDay(int index){
        // Loops over exactly eight slots, so every array must hold at least eight views. An index
        // outside 0-7 leaves every slot grey.
        for (int i = 0; i < 8; i++) {
            if (i == index){
                //高亮
                dayViews[i].setTextColor(Color.parseColor("#5f8aff"));
                weekViews[i].setTextColor(Color.parseColor("#5f8aff"));
                lineViews[i].setBackgroundColor(Color.parseColor("#5f8aff"));
            }else {
                //灰色
                dayViews[i].setTextColor(Color.parseColor("#A6A7A8"));
                weekViews[i].setTextColor(Color.parseColor("#A6A7A8"));
                // #00000000 is fully transparent ARGB, which hides the underline of unselected
                // days.
                lineViews[i].setBackgroundColor(Color.parseColor("#00000000"));
            }
        }
    }

    @Override
    public void RequestData(BaseBean bean) {
        // Invalid responses are dropped and the screen is left as it was.
        if (!ApiClient.isResponseValid(bean)) {
            return;
        }
        if (bean instanceof GetAppointMentByDateSa){
            GetAppointMentByDateSa data = (GetAppointMentByDateSa) bean;
            // A null or empty list shows the no-data overlay and returns before rendering.
            if (data.resultData == null || data.resultData.size() <= 0){
                fl_no_data.setVisibility(View.VISIBLE);
                return;
            }
            fl_no_data.setVisibility(View.GONE);
            appointments = data.resultData;
            //显示数据
            renderAppointments();

        }else if(bean instanceof UpOrderBean){
            UpOrderBean upOrderBean = (UpOrderBean) bean;
            ToastUtils.showToast("编辑成功");
            cacheMap.put("day", selectedDay);
            finish();
        }
    }

    /**
     * Earlier rows are cleared first, so switching days replaces the list instead of adding to it.
     * One ExpandableView is built per appointment and its rootView is added in response order.
     */
    private void renderAppointments(){
        llContent.removeAllViews();
        for (int i = 0; i < appointments.size(); i++) {
            ExpandableView expandableView = new ExpandableView(this,4,appointments.get(i));
            llContent.addView(expandableView.rootView);
        }
    }


    /**
     * 选择的时间，返回
     */
    String selectedDay = "";
    /**
     * Puts id and day into cacheMap, the shared map this screen cleared in initView, then closes
     * the activity.
     */
    public void finishWithResult(String id,String day){
        cacheMap.put("id", id);
        cacheMap.put("day", day);
        finish();
    }
}
