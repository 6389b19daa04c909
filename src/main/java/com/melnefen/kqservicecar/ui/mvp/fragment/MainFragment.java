package com.melnefen.kqservicecar.ui.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.beans.RemindBean;
import com.melnefen.kqservicecar.beans.ShopStatBean;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.activity.AddBespokeActivity;
import com.melnefen.kqservicecar.ui.activity.AddPaymentActivity;
import com.melnefen.kqservicecar.ui.activity.MessageListActivity;
import com.melnefen.kqservicecar.ui.activity.PayActvity;
import com.melnefen.kqservicecar.ui.activity.SaveRecordActivity;
import com.melnefen.kqservicecar.ui.activity.ShopOrdersActivity;
import com.melnefen.kqservicecar.ui.activity.UserOrHeXiaoActivity;
import com.melnefen.kqservicecar.ui.activity.WdActivity;
import com.melnefen.kqservicecar.ui.mvp.CarNumCheckActivity;
import com.melnefen.kqservicecar.ui.mvp.RemindActivity;
import com.melnefen.kqservicecar.ui.mvp.TodayActivity;
import com.melnefen.kqservicecar.ui.mvp.VerifyActivity;
import com.melnefen.kqservicecar.ui.mvp.YuYueActivity;
import com.melnefen.kqservicecar.ui.mvp.fragment.presenters.DashboardPresenter;
import com.melnefen.kqservicecar.ui.mvp.fragment.views.DashboardView;
import com.melnefen.kqservicecar.utils.SpUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.calsalia.common.base.LibMvpFragment;
import com.calsalia.common.util.TitleBarUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 类描述：首页（今日数据、最近待办、快捷入口）
 */
public class MainFragment extends LibMvpFragment<DashboardPresenter> implements DashboardView {

    /**
     * 新增预约权限（YuYueActivity 读取）
     */
    public static boolean hasAddBespokePermission;
    /**
     * 收款权限（PayActvity 新增结算时读取）
     */
    public static boolean hasStatPermission;

    AppBarLayout appBar;
    View toolbarOpen;
    View toolbarClose;
    TextView tv_main_register_num;
    TextView tv_main_yu_num;
    TextView tv_main_send_num;
    TextView tv_main_use_num;
    TextView tv_main_payment_fee;
    TextView tv_main_payment_num;
    TextView tv_main_acti_look;
    TextView tv_main_acti_num;
    LinearLayout ll_main_remind_no;
    LinearLayout ll_main_remind;
    TextView tv_main_remind_name;
    TextView tv_main_remind_time;
    TextView tv_main_remind_person;
    TextView tv_main_remind_num;
    View view_red_dot;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected View getHelperView2() {
        return null;
    }

