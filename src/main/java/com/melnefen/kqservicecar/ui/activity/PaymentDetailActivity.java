/*
 * Screen showing one collection record, passed in through the launching intent. initView turns the
 * record's type and status codes into labels and decides which sections show; the bottom action
 * bar stays only for pending or unknown statuses. When the record has a real user id, a user
 * lookup is posted so the user's balance can be stored for later. Taps on the confirm button
 * branch by collection type: scan a code, collect from balance, fetch a QR code, or open
 * AddPaymentThenActivity. Every network reply comes back through RequestData, which acts by the
 * type of the result bean.
 */
package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.AddCarBean;
import com.melnefen.kqservicecar.bean.AddPaymentQrBean;
import com.melnefen.kqservicecar.bean.AddRemindBean;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetUserInfoByIdSaBean;
import com.melnefen.kqservicecar.bean.PaymentListBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.mvp.ClientDetailActivity;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.calsalia.common.permission.PermissionCallback;
import com.calsalia.common.permission.PermissionRequest;

import java.util.HashMap;
import java.util.List;

import zxing.app.CaptureActivity;

public class PaymentDetailActivity extends BaseActivity implements ApiClient.RequestCallback {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_payment_detail_state)
    TextView tv_payment_detail_state;
    @BindView(R.id.tv_payment_detail_total)
    TextView tv_payment_detail_total;
    @BindView(R.id.tv_payment_detail_type)
    TextView tv_payment_detail_type;
    @BindView(R.id.tv_payment_detail_pay)
    TextView tv_payment_detail_pay;
    @BindView(R.id.fl_payment_detail_kabao)
    FrameLayout fl_payment_detail_kabao;
    @BindView(R.id.tv_payment_detail_kabao)
    TextView tv_payment_detail_kabao;
    @BindView(R.id.ll_payment_detail_user)
    LinearLayout ll_payment_detail_user;
    @BindView(R.id.tv_order_user)
    TextView tv_order_user;
    @BindView(R.id.tv_bespoke_detail_user_name)
    TextView tv_bespoke_detail_user_name;
    @BindView(R.id.tv_bespoke_detail_user_phone)
    TextView tv_bespoke_detail_user_phone;
    @BindView(R.id.ll_payment_detail_jsd)
    LinearLayout ll_payment_detail_jsd;
    @BindView(R.id.tv_payment_order_date)
    TextView tv_payment_order_date;
    @BindView(R.id.tv_payment_order_num)
    TextView tv_payment_order_num;
    @BindView(R.id.fl_payment_complate)
    FrameLayout fl_payment_complate;
    @BindView(R.id.tv_payment_order_complate)
    TextView tv_payment_order_complate;
    @BindView(R.id.ll_payment_mark)
    LinearLayout ll_payment_mark;
    @BindView(R.id.tv_payment_mark)
    TextView tv_payment_mark;
    @BindView(R.id.ll_payment_detail_bottom)
    LinearLayout ll_payment_detail_bottom;
    @BindView(R.id.tv_payment_detail_user_no)
    TextView tv_payment_detail_user_no;

    @BindView(R.id.iv_payment_detail_user)
    ImageView iv_payment_detail_user;
    /**
     * Record read from the intent in initView; every click and network handler reads it, so the
     * screen closes at once when it is missing.
     */
    private PaymentListBean.ResultDataBean.ListBean paymentItem;
    /**
     * Kept as a field so the confirm dialog's button listeners, which are built before it is
     * assigned, can close it later.
     */
    private AlertDialog dialog;
    /**
     * Stays empty until the user lookup succeeds with an account, so a confirm tap before then
     * forwards an empty balance.
     */
    private String userBalance = "";

    /**
     * The record must be Serializable, since initView reads it back with getSerializableExtra
     * under the same "data" key. The result comes back to the caller's onActivityResult under the
     * given request code.
     */
    public static void start(Activity activity, int requestCode, PaymentListBean.ResultDataBean.ListBean detail) {
        Intent intent = new Intent(activity.getApplicationContext(), PaymentDetailActivity.class);
        intent.putExtra("data", detail);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getResID() {
        return R.layout.activity_payment_detail;
    }

    @Override
    public void initView() {
        tvTitle.setText("收款详情");
        // With no record in the intent, finish and return early, so none of the code below, which
        // dereferences paymentItem, runs.
        paymentItem = (PaymentListBean.ResultDataBean.ListBean) getIntent().getSerializableExtra("data");
        if (paymentItem == null) {
            finish();
            return;
        }

        String type = "";
        // Collection type codes "1" to "4" get fixed labels; any other value, null included, falls
        // through to the third-party label. The same codes choose the action in click.
        if ("1".equals(paymentItem.collectionType)) {
            type = "支付宝";
        } else if ("2".equals(paymentItem.collectionType)) {
            type = "微信";
        } else if ("3".equals(paymentItem.collectionType)) {
            type = "余额";
        } else if ("4".equals(paymentItem.collectionType)) {
            type = "分期";
        } else {
            type = "三方支付";
        }
        String state = "";
        // Status "2" also shows the completion time. Statuses "2", "3" and "4" hide the bottom
        // bar, so a finished, failed or cancelled record offers no cancel or confirm. Status "1",
        // or any unknown value, leaves the bar visible.
        if ("1".equals(paymentItem.status)) {
            state = "待收款";
        } else if ("2".equals(paymentItem.status)) {
            state = "收款成功";
            fl_payment_complate.setVisibility(View.VISIBLE);
            tv_payment_order_complate.setText(paymentItem.payTime);
            ll_payment_detail_bottom.setVisibility(View.GONE);
        } else if ("3".equals(paymentItem.status)) {
            state = "收款失败";
            ll_payment_detail_bottom.setVisibility(View.GONE);
        } else if ("4".equals(paymentItem.status)) {
            state = "已取消";
            ll_payment_detail_bottom.setVisibility(View.GONE);
        } else {
            state = "等待收款";
        }
        tv_payment_detail_state.setText(state);
        tv_payment_detail_type.setText(type);
        tv_payment_detail_total.setText("¥" + paymentItem.amount);
        tv_payment_detail_pay.setText(paymentItem.payAmount);
        // The card row appears only above 0.1. For example, 0.05 keeps it hidden, while 5.0 shows
        // it as the text "5.0" through string concatenation.
        if (paymentItem.cardAmount > 0.1) {
            fl_payment_detail_kabao.setVisibility(View.VISIBLE);
            tv_payment_detail_kabao.setText(paymentItem.cardAmount + "");
        }
        if (!TextUtils.isEmpty(paymentItem.orderPic)) {
            ll_payment_detail_jsd.setVisibility(View.VISIBLE);

        }
        // A user id of "0" counts as no user, the same as an empty id. With a real id, the name
        // and phone show and the balance lookup starts. With no id but a phone, the row shows a
        // fixed placeholder name, hides the user image and shows the no-user marker. With neither,
        // the row is hidden.
        if (!TextUtils.isEmpty(paymentItem.userId) && !"0".equals(paymentItem.userId)) {
            ll_payment_detail_user.setVisibility(View.VISIBLE);
            tv_bespoke_detail_user_name.setText(paymentItem.realName == null ? "" : paymentItem.realName);
            tv_bespoke_detail_user_phone.setText(paymentItem.phone);
            initComponents();
        } else if (TextUtils.isEmpty(paymentItem.phone)) {
            ll_payment_detail_user.setVisibility(View.GONE);
        } else {
            ll_payment_detail_user.setVisibility(View.VISIBLE);
            tv_bespoke_detail_user_name.setText("神秘用户");
            tv_bespoke_detail_user_phone.setText(paymentItem.phone);
            iv_payment_detail_user.setVisibility(View.GONE);
            tv_payment_detail_user_no.setVisibility(View.VISIBLE);
        }
        tv_payment_order_date.setText(paymentItem.createTime);
        tv_payment_order_num.setText(paymentItem.id);
        if (!TextUtils.isEmpty(paymentItem.remark)) {
            ll_payment_mark.setVisibility(View.VISIBLE);
            tv_payment_mark.setText(paymentItem.remark);
        }
    }

    // Loads the user's account to get the balance passed on to AddPaymentThenActivity
    private void initComponents() {
        // The map holds the endpoint under the "url" key next to the request parameters. The reply
        // arrives later in RequestData as a GetUserInfoByIdSaBean.
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.service.example:9090/user/getUserInfoByIdSa");
        map.put("id", paymentItem.userId);
        ApiClient.postRequest(map, GetUserInfoByIdSaBean.class, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    /**
     * One handler serves all five bound views and branches on the clicked view's id.
     */
    @OnClick({R.id.btn_payment_detail_cancel, R.id.btn_payment_detail_positive, R.id.ll_payment_detail_user_go,R.id.ib_close, R.id.ll_payment_detail_jsd})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_payment_detail_jsd:
                // PhotoTouchActivity reads the pictures from the shared map
                ActivityContract.cacheMap.put("pics", paymentItem.orderPic);
                startActivity(new Intent(PaymentDetailActivity.this, PhotoTouchActivity.class));
                break;
            case R.id.ll_payment_detail_user_go:
                // This repeats initView's check on the user id, so the user row opens client
                // details only for a real id and does nothing otherwise.
                if (!TextUtils.isEmpty(paymentItem.userId) && !"0".equals(paymentItem.userId)) {
                    ClientDetailActivity.start(PaymentDetailActivity.this, paymentItem.userId);
                }
                break;
            case R.id.btn_payment_detail_cancel:
                // The first listener only closes the dialog. The second posts the cancel request
                // and then closes the dialog. The record shows as cancelled only after RequestData
                // gets a valid AddRemindBean, not at this point.
                dialog = DialogUtils.showConfirmDialog(this, "确定取消这个收款?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelPayment();
                        dialog.cancel();
                    }
                });
                break;
            case R.id.btn_payment_detail_positive:
                // Types "1" and "2" both go through the permission request and request code 111,
                // and onActivityResult picks up the result. Type "3" posts a collection with no
                // pay code. Type "4" asks for a QR code. Any other type goes to the manual payment
                // screen.
                if ("1".equals(paymentItem.collectionType)) {
                    initScreenSize();
                } else if ("2".equals(paymentItem.collectionType)) {
                    initScreenSize();
                } else if ("3".equals(paymentItem.collectionType)) {
                    collectPayment(paymentItem.id, null, "3");
                } else if ("4".equals(paymentItem.collectionType)) {
                    fetchQrCode(paymentItem.id);
                } else {
                    // Passes the record's fields and the balance from the user lookup under the
                    // keys AddPaymentThenActivity reads, with request code 2.
                    Bundle bundle = new Bundle();
                    bundle.putString("money", paymentItem.amount);
                    bundle.putString("userId", paymentItem.userId);
                    bundle.putString("loginName", paymentItem.phone);
                    bundle.putString("userAccount", userBalance);
                    bundle.putString("num", paymentItem.workNo);
                    bundle.putString("pic", paymentItem.orderPic);
                    bundle.putString("mark", paymentItem.remark);
                    bundle.putString("paymentOrderId", paymentItem.id);
                    bundle.putString("userCard", paymentItem.userCard);
                    AddPaymentThenActivity.start(PaymentDetailActivity.this, 2, bundle);
                }
                break;
        }
    }

    // Asks for camera and storage permissions, then opens the code scanner
    private void initScreenSize() {
        // CaptureActivity is started with request code 111 only when every requested permission is
        // granted. A partial grant does nothing.
        PermissionRequest.with(this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> grantedPermission, boolean isAllGranted) {
                        if (isAllGranted) {
                            CaptureActivity.a(PaymentDetailActivity.this, 111);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission, boolean isNeverShowChecked) {
                        // Any denial, including a single permission, sends the user to the app's
                        // settings screen.
                        PermissionRequest.openSettings((Context) PaymentDetailActivity.this);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scanned payment code from the scanner
        if (requestCode == 111 && resultCode == RESULT_OK) {
            if (data != null) {
                String code = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(code)) {
                    // The scanned code is passed on with the record's id, type and amount. Request
                    // code 222 is used here, and the result for it is not handled in this method.
                    String type = paymentItem.collectionType;
                    PaymentSmResultActivty.startForResult(this, 222, paymentItem.id, code, type, paymentItem.amount);
                }
            }
        }
    }

    /**
     * Posts the record id and collection type. The pay code is added only when it is non-empty, so
     * the balance path, which passes null, sends only id and type.
     */
    private void collectPayment(String id, String payCode, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.service.example:9090/collectionRecord/collections");
        map.put("id", id);
        map.put("type", type);
        if (!TextUtils.isEmpty(payCode)) {
            map.put("payCode", payCode);
        }
        ApiClient.postRequest(map, AddCarBean.class, this);
    }

    private void fetchQrCode(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.service.example:9090/collectionRecord/qrCodeInfo");
        map.put("id", id);
        ApiClient.postRequest(map, AddPaymentQrBean.class, this);
    }

    /**
     * Posts only the record id. A valid reply is handled in RequestData under AddRemindBean.
     */
    private void cancelPayment() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.service.example:9090/collectionRecord/cancel");
        map.put("id", paymentItem.id);
        ApiClient.postRequest(map, AddRemindBean.class, this);
    }

    @Override
    public void RequestData(BaseBean result) {
        // Results that ApiClient judges invalid are dropped here with no update to the screen.
        if (!ApiClient.isResponseValid(result)) {
            return;
        }
        // The dispatch relies on each request using its own bean class: AddRemindBean for cancel,
        // AddCarBean for collect, AddPaymentQrBean for the QR code, GetUserInfoByIdSaBean for the
        // user lookup.
        if (result instanceof AddRemindBean) {
            tv_payment_detail_state.setText("已取消");
            ll_payment_detail_bottom.setVisibility(View.GONE);
        } else if (result instanceof AddCarBean) {
            PaymentSmResultActivty.start(this, paymentItem.amount, true);
        } else if (result instanceof AddPaymentQrBean) {
            AddPaymentQrBean qr = (AddPaymentQrBean) result;
            PayCodeActivity.start(this, 11, paymentItem.amount, qr.resultData);
        } else if (result instanceof GetUserInfoByIdSaBean) {
            GetUserInfoByIdSaBean userInfo = (GetUserInfoByIdSaBean) result;
            // The balance is stored only when the reply includes an account. Otherwise userBalance
            // keeps its earlier value.
            if (userInfo.resultData.userAccount != null) {
                this.userBalance = userInfo.resultData.userAccount.balance;
            }
        }
    }
}
