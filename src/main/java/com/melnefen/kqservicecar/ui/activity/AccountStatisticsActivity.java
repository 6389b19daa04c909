/*
 * Shows account recharge statistics for a day, week or month period. It posts the period code held
 * in type to the stat endpoint, and the reply fills the totals, proportional bar columns, a
 * recommender list and a seven-slot line chart. Each request goes through a fresh wrapper
 * requester that forwards to RequestData only while it is still the newest, so switching periods
 * drops earlier replies. RequestData passes returnMap to loadData, which turns its keys into chart
 * labels, binds the tap targets v1 to v7 to points and pre-selects the first.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.HttpManager;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetAccountStatBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.view.pic.LineChart;
import com.melnefen.kqservicecar.view.pic.ChartItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Requester so the wrapper built in getSysAccountStatFormServer can forward accepted
 * responses to RequestData.
 */
public class AccountStatisticsActivity extends BaseActivity implements HttpManager.Requester {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_lj_cz)
    TextView tvLjCz;
    @BindView(R.id.tv_lj_sy)
    TextView tvLjSy;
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
    @BindView(R.id.tv_cc_1)
    TextView tvCc1;
    @BindView(R.id.tv_cc_2)
    TextView tvCc2;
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
    @BindView(R.id.ll_buttom_content)
    LinearLayout llButtomContent;
    @BindView(R.id.v_cc1)
    View vCc1;
    @BindView(R.id.v_cc2)
    View vCc2;
    @BindView(R.id.v_tj1)
    View vTj1;
    @BindView(R.id.v_tj2)
    View vTj2;
    @BindView(R.id.v_tj3)
    View vTj3;
    @BindView(R.id.v_tj4)
    View vTj4;
    @BindView(R.id.v_tj_temp1)
    View vTjTemp1;
    @BindView(R.id.v_tj_temp2)
    View vTjTemp2;
    @BindView(R.id.v_tj_temp3)
    View vTjTemp3;
    @BindView(R.id.v_tj_temp4)
    View vTjTemp4;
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

    /**
     * Tap targets for the chart points in chart order; loadData indexes this array by point
     * position, matching the seven-point padding.
     */
    View[] vs;
    /**
     * Period code sent as timeCondition; loadData uses it to pick the label format, with "d" for
     * day, "w" for week and any other value for month. It starts as day.
     */
    String type="d";

    /**
     * Chart points for the latest response, rebuilt by loadData; the point click listeners read
     * this field at click time, so a tap always sees the current list.
     */
    private List<ChartItem> dataList2=new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.layout_add_account;
    }

    @Override
    public void initView() {
        // loadData indexes vs by position, so this array must exist before any stat response is
        // handled.
        vs=new View[]{v1,v2,v3,v4,v5,v6,v7};
    }

    @Override
    public void initData() {
        getSysAccountStatFormServer();
    }

    /**
     * Newest wrapper requester; replies that arrive through an older wrapper fail the identity
     * check below and are ignored.
     */
    private HttpManager.Requester statRequester;
    public void getSysAccountStatFormServer(){
        HashMap<String, String> map=new HashMap<>();
        map.put("url", " http://api.carservice.example:9090/shopStat/getAccountStat");
        // type is read when the request is built, so callers set it first.
        map.put("timeCondition",type);
        statRequester=new HttpManager.Requester() {
            @Override
            public void RequestData(BaseBean in) {
                // Compares against the field rather than a local. Once another fetch replaces
                // statRequester, this older wrapper's late reply is dropped, keeping the label
                // format in loadData in step with the period that was actually requested.
                if (this==statRequester) AccountStatisticsActivity.this.RequestData(in);
            }
        };
        HttpManager.post(map, GetAccountStatBean.class,statRequester);
    }

    @Override
    public void initListenner() {

    }

    @Override
    public void RequestData(BaseBean in) {

        // A failed response leaves the previous figures on screen.
        if(!HttpManager.isSuccee(in)){
            return;
        }

        if(in instanceof GetAccountStatBean){

            GetAccountStatBean bean = (GetAccountStatBean) in;

            tvLjCz.setText(bean.resultData.currentUserAccountStat.amount);
            tvLjSy.setText(bean.resultData.currentUserAccountStat.usedAmount);
            tvSySy.setText(bean.resultData.currentUserAccountStat.unUsedAmount);
            tvXxCz.setText(bean.resultData.currentUserAccountStat.offlineAmount);
            tvXsCz.setText(bean.resultData.currentUserAccountStat.onlineAmount);

            // Each column is a pair: the temp view takes the remainder and the tj view takes the
            // part, with height 0 so the weights split the height. For amount 1000 and usedAmount
            // 400 the weights are 600 and 400, so the filled part is 40% of the column.
            LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
            // Float.parseFloat throws on a null or non-numeric string, so these amounts must
            // arrive as numeric text.
            p1.weight= Float.parseFloat(bean.resultData.currentUserAccountStat.amount)-Float.parseFloat(bean.resultData.currentUserAccountStat.usedAmount);
            p1.height=0;
            p1.width= StatisticsActivity.dpToPx(this,34);

            LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
            p2.weight=Float.parseFloat(bean.resultData.currentUserAccountStat.usedAmount);
            p2.width= StatisticsActivity.dpToPx(this,34);
            p2.height=0;
            vTjTemp1.setLayoutParams(p1);
            vTj1.setLayoutParams(p2);

            LinearLayout.LayoutParams p3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
            // Same split for the unused balance: amount minus unUsedAmount for the remainder,
            // unUsedAmount for the filled part.
            p3.weight=Float.parseFloat(bean.resultData.currentUserAccountStat.amount)-Float.parseFloat(bean.resultData.currentUserAccountStat.unUsedAmount);
            p3.height=0;
            p3.width= StatisticsActivity.dpToPx(this,34);

            LinearLayout.LayoutParams p4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
            p4.weight=Float.parseFloat(bean.resultData.currentUserAccountStat.unUsedAmount);
            p4.width= StatisticsActivity.dpToPx(this,34);
            p4.height=0;
            vTjTemp2.setLayoutParams(p3);
            vTj2.setLayoutParams(p4);


            // The third and fourth columns repeat the split for offline and online recharge
            // against the same total amount.
            LinearLayout.LayoutParams p5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
            p5.weight=Float.parseFloat(bean.resultData.currentUserAccountStat.amount)-Float.parseFloat(bean.resultData.currentUserAccountStat.offlineAmount);
            p5.height=0;
            p5.width= StatisticsActivity.dpToPx(this,34);

            LinearLayout.LayoutParams p6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
            p6.weight=Float.parseFloat(bean.resultData.currentUserAccountStat.offlineAmount);
            p6.width= StatisticsActivity.dpToPx(this,34);
            p6.height=0;
            vTjTemp3.setLayoutParams(p5);
            vTj3.setLayoutParams(p6);


            LinearLayout.LayoutParams p7 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
            p7.weight=Float.parseFloat(bean.resultData.currentUserAccountStat.amount)-Float.parseFloat(bean.resultData.currentUserAccountStat.onlineAmount);
            p7.height=0;
            p7.width= StatisticsActivity.dpToPx(this,34);

            LinearLayout.LayoutParams p8 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
            p8.weight=Float.parseFloat(bean.resultData.currentUserAccountStat.onlineAmount);
            p8.width= StatisticsActivity.dpToPx(this,34);
            p8.height=0;
            vTjTemp4.setLayoutParams(p7);
            vTj4.setLayoutParams(p8);

            tvCzRs.setText(bean.resultData.currentUserAccountStat.rechargeUserNum);
            tvYeRs.setText(bean.resultData.currentUserAccountStat.balanceUserNum);


            // loadData reads type to choose the label format for the returnMap keys.
            loadData(bean.resultData.returnMap);

            // Cleared first so each refetch replaces the recommender rows instead of appending to
            // them.
            llButtomContent.removeAllViews();

            // One inflated row per recommender entry, showing its name and total amount.
            for (int i=0;i<bean.resultData.recommendRcStat.size();i++){
                View inflate = View.inflate(this, R.layout.item_sb_cz, null);
                TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                TextView tv_money = (TextView) inflate.findViewById(R.id.tv_money);

                tv_name.setText(bean.resultData.recommendRcStat.get(i).name);
                tv_money.setText(bean.resultData.recommendRcStat.get(i).totalAmount);

                llButtomContent.addView(inflate);
            }



        }

    }

    /**
     * Rebuilds dataList2 from groupNum in the map's iteration order, one point per entry, and
     * fills mt from label to entry so the click listeners can look up a point's full figures. The
     * last point's value and label seed the headline text. Values are truncated to int for the
     * chart, so 99.9 plots as 99.
     */
    private void loadData(Map<String,GetAccountStatBean.ResultDataBean.ReturnMapBean> groupNum) {


        // Keyed by label, so two entries that produce the same label share one slot and the later
        // one wins.
        final Map<String,GetAccountStatBean.ResultDataBean.ReturnMapBean> mt=new HashMap<>();
        dataList2.clear();
        if ("d".equals(type)){
            for (String str:groupNum.keySet()) {

                ChartItem data=new ChartItem();
                // Day keys have three dash-separated parts; a third part of 17 becomes the label
                // 17日.
                data.setLabel(str.split("-")[2]+"日");
                data.setValue((int)Float.parseFloat(groupNum.get(str).dayAmount));
                dataList2.add(data);

                mt.put(str.split("-")[2]+"日",groupNum.get(str));

            }

            if (dataList2.size()>0){
                tvLjZcs.setText(dataList2.get(dataList2.size()-1).getValue()+"");
                tvLjInfo.setText(dataList2.get(dataList2.size()-1).getLabel()+"充值数");
            }

        }else if ("w".equals(type)){

            for (String str:groupNum.keySet()) {

                ChartItem data=new ChartItem();
                // Week keys are two dash-separated values joined by a slash; the third part of
                // each gives a range label, so third parts 03 and 09 give 03-09周.
                data.setLabel(str.split("/")[0].split("-")[2]+"-"+str.split("/")[1].split("-")[2]+"周");
                data.setValue((int)Float.parseFloat(groupNum.get(str).dayAmount));
                dataList2.add(data);

                mt.put(str.split("/")[0].split("-")[2]+"-"+str.split("/")[1].split("-")[2]+"周",groupNum.get(str) );

            }

            if (dataList2.size()>0){

                tvLjZcs.setText(dataList2.get(dataList2.size()-1).getValue()+"");
                tvLjInfo.setText(dataList2.get(dataList2.size()-1).getLabel()+"充值数");
            }
        }else {

            for (String str:groupNum.keySet()) {

                ChartItem data=new ChartItem();
                // Month keys use the second dash-separated part, so 05 becomes 05月.
                data.setLabel(str.split("-")[1]+"月");
                data.setValue((int)Float.parseFloat(groupNum.get(str).dayAmount));
                dataList2.add(data);

                mt.put(str.split("-")[1]+"月",groupNum.get(str) );

            }
            if (dataList2.size()>0){

                tvLjZcs.setText(dataList2.get(dataList2.size()-1).getValue()+"");
                tvLjInfo.setText(dataList2.get(dataList2.size()-1).getLabel()+"充值数");
            }
        }

        // Binds one tap target per real point. Each listener captures its index and looks up the
        // entry in mt by that point's label when clicked.
        for (int i=0;i<dataList2.size();i++){

             final  int temp=i;

            vs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvLjZcs.setText(mt.get(dataList2.get(temp).getLabel()).dayAmount);
                    tvLjInfo.setText(dataList2.get(temp).getLabel()+"充值数");
                    // By the time of a click, dataList2 has been padded to seven, so tapping v1
                    // (temp 0) sets selectedIndex 7 and tapping v7 sets 1.
                    lineChart.selectedIndex= dataList2.size()-temp;
                    // Splits the period total into offline (total minus online) and online. A
                    // dayAmount of 100 with a dayOnlineAmount of 30 shows 70.0 and 30, and the
                    // horizontal bar below gets weights 70 and 30, with width 0 so the weights set
                    // the widths.
                    tvCc1.setText( ( Float.parseFloat( mt.get(dataList2.get(temp).getLabel()).dayAmount)-Float.parseFloat( mt.get(dataList2.get(temp).getLabel()).dayOnlineAmount) )+"");
                    tvCc2.setText(mt.get(dataList2.get(temp).getLabel()).dayOnlineAmount);

                    LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
                    p1.weight= Float.parseFloat( mt.get(dataList2.get(temp).getLabel()).dayAmount)-Float.parseFloat( mt.get(dataList2.get(temp).getLabel()).dayOnlineAmount);
                    p1.height= StatisticsActivity.dpToPx(AccountStatisticsActivity.this,22);
                    p1.width=0;
                    LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    p2.weight=Float.parseFloat( mt.get(dataList2.get(temp).getLabel()).dayOnlineAmount);
                    p2.width=0;
                    p2.height= StatisticsActivity.dpToPx(AccountStatisticsActivity.this,22);

                    vCc1.setLayoutParams(p1);
                    vCc2.setLayoutParams(p2);

                    // Redraws the chart so the new selectedIndex shows.
                    lineChart.invalidate();
                }
            });
        }

        // pad the chart to seven points
        for (int i = dataList2.size(); i < 7; i++) {

            // Unused slots lose any listener left from an earlier, longer response, so tapping
            // them does nothing; blank zero-value points keep the chart at seven.
            vs[i].setOnClickListener(null);
            ChartItem data=new ChartItem();
            data.setLabel("");
            data.setValue(0);
            dataList2.add(data);
        }

        // Runs v1's listener now to select the first point and fill the detail bars. When there is
        // no data, v1's listener was cleared above and nothing is filled.
        v1.performClick();

        // The chart gets the padded list of seven points.
        lineChart.setData(dataList2);

    }

    /**
     * Each period tab highlights itself, greys the other two, sets type and refetches; type is
     * assigned before the fetch because the request reads it.
     */
    @OnClick({R.id.tv_switch, R.id.ib_close, R.id.tv_r, R.id.tv_z, R.id.tv_y})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_switch:

                // The current screen is finished and the transfer screen is started, so this
                // screen does not stay on the back stack.
                finish();

                startActivity(new Intent(this,AccountXfActivity.class));

                break;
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

                type="d";

                getSysAccountStatFormServer();

                break;
            case R.id.tv_z:
                tvZ.setBackgroundResource(R.drawable.shape_input_blue);
                tvZ.setTextColor(Color.parseColor("#ffffff"));
                tvR.setBackgroundColor(0);
                tvR.setTextColor(Color.parseColor("#999999"));
                tvY.setBackgroundColor(0);
                tvY.setTextColor(Color.parseColor("#999999"));

                type="w";

                getSysAccountStatFormServer();

                break;
            case R.id.tv_y:
                tvY.setBackgroundResource(R.drawable.shape_input_blue);
                tvY.setTextColor(Color.parseColor("#ffffff"));
                tvR.setBackgroundColor(0);
                tvR.setTextColor(Color.parseColor("#999999"));
                tvZ.setBackgroundColor(0);
                tvZ.setTextColor(Color.parseColor("#999999"));

                type="m";

                getSysAccountStatFormServer();

                break;
        }
    }
}
