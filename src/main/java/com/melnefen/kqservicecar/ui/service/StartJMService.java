package com.melnefen.kqservicecar.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.melnefen.kqservicecar.app.App;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.UpSaInfoBean;
import com.melnefen.kqservicecar.net.AccountHelper;

import java.util.HashMap;

public class StartJMService extends Service implements ApiClient.RequestCallback {
	private String registrationId;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.e("StartJMService", "onStartCommand");
		if (!App.session.jMessageLoggedIn) {
			if (AccountHelper.isLogin()) {
				loginJMessage(AccountHelper.getUser().loginName);
				Log.e("StartJMService", "login...");
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	public void loginJMessage(final String userName) {
		JMessageClient.login(userName, userName, new BasicCallback() {
			@Override
			public void gotResult(int responseCode, String responseMsg) {
				if (responseCode == 0) {
					upUserInfo();
					Log.e("StartJMService", "登录：极光登入成功" + responseMsg);
					App.session.jMessageLoggedIn = true;
				} else {
					JMessageClient.register(userName, userName, new BasicCallback() {
						@Override
						public void gotResult(int i, String s) {
							if (i == 0) {
								Log.e("StartJMService", "登录：极光注册成功" + s);
								JMessageClient.login(userName, userName, new BasicCallback() {
									@Override
									public void gotResult(int responseCode, String responseMsg) {
										if (responseCode == 0) {
											upUserInfo();
											App.session.jMessageLoggedIn = true;
											Log.e("StartJMService", "登录：极光登入成功" + responseMsg);
										} else {
											Log.e("StartJMService", "登录：极光登入失败" + responseMsg);
										}
									}
								});
							} else {
								Log.e("StartJMService", "登录：极光注册失败" + s);
							}
						}
					});

				}
			}
		});
	}

	public void upUserInfo() {
		Log.e("StartJMService", "upUserInfo");
		if (AccountHelper.isLogin()) {
			registrationId = JPushInterface.getRegistrationID(this);
			if (!registrationId.equals(AccountHelper.getUser().jpushId)) {
				uploadJpushId();
			}
		}
		JMessageClient.getUserInfo(AccountHelper.getUser().loginName, new GetUserInfoCallback() {
			@Override
			public void gotResult(int i, String s, UserInfo userInfo) {
				Log.e("StartJMService", "获取用户信息" + s);
				if (i == 0) {
					userInfo.setNickname(AccountHelper.getUser().realname);
					JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new CreateGroupCallback() {
						@Override
						public void gotResult(int i, String s, long l) {
							Log.e("StartJMService", s);
							stopSelf();

						}
					});
				} else {
					stopSelf();
				}
			}
		});
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e("StartJMService", "onDestroy");

	}

	@Override
	public void RequestData(BaseBean baseBean) {

	}

	private void uploadJpushId() {
		HashMap<String, String> paramsMap = new HashMap<>();
		paramsMap.put("url", "http://api.backend.example:9090/sa/upSaInfo");
		paramsMap.put("jpushId", registrationId);
		ApiClient.postRequest(paramsMap, UpSaInfoBean.class, this);
	}
}
