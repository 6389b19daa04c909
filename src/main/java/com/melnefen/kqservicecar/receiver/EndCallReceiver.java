/*
 * Receives phone-state broadcasts and reads the caller's number and the current call state. When
 * the state is idle, a background thread waits one second and then asks the call log whether the
 * latest call with that number was answered. Ringing and off-hook are only logged. The answered
 * check decides from the newest matching log row alone: a duration above zero means answered.
 */
package com.melnefen.kqservicecar.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * 通话被挂断接受器
 */

public class EndCallReceiver extends BroadcastReceiver {

    private String content;

    @Override
    public void onReceive(final Context context, Intent intent) {
        // 来电号码（TelephonyManager.EXTRA_INCOMING_NUMBER）
        final String number = intent.getExtras().getString("incoming_number");

        TelephonyManager phoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // The state comes from TelephonyManager when the broadcast arrives, not from the intent,
        // so it reflects the phone as it is right then.
        switch (phoneManager.getCallState()) {
            case TelephonyManager.CALL_STATE_IDLE:
                //挂断，稍等片刻再查询通话记录
                Log.d("EndCallReceiver","挂断！！");
                // The sleep runs on its own thread so that onReceive is not blocked while the call
                // log is given time to record the finished call.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            getCallLogState(context,number);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                Log.d("EndCallReceiver","OFFHOOK");
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                Log.d("EndCallReceiver","响铃！！！！");
                break;
        }
    }

    /** 根据最近一条通话记录的时长判断电话是否被接通 */
    private boolean getCallLogState(Context context, String phoneNumber) {
        if (phoneNumber == null) {
            return false;
        }
        // The query matches the number exactly and uses the call log's default sort order, newest
        // first, so the first row is the latest call.
        Cursor c = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DURATION}, CallLog.Calls.NUMBER + "=?",
                new String[]{phoneNumber}, CallLog.Calls.DEFAULT_SORT_ORDER);

        int i = 0;
        boolean isAnswering = false;
        // Only the row with i == 0 is examined; later rows are just counted. For example, if the
        // durations are 0 then 45, the result is false. An empty cursor also gives false.
        while (c.moveToNext()) {
            // 只看最后一通电话记录
            if (i == 0) {
                long durationTime = c.getLong(c.getColumnIndex(CallLog.Calls.DURATION));// 通话时长
                if (durationTime > 0) {//判断时长  大于0时是正常接受对方电话
                    //接通了
                    Log.d("EndCallReceiver","到这里了 这是if里 durationTime = " + durationTime);

                    isAnswering = true;
                }else {
                    Log.d("EndCallReceiver","到这里了 这是else里");
                    isAnswering = false;
                }
            }
            i++;
        }
        c.close();
        return isAnswering;
    }

}
