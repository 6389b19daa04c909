/*
 * Lets a service advisor book a customer's service appointment, or edit an existing one: the
 * advisor picks one of the next seven days, a time slot and a service type, then submits.
 * Customer, car and order values arrive through ActivityContract.cacheMap in initData, which also
 * starts the slot request. Every response comes back through RequestData and is handled according
 * to its bean type. Slots are grouped under MM-dd keys that match dateKeys from initComponents,
 * and the day tabs call highlightDay and loadAppointmentsForDay to refill currentAppointments,
 * which the shared grid adapter reads. Slot taps set selectedAppointmentId and selectedTimeText,
 * the popup sets serviceTypeId, and the submit button either creates an order or updates the one
 * named by orderId.
 */
package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.AddServiceOrderSaBean;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetAppointMentBean;
import com.melnefen.kqservicecar.bean.GetServiceTypeBean;
import com.melnefen.kqservicecar.bean.UpOrderBean;
import com.melnefen.kqservicecar.beans.UserBean;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ImageLoader;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.RoundImageView;
import com.calsalia.common.util.TitleBarUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 添加预约
 */
public class SelectServerTimeAndTypeActivity extends BaseActivity implements ApiClient.RequestCallback {

    @BindView(R.id.ll_select_server_type)
    LinearLayout llSelectServerType;
    /**
     * Grid adapter over currentAppointments, created once on the first slot response; it stays
     * null until then, and loadAppointmentsForDay checks for that.
     */
    BaseAdapter adapter;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.iv_6)
    ImageView iv6;
    @BindView(R.id.iv_7)
    ImageView iv7;
    @BindView(R.id.tv_day1)
    TextView tv_day1;
    @BindView(R.id.tv_day2)
    TextView tv_day2;
    @BindView(R.id.tv_day3)
    TextView tv_day3;
    @BindView(R.id.tv_day4)
    TextView tv_day4;
    @BindView(R.id.tv_day5)
    TextView tv_day5;
    @BindView(R.id.tv_day6)
    TextView tv_day6;
    @BindView(R.id.tv_day7)
    TextView tv_day7;
    @BindView(R.id.tv_week1)
    TextView tv_week1;
    @BindView(R.id.tv_week2)
    TextView tv_week2;
    @BindView(R.id.tv_week3)
    TextView tv_week3;
    @BindView(R.id.tv_week4)
    TextView tv_week4;
    @BindView(R.id.tv_week5)
    TextView tv_week5;
    @BindView(R.id.tv_week6)
    TextView tv_week6;
    @BindView(R.id.tv_week7)
    TextView tv_week7;
    @BindView(R.id.fl_1)
    FrameLayout fl_1;
    @BindView(R.id.fl_2)
    FrameLayout fl_2;
    @BindView(R.id.fl_3)
    FrameLayout fl_3;
    @BindView(R.id.fl_4)
    FrameLayout fl_4;
    @BindView(R.id.fl_5)
    FrameLayout fl_5;
    @BindView(R.id.fl_6)
    FrameLayout fl_6;
    @BindView(R.id.fl_7)
    FrameLayout fl_7;
    /**
     * Index-aligned arrays of the seven day tabs, filled in initView; index 0 is today, and
     * highlightDay walks all seven.
     */
    TextView[] dayTextViews;
    TextView[] weekTextViews;
    View[] dayContainers;
    ImageView[] dayImageViews;
    @BindView(R.id.mgv)
    GridView mgv;
    @BindView(R.id.fl_title)
    View fl_title;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.bu_postion)
    Button buYuyue;
    @BindView(R.id.tv_server_type)
    TextView tvServerType;
    @BindView(R.id.fl_server_no)
    FrameLayout fl_server_no;

    String userId;
    String userName;
    String carId;
    String carModel;
    String userPhone;
    String orderId;

    /**
     * Id of the slot last tapped in the grid, sent as amId. It is not cleared when the day tab
     * changes, so a slot chosen on another tab is still submitted.
     */
    String selectedAppointmentId;
    @BindView(R.id.rv_gw)
    RoundImageView rv_gw;
    @BindView(R.id.tv_server_perpro)
    TextView tv_server_perpro;
    /**
     * Item and check icon of the currently selected slot, kept so the next tap can deselect them;
     * loadAppointmentsForDay resets selectedTimeItem to null because the grid's views are rebuilt.
     */
    public ImageView selectedCheckIcon;
    public LinearLayout selectedTimeItem;
    @BindView(R.id.tv_error_info)
    TextView tv_error_info;
    /**
     * Advisor sent as saId; starts as the logged-in user and is replaced by the
     * ChooseServerActivity result.
     */
    private String serviceAdvisorId;
    /**
     * Minimum lead time before a slot's start, in milliseconds; 0 unless the shop config gives a
     * number of hours.
     */
    private int advanceTimeMillis = 0;

    /**
     * Builds two seven-entry arrays starting at today on the device calendar: the first holds
     * MM-dd strings and the second the Chinese weekday names. Each MM-dd is also appended to
     * dateKeys, so slot groups can be looked up by tab index. Calendar.add on DAY_OF_MONTH rolls
     * across month and year ends.
     */
    public List<String[]> initComponents() {
        List<String[]> result = new ArrayList<>();
        Calendar cal = Calendar.getInstance();// 使用默认时区和语言环境获得一个日历。
        String[] strings = new String[7];
        String[] strings_week = new String[7];
        StringBuilder builder_1=new StringBuilder();
        for (int i = 0; i < 7; i++) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
            strings[i] = sdf.format(new Date(cal.getTimeInMillis()));
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the chain below covers
            // every value.
            String date= String.valueOf(cal.get(Calendar.DAY_OF_WEEK));
            dateKeys.add(strings[i]);
            if("1".equals(date))
            {
                strings_week[i]="周日";
            }else if("2".equals(date)){
                strings_week[i]="周一";
            }else if("3".equals(date)){
                strings_week[i]="周二";
            }else if("4".equals(date)){
                strings_week[i]="周三";
            }else if("5".equals(date)){
                strings_week[i]="周四";
            }else if("6".equals(date)){
                strings_week[i]="周五";
            }else if("7".equals(date)){
                strings_week[i]="周六";
            }
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        result.add(strings);
        result.add(strings_week);
        return result;
    }


    @Override
    public int getResID() {
        return R.layout.activity_server_time_and_type;
    }

    /**
     * Must run before any response arrives, because it calls initComponents, which fills the
     * dateKeys that loadAppointmentsForDay indexes.
     */
    @Override
    public void initView() {
        StatusBarUtils.setTransparent(this);
        TitleBarUtils.fitStatusBar(fl_title);
        tvTitle.setText("添加预约");
        dayImageViews = new ImageView[]{iv1, iv2, iv3, iv4, iv5, iv6, iv7};
        dayTextViews = new TextView[]{tv_day1, tv_day2, tv_day3, tv_day4, tv_day5, tv_day6, tv_day7};
        weekTextViews = new TextView[]{tv_week1, tv_week2, tv_week3, tv_week4, tv_week5, tv_week6, tv_week7};
        dayContainers = new View[]{fl_1, fl_2, fl_3, fl_4, fl_5, fl_6, fl_7};

        List<String[]> result = initComponents();
        // The tv_week views receive the MM-dd dates from the first array.
        for (int i = 0; i < result.get(0).length; i++) {
            switch (i) {
                case 0:
                    tv_week1.setText(result.get(0)[i]);
                    break;
                case 1:
                    tv_week2.setText(result.get(0)[i]);
                    break;
                case 2:
                    tv_week3.setText(result.get(0)[i]);
                    break;
                case 3:
                    tv_week4.setText(result.get(0)[i]);
                    break;
                case 4:
                    tv_week5.setText(result.get(0)[i]);
                    break;
                case 5:
                    tv_week6.setText(result.get(0)[i]);
                    break;
                case 6:
                    tv_week7.setText(result.get(0)[i]);
                    break;
            }
        }
        // The tv_day views receive 今天 and 明天 for the first two tabs and weekday names from the
        // second array for the rest; run on a Monday, the third tab shows 周三.
        for (int i = 0; i < result.get(1).length; i++) {
            switch (i) {
                case 0:
                    tv_day1.setText("今天");
                    break;
                case 1:
                    tv_day2.setText("明天");
                    break;
                case 2:
                    tv_day3.setText(result.get(1)[i]);
                    break;
                case 3:
                    tv_day4.setText(result.get(1)[i]);
                    break;
                case 4:
                    tv_day5.setText(result.get(1)[i]);
                    break;
                case 5:
                    tv_day6.setText(result.get(1)[i]);
                    break;
                case 6:
                    tv_day7.setText(result.get(1)[i]);
                    break;
            }
        }

    }

    /**
     * Reads the values another screen left in ActivityContract.cacheMap, then clears the map. A
     * non-empty orderId switches the screen to editing an existing order.
     */
    @Override
    public void initData() {
        userId = ActivityContract.cacheMap.get("userId");
        userName = ActivityContract.cacheMap.get("userName");
        carId = ActivityContract.cacheMap.get("carId");
        carModel = ActivityContract.cacheMap.get("carModel");
        userPhone = ActivityContract.cacheMap.get("userPhone");
        orderId = ActivityContract.cacheMap.get("orderId");
        ActivityContract.cacheMap.clear();
        if(!TextUtils.isEmpty(orderId))
        {
            tvTitle.setText("预约详情");

        }

        // Starts the slot request; the grid is built when the response reaches RequestData.
        initScreenSize();
        UserBean userBean = AccountHelper.getUser();
        serviceAdvisorId = userBean.id;
        String name = userBean.realname;
        String avatar = userBean.avatar;
        // offDay is later tested by substring against a weekday digit, both here and after an
        // advisor is picked.
        offDay = userBean.offday;
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this).load(avatar).into(rv_gw);
        } else {
            Glide.with(this).load(R.drawable.default_head_man).into(rv_gw);
        }
        tv_server_perpro.setText(name);

        // Off-day check for the currently chosen time. If selectedTimeText does not parse, the
        // stack trace is printed and the warning stays hidden with timeAvailable true.
        timeAvailable = true;
        tv_error_info.setVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            calendar.setTime(dateFormat.parse(selectedTimeText));
            // Maps Calendar.DAY_OF_WEEK, where Sunday is 1, to a Monday-first digit: Sunday gives
            // index 0 and "7", and Wednesday (4) gives index 3 and "3".
            String[] offDayKeys = {"7", "1", "2", "3", "4", "5", "6"};
            String selectedOffday = offDayKeys[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            // contains is a substring test, so an offDay such as "6,7" flags both Saturday and
            // Sunday.
            if (offDay.contains(selectedOffday)) {
                tv_error_info.setVisibility(View.VISIBLE);
                timeAvailable = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (AccountHelper.getShopConfig() != null) {
            String appointmentAdvanceTime = AccountHelper.getShopConfig().appointmentAdvanceTime;
            if (!TextUtils.isEmpty(appointmentAdvanceTime)) {
                // Converts hours to milliseconds: a config value of "2" gives 2 * 3,600,000 =
                // 7,200,000. A non-numeric value throws NumberFormatException here.
                advanceTimeMillis = Integer.parseInt(appointmentAdvanceTime) * 60 * 60 * 1000;
            }
        }
    }

    /**
     * Posts the slot request with this activity as the callback, so the result lands in
     * RequestData.
     */
    private void initScreenSize() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.autoshop.example:9090/ment/getAppointMentSa");
        ApiClient.postRequest(params, GetAppointMentBean.class, this);
    }

    /**
     * Fetched on each tap of the service-type row; the response opens showServiceTypePopup.
     */
    private void requestServiceTypes() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.autoshop.example:9090/serviceType/getServiceTypeSa");
        ApiClient.postRequest(params, GetServiceTypeBean.class, this);
    }
    @Override
    public void initListenner() {


    }

    /**
     * MM-dd keys of the seven tabs in tab order, filled by initComponents.
     */
    ArrayList<String> dateKeys = new ArrayList<>();
    /**
     * Slots grouped by the MM-dd taken from each slot's day field; only days with at least one
     * slot get a key, so a lookup never returns an empty list.
     */
    HashMap<String, ArrayList<GetAppointMentBean.ResultDataBean>> appointmentsByDate = new HashMap<>();


    /**
     * Single callback for all four requests, handled according to the bean's runtime type; invalid
     * responses are dropped before any branch.
     */
    @Override
    public void RequestData(BaseBean result) {
        if (!ApiClient.isResponseValid(result))
            return;
        if (result instanceof GetAppointMentBean) {
            GetAppointMentBean appointMentBean = (GetAppointMentBean) result;
            if (appointMentBean != null && appointMentBean.resultData != null) {
                for (int i = 0; i < appointMentBean.resultData.size(); i++) {
                    // Takes the date part before the first space of day, splits it on dashes and
                    // joins parts 1 and 2, so a day shaped yyyy-MM-dd HH:mm:ss yields the MM-dd
                    // key matching dateKeys. Entries are appended to the existing group, not
                    // replaced.
                    String[] split = appointMentBean.resultData.get(i).day.split(" ")[0].split("-");
                    ArrayList<GetAppointMentBean.ResultDataBean> dayEntries = appointmentsByDate.get(split[1] + "-" + split[2]);
                    if (dayEntries == null) {
                        ArrayList<GetAppointMentBean.ResultDataBean> arrayList = new ArrayList<>();
                        arrayList.add(appointMentBean.resultData.get(i));
                        appointmentsByDate.put(split[1] + "-" + split[2], arrayList);
                    } else {
                        dayEntries.add(appointMentBean.resultData.get(i));
                    }
                }
            }
            // The adapter reads currentAppointments at draw time, so later loads only need
            // notifyDataSetChanged.
            if (adapter == null) {
                adapter = new BaseAdapter() {

                    @Override
                    public int getCount() {
                        return currentAppointments.size();
                    }

                    @Override
                    public Object getItem(int i) {
                        return null;
                    }

                    @Override
                    public long getItemId(int i) {
                        return 0;
                    }

                    @Override
                    public View getView(final int i, View view, ViewGroup viewGroup) {
                        // A fresh view is inflated for every position and the recycled view is
                        // ignored, so each click listener refers to the views of that draw only.
                        View inflate = View.inflate(SelectServerTimeAndTypeActivity.this, R.layout.item_yy_time, null);
                        TextView tv_server_time = (TextView) inflate.findViewById(R.id.tv_server_time);
                        final LinearLayout ll_item = (LinearLayout) inflate.findViewById(R.id.ll_item);
                        final TextView tv_zk = (TextView) inflate.findViewById(R.id.tv_zk);
                        final ImageView iv_check = (ImageView) inflate.findViewById(R.id.iv_check);
                        final TextView tv_num = (TextView) inflate.findViewById(R.id.tv_num);
                        tv_server_time.setText(currentAppointments.get(i).startTime + "-" + currentAppointments.get(i).endTime);
                        // The discount badge is hidden for "0.0" and "10.0" and otherwise shows
                        // the value; "8.5" gives 工时8.5折. The comparison is on the exact string.
                        if (!"0.0".equals(currentAppointments.get(i).discount) && !"10.0".equals(currentAppointments.get(i).discount)) {
                            tv_zk.setVisibility(View.VISIBLE);
                            tv_zk.setText("工时" + currentAppointments.get(i).discount + "折");
                        } else {
                            tv_zk.setVisibility(View.GONE);
                        }
                        // position is the remaining capacity as text. A value of 0 makes the slot
                        // gray, and a tap on it only shows a toast; a non-numeric value throws
                        // here.
                        if (0 == Integer.parseInt(currentAppointments.get(i).position)) {
                            ll_item.setBackground(ContextCompat.getDrawable(SelectServerTimeAndTypeActivity.this, R.drawable.shape_yuyue_gray));
                            tv_num.setText("名额已满");
                            tv_num.setTextColor(Color.parseColor("#999999"));
                            tv_server_time.setTextColor(Color.parseColor("#999999"));
                            iv_check.setVisibility(View.GONE);
                            tv_zk.setSelected(true);
                            inflate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ToastUtils.showToast("预约已满，请选择其他时段预约");
                                }
                            });
                        } else {
                            tv_zk.setSelected(false);
                            iv_check.setVisibility(View.VISIBLE);
                            // Tapping an open slot moves the selection. The previous item's
                            // highlight is cleared and this item's views become the selection. Its
                            // id and a text shaped yyyy-MM-dd HH:mm-HH:mm are stored for
                            // submission and for the off-day check.
                            inflate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String dayId = currentAppointments.get(i).id;
                                    final String selectedText = currentAppointments.get(i).day.split(" ")[0] + " " + currentAppointments.get(i).startTime + "-" + currentAppointments.get(i).endTime;

                                    if (selectedTimeItem != null) {
                                        selectedTimeItem.setSelected(false);
                                        selectedCheckIcon.setSelected(false);
                                        ((TextView) selectedTimeItem.findViewById(R.id.tv_num)).setTextColor(getResources().getColor(R.color.font_black));
                                    }
                                    selectedTimeItem = ll_item;
                                    selectedCheckIcon = iv_check;
                                    ll_item.setSelected(true);
                                    iv_check.setSelected(true);
                                    tv_num.setTextColor(getResources().getColor(R.color.title_state_clolor));
                                    selectedAppointmentId = dayId;
                                    selectedTimeText = selectedText;
                                }
                            });


                            // Slots that start within advanceTimeMillis of now are grayed like
                            // full ones, and their click listener is replaced by the toast. With a
                            // 2-hour lead, a slot 1 hour ahead gives 3,600,000 < 7,200,000 and is
                            // blocked; with no lead, past slots still give a negative difference
                            // and are blocked.
                            String selectedDate = currentAppointments.get(i).day.split(" ")[0] + " " + currentAppointments.get(i).startTime;
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                            try {
                                Date date = dateFormat.parse(selectedDate);
                                if (date.getTime() - Calendar.getInstance().getTimeInMillis() < advanceTimeMillis) {
                                    ll_item.setBackground(ContextCompat.getDrawable(SelectServerTimeAndTypeActivity.this, R.drawable.shape_yuyue_gray));
                                    tv_num.setText("名额已满");
                                    tv_num.setTextColor(Color.parseColor("#999999"));
                                    tv_server_time.setTextColor(Color.parseColor("#999999"));
                                    iv_check.setVisibility(View.GONE);
                                    tv_zk.setSelected(true);
                                    inflate.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ToastUtils.showToast("预约已满，请选择其他时段预约");
                                        }
                                    });
                                }else {
                                    tv_num.setText(currentAppointments.get(i).position + "个名额");
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                                tv_num.setText(currentAppointments.get(i).position + "个名额");
                            }

                        }
                        return inflate;
                    }
                };
            }
            // Fills the grid with today's slots.
            mgv.setAdapter(adapter);
            loadAppointmentsForDay(0);
        } else if (result instanceof GetServiceTypeBean) {
            // A new popup list is built from the returned service types each time.
            final List<GetServiceTypeBean.ResultDataBean> result1 = ((GetServiceTypeBean) result).resultData;
            showServiceTypePopup(result1);
        } else if (result instanceof AddServiceOrderSaBean) {
            // After a new booking, opens the confirmation screen with the created order's id and
            // closes this one.
            BespokeOkActivity.start(this, ((AddServiceOrderSaBean) result).resultData.id);
            finish();
        }else if (result instanceof UpOrderBean)
        {
            finish();
        }
    }


    /**
     * Day tabs 0 to 6 recolor the tabs and refill the grid. The submit button creates an order
     * when no orderId came in and updates the order otherwise.
     */
    @OnClick({R.id.ll_server_perpro, R.id.bu_postion, R.id.ib_close, R.id.ll_select_server_type, R.id.fl_1, R.id.fl_2, R.id.fl_3, R.id.fl_4, R.id.fl_5, R.id.fl_6, R.id.fl_7})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_1:
                highlightDay(0);
                loadAppointmentsForDay(0);
                break;
            case R.id.fl_2:
                highlightDay(1);
                loadAppointmentsForDay(1);
                break;
            case R.id.fl_3:
                highlightDay(2);
                loadAppointmentsForDay(2);
                break;
            case R.id.fl_4:
                highlightDay(3);
                loadAppointmentsForDay(3);
                break;
            case R.id.fl_5:
                highlightDay(4);
                loadAppointmentsForDay(4);
                break;
            case R.id.fl_6:
                highlightDay(5);
                loadAppointmentsForDay(5);
                break;
            case R.id.fl_7:
                highlightDay(6);
                loadAppointmentsForDay(6);
                break;
            case R.id.ll_select_server_type:
                requestServiceTypes();
                break;
            case R.id.ll_server_perpro:
                // 选择顾问
                ChooseServerActivity.start(this, 1);
                break;
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_postion:
                if (TextUtils.isEmpty(orderId))
                {
                    submitNewOrder();
                }else
                {
                    submitOrderUpdate();
                }

                break;
        }
    }

    /*提交修改订单*/
    private void submitOrderUpdate() {
        if (serviceTypeId == -1&&TextUtils.isEmpty(selectedAppointmentId)) {
            ToastUtils.showToast("没有内容被修改");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.autoshop.example:9090/order/upOrder");
        if(serviceTypeId!=-1)
        {
            params.put("serviceTypeId", ""+serviceTypeId);
        }
        if(!TextUtils.isEmpty(selectedAppointmentId)){
            params.put("amId", selectedAppointmentId);
        }
        params.put("orderId", orderId);
        ApiClient.postRequest(params, UpOrderBean.class, this);
    }

    /*提交新预约*/
    private void submitNewOrder() {
        if (-1 ==serviceTypeId) {
            ToastUtils.showToast("请选择服务类型");
            return;
        }
        if (TextUtils.isEmpty(selectedAppointmentId)) {
            ToastUtils.showToast("请选择服务时间");
            return;
        }

        if (TextUtils.isEmpty(serviceAdvisorId)) {
            ToastUtils.showToast("请选择服务顾问");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.autoshop.example:9090/order/addServiceOrderSa");
        params.put("userId", userId);
        params.put("userName", userName);
        params.put("carId", carId);
        params.put("carModel", carModel);
        params.put("serviceTypeId", "" + serviceTypeId);
        params.put("userPhone", userPhone);
        params.put("amId", selectedAppointmentId);
        params.put("saId", serviceAdvisorId);
        ApiClient.postRequest(params, AddServiceOrderSaBean.class, this);
    }

    /**
     * Gives the tab at position white text and the blue gradient, and resets the other six to gray
     * text on the page background; a position outside 0 to 6 leaves every tab gray.
     */
    public void highlightDay(int position) {
        for (int i = 0; i < 7; i++) {
            if (position == i) {
                dayTextViews[i].setTextColor(Color.parseColor("#ffffff"));
                weekTextViews[i].setTextColor(Color.parseColor("#ffffff"));
                dayContainers[i].setBackground(ContextCompat.getDrawable(SelectServerTimeAndTypeActivity.this, R.drawable.shape_gradient_blue));
            } else {
                dayTextViews[i].setTextColor(getResources().getColor(R.color.font_gray));
                weekTextViews[i].setTextColor(getResources().getColor(R.color.font_gray));
                dayContainers[i].setBackground(ContextCompat.getDrawable(SelectServerTimeAndTypeActivity.this, R.color.color_bg));
            }
        }
    }

    /**
     * Slots of the tab currently shown; the grid adapter reads it by position.
     */
    ArrayList<GetAppointMentBean.ResultDataBean> currentAppointments = new ArrayList<>();
    /**
     * Text of the chosen slot, date first, parsed with a yyyy-MM-dd HH:mm pattern;
     * DateFormat.parse(String) ignores the trailing -HH:mm.
     */
    String selectedTimeText = "";

    /**
     * Set to false when the chosen slot's weekday is in offDay; recomputed in initData and
     * onActivityResult.
     */
    private boolean timeAvailable;
    private String offDay;

    /**
     * Swaps the grid to the slots of tab i, looked up through dateKeys.get(i). It returns early
     * while the adapter is still null, which is before the slot response arrives. A day without
     * slots shows the empty frame and disables the submit button.
     */
    private void loadAppointmentsForDay(int i) {
        selectedTimeItem = null;
        if (adapter == null) {
            return;
        }
        // Clearing and notifying first empties the grid even when the lookup below finds nothing.
        currentAppointments.clear();
        adapter.notifyDataSetChanged();
        ArrayList<GetAppointMentBean.ResultDataBean> list = appointmentsByDate.get(dateKeys.get(i));
        if (null == list) {
            fl_server_no.setVisibility(View.VISIBLE);
            mgv.setVisibility(View.GONE);
            buYuyue.setEnabled(false);
            return;
        } else {
            tv_error_info.setVisibility(View.GONE);
            fl_server_no.setVisibility(View.GONE);
            mgv.setVisibility(View.VISIBLE);
            buYuyue.setEnabled(true);
        }
        currentAppointments.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * -1 means no type chosen; both submit paths test for it.
     */
    int serviceTypeId = -1;
    public PopupWindow serviceTypePopup;

    /**
     * When no popup is showing, builds a new one over the given list, dims the window to 0.6 alpha
     * and shows it at the bottom of ll_content; the dismiss listener restores full alpha. If a
     * popup is already showing, it is shown again with the same dimming.
     */
    private void showServiceTypePopup(final List<GetServiceTypeBean.ResultDataBean> serviceTypes) {
        if (serviceTypePopup == null || !serviceTypePopup.isShowing()) {
            View contentView = View.inflate(this, R.layout.dialog_server_selct, null);
            ListView lv_lv = (ListView) contentView.findViewById(R.id.lv_lv);
            lv_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    tvServerType.setText(serviceTypes.get(i).name);
                    // An empty id leaves serviceTypeId unchanged, so the label can show the new
                    // name while the previous id, or -1, is still what gets submitted.
                    if (!TextUtils.isEmpty(serviceTypes.get(i).id)) {
                        serviceTypeId = Integer.parseInt(serviceTypes.get(i).id);
                    }
                    serviceTypePopup.dismiss();
                }
            });

            lv_lv.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return serviceTypes.size();
                }

                @Override
                public Object getItem(int i) {
                    return null;
                }

                @Override
                public long getItemId(int i) {
                    return 0;
                }

                @Override
                public View getView(int i, View view, ViewGroup viewGroup) {
                    View inflate = View.inflate(SelectServerTimeAndTypeActivity.this, R.layout.item_server_type, null);
                    TextView tv1 = (TextView) inflate.findViewById(R.id.tv1);
                    tv1.setText(serviceTypes.get(i).name);
                    return inflate;
                }
            });

            // The popup is focusable, touchable outside and has a background, so a tap outside or
            // the back key dismisses it and triggers the alpha reset.
            serviceTypePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
            ColorDrawable dw_1 = new ColorDrawable(0xb0000000);

            serviceTypePopup.setBackgroundDrawable(dw_1);
            serviceTypePopup.setOutsideTouchable(true);
            serviceTypePopup.setFocusable(true);
            //平滑地显示或关闭PopupWindow
            serviceTypePopup.setAnimationStyle(R.style.mypopwindow_anim_style);

            serviceTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1f);
                }
            });
            setWindowAlpha(0.6f);
            View rootView = findViewById(R.id.ll_content);
            serviceTypePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        } else {
            setWindowAlpha(0.6f);
            View rootView = findViewById(R.id.ll_content);
            serviceTypePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * Changes the alpha of the whole activity window; the popup uses 0.6 while open and 1 on
     * dismiss.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Request code 0 only takes the car id from the result. Code 1 applies a chosen advisor,
     * updates the avatar and name, and repeats the off-day check for the current slot using the
     * new advisor's offday.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            carId = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            String model = data.getStringExtra("model");
            String number = data.getStringExtra("number");

        } else if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            serviceAdvisorId = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            String avatar = data.getStringExtra("avatar");
            offDay = data.getStringExtra("offday");
            if (!TextUtils.isEmpty(avatar)) {
                ImageLoader.loadImageDefault(this, avatar, rv_gw);
            } else {
                rv_gw.setImageResource(R.drawable.default_head_man);
            }
            tv_server_perpro.setText(name);
            timeAvailable = true;
            tv_error_info.setVisibility(View.GONE);
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            try {
                calendar.setTime(dateFormat.parse(selectedTimeText));
                String[] offDayKeys = {"7", "1", "2", "3", "4", "5", "6"};
                String selectedOffday = offDayKeys[calendar.get(Calendar.DAY_OF_WEEK) - 1];
                // Same Monday-first mapping and substring test as in initData.
                if (offDay.contains(selectedOffday)) {
                    tv_error_info.setVisibility(View.VISIBLE);
                    timeAvailable = false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }


}
