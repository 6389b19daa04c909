/*
 * Lets a cashier choose how to collect an order's amount: from the member's account balance, by
 * scanning a customer code on the ali or wx option, or by showing a payment code for the fenqi
 * option, with an optional voucher deducted first. initView reads the amount and ids from the
 * launch bundle and starts the shop-info request, plus the voucher-list request for a member.
 * Every server reply arrives in RequestData, which branches on the reply's bean type. Pressing pay
 * creates or updates a collection record, and its reply leads, by payType, to a balance
 * collection, a camera scan handled in onActivityResult, or a payment-code screen. Clicks, the
 * voucher switch and selectKaBao all write the shared fields payType, isKaBaoUsed, afterKaBaoPay
 * and kaBaoPayJson, which are read at submit time.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.AddCarBean;
import com.melnefen.kqservicecar.bean.AddPaymentBean;
import com.melnefen.kqservicecar.bean.AddPaymentQrBean;
import com.melnefen.kqservicecar.bean.AddRemindBean;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetShopInfoBean;
import com.melnefen.kqservicecar.bean.GetUserKaBaoListBean;
import com.melnefen.kqservicecar.bean.KaBaoPayJson;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.view.KaBaoChooseDialog;
import com.melnefen.kqservicecar.utils.MoneyUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.ShSwitchView;
import com.calsalia.common.permission.PermissionCallback;
import com.calsalia.common.permission.PermissionRequest;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import zxing.app.CaptureActivity;

/**
 * Receives every network reply through RequestData as the ApiClient callback, and voucher choices
 * from the dialog through onKaBaoSelected.
 */
public class AddPaymentThenActivity extends BaseActivity implements ApiClient.RequestCallback, KaBaoChooseDialog.OnKaBaoSelectedListener {
    @Override
    public int getResID() {
        return R.layout.activity_add_payment_then;
    }

    /**
     * Opens the screen for a result, so the caller learns of a finished collection through
     * RESULT_OK. The bundle supplies the keys read in initView, such as money, userId, loginName,
     * num, pic, mark, paymentOrderId, userCard and userAccount.
     */
    public static void start(Activity activity, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity.getApplicationContext(), AddPaymentThenActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initListenner() {
    }

    @Override
    public void initData() {
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.switch_view_messaage)
    ShSwitchView switch_view_messaage;
    @BindView(R.id.fl_payment_account)
    FrameLayout fl_payment_account;
    @BindView(R.id.iv_payment_account)
    ImageView iv_payment_account;
    @BindView(R.id.fl_payment_ali)
    FrameLayout fl_payment_ali;
    @BindView(R.id.iv_payment_ali)
    ImageView iv_payment_ali;
    @BindView(R.id.fl_payment_wx)
    FrameLayout fl_payment_wx;
    @BindView(R.id.iv_payment_wx)
    ImageView iv_payment_wx;
    @BindView(R.id.fl_payment_fenqi)
    FrameLayout fl_payment_fenqi;
    @BindView(R.id.iv_payment_fenqi)
    ImageView iv_payment_fenqi;
    @BindView(R.id.iv_card_ruler)
    ImageView iv_card_ruler;
    @BindView(R.id.bu_pay)
    Button bu_pay;
    @BindView(R.id.tv_payment_money_total)
    TextView tv_payment_money_total;
    @BindView(R.id.tv_payment_money_service_fee)
    TextView tv_payment_money_service_fee;
    @BindView(R.id.tv_payment_money_service_total)
    TextView tv_payment_money_service_total;
    @BindView(R.id.tv_payment_money_actual)
    TextView tv_payment_money_actual;
    @BindView(R.id.ll_payment_money_service)
    LinearLayout ll_payment_money_service;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_banlce)
    TextView tv_banlce;