    @Override
    protected void initData(Bundle bundle) {
        TitleBarUtils.fitStatusBar(appBar);
        view_red_dot.setVisibility(View.GONE);
        // 折叠后显示精简工具栏
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int range = appBarLayout.getTotalScrollRange();
                boolean collapsed = range > 0 && Math.abs(verticalOffset) >= range;
                toolbarOpen.setVisibility(collapsed ? View.INVISIBLE : View.VISIBLE);
                toolbarClose.setVisibility(collapsed ? View.VISIBLE : View.GONE);
            }
        });
        readPermissions();
    }

    @Override
    protected void lazyLoad() {
        loadDashboard();
    }

    @Override
    protected void onVisible() {
        readPermissions();
        loadDashboard();
    }

    private void loadDashboard() {
        if (presenter == null || !AccountHelper.isLogin()) {
            return;
        }
        presenter.loadShopStat(AccountHelper.getUser().shopId);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        presenter.loadReminds("1", "80", date);
    }

    private void readPermissions() {
        String auth = SpUtils.getString(getContext(), "auth", "");
        hasAddBespokePermission = auth.contains("10024");
        hasStatPermission = auth.contains("10029");
    }

    private boolean hasAuth(String code) {
        if (SpUtils.getString(getContext(), "auth", "").contains(code)) {
            return true;
        }
        ToastUtils.showToast("您的账户没有该权限，请更换账户");
        return false;
    }

    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_main_scan:
            case R.id.iv_main_scan:
                // 扫码核销
                if (hasAuth("10020")) {
                    VerifyActivity.start(getActivity(), null);
                }
                break;
            case R.id.ll_main_send:
            case R.id.iv_main_send:
                // 赠送
                if (hasAuth("10019")) {
                    UserOrHeXiaoActivity.start(getActivity(), 3);
                }
                break;
            case R.id.ll_main_yu:
            case R.id.iv_main_yu:
                // 预约
                startActivity(new Intent(getContext(), YuYueActivity.class));
                break;
            case R.id.ll_main_payment:
            case R.id.iv_main_payment:
                // 收款
                if (hasAuth("10029")) {
                    startActivity(new Intent(getContext(), AddPaymentActivity.class));
                }
                break;
            case R.id.fl_main_message:
                // 系统消息
                startActivity(new Intent(getContext(), MessageListActivity.class));
                break;
        }
    }

    public void click1(View v) {
        switch (v.getId()) {
            case R.id.ll_main_cut:
                // 核销
                if (hasAuth("10020")) {
                    UserOrHeXiaoActivity.start(getActivity(), 2);
                }
                break;
            case R.id.ll_main_count:
                // 代收款
                if (hasAuth("10011")) {
                    startActivity(new Intent(getContext(), PayActvity.class));
                }
                break;
            case R.id.ll_main_save:
                // 救援记录
                if (hasAuth("10012")) {
                    startActivity(new Intent(getContext(), SaveRecordActivity.class));
                }
                break;
            case R.id.ll_main_order:
                // 商城订单
                if (hasAuth("10022")) {
                    startActivity(new Intent(getContext(), ShopOrdersActivity.class));
                }
                break;
            case R.id.ll_main_ask:
                // 问答
                if (hasAuth("10002")) {
                    startActivity(new Intent(getContext(), WdActivity.class));
                }
                break;
            case R.id.ll_main_check:
                // 车牌查询
                startActivity(new Intent(getContext(), CarNumCheckActivity.class));
                break;
            case R.id.ll_main_todo:
            case R.id.ll_main_remind_go:
                // 待办事项
                startActivity(new Intent(getContext(), RemindActivity.class));
                break;
            case R.id.ll_main_addyu:
                // 新增预约
                if (hasAddBespokePermission) {
                    startActivity(new Intent(getContext(), AddBespokeActivity.class));
                } else {
                    ToastUtils.showToast("您的账户没有该权限，请更换账户");
                }
                break;
            case R.id.ll_main_today:
                // 今日汇总
                startActivity(new Intent(getContext(), TodayActivity.class));
                break;
        }
    }

    @Override
    public void showShopStat(ShopStatBean data) {
        if (data == null || tv_main_register_num == null) {
            return;
        }
        tv_main_register_num.setText(orZero(data.userNum));
        tv_main_yu_num.setText(orZero(data.appointMentNum));
        tv_main_send_num.setText(orZero(data.packerNum));
        tv_main_use_num.setText(orZero(data.usedPackerNum));
        tv_main_payment_fee.setText(orZero(data.dayCollectionAmount));
        tv_main_payment_num.setText(orZero(data.dayCollectionNum));
        tv_main_acti_look.setText(orZero(data.dayBrowseNum));
        tv_main_acti_num.setText(orZero(data.dayEnterNum));
    }

    @Override
    public void showReminds(List<RemindBean> data) {
        if (ll_main_remind == null) {
            return;
        }
        RemindBean next = null;
        int pending = 0;
        if (data != null) {
            for (RemindBean bean : data) {
                // status "1" 为进行中
                if ("1".equals(bean.status)) {
                    pending++;
                    if (next == null) {
                        next = bean;
                    }
                }
            }
        }
        tv_main_remind_num.setText(String.valueOf(pending));
        if (next == null) {
            ll_main_remind_no.setVisibility(View.VISIBLE);
            ll_main_remind.setVisibility(View.GONE);
            return;
        }
        ll_main_remind_no.setVisibility(View.GONE);
        ll_main_remind.setVisibility(View.VISIBLE);
        tv_main_remind_name.setText(TextUtils.isEmpty(next.title) ? next.content : next.title);
        tv_main_remind_time.setText(TextUtils.isEmpty(next.specificTime) ? next.remindTime : next.specificTime);
        tv_main_remind_person.setText(next.userName);
    }

    private String orZero(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }
}
