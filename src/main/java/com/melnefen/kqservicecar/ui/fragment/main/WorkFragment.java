/*
 * Shows the signed-in account's avatar, real name and login name above a set of shortcut entries,
 * each of which opens another screen when tapped. initView hides each permission-gated entry
 * unless the comma-separated codes saved under "auth" contain its code, and stores the give and
 * check permissions as flags. viewCreated and dataLoaded follow the view lifecycle and the
 * visibility hint, so fetchDataIfReady acts at most once per created view. For now it only sets
 * the flag and logs.
 */
package com.melnefen.kqservicecar.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.BaseFragment;
import com.melnefen.kqservicecar.ui.activity.ActiListActivity;
import com.melnefen.kqservicecar.ui.activity.DeviceActivity;
import com.melnefen.kqservicecar.ui.activity.EnquireBaoxianActivityV2;
import com.melnefen.kqservicecar.ui.activity.LookActivity;
import com.melnefen.kqservicecar.ui.activity.PayActvity;
import com.melnefen.kqservicecar.ui.activity.PaymentListActivity;
import com.melnefen.kqservicecar.ui.activity.SaveRecordActivity;
import com.melnefen.kqservicecar.ui.activity.SettingActivity;
import com.melnefen.kqservicecar.ui.activity.ShopOrdersActivity;
import com.melnefen.kqservicecar.ui.activity.UserOrHeXiaoActivity;
import com.melnefen.kqservicecar.ui.activity.WdActivity;
import com.melnefen.kqservicecar.ui.mvp.CarNumCheckActivity;
import com.melnefen.kqservicecar.utils.ImageLoader;
import com.melnefen.kqservicecar.utils.SpUtils;
import com.melnefen.kqservicecar.view.RoundImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorkFragment extends BaseFragment {


    /**
     * These views are filled by Butter Knife from the layout returned by getResID(). They are
     * valid only while the view is bound.
     */
    @BindView(R.id.riv_head)
    RoundImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_acti)
    TextView tv_acti;
    @BindView(R.id.tv_baoxian)
    TextView tv_baoxian;
    @BindView(R.id.tv_bind)
    TextView tv_bind;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.tv_dsk)
    TextView tv_dsk;
    @BindView(R.id.tv_jy_jl)
    TextView tv_jy_jl;
    @BindView(R.id.tv_kh_lb)
    TextView tv_kh_lb;
    @BindView(R.id.tv_look)
    TextView tv_look;
    @BindView(R.id.tv_payment_list)
    TextView tv_payment_list;
    @BindView(R.id.tv_sent)
    TextView tv_sent;
    @BindView(R.id.tv_shop_order)
    TextView tv_shop_order;
    @BindView(R.id.tv_wd_lb)
    TextView tv_wd_lb;

    @Override
    public int getResID() {
        return R.layout.fragment_work;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // The avatar is loaded only for a non-empty URL; otherwise rivHead keeps its layout image.
        // Every AccountHelper.getUser() call here expects a non-null user.
        if (!TextUtils.isEmpty(AccountHelper.getUser().avatar)) {
            ImageLoader.loadImageDefault(getContext(),AccountHelper.getUser().avatar, rivHead);
        }

        tvName.setText(AccountHelper.getUser().realname);
        tvPhone.setText(AccountHelper.getUser().loginName);

        // The default is an empty string. When no codes are stored, the whole block is skipped and
        // this method changes no entry's visibility.
        String auth = SpUtils.getString(getContext(), "auth", "");
        if (!TextUtils.isEmpty(auth)) {
            // The value is split on bare commas with no trimming. For "10006, 10010" the second
            // element is " 10010", which fails contains("10010") and hides tv_kh_lb.
            String[] split = auth.split(",");
            List<String> strings = new ArrayList<>();
            Collections.addAll(strings, split);

            // Most entries are only ever hidden here. When the code is present, the entry keeps
            // whatever visibility the layout gave it.
            if (!strings.contains("10006")) {
                tv_look.setVisibility(View.GONE);
            }

            if (!strings.contains("10010")) {
                tv_kh_lb.setVisibility(View.GONE);
            }

            if (!strings.contains("10012")) {
                tv_jy_jl.setVisibility(View.GONE);
            }

            if (!strings.contains("10011")) {
                tv_dsk.setVisibility(View.GONE);
            }

            if (!strings.contains("10002")) {
                tv_wd_lb.setVisibility(View.GONE);
            }

            if (!strings.contains("10023")) {
                tv_bind.setVisibility(View.GONE);
            }

            // These two entries are set explicitly in both directions. The stored flag is only
            // ever written as true in this method, so a true value saved earlier stays when the
            // code is absent.
            if (strings.contains("10019")) {//赠送权限
                SpUtils.putBoolean(getContext(), "canGive", true);
                tv_sent.setVisibility(View.VISIBLE);
            } else {
                tv_sent.setVisibility(View.GONE);
            }

            if (strings.contains("10020")) {//核销权限
                SpUtils.putBoolean(getContext(), "canHx", true);
                tv_check.setVisibility(View.VISIBLE);
            } else {
                tv_check.setVisibility(View.GONE);
            }

            if (!strings.contains("10027")) {
                tv_baoxian.setVisibility(View.GONE);
            }

            if (!strings.contains("10022")) {
                tv_shop_order.setVisibility(View.GONE);
            }

            if (!strings.contains("10029")) {
                tv_payment_list.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void initListenner() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("WorkFragment", "------>onResume --" + getUserVisibleHint());
    }

    /**
     * tv_setting, tv_acti and tv_car_check are never hidden by initView, so they react whenever
     * the layout shows them. The three UserOrHeXiaoActivity entries differ only by the mode
     * passed: 0 for tv_kh_lb, 3 for tv_sent, 2 for tv_check.
     */
    @OnClick({R.id.tv_kh_lb, R.id.tv_wd_lb, R.id.tv_setting, R.id.tv_sent, R.id.tv_look, R.id.tv_dsk,
            R.id.tv_jy_jl, R.id.tv_bind, R.id.tv_check, R.id.tv_payment_list, R.id.tv_shop_order,
            R.id.tv_baoxian, R.id.tv_acti, R.id.tv_car_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_kh_lb:
                UserOrHeXiaoActivity.start(getContext(), 0);
                break;
            case R.id.tv_wd_lb:
                Intent wdIntent = new Intent(getContext(), WdActivity.class);
                startActivity(wdIntent);
                break;
            case R.id.tv_setting:
                Intent intent = new Intent(getContext(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_sent:
                UserOrHeXiaoActivity.start(getActivity(), 3);
                break;
            case R.id.tv_look:
                Intent lookIntent = new Intent(getContext(), LookActivity.class);
                startActivity(lookIntent);
                break;
            case R.id.tv_dsk:
                Intent payIntent = new Intent(getContext(), PayActvity.class);
                startActivity(payIntent);
                break;
            case R.id.tv_jy_jl:
                Intent saveIntent = new Intent(getContext(), SaveRecordActivity.class);
                startActivity(saveIntent);
                break;
            case R.id.tv_bind:
                // This casts the host to BaseActivity, so the tap throws ClassCastException if the
                // fragment sits in any other activity.
                DeviceActivity.start((BaseActivity) getActivity());
                break;
            case R.id.tv_check:
                UserOrHeXiaoActivity.start(getContext(), 2);
                break;
            case R.id.tv_payment_list:
                Intent paymentList = new Intent(getContext(), PaymentListActivity.class);
                startActivity(paymentList);
                break;
            case R.id.tv_shop_order:
                Intent shopOrderIntent = new Intent(getContext(), ShopOrdersActivity.class);
                startActivity(shopOrderIntent);
                break;
            case R.id.tv_baoxian:
                Intent baoxianIntent = new Intent(getContext(), EnquireBaoxianActivityV2.class);
                startActivity(baoxianIntent);
                break;
            case R.id.tv_acti:
                Intent actiIntent = new Intent(getContext(), ActiListActivity.class);
                startActivity(actiIntent);
                break;
            case R.id.tv_car_check:
                Intent checkIntent = new Intent(getContext(), CarNumCheckActivity.class);
                startActivity(checkIntent);
                break;
        }
    }
    /**
     * Both flags start false. viewCreated is set in onViewCreated and cleared in onDestroyView;
     * dataLoaded is set only by fetchDataIfReady.
     */
    private boolean viewCreated;
    private boolean dataLoaded;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        Log.v("WorkFragment", "------>onViewCreated");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // dataLoaded is reset together with viewCreated, so a recreated view is treated as not yet
        // loaded and can fetch again.
        viewCreated = false;
        dataLoaded = false;
        Log.v("WorkFragment", "------>onDestroyView");

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint may arrive before the view exists, so the readiness check also requires
        // viewCreated rather than trusting visibility alone.
        super.setUserVisibleHint(isVisibleToUser);
        Log.v("WorkFragment", "------>setUserVisibleHint = "+isVisibleToUser);
        if (!isVisibleToUser) {
           return;
        }else {
            //可见时加载
            fetchDataIfReady();
        }


    }

    private void fetchDataIfReady() {
        /**
         * 1.view已经初始化
         * 2.fragment可见时
         * 3.数据未曾加载过
         */
        if (getUserVisibleHint() && !dataLoaded && viewCreated) {
            // The flag is set before any loading work, so further visible hints for the same view
            // return early instead of repeating the fetch.
            dataLoaded = true;
            Log.v("WorkFragment", "------>lazyFetchData");
        }
    }

}
