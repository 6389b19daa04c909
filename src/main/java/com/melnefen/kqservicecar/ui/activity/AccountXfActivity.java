/*
 * Shows account consumption statistics: a pie chart of three payment-channel amounts, a seven-slot
 * line chart of per-period spending with a channel breakdown bar, and a consumer ranking list.
 * initData sends two POST requests through HttpManager, and both responses land in RequestData,
 * which branches on the bean type. The stat response fills the summary texts, passes amounts to
 * setData for the pie, and passes returnMap to loadData, which rebuilds dataList2 and binds click
 * handlers on the slot views v1..v7. The period buttons change the shared type field and refetch,
 * so type must be set before the request and is read again when the response is parsed.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Legend;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.HttpManager;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetAccountStatBean;
import com.melnefen.kqservicecar.bean.GetConsumeRankingBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.view.pic.LineChart;
import com.melnefen.kqservicecar.view.pic.ChartItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账户消费
 */
public class AccountXfActivity extends BaseActivity implements HttpManager.Requester{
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
    @BindView(R.id.tv_r)
    TextView tvR;
    @BindView(R.id.tv_z)
    TextView tvZ;
    @BindView(R.id.tv_y)
    TextView tvY;
    @BindView(R.id.line_chart)
    LineChart lineChart;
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
    @BindView(R.id.v_cc1)
    View vCc1;
    @BindView(R.id.v_cc2)
    View vCc2;
    @BindView(R.id.v_cc3)
    View vCc3;
    @BindView(R.id.tv_cc_1)
    TextView tvCc1;
    @BindView(R.id.tv_cc_2)
    TextView tvCc2;
    @BindView(R.id.tv_cc_3)
    TextView tvCc3;
    @BindView(R.id.ll_buttom_content)
    LinearLayout llButtomContent;
    /**
     * Slot views v1..v7 in order, built in initView; loadData indexes it by chart position, so it
     * must be filled before any response arrives.
     */
    View vs[];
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

    @Override
    public int getResID() {
        return R.layout.layout_xf_account;
    }

    @Override
    public void initView() {
        // Must run before loadData, whose click binding and padding loops index this array.
        vs=new View[]{v1,v2,v3,v4,v5,v6,v7};
        pc1.setNoDataText("");
        pc1.setHoleColor(Color.rgb(255, 255, 255));
        pc1.setHoleRadius(60f);
        pc1.setDescription("");
        pc1.setDrawCenterText(true);
        // Same opaque white as the earlier rgb(255,255,255) call, so the hole colour is unchanged.
        pc1.setHoleColor(0xFFFFFFFF);
        pc1.setDrawHoleEnabled(true);
        pc1.setRotationAngle(0);
        pc1.setRotationEnabled(true);
        pc1.setDrawYValues(false);
        pc1.setDrawXValues(false);
        // Slices show each amount's share of the total rather than the raw amount.
        pc1.setUsePercentValues(true);
        pc1.setDrawMarkerViews(true);
    }

    @Override
    public void initData() {
        // Both requests report back through RequestData, which tells the two responses apart by
        // their bean class.
        getSysAccountStatFormServer();
        getConsumeRankingFormServer();
    }

    /***
     * 获取消费排行
     */
    private void getConsumeRankingFormServer() {
        HashMap<String ,String > hm=new HashMap();
        hm.put("url"," http://api.service.example:9090/shopStat/getConsumeRanking");
        // The activity itself is the callback, so ranking responses go straight to RequestData.
        HttpManager.post(hm,GetConsumeRankingBean.class,this);
    }

    /**
     * Period code sent as timeCondition: "d", "w" or "m", set by the tv_r, tv_z and tv_y buttons.
     * loadData reads it again to parse keys, and any value other than "d" or "w" takes the monthly
     * branch.
     */
    String type="d";
    /**
     * Holds the requester of the newest stat request.
     */
    private HttpManager.Requester statRequester;
    /***
     * 获取统计信息及列表
     */
    public void getSysAccountStatFormServer(){
        HashMap<String ,String > hm=new HashMap();
        hm.put("url"," http://api.service.example:9090/shopStat/getAccountStat");
        hm.put("timeCondition",type);
        // A fresh requester is made per call and forwards only while it is still the one stored in
        // statRequester. A response to an older request, such as day data arriving after a switch
        // to week, is dropped and cannot overwrite the newer period.
        statRequester=new HttpManager.Requester() {
            @Override
            public void RequestData(BaseBean bb) {
                if (this==statRequester) AccountXfActivity.this.RequestData(bb);
            }
        };
        HttpManager.post(hm,GetAccountStatBean.class,statRequester);
    }
    @Override
    public void initListenner() {

    }

