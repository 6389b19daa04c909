/*
 * Shows a month calendar grid under a header that slides as the page scrolls, and below it the
 * chosen day's orders, split into two lists, plus that day's schedule entries. initView derives
 * today's date and grid cell and builds the first CalendarAdapter. The month buttons and day taps
 * store the selection in the static Constants fields and call upDataFormServer. That method clears
 * the lists and posts three requests, whose replies come back to RequestData in no fixed order and
 * fill the rows, the placeholder and the adapter's month data. The header moves by the scroll
 * offset times location, a factor taken from the row of today or of the selected day.
 */
package com.melnefen.kqservicecar.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import clander.CalendarAdapter;
import clander.Constants;
import clander.SpecialCalendar;
import clander.adapter.TestAdapter;
import clander.custom.ScrollableLayout;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.App;
import com.melnefen.kqservicecar.app.HttpManager;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.DelScheduleBean;
import com.melnefen.kqservicecar.bean.GetPostionBean;
import com.melnefen.kqservicecar.bean.GetScheduleBean;
import com.melnefen.kqservicecar.bean.MonthScheduleBean;
import com.melnefen.kqservicecar.bean.OrderListBean;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.Base;
import com.melnefen.kqservicecar.ui.BaseFragment;
import com.melnefen.kqservicecar.ui.activity.AddSetLementAmountActivity;
import com.melnefen.kqservicecar.ui.activity.DateDetalInfoActivity;
import com.melnefen.kqservicecar.ui.activity.EditDateActivity;
import com.melnefen.kqservicecar.ui.activity.VBespokeServerDetalActivity;
import com.melnefen.kqservicecar.view.SwipeLayout;
import com.melnefen.kqservicecar.view.toprightmenu.MenuItem;
import com.melnefen.kqservicecar.view.toprightmenu.TopRightMenu;
import com.nineoldandroids.view.ViewHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own HttpManager.Requester, so every reply to a request posted with this fragment
 * arrives in RequestData, whatever its bean type. It also handles the two month buttons and the
 * message icon through onClick.
 */
public class FragmentNewDate extends BaseFragment implements View.OnClickListener, HttpManager.Requester {

    /**
     * Containers that each day load rebuilds: ll_yy_servce gets orders with appointmentType 1,
     * ll_my_yy_servce gets all other orders, and ll_my_date gets schedule entries. fl_no_data is
     * the placeholder shown when nothing is loaded.
     */
    LinearLayout ll_yy_servce;
    LinearLayout ll_my_yy_servce;
    LinearLayout ll_my_date;
    View fl_no_data;
    TextView tv_ui_info;
    TextView tv_current_day;
    ImageView iv_message;

    /**
     * Replaced with a new instance whenever the shown month changes, so listeners read this field
     * when they run rather than keeping an adapter of their own.
     */
    private CalendarAdapter calV = null;
    private GridView gridView = null;
    private TextView topText = null;
    private ArrayList<String> mData = new ArrayList<String>();
    /**
     * Month offset of the grid from the current month. It is static, so every instance shares it,
     * and initView resets it to zero.
     */
    private static int jumpMonth = 0;
    private static int jumpYear = 0;

    /**
     * Today's year, month and day, parsed once in initView from currentDate, which has the
     * unpadded yyyy-M-d form.
     */
    private int year_c = 0;
    private int month_c = 0;
    private int day_c = 0;
    private String currentDate = "";

    private LinearLayout mBtnLeft;
    private LinearLayout mBtnRight;
    private ScrollableLayout mScrollLayout;
    private RelativeLayout mTopLayout;
    private TestAdapter mAdapter;
    /**
     * Factor that the scroll listener multiplies the scroll offset by to translate the header. It
     * comes from today's row, from the selected row, or is 1.0 for other months.
     */
    private float location;
    /**
     * Factor for today's row, computed once in initView and restored whenever the grid returns to
     * the current month.
     */
    private float currentLoction = 1;
    /**
     * Factor for the last tapped row, reused when the grid shows that month number again.
     */
    private float selectLoction = 1;
    /**
     * Last date passed to upDataFormServer, in yyyy-M-d form. onStart reloads it and falls back to
     * today while it is still empty.
     */
    String currentUiDate = "";


