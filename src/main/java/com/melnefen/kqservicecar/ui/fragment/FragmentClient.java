/*
 * Shows a dashboard of shop statistics in four cards: users and points, appointments, account
 * recharges and red packets. initData first hides each card whose permission code is missing from
 * the stored "auth" list. It then posts a request through HttpManager with this fragment as the
 * Requester, so the response comes back in RequestData and fills the card text views. Tapping a
 * card opens that card's detailed statistics screen.
 */
package com.melnefen.kqservicecar.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.HttpManager;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetStaBean;
import com.melnefen.kqservicecar.ui.BaseFragment;
import com.melnefen.kqservicecar.ui.activity.AccountStatisticsActivity;
import com.melnefen.kqservicecar.ui.activity.StatisticsActivity;
import com.melnefen.kqservicecar.ui.activity.YhqStatisticsActivity;
import com.melnefen.kqservicecar.ui.activity.YyStatisticsActivity;
import com.melnefen.kqservicecar.utils.SpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FragmentClient extends BaseFragment implements HttpManager.Requester {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_regist_person)
    TextView tvRegistPerson;
    @BindView(R.id.tv_sy_regist)
    TextView tvSyRegist;
    @BindView(R.id.tv_xf_intal)
    TextView tvXfIntal;
    @BindView(R.id.cv_yh)
    CardView cvYh;
    @BindView(R.id.tv_yy_num)
    TextView tvYyNum;
    @BindView(R.id.tv_wc_num)
    TextView tvWcNum;
    @BindView(R.id.tv_canal_num)
    TextView tvCanalNum;
    @BindView(R.id.cv_yy)
    CardView cvYy;
    @BindView(R.id.tv_cz_money)
    TextView tvCzMoney;
    @BindView(R.id.tv_cz_person)
    TextView tvCzPerson;
    @BindView(R.id.tv_sy_money)
    TextView tvSyMoney;
    @BindView(R.id.cv_account)
    CardView cvAccount;
    @BindView(R.id.tv_lj_ff)
    TextView tvLjFf;
    @BindView(R.id.tv_lj_sy)
    TextView tvLjSy;
    @BindView(R.id.tv_lj_wsy)
    TextView tvLjWsy;
    @BindView(R.id.cv_yhq)
    CardView cvYhq;

//  access
//			10004	对用户管理
//			10005	账户流水
//			10006	对预约管理
//			10007	红包券管理

    @Override
    public int getResID() {
        return R.layout.fragment_old_client;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The permissions are kept as one comma-separated string under the "auth" key; an empty
        // default means the check below is skipped.
        String auth = SpUtils.getString(getActivity(), "auth", "");
        // With no stored auth string, no card is hidden, so all four stay visible.
        if (!TextUtils.isEmpty(auth)) {
            String[] splitAuth = auth.split(",");
            List<String> authList = new ArrayList<>();
            // Codes are matched exactly by List.contains, so a code with surrounding spaces in the
            // stored string would not match and its card would be hidden.
            Collections.addAll(authList, splitAuth);
            if (!authList.contains("10004")) {
                cvYh.setVisibility(View.GONE);
            }
            if (!authList.contains("10005")) {
                cvAccount.setVisibility(View.GONE);
            }
            if (!authList.contains("10006")) {
                cvYy.setVisibility(View.GONE);
            }
            if (!authList.contains("10007")) {
                cvYhq.setVisibility(View.GONE);
            }
        }

        // The statistics request runs whatever the permissions are, so hidden cards still get
        // their text filled.
        getStaBeanFormServer();
    }

    /**
     * The map carries only a "url" entry, and passing GetStaBean.class lets HttpManager turn the
     * response into that type before handing it to RequestData on this fragment.
     */
    private void getStaBeanFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090//shopStat/getStat");
        HttpManager.post(map, GetStaBean.class, this);
    }

    @Override
    public void initListenner() {

    }

    /**
     * Each card id maps to one statistics activity; a hidden card cannot be tapped, so its screen
     * is reached only with the matching permission.
     */
    @OnClick({R.id.cv_yh, R.id.cv_yy, R.id.cv_account, R.id.cv_yhq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_yh:
                Intent i = new Intent(getActivity(), StatisticsActivity.class);
                startActivity(i);
                break;
            case R.id.cv_yy:
                Intent ii = new Intent(getActivity(), YyStatisticsActivity.class);
                startActivity(ii);
                break;
            case R.id.cv_account:
                Intent iii = new Intent(getActivity(), AccountStatisticsActivity.class);
                startActivity(iii);
                break;
            case R.id.cv_yhq:
                Intent iiii = new Intent(getActivity(), YhqStatisticsActivity.class);
                startActivity(iiii);
                break;
        }
    }

    @Override
    public void RequestData(BaseBean bean) {
        // Responses that fail the success check, or that are not a GetStaBean, are ignored and
        // leave the views as they are.
        if (HttpManager.isSuccee(bean)) {
            if (bean instanceof GetStaBean) {
                GetStaBean d = (GetStaBean) bean;

                tvRegistPerson.setText(d.resultData.shopStat.userNum);
                // Remaining points are total points minus consumed points, both parsed from
                // strings; for example, integral "500" and consumeIntegral "120" give "380".
                tvSyRegist.setText("" + (Integer.parseInt(d.resultData.shopStat.integral) - Integer.parseInt(d.resultData.shopStat.consumeIntegral)));
                tvXfIntal.setText(d.resultData.shopStat.consumeIntegral);

                tvYyNum.setText(d.resultData.shopStat.orderNum);
                tvWcNum.setText(d.resultData.shopStat.ljFinishOrderNum);
                tvCanalNum.setText(d.resultData.shopStat.ljCancelOrderNum);

                // The account card shows the recharged amount, the number of recharging users and
                // the unused balance.
                tvCzMoney.setText(d.resultData.userAccountStat.amount);
                tvCzPerson.setText(d.resultData.userAccountStat.rechargeUserNum);
                tvSyMoney.setText(d.resultData.userAccountStat.unUsedAmount);

                // The red packet card shows the total issued, the used amount and the unused
                // amount.
                tvLjFf.setText(d.resultData.sysRedPackerStat.rpAmount);
                tvLjSy.setText(d.resultData.sysRedPackerStat.usedRpAmount);
                tvLjWsy.setText(d.resultData.sysRedPackerStat.unUsedRpAmount);
            }
        }
    }
}
