/*
 * Hosts the app's four main tab fragments in a ViewPager that a bottom navigation bar drives, and
 * does the session-wide startup work around them. When the user is not logged in, or an intent has
 * a true "login" extra, it calls AccountHelper.logoutAndWait and then replaces itself with
 * LoginActivity. detachView fetches the shop info and shop configuration into AccountHelper, runs
 * a silent version check that may show UpdateDialogFragment, and forwards any launch extras to
 * HandleMessageActivity. Each onResume refreshes the stored "auth" value from the SA info request,
 * and Back sends the task to the home screen instead of closing this screen.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;

import butterknife.BindView;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.App;
import com.melnefen.kqservicecar.base.BaseResponse;
import com.melnefen.kqservicecar.beans.SaNewBean;
import com.melnefen.kqservicecar.beans.ShopConfigBean;
import com.melnefen.kqservicecar.beans.ShopInfoBean;
import com.melnefen.kqservicecar.beans.SystemBean;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.net.LifecycleResultSubscriber;
import com.melnefen.kqservicecar.ui.activity.HandleMessageActivity;
import com.melnefen.kqservicecar.ui.mvp.fragment.ClientFragment;
import com.melnefen.kqservicecar.ui.mvp.fragment.MainActiFragment;
import com.melnefen.kqservicecar.ui.mvp.fragment.MainFragment;
import com.melnefen.kqservicecar.ui.mvp.fragment.MainMeFragment;
import com.melnefen.kqservicecar.utils.SpUtils;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.widget.UpdateDialogFragment;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.base.LibBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class Main2Activity extends LibBaseActivity {
    @BindView(R.id.vp_main_2)
    ViewPager mViewPager;
    @BindView(R.id.bnv_main_2)
    BottomNavigationView mBottomNavigationView;

    /**
     * @Describe: 升级弹窗
     */
    private UpdateDialogFragment updateDialogFragment;
    /**
     * @Describe: 是否可以取消更新
     */

    private boolean cancelable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(this);

    }

    @Override
    protected int getHelperView2() {
        return R.layout.activity_main_2;
    }

    @Override
    protected void lazyLoad() {
        // The list order fixes the page index that each bottom tab selects below, from 0 for
        // MainFragment through 3 for MainMeFragment.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainFragment());
        fragments.add(new ClientFragment());
        fragments.add(new MainActiFragment());
        fragments.add(new MainMeFragment());
        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        // With a limit of 2 and four pages, the pager keeps up to two pages on each side of the
        // current one. From page 0, pages 1 and 2 stay created, and page 3 is built only when it
        // comes within range.
        mViewPager.setOffscreenPageLimit(2);

        // A null tint list lets the menu icons keep their own drawable colors instead of taking
        // one shared tint.
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.tab_main_one:
                        // Passing false jumps straight to the page without animating a scroll
                        // across the pages in between.
                        mViewPager.setCurrentItem(0, false);
                        break;
                    case R.id.tab_main_two:
                        mViewPager.setCurrentItem(1, false);
                        break;
                    case R.id.tab_main_three:
                        mViewPager.setCurrentItem(2, false);
                        break;
                    case R.id.tab_main_four:
                        mViewPager.setCurrentItem(3, false);
                        break;
                }
                // Returning true for every item, including ids not listed, makes the bar show the
                // tapped item as selected.
                return true;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This check runs on every start, not only on creation, so a session lost while the screen
        // was in the background sends the user to login on return.
        if (!AccountHelper.isLogin()) {
            AccountHelper.logoutAndWait(mViewPager, new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(Main2Activity.this, LoginActivity.class));
                    // Finishing after LoginActivity starts removes this screen from the back
                    // stack, so Back from the login screen cannot return here.
                    finish();
                }
            });
        }
    }

    @Override
    protected void detachView() {
        // The four steps start one after another without waiting for each other, and each
        // request's result is handled on its own by a LifecycleResultSubscriber; false marks the
        // version check as automatic.
        loadShopInfo();
        loadShopConfig();
        checkVersion(false);
        startMessageActivity(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent with "login" set to true takes the same logout-then-login path as onStart, and
        // any other intent is treated as a possible message to open.
        if (intent.getBooleanExtra("login", false)) {
            AccountHelper.logoutAndWait(mViewPager, new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(Main2Activity.this, LoginActivity.class));
                    finish();
                }
            });
        } else {
            startMessageActivity(intent);
        }
    }

    /*跳转消息详情*/
    private void startMessageActivity(Intent intent) {
        Bundle bundle = intent.getExtras();
        // No screen opens for an intent without extras or one flagged "login", so a plain launch
        // of this activity shows only the tabs.
        if (bundle == null || intent.getBooleanExtra("login", false)) {
            return;
        }
        Intent i = new Intent(this, HandleMessageActivity.class);
        // All extras are copied as they are, so HandleMessageActivity receives the same keys the
        // caller put on the intent.
        i.putExtras(bundle);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /*检查是否需要升级*/
    public void checkVersion(boolean clickCheck) {
        // clickCheck is true for a check the user asked for. In that case a stored refusal of an
        // optional update is ignored, and an up-to-date result shows a toast; with false, both
        // stay silent.
        ApiClient.getService()
                .getSystemConfig()
                .compose(RxTransformers.ioMain())
                .subscribe(new LifecycleResultSubscriber<BaseResponse<SystemBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<SystemBean> response) {
                        handleResponse(response);
                    }

                    protected void handleResponse(BaseResponse<SystemBean> response) {
                        // Only the result data is passed on, and showUpdateDialog does nothing
                        // when it is null.
                        showUpdateDialog(clickCheck, response.resultData);
                    }
                });
    }

    private void showUpdateDialog(boolean clickCheck, SystemBean resultData) {
        int versionCode = App.getVersionCode();
        if (versionCode == -1 || resultData == null) {
            //未获取到版本号或版本信息
            return;
        }
        int minVersion = 0;
        int newVersion = 0;
        // If a value fails to parse, that limit stays at 0, along with any limit not yet parsed. A
        // non-negative installed version is never below 0, so that limit triggers nothing.
        try {
            minVersion = Integer.parseInt(resultData.androidServerMinVersion);
            newVersion = Integer.parseInt(resultData.androidServerNewVersion);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Example: with an installed version of 5, a minimum of "6" and a newest of "7" give a
        // forced update that cannot be dismissed, and a minimum of "4" with a newest of "7" gives
        // an optional one; a newest of "5" or lower gives no dialog.
        boolean forceUpgrade = versionCode < minVersion;
        boolean shouldUpgrade = versionCode < newVersion;
        // Resetting on each call stops a forced result from an earlier check from carrying over to
        // an optional one.
        cancelable = true;
        if (forceUpgrade || shouldUpgrade) {
            if (forceUpgrade) {
                cancelable = false;
            } else if (shouldUpgrade) {
                //用户拒绝过可选升级且不是手动检查时不弹出升级框
                boolean haveDeny = SpUtils.getBoolean(this, "haveDeny", false);
                if (haveDeny && !clickCheck) {
                    return;
                }
                cancelable = true;
            }
        } else {
            if (clickCheck) {
                ToastUtils.showToast("已经是最新版本");
            }
            return;
        }
        String des = "";
        // The content is split on the full-width semicolon and at most three pieces are kept, with
        // a line break after the first piece only. For example, "a；b；c；d" becomes a, a line break,
        // then bc.
        String[] split = resultData.androidServerContent.split("；");
        for (int i = 0; i < split.length; i++) {
            if (i == 3) {
                break;
            }
            if (i == 0) {
                des = des + split[i] + "\n";
            } else {
                des = des + split[i];
            }
        }
        Bundle bundle = new Bundle();
        // A forced update shows the minimum version in the dialog and an optional one shows the
        // newest, each with a V in front, for example "V6".
        bundle.putString("newVersion", "V" + (cancelable ? resultData.androidServerNewVersion : resultData.androidServerMinVersion));
        bundle.putString("description", des);
        bundle.putString("apkUrl", resultData.androidServerDownUrl);
        bundle.putBoolean("cancelable", cancelable);
        updateDialogFragment = new UpdateDialogFragment();
        updateDialogFragment.setArguments(bundle);
        // Each qualifying check creates a new dialog and shows it under the tag "share".
        updateDialogFragment.show(getSupportFragmentManager(), "share");
    }

    /*获取店铺信息*/
    private void loadShopInfo() {
        ApiClient.getService()
                .getShop()
                .compose(RxTransformers.ioMain())
                .subscribe(new LifecycleResultSubscriber<BaseResponse<ShopInfoBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<ShopInfoBean> response) {
                        handleResponse(response);
                    }

                    protected void handleResponse(BaseResponse<ShopInfoBean> response) {
                        // Stores the result data in AccountHelper as received, with no null check
                        // here.
                        AccountHelper.setShopInfo(response.resultData);
                    }
                });
    }

    /*获取店铺配置*/
    private void loadShopConfig() {
        ApiClient.getService().getShopConfigInfo()
                .compose(RxTransformers.ioMain())
                .subscribe(new LifecycleResultSubscriber<BaseResponse<ShopConfigBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<ShopConfigBean> response) {
                        handleResponse(response);
                    }

                    protected void handleResponse(BaseResponse<ShopConfigBean> response) {
                        // Stores the configuration data in AccountHelper as received, with no null
                        // check here.
                        AccountHelper.setShopConfig(response.resultData);
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This request runs on every resume, so a role change reaches the stored "auth" value the
        // next time this screen comes to the front.
        ApiClient.getService()
                .getSaInfo()
                .compose(RxTransformers.ioMain())
                .subscribe(new LifecycleResultSubscriber<BaseResponse<SaNewBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<SaNewBean> response) {
                        handleResponse(response);
                    }

                    protected void handleResponse(BaseResponse<SaNewBean> response) {
                        SaNewBean saNewBean = response.resultData;
                        if (saNewBean == null) {
                            return;
                        }
                        if (saNewBean.role == null) {
                            return;
                        }
                        // A non-empty authn takes priority, and auth is used only when authn is
                        // empty. If both are empty or the role is missing, the stored value is
                        // kept rather than cleared.
                        if (!TextUtils.isEmpty(saNewBean.role.authn)) {
                            SpUtils.putString(Main2Activity.this, "auth", saNewBean.role.authn);
                        } else if (!TextUtils.isEmpty(saNewBean.role.auth)) {
                            SpUtils.putString(Main2Activity.this, "auth", saNewBean.role.auth);
                        }
                    }
                });
    }

    /*
     * @Description: 按返回键时回到桌面
     * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Starting the home screen with NEW_TASK moves the user out of the app while this
            // activity stays in its task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            // Returning true consumes Back, so the default handling that would finish this
            // activity never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the application-wide foreground flag after the base class teardown.
        App.instance.isForeground = false;
    }

    /**
     * Maps each page index straight to the list passed in. FragmentPagerAdapter keeps the
     * fragments it creates attached to the FragmentManager, so getItem is asked only for positions
     * the manager does not yet hold.
     */
    class MainPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;

        }

        @Override

        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of throwing.
            return fragments == null ? 0 : fragments.size();
        }
    }
}
