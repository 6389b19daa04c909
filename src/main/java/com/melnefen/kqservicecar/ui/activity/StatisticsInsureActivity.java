/*
 * Shows a shop's insurance statistics as totals in text, a two-part proportion bar and two
 * month-by-month bar charts. initData loads through loadStatistics, which prefers a cached JSON
 * response stored under the endpoint and TodayFragment.shopId, and otherwise posts a request whose
 * reply comes back to RequestData as the callback. RequestData writes each fresh response to that
 * cache, fills the text views and the segment weights, then posts chart drawing to the refresh
 * layout. Each chart sorts its month keys, turns every comma-separated pair into a two-value bar,
 * and fills its detail texts when a bar is chosen.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.InsureStatisticsBean;
import com.melnefen.kqservicecar.json.JsonDao;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.fragment.main.TodayFragment;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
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

/**保险统计
 *
 */
public class StatisticsInsureActivity extends BaseActivity implements ApiClient.RequestCallback {
    /**
     * Filled by showDiscernChart, whose bar selection drives the tv_stat_insure_month_* texts.
     */
    @BindView(R.id.bcv_stat_insure_month)
    BarChartView mBarChartView1;
    /**
     * Filled by showQuoteChart, whose bar selection drives the tv_stat_insure_fee_* texts.
     */
    @BindView(R.id.bcv_account_consume)
    BarChartView mBarChartView2;

    @BindView(R.id.tv_stat_insure_all) TextView tv_stat_insure_all;
    @BindView(R.id.tv_stat_insure_all_in) TextView tv_stat_insure_all_in;
    @BindView(R.id.tv_stat_insure_all_out) TextView tv_stat_insure_all_out;
    @BindView(R.id.tv_stat_insure_all_no) TextView tv_stat_insure_all_no;
    @BindView(R.id.tv_stat_insure_all_only) TextView tv_stat_insure_all_only;
    @BindView(R.id.tv_stat_insure_month_title) TextView tv_stat_insure_month_title;
    @BindView(R.id.tv_stat_insure_month_num) TextView tv_stat_insure_month_num;
    @BindView(R.id.tv_stat_insure_month_in) TextView tv_stat_insure_month_in;
    @BindView(R.id.tv_stat_insure_month_out) TextView tv_stat_insure_month_out;
    @BindView(R.id.tv_stat_insure_total) TextView tv_stat_insure_total;
    @BindView(R.id.tv_stat_insure_total_in) TextView tv_stat_insure_total_in;
    @BindView(R.id.tv_stat_insure_total_out) TextView tv_stat_insure_total_out;
    @BindView(R.id.tv_stat_insure_fee_title) TextView tv_stat_insure_fee_title;
    @BindView(R.id.tv_stat_insure_fee_num) TextView tv_stat_insure_fee_num;
    @BindView(R.id.tv_stat_insure_fee_in) TextView tv_stat_insure_fee_in;
    @BindView(R.id.tv_stat_insure_fee_out) TextView tv_stat_insure_fee_out;
    /**
     * Two segments of the proportion bar; RequestData gives them zero width plus a weight, which
     * only sizes them inside a LinearLayout parent.
     */
    @BindView(R.id.view_insure_in) View view_insure_in;
    @BindView(R.id.view_insure_out) View view_insure_out;
    @BindView(R.id.srl_refresh) SmartRefreshLayout srl_refresh;
    @BindView(R.id.tv_title) TextView tv_title;

