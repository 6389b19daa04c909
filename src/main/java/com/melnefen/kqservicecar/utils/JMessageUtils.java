/*
 * Signs the current user into JMessage and registers the account when the first login fails. It
 * then copies the app user's real name into the JMessage nickname. Login is the entry point.
 * upUserInfo runs only after a successful login and reads AccountHelper.getUser(), so a logged-in
 * app user must exist by then.
 */
package com.melnefen.kqservicecar.utils;

import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.melnefen.kqservicecar.app.App;
import com.melnefen.kqservicecar.net.AccountHelper;

/**
 * 密码使用用户的手机号
 */
public class JMessageUtils {

    /**
     * Any non-zero login code, not just one meaning an unknown user, leads to a register attempt.
     * If registering succeeds, a second login follows. Each failure is only logged, and no retry
     * or callback reaches the caller.
     */
    public static void Login(final String phone) {
        JMessageClient.login(phone, phone, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    upUserInfo();
                    Log.e("test", "登录：极光登入成功" + s);
                } else {
                    JMessageClient.register(phone, phone, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            if (i == 0) {//注册成功
                                Log.e("test", "登录：极光注册成功" + s);
                                JMessageClient.login(phone, phone, new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                        if (i == 0) {
                                            upUserInfo();
                                            Log.e("test", "登录：极光登入成功" + s);
                                        } else {
                                            Log.e("test", "登录：极光登入失败" + s);
                                        }
                                    }
                                });
                            } else {
                                Log.e("test", "登录：极光注册失败" + s);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 更新用户信息
     */
    public static void upUserInfo() {
        Log.e("test", "upUserInfo");
        // Looks up the JMessage user by loginName, not by the phone passed to Login. Nothing is
        // updated unless this lookup returns code 0.
        JMessageClient.getUserInfo(AccountHelper.getUser().loginName, new GetUserInfoCallback() {
            @Override
            public void gotResult(int i, String s, UserInfo userInfo) {
                Log.e("test", "获取用户信息" + s);
                if (i == 0) {
                    userInfo.setNickname(AccountHelper.getUser().realname);
                    // Only the nickname field is pushed, so other fields on userInfo are not sent,
                    // and the outcome is only logged.
                    JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new CreateGroupCallback() {
                        @Override
                        public void gotResult(int i, String s, long l) {
                            Log.e("test", s);
                        }
                    });
                }
            }
        });
    }

}