    @Override
    public void RequestData(BaseBean bb) {
        // Responses that HttpManager does not judge successful are ignored without any message.
        if (HttpManager.isSuccee(bb)){
            if (bb instanceof GetAccountStatBean){
                GetAccountStatBean temp= (GetAccountStatBean) bb;
                tv_lj_xf.setText(temp.resultData.currentUserAccountStat.usedAmount);
                tv_qd1.setText(temp.resultData.currentUserAccountStat.balanceUsedAmount);
                tv_qd2.setText(temp.resultData.currentUserAccountStat.cashUsedAmount);
                tv_qd3.setText(temp.resultData.currentUserAccountStat.onlineUsedAmount);
                // Amounts are truncated for the pie, e.g. "12.9" becomes 12. parseDouble throws on
                // a non-numeric string.
                setData(
                        (int)Double.parseDouble(temp.resultData.currentUserAccountStat.balanceUsedAmount),
                        (int)Double.parseDouble(temp.resultData.currentUserAccountStat.cashUsedAmount),
                        (int)Double.parseDouble(temp.resultData.currentUserAccountStat.onlineUsedAmount));

                tvCzRs.setText(temp.resultData.currentUserAccountStat.rechargeUserNum);//累计充值人数
                tvYeRs.setText(temp.resultData.currentUserAccountStat.balanceUserNum);//累计余额人数
                loadData(temp.resultData.returnMap);
            }else if (bb instanceof GetConsumeRankingBean){
                GetConsumeRankingBean temp= (GetConsumeRankingBean) bb;
                // Old rows are cleared first so a repeated response does not append duplicate
                // rows.
                llButtomContent.removeAllViews();
                for(int i=0;i<temp.resultData.size();i++) {
                    View v = View.inflate(AccountXfActivity.this, R.layout.item_sb_cz, null);
                    TextView tv_name= (TextView) v.findViewById(R.id.tv_name);
                    TextView tv_money= (TextView) v.findViewById(R.id.tv_money);
                    tv_name.setText(temp.resultData.get(i).realName);
                    tv_money.setText(temp.resultData.get(i).totalConsume);
                    llButtomContent.addView(v);
                }
            }
        }
    }
    /**
     * Points for the line chart, always padded to seven by loadData. The slot click listeners read
     * it later, so it must not be replaced while they are bound.
     */
    private List<ChartItem> dataList2 = new ArrayList<>();

