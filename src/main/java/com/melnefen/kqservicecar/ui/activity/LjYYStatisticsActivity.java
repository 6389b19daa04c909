/*
 * Loads order statistics from the server and shows them as two lists of rows: one per car model
 * and one per consultant. initData calls initComponents, which posts the request with this
 * activity as callback; ApiClient then hands the parsed bean to RequestData. RequestData passes
 * each map from resultData to its show method. Each show method clears its container and inflates
 * one row per map value. Car model rows also get a background colour chosen by row position and a
 * completion percentage.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetOrderStatBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ChartColors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * overview:立即预约订单统计信息
 */
public class LjYYStatisticsActivity extends BaseActivity implements ApiClient.RequestCallback{

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_item_car)
    LinearLayout llItemCar;
    @BindView(R.id.ll_item_gw)
    LinearLayout llItemGw;

    @Override
    public void initView() {
        // The title is fixed text; initView runs before any data arrives, so the lists start
        // empty.
        tvTitle.setText("预约统计");
    }

    @Override
    public void initListenner() {

    }

    /**
     * Sends the statistics request. The "url" entry travels in the same map as the form
     * parameters, and timeCondition is passed through unchanged.
     */
    public void initComponents() {
        HashMap<String,String> params=new HashMap<String, String>();
        params.put("url","http://api.carservice.example:9090/shopStat/getOrderStat");
        params.put("timeCondition","d");
        // The response class given here is what RequestData later tests with instanceof, so both
        // must name GetOrderStatBean.
        ApiClient.postRequest(params, GetOrderStatBean.class,this);
    }

    @Override
    public void initData() {
        initComponents();
    }


    @Override
    public int getResID() {
        return R.layout.activity_ljyy_statistics;
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    @Override
    public void RequestData(BaseBean baseBean) {
        // When the response is not valid, nothing is redrawn and any rows already shown stay in
        // place.
        if (!ApiClient.isResponseValid(baseBean)) return;

        if(baseBean instanceof GetOrderStatBean){
            GetOrderStatBean getOrderStatBean = (GetOrderStatBean) baseBean;
            // The car model map fills ll_item_car and the consultant map fills ll_item_gw. The two
            // are independent, so their order does not matter.
            showCarModelOrderStats(getOrderStatBean.resultData.ljCarModelOrderStat);
            showSaOrderStats(getOrderStatBean.resultData.ljSaOrderStat);
        }
    }

    private void showSaOrderStats(Map<String, GetOrderStatBean.ResultDataBean.LjSaOrderStatBean> ljSaOrderStat) {
        List<GetOrderStatBean.ResultDataBean.LjSaOrderStatBean> ljSaOrderStats=new ArrayList<>();
        // Only the values are kept, so rows appear in the map's key iteration order and the keys
        // themselves are never shown.
        for (String key : ljSaOrderStat.keySet()) {
            ljSaOrderStats.add(ljSaOrderStat.get(key));
        }
        // Clearing first means a second response replaces the rows instead of adding to them.
        llItemGw.removeAllViews();
        for (int i = 0; i < ljSaOrderStats.size(); i++) {
            View itemView = View.inflate(this, R.layout.item_statisics_gw, null);
            TextView tvCOnsultantName = itemView.findViewById(R.id.tv_gw_name);
            TextView tvWc = itemView.findViewById(R.id.tv_wc);
            TextView tvYy = itemView.findViewById(R.id.tv_yy);
            TextView tvGq = itemView.findViewById(R.id.tv_gq);
            TextView tvQx = itemView.findViewById(R.id.tv_qx);

            tvCOnsultantName.setText(ljSaOrderStats.get(i).saName);
            // The counts are strings in the bean and are shown exactly as received, with no
            // parsing.
            tvWc.setText(ljSaOrderStats.get(i).totalFinishOrderNum);
            tvYy.setText(ljSaOrderStats.get(i).orderNum);
            tvGq.setText(ljSaOrderStats.get(i).totalOverdueOrderNum);
            tvQx.setText(ljSaOrderStats.get(i).totalCancelOrderNum);

            llItemGw.addView(itemView);
        }
    }

    private void showCarModelOrderStats(Map<String, GetOrderStatBean.ResultDataBean.LjCarModelOrderStatBean> ljCarModelOrderStat) {
        List<GetOrderStatBean.ResultDataBean.LjCarModelOrderStatBean> ljCarModelOrderStats=new ArrayList<>();
        for (String key : ljCarModelOrderStat.keySet()) {
            ljCarModelOrderStats.add(ljCarModelOrderStat.get(key));
        }
        // Clears the old rows for the same reason as the consultant list, so only the latest
        // response is shown.
        llItemCar.removeAllViews();
        for (int i = 0; i < ljCarModelOrderStats.size(); i++) {
            View itemView = View.inflate(this, R.layout.item_statisics_car, null);
            LinearLayout llB = itemView.findViewById(R.id.ll_b);
            TextView tvB = itemView.findViewById(R.id.tv_b);
            TextView tvCarName = itemView.findViewById(R.id.tv_car_name);
            TextView tvCarWc = itemView.findViewById(R.id.tv_car_wc);
            TextView tvCarYy = itemView.findViewById(R.id.tv_car_yy);
            TextView tvCarGq = itemView.findViewById(R.id.tv_car_gq);
            TextView tvCarQx = itemView.findViewById(R.id.tv_car_qx);
            tvCarName.setText(ljCarModelOrderStats.get(i).modelName);
            tvCarWc.setText(ljCarModelOrderStats.get(i).totalFinishOrderNum);
            tvCarYy.setText(ljCarModelOrderStats.get(i).orderNum);
            tvCarGq.setText(ljCarModelOrderStats.get(i).totalOverdueOrderNum);
            tvCarQx.setText(ljCarModelOrderStats.get(i).totalCancelOrderNum);
            // The cast requires ll_b's background in item_statisics_car to be a GradientDrawable.
            // The row index wraps around ChartColors.colors, so the first row gets
            // colors[0], the second colors[1], and so on.
            GradientDrawable drawable = (GradientDrawable) llB.getBackground().mutate();
            drawable.setColor(ChartColors.colors[i % ChartColors.colors.length]);
            // Zero orders shows "0%" directly, which avoids dividing by zero below. orderNum must
            // be an integer string here.
            if (Integer.parseInt(ljCarModelOrderStats.get(i).orderNum)==0) {
                tvB.setText("0%");
            } else {
                // Integer division truncates the result. For example, totalFinishOrderNum "7" and
                // orderNum "9" give 700 / 9 = 77, shown as "77%".
                tvB.setText(Integer.parseInt(ljCarModelOrderStats.get(i).totalFinishOrderNum) * 100/ Integer.parseInt(ljCarModelOrderStats.get(i).orderNum)+ "%");
            }

            llItemCar.addView(itemView);
        }
    }
}
