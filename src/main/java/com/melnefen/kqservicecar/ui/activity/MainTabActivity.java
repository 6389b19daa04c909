/*
 * Hosts three tab fragments behind a bottom navigation bar and shows an upgrade banner when the
 * server demands a newer build. On every start it checks login: a logged-in user whose push
 * registration id differs from the stored one triggers an upload, and a logged-out one is sent to
 * the login screen. initData fires three POST requests whose responses all return through
 * RequestData, which tells them apart by bean type. Tapping the update text, once storage
 * permission is held, runs checkUpdate, whose UpdateNotifier callbacks toggle the button and
 * progress bar and share the static apkPath.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.app.App;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetShopInfoBean;
import com.melnefen.kqservicecar.bean.SysConfigBean;
import com.melnefen.kqservicecar.bean.UpSaInfoBean;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.BaseFragment;
import com.melnefen.kqservicecar.ui.fragment.main.RemindFragment;
import com.melnefen.kqservicecar.ui.fragment.main.TodayFragment;
import com.melnefen.kqservicecar.ui.fragment.main.WorkFragment;
import com.melnefen.kqservicecar.ui.mvp.LoginActivity;
import com.melnefen.kqservicecar.update.NotificationInstallCreator;
import com.melnefen.kqservicecar.update.UpdateErrorHandler;
import com.melnefen.kqservicecar.update.UpdateStrategy;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.lzh.framework.updatepluginlib.a.d_2;
import org.lzh.framework.updatepluginlib.a.g;
import org.lzh.framework.updatepluginlib.a.m;

@Deprecated
public class MainTabActivity extends BaseActivity implements ApiClient.RequestCallback {


    @BindView(R.id.fl_main_tab)
    FrameLayout mFrameLayout;
    @BindView(R.id.bnv_main_tab)
    BottomNavigationView mBottomNavigationView;

    @BindView(R.id.rl_up_version)
    RelativeLayout rl_up_version;
    @BindView(R.id.tv_size)
    TextView tv_size; //版本大小
    @BindView(R.id.tv_code)
    TextView tv_code; //版本号
    @BindView(R.id.tv_content)
    TextView tv_content; //更新内容
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.pb_bar)
    ProgressBar pb_bar;

    //获取极光推送id用的到的，appkey用jpush推送
    private String jpushId;
    /**
     * Public and static, set only from the shop-info response in RequestData; it stays null until
     * that response arrives with a clientType.
     */
    public static String appKey;
    private String apkDir;//下载apk保存路径
    /**
     * Built in checkUpdate; UpdateNotifier's callbacks call updater.o() on it, so they depend on
     * checkUpdate having run first.
     */
    org.lzh.framework.updatepluginlib.a_2 updater; //升级
    public String downloadUrl;
    int apkSize; //安装文件大小
    /**
     * Static, so a completed download's path outlives this activity instance for the rest of the
     * process and can be matched on a later check.
     */
    static String apkPath; //安装路径
    private int downloadProgress;  //下载进度


    /**
     * Index matches currentTab: 0 Today, 1 Remind, 2 Work, the same numbers the navigation
     * listener passes to switchFragment.
     */
    private ArrayList<BaseFragment> fragments;
    private int currentTab = 0;

    @Override
    public int getResID() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the screen, not only on creation, so the login check and
        // push id comparison repeat each time.
        if (AccountHelper.isLogin()) {
            jpushId = JPushInterface.getRegistrationID(this);
            // Upload only when the registration id changed; the successful response stores it on
            // the user, so later starts skip the request.
            if (!jpushId.equals(AccountHelper.getUser().jpushId)) {
                uploadJpushId();
            }
        } else {
            AccountHelper.logoutAndWait(mFrameLayout, new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(MainTabActivity.this, LoginActivity.class));
                    finish();
                }
            });
        }
    }

    @Override
    public void initView() {
        if (AccountHelper.isLogin()) {
            // A shopId of "0" hides the bar, leaving only the Today fragment added by
            // initFragments reachable; when logged out the bar keeps its layout visibility.
            if ("0".equals(AccountHelper.getUser().shopId)) {
                mBottomNavigationView.setVisibility(View.GONE);
            } else {
                mBottomNavigationView.setVisibility(View.VISIBLE);
            }
        }
        StatusBarUtils.setStatusBarColor(this, R.color.title_state_clolor);
        initFragments();
        //底部导航颜色不随系统变化按钮
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Each tab switches only if it isn't already current and then records the new
                // index; reselecting the current tab falls through to return true, which keeps
                // that item highlighted.
                switch (item.getItemId()) {
                    //今日
                    case R.id.tab_main_one:
                        if (currentTab != 0) {
                            switchFragment(currentTab, 0);
                            currentTab = 0;
                            return true;
                        }
                        break;
                    //提醒
                    case R.id.tab_main_two:
                        if (currentTab != 1) {
                            switchFragment(currentTab, 1);
                            currentTab = 1;
                            return true;
                        }
                        break;
                    //工作
                    case R.id.tab_main_three:
                        if (currentTab != 2) {
                            switchFragment(currentTab, 2);
                            currentTab = 2;
                            return true;
                        }
                        break;
                    default:

                }
                return true;
            }
        });
    }

    @Override
    public void initData() {
        // The three requests run in parallel and may answer in any order, since RequestData
        // handles each bean type on its own.
        loadShopInfo();
        initComponents();
        openMessageActivity(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A true "login" extra forces logout and the login screen; any other new intent is
        // forwarded like the launch intent.
        if (intent.getBooleanExtra("login", false)) {
            AccountHelper.logoutAndWait(mFrameLayout, new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(MainTabActivity.this, LoginActivity.class));
                    finish();
                }
            });
        } else {
            openMessageActivity(intent);
        }
    }

    /**
     * The answer goes to RequestData, which shows the upgrade banner when the installed version
     * code is below the server minimum.
     */
    public void initComponents() {

        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.autoshop.example:9090/sysConfig/get");
        ApiClient.postRequest(params, SysConfigBean.class, this);

    }

    /**
     * 上传极光推送id，保存token
     */
    private void uploadJpushId() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.autoshop.example:9090/sa/upSaInfo");
        params.put("jpushId", jpushId);
        ApiClient.postRequest(params, UpSaInfoBean.class, this);
    }

    private void loadShopInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.autoshop.example:9090/shop/get");
        ApiClient.postRequest(params, GetShopInfoBean.class, this);
    }

    /**
     * Any extras at all start HandleMessageActivity with them; an intent without extras does
     * nothing.
     */
    public void openMessageActivity(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        Intent msgIntent = new Intent(this, HandleMessageActivity.class);
        msgIntent.putExtras(bundle);
        msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(msgIntent);
    }


    @Override
    public void initListenner() {
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permission this tap only requests it with request code 1; the update
                // starts on a tap made while the permission is granted.
                if (ActivityCompat.checkSelfPermission(MainTabActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager
                        .PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainTabActivity.this, new String[]{android.Manifest.permission
                                    .WRITE_EXTERNAL_STORAGE},
                            1);
                } else {
                    // UpdateNotifier swaps these two back on no update, check failure, download
                    // failure or finished download.
                    tv_update.setVisibility(View.GONE);
                    pb_bar.setVisibility(View.VISIBLE);
                    checkUpdate();
                }
            }
        });
    }


    private void initFragments() {
        fragments = new ArrayList<>();
        TodayFragment todayFragment = new TodayFragment();
        RemindFragment remindFragment = new RemindFragment();
        WorkFragment workFragment = new WorkFragment();
        fragments.add(todayFragment);
        fragments.add(remindFragment);
        fragments.add(workFragment);
        // Only Today is placed at start, through replace; the other two are added on their first
        // selection by switchFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_main_tab, todayFragment).show(todayFragment).commit();
    }

    private void switchFragment(int currentTab, int newTab) {

        // Hiding instead of removing keeps each fragment's view and state; e.g. going from 0 to 1
        // the first time hides Today, adds Remind and shows it, and returning later only toggles
        // visibility.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .hide(fragments.get(currentTab));
        if (!fragments.get(newTab).isAdded()) {
            transaction.add(R.id.fl_main_tab, fragments.get(newTab));
        }
        transaction.show(fragments.get(newTab)).commitAllowingStateLoss();
    }

    @Override
    public void RequestData(BaseBean bean) {
        // Invalid responses stop here for every request type, so none of the branches below see
        // them.
        if (!ApiClient.isResponseValid(bean)) return;
        if (bean instanceof SysConfigBean) {
            SysConfigBean ok = (SysConfigBean) bean;
            //仅升级安卓
            String ate = ok.resultData.androidServerMinVersion;
            int versionCode = App.getVersionCode();
            if (!TextUtils.isEmpty(ate)) {
                // E.g. a minimum of "12" with version code 10 shows the banner; an unparsable
                // value leaves r at 0, which hides it for any non-negative version code.
                int r = 0;
                try {
                    r = Integer.parseInt(ate);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (versionCode < r) {
                    rl_up_version.setVisibility(View.VISIBLE);
                    tv_size.setText("版本大小:8.9MB");
                    tv_code.setText("V" + ok.resultData.androidServerNewVersion);
                    // Split on the full-width semicolon, keeping at most three parts with a
                    // newline after only the first, so "A；B；C；D" becomes "A\nBC".
                    String[] split = ok.resultData.androidServerContent.split("；");
                    String  updateContent = "";
                    for (int i = 0; i < split.length; i++) {
                        if (i == 3) break;
                        if (i == 0) {
                            updateContent += split[i] +"\n";
                        }else {
                            updateContent += split[i] ;
                        }
                    }
                    downloadUrl = ok.resultData.androidServerDownUrl;
                    tv_content.setText(updateContent);
                }

            }
        }
        // 跟新sa极光推送id
        //保存极光推送id,避免频繁请求
        if (bean instanceof UpSaInfoBean) {
            AccountHelper.getUser().jpushId = jpushId;
            AccountHelper.saveUser(AccountHelper.getUser());
        } else if (bean instanceof GetShopInfoBean) {
            GetShopInfoBean shopInfoBean =(GetShopInfoBean)bean;
            // appKey keeps its previous value when resultData or clientType is missing.
            if (shopInfoBean != null && shopInfoBean.resultData != null) {
                GetShopInfoBean.ResultDataBean.ClientTypeData clientType = shopInfoBean.resultData.clientType;
                if (clientType != null) {
                    appKey = clientType.appKey;
                }
            }
        }
    }

    private long lastBackPressTime;

    /**
     * 在按一次退出
     */

    @Override
    public void onBackPressed() {
        // lastBackPressTime starts at 0, so the first press always shows the toast; presses at t
        // and t+1500 ms exit, while t and t+2500 ms just restart the window.
        if (System.currentTimeMillis() - lastBackPressTime <
                2000) {
            finish();
        } else {
            ToastUtils.showToast("在按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the app-wide mainTabOpen flag when this screen is destroyed.
        App.instance.mainTabOpen = false;
    }

    //升级
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 shows apkSize in whole megabytes by integer division, e.g. 9437184 bytes
            // gives "9MB", and sets the bar from downloadProgress; what 2 runs initScreenSize.
            switch(msg.what) {
                case 1:
                    tv_size.setText("版本大小:" + apkSize / 1024 / 1024 + "MB");
                    pb_bar.setProgress(downloadProgress);
                    break;
                case 2:
                    initScreenSize();
                    break;
            }
        }
    };
    private boolean downloading = false;

    /**
     * 关闭页面并安装已下载的APK
     */
    public void initScreenSize() {
        // finish() comes first, so the screen closes even when no new.apk exists and nothing is
        // installed.
        finish();
        File apkfile = new File(apkDir, "new.apk");
        if (!apkfile.exists()) {
            return;
        }
        // 通过Intent安装APK文件
        Intent i = new Intent(Intent.ACTION_VIEW);
        // From API 24 a file Uri can't be handed to another app, so a FileProvider content Uri
        // with a read grant is used; its authority string must match the provider declared in the
        // manifest.
        if (Build.VERSION.SDK_INT >= 24) {
            Uri apkUri = FileProvider.getUriForFile(this, "com.melnefen.kqservicecar.fileprovider", apkfile);
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        PackageManager pm = getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(i, 0);
        // Starting only when some activity resolves the intent avoids ActivityNotFoundException on
        // devices without an installer for this type.
        if (list.size() > 0) {
            startActivity(i);
        }
    }

    private void checkUpdate() {
        // Builds updater from the config endpoint and an anonymous m parser, attaches the
        // notification creator, strategy, error handler, this notifier in both of its roles and a
        // g subclass, then calls updater.a().
        updater = org.lzh.framework.updatepluginlib.a_2.a(org.lzh.framework.updatepluginlib.b_2.a()
                .a("http://api.autoshop.example:9090/sysConfig/get")
                .a(new m() {
                    @Override
                    public org.lzh.framework.updatepluginlib.d.b_2 a(String response) throws Exception {
                        // A missing resultData makes getJSONObject throw out of the parser, while
                        // absent fields inside it become 0 from optInt or an empty string from
                        // optString.
                        JSONObject json = new JSONObject(response);
                        JSONObject config = json.getJSONObject("resultData");
                        int androidServerMinVersion = config.optInt("androidServerMinVersion");
                        org.lzh.framework.updatepluginlib.d.b_2 info = new org.lzh.framework.updatepluginlib.d.b_2();
                        info.b(config.optString("androidServerDownUrl"));
                        info.a(androidServerMinVersion);
                        info.c(config.optString("androidServerNewVersion"));
                        info.a(config.optString("androidServerContent"));
                        info.b(true);
                        return info;
                    }
                }));
        //通知栏显示
        updater.a(new NotificationInstallCreator());
        //更新策略
        updater.a(new UpdateStrategy());
        //更新错误处理器
        updater.a(new UpdateErrorHandler());
        // One notifier is registered twice, cast to each interface it implements, so both sets of
        // callbacks share its single Toast and its view handling.
        UpdateNotifier notifier = new MainTabActivity.UpdateNotifier(this);
        updater.a((d_2) notifier);
        //检查更新时的提示信息
        updater.a((org.lzh.framework.updatepluginlib.a.a_2) notifier);
        updater.a(new g() {

            @Override
            protected boolean a() throws Exception {
                return true;
            }

            @Override
            protected void b() throws Exception {

            }
        });
        updater.a();
    }

    /**
     * Inner rather than static, so its callbacks can reach the activity's views, the updater field
     * and the activity as a Context.
     */
    public class UpdateNotifier implements org.lzh.framework.updatepluginlib.a.a_2, d_2 {

        Toast toast;

        public UpdateNotifier(Context context) {
            // One Toast is reused, so each new message replaces the text of the one on screen
            // instead of queueing another.
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        }

        private void showToast(String text) {
            toast.setText(text);
            toast.show();
        }

        @Override
        public void a() {
            showToast("启动更新任务");
        }

        @Override
        public void a(org.lzh.framework.updatepluginlib.d.b_2 updateInfo) {
            //检查sd卡是否已有相关安装包
            if (!TextUtils.isEmpty(apkPath) && apkPath.contains(updateInfo
                    .f())) {
                // Reuses the path from an earlier completed download when it contains
                // updateInfo.f(), passing it to updater.o().a just as a finished download does.
                updater.o().a(MainTabActivity.this, apkPath, null);
            }
        }

        @Override
        public void b() {
            showToast("检测到没有更新");
            tv_update.setVisibility(View.VISIBLE);
            pb_bar.setVisibility(View.GONE);
        }

        @Override
        public void a(Throwable e) {
            showToast("更新检查失败：" + e.getMessage());
            tv_update.setVisibility(View.VISIBLE);
            pb_bar.setVisibility(View.GONE);
        }

        @Override
        public void c() {
            showToast("用户取消更新");
        }

        @Override
        public void b(org.lzh.framework.updatepluginlib.d.b_2 updateInfo) {
            showToast("用户忽略此版本更新");
        }

        @Override
        public void d() {
            showToast("开始下载");
        }

        @Override
        public void a(File apk) {
            showToast("下载完成");
            tv_update.setVisibility(View.VISIBLE);
            pb_bar.setVisibility(View.GONE);
            // Stored so a later check in this process can match the file by updateInfo.f().
            apkPath = apk.getAbsolutePath();
            updater.o().a(MainTabActivity.this, apkPath, null);
        }

        @Override
        public void a(long current, long total) {
            // E.g. 4500000 of 9000000 gives 50; the multiplication is done in long, so current *
            // 100 doesn't overflow int, and a total of 0 throws ArithmeticException.
            pb_bar.setProgress((int) (current * 100 / total));
        }

        @Override
        public void b(Throwable e) {
            showToast("下载失败");
            tv_update.setVisibility(View.VISIBLE);
            pb_bar.setVisibility(View.GONE);
        }
    }


}
