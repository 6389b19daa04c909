/*
 * Settings screen that shows the user's name, login, app version and cache size, toggles message
 * and push preferences, logs out and offers an in-app update. Requests go through
 * ApiClient.postRequest with this activity as callback, so each response arrives in RequestData
 * and is routed by its bean type. The update path runs from the update row's confirm dialog,
 * through the storage-permission request when needed, to DownloadThread. DownloadThread writes the
 * apk and posts to handler, which calls installApk on the main thread; installApk checks the
 * signature before launching the installer.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.app.App;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.MyMsgBean;
import com.melnefen.kqservicecar.bean.SaLogoutBean;
import com.melnefen.kqservicecar.bean.SysConfigBean;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.mvp.Main2Activity;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.utils.SpUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.ShSwitchView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Implements ApiClient.RequestCallback so requestMyMessages, requestLogout and requestSysConfig
 * can pass this as the callback.
 */
public class SettingActivity extends BaseActivity implements ApiClient.RequestCallback {

    //测试用
    @BindView(R.id.btn_setting_test)
    Button btn_setting_test;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_system_hc)
    TextView tvSystemHc;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.switch_view_messaage)
    ShSwitchView switchViewMessaage;
    @BindView(R.id.switch_view_notiy)
    ShSwitchView switchViewNotiy;
    Dialog logoutDialog;
    Dialog clearCacheDialog;
    @BindView(R.id.ll_update)
    LinearLayout ll_update;
    @BindView(R.id.tv_setting_name)
    TextView tv_setting_name;
    @BindView(R.id.tv_setting_phone)
    TextView tv_setting_phone;
    @BindView(R.id.tv_update)
    TextView tv_update;
    // 是否有新版本
    private boolean hasNewVersion;
    // apk 下载地址
    public String apkDownloadUrl;
    // apk 保存到 SD 卡的目录
    private String downloadDir;
    // 下载进度
    private int downloadProgress;
    // apk 文件总长度
    int apkContentLength;
    // 是否已取消下载
    private boolean downloadCancelled = false;
    /**
     * Held in a field because the dialog's own button listeners must reach it to cancel it.
     */
    private AlertDialog updateDialog;

    @Override
    public void initView() {
        tvTitle.setText("设置");
        // The update check starts here, so the update row stays inactive until the SysConfigBean
        // response sets hasNewVersion.
        requestSysConfig();
        tv_setting_name.setText(AccountHelper.getUser().realname);
        tv_setting_phone.setText(AccountHelper.getUser().loginName);
    }

    @Override
    public void initData() {
        tvVersion.setText(App.getVersionName());
        // Cache directory size in whole kilobytes by integer division: 2560 bytes shows as 2kb,
        // and anything under 1024 bytes shows as 0kb.
        int a = (int) (FileUtils.getLength(getCacheDir()) / 1024);
        tvSystemHc.setText(a + "kb");
        // Both switches default to on when no preference has been stored yet.
        boolean isMessage = SpUtils.getBoolean(this, "isMessage", true);
        boolean isNotiy = SpUtils.getBoolean(this, "isNotiy", true);
        switchViewMessaage.setOn(isMessage);
        switchViewNotiy.setOn(isNotiy);

    }

    @Override
    public void initListenner() {
        //消息开关
        switchViewMessaage.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onStateChanged(boolean on) {
                // Turning messages on fetches the message list, and its response records every
                // current message id as read in RequestData; turning off only stores the flag.
                if (on) {
                    requestMyMessages();
                }
                SpUtils.putBoolean(SettingActivity.this, "isMessage", on);
            }
        });
        switchViewNotiy.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onStateChanged(boolean on) {
                // The preference is written first, then push is resumed or stopped to match.
                SpUtils.putBoolean(SettingActivity.this, "isNotiy", on);
                if (on) {
                    JPushInterface.resumePush(SettingActivity.this);
                } else {
                    JPushInterface.stopPush(SettingActivity.this);
                }

            }
        });

        // 升级版本
        ll_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until a SysConfigBean response has reported a newer version
                // code.
                if (!hasNewVersion) {
                    return;
                }
                updateDialog = DialogUtils.showConfirmDialog(SettingActivity.this, "确认更新？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDialog.cancel();
                        // 需要存储权限
                        if (ActivityCompat.checkSelfPermission(SettingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(SettingActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        } else {
                            startDownload();
                        }

                    }
                });
            }
        });
    }

    /**
     * 我的消息
     */
    private void requestMyMessages() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.carservice.example:9090/samsg/myMsg");
        map.put("pageNum", "1");
        // Page 1 with size 10000 asks for the whole list in one response, so every id can be
        // recorded.
        map.put("pageSize", "10000");
        ApiClient.postRequest(map, MyMsgBean.class, this);
    }

    /**
     * 退出登录
     */
    private void requestLogout() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("url", "http://api.carservice.example:9090/salogout.do");
        ApiClient.postRequest(hashMap, SaLogoutBean.class, this);
    }

    @Override
    public void RequestData(BaseBean baseBean) {
        // Responses rejected by ApiClient.isResponseValid are dropped for all three bean types.
        if (!ApiClient.isResponseValid(baseBean)) {
            return;
        }

        if (baseBean instanceof SaLogoutBean) {
            // 清除本地个人数据
            SpUtils.clear(this);
            // Local preferences are cleared before the messaging and push sessions end. The
            // runnable handed to AccountHelper.logoutAndWait then opens Main2Activity with the
            // login extra and finishes this screen.
            JMessageClient.logout();
            JPushInterface.stopPush(this);
            AccountHelper.logoutAndWait(tvTitle, new Runnable() {
                @Override
                public void run() {
                    //转到登录页面
                    Intent intent = new Intent(SettingActivity.this, Main2Activity.class);
                    intent.putExtra("login", true);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (baseBean instanceof MyMsgBean) {
            MyMsgBean myMsgBean = (MyMsgBean) baseBean;
            // An empty or missing list leaves the stored read count and id string unchanged.
            if (myMsgBean == null || myMsgBean.resultData == null || myMsgBean.resultData.list == null || myMsgBean.resultData.list.size() <= 0) {
                return;
            }
            StringBuffer stringBuffer = new StringBuffer();
            // Joins ids with commas and no trailing separator: ids 3, 8 and 9 give "3,8,9", which
            // is stored with a count of 3.
            for (int i = 0; i < myMsgBean.resultData.list.size(); i++) {
                if (i == myMsgBean.resultData.list.size() - 1) {
                    stringBuffer.append(myMsgBean.resultData.list.get(i).id);
                } else {
                    stringBuffer.append(myMsgBean.resultData.list.get(i).id + ",");
                }
            }
            SpUtils.putInt(this, "read_message_total", myMsgBean.resultData.list.size());
            SpUtils.putString(this, "read_item", stringBuffer.toString());
        } else if (baseBean instanceof SysConfigBean) {
            SysConfigBean sysConfigBean = (SysConfigBean) baseBean;
            String androidNewVersion = sysConfigBean.resultData.androidNewVersion;
            int appVerCode = App.getVersionCode();
            // An empty version string means no update. A non-numeric one is parsed as 0, which
            // never exceeds the installed version code.
            if (!TextUtils.isEmpty(androidNewVersion)) {
                int n;
                try {
                    n = Integer.parseInt(androidNewVersion);
                } catch (Exception e) {
                    n = 0;
                }
                // Example: installed version code 5 and server value "7" give 5 < 7, so the update
                // row is enabled; a server value of "5" leaves it inactive.
                if (appVerCode < n) {// 需要更新
                    hasNewVersion = true;
                    tv_update.setText("更新版本");
                    // 设置 apk 下载地址
                    apkDownloadUrl = sysConfigBean.resultData.androidDownUrl;
                }
            }
        }
    }


    @OnClick({R.id.btn_setting_test, R.id.ib_close, R.id.ll_login_out, R.id.ll_clear})
    public void onClick(View view) {
        // Dispatches the four ids listed in the @OnClick annotation by comparing the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.btn_setting_test:
                //测试按钮
                Intent intent = new Intent(this, TestActivity.class);
                startActivity(intent);
                break;
            case R.id.ib_close:
                this.finish();
                break;
            case R.id.ll_login_out:
                //打开退出Dialog
                logoutDialog = DialogUtils.showLogoutDialog(SettingActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logoutDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //退出登录
                        requestLogout();
                    }
                });
                break;
            case R.id.ll_clear:
                //清理缓存
                clearCacheDialog = DialogUtils.showClearDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearCacheDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSystemHc.setText("0kb");
                        clearCacheDialog.cancel();
                    }
                });
                clearCacheDialog.show();
                break;
        }
    }

    /**
     * 获取升级信息，APP
     */
    private void requestSysConfig() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("url", "http://api.carservice.example:9090/sysConfig/get");
        ApiClient.postRequest(hashMap, SysConfigBean.class, this);
    }

    /**
     * 下载 apk 文件
     */
    private void startDownload() {
        // Runs the download off the main thread; results come back only through handler messages.
        DownloadThread downloadThread = new DownloadThread();
        downloadThread.start();
        ToastUtils.showToast("开始下载");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts the download only for request code 1 with the first permission granted; a denial
        // leaves the update unstarted and shows nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDownload();
        }
    }

    /**
     * Created while the activity is constructed, so it handles messages on the main thread.
     * DownloadThread posts 2 when the file is complete and 3 on a connection or write error; other
     * codes fall through the switch.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    installApk();
                    break;
                case 3:
                    ToastUtils.showToast("下载失败");
                    break;
            }
        }
    };

    /**
     * 安装 apk
     */
    public void installApk() {
        // The activity finishes before installation, whatever the checks below decide.
        finish();
        // downloadDir is set by DownloadThread, so this path matches the file just written.
        File apkFile = new File(downloadDir, "new.apk");
        if (!apkFile.exists()) {
            return;
        }
        // An apk whose signatures differ from the installed app's is deleted and not offered for
        // installation.
        if (!isSignedLikeThisApp(apkFile)) {
            apkFile.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.melnefen.kqclientcar.fileprovider", apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Starts the installer only if some activity can handle the intent, which avoids an
        // ActivityNotFoundException.
        if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            startActivity(intent);
        }
    }

    /**
     * apk 的签名与当前应用的签名一致
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        PackageManager pm = getPackageManager();
        // Reads the signatures of the downloaded archive without installing it; a null result or
        // an empty array counts as a mismatch.
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo ownInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares signatures element by element in order, so both arrays must
            // match in length and content.
            return ownInfo.signatures != null && Arrays.equals(ownInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Runs on a worker thread and shares downloadDir, apkContentLength and downloadProgress with
     * the activity through its fields.
     */
    private class DownloadThread extends Thread {
        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                // Without mounted external storage nothing is downloaded and no message is posted,
                // so the user sees only the start toast.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    String sdPath = Environment.getExternalStorageDirectory() + "/";
                    downloadDir = sdPath + "download";
                    URL url = new URL(apkDownloadUrl);

                    // 创建连接
                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // 获取文件大小
                    apkContentLength = conn.getContentLength();

                    is = conn.getInputStream();
                    File file = new File(downloadDir);
                    // 判断文件目录是否存在
                    if (!file.exists()) {
                        // mkdir creates only the last directory level under the storage root.
                        file.mkdir();
                    }
                    File apkFile = new File(downloadDir, "new.apk");
                    fos = new FileOutputStream(apkFile);
                    int count = 0;
                    // 缓存
                    byte buf[] = new byte[1024];
                    // 写入到文件中
                    do {
                        // read returns -1 at end of stream, and that value is still added to count
                        // before the check below ends the loop.
                        int numread = is.read(buf);
                        // Progress is the percentage of bytes read so far: 512000 of 1024000 gives
                        // 50.
                        count += numread;
                        // 计算进度条位置
                        downloadProgress = (int) (((float) count / apkContentLength) * 100);
                        // 更新进度
                        handler.sendEmptyMessage(1);
                        // End of stream posts message 2 so the handler installs the apk; leaving
                        // the loop through downloadCancelled posts nothing.
                        if (numread <= 0) {
                            // 下载完成通知安装
                            handler.sendEmptyMessage(2);
                            break;
                        }
                        fos.write(buf, 0, numread);
                    } while (!downloadCancelled);// 已取消则停止下载
                    // The streams are closed here on success, and closed again quietly in finally,
                    // which also covers the error paths.
                    fos.close();
                    is.close();
                }
            } catch (MalformedURLException e) {
                Log.e("test", "异常" + e.toString());
                e.printStackTrace();
                // Both exception types post message 3 so the main thread shows the failure toast.
                handler.sendEmptyMessage(3);
            } catch (IOException e) {
                Log.e("test", "异常" + e.toString());
                e.printStackTrace();
                handler.sendEmptyMessage(3);
            } finally {
                CloseUtils.closeIOQuietly(fos, is);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }

    @Override
    public int getResID() {
        // The layout whose ids SettingActivity_ViewBinding looks up.
        return R.layout.activity_setting;
    }
}