    /**
     * Parses map keys of the form yyyy-MM for sorting and is shared by the comparators of both
     * charts.
     */
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());

    @Override
    public int getResID() {
        return R.layout.activity_statistics_insure;
    }

    @Override
    public void initView() {
        tv_title.setText("店铺保险统计");
        StatusBarUtils.setStatusBarColor(this, R.color.title_state_clolor);
        // The registered handler calls loadStatistics(true), which skips the cache and always
        // posts a network request.
        srl_refresh.a(new d_2() {
            @Override
            public void b(i refreshLayout) {
                loadStatistics(true);
            }
        });
        srl_refresh.b(false);
    }

    @Override
    public void initData() {
        // The first load passes false, so a usable cached response is shown without waiting for
        // the network.
        loadStatistics(false);
    }

    @Override
    public void initListenner() {

    }

    /**
     * With isRefresh false the cache is tried first; with true, or with no usable cache, a request
     * is posted and its answer arrives in RequestData.
     */
    private void loadStatistics(boolean isRefresh){
        if (!isRefresh) {
            JsonDao.JsonRecord jsonRecord = JsonDao.queryJson(this, "http://api.autoshop.example:9090/shopStat/insuranceStat", TodayFragment.shopId);
            // A record counts only with a positive time and non-empty content, and it is rendered
            // at once through the same RequestData path as a network reply.
            if (jsonRecord != null && jsonRecord.time > 0 && !TextUtils.isEmpty(jsonRecord.content)) {
                InsureStatisticsBean object = (InsureStatisticsBean) ApiClient.gson.fromJson(jsonRecord.content, InsureStatisticsBean.class);
                RequestData(object);
                // Cache age in milliseconds; past 10 * 60 * 1000 = 600000 a network refresh
                // follows the cached display. A record 12 minutes old (720000) is shown and then
                // refetched, while one 5 minutes old is only shown.
                long d = System.currentTimeMillis() - jsonRecord.time;
                if (d > 10 * 60 * 1000) {
                    loadStatistics(true);
                }
                // Returning here skips the request below, whether or not the refresh above was
                // started.
                return;
            }
        }
        HashMap<String, String> param = new HashMap<>();

        // The endpoint travels in the map under url; shopId is added only when non-empty, so a
        // missing shop id sends the request without it.
        param.put("url","http://api.autoshop.example:9090/shopStat/insuranceStat");
        if (!TextUtils.isEmpty(TodayFragment.shopId)) {
            param.put("shopId", TodayFragment.shopId);
        }
        ApiClient.postRequest(param,InsureStatisticsBean.class, this);
    }

    @OnClick({R.id.ib_close})
    public void click(View v){
        if (v.getId() == R.id.ib_close) {
            finish();
        }
    }

    /**
     * Handles both network replies and cached beans; an invalid response, another bean type or a
     * null resultData leaves the views unchanged apart from the srl_refresh call made first.
     */
    @Override
    public void RequestData(final BaseBean param) {
        srl_refresh.g();
        if(!ApiClient.isResponseValid(param)) return;
        if(param instanceof InsureStatisticsBean){
            InsureStatisticsBean data = (InsureStatisticsBean) param;
            final InsureStatisticsBean.ResultData res = data.resultData;
            if (res == null) return;
            // fromCache is set before serializing, so a bean rebuilt from the stored JSON arrives
            // with it already true and is not written again, which keeps the original timestamp
            // that the ten-minute check in loadStatistics reads.
            if (!data.fromCache) {
                data.fromCache = true;
                JsonDao.saveJson(this, "http://api.autoshop.example:9090/shopStat/insuranceStat", TodayFragment.shopId, System.currentTimeMillis(), ApiClient.gson.toJson(data));
            }
            tv_stat_insure_all.setText(res.totalAllNum);
            tv_stat_insure_all_in.setText(res.totalInPeriodNum);
            tv_stat_insure_all_out.setText(res.totalOutPeriodNum);
            tv_stat_insure_all_no.setText(res.totalNoVhlInfoNum);
            tv_stat_insure_all_only.setText(res.totalOnlyVhlInfoNum);

            // Both counts must be numeric strings; Integer.parseInt throws NumberFormatException
            // on null or non-numeric text.
            int in = Integer.parseInt(res.totalQuoSucInPerNum);
            int out = Integer.parseInt(res.totalQuoSucOnlyVhlInfoNum);
            int allById = in + out;
            tv_stat_insure_total.setText(allById + "");

            // Weights are truncated integer percentages: in 3 and out 1 give 300 / 4 = 75 and 100
            // / 4 = 25, while in 1 and out 2 give 33 and 66. A zero total keeps the previous
            // params and avoids dividing by zero.
            if (allById > 0) {
                LinearLayout.LayoutParams inParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                inParams.weight = in * 100 / allById;
                view_insure_in.setLayoutParams(inParams);

                LinearLayout.LayoutParams outParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                outParams.weight = out * 100 / allById;
                view_insure_out.setLayoutParams(outParams);
            }
            tv_stat_insure_total_in.setText(res.totalQuoSucInPerNum);
            tv_stat_insure_total_out.setText(res.totalQuoSucOnlyVhlInfoNum);

            // Chart drawing is posted to the refresh layout, so it runs in a later UI-thread
            // message after the texts are set; res is final so the Runnable can read it.
            srl_refresh.post(new Runnable() {
                @Override
                public void run() {
                    showDiscernChart(res.discernGroupNum);
                    showQuoteChart(res.quoGroupNum);
                }
            });
        }
    }

    private int[] chartColors = {-553643, -538539, -13046614, -3467, -13320464};
    /**
     * Builds one bar per map entry; each key must be yyyy-MM and each value two comma-separated
     * integers.
     */
    public void showDiscernChart(Map<String,String> data) {

        List<String> dateSet = new ArrayList<>(data.keySet());

        // Sorts month keys ascending: compareMonths returns 1 only when the first month is later,
        // -1 otherwise including equal months, and 0 when either key fails to parse.
        Collections.sort(dateSet, new Comparator() {
            public int compare(Object o1, Object o2) {
                return compareMonths((String) o1, (String) o2);
            }

            public int compareMonths(String month1, String month2) {

                try {
                    Date date1 = monthFormat.parse(month1);
                    Date date2 = monthFormat.parse(month2);
                    if (date1.getTime() - date2.getTime() > 0) {
                        return 1;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    return 0;
                }
                return -1;
            }
        });

        List<BarChartItem> chartItems = new ArrayList<>();
        for (int i = 0; i < dateSet.size(); i++) {
            BarChartItem item = new BarChartItem();
            String key = dateSet.get(i);
            // Characters 5 to 7 of the key hold the month: a month part 07 loses its leading zero
            // and gives the label 7月, and a key shorter than 7 characters throws.
            String month = key.substring(5, 7);
            if (month.startsWith("0")) {
                month = month.substring(1);
            }
            item.label = month + "月";
            item.values = new ArrayList<>();

            String values = data.get(key);
            String[] valueStrings = values.split(",");

            // The pair is stored reversed, so a value 5,12 yields values [12, 5] and values.get(0)
            // is the second field; the raw string is kept in tag.
            item.values.add(Integer.parseInt(valueStrings[1]));
            item.values.add(Integer.parseInt(valueStrings[0]));
            item.tag = values;
            chartItems.add(item);
        }
        mBarChartView1.setChoosedColors(new int[]{-14449240, -13719083});
        mBarChartView1.setListener(new BarChartView.BarChartListener() {
            @Override
            public void onBarSelected(int position, BarChartItem barChartItem) {
                tv_stat_insure_month_title.setText(barChartItem.label + "识别保险数");
                // Integer addition runs before the string append, so values 12 and 5 show 17,
                // followed by each value on its own line.
                tv_stat_insure_month_num.setText(barChartItem.values.get(0) + barChartItem.values.get(1) + "");
                tv_stat_insure_month_in.setText(barChartItem.values.get(0) + "");
                tv_stat_insure_month_out.setText(barChartItem.values.get(1) + "");
            }
        });
        mBarChartView1.setData(chartItems, false);
    }

    /**
     * Same flow as showDiscernChart for the second chart, except the fields are parsed as floats
     * and truncated to int, so 3.7 shows as 3.
     */
    public void showQuoteChart(Map<String,String> data) {

        List<String> dateSet = new ArrayList<>(data.keySet());

        Collections.sort(dateSet, new Comparator() {
            public int compare(Object o1, Object o2) {
                return compareMonths((String) o1, (String) o2);
            }

            public int compareMonths(String month1, String month2) {

                try {
                    Date date1 = monthFormat.parse(month1);
                    Date date2 = monthFormat.parse(month2);
                    if (date1.getTime() - date2.getTime() > 0) {
                        return 1;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    return 0;
                }
                return -1;
            }
        });

        List<BarChartItem> chartItems = new ArrayList<>();
        for (int i = 0; i < dateSet.size(); i++) {
            BarChartItem item = new BarChartItem();
            String key = dateSet.get(i);
            String month = key.substring(5, 7);
            if (month.startsWith("0")) {
                month = month.substring(1);
            }
            item.label = month + "月";
            item.values = new ArrayList<>();

            String values = data.get(key);
            String[] valueStrings = values.split(",");

            item.values.add((int)Float.parseFloat(valueStrings[1]));
            item.values.add((int)Float.parseFloat(valueStrings[0]));
            item.tag = values;
            chartItems.add(item);
        }
        mBarChartView2.setChoosedColors(new int[]{-13845368, -13046614});
        mBarChartView2.setListener(new BarChartView.BarChartListener() {
            @Override
            public void onBarSelected(int position, BarChartItem barChartItem) {
                tv_stat_insure_fee_title.setText(barChartItem.label + "报价成功数");
                tv_stat_insure_fee_num.setText(barChartItem.values.get(0) + barChartItem.values.get(1) + "");
                tv_stat_insure_fee_in.setText(barChartItem.values.get(0) + "");
                tv_stat_insure_fee_out.setText(barChartItem.values.get(1) + "");
            }
        });
        mBarChartView2.setData(chartItems, false);
    }
}
