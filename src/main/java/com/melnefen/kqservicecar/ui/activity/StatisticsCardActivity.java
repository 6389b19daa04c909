/*
 * Shows a shop's coupon statistics: totals for issued, unused, used and expired coupons, a
 * month-by-month bar chart of issued against used amounts, and a list of departments ordered by
 * issued amount. The first load tries a local JSON cache keyed by the request URL and the current
 * shop id, and falls back to a POST through ApiClient; pull-to-refresh always goes to the network.
 * Cache hits and network replies both arrive at RequestData. RequestData caches fresh results,
 * fills the text views, and passes the month map to updateChart. updateChart and onBarSelected
 * share monthlyAmounts and sortedKeys, whose order matches the chart's bar indices.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.CardStatisticsBean;
import com.melnefen.kqservicecar.json.JsonDao;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.fragment.main.TodayFragment;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.view.MyListView;
import com.melnefen.kqservicecar.view.barchart.BarChartItem;
import com.melnefen.kqservicecar.view.barchart.BarChartView;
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
 * 店铺卡券统计
 */
public class StatisticsCardActivity extends BaseActivity implements ApiClient.RequestCallback, BarChartView.BarChartListener {

    @BindView(R.id.bcv_shop_user)
    BarChartView mBarChartView;
    @BindView(R.id.tv_card_statistics_total)
    TextView tv_card_statistics_total;
    @BindView(R.id.tv_card_statistics_num)
    TextView tv_card_statistics_num;
    @BindView(R.id.tv_card_statistics_fee_unuse)
    TextView tv_card_statistics_fee_unuse;
    @BindView(R.id.tv_card_statistics_fee_unuse_num)
    TextView tv_card_statistics_fee_unuse_num;
    @BindView(R.id.tv_card_statistics_fee_use)
    TextView tv_card_statistics_fee_use;
    @BindView(R.id.tv_card_statistics_fee_use_num)
    TextView tv_card_statistics_fee_use_num;
    @BindView(R.id.tv_card_statistics_fee_expired)
    TextView tv_card_statistics_fee_expired;
    @BindView(R.id.tv_card_statistics_fee_expired_num)
    TextView tv_card_statistics_fee_expired_num;
    @BindView(R.id.tv_card_statistics_card_ave)
    TextView tv_card_statistics_card_ave;
    @BindView(R.id.tv_card_statistics_card_remain)
    TextView tv_card_statistics_card_remain;
    @BindView(R.id.tv_card_statistics_card_in)
    TextView tv_card_statistics_card_in;
    @BindView(R.id.tv_card_statistics_sent)
    TextView tv_card_statistics_sent;
    @BindView(R.id.tv_card_statistics_sent_num)
    TextView tv_card_statistics_sent_num;
    @BindView(R.id.tv_card_statistics_use)
    TextView tv_card_statistics_use;
    @BindView(R.id.tv_card_statistics_use_num)
    TextView tv_card_statistics_use_num;
    @BindView(R.id.lv_card_statistics)
    MyListView lv_card_statistics;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Maps each month key to an "issued,used" amount string, kept from the last response so
     * onBarSelected can show the tapped month's raw text.
     */
    private Map<String, String> monthlyAmounts;
    private List<BarChartItem> chartItems;
    /**
     * Keys of monthlyAmounts in ascending month order; entry n is the key behind the chart's bar
     * n.
     */
    private List<String> sortedKeys;
    /**
     * Used only to order month keys in updateChart; a key that does not match the pattern compares
     * equal to any other key.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

    private int[] barColors = new int[]{
            -553643,
            -538539,
            -13046614,
            -3467,
            -13320464
    };

    @OnClick({R.id.ib_close})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
        }
    }

    @Override
    public int getResID() {
        return R.layout.activity_card_statistics;
    }

    @Override
    public void initView() {
        tv_title.setText("店铺卡券统计");
        StatusBarUtils.setStatusBarColor(this, R.color.title_state_clolor);
        // The callback registered here calls loadData(true), so a manual refresh always skips the
        // cache.
        srl_refresh.a(new d_2() {
            @Override
            public void b(i refreshlayout) {
                loadData(true);
            }
        });
        srl_refresh.b(false);
    }

    @Override
    public void initListenner() {
    }

    @Override
    public void initData() {
        // The first load may be served from cache; see loadData.
        loadData(false);
    }

    /**
     * With isNetSync false the cache is tried first, and with true the request goes straight to
     * the network; either way the data reaches RequestData.
     */
    private void loadData(boolean isNetSync) {
        String url = "http://api.gochemi.com:9090/shopStat/sysPackerStat";
        if (!isNetSync) {
            // Cache entries are keyed by URL plus shop id, so each shop keeps its own copy.
            String physicsShopCompanyId = TodayFragment.shopId;
            JsonDao.JsonRecord jsonRecord = JsonDao.queryJson(StatisticsCardActivity.this, url, physicsShopCompanyId);
            // A record counts as a hit only with a positive save time and non-empty content;
            // otherwise control falls through to the network request below.
            if (jsonRecord != null && jsonRecord.time > 0 && !TextUtils.isEmpty(jsonRecord.content)) {
                CardStatisticsBean cardStatisticsBean = ApiClient.gson.fromJson(jsonRecord.content, CardStatisticsBean.class);
                RequestData(cardStatisticsBean);

                // 10 * 60 * 1000 = 600000 ms; a record saved 11 minutes ago is shown now and then
                // replaced when the network reply reaches RequestData.
                if (System.currentTimeMillis() - jsonRecord.time > 10 * 60 * 1000) { //缓存超过10分钟，就要重新拉了
                    loadData(true);
                }
                // Returning here keeps the request below from being sent a second time after a
                // stale-cache refresh was started above.
                return;
            }
        }
        HashMap<String, String> targetUrl = new HashMap<>();
        targetUrl.put("url", url);
        // When the shop id is empty the map holds only the url entry.
        if (!TextUtils.isEmpty(TodayFragment.shopId)) {
            targetUrl.put("shopId", TodayFragment.shopId);
        }
        // ApiClient reports the reply through RequestData on this activity.
        ApiClient.postRequest(targetUrl, CardStatisticsBean.class, this);
    }

