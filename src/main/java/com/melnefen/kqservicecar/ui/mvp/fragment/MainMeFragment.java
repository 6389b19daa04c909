/*
 * Shows the signed-in user's profile page and handles its menu taps. initData fills the header
 * from AccountHelper.getUser() and the app version, and one click method bound to six ids branches
 * on the tapped view's id. Logout goes from a confirm dialog to tryLoad, which calls the server
 * and, only on success, clears local storage, ends the messaging and push sessions, then opens the
 * login screen and finishes the host activity.
 */
package com.melnefen.kqservicecar.ui.mvp.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.App;
import com.melnefen.kqservicecar.base.BaseResponse;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.net.LifecycleResultSubscriber;
import com.melnefen.kqservicecar.ui.activity.WebHtmlActivity;
import com.melnefen.kqservicecar.ui.mvp.AdviseActivity;
import com.melnefen.kqservicecar.ui.mvp.LoginActivity;
import com.melnefen.kqservicecar.ui.mvp.Main2Activity;
import com.blankj.utilcode.util.FileUtils;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.utils.ImageLoader;
import com.melnefen.kqservicecar.utils.SpUtils;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.base.LibBaseFragment;
import com.calsalia.common.util.TitleBarUtils;

/**
 * 类描述：我的
 */

public class MainMeFragment extends LibBaseFragment {

    @BindView(R.id.fl_title)
    View fl_title;
    @BindView(R.id.iv_main_me_head)
    ImageView iv_main_me_head;
    @BindView(R.id.tv_main_me_name)
    TextView tv_main_me_name;
    @BindView(R.id.tv_main_me_phone)
    TextView tv_main_me_phone;
    @BindView(R.id.fl_main_me_advise)
    View fl_main_me_advise;
    @BindView(R.id.fl_main_me_update)
    View fl_main_me_update;
    @BindView(R.id.tv_main_me_update)
    TextView tv_main_me_update;
    @BindView(R.id.tv_main_me_cache)
    TextView tv_main_me_cache;

    // 缓存
    Dialog cacheDialog;
    // 是否退出
    Dialog logoutDialog;

    /**
     * Writes only to bound fields, so it depends on being called after the binding has run.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        TitleBarUtils.fitStatusBar(fl_title);
        tv_main_me_update.setText(App.getVersionName());
        int i = (int) (FileUtils.getLength(this.getContext().getCacheDir()) / 1024);
        tv_main_me_cache.setText(i + "kb");
        // realname and loginName are shown as stored, with no empty check, unlike the avatar
        // below.
        tv_main_me_name.setText(AccountHelper.getUser().realname);
        tv_main_me_phone.setText(AccountHelper.getUser().loginName);
        // 判断是否设置头像
        String avatar = AccountHelper.getUser().avatar;
        // With no avatar URL, the image view keeps whatever drawable the layout gives it.
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoader.loadImageDefault(this.getContext(), avatar, iv_main_me_head);
        }
    }

    /**
     * Only the ids listed here reach this method, and an id added to the list also needs a
     * matching case, or the tap does nothing.
     */
    @OnClick({R.id.fl_main_me_advise, R.id.fl_main_me_update, R.id.fl_main_me_help,
            R.id.fl_main_me_cache, R.id.fl_main_me_logout, R.id.tv_main_me_law})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.fl_main_me_advise:
                // 意见反馈
                startActivity(new Intent(this.getContext(), AdviseActivity.class));
                break;
            case R.id.fl_main_me_update:
                // 检查更新
                ((Main2Activity) this.getActivity()).checkVersion(true);
                break;
            case R.id.fl_main_me_help:
                // 帮助中心
                WebHtmlActivity.startWithTitle(this.getActivity(), "帮助中心", "https://help.company.example/mobileHelp");
                break;
            case R.id.fl_main_me_cache:
                // 清除缓存
                cacheDialog = DialogUtils.showClearDialog(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cacheDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming sets the label to 0kb and closes the dialog, while the other
                        // listener only closes it.
                        tv_main_me_cache.setText("0kb");
                        cacheDialog.cancel();
                    }
                });
                cacheDialog.show();
                break;
            case R.id.fl_main_me_logout:
                // 退出
                logoutDialog = DialogUtils.showLogoutDialog(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logoutDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tryLoad();
                    }
                });
                break;
            case R.id.tv_main_me_law:
                // 隐私政策
                WebHtmlActivity.startWithTitle(this.getActivity(), "隐私政策", "https://help.company.example/agreement");
                break;
        }
    }

    /**
     * The request runs through RxTransformers.applySchedulers and reports to a
     * LifecycleResultSubscriber built with this fragment. Only onSuccess is overridden here, and
     * all local cleanup depends on it.
     */
    private void tryLoad() {
        ApiClient.getService().logout()
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LifecycleResultSubscriber<BaseResponse<String>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        b(response);
                    }

                    // Local preferences are cleared first, then the JMessage and JPush sessions
                    // are ended, and the screen switch waits until AccountHelper.logoutAndWait
                    // runs its callback.
                    protected void b(BaseResponse<String> response) {
                        SpUtils.clear(MainMeFragment.this.getContext());
                        JMessageClient.logout();
                        JPushInterface.stopPush(MainMeFragment.this.getContext());
                        AccountHelper.logoutAndWait(MainMeFragment.this.fl_title, new Runnable() {
                            @Override
                            public void run() {
                                // Starts the login screen and then finishes the host activity, so
                                // going back does not return to this page.
                                MainMeFragment.this.startActivity(new Intent(MainMeFragment.this.context, LoginActivity.class));
                                MainMeFragment.this.getActivity().finish();
                            }
                        });
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_me;
    }

    @Override
    protected View getHelperView2() {
        return null;
    }
}