    /**
     * Selected collection method: 0 means none chosen, 1 is balance, 2 is wx scan, 3 is ali scan
     * and 4 is fenqi payment code. The click handlers and selectKaBao write it, and the reply
     * handlers branch on it.
     */
    private int payType;
    /**
     * Order amount rounded to two decimals. It is always the full amount and is what gets
     * submitted; the voucher share travels separately in kaBaoPayJson.
     */
    private double money;
    private double userAccount;
    private String userId;
    private String loginName;
    private String workNo;
    private String orderPic;
    private String mark;
    /**
     * An empty value means pressing pay creates a new record. It is filled from the bundle for an
     * existing order, or from the create reply, and after that the pay button sends an update
     * instead.
     */
    private String paymentOrderId;

    // 卡包需要
    @BindView(R.id.ll_payment_kabao)
    LinearLayout ll_payment_kabao;
    @BindView(R.id.ll_payment_choosed_kabao)
    LinearLayout ll_payment_choosed_kabao;
    @BindView(R.id.iv_payment_choosed_kabao)
    ImageView iv_payment_choosed_kabao;
    @BindView(R.id.tv_payment_choosed_kabao_name)
    TextView tv_payment_choosed_kabao_name;
    @BindView(R.id.tv_payment_choosed_kabao_money)
    TextView tv_payment_choosed_kabao_money;
    @BindView(R.id.ll_add_payment_pay_type)
    LinearLayout ll_add_payment_pay_type;

    private GetUserKaBaoListBean kaBaoListBean;
    /**
     * Only vouchers with a positive usable amount, sorted largest first. Indexes from the dialog
     * and selectedKaBaoIndex refer to this list.
     */
    private List<GetUserKaBaoListBean.KaBaoBean> kaBaoList;

    // 是否使用了卡包
    private boolean isKaBaoUsed;
    // 卡包选中了的index
    private int selectedKaBaoIndex;
    // 订单支付后剩余应支付
    private double afterKaBaoPay;


    // 卡包抵扣金额
    private double kaBaoDeduct;

    private KaBaoChooseDialog kaBaoDialog;
    /**
     * Gson JSON of the chosen voucher id and its deducted amount. It is rebuilt on each selection
     * and sent as userCard only while isKaBaoUsed is true.
     */
    private String kaBaoPayJson;

    /**
     * Voucher JSON from an earlier attempt on the same order. It is used to turn the switch on and
     * to preselect that voucher once the list arrives.
     */
    private String userCard;

