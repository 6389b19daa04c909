/*
 * Loads and shows account statistics for the shop whose id is held in TodayFragment.shopId.
 * loadAccountStats either replays a cached JSON response or posts a network request, and both
 * paths end in RequestData. RequestData caches fresh results, fills the summary numbers, sizes
 * four pairs of proportional bar views and lists the top rows. It also schedules buildBarChart,
 * which sorts the per-month map into sortedDateKeys so that onBarSelected can map a tapped bar
 * index back to its entry in dailyStats.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetAccountStatBean;
import com.melnefen.kqservicecar.json.JsonDao;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.fragment.main.TodayFragment;
import com.melnefen.kqservicecar.utils.DensityUtils;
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

/**
 * ApiClient hands responses back through RequestData, and the bar chart reports taps through
 * onBarSelected.
 */
public class StatisticsAccountActivity extends BaseActivity implements ApiClient.RequestCallback, BarChartView.BarChartListener {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_lj_cz)
    TextView tvLjCz;
    @BindView(R.id.v_tj_temp1)
    View vTjTemp1;
    @BindView(R.id.v_tj1)
    View vTj1;
    @BindView(R.id.v_tj_temp2)
    View vTjTemp2;
    @BindView(R.id.v_tj2)
    View vTj2;
    @BindView(R.id.v_tj_temp3)
    View vTjTemp3;
    @BindView(R.id.v_tj3)
    View vTj3;
    @BindView(R.id.v_tj_temp4)
    View vTjTemp4;
    @BindView(R.id.v_tj4)
    View vTj4;
    @BindView(R.id.tv_lj_sy)
    TextView tvLjSy;
    @BindView(R.id.tv_sy_sy)
    TextView tvSySy;
    @BindView(R.id.tv_xx_cz)
    TextView tvXxCz;
    @BindView(R.id.tv_xs_cz)
    TextView tvXsCz;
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
    @BindView(R.id.tv_cc_1_num)
    TextView tvCc1Num;
    @BindView(R.id.tv_cc_2_num)
    TextView tvCc2Num;
    @BindView(R.id.ll_buttom_content)
    LinearLayout llButtomContent;
    @BindView(R.id.bcv_account_consume)
    BarChartView mBarChartView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;

    @Override
    public int getResID() {
        return R.layout.activity_statistics_account;
    }

    @Override
    public void initListenner() {

    }

    /**
     * The anonymous callback's b method always calls loadAccountStats(true), so that path skips
     * the cache and goes straight to the network.
     */
    @Override
    public void initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.title_state_clolor);
        srl_refresh.a(new d_2() {
            @Override
            public void b(i refreshlayout) {
                loadAccountStats(true);
            }
        });
        srl_refresh.b(false);
    }

    /**
     * ib_close is also bound to onClick, and the generated binder calls this method first and then
     * onClick on the same tap.
     */
    @OnClick({R.id.ib_close})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                StatisticsAccountActivity.this.finish();
                break;
        }
    }

    /**
     * Passing false lets the first load try the cache before any network request.
     */
    @Override
    public void initData() {
        loadAccountStats(false);
    }

    /**
     * With forceRefresh false, a usable cache entry is rendered at once and the method returns
     * without a request unless the entry is stale. With true, or when no usable entry exists, it
     * posts a request whose response arrives in RequestData.
     */
    public void loadAccountStats(boolean forceRefresh) {
        if (!forceRefresh) {
            // Show cached stats first and refresh in the background once they are older than ten minutes
            String url = "http://api.carservice.example:9090/shopStat/accountStat";
            // The cache entry is keyed by the endpoint URL together with the shop id, so each shop
            // keeps its own cached statistics.
            JsonDao.JsonRecord jsonRecord = JsonDao.queryJson(this, url, TodayFragment.shopId);
            // An entry is used only if it has a positive timestamp and non-empty content;
            // otherwise control falls through to the network request below.
            if (jsonRecord != null && jsonRecord.time > 0 && !TextUtils.isEmpty(jsonRecord.content)) {
                RequestData(ApiClient.gson.fromJson(jsonRecord.content, GetAccountStatBean.class));
                // 10 * 60 * 1000 is 600000 ms. An entry saved 700000 ms ago is still shown first,
                // and then this recursive call with true fetches fresh data.
                if (System.currentTimeMillis() - jsonRecord.time > 10 * 60 * 1000) {
                    loadAccountStats(true);
                }
                return;
            }
        }
        // The endpoint travels inside the parameter map under "url", and shopId is added only when
        // it is non-empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.carservice.example:9090/shopStat/accountStat");
        if (!TextUtils.isEmpty(TodayFragment.shopId)) {
            map.put("shopId", TodayFragment.shopId);
        }
        ApiClient.postRequest(map, GetAccountStatBean.class, this);
    }

    /**
     * Handles both cached and network results. srl_refresh.g() runs before the validity check, so
     * it is called even when the response is rejected and the method returns early, leaving the
     * old values on screen.
     */
    @Override
    public void RequestData(BaseBean result) {
        srl_refresh.g();
        if (!ApiClient.isResponseValid(result)) {
            return;
        }
        if (result instanceof GetAccountStatBean) {
            GetAccountStatBean bean = (GetAccountStatBean) result;
            // The flag is set before serializing, so the stored JSON comes back with fromCache
            // true. A replayed entry therefore is not saved again, and its timestamp stays the
            // time of the real fetch, which the ten-minute check depends on.
            if (!bean.fromCache) {
                bean.fromCache = true;
                String url = "http://api.carservice.example:9090/shopStat/accountStat";
                JsonDao.saveJson(this, url, TodayFragment.shopId, System.currentTimeMillis(), ApiClient.gson.toJson(bean));
            }
            tvLjCz.setText(bean.resultData.currentUserAccountStat.amount);
            tvLjSy.setText(bean.resultData.currentUserAccountStat.usedAmount);
            tvSySy.setText(bean.resultData.currentUserAccountStat.unUsedAmount);
            tvXxCz.setText(bean.resultData.currentUserAccountStat.offlineAmount);
            tvXsCz.setText(bean.resultData.currentUserAccountStat.onlineAmount);
            // Each bar is a pair of views whose weights sum to amount: a filler weighted amount
            // minus the part, and a bar weighted by the part. With amount "1000" and usedAmount
            // "300", the weights are 700 and 300, so vTj1 gets 30% of the space the pair shares.
            LinearLayout.LayoutParams Tj1Params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            Tj1Params1.weight = (float) (Float.parseFloat(bean.resultData.currentUserAccountStat.amount) - Float.parseFloat(bean.resultData.currentUserAccountStat.usedAmount));
            Tj1Params1.height = 0;
            // 34 dp is converted to pixels for the current screen density; height 0 lets the
            // weight decide the size.
            Tj1Params1.width = DensityUtils.dip2px(this, 34.0F);
            LinearLayout.LayoutParams Tj1Params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            Tj1Params2.weight = (float) Float.parseFloat(bean.resultData.currentUserAccountStat.usedAmount);
            Tj1Params2.width = DensityUtils.dip2px(this, 34.0F);
            Tj1Params2.height = 0;
            vTjTemp1.setLayoutParams(Tj1Params1);
            vTj1.setLayoutParams(Tj1Params2);
            LinearLayout.LayoutParams Tj2Params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            Tj2Params1.weight = (float) (Float.parseFloat(bean.resultData.currentUserAccountStat.amount) - Float.parseFloat(bean.resultData.currentUserAccountStat.unUsedAmount));
            Tj2Params1.height = 0;
            Tj2Params1.width = DensityUtils.dip2px(this, 34.0F);
            LinearLayout.LayoutParams Tj2Params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            Tj2Params2.weight = (float) Float.parseFloat(bean.resultData.currentUserAccountStat.unUsedAmount);
            Tj2Params2.width = DensityUtils.dip2px(this, 34.0F);
            Tj2Params2.height = 0;
            vTjTemp2.setLayoutParams(Tj2Params1);
            vTj2.setLayoutParams(Tj2Params2);
            LinearLayout.LayoutParams Tj3Params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            Tj3Params1.weight = (float) (Float.parseFloat(bean.resultData.currentUserAccountStat.amount) - Float.parseFloat(bean.resultData.currentUserAccountStat.offlineAmount));
            Tj3Params1.height = 0;
            Tj3Params1.width = DensityUtils.dip2px(this, 34.0F);
            LinearLayout.LayoutParams Tj3Params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            Tj3Params2.weight = (float) Float.parseFloat(bean.resultData.currentUserAccountStat.offlineAmount);
            Tj3Params2.width = DensityUtils.dip2px(this, 34.0F);
            Tj3Params2.height = 0;
            vTjTemp3.setLayoutParams(Tj3Params1);
            vTj3.setLayoutParams(Tj3Params2);
            LinearLayout.LayoutParams Tj4Params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            Tj4Params1.weight = (float) (Float.parseFloat(bean.resultData.currentUserAccountStat.amount) - Float.parseFloat(bean.resultData.currentUserAccountStat.onlineAmount));
            Tj4Params1.height = 0;
            Tj4Params1.width = DensityUtils.dip2px(this, 34.0F);
            LinearLayout.LayoutParams Tj4Params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            Tj4Params2.weight = (float) Float.parseFloat(bean.resultData.currentUserAccountStat.onlineAmount);
            Tj4Params2.width = DensityUtils.dip2px(this, 34.0F);
            Tj4Params2.height = 0;
            vTjTemp4.setLayoutParams(Tj4Params1);
            vTj4.setLayoutParams(Tj4Params2);
            tvCzRs.setText(bean.resultData.currentUserAccountStat.rechargeUserNum);
            tvYeRs.setText(bean.resultData.currentUserAccountStat.balanceUserNum);
            // The map is kept in a field because onBarSelected later looks entries up by the
            // sorted keys.
            dailyStats = bean.resultData.returnMap;
            // The chart is built from the posted Runnable after this method returns, and it reads
            // whatever dailyStats holds at that moment.
            srl_refresh.post(new Runnable() {
                @Override
                public void run() {
                    buildBarChart(dailyStats);
                }
            });
            // Clearing first keeps a refresh from appending a second copy of the rows.
            llButtomContent.removeAllViews();
            // At most 20 rows are inflated, in list order, even if the server sends more.
            for (int i = 0; i < bean.resultData.recommendRcStat.size() && i < 20; i++) {
                View item = View.inflate(this, R.layout.item_sb_cz, null);
                TextView tvName = (TextView) item.findViewById(R.id.tv_name);
                TextView tvMoney = (TextView) item.findViewById(R.id.tv_money);
                tvName.setText(bean.resultData.recommendRcStat.get(i).name);
                tvMoney.setText(bean.resultData.recommendRcStat.get(i).totalAmount);
                llButtomContent.addView(item);
            }
        }
    }

    /**
     * The month keys in chart order. A bar's index here equals its index in chartItems because
     * both lists are filled in the same loop.
     */
    private List<String> sortedDateKeys;

    /**
     * Sorts the month keys, turns each into one bar with two values, then hands colors, listener
     * and data to the chart.
     */
    private void buildBarChart(Map<String, GetAccountStatBean.ResultDataBean.ReturnMapBean> stats) {
        sortedDateKeys = new ArrayList<>(stats.keySet());
        // Keys are "yyyy-MM" months; sort them chronologically
        Collections.sort(sortedDateKeys, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                String date1 = (String) o1;
                String date2 = (String) o2;
                try {
                    Date dateA = monthFormat.parse(date1);
                    Date dateB = monthFormat.parse(date2);
                    // A later month returns 1 and anything else returns -1. For keys that parse to
                    // the same time, the result is -1 in both directions.
                    if (dateA.getTime() - dateB.getTime() > 0) {
                        return 1;
                    } else {
                        return -1;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
        chartItems = new ArrayList<>();
        for (int i = 0; i < sortedDateKeys.size(); i++) {
            BarChartItem item = new BarChartItem();
            // Characters 5 to 7 of a "yyyy-MM" key are the month. "04" loses its leading zero and
            // becomes "4月", while "11" stays "11月".
            String month = sortedDateKeys.get(i).substring(5, 7);
            if (month.startsWith("0")) {
                month = month.substring(1);
            }
            item.label = month + "月";
            item.values = new ArrayList<>();
            GetAccountStatBean.ResultDataBean.ReturnMapBean iteminfo = stats.get(sortedDateKeys.get(i));
            // The offline amount is added before the online amount. The cast truncates, so "123.9"
            // becomes 123.
            item.values.add((int) Float.parseFloat(iteminfo.dayOfflineAmount));
            item.values.add((int) Float.parseFloat(iteminfo.dayOnlineAmount));
            chartItems.add(item);
        }
        // Colors and the listener are set before setData, so they are already in place when the
        // data arrives.
        mBarChartView.setChoosedColors(barColors);
        mBarChartView.setListener(this);
        mBarChartView.setData(chartItems, false);
    }

    /**
     * Two ARGB colors, passed to the chart as its chosen colors.
     */
    private int[] barColors = new int[]{
            0xFF2CBC88,
            0xFF38ECAA,
    };
    private List<ChartItem> picItems = new ArrayList<>();
    private List<BarChartItem> chartItems;

    /**
     * tv_switch finishes this screen and then starts StatisticsAccountXfActivity. finish() does
     * not stop the rest of the case, so the new activity is still launched.
     */
    @OnClick({R.id.ib_close, R.id.tv_switch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                StatisticsAccountActivity.this.finish();
                break;
            case R.id.tv_switch:
                StatisticsAccountActivity.this.finish();
                startActivity(new Intent(this, StatisticsAccountXfActivity.class));
                break;
        }
    }

    /**
     * Its pattern must match the map's keys for the sort to order them. Keys that fail to parse
     * compare as 0.
     */
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    private Map<String, GetAccountStatBean.ResultDataBean.ReturnMapBean> dailyStats;

    /**
     * position indexes both chartItems and sortedDateKeys, so the label and the looked-up month
     * entry come from the same bar.
     */
    @Override
    public void onBarSelected(int position, BarChartItem selectedItem) {
        tvLjInfo.setText(chartItems.get(position).label + "充值金额");
        GetAccountStatBean.ResultDataBean.ReturnMapBean iteminfo = dailyStats.get(sortedDateKeys.get(position));
        tvLjZcs.setText(iteminfo.dayAmount);
        tvCc1.setText(iteminfo.dayOnlineAmount);
        tvCc2.setText(iteminfo.dayOfflineAmount);
        // The counts are shown with the 笔 unit appended, while the amounts above are shown
        // unchanged.
        tvCc1Num.setText(iteminfo.dayOnlineNum + "笔");
        tvCc2Num.setText(iteminfo.dayOfflineNum + "笔");
    }
}
