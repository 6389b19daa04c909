/*
 * Shows one shop's user statistics. loadStatistics first tries a cached JSON record for the shop
 * and renders it through RequestData; it goes to the network when no usable record exists, when
 * the record is older than ten minutes, or on a refresh. RequestData is also the ApiClient
 * callback. It saves fresh responses back to the cache, fills the text fields and wave view, then
 * passes the car-model map to showCarModelChart and the monthly counts to showMonthlyRegister. The
 * static TodayFragment.shopId keys both the cache read and the cache write, and the bar chart
 * reports taps back through onBarSelected.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.text.TextUtils;
import android.util.Log;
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
import com.melnefen.kqservicecar.bean.ShopUserStatisticsBean;
import com.melnefen.kqservicecar.json.JsonDao;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.fragment.main.TodayFragment;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.view.MyGridView;
import com.melnefen.kqservicecar.view.WaveView;
import com.melnefen.kqservicecar.view.barchart.BarChartItem;
import com.melnefen.kqservicecar.view.barchart.BarChartView;
import com.melnefen.kqservicecar.view.piechart.PieChart;
import com.melnefen.kqservicecar.view.piechart.PieSlice;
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
import java.util.Set;

public class StatisticsShopUserActivity extends BaseActivity implements ApiClient.RequestCallback, BarChartView.BarChartListener {

    @BindView(R.id.bcv_shop_user)
    BarChartView mBarChartView;
    /**
     * Built in showMonthlyRegister and read by the Runnable it posts, so the list must still be in
     * this field when that Runnable runs.
     */
    private List<BarChartItem> barChartItems;
    @BindView(R.id.pc_shop_user)
    PieChart chartView;
    /**
     * Parses the groupNum keys so months sort by date rather than as text; a key not in this
     * pattern throws ParseException, which the comparator turns into 0.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    @BindView(R.id.tv_shop_user_register_par)
    TextView tv_shop_user_register_par;
    @BindView(R.id.tv_shop_user_register)
    TextView tv_shop_user_register;
    @BindView(R.id.tv_shop_user_all)
    TextView tv_shop_user_all;
    @BindView(R.id.tv_shop_user_info_basic)
    TextView tv_shop_user_info_basic;
    @BindView(R.id.tv_shop_user_info_insure)
    TextView tv_shop_user_info_insure;
    @BindView(R.id.tv_shop_user_info_user)
    TextView tv_shop_user_info_user;
    @BindView(R.id.tv_shop_user_register_month)
    TextView tv_shop_user_register_month;
    @BindView(R.id.tv_shop_user_register_num)
    TextView tv_shop_user_register_num;
    @BindView(R.id.tv_shop_user_score_last)
    TextView tv_shop_user_score_last;
    @BindView(R.id.tv_shop_user_score_ave)
    TextView tv_shop_user_score_ave;
    @BindView(R.id.tv_shop_user_score_star)
    TextView tv_shop_user_score_star;
    @BindView(R.id.mgv)
    MyGridView mgv;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.wave_view)
    WaveView wave_view;

    /**
     * Five ARGB colors shared by the pie chart and the legend grid, indexed by slice position;
     * showCarModelChart never produces more than five slices, so the legend index stays in range.
     */
    private int[] colors = new int[]{0xFFF78D55,0xFFF7C855,0xFF38ECAA,0xFFFFF275,0xFF34BEF0};

    @Override
    public int getResID() {
        return R.layout.activity_shop_user;
    }

    @Override
    public void initView() {
        tv_title.setText("店铺用户统计");
        StatusBarUtils.setStatusBarColor(this,R.color.title_state_clolor);

        // The pull-to-refresh callback loads with refresh set to true, so it skips the cache and
        // always posts a request.
        srl_refresh.a(new d_2() {
            @Override
            public void b(i refreshLayout) {
                loadStatistics(true);
            }
        });
        srl_refresh.b(false);

        chartView.setLoading(false);
        chartView.setDebug(false);
        chartView.setRingWidth(50);
    }

    @Override
    public void initData() {
        // The first load passes false, so a cached record, if present, is drawn before any network
        // call.
        loadStatistics(false);
    }

    @Override
    public void initListenner() {

    }

    /**
     * With refresh false a usable cached record is rendered and the method returns, possibly after
     * starting a network reload; with refresh true, or with no usable record, it posts a request
     * whose result arrives in RequestData.
     */
    private void loadStatistics(boolean refresh) {
        if (!refresh) {
            JsonDao.JsonRecord jsonRecord = JsonDao.queryJson(this,
                    "http://api.stats.example:9090/shopStat/userStat", TodayFragment.shopId);
            // A record counts as usable only if it has a positive save time and non-empty content;
            // otherwise control falls through to the network request below.
            if (jsonRecord != null && jsonRecord.time > 0 && !TextUtils.isEmpty(jsonRecord.content)) {
                ShopUserStatisticsBean statisticsBean = ApiClient.gson.fromJson(jsonRecord.content, ShopUserStatisticsBean.class);
                // The cached JSON was written with fromCache already true, so RequestData draws it
                // without saving it again.
                RequestData(statisticsBean);

                Log.d("StatisticsShopUserAct", String.valueOf(statisticsBean.resultData.averageIntegral));

                // 10 * 60 * 1000 is 600000 ms, or ten minutes. A record saved eleven minutes ago
                // is still shown first, then refreshed from the network.
                if (System.currentTimeMillis() - jsonRecord.time > 10 * 60 * 1000) {
                    loadStatistics(true);
                }
                // Returns whether or not a reload was started, so the request below is not posted
                // a second time.
                return;
            }
        }

        // The endpoint travels in the "url" entry, and shopId is added only when it is non-empty,
        // so without a shop the request carries just the url.
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.stats.example:9090/shopStat/userStat");
        if (!TextUtils.isEmpty(TodayFragment.shopId)) {
            params.put("shopId", TodayFragment.shopId);
        }

        // The response arrives through RequestData, because this activity is the callback.
        ApiClient.postRequest(params, ShopUserStatisticsBean.class, this);
    }

    @OnClick({R.id.ib_close})
    public void click(View view) {
        int i = view.getId();
        if (i == R.id.ib_close) {
            finish();
        }
    }

    /**
     * Called with both cached and network beans; a bean that fails isResponseValid or has no
     * resultData leaves the screen unchanged and is not cached.
     */
    @Override
    public void RequestData(BaseBean baseBean) {
        srl_refresh.g();
        if (!ApiClient.isResponseValid(baseBean)) {
            return;
        }

        if (baseBean instanceof ShopUserStatisticsBean) {
            ShopUserStatisticsBean statisticsBean = (ShopUserStatisticsBean) baseBean;
            ShopUserStatisticsBean.ResultData resultData = statisticsBean.resultData;
            if (resultData == null) return;

            // The flag is set before serialization, so the stored JSON carries fromCache true and
            // a later cache read does not write the record again.
            if (!statisticsBean.fromCache) {
                statisticsBean.fromCache = true;
                JsonDao.saveJson(this, "http://api.stats.example:9090/shopStat/userStat", TodayFragment.shopId,
                        System.currentTimeMillis(), ApiClient.gson.toJson(statisticsBean));
            }
            //店内用户
            tv_shop_user_register_par.setText(resultData.regProportion);
            // regProportion is shown as text and also parsed as an integer for the wave progress,
            // so it must be a plain integer string such as "75".
            wave_view.setProgress(Integer.parseInt(resultData.regProportion));
            tv_shop_user_register.setText(resultData.userNum);
            tv_shop_user_all.setText(resultData.basicUserNum);
            tv_shop_user_info_basic.setText(resultData.basicInfoProportion);
            tv_shop_user_info_insure.setText(resultData.insuranceProportion);
            tv_shop_user_info_user.setText(resultData.infoProportion);
            //用户积分与等级
            tv_shop_user_score_last.setText(resultData.unUsedIntegral);
            tv_shop_user_score_ave.setText(resultData.averageIntegral);
            tv_shop_user_score_star.setText(resultData.regStar);
            //用户分布
            showCarModelChart(resultData.carModelUserStat);
            //用户注册趋势
            showMonthlyRegister(resultData.groupNum);

        }
    }

    /**
     * Builds one bar per month in date order, each holding that month's single count, then hands
     * the list to the chart.
     */
    public void showMonthlyRegister(Map<String, Integer> groupNum) {
        List<String> arrList = new ArrayList<>(groupNum.keySet());
        //对hashMap中的key进行排序
        Collections.sort(arrList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return compareMonths(o1, o2);
            }

            public int compareMonths(String month1, String month2) {
                try {
                    Date date1 = dateFormat.parse(month1);
                    Date date2 = dateFormat.parse(month2);
                    // Returns 1 when month1 is later and -1 otherwise, which puts earlier months
                    // first.
                    return date1.getTime() - date2.getTime() > 0 ? 1 : -1;
                } catch (ParseException e) {
                    e.printStackTrace();
                    return 0; // 解析异常时返回 0
                }
            }
        });
        barChartItems = new ArrayList<>();
        for (int i = 0; i < arrList.size(); i++) {
            BarChartItem item = new BarChartItem();

            // Characters 5 to 7 of a "yyyy-MM" key are the month digits, so each key must be at
            // least seven characters long. For example, month part "07" becomes "7" and the label
            // "7月".
            String month = arrList.get(i).substring(5,7);
            if (month.startsWith("0")) {
                month = month.substring(1);
            }
            item.label = month+"月";

            item.values = new ArrayList<>();
            // Each bar holds exactly one value, which onBarSelected reads back as index 0.
            item.values.add(groupNum.get(arrList.get(i)));
            barChartItems.add(item);
        }
        // The listener is attached before the data is set, so selections made once the data is
        // drawn reach onBarSelected.
        mBarChartView.setListener(this);
        // setData is posted to the view's UI-thread queue, so it runs after the current call
        // returns rather than immediately.
        mBarChartView.post(new Runnable() {
            @Override
            public void run() {
                mBarChartView.setData(barChartItems, true);
            }
        });
    }

    /**
     * Turns the car-model map into pie slices: it parses each num as the value, labels each slice
     * with its modelName, and sorts the slices largest first. It then computes percentages and,
     * when there are more than four slices, merges everything after the top four into one extra
     * slice. Finally it fills the pie and the legend grid.
     */
    public void showCarModelChart(Map<String, ShopUserStatisticsBean.CarModel> carModelUserStat) {
        Set<Map.Entry<String, ShopUserStatisticsBean.CarModel>> entries = carModelUserStat.entrySet();
        // An empty map returns before the chart or legend is touched, leaving whatever was drawn
        // before.
        if (entries.size() == 0) return;

        List<PieSlice> slices = new ArrayList<>();
        for (Map.Entry<String, ShopUserStatisticsBean.CarModel> entry : entries) {
            // Only the map values are used; the keys play no part in the slices.
            slices.add(new PieSlice(Integer.parseInt(entry.getValue().num), entry.getValue().modelName));
        }
        if (slices.size() == 0) return;

        //根据value降序排序
        Collections.sort(slices, new Comparator<PieSlice>() {
            @Override
            public int compare(PieSlice o1, PieSlice o2) {
                return comparePieSlices(o1, o2);
            }

            public int comparePieSlices(PieSlice slice1, PieSlice slice2) {
                // Subtracting the first value from the second sorts the slices in descending
                // order, so the largest models come first.
                return slice2.getValue() - slice1.getValue();
            }
        });

        int total = 0;
        //生成百分比
        for (int i = 0; i < slices.size(); i++) {
            total += slices.get(i).getValue();
        }
        for (int i = 0; i < slices.size(); i++) {
            PieSlice slice = slices.get(i);
            // Rounded shares of the total. For example, values 3 and 1 give total 4, so the slices
            // get 75 and 25.
            slice.setPercentage((int) Math.round(slice.getValue() * 100.0 / total));
        }

        //大于等于5种，其余的合并到其他车型
        if (slices.size() > 4) {
            int other = 0;
            //计算其他车型数量
            for (int i = 4; i < slices.size(); i++) {
                other += slices.get(i).getValue();
            }
            //删除其他车型之后的
            for (int i = slices.size() - 1; i > 3; i--) {
                slices.remove(i);
            }
            //最后添加其他车型
            slices.add(new PieSlice(other, "其他车型"));
            //重新计算百分比
            total = 0;
            //生成百分比
            for (int i = 0; i < slices.size(); i++) {
                total += slices.get(i).getValue();
            }
            // Truncating division is used here, and the last slice gets 100 minus the others, so
            // the shares add up to exactly 100. For example, values 5,3,1,1,1,1 give kept slices
            // 5,3,1,1 plus an extra slice of 2 (total 12). That yields 41, 25, 8 and 8 (sum 82),
            // and the last slice gets 18.
            int sum = 0;
            for (int i = 0; i < slices.size(); i++) {
                PieSlice slice = slices.get(i);

                if (i == slices.size() - 1) {
                    slice.setPercentage(100 - sum);
                    break;
                }

                int percentage = slice.getValue() * 100 / total;
                slice.setPercentage(percentage);
                sum += percentage;
            }
        }
        chartView.setLoading(false);
        chartView.setDebug(false);
        chartView.setRingWidth(50);
        chartView.setArrColor(colors);
        //添加数据
        chartView.setData(slices, null);

        // The legend lists the slices in the same order as the chart and colors each row with
        // colors[position], the same array passed to setArrColor. Each row shows the slice name
        // and its raw value rather than the percentage.
        mgv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return slices.size();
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
                View view = LayoutInflater.from(StatisticsShopUserActivity.this).inflate(R.layout.item_car_statistics, parent, false);
                View color = view.findViewById(R.id.view_car_statistics);
                TextView type = (TextView) view.findViewById(R.id.tv_car_statistics_name);
                TextView count = (TextView) view.findViewById(R.id.tv_car_statistics_num);

                PieSlice slice = slices.get(position);

                color.setBackgroundColor(colors[position]);
                type.setText(slice.getName());
                count.setText("" + slice.getValue());
                return view;
            }
        });
    }

    /**
     * The label already ends with the month character, so the text reads as that month's
     * registration count, and values.get(0) is the bar's single count.
     */
    @Override
    public void onBarSelected(int barIndex, BarChartItem barChartItem) {
        tv_shop_user_register_month.setText(barChartItem.label+"用户注册数");
        tv_shop_user_register_num.setText(""+String.valueOf(barChartItem.values.get(0)));
    }
}