    /**
     * 获取指定日期是星期几，返回中文星期名，比如 星期日 星期一 ... 星期六
     *
     * @param dt 指定的日期
     * @return 星期名
     */
    public String getWeekOfDate(Date dt) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);

        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching the Sunday-first
        // array, so subtracting one gives the index. A Wednesday (4) yields index 3.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;

        return weekDays[w];
    }


    @Override
    public int getResID() {
        return R.layout.fragment_new_date;
    }


    /**
     * Binds the views, derives today's date, grid cell and scroll factor, and builds the calendar
     * for the current month. It must run before any load, because upDataFormServer clears the
     * containers bound here.
     */
    @Override
    public void initView() {
        ll_yy_servce = (LinearLayout) contentView.findViewById(R.id.ll_yy_servce);
        ll_my_yy_servce = (LinearLayout) contentView.findViewById(R.id.ll_my_yy_servce);
        ll_my_date = (LinearLayout) contentView.findViewById(R.id.ll_my_date);
        fl_no_data = contentView.findViewById(R.id.fl_no_data);
        tv_ui_info = (TextView) contentView.findViewById(R.id.tv_ui_info);
        tv_current_day = (TextView) contentView.findViewById(R.id.tv_current_day);
        iv_message = (ImageView) contentView.findViewById(R.id.iv_message);
        iv_message.setOnClickListener(this);

        // 获取当前日期
        Date date = new Date();
        // The unpadded pattern gives strings such as year-3-5, so splitting on the dash yields the
        // year, month and day as plain integers.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        currentDate = sdf.format(date); // 当期日期
        year_c = Integer.parseInt(currentDate.split("-")[0]);
        month_c = Integer.parseInt(currentDate.split("-")[1]);
        day_c = Integer.parseInt(currentDate.split("-")[2]);

        //这段代码是获取当天是星期几
        tv_ui_info.setText(getWeekOfDate(new Date()) + "");
        // Pads a single-digit day with a leading zero, so day 5 shows as 05 while day 15 stays as
        // it is.
        tv_current_day.setText((currentDate.split("-"))[2].length() < 2 ? "0" + (currentDate.split("-"))[2] : (currentDate.split("-"))[2]);


        gridView = (GridView) contentView.findViewById(R.id.gridview);
        mBtnLeft = (LinearLayout) contentView.findViewById(R.id.btn_prev_month);
        mBtnRight = (LinearLayout) contentView.findViewById(R.id.btn_next_month);
        mBtnLeft.setOnClickListener(this);
        mBtnRight.setOnClickListener(this);

        // Works out today's cell in the grid and how many cells the month fills, at 7 cells per
        // row, to size the header scroll factor.
        SpecialCalendar calendar = new SpecialCalendar();
        boolean isLeapYear = calendar.isLeapYear(year_c); //判断是否为闰年
        int days = calendar.getDaysOfMonth(isLeapYear, month_c);  //一个月的天数
        int dayOfWeek = calendar.getWeekdayOfMonth(year_c, month_c); // 改月的第一天是星期几
        int todayPosition = day_c; // 当天的位置
        // When the first day falls on weekday 7, today's index is moved back by one and the cell
        // count stays the month length. Otherwise the leading cells are added to both. Example:
        // first day 3, today 10 and 31 days give todayPosition 12 and days 34.
        if (dayOfWeek == 7) {
            todayPosition--;
        } else {
            todayPosition += dayOfWeek - 1;
            days += dayOfWeek;
        }

        // 布局滑动参数初始化
        if (days <= 35) {
            Constants.scale = 0.25f;
            currentLoction = (4 - todayPosition / 7) * Constants.scale;
        } else {
            Constants.scale = 0.2f;
            currentLoction = (5 - todayPosition / 7) * Constants.scale;
        }
        location = currentLoction;
        mTopLayout = (RelativeLayout) contentView.findViewById(R.id.rl_head);
        mScrollLayout = (ScrollableLayout) contentView.findViewById(R.id.scrollableLayout);
        // location is read on every scroll callback, so a later change to it takes effect on the
        // next scroll.
        mScrollLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                ViewHelper.setTranslationY(mTopLayout, currentY * location);
            }
        });
        mScrollLayout.getHelper().setCurrentContainer(contentView.findViewById(R.id.sv_temp));

        // Starts each new view at the current month, since the static offsets may still hold
        // values from an earlier instance.
        jumpMonth = 0;
        jumpYear = 0;
        calV = new CalendarAdapter(getActivity(), getActivity().getResources(), jumpMonth, jumpYear, year_c, month_c, day_c);

        // addGridView runs before the adapter is set. Its click listener reads calV only when a
        // day is tapped, so it always uses whichever adapter is current.
        addGridView();

        gridView.setAdapter(calV);
        topText = (TextView) contentView.findViewById(R.id.tv_month);
        addTextToTopTextView(topText);

    }

    /**
     * Loads the orders for a day given as yyyy-MM-dd. Nothing is sent unless an account is logged
     * in, and the reply reaches RequestData as an OrderListBean.
     */
    public void getOrderListBeanFromServer(String date) {
        if (AccountHelper.isLogin()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("url", " http://api.carservice.example:9090//order/shopOrderList");
            map.put("date", date);
            HttpManager.post(map, OrderListBean.class, this);
        }

    }

    /**
     * Same login check and callback as the order request, but for the day's schedule entries,
     * which come back as a GetScheduleBean.
     */
    public void getScheduleFormServer(String date) {
        if (AccountHelper.isLogin()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("url", " http://api.carservice.example:9090//schedule/getSchedule");
            map.put("date", date);
            HttpManager.post(map, GetScheduleBean.class, this);
        }

    }

    /**
     * Reformats a yyyy-M-d date to yyyy-MM, so a date in month 3 becomes year-03, and requests
     * that month's schedule, which RequestData hands to the calendar adapter. Unlike the two day
     * requests, it does not check login. An unparsable date only prints the stack trace and sends
     * nothing.
     */
    public void monthSchedule(String date) {
        Log.e("test", date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
        try {
            Date parse = sdf.parse(date);
            String format = sdf1.format(parse);
            HashMap<String, String> map = new HashMap<>();
            map.put("url", " http://api.carservice.example:9090//schedule/monthSchedule");
            map.put("month", format);
            Log.e("test", format);
            HttpManager.post(map, MonthScheduleBean.class, this);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新日历
     */
    private void upDateView() {
        // Rebuilds the grid for the current jumpMonth and jumpYear. addGridView first picks
        // location and resets the click listener, then a new adapter replaces the old one and the
        // header text follows it.
        addGridView();
        calV = new CalendarAdapter(getActivity(), getResources(), jumpMonth, jumpYear, year_c, month_c, day_c);
        gridView.setAdapter(calV);

        addTextToTopTextView(topText);
    }

    /**
     * Writes the adapter's shown year and month as year - month in a fixed dark colour, so calV
     * must already be set.
     */
    public void addTextToTopTextView(TextView view) {
        StringBuffer textDate = new StringBuffer();
        textDate.append(calV.getShowYear()).append(" - ").append(calV.getShowMonth()).append("");
        view.setText(textDate);
        view.setTextColor(Color.parseColor("#31363B"));
    }

    /**
     * 计算顶部布局的滑动比例，并设置日历的点击事件
     */
    private void addGridView() {
        // Picks the scroll factor for the month about to be shown: today's row for the current
        // month and 1.0 for any other month. The stored selection row overrides both when the
        // shown month number equals Constants.zMonth.
        if (jumpMonth == 0) {
            location = currentLoction;
        } else {
            location = 1.0f;
        }
        // Maps the offset to a month number from 1 to 12, even for negative offsets. With month_c
        // 11 and jumpMonth 3: (10 + 3) % 12 = 1, + 12 = 13, % 12 = 1, + 1 = 2. Only the month
        // number is compared, as a string, with the selected month.
        if ((((month_c - 1 + jumpMonth) % 12 + 12) % 12 + 1 + "").equals(Constants.zMonth)) {
            location = selectLoction;
        }
        Log.d("location", "location == " + location + "   currentLoction == " + currentLoction);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                // The adapter's start and end positions limit which cells react: a tap counts only
                // when position lies between startPosition - 7 and endPosition - 7.
                int startPosition = calV.getStartPositon();
                int endPosition = calV.getEndPosition();

                // First factor for a six-row grid; the branch below replaces it when the tap
                // counts.
                location = (float) ((5 - position / 7) * 0.2);
                if (startPosition <= position + 7 && position <= endPosition - 7) {
                    // The adapter's text for a cell holds the day before the first dot, so only
                    // that part is kept.
                    String scheduleDay = calV.getDateByClickItem(position).split("\\.")[0]; // 这一天的阳历
                    String scheduleYear = calV.getShowYear();
                    String scheduleMonth = calV.getShowMonth();

                    // The selection goes into the static Constants fields, where onClick, showMenu
                    // and addGridView read it later.
                    Constants.zYear = scheduleYear;
                    Constants.zMonth = scheduleMonth;
                    Constants.zDay = scheduleDay;

                    // Recomputes the factor from the tapped row using the grid's scale. Position
                    // 16 is row 2, which gives (5 - 2) * 0.2 = 0.6 for six rows or (4 - 2) * 0.25
                    // = 0.5 for five.
                    if (Constants.scale == 0.2f) {
                        location = (5 - position / 7) * Constants.scale;
                    } else {
                        location = (4 - position / 7) * Constants.scale;
                    }
                    selectLoction = location;
                    // Redraws the cells of the current adapter without rebuilding it.
                    calV.notifyDataSetChanged();

                    // Cancels the requests pending in HttpManager before the loads for the tapped
                    // day are sent.
                    HttpManager.cancel();
                    upDataFormServer(scheduleYear + "-" + scheduleMonth + "-" + scheduleDay);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_prev_month:
                // Each month button shifts the offset, rebuilds the grid and then chooses which
                // day to load.
                jumpMonth--; //上一个月
                // 每次更新日期
                upDateView();
                Log.e("test", (currentDate.split("-"))[0] + "-" + (currentDate.split("-"))[1] + "----------" + (year_c + jumpYear) + "-" + (month_c + jumpMonth));
                // In the current real month, the stored selection is loaded if it lies in this
                // month, otherwise today. In any other month, the stored selection is loaded if it
                // lies there, otherwise day 1 of the shown month. Both sides are compared as
                // year-month strings.
                if (((currentDate.split("-"))[0] + "-" + (currentDate.split("-"))[1]).equals(calV.getShowYear() + "-" + calV.getShowMonth())) {
                    if ((Constants.zYear + "-" + Constants.zMonth).equals((currentDate.split("-"))[0] + "-" + (currentDate.split("-"))[1])) {
                        upDataFormServer(Constants.zYear + "-" + Constants.zMonth + "-" + Constants.zDay);
                    } else {
                        upDataFormServer(currentDate);
                    }
                } else {
                    if ((Constants.zYear + "-" + Constants.zMonth).equals(calV.getShowYear() + "-" + calV.getShowMonth())) {
                        upDataFormServer(Constants.zYear + "-" + Constants.zMonth + "-" + Constants.zDay);
                    } else {
                        upDataFormServer(calV.getShowYear() + "-" + calV.getShowMonth() + "-1");
                    }
                }
                break;

            case R.id.btn_next_month:
                // Makes the same choice as the previous-month case, after moving one month ahead.
                jumpMonth++; // 下一个月
                // 每次更新日期
                upDateView();
                Log.e("test", (currentDate.split("-"))[0] + "-" + (currentDate.split("-"))[1] + "----------" + (year_c + jumpYear) + "-" + (month_c + jumpMonth));
                if (((currentDate.split("-"))[0] + "-" + (currentDate.split("-"))[1]).equals(calV.getShowYear() + "-" + calV.getShowMonth())) {
                    if ((Constants.zYear + "-" + Constants.zMonth).equals((currentDate.split("-"))[0] + "-" + (currentDate.split("-"))[1])) {
                        upDataFormServer(Constants.zYear + "-" + Constants.zMonth + "-" + Constants.zDay);

                    } else {
                        upDataFormServer(currentDate);
                    }
                } else {
                    if ((Constants.zYear + "-" + Constants.zMonth).equals(calV.getShowYear() + "-" + calV.getShowMonth())) {
                        upDataFormServer(Constants.zYear + "-" + Constants.zMonth + "-" + Constants.zDay);
                    } else {
                        upDataFormServer(calV.getShowYear() + "-" + calV.getShowMonth() + "-1");

                    }
                }

                break;

            case R.id.iv_message:
                // Opens the drop-down menu for adding a schedule entry or a settlement.
                showMenu();
                break;
        }
    }

    @Override
    public void initData() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static selection so a later instance does not start with this one's selected
        // day.
        Constants.zYear = "";
        Constants.zMonth = "";
        Constants.zDay = "";
    }

    /**
     * Switches the lists to one day, given as yyyy-M-d. The day is remembered for onStart and
     * reformatted to yyyy-MM-dd, so month 3, day 5 becomes 03-05. Three requests are then sent,
     * and their replies reach RequestData in no fixed order.
     */
    public void upDataFormServer(String date) {
        currentUiDate = date;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date parse = sdf.parse(date);
            String format = sdf1.format(parse);
            // The containers and lists are cleared first because the reply handlers add rows and
            // the placeholder logic reads the list sizes. If parsing fails, none of this runs and
            // the old rows stay.
            ll_my_date.removeAllViews();
            ll_my_yy_servce.removeAllViews();
            ll_yy_servce.removeAllViews();
            yys.clear();
            myAddYys.clear();
            myDate.clear();
            // Drops the adapter's old month data until the month reply supplies new data.
            if (calV != null)
                calV.monthSchedule = null;
            // The month request takes the unpadded date; the two day requests take the padded
            // form.
            monthSchedule(date);
            getScheduleFormServer(format);
            getOrderListBeanFromServer(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment starts while logged in: the last requested day, or today
        // if no day has been requested yet.
        if (AccountHelper.isLogin()) {
            if (TextUtils.isEmpty(currentUiDate))
                upDataFormServer(currentDate);
            else {
                upDataFormServer(currentUiDate);
            }
        }
    }

    @Override
    public void initListenner() {
    }


    @Override
    public void RequestData(BaseBean in) {
        // A failed reply of any type shows the placeholder. Delete replies also arrive here and
        // match no branch when they succeed.
        if (!HttpManager.isSuccee(in)) {
            fl_no_data.setVisibility(View.VISIBLE);
        } else {
            if (in instanceof OrderListBean) {
                OrderListBean bean = (OrderListBean) in;
                // With no orders, the placeholder shows only if no schedule entries are held.
                // Because replies arrive in any order, a later non-empty schedule reply hides it
                // again.
                if (bean != null && bean.resultData != null && bean.resultData.size() > 0) {
                    fl_no_data.setVisibility(View.GONE);
                    List<OrderListBean.ResultDataBean> resultData = bean.resultData;
                    parseData(resultData);
                } else {
                    if (myDate.size() <= 0)
                        fl_no_data.setVisibility(View.VISIBLE);
                }

            } else if (in instanceof GetScheduleBean) {
                GetScheduleBean bean = (GetScheduleBean) in;
                if (bean != null && bean.resultData != null && bean.resultData.size() > 0) {
                    fl_no_data.setVisibility(View.GONE);
                    // The list is replaced by the reply, not appended to, and each entry gets its
                    // own row.
                    myDate = bean.resultData;
                    for (int i = 0; i < myDate.size(); i++) {
                        final View inflate = View.inflate(getActivity(), R.layout.item_date_item, null);
                        TextView tv_time = (TextView) inflate.findViewById(R.id.tv_time);
                        TextView tv_info = (TextView) inflate.findViewById(R.id.tv_info);
                        tv_time.setText(myDate.get(i).startTime + "  " + myDate.get(i).userName);
                        tv_info.setText(myDate.get(i).content);
                        SwipeLayout sil = (SwipeLayout) inflate.findViewById(R.id.sil);
                        // The index is copied to a final local so the listeners below can use it.
                        final int temp = i;
                        // Tapping this part deletes the entry on the server and removes the row at
                        // once, without waiting for the delete reply; the entry itself stays in
                        // myDate.
                        inflate.findViewById(R.id.linear).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                delSchedule(myDate.get(temp).id);

                                ll_my_date.removeView(inflate);
                            }
                        });
                        sil.setOnSlide(new SwipeLayout.onSlideListener() {
                            @Override
                            public void onSlided(boolean isSlide) {

                            }

                            @Override
                            public void onClick() {
                                // Passes the entry's fields through Base.arguments, then opens
                                // DateDetalInfoActivity.
                                Base.arguments.put("content", myDate.get(temp).content);
                                Base.arguments.put("day", myDate.get(temp).day);
                                Base.arguments.put("startTime", myDate.get(temp).startTime);
                                Base.arguments.put("userName", myDate.get(temp).userName);
                                Base.arguments.put("id", myDate.get(temp).id);
                                Base.arguments.put("userId", myDate.get(temp).userId);
                                startActivity(new Intent(getActivity(), DateDetalInfoActivity.class));
                            }
                        });
                        ll_my_date.addView(inflate);

                    }
                } else {
                    // With no schedule entries, the placeholder shows only if neither order list
                    // holds anything.
                    if (yys.size() <= 0 && myAddYys.size() <= 0)
                        fl_no_data.setVisibility(View.VISIBLE);
                }

            } else if (in instanceof MonthScheduleBean) {

                MonthScheduleBean bean = (MonthScheduleBean) in;
                // Month data is handed to the adapter and the grid is redrawn. A null result
                // leaves the adapter without month data, as upDataFormServer left it.
                if (bean.resultData != null) {
                    calV.setMonthSchedule(bean.resultData);
                    calV.notifyDataSetChanged();
                }


            }
        }

    }

    /**
     * Posts a delete for one schedule entry by id. The reply goes to RequestData, where no branch
     * handles it.
     */
    public void delSchedule(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090//schedule/delSchedule");
        map.put("id", "" + id);
        HttpManager.post(map, DelScheduleBean.class, this);
    }

    /**
     * Orders with appointmentType 1, all other orders, and the day's schedule entries.
     * upDataFormServer clears them, and RequestData reads their sizes to decide whether to show
     * the placeholder.
     */
    List<OrderListBean.ResultDataBean> yys = new ArrayList<>();
    List<OrderListBean.ResultDataBean> myAddYys = new ArrayList<>();
    List<GetScheduleBean.ResultDataBean> myDate = new ArrayList<>();

    /**
     * Sorts each order by appointmentType: 1 goes to yys and a row in ll_yy_servce, any other
     * value to myAddYys and ll_my_yy_servce. Each row shows the start time, userName, the car and
     * a state label chosen by a numbered switch. A non-numeric appointmentType or state throws
     * NumberFormatException out of this method, and rows already added stay.
     */
    private void parseData(List<OrderListBean.ResultDataBean> resultData) {
        for (int i = 0; i < resultData.size(); i++) {
            if (Integer.parseInt(resultData.get(i).appointmentType) == 1) {
                yys.add(resultData.get(i));
                final View inflate = View.inflate(getActivity(), R.layout.item_yy_item, null);
                TextView tv_time = (TextView) inflate.findViewById(R.id.tv_time);
                TextView tv_info = (TextView) inflate.findViewById(R.id.tv_info);
                final TextView tv_state = (TextView) inflate.findViewById(R.id.tv_state);
                final ImageView iv_iv = (ImageView) inflate.findViewById(R.id.iv_iv);
                final TextView tv_time_time = (TextView) inflate.findViewById(R.id.tv_time_time);

                // appointmentTime is split as a date, a space and a time range. For D 09:30-10:30,
                // the text before the dash, 09:30, is the start time shown.
                tv_time.setText((resultData.get(i).appointmentTime.split(" ")[1].split("-")[0]) + "  " + resultData.get(i).userName);
                // The car number is added in brackets only when it is present.
                if (TextUtils.isEmpty(resultData.get(i).carNumber))
                    tv_info.setText(FragmentAchievement.brand + resultData.get(i).carModel);
                else {
                    tv_info.setText(FragmentAchievement.brand + resultData.get(i).carModel + "(" + resultData.get(i).carNumber + ")");
                }
                final int temp = i;
                // A tap passes the order id through Base.arguments and opens
                // VBespokeServerDetalActivity.
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Base.arguments.put("orderId", resultData.get(temp).id + "");
                        getActivity().startActivity(new Intent(getActivity(), VBespokeServerDetalActivity.class));
                    }
                });
                // States 1 to 12 each set a label and colour; any other value keeps the layout's
                // default text.
                switch (Integer.parseInt(resultData.get(i).state)) {
                    case 1:
                        // Compares now with the appointment's start, built as yyyy-MM-dd HH:mm.
                        // Once the start has passed, the row is greyed and marked expired;
                        // otherwise it keeps the booked label. Any parse failure is swallowed and
                        // leaves the label unset.
                        try {
                            Date date = new Date();
                            String appointmentTime = resultData.get(i).appointmentTime;
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date parse = sdf.parse(appointmentTime.split(" ")[0] + " " + appointmentTime.split(" ")[1].split("-")[0]);
                            if (date.getTime() > parse.getTime()) {
                                tv_state.setText("已失效");
                                tv_state.setTextColor(Color.parseColor("#999999"));
                                tv_info.setTextColor(Color.parseColor("#999999"));
                                tv_time.setTextColor(Color.parseColor("#999999"));
                                iv_iv.setImageResource(R.mipmap.date3_big_gary);
                            } else {
                                tv_state.setText("已预约");
                                tv_state.setTextColor(Color.parseColor("#fbb306"));
                            }
                        } catch (Exception e) {

                        }
                        break;
                    case 2:
                        tv_state.setText("已确认");
                        tv_state.setTextColor(Color.parseColor("#5092fd"));
                        break;
                    case 3:
                        tv_state.setText("保养中");
                        tv_state.setTextColor(Color.parseColor("#ff545a"));
                        // The estimated finish is the second space-separated part of
                        // serEstimateTime, cut at colons into hours and minutes, so D 16:45:00
                        // shows 16:45. A malformed value is ignored after the line has already
                        // been made visible.
                        if (!TextUtils.isEmpty(resultData.get(i).serEstimateTime)) {
                            tv_time_time.setVisibility(View.VISIBLE);
                            try {
                                String[] split = resultData.get(i).serEstimateTime.split(" ")[1].split(":");
                                tv_time_time.setText("预计" + split[0] + ":" + split[1] + "完成");
                            } catch (Exception e) {
                            }
                        }

                        break;
                    case 4:
                        tv_state.setText("待支付");
                        tv_state.setTextColor(Color.parseColor("#ff545a"));

                        break;
                    case 5:
                        tv_state.setText("待评价");
                        tv_state.setTextColor(Color.parseColor("#ff545a"));
                        break;
                    case 6:
                        tv_state.setText("已评价");
                        tv_state.setTextColor(Color.parseColor("#015e04"));
                        break;
                    case 7:
                        // Uses the same start-time test as state 1. A pending appointment gets its
                        // label plus a position request whose reply fills tv_time_time later.
                        try {
                            Date date = new Date();
                            String appointmentTime = resultData.get(i).appointmentTime;
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date parse = sdf.parse(appointmentTime.split(" ")[0] + " " + appointmentTime.split(" ")[1].split("-")[0]);
                            if (date.getTime() > parse.getTime()) {
                                tv_state.setText("已失效");
                                tv_state.setTextColor(Color.parseColor("#999999"));
                                tv_info.setTextColor(Color.parseColor("#999999"));
                                tv_time.setTextColor(Color.parseColor("#999999"));
                                iv_iv.setImageResource(R.mipmap.date3_big_gary);
                            } else {
                                tv_state.setText("导航中");
                                tv_state.setTextColor(Color.parseColor("#fbb306"));
                                // A separate Requester receives this reply, so it never reaches
                                // RequestData. The number it returns is formatted by
                                // getFriendlyTime.
                                getPostionFormServer(resultData.get(i).id, new HttpManager.Requester() {
                                    @Override
                                    public void RequestData(BaseBean in) {
                                        if (HttpManager.isSuccee(in)) {
                                            if (in instanceof GetPostionBean) {
                                                final GetPostionBean data = (GetPostionBean) in;
                                                Log.e("test", data.resultData + "----------");
                                                if (!TextUtils.isEmpty(data.resultData)) {
                                                    tv_time_time.setVisibility(View.VISIBLE);
                                                    tv_time_time.setText("预计" + getFriendlyTime(Integer.parseInt(data.resultData)) + "到店");
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {

                        }
                        break;
                    // States 8 and 9 grey the row the same way as an expired appointment.
                    case 8:
                        tv_state.setText("已取消");
                        tv_state.setTextColor(Color.parseColor("#999999"));
                        tv_info.setTextColor(Color.parseColor("#999999"));
                        tv_time.setTextColor(Color.parseColor("#999999"));
                        iv_iv.setImageResource(R.mipmap.date3_big_gary);
                        break;
                    case 9:
                        tv_state.setText("已失效");
                        tv_state.setTextColor(Color.parseColor("#999999"));
                        tv_info.setTextColor(Color.parseColor("#999999"));
                        tv_time.setTextColor(Color.parseColor("#999999"));
                        iv_iv.setImageResource(R.mipmap.date3_big_gary);
                        break;
                    case 10:
                        tv_state.setText("待审核");
                        tv_state.setTextColor(Color.parseColor("#ff545a"));
                        break;
                    case 11:
                        tv_state.setText("审核不通过");
                        tv_state.setTextColor(Color.parseColor("#ff545a"));
                        break;
                    case 12:
                        tv_state.setText("现金支付待审核");
                        tv_state.setTextColor(Color.parseColor("#ff545a"));
                        break;
                }
                ll_yy_servce.addView(inflate);
            } else {
                // Mirrors the branch above with the other icon set, starting from date1_big, and
                // adds the row to ll_my_yy_servce instead.
                myAddYys.add(resultData.get(i));
                final View inflate = View.inflate(getActivity(), R.layout.item_yy_item, null);
                TextView tv_time = (TextView) inflate.findViewById(R.id.tv_time);
                TextView tv_info = (TextView) inflate.findViewById(R.id.tv_info);
                final ImageView iv_iv = (ImageView) inflate.findViewById(R.id.iv_iv);
                final TextView tv_state = (TextView) inflate.findViewById(R.id.tv_state);
                final TextView tv_time_time = (TextView) inflate.findViewById(R.id.tv_time_time);
                iv_iv.setImageResource(R.mipmap.date1_big);
                tv_time.setText((resultData.get(i).appointmentTime.split(" ")[1].split("-")[0]) + "  " + resultData.get(i).userName);
                if (TextUtils.isEmpty(resultData.get(i).carNumber))
                    tv_info.setText(FragmentAchievement.brand + resultData.get(i).carModel);
                else {
                    tv_info.setText(FragmentAchievement.brand + resultData.get(i).carModel + "(" + resultData.get(i).carNumber + ")");
                }
                final int temp = i;
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Base.arguments.put("orderId", resultData.get(temp).id + "");
                        getActivity().startActivity(new Intent(getActivity(), VBespokeServerDetalActivity.class));
                    }
                });
                // Same state handling as for type 1 orders; only the grey icon differs.
                switch (Integer.parseInt(resultData.get(i).state)) {
                    case 1:
                        try {
                            Date date = new Date();
                            String appointmentTime = resultData.get(i).appointmentTime;
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date parse = sdf.parse(appointmentTime.split(" ")[0] + " " + appointmentTime.split(" ")[1].split("-")[0]);
                            if (date.getTime() > parse.getTime()) {
                                tv_state.setText("已失效");
                                tv_state.setTextColor(Color.parseColor("#999999"));
                                tv_info.setTextColor(Color.parseColor("#999999"));
                                tv_time.setTextColor(Color.parseColor("#999999"));
                                iv_iv.setImageResource(R.mipmap.date1_big_gary);
                            } else {
                                tv_state.setText("已预约");
                                tv_state.setTextColor(Color.parseColor("#fbb306"));
                            }
                        } catch (Exception e) {

                        }
                        break;
                    case 2:
                        tv_state.setText("已确认");
                        tv_state.setTextColor(Color.parseColor("#5092fd"));
                        break;
                    case 3:
                        tv_state.setText("保养中");
                        tv_state.setTextColor(Color.parseColor("#ff545a"));

                        if (!TextUtils.isEmpty(resultData.get(i).serEstimateTime)) {
                            tv_time_time.setVisibility(View.VISIBLE);
                            try {
                                String[] split = resultData.get(i).serEstimateTime.split(" ")[1].split(":");
                                tv_time_time.setText("预计" + split[0] + ":" + split[1] + "完成");
                            } catch (Exception e) {
                            }
                        }

                        break;
                    case 4:
                        tv_state.setText("待支付");
                        tv_state.setTextColor(Color.parseColor("#ff545a"));

                        break;
                    case 5:
                        tv_state.setText("待评价");
                        tv_state.setTextColor(Color.parseColor("#ff545a"));
                        break;
                    case 6:
                        tv_state.setText("已评价");
                        tv_state.setTextColor(Color.parseColor("#015e04"));
                        break;
                    case 7:
                        try {
                            Date date = new Date();
                            String appointmentTime = resultData.get(i).appointmentTime;
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date parse = sdf.parse(appointmentTime.split(" ")[0] + " " + appointmentTime.split(" ")[1].split("-")[0]);
                            if (date.getTime() > parse.getTime()) {
                                tv_state.setText("已失效");
                                tv_state.setTextColor(Color.parseColor("#999999"));
                                tv_info.setTextColor(Color.parseColor("#999999"));
                                tv_time.setTextColor(Color.parseColor("#999999"));
                                iv_iv.setImageResource(R.mipmap.date1_big_gary);
                            } else {
                                tv_state.setText("导航中");
                                tv_state.setTextColor(Color.parseColor("#fbb306"));
                                getPostionFormServer(resultData.get(i).id, new HttpManager.Requester() {
                                    @Override
                                    public void RequestData(BaseBean in) {
                                        if (HttpManager.isSuccee(in)) {
                                            if (in instanceof GetPostionBean) {
                                                final GetPostionBean data = (GetPostionBean) in;
                                                Log.e("test", data.resultData + "----------");
                                                if (!TextUtils.isEmpty(data.resultData)) {
                                                    tv_time_time.setVisibility(View.VISIBLE);
                                                    tv_time_time.setText("预计" + getFriendlyTime(Integer.parseInt(data.resultData)) + "到店");
                                                }
                                            }
                                        }
                                    }
                                });

                            }
                        } catch (Exception e) {

                        }
                        break;
                    case 8:
                        tv_state.setText("已取消");
                        tv_state.setTextColor(Color.parseColor("#999999"));
                        tv_info.setTextColor(Color.parseColor("#999999"));
                        tv_time.setTextColor(Color.parseColor("#999999"));
                        iv_iv.setImageResource(R.mipmap.date1_big_gary);
                        break;
                    case 9:
                        tv_state.setText("已失效");
                        tv_state.setTextColor(Color.parseColor("#999999"));
                        tv_info.setTextColor(Color.parseColor("#999999"));
                        tv_time.setTextColor(Color.parseColor("#999999"));
                        iv_iv.setImageResource(R.mipmap.date1_big_gary);
                        break;
                    case 10:
                        tv_state.setText("待审核");
                        tv_state.setTextColor(Color.parseColor("#ff545a"));
                        break;
                    case 11:
                        tv_state.setText("审核不通过");
                        tv_state.setTextColor(Color.parseColor("#ff545a"));
                        break;
                    case 12:
                        tv_state.setText("现金支付待审核");
                        tv_state.setTextColor(Color.parseColor("#ff545a"));
                        break;
                }
                ll_my_yy_servce.addView(inflate);
            }
        }
    }

    /**
     * Values above 60 are split by 60 into the two labelled parts: 75 gives 1 and 15, and 125
     * gives 2 and 5. A value of 60 or less is shown as one number, so 60 stays 60.
     */
    public static String getFriendlyTime(int second) {
        String s = "";

        if (second > 60) {
            int hour = second / 60;
            int miniate = second % 60;
            s = hour + "小时" + miniate + "分钟";
        } else {
            s = second + "分钟";
        }
        return s;
    }

    /**
     * Posts an order id to request its position data. The reply goes to the given requester, not
     * to the fragment.
     */
    public void getPostionFormServer(String id, HttpManager.Requester requester) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090//order/getPosition");
        map.put("orderId", id);
        HttpManager.post(map, GetPostionBean.class, requester);
    }

    /**
     * Builds a two-item drop-down anchored under iv_message and dispatches taps by item text, so
     * the order of the items does not matter.
     */
    private void showMenu() {
        TopRightMenu mTopRightMenu = new TopRightMenu(getActivity());
        final List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.mipmap.add_schedule, "添加日程"));
        menuItems.add(new MenuItem(R.mipmap.add_settlement, "添加结算"));

        mTopRightMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .showIcon(true)     //显示菜单图标
                .dimBackground(true)           //背景变暗
                .needAnimationStyle(true)   //显示动画
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {

                        if ("添加日程".equals(menuItems.get(position).getText())) {
                            // The new entry takes the selected day from the static Constants
                            // fields. After onDestroy has cleared them, this is just two dashes.
                            Base.arguments.put("currentDate", Constants.zYear + "-" + Constants.zMonth + "-" + Constants.zDay);
                            startActivity(new Intent(getActivity(), EditDateActivity.class));
                        } else if ("添加结算".equals(menuItems.get(position).getText())) {
                            startActivity(new Intent(getActivity(), AddSetLementAmountActivity.class));
                        }
                    }
                });

        mTopRightMenu.showAsDropDown(iv_message, -225, 12);
    }
}
