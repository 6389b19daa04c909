/*
 * Shows a seven-day strip of dates starting at an offset from today, with a pop-up month calendar
 * for jumping to another start day. Selecting a day clears the lists and posts two requests for
 * that date: one for schedule entries and one for orders. Both responses come back through
 * RequestData. Schedule entries fill one container, and orders are grouped by appointment time
 * into two other containers. The key list, filled by getCurrentDay, maps each strip position 0..6
 * to its yyyy-MM-dd date, so it must be rebuilt before any tab or request uses it.
 */
package com.melnefen.kqservicecar.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.App;
import com.melnefen.kqservicecar.app.HttpManager;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.bean.GetScheduleBean;
import com.melnefen.kqservicecar.bean.OrderListBean;
import com.melnefen.kqservicecar.ui.BaseFragment;
import com.melnefen.kqservicecar.ui.activity.EditDateActivity;
import com.melnefen.kqservicecar.ui.activity.GrzlActivity;
import com.melnefen.kqservicecar.ui.activity.MyMessageActivity;
import com.melnefen.kqservicecar.ui.view.ExpandableView;
import com.melnefen.kqservicecar.view.RoundImageView;
import com.melnefen.kqservicecar.view.calendar.CalendarView;

import it.sephiroth.android.library.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FragmentDate extends BaseFragment implements HttpManager.Requester {
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.riv_head)
    RoundImageView rivHead;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_cal)
    ImageView ivCal;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_day1)
    TextView tvDay1;
    @BindView(R.id.tv_day2)
    TextView tvDay2;
    @BindView(R.id.tv_day3)
    TextView tvDay3;
    @BindView(R.id.tv_day4)
    TextView tvDay4;
    @BindView(R.id.tv_day5)
    TextView tvDay5;
    @BindView(R.id.tv_day6)
    TextView tvDay6;
    @BindView(R.id.tv_day7)
    TextView tvDay7;
    @BindView(R.id.tv_week1)
    TextView tvWeek1;
    @BindView(R.id.tv_week2)
    TextView tvWeek2;
    @BindView(R.id.tv_week3)
    TextView tvWeek3;
    @BindView(R.id.tv_week4)
    TextView tvWeek4;
    @BindView(R.id.tv_week5)
    TextView tvWeek5;
    @BindView(R.id.tv_week6)
    TextView tvWeek6;
    @BindView(R.id.tv_week7)
    TextView tvWeek7;
    @BindView(R.id.ll_my_date)
    LinearLayout ll_my_date;
    @BindView(R.id.ll_my_yu)
    LinearLayout ll_my_yu;
    @BindView(R.id.ll_cal)
    LinearLayout ll_cal;
    @BindView(R.id.iv_add_day)
    ImageView iv_add_day;
    @BindView(R.id.fl_no_data)
    View fl_no_data;

    /**
     * Offset in days from today to the first day of the strip; the calendar click sets it and
     * getCurrentDay applies it with Calendar.add, so a negative value starts the strip in the
     * past.
     */
    int goDay = 0;

    /**
     * Parallel arrays indexed 0..6 by strip position, assigned in initData and read by updateUI,
     * so updateUI must not run before initData.
     */
    TextView[] tvDays, tvMonths;
    View[] lines;


    /**
     * Dates of the seven strip positions as yyyy-MM-dd strings; each tab click and initData send
     * key.get(index) as the request date.
     */
    ArrayList<String> key = new ArrayList<>();
    /**
     * Orders with appointmentType 1, grouped by appointmentTime; cleared on every order response
     * before parseData refills it.
     */
    HashMap<String, List<OrderListBean.ResultDataBean>> yys = new HashMap<>();
    /**
     * Orders of any other appointmentType, grouped by appointmentTime the same way as yys.
     */
    HashMap<String, List<OrderListBean.ResultDataBean>> myAddYys = new HashMap<>();

    /**
     * True once the current day's schedule response had entries; an empty order response then
     * leaves the no-data panel hidden. updateUI resets it on each day change.
     */
    boolean isDate = false;


    @Override
    public int getResID() {
        return R.layout.fragment_date;
    }

    @Override
    public void initView() {

        // The avatar is loaded only when the user has a non-empty avatar; otherwise the view keeps
        // its layout image.
        if (!TextUtils.isEmpty(AccountHelper.getUser().avatar)) {
            Picasso.with(getActivity()).load(AccountHelper.getUser().avatar).placeholder(R.mipmap.bg3).into(rivHead);
        }

        calendarView.setDescView(tvDate);
        calendarView.setCurrentDayBG();
        calendarView.setOnitemClickListener(new CalendarView.ClickListener() {
            @Override
            public void click(String date) {
                // Works out the day offset from today to the picked date, rebuilds the strip so
                // the picked date becomes position 0, and then closes the calendar overlay. If
                // parsing fails, the overlay still closes and the strip keeps its old dates.
                Calendar c = Calendar.getInstance();
                String currentDay = new SimpleDateFormat("yyyy-MM-dd").format(new Date(c.getTimeInMillis()));
                try {
                    goDay = daysBetween(currentDay, date);
                    HttpManager.cancel();
                    initData();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                ll_cal.setVisibility(View.GONE);
            }
        });


    }

    @Override
    public void initData() {
        // The view arrays are rebuilt on each call, which is harmless because the bound views stay
        // the same.
        TextView[] tvDays = new TextView[]{tvDay1, tvDay2, tvDay3, tvDay4, tvDay5, tvDay6, tvDay7};
        this.tvDays = tvDays;
        TextView[] tvMonths = new TextView[]{tvWeek1, tvWeek2, tvWeek3, tvWeek4, tvWeek5, tvWeek6, tvWeek7};
        this.tvMonths = tvMonths;
        View[] lines = new View[]{vLine1, vLine2, vLine3, vLine4, vLine5, vLine6, vLine7};
        this.lines = lines;
        // Index 0 holds the yyyy-MM-dd dates and index 1 the day labels, as built by
        // getCurrentDay.
        List<String[]> currentDay = getCurrentDay();
        String[] month = currentDay.get(0);
        String[] days = currentDay.get(1);


        int i;
        for (i = 0; i < 7; i++) {
            tvDays[i].setText(days[i]);
        }
        for (i = 0; i < 7; i++) {
            // Cuts the year off yyyy-MM-dd, so "2-5" style parts come from the second and third
            // fields: a date like YYYY-03-07 shows as "03-07".
            tvMonths[i].setText(month[i].split("-")[1] + "-" + month[i].split("-")[2]);
        }

        // Always resets the selection to the first position and loads its data, whatever tab was
        // selected before.
        updateUI(0);
        getScheduleFormServer(key.get(0));
        getOrderListBeanFromServer(key.get(0));


    }

    @Override
    public void initListenner() {

    }

    public void getOrderListBeanFromServer(String date) {
        HashMap<String, String> map = new HashMap<>();

        map.put("url", " http://api.service.example:9090//order/shopOrderList");
        map.put("date", date);
        HttpManager.post(map, OrderListBean.class, this);
    }

    public void getScheduleFormServer(String date) {
        HashMap<String, String> map = new HashMap<>();

        map.put("url", " http://api.service.example:9090//schedule/getSchedule");
        map.put("date", date);
        HttpManager.post(map, GetScheduleBean.class, this);
    }


    /**
     * Builds the seven dates from today plus goDay and refills key as a side effect. If the first
     * date is today, the first three labels read today, tomorrow and the day after tomorrow, and
     * the rest read their weekday. With any other start day, all seven read their weekday.
     */
    public List<String[]> getCurrentDay() {
        key.clear();
        Calendar c = Calendar.getInstance();
        String[] months = new String[7];
        String[] days = new String[7];
        // Today's date is captured before the offset is applied, so it can be compared with the
        // first strip date.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(c.getTimeInMillis()));
        c.add(Calendar.DATE, goDay);

        for (int i = 0; i < 7; i++) {
            months[i] = new SimpleDateFormat("yyyy-MM-dd").format(new Date(c.getTimeInMillis()));
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which the branches
            // below map to weekday names.
            String mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
            key.add(months[i]);
            // The checks use months[0], not months[i]. With goDay = 0, positions 0, 1 and 2 get
            // the relative labels. With goDay = 3, months[0] is not today, so every position falls
            // through to its weekday name.
            if (i == 0 && months[0].equals(day)) {
                days[i] = "今天";
            } else if (i == 1 && months[0].equals(day)) {
                days[i] = "明天";
            } else if (i == 2 && months[0].equals(day)) {
                days[i] = "后天";
            } else if ("1".equals(mWay)) {
                days[i] = "周日";
            } else if ("2".equals(mWay)) {
                days[i] = "周一";
            } else if ("3".equals(mWay)) {
                days[i] = "周二";
            } else if ("4".equals(mWay)) {
                days[i] = "周三";
            } else if ("5".equals(mWay)) {
                days[i] = "周四";
            } else if ("6".equals(mWay)) {
                days[i] = "周五";
            } else if ("7".equals(mWay)) {
                days[i] = "周六";
            }
            c.add(Calendar.DATE, 1);// 设置为后一天
        }

        List<String[]> list = new ArrayList<>();
        list.add(months);
        list.add(days);
        return list;
    }


    /**
     * Handles the seven strip positions, month paging in the calendar, navigation to other
     * screens, and showing or hiding the calendar overlay. A click on the overlay background
     * ll_cal closes it.
     */
    @OnClick({R.id.fl_1, R.id.fl_2, R.id.fl_3, R.id.fl_4, R.id.fl_5, R.id.fl_6, R.id.fl_7, R.id.tv_to_last_month, R.id.tv_to_next_month, R.id.riv_head, R.id.iv_message, R.id.iv_cal, R.id.iv_add_day,R.id.ll_cal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_1:
                // Each strip position repeats the same steps with its own index: cancel pending
                // requests through HttpManager, clear and highlight via updateUI, then post the
                // schedule and order requests for key.get(index).
                HttpManager.cancel();
                updateUI(0);
                getScheduleFormServer(key.get(0));
                getOrderListBeanFromServer(key.get(0));
                break;
            case R.id.fl_2:
                HttpManager.cancel();
                updateUI(1);
                getScheduleFormServer(key.get(1));
                getOrderListBeanFromServer(key.get(1));
                break;
            case R.id.fl_3:
                HttpManager.cancel();
                updateUI(2);
                getScheduleFormServer(key.get(2));
                getOrderListBeanFromServer(key.get(2));
                break;
            case R.id.fl_4:
                HttpManager.cancel();
                updateUI(3);
                getScheduleFormServer(key.get(3));
                getOrderListBeanFromServer(key.get(3));
                break;
            case R.id.fl_5:
                HttpManager.cancel();
                updateUI(4);
                getScheduleFormServer(key.get(4));
                getOrderListBeanFromServer(key.get(4));
                break;
            case R.id.fl_6:
                HttpManager.cancel();
                updateUI(5);
                getScheduleFormServer(key.get(5));
                getOrderListBeanFromServer(key.get(5));
                break;
            case R.id.fl_7:
                HttpManager.cancel();
                updateUI(6);
                getScheduleFormServer(key.get(6));
                getOrderListBeanFromServer(key.get(6));
                break;
            case R.id.tv_to_last_month:
                calendarView.moveToLastMonth();
                // The current-day background is set again after paging, because moving months
                // changes which days the calendar shows.
                calendarView.setCurrentDayBG();

                break;
            case R.id.tv_to_next_month:
                calendarView.moveToNextMonth();
                calendarView.setCurrentDayBG();
                break;
            case R.id.riv_head:
                startActivity(new Intent(getActivity(), GrzlActivity.class));
                break;
            case R.id.iv_message:
                startActivity(new Intent(getActivity(), MyMessageActivity.class));
                break;
            case R.id.iv_cal:
                ll_cal.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_add_day:
                startActivity(new Intent(getActivity(),EditDateActivity.class));
                break;
            case R.id.ll_cal:
                ll_cal.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    /**
     * Clears all three content containers and resets isDate before new responses arrive. It then
     * colours the selected position's label, date and underline blue, and greys the other six with
     * a transparent underline.
     */
    public void updateUI(int index) {
        isDate = false;
        llContent.removeAllViews();
        ll_my_yu.removeAllViews();
        ll_my_date.removeAllViews();
        for (int i = 0; i < 7; i++) {
            if (i == index) {
                tvDays[i].setTextColor(Color.parseColor("#5f8aff"));
                tvMonths[i].setTextColor(Color.parseColor("#5f8aff"));
                lines[i].setBackgroundColor(Color.parseColor("#5f8aff"));
            } else {
                tvDays[i].setTextColor(Color.parseColor("#A6A7A8"));
                tvMonths[i].setTextColor(Color.parseColor("#A6A7A8"));
                lines[i].setBackgroundColor(Color.parseColor("#00000000"));
            }

        }

    }

    //两个字符串相隔的天数
    public static int daysBetween(String smdate, String bdate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdf.parse(smdate));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(bdate));
        long time2 = cal.getTimeInMillis();
        long between_days = Math.round((time2 - time1) / (1000.0 * 3600 * 24));
        return Integer.parseInt(String.valueOf(between_days));
    }


    @Override
    public void RequestData(BaseBean in) {
        if (!HttpManager.isSuccee(in)) {
            fl_no_data.setVisibility(View.VISIBLE);
            return;
        }

        if (in instanceof OrderListBean) {
            // Both maps are emptied first, so groups from an earlier day cannot mix into this
            // day's lists.
            yys.clear();
            myAddYys.clear();
            OrderListBean bean = (OrderListBean) in;
            if (bean != null && bean.resultData != null && bean.resultData.size() > 0) {
                fl_no_data.setVisibility(View.GONE);
                List<OrderListBean.ResultDataBean> resultData = bean.resultData;
                parseData(resultData);
            } else {
                // An empty order list shows the no-data panel only when no schedule entries have
                // been drawn, so a day with schedule entries but no orders stays visible.
                if (!isDate)
                    fl_no_data.setVisibility(View.VISIBLE);
            }
        } else if (in instanceof GetScheduleBean) {
            GetScheduleBean bean = (GetScheduleBean) in;
            // Each schedule entry becomes one inflated row showing its start time and content,
            // appended in the order the server returned them.
            if (bean != null && bean.resultData != null && bean.resultData.size() > 0) {
                fl_no_data.setVisibility(View.GONE);
                isDate = true;
                for (int i = 0; i < bean.resultData.size(); i++) {
                    View inflate = View.inflate(getActivity(), R.layout.item_my_date, null);
                    TextView tv_time = (TextView) inflate.findViewById(R.id.tv_time);
                    TextView tv_state = (TextView) inflate.findViewById(R.id.tv_state);
                    tv_time.setText(bean.resultData.get(i).startTime);
                    tv_state.setText(bean.resultData.get(i).content);
                    ll_my_date.addView(inflate);
                }
            } else {
                // With no schedule entries, a later empty order response is allowed to show the
                // no-data panel.
                isDate = false;
            }
        }

    }

    /**
     * Splits orders by appointmentType into two maps keyed by appointmentTime, so orders sharing a
     * time land in the same list. Each group then becomes one ExpandableView, added in sorted time
     * order. appointmentType must be a numeric string, or parseInt throws.
     */
    private void parseData(List<OrderListBean.ResultDataBean> resultData) {
        for (int i = 0; i < resultData.size(); i++) {
            if (Integer.parseInt(resultData.get(i).appointmentType) == 1) {
                List<OrderListBean.ResultDataBean> resultDataBeen = yys.get(resultData.get(i).appointmentTime);
                if (resultDataBeen == null) {
                    // The first order seen for a time creates its list; later orders at that time
                    // are appended to it, keeping server order within the group.
                    List<OrderListBean.ResultDataBean> list = new ArrayList();
                    list.add(resultData.get(i));
                    yys.put(resultData.get(i).appointmentTime, list);
                } else {
                    resultDataBeen.add(resultData.get(i));
                }
            } else {
                List<OrderListBean.ResultDataBean> resultDataBeen = myAddYys.get(resultData.get(i).appointmentTime);
                if (resultDataBeen == null) {
                    List<OrderListBean.ResultDataBean> list = new ArrayList();
                    list.add(resultData.get(i));
                    myAddYys.put(resultData.get(i).appointmentTime, list);
                } else {
                    resultDataBeen.add(resultData.get(i));
                }
            }

        }

        List<String> yysTimes = new ArrayList<>(yys.keySet());
        // Times are sorted as strings, so "08:30" precedes "14:00". HashMap key order alone would
        // be arbitrary.
        Collections.sort(yysTimes);
        for (String string : yysTimes) {
            List<OrderListBean.ResultDataBean> list = yys.get(string);
            // Type-1 groups go into llContent using ExpandableView mode 2; the other groups go
            // into ll_my_yu using mode 3.
            llContent.addView(new ExpandableView(getActivity(), 2, list).rootView);
        }

        List<String> myAddTimes = new ArrayList<>(myAddYys.keySet());
        Collections.sort(myAddTimes);
        for (String string : myAddTimes) {
            List<OrderListBean.ResultDataBean> list = myAddYys.get(string);
            ll_my_yu.addView(new ExpandableView(getActivity(), 3, list).rootView);
        }

    }
}
