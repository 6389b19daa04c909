/*
 * Shows a shop's order and appointment statistics as text totals, two month-by-month bar charts
 * and a list ranked by order count, all built from one AppointStatisticsBean. initData first tries
 * a cached JSON copy: if one exists it is shown at once, and it is refetched from the network only
 * when it is more than ten minutes old. A pull-to-refresh always goes to the network. Every
 * result, cached or fetched, passes through RequestData. RequestData stores fresh network results,
 * fills the totals, and then hands the three maps to the bind methods, which sort them and feed
 * the charts and the list.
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
import com.melnefen.kqservicecar.bean.AppointStatisticsBean;
import com.melnefen.kqservicecar.bean.BaseBean;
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
 * Acts as its own ApiClient.RequestCallback, so network results come back to RequestData on this
 * instance.
 */
public class StatisticsAppointActivity extends BaseActivity implements ApiClient.RequestCallback {

    /**
     * Order chart with one bar group per month and three values per bar. bcv_appoint below is the
     * appointment chart with two values per bar.
     */
    @BindView(R.id.bcv_shop_user)
    BarChartView mBarChartView;
    @BindView(R.id.bcv_appoint)
    BarChartView bcv_appoint;
    @BindView(R.id.tv_appoint_statistics_all_total)
    TextView tv_appoint_statistics_all_total;
    @BindView(R.id.tv_appoint_statistics_order_total)
    TextView tv_appoint_statistics_order_total;
    @BindView(R.id.tv_appoint_statistics_order_pay)
    TextView tv_appoint_statistics_order_pay;
    @BindView(R.id.tv_appoint_statistics_order_comment)
    TextView tv_appoint_statistics_order_comment;
    /**
     * Views whose names end in _p, _p_ or _p_num show the bar that was last selected in a chart.
     * The other TextViews show the overall totals.
     */
    @BindView(R.id.tv_appoint_statistics_total_p_)
    TextView tv_appoint_statistics_total_p_;
    @BindView(R.id.tv_appoint_statistics_all_total_p)
    TextView tv_appoint_statistics_all_total_p;
    @BindView(R.id.tv_appoint_statistics_order_total_p)
    TextView tv_appoint_statistics_order_total_p;
    @BindView(R.id.tv_appoint_statistics_order_comment_p)
    TextView tv_appoint_statistics_order_comment_p;
    @BindView(R.id.tv_appoint_statistics_order_pay_p)
    TextView tv_appoint_statistics_order_pay_p;
    @BindView(R.id.tv_appoint_statistics_total)
    TextView tv_appoint_statistics_total;
    @BindView(R.id.tv_appoint_statistics_appoint_responce)
    TextView tv_appoint_statistics_appoint_responce;
    @BindView(R.id.tv_appoint_statistics_appoint_intime)
    TextView tv_appoint_statistics_appoint_intime;
    @BindView(R.id.tv_appoint_statistics_appoint_time)
    TextView tv_appoint_statistics_appoint_time;
    @BindView(R.id.tv_appoint_statistics_total_p)
    TextView tv_appoint_statistics_total_p;
    @BindView(R.id.tv_appoint_statistics_total_p_num)
    TextView tv_appoint_statistics_total_p_num;
    @BindView(R.id.tv_appoint_statistics_appoint_intime_p)
    TextView tv_appoint_statistics_appoint_intime_p;
    @BindView(R.id.tv_appoint_statistics_appoint_intime_p_num)
    TextView tv_appoint_statistics_appoint_intime_p_num;
    @BindView(R.id.lv_card_statistics)
    MyListView lv_card_statistics;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;


    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * The only bound click is the close button, which ends the activity.
     */
    @OnClick({R.id.ib_close})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
        }
    }

    private int[] defaultColors = {0xfff78d55, 0xfff7c855, 0xff38ecaa, 0xfffff275, 0xff34bef0};
    /**
     * shopUserColors has three entries, one for each value bindShopUser puts in a bar.
     * appointColors has two, matching the two values bindAppoint adds.
     */
    private int[] shopUserColors = {0xff34bef0, 0xff2ea9d5, 0xff2385a8};
    private int[] appointColors = {0xff38ecaa, 0xff2cbc88};

    /**
     * Both lists are rebuilt from scratch on each bind, so a refresh replaces the previous bars
     * instead of appending to them.
     */
    private List<BarChartItem> shopUserItems;
    private List<BarChartItem> appointItems;


    /**
     * Shared by both month comparators. Keys must start with a yyyy-MM part; a key that fails to
     * parse makes the comparison return 0.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

    /**
     * Runs before initData. The refresh callback set here only ever calls loadData(true), so a
     * pull always skips the cache.
     */
    @Override
    public void initView() {
        tv_title.setText("店铺预约统计");
        StatusBarUtils.setStatusBarColor(this, R.color.title_state_clolor);
        srl_refresh.a(new d_2() {
            @Override
            public void b(i refreshlayout) {
                loadData(true);
            }
        });
        srl_refresh.b(false);
    }

    /**
     * The first load is cache-first. A stale cache is still drawn before the network reply
     * replaces it.
     */
    @Override
    public void initData() {
        loadData(false);
    }

    /**
     * Cache-first when fromNet is false, otherwise a direct POST. Either way the data ends up in
     * RequestData.
     */
    private void loadData(boolean fromNet) {
        if (!fromNet) {
            // Uses the same endpoint string and TodayFragment.shopId that RequestData writes
            // under. Changing either one on only one side would make every cache lookup miss.
            JsonDao.JsonRecord record = JsonDao.queryJson(this, "http://api.shop.example:9090/shopStat/orderStat", TodayFragment.shopId);
            // A record with time 0 or empty content counts as absent and falls through to the
            // network request.
            if (record != null && record.time > 0 && !TextUtils.isEmpty(record.content)) {
                AppointStatisticsBean appointStatisticsBean = (AppointStatisticsBean) ApiClient.gson.fromJson(record.content, AppointStatisticsBean.class);
                RequestData(appointStatisticsBean);
                // 600000 ms is 10 minutes. For example, a record stored 11 minutes ago is drawn
                // first and then refetched, while a 5-minute-old record is only drawn. The return
                // below runs in both cases.
                if ((System.currentTimeMillis() - record.time) > 600000l)
                    loadData(true);
                return;
            }
        }
        // The shopId parameter is left out entirely when it is empty, instead of being sent blank.
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.shop.example:9090/shopStat/orderStat");
        if (!TextUtils.isEmpty(TodayFragment.shopId))
            params.put("shopId", TodayFragment.shopId);
        ApiClient.postRequest(params, AppointStatisticsBean.class, this);
    }


    @Override
    public void initListenner() {

    }

    @Override
    public int getResID() {
        return R.layout.activity_statistics_appoint;
    }

    /**
     * Receives both network replies and cached beans. Invalid responses or a null resultData leave
     * every view unchanged.
     */
    @Override
    public void RequestData(BaseBean bb) {
        srl_refresh.g();
        if (!ApiClient.isResponseValid(bb))
            return;
        if (bb instanceof AppointStatisticsBean) {
            AppointStatisticsBean appointStatisticsBean = (AppointStatisticsBean) bb;
            final AppointStatisticsBean.ResultData resultData = appointStatisticsBean.resultData;
            if (resultData == null)
                return;
            // Only network results are saved, stamped with the current time that loadData later
            // compares against its 10-minute limit. The flag is set before serialising.
            if (!appointStatisticsBean.fromCache) {
                appointStatisticsBean.fromCache = true;
                JsonDao.saveJson(this, "http://api.shop.example:9090/shopStat/orderStat", TodayFragment.shopId, System.currentTimeMillis(), ApiClient.gson.toJson(appointStatisticsBean));
            }
            // The counts are set as the strings received. Only the average time gets the "分钟"
            // suffix added.
            tv_appoint_statistics_all_total.setText(resultData.orderNum);
            tv_appoint_statistics_order_total.setText(resultData.finishOrderNum);
            tv_appoint_statistics_order_pay.setText(resultData.payOrderNum);
            tv_appoint_statistics_order_comment.setText(resultData.commentNum);
            tv_appoint_statistics_total.setText(resultData.appointMentNum);
            tv_appoint_statistics_appoint_responce.setText(resultData.responseNum);
            tv_appoint_statistics_appoint_intime.setText(resultData.timelyResponseNum);
            tv_appoint_statistics_appoint_time.setText(resultData.averageTime + "分钟");
            // The two charts are bound in a Runnable queued on the refresh view. It runs after
            // this method returns, so bindCardList below fills the list first.
            srl_refresh.post(new Runnable() {
                @Override
                public void run() {
                    bindShopUser(resultData.groupNum);
                    bindAppoint(resultData.appointMentgGroupNum);
                }
            });
            bindCardList(resultData.ljSaOrderStat);
        }
    }

    /**
     * Builds one bar per month key. Each value string is comma-separated with at least four
     * numeric fields, and a key needs at least 7 characters for substring(5, 7).
     */
    public void bindShopUser(final Map<String, String> map) {
        final List<String> keys = new ArrayList<>(map.keySet());
        // An empty map returns before the chart is touched, so the previous bars stay on screen.
        if (keys == null || keys.size() == 0)
            return;
        // Sorts the keys in ascending month order. Equal months return -1 rather than 0.
        Collections.sort(keys, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareMonth((String) o1, (String) o2);
            }

            // For example, comparing a later month against an earlier one gives a positive
            // millisecond difference and returns 1, which moves the later month after the earlier
            // one.
            public int compareMonth(String month1, String month2) {
                try {
                    Date date = dateFormat.parse(month1);
                    Date date1 = dateFormat.parse(month2);
                    long time = date.getTime();
                    long time1 = date1.getTime();
                    long diff = time - time1;
                    if (diff > 0) {
                        return 1;
                    } else {
                        return -1;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        });
        shopUserItems = new ArrayList<>();
        for (int m = 0; m < keys.size(); m++) {
            BarChartItem chartItem = new BarChartItem();
            String month = keys.get(m);
            // Characters 5–6 hold the month. For example, a month part "04" loses its leading zero
            // and becomes the label "4月", while "11" stays as "11月".
            month = month.substring(5, 7);
            if (month.startsWith("0"))
                month = month.substring(1);
            chartItem.label = month + "月";
            chartItem.values = new ArrayList<>();
            // The raw string comes from the unsorted map, looked up with the sorted key.
            String dateStr = (String) map.get(keys.get(m));
            String[] infos = dateStr.split(",");
            // The fields go in the order 1, 3, 2, and each is truncated to an int. For example,
            // "30,20,5,8" gives values [20, 8, 5], and "12.7" becomes 12.
            chartItem.values.add((int) Float.parseFloat(infos[1]));
            chartItem.values.add((int) Float.parseFloat(infos[3]));
            chartItem.values.add((int) Float.parseFloat(infos[2]));
            shopUserItems.add(chartItem);
        }
        mBarChartView.setChoosedColors(shopUserColors);
        // Value 0 is shown as the order total, 1 as comments and 2 as paid. So in the example
        // above, selecting that bar shows 20, 8 and 5.
        mBarChartView.setListener(new BarChartView.BarChartListener() {
            @Override
            public void onBarSelected(int m, BarChartItem chartItem) {
                tv_appoint_statistics_order_total_p.setText("" + String.valueOf(chartItem.values.get(0)));
                tv_appoint_statistics_order_comment_p.setText("" + String.valueOf(chartItem.values.get(1)));
                tv_appoint_statistics_order_pay_p.setText("" + String.valueOf(chartItem.values.get(2)));
                tv_appoint_statistics_total_p_.setText(chartItem.label + "订单数");
                // Field 0 is not stored in the chart item, so it is read again from the map. keys
                // is final, so this index matches the sorted order used to build the bars.
                String dateStr = (String) map.get(keys.get(m));
                String[] infos = dateStr.split(",");
                tv_appoint_statistics_all_total_p.setText(infos[0]);
            }
        });
        mBarChartView.setData(shopUserItems, true);
    }

    /**
     * Same flow as bindShopUser, except that each value string needs only two numeric fields and
     * each bar holds two values.
     */
    public void bindAppoint(final Map<String, String> map) {
        final List<String> keys = new ArrayList<>(map.keySet());
        if (keys == null || keys.size() == 0)
            return;
        Collections.sort(keys, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareMonth((String) o1, (String) o2);
            }

            public int compareMonth(String month1, String month2) {
                try {
                    Date date = dateFormat.parse(month1);
                    Date date1 = dateFormat.parse(month2);
                    long time = date.getTime();
                    long time1 = date1.getTime();
                    long diff = time - time1;
                    if (diff > 0) {
                        return 1;
                    } else {
                        return -1;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        });
        appointItems = new ArrayList<>();
        for (int m = 0; m < keys.size(); m++) {
            BarChartItem chartItem = new BarChartItem();
            String month = keys.get(m);
            month = month.substring(5, 7);
            if (month.startsWith("0"))
                month = month.substring(1);
            chartItem.label = month + "月";
            chartItem.values = new ArrayList<>();
            String dateStr = (String) map.get(keys.get(m));
            String[] infos = dateStr.split(",");
            // For example, "15,9" gives values [15, 9]. The listener shows 15 as the appointment
            // count and 9 as timely responses.
            chartItem.values.add((int) Float.parseFloat(infos[0]));
            chartItem.values.add((int) Float.parseFloat(infos[1]));
            appointItems.add(chartItem);
        }
        bcv_appoint.setChoosedColors(appointColors);
        // The labels are built from the bar label, so a bar labelled 4月 shows "4月预约数" and
        // "4月及时响应数".
        bcv_appoint.setListener(new BarChartView.BarChartListener() {
            @Override
            public void onBarSelected(int m, BarChartItem chartItem) {
                tv_appoint_statistics_total_p.setText(chartItem.label + "预约数");
                tv_appoint_statistics_total_p_num.setText("" + String.valueOf(chartItem.values.get(0)));
                tv_appoint_statistics_appoint_intime_p.setText(chartItem.label + "及时响应数");
                tv_appoint_statistics_appoint_intime_p_num.setText("" + String.valueOf(chartItem.values.get(1)));
            }
        });
        bcv_appoint.setData(appointItems, true);
    }


    /**
     * Fills the list with every model in the map, ranked by orderNum. An empty map returns before
     * any adapter is set.
     */
    public void bindCardList(final Map<String, AppointStatisticsBean.Model> map) {

        final List<AppointStatisticsBean.Model> models = new ArrayList<>(map.values());
        if (models.size() == 0)
            return;
        // Sorts in descending order. For example, order counts "5", "12" and "12" sort to 12, 12,
        // 5, and equal values compare as 0.
        Collections.sort(models, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareOrderNum((AppointStatisticsBean.Model) o1, (AppointStatisticsBean.Model) o2);
            }

            public int compareOrderNum(AppointStatisticsBean.Model model1, AppointStatisticsBean.Model model2) {
                // A null or non-numeric orderNum throws here, while the list is being sorted.
                float value1 = Float.parseFloat(model1.orderNum);
                float value2 = Float.parseFloat(model2.orderNum);
                if (value1 == value2)
                    return 0;
                else {
                    float diff = value2 - value1;
                    if (diff > 0) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
            }
        });
        // Rows are looked up by position in the sorted models list. getItem and getItemId return
        // fixed placeholder values and are not relied on here.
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
                // A new row is inflated for every position and convertView is ignored, so nothing
                // from a recycled row carries over.
                View v = LayoutInflater.from(StatisticsAppointActivity.this).inflate(R.layout.item_appoint, parent, false);
                TextView tv_card_apartment_name = (TextView) v.findViewById(R.id.tv_card_apartment_name);
                TextView tv_card_apartment_sent = (TextView) v.findViewById(R.id.tv_card_apartment_sent);
                TextView tv_card_apartment_sent_num = (TextView) v.findViewById(R.id.tv_card_apartment_sent_num);
                TextView tv_card_apartment_use = (TextView) v.findViewById(R.id.tv_card_apartment_use);
                TextView tv_card_apartment_use_num = (TextView) v.findViewById(R.id.tv_card_apartment_use_num);
                AppointStatisticsBean.Model model = models.get(position);
                // The counts are set as received strings, with no parsing or formatting.
                tv_card_apartment_name.setText(model.saName);
                tv_card_apartment_sent.setText(model.orderNum);
                tv_card_apartment_sent_num.setText(model.totalFinishOrderNum);
                tv_card_apartment_use.setText(model.totalCommentNum);
                tv_card_apartment_use_num.setText(model.totalPayNum);
                return v;
            }
        });
    }


}
