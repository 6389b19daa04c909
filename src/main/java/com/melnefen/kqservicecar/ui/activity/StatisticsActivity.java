/*
 * Shows user-registration statistics: totals as proportional bars, a seven-slot line chart for the
 * chosen period, and a per-car-model breakdown. Every load goes through initComponents, which
 * posts a request carrying timeCondition and names this activity as the callback. RequestData then
 * fills the views. showStatistics reads the same timeCondition to decide how to parse the map keys
 * into chart labels. Tapping a period tab changes timeCondition before reloading, so the request
 * and the label parsing always agree on the period.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetUserStatBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.view.pic.ChartItem;
import com.melnefen.kqservicecar.view.pic.LineChart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 统计界面
 */
@Deprecated
public class StatisticsActivity extends BaseActivity implements ApiClient.RequestCallback {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.v_yh1)
    View vYh1;
    @BindView(R.id.v_yh_temp1)
    View vYhTemp1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.v_yh2)
    View vYh2;
    @BindView(R.id.v_yh_temp2)
    View vYhTemp2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.v_yh3)
    View vYh3;
    @BindView(R.id.v_yh_temp3)
    View vYhTemp3;
    @BindView(R.id.tv_lj_zcs)
    TextView tvLjZcs;
    @BindView(R.id.tv_r)
    TextView tvR;
    @BindView(R.id.tv_z)
    TextView tvZ;
    @BindView(R.id.tv_y)
    TextView tvY;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_lj_info)
    TextView tv_lj_info;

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

    private String[] dayLabels = {"31日", "1日", "2日", "3日", "4日", "5日", "6日"};
    private int[] sampleCounts = {0, 2, 7, 4, 3, 1, 2};
    /**
     * Holds v1..v7 in order, so slot i here matches chart item i in showStatistics; filled in
     * initView, so it stays null until then.
     */
    private View[] barViews;
    /**
     * The period sent to the server and used to parse keys: "d" means days, "w" means weeks, and
     * any other value takes the month branch. Each tab in onClick overwrites it before reloading.
     */
    String timeCondition = "d";
    /**
     * Reused across responses; showStatistics clears it first, so each reload starts from empty.
     */
    private List<ChartItem> chartItems = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.activity_statistics;
    }

    @Override
    public void initView() {
        // Must run before any response arrives, since showStatistics indexes this array when
        // attaching bar listeners.
        barViews = new View[] {v1, v2, v3, v4, v5, v6, v7};
    }

    @Override
    public void initData() {
        initComponents();
    }

    /**
     * Sends the request asynchronously; the reply is delivered to RequestData unless a later
     * request has been sent meanwhile.
     */
    private ApiClient.RequestCallback statCallback;
    private void initComponents() {
        Map<String, String> params = new HashMap<>();
        params.put("url", "http://api.service.example:9090/shopStat/getUserStat");
        params.put("timeCondition", timeCondition);
        statCallback = new ApiClient.RequestCallback() {
            @Override
            public void RequestData(BaseBean response) {
                if (this == statCallback) StatisticsActivity.this.RequestData(response);
            }
        };
        ApiClient.postRequest(params, GetUserStatBean.class, statCallback);
    }


    @Override
    public void initListenner() {

    }

    /**
     * Returns early on an invalid response. Otherwise it sets the three totals, sizes the two
     * ratio bars, builds the chart and rebuilds the car-model rows. The counts arrive as strings,
     * and each one that is parsed must hold an integer.
     */
    @Override
    public void RequestData(BaseBean data) {
        if (!ApiClient.isResponseValid(data)) {
            return;
        }
        if (data instanceof GetUserStatBean) {
            GetUserStatBean getUserStatBean = (GetUserStatBean) data;
            tv1.setText(getUserStatBean.resultData.userNum);
            tv2.setText(getUserStatBean.resultData.monthUserNum);
            tv3.setText(getUserStatBean.resultData.todayUserNum);

            // Width 0 with a weight lets LinearLayout split the row by weight. For example,
            // userNum 100 and monthUserNum 25 give weights 25 and 75, so the filled part takes a
            // quarter of the row.
            LinearLayout.LayoutParams layoutParamstt1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParamstt1.weight = Integer.parseInt(getUserStatBean.resultData.monthUserNum);
            layoutParamstt1.height = dpToPx(StatisticsActivity.this, 12);
            layoutParamstt1.width = 0;
            vYh2.setLayoutParams(layoutParamstt1);

            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The remainder weight is total minus the partial count, so the filled and empty
            // segments always add up to the total.
            layoutParams2.weight = Integer.parseInt(getUserStatBean.resultData.userNum) - Integer.parseInt(getUserStatBean.resultData.monthUserNum);
            layoutParams2.height = dpToPx(StatisticsActivity.this, 12);
            layoutParams2.width = 0;
            vYhTemp2.setLayoutParams(layoutParams2);

            LinearLayout.LayoutParams layoutParamstt3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParamstt3.weight = Integer.parseInt(getUserStatBean.resultData.todayUserNum);
            layoutParamstt3.height = dpToPx(StatisticsActivity.this, 12);
            layoutParamstt3.width = 0;
            vYh3.setLayoutParams(layoutParamstt3);

            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams3.weight = Integer.parseInt(getUserStatBean.resultData.userNum) - Integer.parseInt(getUserStatBean.resultData.todayUserNum);
            layoutParams3.height = dpToPx(StatisticsActivity.this, 12);
            layoutParams3.width = 0;
            vYhTemp3.setLayoutParams(layoutParams3);

            showStatistics(getUserStatBean.resultData.groupNum);

            // Clears the rows from the previous response so that switching periods does not stack
            // duplicate rows.
            ll_content.removeAllViews();
            int carModelNum = 0;
            List<GetUserStatBean.ResultDataBean.PieBeanData> list = new ArrayList<>();
            for (String str : getUserStatBean.resultData.carModelUserStat.keySet()) {
                // The sum of all model counts is the denominator for every row's percentage and
                // bar weight.
                carModelNum += Integer.parseInt(getUserStatBean.resultData.carModelUserStat.get(str).num);
                list.add(getUserStatBean.resultData.carModelUserStat.get(str));
            }
            // Sorts the rows using the element type's own ordering, which replaces the map's
            // iteration order.
            Collections.sort(list);
            for (int i = 0; i < list.size(); i++) {
                View view = View.inflate(this, R.layout.item_car_layout, null);
                TextView tv_info = view.findViewById(R.id.tv_info);
                TextView tv_num = view.findViewById(R.id.tv_num);
                View v_pro = view.findViewById(R.id.v_pro);
                View v_pro_temp = view.findViewById(R.id.v_pro_temp);
                tv_num.setText(list.get(i).num);
                // Rounds the percentage down by casting to int. For example, counts 1 out of 3
                // give 33.33, so the row shows 33%.
                int proInt = (int) ((Double.parseDouble(list.get(i).num) / (double) carModelNum) * 100);
                tv_info.setText(list.get(i).modelName + "(" + proInt + "%)");
                LinearLayout.LayoutParams layoutParams22 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // The row's bar is split into the model's count against the rest of the total. For
                // example, 3 of 12 gives weights 3 and 9.
                layoutParams22.weight = carModelNum - Integer.parseInt(list.get(i).num);
                layoutParams22.height = dpToPx(StatisticsActivity.this, 12);
                layoutParams22.width = 0;
                v_pro_temp.setLayoutParams(layoutParams22);

                LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams11.weight = Integer.parseInt(list.get(i).num);
                layoutParams11.height = dpToPx(StatisticsActivity.this, 12);
                layoutParams11.width = 0;
                v_pro.setLayoutParams(layoutParams11);

                ll_content.addView(view);
            }

        }
    }

    /**
     * Turns the period map into chart items. The key format depends on timeCondition, and items
     * follow the map's iteration order. The last real item becomes the default summary, one
     * listener is attached per real item, and the list is then padded to seven.
     */
    private void showStatistics(Map<String, String> map) {
        chartItems.clear();
        if ("d".equals(timeCondition)) {

            for (String str : map.keySet()) {
                ChartItem chartItem = new ChartItem();
                // A day key is split on '-' and its third part is used: a key "a-b-c" becomes
                // "c日".
                chartItem.setLabel(str.split("-")[2] + "日");
                chartItem.setValue(Integer.parseInt(map.get(str)));
                chartItems.add(chartItem);
            }
            if (chartItems.size() > 0) {
                tvLjZcs.setText(chartItems.get(chartItems.size() - 1).getValue() + "");
                tv_lj_info.setText(chartItems.get(chartItems.size() - 1).getLabel() + "用户注册数(人)");
            }
        } else if ("w".equals(timeCondition)) {
            for (String str : map.keySet()) {
                ChartItem chartItem = new ChartItem();
                // A week key has the form "start/end", where each half is dash-separated. The
                // label joins the third parts of both halves, so "a-b-c/d-e-f" becomes "c-f周".
                chartItem.setLabel(str.split("/")[0].split("-")[2] + "-" + str.split("/")[1].split("-")[2] + "周");
                chartItem.setValue(Integer.parseInt(map.get(str)));
                chartItems.add(chartItem);
            }
            if (chartItems.size() > 0) {
                tvLjZcs.setText(chartItems.get(chartItems.size() - 1).getValue() + "");
                tv_lj_info.setText(chartItems.get(chartItems.size() - 1).getLabel() + "用户注册数(人)");
            }
        } else {
            for (String str : map.keySet()) {
                ChartItem chartItem = new ChartItem();
                // A month key uses its second dash-separated part: "a-b-c" becomes "b月".
                chartItem.setLabel(str.split("-")[1] + "月");
                chartItem.setValue(Integer.parseInt(map.get(str)));
                chartItems.add(chartItem);
            }
            if (chartItems.size() > 0) {
                tvLjZcs.setText(chartItems.get(chartItems.size() - 1).getValue() + "");
                tv_lj_info.setText(chartItems.get(chartItems.size() - 1).getLabel() + "用户注册数(人)");
            }
        }

        for (int i = 0; i < chartItems.size(); i++) {
            // Copies the loop variable into a local so that each listener keeps its own slot
            // index.
            int index = i;
            barViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvLjZcs.setText(chartItems.get(index).getValue() + "");
                    tv_lj_info.setText(chartItems.get(index).getLabel() + "用户注册数(人)");
                    // Reads chartItems.size() at click time, after the padding below, so the size
                    // is at least seven. With seven items, tapping slot 0 gives 7 and slot 6 gives
                    // 1.
                    lineChart.selectedIndex = chartItems.size() - index;
                    lineChart.invalidate();
                }
            });
        }
        // pad the chart to seven points
        if (chartItems.size() < 7) {
            // Padded slots have an empty label and value 0, so the chart always receives at least
            // seven points.
            for (int i = chartItems.size(); i < 7; i++) {
                ChartItem chartItem = new ChartItem();
                chartItem.setLabel("");
                chartItem.setValue(0);
                chartItems.add(chartItem);
            }
        }
        lineChart.setData(chartItems);

    }

    @OnClick({R.id.ib_close, R.id.tv_r, R.id.tv_z, R.id.tv_y})
    public void onClick(View view) {
        // Each tab highlights itself, resets the other two to a transparent background and grey
        // text, sets timeCondition, and reloads.
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_r:
                tvR.setBackgroundResource(R.drawable.shape_input_blue);
                tvR.setTextColor(Color.parseColor("#ffffff"));

                tvZ.setBackgroundColor(0);
                tvZ.setTextColor(Color.parseColor("#999999"));

                tvY.setBackgroundColor(0);
                tvY.setTextColor(Color.parseColor("#999999"));
                timeCondition = "d";
                initComponents();
                break;
            case R.id.tv_z:
                tvZ.setBackgroundResource(R.drawable.shape_input_blue);
                tvZ.setTextColor(Color.parseColor("#ffffff"));

                tvR.setBackgroundColor(0);
                tvR.setTextColor(Color.parseColor("#999999"));

                tvY.setBackgroundColor(0);
                tvY.setTextColor(Color.parseColor("#999999"));
                timeCondition = "w";
                initComponents();
                break;
            case R.id.tv_y:
                tvY.setBackgroundResource(R.drawable.shape_input_blue);
                tvY.setTextColor(Color.parseColor("#ffffff"));

                tvR.setBackgroundColor(0);
                tvR.setTextColor(Color.parseColor("#999999"));

                tvZ.setBackgroundColor(0);
                tvZ.setTextColor(Color.parseColor("#999999"));
                timeCondition = "m";
                initComponents();
                break;
        }
    }

    /**
     * Converts dp to pixels and rounds by adding 0.5 before truncating. For example, 12dp at
     * density 2.625 gives 31.5 + 0.5, which is 32 px.
     */
    public static int dpToPx(Context context, float f) {
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }
}