    /**
     * Called directly for cache hits and by ApiClient for network replies.
     */
    @Override
    public void RequestData(BaseBean bean) {
        srl_refresh.g();
        // An invalid response leaves the screen unchanged; the check comes before any field is
        // read.
        if (!ApiClient.isResponseValid(bean)) {
            return;
        }
        if (bean instanceof CardStatisticsBean) {
            CardStatisticsBean cardStatisticsBean = (CardStatisticsBean) bean;
            CardStatisticsBean.ResultData resultData = cardStatisticsBean.resultData;

            if (resultData == null) {
                return;
            }

            if (!cardStatisticsBean.fromCache) { //非缓存的话就保存
                String url = "http://api.gochemi.com:9090/shopStat/sysPackerStat";
                // The flag is set before serializing so the stored JSON carries it, and a copy
                // replayed from the cache is not saved again.
                cardStatisticsBean.fromCache = true;
                String physicsShopCompanyId = TodayFragment.shopId;
                // Uses the same URL and shop-id key as the lookup in loadData, and the current
                // time becomes the save time for the 10-minute check.
                JsonDao.saveJson(this, url, physicsShopCompanyId, System.currentTimeMillis(), ApiClient.gson.toJson(cardStatisticsBean));
            }

            // 卡券发放、使用、过期金额及张数
            tv_card_statistics_total.setText(resultData.rpAmount);
            // Counts get the "张" suffix; amounts are shown as the strings received.
            tv_card_statistics_num.setText(resultData.rpNum + "张");
            tv_card_statistics_fee_unuse.setText(resultData.unUsedRpAmount);
            tv_card_statistics_fee_unuse_num.setText(resultData.unUsedRpNum + "张");
            tv_card_statistics_fee_use.setText(resultData.usedRpAmount);
            tv_card_statistics_fee_use_num.setText(resultData.usedRpNum + "张");
            tv_card_statistics_fee_expired.setText(resultData.expiresRpAmount);
            tv_card_statistics_fee_expired_num.setText(resultData.expiresRpNum + "张");

            tv_card_statistics_card_ave.setText(resultData.averageAmount);
            tv_card_statistics_card_remain.setText(resultData.unUsedUserNum);
            tv_card_statistics_card_in.setText(resultData.packerProportion);

            // 图表展示
            monthlyAmounts = resultData.rpMap;
            // View.post queues the chart update on the UI thread's message queue, so it runs after
            // this method returns rather than inline.
            srl_refresh.post(new Runnable() {
                @Override
                public void run() {
                    updateChart(monthlyAmounts);
                }
            });

            // 各个部门卡券列表
            showDepartmentStats(resultData.ljDepartMentPackerStat);
        }
    }