    /***
     * 加载图表数据
     */
    private void loadData(Map<String, GetAccountStatBean.ResultDataBean.ReturnMapBean> groupNum) {
        // Maps each display label back to its bucket so click handlers can fetch the channel
        // breakdown. Two keys giving the same label share one entry, the later one winning.
        final HashMap<String,GetAccountStatBean.ResultDataBean.ReturnMapBean> mt=new HashMap<>();
        dataList2.clear();
        if ("d".equals(type)) {//按天
            // Point order follows the map's iteration order, and slot i shows point i.
            for (String key : groupNum.keySet()) {
                ChartItem temp=new ChartItem();
                // Day keys keep the third dash-separated part, e.g. "YYYY-MM-17" gives "17日".
                temp.setLabel(key.split("-")[2]+"日");
                temp.setValue((int)Float.parseFloat(groupNum.get(key).dayUsedAmount));
                dataList2.add(temp);
                mt.put(key.split("-")[2]+"日",groupNum.get(key));
            }
            if (dataList2.size()>0) {
                // Shows the last point. The v1.performClick below replaces this with the first
                // point whenever data exists.
                tvLjZcs.setText(""+dataList2.get(dataList2.size()-1).getValue());
                tvLjInfo.setText(dataList2.get(dataList2.size()-1).getLabel()+"消费金额");
            }
        }else if ("w".equals(type)){//按周
            for (String key : groupNum.keySet()) {
                ChartItem temp=new ChartItem();
                // Week keys hold two dates joined by "/"; the day parts of each are kept, e.g.
                // "Y-M-03/Y-M-09" gives "03-09周".
                temp.setLabel(key.split("/")[0].split("-")[2]+"-"+key.split("/")[1].split("-")[2]+"周");
                temp.setValue((int)Float.parseFloat(groupNum.get(key).dayUsedAmount));
                dataList2.add(temp);
                mt.put(key.split("/")[0].split("-")[2]+"-"+key.split("/")[1].split("-")[2]+"周",groupNum.get(key));
            }
            if (dataList2.size()>0) {
                tvLjZcs.setText(""+dataList2.get(dataList2.size()-1).getValue());
                tvLjInfo.setText(dataList2.get(dataList2.size()-1).getLabel()+"消费金额");
            }
        }else{//按月
            for (String key : groupNum.keySet()) {
                ChartItem temp=new ChartItem();
                // Month keys keep the second dash-separated part, e.g. "Y-07" gives "07月".
                temp.setLabel(key.split("-")[1]+"月");
                temp.setValue((int)Float.parseFloat(groupNum.get(key).dayUsedAmount));
                dataList2.add(temp);
                mt.put(key.split("-")[1]+"月",groupNum.get(key));
            }
            if (dataList2.size()>0) {
                tvLjZcs.setText(""+dataList2.get(dataList2.size()-1).getValue());
                tvLjInfo.setText(dataList2.get(dataList2.size()-1).getLabel()+"消费金额");
            }
        }
        for(int i=0;i<dataList2.size();i++){
            // A final copy of i lets the listener remember which point its slot represents.
            final int temp=i;
            vs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvLjZcs.setText(dataList2.get(temp).getValue()+"");
                    tvLjInfo.setText(dataList2.get(temp).getLabel()+"消费金额");
                    // Index counted from the end. Padding runs before any click, so the size is 7
                    // here and slot 0 gives 7, slot 6 gives 1.
                    lineChart.selectedIndex =dataList2.size()-temp;
                    // Balance amount passes through parseFloat, so "5" displays as "5.0", while
                    // cash and online show the server strings as sent.
                    tvCc1.setText(Float.parseFloat(mt.get(dataList2.get(temp).getLabel()).dayBalanceUsedAmount)+"");
                    tvCc2.setText(mt.get(dataList2.get(temp).getLabel()).dayCashUsedAmount);
                    tvCc3.setText(mt.get(dataList2.get(temp).getLabel()).dayOnlineUsedAmount);
                    // The three bars share the row by weight with width 0, so their widths are
                    // proportional to the channel amounts: 30, 10 and 60 give 30%, 10% and 60%.
                    // Each is 22dp high.
                    LinearLayout.LayoutParams p1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                    p1.weight=Float.parseFloat(mt.get(dataList2.get(temp).getLabel()).dayBalanceUsedAmount);
                    p1.height=StatisticsActivity.dpToPx(AccountXfActivity.this,22);
                    p1.width=0;
                    LinearLayout.LayoutParams p2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                    p2.weight=Float.parseFloat(mt.get(dataList2.get(temp).getLabel()).dayCashUsedAmount);
                    p2.width=0;
                    p2.height=StatisticsActivity.dpToPx(AccountXfActivity.this,22);
                    LinearLayout.LayoutParams p3=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                    p3.weight=Float.parseFloat(mt.get(dataList2.get(temp).getLabel()).dayOnlineUsedAmount);
                    p3.width=0;
                    p3.height=StatisticsActivity.dpToPx(AccountXfActivity.this,22);
                    vCc1.setLayoutParams(p1);
                    vCc2.setLayoutParams(p2);
                    vCc3.setLayoutParams(p3);

                    // Redraws so the new selectedIndex shows on the line chart.
                    lineChart.invalidate();
                }
            });
        }
        // 不足7个点时用空数据补齐
        for(int i=dataList2.size();i<7;i++){
            // Clears listeners left from an earlier period that had more points, so empty slots do
            // nothing when tapped.
            vs[i].setOnClickListener(null);
            ChartItem temp=new ChartItem();
            temp.setLabel("");
            temp.setValue(0);
            dataList2.add(temp);
        }
        // Selects the first slot to fill the breakdown at once. With no data v1 has no listener,
        // so nothing changes.
        v1.performClick();
        // Set after padding, so the chart always receives seven points.
        lineChart.setData(dataList2);
    }
    @OnClick({R.id.ib_close,R.id.tv_switch,R.id.tv_r, R.id.tv_z, R.id.tv_y})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_switch:
                // This screen closes and the other statistics screen opens in its place.
                finish();
                startActivity(new Intent(this,AccountStatisticsActivity.class));
                break;
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_r:
                tvR.setBackgroundResource(R.drawable.shape_input_red);
                tvR.setTextColor(Color.parseColor("#ffffff"));
                tvZ.setBackgroundColor(0);
                tvZ.setTextColor(Color.parseColor("#999999"));
                tvY.setBackgroundColor(0);
                tvY.setTextColor(Color.parseColor("#999999"));
                // The period is stored before the fetch, because the request and the later parsing
                // both read it.
                type="d";
                getSysAccountStatFormServer();
                break;
            case R.id.tv_z:
                tvZ.setBackgroundResource(R.drawable.shape_input_red);
                tvZ.setTextColor(Color.parseColor("#ffffff"));
                tvR.setBackgroundColor(0);
                tvR.setTextColor(Color.parseColor("#999999"));
                tvY.setBackgroundColor(0);
                tvY.setTextColor(Color.parseColor("#999999"));
                type="w";
                // Same as the day case, but selects weekly buckets.
                getSysAccountStatFormServer();
                break;
            case R.id.tv_y:
                tvY.setBackgroundResource(R.drawable.shape_input_red);
                tvY.setTextColor(Color.parseColor("#ffffff"));
                tvR.setBackgroundColor(0);
                tvR.setTextColor(Color.parseColor("#999999"));
                tvZ.setBackgroundColor(0);
                tvZ.setTextColor(Color.parseColor("#999999"));
                type="m";
                // Monthly buckets; loadData parses month keys in its else branch.
                getSysAccountStatFormServer();
                break;
        }
    }

    /**
     * wc, qx and gq receive the balance, cash and online amounts, in that call order.
     */
    public void setData(int wc,int qx,int gq) {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<String>();
        boolean isNoData;
        // When all three are zero, a single slice of value 1 is drawn so a grey ring appears
        // instead of an empty chart.
        if (wc ==0&& qx ==0&&gq==0){
            xVals.add("");//用于没有数据的时候
            yVals1.add(new Entry(1, 0));
            isNoData=true;
        }else {
            xVals.add("");
            xVals.add("");
            xVals.add("");
            yVals1.add(new Entry(wc, 0));
            yVals1.add(new Entry(qx, 1));
            yVals1.add(new Entry(gq, 2));
            isNoData=false;
        }
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(3f);
        if (isNoData){
            dataSet.setColors(new int[]{Color.parseColor("#E9E9E9")});
        }else {
            // Five colours for three slices; the slices take the first three in order.
            int YY_COLORS[] = {Color.parseColor("#ff6666"), Color.parseColor("#cc5151"), Color.parseColor("#a64242"),Color.parseColor("#8DACF8"),Color.parseColor("#0286cb")};
            dataSet.setColors(YY_COLORS);
        }
        PieData data = new PieData(xVals, dataSet);
        pc1.setData(data);
        // undo all highlights
        pc1.highlightValues(null);
        pc1.invalidate();
        // Both axes animate for 1500 ms after the data is set.
        pc1.animateXY(1500, 1500);

        Legend legend = pc1.getLegend();
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        // Zero form size and spacing hide the legend's colour markers and collapse its layout.
        legend.setFormSize(0f);
        legend.setXEntrySpace(0f);
        legend.setYEntrySpace(0f);
    }
}
