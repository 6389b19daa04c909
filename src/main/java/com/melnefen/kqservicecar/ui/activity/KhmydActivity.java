/*
 * Shows one day's customer satisfaction as a pie chart header built from three rating counts,
 * followed by the rated orders. initView copies the counts, the day and the chart's centre text
 * out of cacheMap and then requests the comment list at once, since initData does nothing. When
 * the reply holds entries, initScreenSize installs an adapter whose row 0 is the chart header and
 * whose row n shows list entry n-1, and it adds a footer below them. Tapping an order row passes
 * its relation id and record id through cacheMap to PjDetalActivity.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.melnefen.kqservicecar.bean.CommentOrderListBean;
import com.melnefen.kqservicecar.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class KhmydActivity extends BaseActivity implements ApiClient.RequestCallback {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xlv)
    ListView xlv;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * The counts are kept as strings. The header shows them as text and parses three of them with
     * Integer.parseInt, so those three must be numeric or building the header throws
     * NumberFormatException.
     */
    String dayCommentNum;
    String dayPerfectNum;
    String daySatisfiedNum;
    String dayDissatisfiedNum;
    String date;
    /**
     * Set by the list reply and read by both the adapter and the click listener.
     */
    CommentOrderListBean commentOrderList;
    String centerText;

    @Override
    public int getResID() {
        return R.layout.activity_khmyd;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        dayCommentNum = cacheMap.get("dayCommentNum");
        dayPerfectNum = cacheMap.get("dayPerfectNum");
        daySatisfiedNum = cacheMap.get("daySatisfiedNum");
        dayDissatisfiedNum = cacheMap.get("dayDissatisfiedNum");
        // Also sent as the list filter, and split on "-" into three parts by the header.
        date = cacheMap.get("date");
        centerText = cacheMap.get("str");
        initComponents();
    }

    private void initComponents() {
        Map<String, String> params = new HashMap<>();
        params.put("url", "http://api.carservice.example:9090/workRemind/commentRemindList");
        params.put("date", date);
        ApiClient.postRequest(params, CommentOrderListBean.class, this);
    }

    @Override
    public void initListenner() {
        xlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 0 is the chart header, and with n entries row n+1 is the footer added in
                // initScreenSize. So only rows 1 to n open a detail screen; with 4 entries, that
                // is rows 1 to 4.
                if (i == 0 || i > commentOrderList.resultData.list.size()) return;
                cacheMap.put("orderId", commentOrderList.resultData.list.get(i - 1).relationId);
                cacheMap.put("bzId", commentOrderList.resultData.list.get(i - 1).id);
                startActivity(new Intent(KhmydActivity.this, PjDetalActivity.class));
            }
        });
    }

    @OnClick({R.id.ib_close})
    public void onClick() {
        finish();
    }

    @Override
    public void RequestData(BaseBean bean) {
        if (!ApiClient.isResponseValid(bean)) {
            return;
        }
        if (bean instanceof CommentOrderListBean) {
            commentOrderList = (CommentOrderListBean) bean;
            // An empty list shows rl_no_data, and no adapter or footer is added.
            if (commentOrderList != null && commentOrderList.resultData != null && commentOrderList.resultData.list.size() > 0) {
                rlNoData.setVisibility(View.GONE);
                initScreenSize();
            } else {
                rlNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initScreenSize() {
        xlv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // One extra row for the chart header.
                return commentOrderList.resultData.list.size() + 1;
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            // A new view is inflated for every row, and the view passed in is not reused.
            @Override
            public View getView(int position, View view, ViewGroup viewGroup) {
                // position 0 is the chart header; list items start at 1
                if (position == 0) {
                    View headerView = View.inflate(KhmydActivity.this, R.layout.item_pj_head, null);
                    PieChart mChart = (PieChart) headerView.findViewById(R.id.pie_chart);
                    mChart.setNoDataText("");
                    mChart.setHoleColor(Color.rgb(255, 255, 255));
                    mChart.setHoleRadius(60f);
                    mChart.setDescription("");
                    mChart.setDrawCenterText(true);
                    mChart.setHoleColor(Color.WHITE);//设置中间圆为白色
                    mChart.setDrawHoleEnabled(true);//设置是否有中间圆
                    mChart.setRotationAngle(0);//设置饼图开始角度
                    mChart.setRotationEnabled(true);//设置是否可以旋转饼图
                    mChart.setDrawYValues(false);
                    mChart.setDrawXValues(false);
                    mChart.setUsePercentValues(true);
                    mChart.setDrawMarkerViews(true);
                    mChart.setCenterText(centerText);
                    // The counts are passed in order: perfect, satisfied, then dissatisfied.
                    setupChart(mChart, Integer.parseInt(dayPerfectNum),
                            Integer.parseInt(daySatisfiedNum), Integer.parseInt(dayDissatisfiedNum));
                    TextView tv_m1 = (TextView) headerView.findViewById(R.id.tv_m1);
                    TextView tv_date = (TextView) headerView.findViewById(R.id.tv_date);
                    TextView tv_m2 = (TextView) headerView.findViewById(R.id.tv_m2);
                    TextView tv_m3 = (TextView) headerView.findViewById(R.id.tv_m3);
                    TextView tv_m4 = (TextView) headerView.findViewById(R.id.tv_m4);
                    String[] strings = date.split("-");
                    // Needs at least two dashes, and parts A, B and C become A年B月C日.
                    tv_date.setText(strings[0] + "年" + strings[1] + "月" + strings[2] + "日");
                    tv_m1.setText(dayCommentNum + "");
                    tv_m2.setText(dayPerfectNum + "");
                    tv_m3.setText(daySatisfiedNum + "");
                    tv_m4.setText(dayDissatisfiedNum + "");
                    return headerView;
                } else {
                    View view1 = View.inflate(KhmydActivity.this, R.layout.item_khmyd, null);
                    TextView tv_state = (TextView) view1.findViewById(R.id.tv_state);
                    TextView tv_fw_type = (TextView) view1.findViewById(R.id.tv_fw_type);
                    TextView tv_gw_name = (TextView) view1.findViewById(R.id.tv_gw_name);
                    TextView tv_yy_car = (TextView) view1.findViewById(R.id.tv_yy_car);
                    tv_gw_name.setText(commentOrderList.resultData.list.get(position - 1).serviceOrder.saName + "");
                    tv_fw_type.setText(commentOrderList.resultData.list.get(position - 1).serviceOrder.serviceTypeName + "");
                    // The car line is the model alone, or the model and the plate joined by an
                    // underscore when a plate exists.
                    if (TextUtils.isEmpty(commentOrderList.resultData.list.get(position - 1).serviceOrder.carNumber)) {
                        tv_yy_car.setText(commentOrderList.resultData.list.get(position - 1).serviceOrder.carModel);
                    } else {
                        tv_yy_car.setText(commentOrderList.resultData.list.get(position - 1).serviceOrder.carModel + "_" +
                                commentOrderList.resultData.list.get(position - 1).serviceOrder.carNumber);
                    }
                    // ratingScore is compared as exact strings. "1.0" shows 不满意 in red and "2.0"
                    // shows 满意. Anything else, including null or "1", falls through to 非常满意.
                    if ("1.0".equals(commentOrderList.resultData.list.get(position - 1).serviceOrder.ratingScore)) {
                        tv_state.setText("不满意");
                        tv_state.setTextColor(ContextCompat.getColor(KhmydActivity.this, R.color.font_red));
                        Drawable drawable = getResources().getDrawable(R.mipmap.small3);
                        // setCompoundDrawables draws with the drawable's bounds, so the bounds are
                        // first set to its minimum size; without them the icon would not appear.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_state.setCompoundDrawables(drawable, null, null, null);
                    } else if ("2.0".equals(commentOrderList.resultData.list.get(position - 1).serviceOrder.ratingScore)) {
                        tv_state.setText("满意");
                        tv_state.setTextColor(ContextCompat.getColor(KhmydActivity.this, R.color.title_state_clolor));
                        Drawable drawable = getResources().getDrawable(R.mipmap.small2);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_state.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.small1);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_state.setCompoundDrawables(drawable, null, null, null);
                        tv_state.setText("非常满意");
                        tv_state.setTextColor(ContextCompat.getColor(KhmydActivity.this, R.color.title_state_clolor));
                    }
                    return view1;
                }
            }
        });
        // Added each time an adapter is installed. It takes the row after the last entry, which
        // the click guard in initListenner skips.
        xlv.addFooterView(LayoutInflater.from(KhmydActivity.this).inflate(R.layout.layout_no_more, xlv, false));
    }

    /**
     * Builds the pie from the three counts, paired with slots 0, 1 and 2 and coloured by the
     * listed colours in that order. When all three counts are zero, it uses a single entry of
     * value 1 with one grey colour instead, so an empty day still draws a full ring. Every label
     * is an empty string.
     */
    public void setupChart(PieChart mChart, int xValue1, int xValue2, int xValue3) {
        boolean isTureNull;
        ArrayList<l> yVals1 = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();
        if (xValue1 == 0 && xValue2 == 0 && xValue3 == 0) {
            // 设置显示平均的颜色和要分析的值
            xVals.add("");
            yVals1.add(new l(1, 0));
            isTureNull = true;
        } else {
            // 设置显示的内容和分析的值
            xVals.add("");
            xVals.add("");
            xVals.add("");
            yVals1.add(new l(xValue1, 0));
            yVals1.add(new l(xValue2, 1));
            yVals1.add(new l(xValue3, 2));//不满意
            isTureNull = false;
        }
        o dataSet = new o(yVals1, "");
        dataSet.a(3f);
        // isTureNull picks between the single grey colour and the colour list, matching the one
        // entry or the three entries built above.
        if (isTureNull) {
            dataSet.a(new int[]{Color.parseColor("#E9E9E9")});
        }else {
            dataSet.a(new int[]{
                    Color.parseColor("#38ecaa"), Color.parseColor("#2cbc88"),
                    Color.parseColor("#ff6666"), Color.parseColor("#8DACF8")
            });
        }
        n data = new n(xVals, dataSet);
        mChart.setData(data);
        mChart.a((com.github.mikephil.charting.d.b_2[]) null);
        mChart.invalidate();
        mChart.b(1500, 1500);
        d_2 legend = mChart.getLegend();
        legend.a(d_2.b_2.BELOW_CHART_CENTER);
        legend.a(0f);
        legend.b(0f);
        legend.c(0f);
    }
}
