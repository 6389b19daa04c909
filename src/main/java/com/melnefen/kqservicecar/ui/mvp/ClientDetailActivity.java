/*
 * Shows one client's profile and offers actions on it. start passes the client id in the Intent.
 * lazyLoad reads the id and builds a tabbed pager of five per-client fragments, and detachView
 * asks the presenter for the details, which come back through showClientDetail and are stored in
 * detailBean. Call, chat and the four business actions all read detailBean. The business actions
 * are also gated by codes found in the auth string, which is read in onCreate. Coming back from
 * the profile editor with RESULT_OK loads the details again.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.beans.ClientDetailBean;
import com.melnefen.kqservicecar.beans.UserCarBean;
import com.melnefen.kqservicecar.ui.activity.AddBespokeActivity;
import com.melnefen.kqservicecar.ui.activity.AddPaymentActivity;
import com.melnefen.kqservicecar.ui.activity.ChatActivity;
import com.melnefen.kqservicecar.ui.activity.EditUserInfoActivity;
import com.melnefen.kqservicecar.ui.activity.ZengSongActivity;
import com.melnefen.kqservicecar.ui.mvp.fragment.ClientAccountFragment;
import com.melnefen.kqservicecar.ui.mvp.fragment.ClientCardFragment;
import com.melnefen.kqservicecar.ui.mvp.fragment.ClientPaymentFragment;
import com.melnefen.kqservicecar.ui.mvp.fragment.ClientQuanFragment;
import com.melnefen.kqservicecar.ui.mvp.fragment.ClientYuFragment;
import com.melnefen.kqservicecar.ui.mvp.presenter.ClientDetailPresenter;
import com.melnefen.kqservicecar.ui.mvp.view.ClientDetailView;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.utils.ImageLoader;
import com.melnefen.kqservicecar.utils.SpUtils;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.calsalia.common.base.LibMvpActivity;
import com.calsalia.common.util.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ClientDetailActivity extends LibMvpActivity<ClientDetailPresenter> implements ClientDetailView  {
    @BindView(R.id.fl_title)
    View fl_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_client_head)
    ImageView iv_client_head;
    @BindView(R.id.tv_client_name)
    TextView tv_client_name;
    @BindView(R.id.tv_client_phone)
    TextView tv_client_phone;
    @BindView(R.id.tv_client_car)
    TextView tv_client_car;
    @BindView(R.id.tv_client_car_brand)
    TextView tv_client_car_brand;
    @BindView(R.id.tv_client_birth)
    TextView tv_client_birth;
    @BindView(R.id.tv_client_integral)
    TextView tv_client_integral;
    @BindView(R.id.tv_client_money)
    TextView tv_client_money;
    @BindView(R.id.tl_client)
    TabLayout tl_client;
    @BindView(R.id.vp_client)
    ViewPager vp_client;

    /**
     * Comes from the start Intent, read in lazyLoad. Both the pager fragments and the presenter
     * request use it.
     */
    private String userId;
    /**
     * Null until showClientDetail runs. The call, chat and action handlers do nothing while it is null.
     */
    ClientDetailBean detailBean;
    private AlertDialog dialog;
    /**
     * Stored string of authorisation codes. It defaults to empty, so when nothing is stored every
     * contains check fails and each gated action shows the no-permission toast.
     */
    private String auth;

    public static void start(Context context, String userId) {
        // The Intent is built against the application context, but it is started with the context
        // passed in.
        Intent intent = new Intent(context.getApplicationContext(), ClientDetailActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(this);
        TitleBarUtils.fitStatusBar(fl_title);
        auth = SpUtils.getString(this, "auth", "");
    }

    @OnClick({R.id.ib_close, R.id.tv_user_detail_call, R.id.tv_user_detail_send, R.id.rl_client_detail, R.id.fl_client_car})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_user_detail_call:
                //拨打电话
                if (detailBean == null) {
                    break;
                }
                dialog = DialogUtils.showCallDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dials the loginName field of the client. Any exception from
                        // startActivity is caught and reported with a toast, and the dialog is
                        // cancelled in both cases.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + detailBean.loginName));
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastUtils.showToast("拨打电话失败");
                        }
                        dialog.cancel();
                    }
                }, detailBean.loginName);
                break;
            case R.id.tv_user_detail_send:
                //im
                if (detailBean == null) {
                    break;
                }
                ActivityContract.cacheMap.put("loginName", detailBean.loginName);
                ActivityContract.cacheMap.put("pic", detailBean.avatar);
                ActivityContract.cacheMap.put("realName", detailBean.realName);
                startActivity(new Intent(this, ChatActivity.class));
                break;
            case R.id.rl_client_detail:
                // The 1 passed here is the same value that onActivityResult checks for before it
                // reloads the details.
                EditUserInfoActivity.startForUser(this, userId, 1);
                break;
            case R.id.fl_client_car:
                ClientCarsActivity.start(this, userId);
                break;
        }
    }

    @OnClick({R.id.ll_client_send, R.id.ll_client_addyu, R.id.ll_client_cut, R.id.ll_client_charge})
    public void click1(View view) {
        if (detailBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_client_addyu:
                // Each action runs only if auth contains its own code as a substring; otherwise
                // the same no-permission toast is shown.
                if (auth.contains("10024")) {
                    AddBespokeActivity.openBespoke(this, detailBean.id, detailBean.realName, detailBean.loginName);
                } else {
                    ToastUtils.showToast("您的账户没有该权限，请更换账户");
                }
                break;
            case R.id.ll_client_send:
                //赠送
                if (auth.contains("10019")) {
                    ZengSongActivity.startWithUser(this, detailBean.id, detailBean.realName, detailBean.loginName);
                } else {
                    ToastUtils.showToast("您的账户没有该权限，请更换账户");
                }
                break;
            case R.id.ll_client_cut:
                //核销
                if (auth.contains("10020")) {
                    VerifyActivity.start(ClientDetailActivity.this, detailBean.loginName);
                } else {
                    ToastUtils.showToast("您的账户没有该权限，请更换账户");
                }
                break;
            case R.id.ll_client_charge:
                //收钱
                if (auth.contains("10029")) {
                    AddPaymentActivity.start2(this, detailBean.id, detailBean.realName, detailBean.loginName);
                } else {
                    ToastUtils.showToast("您的账户没有该权限，请更换账户");
                }
                break;
        }
    }

    @Override
    protected int getHelperView2() {
        return R.layout.activity_client_detail;
    }

    @Override
    protected void lazyLoad() {
        tv_title.setText("用户详情");
        // userId has to be read before the pager adapter is built, because its constructor passes
        // userId to each fragment.
        userId = getIntent().getStringExtra("userId");
        vp_client.setAdapter(new DetailPagerAdapter(getSupportFragmentManager()));
        // Links the tabs to the pager, so the tab labels come from getPageTitle.
        tl_client.setupWithViewPager(vp_client);
    }

    @Override
    protected void detachView() {
        // Requests the client's details; onActivityResult calls this again to refresh.
        presenter.loadClientDetail(userId);
    }

    @Override
    public void showClientDetail(ClientDetailBean bean) {
        detailBean = bean;
        // With no real name, the login name becomes the main label and the phone line is left
        // empty; otherwise the real name is the label and the login name is shown as the phone.
        if (TextUtils.isEmpty(bean.realName)) {
            tv_client_name.setText(bean.loginName);
            tv_client_phone.setText("");
        } else {
            tv_client_name.setText(bean.realName);
            tv_client_phone.setText(bean.loginName);
        }
        // Only the first car in the list is shown, as brand and model joined by an underscore.
        // With no cars, both car lines are hidden.
        if (bean.userCar == null || bean.userCar.size() == 0) {
            tv_client_car.setVisibility(View.GONE);
            tv_client_car_brand.setVisibility(View.GONE);
        } else {
            UserCarBean userCarBean = bean.userCar.get(0);
            tv_client_car.setVisibility(View.VISIBLE);
            tv_client_car.setText(userCarBean.carNumber);
            tv_client_car_brand.setVisibility(View.VISIBLE);
            tv_client_car_brand.setText(userCarBean.carBrand + "_" + userCarBean.carModel);
        }
        // A non-empty avatar is loaded from its URL. Otherwise the default head is picked by
        // gender: "2" gives the woman image, and any other value, null included, gives the man
        // image.
        if (!TextUtils.isEmpty(bean.avatar)) {
            ImageLoader.loadImageDefault(this, bean.avatar, iv_client_head);
        } else {
            if ("2".equals(bean.gender)) {
                iv_client_head.setImageResource(R.drawable.default_head_woman);
            } else {
                iv_client_head.setImageResource(R.drawable.default_head_man);
            }
        }
        // The gender icon goes on the right of the name, and "2" is the only value that selects
        // the woman icon.
        if ("2".equals(bean.gender)) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.client_woman);
            tv_client_name.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.client_man);
            tv_client_name.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        if (!TextUtils.isEmpty(bean.birthday)) {
            tv_client_birth.setVisibility(View.VISIBLE);
            // Takes characters 5 to 9, so a value in yyyy-MM-dd form shows as MM-dd. The birthday
            // has to be at least 10 characters long, or substring throws.
            tv_client_birth.setText(bean.birthday.substring(5, 10));
        } else {
            tv_client_birth.setVisibility(View.GONE);
        }
        // An empty integral or balance shows "--". The balance otherwise gets a "¥" prefix.
        if (!TextUtils.isEmpty(bean.integral)) {
            tv_client_integral.setText(bean.integral);
        } else {
            tv_client_integral.setText("--");
        }
        if (!TextUtils.isEmpty(bean.userAccount.balance)) {
            tv_client_money.setText("¥" + bean.userAccount.balance);
        } else {
            tv_client_money.setText("--");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the details only for request code 1 with RESULT_OK, which is the return from the
        // profile editor opened from rl_client_detail.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            detachView();
        }
    }

    /**
     * Serves the five client tabs. All fragments are created up front for the current userId, and
     * titles[i] labels fragments[i].
     */
    class DetailPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();
        private String[] titles = {"预约订单", "优惠券", "卡", "收款记录", "账户明细"};

        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(ClientYuFragment.newInstance(userId));
            fragments.add(ClientQuanFragment.newInstance(userId));
            fragments.add(ClientCardFragment.newInstance(userId));
            fragments.add(ClientPaymentFragment.newInstance(userId));
            fragments.add(ClientAccountFragment.newInstance(userId));
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // The count comes from titles, so titles and fragments must stay the same length and
            // in the same order, or getItem goes out of range.
            return titles.length;
        }
    }
}