    @Override
    public void initView() {
        tv_title.setText("选择收款方式");

        // The screen has nothing to collect without launch extras, so it closes right away.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }

        String money = bundle.getString("money");
        // A missing amount counts as 0 rather than failing the parse. The result is rounded to two
        // decimals before display and any comparison.
        this.money = Double.parseDouble(money == null ? "0" : money);
        this.money = MoneyUtils.roundDouble(this.money, 2);
        // Starts at the full amount so the balance check in the click handlers gives the right
        // answer before any voucher is picked.
        afterKaBaoPay = this.money;
        userId = bundle.getString("userId");
        loginName = bundle.getString("loginName");
        workNo = bundle.getString("num");
        orderPic = bundle.getString("pic");
        mark = bundle.getString("mark");
        paymentOrderId = bundle.getString("paymentOrderId");
        userCard = bundle.getString("userCard");
        // An existing order that already used a voucher reopens with the voucher switch on and the
        // chosen-voucher row visible.
        if (!TextUtils.isEmpty(paymentOrderId) && !TextUtils.isEmpty(userCard)) {
            switch_view_messaage.setOn(true);
            isKaBaoUsed = true;

            ll_payment_choosed_kabao.setVisibility(View.VISIBLE);
        }
        String userAccount = bundle.getString("userAccount");
        // A literal "null" string is treated like an empty one, and both mean a balance of 0.
        if (!TextUtils.isEmpty(userAccount) && !"null".equals(userAccount)) {
            this.userAccount = Double.parseDouble(userAccount);
            this.userAccount = MoneyUtils.roundDouble(this.userAccount, 2);
        } else {
            this.userAccount = 0;
        }
        tv_payment_money_total.setText("¥" + MoneyUtils.formatDecimal(this.money, 2));
        tv_payment_money_actual.setText("¥" + MoneyUtils.formatDecimal(this.money, 2));
        // A userId that is non-empty and not "0" marks a member. Only a member gets the voucher
        // list and the balance option; otherwise both sections are hidden.
        if (!TextUtils.isEmpty(userId) && !"0".equals(userId)) {
            // 加载卡包列表
            loadKaBaoList();

            if (this.money > this.userAccount) {
                tv_banlce.setText("余额不足");
            } else {
                tv_banlce.setText("余额:¥" + this.userAccount);
            }
        } else {
            fl_payment_account.setVisibility(View.GONE);
            ll_payment_kabao.setVisibility(View.GONE);
        }
        // Turning the switch on re-applies the current voucher. Turning it off restores the full
        // amount and balance text and shows the method list again, since a full deduction may have
        // hidden it.
        switch_view_messaage.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onStateChanged(boolean on) {
                isKaBaoUsed = on;
                if (on) {
                    // Indexes kaBaoList, so this depends on the voucher list having loaded. The
                    // voucher section is only shown after that happens.
                    selectKaBao(selectedKaBaoIndex);

                    ll_payment_choosed_kabao.setVisibility(View.VISIBLE);
                } else {
                    tv_payment_money_actual.setText("¥" + MoneyUtils.formatDecimal(AddPaymentThenActivity.this.money, 2));
                    if (!TextUtils.isEmpty(userId) && !"0".equals(userId)) {
                        if (AddPaymentThenActivity.this.money > AddPaymentThenActivity.this.userAccount) {
                            tv_banlce.setText("余额不足");
                        } else {
                            tv_banlce.setText("余额:¥" + AddPaymentThenActivity.this.userAccount);
                        }
                    }

                    ll_payment_choosed_kabao.setVisibility(View.GONE);

                    ll_add_payment_pay_type.setVisibility(View.VISIBLE);
                }
            }
        });
        // Shop flags decide which third-party methods stay visible; the reply is handled in
        // RequestData.
        loadShopInfo();
    }

    /**
     * Asks for the member's vouchers using fixed type and status filters. The reply is handled in
     * the GetUserKaBaoListBean branch.
     */
    private void loadKaBaoList() {
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("url", "http://api.shop.example:9090/userCard/saGetUcardlist");
        parmas.put("type", "1");
        parmas.put("status", "1");
        parmas.put("userId", userId);
        ApiClient.postRequest(parmas, GetUserKaBaoListBean.class, this);
    }

    /**
     * Records the actual collection for an existing record id. The balance path passes type "3"
     * and no payCode, and the reply comes back as AddCarBean.
     */
    private void submitCollection(String id, String payCode, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.shop.example:9090/collectionRecord/collections");
        params.put("id", id);
        params.put("type", type);
        if (!TextUtils.isEmpty(payCode)) {
            params.put("payCode", payCode);
        }
        ApiClient.postRequest(params, AddCarBean.class, this);
    }

    /**
     * Requests the payment-code data for the record; the AddPaymentQrBean branch opens the code
     * screen with it.
     */
    private void loadQrCode(String paymentId) {
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("url", "http://api.shop.example:9090/collectionRecord/qrCodeInfo");
        parmas.put("id", paymentId);
        ApiClient.postRequest(parmas, AddPaymentQrBean.class, this);
    }

    /**
     * Creates the collection record for the full amount. Member id and voucher JSON are added only
     * for a member, and optional fields only when non-empty. The reply AddPaymentBean carries the
     * new record id.
     */
    private void submitPayment() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.shop.example:9090/collectionRecord/add");
        params.put("amount", money + "");
        params.put("phone", loginName);
        if (!TextUtils.isEmpty(userId) && !"0".equals(userId)) {
            params.put("userId", userId);
            // 使用了卡包。
            if (isKaBaoUsed && !TextUtils.isEmpty(kaBaoPayJson)) {
                params.put("userCard", kaBaoPayJson);
            }
        }
        if (!TextUtils.isEmpty(mark)) {
            params.put("remark", mark);
        }
        if (!TextUtils.isEmpty(workNo)) {
            params.put("workNo", workNo);
        }
        if (!TextUtils.isEmpty(orderPic)) {
            params.put("orderPic", orderPic);
        }
        ApiClient.postRequest(params, AddPaymentBean.class, this);
    }

    /**
     * Updates an existing record, attaching the voucher JSON only while the switch is on. Its
     * AddRemindBean reply continues with the same per-method step as a new record.
     */
    private void submitUpdatePayment() {
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("url", "http://api.shop.example:9090/collectionRecord/update");
        parmas.put("id", paymentOrderId);
        if (isKaBaoUsed && !TextUtils.isEmpty(kaBaoPayJson)) {
            parmas.put("userCard", kaBaoPayJson);
        }
        ApiClient.postRequest(parmas, AddRemindBean.class, this);
    }

    private void loadShopInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.shop.example:9090/shop/get");
        ApiClient.postRequest(params, GetShopInfoBean.class, this);
    }

    @Override
    public void RequestData(BaseBean mBaseBean) {
        if (!ApiClient.isResponseValid(mBaseBean)) {
            return;
        }
        if (mBaseBean instanceof GetUserKaBaoListBean) {
            kaBaoListBean = (GetUserKaBaoListBean) mBaseBean;


            if (kaBaoListBean.resultData != null && kaBaoListBean.resultData.size() > 0) {

                kaBaoList = kaBaoListBean.resultData;

                // Walks backwards so that removing an element does not shift the indexes still to
                // be visited. Vouchers whose rounded usable amount is 0 or less are dropped.
                for (int i = kaBaoList.size() - 1; i >= 0; i--) {
                    Double amount = MoneyUtils.roundDouble(Double.valueOf(kaBaoList.get(i).canUseAmount), 2);
                    Log.d("double", "" + amount);
                    if (amount <= 0) {

                        kaBaoList.remove(i);
                    }
                }
                if (kaBaoList.isEmpty()) {
                    ll_payment_kabao.setVisibility(View.GONE);
                    return;
                }


                // The comparator swaps its arguments, which sorts in descending order. For
                // example, lhs 50 and rhs 20 gives Float.compare(20, 50) = -1, so 50 comes first.
                Collections.sort(kaBaoList, new Comparator() {
                    @Override
                    public int compare(Object lhs, Object rhs) {

                        return compareAmounts((GetUserKaBaoListBean.KaBaoBean) lhs, (GetUserKaBaoListBean.KaBaoBean) rhs);
                    }

                    public int compareAmounts(GetUserKaBaoListBean.KaBaoBean p1, GetUserKaBaoListBean.KaBaoBean p2) {
                        return Float.compare(Float.parseFloat(p2.canUseAmount), Float.parseFloat(p1.canUseAmount));
                    }
                });
                // Built after filtering and sorting, so the positions the dialog reports match
                // kaBaoList.
                kaBaoDialog = new KaBaoChooseDialog(this, kaBaoList, this);

                KaBaoPayJson.KaBaoPay kaBaoPay = null;
                // Reopening an order restores its earlier voucher by matching the first
                // voucherList id. If no id matches, selectedKaBaoIndex keeps its value, 0 at
                // first.
                if (!TextUtils.isEmpty(paymentOrderId) && !TextUtils.isEmpty(userCard)) {

                    KaBaoPayJson kabaoPayJson = new Gson().fromJson(userCard, KaBaoPayJson.class);
                    kaBaoPay = kabaoPayJson.voucherList.get(0);
                }

                if (kaBaoPay != null) {
                    for (int i = 0; i < kaBaoList.size(); i++) {
                        if (kaBaoList.get(i).id.equals(kaBaoPay.id)) {
                            selectedKaBaoIndex = i;
                        }
                    }
                }

                // Runs even when the switch is off, so the deduction and JSON are ready. The
                // amount shown only changes when isKaBaoUsed is true.
                selectKaBao(selectedKaBaoIndex);
                ll_payment_kabao.setVisibility(View.VISIBLE);
                // With only one voucher there is nothing to choose, so the chooser icon is hidden.
                if (kaBaoList.size() == 1) {
                    iv_payment_choosed_kabao.setVisibility(View.GONE);
                }
            } else {
                ll_payment_kabao.setVisibility(View.GONE);
            }
        } else if (mBaseBean instanceof AddPaymentBean) {
            AddPaymentBean bean = (AddPaymentBean) mBaseBean;
            // Storing the new id makes a later pay press send an update rather than a second
            // create.
            paymentOrderId = bean.resultData.id;
            if (!TextUtils.isEmpty(paymentOrderId)) {
                // Balance collects at once, the two scan methods need the camera to read the
                // customer's code, and fenqi shows a payment code instead.
                if (payType == 1) {
                    submitCollection(paymentOrderId, null, "3");
                } else if (payType == 2 || payType == 3) {
                    PermissionRequest.with(this)
                            .permission(Manifest.permission.CAMERA)
                            .request(new PermissionCallback() {
                                @Override
                                public void onDenied(List<String> notGrantedPermissions, boolean isAnyPermissionForeverDenied) {
                                    // Denial sends the user to the app settings, and the scan does
                                    // not start.
                                    PermissionRequest.openSettings(AddPaymentThenActivity.this);
                                }

                                @Override
                                public void onGranted(List<String> grantedPermissions, boolean allGranted) {
                                    CaptureActivity.startForResult(AddPaymentThenActivity.this, 111);
                                }
                            });
                } else if (payType == 4) {
                    loadQrCode(paymentOrderId);
                }
            }
        } else if (mBaseBean instanceof AddRemindBean) {
            // Reply to an update. The record id already exists, so this takes the same per-method
            // step as after a create.
            if (!TextUtils.isEmpty(paymentOrderId)) {
                if (payType == 1) {
                    submitCollection(paymentOrderId, null, "3");
                } else if (payType == 2 || payType == 3) {
                    PermissionRequest.with(this)
                            .permission(Manifest.permission.CAMERA)
                            .request(new PermissionCallback() {
                                @Override
                                public void onDenied(List<String> notGrantedPermissions, boolean isAnyPermissionForeverDenied) {
                                    PermissionRequest.openSettings(AddPaymentThenActivity.this);
                                }

                                @Override
                                public void onGranted(List<String> grantedPermissions, boolean allGranted) {
                                    CaptureActivity.startForResult(AddPaymentThenActivity.this, 111);
                                }
                            });
                } else if (payType == 4) {
                    loadQrCode(paymentOrderId);
                }
            }
        } else if (mBaseBean instanceof AddCarBean) {
            // Only the balance path finishes here. The scan paths finish through request code 222
            // in onActivityResult.
            if (payType == 1) {
                PaymentSmResultActivty.start(AddPaymentThenActivity.this, money + "", true);
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else if (mBaseBean instanceof AddPaymentQrBean) {
            AddPaymentQrBean bean = (AddPaymentQrBean) mBaseBean;
            PayCodeActivity.start(this, 11, money + "", bean.resultData);
        } else if (mBaseBean instanceof GetShopInfoBean) {
            GetShopInfoBean getShopInfoBean = (GetShopInfoBean) mBaseBean;
            // A flag of "1" means the shop accepts that method; any other value hides its option.
            boolean hasAli = "1".equals(getShopInfoBean.resultData.isAlipay) ? true : false;
            boolean hasWx = "1".equals(getShopInfoBean.resultData.isWebchat) ? true : false;
            boolean hasFenqi = "1".equals(getShopInfoBean.resultData.isInstalment) ? true : false;
            if (!hasAli) {
                fl_payment_ali.setVisibility(View.GONE);
            }
            if (!hasWx) {
                fl_payment_wx.setVisibility(View.GONE);
            }
            if (!hasFenqi) {
                fl_payment_fenqi.setVisibility(View.GONE);
            }
            // With no third-party method and no userId at all, nothing can be collected, so the
            // pay button is disabled and an explanation is shown.
            if (!hasAli && !hasWx && !hasFenqi && TextUtils.isEmpty(userId)) {
                bu_pay.setEnabled(false);
                tv_pay.setText("店铺未开启第三方收款方式.请联系店铺");
                tv_pay.setTextSize(15);
            }
        }
    }

    @OnClick({R.id.fl_payment_account, R.id.fl_payment_ali, R.id.fl_payment_wx, R.id.fl_payment_fenqi})
    public void click(View view) {
        clearPayTypeSelection();
        switch (view.getId()) {
            case R.id.fl_payment_account:
                boolean syd;
                if (isKaBaoUsed) {
                    // With a voucher, the remaining amount is compared with the balance. For
                    // example, money 100 and voucher 30 give afterKaBaoPay 70, which passes with
                    // balance 80. A full deduction always passes.
                    syd = afterKaBaoPay == 0 || afterKaBaoPay <= this.userAccount;
                } else {
                    syd = money <= this.userAccount;
                }

                Log.d("addPayment->", "useKaBao->" + isKaBaoUsed + ",userAccount->" + userAccount + ",afterKaBaoPay->" + afterKaBaoPay + ",mMoney->" + money);
                // Refusing here leaves payType as it was while every icon is already cleared.
                if (!syd) {
                    ToastUtils.showToast("余额不足");
                    return;
                }
                iv_payment_account.setSelected(true);
                payType = 1;
                tv_pay.setText("确定");
                tv_pay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            case R.id.fl_payment_ali:
                iv_payment_ali.setSelected(true);
                payType = 3;
                tv_pay.setText("扫码收款");
                tv_pay.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.payment_qr), null, null, null);
                break;
            case R.id.fl_payment_wx:
                iv_payment_wx.setSelected(true);
                payType = 2;
                tv_pay.setText("扫码收款");
                tv_pay.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.payment_qr), null, null, null);
                break;
            case R.id.fl_payment_fenqi:
                iv_payment_fenqi.setSelected(true);
                payType = 4;
                tv_pay.setText("付款码收款");
                tv_pay.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.payment_qr_code), null, null, null);
                break;
        }
    }

    @OnClick({R.id.bu_pay, R.id.ll_payment_choosed_kabao, R.id.ib_close, R.id.iv_card_ruler})
    public void click1(View view) {
        switch (view.getId()) {
            case R.id.iv_card_ruler:
                WebViewActivity.start(this);
                break;
            case R.id.ll_payment_choosed_kabao:
                kaBaoDialog.show();
                break;
            case R.id.bu_pay:
                // A voucher that covers the whole amount is settled through the balance path, even
                // though selectKaBao reset payType to 0.
                if (isKaBaoUsed && afterKaBaoPay == 0) {
                    payType = 1;
                }

                boolean syd;
                if (isKaBaoUsed) {
                    syd = afterKaBaoPay == 0 || afterKaBaoPay <= this.userAccount;
                } else {
                    syd = money <= this.userAccount;
                }
                // Repeats the balance check because the voucher, or the switch, may have changed
                // since the method was clicked.
                if (payType == 1 && !syd) {
                    ToastUtils.showToast("余额不足");
                    return;
                }

                // Stops here when no method has been chosen and no full deduction applies.
                if (payType < 1) {
                    ToastUtils.showToast("请选择收款方式");
                    return;
                }
                // Creates a record for a fresh order or updates the one already created or passed
                // in. The per-method step follows in RequestData.
                if (TextUtils.isEmpty(paymentOrderId)) {
                    submitPayment();
                } else {
                    submitUpdatePayment();
                }
                break;
            case R.id.ib_close:
                finish();
                break;
        }
    }

    private void clearPayTypeSelection() {
        iv_payment_account.setSelected(false);
        iv_payment_wx.setSelected(false);
        iv_payment_ali.setSelected(false);
        iv_payment_fenqi.setSelected(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 111 is the scanner. payType 2 maps to channel "2" and payType 3 maps to
        // channel "1", then the result screen completes the scan payment.
        if (resultCode == RESULT_OK && requestCode == 111) {
            if (data != null) {
                String result = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(result)) {
                    String channelType = "";
                    if (payType == 2) {
                        channelType = "2";
                    } else if (payType == 3) {
                        channelType = "1";
                    }
                    PaymentSmResultActivty.startForResult(this, 222, paymentOrderId, result, channelType, money + "");
                }
            }
        }

        // Request code 222 is the scan result screen. Success is passed back to the caller and
        // this screen closes.
        if (resultCode == RESULT_OK && requestCode == 222) {
            setResult(Activity.RESULT_OK);
            finish();
        }

        Log.d("aaaaaaa", "bbb->" + requestCode + " -  " + resultCode);
    }


    @Override
    public void onKaBaoSelected(int position) {
        selectKaBao(position);
    }

    /**
     * Caps the deduction at the order amount. For example, money 100 with usable 30 gives
     * afterKaBaoPay 70 and deduction 30, while money 20 with usable 30 gives afterKaBaoPay 0 and
     * deduction 20.
     */
    private void selectKaBao(int position) {
        selectedKaBaoIndex = position;
        GetUserKaBaoListBean.KaBaoBean kaBaoDetailBean;
        kaBaoDetailBean = kaBaoList.get(position);

        double m = money;
        double canUseAmount = Double.parseDouble(kaBaoDetailBean.canUseAmount);
        afterKaBaoPay = m > canUseAmount ? MoneyUtils.roundDouble(m - canUseAmount, 2) : 0;

        kaBaoDeduct = m > canUseAmount ? canUseAmount : m;

        // 注意卡包金额有小数点
        kaBaoDeduct = MoneyUtils.roundDouble(kaBaoDeduct, 2);

        // The JSON is rebuilt on every selection, so a submit always carries the latest choice.
        KaBaoPayJson kaBaoPayJson = new KaBaoPayJson(kaBaoDeduct + "", kaBaoDetailBean.id);
        this.kaBaoPayJson = new Gson().toJson(kaBaoPayJson);

        tv_payment_choosed_kabao_name.setText(kaBaoDetailBean.name);
        // The actual amount and balance text change only while the switch is on, but the deduction
        // row below always shows the chosen voucher.
        if (isKaBaoUsed) {
            tv_payment_money_actual.setText("¥" + MoneyUtils.formatDecimal(afterKaBaoPay, 2));
            if (!TextUtils.isEmpty(userId) && !"0".equals(userId)) {
                if (afterKaBaoPay > userAccount) {
                    tv_banlce.setText("余额不足");
                } else {
                    tv_banlce.setText("余额:¥" + this.userAccount);
                }
            }
        }
        tv_payment_choosed_kabao_money.setText("-¥" + kaBaoDeduct);

        // 全部抵扣
        if (afterKaBaoPay == 0 && isKaBaoUsed) {
            // With nothing left to pay, no method can be chosen, so the list is hidden and payType
            // is cleared. The pay button then sets payType to 1.
            payType = 0;
            ll_add_payment_pay_type.setVisibility(View.GONE);
            tv_pay.setText("确定");
            tv_pay.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            clearPayTypeSelection();
        } else {
            ll_add_payment_pay_type.setVisibility(View.VISIBLE);
        }
    }

}
