/*
 * Runs the splash screen: it plays a short entry animation, then either sends the user to login or
 * signs in again with the credentials saved in preferences. A successful sign-in stores the
 * returned user, avatar and permission string, resumes push delivery, starts a background service
 * and, after a short timer delay, opens the main or today screen depending on the user's shop. No
 * session, empty stored credentials, a disabled account or an error reported through showError all
 * lead to goToLogin. The loading dialog and the timer belong to this activity and are torn down on
 * back press and destroy.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.base.BaseResponse;
import com.melnefen.kqservicecar.beans.UserBean;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.net.LifecycleResultSubscriber;
import com.melnefen.kqservicecar.ui.mvp.LoginActivity;
import com.melnefen.kqservicecar.ui.mvp.Main2Activity;
import com.melnefen.kqservicecar.ui.mvp.TodayActivity;
import com.melnefen.kqservicecar.ui.service.StartJMService;
import com.melnefen.kqservicecar.utils.SpUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;

import com.calsalia.common.rx.RxTransformers;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends FragmentActivity {

    /**
     * A new dialog is created on each showLoadingDialog call; dismissLoadingDialog and
     * onBackPressed only close the latest one.
     */
    private AlertDialog loadingDialog;
    LinearLayout llBg;
    /**
     * Created lazily in scheduleMainEntry, so it stays null until a sign-in succeeds; onDestroy
     * checks for that.
     */
    Timer timer;
    String loginName;
    String passWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        playEntryAnimation();
    }

    private void playEntryAnimation() {
        llBg = (LinearLayout) findViewById(R.id.ll_bg);
        // Slides the background up from one full own height below its place while fading from 0 to
        // 1 over 300 ms; the overshoot interpolator carries it slightly past the end before it
        // settles, and fillAfter holds the final state.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        );
        AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new OvershootInterpolator());
        animationSet.setDuration(300);
        animationSet.setFillAfter(true);
        llBg.startAnimation(animationSet);

        // Routing starts in the same call as the animation, so it does not wait for the 300 ms to
        // finish.
        if (AccountHelper.isLogin()) {
            autoLogin();
        } else {
            goToLogin();
        }
    }

    private void scheduleMainEntry() {
        startService(new Intent(this, StartJMService.class));
        if (timer==null){
            timer = new Timer();
        }
        // java.util.Timer runs the task on its own background thread after 100 ms, which is why
        // goToMain posts the animation clearing back to the view; reusing an existing timer avoids
        // a second timer thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                goToMain();
            }
        }, 100);
    }

    private void goToLogin() {
        // finish only schedules removal, so the following startActivity still opens the login
        // screen.
        llBg.clearAnimation();
        finish();
        startActivity(new Intent(this, LoginActivity.class));
    }
    private void goToMain() {
        // clearAnimation touches the view, so it is posted to the UI thread, because this method
        // is reached from the timer thread.
        llBg.post(new Runnable() {
            @Override
            public void run() {

                llBg.clearAnimation();
            }
        });
        finish();
            // Only a shopId of exactly "0" opens TodayActivity; any other value, including null,
            // opens Main2Activity.
            if (!"0".equals(AccountHelper.getUser().shopId)) {
                startActivity(new Intent(this, Main2Activity.class));
            } else {
                startActivity(new Intent(this, TodayActivity.class));
            }
    }

    @Override
    public void onBackPressed() {
        // While the loading dialog is showing it is dismissed first; otherwise the pending timer
        // is cancelled, so the main screen does not open after the user has backed out.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            super.onBackPressed();
        } else {
            timer.cancel();
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        // Cancels outstanding requests of the app-level ApiClient, a different class from the net
        // ApiClient used for the login call.
        com.melnefen.kqservicecar.app.ApiClient.cancelAll();
    }

    private void autoLogin() {
        showLoadingDialog();

        // Both values default to "" when no key is stored, so missing credentials end at the empty
        // check below.
        loginName = SpUtils.getString(WelcomeActivity.this, "loginName", "");
        passWord = SpUtils.getString(WelcomeActivity.this, "passWord", "");

        if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(passWord)) {
            dismissLoadingDialog();
            goToLogin();
            return;
        }
        ApiClient
                .getService()
                .login(loginName, passWord)
                .compose(RxTransformers.defaultTransformer())
                .subscribe(
                        new LifecycleResultSubscriber<BaseResponse<UserBean>>(WelcomeActivity.this) {

                            @Override
                            protected void onSuccess(BaseResponse<UserBean> userBeanBaseResponse) {
                                handleLoginResult(userBeanBaseResponse);
                            }

                            protected void handleLoginResult(BaseResponse<UserBean> baseResponse) {
                                dismissLoadingDialog();
                                // Status "2" marks a disabled account: a toast is shown and
                                // nothing from the reply is saved.
                                if ("2".equals(baseResponse.resultData.status)) {
                                    ToastUtils.showToast("你已被禁用");
                                    goToLogin();
                                } else {
                                    AccountHelper.saveUserWithRetry(baseResponse.resultData);
                                    SpUtils.putString(WelcomeActivity.this, "headImg", baseResponse.resultData.avatar);
                                    // authn is preferred over auth; when role is null or both
                                    // strings are empty, the stored "auth" value is left as it
                                    // was.
                                    if (baseResponse.resultData.role != null) {
                                        if (!TextUtils.isEmpty(baseResponse.resultData.role.authn)) {
                                            SpUtils.putString(WelcomeActivity.this, "auth", baseResponse.resultData.role.authn);
                                        } else if (!TextUtils.isEmpty(baseResponse.resultData.role.auth)) {
                                            SpUtils.putString(WelcomeActivity.this, "auth", baseResponse.resultData.role.auth);
                                        }
                                    }
                                    // Push delivery is resumed only after a successful sign-in,
                                    // just before the main screen is scheduled.
                                    JPushInterface.resumePush(WelcomeActivity.this);
                                    scheduleMainEntry();
                                }
                            }

                            @Override
                            protected void showError(BaseResponse baseResponse) {
                                super.showError(baseResponse);
                                dismissLoadingDialog();
                                goToLogin();
                            }
                        });
    }

    public void showLoadingDialog() {
        loadingDialog = new AlertDialog.Builder(this).create();
        Window dialogWindow = loadingDialog.getWindow();
        // An empty ColorDrawable has colour 0, which makes the dialog window background
        // transparent so only the custom layout shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
        loadingDialog.setCancelable(false);
        // Consuming the back and search keys, together with setCancelable(false), keeps the dialog
        // on screen until code dismisses it.
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK;

            }
        });
        loadingDialog.show();
        // The layout is set after show(), once the dialog window exists, so it replaces the
        // default AlertDialog content.
        loadingDialog.setContentView(R.layout.loading_alert);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 隐藏这个提示框
     *
     */
    public void dismissLoadingDialog() {
        // Does nothing when no dialog was created yet or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
