/*
 * Shows one shop order fetched from the server and lets staff ship it, refund it, or confirm a
 * work reminder tied to it. initView reads the order id, reminder id and reminder status from the
 * launch intent, and initData then posts the order request. Every server answer arrives in
 * RequestData. Depending on the bean type, it fills the screen, reloads the order after a refund,
 * or locks the confirm button after a reminder is confirmed. The label RequestData writes on the
 * main button is what onClick later reads to decide what a tap does, so the two must stay in step.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.OrderDetailBean;
import com.melnefen.kqservicecar.bean.OrderRefuseBean;
import com.melnefen.kqservicecar.bean.RemindConfirmBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.adapter.GiftsAdapter;
import com.melnefen.kqservicecar.ui.mvp.ClientDetailActivity;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.utils.ImageLoader;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.RoundImageView;
import com.calsalia.common.flow.FlowLayoutManager;
import com.calsalia.common.productchoose.ProductData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderDetalActivity extends BaseActivity implements ApiClient.RequestCallback {
	@BindView(R.id.ib_close)
	ImageButton ibClose;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_state)
	TextView tvState;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_number)
	TextView tvNumber;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.iv_shop_pic)
	RoundImageView ivShopPic;
	@BindView(R.id.tv_shop_name)
	TextView tvShopName;
	@BindView(R.id.tv_price)
	TextView tvPrice;
	@BindView(R.id.tv_num)
	TextView tvNum;
	@BindView(R.id.tv_order_id)
	TextView tvOrderId;
	@BindView(R.id.tv_order_time)
	TextView tvOrderTime;
	@BindView(R.id.tv_pay_time)
	TextView tvPayTime;
	@BindView(R.id.tv_fh_time)
	TextView tvFhTime;
	@BindView(R.id.tv_th_time)
	TextView tvThTime;
	@BindView(R.id.fl_buttom)
	FrameLayout fl_btn;
	@BindView(R.id.btn_cancel)
	Button btn_cancel;
	@BindView(R.id.bu_by_ok)
	Button bu_by_ok;

	@BindView(R.id.tv_order_total_jifen)
	TextView tv_order_total_jifen;

	@BindView(R.id.tv_so_choosed)
	TextView tv_so_choosed;
	@BindView(R.id.tv_pay_type)
	TextView tvPayType;

	@BindView(R.id.ll_address)
	LinearLayout llAddress;
	@BindView(R.id.ll_fk_time)
	View ll_fk_time;
	@BindView(R.id.ll_fh_time)
	View ll_fh_time;
	@BindView(R.id.ll_th_time)
	View ll_th_time;

	@BindView(R.id.tv_bespoke_detail_user_name)
	TextView tv_bespoke_detail_user_name;

	@BindView(R.id.tv_bespoke_detail_user_phone)
	TextView tv_bespoke_detail_user_phone;

	@BindView(R.id.tv_order_user)
	TextView tv_order_user;

	/**
	 * Values read from the launch intent. reminderId and status are null when the activity is
	 * opened through the single-argument start.
	 */
	private String orderId;
	private String reminderId;
	private String status;
	/**
	 * Last order loaded. It stays null until the first order response arrives, and the ship action
	 * reads its id.
	 */
	private OrderDetailBean orderDetail;
	private String clientUserId;
	/**
	 * Kept as a field so the dialog's own button listeners can cancel it after
	 * showRefundConfirmDialog has assigned it.
	 */
	private AlertDialog confirmDialog;

	@BindView(R.id.tv_order_total_money)
	TextView tv_order_total_money;

	@BindView(R.id.ll_order_total_jifen)
	LinearLayout ll_order_total_jifen;

	@BindView(R.id.tv_order_total_des)
	TextView tv_order_total_des;

	// 礼品列表
	@BindView(R.id.rv_so_gifts)
	RecyclerView rv_so_gifts;

	@BindView(R.id.ll_order_detail_pay_type)
	LinearLayout ll_order_detail_pay_type;

	@Override
	public int getResID() {
		return R.layout.activity_order_detal;
	}

	@Override
	public void initView() {
		tvTitle.setText("订单详情");
		Intent intent = getIntent();
		orderId = intent.getStringExtra("id");
		status = intent.getStringExtra("status");
		reminderId = intent.getStringExtra("tixingId");
	}

	/**
	 * Opens the detail for an order without a reminder, so the reminder buttons never appear.
	 */
	public static void start(Context context, String orderId) {
		Intent intent = new Intent(context, OrderDetalActivity.class);
		intent.putExtra("id", orderId);
		context.startActivity(intent);
	}

	/**
	 * Opens the detail from a work reminder; status "1" lets the confirm button be tapped once the
	 * order is shown in state "4".
	 */
	public static void start(Context context, String orderId, String reminderId, String status) {
		Intent intent = new Intent(context, OrderDetalActivity.class);
		intent.putExtra("id", orderId);
		intent.putExtra("tixingId", reminderId);
		intent.putExtra("status", status);
		context.startActivity(intent);
	}

	@Override
	public void initData() {

		initComponents();
	}

	/**
	 * An empty order id shows a toast and sends no request, leaving the screen empty. Otherwise
	 * the reply comes back as an OrderDetailBean through RequestData.
	 */
	private void initComponents() {
		if (TextUtils.isEmpty(orderId)) {
			ToastUtils.showToast("没有数据");
			return;
		}
		HashMap<String, String> map = new HashMap<>();
		map.put("url", "http://api.shop.example:9090/mallOrder/get");
		map.put("id", orderId);
		ApiClient.postRequest(map, OrderDetailBean.class, this);
	}

	/**
	 * Posts the refund request for this order. A successful OrderRefuseBean reply makes
	 * RequestData reload the whole order, so the new status is shown.
	 */
	private void initScreenSize() {
		if (TextUtils.isEmpty(orderId)) {
			ToastUtils.showToast("没有数据");
			return;
		}
		HashMap<String, String> map = new HashMap<>();
		map.put("url", "http://api.shop.example:9090/mallOrder/refund");
		map.put("id", orderId);
		ApiClient.postRequest(map, OrderRefuseBean.class, this);
	}

	/**
	 * Confirms the reminder given at launch. The reply disables the confirm button in RequestData.
	 */
	private void confirmReminder() {
		HashMap<String, String> map = new HashMap<>();
		map.put("url", "http://api.shop.example:9090/workRemind/remindConfirm");
		map.put("id", reminderId);
		ApiClient.postRequest(map, RemindConfirmBean.class, this);
	}

	@Override
	public void initListenner() {

	}

	/**
	 * The main button's label chooses its action. RequestData sets that label from the order
	 * status, and a label matching none of the three texts does nothing.
	 */
	@OnClick({R.id.ib_close, R.id.bu_by_ok, R.id.tv_order_user, R.id.btn_cancel})
	public void onClick(View view) {
		switch (view.getId
				()) {
			case R.id.ib_close:
				finish();
				break;
			case R.id.bu_by_ok:
				if ("确认信息".equals(bu_by_ok.getText()
						.toString()
						.trim())) {
					confirmReminder();
				} else if ("退货".equals(bu_by_ok.getText()
						.toString()
						.trim())) {
					showRefundConfirmDialog();
				} else if ("发货".equals(bu_by_ok.getText()
						.toString()
						.trim())) {
					// Opens the shipping screen with request code 0, which onActivityResult uses
					// to reload this order.
					OrderSendActivity.start(this, orderDetail.resultData.id, 0);
				}
				break;
			// The second button always asks for a refund, whatever label RequestData gave it.
			case R.id.btn_cancel:
				showRefundConfirmDialog();
				break;
			case R.id.tv_order_user:
				// The client link does nothing until a loaded order has supplied a user id.
				if (!TextUtils.isEmpty(clientUserId)) {
					ClientDetailActivity.start(this, clientUserId);
				}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// OrderSendActivity (request 0) answers RESULT_OK once the order is shipped: reload it
		if (requestCode == 0 && resultCode == RESULT_OK) {
			initComponents();
		}
	}

	/**
	 * Asks for confirmation first; only the confirm button sends the refund request, and both
	 * buttons close the dialog.
	 */
	private void showRefundConfirmDialog() {
		confirmDialog = DialogUtils.showConfirmDialog(this, "确认退货？", new View
				.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmDialog.cancel();
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmDialog.cancel();
				initScreenSize();
			}
		});
	}

	@Override
	public void RequestData(BaseBean bean) {
		// Invalid responses are ignored, so a failed request leaves the screen as it was.
		if (!ApiClient.isResponseValid(bean)) {
			return;
		}
		if (bean instanceof OrderDetailBean) {
			orderDetail = (OrderDetailBean) bean;
			// Address and time rows are only shown here, never hidden again. For a type "1" item
			// in status "2" with delivery mode "1", only the address row appears.
			if ("1".equals(orderDetail.resultData.itemType) && !"4".equals(orderDetail
					.resultData
					.status)) {
				if (!"5".equals(orderDetail.resultData.status) && !"6".equals(orderDetail
						.resultData
						.status) && "1".equals(orderDetail.resultData.deliveryMode)) {
					llAddress.setVisibility(View.VISIBLE);
				}
				if ("3".equals(orderDetail.resultData.status)) {
					ll_fh_time.setVisibility(View.VISIBLE);
				}
				if ("6".equals(orderDetail.resultData.status)) {
					ll_fh_time.setVisibility(View.VISIBLE);
					ll_th_time.setVisibility(View.VISIBLE);
				}
			}
			// The status picks the header text and the button labels that onClick later reads. An
			// unknown status leaves them unchanged.
			switch (orderDetail.resultData.status) {
				case "1":
					tvState.setText("待支付");
					fl_btn.setVisibility(View.GONE);
					ll_order_detail_pay_type.setVisibility(View.GONE); //支付信息隐藏
					break;
				case "2":
					tvState.setText("待发货");
					bu_by_ok.setText("确认发货");
					fl_btn.setVisibility(View.VISIBLE);
					bu_by_ok.setText("发货");
					btn_cancel.setText("退款");
					break;
				case "3":
					tvState.setText("已完成");
					fl_btn.setVisibility(View.VISIBLE);
					bu_by_ok.setText("退货");
					btn_cancel.setVisibility(View.GONE);
					break;
				case "4":
					tvState.setText("已存储");
					fl_btn.setVisibility(View.VISIBLE);
					// For a stored order opened from a reminder, the confirm button is tappable
					// only when the reminder status from the intent is "1".
					if (!TextUtils.isEmpty(reminderId)) {
						btn_cancel.setText("退货");
						bu_by_ok.setText("确认信息");
						if ("1".equals(status)) {
							bu_by_ok.setEnabled(true);
						} else {
							bu_by_ok.setEnabled(false);
						}
					} else {
						btn_cancel.setVisibility(View.GONE);
						bu_by_ok.setText("退货");
					}
					break;
				case "5":
					tvState.setText("交易关闭");
					fl_btn.setVisibility(View.GONE);
					ll_order_detail_pay_type.setVisibility(View.GONE); //支付信息隐藏
					break;
				case "6":
					tvState.setText("已退货");
					fl_btn.setVisibility(View.GONE);
					break;
			}
			// Saved so that tapping the user name can open that client's detail screen.
			clientUserId = orderDetail.resultData.userId;
			tv_bespoke_detail_user_name.setText(TextUtils.isEmpty(orderDetail.resultData
					.realName)? "神秘用户" : orderDetail.resultData.realName);
			tv_bespoke_detail_user_phone.setText(orderDetail.resultData.userPhone);

			tvName.setText(orderDetail.resultData.name);
			tvNumber.setText(orderDetail.resultData.phone);
			tvAddress.setText(orderDetail.resultData.address);
			// The image is loaded only when a picture path is present, so an empty path keeps the
			// view's default.
			if (!TextUtils.isEmpty(orderDetail.resultData.mallItem.pic)) {
				ImageLoader.loadImageDefault(this, orderDetail.resultData
						.mallItem
						.pic, ivShopPic);
			}
			tvShopName.setText(orderDetail.resultData.mallItem.name);
			// 判断购买类型：余额、积分、余额加积分
			if ("1".equals(orderDetail.resultData.buyType)) {
				// 是余额支付
				tv_order_total_money.setText("¥" + orderDetail.resultData.payAmount);
				// The cash unit price is the paid amount divided by the quantity, shown with two
				// decimals; for example, payAmount "99.00" with num 2 gives "¥49.50".
				String priceString = new DecimalFormat("0.00").format(Double.parseDouble
						(orderDetail.resultData.payAmount) / orderDetail.resultData.num);
				tvPrice.setText("¥" + priceString);
			} else if ("2".equals(orderDetail.resultData.buyType)) {
				// 是积分兑换,单价 = 积分/个数
				tv_order_total_money.setText(orderDetail.resultData.integral);
				tv_order_total_des.setVisibility(View.VISIBLE);
				// Integer division truncates the points price; for example, 250 points for 3 items
				// shows "83积分".
				int singePrice = Integer.parseInt(orderDetail.resultData.integral) / orderDetail
						.resultData.num;
				tvPrice.setText(singePrice + "积分");
			} else if ("3".equals(orderDetail.resultData.buyType)) {
				// 是积分余额兑换，单价：金额与积分换行显示
				tv_order_total_money.setText("¥" + orderDetail.resultData.payAmount + "+" +
						orderDetail.resultData.integral + "积分");
				tv_order_total_des.setVisibility(View.GONE);
				int singePrice = Integer.parseInt(orderDetail.resultData.integral) / orderDetail
						.resultData.num;
				// The mixed payment shows the cash unit price and the points unit price on two
				// lines. For example, "30.00" and 100 points for 2 items gives "¥15.00" and
				// "50积分".
				String priceString = new DecimalFormat("0.00").format(Double.parseDouble
						(orderDetail.resultData.payAmount) / orderDetail.resultData.num);
				tvPrice.setText("¥" + priceString + "\n" + singePrice + "积分");
				// 显示积分扣减
				ll_order_total_jifen.setVisibility(View.VISIBLE);
				tv_order_total_jifen.setText("-" + orderDetail.resultData.integral);
			}
			tvNum.setText("×" + orderDetail.resultData.num);
			// The payment code is mapped to a display name; an unrecognised code leaves the text
			// view as laid out.
			if ("alipay".equals(orderDetail.resultData.payType)) {
				tvPayType.setText("支付宝");
			} else if ("wx".equals(orderDetail.resultData.payType)) {
				tvPayType.setText("微信支付");
			} else if ("balance".equals(orderDetail.resultData.payType)) {
				tvPayType.setText("账户余额");
			} else if ("integral".equals(orderDetail.resultData.payType)) {
				tvPayType.setText("积分兑换");
			} else if ("instalment".equals(orderDetail.resultData.payType)) {
				tvPayType.setText("分期支付");
			} else if ("wxgzh".equals(orderDetail.resultData.payType)) {
				tvPayType.setText("公众号支付");
			}
			tvOrderId.setText(orderId);
			tvOrderTime.setText(orderDetail.resultData.createTime);
			// The payment-time row is hidden when no pay time was returned, for example for orders
			// still awaiting payment.
			if (TextUtils.isEmpty(orderDetail.resultData.payTime)) {
				ll_fk_time.setVisibility(View.GONE);
			} else {
				tvPayTime.setText(orderDetail.resultData.payTime);
			}
			// Items of type other than "1" always show the delivery row, filled with the creation
			// time.
			if ("1".equals(orderDetail.resultData.itemType))
				tvFhTime.setText(orderDetail.resultData.deliverTime);
			else {
				ll_fh_time.setVisibility(View.VISIBLE);
				tvFhTime.setText(orderDetail.resultData.createTime);
			}
			tvThTime.setText(orderDetail.resultData.refundTime);

			//已选规格
			String socData = "";
			//规格A
			String billA = orderDetail.resultData.specA;
			// The two spec values are joined with a semicolon; for example, "Red" and "XL" give
			// "Red;XL".
			if (!TextUtils.isEmpty(billA)) {
				socData = socData + billA;
			}
			//规格B
			String billB = orderDetail.resultData.specB;
			if (!TextUtils.isEmpty(billB)) {
				socData = socData + ";" + billB;
			}
			// 没有选择任何规格
			if (socData.length() < 1) {
				socData = "";
			}
			tv_so_choosed.setText(socData);
			// 赠送的礼品列表
			if (orderDetail.resultData.sendList != null && orderDetail.resultData.sendList.size()
					> 0) {
				// The gifts are shown as flowing text chips, each produced by buildGiftList.
				rv_so_gifts.setVisibility(View.VISIBLE);
				rv_so_gifts.setLayoutManager(new FlowLayoutManager());
				rv_so_gifts.setAdapter(new GiftsAdapter(this, buildGiftList(orderDetail.resultData
						.sendList)));
			} else {
				rv_so_gifts.setVisibility(View.GONE);
			}
		} else if (bean instanceof OrderRefuseBean) {
			// A refund reply reloads the order instead of changing the screen directly, so the
			// status and buttons come from the server.
			initComponents();
		}
		// Checked separately from the chain above. Marking the reminder status as "2" keeps the
		// button disabled if the order is reloaded afterwards.
		if (bean instanceof RemindConfirmBean) {
			status = "2";
			bu_by_ok.setEnabled(false);
		}
	}

	/**
	 * 将赠品转为“[名称*数量]”格式的文字列表
	 *
	 * @param oldd 赠品列表
	 * @return 显示用的文字列表
	 */
	public List<String> buildGiftList(List<ProductData.Send> oldd) {
		List<String> news = new ArrayList<>();
		// Each gift becomes one entry, so a gift named "Cup" with number 2 shows as "[Cup*2]".
		for (int i = 0; i < oldd.size(); i++) {
			news.add("[" + oldd.get(i).name + "*" + oldd.get(i).number + "]");
		}
		return news;
	}
}
