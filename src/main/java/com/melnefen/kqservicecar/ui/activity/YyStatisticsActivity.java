/*
 * Shows order statistics for a selectable period of day, week or month, with a pie chart, a line
 * chart, per-point detail bars, per-car-model rows and a grid of per-person bars. initData
 * collects the seven point views and sends the first request, and each tab click in onClick
 * changes timeType and sends a new one. RequestData fills every widget from one response and calls
 * buildChartEntries before clicking v1, because the point listeners it reads are installed there.
 * timeType, chartEntries and statCallback are the state these steps share.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.a.l;
import com.github.mikephil.charting.a.n;
import com.github.mikephil.charting.a.o;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.d.d_2;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetOrderStatBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.DensityUtils;
import com.melnefen.kqservicecar.view.MyGridView;
import com.melnefen.kqservicecar.view.pic.ChartItem;
import com.melnefen.kqservicecar.view.pic.LineChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class YyStatisticsActivity extends BaseActivity implements ApiClient.RequestCallback {

    @BindView(R.id.tv_z)
    TextView tvZ;
    @BindView(R.id.tv_r)
    TextView tvR;
    @BindView(R.id.tv_y)
    TextView tvY;
    @BindView(R.id.tv_lj)
    TextView tvLj;
    @BindView(R.id.tv_lj_zcs)
    TextView tvLjZcs;
    @BindView(R.id.tv_lj_info)
    TextView tvLjInfo;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.tv_yy_1)
    TextView tvYy1;
    @BindView(R.id.tv_yy_2)
    TextView tvYy2;
    @BindView(R.id.tv_yy_3)
    TextView tvYy3;
    @BindView(R.id.tv_yy_4)
    TextView tvYy4;
    @BindView(R.id.v1)
    View                                   v1;
    @BindView(R.id.v2)
    View                                   v2;
    @BindView(R.id.v3)
    View                                   v3;
    @BindView(R.id.v4)
    View                                   v4;
    @BindView(R.id.v5)
    View                                   v5;
    @BindView(R.id.v6)
    View                                   v6;
    @BindView(R.id.v7)
    View                                   v7;
    @BindView(R.id.v_yy1)
    View                                   vYy1;
    @BindView(R.id.v_yy2)
    View                                   vYy2;
    @BindView(R.id.v_yy3)
    View                                   vYy3;
    @BindView(R.id.v_yy4)
    View                                   vYy4;
    /**
     * The seven line-chart point views in order v1..v7, so pointViews[j] is the view for
     * chartEntries index j; it must be filled before any response arrives, because
     * buildChartEntries indexes it.
     */
    private              View[]            pointViews;
    @BindView(R.id.ll_content_car) LinearLayout llContentCar;
    @BindView(R.id.pc1)            PieChart     pc1;
    @BindView(R.id.tv_m1)          TextView     tvM1;
    @BindView(R.id.tv_m2)          TextView     tvM2;
    @BindView(R.id.tv_m3)          TextView     tvM3;
    @BindView(R.id.tv_m4)          TextView     tvM4;
    /**
     * Reused across responses and passed straight to lineChart.setData; after buildChartEntries it
     * holds the real entries followed by blank padding items up to seven.
     */
    private List<ChartItem> chartEntries = new ArrayList<ChartItem>();
    @BindView(R.id.ib_close)                          ImageButton ibClose;
    @BindView(R.id.mgv)                               MyGridView  mgv;
    @BindView(R.id.tv_title)                          TextView    tvTitle;
    @BindView(R.id.tv_qd1)                            TextView    tvQd1;
    @BindView(R.id.tv_qd2)                            TextView    tvQd2;
    @BindView(R.id.tv_qd3)                            TextView    tvQd3;
    @BindView(R.id.v_qd1)                            View    vQd1;
    @BindView(R.id.v_qd2)                            View    vQd2;
    @BindView(R.id.v_qd3)                            View    vQd3;
    /**
     * Only "d" and "w" are tested in buildChartEntries, so any other value, "m" included, takes
     * the month branch.
     */
    String timeType = "d";//代表天，w表示周，m代表月

    @Override
    public void initListenner() {

    }

    /**
     * Sets up the pie chart's look once; the data comes later from updatePieChart.
     */
    @Override
    public void initView() {


        pc1.setNoDataText("");
        pc1.setHoleColor(Color.rgb(255, 255, 255));
        // 设置空心圆半径
        pc1.setHoleRadius(60f);
        // 描述
        pc1.setDescription("");
        pc1.setDrawCenterText(true);
        pc1.setHoleColor(Color.WHITE);
        pc1.setDrawHoleEnabled(true);
        pc1.setRotationAngle(0);
        pc1.setRotationEnabled(true);
        pc1.setDrawYValues(false);
        pc1.setDrawXValues(false);
        // With percent values on, each slice is shown as its share of the three counts rather than
        // the raw number.
        pc1.setUsePercentValues(true);
        pc1.setDrawMarkerViews(true);

    }

    /**
     * Holds the callback of the most recent request; each initComponents call replaces it, which
     * is how responses to older requests are recognised.
     */
    private ApiClient.RequestCallback statCallback;
    /**
     * Sends the order-statistics request for the current timeType, posting the response to a fresh
     * callback that forwards to RequestData.
     */
    private void initComponents() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.carservice.example:9090/shopStat/getOrderStat");
        params.put("timeCondition", timeType);
        statCallback = new ApiClient.RequestCallback() {
            @Override
            public void RequestData(BaseBean response) {
                // Drops stale responses: after a quick switch from day to week, the day response
                // arrives with a callback that is no longer statCallback and is ignored, so it
                // cannot overwrite the week data.
                if (this == statCallback) YyStatisticsActivity.this.RequestData(response);
            }
        };
        ApiClient.postRequest(params, GetOrderStatBean.class, statCallback);
    }

    @Override
    public void initData() {
        // Built before initComponents, so the array exists by the time any response reaches
        // buildChartEntries.
        pointViews = new View[]{v1, v2, v3, v4, v5, v6, v7};
        initComponents();
    }

    @Override
    public int getResID() {
        // The layout whose ids the @BindView fields and the @OnClick method refer to.
        return R.layout.activity_yy_statistics;
    }

    /**
     * Applies one statistics response to every widget; an invalid response or a bean of another
     * type returns early and leaves the previous display in place.
     */
    @Override
    public void RequestData(BaseBean baseBean) {
        if (!ApiClient.isResponseValid(baseBean)) {
            return;
        }
        if (baseBean instanceof GetOrderStatBean) {
            final GetOrderStatBean bean = (GetOrderStatBean) baseBean;
            // The counts arrive as strings: they are shown as text here and must also be decimal
            // integers, because Integer.parseInt reads them for the pie chart and the bar weights.
            tvM1.setText(bean.resultData.orderNum);
            tvM2.setText(bean.resultData.finishOrderNum);
            tvM3.setText(bean.resultData.overdueOrderNum);
            tvM4.setText(bean.resultData.cancelOrderNum);
            // Arguments are finished, overdue and cancelled counts, in the order updatePieChart
            // expects them.
            updatePieChart(Integer.parseInt(bean.resultData.finishOrderNum), Integer.parseInt(bean.resultData.overdueOrderNum), Integer.parseInt(bean.resultData.cancelOrderNum));

            // Listeners are installed inside buildChartEntries, so the click on v1 must come after
            // it; it selects the first entry and fills the detail bars. With no entries v1 has no
            // listener and the click does nothing.
            buildChartEntries(bean.resultData.groupNum);
            v1.performClick();
            // Clears the rows from the previous response so switching periods does not append
            // duplicates.
            llContentCar.removeAllViews();

            // One row per car model, in the map's key iteration order.
            for (Object key : bean.resultData.carModelOrderStat.keySet()) {
                View view = View.inflate(this, R.layout.item_car_layout, null);
                TextView tvInfo = (TextView) view.findViewById(R.id.tv_info);
                TextView tvNum = (TextView) view.findViewById(R.id.tv_num);
                View vPro = view.findViewById(R.id.v_pro);
                View vProTemp = view.findViewById(R.id.v_pro_temp);
                tvInfo.setText(bean.resultData.carModelOrderStat.get(key).modelName);
                tvNum.setText(bean.resultData.carModelOrderStat.get(key).orderNum);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Width 0 with weights splits the row between finished and the rest: orderNum 10
                // with 4 finished gives vPro weight 4 and vProTemp weight 6, so the finished bar
                // takes 40% of the width.
                lp.weight = Integer.parseInt(bean.resultData.carModelOrderStat.get(key).orderNum) - Integer.parseInt(bean.resultData.carModelOrderStat.get(key).totalFinishOrderNum);
                lp.height = DensityUtils.dip2px(this, 12);
                lp.width = 0;
                vProTemp.setLayoutParams(lp);
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp1.weight = Integer.parseInt(bean.resultData.carModelOrderStat.get(key).totalFinishOrderNum);
                lp1.height = DensityUtils.dip2px(this, 12);
                lp1.width = 0;
                vPro.setLayoutParams(lp1);
                llContentCar.addView(view);
            }

            // Copies the map values into a list so the adapter can look items up by position; the
            // order is the map's key iteration order.
            final List<GetOrderStatBean.ResultDataBean.LjSaOrderStatBean> ljSaList = new ArrayList<>();
            for (Object key : bean.resultData.ljSaOrderStat.keySet()) {
                ljSaList.add(bean.resultData.ljSaOrderStat.get(key));
            }
            // A new adapter is set on every response; getItem and getItemId are not used by this
            // code, so they return placeholders.
            mgv.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return ljSaList.size();
                }

                @Override
                public Object getItem(int position) {
                    return null;
                }

                @Override
                public long getItemId(int position) {
                    return 0;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Inflates a fresh view on each call without reusing convertView, so every
                    // cell is rebuilt from ljSaList.
                    View view = View.inflate(YyStatisticsActivity.this, R.layout.item_gw_layout_tj, null);
                    TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                    TextView tvNum = (TextView) view.findViewById(R.id.tv_num);
                    TextView tv1 = (TextView) view.findViewById(R.id.tv1);
                    TextView tv2 = (TextView) view.findViewById(R.id.tv2);
                    TextView tv3 = (TextView) view.findViewById(R.id.tv3);
                    View vNo1 = view.findViewById(R.id.v_no1);
                    // These locals v1, v2 and v3 hide the activity's point-view fields of the same
                    // names inside getView.
                    View v1 = view.findViewById(R.id.v_1);
                    View vNo2 = view.findViewById(R.id.v_no2);
                    View v2 = view.findViewById(R.id.v_2);
                    View vNo3 = view.findViewById(R.id.v_no3);
                    View v3 = view.findViewById(R.id.v_3);
                    tvName.setText(ljSaList.get(position).saName);
                    tvNum.setText("(总预约" + ljSaList.get(position).orderNum + ")");
                    tv1.setText(ljSaList.get(position).totalFinishOrderNum);
                    tv2.setText(ljSaList.get(position).totalOverdueOrderNum);
                    tv3.setText(ljSaList.get(position).totalCancelOrderNum);

                    // Vertical bars: width fixed at 12dp, height 0 so weight decides. Each of the
                    // three pairs splits the column into a count and the rest of orderNum; for
                    // orderNum 10 and overdue 2, v2 gets weight 2 and vNo2 weight 8, so 20% of the
                    // column is filled.
                    LinearLayout.LayoutParams lpNo1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lpNo1.weight = Integer.parseInt(ljSaList.get(position).orderNum) - Integer.parseInt(ljSaList.get(position).totalFinishOrderNum);
                    lpNo1.width = DensityUtils.dip2px(YyStatisticsActivity.this, 12);
                    lpNo1.height = 0;
                    vNo1.setLayoutParams(lpNo1);
                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp1.weight = Integer.parseInt(ljSaList.get(position).totalFinishOrderNum);
                    lp1.width = DensityUtils.dip2px(YyStatisticsActivity.this, 12);
                    lp1.height = 0;
                    v1.setLayoutParams(lp1);

                    LinearLayout.LayoutParams lpNo2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lpNo2.weight = Integer.parseInt(ljSaList.get(position).orderNum) - Integer.parseInt(ljSaList.get(position).totalOverdueOrderNum);
                    lpNo2.width = DensityUtils.dip2px(YyStatisticsActivity.this, 12);
                    lpNo2.height = 0;
                    vNo2.setLayoutParams(lpNo2);
                    LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp2.weight = Integer.parseInt(ljSaList.get(position).totalOverdueOrderNum);
                    lp2.width = DensityUtils.dip2px(YyStatisticsActivity.this, 12);
                    lp2.height = 0;
                    v2.setLayoutParams(lp2);

                    LinearLayout.LayoutParams lpNo3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lpNo3.weight = Integer.parseInt(ljSaList.get(position).orderNum) - Integer.parseInt(ljSaList.get(position).totalCancelOrderNum);
                    lpNo3.width = DensityUtils.dip2px(YyStatisticsActivity.this, 12);
                    lpNo3.height = 0;
                    vNo3.setLayoutParams(lpNo3);
                    LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp3.weight = Integer.parseInt(ljSaList.get(position).totalCancelOrderNum);
                    lp3.width = DensityUtils.dip2px(YyStatisticsActivity.this, 12);
                    lp3.height = 0;
                    v3.setLayoutParams(lp3);
                    return view;
                }
            });
        }
    }

    /**
     * Turns groupNum into line-chart entries. Each key is a period and each value a
     * comma-separated list: field 0 is the plotted value, fields 1 to 4 feed the tvYy bars and
     * fields 5 to 7 the tvQd bars, so a point click needs at least eight fields.
     */
    private void buildChartEntries(Map<String, String> groupNum) {
        //设置折线图
        final Map<String, String> valueMap = new HashMap<>();
        // The list is shared across responses, so it is emptied before the new entries go in.
        chartEntries.clear();
        if ("d".equals(timeType)) {
            //按天
            for (Object key : groupNum.keySet()) {
                ChartItem chartItem = new ChartItem();
                // A day key shaped A-B-C becomes the label "C日"; only the third dash-separated
                // part is kept.
                chartItem.setLabel(key.toString().split("-")[2] + "日");
                chartItem.setValue(Integer.parseInt(groupNum.get(key).split(",")[0]));
                // valueMap is keyed by the label, not the raw key, so two keys giving the same
                // label share one entry and the later value wins.
                valueMap.put(key.toString().split("-")[2] + "日", groupNum.get(key));
                chartEntries.add(chartItem);
            }
            if (chartEntries.size() > 0) {
                // Shows the last entry by default; when entries exist, RequestData's click on v1
                // right after this call replaces it with the first entry.
                tvLjZcs.setText("" + chartEntries.get(chartEntries.size() - 1).getValue());
                tvLjInfo.setText(chartEntries.get(chartEntries.size() - 1).getLabel() + "用户预约数(人)");
            }

        } else if ("w".equals(timeType)) {
            //按周
            for (Object key : groupNum.keySet()) {
                ChartItem chartItem = new ChartItem();
                // A week key shaped A-B-C/D-E-F becomes "C-F周", the day parts of the range's start
                // and end.
                chartItem.setLabel(key.toString().split("/")[0].split("-")[2] + "-" + key.toString().split("/")[1].split("-")[2] + "周");
                chartItem.setValue(Integer.parseInt(groupNum.get(key).split(",")[0]));
                valueMap.put(key.toString().split("/")[0].split("-")[2] + "-" + key.toString().split("/")[1].split("-")[2] + "周", groupNum.get(key));
                chartEntries.add(chartItem);
            }
            if (chartEntries.size() > 0) {
                tvLjZcs.setText("" + chartEntries.get(chartEntries.size() - 1).getValue());
                tvLjInfo.setText(chartEntries.get(chartEntries.size() - 1).getLabel() + "用户预约数(人)");
            }
        } else {
            //按月
            for (Object key : groupNum.keySet()) {
                ChartItem chartItem = new ChartItem();
                // A month key shaped A-B becomes "B月", the second dash-separated part.
                chartItem.setLabel(key.toString().split("-")[1] + "月");
                chartItem.setValue(Integer.parseInt(groupNum.get(key).split(",")[0]));
                valueMap.put(key.toString().split("-")[1] + "月", groupNum.get(key));
                chartEntries.add(chartItem);
            }
            if (chartEntries.size() > 0) {
                tvLjZcs.setText("" + chartEntries.get(chartEntries.size() - 1).getValue());
                tvLjInfo.setText(chartEntries.get(chartEntries.size() - 1).getLabel() + "用户预约数(人)");
            }
        }


        // Removes every old handler first, so points beyond the new entry count do not keep
        // handlers from an earlier response.
        for (View pointView : pointViews) {
            pointView.setOnClickListener(null);
        }
        for (int j = 0; j < chartEntries.size(); j++) {
            final int index = j;
            // index is copied to a final local so each listener keeps its own position.
            pointViews[j].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvLjZcs.setText("" + chartEntries.get(index).getValue());
                    tvLjInfo.setText(chartEntries.get(index).getLabel() + "用户预约数(人)");
                    // Counts from the end of the list as it is at click time, which already
                    // includes the padding added below: with three real entries padded to seven,
                    // clicking index 0 sets selectedIndex to 7.
                    lineChart.selectedIndex = chartEntries.size() - index;

                    // Fields 1 to 4 fill the tvYy texts and fields 5 to 7 the tvQd texts, all from
                    // the raw value stored for this entry's label.
                    tvYy1.setText(valueMap.get(chartEntries.get(index).getLabel()).split(",")[1]);
                    tvYy2.setText(valueMap.get(chartEntries.get(index).getLabel()).split(",")[2]);
                    tvYy3.setText(valueMap.get(chartEntries.get(index).getLabel()).split(",")[3]);
                    tvYy4.setText(valueMap.get(chartEntries.get(index).getLabel()).split(",")[4]);
                    tvQd1.setText(valueMap.get(chartEntries.get(index).getLabel()).split(",")[5]);
                    tvQd2.setText(valueMap.get(chartEntries.get(index).getLabel()).split(",")[6]);
                    tvQd3.setText(valueMap.get(chartEntries.get(index).getLabel()).split(",")[7]);

                    // Horizontal bars 22dp high with width 0, so the four tvYy counts share the
                    // row by weight; counts 1, 1, 2, 0 give widths of 25%, 25%, 50% and none.
                    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp1.weight = Integer.parseInt(valueMap.get(chartEntries.get(index).getLabel()).split(",")[1]);
                    lp1.height = DensityUtils.dip2px(YyStatisticsActivity.this, 22);
                    lp1.width = 0;
                    LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp2.weight = Integer.parseInt(valueMap.get(chartEntries.get(index).getLabel()).split(",")[2]);
                    lp2.height = DensityUtils.dip2px(YyStatisticsActivity.this, 22);
                    lp2.width = 0;
                    LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp3.weight = Integer.parseInt(valueMap.get(chartEntries.get(index).getLabel()).split(",")[3]);
                    lp3.height = DensityUtils.dip2px(YyStatisticsActivity.this, 22);
                    lp3.width = 0;
                    LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp4.weight = Integer.parseInt(valueMap.get(chartEntries.get(index).getLabel()).split(",")[4]);
                    lp4.height = DensityUtils.dip2px(YyStatisticsActivity.this, 22);
                    lp4.width = 0;
                    vYy1.setLayoutParams(lp1);
                    vYy2.setLayoutParams(lp2);
                    vYy3.setLayoutParams(lp3);
                    vYy4.setLayoutParams(lp4);

                    // Same weighting for the three tvQd counts, fields 5 to 7, on their own row.
                    LinearLayout.LayoutParams lps1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lps1.weight = Integer.parseInt(valueMap.get(chartEntries.get(index).getLabel()).split(",")[5]);
                    lps1.height = DensityUtils.dip2px(YyStatisticsActivity.this, 22);
                    lps1.width = 0;
                    LinearLayout.LayoutParams lps2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lps2.weight = Integer.parseInt(valueMap.get(chartEntries.get(index).getLabel()).split(",")[6]);
                    lps2.height = DensityUtils.dip2px(YyStatisticsActivity.this, 22);
                    lps2.width = 0;
                    LinearLayout.LayoutParams lps3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lps3.weight = Integer.parseInt(valueMap.get(chartEntries.get(index).getLabel()).split(",")[7]);
                    lps3.height = DensityUtils.dip2px(YyStatisticsActivity.this, 22);
                    lps3.width = 0;
                    vQd1.setLayoutParams(lps1);
                    vQd2.setLayoutParams(lps2);
                    vQd3.setLayoutParams(lps3);

                    // Redraws the line chart so the new selectedIndex is shown.
                    lineChart.invalidate();
                }
            });
        }

        // pad the line chart to seven points
        for (int k = chartEntries.size(); k < 7; k++) {
            ChartItem item = new ChartItem();
            item.setLabel("");
            item.setValue(0);
            chartEntries.add(item);
        }
        // The chart always receives at least seven items, with blank labels and zero values after
        // the real entries.
        lineChart.setData(chartEntries);

    }

    /**
     * Draws the pie chart from the finished, overdue and cancelled counts passed in by
     * RequestData.
     */
    public void updatePieChart(int wc, int gq, int qx) {

        ArrayList<l> yVals1 = new ArrayList<l>();
        ArrayList<String> xVals = new ArrayList<String>();

        boolean none = false;

        // When all three counts are 0 there is nothing to split, so a single slice of value 1 is
        // drawn instead and none marks it for the grey colour.
        if (wc == 0 && gq == 0 && qx == 0) {
            xVals.add("");
            yVals1.add(new l(1, 0));
            none = true;
        } else {
            xVals.add("");
            xVals.add("");
            xVals.add("");
            // The second argument is the slice position, 0 to 2, matching the three entries in
            // xVals.
            yVals1.add(new l(wc, 0));
            yVals1.add(new l(gq, 1));
            yVals1.add(new l(qx, 2));
        }

        // 饼状图数据集
        o dataSet = new o(yVals1, "");
        dataSet.a(3f);
        // 饼图颜色
        int[] colors = {
                Color.parseColor("#38ecaa"),
                Color.parseColor("#fff275"),
                Color.parseColor("#ffad75"),
                Color.parseColor("#8DACF8"),
                Color.parseColor("#0286cb")};
        // The placeholder slice gets a single grey colour; real data gets the coloured list.
        if (none) {
            int[] none_color = {Color.parseColor("#E9E9E9")};
            dataSet.a(none_color);
        } else {
            dataSet.a(colors);
        }
        n pieData = new n(xVals, dataSet);
        pc1.setData(pieData);
        // undo all highlights
        pc1.a((com.github.mikephil.charting.d.b_2[]) null);
        pc1.invalidate();
        pc1.b(1500, 1500);// 设置动画效果
        // 图标注释
        d_2 l = pc1.getLegend();
        l.a(d_2.b_2.BELOW_CHART_CENTER);
        l.a(0f);
        l.b(0f);
        l.c(0f);
    }

    /**
     * Close finishes the activity. Each period tab highlights itself, greys the other two, sets
     * timeType and sends a new request; clicking the tab already selected sends the request again.
     */
    @OnClick({R.id.tv_z, R.id.tv_y, R.id.tv_r, R.id.ib_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_r:
                tvR.setBackgroundResource(R.drawable.shape_input_blue);
                tvR.setTextColor(Color.parseColor("#ffffff"));
                tvZ.setBackgroundColor(Color.TRANSPARENT);
                tvZ.setTextColor(Color.parseColor("#999999"));
                tvY.setBackgroundColor(Color.TRANSPARENT);
                tvY.setTextColor(Color.parseColor("#999999"));
                timeType = "d";
                initComponents();
                break;
            case R.id.tv_z:
                tvZ.setBackgroundResource(R.drawable.shape_input_blue);
                tvZ.setTextColor(Color.parseColor("#ffffff"));
                tvR.setBackgroundColor(Color.TRANSPARENT);
                tvR.setTextColor(Color.parseColor("#999999"));
                tvY.setBackgroundColor(Color.TRANSPARENT);
                tvY.setTextColor(Color.parseColor("#999999"));
                timeType = "w";
                initComponents();
                break;
            case R.id.tv_y:
                tvY.setBackgroundResource(R.drawable.shape_input_blue);
                tvY.setTextColor(Color.parseColor("#ffffff"));
                tvR.setBackgroundColor(Color.TRANSPARENT);
                tvR.setTextColor(Color.parseColor("#999999"));
                tvZ.setBackgroundColor(Color.TRANSPARENT);
                tvZ.setTextColor(Color.parseColor("#999999"));
                timeType = "m";
                initComponents();
                break;
        }
    }
}
