/*
 * Shows a shop's consumption statistics: a pie chart that splits the used amount across three
 * payment channels, a bar chart with one bar per month, and a ranked list of up to 20 consumers.
 * initData sends two requests. The account-stat request may first be answered from a JsonDao cache
 * entry keyed by its request path and TodayFragment.shopId. Both responses come back to
 * RequestData, which branches on the bean type. buildBarChart fills dailyStats, sortedDateKeys and
 * chartItems in one shared index order, and onBarSelected reads all three by bar position, so a
 * bar can only be handled after a chart has been built.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.a.l;
import com.github.mikephil.charting.a.n;
import com.github.mikephil.charting.a.o;
import com.github.mikephil.charting.charts.PieChart;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetAccountStatBean;
import com.melnefen.kqservicecar.bean.GetConsumeRankingBean;
import com.melnefen.kqservicecar.json.JsonDao;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.fragment.main.TodayFragment;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.view.barchart.BarChartItem;
import com.melnefen.kqservicecar.view.barchart.BarChartView;
import com.melnefen.kqservicecar.view.pic.ChartItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.d_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StatisticsAccountXfActivity extends BaseActivity implements ApiClient.RequestCallback, BarChartView.BarChartListener {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_cz_rs)
    TextView tvCzRs;
    @BindView(R.id.tv_ye_rs)
    TextView tvYeRs;
    @BindView(R.id.tv_lj_info)
    TextView tvLjInfo;
    @BindView(R.id.tv_lj_zcs)
    TextView tvLjZcs;
    @BindView(R.id.tv_cc_1)
    TextView tvCc1;
    @BindView(R.id.tv_cc_2)
    TextView tvCc2;
    @BindView(R.id.tv_cc_3)
    TextView tvCc3;
    @BindView(R.id.tv_cc_1_num)
    TextView tvCc1Num;
    @BindView(R.id.tv_cc_2_num)
    TextView tvCc2Num;
    @BindView(R.id.tv_cc_3_num)
    TextView tvCc3Num;
    @BindView(R.id.ll_buttom_content)
    LinearLayout llButtomContent;
    @BindView(R.id.pc1)
    PieChart pc1;
    @BindView(R.id.tv_lj_xf)
    TextView tv_lj_xf;
    @BindView(R.id.tv_qd1)
    TextView tv_qd1;
    @BindView(R.id.tv_qd2)
    TextView tv_qd2;
    @BindView(R.id.tv_qd3)
    TextView tv_qd3;
    @BindView(R.id.bcv_account_consume)
    BarChartView mBarChartView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    /**
     * Per-month entries from the latest account-stat response, replaced on each buildBarChart call
     * and looked up through sortedDateKeys.
     */
    private Map<String, GetAccountStatBean.ResultDataBean.ReturnMapBean> dailyStats;
    /**
     * The keys of dailyStats sorted by ascending month, so index i matches chartItems index i and
     * bar position i.
     */
    private List<String> sortedDateKeys;
    private List<BarChartItem> chartItems;
    /**
     * Parses the "yyyy-MM" month keys for sorting only; it is used from the posted buildBarChart
     * run.
     */
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM",Locale.getDefault());

    @Override
    public void initListenner() {
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.title_state_clolor);
        //初始化饼状图属性
        pc1.setNoDataText("");
        pc1.setHoleColor(Color.rgb(255, 255, 255));
        pc1.setHoleRadius(60f); // 半径
        pc1.setDescription(""); //没有描述

        pc1.setDrawCenterText(true); // 饼状图中间可以添加文字
        pc1.setHoleColor(Color.WHITE);
        pc1.setDrawHoleEnabled(true);
        pc1.setRotationAngle(0); // 初始旋转角度
        pc1.setRotationEnabled(true); // 可以手动旋转
        pc1.setDrawYValues(false);      //设置是否显示数据实体
        pc1.setDrawXValues(false);      //设置是否显示X坐标轴上的内容
        pc1.setUsePercentValues(true);  //设置显示成百分比
        pc1.setDrawMarkerViews(true);

        // Pull-to-refresh always calls loadAccountStats(true), which skips the cache; the
        // consumption ranking is not reloaded here.
        srl_refresh.a(new d_2() {
            @Override
            public void b(i refreshLayout) {
                loadAccountStats(true);
            }
        });

        srl_refresh.b(false);

    }

    @Override
    public void initData() {
        // The stats load tries the cache first, while the ranking always goes to the network.
        loadAccountStats(false);
        loadConsumeRanking();
    }

    private void loadConsumeRanking() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.service.example:9090/shopStat/getConsumeRanking");
        // shopId is sent only when it is non-empty; otherwise the request carries the url entry
        // alone.
        if (!TextUtils.isEmpty(TodayFragment.shopId)) {
            params.put("shopId", TodayFragment.shopId);
        }
        ApiClient.postRequest(params, GetConsumeRankingBean.class, this);
    }

    /**
     * With isDirect false, a cache hit is shown at once; with true, the cache is skipped and only
     * a network request is sent.
     */
    public  void loadAccountStats(boolean isDirect) {
        if (!isDirect) {//先尝试读取缓存
            JsonDao.JsonRecord jsonRecord = JsonDao.queryJson(this, "http://api.service.example:9090/shopStat/accountStat", TodayFragment.shopId);
            // A hit needs a record with a positive timestamp and non-empty content; anything else
            // falls through to the network request below.
            if (jsonRecord != null && jsonRecord.time > 0 && !TextUtils.isEmpty(jsonRecord.content)) {//命中
                GetAccountStatBean stat = (GetAccountStatBean) ApiClient.gson.fromJson(jsonRecord.content, GetAccountStatBean.class);
                // The stored JSON was serialized with fromCache already true, so RequestData does
                // not save it again, and the record keeps its original fetch time.
                RequestData(stat);//展示到ui
                // 缓存超过10分钟则重新请求
                if (System.currentTimeMillis() - jsonRecord.time > 10 * 60 * 1000) {
                    // Example: an entry saved 12 minutes ago gives 720000 ms, which is more than
                    // 600000 ms. The cached data stays on screen until the fresh response replaces
                    // it.
                    loadAccountStats(true);
                }
                // Returning here stops a second, unconditional request for a fresh hit.
                return;
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.service.example:9090/shopStat/accountStat");
        if (!TextUtils.isEmpty(TodayFragment.shopId)) {
            params.put("shopId", TodayFragment.shopId);
        }
        ApiClient.postRequest(params, GetAccountStatBean.class, this);
    }
    private List<ChartItem> pieItems = new ArrayList<>();

    @Override
    public void RequestData(BaseBean bean) {
        srl_refresh.g();

        // Invalid responses are dropped and leave the previous UI as it was.
        if (!ApiClient.isResponseValid(bean)) return;
        if (bean instanceof GetAccountStatBean) {
            final GetAccountStatBean stat = (GetAccountStatBean) bean;
            // Only network responses are saved. Setting fromCache before serializing marks the
            // stored copy, so a cache read never rewrites the entry with a newer timestamp.
            // Otherwise the ten-minute staleness check could never fire.
            if (!stat.fromCache) {
                stat.fromCache = true;
                JsonDao.saveJson(this, "http://api.service.example:9090/shopStat/accountStat", TodayFragment.shopId, System.currentTimeMillis(), ApiClient.gson.toJson(stat));
            }
            tv_lj_xf.setText(stat.resultData.currentUserAccountStat.usedAmount);

            tv_qd1.setText(stat.resultData.currentUserAccountStat.balanceUsedAmount);
            tv_qd2.setText(stat.resultData.currentUserAccountStat.cashUsedAmount);
            tv_qd3.setText(stat.resultData.currentUserAccountStat.onlineUsedAmount);


            /*饼状图*/
            setPieData((int) Double.parseDouble(stat.resultData.currentUserAccountStat.balanceUsedAmount),(int) Double.parseDouble(stat.resultData.currentUserAccountStat.cashUsedAmount),(int) (Double.parseDouble(stat.resultData.currentUserAccountStat.onlineUsedAmount)));

            // The amount strings above are parsed as doubles and truncated to int before they
            // reach setPieData, so for example "99.9" counts as 99 in the pie.
            tvCzRs.setText(stat.resultData.currentUserAccountStat.rechargeUserNum);
            tvYeRs.setText(stat.resultData.currentUserAccountStat.balanceUserNum);
            // Bar chart building is deferred with post onto the refresh layout's message queue, so
            // it runs after this callback returns.
            srl_refresh.post(new Runnable() {
                @Override
                public void run() {
                    buildBarChart(stat.resultData.returnMap);
                }
            });
        } else if (bean instanceof GetConsumeRankingBean) {
            GetConsumeRankingBean bean1 = (GetConsumeRankingBean) bean;
            // Old rows are removed first, so repeated responses replace the list instead of
            // appending to it.
            llButtomContent.removeAllViews();
            // At most 20 rows are shown, in the order the server returned them.
            for (int i = 0; i < bean1.resultData.size() && i < 20; i++) {
                View inflate = View.inflate(this, R.layout.item_sb_cz, null);
                TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                TextView tv_money = (TextView) inflate.findViewById(R.id.tv_money);

                tv_name.setText(bean1.resultData.get(i).realName);
                tv_money.setText(bean1.resultData.get(i).totalConsume);

                llButtomContent.addView(inflate);
            }
        }
    }

    /**
     * Rebuilds all bar state from the month map: keys are sorted, each key becomes a labelled item
     * with three integer values, and the result is handed to the chart with this activity as its
     * selection listener.
     */
    private void buildBarChart(Map<String, GetAccountStatBean.ResultDataBean.ReturnMapBean> resultData) {
        dailyStats = resultData;
        sortedDateKeys = new ArrayList<>(resultData.keySet());
        // A raw Comparator over the map keys orders the months from earliest to latest.
        Collections.sort(sortedDateKeys, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareDates((String) o1, (String) o2);
            }

            public int compareDates(String date1, String date2) {
                try {
                    Date d1 = monthFormat.parse(date1);
                    Date d2 = monthFormat.parse(date2);
                    // Example: "2016-07" against "2016-08" gives a negative difference and returns
                    // -1, so July sorts first.
                    if (d1.getTime() - d2.getTime() > 0) {
                        return 1;
                    } else {
                        return -1;
                    }
                } catch (ParseException e) {

                    // A key that does not parse compares as 0 with everything else, so its place
                    // in the order is not defined by date.
                    e.printStackTrace();
                    return 0;
                }
            }
        });
        chartItems = new ArrayList<>();

        for (int i = 0; i < sortedDateKeys.size(); i++) {
            BarChartItem chartItem = new BarChartItem();
            //"2016-08"
            String substring = sortedDateKeys.get(i);
            // Characters 5 to 7 of a "yyyy-MM" key are the month digits. For "2016-08" that gives
            // "08", the leading zero is dropped, and the label becomes "8月". Keys shorter than 7
            // characters would throw here.
            String substring1 = substring.substring(5, 7);
            String substring12 = "";
            if (substring1.startsWith("0")) {
                substring12 = substring1.substring(1);
            } else {
                substring12 = substring1;
            }
            chartItem.label = substring12 + "月";

            chartItem.values = new ArrayList<>();
            GetAccountStatBean.ResultDataBean.ReturnMapBean returnMapBean = resultData.get(sortedDateKeys.get(i));
            // The values are added in the order online, cash, balance. Each float string is
            // truncated toward zero, so "12.9" becomes 12.
            chartItem.values.add((int) Float.parseFloat(returnMapBean.dayOnlineUsedAmount));
            chartItem.values.add((int) Float.parseFloat(returnMapBean.dayCashUsedAmount));
            chartItem.values.add((int) Float.parseFloat(returnMapBean.dayBalanceUsedAmount));
            chartItems.add(chartItem);
        }

        // Three colors are supplied, matching the three values in each item.
        mBarChartView.setChoosedColors(barColors);
        mBarChartView.setListener(this);
        mBarChartView.setData(chartItems, false);
    }

    /**
     * Opaque ARGB colors, with alpha FF on each.
     */
    private int[] barColors = new int[]{
            0xFFA14040, 0xFFCC5151, 0xFFFF6666
    };

    String tag = "d";
    @OnClick({R.id.ib_close, R.id.tv_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            // The current screen is finished before StatisticsAccountActivity starts, so the two
            // screens replace each other instead of stacking.
            case R.id.tv_switch:
                finish();
                startActivity(new Intent(this, StatisticsAccountActivity.class));
                break;
        }
    }

    @Override
    public int getResID() {
        return R.layout.activity_xf_account;
    }

    /**
     * Receives integer amounts already truncated by RequestData. The three slices sit at x indices
     * 0, 1 and 2, and their x labels are empty strings.
     */
    public void setPieData(int balance,int cash,int online) {
        boolean noData = false;
        ArrayList<l> yVals1 = new ArrayList<>();

        ArrayList<String> xVals = new ArrayList<String>();

        // When all three amounts are zero, one grey slice of value 1 is drawn so the ring is still
        // visible. Example: amounts of 0.4, 0.7 and 0.2 all truncate to 0, so the placeholder
        // shows even though something was spent.
        if (balance==0&&cash==0&&online==0) {
            noData = true;
            xVals.add("");
            yVals1.add(new l(1f, 0));
        }else {
            xVals.add("");
            xVals.add("");
            xVals.add("");
            yVals1.add(new l(balance, 0));
            yVals1.add(new l(cash, 1));
            yVals1.add(new l(online, 2));
        }


        o dataSet = new o(yVals1, "");
        dataSet.a(3f);
        if (noData) {
            int[] colors = new int[1];
            colors[0] = Color.parseColor("#E9E9E9");
            dataSet.a(colors);
        }else {
            dataSet.a(new int[]{Color.parseColor("#ff6666"), Color.parseColor("#cc5151"), Color.parseColor("#a64242"), Color.parseColor("#8DACF8"), Color.parseColor("#0286cb")});
        }
        n data = new n(xVals, dataSet);

        pc1.setData(data);

        pc1.a((com.github.mikephil.charting.d.b_2[]) null);
        pc1.invalidate(); // 刷新
        pc1.b(1500, 1500); // 载入动画
        //获取图例
        com.github.mikephil.charting.d.d_2 legend = pc1.getLegend();
        //设置图例位置(图表下方居中)
        legend.a(com.github.mikephil.charting.d.d_2.b_2.BELOW_CHART_CENTER);

        legend.a(0f);
        legend.b(0f);
        legend.c(0f);
    }

    /**
     * position indexes chartItems and sortedDateKeys, both built in the same sorted order by
     * buildBarChart. The title reads, for example, "8月消费金额", and each count gets the suffix "笔".
     */
    @Override
    public void onBarSelected(int position, BarChartItem item) {
        tvLjInfo.setText(chartItems.get(position).label+"消费金额");
        GetAccountStatBean.ResultDataBean.ReturnMapBean returnMapBean = dailyStats.get(sortedDateKeys.get(position));
        tvLjZcs.setText(returnMapBean.dayUsedAmount);
        tvCc1.setText(returnMapBean.dayBalanceUsedAmount);
        tvCc2.setText(returnMapBean.dayCashUsedAmount);
        tvCc3.setText(returnMapBean.dayOnlineUsedAmount);

        tvCc1Num.setText(returnMapBean.dayBalanceUsedNum+"笔");
        tvCc2Num.setText(returnMapBean.dayCashUsedNum+"笔");
        tvCc3Num.setText(returnMapBean.dayOnlineUsedNum+"笔");
    }
}
