/*
 * Shows the outcome of collecting a payment, either directly as a success or by sending a
 * collection request and waiting up to a minute for an answer. startForResult passes the order id,
 * scanned code, type and amount. initData then starts a one-second countdown and the request side
 * by side, and whichever finishes first decides the screen. A valid TradePayBean shows success,
 * while an invalid response or the countdown reaching zero shows failure and offers a rescan. The
 * bottom button's text doubles as the state flag: "确定" means success and returns RESULT_OK, and
 * any other text launches the scanner with request code 100, whose result restarts both the
 * request and the countdown.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.TradePayBean;
import com.melnefen.kqservicecar.ui.BaseActivity;

import java.util.HashMap;

import zxing.app.CaptureActivity;

/**
 * 收款结果
 * 请求超时设为一分钟,倒计时一分钟结束仍未成功则显示收款失败
 */
public class PaymentSmResultActivty extends BaseActivity implements ApiClient.RequestCallback
{
	@BindView(R.id.ib_close)
	ImageButton ibClose;
	@BindView(R.id.iv_state)
	ImageView iv_state;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_time)
	TextView tv_time;
	@BindView(R.id.tv_info)
	TextView tv_info;
	@BindView(R.id.tv_sb)
	TextView tv_sb;
	@BindView(R.id.tv_money)
	TextView tv_money;
	@BindView(R.id.bu_buttom)
	Button buButtom;

	private String money;
	String payType;
	String payCode;
	String orderId;

	/**
	 * Static, so it is shared by every instance. Each instance removes only its own countdownTask.
	 */
	public static Handler handler = new Handler();
	/**
	 * Seconds left in the countdown. A value of -1 means no countdown is running.
	 */
	int countdown = -1;
	boolean counting = false;

	public static void startForResult(Activity activity, int requestCode, String id, String paycode, String paytype, String money)
	{
		Intent intent = new Intent(activity.getApplicationContext(), PaymentSmResultActivty.class);
		intent.putExtra("id", id);
		intent.putExtra("code", paycode);
		intent.putExtra("type", paytype);
		intent.putExtra("money", money);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void start(Activity activity, String money, boolean isSuccess)
	{
		Intent intent = new Intent(activity.getApplicationContext(), PaymentSmResultActivty.class);
		intent.putExtra("money", money);
		intent.putExtra("isSuccess", isSuccess);
		activity.startActivity(intent);
	}

	@Override
	public int getResID()
	{
		return R.layout.activity_sm_result;
	}

	@Override
	public void initView()
	{
		tvTitle.setText("收款结果");
	}

	@Override
	public void initListenner()
	{

	}

	@Override
	public void initData()
	{
		Intent intent = getIntent();
		money = intent.getStringExtra("money");
		// With isSuccess true, no request is made and only the amount is shown.
		if (intent.getBooleanExtra("isSuccess", false))
		{
			iv_state.setImageResource(R.drawable.success_ok);
			tv_time.setVisibility(View.GONE);
			tv_info.setText("收款成功");
			tv_sb.setVisibility(View.GONE);
			tv_money.setText("¥" + money);
			tv_money.setVisibility(View.VISIBLE);
			buButtom.setEnabled(true);
			buButtom.setText("确定");
		} else
		{
			orderId = intent.getStringExtra("id");
			payType = intent.getStringExtra("type");
			payCode = intent.getStringExtra("code");

			// The countdown and the 60-second request timeout set in requestPayment cover the same
			// minute.
			countdown = 60;
			counting = true;
			handler.postDelayed(countdownTask, 1000);
			requestPayment(orderId, payCode, payType);
		}
	}

	private void requestPayment(String orderId, String payCode, String payType)
	{
		HashMap<String, String> map = new HashMap<>();
		map.put("url", "http://api.service.example:9090/collectionRecord/collections");
		map.put("id", orderId);
		map.put("type", payType);
		// An empty code is left out of the request entirely.
		if (!TextUtils.isEmpty(payCode))
		{
			map.put("payCode", payCode);
		}
		// The timeout is a static on ApiClient, so it stays at one minute for all requests until
		// onDestroy sets it back to ten seconds.
		ApiClient.timeoutMs = 60 * 1000;
		ApiClient.postRequest(map, TradePayBean.class, this);
	}

	@OnClick({R.id.ib_close, R.id.bu_buttom})
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.ib_close:
				// Closing after a success still reports RESULT_OK to the caller. In any other
				// state, the caller gets the default result.
				if ("确定".equals(buButtom.getText().toString()))
				{
					setResult(RESULT_OK, new Intent());
				}
				finish();
				break;
			case R.id.bu_buttom:
				if ("确定".equals(buButtom.getText().toString()))
				{
					setResult(RESULT_OK, new Intent());
					finish();
				} else
				{
					CaptureActivity.startForResult(this, 100);
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful scan from the request started below continues. Backing out of the
		// scanner leaves the failure screen as it was.
		if (requestCode != 100 || resultCode != RESULT_OK || data == null)
		{
			return;
		}

		String payCode = data.getStringExtra("SCAN_RESULT");
		// Reuses the order id and type from the original intent with the newly scanned code.
		requestPayment(orderId, payCode, payType);

		iv_state.setImageResource(R.mipmap.waiting);
		tv_time.setVisibility(View.VISIBLE);
		tv_info.setText("等待收款");
		tv_sb.setVisibility(View.GONE);
		buButtom.setEnabled(false);

		countdown = 60;
		counting = true;
		handler.postDelayed(countdownTask, 1000);
	}


	@Override
	protected void onDestroy()
	{
		// Removing the pending tick before tearing down keeps it from touching the views of a
		// destroyed activity.
		handler.removeCallbacks(countdownTask);
		super.onDestroy();
		ApiClient.timeoutMs = 10 * 1000;
	}

	//倒计时
	Runnable countdownTask = new Runnable() {
		@Override
		public void run()
		{
			// For example, starting at 60, the first tick one second later shows 59s. The tick at
			// 60 seconds shows 0s and reposts itself. The next tick finds 0 and switches to the
			// failure screen.
			if (countdown > 0)
			{
				countdown--;
				tv_time.setText("(" + countdown + "s)");
				handler.postDelayed(this, 1000);
			}
			else
			{
				countdown = -1;
				counting = false;
				// Dropping outstanding requests keeps a late success from overwriting the failure
				// screen.
				ApiClient.cancelAll();
				iv_state.setImageResource(R.mipmap.failure);
				tv_time.setVisibility(View.GONE);
				tv_info.setText("收款失败");
				tv_sb.setVisibility(View.VISIBLE);
				buButtom.setEnabled(true);
				buButtom.setText("重新扫码");
			}
		}
	};

	@Override
	public void RequestData(BaseBean bean)
	{
		if (!ApiClient.isResponseValid(bean))
		{
			// The countdown task is not removed here, so a tick that is still pending finds -1 and
			// repeats the failure display once.
			countdown = -1;
			counting = false;
			ApiClient.cancelAll();
			iv_state.setImageResource(R.mipmap.failure);
			tv_time.setVisibility(View.GONE);
			tv_info.setText("收款失败");
			tv_sb.setVisibility(View.VISIBLE);
			buButtom.setEnabled(true);
			buButtom.setText("重新扫码");
			return;
		}

		if (bean instanceof TradePayBean)
		{
			// 收款成功后停止倒计时,避免倒计时结束时显示收款失败
			handler.removeCallbacks(countdownTask);
			counting = false;
			iv_state.setImageResource(R.drawable.success_ok);
			tv_time.setVisibility(View.GONE);
			tv_info.setText("收款成功");
			tv_money.setText("¥" + money);
			tv_money.setVisibility(View.VISIBLE);
			tv_sb.setVisibility(View.GONE);
			buButtom.setEnabled(true);
			buButtom.setText("确定");
		}
	}
}