    // 按月份展示卡券发放与使用金额的柱状图
    public void updateChart(Map<String, String> userCountByMonth) {
        // Ordering the keys by parsed month makes bar i of the chart match sortedKeys entry i.
        sortedKeys = new ArrayList<>(userCountByMonth.keySet());
        Collections.sort(sortedKeys, new Comparator() {
            @Override
            public int compare(Object key1, Object key2) {
                return compareDates((String) key1, (String) key2);
            }

            public int compareDates(String key1, String key2) {
                try {
                    Date date1 = dateFormat.parse(key1);
                    Date date2 = dateFormat.parse(key2);
                    // Only the sign is returned: 1 when key1 is the later month, otherwise -1.
                    return (int) (date1.getTime() - date2.getTime() > 0 ? 1 : -1);
                } catch (ParseException e) {
                    // 处理日期解析错误
                    e.printStackTrace();
                }
                return 0;
            }
        });

        chartItems = new ArrayList<>();
        for (int i = 0; i < sortedKeys.size(); i++) {
            BarChartItem item = new BarChartItem();
            // Characters 5 and 6 of a yyyy-MM key are the month: "04" becomes "4" and the label
            // "4月", while "11" stays "11月". A key shorter than 7 characters throws here.
            String s = sortedKeys.get(i).substring(5, 7);
            if (s.startsWith("0")) s = s.substring(1);
            item.label = s + "月";
            item.values = new ArrayList<>();
            String amounts = userCountByMonth.get(sortedKeys.get(i));
            // Each value must hold at least two comma-separated numbers, issued then used;
            // "120.5,80" gives bar values 120 and 80, because the int cast drops decimals.
            String[] split = amounts.split(",");
            item.values.add((int) Float.parseFloat(split[0]));
            item.values.add((int) Float.parseFloat(split[1]));
            chartItems.add(item);
        }

        // Registering this activity makes bar taps reach onBarSelected.
        mBarChartView.setListener(this);
        mBarChartView.setData(chartItems, true);
    }

    /**
     * An empty department map clears the list's adapter and returns before any sorting.
     */
    public void showDepartmentStats(Map<String, CardStatisticsBean.Model> _models) {
        final List<CardStatisticsBean.Model> models = new ArrayList<>(_models.values());
        if (models.size() == 0) {
            lv_card_statistics.setAdapter(null);
            return;
        }
        // Example: for rpAmount "300" and "50", amount1 - amount2 > 0, so -1 is returned and "300"
        // is listed first; every rpAmount must parse as a float.
        Collections.sort(models, new Comparator() {
            @Override
            public int compare(Object key1, Object key2) {
                return compareDates((CardStatisticsBean.Model) key1, (CardStatisticsBean.Model) key2);
            }

            // 按发放金额从大到小排序
            public int compareDates(CardStatisticsBean.Model key1, CardStatisticsBean.Model key2) {
                float amount1 = Float.parseFloat(key1.rpAmount);
                float amount2 = Float.parseFloat(key2.rpAmount);
                if (amount1 == amount2) {
                    return 0;
                } else {
                    return amount1 - amount2 > 0 ? -1 : 1;
                }
            }
        });
        // The adapter reads the sorted final models list and inflates a new row on each getView
        // call; getItem and getItemId return fixed placeholders.
        lv_card_statistics.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return models.size();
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
                View view = LayoutInflater.from(StatisticsCardActivity.this).inflate(R.layout.item_card_apartment, parent, false);
                TextView tv_card_apartment_name = (TextView) view.findViewById(R.id.tv_card_apartment_name);
                TextView tv_card_apartment_sent = (TextView) view.findViewById(R.id.tv_card_apartment_sent);
                TextView tv_card_apartment_sent_num = (TextView) view.findViewById(R.id.tv_card_apartment_sent_num);
                TextView tv_card_apartment_use = (TextView) view.findViewById(R.id.tv_card_apartment_use);
                TextView tv_card_apartment_use_num = (TextView) view.findViewById(R.id.tv_card_apartment_use_num);

                CardStatisticsBean.Model model = models.get(position);
                tv_card_apartment_name.setText(model.departMentName);
                tv_card_apartment_sent.setText(model.rpAmount);
                tv_card_apartment_sent_num.setText(model.rpNum + "张");
                tv_card_apartment_use.setText(model.usedRpAmount);
                tv_card_apartment_use_num.setText(model.usedRpNum + "张");
                return view;
            }
        });
    }

    @Override
    public void onBarSelected(int barIndex, BarChartItem chartItem) {
        // Reads the raw "issued,used" string instead of the chart's integer values, so decimals
        // are kept; barIndex depends on sortedKeys matching the order of the bars passed to
        // setData.
        String[] split = monthlyAmounts.get(sortedKeys.get(barIndex)).split(",");
        // chartItem.label is, for example, "4月", which gives "4月卡券发放金额".
        tv_card_statistics_sent.setText(chartItem.label + "卡券发放金额");
        tv_card_statistics_sent_num.setText(split[0]);
        tv_card_statistics_use.setText(chartItem.label + "卡券使用金额");
        tv_card_statistics_use_num.setText(split[1]);
    }
}
