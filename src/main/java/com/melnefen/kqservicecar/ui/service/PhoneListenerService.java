package com.melnefen.kqservicecar.ui.service;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.provider.CallLog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.AddCarBean;
import com.melnefen.kqservicecar.bean.BaseBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class PhoneListenerService extends Service implements ApiClient.RequestCallback {

	private CallStateListener callStateListener;
	private TelephonyManager telephonyManager;
	private String phoneNumber;
	private String bannerRecordId;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		telephonyManager = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
		callStateListener = new CallStateListener();
		telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		phoneNumber = intent.getStringExtra("phone");
		bannerRecordId = intent.getStringExtra("bannerRecordId");
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	class CallStateListener extends PhoneStateListener {
		long callStartTime;
		long callDuration;
		boolean callActive;

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			switch (state) {
				case TelephonyManager.CALL_STATE_IDLE: // 空闲状态
					System.out.println(" 空闲");
					if (callActive) {
						callDuration = System.currentTimeMillis() - callStartTime;
						onCallEnded(callDuration);
					}
					break;
				case TelephonyManager.CALL_STATE_RINGING:  // 响铃状态
					System.out.println("发现来电!!!!!");
					break;
				case TelephonyManager.CALL_STATE_OFFHOOK: //摘机状态
					callActive = true;
					callStartTime = System.currentTimeMillis();
					System.out.println("通话状态!!!!!");
					break;
			}
		}
	}

	// 电话结束时调用的方法
	private void onCallEnded(long callDuration) {
		System.out.println("电话时长" + callDuration);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					//延迟1000ms后再从callLog查询通话状态
					Thread.sleep(1000);
					checkCallLog(PhoneListenerService.this, phoneNumber);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 查询电话拨打记录的状态，判断是否成功拨通
	 */
	private boolean checkCallLog(Context context, String number) {
		ContentResolver cr = context.getContentResolver();
		boolean b = false;
		Cursor cursor = cr.query(
				CallLog.Calls.CONTENT_URI,
				new String[]{CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DURATION, CallLog.Calls.DATE},
				CallLog.Calls.NUMBER + "=?",
				new String[]{number}, CallLog.Calls.DATE + " desc");
		if (cursor.moveToNext()) {
			long duration = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION)); //通话时长
			int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE)); //通话类型
			long startDateLong = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
			long endDateLong = startDateLong + duration * 1000;
			Log.d("test", "getCallLogState:"
					+ "-duration=" + duration
					+ "-type=" + type
					+ "-startDate=" + startDateLong);
			if (duration > 0) {
				b = true;
				Log.d("EndCallReceiver", "durationTime = " + duration);
				if (type == CallLog.Calls.OUTGOING_TYPE) {
					uploadCallRecord(duration, startDateLong, endDateLong);
				}
			} else {
				Log.d("EndCallReceiver", "未拨通");
			}
		}else {
			stopSelf();
		}
		return b;
	}

	private void uploadCallRecord(long duration, long startDateLong, long endDateLong) {

		Date startDate = new Date(startDateLong);
		Date endDate = new Date(endDateLong);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		String startDateStr = simpleDateFormat.format(startDate);
		String endDateStr = simpleDateFormat.format(endDate);
		String durationStr = duration + "";
		HashMap<String, String> paramsMap = new HashMap<>();
		paramsMap.put("url", "http://api.backend.example:9090/phoneFollowRecord/add");
		paramsMap.put("bannerRecordId", bannerRecordId);
		paramsMap.put("duration", durationStr);
		paramsMap.put("startTime", startDateStr);
		paramsMap.put("endTime", endDateStr);
		ApiClient.postRequest(paramsMap, AddCarBean.class, this);
	}

	@Override
	public void RequestData(BaseBean baseBean) {
		if (!ApiClient.isResponseValid(baseBean)) {
			return;
		}
		if (baseBean instanceof AddCarBean) {
			stopSelf();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
		System.out.println("结束电话服务");
	}
}
