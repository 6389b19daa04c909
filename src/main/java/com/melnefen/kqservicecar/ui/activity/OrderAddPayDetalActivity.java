/*
 * Shows one recharge order: it reads orderId from the shared cacheMap, posts a record request, and
 * fills amounts, fee, referee, package rows and user in RequestData. The scan button checks the
 * account's auth string and the camera permission, then leaves type and orderId in cacheMap and
 * opens the capture screen. When the activity starts again, onStart reads sm_code, type and
 * orderId back and, if a code is present, hands them to SmResultActivty with payAmount. cacheMap
 * is the hand-off between screens, and each reader here clears it after reading.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.RechargeRecordInfoBean;
import com.melnefen.kqservicecar.bean.TradePayBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.mvp.ClientDetailActivity;
import com.melnefen.kqservicecar.utils.MoneyUtils;
import com.melnefen.kqservicecar.utils.SpUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.utils.permission.CameraPermissionHelper;

import java.util.HashMap;
import java.util.List;

import zxing.app.CaptureActivity;

public class OrderAddPayDetalActivity extends BaseActivity implements ApiClient.RequestCallback {

    @BindView(R.id.ib_close)
    ImageButton ibClose;

    @BindView(R.id.bu_sm)
    Button buSm;
    @BindView(R.id.tv_xm)
    TextView tvXm;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_tjr)
    TextView tvTjr;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_new_pay_temp)
    LinearLayout llNewPayTemp;
    @BindView(R.id.ll_yhq_ok)
    LinearLayout llYhqOk;
    @BindView(R.id.tv_news_yhj_temp)
    TextView tvNewsYhjTemp;
    @BindView(R.id.tv_ok_js_money_new)
    TextView tvOkJsMoneyNew;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.ll_zk_new_temp)
    LinearLayout llZkNewTemp;
    @BindView(R.id.tv_bespoke_detail_user_name)
    TextView tv_bespoke_detail_user_name;//用户名
    @BindView(R.id.tv_bespoke_detail_user_phone)
    TextView tv_bespoke_detail_user_phone;//用户手机号
    @BindView(R.id.tv_order_pay_amount)
    TextView tv_order_pay_amount;//付款金额
    @BindView(R.id.tv_order_pay_fee)
    TextView tv_order_pay_fee;

    String orderId;

    @Override
    public int getResID() {
        // permissionHelper is set by its field initializer, which runs before any method, so it is
        // non-null here.
        permissionHelper.bind(this, this);
        return R.layout.activity_order_add_pay_detal;
    }

    @Override
    public void initView() {
        orderId = cacheMap.get("orderId");
        // Clearing right after reading means a later onStart only sees keys put after this point,
        // such as those the scan flow stores.
        cacheMap.clear();
        initComponents();
        tvTitle.setText("订单详情");
        //判断账户是否有该权限
        String auth = SpUtils.getString(this, "auth", "");
        // hasCameraAuth starts true and is replaced here by whether the saved auth string holds
        // that code; a missing auth value becomes "" and gives false.
        hasCameraAuth = auth.contains("10011");
    }

    private void initComponents() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.backend.example:9090/rechargeRecord/info");
        params.put("id", orderId);
        ApiClient.postRequest(params, RechargeRecordInfoBean.class, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListenner() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        String  sm_code = cacheMap.get("sm_code");
        String type = cacheMap.get("type");
        // This local orderId shadows the field; it holds whatever the scan branch of onClick
        // stored before opening the capture screen.
        String orderId = cacheMap.get("orderId");

        // The clear runs on every start, so a scan result is acted on once and not replayed when
        // the activity is shown again.
        cacheMap.clear();

        //处理扫码结果
        handleScanResult(orderId, sm_code,type);
    }

    public void handleScanResult(String orderId, String sm_code,String type) {
        if (!TextUtils.isEmpty(sm_code)) {
            saveAndOpenResult(orderId, sm_code,type);
        }

    }


    RechargeRecordInfoBean rechargeRecord;

    /**
     * 将扫码结果传给结果页，并打开
     *
     * @param sm_code
     */
    private void saveAndOpenResult(String orderId, String sm_code,String type) {
        // payAmount is the raw amount string from the last record response, or null if none has
        // arrived yet.
        cacheMap.put("money", payAmount);
        cacheMap.put("id", orderId);
        cacheMap.put("payCode", sm_code);
        cacheMap.put("type", type);
        startActivity(new Intent(this, SmResultActivty.class));
    }

    boolean hasCameraAuth = true;
    CameraPermissionHelper permissionHelper = new CameraPermissionHelper();
    @OnClick({R.id.ib_close, R.id.bu_sm, R.id.tv_order_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_sm:
                if (!hasCameraAuth){
                    ToastUtils.showToast("您的账户没有该权限，请更换账户");
                    return;
                }
                PackageManager pm = getPackageManager();
                // Only the runtime grant matters here; if it is missing, the helper asks for it
                // and no scanner opens until the user taps again.
                boolean permission = (PackageManager.PERMISSION_GRANTED ==
                        pm.checkPermission("android.permission.CAMERA", getPackageName()));
                if (permission) {
                    // 扫码结果在 onStart 中与订单一起读取
                    cacheMap.put("type", "2");
                    cacheMap.put("orderId", orderId);
                    startActivity(new Intent(OrderAddPayDetalActivity.this, CaptureActivity.class));
                }else {
                    permissionHelper.requestPermission(this);
                    ToastUtils.showToast("请打开应用的相机权限");
                }

                break;
            case R.id.tv_order_user:
                // 进入用户详情
                if(!TextUtils.isEmpty(userId))
                    ClientDetailActivity.start(this,userId);
                else
                    ToastUtils.showToast("未获取到用户信息");
                break;
        }
    }

    String payAmount;
    private String userId;

    @Override
    public void RequestData(BaseBean response) {
        // Invalid responses are dropped with no screen update, so all fields keep their layout
        // defaults.
        if (!ApiClient.isResponseValid(response)) {
            return;
        }
        if (response instanceof RechargeRecordInfoBean) {
            // 订单支付详情
            rechargeRecord = (RechargeRecordInfoBean) response;
            payAmount = rechargeRecord.resultData.amount;
            // Double.valueOf throws on a null or non-numeric amount, so a malformed record stops
            // before any text below is set.
            tv_order_pay_amount.setText("¥" + MoneyUtils.formatDecimal(Double.valueOf(rechargeRecord.resultData.amount), 2));
            tvMoney.setText("¥" + MoneyUtils.formatDecimal(Double.valueOf(rechargeRecord.resultData.amount), 2));
            if (!TextUtils.isEmpty(rechargeRecord.resultData.fee)) {
                tv_order_pay_fee.setText("¥" + rechargeRecord.resultData.fee);
                // Adding the negated fee gives amount minus fee: amount "100" and fee "0.6" give
                // 99.4 in tvMoney, while tv_order_pay_fee shows "¥0.6". With no fee, tvMoney keeps
                // the full amount set above.
                Double amountMinusFee = MoneyUtils.addDouble(
                        Double.valueOf(rechargeRecord.resultData.amount),
                        -Double.valueOf(TextUtils.isEmpty(rechargeRecord.resultData.fee) ? "0.00" : rechargeRecord.resultData.fee),
                        2);
                tvMoney.setText("¥" + MoneyUtils.formatDecimal(amountMinusFee, 2));
            }
            tvOkJsMoneyNew.setText("会员充值");
            tvTjr.setText(TextUtils.isEmpty(rechargeRecord.resultData.referee) ? "无" : rechargeRecord.resultData.referee);
            tvOrderNumber.setText(rechargeRecord.resultData.id);
            tvOrderDate.setText(rechargeRecord.resultData.createTime);
            // A null or empty package list hides the whole gift-card section.
            List<RechargeRecordInfoBean.ResultDataBean.PackerListBean> packerList = rechargeRecord.resultData.packerList;
            // 套餐列表
            if (packerList != null && packerList.size() > 0) {
                for (int j = 0; j < packerList.size(); j++) {
                    RechargeRecordInfoBean.ResultDataBean.PackerListBean packerList1 = packerList.get(j);
                    // Each package gets its own inflated row appended to llYhqOk. The name is
                    // joined directly to its amount and the count is prefixed with "*", so a
                    // second response would add a second set of rows.
                    View inflate = View.inflate(this, R.layout.item_slectcard_info, null);
                    TextView tv_card_name = inflate.findViewById(R.id.tv_card_name);
                    TextView tv_card_money = inflate.findViewById(R.id.tv_card_money);
                    tv_card_name.setText(packerList1.name + packerList1.amount);//套餐名加金额
                    tv_card_money.setText("*" + packerList1.number);//套餐数量
                    llYhqOk.addView(inflate);
                }
            } else
                llZkNewTemp.setVisibility(View.GONE);//赠卡不显示
            // userId is set only here, which is why tapping tv_order_user before this response
            // arrives shows the missing-user toast.
            userId =rechargeRecord.resultData.userId;
            // An empty realName shows a placeholder name, while the login name is shown as-is.
            tv_bespoke_detail_user_name.setText(TextUtils.isEmpty(rechargeRecord.resultData.realName)?"神秘用户":rechargeRecord.resultData.realName);
            tv_bespoke_detail_user_phone.setText(rechargeRecord.resultData.loginName);

        } else if (response instanceof TradePayBean) {
            //跳转结果页
            cacheMap.put("money", payAmount);
            startActivity(new Intent(OrderAddPayDetalActivity.this, SmResultActivty.class));
            finish();
        }

    }
}
