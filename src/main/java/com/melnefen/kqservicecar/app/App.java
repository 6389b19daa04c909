/*
 * Sets up shared services once per process. At class load, a static block registers default header
 * and footer creators for SmartRefreshLayout. onCreate then stores instance and initializes
 * ApiClient, HttpManager, CommonInitializer, the JPush and JMessage clients, AccountHelper and the
 * library behind initBugly, unless the first check returns true. The static version helpers read
 * package info through instance, so they work only after onCreate has assigned it. getResources
 * holds the font scale at 1, so text ignores the system font size setting.
 */
package com.melnefen.kqservicecar.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.StrictMode;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.hjq.toast.ToastUtils;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.receiver.NotificationClickEventReceiver;
import com.melnefen.kqservicecar.widget.CarRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.e;
import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.i;
import com.calsalia.common.core.CommonInitializer;

public class App extends Application {

    public static App instance;
    public boolean initialized;
    public boolean isForeground;
    public boolean mainTabOpen;
    // 聊天(极光IM)的登录状态: StartJMService 登录成功后置为 true
    public static final Session session = new Session();

    // 静态代码块在类加载时, 初始化刷新控件
    static {
        //自定义Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.scwang.smartrefresh.layout.a.b_2(){
            @Override
            public f a(Context context, i layout) {
                layout.c(R.color.title_state_clolor,android.R.color.white);
                // Builds a new CarRefreshHeader for each layout that asks for a header.
                return new CarRefreshHeader(context);
            }
        });

        //自定义Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new com.scwang.smartrefresh.layout.a.a_2() {
            @Override
            public e a(Context context, i layout) {
                return new com.scwang.smartrefresh.layout.c.b_2(context).a(20.0F);

            }
        });

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // When this returns true, instance stays null and no library is set up, so ApiClient
        // requests and getVersionName cannot be used in that process.
        if (com.g.a.a_2.a(this)) {
            // 返回 true 时不再进行后续初始化
            return;
        }

        // Android 7.0以上,关闭严苛模式
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            // The empty builder installs a VM policy with no detections, replacing any earlier
            // policy.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }

        // Assigned before initLibraries because getVersionName, which ApiClient calls while
        // building request fields, reaches the package manager through instance.
        instance = this;
        initLibraries();

        ToastUtils.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so classes in secondary dex files can load on devices without
        // native multidex support.
        super.attachBaseContext(base);
        // 启用 MultiDex
        android.support.multidex.MultiDex.install(this);
    }

    private void initLibraries() {
        // Must precede any ApiClient request, since it creates the queue and stores the context
        // for the network check.
        ApiClient.init(this);
        HttpManager.init(this);
        CommonInitializer.init(this);
        initJPush();
        initNetwork();
        initBugly();
    }


    private void initJPush() {
        //打开debug开关
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        JMessageClient.setDebugMode(true);
        JMessageClient.init(this);
        JMessageClient.setNotificationMode(1);
        //注册类
        new NotificationClickEventReceiver(getApplicationContext());
    }

    private void initNetwork() {
        AccountHelper.init2(this);
    }

    private void initBugly() {
        com.tencent.bugly.crashreport.a_2.a(getApplicationContext());
    }

    public static int getVersionCode() {
        return getPackageInfo2().versionCode;
    }

    public static String getVersionName() {
        return getPackageInfo2().versionName;
    }

    /**
     * If the lookup fails, returns a blank PackageInfo with versionCode -1 and an empty
     * versionName; ApiClient then sends the version field as just "A".
     */
    public static PackageInfo getPackageInfo2() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.versionCode = -1;
        packageInfo.versionName = "";
        return packageInfo;
    }

    //解决APP字体大小
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources resets the configuration through the override below before the
        // framework handles newConfig.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Any scale other than 1 is replaced by a fresh configuration from setToDefaults. That
        // resets every field, not only fontScale, so fontScale becomes 1.
        if (config.fontScale != 1)//非默认值
        {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Only the flag of the shared static session instance is read and written.
     */
    public static class Session {
        public boolean jMessageLoggedIn;
    }
}
