/*
 * Main screen of the app: it checks the login on each start, then loads one selected day's data
 * from the server and shows it as a month calendar, to-do lists, statistic tiles and two pie
 * charts. The selected day lives in the static fields Constants.zYear, zMonth and zDay, which
 * initView sets to today, a calendar tap or month swipe changes, and onDestroy clears.
 * upDataFormServer sends three requests for that day, and every reply comes back through
 * RequestData, which dispatches on the bean's class to refresh the calendar marks, rebuild the
 * reminder lists or fill the statistic tiles. Before opening a detail screen, each click handler
 * puts that screen's parameters into ActivityContract.cacheMap (or Base.arguments in one case). A
 * right-hand drawer holds navigation entries, and initData hides them according to a stored
 * permission string.
 */
package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import clander.CalendarAdapter;
import clander.Constants;
import clander.SpecialCalendar;
import com.melnefen.kqservicecar.view.MyGridView;
import clander.custom.ScrollableLayout;

import cn.jpush.android.api.JPushInterface;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Legend;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.App;
import com.melnefen.kqservicecar.app.HttpManager;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetSummaryStatBean;
import com.melnefen.kqservicecar.bean.MonthWorkRemindBean;
import com.melnefen.kqservicecar.bean.RemindListBean;
import com.melnefen.kqservicecar.bean.UpSaInfoBean;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.Base;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.mvp.LoginActivity;
import com.melnefen.kqservicecar.utils.SpUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.RoundImageView;
import com.melnefen.kqservicecar.view.toprightmenu.MenuItem;
import com.melnefen.kqservicecar.view.toprightmenu.TopRightMenu;
import com.nineoldandroids.view.ViewHelper;

import it.sephiroth.android.library.picasso.Picasso;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the HttpManager requester, so every reply to a post made here arrives in RequestData,
 * and as the GestureDetector listener, where only onFling does anything: it moves the calendar one
 * month per horizontal swipe.
 */
public class MainActivity extends BaseActivity implements HttpManager.Requester, GestureDetector.OnGestureListener {

    public static boolean isChatActivity;

