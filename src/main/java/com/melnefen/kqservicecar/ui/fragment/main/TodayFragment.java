/*
 * Shows a dashboard of today's shop statistics and opens a detailed statistics screen when a tile
 * is tapped, if the account holds that tile's permission code. initView picks the mode from the
 * logged-in user: shop id "0" gets the shop picker, and other accounts request their shop info. It
 * also fixes the date and reads the permission list. loadData fetches the combined statistics, or
 * reuses a ten-minute cache on resume, and every response returns through RequestData, which
 * branches on the bean type. A statistics response fills the counters, caches itself and triggers
 * loadSummary, whose result builds the rate texts placed into cacheMap on tile taps. The static
 * shopId is read by these requests, changed by the picker result and cleared when the view is
 * destroyed.
 */
package com.melnefen.kqservicecar.ui.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetShopInfoBean;
import com.melnefen.kqservicecar.bean.GetSummaryStatBean;
import com.melnefen.kqservicecar.bean.ShopStatisticsBean;
import com.melnefen.kqservicecar.json.JsonDao;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.BaseFragment;
import com.melnefen.kqservicecar.ui.activity.CarWdActivity;
import com.melnefen.kqservicecar.ui.activity.DljyzhActivity;
import com.melnefen.kqservicecar.ui.activity.KhmydActivity;
import com.melnefen.kqservicecar.ui.activity.SelectShopActivity;
import com.melnefen.kqservicecar.ui.activity.SettingActivity;
import com.melnefen.kqservicecar.ui.activity.StatisticsAccountXfActivity;
import com.melnefen.kqservicecar.ui.activity.StatisticsAppointActivity;
import com.melnefen.kqservicecar.ui.activity.StatisticsCardActivity;
import com.melnefen.kqservicecar.ui.activity.StatisticsInsureActivity;
import com.melnefen.kqservicecar.ui.activity.StatisticsPaymentActivity;
import com.melnefen.kqservicecar.ui.activity.StatisticsShopUserActivity;
import com.melnefen.kqservicecar.ui.mvp.ActiStatisticsActivity;
import com.melnefen.kqservicecar.utils.SpUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TodayFragment extends BaseFragment implements ApiClient.RequestCallback {


    @BindView(R.id.tv_today_title)
    TextView tv_today_title;
    @BindView(R.id.iv_today)
    ImageView iv_today;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.ib_close)
    ImageView ib_close;
    @BindView(R.id.srl_remind)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_today_register)
    TextView tv_today_register;//今日注册
    @BindView(R.id.tv_today_register_total)
    TextView tv_today_register_total;//注册总数
    @BindView(R.id.tv_today_money_give)
    TextView tv_today_money_give;//赠送金额
    @BindView(R.id.tv_today_money_use)
    TextView tv_today_money_use;//赠送已使用
    @BindView(R.id.tv_today_money_consume)
    TextView tv_today_money_consume;
    @BindView(R.id.tv_today_money_charge)
    TextView tv_today_money_charge;//充值
    @BindView(R.id.tv_today_insure_car)
    TextView tv_today_insure_car;//投保车辆
    @BindView(R.id.tv_today_insure_insure)
    TextView tv_today_insure_insure;//报价车险数
    @BindView(R.id.tv_today_insure_success)
    TextView tv_today_insure_success;//报价成功数
    @BindView(R.id.tv_today_peyment_money)
    TextView tv_today_peyment_money;
    @BindView(R.id.tv_today_peyment_num)
    TextView tv_today_peyment_num;
    @BindView(R.id.tv_today_appoint_order)
    TextView tv_today_appoint_order;
    @BindView(R.id.tv_today_appoint_success)
    TextView tv_today_appoint_success;
    @BindView(R.id.tv_today_appoint_comment)
    TextView tv_today_appoint_comment;
    @BindView(R.id.tv_today_appoint_pay)
    TextView tv_today_appoint_pay;
    @BindView(R.id.tv_today_appoint_num)
    TextView tv_today_appoint_num;
    @BindView(R.id.tv_today_appoint_responce)
    TextView tv_today_appoint_responce;
    @BindView(R.id.tv_today_appoint_time)
    TextView tv_today_appoint_time;
    @BindView(R.id.tv_today_question)
    TextView tv_today_question;
    @BindView(R.id.tv_today_save)
    TextView tv_today_save;
    @BindView(R.id.tv_today_comment)
    TextView tv_today_comment;

    @BindView(R.id.tv_today_acti_look)
    TextView tv_today_acti_look;//浏览数
    @BindView(R.id.tv_today_acti_num)
    TextView tv_today_acti_num;//参谋加入数

    @BindView(R.id.ll_today_acti)
    LinearLayout ll_today_acti;//活动
    /**
     * Used both to parse cached JSON back into a ShopStatisticsBean and to serialize fresh
     * responses into the cache.
     */
    private Gson gson = new Gson();
    /**
     * Set only in initView from the logged-in user; it decides whether tapping the title opens the
     * shop picker.
     */
    private boolean isHeadShop;//是否是总店
    /**
     * Static, so every instance shares it. When null, loadData sends no shopId parameter and uses
     * the longer-timeout request. It is also the key under which the statistics cache is stored
     * and read.
     */
    public static String shopId;
    /**
     * Formatted once in initView as yyyy-MM-dd, so it keeps the day the view was created for as
     * long as the view lives.
     */
    private String date;//汇总统计及满意度、道路救援、问答界面的日期参数
    /**
     * Copied from the satisfaction summary; they stay 0 until a summary response arrives and are
     * put into cacheMap as strings on tap.
     */
    private int dayCommentNum;
    private int dayPerfectNum;
    private int daySatisfiedNum;
    private int dayDissatisfiedNum;
    private String satisfactionText;//传给客户满意度界面
    /**
     * These rate texts stay null until a summary containing their section arrives.
     */
    private String roadSideText;
    private String roadSideRateText;
    private String askText;
    private String askRateText;
    private String adoptRateText;
    public static String appKey;//APPkey

    /**
     * Permission codes split from the comma-separated "auth" preference; click compares each
     * tile's code by exact string match.
     */
    private List<String> authList;
    @Override
    public void initView() {

        if (AccountHelper.isLogin()) {
            // Shop id "0" marks the head shop. It gets the picker icon and settings, and the close
            // button and activity panel are hidden. shopId is not assigned here, so it keeps its
            // current static value.
            if ("0".equals(AccountHelper.getUser().shopId)) {
                iv_today.setVisibility(View.VISIBLE);
                iv_setting.setVisibility(View.VISIBLE);
                ib_close.setVisibility(View.GONE);
                tv_today_title.setText("今日店铺汇总");
                isHeadShop = true;
                ll_today_acti.setVisibility(View.GONE);

            } else {
                isHeadShop = false;
                shopId = AccountHelper.getUser().shopId;
                // The shop info reply is handled in RequestData, where it sets the title and
                // appKey.
                loadShopInfo();
            }
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());//设置日期格式
        date = df.format(new Date());// new Date()为获取当前系统时间

        // Pulling to refresh always passes true, so it skips the cache and goes to the network.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        mSmartRefreshLayout.b(false);

        authList = new ArrayList<>();
        String auth = SpUtils.getString(getContext(), "auth", "");
        // With an empty preference the list stays empty, so every permission-gated tile only shows
        // the toast. For example "10004,10006" yields two entries.
        if(!TextUtils.isEmpty(auth)){
            Log.d("auth",auth);
            String[] split = auth.split(",");
            Collections.addAll(authList, split);
        }


        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the host activity; the button stays visible only for accounts that are
                // not the head shop.
                getActivity().finish();
            }
        });
    }

    @Override
    public void initData() {
        // The first load forces a network request instead of trusting the cache.
        loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume the cache is tried first, so coming back within ten minutes of the last save
        // repeats no request.
        loadData(false);

    }

    /**
     * With isNeedLoad false a fresh cache entry is replayed through RequestData and the method
     * returns. Otherwise, or when the cache is stale or empty, it posts to the statistics
     * endpoint.
     */
    private void loadData(boolean isNeedLoad) {
        if (!isNeedLoad) {
            //缓存十分钟内有效
            JsonDao.JsonRecord record = JsonDao.queryJson(getContext(), "http://api.shopstats.example:9090/shopStat/complexData", shopId);
            // A record is usable only with a positive timestamp and non-empty content. Records are
            // keyed by URL plus shopId, so each shop, and the null case, has its own entry.
            if (record != null && record.time > 0 && !TextUtils.isEmpty(record.content)) {
                // 1000 * 60 * 10 = 600000 ms. A record saved 9 minutes ago (540000 ms) is reused;
                // one saved 11 minutes ago falls through to the network.
                if (System.currentTimeMillis() - record.time < 1000 * 60 * 10) {
                    ShopStatisticsBean shopStatisticsBean = gson.fromJson(record.content, ShopStatisticsBean.class);
                    // Goes through the same callback as a network reply. The stored JSON already
                    // has fromCache true, so it is not saved again and its timestamp is not
                    // renewed, but it still triggers loadSummary.
                    RequestData(shopStatisticsBean);
                    Log.d("TodayFragment bean", shopStatisticsBean.resultData == null || shopStatisticsBean.resultData.appointMentNum == null ? "null?" : shopStatisticsBean.resultData.appointMentNum);

                    return;
                }
            }
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.shopstats.example:9090/shopStat/complexData");
        // With a shopId the plain postRequest is used; without one, no shopId is sent and the
        // timeout is 60 * 1000 = 60000 ms.
        if (shopId != null) {
            params.put("shopId", shopId);
            ApiClient.postRequest(params, ShopStatisticsBean.class, this);
        } else {
            ApiClient.postRequestWithTimeout(params, ShopStatisticsBean.class, this, 60 * 1000);
        }

    }

    /**
     * Called from RequestData after each statistics response, using the fixed date from initView.
     */
    public void loadSummary() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.shopstats.example:9090/shopStat/getSummaryStat");
        params.put("date", date);
        ApiClient.postRequest(params, GetSummaryStatBean.class, this);
    }

    /**
     * Posts only the URL; the reply is handled in the GetShopInfoBean branch of RequestData.
     */
    private void loadShopInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.shopstats.example:9090/shop/get");
        ApiClient.postRequest(params, GetShopInfoBean.class, this);
    }

    @Override
    public int getResID() {
        return R.layout.fragment_today;
    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.tv_today_title, R.id.iv_today, R.id.ll_today_appoint, R.id.ll_today_comment, R.id.ll_today_ask, R.id.ll_today_save, R.id.ll_today_money, R.id.ll_today_insure, R.id.ll_today_card, R.id.ll_today_user, R.id.ll_today_acti, R.id.ll_today_payment, R.id.iv_setting})
    public void click(View v) {
        switch (v.getId()) {
            // For the head shop there is no break, so a title tap falls through into the iv_today
            // case and opens the picker; other accounts return without action.
            case R.id.tv_today_title:
                if (!isHeadShop) return;
            case R.id.iv_today:
                // Request code 1; the chosen shop comes back in onActivityResult.
                SelectShopActivity.start(this, 1);
                break;
            case R.id.iv_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.ll_today_appoint:
                 // Each tile checks its own code; if the code is missing, a toast is shown and no
                 // screen starts.
                 if(!authList.contains("10006")){
                     ToastUtils.showToast("您的账户没有该权限，请更换账户");
                     return;
                 }
                startActivity(new Intent(getContext(), StatisticsAppointActivity.class));
                break;
            case R.id.ll_today_payment:
                if(!authList.contains("10029")){
                    ToastUtils.showToast("您的账户没有该权限，请更换账户");
                    return;
                }
                startActivity(new Intent(getContext(), StatisticsPaymentActivity.class));
                break;
            case R.id.ll_today_comment://客户满意度
                if(!authList.contains("10016")){
                    ToastUtils.showToast("您的账户没有该权限，请更换账户");
                    return;
                }
                // Stores the day's counts and the prebuilt satisfaction text in cacheMap as
                // strings, then starts the satisfaction screen.
                cacheMap.put("date", date);
                cacheMap.put("dayCommentNum", dayCommentNum + "");
                cacheMap.put("dayPerfectNum", dayPerfectNum + "");
                cacheMap.put("daySatisfiedNum", daySatisfiedNum + "");
                cacheMap.put("dayDissatisfiedNum", dayDissatisfiedNum + "");
                cacheMap.put("str",satisfactionText+"");
                startActivity(new Intent(getContext(), KhmydActivity.class));
                break;
            case R.id.ll_today_save:
                if(!authList.contains("10017")){
                    ToastUtils.showToast("您的账户没有该权限，请更换账户");
                    return;
                }
                cacheMap.put("date", date);
                // The keys tv1 and tv2 are also written by the Q&A branch with different meanings,
                // so each tap overwrites what the previous tap stored.
                cacheMap.put("tv1", roadSideText);
                cacheMap.put("tv2", roadSideRateText);
                startActivity(new Intent(getContext(), DljyzhActivity.class));
                break;
            case R.id.ll_today_ask: //交流问答
                if(!authList.contains("10018")){
                    ToastUtils.showToast("您的账户没有该权限，请更换账户");
                    return;
                }
                cacheMap.put("date", date);
                cacheMap.put("tv1", askText);
                cacheMap.put("tv2", askRateText);
                cacheMap.put("tv3", adoptRateText);
                startActivity(new Intent(getContext(), CarWdActivity.class));
                break;
            case R.id.ll_today_money:
                if(!authList.contains("10005")){
                    ToastUtils.showToast("您的账户没有该权限，请更换账户");
                    return;
                }
                startActivity(new Intent(getContext(), StatisticsAccountXfActivity.class));
                break;
            case R.id.ll_today_card:
                if(!authList.contains("10007")){
                    ToastUtils.showToast("您的账户没有该权限，请更换账户");
                    return;
                }
                startActivity(new Intent(getContext(), StatisticsCardActivity.class));
                break;
            case R.id.ll_today_insure:
                if(!authList.contains("10028")){
                    ToastUtils.showToast("您的账户没有该权限，请更换账户");
                    return;
                }
                startActivity(new Intent(getContext(), StatisticsInsureActivity.class));
                break;
            case R.id.ll_today_user:
                if(!authList.contains("10004")){
                    ToastUtils.showToast("您的账户没有该权限，请更换账户");
                    return;
                }
                startActivity(new Intent(getContext(), StatisticsShopUserActivity.class));
                break;
            case R.id.ll_today_acti:
                if(!authList.contains("10033")){
                    ToastUtils.showToast("您的账户没有该权限，请更换账户");
                    return;
                }
                ActiStatisticsActivity.start(getActivity());

                break;
        }
    }


    @Override
    public void RequestData(BaseBean bean) {
        if (mSmartRefreshLayout != null) mSmartRefreshLayout.g();

        // A response of any type that fails the validity check changes nothing, so the values on
        // screen stay as they were.
        if (!ApiClient.isResponseValid(bean)) return;
        if(bean instanceof ShopStatisticsBean) {
            // Requested on every statistics response, cached or fresh, and before resultData is
            // checked, so the summary loads even when the statistics body is null.
            loadSummary();
            ShopStatisticsBean bean1 = (ShopStatisticsBean) bean;
            if (!bean1.fromCache) {
                // The flag is set before serializing, so the saved JSON carries fromCache true. A
                // later cache hit therefore does not rewrite the record and reset its ten-minute
                // window.
                bean1.fromCache = true;
                JsonDao.saveJson(getContext(), "http://api.shopstats.example:9090/shopStat/complexData", shopId, System.currentTimeMillis(), gson.toJson(bean1));
            }
            ShopStatisticsBean.ShopStatistics resultData = bean1.resultData;
            // A null body leaves the previous counter texts in place.
            if (resultData == null) return;
            tv_today_register.setText(resultData.userNum);
            tv_today_register_total.setText(resultData.totalUserNum);
            tv_today_money_give.setText(resultData.packerAmount);
            tv_today_money_use.setText(resultData.usedPackerAmount);
            tv_today_money_consume.setText(resultData.usedAmount);
            tv_today_money_charge.setText(resultData.rcAmount); //用户充值额
            tv_today_insure_car.setText(resultData.discernCarNum);
            tv_today_insure_insure.setText(resultData.discernInsurance);//报价车险数
            tv_today_insure_success.setText(resultData.quoSucNum);//报价成功数
            tv_today_peyment_money.setText(resultData.dayCollectionAmount);//平台代收款
            tv_today_peyment_num.setText(resultData.dayCollectionNum);
            tv_today_appoint_order.setText(resultData.orderNum);
            tv_today_appoint_success.setText(resultData.finishNum);
            tv_today_appoint_comment.setText(resultData.commentNum);//预约服务界面的评价数量
            tv_today_appoint_pay.setText(resultData.payNum);//预约服务界面的支付数量
            tv_today_appoint_num.setText(resultData.appointMentNum);
            tv_today_appoint_responce.setText(resultData.timelyResponseNum);
            // averageTime is shown with a minutes suffix.
            tv_today_appoint_time.setText(resultData.averageTime + "分钟");
            tv_today_question.setText(resultData.askNum);//交流问答
            tv_today_save.setText(resultData.roadsideServiceNum);//道路救援
            tv_today_comment.setText(resultData.tCommentNum); //总评价数
            tv_today_acti_look.setText(resultData.dayBrowseNum);//浏览数
            tv_today_acti_num.setText(resultData.dayEnterNum);//参谋加入数
        }else if(bean instanceof GetSummaryStatBean){
            // The pattern gives a whole number with no grouping, rounding half-even by default:
            // 66.67 gives "67", 62.5 gives "62".
            DecimalFormat decimalFormat = new DecimalFormat("#####0");
            GetSummaryStatBean bean1 = (GetSummaryStatBean) bean;
            if(bean1==null||bean1.resultData==null)return;
            GetSummaryStatBean.ResultDataBean.ServiceFlowSummary serviceFlowSummary = bean1.resultData.serviceFlowSummary;
            if(bean1.resultData.satisfactionSummary!=null){
                dayCommentNum = bean1.resultData.satisfactionSummary.dayCommentNum;
                dayPerfectNum = bean1.resultData.satisfactionSummary.dayPerfectNum;
                daySatisfiedNum = bean1.resultData.satisfactionSummary.daySatisfiedNum;
                dayDissatisfiedNum = bean1.resultData.satisfactionSummary.dayDissatisfiedNum;

                // Satisfied share is (perfect + satisfied) / dayCommentNum * 100. For example 6 +
                // 2 = 8 of 10 comments gives "今日满意率\n80%". A zero sum uses the fixed 0% text.
                if(dayPerfectNum + bean1.resultData.satisfactionSummary.daySatisfiedNum==0) {
                    satisfactionText = "今日满意率\n0%";
                }else {
                    satisfactionText = "今日满意率\n" + decimalFormat.format((double) (dayPerfectNum +bean1.resultData.satisfactionSummary.daySatisfiedNum)/ (double) bean1.resultData.satisfactionSummary.dayCommentNum * 100) + "%";
                }
            }
            if(bean1.resultData.roadSideSummary!=null){
                roadSideText = bean1.resultData.roadSideSummary.dayRoadSideNum + "";
                if(bean1.resultData.roadSideSummary.dayTimelyResponseNum==0){
                    roadSideRateText = "0%";
                }else {
                    // Timely responses over rescue count times 100: 3 of 4 gives "75%". Zero
                    // timely responses short-circuits to "0%".
                    roadSideRateText = decimalFormat.format((double) bean1.resultData.roadSideSummary.dayTimelyResponseNum / (double) bean1.resultData.roadSideSummary.dayRoadSideNum * 100) + "%";
                }

            }
            if(bean1.resultData.askSummary!=null){
                askText = bean1.resultData.askSummary.dayAskNum + "";
                if(bean1.resultData.askSummary.dayTimelyResponseNum==0){
                    askRateText = "0%";
                }else {
                    // Same formula for questions: 5 timely of 8 asked is 62.5, which half-even
                    // rounding turns into "62%".
                    askRateText = decimalFormat.format((double) bean1.resultData.askSummary.dayTimelyResponseNum / (double) bean1.resultData.askSummary.dayAskNum * 100) + "%";
                }
                if(bean1.resultData.askSummary.dayAdoptNum==0){
                    adoptRateText = "0%";
                }else {
                    // Adopted answers over questions asked: 2 of 8 gives "25%".
                    adoptRateText = decimalFormat.format((double) bean1.resultData.askSummary.dayAdoptNum / (double) bean1.resultData.askSummary.dayAskNum * 100) + "%";
                }

            }
        }else if(bean instanceof GetShopInfoBean){
            GetShopInfoBean bean1 = (GetShopInfoBean) bean;
            if(bean1!=null&&bean1.resultData!=null){
                GetShopInfoBean.ResultDataBean.ClientTypeData clientType = bean1.resultData.clientType;
                if(clientType!=null){
                    // appKey changes only when clientType is present; otherwise the static field
                    // keeps its previous value.
                    appKey = clientType.appKey;
                }
                // An empty shop name falls back to the default summary title.
                if(TextUtils.isEmpty(bean1.resultData.name)){
                    tv_today_title.setText("今日店铺汇总");
                }else {
                    tv_today_title.setText(bean1.resultData.name);
                }
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so backing out of the picker keeps the current shop. An id of
        // "0" clears shopId for the request without a shop. A forced reload then skips the cache.
        if (resultCode == Activity.RESULT_OK) {
            String id = data.getStringExtra("id");
            String title = data.getStringExtra("title");
            tv_today_title.setText(title);
            if ("0".equals(id)) {
                shopId = null;
            } else {
                shopId = id;
            }
            loadData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static shopId so a new view does not inherit this selection; for accounts
        // that are not the head shop, initView sets it again.
        shopId = null;
    }
}
