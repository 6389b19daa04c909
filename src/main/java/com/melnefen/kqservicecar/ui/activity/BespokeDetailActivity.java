/*
 * Shows one service order to shop staff and moves it through its states, from booking and arrival
 * through maintenance, settlement and payment. Launch parameters arrive through the shared
 * cacheMap in initView. initData requests the shop configuration and onStart requests the order,
 * and both answers come back through RequestData, possibly in either order. The order answer is
 * copied into the views by bindOrderInfo, and updateStateView chooses the status text, buttons and
 * settlement panel from the numeric state; a later configuration answer rebuilds the menu, points
 * and state view so expiry and cancel/edit windows use its values. Button handlers either post
 * another request answered through RequestData, or fill cacheMap keys before starting the next
 * screen that reads them.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.CancelOrderBean;
import com.melnefen.kqservicecar.bean.ConFirmedBean;
import com.melnefen.kqservicecar.bean.GetConfigBean;
import com.melnefen.kqservicecar.bean.GetPostionBean;
import com.melnefen.kqservicecar.bean.OrderCompleteBean;
import com.melnefen.kqservicecar.bean.OrderInfoBean;
import com.melnefen.kqservicecar.bean.RemindConfirmBean;
import com.melnefen.kqservicecar.bean.TradePayBean;
import com.melnefen.kqservicecar.bean.UpdateSerEstimateTime;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.ui.mvp.ClientDetailActivity;
import com.melnefen.kqservicecar.utils.ClickUtils;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.utils.ImageLoader;
import com.melnefen.kqservicecar.utils.MoneyUtils;
import com.melnefen.kqservicecar.utils.SpUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.utils.easypermissions.BasePermissionActivity;
import com.melnefen.kqservicecar.utils.easypermissions.PermissionCallback;
import com.melnefen.kqservicecar.utils.permission.CameraPermissionHelper;
import com.melnefen.kqservicecar.view.toprightmenu.TopRightMenu;
import com.melnefen.kqservicecar.view.toprightmenu.MenuItem;
import com.melnefen.kqservicecar.view.wheelview.DateRange;
import com.melnefen.kqservicecar.view.wheelview.WheelDataAdapter;
import com.melnefen.kqservicecar.view.wheelview.WheelDialog;
import com.melnefen.kqservicecar.view.wheelview.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import zxing.app.CaptureActivity;

/**
 * Acts as the ApiClient callback for every request it sends, so RequestData tells the answers
 * apart by the bean's runtime type.
 */