    @BindView(R.id.iv_add_sj)
    ImageView ivAddSj;
    @BindView(R.id.dl_lay)
    DrawerLayout dl_lay;
    @BindView(R.id.right_drawer)
    View right_drawer;
    @BindView(R.id.iv_buttom_button)
    ImageView iv_buttom_button;
    @BindView(R.id.v_top)
    View v_top;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_yy)
    TextView tvYy;
    @BindView(R.id.tv_jy_jl)
    TextView tvJyJl;
    @BindView(R.id.tv_wd_lb)
    TextView tvWdLb;
    @BindView(R.id.tv_kh_lb)
    TextView tvKhLb;
    @BindView(R.id.tv_yh)
    TextView tvYh;
    @BindView(R.id.tv_zh)
    TextView tvZh;
    @BindView(R.id.tv_kq)
    TextView tvKq;
    @BindView(R.id.tv_dsk)
    TextView tvDsk;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.ll_gn)
    LinearLayout ll_gn;
    @BindView(R.id.ll_yw)
    LinearLayout ll_yw;
    @BindView(R.id.ll_succse)
    LinearLayout ll_succse;
    @BindView(R.id.ll_temp1)
    LinearLayout ll_temp1;
    @BindView(R.id.ll_temp2)
    LinearLayout ll_temp2;
    @BindView(R.id.ll_temp3)
    LinearLayout ll_temp3;
    @BindView(R.id.ll_temp4)
    LinearLayout ll_temp4;
    @BindView(R.id.ll_temp5)
    LinearLayout ll_temp5;
    @BindView(R.id.pc1)
    PieChart pc1;
    @BindView(R.id.pc2)
    PieChart pc2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.riv_head)
    RoundImageView rivHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_nodata_date)
    TextView tv_nodata_date;
    @BindView(R.id.fl_no_data)
    View flNoData;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;


    @BindView(R.id.tv_m1)
    TextView tvM1;
    @BindView(R.id.tv_m2)
    TextView tvM2;
    @BindView(R.id.tv_m3)
    TextView tvM3;
    @BindView(R.id.tv_m4)
    TextView tvM4;
    @BindView(R.id.tv_m5)
    TextView tvM5;
    @BindView(R.id.tv_m6)
    TextView tvM6;
    @BindView(R.id.tv_m7)
    TextView tvM7;
    @BindView(R.id.tv_m8)
    TextView tvM8;
    //表格------------------
    private CalendarAdapter calV = null;
    /**
     * Built in initView with this activity as its listener; both the grid's touch listener and
     * onTouchEvent pass events into it, so a swipe over the grid or over the bare activity changes
     * the month.
     */
    private GestureDetector gestureDetector = null;
    private static int jumpMonth = 0; // 每次滑动，增加或减去一个月,默认为0（当前月）
    /**
     * Static like jumpMonth, so both keep their value across instances until initView resets them;
     * this class only ever sets it to 0, so a swipe changes jumpMonth alone.
     */
    private static int jumpYear = 0; // 年偏移量,默认为0(当前年)
    /**
     * Last date string given to upDataFormServer, in "yyyy-M-d" form; addTextToTopTextView takes
     * the day from its third part after a month swipe.
     */
    String currentUiDate = "";
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sv_temp)
    ScrollView svTemp;
    /**
     * Today's year, month and day, parsed once in initView; every CalendarAdapter gets them as the
     * base for jumpMonth and jumpYear, and upDateView compares against them to tell if today's
     * month is on screen.
     */
    private int year_c = 0;
    private int month_c = 0;
    private int day_c = 0;
    /**
     * Today as formatted by "yyyy-M-d", so month and day carry no leading zero; for example March
     * 5 gives the parts "3" and "5", and the parts are later compared as strings with Constants
     * fields in the same unpadded form.
     */
    private String currentDate = "";
    /**
     * Factor for the header shift when today's row is the anchor: (rows - 1 - row of today) *
     * Constants.scale, set in initView and copied into location whenever today's month is shown
     * with no selection in it.
     */
    private float currentLoction = 1;
    @BindView(R.id.ll_sj)
    LinearLayout ll_sj;
    /**
     * Same factor for the last tapped cell, stored by the item click handler; addGridView prefers
     * it when the shown month number equals Constants.zMonth.
     */
    private float selectLoction = 1;
    //数据
    List<RemindListBean.ResultDataBean.ListBean> gnList = new ArrayList<>();
    /**
     * Reminder items from the latest list reply, split by RequestData: gnList holds items with
     * status "1" and type up to 8, ywList those with status "1" and a higher type, scussceList
     * every other status; loadData builds one row per item from these lists, and the row click
     * handlers read them again by index.
     */
    List<RemindListBean.ResultDataBean.ListBean> ywList = new ArrayList<>();
    List<RemindListBean.ResultDataBean.ListBean> scussceList = new ArrayList<>();
    //总数
    int totalOrderNum;
    //完成
    int finishOrderNum;
    //逾期
    int overdueOrderNum;
    //取消
    int cancelOrderNum;
    /**
     * Satisfaction counts from the latest summary reply, kept, like the order counts above, so the
     * ll_temp2 click can pass them on without another request.
     */
    int dayCommentNum;
    int dayPerfectNum;
    int daySatisfiedNum;
    int dayDissatisfiedNum;
    /**
     * Selected day as "yyyy-MM-dd", set by upDataFormServer and handed as "date" to each statistic
     * detail screen.
     */
    String switchDate;
    /**
     * Push registration id read in onStart; it is uploaded only when it differs from the jpushId
     * stored on the logged-in user.
     */
    String registrationID;
    /**
     * Centre texts of the two charts, rebuilt on each summary reply and passed as "str" to the
     * matching detail screen.
     */
    String strPc1;
    String strPc2;


    /**
     * Adds the translucent status bar flag to the window before returning the layout id; initView
     * then gives v_top the status bar height so content starts below the bar.
     */
    @Override
    public int getResID() {

        // 透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_v1_main;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (AccountHelper.isLogin()) {
            // Runs on every start, so returning from a detail screen reloads the selected day.
            // With month 3 and day 5 the string has the form "year-3-5", which upDataFormServer
            // parses with "yyyy-M-d"; if the Constants fields are empty, that parse throws, the
            // exception is caught and no request goes out.
            upDataFormServer(Constants.zYear + "-" + Constants.zMonth + "-" + Constants.zDay);

            registrationID = JPushInterface.getRegistrationID(MainActivity.this);
            // Uploads the id only when it differs from the stored one, so an unchanged id costs no
            // request on later starts.
            if (!registrationID.equals(AccountHelper.getUser().jpushId)) {
                UpdateUserDataFormServer();
            }
        } else {
            // Without a login, pending HTTP calls are cancelled before the login screen opens and
            // this activity finishes, so no reply arrives for a finished screen.
            HttpManager.cancel();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }

    }

    private long firstTime;

    @Override
    public void onBackPressed() {
        // Exit needs two presses less than 2000 ms apart. firstTime starts at 0, so the first
        // press always shows the toast and records its time; a second press 1500 ms later
        // finishes, one 2500 ms later just shows the toast again and restarts the window.
        if (System.currentTimeMillis() - firstTime < 2000) {
            finish();
        } else {
            ToastUtils.showToast("在按一次退出");
            firstTime = System.currentTimeMillis();
        }
    }

    /**
     * Sends the current registration id to the server; the endpoint travels in the map under "url"
     * beside the form fields. RequestData has no branch for UpSaInfoBean, so the reply changes
     * nothing on this screen.
     */
    private void UpdateUserDataFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.service.example:9090//sa/upSaInfo");
        map.put("jpushId", registrationID);
        HttpManager.post(map, UpSaInfoBean.class, this);
    }


    @Override
    public void initView() {
        // Both charts get identical settings: empty no-data text, so nothing is drawn before the
        // first reply; a white hole at radius 60 with centre text; percent values; and no slice
        // labels, since the rates appear only in the centre text set by RequestData.
        pc1.setNoDataText("");
        pc1.setHoleColor(Color.rgb(255, 255, 255));
        pc1.setHoleRadius(60);
        pc1.setDescription("");
        pc1.setDrawCenterText(true);
        pc1.setHoleColor(Color.WHITE);
        pc1.setDrawHoleEnabled(true);
        pc1.setRotationAngle(0);
        pc1.setRotationEnabled(true);
        pc1.setDrawYValues(false);
        pc1.setDrawXValues(false);
        pc1.setUsePercentValues(true);

        pc1.setDrawMarkerViews(true);

        pc2.setNoDataText("");
        pc2.setHoleColor(Color.rgb(255, 255, 255));
        pc2.setHoleRadius(60);
        pc2.setDescription("");
        pc2.setDrawCenterText(true);
        pc2.setHoleColor(Color.WHITE);
        pc2.setDrawHoleEnabled(true);
        pc2.setRotationAngle(0);
        pc2.setRotationEnabled(true);
        pc2.setDrawYValues(false);
        pc2.setDrawXValues(false);
        pc2.setUsePercentValues(true);

        pc2.setDrawMarkerViews(true);

        // The avatar is loaded only for a non-empty URL; otherwise rivHead keeps whatever its
        // layout shows. fit() scales the image to the view's measured size.
        if (!TextUtils.isEmpty(AccountHelper.getUser().avatar))
            Picasso.with(this).load(AccountHelper.getUser().avatar).fit().into(rivHead);
        tvName.setText(AccountHelper.getUser().realname);
        tvPhone.setText(AccountHelper.getUser().loginName);

        // Asks for dark status bar icons through the vendor call below; the boolean result is
        // ignored, so on devices without that class the bar keeps its default icon colour.
        MIUISetStatusBarLightMode(getWindow(), true);
        v_top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight()));


        // Reads today and writes it into the shared Constants fields, making today the default
        // selection that onStart requests and the menu and tv_xj_db use.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-M-d");
        currentDate = sdf.format(date); // 当期日期
        // currentDate has three parts split on "-": year, month and day, unpadded; each is parsed
        // to int for the calendar arithmetic below.
        year_c = Integer.parseInt(currentDate.split("-")[0]);
        month_c = Integer.parseInt(currentDate.split("-")[1]);
        day_c = Integer.parseInt(currentDate.split("-")[2]);
        Constants.zYear = year_c + "";
        Constants.zMonth = month_c + "";
        Constants.zDay = day_c + "";
        // Shows the day label as "M月d号" and the title as "待办事项yyyy年M月", both from today's unpadded
        // parts.
        tv_nodata_date.setText(currentDate.split("-")[1] + "月" + currentDate.split("-")[2] + "号");
        tvTitle.setText("待办事项" + currentDate.split("-")[0] + "年" + currentDate.split("-")[1] + "月");

        //表格------------
        SpecialCalendar calendar = new SpecialCalendar();
        // The leap year flag feeds getDaysOfMonth, so February gets the right day count.
        boolean isLeapYear = calendar.isLeapYear(year_c);

        //本月天数
        int totalDay = calendar.getDaysOfMonth(isLeapYear, month_c);

        // Starts as the 1-based day and is turned below into the 0-based cell index of today in
        // the grid.
        int currentIndex = day_c; // 当前日期在表格中的位置

        //本月第一天位于星期
        int dayOfWeek = calendar.getWeekdayOfMonth(year_c, month_c);
        // When the month's first weekday is not 7, that many leading cells come before day 1, so
        // they are added both to the cell count and to the index; with 7 the month starts in cell
        // 0 and only the 1-based offset is removed. Example: first weekday 3 and day 10 give 31 +
        // 3 = 34 cells for a 31-day month and index 10 + 3 - 1 = 12.
        if (dayOfWeek != 7) {
            totalDay += dayOfWeek;
            currentIndex += dayOfWeek - 1;
        } else {
            currentIndex--;
        }


        // Up to 35 cells fit 5 rows, so scale is 0.25 and the factor is (4 - row) * 0.25; more
        // cells need 6 rows with scale 0.2 and (5 - row) * 0.2. For index 12 in a 34-cell month,
        // row 12 / 7 = 1 gives (4 - 1) * 0.25 = 0.75; the first row gives 1.0 and the last row 0.
        if (totalDay <= 35) {
            Constants.scale = 0.25f;
            currentLoction = (4 - currentIndex / 7) * Constants.scale;
        } else {
            Constants.scale = 0.2f;
            currentLoction = (5 - currentIndex / 7) * Constants.scale;
        }
        // location is the factor actually used when scrolling; it starts at today's row and is
        // changed later by addGridView and by cell taps.
        location = currentLoction;


        // While the layout scrolls, the header moves down by currentY times location. Example:
        // scrolled 200 px with location 0.75 moves rlHead by 150 px; with location 0 it stays put.
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                ViewHelper.setTranslationY(rlHead, currentY * location);
            }
        });
        // Registers svTemp as the inner scroll container, which the helper consults when sharing
        // scroll with the outer layout.
        scrollableLayout.getHelper().setCurrentContainer(svTemp);
        // The activity itself is the listener, so flings reach onFling below.
        gestureDetector = new GestureDetector(this);
        // The offsets are static and may keep values from an earlier instance, so they are reset
        // before the first adapter is built for today's month.
        jumpMonth = 0;
        jumpYear = 0;
        calV = new CalendarAdapter(this, getResources(), jumpMonth, jumpYear,
                year_c, month_c, day_c);
        // addGridView runs before the adapter is attached; it sets location and attaches the touch
        // and item click listeners.
        addGridView();
        gridview.setAdapter(calV);

    }

    @Override
    public void initData() {
        // The stored "auth" value is a comma-separated list of codes. Each code gates one view,
        // and a view whose code is absent is hidden. An empty or missing value hides nothing;
        // "10004,10007" keeps tvYh and tvKq and hides the other gated views.
        String auth = SpUtils.getString(this, "auth", "");
        if (!TextUtils.isEmpty(auth)) {
            // Splitting into a list and using contains matches whole codes only, so a longer code
            // that begins with "10004" does not count as "10004".
            String[] split = auth.split(",");
            List<String> list = new ArrayList<>();
            Collections.addAll(list, split);
            if (!list.contains("10004")) {
                tvYh.setVisibility(View.GONE);
            }
            if (!list.contains("10005")) {
                tvZh.setVisibility(View.GONE);
            }
            if (!list.contains("10006")) {
                tvYy.setVisibility(View.GONE);
            }
            if (!list.contains("10007")) {
                tvKq.setVisibility(View.GONE);
            }
            if (!list.contains("10010")) {
                tvKhLb.setVisibility(View.GONE);
            }
            if (!list.contains("10014")) {
                ll_temp1.setVisibility(View.GONE);
            }
            if (!list.contains("10015")) {
                ll_temp2.setVisibility(View.GONE);
            }
            if (!list.contains("10016")) {
                ll_temp3.setVisibility(View.GONE);
            }
            if (!list.contains("10017")) {
                ll_temp4.setVisibility(View.GONE);
            }
            if (!list.contains("10018")) {
                ll_temp5.setVisibility(View.GONE);
            }

            if (!list.contains("10012")) {
                tvJyJl.setVisibility(View.GONE);
            }
            if (!list.contains("10011")) {
                tvDsk.setVisibility(View.GONE);
            }
            if (!list.contains("10002")) {
                tvWdLb.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Entry point for loading one day: it records the date, clears the adapter's month marks and
     * sends three requests whose replies come back separately through RequestData. Input must
     * match "yyyy-M-d"; parsing also accepts padded parts such as "03".
     */
    public void upDataFormServer(String date) {
        currentUiDate = date;
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-M-d");
        SimpleDateFormat sdf1 = new SimpleDateFormat(
                "yyyy-MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM");
        try {

            // Example: "Y-3-5" (Y the year) parses, and then gives month "Y-03" and day "Y-03-05".
            // On a ParseException nothing is sent and currentUiDate keeps the bad string.
            Date parse = sdf.parse(date);
            if (calV != null) {
                // Clears the old month's schedule so the grid does not show stale marks before the
                // month reply arrives; calV is null on the first call from onStart only if
                // initView has not run.
                calV.monthSchedule = null;
            }
            // Sends, in order, the month's schedule marks, the day's reminder list and the day's
            // summary statistics; each reply is routed by bean type in RequestData, so none of
            // them depends on another.
            monthWorkRemindFormServer(sdf2.format(parse));
            switchDate = sdf1.format(parse);
            // switchDate is stored before the statistic detail clicks need it as their "date"
            // value.
            remindListFormServer(switchDate);
            getSummaryStatFormServer(sdf1.format(parse));
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests the day summary; the reply fills the M1 to M8 counters, both charts and the tv1 to
     * tv7 tiles.
     */
    public void getSummaryStatFormServer(String date) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.service.example:9090//shopStat/getSummaryStat");
        map.put("date", date);
        HttpManager.post(map, GetSummaryStatBean.class, this);
    }

    private void remindListFormServer(String date) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.service.example:9090//workRemind/remindList");
        map.put("pageNum", "1");
        // Asks for page 1 with up to 500 items in one call; nothing here fetches further pages.
        map.put("pageSize", "500");
        map.put("date", date);
        HttpManager.post(map, RemindListBean.class, this);
    }

    /**
     * The month key is "yyyy-MM"; the reply's schedule is handed to the calendar adapter.
     */
    private void monthWorkRemindFormServer(String month) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.service.example:9090//workRemind/monthWorkRemind");
        map.put("month", month);
        HttpManager.post(map, MonthWorkRemindBean.class, this);
    }

    @Override
    public void initListenner() {
        // Animates the drawer: menu alpha rises from 0.5 at offset 0 to 1 when fully open, and the
        // content view slides by (menu width - v_temp width) * slideOffset. Example: menu 600 px,
        // v_temp 100 px, offset 0.5 gives a shift of 250 px.
        dl_lay.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                View mContent = dl_lay.getChildAt(0);
                View mMenu = drawerView;
                View v_temp = mMenu.findViewById(R.id.v_temp);
                float scale = 1 - slideOffset;
                float rightScale = 0.6f + 0.4f * scale;
                float leftScrale = 0.5f + 0.5f * slideOffset;
                //设置菜单透明度和内容平移 以达到动画效果
                mMenu.setAlpha(leftScrale);
                mContent.setPivotX(0);
                mContent.setPivotY(mContent.getHeight() / 2);
                mContent.setTranslationX((mMenu.getWidth() - v_temp.getWidth()) * slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // The open and closed callbacks also fire for swipe gestures, so the bottom button
                // icon matches the drawer however it was moved, not just after a button click.
                iv_buttom_button.setBackgroundResource(R.mipmap.shut_down_nomal);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                iv_buttom_button.setBackgroundResource(R.mipmap.index_menu);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    //表格----
    /**
     * 设置表格位置及触摸、点击监听
     */
    private void addGridView() {
        // Picks the scroll factor for the month about to be shown: today's row factor for the
        // current month, 1 for any other month, and the tapped row factor when the shown month
        // number equals Constants.zMonth. Example: month_c 3 with jumpMonth 1 gives "4", which
        // matches a zMonth of "4".
        if (jumpMonth == 0) {
            location = currentLoction;
        } else {
            location = 1;
        }
        // Only the month number is compared, as a string, with no year in the test.
        if (((jumpMonth + month_c) + "").equals(Constants.zMonth)) {
            location = selectLoction;
        }
        Log.d("location", "location == " + location + "   currentLoction == " + currentLoction);
        // Grid touches go to the detector so swipes on the grid change the month. onDown returns
        // false, so a down event is reported unhandled and the grid still receives the touch for
        // its own item clicks.
        gridview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 将该view的触摸事件交给手势检测器
                return gestureDetector.onTouchEvent(event);
            }
        });
        // A tap selects a day: it stores the day in the Constants fields, recomputes the scroll
        // factor from the tapped row, redraws the grid and reloads all three requests for that
        // day.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int startPosition = calV.getStartPositon();
                int endPosition = calV.getEndPosition();
                // Provisional factor assuming 6 rows; it is replaced inside the if below and is
                // left in place only when the tap falls outside the accepted range.
                location = (float) ((5 - position / 7) * 0.2);
                // The tap is acted on only when position + 7 is at least the adapter's start
                // position and position is at most its end position minus 7; for other cells
                // nothing else changes.
                if (startPosition <= position + 7 && position <= endPosition - 7) {


                    // The adapter's string for the cell has the day before a dot, so it is split
                    // on a literal dot (escaped for the regex) and the first part is kept.
                    String scheduleDay = calV.getDateByClickItem(position).split("\\.")[0]; // 这一天的阳历
                    String scheduleYear = calV.getShowYear();
                    String scheduleMonth = calV.getShowMonth();
                    // The shown year and month come from the adapter, so a tap in a swiped-to
                    // month selects a day in that month, not in today's month.
                    Constants.zYear = scheduleYear;
                    Constants.zMonth = scheduleMonth;
                    Constants.zDay = scheduleDay;

                    // Uses the row count chosen in initView: 0.2 means 6 rows, else 5. Example:
                    // position 16 with scale 0.25 is row 2, giving (4 - 2) * 0.25 = 0.5.
                    if (Constants.scale == 0.2f) {
                        location = (5 - position / 7) * Constants.scale;
                    } else {
                        location = (4 - position / 7) * Constants.scale;
                    }
                    // Saved so addGridView can restore this row's factor when the user swipes back
                    // to this month.
                    selectLoction = location;
                    calV.notifyDataSetChanged();
                    // Updates the day label before the reload; HttpManager.cancel is called ahead
                    // of the three new requests for the tapped day.
                    tv_nodata_date.setText(scheduleMonth + "月" + scheduleDay + "号");
                    //发送请求
                    HttpManager.cancel();
                    upDataFormServer(scheduleYear + "-" + scheduleMonth + "-" + scheduleDay);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Empties the shared selected date when this screen is destroyed; the next initView sets
        // it to today again.
        super.onDestroy();
        Constants.zYear = "";
        Constants.zMonth = "";
        Constants.zDay = "";
    }

    /*设置MUI 字体颜色变化*/
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        // Sets or clears the dark status bar flag through reflection on a vendor window class;
        // returns true only when every reflective step works, and false when the window is null or
        // any step throws, since the exception is swallowed.
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // On devices without this class, forName throws at once and the method returns
                // false without touching the window.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so getInt ignores the object passed to it and returns the
                // flag value.
                darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags takes the flag values and a mask: (flag, flag) turns the flag on,
                // and (0, flag) turns only that bit off.
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    //状态栏亮色且黑色字体
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    //清除黑色字体
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    private void showMenu() {
        // Builds the top-right menu with three entries and shows it under ivAddSj; the click
        // listener dispatches on the entry's text, so the texts here and in the comparisons must
        // match.
        final TopRightMenu mTopRightMenu = new TopRightMenu(this);
        final List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.mipmap.index_add_to_do, "添加待办"));//添加图标
        menuItems.add(new MenuItem(R.mipmap.index_add_appontment, "添加预约"));//添加图标
        menuItems.add(new MenuItem(R.mipmap.index_add_settlment, "发起结算"));//添加图标
        mTopRightMenu
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .showIcon(true)     //显示菜单图标
                .dimBackground(true)           //背景变暗
                .needAnimationStyle(true)   //显示动画
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        // Adding a to-do is allowed only when isDayBig accepts the selected day;
                        // the date is handed over in Base.arguments, not in
                        // ActivityContract.cacheMap.
                        if ("添加待办".equals(menuItems.get(position).getText())) {
                            if (isDayBig(Constants.zYear + "-" + Constants.zMonth + "-" + Constants.zDay)) {//判断比较时间
                                Base.arguments.put("currentDate", Constants.zYear + "-" + Constants.zMonth + "-" + Constants.zDay);
                                startActivity(new Intent(MainActivity.this, EditDateActivity.class));
                            } else {
                                ToastUtils.showToast("只能添加未来的时间");
                            }
                        } else if ("发起结算".equals(menuItems.get(position).getText())) {
                            startActivity(new Intent(MainActivity.this, AddSetLementAmountActivity.class));
                        } else if ("添加预约".equals(menuItems.get(position).getText())) {
                            startActivity(new Intent(MainActivity.this, AddBespokeActivity.class));
                        }
                    }
                });
        // The two numbers are x and y offsets in pixels relative to ivAddSj.
        mTopRightMenu.showAsDropDown(ivAddSj, -218, 8);
    }

    /**
     * Returns true when 23:00:00 on the given "yyyy-M-d" day is not earlier than now, so today
     * counts as future until 23:00. Example: for today at 22:59 it returns true, at 23:30 false; a
     * date that does not parse returns false.
     */
    public boolean isDayBig(String currentDate) {// 比较时间

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String year = currentDate.split("-")[0];
        String month = currentDate.split("-")[1] ;
        // Month and day are padded to two digits to fit the "yyyy-MM-dd HH:mm:ss" pattern; "3"
        // becomes "03".
        if (month.length() < 2) {
            month = "0" + month;
        }
        String day = currentDate.split("-")[2] ;
        if (day.length() < 2) {
            day = "0" + day;
        }
        try {
            Date dt1 = dateFormat.parse(year + "-" + month + "-" + day + " 23:00:00");//要比较的日期时间
            Date dt2 = new Date();//当前时间
            if (dt1.getTime() < dt2.getTime()) {

                return false;
            } else {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * ButterKnife sends clicks on the listed view ids to this method; the switch then picks the
     * action by the clicked view's id.
     */
    @OnClick({2131624481, 2131624487, 2131624678, 2131624658, 2131624660, 2131624808, 2131624623, 2131624809,
            2131624810, 2131624473, 2131624476, 2131624474, 2131624494, 2131624804, 2131624607, 2131624805, 2131624806,
            2131624807, 2131624811})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_xj_db:
                // The new to-do screen gets the selected date without the future-date check that
                // the menu entry applies.
                ActivityContract.cacheMap.put("currentDate", Constants.zYear + "-" + Constants.zMonth + "-" + Constants.zDay);
                startActivity(new Intent(MainActivity.this, EditDateActivity.class));
                break;
            // The order statistic screen gets the four counts and the centre text from the latest
            // summary reply; before any reply the counts are 0 and the text is the string "null".
            case R.id.ll_temp1:
                ActivityContract.cacheMap.put("totalOrderNum", totalOrderNum + "");
                ActivityContract.cacheMap.put("finishOrderNum", finishOrderNum + "");
                ActivityContract.cacheMap.put("overdueOrderNum", overdueOrderNum + "");
                ActivityContract.cacheMap.put("cancelOrderNum", cancelOrderNum + "");
                ActivityContract.cacheMap.put("date", switchDate + "");
                ActivityContract.cacheMap.put("str", strPc1 + "");
                startActivity(new Intent(this, YyLcZhActivity.class));
                break;
            // The satisfaction screen gets the four rating counts and the chart's centre text, as
            // stored by RequestData.
            case R.id.ll_temp2:
                ActivityContract.cacheMap.put("dayCommentNum", dayCommentNum + "");
                ActivityContract.cacheMap.put("dayPerfectNum", dayPerfectNum + "");
                ActivityContract.cacheMap.put("daySatisfiedNum", daySatisfiedNum + "");
                ActivityContract.cacheMap.put("dayDissatisfiedNum", dayDissatisfiedNum + "");
                ActivityContract.cacheMap.put("date", switchDate + "");
                ActivityContract.cacheMap.put("str", strPc2 + "");
                startActivity(new Intent(this, KhmydActivity.class));
                break;


            case R.id.iv_add_sj:
                showMenu();
                break;
            // Toggles the drawer and sets the matching icon at once; the drawer callbacks set the
            // same icon again when the animation ends.
            case R.id.iv_buttom_button:
                if (dl_lay.isDrawerOpen(right_drawer)) {
                    dl_lay.closeDrawer(right_drawer, true);
                    iv_buttom_button.setBackgroundResource(R.mipmap.index_menu);
                } else {
                    dl_lay.openDrawer(right_drawer, true);
                    iv_buttom_button.setBackgroundResource(R.mipmap.shut_down_nomal);
                }
                break;
            case R.id.tv_look:
                startActivity(new Intent(this, LookActivity.class));
                break;
            case R.id.tv_yy:
                startActivity(new Intent(this, YyStatisticsActivity.class));
                break;


            // The tiles ll_temp3, ll_temp4 and ll_temp5 pass what their text views currently show,
            // so the detail screen sees the same count and percentages as the tile, "%" sign
            // included.
            case R.id.ll_temp4:
                ActivityContract.cacheMap.put("date", switchDate + "");
                ActivityContract.cacheMap.put("tv1", tv3.getText().toString());
                ActivityContract.cacheMap.put("tv2", tv4.getText().toString());
                startActivity(new Intent(this, DljyzhActivity.class));
                break;
            case R.id.ll_temp5:
                ActivityContract.cacheMap.put("date", switchDate + "");
                ActivityContract.cacheMap.put("tv1", tv5.getText().toString());
                ActivityContract.cacheMap.put("tv2", tv6.getText().toString());
                ActivityContract.cacheMap.put("tv3", tv7.getText().toString());
                startActivity(new Intent(this, CarWdActivity.class));
                break;
            case R.id.ll_temp3:
                ActivityContract.cacheMap.put("date", switchDate + "");
                ActivityContract.cacheMap.put("tv1", tv1.getText().toString());
                ActivityContract.cacheMap.put("tv2", tv2.getText().toString());
                startActivity(new Intent(this, KhYyTizhActivity.class));
                break;


            case R.id.tv_dsk:
                startActivity(new Intent(this, PayActvity.class));
                break;
            case R.id.tv_jy_jl:
                startActivity(new Intent(this, JyjlListActivity.class));
                break;
            case R.id.tv_wd_lb:
                startActivity(new Intent(this, WdActivity.class));
                break;
            case R.id.tv_kh_lb:
                startActivity(new Intent(this, MyKhActivity.class));
                break;
            case R.id.tv_yh:
                startActivity(new Intent(this, StatisticsActivity.class));
                break;
            case R.id.tv_zh:
                startActivity(new Intent(this, AccountStatisticsActivity.class));
                break;
            case R.id.tv_kq:
                startActivity(new Intent(this, YhqStatisticsActivity.class));
                break;
            case R.id.tv_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }

    /**
     * Handles replies only when HttpManager.isSuccee accepts them; anything else is dropped
     * silently. The branch is chosen by the reply's class, one per request type sent from
     * upDataFormServer.
     */
    @Override
    public void RequestData(BaseBean baseBean) {
        if (HttpManager.isSuccee(baseBean)) {
            if (baseBean instanceof MonthWorkRemindBean) {
                MonthWorkRemindBean bean = (MonthWorkRemindBean) baseBean;
                if (bean.resultData != null) {
                    // The month schedule goes into the current adapter; after a swipe this is the
                    // new adapter, because upDateView swaps it before requesting.
                    calV.setMonthSchedule(bean.resultData);
                    calV.notifyDataSetChanged();
                }

            } else if (baseBean instanceof RemindListBean) {
                RemindListBean bean = (RemindListBean) baseBean;
                // All three containers and lists are emptied before filling, so a second reply for
                // the same or another day replaces the rows rather than adding to them; with an
                // empty reply the containers stay empty behind the no-data view.
                ll_gn.removeAllViews();
                ll_yw.removeAllViews();
                ll_succse.removeAllViews();

                gnList.clear();
                ywList.clear();
                scussceList.clear();
                // Any missing level or an empty list shows the no-data view; the lists were
                // already cleared above.
                if (bean != null && bean.resultData != null && bean.resultData.list != null && bean.resultData.list.size() > 0) {
                    flNoData.setVisibility(View.GONE);

                    List<RemindListBean.ResultDataBean.ListBean> list = bean.resultData.list;
                    for (int i = 0; i < list.size(); i++) {
                        //type待办类型（1救援提醒2客户预约提醒3保养流程提醒4收款预约订单提醒5收款充值订单提醒6预约评价提醒7问答提醒8自定义待办提醒(个人为单位创建)9生日提醒10保养提醒11延保提醒12保险提醒13年检提醒14二手车置换提醒）
                        if ("1".equals(list.get(i).status)) {
                            // type is parsed as an int, so "8" goes to gnList and "9" or "14" to
                            // ywList; a type that is not a number throws a NumberFormatException
                            // here.
                            if (Integer.parseInt(list.get(i).type) <= 8) {
                                gnList.add(list.get(i));
                            } else {
                                ywList.add(list.get(i));
                            }
                        } else {
                            // Every status other than "1" goes into the third list, whatever its
                            // type; loadData draws those rows grey.
                            scussceList.add(list.get(i));
                        }




                    }

                    // Rows are built only after all items are sorted, since loadData uses each
                    // list's size to mark the first and last row.
                    loadData();
                } else {
                    flNoData.setVisibility(View.VISIBLE);
                }

            } else if (baseBean instanceof GetSummaryStatBean) {

                // The pattern has no fraction digits, so every rate is rounded to a whole number
                // with DecimalFormat's default HALF_EVEN rule; 66.67 becomes "67" and 87.5 becomes
                // "88".
                DecimalFormat dFormat = new DecimalFormat("#####0");

                GetSummaryStatBean bean = (GetSummaryStatBean) baseBean;
                if (bean != null && bean.resultData != null) {
                    tvM1.setText(bean.resultData.serviceFlowSummary.totalOrderNum + "");
                    tvM2.setText(bean.resultData.serviceFlowSummary.finishOrderNum + "");
                    // The third counter is what is left after finished, overdue and cancelled
                    // orders; the fourth adds overdue and cancelled. Example: total 10, finished
                    // 6, overdue 1, cancelled 1 gives 2 and 2.
                    tvM3.setText((bean.resultData.serviceFlowSummary.totalOrderNum - bean.resultData.serviceFlowSummary.overdueOrderNum - bean.resultData.serviceFlowSummary.finishOrderNum - bean.resultData.serviceFlowSummary.cancelOrderNum) + "");
                    tvM4.setText((bean.resultData.serviceFlowSummary.overdueOrderNum + bean.resultData.serviceFlowSummary.cancelOrderNum) + "");
                    totalOrderNum = bean.resultData.serviceFlowSummary.totalOrderNum;
                    finishOrderNum = bean.resultData.serviceFlowSummary.finishOrderNum;
                    overdueOrderNum = bean.resultData.serviceFlowSummary.overdueOrderNum;
                    cancelOrderNum = bean.resultData.serviceFlowSummary.cancelOrderNum;

                    // The rate is finished / total * 100, so 6 of 10 gives "完成率\n60%"; with no
                    // finished orders the text is set to 0% directly without dividing.
                    if (bean.resultData.serviceFlowSummary.finishOrderNum != 0) {
                        pc1.setCenterText("完成率\n" + dFormat.format((double) bean.resultData.serviceFlowSummary.finishOrderNum / (double) bean.resultData.serviceFlowSummary.totalOrderNum * 100) + "%");
                        strPc1 = "完成率\n" + dFormat.format((double) bean.resultData.serviceFlowSummary.finishOrderNum / (double) bean.resultData.serviceFlowSummary.totalOrderNum * 100) + "%";
                    } else {
                        pc1.setCenterText("完成率\n" + 0 + "%");
                        strPc1 = "完成率\n" + 0 + "%";
                    }

                    // The order chart gets three slices: finished, the remaining open orders, and
                    // overdue plus cancelled, the same split as the counters.
                    setDataPc1(finishOrderNum, totalOrderNum - finishOrderNum - overdueOrderNum - cancelOrderNum, overdueOrderNum + cancelOrderNum);

                    // Each nested summary is optional; when one is null, its counters and tiles
                    // keep the values from the previous reply.
                    if (bean.resultData.satisfactionSummary != null) {
                        dayCommentNum = bean.resultData.satisfactionSummary.dayCommentNum;
                        dayPerfectNum = bean.resultData.satisfactionSummary.dayPerfectNum;
                        daySatisfiedNum = bean.resultData.satisfactionSummary.daySatisfiedNum;
                        dayDissatisfiedNum = bean.resultData.satisfactionSummary.dayDissatisfiedNum;
                        tvM5.setText(bean.resultData.satisfactionSummary.dayCommentNum + "");
                        tvM6.setText(bean.resultData.satisfactionSummary.dayPerfectNum + "");
                        tvM7.setText(bean.resultData.satisfactionSummary.daySatisfiedNum + "");
                        tvM8.setText(bean.resultData.satisfactionSummary.dayDissatisfiedNum + "");
                        // Satisfaction rate is (perfect + satisfied) / comments * 100. Example: 3
                        // + 4 of 8 comments gives 87.5, shown as "88%"; when both are 0 the text
                        // is 0%.
                        if (dayPerfectNum + bean.resultData.satisfactionSummary.daySatisfiedNum != 0) {
                            strPc2 = "满意率\n" + dFormat.format((double) (dayPerfectNum + bean.resultData.satisfactionSummary.daySatisfiedNum) / (double) bean.resultData.satisfactionSummary.dayCommentNum * 100) + "%";
                            pc2.setCenterText("满意率\n" + dFormat.format((double) (dayPerfectNum + bean.resultData.satisfactionSummary.daySatisfiedNum) / (double) bean.resultData.satisfactionSummary.dayCommentNum * 100) + "%");
                        } else {
                            strPc2 = "满意率\n" + 0 + "%";
                            pc2.setCenterText("满意率\n" + 0 + "%");
                        }
                        // The satisfaction chart's slices are perfect, satisfied and dissatisfied
                        // in that order.
                        setDataPc2(bean.resultData.satisfactionSummary.dayPerfectNum, bean.resultData.satisfactionSummary.daySatisfiedNum, bean.resultData.satisfactionSummary.dayDissatisfiedNum);

                    }

                    if (bean.resultData.appointSummary != null) {
                        tv1.setText(bean.resultData.appointSummary.dayAppointMentNum + "");
                        // Response rate is responses / appointments * 100, with a zero numerator
                        // shown as "0%" directly. Example: 3 of 4 appointments gives "75%".
                        if (bean.resultData.appointSummary.dayResponseNum == 0) {
                            tv2.setText("0%");
                        } else {
                            tv2.setText(dFormat.format((double) bean.resultData.appointSummary.dayResponseNum / (double) bean.resultData.appointSummary.dayAppointMentNum * 100) + "%");
                        }

                    }

                    // Road-side tiles follow the same pattern: the count in tv3 and timely
                    // responses over that count in tv4.
                    if (bean.resultData.roadSideSummary != null) {
                        tv3.setText(bean.resultData.roadSideSummary.dayRoadSideNum + "");
                        if (bean.resultData.roadSideSummary.dayTimelyResponseNum == 0) {
                            tv4.setText("0%");
                        } else {
                            tv4.setText(dFormat.format((double) bean.resultData.roadSideSummary.dayTimelyResponseNum / (double) bean.resultData.roadSideSummary.dayRoadSideNum * 100) + "%");
                        }
                    }


                    // The question tiles show the count in tv5 and two rates over that count:
                    // timely responses in tv6 and adoptions in tv7, each with a zero numerator
                    // shortcut.
                    if (bean.resultData.askSummary != null) {
                        tv5.setText(bean.resultData.askSummary.dayAskNum + "");
                        if (bean.resultData.askSummary.dayTimelyResponseNum == 0) {
                            tv6.setText("0%");
                        } else {
                            tv6.setText(dFormat.format((double) bean.resultData.askSummary.dayTimelyResponseNum / (double) bean.resultData.askSummary.dayAskNum * 100) + "%");
                        }
                        if (bean.resultData.askSummary.dayAdoptNum == 0) {
                            tv7.setText("0%");
                        } else {
                            tv7.setText(dFormat.format((double) bean.resultData.askSummary.dayAdoptNum / (double) bean.resultData.askSummary.dayAskNum * 100) + "%");
                        }

                    }
                }

            }
        }

    }

    /**
     * Builds the rows of the three reminder sections from the lists RequestData just filled. For
     * each section the first row is preceded by a section header view, and the timeline line is
     * hidden above the first row and below the last, so a one-item section shows neither.
     */
    private void loadData() {

        for (int i = 0; i < gnList.size(); i++) {
            // The loop index is copied to a final local so the click listener can use it; the
            // listener looks up the item at click time in the field list. RequestData clears that
            // list and removes these rows together, so a row's index stays aligned with its item.
            final int itemIndex=i;
            View inflate = View.inflate(this, R.layout.item_main_message, null);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type picks the detail screen and the cacheMap keys it reads: 1 opens a
                    // rescue record, 2 to 4 the booking or service detail, 5 a payment order, 6 a
                    // rating, 7 a question, and 8 to 14 SjActivity, with "type" telling it which
                    // reminder it shows.
                    switch (gnList.get(itemIndex).type){
                        case "1":
                            ActivityContract.cacheMap.put("id",gnList.get(itemIndex).relationId);
                            ActivityContract.cacheMap.put("bzId",gnList.get(itemIndex).id);
                            ActivityContract.cacheMap.put("status",gnList.get(itemIndex).status);
                            startActivity(new Intent(MainActivity.this, JlDetalActivity.class));
                            break;
                        case "2":
                            // In this list a type 2 item passes its own id as "relationId", its
                            // status and the order id; the other two lists pass only the order id
                            // for type 2.
                            ActivityContract.cacheMap.put("relationId", gnList.get(itemIndex).id);//id
                            ActivityContract.cacheMap.put("status", gnList.get(itemIndex).status);//状态
                            ActivityContract.cacheMap.put("orderId",gnList.get(itemIndex).relationId);//订单id
                            startActivity(new Intent(MainActivity.this, VBespokeServerDetalActivity.class));
                            break;
                        case "3":
                            ActivityContract.cacheMap.put("orderId",gnList.get(itemIndex).relationId);//订单id
                            ActivityContract.cacheMap.put("isSk","false");
                            startActivity(new Intent(MainActivity.this, VBespokeServerDetalActivity.class));
                            break;
                        case "4":
                            ActivityContract.cacheMap.put("orderId",gnList.get(itemIndex).relationId);//订单id
                            startActivity(new Intent(MainActivity.this, VBespokeServerDetalActivity.class));
                            break;
                        case "5":
                            ActivityContract.cacheMap.put("orderId",gnList.get(itemIndex).relationId);//订单id
                            startActivity(new Intent(MainActivity.this, OrderAddPayDetalActivity.class));
                            break;
                        case "6":
                            ActivityContract.cacheMap.put("orderId",gnList.get(itemIndex).relationId);//订单id
                            ActivityContract.cacheMap.put("bzId",gnList.get(itemIndex).id);
                            startActivity(new Intent(MainActivity.this, PjDetalActivity.class));
                            break;
                        case "7":
                            ActivityContract.cacheMap.put("id", gnList.get(itemIndex).relationId);
                            ActivityContract.cacheMap.put("qxId", gnList.get(itemIndex).id);
                            ActivityContract.cacheMap.put("status", gnList.get(itemIndex).status);
                            startActivity(new Intent(MainActivity.this, QuestionDetailsActivity.class));
                            break;
                        case "8":
                            ActivityContract.cacheMap.put("type", "8");
                            ActivityContract.cacheMap.put("userId",gnList.get(itemIndex).userId);
                            ActivityContract.cacheMap.put("content",gnList.get(itemIndex).content);
                            ActivityContract.cacheMap.put("time",gnList.get(itemIndex).createTime);
                            ActivityContract.cacheMap.put("status",gnList.get(itemIndex).status);
                            ActivityContract.cacheMap.put("specificTime",gnList.get(itemIndex).specificTime);
                            ActivityContract.cacheMap.put("remindTime",gnList.get(itemIndex).remindTime);
                            ActivityContract.cacheMap.put("endTime",gnList.get(itemIndex).endTime);
                            ActivityContract.cacheMap.put("relationId",gnList.get(itemIndex).id);
                            ActivityContract.cacheMap.put("userName",gnList.get(itemIndex).userName);
                            startActivity(new Intent(MainActivity.this, SjActivity.class));
                            break;

                        case "9":
                            ActivityContract.cacheMap.put("type", "9");
                            ActivityContract.cacheMap.put("content",gnList.get(itemIndex).content);
                            ActivityContract.cacheMap.put("userId",gnList.get(itemIndex).userId);
                            ActivityContract.cacheMap.put("time",gnList.get(itemIndex).createTime);
                            ActivityContract.cacheMap.put("endTime",gnList.get(itemIndex).endTime);
                            ActivityContract.cacheMap.put("status",gnList.get(itemIndex).status);
                            startActivity(new Intent(MainActivity.this, SjActivity.class));

                            break;
                        case "10":
                            ActivityContract.cacheMap.put("type", "10");
                            ActivityContract.cacheMap.put("content",gnList.get(itemIndex).content);
                            ActivityContract.cacheMap.put("time",gnList.get(itemIndex).createTime);
                            ActivityContract.cacheMap.put("userId",gnList.get(itemIndex).userId);
                            ActivityContract.cacheMap.put("endTime",gnList.get(itemIndex).endTime);
                            ActivityContract.cacheMap.put("status",gnList.get(itemIndex).status);
                            startActivity(new Intent(MainActivity.this, SjActivity.class));
                            break;
                        case "11":
                            ActivityContract.cacheMap.put("type", "11");
                            ActivityContract.cacheMap.put("content",gnList.get(itemIndex).content);
                            ActivityContract.cacheMap.put("time",gnList.get(itemIndex).createTime);
                            ActivityContract.cacheMap.put("endTime",gnList.get(itemIndex).endTime);
                            ActivityContract.cacheMap.put("userId",gnList.get(itemIndex).userId);
                            ActivityContract.cacheMap.put("status",gnList.get(itemIndex).status);
                            startActivity(new Intent(MainActivity.this, SjActivity.class));
                            break;
                        case "12":
                            ActivityContract.cacheMap.put("type", "12");
                            ActivityContract.cacheMap.put("content",gnList.get(itemIndex).content);
                            ActivityContract.cacheMap.put("time",gnList.get(itemIndex).createTime);
                            ActivityContract.cacheMap.put("userId",gnList.get(itemIndex).userId);
                            ActivityContract.cacheMap.put("endTime",gnList.get(itemIndex).endTime);
                            ActivityContract.cacheMap.put("status",gnList.get(itemIndex).status);
                            startActivity(new Intent(MainActivity.this, SjActivity.class));
                            break;
                        case "13":
                            ActivityContract.cacheMap.put("type", "13");
                            ActivityContract.cacheMap.put("content",gnList.get(itemIndex).content);
                            ActivityContract.cacheMap.put("userId",gnList.get(itemIndex).userId);
                            ActivityContract.cacheMap.put("time",gnList.get(itemIndex).createTime);
                            ActivityContract.cacheMap.put("status",gnList.get(itemIndex).status);
                            startActivity(new Intent(MainActivity.this, SjActivity.class));
                            break;
                        case "14":
                            ActivityContract.cacheMap.put("type", "14");
                            ActivityContract.cacheMap.put("content",gnList.get(itemIndex).content);
                            ActivityContract.cacheMap.put("userId",gnList.get(itemIndex).userId);
                            ActivityContract.cacheMap.put("time",gnList.get(itemIndex).createTime);
                            ActivityContract.cacheMap.put("endTime",gnList.get(itemIndex).endTime);
                            ActivityContract.cacheMap.put("status",gnList.get(itemIndex).status);
                            startActivity(new Intent(MainActivity.this, SjActivity.class));
                            break;
                    }
                }
            });
            View v_top_line = inflate.findViewById(R.id.v_top_line);
            ImageView iv_y = (ImageView) inflate.findViewById(R.id.iv_y);
            View v_buttom_line = inflate.findViewById(R.id.v_buttom_line);
            TextView tv_time_name = (TextView) inflate.findViewById(R.id.tv_time_name);
            TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
            TextView tv_state = (TextView) inflate.findViewById(R.id.tv_state);
            iv_y.setImageResource(R.mipmap.gn);
            // The header goes into the container only before the first row, so it shows once per
            // section and only when the section has items.
            if (i == 0) {
                ll_gn.addView(View.inflate(this, R.layout.item_gn, null));
                v_top_line.setVisibility(View.INVISIBLE);
            }
            if (i == gnList.size() - 1) {
                v_buttom_line.setVisibility(View.INVISIBLE);
            }
            ll_gn.addView(inflate);

            String time = "";
            // createTime is expected as date, space, then "HH:mm:ss"; the second part is cut to
            // hours and minutes, so "... 09:30:00" shows "09:30". Without a space or a colon the
            // split indexes fail; an empty value leaves the time blank.
            if (!TextUtils.isEmpty(gnList.get(i).createTime)) {
                time = gnList.get(i).createTime.split(" ")[1];
                time = time.split(":")[0] + ":" + time.split(":")[1];
            }

            // Labels follow the type list in RequestData; a type outside 1 to 14 leaves the label
            // as the layout sets it.
            switch (gnList.get(i).type) {
                case "1":
                    tv_time_name.setText(time + " 救援提醒");
                    break;
                case "2":
                    tv_time_name.setText(time + " 客户预约提醒");
                    break;
                case "3":
                    tv_time_name.setText(time + " 保养流程提醒");
                    break;
                case "4":
                    tv_time_name.setText(time + " 收款预约订单提醒");
                    break;
                case "5":
                    tv_time_name.setText(time + " 收款充值订单提醒");
                    break;
                case "6":
                    tv_time_name.setText(time + " 预约评价提醒");
                    break;
                case "7":
                    tv_time_name.setText(time + " 问答提醒");
                    break;
                // In this section type 8 is labelled "自定义待办事项提醒"; the other two sections use the
                // shorter "待办提醒".
                case "8":
                    tv_time_name.setText(time + " 自定义待办事项提醒");
                    break;

                case "9":
                    tv_time_name.setText(time + " 生日提醒");
                    break;
                case "10":
                    tv_time_name.setText(time + " 保养提醒");
                    break;
                case "11":
                    tv_time_name.setText(time + " 延保提醒");
                    break;
                case "12":
                    tv_time_name.setText(time + " 保险提醒");
                    break;
                case "13":
                    tv_time_name.setText(time + " 年检提醒");
                    break;
                case "14":
                    tv_time_name.setText(time + " 二手车置换提醒");
                    break;
            }
            // Only service-flow reminders (type 3) in this section show the order state; state
            // codes 1 to 12 each map to a bracketed label, and any other code leaves the text as
            // the layout sets it.
            if ("3".equals(gnList.get(i).type)) {
                tv_state.setVisibility(View.VISIBLE);
                switch (gnList.get(i).orderState) {
                    case "1":
                        tv_state.setText("（未到店）");
                        break;
                    case "2":
                        tv_state.setText("（客户已到店）");
                        break;
                    case "3":
                        tv_state.setText("（保养中）");
                        break;
                    case "4":
                        tv_state.setText("（保养完成）");
                        break;
                    case "5":
                        tv_state.setText("（待评价）");
                        break;
                    case "6":
                        tv_state.setText("（已评价）");
                        break;
                    case "7":
                        tv_state.setText("（已预约）");
                        break;
                    case "8":
                        tv_state.setText("（已取消）");
                        break;
                    case "9":
                        tv_state.setText("（已逾期） ");
                        break;
                    case "10":
                        tv_state.setText("（待审核）");
                        break;
                    case "11":
                        tv_state.setText("（审核不通过）");
                        break;
                    case "12":
                        tv_state.setText("（现金支付待确认）");
                        break;
                }
            }
            tv_content.setText(gnList.get(i).content);
        }

        // Same row building for ywList, with its own header, icon and click handling and no order
        // state line.
        for (int i = 0; i < ywList.size(); i++) {
            View inflate = View.inflate(this, R.layout.item_main_message, null);
            final int itemIndex=i;
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same type dispatch as the first section, but with fewer keys for types 2, 8
                    // and 9 to 14; for example, no "endTime" is passed here.
                    switch (ywList.get(itemIndex).type){
                        case "1":
                            ActivityContract.cacheMap.put("id",ywList.get(itemIndex).relationId);
                            ActivityContract.cacheMap.put("bzId",ywList.get(itemIndex).id);
                            ActivityContract.cacheMap.put("status",ywList.get(itemIndex).status);
                            startActivity(new Intent(MainActivity.this, JlDetalActivity.class));
                            break;
                        case "2":
                            ActivityContract.cacheMap.put("orderId",ywList.get(itemIndex).relationId);//订单id
                            startActivity(new Intent(MainActivity.this, VBespokeServerDetalActivity.class));
                            break;
                        case "3":
                            ActivityContract.cacheMap.put("isSk","false");
                            ActivityContract.cacheMap.put("orderId",ywList.get(itemIndex).relationId);//订单id
                            startActivity(new Intent(MainActivity.this, VBespokeServerDetalActivity.class));
                            break;
                        case "4":
                            ActivityContract.cacheMap.put("orderId",ywList.get(itemIndex).relationId);//订单id
                            startActivity(new Intent(MainActivity.this, VBespokeServerDetalActivity.class));
                            break;
                        case "5":
                            ActivityContract.cacheMap.put("orderId",ywList.get(itemIndex).relationId);//订单id
                            startActivity(new Intent(MainActivity.this, OrderAddPayDetalActivity.class));
                            break;
                        case "6":
                            ActivityContract.cacheMap.put("orderId",ywList.get(itemIndex).relationId);//订单id
                            ActivityContract.cacheMap.put("bzId",ywList.get(itemIndex).id);
                            startActivity(new Intent(MainActivity.this, PjDetalActivity.class));
                            break;
                        case "7":
                            ActivityContract.cacheMap.put("id",ywList.get(itemIndex).relationId);//id
                            ActivityContract.cacheMap.put("status",ywList.get(itemIndex).status);//状态
                            ActivityContract.cacheMap.put("qxId",ywList.get(itemIndex).id);//id
                            startActivity(new Intent(MainActivity.this, QuestionDetailsActivity.class));
                            break;
                        case "8":
                            ActivityContract.cacheMap.put("type", "8");
                            ActivityContract.cacheMap.put("userId",ywList.get(itemIndex).userId);
                            ActivityContract.cacheMap.put("content",ywList.get(itemIndex).content);
                            ActivityContract.cacheMap.put("time",ywList.get(itemIndex).createTime);
                            ActivityContract.cacheMap.put("status",ywList.get(itemIndex).status);
                            ActivityContract.cacheMap.put("specificTime",ywList.get(itemIndex).specificTime);
                            ActivityContract.cacheMap.put("remindTime",ywList.get(itemIndex).remindTime);
                            ActivityContract.cacheMap.put("relationId",ywList.get(itemIndex).id);
                            ActivityContract.cacheMap.put("userName",ywList.get(itemIndex).userName);
                            startActivity(new Intent(MainActivity.this, SjActivity.class));
                            break;
                        case "9":
                            ActivityContract.cacheMap.put("type", "9");
                            ActivityContract.cacheMap.put("content",ywList.get(itemIndex).content);
                            ActivityContract.cacheMap.put("userId",ywList.get(itemIndex).userId);
                            ActivityContract.cacheMap.put("time",ywList.get(itemIndex).createTime);
                            ActivityContract.cacheMap.put("status",ywList.get(itemIndex).status);
                            startActivity(new Intent(MainActivity.this, SjActivity.class));
                            break;
                        case "10":
                            ActivityContract.cacheMap.put("type", "10");
                            ActivityContract.cacheMap.put("content",ywList.get(itemIndex).content);
                            ActivityContract.cacheMap.put("time",ywList.get(itemIndex).createTime);
                            ActivityContract.cacheMap.put("userId",ywList.get(itemIndex).userId);
                            ActivityContract.cacheMap.put("status",ywList.get(itemIndex).status);
                            startActivity(new Intent(MainActivity.this, SjActivity.class));
                            break;
                        case "11":
                            ActivityContract.cacheMap.put("type", "11");
                            ActivityContract.cacheMap.put("content",ywList.get(itemIndex).content);
                            ActivityContract.cacheMap.put("time",ywList.get(itemIndex).createTime);
                            ActivityContract.cacheMap.put("userId",ywList.get(itemIndex).userId);
                            ActivityContract.cacheMap.put("status",ywList.get(itemIndex).status);
                            startActivity(new Intent(MainActivity.this, SjActivity.class));
                            break;
                        case "12":
                            ActivityContract.cacheMap.put("type", "12");
                            ActivityContract.cacheMap.put("content",ywList.get(itemIndex).content);
                            ActivityContract.cacheMap.put("time",ywList.get(itemIndex).createTime);
                            ActivityContract.cacheMap.put("userId",ywList.get(itemIndex).userId);
                            ActivityContract.cacheMap.put("status",ywList.get(itemIndex).status);
                            startActivity(new Intent(MainActivity.this, SjActivity.class));
                            break;
                        case "13":
                            ActivityContract.cacheMap.put("type", "13");
                            ActivityContract.cacheMap.put("content",ywList.get(itemIndex).content);
                            ActivityContract.cacheMap.put("userId",ywList.get(itemIndex).userId);
                            ActivityContract.cacheMap.put("time",ywList.get(itemIndex).createTime);
                            ActivityContract.cacheMap.put("status",ywList.get(itemIndex).status);
                            startActivity(new Intent(MainActivity.this, SjActivity.class));
                            break;
                        case "14":
                            ActivityContract.cacheMap.put("type", "14");
                            ActivityContract.cacheMap.put("content",ywList.get(itemIndex).content);
                            ActivityContract.cacheMap.put("userId",ywList.get(itemIndex).userId);
                            ActivityContract.cacheMap.put("time",ywList.get(itemIndex).createTime);
                            ActivityContract.cacheMap.put("status",ywList.get(itemIndex).status);
                            startActivity(new Intent(MainActivity.this, SjActivity.class));
                            break;
                    }
                }
            });
            View v_top_line = inflate.findViewById(R.id.v_top_line);
            ImageView iv_y = (ImageView) inflate.findViewById(R.id.iv_y);
            View v_buttom_line = inflate.findViewById(R.id.v_buttom_line);
            TextView tv_time_name = (TextView) inflate.findViewById(R.id.tv_time_name);
            TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
            // This icon is set as the background, while the first section sets its icon as the
            // image.
            iv_y.setBackgroundResource(R.mipmap.yw);
            if (i == 0) {
                ll_yw.addView(View.inflate(this, R.layout.item_yw, null));
                v_top_line.setVisibility(View.INVISIBLE);
            }
            if (i == ywList.size() - 1) {
                v_buttom_line.setVisibility(View.INVISIBLE);
            }
            ll_yw.addView(inflate);
            String time = "";
            if (!TextUtils.isEmpty(ywList.get(i).createTime)) {
                time = ywList.get(i).createTime.split(" ")[1];
                time = time.split(":")[0] + ":" + time.split(":")[1];
            }
            switch (ywList.get(i).type) {
                case "1":
                    tv_time_name.setText(time + " 救援提醒");
                    break;
                case "2":
                    tv_time_name.setText(time + " 客户预约提醒");
                    break;
                case "3":
                    tv_time_name.setText(time + " 保养流程提醒");
                    break;
                case "4":
                    tv_time_name.setText(time + " 收款预约订单提醒");
                    break;
                case "5":
                    tv_time_name.setText(time + " 收款充值订单提醒");
                    break;
                case "6":
                    tv_time_name.setText(time + " 预约评价提醒");
                    break;
                case "7":
                    tv_time_name.setText(time + " 问答提醒");
                    break;
                case "8":
                    tv_time_name.setText(time + " 待办提醒");
                    break;

                case "9":
                    tv_time_name.setText(time + " 生日提醒");
                    break;
                case "10":
                    tv_time_name.setText(time + " 保养提醒");
                    break;
                case "11":
                    tv_time_name.setText(time + " 延保提醒");
                    break;
                case "12":
                    tv_time_name.setText(time + " 保险提醒");
                    break;
                case "13":
                    tv_time_name.setText(time + " 年检提醒");
                    break;
                case "14":
                    tv_time_name.setText(time + " 二手车置换提醒");
                    break;
            }
            tv_content.setText(ywList.get(i).content);
        }

        // Same row building for the items whose status is not "1", with the header from item_ok
        // and both texts in light grey.
        for (int i = 0; i < scussceList.size(); i++) {
            View inflate = View.inflate(this, R.layout.item_main_message, null);
            final int itemIndex=i;
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (scussceList.get(itemIndex).type){
                        case "1":
                            ActivityContract.cacheMap.put("id",scussceList.get(itemIndex).relationId);
                            ActivityContract.cacheMap.put("bzId",scussceList.get(itemIndex).id);
                            ActivityContract.cacheMap.put("status",scussceList.get(itemIndex).status);
                            startActivity(new Intent(MainActivity.this, JlDetalActivity.class));
                            break;
                        case "2":
                            ActivityContract.cacheMap.put("orderId",scussceList.get(itemIndex).relationId);//订单id
                            startActivity(new Intent(MainActivity.this, VBespokeServerDetalActivity.class));
                            break;
                        case "3":
                            ActivityContract.cacheMap.put("isSk","false");
                            ActivityContract.cacheMap.put("orderId",scussceList.get(itemIndex).relationId);//订单id
                            startActivity(new Intent(MainActivity.this, VBespokeServerDetalActivity.class));
                            break;
                        case "4":
                            ActivityContract.cacheMap.put("orderId",scussceList.get(itemIndex).relationId);//订单id
                            startActivity(new Intent(MainActivity.this, VBespokeServerDetalActivity.class));
                            break;
                        case "5":
                            ActivityContract.cacheMap.put("orderId",scussceList.get(itemIndex).relationId);//订单id
                            startActivity(new Intent(MainActivity.this, OrderAddPayDetalActivity.class));
                            break;
                        case "6":
                            ActivityContract.cacheMap.put("orderId",scussceList.get(itemIndex).relationId);//订单id
                            ActivityContract.cacheMap.put("bzId",scussceList.get(itemIndex).id);
                            startActivity(new Intent(MainActivity.this, PjDetalActivity.class));
                            break;
                        // For type 7 only the question id is passed from this list; the first two
                        // lists also pass "qxId" and "status".
                        case "7":
                            ActivityContract.cacheMap.put("id",scussceList.get(itemIndex).relationId);//id
                            startActivity(new Intent(MainActivity.this, QuestionDetailsActivity.class));
                            break;

                        case "8":
                            ActivityContract.cacheMap.put("type", "8");
                            ActivityContract.cacheMap.put("userId",scussceList.get(itemIndex).userId);
                            ActivityContract.cacheMap.put("content",scussceList.get(itemIndex).content);
                            ActivityContract.cacheMap.put("time",scussceList.get(itemIndex).createTime);
                            ActivityContract.cacheMap.put("status",scussceList.get(itemIndex).status);
                            ActivityContract.cacheMap.put("specificTime",scussceList.get(itemIndex).specificTime);
                            ActivityContract.cacheMap.put("remindTime",scussceList.get(itemIndex).remindTime);
                            ActivityContract.cacheMap.put("relationId",scussceList.get(itemIndex).id);
                            ActivityContract.cacheMap.put("userName",scussceList.get(itemIndex).userName);
                            startActivity(new Intent(MainActivity.this, SjActivity.class));
                            break;
                        case "9":
                            ActivityContract.cacheMap.put("type", "9");
                            ActivityContract.cacheMap.put("content",scussceList.get(itemIndex).content);
                            ActivityContract.cacheMap.put("userId",scussceList.get(itemIndex).userId);
                            ActivityContract.cacheMap.put("time",scussceList.get(itemIndex).createTime);
                            ActivityContract.cacheMap.put("status",scussceList.get(itemIndex).status);
                            startActivity(new Intent(MainActivity.this, SjActivity.class));
                            break;

                        case "10":
                            ActivityContract.cacheMap.put("type", "10");
                            ActivityContract.cacheMap.put("content",scussceList.get(itemIndex).content);
                            ActivityContract.cacheMap.put("time",scussceList.get(itemIndex).createTime);
                            ActivityContract.cacheMap.put("userId",scussceList.get(itemIndex).userId);
                            ActivityContract.cacheMap.put("status",scussceList.get(itemIndex).status);
                            startActivity(new Intent(MainActivity.this, SjActivity.class));
                            break;

                        case "11":
                            ActivityContract.cacheMap.put("type", "11");
                            ActivityContract.cacheMap.put("content",scussceList.get(itemIndex).content);
                            ActivityContract.cacheMap.put("time",scussceList.get(itemIndex).createTime);
                            ActivityContract.cacheMap.put("userId",scussceList.get(itemIndex).userId);
                            ActivityContract.cacheMap.put("status",scussceList.get(itemIndex).status);
                            startActivity(new Intent(MainActivity.this, SjActivity.class));
                            break;

                        case "12":
                            ActivityContract.cacheMap.put("type", "12");
                            ActivityContract.cacheMap.put("content",scussceList.get(itemIndex).content);
                            ActivityContract.cacheMap.put("time",scussceList.get(itemIndex).createTime);
                            ActivityContract.cacheMap.put("userId",scussceList.get(itemIndex).userId);
                            ActivityContract.cacheMap.put("status",scussceList.get(itemIndex).status);
                            startActivity(new Intent(MainActivity.this, SjActivity.class));
                            break;

                        case "13":
                            ActivityContract.cacheMap.put("type", "13");
                            ActivityContract.cacheMap.put("content",scussceList.get(itemIndex).content);
                            ActivityContract.cacheMap.put("userId",scussceList.get(itemIndex).userId);
                            ActivityContract.cacheMap.put("time",scussceList.get(itemIndex).createTime);
                            ActivityContract.cacheMap.put("status",scussceList.get(itemIndex).status);
                            startActivity(new Intent(MainActivity.this, SjActivity.class));
                            break;

                        case "14":
                            ActivityContract.cacheMap.put("type", "14");
                            ActivityContract.cacheMap.put("content",scussceList.get(itemIndex).content);
                            ActivityContract.cacheMap.put("userId",scussceList.get(itemIndex).userId);
                            ActivityContract.cacheMap.put("time",scussceList.get(itemIndex).createTime);
                            ActivityContract.cacheMap.put("status",scussceList.get(itemIndex).status);
                            startActivity(new Intent(MainActivity.this, SjActivity.class));
                            break;
                    }
                }
            });
            View v_top_line = inflate.findViewById(R.id.v_top_line);
            ImageView iv_y = (ImageView) inflate.findViewById(R.id.iv_y);
            View v_buttom_line = inflate.findViewById(R.id.v_buttom_line);
            TextView tv_time_name = (TextView) inflate.findViewById(R.id.tv_time_name);
            // Time and content are drawn in #D7D7D7 so rows in this section look inactive next to
            // the open ones.
            tv_time_name.setTextColor(Color.parseColor("#D7D7D7"));
            TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
            tv_content.setTextColor(Color.parseColor("#D7D7D7"));
            iv_y.setBackgroundResource(R.mipmap.wc);
            if (i == 0) {
                ll_succse.addView(View.inflate(this, R.layout.item_ok, null));
                v_top_line.setVisibility(View.INVISIBLE);
            }
            if (i == scussceList.size() - 1) {
                v_buttom_line.setVisibility(View.INVISIBLE);
            }
            ll_succse.addView(inflate);
            String time = "";
            if (!TextUtils.isEmpty(scussceList.get(i).createTime)) {
                time = scussceList.get(i).createTime.split(" ")[1];
                time = time.split(":")[0] + ":" + time.split(":")[1];
            }
            switch (scussceList.get(i).type) {
                case "1":
                    tv_time_name.setText(time + " 救援提醒");
                    break;
                case "2":
                    tv_time_name.setText(time + " 客户预约提醒");
                    break;
                case "3":
                    tv_time_name.setText(time + " 保养流程提醒");
                    break;
                case "4":
                    tv_time_name.setText(time + " 收款预约订单提醒");
                    break;
                case "5":
                    tv_time_name.setText(time + " 收款充值订单提醒");
                    break;
                case "6":
                    tv_time_name.setText(time + " 预约评价提醒");
                    break;
                case "7":
                    tv_time_name.setText(time + " 问答提醒");
                    break;
                case "8":
                    tv_time_name.setText(time + " 待办提醒");
                    break;
                case "9":
                    tv_time_name.setText(time + " 生日提醒");
                    break;
                case "10":
                    tv_time_name.setText(time + " 保养提醒");
                    break;
                case "11":
                    tv_time_name.setText(time + " 延保提醒");
                    break;
                case "12":
                    tv_time_name.setText(time + " 保险提醒");
                    break;
                case "13":
                    tv_time_name.setText(time + " 年检提醒");
                    break;
                case "14":
                    tv_time_name.setText(time + " 二手车置换提醒");
                    break;
            }
            tv_content.setText(scussceList.get(i).content);
        }
    }

    /**
     * Fills the order chart from three slice values. When all three are 0, one grey slice of value
     * 1 is drawn so the ring shows as a full grey circle instead of nothing; otherwise slices 0, 1
     * and 2 get the three values with empty labels.
     */
    public void setDataPc1(int wc, int qx, int gq) {
        boolean isNoData;
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<String>();

        if (wc == 0 && qx == 0 && gq == 0) {
            xVals.add("");
            yVals1.add(new Entry(1, 0));
            isNoData = true;
        } else {
            xVals.add("");
            xVals.add("");
            xVals.add("");
            isNoData = false;
            yVals1.add(new Entry(wc, 0));
            yVals1.add(new Entry(qx, 1));
            yVals1.add(new Entry(gq, 2));
        }
        // The empty label leaves the data set unnamed; 3f is the gap drawn between slices.
        PieDataSet set1 = new PieDataSet(yVals1, "");
        set1.setSliceSpace(3f);

        // Four colours are given, but the chart picks colours by slice index, so with three slices
        // the fourth is never reached.
        if (isNoData) {
            set1.setColors(new int[]{Color.parseColor("#E9E9E9")});
        } else {
            int[] YY_COLORS = new int[]{
                    Color.parseColor("#34bef0"), Color.parseColor("#f7a855"),
                    Color.parseColor("#2385a8"),
                    Color.parseColor("#8DACF8")};
            set1.setColors(YY_COLORS);
        }
        // Each x entry is an empty string, so no slice text is drawn, matching
        // setDrawXValues(false) in initView.
        PieData data = new PieData(xVals, set1);
        pc1.setData(data);
        // Clears any highlighted slice from the previous data, then redraws and runs a 1500 ms
        // animation on both axes.
        pc1.highlightValues(null);
        pc1.invalidate();
        pc1.animateXY(1500, 1500);
        // Legend shapes get size 0 and no spacing, so the data set's empty label produces no
        // visible legend.
        Legend legend = pc1.getLegend();
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        legend.setFormSize(0f);
        legend.setXEntrySpace(0);
        legend.setYEntrySpace(0);
    }

    /**
     * Same construction for the satisfaction chart, with its own colours; slices are given in the
     * order perfect, satisfied, dissatisfied.
     */
    public void setDataPc2(int wc, int qx, int gq) {
        boolean isNoData;
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<String>();
        if (wc == 0 && qx == 0 && gq == 0) {
            isNoData = true;
            xVals.add("");
            yVals1.add(new Entry(1, 0));

        } else {
            xVals.add("");
            xVals.add("");
            xVals.add("");
            isNoData = false;
            yVals1.add(new Entry(wc, 0));
            yVals1.add(new Entry(qx, 1));
            yVals1.add(new Entry(gq, 2));
        }
        PieDataSet set1 = new PieDataSet(yVals1, "");
        set1.setSliceSpace(3f);

        if (isNoData) {
            set1.setColors(new int[]{Color.parseColor("#E9E9E9")});
        } else {
            int[] YY_COLORS = new int[]{
                    Color.parseColor("#38ecaa"), Color.parseColor("#2cbc88"),
                    Color.parseColor("#ff6666"),
                    Color.parseColor("#8DACF8")};
            set1.setColors(YY_COLORS);
        }
        PieData data = new PieData(xVals, set1);
        pc2.setData(data);
        pc2.highlightValues(null);
        pc2.invalidate();
        pc2.animateXY(1500, 1500);
        Legend legend = pc2.getLegend();
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        legend.setFormSize(0f);
        legend.setXEntrySpace(0);
        legend.setYEntrySpace(0);
    }

    /**
     * Current header scroll factor read by the scroll listener in initView; addGridView and the
     * item click handler change it.
     */
    private float location;

    /**
     * Returning false means a down event alone is not consumed, which keeps grid item clicks
     * working.
     */
    @Override
    public boolean onDown(MotionEvent e) {

        return false;
    }

    /**
     * A fling counts when the horizontal distance passes 120 px. Example: start x 400, end x 250
     * gives 150, so jumpMonth rises and the next month is shown; start 250, end 400 gives -150 and
     * the previous month. Shorter flings return false and change nothing.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // 手势向左滑动
        boolean isFling = false;
        if (e1.getX() - e2.getX() > 120) {
            isFling = true;
            jumpMonth++;
            upDateView();
        }
        // 手势向右滑动
        else if (e1.getX() - e2.getX() < -120) {
            isFling = true;
            jumpMonth--;
            upDateView();
        }
        return isFling;
    }

    /**
     * Rebuilds the calendar for the current jumpMonth, picks the day to load and updates the
     * title. addGridView must come first so location is chosen from the new offset before any
     * scrolling happens.
     */
    private void upDateView() {
        addGridView(); // 设置表格位置及监听
        // A new adapter is made rather than the old one updated, because the month offset is
        // passed only to its constructor.
        calV = new CalendarAdapter(this, this.getResources(), jumpMonth,
                jumpYear, year_c, month_c, day_c);
        gridview.setAdapter(calV);
        // The right side equals today's year and month only while jumpMonth is 0, since jumpYear
        // stays 0; back in today's month the selected day is reloaded if it lies in this month,
        // else today.
        if ((currentDate.split("-")[0] + "-" + currentDate.split("-")[1]).equals((year_c + jumpYear) + "-" + (month_c + jumpMonth))) {
            if ((Constants.zYear + "-" + Constants.zMonth).equals(currentDate.split("-")[0] + "-" + currentDate.split("-")[1])) {
                upDataFormServer(Constants.zYear + "-" + Constants.zMonth + "-" + Constants.zDay);
            } else {
                upDataFormServer(currentDate);
            }

        } else {

            // For any other month, the selected day is reloaded when it lies in the month now
            // shown; otherwise day 1 of that month is loaded, though Constants keeps the old
            // selection.
            if ((Constants.zYear + "-" + Constants.zMonth).equals(calV.getShowYear() + "-" + calV.getShowMonth())) {
                upDataFormServer(Constants.zYear + "-" + Constants.zMonth + "-" + Constants.zDay);
            } else {
                upDataFormServer(calV.getShowYear() + "-" + calV.getShowMonth() + "-" + 1);
            }
        }
        // Runs after upDataFormServer so currentUiDate already holds the day just requested.
        addTextToTopTextView(tvTitle,tv_nodata_date);
    }


    /**
     * Sets the title and the day label from the adapter's shown year and month and from
     * currentUiDate; it writes to the tvTitle and tv_nodata_date fields, whatever views are passed
     * in. Example: shown month 4 and currentUiDate "Y-4-1" give "4月1号".
     */
    public void addTextToTopTextView(TextView view, TextView nodataDateView) {
        StringBuffer textDate = new StringBuffer();
        textDate.append("待办事项"+calV.getShowYear()).append("年")
                .append(calV.getShowMonth()).append("月");
        tvTitle.setText(textDate);
        tv_nodata_date.setText(calV.getShowMonth() + "月" + currentUiDate.split("-")[2] + "号");
    }

    /**
     * Touches that no child view consumes reach the detector here, so a swipe outside the grid
     * also changes the month.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Long press, scroll, show press and tap are not used; only onFling acts, and the boolean
     * callbacks return false so the events stay unconsumed.
     */
    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {

        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        return false;
    }

}
