/*
 * Fetches coupon statistics for each department and lists them twice: issued amounts and counts in
 * one container, used amounts and counts in the other. initData calls initComponents, which posts
 * the request; ApiClient delivers the parsed bean to RequestData. The same department map then
 * drives both show methods. Each map entry becomes one inflated item_statisics_bm row in each
 * container.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetSysPackerStatBean;
import com.melnefen.kqservicecar.ui.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * overview:优惠券统计信息
 */
public class LjYhqStatisticsActivity extends BaseActivity implements ApiClient.RequestCallback {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_item_ff)
    LinearLayout llItemFf;
    @BindView(R.id.ll_item_sy)
    LinearLayout llItemSy;

    @Override
    public void initView() {
        tvTitle.setText("优惠券统计");
    }

    @Override
    public void initListenner() {

    }

    @Override
    public void initData() {
        initComponents();

    }

    /**
     * Posts the request with this activity as callback. The "url" entry travels in the same map as
     * timeCondition.
     */
    public void initComponents() {
        HashMap<String, String> param = new HashMap<>();
        param.put("url", "http://api.carservice.example:9090/shopStat/getSysPackerStat");
        param.put("timeCondition", "d");
        ApiClient.postRequest(param, GetSysPackerStatBean.class, this);
    }

    @Override
    public void RequestData(BaseBean baseBean) {
        // An invalid response returns early and leaves both containers as they are.
        if (!ApiClient.isResponseValid(baseBean)) return;

        if (baseBean instanceof GetSysPackerStatBean) {
            GetSysPackerStatBean getSysPackerStatBean = (GetSysPackerStatBean) baseBean;
            // Both calls read ljDepartMentPackerStat, so each department appears once in each
            // list, in the map's key iteration order.
            showIssuedPackers(getSysPackerStatBean.resultData.ljDepartMentPackerStat);
            showUsedPackers(getSysPackerStatBean.resultData.ljDepartMentPackerStat);
        }
    }

    /**
     * Fills ll_item_sy with usedRpAmount and usedRpNum. The values are shown as received strings.
     */
    private void showUsedPackers(Map<String, GetSysPackerStatBean.ResultDataBean.LjDepartMentPackerStatBean> ljDepartMentPackerStat) {
        for (String bmId : ljDepartMentPackerStat.keySet()) {
            GetSysPackerStatBean.ResultDataBean.LjDepartMentPackerStatBean ljDepartMentPackerStatBean = ljDepartMentPackerStat.get(bmId);
            // This is the same row layout as the issued list; only the fields written into
            // tv_money and tv_num differ.
            View syInfo = View.inflate(this, R.layout.item_statisics_bm, null);
            TextView tvBmName = syInfo.findViewById(R.id.tv_bm_name);
            TextView tvSyMoney = syInfo.findViewById(R.id.tv_money);
            TextView tvSyNum = syInfo.findViewById(R.id.tv_num);
            tvBmName.setText(ljDepartMentPackerStatBean.departMentName);
            tvSyMoney.setText(ljDepartMentPackerStatBean.usedRpAmount);
            tvSyNum.setText(ljDepartMentPackerStatBean.usedRpNum);
            llItemSy.addView(syInfo);
        }
    }

    /**
     * Fills ll_item_ff with rpAmount and rpNum for each department, using the same steps as
     * showUsedPackers.
     */
    private void showIssuedPackers(Map<String, GetSysPackerStatBean.ResultDataBean.LjDepartMentPackerStatBean> ljDepartMentPackerStat) {
        for (String bmId : ljDepartMentPackerStat.keySet()) {
            GetSysPackerStatBean.ResultDataBean.LjDepartMentPackerStatBean ljDepartMentPackerStatBean = ljDepartMentPackerStat.get(bmId);
            View ffInfo = View.inflate(this, R.layout.item_statisics_bm, null);
            TextView tvBmName = ffInfo.findViewById(R.id.tv_bm_name);
            TextView tvFfMoney = ffInfo.findViewById(R.id.tv_money);
            TextView tvFfNum = ffInfo.findViewById(R.id.tv_num);
            tvBmName.setText(ljDepartMentPackerStatBean.departMentName);
            tvFfMoney.setText(ljDepartMentPackerStatBean.rpAmount);
            tvFfNum.setText(ljDepartMentPackerStatBean.rpNum);
            llItemFf.addView(ffInfo);
        }
    }


    @Override
    public int getResID() {
        return R.layout.activity_ljyhq_statistics;
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }
}
