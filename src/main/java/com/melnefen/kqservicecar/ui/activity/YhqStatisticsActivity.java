/*
 * Shows a statistics screen. At start, and whenever a period tab is picked, it posts a request
 * carrying the period code in timeCondition. The response fills the total texts, three weighted
 * bars for amounts and three for counts, one inflated row per department entry, and a seven-point
 * line chart with seven matching tap areas. The flag issueMode picks which fields of the same
 * response the department rows, chart and labels show. The last response is kept in packerStat so
 * the switch label can redraw the chart from it at once, and only the newest request's callback is
 * let through to RequestData.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetSysPackerStatBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.DensityUtils;
import com.melnefen.kqservicecar.view.pic.ChartItem;
import com.melnefen.kqservicecar.view.pic.LineChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class YhqStatisticsActivity extends BaseActivity  implements ApiClient.RequestCallback {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_lj)
    TextView tvLj;
    @BindView(R.id.tv_lj_ff)
    TextView tvLjFf;
    @BindView(R.id.tv_lj_yhj)
    TextView tvLjYhj;
    @BindView(R.id.tv_sy_1)
    TextView tvSy1;
    @BindView(R.id.tv_sy_2)
    TextView tvSy2;
    @BindView(R.id.tv_sy_3)
    TextView tvSy3;
    @BindView(R.id.tv_qd1)
    TextView tvQd1;
    @BindView(R.id.tv_qd2)
    TextView tvQd2;
    @BindView(R.id.tv_qd3)
    TextView tvQd3;
    @BindView(R.id.ll_ljff)
    LinearLayout ll_ljff;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;

    @BindView(R.id.tv_lj_info)
    TextView tvLjInfo;
    @BindView(R.id.tv_je)
    TextView tvJe;
    @BindView(R.id.tv_sl)
    TextView tvSl;
    @BindView(R.id.tv_buttom_info)
    TextView tvButtomInfo;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.tv_r)
    TextView tvR;
    @BindView(R.id.tv_z)
    TextView tvZ;
    @BindView(R.id.tv_y)
    TextView tvY;

    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.v5)
    View v5;
    @BindView(R.id.v6)
    View v6;
    @BindView(R.id.v7)
    View v7;
    @BindView(R.id.v_sy1)
    View vSy1;
    @BindView(R.id.v_sy2)
    View vSy2;
    @BindView(R.id.v_sy3)
    View vSy3;
    @BindView(R.id.v_qd1)
    View vQd1;
    @BindView(R.id.v_qd2)
    View vQd2;
    @BindView(R.id.v_qd3)
    View vQd3;
    @BindView(R.id.ll_tepm)
    LinearLayout llTepm;

    String timeCondition = "d"; //默认是按天查找   d 天      w  周     m  月
    boolean issueMode = true;  //true 为发放情况    false 为使用情况
    /**
     * Seven tap areas, one per chart point in order. showChartData gives the first ones a click
     * listener for their item and clears the listener on the rest.
     */
    private View[] barViews;

    @Override
    public int getResID() {
        return R.layout.activity_yhq_statistics;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListenner() {

    }

    /**
     * The bar array must exist before the first response arrives, because showChartData indexes
     * into it.
     */
    @Override
    public void initData() {
        barViews = new View[]{v1, v2, v3, v4, v5, v6, v7};
        initComponents();
    }

    /**
     * Holds the callback of the most recent request. Each call to initComponents replaces it, and
     * older callbacks compare themselves against it to decide whether to pass their response on.
     */
    private ApiClient.RequestCallback statCallback;
    /**
     * Builds the request parameters from the current timeCondition and posts them with a fresh
     * callback. Every tab click and every mode switch ends up here, so each of them fetches the
     * statistics again.
     */
    public void initComponents() {
        HashMap<String,String> params=new HashMap<>();
        params.put("url","http://api.service.example:9090/shopStat/getSysPackerStat");
        params.put("timeCondition",timeCondition);
        statCallback = new ApiClient.RequestCallback() {
            @Override
            public void RequestData(BaseBean response) {
                // A reply from an earlier request no longer matches statCallback and is dropped.
                // So if the day tab is tapped and then the month tab, only the month reply reaches
                // the screen, whatever order the replies arrive in.
                if (this == statCallback) YhqStatisticsActivity.this.RequestData(response);
            }
        };
        ApiClient.postRequest(params, GetSysPackerStatBean.class, statCallback);
    }

    @Override
    public void RequestData(BaseBean bean) {
        // An invalid response returns here and leaves every view as it was.
        if (!ApiClient.isResponseValid(bean)) return;
        if (bean instanceof GetSysPackerStatBean) {
            packerStat = (GetSysPackerStatBean) bean;
            tvLjFf.setText(packerStat.resultData.rpAmount);
            tvLjYhj.setText(packerStat.resultData.rpNum);
            // The amount strings are parsed as doubles and truncated for display, so "12.8" shows
            // as 12. The unparsed value is still used as a bar weight below.
            tvSy1.setText((int) Double.parseDouble(packerStat.resultData.usedRpAmount) + "");
            tvSy2.setText((int) Double.parseDouble(packerStat.resultData.unUsedRpAmount) + "");
            tvSy3.setText((int) Double.parseDouble(packerStat.resultData.expiresRpAmount) + "");
            tvQd1.setText(packerStat.resultData.usedRpNum);
            tvQd2.setText(packerStat.resultData.unUsedRpNum);
            tvQd3.setText(packerStat.resultData.expiresRpNum);
            // Each bar gets width 0 and a weight equal to its amount, so the three share the row
            // in proportion. Amounts 30, 10 and 60 give 30%, 10% and 60% of the width, at a fixed
            // height of 22dp.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params1.weight = Float.parseFloat(packerStat.resultData.usedRpAmount);
            params1.height = DensityUtils.dip2px(this, 22.0F);
            params1.width = 0;
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params2.weight = Float.parseFloat(packerStat.resultData.unUsedRpAmount);
            params2.height = DensityUtils.dip2px(this, 22.0F);
            params2.width = 0;
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params3.weight = Float.parseFloat(packerStat.resultData.expiresRpAmount);
            params3.height = DensityUtils.dip2px(this, 22.0F);
            params3.width = 0;
            vSy1.setLayoutParams(params1);
            vSy2.setLayoutParams(params2);
            vSy3.setLayoutParams(params3);

            LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // The counts go through Integer.parseInt, so they must be whole-number text. Something
            // like "3.0" would throw NumberFormatException here.
            params4.weight = Integer.parseInt(packerStat.resultData.usedRpNum);
            params4.height = DensityUtils.dip2px(this, 22.0F);
            params4.width = 0;
            LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params5.weight = Integer.parseInt(packerStat.resultData.unUsedRpNum);
            params5.height = DensityUtils.dip2px(this, 22.0F);
            params5.width = 0;
            LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params6.weight = Integer.parseInt(packerStat.resultData.expiresRpNum);
            params6.height = DensityUtils.dip2px(this, 22.0F);
            params6.width = 0;
            vQd1.setLayoutParams(params4);
            vQd2.setLayoutParams(params5);
            vQd3.setLayoutParams(params6);

            // packerStat was assigned just above, and showDepartmentRows reads the grand totals
            // from it. This call must therefore stay after that assignment.
            showDepartmentRows(packerStat.resultData.ljDepartMentPackerStat);
            // Charts the field that matches the current mode. Clicking v1 then runs the listener
            // showChartData gave it and shows the values of item 0. If the map was empty, that
            // listener is null and nothing changes.
            if (issueMode) {
                showChartData(packerStat.resultData.rpMap);
                v1.performClick();
            } else {
                showChartData(packerStat.resultData.usedMap);
                v1.performClick();
            }

            //切换发放情况和使用情况的图的展示
            tvSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the mode, recolours the chart and the labels, and re-clicks the tab
                    // for the current period. That click restyles the tab for the new mode and
                    // posts a fresh request. Meanwhile the chart is redrawn at once from the
                    // cached packerStat. The department rows only switch when the new reply
                    // reaches RequestData.
                    if (issueMode) { //点击之后切换到使用情况
                        issueMode = !issueMode;
                        lineChart.lineColor = Color.parseColor("#ff6666");
                        lineChart.pointColor = Color.parseColor("#ff6666");
                        lineChart.fillColor = Color.parseColor("#44ff6666");

                        tvSwitch.setTextColor(Color.parseColor("#ff6666"));
                        tvSwitch.setText("切换发放情况");
                        tvButtomInfo.setText("累计使用情况");
                        // The tab is chosen from timeCondition. Any value other than "d" or "w"
                        // maps to the month tab.
                        if ("d".equals(timeCondition)) {
                            tvR.performClick();
                        } else if ("w".equals(timeCondition)) {
                            tvZ.performClick();
                        } else {
                            tvY.performClick();
                        }
                        // Uses the stored response, so the chart changes before the fresh request
                        // comes back.
                        showChartData(packerStat.resultData.usedMap);
                        v1.performClick();
                    } else {
                        issueMode = !issueMode;
                        lineChart.lineColor = Color.parseColor("#55bff7");
                        lineChart.pointColor = Color.parseColor("#55bff7");
                        lineChart.fillColor = Color.parseColor("#c0e2f9");
                        tvSwitch.setTextColor(Color.parseColor("#55bff7"));
                        tvSwitch.setText("切换使用情况");
                        tvButtomInfo.setText("累计发放情况");
                        if ("d".equals(timeCondition)) {
                            tvR.performClick();
                        } else if ("w".equals(timeCondition)) {
                            tvZ.performClick();
                        } else {
                            tvY.performClick();
                        }
                        showChartData(packerStat.resultData.rpMap);
                        v1.performClick();
                    }
                }
            });
        }
    }

    GetSysPackerStatBean packerStat;

    /**
     * Rebuilds the department list from scratch, one row per map key, in the map's iteration
     * order. Each row has two bars: a filled part weighted by the department's value and a
     * remainder weighted by the grand total minus that value.
     */
    private void showDepartmentRows(Map<String, GetSysPackerStatBean.ResultDataBean.LjDepartMentPackerStatBean> ljDepartMentPackerStats) {
        ll_ljff.removeAllViews();
        // Issue mode reads rpAmount and rpNum. The other branch reads the used fields and
        // recolours the filled bars.
        if (issueMode) {
            for (String key : ljDepartMentPackerStats.keySet()) {
                View inflate = View.inflate(this, R.layout.item_ljff, null);
                TextView tvName = (TextView) inflate.findViewById(R.id.tv_bb_name);
                TextView tvJe = (TextView) inflate.findViewById(R.id.tv_je1);
                TextView tvZbb = (TextView) inflate.findViewById(R.id.tv_z1);
                View vPro = inflate.findViewById(R.id.v_pro);
                View vProTemp = inflate.findViewById(R.id.v_pro_temp);
                View vPro2 = inflate.findViewById(R.id.v_pro2);
                View vProTemp2 = inflate.findViewById(R.id.v_pro_temp2);

                tvName.setText(ljDepartMentPackerStats.get(key).departMentName);
                tvJe.setText(ljDepartMentPackerStats.get(key).rpAmount);
                tvZbb.setText(ljDepartMentPackerStats.get(key).rpNum);

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // With a total of 500 and a department value of 120, the weights are 380 and 120.
                // The filled view then takes 24% of the row at 12dp high. A department value above
                // the total gives a negative remainder weight.
                params1.weight = Float.parseFloat(packerStat.resultData.rpAmount)-Float.parseFloat(ljDepartMentPackerStats.get(key).rpAmount);
                params1.height = DensityUtils.dip2px(this, 12.0F);
                params1.width = 0;
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params2.weight = Float.parseFloat(ljDepartMentPackerStats.get(key).rpAmount);
                params2.height = DensityUtils.dip2px(this, 12.0F);
                params2.width = 0;
                vPro.setLayoutParams(params2);
                vProTemp.setLayoutParams(params1);

                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params3.weight = Float.parseFloat(packerStat.resultData.rpNum)-Float.parseFloat(ljDepartMentPackerStats.get(key).rpNum);
                params3.height = DensityUtils.dip2px(this, 12.0F);
                params3.width = 0;
                LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params4.weight =Float.parseFloat(ljDepartMentPackerStats.get(key).rpNum);
                params4.height = DensityUtils.dip2px(this, 12.0F);
                params4.width = 0;
                vPro2.setLayoutParams(params4);
                vProTemp2.setLayoutParams(params3);

                ll_ljff.addView(inflate);
            }
        } else {
            for (String key : ljDepartMentPackerStats.keySet()) {
                View inflate = View.inflate(this, R.layout.item_ljff, null);
                TextView tvName = (TextView) inflate.findViewById(R.id.tv_bb_name);
                TextView tvJe = (TextView) inflate.findViewById(R.id.tv_je1);
                TextView tvZbb = (TextView) inflate.findViewById(R.id.tv_z1);
                View vPro = inflate.findViewById(R.id.v_pro);
                // Only the used branch sets these backgrounds. In issue mode the bars keep
                // whatever the item layout gives them.
                vPro.setBackgroundColor(Color.parseColor("#ff6666"));
                View vProTemp = inflate.findViewById(R.id.v_pro_temp);
                View vPro2 = inflate.findViewById(R.id.v_pro2);
                vPro2.setBackgroundColor(Color.parseColor("#ff6666"));
                View vProTemp2 = inflate.findViewById(R.id.v_pro_temp2);

                tvName.setText(ljDepartMentPackerStats.get(key).departMentName);
                tvJe.setText(ljDepartMentPackerStats.get(key).usedRpAmount);
                tvZbb.setText(ljDepartMentPackerStats.get(key).usedRpNum);

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // Same split as in issue mode, but taken against the total of used amounts and
                // counts.
                params1.weight = Float.parseFloat(packerStat.resultData.usedRpAmount) - Float.parseFloat(ljDepartMentPackerStats.get(key).usedRpAmount);
                params1.height = DensityUtils.dip2px(this, 12.0F);
                params1.width = 0;
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params2.weight = Float.parseFloat(ljDepartMentPackerStats.get(key).usedRpAmount);
                params2.height = DensityUtils.dip2px(this, 12.0F);
                params2.width = 0;
                vPro.setLayoutParams(params2);
                vProTemp.setLayoutParams(params1);

                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params3.weight = Float.parseFloat(packerStat.resultData.usedRpNum) - Float.parseFloat(ljDepartMentPackerStats.get(key).usedRpNum);
                params3.height = DensityUtils.dip2px(this, 12.0F);
                params3.width = 0;
                LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params4.weight = Float.parseFloat(ljDepartMentPackerStats.get(key).usedRpNum);
                params4.height = DensityUtils.dip2px(this, 12.0F);
                params4.width = 0;
                vPro2.setLayoutParams(params4);
                vProTemp2.setLayoutParams(params3);

                ll_ljff.addView(inflate);
            }
        }

    }


    /**
     * Handles the close button and the three period tabs. Each tab highlights itself, clears the
     * other two, stores its period code and requests again.
     */
    @OnClick({R.id.ib_close, R.id.tv_r, R.id.tv_y, R.id.tv_z})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_r:
                // The highlight drawable follows issueMode, so after a mode switch the re-clicked
                // tab is redrawn in the new mode's style.
                if (issueMode) {
                    tvR.setBackgroundResource(R.drawable.shape_input_blue);
                } else {
                    tvR.setBackgroundResource(R.drawable.shape_input_red);
                }
                tvR.setTextColor(Color.parseColor("#ffffff"));
                // A colour of 0 is fully transparent, which removes the highlight from the tabs
                // that are not selected.
                tvZ.setBackgroundColor(0);
                tvZ.setTextColor(Color.parseColor("#999999"));
                tvY.setBackgroundColor(0);
                tvY.setTextColor(Color.parseColor("#999999"));
                timeCondition="d";
                // This runs on every tab click, including clicks made from the switch listener.
                initComponents();
                break;
            case R.id.tv_z:
                if (issueMode) {
                    tvZ.setBackgroundResource(R.drawable.shape_input_blue);
                } else {
                    tvZ.setBackgroundResource(R.drawable.shape_input_red);
                }
                tvZ.setTextColor(Color.parseColor("#ffffff"));
                tvR.setBackgroundColor(0);
                tvR.setTextColor(Color.parseColor("#999999"));
                tvY.setBackgroundColor(0);
                tvY.setTextColor(Color.parseColor("#999999"));
                timeCondition="w";
                initComponents();
                break;
            case R.id.tv_y:
                if (issueMode) {
                    tvY.setBackgroundResource(R.drawable.shape_input_blue);
                } else {
                    tvY.setBackgroundResource(R.drawable.shape_input_red);
                }
                tvY.setTextColor(Color.parseColor("#ffffff"));
                tvR.setBackgroundColor(0);
                tvR.setTextColor(Color.parseColor("#999999"));
                tvZ.setBackgroundColor(0);
                tvZ.setTextColor(Color.parseColor("#999999"));
                timeCondition="m";
                initComponents();
                break;
        }
    }

    /**
     * Turns a map of period key to "first,second" value into up to seven chart items, labelled by
     * period. It shows the last item added in the info texts, wires the tap areas, and pads the
     * list to seven before handing it to the chart.
     */
    private void showChartData(Map<String, String> map) {
        // Keyed by the label, so the tap handlers can find the raw value string again. If two keys
        // produce the same label, the later entry overwrites the earlier one.
        final Map<String, String> labelAmountMap = new HashMap<>();
        // chartItems is a field shared with the tap listeners, so clearing it also changes what
        // older listeners would read.
        chartItems.clear();
        if ("d".equals(timeCondition)) {
            for (String key : map.keySet()) {
                ChartItem c = new ChartItem();
                // For day keys the third dash-separated part is the label: a key "x-y-15" becomes
                // "15日".
                String value = key.split("-")[2];
                c.setLabel(value+"日");
                // The part after the comma is charted, truncated to an int: the value "3,250.5"
                // gives 250. The part before the comma, here "3", goes to tvSl.
                c.setValue((int) Float.parseFloat(map.get(key).split(",")[1]));
                labelAmountMap.put(key.split("-")[2]+"日", map.get(key));
                chartItems.add(c);
            }
            // The item shown is the last one added, which depends on the map's iteration order.
            // When the map is empty the info texts keep their old values.
            if (chartItems.size() > 0) {
                tvJe.setText(chartItems.get(chartItems.size() - 1).getValue() + "");
                if (issueMode) {
                    tvLjInfo.setText(chartItems.get(chartItems.size() - 1).getLabel() + "发放情况");
                } else {
                    tvLjInfo.setText(chartItems.get(chartItems.size() - 1).getLabel() + "使用情况");
                }
                tvSl.setText(labelAmountMap.get(chartItems.get(chartItems.size() - 1).getLabel()).split(",")[0]);
            }
        } else if ("w".equals(timeCondition)) {
            for (String key : map.keySet()) {
                ChartItem c = new ChartItem();
                // Week keys hold two dash-separated parts joined by "/". "a-b-3/c-d-9" becomes the
                // label "3-9周".
                String value = key.split("/")[0].split("-")[2];
                String value2= key.split("/")[1].split("-")[2];
                c.setLabel(value+"-"+value2+"周");
                c.setValue((int) Float.parseFloat(map.get(key).split(",")[1]));
                labelAmountMap.put(key.split("/")[0].split("-")[2]+"-"+key.split("/")[1].split("-")[2]+"周", map.get(key));
                chartItems.add(c);
            }
            if (chartItems.size() > 0) {
                tvJe.setText(chartItems.get(chartItems.size() - 1).getValue() + "");
                if (issueMode) {
                    tvLjInfo.setText(chartItems.get(chartItems.size() - 1).getLabel() + "发放情况");
                } else {
                    tvLjInfo.setText(chartItems.get(chartItems.size() - 1).getLabel() + "使用情况");
                }
                tvSl.setText(labelAmountMap.get(chartItems.get(chartItems.size() - 1).getLabel()).split(",")[0]);
            }
        } else {
            for (String key : map.keySet()) {
                ChartItem c = new ChartItem();
                // Month keys use the second dash-separated part, so "x-7" becomes "7月".
                String value = key.split("-")[1];
                c.setLabel(value+"月");
                c.setValue((int) Float.parseFloat(map.get(key).split(",")[1]));
                labelAmountMap.put(key.split("-")[1]+"月", map.get(key));
                chartItems.add(c);
            }
            if (chartItems.size() > 0) {
                tvJe.setText(chartItems.get(chartItems.size() - 1).getValue() + "");
                if (issueMode) {
                    tvLjInfo.setText(chartItems.get(chartItems.size() - 1).getLabel() + "发放情况");
                } else {
                    tvLjInfo.setText(chartItems.get(chartItems.size() - 1).getLabel() + "使用情况");
                }
                tvSl.setText(labelAmountMap.get(chartItems.get(chartItems.size() - 1).getLabel()).split(",")[0]);
            }
        }
        // Each real item's tap area shows that item's values. The listener captures index as a
        // final copy of i.
        for (int i = 0; i < chartItems.size(); i++) {
            final int index = i;
            barViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvJe.setText(chartItems.get(index).getValue() + "");
                    if (issueMode) {
                        tvLjInfo.setText(chartItems.get(index).getLabel() + "发放情况");
                    } else {
                        tvLjInfo.setText(chartItems.get(index).getLabel() + "使用情况");
                    }
                    tvSl.setText(labelAmountMap.get(chartItems.get(index).getLabel()).split(",")[0]);
                    // chartItems has been padded to seven by the time any tap happens. So tapping
                    // area 0 sets selectedIndex to 7 and area 6 sets it to 1; the index counts
                    // from the other end.
                    lineChart.selectedIndex = chartItems.size() - index;
                    lineChart.invalidate();
                }
            });
        }
        // 不足 7 个点时用空数据补齐
        for (int i = chartItems.size(); i < 7; i++) {
            // Tap areas past the real data get no listener, so tapping them leaves the info texts
            // unchanged.
            barViews[i].setOnClickListener(null);
            ChartItem c = new ChartItem();
            c.setLabel("");
            c.setValue(0);
            chartItems.add(c);
        }
        // The chart always receives seven items. The padded ones have empty labels and value 0.
        lineChart.setData(chartItems);
    }

    /**
     * Filled only by showChartData and read by the tap listeners it installs.
     */
    private List<ChartItem> chartItems = new ArrayList<>();

}
