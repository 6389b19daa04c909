/*
 * Routes a JPush message to the screen for its type. initView parses the JSON in the JPush extra,
 * reads its id and type, and for ask, ordercomment, sys and recharge starts the target screen at
 * once and finishes. For the types in remindTypes it first fetches the reminder by id; RequestData
 * then stores the reply's fields in the shared ActivityContract.cacheMap, starts the screen
 * matched to the type and finishes. Any other type, a JSON error or an invalid reply finishes
 * without opening anything.
 */
package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.RemindBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.mvp.EventRemindActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HandleMessageActivity extends BaseActivity implements ApiClient.RequestCallback {
	/**
	 * Set from the push payload in initView and read again in RequestData, whose switch branches
	 * on messageType after the reply arrives.
	 */
	private String messageId;
	private String messageType;
	/**
	 * Types whose details are fetched from the server before navigating; each entry has a matching
	 * case in RequestData's switch.
	 */
	private List<String> remindTypes = Arrays.asList(new String[]{
			"order",
            "mallorder",
			"birthday",
			"warranty",
			"insurance",
			"inspection",
			"roadside",
			"maintain",
			"displace",
			"fault",
			"summary",
			"schedule"
	});
	@Override
	public int getResID() {
		// Returns 0 as no layout is used; nothing in this activity binds or reads a view.
		return 0;
	}

	@Override
	public void initView() {
		Bundle bundle = getIntent().getExtras();
		try {
			// The JPush extra holds a JSON object whose id and type fields drive the routing;
			// getString throws JSONException when either is absent, which lands in the catch and
			// finishes.
			JSONObject object = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
			messageId = object.getString("id");
			messageType = object.getString("type");
			// For ask, ordercomment, sys and recharge the target needs only the id, so no request
			// is made and the activity finishes right after starting it.
			if ("ask".equals(messageType)) {
				// 问答
				QuestionDetailActivity.startDetail(this,messageId,null);
				finish();
			} else if ("ordercomment".equals(messageType)) {
				// 订单评价
				ActivityContract.cacheMap.put("orderId",messageId);
				Intent intent = new Intent(this, PjDetalActivity.class);
				startActivity(intent);
				finish();
			} else if ("sys".equals(messageType)) {
				// 系统消息
				Intent intent = new Intent(this, MessageListActivity.class);
				startActivity(intent);
				finish();
			} else if("recharge".equals(messageType)){
				// 补充订单
				ActivityContract.cacheMap.put("orderId",messageId);
				Intent intent = new Intent(this, OrderAddPayDetalActivity.class);
				startActivity(intent);
				finish();
			} else if(remindTypes.contains(messageType)) {
				// 提醒对应的详情
				loadRemind(messageId);
			} else {
				finish();
			}
		} catch (JSONException e) {
			// Malformed JSON or a missing id or type ends the activity with nothing opened.
			e.printStackTrace();
			finish();
		}
	}

	@Override
	public void initData() {

	}

	@Override
	public void initListenner() {

	}

	private void loadRemind(String id) {
		// The endpoint goes into the map under url next to the id; the reply is requested as a
		// RemindBean with this activity as callback.
		HashMap<String,String> params = new HashMap<>();
		params.put("url", "http://api.carservice.example:9090/workRemind/getRemind");
		params.put("id",id);
		ApiClient.postRequest(params,RemindBean.class,this);
	}

	@Override
	public void RequestData(BaseBean bean) {
		// An invalid reply ends the activity without opening a target screen.
		if (!ApiClient.isResponseValid(bean)){
			finish();
			return;
		}
		// A valid reply that is not a RemindBean is ignored, and the activity is not finished.
		if (bean instanceof RemindBean){
			RemindBean.ResultDataBean result = ((RemindBean) bean).resultData;
			Intent intent;
			// Branches on the type from the push payload, not on a field of the reply. Example:
			// type roadside stores relationId under id and the reminder's own id under bzId, then
			// starts JlDetalActivity.
			switch (messageType) {
				case "roadside": // 道路救援
					ActivityContract.cacheMap.put("id", result.relationId);
					ActivityContract.cacheMap.put("bzId", result.id);
					ActivityContract.cacheMap.put("status", result.status);
					intent = new Intent(this, JlDetalActivity.class);
					startActivity(intent);
					break;
				case "order": // 预约
					ActivityContract.cacheMap.put("remindId", result.id);
					ActivityContract.cacheMap.put("status", result.status);
					ActivityContract.cacheMap.put("orderId", result.relationId);
				    intent = new Intent(this, BespokeDetailActivity.class);
					startActivity(intent);
					break;
				case "3":
					ActivityContract.cacheMap.put("orderId", result.relationId);
					ActivityContract.cacheMap.put("isSk", "false");
					intent = new Intent(this, BespokeDetailActivity.class);
					startActivity(intent);
					break;
				case "4":
					ActivityContract.cacheMap.put("orderId", result.relationId);
					ActivityContract.cacheMap.put("isSk", "true");
					intent = new Intent(this, BespokeDetailActivity.class);
					startActivity(intent);
					break;
				case "5":
					ActivityContract.cacheMap.put("orderId", result.relationId);
					intent = new Intent(this, OrderAddPayDetalActivity.class);
					startActivity(intent);
					break;
				case "ordercomment": // 订单评价
					ActivityContract.cacheMap.put("orderId", result.relationId);
					ActivityContract.cacheMap.put("txId", result.id);
					intent = new Intent(this, PjDetalActivity.class);
					startActivity(intent);
					break;
				case "ask": // 问答
					QuestionDetailActivity.startDetail(this,messageId,null);
					break;
				case "maintain":
					// maintain passes the reminder fields straight to EventRemindActivity.launch
					// rather than through cacheMap.
					EventRemindActivity.launch(this,result.id,result.userId,result.remindTime,result.specificTime,result.content,result.status);
					break;
				case "schedule": // 行程
					// Each case that opens SjActivity stores its own type code: 8 schedule, 9
					// birthday, 10 for case "10", 11 warranty, 12 insurance, 13 inspection, 14
					// displace, 16 fault, 17 summary. All of them also store content, userId,
					// status, relationId and id; the time keys differ, as inspection sets no
					// endTime and fault sets neither time nor endTime but adds carNumber and
					// carModel.
					ActivityContract.cacheMap.put("type", "8");
					ActivityContract.cacheMap.put("userId", result.userId);
					ActivityContract.cacheMap.put("content", result.content);
					ActivityContract.cacheMap.put("time", result.createTime);
					ActivityContract.cacheMap.put("status", result.status);
					ActivityContract.cacheMap.put("specificTime", result.specificTime);
					ActivityContract.cacheMap.put("remindTime", result.remindTime);
					ActivityContract.cacheMap.put("endTime", result.endTime);
					ActivityContract.cacheMap.put("relationId", result.relationId);
					ActivityContract.cacheMap.put("id", result.id);
					ActivityContract.cacheMap.put("userName",result.userName);
					intent = new Intent(this, SjActivity.class);
					startActivity(intent);
					break;
				case "birthday": // 生日提醒
					ActivityContract.cacheMap.put("type", "9");
					ActivityContract.cacheMap.put("content", result.content);
					ActivityContract.cacheMap.put("userId",result.userId);
					ActivityContract.cacheMap.put("time", result.createTime);
					ActivityContract.cacheMap.put("endTime", result.endTime);
					ActivityContract.cacheMap.put("status", result.status);
					ActivityContract.cacheMap.put("relationId", result.relationId);
					ActivityContract.cacheMap.put("id", result.id);
					intent = new Intent(this, SjActivity.class);
					startActivity(intent);
					break;
				case "10":
					ActivityContract.cacheMap.put("type", "10");
					ActivityContract.cacheMap.put("content", result.content);
					ActivityContract.cacheMap.put("time", result.createTime);
					ActivityContract.cacheMap.put("userId",result.userId);
					ActivityContract.cacheMap.put("endTime", result.endTime);
					ActivityContract.cacheMap.put("status", result.status);
					ActivityContract.cacheMap.put("relationId", result.relationId);
					ActivityContract.cacheMap.put("id", result.id);
					intent = new Intent(this, SjActivity.class);
					startActivity(intent);
					break;
				case "warranty": // 质保提醒
					ActivityContract.cacheMap.put("type", "11");
					ActivityContract.cacheMap.put("content", result.content);
					ActivityContract.cacheMap.put("time", result.createTime);
					ActivityContract.cacheMap.put("endTime", result.endTime);
					ActivityContract.cacheMap.put("userId",result.userId);
					ActivityContract.cacheMap.put("status", result.status);
					ActivityContract.cacheMap.put("relationId", result.relationId);
					ActivityContract.cacheMap.put("id", result.id);
					intent = new Intent(this, SjActivity.class);
					startActivity(intent);
					break;
				case "insurance": // 投保提醒
					ActivityContract.cacheMap.put("type", "12");
					ActivityContract.cacheMap.put("content", result.content);
					ActivityContract.cacheMap.put("time", result.createTime);
					ActivityContract.cacheMap.put("userId",result.userId);
					ActivityContract.cacheMap.put("endTime", result.endTime);
					ActivityContract.cacheMap.put("status", result.status);
					ActivityContract.cacheMap.put("relationId", result.relationId);
					ActivityContract.cacheMap.put("id", result.id);
					intent = new Intent(this, SjActivity.class);
					startActivity(intent);
					break;
				case "inspection": // 年检提醒
					ActivityContract.cacheMap.put("type", "13");
					ActivityContract.cacheMap.put("content", result.content);
					ActivityContract.cacheMap.put("userId", result.userId);
					ActivityContract.cacheMap.put("time", result.createTime);
					ActivityContract.cacheMap.put("status", result.status);
					ActivityContract.cacheMap.put("relationId", result.relationId);
					ActivityContract.cacheMap.put("id", result.id);
					intent = new Intent(this, SjActivity.class);
					startActivity(intent);
					break;
				case "displace":
					ActivityContract.cacheMap.put("type", "14");
					ActivityContract.cacheMap.put("content", result.content);
					ActivityContract.cacheMap.put("userId", result.userId);
					ActivityContract.cacheMap.put("time", result.createTime);
					ActivityContract.cacheMap.put("endTime", result.endTime);
					ActivityContract.cacheMap.put("status", result.status);
					ActivityContract.cacheMap.put("relationId", result.relationId);
					ActivityContract.cacheMap.put("id", result.id);
					intent = new Intent(this, SjActivity.class);
					startActivity(intent);
					break;
				case "mallorder":
					// mallorder hands relationId, id and status to OrderDetalActivity.start
					// directly.
					OrderDetalActivity.start(this,result.relationId,result.id,result.status);
					break;
				case "fault": // 故障提醒
					ActivityContract.cacheMap.put("type", "16");
					ActivityContract.cacheMap.put("content", result.content);
					ActivityContract.cacheMap.put("userId", result.userId);
					ActivityContract.cacheMap.put("carNumber", result.carNumber);
					ActivityContract.cacheMap.put("carModel", result.carModel);
					ActivityContract.cacheMap.put("status", result.status);
					ActivityContract.cacheMap.put("relationId", result.relationId);
					ActivityContract.cacheMap.put("id", result.id);
					intent = new Intent(this, SjActivity.class);
					startActivity(intent);
					break;
				case "summary": // 汇总提醒
					ActivityContract.cacheMap.put("type", "17");
					ActivityContract.cacheMap.put("content", result.content);
					ActivityContract.cacheMap.put("time", result.createTime);
					ActivityContract.cacheMap.put("userId", result.userId);
					ActivityContract.cacheMap.put("endTime", result.endTime);
					ActivityContract.cacheMap.put("status", result.status);
					ActivityContract.cacheMap.put("relationId", result.relationId);
					ActivityContract.cacheMap.put("id", result.id);
					intent = new Intent(this, SjActivity.class);
					startActivity(intent);
					break;
			}
			// Runs after every case, and also when the type matches no case, so the activity
			// closes once any RemindBean reply has been handled.
			finish();
		}
	}
}