public class BespokeDetailActivity extends BasePermissionActivity implements ApiClient.RequestCallback {

    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_bespoke_detail_date)
    TextView tvDate;
    @BindView(R.id.tv_bespoke_detail_time)
    TextView tvTime;
    @BindView(R.id.tv_bespoke_detail_type)
    TextView tvType;
    @BindView(R.id.tv_bespoke_detail_server)
    TextView tvServer;
    @BindView(R.id.tv_bespoke_detail_car)
    TextView tvCar;
    @BindView(R.id.tv_bespoke_detail_miles)
    TextView tvMiles;
    @BindView(R.id.tv_bespoke_detail_summary)
    TextView tv_bespoke_detail_summary;
    @BindView(R.id.ll_bespoke_detail_summary)
    LinearLayout ll_bespoke_detail_summary;
    @BindView(R.id.tv_bespoke_detail_user_name)
    TextView tv_bespoke_detail_user_name;
    @BindView(R.id.tv_bespoke_detail_user_phone)
    TextView tv_bespoke_detail_user_phone;
    @BindView(R.id.tv_bespoke_detail_cut)
    TextView tvCut;
    @BindView(R.id.tv_bespoke_detail_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_bespoke_detail_order_complate)
    TextView tvOrderComplate;
    @BindView(R.id.tv_bespoke_detail_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_bespoke_detail_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_bespoke_detail_comment)
    TextView tvComment;
    @BindView(R.id.tv_bespoke_detail_remark)
    TextView tvRemark;
    @BindView(R.id.tv_bespoke_detail_fee)
    TextView tvFee;
    @BindView(R.id.tv_bespoke_detail_state)
    TextView tvState;
    @BindView(R.id.ll_bespoke_detail_pic)
    LinearLayout llPic;
    @BindView(R.id.ll_bespoke_detail_remark)
    LinearLayout llRemark;
    @BindView(R.id.ll_bespoke_detail_money)
    View ll_bespoke_detail_money;
    @BindView(R.id.ll_sh_sb)
    LinearLayout llShSb;
    @BindView(R.id.tv_error_info)
    TextView tvErrorInfo;
    @BindView(R.id.bu_xg_info)
    Button bu_xg_info;
    @BindView(R.id.fl_buttom)
    View fl_buttom;
    @BindView(R.id.bu_buttom)
    Button buButtom;
    @BindView(R.id.bu_by_buttom)
    Button bu_by_buttom;
    @BindView(R.id.bu_by_ok)
    Button buByOk;
    @BindView(R.id.fl_bespoke_detail_cut)
    FrameLayout flCut;
    @BindView(R.id.fl_bespoke_detail_comment)
    FrameLayout flComment;
    @BindView(R.id.fl_bespoke_detail_pay_type)
    FrameLayout flPayType;
    @BindView(R.id.ll_buttom)
    LinearLayout llButtom;
    @BindView(R.id.fl_bespoke_detail_complate)
    FrameLayout flComplate;
    @BindView(R.id.ll_order_postion)
    LinearLayout ll_order_postion;
    @BindView(R.id.ll_start_by)
    LinearLayout ll_start_by;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.bu_sm_buttom)
    Button bu_sm_buttom;
    @BindView(R.id.vs_bespoke_detail_jiesuan)
    ViewStub vs_bespoke_detail_jiesuan;
    @BindView(R.id.srl_bespoke_detail)
    SwipeRefreshLayout srl;

    /**
     * Rebuilt by setupTopMenu on each order answer and again when the configuration arrives; null
     * before the first order answer, which showTopMenu checks.
     */
    private TopRightMenu topMenu;
    /**
     * Kept so a second change-time picker isn't opened while one is still showing.
     */
    private WheelDialog wheelDialog;
    /**
     * Filled from the order; the call buttons do nothing while it is empty.
     */
    String userPhone = "";

    private AlertDialog callDialog;
    private AlertDialog cancelDialog;
    /**
     * Read once from cacheMap in initView and sent with every order request afterwards, including
     * reloads on refresh and onStart.
     */
    private String orderId;
    /**
     * Static, so every instance of this screen shares it; set from the order and overwritten by
     * the picker with a seconds suffix that createDateRange's pattern needs.
     */
    public static String estimateTime;
    /**
     * Empty until the order loads; the customer link does nothing while it is empty.
     */
    String userId = "";
    private String remarkImgs;
    /**
     * Only the exact value "false" makes the screen read-only, hiding the bottom bar, the menu and
     * the scan button; null or any other value keeps editing on.
     */
    String isEdit;
    /**
     * Grace period in milliseconds after the appointment start before a booked order counts as
     * expired; stays 0 until the configuration answers.
     */
    private int expireMillis;
    /**
     * When present, the screen serves a work reminder: the position section shows and the confirm
     * button posts this id.
     */
    String remindId;
    String status;
    /**
     * Null until getConfig answers; setupTopMenu and updateIntegral read it.
     */
    GetConfigBean config;
    String isSk;
    /**
     * Root of the settlement panel, inflated from the ViewStub on first use; the view fields below
     * stay null until then.
     */
    private View settlementView;
    TextView payFeeText;
    TextView payAmountText;
    TextView payCardAmountText;
    LinearLayout payedLayout;
    LinearLayout cardLayout;
    FrameLayout scoreFrame;
    TextView scoreText;
    LinearLayout accountLayout;
    FrameLayout cardFrame;
    FrameLayout kabaoFrame;
    LinearLayout kabaoLayout;
    View lineView;
    /**
     * Null until the first order answer; the click handlers that read it expect it to be loaded.
     */
    OrderInfoBean orderInfo;
    /**
     * Overwritten in initView from the stored auth string; gates the scan-to-collect button.
     */
    boolean hasAuth = true;

    @Override
    public int getResID() {
        return R.layout.activity_bespoke_detail;
    }

    @Override
    public void initListenner() {
    }

    @Override
    public void initView() {
        // Scanning is allowed only when the saved auth string contains this code; a missing value
        // defaults to empty and gives false.
        String authstr = SpUtils.getString(this, "auth", "");
        hasAuth = authstr.contains("10011");
        // Pull-to-refresh reloads only the order; RequestData stops the spinner on whatever answer
        // comes back.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrderInfo();
            }
        });
        // Keys that were not put into cacheMap yield null here.
        orderId = cacheMap.get("orderId");
        isEdit = cacheMap.get("isEdit");
        remindId = cacheMap.get("remindId");
        status = cacheMap.get("status");
        isSk = cacheMap.get("isSk");
        // Exact match on "false", so a missing value keeps the bottom bar and menu.
        if ("false".equals(isEdit)) {
            fl_buttom.setVisibility(View.GONE);
            tvMenu.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(remindId)) {
            ll_order_postion.setVisibility(View.VISIBLE);
            // Reminder status "2" starts with the confirm button disabled, the same state
            // RequestData leaves it in after a confirmed reminder.
            if ("2".equals(status)) {
                buButtom.setEnabled(false);
            }
        }
        tv_title.setText("订单详情");
        // Cleared after reading so these keys don't reach the next screen that reads cacheMap.
        cacheMap.clear();
    }

    @Override
    public void initData() {
        // Only the configuration is requested here; the order is requested in onStart, so the two
        // answers may come back in either order.
        loadConfig();

    }

    @Override
    protected void onStart() {
        // onStart also runs on each return from another screen, so the order is reloaded every
        // time this screen comes back into view.
        super.onStart();
        // A scan started from this screen can leave sm_code and type in cacheMap; they are taken
        // and cleared before anything else reads the map.
        String smCode = cacheMap.get("sm_code");
        String type = cacheMap.get("type");
        cacheMap.clear();
        // Does nothing when sm_code is empty; otherwise it reads the pay amount from orderInfo, so
        // an earlier load must have finished.
        openSmResult(orderId, smCode, type);
        loadOrderInfo();
    }

    /**
     * Sent without a loading dialog, which is why the GetConfigBean branch of RequestData
     * dismisses none.
     */
    private void loadConfig() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.carservice.example:9090/shop/getConfig");
        ApiClient.postRequest(map, GetConfigBean.class, this);
    }

    /**
     * Shows the loading dialog that the OrderInfoBean branch, or an invalid answer, dismisses.
     */
    private void loadOrderInfo() {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.carservice.example:9090/order/orderInfo");
        map.put("orderId", orderId);
        ApiClient.postRequest(map, OrderInfoBean.class, this);
    }

    /**
     * On success RequestData updates the status text and button label directly instead of
     * reloading the order.
     */
    private void confirmArrival() {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.carservice.example:9090/order/confirmed");
        map.put("orderId", orderId);
        ApiClient.postRequest(map, ConFirmedBean.class, this);
    }

    /**
     * Sends the reminder id rather than the order id.
     */
    private void confirmRemind() {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.carservice.example:9090/workRemind/remindConfirm");
        map.put("id", remindId);
        ApiClient.postRequest(map, RemindConfirmBean.class, this);
    }

    /**
     * Appends ":00" to the picker's value, the same seconds suffix the picker adds to
     * estimateTime; example: a value ending "14:30" is sent ending "14:30:00".
     */
    private void updateEstimateTime(String date) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.carservice.example:9090/order/updateSerEstimateTime");
        map.put("orderId", orderId);
        map.put("date", date + ":00");
        ApiClient.postRequest(map, UpdateSerEstimateTime.class, this);
    }

    /**
     * Sent without a loading dialog; a valid answer closes the screen.
     */
    private void cancelOrder() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.carservice.example:9090/order/cancelOrder");
        map.put("orderId", orderId);
        ApiClient.postRequest(map, CancelOrderBean.class, this);
    }

    /**
     * Uses the key "id" rather than "orderId"; its answer triggers a fresh order load.
     */
    private void completeOrder() {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.carservice.example:9090/order/complete");
        map.put("id", orderId);
        ApiClient.postRequest(map, OrderCompleteBean.class, this);
    }

    /**
     * Hands a scanned payment code to the result screen, passing amount, order id, code and type
     * through cacheMap.
     */
    public void openSmResult(String orderId, String smCode, String type) {

        if (!TextUtils.isEmpty(smCode)) {
            cacheMap.put("money", orderInfo.resultData.payAmount);
            cacheMap.put("id", orderId);
            cacheMap.put("payCode", smCode);
            cacheMap.put("type", type);
            Intent intent = new Intent(this, SmResultActivty.class);
            startActivity(intent);
        }
    }

    @OnClick({R.id.tv_order_user, R.id.ib_close, R.id.tv_menu, R.id.bu_call, R.id.bu_call1, R.id.bu_call2, R.id.bu_buttom, R.id.bu_by_buttom, R.id.bu_by_ok, R.id.bu_xg_info,
            R.id.bu_sm_buttom, R.id.fl_bespoke_detail_comment})
    public void onClick(View view) {
        // Taps that ClickUtils reports as too fast are dropped, so a double tap doesn't send a
        // request or open a screen twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_order_user: {
                // userId is empty until the order loads.
                if (!TextUtils.isEmpty(userId)) {
                    ClientDetailActivity.start(this, userId);
                }
                break;
            }
            case R.id.bu_call:
            case R.id.bu_call1:
            case R.id.bu_call2:
                if (!TextUtils.isEmpty(userPhone)) {
                    // The first dialog button only closes it; the second closes it and asks for
                    // CALL_PHONE before dialing.
                    callDialog = DialogUtils.showCallDialog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callDialog.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callDialog.cancel();
                            requestPermission(0, new String[]{android.Manifest.permission.CALL_PHONE}, "需要拨打电话权限", new PermissionCallback() {
                                @Override
                                public void onPermissionsGranted(int requestCode, String... perms) {
                                    // ACTION_CALL dials without a further confirmation, which is
                                    // why the CALL_PHONE permission is requested first.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + userPhone));
                                    startActivity(intent);
                                }

                                @Override
                                public void onPermissionsDenied(int requestCode, String... perms) {
                                    ToastUtils.showToast("拒绝拨打电话权限");
                                }
                            });
                        }
                    }, userPhone);
                }
                break;
            case R.id.ib_close:
                finish();
                break;
            case R.id.bu_sm_buttom:
                // Ignored until the order has loaded.
                if (orderInfo != null) {
                    if (hasAuth) {
                        // Type "1" and the order id are left in cacheMap for the scan screen;
                        // onStart later reads sm_code and type back from the map.
                        cacheMap.put("type", "1");
                        cacheMap.put("orderId", orderInfo.resultData.id);
                        // When the camera permission is missing, the helper asks for it and the
                        // user has to tap again after granting it.
                        boolean cameraPermission = getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED;
                        if (cameraPermission) {
                            startActivity(new Intent(this, CaptureActivity.class));
                        } else {
                            CameraPermissionHelper helper = new CameraPermissionHelper();
                            helper.requestPermission(this);
                            ToastUtils.showToast("请打开应用的相机权限");
                        }
                    } else {
                        ToastUtils.showToast("您的账户没有该权限，请更换账户");
                    }
                }
                break;
            // Posts the reminder confirmation; RequestData disables this button once it succeeds.
            case R.id.bu_buttom:
                //提醒确定
                confirmRemind();
                break;
            case R.id.bu_by_buttom:
                //到店操作
                if ("确认到店".equals(bu_by_buttom.getText().toString().trim())) {
                    // The label decides the action: "确认到店", set by updateStateView, posts the
                    // arrival.
                    confirmArrival();
                } else {
                    // Any other label, such as "开始保养" set after a confirmed arrival, opens the
                    // service screen for this order.
                    cacheMap.put("orderId", orderId);
                    Intent intent1 = new Intent(this, PostionYyServerActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.bu_by_ok:
                //完工或者结算
                if (Integer.parseInt(orderInfo.resultData.state) == 3) {
                    // State 3 completes the work; the answer triggers a reload that shows the new
                    // state.
                    completeOrder();
                } else {
                    //结算
                    cacheMap.put("orderId", orderId);
                    // Any other state, such as 13 where this button reads "提交结算", opens the
                    // settlement screen with orderId, userId, type "2" and carNumber in cacheMap.
                    cacheMap.put("userId", userId);
                    cacheMap.put("type", "2");
                    cacheMap.put("carNumber", orderInfo.resultData.carNumber);
                    Intent intent1111 = new Intent(this, V1SettlementAmountActivity.class);
                    startActivity(intent1111);
                }
                break;
            case R.id.fl_bespoke_detail_js:
                if (!TextUtils.isEmpty(orderInfo.resultData.orderPic)) {
                    cacheMap.put("pics", orderInfo.resultData.orderPic);
                    Intent intent = new Intent(this, PhotoTouchActivity.class);
                    startActivity(intent);
                }else{
                    ToastUtils.showToast("图片加载失败");
                }
                break;
            // Shown in state 11, where the settlement was not approved; opens the same settlement
            // screen with the same keys so the amounts can be entered again.
            case R.id.bu_xg_info: {
                cacheMap.put("orderId", orderId);
                cacheMap.put("userId", userId);
                cacheMap.put("type", "2");
                cacheMap.put("carNumber", orderInfo.resultData.carNumber);
                Intent intent1111 = new Intent(this, V1SettlementAmountActivity.class);
                startActivity(intent1111);
                break;
            }
            // Before the first order answer topMenu is null and the tap shows nothing.
            case R.id.tv_menu:
                //设置菜单
                showTopMenu();
                break;
            case R.id.fl_bespoke_detail_comment:
                //评价详情
                cacheMap.put("orderId", orderId);
                // PjDetalActivity reads the orderId put into cacheMap just before.
                Intent intent2 = new Intent(this, PjDetalActivity.class);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void RequestData(BaseBean base) {
        // The refresh spinner stops for every answer, valid or not.
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }

        // An invalid answer only dismisses the loading dialog; the screen keeps what it showed
        // before.
        if (!ApiClient.isResponseValid(base)) {
            dismissLoadingDialog();
            return;
        }
        if (base instanceof OrderInfoBean) {
            dismissLoadingDialog();
            // Replaced on every load, so handlers always read the latest order.
            orderInfo = (OrderInfoBean) base;
            bindOrderInfo();
        } else if (base instanceof UpdateSerEstimateTime) {
            // estimateTime was already updated when the picker closed, so the order isn't reloaded
            // here.
            ToastUtils.showToast("编辑成功");
        } else if (base instanceof RemindConfirmBean)//确认提醒
        {
            dismissLoadingDialog();
            // Disabled so the reminder can't be confirmed twice.
            buButtom.setEnabled(false);
        } else if (base instanceof ConFirmedBean)//确定到店
        {
            dismissLoadingDialog();
            // Switches to the arrived look without a reload; the new button label makes the next
            // tap open the service screen instead of confirming again.
            tvState.setText("已到店");
            ll_order_postion.setVisibility(View.GONE);
            ll_start_by.setVisibility(View.VISIBLE);
            bu_by_buttom.setText("开始保养");
        } else if (base instanceof GetConfigBean) {
            config = (GetConfigBean) base;
            if (config.resultData != null && config.resultData != null) {
                // Minutes turned into milliseconds; example: appointmentExpiresTime "30" gives 30
                // * 60 * 1000 = 1,800,000. A non-numeric value throws NumberFormatException.
                expireMillis = Integer.parseInt(config.resultData.appointmentExpiresTime) * 60 * 1000;
            }
            if (orderInfo != null) { // the order came first: its menu, points and state wait for the shop's settings
                updateIntegral();
                setupTopMenu();
                updateStateView();
            }
        } else if (base instanceof CancelOrderBean) {
            ToastUtils.showToast("取消成功");
            // A successful cancel closes the screen.
            finish();
        } else if (base instanceof TradePayBean) {
            // Only the amount is passed to the result screen through cacheMap.
            cacheMap.put("money", orderInfo.resultData.payAmount);
            Intent intent = new Intent(this, SmResultActivty.class);
            startActivity(intent);
        } else if (base instanceof OrderCompleteBean) {
            dismissLoadingDialog();
            // Reload so updateStateView shows the state the server moved the order to.
            loadOrderInfo();
        } else if (base instanceof GetPostionBean) {
            GetPostionBean positionBean = (GetPostionBean) base;
            if (!TextUtils.isEmpty(positionBean.resultData)) {
                tvFee.setVisibility(View.VISIBLE);
                // resultData holds minutes; example: "125" becomes "预计2小时5分钟到店".
                tvFee.setText("预计" + formatMinutes(Integer.parseInt(positionBean.resultData)) + "到店");
            }
        }
    }


    /**
     * Splits into hours and minutes only above 60; example: 125 gives "2小时5分钟", while exactly 60
     * stays "60分钟".
     */
    public static String formatMinutes(int minutes) {
        if (minutes > 60) {
            int h = minutes / 60;
            int m = minutes % 60;
            return h + "小时" + m + "分钟";
        } else {
            return minutes + "分钟";
        }
    }

    /**
     * Points are payAmount times the configured rate, cast to int so the fraction is dropped;
     * example: "99.5" and "2" give "+199", and rate "0.5" gives 49.75, shown "+49". Does nothing
     * until both the settlement panel is inflated and the config has arrived, which is why
     * showSettlement and the config branch both call it.
     */
    private void updateIntegral() {
        if (scoreFrame != null && config != null) {
            if ("1".equals(orderInfo.resultData.isIntegral)) {
                scoreFrame.setVisibility(View.VISIBLE);
                float money = Float.parseFloat(orderInfo.resultData.payAmount);
                float scale = Float.parseFloat(config.resultData.consumeIntegral);
                int integral = (int) (money * scale);
                scoreText.setText("+" + integral);
            } else {
                scoreFrame.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Copies the order into the views; updateStateView may inflate the settlement panel, so the
     * panel's views exist only after it runs.
     */
    private void bindOrderInfo() {
        this.userPhone = orderInfo.resultData.userPhone;
        this.userId = orderInfo.resultData.userId;
        // Stored in the static field the change-time picker starts from.
        estimateTime = orderInfo.resultData.serEstimateTime;
        // May run before config arrives; the config answer then builds the menu again with its
        // limits.
        setupTopMenu();
        //订单信息
        tvDate.setText(orderInfo.resultData.appointmentTime.substring(0, 10));
        // The date view took the first ten characters; this one takes everything from index 11,
        // skipping the separator after the date.
        tvTime.setText(orderInfo.resultData.appointmentTime.substring(11));
        tvType.setText(orderInfo.resultData.serviceTypeName);
        tvServer.setText(orderInfo.resultData.saName);
        // Model and plate joined by an underscore.
        tvCar.setText(orderInfo.resultData.carModel + "_" + orderInfo.resultData.carNumber);
        tvMiles.setText(orderInfo.resultData.carMileage + "KM");
        if (!TextUtils.isEmpty(orderInfo.resultData.summary)) {
            ll_bespoke_detail_summary.setVisibility(View.VISIBLE);
            tv_bespoke_detail_summary.setText(orderInfo.resultData.summary);
        }
        //用户信息
        tv_bespoke_detail_user_name.setText(orderInfo.resultData.userName);
        tv_bespoke_detail_user_phone.setText(orderInfo.resultData.userPhone);
        //折扣
        if (!TextUtils.isEmpty(orderInfo.resultData.payDiscount) &&
                !"0".equals(orderInfo.resultData.payDiscount) && !"0.00".equals(orderInfo.resultData.payDiscount)) {
            flCut.setVisibility(View.VISIBLE);
            try {
                // Keeps the text up to one digit after the first dot; example: "8.50" has its dot
                // at 1, so substring(0, 3) gives "8.5" and the label "工时8.5折". A value too short
                // for the cut throws and the catch hides the row.
                tvCut.setText("工时" + orderInfo
                        .resultData
                        .payDiscount
                        .substring(0, orderInfo.resultData.payDiscount.indexOf(".", 0) + 2) + "折");
            } catch (Exception e) {
                flCut.setVisibility(View.GONE);
            }
        } else {
            flCut.setVisibility(View.GONE);
        }
        //订单信息
        if ((orderInfo.resultData.createTime != null) && (orderInfo.resultData.createTime.length() > 16)) {
            tvOrderDate.setText(orderInfo.resultData.createTime.substring(0, 16));
        }
        // Like the creation time, shown only when longer than 16 characters and then cut to 16,
        // i.e. date plus hours and minutes; shorter values leave the view unchanged.
        if ((orderInfo.resultData.serEndTime != null) && (orderInfo.resultData.serEndTime.length() > 16)) {
            tvOrderComplate.setText(orderInfo.resultData.serEndTime.substring(0, 16));
        }
        tvOrderNum.setText(orderInfo.resultData.id);
        // Known pay types map to display names; an unknown value leaves the view's previous text.
        if (!TextUtils.isEmpty(orderInfo.resultData.payType)) {
            if ("cash".equals(orderInfo.resultData.payType)) {
                tvOrderType.setText("现金");
            } else if ("alipay".equals(orderInfo.resultData.payType)) {
                tvOrderType.setText("支付宝");
            } else if ("wx".equals(orderInfo.resultData.payType)) {
                tvOrderType.setText("微信");
            } else if ("integral".equals(orderInfo.resultData.payType)) {
                tvOrderType.setText("积分");
            } else if ("balance".equals(orderInfo.resultData.payType)) {
                tvOrderType.setText("账户余额");
            } else if ("tradepay".equals(orderInfo.resultData.payType)) {
                tvOrderType.setText("支付宝当面付");

            } else if ("instalment".equals(orderInfo.resultData.payType)) {
                tvOrderType.setText("分期支付");
            }
        }
        //评价
        if ("1".equals(orderInfo.resultData.ratingScore) || "1.0".equals(orderInfo.resultData.ratingScore)) {
            // "1" or "1.0" shows dissatisfied and "2" or "2.0" satisfied; any other value,
            // including an empty one, falls to the top rating.
            tvComment.setText("不满意");
        } else if ("2".equals(orderInfo.resultData.ratingScore) || "2.0".equals(orderInfo.resultData.ratingScore)) {
            tvComment.setText("满意");
        } else {
            tvComment.setText("非常满意");
        }
        //处理整个布局状态
        updateStateView();
        //显示订单图片
        remarkImgs = orderInfo.resultData.remarkImgs;
        // The remark block hides only when both pictures and text are empty; otherwise each part
        // is shown or hidden on its own.
        if (TextUtils.isEmpty(remarkImgs) && TextUtils.isEmpty(orderInfo.resultData.remark)) {
            llRemark.setVisibility(View.GONE);
        } else {
            llRemark.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(remarkImgs)) {
                llPic.setVisibility(View.GONE);
            } else {
                llPic.setVisibility(View.VISIBLE);
                showPictures();
            }
            if (TextUtils.isEmpty(orderInfo.resultData.remark)) {
                tvRemark.setVisibility(View.GONE);
            } else {
                tvRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(orderInfo.resultData.remark);
            }
        }
    }

    /**
     * Adds one thumbnail per comma-separated image address; clearing first keeps reloads from
     * adding duplicates. A tap anywhere on the row opens the full viewer with the whole list.
     */
    private void showPictures() {
        String[] array = remarkImgs.split(",");
        llPic.removeAllViews();
        for (int i = 0; i < array.length; i++) {
            View inflate = View.inflate(this, R.layout.item_img_small, null);
            ImageView iv1 = (ImageView) inflate.findViewById(R.id.iv1);
            ImageLoader.loadImageDefault(this, array[i], iv1);
            llPic.addView(inflate);
        }
        llPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityContract.cacheMap.put("pics", remarkImgs);
                Intent intent = new Intent(BespokeDetailActivity.this, PhotoTouchActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds one right-aligned, single-line yellow label for the card lists; text wider than 22
     * ems is cut with an ellipsis, and the margins are raw pixels.
     */
    private TextView createInfoView() {
        TextView textView = new TextView(this);
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_yellow));
        textView.setMaxEms(22);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT;
        params.setMargins(60, 0, 0, 8);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Shows the money panel; showCoupon true adds the fee and card lines and raises the total by
     * the fee.
     */
    private void showSettlement(boolean showCoupon) {
        ll_bespoke_detail_money.setVisibility(View.VISIBLE);
        // A ViewStub can be inflated only once, so the panel and its views are cached in fields on
        // first use and reused on reloads.
        if (settlementView == null) {
            settlementView = vs_bespoke_detail_jiesuan.inflate();
            payFeeText = (TextView) settlementView.findViewById(R.id.tv_order_pay_fee);
            payAmountText = (TextView) settlementView.findViewById(R.id.tv_order_pay_amount);
            payCardAmountText = (TextView) settlementView.findViewById(R.id.tv_order_pay_card_amount);
            payedLayout = (LinearLayout) settlementView.findViewById(R.id.ll_bespoke_detail_payed);
            cardLayout = (LinearLayout) settlementView.findViewById(R.id.ll_bespoke_detail_card);
            scoreFrame = (FrameLayout) settlementView.findViewById(R.id.fl_bespoke_detail_score);
            scoreText = (TextView) settlementView.findViewById(R.id.tv_bespoke_detail_score);
            accountLayout = (LinearLayout) settlementView.findViewById(R.id.ll_bespoke_detail_account);
            cardFrame = (FrameLayout) settlementView.findViewById(R.id.fl_bespoke_detail_card);
            kabaoFrame = (FrameLayout) settlementView.findViewById(R.id.fl_bespoke_detail_kabao);
            kabaoLayout = (LinearLayout) settlementView.findViewById(R.id.ll_bespoke_detail_kabao);
            lineView = settlementView.findViewById(R.id.view_line);
            // Wired once at inflation; it reads orderInfo at tap time, so it opens the pictures of
            // the latest loaded order.
            settlementView.findViewById(R.id.fl_bespoke_detail_js).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(orderInfo.resultData.orderPic)) {
                        ActivityContract.cacheMap.put("pics", orderInfo.resultData.orderPic);
                        Intent intent = new Intent(BespokeDetailActivity.this, PhotoTouchActivity.class);
                        startActivity(intent);
                    }else{
                        ToastUtils.showToast("图片加载失败");
                    }
                }
            });
        }
        // Must run after inflation, since updateIntegral needs scoreFrame.
        updateIntegral();
        tvFee.setVisibility(View.VISIBLE);
        // amount goes into the panel and payAmount into the header total; both must parse as
        // numbers.
        payAmountText.setText("¥" + MoneyUtils.formatDecimal(Double.valueOf(orderInfo.resultData.amount), 2));
        tvFee.setText("¥" + MoneyUtils.formatDecimal(Double.valueOf(orderInfo.resultData.payAmount), 2));
        if (showCoupon) {
            payedLayout.setVisibility(View.VISIBLE);
            payFeeText.setText("+¥" + (TextUtils.isEmpty(orderInfo.resultData.fee) ? "0.00" : orderInfo.resultData.fee));
            payCardAmountText.setText("-¥" + (TextUtils.isEmpty(orderInfo.resultData.cardAmount) ? "0.00" : orderInfo.resultData.cardAmount));
            // Example: payAmount "100" and fee "5.5" show "¥105.50"; cardAmount is displayed but
            // not used in this total.
            Double factFee = MoneyUtils.addDouble(Double.valueOf(orderInfo.resultData.payAmount), Double.valueOf(TextUtils.isEmpty(orderInfo.resultData.fee) ? "0.00" : orderInfo.resultData.fee), 2);
            tvFee.setText("¥" + MoneyUtils.formatDecimal(factFee, 2));
        }

        List<OrderInfoBean.ResultDataBean.RedPackerListBean> redPackerList = orderInfo.resultData.redPackerList;
        List<OrderInfoBean.ResultDataBean.StoreListBean> storeList = orderInfo.resultData.storeList;
        // Cleared before adding so a reload doesn't duplicate lines.
        cardLayout.removeAllViews();

        if ((redPackerList != null && redPackerList.size() > 0) || (storeList != null && storeList.size() > 0)) {
            cardFrame.setVisibility(View.VISIBLE);
            for (int i = 0; redPackerList != null && i < redPackerList.size(); i++) {
                OrderInfoBean.ResultDataBean.RedPackerListBean bean = redPackerList.get(i);
                TextView tv = createInfoView();
                String name;
                // Names over 15 characters are cut to 15 followed by "..".
                if (bean.name.length() > 15) {
                    name = bean.name.substring(0, 15) + "..";
                } else {
                    name = bean.name;
                }
                // Truncated to int only for the zero test: "0.50" becomes 0 and shows the name
                // alone, while "1.50" shows the name with "¥1.50".
                int amount = (int) Double.parseDouble(bean.amount);
                if (amount == 0) {
                    tv.setText(name);
                } else {
                    tv.setText(name + "¥" + bean.amount);
                }
                cardLayout.addView(tv);
            }
            for (int j = 0; storeList != null && j < storeList.size(); j++) {
                OrderInfoBean.ResultDataBean.StoreListBean bean = storeList.get(j);
                TextView tv = createInfoView();
                tv.setText(bean.name);
                cardLayout.addView(tv);
            }
        } else {
            cardFrame.setVisibility(View.GONE);
        }
        List<OrderInfoBean.ResultDataBean.KaBaoBean> numberCardList = orderInfo.resultData.numberCardList;
        List<OrderInfoBean.ResultDataBean.KaBaoBean> unlimitedList = orderInfo.resultData.unlimitedList;
        List<OrderInfoBean.ResultDataBean.KaBaoBean> voucherList = orderInfo.resultData.voucherList;

        // Number cards, unlimited cards and vouchers are merged into one list, in that order.
        List<OrderInfoBean.ResultDataBean.KaBaoBean> kaBaoBeanList = new ArrayList<>();
        if (numberCardList != null && numberCardList.size() > 0) {
            kaBaoBeanList.addAll(numberCardList);
        }
        if (unlimitedList != null && unlimitedList.size() > 0) {
            kaBaoBeanList.addAll(unlimitedList);
        }
        if (voucherList != null && voucherList.size() > 0) {
            kaBaoBeanList.addAll(voucherList);
        }
        kabaoLayout.removeAllViews();
        if (kaBaoBeanList.size() > 0) {
            kabaoFrame.setVisibility(View.VISIBLE);
            for (int i = 0; i < kaBaoBeanList.size(); i++) {
                OrderInfoBean.ResultDataBean.KaBaoBean kaBaoBean = kaBaoBeanList.get(i);
                String name;
                if (kaBaoBean.name.length() > 15) {
                    name = kaBaoBean.name.substring(0, 15) + "..";
                } else {
                    name = kaBaoBean.name;
                }
                String numberStr = "";
                // Type "1" shows the amount used, "2" the count used and "3" a count of 1; any
                // other type adds a label with empty text.
                if ("1".equals(kaBaoBean.type)) {
                    numberStr = name + "¥" + kaBaoBean.currentUseAmount;
                } else if ("2".equals(kaBaoBean.type)) {
                    numberStr = name + "*" + kaBaoBean.currentUseNum;
                } else if ("3".equals(kaBaoBean.type)) {
                    numberStr = name + "*" + 1;
                }
                TextView tv = createInfoView();
                tv.setText(numberStr);
                kabaoLayout.addView(tv);
            }
        } else {
            kabaoFrame.setVisibility(View.GONE);
        }
        // The divider is hidden when neither the card block nor the card-pack block is visible.
        if ((cardFrame.getVisibility() != View.VISIBLE) && (kabaoFrame.getVisibility() != View.VISIBLE)) {
            lineView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the drop-down menu from the order state and the config; runs for each order answer
     * and again when config arrives.
     */
    private void setupTopMenu() {
        topMenu = new TopRightMenu(this);
        final List<MenuItem> items = new ArrayList<>();
        // States 1 and 7 may offer cancel and edit, each only while the appointment start is
        // further away than its configured number of minutes.
        if ("1".equals(orderInfo.resultData.state) || "7".equals(orderInfo.resultData.state)) {
            try {
                String appointmentTime = orderInfo.resultData.appointmentTime;
                // The time part is a range, and only the start before '-' is parsed; example:
                // "09:00-10:00" gives "09:00".
                String timeStr = appointmentTime.split(" ")[0] + " " + appointmentTime.split(" ")[1].split("-")[0];
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = sdf.parse(timeStr);
                long apt = date.getTime();
                long now = System.currentTimeMillis();
                // Whole minutes until the start, truncated, and negative once it has passed;
                // example: 125 minutes ahead with cancelAppointmentTime "120" offers cancel, since
                // 125 > 120.
                long nMinutes = (apt - now) / (60 * 1000);
                // A config that hasn't arrived, or an unparsable time, throws in this block; the
                // catch leaves cancel and edit out until the menu is rebuilt.
                if ("1".equals(config.resultData.isCancelAppointment)) {
                    if (nMinutes > Long.parseLong(config.resultData.cancelAppointmentTime)) {
                        items.add(new MenuItem(R.mipmap.order_canal, "取消订单"));
                    }
                }
                if ("1".equals(config.resultData.isEditAppointment)) {
                    if (nMinutes > Long.parseLong(config.resultData.editAppointmentTime)) {
                        items.add(new MenuItem(R.mipmap.order_modify, "修改订单"));
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // State 3 offers changing the planned finish time.
        if ("3".equals(orderInfo.resultData.state)) {
            items.add(new MenuItem(R.mipmap.oredr_change_time, "变更时间"));
        }
        // With no entries the menu button hides; otherwise it shows unless the screen is
        // read-only.
        if (items.size() <= 0) {
            tvMenu.setVisibility(View.GONE);
        } else {
            if (!"false".equals(isEdit)) {
                tvMenu.setVisibility(View.VISIBLE);
            }
        }
        topMenu.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .showIcon(true)
                .dimBackground(true)
                .needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(items)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        // Items are matched by label text, so these strings must equal the labels
                        // added above.
                        if ("取消订单".equals(items.get(position).getText())) {
                            showCancelDialog();
                        } else if ("修改订单".equals(items.get(position).getText())) {
                            ChangeBespokeActivity.start(BespokeDetailActivity.this, orderInfo, 0);

                        } else if ("变更时间".equals(items.get(position).getText())) {
                            if (!org.feezu.liuli.timeselector.a.c_2.a(estimateTime)) {
                                // Builds a three-wheel picker whose range comes from
                                // createDateRange: from the planned finish to 30 days later.
                                View dialogView = LayoutInflater.from(BespokeDetailActivity.this).inflate(R.layout.dialog_select_date_time, null);
                                final WheelView wheelFirst = (WheelView) dialogView.findViewById(R.id.wv1);
                                final WheelView wheelSecond = (WheelView) dialogView.findViewById(R.id.wv2);
                                final WheelView wheelThird = (WheelView) dialogView.findViewById(R.id.wv3);
                                TextView tv_jhwc = (TextView) dialogView.findViewById(R.id.tv_jhwc);
                                // Shows the original finish as hours and minutes; example: a time
                                // part "10:30:00" shows "原计划10:30完成".
                                tv_jhwc.setText("原计划" + estimateTime.split(" ")[1].split(":")[0] + ":" + estimateTime.split(" ")[1].split(":")[1] + "完成");
                                // 设置数据
                                final DateRange range = createDateRange(estimateTime);
                                // An estimateTime that doesn't match yyyy-MM-dd HH:mm:ss gives
                                // null, and no dialog opens.
                                if (range == null) return;
                                wheelFirst.setItems(WheelDataAdapter.getFirstItems(range), 0);
                                wheelSecond.setItems(WheelDataAdapter.getSecondItems(range), 0);
                                wheelThird.setItems(WheelDataAdapter.getThirdItems(range), 0);

                                tv_jhwc.setVisibility(View.VISIBLE);
                                // 设置监听
                                wheelFirst.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(int index, String item) {
                                        // Changing the first wheel refreshes the second and third
                                        // wheels, keeping each earlier selection by its index in
                                        // the new list, or -1 when it is gone.
                                        List<String> seconds = WheelDataAdapter.getSecondItemsFor(wheelFirst, range);
                                        int deferSelect = seconds.indexOf(wheelSecond.getSelectedItem());
                                        wheelSecond.setItems(seconds, deferSelect);

                                        List<String> thirds = WheelDataAdapter.getThirdItemsFor(wheelFirst, wheelSecond, range);
                                        deferSelect = thirds.indexOf(wheelThird.getSelectedItem());
                                        wheelThird.setItems(thirds, deferSelect);
                                    }
                                });
                                wheelSecond.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(int index, String item) {
                                        // Changing the second wheel refreshes only the third.
                                        List<String> thirds = WheelDataAdapter.getThirdItemsFor(wheelFirst, wheelSecond, range);
                                        int deferSelect = thirds.indexOf(wheelThird.getSelectedItem());
                                        wheelThird.setItems(thirds, deferSelect);
                                    }
                                });

                                TextView ok = (TextView) dialogView.findViewById(R.id.tv_ok);
                                TextView cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Dismissed first; the new time is then built from the
                                        // three wheel selections.
                                        wheelDialog.dismiss();
                                        String first = wheelFirst.getSelectedItem();
                                        // The first wheel gives the date; the second and third
                                        // selections are joined before WheelDataAdapter turns them
                                        // into a time.
                                        String beforeTime = first + " " + WheelDataAdapter.formatTime(WheelDataAdapter.parseTime(first, wheelSecond.getSelectedItem() + wheelThird.getSelectedItem()));
                                        // Updated locally right away with seconds added, so
                                        // reopening the picker can parse it without waiting for a
                                        // reload.
                                        estimateTime = beforeTime + ":00";
                                        updateEstimateTime(beforeTime);
                                    }
                                });
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        wheelDialog.dismiss();
                                    }
                                });

                                // A picker that is still showing blocks a second one; the views
                                // built above are then dropped.
                                if (wheelDialog != null && wheelDialog.isShowing()) {
                                    return;
                                }
                                wheelDialog = new WheelDialog(BespokeDetailActivity.this, R.style.ActionSheetDialogStyle);
                                wheelDialog.setContentView(dialogView);
                                wheelDialog.show();
                            }
                        }
                    }

                    // The second button sends cancelOrder and then closes the dialog; RequestData
                    // finishes the screen on success.
                    private void showCancelDialog() {
                        cancelDialog = DialogUtils.showCancelDialog(BespokeDetailActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelDialog.cancel();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelOrder();
                                cancelDialog.cancel();
                            }
                        });
                    }
                });
    }

    /**
     * Anchored below tvMenu with fixed pixel offsets.
     */
    private void showTopMenu() {
        if (topMenu != null) {
            topMenu.showAsDropDown(tvMenu, -205, 12);
        }
    }

    /**
     * Derives the visible status from the numeric state. Every state-specific view is hidden first
     * so a reload after a state change leaves nothing from the previous state; each case then
     * shows its own views.
     */
    private void updateStateView() {
        if ("1".equals(orderInfo.resultData.isComment)) {
            flComment.setVisibility(View.VISIBLE);
        } else {
            flComment.setVisibility(View.GONE);
        }
        llShSb.setVisibility(View.GONE);
        tvFee.setVisibility(View.GONE);
        bu_sm_buttom.setVisibility(View.GONE);
        flComplate.setVisibility(View.GONE);
        flPayType.setVisibility(View.GONE);
        bu_xg_info.setVisibility(View.GONE);
        llButtom.setVisibility(View.GONE);
        ll_start_by.setVisibility(View.GONE);
        // The state must be numeric; numbers without a case fall to default and keep only the
        // reset views.
        switch (Integer.parseInt(orderInfo.resultData.state)) {
            case 1: {//已预约
                try {
                    Date now = new Date();
                    String appointmentTime = orderInfo.resultData.appointmentTime;
                    String timeStr = appointmentTime.split(" ")[0] + " " + appointmentTime.split(" ")[1].split("-")[0];

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date apt = sdf.parse(timeStr);

                    // A booked order expires expireMillis after its start; before config arrives
                    // expireMillis is 0, and the config branch runs this again. Example: a 09:00
                    // start with 30 minutes of grace stays booked until 09:30.
                    if (now.getTime() > apt.getTime() + expireMillis) {
                        tvState.setText("已失效");
                        tvMenu.setVisibility(View.GONE);
                    } else {
                        tvState.setText("已预约");
                        ll_start_by.setVisibility(View.VISIBLE);
                        bu_by_buttom.setText("确认到店");
                    }
                } catch (Exception e) {
                    // When the time can't be parsed, the order is treated as still booked.
                    tvState.setText("已预约");
                    ll_start_by.setVisibility(View.VISIBLE);
                    bu_by_buttom.setText("确认到店");
                }
                break;
            }
            case 2:// 已到店
                ll_start_by.setVisibility(View.VISIBLE);
                tvState.setText("已到店");
                break;
            case 3: {//保养中
                tvState.setText("保养中");
                if (!TextUtils.isEmpty(orderInfo.resultData.serEstimateTime)) {
                    try {
                        // Shows the planned finish as hours and minutes; a value without a time
                        // part throws and is ignored, leaving the line hidden.
                        String estimate = orderInfo.resultData.serEstimateTime.split(" ")[1];
                        String[] time = estimate.split(":");
                        tvFee.setText("预计" + time[0] + ":" + time[1] + "完成保养");
                        tvFee.setVisibility(View.VISIBLE);
                    } catch (Exception ignored) {
                    }
                }

                // The bottom bar holds bu_by_ok, which completes the work in this state.
                llButtom.setVisibility(View.VISIBLE);
                break;
            }
            case 4:// 待支付
                tvState.setText("待支付");
                flComplate.setVisibility(View.VISIBLE);
                // true adds the fee to the shown total and shows the fee and card lines.
                showSettlement(true);
                // Scan-to-collect appears only when editing isn't switched off.
                if ("false".equals(isEdit)) {
                    bu_sm_buttom.setVisibility(View.GONE);
                } else {
                    bu_sm_buttom.setVisibility(View.VISIBLE);
                }
                break;
            case 5:// 已完成
                tvState.setText("已完成");
                flComplate.setVisibility(View.VISIBLE);
                flPayType.setVisibility(View.VISIBLE);
                showSettlement(true);
                break;
            case 6:// 已完成
                tvState.setText("已完成");
                flComplate.setVisibility(View.VISIBLE);
                flPayType.setVisibility(View.VISIBLE);
                showSettlement(true);
                break;
            case 7:// 导航中
                tvState.setText("导航中");
                try {
                    Date now = new Date();
                    String appointmentTime = orderInfo.resultData.appointmentTime;
                    String timeStr = appointmentTime.split(" ")[0] + " " + appointmentTime.split(" ")[1].split("-")[0];

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date apt = sdf.parse(timeStr);

                    // Unlike state 1 there is no grace period: it counts as expired as soon as the
                    // start passes.
                    if (now.getTime() > apt.getTime()) {
                        tvState.setText("已失效");
                    } else {
                        ll_start_by.setVisibility(View.VISIBLE);
                        bu_by_buttom.setText("确认到店");
                    }
                } catch (Exception e) {
                    ll_start_by.setVisibility(View.VISIBLE);
                    bu_by_buttom.setText("确认到店");
                }
                break;
            case 8:// 已取消
                tvState.setText("已取消");
                break;
            case 9:// 已失效
                tvState.setText("已失效");
                break;
            case 10: {//待审核
                tvState.setText("待审核");
                flComplate.setVisibility(View.VISIBLE);
                // false shows payAmount alone as the total, without the fee and card lines.
                showSettlement(false);
                break;
            }
            case 11:// 审核不通过
                tvState.setText("审核不通过");
                llShSb.setVisibility(View.VISIBLE);
                // Shows the reason given with the rejection together with the button to redo the
                // settlement.
                tvErrorInfo.setText(orderInfo.resultData.shopRemark);
                flComplate.setVisibility(View.VISIBLE);
                bu_xg_info.setVisibility(View.VISIBLE);
                showSettlement(false);
                break;
            case 12://待收款
                tvState.setText("待收款");
                flComplate.setVisibility(View.VISIBLE);
                flPayType.setVisibility(View.VISIBLE);
                showSettlement(true);
                if ("false".equals(isEdit)) {
                    bu_sm_buttom.setVisibility(View.GONE);
                } else {
                    bu_sm_buttom.setVisibility(View.VISIBLE);
                }
                break;
            case 13:// 保养完成
                llButtom.setVisibility(View.VISIBLE);
                tvState.setText("保养完成");
                // Relabels bu_by_ok; since the state isn't 3, its tap opens the settlement screen.
                buByOk.setText("提交结算");
                break;
            default:
                break;
        }
    }

    /**
     * Builds the picker's range from the parsed planned finish to 30 days later, at the same time
     * of day; returns null when estimateTime doesn't match yyyy-MM-dd HH:mm:ss.
     */
    private DateRange createDateRange(String estimateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now;
        try {
            now = sdf.parse(estimateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        Calendar calendar1 = Calendar.getInstance();
        calendar.setTime(now);
        calendar1.setTime(now);
        // Adding to DAY_OF_YEAR carries into later months and years, so the end date is correct
        // across month and year ends.
        calendar1.add(Calendar.DAY_OF_YEAR, 30);
        DateRange range = new DateRange();
        range.setStartDate(calendar.getTime());
        range.setEndDate(calendar1.getTime());
        return range;
    }
}
