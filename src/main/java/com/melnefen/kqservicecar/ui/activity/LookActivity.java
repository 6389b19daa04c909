/*
 * Shows a dashboard of today's service appointments. initData posts the current date through
 * ApiClient, and the reply arrives in RequestData, which stores the groups in results and calls
 * initScreenSize. initScreenSize rebuilds llContent with one inflated row per order and a footer
 * per group. It sorts the orders into done, cancelled, expired and pending counts, writes them to
 * the summary text views and passes them to drawPieChart. The count fields and results are shared
 * state that each rebuild resets or replaces, and tapping a row puts its order id in
 * ActivityContract.cacheMap before opening BespokeDetailActivity.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.Legend;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetAppointMentByDateSa;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.ui.BaseActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 预约看板
 */
@Deprecated
public class LookActivity extends BaseActivity implements ApiClient.RequestCallback {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_wc_yy)
    TextView tvWcYy;
    @BindView(R.id.tv_sy_yy)
    TextView tv_sy_yy;
    @BindView(R.id.tv_cancl_yy)
    TextView tvCanclYy;
    @BindView(R.id.tv_sx_yy)
    TextView tvSxYy;
    @BindView(R.id.tv_sj)
    TextView tv_sj;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_no_data)
    View rl_no_data;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.pie_chart)
    PieChart pie_chart;
    /**
     * Tallies filled by initScreenSize, which sets them back to zero at the start of every rebuild
     * so a second response does not add to the earlier totals.
     */
    int totalCount = 0;
    int doneCount = 0;
    int cancelCount = 0;
    int expiredCount = 0;
    /**
     * Raised by several states in the switch, but initScreenSize overwrites it at the end with
     * totalCount minus doneCount, cancelCount and expiredCount.
     */
    int pendingCount = 0;

    @Override
    public int getResID() {
        return R.layout.fragment_look;
    }

    @Override
    public void initView() {
        tvTitle.setText("预约看板");
        srl_refresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Pull-to-refresh is turned off here, so the listener set in initListenner is not fired by
        // a swipe while it stays disabled.
        srl_refresh.setEnabled(false);

        // The header shows the device's current date, the same day that initComponents requests.
        tv_sj.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
        pie_chart.setNoDataText("");
        pie_chart.setHoleColor(Color.rgb(255, 255, 255));
        pie_chart.setHoleRadius(60f);
        pie_chart.setDescription("");
        pie_chart.setDrawCenterText(true);
        pie_chart.setHoleColor(Color.WHITE);
        pie_chart.setDrawHoleEnabled(true);
        pie_chart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pie_chart.setRotationEnabled(true);
        // Slice labels and values are hidden; the counts are shown in the summary text views
        // instead.
        pie_chart.setDrawYValues(false);
        pie_chart.setDrawXValues(false);
        pie_chart.setUsePercentValues(true);
        pie_chart.setDrawMarkerViews(true);
    }

    @Override
    public void initData() {
        initComponents();
    }

    /**
     * Returns without any request when no user is logged in, so the list and chart stay as they
     * were. Otherwise it posts a map whose "url" entry selects the endpoint and whose "date" entry
     * is today as yyyy-MM-dd; the reply is delivered to RequestData through this callback.
     */
    private void initComponents() {
        if (!AccountHelper.isLogin()) {
            return;
        }

        // 当前日期
        String sa_today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.service.example:9090/ment/getAppointMentByDateSa");
        map.put("date", sa_today);
        ApiClient.postRequest(map, GetAppointMentByDateSa.class, this);
    }

    @Override
    public void initListenner() {
        // A refresh repeats the same request for today and rebuilds the view from the new
        // response.
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initComponents();
            }
        });

    }

    @Override
    public void RequestData(BaseBean base) {
        // The spinner is stopped first, so it clears even when the response is rejected or empty.
        srl_refresh.setRefreshing(false);
        if (!ApiClient.isResponseValid(base)) {
            return;
        }

        // Only GetAppointMentByDateSa responses are handled. A non-empty list replaces results and
        // triggers a rebuild. A null or empty list only shows the no-data panel and does not touch
        // llContent.
        if (base instanceof GetAppointMentByDateSa) {
            GetAppointMentByDateSa po = (GetAppointMentByDateSa) base;
            if (po.resultData != null && po.resultData.size() > 0) {
                results = po.resultData;
                // 初始化布局数据
                initScreenSize();
            } else {
                // 当天没预约数据
                rl_no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Groups from the last non-empty response; each group carries a time slot (startTime, endTime,
     * position) and its orders. The row click handlers read this field by index at click time.
     */
    List<GetAppointMentByDateSa.ResultDataBean> results;

    /**
     * Rebuilds the whole list and the summary from results, so it must only run after results has
     * been set. Each order is inflated, filled and styled by its state, and the state also decides
     * which counter the order adds to.
     */
    private void initScreenSize() {
        llContent.removeAllViews();
        totalCount = 0;
        doneCount = 0;
        cancelCount = 0;
        expiredCount = 0;
        pendingCount = 0;
        // Ends as the position of the last group, or "0" if there are no groups, and is shown in
        // tv_sy_yy.
        String sayNum = "0";
        for (int i = 0; i < results.size(); i++) {
            sayNum = results.get(i).position;
            totalCount += results.get(i).orders.size();
            for (int j = 0; j < results.get(i).orders.size(); j++) {
                // 加载布局
                View view = View.inflate(this, R.layout.item_look_news, null);
                // Only the indexes are captured. If a later response replaces results, a tap on an
                // old row reads the order at the same indexes in the new list.
                final int finalI = i;
                final int finalJ = j;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String orderId = results.get(finalI).orders.get(finalJ).id;
                        ActivityContract.cacheMap.put("orderId", orderId);
                        ActivityContract.cacheMap.put("isEdit", "false");
                        startActivity(new Intent(LookActivity.this, BespokeDetailActivity.class));
                    }
                });
                TextView tv_zk = view.findViewById(R.id.tv_zk);
                TextView tv_time = view.findViewById(R.id.tv_time);
                TextView tv_state = view.findViewById(R.id.tv_state);
                TextView tv_fw_type = view.findViewById(R.id.tv_fw_type);
                TextView tv_gw_name = view.findViewById(R.id.tv_gw_name);
                TextView tv_yy_car = view.findViewById(R.id.tv_yy_car);

                TextView tv_temp1 = view.findViewById(R.id.tv_temp1);
                TextView tv_temp2 = view.findViewById(R.id.tv_temp2);
                TextView tv_temp3 = view.findViewById(R.id.tv_temp3);
                TextView tv_temp4 = view.findViewById(R.id.tv_temp4);

                // payDiscount must parse as a float. A value of 0 or 10 hides the badge; any other
                // value is printed with two decimals, so "8.5" becomes "工时8.50折".
                if (Float.parseFloat(results.get(i).orders.get(j).payDiscount) == 0 || Float.parseFloat(results.get(i).orders.get(j).payDiscount) == 10) {
                    tv_zk.setVisibility(View.GONE);
                } else {
                    tv_zk.setText("工时" + new DecimalFormat("######0.00").format(Float.parseFloat(results.get(i).orders.get(j).payDiscount)) + "折");
                }
                // The time range comes from the group, so every order in a group shows the same
                // slot.
                tv_time.setText(results.get(i).startTime + "-" + results.get(i).endTime);
                tv_gw_name.setText(results.get(i).orders.get(j).saName + "");
                tv_fw_type.setText(results.get(i).orders.get(j).serviceTypeName + "");
                // The car label is the model alone when there is no plate number, otherwise
                // model_plate.
                if (TextUtils.isEmpty(results.get(i).orders.get(j).carNumber)) {
                    tv_yy_car.setText(results.get(i).orders.get(j).carModel);
                } else {
                    tv_yy_car.setText(results.get(i).orders.get(j).carModel + "_" + results.get(i).orders.get(j).carNumber);
                }

                // state must be an integer string; it is parsed before the try below, so that
                // catch does not cover a bad value here.
                int orderState = Integer.parseInt(results.get(i).orders.get(j).state);
                // An exception inside the switch, such as an appointmentTime that does not split
                // or parse in case 1, leaves the state text and colors as inflated and skips the
                // counters for that order, but the row is still added at the end.
                try {
                    switch (orderState) {
                        case 1:// 1：已预约
                            Date nowTime = new Date();
                            String timeDate = results.get(i).orders.get(j).appointmentTime;

                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            // appointmentTime is expected as a date, a space, then a start-end
                            // range; this keeps the date and the start time, so "yyyy-MM-dd
                            // 09:00-10:00" becomes "yyyy-MM-dd 09:00". Without the space, the [1]
                            // index throws and the outer catch takes it.
                            String timeStr = timeDate.split(" ")[0] + " " + timeDate.split(" ")[1].split("-")[0];
                            Date mTime = sdf.parse(timeStr);

                            // A booked order whose start time has passed is dimmed, labelled as
                            // expired and counted in expiredCount. One that has not started yet
                            // stays booked and adds to no counter here.
                            if (nowTime.getTime() > mTime.getTime()) {
                                // 当前时间大于预约开始时间，认为是无效,灰色，
                                tv_state.setText("已失效");
                                tv_state.setTextColor(Color.parseColor("#d7d7d7"));
                                tv_zk.setBackgroundColor(Color.parseColor("#d7d7d7"));
                                tv_time.setTextColor(Color.parseColor("#d7d7d7"));
                                tv_fw_type.setTextColor(Color.parseColor("#d7d7d7"));
                                tv_gw_name.setTextColor(Color.parseColor("#d7d7d7"));
                                tv_yy_car.setTextColor(Color.parseColor("#d7d7d7"));
                                tv_temp1.setTextColor(Color.parseColor("#d7d7d7"));
                                tv_temp2.setTextColor(Color.parseColor("#d7d7d7"));
                                tv_temp3.setTextColor(Color.parseColor("#d7d7d7"));
                                tv_temp4.setTextColor(Color.parseColor("#d7d7d7"));
                                expiredCount++;
                            } else {
                                // 当前时间小于预约开始时间,认为是已预约
                                tv_state.setText("已预约");
                            }

                            break;
                        // States 2, 3, 4, 10, 11 and 12 only change the label; the order lands in
                        // pending through the final subtraction.
                        case 2:// 2：已到店
                            tv_state.setText("已到店");
                            pendingCount++;
                            break;
                        case 3:// 3：保养中
                            tv_state.setText("保养中");
                            pendingCount++;
                            break;
                        case 4:// 4：待支付
                            tv_state.setText("待支付");
                            pendingCount++;
                            break;
                        // Adds to doneCount as well as pendingCount, so it counts as done in the
                        // summary once pendingCount is recomputed.
                        case 5:// 5：已完成(待评价)
                            tv_state.setText("已完成");
                            doneCount++;
                            pendingCount++;
                            break;
                        case 6:// 6：已评价
                            tv_state.setText("已评价");
                            doneCount++;
                            break;
                        case 7:// 7：导航中
                            // Runs the same start-time check as case 1 but with its own catch, so
                            // a parse failure leaves the label unset and the order uncounted
                            // without reaching the outer catch.
                            try {
                                Date nowTime1 = new Date();
                                String timeDate1 = results.get(i).orders.get(j).appointmentTime;
                                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                String timeStr1 = timeDate1.split(" ")[0] + " " + timeDate1.split(" ")[1].split("-")[0];
                                Date mTime1 = sdf1.parse(timeStr1);
                                if (nowTime1.getTime() > mTime1.getTime()) {
                                    // 当前时间大于预约开始时间，认为是无效,灰色，
                                    tv_state.setText("已失效");
                                    tv_state.setTextColor(Color.parseColor("#d7d7d7"));
                                    expiredCount++;
                                    tv_zk.setBackgroundColor(Color.parseColor("#d7d7d7"));
                                    tv_time.setTextColor(Color.parseColor("#d7d7d7"));
                                    tv_fw_type.setTextColor(Color.parseColor("#d7d7d7"));
                                    tv_gw_name.setTextColor(Color.parseColor("#d7d7d7"));
                                    tv_yy_car.setTextColor(Color.parseColor("#d7d7d7"));
                                    tv_temp1.setTextColor(Color.parseColor("#d7d7d7"));
                                    tv_temp2.setTextColor(Color.parseColor("#d7d7d7"));
                                    tv_temp3.setTextColor(Color.parseColor("#d7d7d7"));
                                    tv_temp4.setTextColor(Color.parseColor("#d7d7d7"));
                                } else {
                                    tv_state.setText("导航中");
                                }
                            } catch (Exception e) {
                                // 预约时间无法解析时不设置状态
                            }
                            break;
                        // A cancelled order is dimmed like an expired one but goes into
                        // cancelCount; the summary and the chart still add the two together.
                        case 8:// 8：已取消
                            tv_state.setText("已取消");
                            tv_state.setTextColor(Color.parseColor("#d7d7d7"));
                            tv_zk.setBackgroundColor(Color.parseColor("#d7d7d7"));
                            tv_time.setTextColor(Color.parseColor("#d7d7d7"));
                            tv_fw_type.setTextColor(Color.parseColor("#d7d7d7"));
                            tv_gw_name.setTextColor(Color.parseColor("#d7d7d7"));
                            tv_yy_car.setTextColor(Color.parseColor("#d7d7d7"));
                            tv_temp1.setTextColor(Color.parseColor("#d7d7d7"));
                            tv_temp2.setTextColor(Color.parseColor("#d7d7d7"));
                            tv_temp3.setTextColor(Color.parseColor("#d7d7d7"));
                            tv_temp4.setTextColor(Color.parseColor("#d7d7d7"));
                            cancelCount++;
                            break;
                        case 9:// 9：已失效
                            tv_state.setText("已失效");
                            tv_state.setTextColor(Color.parseColor("#d7d7d7"));
                            tv_zk.setBackgroundColor(Color.parseColor("#d7d7d7"));
                            tv_time.setTextColor(Color.parseColor("#d7d7d7"));
                            tv_fw_type.setTextColor(Color.parseColor("#d7d7d7"));
                            tv_gw_name.setTextColor(Color.parseColor("#d7d7d7"));
                            tv_yy_car.setTextColor(Color.parseColor("#d7d7d7"));
                            tv_temp1.setTextColor(Color.parseColor("#d7d7d7"));
                            tv_temp2.setTextColor(Color.parseColor("#d7d7d7"));
                            tv_temp3.setTextColor(Color.parseColor("#d7d7d7"));
                            tv_temp4.setTextColor(Color.parseColor("#d7d7d7"));
                            expiredCount++;
                            break;
                        case 10:// 待审核
                            tv_state.setText("待审核");
                            pendingCount++;
                            break;
                        case 11:// 审核不通过
                            tv_state.setText("审核不通过");
                            pendingCount++;
                            break;
                        case 12:// 现金支付待审核
                            tv_state.setText("现金支付待审核");
                            pendingCount++;
                            break;
                        case 13:// 保养完成
                            tv_state.setText("保养完成");
                            doneCount++;
                            pendingCount++;
                            break;
                        // Any state not listed shows the same label as case 13 but adds to no
                        // counter, so it ends up in pending through the final subtraction.
                        default:
                            tv_state.setText("保养完成");
                            break;
                    }
                } catch (Exception e) {
                    // 预约时间无法解析时不设置状态
                }
                llContent.addView(view);
            }
            // 填充布局尾部
            View empty = LayoutInflater.from(this).inflate(R.layout.layout_no_more, llContent, false);
            llContent.addView(empty);

        }

        // 统计预约数量(待处理yy = 预约-完成-取消-失效;已取消yy = 已取消+已失效)
        pendingCount = totalCount - doneCount - cancelCount - expiredCount;

        tvWcYy.setText(doneCount + "");
        tvCanclYy.setText((cancelCount + expiredCount) + "");
        tvSxYy.setText(pendingCount + "");

        tv_sy_yy.setText(sayNum);
        pie_chart.setCenterText("总预约\n" + totalCount);
        pie_chart.setCenterTextSize(14);
        // The argument order fixes the slice order: done, then cancelled plus expired, then
        // pending.
        drawPieChart(doneCount, cancelCount + expiredCount, pendingCount);

        // 有数据,影藏
        if (totalCount > 0) {
            rl_no_data.setVisibility(View.GONE);
        } else {
            // 无数据，显示
            rl_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绘制饼状图
     */
    public void drawPieChart(int val, int vil, int vin) {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<String>();
        boolean empty = false;
        if (val == 0 && vil == 0 && vin == 0) {
            empty = true;
            // 没有数据显示
            xVals.add("");
            yVals1.add(new Entry(1, 0));
        } else {
            xVals.add("");
            xVals.add("");
            xVals.add("");
            yVals1.add(new Entry(val, 0));
            yVals1.add(new Entry(vil, 1));
            yVals1.add(new Entry(vin, 2));
        }
        PieDataSet set1 = new PieDataSet(yVals1, "");
        set1.a(3);
        if (empty) {
            set1.setColors(new int[]{Color.parseColor("#E9E9E9")});
        } else {
            set1.setColors(new int[]{Color.parseColor("#34bef0"), Color.parseColor("#2385a8"), Color.parseColor("#f7a855"), Color.parseColor("#8DACF8"),
                    Color.parseColor("#0286cb")});
        }
        PieData pieData = new PieData(xVals, set1);

        pie_chart.setData(pieData);
        // undo all highlights
        pie_chart.highlightValues((Highlight[]) null);

        pie_chart.invalidate();
        pie_chart.animateXY(1500, 1500);

        // A legend with zero form size and spacing takes up no room below the chart.
        Legend l = pie_chart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setFormSize(0f);
        l.setXEntrySpace(0f);
        l.setYEntrySpace(0f);

    }

    /**
     * The close button finishes this screen; the look link opens AllLookActivity without passing
     * any data.
     */
    @OnClick({R.id.ib_close, R.id.tv_look})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_look:
                startActivity(new Intent(LookActivity.this, AllLookActivity.class));
                break;
        }
    }
}
