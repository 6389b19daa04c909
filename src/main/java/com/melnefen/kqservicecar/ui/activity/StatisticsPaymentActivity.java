/*
 * Shows a shop's payment-collection statistics: overall totals per payment channel, a pie chart of
 * those channel amounts, and a bar chart of monthly amounts whose bars select one month's detail.
 * initData calls loadStatistics, which renders a cached JSON response through RequestData when one
 * exists. It asks the server instead when there is no usable cache, and also when the cached copy
 * is older than ten minutes. The pull-to-refresh callback always asks the server. RequestData
 * caches fresh responses, fills the total text views, then passes the amounts to updatePieChart
 * and the month map to bindMonthlyData. bindMonthlyData stores the sorted month keys and bar items
 * that onBarSelected later reads by position, and registers the bar listener only after both are
 * set.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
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
import com.melnefen.kqservicecar.bean.GetPaymentStatBean;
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

/**
 * 店铺收款统计
 */
public class StatisticsPaymentActivity extends BaseActivity implements ApiClient.RequestCallback, BarChartView.BarChartListener {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_stat_payment_total_num)
    TextView tv_stat_payment_total_num;
    @BindView(R.id.tv_stat_payment_total)
    TextView tv_stat_payment_total;
    @BindView(R.id.tv_stat_payment_ali_money)
    TextView tv_stat_payment_ali_money;
    @BindView(R.id.tv_stat_payment_ali_num)
    TextView tv_stat_payment_ali_num;
    @BindView(R.id.tv_stat_payment_wx_money)
    TextView tv_stat_payment_wx_money;
    @BindView(R.id.tv_stat_payment_wx_num)
    TextView tv_stat_payment_wx_num;
    @BindView(R.id.tv_stat_payment_fenqi_money)
    TextView tv_stat_payment_fenqi_money;
    @BindView(R.id.tv_stat_payment_fenqi_num)
    TextView tv_stat_payment_fenqi_num;
    @BindView(R.id.tv_stat_payment_account_money)
    TextView tv_stat_payment_account_money;
    @BindView(R.id.tv_stat_payment_account_num)
    TextView tv_stat_payment_account_num;
    @BindView(R.id.tv_stat_payment_ka_money)
    TextView tv_stat_payment_ka_money;
    @BindView(R.id.tv_stat_payment_ka_num)
    TextView tv_stat_payment_ka_num;

    /**
     * The tv_stat_payment_month_* fields show one month's figures and are filled only by
     * onBarSelected, so they keep their layout text until a bar is selected.
     */
    @BindView(R.id.tv_stat_payment_month_ali_money)
    TextView tv_stat_payment_month_ali_money;
    @BindView(R.id.tv_stat_payment_month_ali_num)
    TextView tv_stat_payment_month_ali_num;
    @BindView(R.id.tv_stat_payment_month_wx_money)
    TextView tv_stat_payment_month_wx_money;
    @BindView(R.id.tv_stat_payment_month_wx_num)
    TextView tv_stat_payment_month_wx_num;
    @BindView(R.id.tv_stat_payment_month_fenqi_money)
    TextView tv_stat_payment_month_fenqi_money;
    @BindView(R.id.tv_stat_payment_month_fenqi_num)
    TextView tv_stat_payment_month_fenqi_num;
    @BindView(R.id.tv_stat_payment_month_account_money)
    TextView tv_stat_payment_month_account_money;
    @BindView(R.id.tv_stat_payment_month_account_num)
    TextView tv_stat_payment_month_account_num;
    @BindView(R.id.tv_stat_payment_month_ka_money)
    TextView tv_stat_payment_month_ka_money;
    @BindView(R.id.tv_stat_payment_month_ka_num)
    TextView tv_stat_payment_month_ka_num;

    /**
     * Pattern used to parse each month key in bindMonthlyData's sort; a key that does not parse is
     * compared as equal.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

    @BindView(R.id.tv_month_money_title)
    TextView tv_month_money_title;
    @BindView(R.id.tv_month_money)
    TextView tv_month_money;
    @BindView(R.id.tv_month_num_title)
    TextView tv_month_num_title;
    @BindView(R.id.tv_month_num)
    TextView tv_month_num;
    /**
     * Five bar colours for the bar chart, one per value that bindMonthlyData adds to each bar.
     */
    private int[] chosenColors = {(0xff21c7ff), (0xff1db2e5), (0xff1a9fcc), (0xff178ab2), (0xff137799)};

    @BindView(R.id.pc_stat_payment)
    PieChart pc_stat_payment;

    @BindView(R.id.bcv_stat_payment)
    BarChartView bcv_stat_payment;

    /**
     * Month map of the last rendered response, kept so onBarSelected can look up a month by key.
     */
    private Map<String, GetPaymentStatBean.ReturnMapBean> monthMap;
    /**
     * Keys of monthMap in ascending month order; index i here matches index i of barItems and the
     * bar position passed to onBarSelected.
     */
    private List<String> monthKeys;

    private List<BarChartItem> barItems;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;

    /**
     * Five slice colours, applied in order to the aliAmount, wxAmount, fqAmount, balanceAmount and
     * cardAmount slices.
     */
    int[] pieColors = new int[]{Color.parseColor("#34BEF0"), Color.parseColor("#38ECAA"), Color.parseColor("#B67AF4"), Color.parseColor("#F78D55"), Color.parseColor("#F0C327")};

    @Override
    public int getResID() {
        return R.layout.activity_statistics_payment;
    }

    String chartType = "d";

    @Override
    public void initView() {
        tvTitle.setText("店铺收款统计");
        StatusBarUtils.setStatusBarColor(this, R.color.title_state_clolor);
        // The empty no-data text and description leave the chart blank until updatePieChart
        // supplies data.
        pc_stat_payment.setNoDataText("");
        pc_stat_payment.setHoleColor(Color.rgb(255, 255, 255));
        pc_stat_payment.setHoleRadius(60f);
        pc_stat_payment.setDescription("");
        pc_stat_payment.setDrawCenterText(true);
        pc_stat_payment.setHoleColor(Color.WHITE);
        pc_stat_payment.setDrawHoleEnabled(true);
        pc_stat_payment.setRotationAngle(0);
        pc_stat_payment.setRotationEnabled(true);
        pc_stat_payment.setDrawYValues(false);
        pc_stat_payment.setDrawXValues(false);
        // With percent values on, the slices are sized by each amount's share of the five-amount
        // sum.
        pc_stat_payment.setUsePercentValues(true);
        pc_stat_payment.setDrawMarkerViews(true);
        srl_refresh.b(false);

        // The callback given here calls loadStatistics(true), so a pull always goes to the server
        // and skips the cached copy.
        srl_refresh.a(new d_2() {
            @Override
            public void b(i refreshlayout) {
                loadStatistics(true);
            }
        });

    }

    @Override
    public void initData() {
        // The first load may be served from the local cache.
        loadStatistics(false);
    }

    /**
     * Either renders the stored response for TodayFragment.shopId, or posts a request whose reply
     * arrives in RequestData through the RequestCallback this activity implements.
     */
    public void loadStatistics(boolean ignoreCache) {

        if (!ignoreCache) {
            JsonDao.JsonRecord jsonRecord = JsonDao.queryJson(StatisticsPaymentActivity.this,
                    "http://api.carservice.example:9090/shopStat/collectionStat", TodayFragment.shopId);
            // A record counts as usable only with a positive save time and non-empty content;
            // otherwise the code falls through to a network request.
            if (jsonRecord != null && jsonRecord.time > 0
                    && !TextUtils.isEmpty(jsonRecord.content)) {

                // The saved JSON was written with fromCache already true, so rendering it through
                // RequestData does not store it again.
                GetPaymentStatBean dbJson = (GetPaymentStatBean) ApiClient.gson.fromJson(jsonRecord.content, GetPaymentStatBean.class);
                RequestData(dbJson);

                // a cached result older than ten minutes is shown, then reloaded
                if (System.currentTimeMillis() - jsonRecord.time > 10L * 60L * 1000L) {
                    // Example: a record saved eleven minutes ago is shown first, then this call
                    // posts a fresh request whose reply overwrites both the cache and the views.
                    loadStatistics(true);
                }

                // Returning here keeps a fresh-enough cache from also sending a request.
                return;
            }
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.carservice.example:9090/shopStat/collectionStat");
        // The shop id is sent only when non-empty, while the cache lookup and save use
        // TodayFragment.shopId as it is.
        if (!TextUtils.isEmpty(TodayFragment.shopId))
            params.put("shopId", TodayFragment.shopId);

        ApiClient.postRequest(params, GetPaymentStatBean.class, this);

    }

    @Override
    public void RequestData(BaseBean baseBean) {
        // This layout call comes before the validity check, so it is made for every response,
        // valid or not.
        srl_refresh.g();
        if (!ApiClient.isResponseValid(baseBean))
            return;

        if (baseBean instanceof GetPaymentStatBean) {
            GetPaymentStatBean paymentBean = (GetPaymentStatBean) baseBean;


            // Without resultData nothing is cached or shown, and the previous figures stay on
            // screen.
            if (paymentBean.resultData == null)
                return;

            //缓存起来
            if (!paymentBean.fromCache) {
                // The flag is set before serializing, so the stored copy carries fromCache true
                // and a later cache read skips this block.
                paymentBean.fromCache = true;
                JsonDao.saveJson(StatisticsPaymentActivity.this,
                        "http://api.carservice.example:9090/shopStat/collectionStat", TodayFragment.shopId, System.currentTimeMillis(),
                        ApiClient.gson.toJson(paymentBean));
            }


            tv_stat_payment_total.setText(paymentBean.resultData.amount);
            tv_stat_payment_total_num.setText(paymentBean.resultData.num);
            tv_stat_payment_ali_money.setText(paymentBean.resultData.aliAmount);
            // Count fields get 笔 appended; amounts are shown as the server sent them.
            tv_stat_payment_ali_num.setText(paymentBean.resultData.aliNum + "笔");
            tv_stat_payment_wx_money.setText(paymentBean.resultData.wxAmount);
            tv_stat_payment_wx_num.setText(paymentBean.resultData.wxNum + "笔");
            tv_stat_payment_fenqi_money.setText(paymentBean.resultData.fqAmount);
            tv_stat_payment_fenqi_num.setText(paymentBean.resultData.fqNum + "笔");
            tv_stat_payment_account_money.setText(paymentBean.resultData.balanceAmount);
            tv_stat_payment_account_num.setText(paymentBean.resultData.balanceNum + "笔");
            tv_stat_payment_ka_money.setText(paymentBean.resultData.cardAmount);
            tv_stat_payment_ka_num.setText(paymentBean.resultData.cardNum + "笔");

            // Each amount string is parsed as a double and truncated to int, so "128.75" becomes
            // 128. A non-numeric or null amount throws here, and the bar chart is then not
            // updated.
            updatePieChart(
                    (int) Double.parseDouble(paymentBean.resultData.aliAmount),
                    (int) Double.parseDouble(paymentBean.resultData.wxAmount),
                    (int) Double.parseDouble(paymentBean.resultData.fqAmount),
                    (int) Double.parseDouble(paymentBean.resultData.balanceAmount),
                    (int) Double.parseDouble(paymentBean.resultData.cardAmount));


            srl_refresh.post(new Runnable() {
                @Override
                public void run() {

                }
            });

            // monthMap must be non-null, since bindMonthlyData reads its key set.
            bindMonthlyData(paymentBean.resultData.monthMap);
        }

    }

    /**
     * Replaces monthMap, monthKeys and barItems together, keeping the three in step for
     * onBarSelected.
     */
    private void bindMonthlyData(Map<String, GetPaymentStatBean.ReturnMapBean> monthMap) {

        this.monthMap = monthMap;
        //排序
        monthKeys = new ArrayList<>(monthMap.keySet());
        // Orders keys by parsed month, ascending; a key that fails to parse has its stack trace
        // printed and compares as 0.
        Collections.sort(monthKeys, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                // The raw Comparator passes Objects; this cast routes them to the String overload
                // below, so every key must be a String.
                return compare((String) o1, (String) o2);
            }

            public int compare(String o1, String o2) {
                try {
                    Date date1 = dateFormat.parse(o1);
                    Date date2 = dateFormat.parse(o2);
                    // Comparing the millisecond difference with zero gives 1 when the first key is
                    // the later month, else -1.
                    if (date1.getTime() - date2.getTime() > 0) {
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

        barItems = new ArrayList<>();
        for (int i = 0; i < monthKeys.size(); i++) {
            BarChartItem barChartItem = new BarChartItem();
            // month part of a "yyyy-MM" key, without a leading zero
            String mStr = monthKeys.get(i).substring(5, 7);
            // Example: a key whose characters 5 and 6 are "03" gives "3", so the label reads 3月;
            // "11" stays "11".
            if (mStr.startsWith("0")) {
                mStr = mStr.substring(1);
            }
            barChartItem.label = mStr + "月";
            barChartItem.values = new ArrayList<>();
            GetPaymentStatBean.ReturnMapBean bean = monthMap.get(monthKeys.get(i));

            // Values are added in the same channel order as the pie slices and chosenColors, each
            // parsed as a float and truncated, so "99.9" becomes 99.
            barChartItem.values.add((int) Float.parseFloat(bean.aliAmount));
            barChartItem.values.add((int) Float.parseFloat(bean.wxAmount));
            barChartItem.values.add((int) Float.parseFloat(bean.fqAmount));
            barChartItem.values.add((int) Float.parseFloat(bean.balanceAmount));
            barChartItem.values.add((int) Float.parseFloat(bean.cardAmount));

            barItems.add(barChartItem);
        }


        // Colours and listener are set before setData, so the bar chart has both when the new
        // items arrive.
        bcv_stat_payment.setChoosedColors(chosenColors);
        bcv_stat_payment.setListener(this);
        bcv_stat_payment.setData(barItems, false);

    }


    /**
     * Only the close button is wired here; it ends the activity.
     */
    @OnClick({R.id.ib_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            default:
                break;
        }
    }

    private List<ChartItem> pictureItems = new ArrayList<>();

    /**
     * Builds the pie from five whole amounts in the order aliAmount, wxAmount, fqAmount,
     * balanceAmount, cardAmount, as RequestData passes them.
     */
    public void updatePieChart(int yValue1, int yValue2, int yValue3, int yValue4, int yValue5) {

        boolean isEmpty = false;
        ArrayList<l> yVals = new ArrayList<l>();

        ArrayList<String> xVals = new ArrayList<String>();

        // with no amounts at all a single grey slice is drawn
        if (yValue1 == 0 && yValue2 == 0 && yValue3 == 0 && yValue4 == 0 && yValue5 == 0) {
            // The all-zero case has one empty label and a single value of 1, so the ring still
            // draws as one full grey slice instead of nothing.
            xVals.add("");
            l lInsc = new l(1, 0);
            yVals.add(lInsc);
            isEmpty = true;
        } else {
            // Five empty labels, one per slice, keep the slices without text.
            xVals.add("");
            xVals.add("");
            xVals.add("");
            xVals.add("");
            xVals.add("");

            // Each value is paired with its index 0 to 4, which matches the label list and the
            // position of its colour in pieColors.
            l lInsc0 = new l(yValue1, 0);
            yVals.add(lInsc0);
            l lInsc1 = new l(yValue2, 1);
            yVals.add(lInsc1);
            l lInsc2 = new l(yValue3, 2);
            yVals.add(lInsc2);
            l lInsc3 = new l(yValue4, 3);
            yVals.add(lInsc3);
            l lInsc4 = new l(yValue5, 4);
            yVals.add(lInsc4);
        }


        o set1 = new o(yVals, "");
        set1.a(3f);
        if (isEmpty) {
            // One grey colour for the single placeholder slice.
            set1.a(new int[]{(Color.parseColor("#E9E9E9"))});
        } else {
            set1.a(pieColors);
        }


        // The label list and value set are combined and handed to the chart, replacing any earlier
        // data before the redraw below.
        n data = new n(xVals, set1);
        pc_stat_payment.setData(data);

        pc_stat_payment.a((com.github.mikephil.charting.d.b_2[]) null);

        pc_stat_payment.invalidate();

        pc_stat_payment.b(1500, 1500);

        com.github.mikephil.charting.d.d_2 legend = pc_stat_payment.getLegend();

        legend.a(com.github.mikephil.charting.d.d_2.b_2.BELOW_CHART_CENTER);
        legend.a(0f);
        legend.b(0f);
        legend.c(0f);
    }

    /**
     * position indexes monthKeys and barItems, which bindMonthlyData built in the same order, so a
     * position beyond them throws.
     */
    @Override
    public void onBarSelected(int position, BarChartItem barChartItem) {
        GetPaymentStatBean.ReturnMapBean bean = monthMap.get(monthKeys.get(position));

        // The bar label, such as 3月, prefixes both titles, giving 3月收款金额 and 3月收款笔数.
        tv_month_money_title.setText(barItems.get(position).label + "收款金额");
        tv_month_money.setText(bean.amount);
        tv_month_num_title.setText(barItems.get(position).label + "收款笔数");
        tv_month_num.setText(bean.num);

        // Per-channel figures of the chosen month, with counts again suffixed with 笔.
        tv_stat_payment_month_ali_money.setText(bean.aliAmount);
        tv_stat_payment_month_ali_num.setText(
                bean.aliNum + "笔");
        tv_stat_payment_month_wx_money.setText(
                bean.wxAmount);
        tv_stat_payment_month_wx_num.setText(
                bean.wxNum +
                        "笔");
        tv_stat_payment_month_fenqi_money.setText(
                bean.fqAmount);
        tv_stat_payment_month_fenqi_num.setText(
                bean.fqNum +
                        "笔");
        tv_stat_payment_month_account_money.setText(
                bean.balanceAmount);
        tv_stat_payment_month_account_num.setText(
                bean.balanceNum +
                        "笔");
        tv_stat_payment_month_ka_money.setText(
                bean.cardAmount);
        tv_stat_payment_month_ka_num.setText(
                bean.cardNum +
                        "笔");
    }

    /**
     * Empty; the listeners are set in initView and by the view binding instead.
     */
    @Override
    public void initListenner() {
    }
}
