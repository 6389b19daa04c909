/*
 * Shows one shop service appointment and lets staff act on it, using the shared
 * ActivityContract.cacheMap for parameters and asynchronous HttpManager posts for data. initView
 * takes the order id and flags from the map, and every onStart refetches both the shop config and
 * the order, first submitting a scanned payment code if one was left in the map. Every response
 * comes back through RequestData, which dispatches on the bean's runtime type: the order response
 * fills the views and picks a layout per state, the config response sets the shop's settlement
 * mode, and action responses update the screen or close it. The top-right menu needs both the
 * order and the config, so it is rebuilt whenever either one arrives. Button handlers pass
 * parameters to the next screen by putting them into the same map before starting it.
 */
package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.HttpManager;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.CancelOrderBean;
import com.melnefen.kqservicecar.bean.ConFirmedBean;
import com.melnefen.kqservicecar.bean.GetConfigBean;
import com.melnefen.kqservicecar.bean.OrderInfoBean;
import com.melnefen.kqservicecar.bean.RemindConfirmBean;
import com.melnefen.kqservicecar.bean.TradePayBean;
import com.melnefen.kqservicecar.bean.UpdateSerEstimateTime;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.toprightmenu.MenuItem;
import com.melnefen.kqservicecar.view.toprightmenu.TopRightMenu;
import com.melnefen.kqservicecar.view.wheelview.WheelDialog;
import com.melnefen.kqservicecar.view.wheelview.WheelDataAdapter;
import com.melnefen.kqservicecar.view.wheelview.DateRange;
import com.melnefen.kqservicecar.view.wheelview.WheelView;

import it.sephiroth.android.library.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.feezu.liuli.timeselector.TimeSelector;
import org.feezu.liuli.timeselector.Utils.TextUtil;

import zxing.app.CaptureActivity;

/**
 * Implements HttpManager.Requester so each request started here can pass this as its callback, and
 * every result lands in RequestData.
 */
public class VBespokeServerDetalActivity extends BaseActivity implements HttpManager.Requester {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_state_info)
    TextView tvStateInfo;
    @BindView(R.id.tv_error_info)
    TextView tvErrorInfo;
    @BindView(R.id.bu_xg_info)
    Button buXgInfo;
    @BindView(R.id.ll_sh_sb)
    LinearLayout llShSb;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.tv_xs_lc)
    TextView tvXsLc;
    @BindView(R.id.tv_gsf)
    TextView tvGsf;
    @BindView(R.id.tv_clf)
    TextView tvClf;
    @BindView(R.id.tv_other_f)
    TextView tvOtherF;
    @BindView(R.id.tv_jsje)
    TextView tvJsje;
    @BindView(R.id.bu_by_buttom)
    Button buByButtom;
    @BindView(R.id.bu_by_ok)
    Button buByOk;
    @BindView(R.id.ll_buttom)
    LinearLayout llButtom;
    /**
     * Kept in a field so its own button listeners, which are created before the field is assigned,
     * can close it when clicked.
     */
    AlertDialog cancelDialog;
    @BindView(R.id.fl_buttom)
    View fl_buttom;
    /**
     * Rebuilt by setMenuContent each time the order or the config arrives; null until the first
     * order response, which is why showMenu checks it.
     */
    TopRightMenu mTopRightMenu;
    /**
     * Latest order response; null until the first OrderInfoBean arrives, and read afterwards by
     * the menu, config and payment branches.
     */
    OrderInfoBean bean;
    @BindView(R.id.tv_fw_type)
    TextView tvFwType;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_order_bz)
    TextView tvOrderBz;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_start_by)
    LinearLayout ll_start_by;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_pic_info)
    LinearLayout llPicInfo;
    @BindView(R.id.ll_text_info)
    LinearLayout llTextInfo;
    /**
     * Estimated completion time in the form 'date HH:mm:ss'; static, so it is shared by every
     * instance of this screen. Set from each order response and overwritten locally, with ':00'
     * appended, whenever staff pick a new time.
     */
    public static String serEstimateTime;
    /**
     * Its OK and cancel listeners dismiss whichever dialog this field holds at the moment they are
     * clicked.
     */
    WheelDialog bottomDialog;
    @BindView(R.id.iv_state_img)
    ImageView iv_state_img;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.rl_bz)
    LinearLayout rlBz;
    @BindView(R.id.tv_wcsj)
    TextView tvWcsj;
    @BindView(R.id.ll_wc_time)
    LinearLayout llWcTime;
    @BindView(R.id.tv_yy_time)
    TextView tvYyTime;
    /**
     * Order id from the cache map; every order request and every screen opened from here reuses
     * it.
     */
    String orderId;
    String relationId;
    String isEdit;
    /**
     * Cost and list fields default to empty strings, so a button pressed before the order loads
     * passes empty strings rather than null through the cache map.
     */
    String hourCost = "";
    String materialCost = "";
    String otherCost = "";
    String isIntergral = "";
    String ids = "";
    String names = "";
    String pics;
    String userId = "";
    String money = "";
    String status;
    String number = "";
    String ckids = "";
    String cknames = "";
    /**
     * Settlement mode taken from each order response; loadPayInfo fills the itemised cost card for
     * '1' and the simpler paid-amount card for '2'.
     */
    String settlement = "1";
    /**
     * Shop setting from the config response; '1' or '2' choose which settlement screen the buttons
     * open, and any other value makes those buttons do nothing. Stays '1' until the config
     * arrives.
     */
    String shopSet = "1";
    AlertDialog phoneDialog;
    /**
     * Passed in through the cache map; only the exact string 'false' keeps the scan-to-pay button
     * hidden.
     */
    String isSk;
    public String lcs = "";
    String serviceTime = "";

    //在线支付
    @BindView(R.id.iv_jes)
    ImageView ivJes;
    @BindView(R.id.ll_jes_info)
    LinearLayout llJesInfo;
    @BindView(R.id.tv_is_intal)
    TextView tvIsIntal;
    @BindView(R.id.ll_card_type)
    LinearLayout llCardType;
    @BindView(R.id.ll_card_type_temp)
    LinearLayout llCardTypeTemp;
    @BindView(R.id.ll_ck_sp)
    LinearLayout llCkSp;
    @BindView(R.id.ll_ck_temp)
    LinearLayout llCkTemp;
    @BindView(R.id.ll_js_info)
    LinearLayout llJsInfo;

    @BindView(R.id.ll_cl_card_content)
    LinearLayout llClCardContent;
    @BindView(R.id.ll_gs_card_content)
    LinearLayout llGsCardContent;
    @BindView(R.id.ll_other_card_content)
    LinearLayout llOtherCardContent;
    @BindView(R.id.tv_t)
    TextView tvT;

    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bu_buttom)
    Button buButtom;
    @BindView(R.id.cv_pay_temp)
    CardView cv_pay_temp;
    @BindView(R.id.ll_is_intal_temp)
    LinearLayout llIsIntalTemp;

    PopupWindow pop1;
    @BindView(R.id.tv_gs)
    TextView tv_gs;
    @BindView(R.id.ll_gs_zk)
    LinearLayout ll_gs_zk;
    @BindView(R.id.tv_gszk)
    TextView tv_gszk;
    @BindView(R.id.bu_jies_new)
    Button bu_jies_new;
    @BindView(R.id.bu_sm_buttom)
    Button bu_sm_buttom;
    @BindView(R.id.tv_ok_js_money_new)
    TextView tv_ok_js_money_new;
    @BindView(R.id.tv_is_intal_news)
    TextView tv_is_intal_news;
    @BindView(R.id.tv_new_ck_temp)
    TextView tv_new_ck_temp;
    @BindView(R.id.ll_yhq_ok)
    LinearLayout ll_yhq_ok;
    @BindView(R.id.ll_ck_ok)
    LinearLayout ll_ck_ok;
    @BindView(R.id.tv_news_yhj_temp)
    TextView tv_news_yhj_temp;
    @BindView(R.id.ll_zk_new_temp)
    LinearLayout ll_zk_new_temp;
    @BindView(R.id.ll_order_postion)
    LinearLayout ll_order_postion;
    @BindView(R.id.ll_pay_ok_info)
    LinearLayout llPayOkInfo;
    @BindView(R.id.tv_sf_je)
    TextView tvSfJe;
    @BindView(R.id.tv_yh_je)
    TextView tvYhJe;
    @BindView(R.id.ll_new_pay_temp)
    View ll_new_pay_temp;

    /**
     * Shop config; null until its response arrives, a case setMenuContent absorbs in its catch
     * block.
     */
    GetConfigBean GcBean;
    /**
     * Gives at least one integer digit and always two decimals, e.g. 16 becomes '16.00' and 0.5
     * becomes '0.50'.
     */
    DecimalFormat priceFormat = new DecimalFormat("######0.00");

    @Override
    public int getResID() {
        return R.layout.v1_activity_bespoke_detal;
    }

    @Override
    public void initView() {
        // The launch parameters have to be read here, before the clear below, which also keeps
        // them from reaching the next screen that reads the shared map.
        orderId = (String) ActivityContract.cacheMap.get("orderId");
        isEdit = (String) ActivityContract.cacheMap.get("isEdit");
        relationId = (String) ActivityContract.cacheMap.get("relationId");
        status = (String) ActivityContract.cacheMap.get("status");
        isSk = (String) ActivityContract.cacheMap.get("isSk");

        // Only the exact string 'false' makes the screen read-only; null or any other value leaves
        // the bottom bar and the menu icon in place.
        if ("false".equals(isEdit)) {
            fl_buttom.setVisibility(View.GONE);
            ivMenu.setVisibility(View.GONE);
        }

        // A reminder-linked order in status '1' gets a different bottom-button label; onClick
        // later compares that label to decide which request to send.
        if (!TextUtils.isEmpty(relationId) && "1".equals(status)) {
            buButtom.setText("确认信息");
        }

        tvTitle.setText("预约详情");
        //清空
        ActivityContract.cacheMap.clear();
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

        //设置扫码情况
        String sm_code = (String) ActivityContract.cacheMap.get("sm_code");
        // Whatever screen ran before this start may have left these keys; when nothing was scanned
        // sm_code is null and setPayCode sends nothing.
        String type = (String) ActivityContract.cacheMap.get("type");
        String orderId = (String) ActivityContract.cacheMap.get("orderId");
        // Clearing before the requests keeps a scanned payment code from being submitted a second
        // time, since this method runs again every time the screen returns to the front.
        ActivityContract.cacheMap.clear();
        setPayCode(orderId, sm_code, type);

        // Both fetches run on every start, so edits made on screens opened from here show up on
        // return; the two responses can arrive in either order.
        getConfigFormServer();
        getOrderInfoFormServer();
    }

    /**
     * Sends the payment only for a non-empty code; a null or empty code skips the request.
     */
    public void setPayCode(String orderId, String code, String type) {
        if (!TextUtils.isEmpty(code)) {
            tradePayFromServer(orderId, code, type);
        }
    }

    /**
     * The TradePayBean response is handled in RequestData, which opens the payment result screen.
     */
    private void tradePayFromServer(String orderId, String code, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090//tradePay/pay");
        map.put("id", orderId);
        map.put("payCode", code);
        map.put("type", type);
        HttpManager.post(map, TradePayBean.class, this);
    }

    /**
     * The response fills the whole screen through RequestData and also rebuilds the menu.
     */
    private void getOrderInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090//order/orderInfo");
        map.put("orderId", orderId);
        HttpManager.post(map, OrderInfoBean.class, this);
    }

    /**
     * Single callback for every request; responses that fail HttpManager.isSuccee are dropped here
     * without any feedback, and successful ones are dispatched by the bean's runtime type.
     */
    @Override
    public void RequestData(BaseBean response) {
        if (HttpManager.isSuccee(response)) {
            if (response instanceof OrderInfoBean) {
                bean = (OrderInfoBean) response;
                // The scan button starts hidden, and loadPayInfo shows it again only for an unpaid
                // order in settlement mode '2'.
                bu_sm_buttom.setVisibility(View.GONE);
                // Has to be set before the state switch, because loadPayInfo branches on it.
                settlement = bean.resultData.settleType;
                //订单部分填充数据
                setMenuContent();
                tvUserName.setText(bean.resultData.userName);
                tvFwType.setText(bean.resultData.serviceTypeName);
                tvYyTime.setText(bean.resultData.appointmentTime);
                tvCarInfo.setText("服务车型:" + bean.resultData.carModel + "(" + bean.resultData.carNumber + ")");
                tvXsLc.setText(bean.resultData.carMileage + "km");
                tvOrderNumber.setText(bean.resultData.id);
                tvOrderDate.setText(bean.resultData.createTime);

                //完成时间
                if (TextUtils.isEmpty(bean.resultData.serEndTime)) {
                    llWcTime.setVisibility(View.GONE);
                } else {
                    llWcTime.setVisibility(View.VISIBLE);
                    tvWcsj.setText(bean.resultData.serEndTime);
                }


                // Comma-separated image URLs; the whole remark block is hidden only when both
                // images and text are empty, otherwise each part hides itself on its own.
                pics = bean.resultData.remarkImgs;

                if (TextUtils.isEmpty(pics) && TextUtils.isEmpty(bean.resultData.remark)) {
                    rlBz.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(pics)) {
                        llPicInfo.setVisibility(View.GONE);
                    } else {
                        // showPicList adds thumbnails only once per activity, even though this
                        // response arrives again on every start.
                        showPicList();
                    }

                    if (TextUtils.isEmpty(bean.resultData.remark)) {
                        llTextInfo.setVisibility(View.GONE);
                    } else {
                        tvOrderBz.setText(bean.resultData.remark);
                    }
                }
                //预计完成时间
                serEstimateTime = bean.resultData.serEstimateTime;
                // Cached for the settlement, edit and call actions started from onClick.
                userId = bean.resultData.userId;
                hourCost = bean.resultData.hourCost;
                materialCost = bean.resultData.materialCost;
                userId = bean.resultData.userId;
                number = bean.resultData.userPhone;
                otherCost = bean.resultData.otherCost;
                isIntergral = bean.resultData.isIntegral;
                money = bean.resultData.amount + "";
                //设置工时折扣折扣
                if (!TextUtils.isEmpty(bean.resultData.payDiscount) && !"0".equals(bean.resultData.payDiscount) && !"0.00".equals(bean.resultData.payDiscount)) {
                    // Shown only for a non-empty discount other than '0' or '0.00'; for example
                    // '8' is shown as 8 followed by the discount suffix.
                    ll_gs_zk.setVisibility(View.VISIBLE);
                    tv_gszk.setText(bean.resultData.payDiscount + "折");
                    tv_gs.setVisibility(View.VISIBLE);
                    tv_gs.setText("工时" + bean.resultData.payDiscount + "折");
                }

                //更改状态
                switch (Integer.parseInt(bean.resultData.state)) {
                    // state is parsed as an integer, and a value outside 1 to 12 matches no case
                    // and leaves the state views as they were. States 4, 5, 6, 10, 11 and 12 also
                    // fill the payment section through loadPayInfo.
                    case 1:
                        tvStateInfo.setVisibility(View.GONE);
                        try {
                            Date date = new Date();
                            String appointmentTime = bean.resultData.appointmentTime;
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            // appointmentTime holds a date, a space and a time range, and the part
                            // before '-' is the start, so '09:00-10:00' yields '09:00' to parse.
                            // If the string does not fit this shape, the catch shows the order as
                            // booked rather than expired.
                            Date parse = sdf.parse(appointmentTime.split(" ")[0] + " " + appointmentTime.split(" ")[1].split("-")[0]);
                            if (date.getTime() > parse.getTime()) {
                                tvState.setText("已失效");
                                iv_state_img.setBackgroundResource(R.mipmap.rd_overdue);
                            } else {
                                // Only a still-upcoming appointment shows the booking buttons in
                                // ll_order_postion.
                                ll_order_postion.setVisibility(View.VISIBLE);
                                tvState.setText("客户已预约");
                                iv_state_img.setBackgroundResource(R.mipmap.rd_reservation);
                            }
                        } catch (Exception e) {
                            tvState.setText("客户已预约");
                            iv_state_img.setBackgroundResource(R.mipmap.rd_reservation);
                            ll_order_postion.setVisibility(View.VISIBLE);
                        }

                        break;
                    case 2:
                        ll_start_by.setVisibility(View.VISIBLE);
                        tvStateInfo.setVisibility(View.GONE);
                        iv_state_img.setBackgroundResource(R.mipmap.rd_reservation);
                        tvState.setText("已到店");
                        break;
                    case 3:
                        llButtom.setVisibility(View.VISIBLE);
                        ll_start_by.setVisibility(View.GONE);
                        iv_state_img.setBackgroundResource(R.mipmap.rd_in_maintenance);
                        tvState.setText("保养中");
                        if (!TextUtils.isEmpty(serEstimateTime)) {
                            // Keeps only hour and minute of 'date HH:mm:ss', so a time part of
                            // '14:30:00' is shown as 14:30.
                            tvStateInfo.setText("预计" + serEstimateTime.split(" ")[1].split(":")[0] + ":" + serEstimateTime.split(" ")[1].split(":")[1] + "完成");
                        }
                        tvStateInfo.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tvState.setText("待支付");
                        iv_state_img.setBackgroundResource(R.mipmap.rd_pending_payment);
                        ivMenu.setVisibility(View.GONE);
                        llButtom.setVisibility(View.GONE);
                        tvState.setText("待支付");
                        tvStateInfo.setVisibility(View.VISIBLE);
                        llShSb.setVisibility(View.GONE);
                        buXgInfo.setVisibility(View.GONE);
                        // State 4 passes 0, so loadPayInfo shows the costs but not the paid-amount
                        // row, which only states 5 and 6 get.
                        loadPayInfo(bean, 0);
                        break;
                    case 5:
                        loadPayInfo(bean, 5);
                        tvState.setText("待评价");
                        tvStateInfo.setVisibility(View.VISIBLE);
                        iv_state_img.setBackgroundResource(R.mipmap.rd_pending_evaluation);
                        llShSb.setVisibility(View.GONE);
                        buXgInfo.setVisibility(View.GONE);
                        break;
                    case 6:
                        loadPayInfo(bean, 6);
                        tvState.setText("已完成");
                        iv_state_img.setBackgroundResource(R.mipmap.rd_completed);
                        llShSb.setVisibility(View.GONE);
                        buXgInfo.setVisibility(View.GONE);
                        break;
                    case 7:
                        tvStateInfo.setVisibility(View.GONE);
                        try {
                            Date date = new Date();
                            String appointmentTime = bean.resultData.appointmentTime;
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date parse = sdf.parse(appointmentTime.split(" ")[0] + " " + appointmentTime.split(" ")[1].split("-")[0]);
                            if (date.getTime() > parse.getTime()) {
                                tvState.setText("已失效");
                                iv_state_img.setBackgroundResource(R.mipmap.rd_overdue);

                            } else {
                                tvState.setText("已预约");
                                iv_state_img.setBackgroundResource(R.mipmap.rd_reservation);
                                ll_order_postion.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            tvState.setText("已预约");
                            iv_state_img.setBackgroundResource(R.mipmap.rd_reservation);
                            ll_order_postion.setVisibility(View.VISIBLE);
                        }

                        break;
                    case 8:
                        tvState.setText("已取消");
                        tvStateInfo.setVisibility(View.GONE);
                        iv_state_img.setBackgroundResource(R.mipmap.rd_overdue);
                        break;
                    case 9:
                        tvState.setText("已失效");
                        tvStateInfo.setVisibility(View.GONE);
                        iv_state_img.setBackgroundResource(R.mipmap.rd_overdue);
                        break;
                    case 10:
                        loadPayInfo(bean, 10);
                        tvState.setText("待审核");
                        iv_state_img.setBackgroundResource(R.mipmap.rd_in_maintenance);
                        llButtom.setVisibility(View.GONE);
                        buXgInfo.setVisibility(View.GONE);
                        llShSb.setVisibility(View.GONE);
                        break;
                    case 11:
                        loadPayInfo(bean, 11);
                        tvState.setText("审核不通过");
                        llButtom.setVisibility(View.GONE);
                        // A rejected review shows the edit button and the rejection panel, with
                        // the shop's remark as the reason.
                        buXgInfo.setVisibility(View.VISIBLE);
                        llShSb.setVisibility(View.VISIBLE);
                        tvErrorInfo.setText(bean.resultData.shopRemark);
                        iv_state_img.setBackgroundResource(R.mipmap.rd_in_maintenance);
                        break;
                    case 12:
                        //现金支付
                        llButtom.setVisibility(View.GONE);
                        buXgInfo.setVisibility(View.GONE);
                        loadPayInfo(bean, 12);
                        tvState.setText("现金支付待审核");
                        iv_state_img.setBackgroundResource(R.mipmap.rd_in_maintenance);
                        llShSb.setVisibility(View.GONE);
                        break;
                }
            } else if (response instanceof UpdateSerEstimateTime) {
                // serEstimateTime was already updated locally before the request went out, so only
                // a toast is needed here.
                ToastUtils.showToast("编辑成功");
            } else if (response instanceof RemindConfirmBean) {
                // The new label routes the next tap of the bottom button to confirmedFormServer
                // instead of another reminder confirmation.
                buButtom.setText("客户到店");
                fl_buttom.setVisibility(View.GONE);
            } else if (response instanceof ConFirmedBean) {
                // A confirmed order drops the booking buttons and shows the start-service block.
                tvState.setText("已确认");
                ll_order_postion.setVisibility(View.GONE);
                ll_start_by.setVisibility(View.VISIBLE);
            } else if (response instanceof GetConfigBean) {
                GcBean = (GetConfigBean) response;
                // Only stored here; it takes effect the next time the settlement or edit buttons
                // are tapped.
                shopSet = GcBean.resultData.settlement;
                if (bean != null) setMenuContent(); // the order came before the shop's settings
            } else if (response instanceof CancelOrderBean) {
                ToastUtils.showToast("取消成功");
                finish();
            } else if (response instanceof TradePayBean) {
                // Hands the paid amount from the loaded order to the result screen through the
                // shared map.
                ActivityContract.cacheMap.put("money", bean.resultData.payAmount);
                startActivity(new Intent(this, SmResultActivty.class));
            }
        }
    }

    /**
     * Builds a fresh menu on each call, so the second call (once per response) replaces the first
     * instance. Cancel and edit appear only for states '1' or '7' while the appointment is further
     * away than the configured limits, and change-time appears only for state '3'.
     */
    private void setMenuContent() {
        mTopRightMenu = new TopRightMenu(this);
        final List<MenuItem> menuItems = new ArrayList<>();
        if ("1".equals(bean.resultData.state) || "7".equals(bean.resultData.state)) {
            try {
                String appointmentTime = bean.resultData.appointmentTime;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date parse = sdf.parse(appointmentTime.split(" ")[0] + " " + appointmentTime.split(" ")[1].split("-")[0]);

                //计算预约时间和当前时间的分钟差
                long mutil = (parse.getTime() - System.currentTimeMillis()) / (1000 * 60);
                // mutil is whole minutes until the appointment, truncated, and negative once it
                // has passed; 90 minutes ahead with a cancel limit of 60 adds the cancel item,
                // with a limit of 120 it does not. If GcBean is still null or a limit is not a
                // number, the catch stops any further items from being added.
                if ("1".equals(GcBean.resultData.isCancelAppointment) && mutil > Long.parseLong(GcBean.resultData.cancelAppointmentTime)) {
                    menuItems.add(new MenuItem(R.mipmap.order_canal, "取消订单"));
                }
                if ("1".equals(GcBean.resultData.isEditAppointment) && mutil > Long.parseLong(GcBean.resultData.editAppointmentTime)) {
                    menuItems.add(new MenuItem(R.mipmap.order_modify, "修改订单"));
                }
            } catch (Exception e) {

            }

        }

        if ("3".equals(bean.resultData.state)) {
            menuItems.add(new MenuItem(R.mipmap.oredr_change_time, "变更时间"));
        }

        // Hidden when there are no items whatever isEdit says; shown otherwise only when editing
        // is allowed.
        if (menuItems.size() <= 0) {
            ivMenu.setVisibility(View.GONE);
        } else if (!"false".equals(isEdit)) {
            ivMenu.setVisibility(View.VISIBLE);
        }
        mTopRightMenu
                .setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT)
                .showIcon(true)     //显示菜单图标
                .dimBackground(true)           //背景变暗
                .needAnimationStyle(true)   //显示动画
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)  //设置动画
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        // Items are matched by their text rather than by position, because which
                        // items exist depends on the state.
                        if ("取消订单".equals(menuItems.get(position).getText())) {
                            mMenuItemClick1();
                        } else if ("修改订单".equals(menuItems.get(position).getText())) {
                            // The edit screen gets the order id through the shared map.
                            ActivityContract.cacheMap.put("orderId", orderId);
                            startActivity(new Intent(VBespokeServerDetalActivity.this, SelectServerTimeAndTypeActivity.class));
                        } else if ("变更时间".equals(menuItems.get(position).getText())) {
                            // Change-time needs an existing estimate, because the dialog shows the
                            // old time split out of it; with none the tap does nothing.
                            if (!TextUtil.isEmpty(serEstimateTime)) {
                                final View outerView = LayoutInflater.from(VBespokeServerDetalActivity.this).inflate(R.layout.dialog_select_date_time, null);
                                final WheelView wv1 = (WheelView) outerView.findViewById(R.id.wv1);
                                final WheelView wv2 = (WheelView) outerView.findViewById(R.id.wv2);
                                final WheelView wv3 = (WheelView) outerView.findViewById(R.id.wv3);
                                final TextView tv_jhwc = (TextView) outerView.findViewById(R.id.tv_jhwc);
                                // The selectable range runs from now to 30 days ahead; it is
                                // computed once each time the dialog opens and shared by the date,
                                // hour and minute wheels.
                                final DateRange timeRange = getTimeRange();

                                wv1.setItems(WheelDataAdapter.getFirstItems(timeRange), 0);
                                wv2.setItems(WheelDataAdapter.getSecondItems(timeRange), 0);
                                wv3.setItems(WheelDataAdapter.getThirdItems(timeRange), 0);

                                tv_jhwc.setText("原计划" + serEstimateTime.split(" ")[1].split(":")[0] + ":" + serEstimateTime.split(" ")[1].split(":")[1] + "完成");
                                tv_jhwc.setVisibility(View.VISIBLE);


                                wv1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(int index, String item) {
                                        // Changing the date rebuilds the hour and minute lists for
                                        // that date and tries to keep the current hour and minute
                                        // by finding their text in the new lists.
                                        List<String> hourStrList = WheelDataAdapter.getSecondItemsFor(wv1, timeRange);
                                        int newIndexHour = hourStrList.indexOf(wv2.getSelectedItem());
                                        wv2.setItems(hourStrList, newIndexHour);

                                        List<String> minStrList = WheelDataAdapter.getThirdItemsFor(wv1, wv2, timeRange);
                                        int newIndexMin = minStrList.indexOf(wv3.getSelectedItem());
                                        wv3.setItems(minStrList, newIndexMin);
                                    }
                                });

                                wv2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(int index, String item) {
                                        // An hour change only affects the minute list, so only
                                        // that one is rebuilt.
                                        List<String> minStrList = WheelDataAdapter.getThirdItemsFor(wv1, wv2, timeRange);
                                        int newIndexMin = minStrList.indexOf(wv3.getSelectedItem());
                                        wv3.setItems(minStrList, newIndexMin);
                                    }
                                });


                                TextView tv_ok = (TextView) outerView.findViewById(R.id.tv_ok);
                                TextView tv_cancel = (TextView) outerView.findViewById(R.id.tv_cancel);
                                tv_ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        bottomDialog.dismiss();
                                        String mSelectDate = wv1.getSelectedItem();
                                        String mSelectHour = wv2.getSelectedItem();
                                        String mSelectMin = wv3.getSelectedItem();
                                        // The hour and minute strings are joined, then run through
                                        // WheelDataAdapter's parse and format together with the
                                        // date to get the time shown.
                                        String time = mSelectHour + mSelectMin;
                                        time = WheelDataAdapter.formatTime(WheelDataAdapter.parseTime(mSelectDate, time));
                                        String selectDateTimeStrToShow = mSelectDate + " " + time;
                                        // The local estimate gets ':00' seconds to match the
                                        // stored format, while the request is sent without them
                                        // because updateSerEstimateTimeFormServer appends its own
                                        // ':00'.
                                        serEstimateTime = selectDateTimeStrToShow + ":00";
                                        updateSerEstimateTimeFormServer(selectDateTimeStrToShow);
                                    }
                                });
                                tv_cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        bottomDialog.dismiss();
                                    }
                                });

                                // A dialog is created and shown only when none is showing, so a
                                // second tap while one is open does not stack another on top.
                                if (bottomDialog == null || !bottomDialog.isShowing()) {
                                    bottomDialog = new WheelDialog(VBespokeServerDetalActivity.this, R.style.ActionSheetDialogStyle);
                                    bottomDialog.setContentView(outerView);//填充数据
                                    bottomDialog.show();//显示Dialog
                                }
                            }
                        }
                    }

                    // The first listener only closes the dialog; the second sends the cancel
                    // request, whose success toast and finish happen in RequestData.
                    private void mMenuItemClick1() {
                        cancelDialog = DialogUtils.showCancelDialog(VBespokeServerDetalActivity.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                cancelDialog.cancel();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                cancelOrderFormServer();
                                cancelDialog.cancel();
                            }
                        });
                    }
                });

    }

    /**
     * On success RequestData shows a toast and closes this screen.
     */
    private void cancelOrderFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090//order/cancelOrder");
        map.put("orderId", orderId);
        HttpManager.post(map, CancelOrderBean.class, this);
    }

    /**
     * 加载已支付信息
     *
     * @param bean
     */
    private void loadPayInfo(OrderInfoBean bean, int state) {
        // Chooses the layout by settlement mode: '1' fills the itemised cost card, '2' the simpler
        // card, and any other value changes nothing. The state argument only matters in mode '1',
        // where 5 and 6 add the paid row.
        if ("1".equals(settlement)) {
            cv_pay_temp.setVisibility(View.VISIBLE);
            ll_new_pay_temp.setVisibility(View.GONE);
            if (!TextUtil.isEmpty(bean.resultData.orderPic)) {
                Glide.with(this)
                        .load(bean.resultData.orderPic)
                        .thumbnail(0.2f)
                        .into(ivJes);
                // picPath is what the settlement-image buttons and the edit screen open; it keeps
                // its old value when the order has no image.
                picPath = bean.resultData.orderPic;
            }

            tvGsf.setText("￥" + bean.resultData.hourCost);
            tvClf.setText("￥" + bean.resultData.materialCost);
            tvOtherF.setText("￥" + bean.resultData.otherCost);
            tvJsje.setText("￥" + bean.resultData.amount);


            if (state == 5 || state == 6) {
                llPayOkInfo.setVisibility(View.VISIBLE);
                tvSfJe.setText("￥" + bean.resultData.payAmount);
                // The discount shown is amount minus paid amount, so 200 and 150 give '50.00';
                // both must be numeric strings or parseDouble throws.
                tvYhJe.setText("￥" + priceFormat.format(Double.parseDouble(bean.resultData.amount) - Double.parseDouble(bean.resultData.payAmount)));
            }

            // The lists are emptied first because this runs on every order response, which comes
            // again on every start.
            llClCardContent.removeAllViews();
            llGsCardContent.removeAllViews();
            llOtherCardContent.removeAllViews();
            List<OrderInfoBean.ResultDataBean.RedPackerListBean> redPackerList = bean.resultData.redPackerList;
            double zkRed = 0;
            if (redPackerList != null) {
                for (int i = 0; i < redPackerList.size(); i++) {
                    OrderInfoBean.ResultDataBean.RedPackerListBean redPackerListBean = redPackerList.get(i);
                    View inflate = View.inflate(this, R.layout.item_slectcard_info, null);
                    TextView tv_card_name = (TextView) inflate.findViewById(R.id.tv_card_name);
                    TextView tv_card_money = (TextView) inflate.findViewById(R.id.tv_card_money);
                    tv_card_name.setText(redPackerListBean.name);
                    tv_card_money.setText("-￥" + redPackerListBean.amount);

                    if ("1".equals(redPackerListBean.serviceChargeTypeId)) {
                        llGsCardContent.addView(inflate);
                        // Only hour-cost vouchers (type '1') are summed, since the hour discount
                        // below applies to what the vouchers leave of the hour cost; types '2' and
                        // '3' go to the material and other sections, and any other type is not
                        // shown.
                        zkRed += Double.parseDouble(redPackerListBean.amount);
                    } else if ("2".equals(redPackerListBean.serviceChargeTypeId)) {
                        llClCardContent.addView(inflate);
                    } else if ("3".equals(redPackerListBean.serviceChargeTypeId)) {
                        llOtherCardContent.addView(inflate);
                    }
                }
            }

            //工时折扣数
            if (!TextUtils.isEmpty(bean.resultData.payDiscount) && !"0".equals(bean.resultData.payDiscount) && !"0.00".equals(bean.resultData.payDiscount)) {
                // The discount applies to the hour cost after vouchers: hourCost 100 with 20 in
                // vouchers gives zk 80, and payDiscount '8' shows 80 - 0.8 × 80 = 16.00. When the
                // vouchers cover the whole hour cost, zk is zero or less and 0 is shown.
                double zk = Double.parseDouble(bean.resultData.hourCost) - zkRed;
                View inflate = View.inflate(this, R.layout.item_slectcard_info, null);
                TextView tv_card_name = (TextView) inflate.findViewById(R.id.tv_card_name);
                TextView tv_card_money = (TextView) inflate.findViewById(R.id.tv_card_money);
                if (!(zk <= 0) && !(zk <= 0)) {
                    tv_card_name.setText("工时折扣");
                    tv_card_money.setText("-￥" + bean.resultData.payDiscount + "折(" + priceFormat.format(zk - (Double.parseDouble(bean.resultData.payDiscount) / 10) * zk) + ")");
                } else {
                    tv_card_name.setText("工时折扣");
                    tv_card_money.setText("-￥" + bean.resultData.payDiscount + "折(" + 0 + ")");
                }
                llGsCardContent.addView(inflate);
            }

            tvIsIntal.setText("1".equals(bean.resultData.isIntegral) ? "是" : "否");

            // Reset before rebuilding so repeated responses do not pile up entries; each id and
            // name is preceded by a space, so two types give ids like ' 3 5'.
            ids = "";
            names = "";
            List<OrderInfoBean.ResultDataBean.RedTypeListBean> redTypeList = bean.resultData.redTypeList;
            llCardType.removeAllViews();
            if (redTypeList != null && redTypeList.size() > 0) {
                llCardTypeTemp.setVisibility(View.VISIBLE);
                for (int i = 0; i < redTypeList.size(); i++) {
                    ids += " " + redTypeList.get(i).id;
                    names += " " + redTypeList.get(i).name;
                    View inflate = View.inflate(this, R.layout.item_card_name, null);
                    TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                    tv_name.setText(redTypeList.get(i).name);
                    llCardType.addView(inflate);
                }
            } else {
                llCardTypeTemp.setVisibility(View.GONE);
            }

            //仓库商品信息
            ckids = "";
            cknames = "";
            List<OrderInfoBean.ResultDataBean.StoreListBean> storeList = bean.resultData.storeList;
            llCkSp.removeAllViews();
            if (storeList != null && storeList.size() > 0) {
                llCkTemp.setVisibility(View.VISIBLE);
                // Counts items by name so duplicates show once with a quantity: A, A, B gives rows
                // 'A ×2' and 'B ×1'. ckids still lists every itemId, duplicates included,
                // separated by commas, and the rows follow HashMap order, not list order.
                HashMap<String, Integer> map = new HashMap<>();
                for (int i = 0; i < storeList.size(); i++) {
                    Integer count = map.get(storeList.get(i).name);
                    Log.e("test",count+"");

                    if (count == null) {
                        map.put(storeList.get(i).name, 1);
                    } else {
                        map.put(storeList.get(i).name, count + 1);
                    }

                    if (i == 0) {
                        ckids = storeList.get(i).itemId;
                    } else {
                        ckids += "," + storeList.get(i).itemId;
                    }
                }

                Set<String> strings = map.keySet();

                for (String string : strings) {
                    View inflate = View.inflate(this, R.layout.item_slectcard_info, null);
                    TextView tv_card_name = (TextView) inflate.findViewById(R.id.tv_card_name);
                    TextView tv_card_money = (TextView) inflate.findViewById(R.id.tv_card_money);
                    tv_card_name.setText(string);
                    tv_card_money.setText("×" + map.get(string) + "件");
                    llCkSp.addView(inflate);

                    // cknames mirrors the rows as name and count joined by commas and goes to the
                    // edit screen along with ckids.
                    if (TextUtils.isEmpty(cknames)) {
                        cknames = string + " ×" + map.get(string) + "件";
                    } else {
                        cknames += "," + string + " ×" + map.get(string) + "件";
                    }

                }
            } else {
                llCkTemp.setVisibility(View.GONE);
            }
        } else if ("2".equals(settlement)) {
            // The scan-to-pay button appears only for a pending-payment order (state '4') and only
            // when isSk is not 'false'.
            if ("4".equals(bean.resultData.state) && !"false".equals(isSk)) {
                bu_sm_buttom.setVisibility(View.VISIBLE);
            } else {
                bu_sm_buttom.setVisibility(View.GONE);
            }
            cv_pay_temp.setVisibility(View.GONE);
            ll_new_pay_temp.setVisibility(View.VISIBLE);

            if (!TextUtil.isEmpty(bean.resultData.orderPic)) {
                picPath = bean.resultData.orderPic;
            }
            // Outside state '3' the state line shows the paid amount.
            if (!"3".equals(bean.resultData.state)) {
                tvStateInfo.setText("￥" + bean.resultData.payAmount);
            }
            tv_ok_js_money_new.setText("￥" + bean.resultData.amount);
            tv_is_intal_news.setText("1".equals(bean.resultData.isIntegral) ? "是" : "否");

            ll_yhq_ok.removeAllViews();
            ll_ck_ok.removeAllViews();
            List<OrderInfoBean.ResultDataBean.RedPackerListBean> redPackerList = bean.resultData.redPackerList;
            if (redPackerList != null && redPackerList.size() > 0) {
                tv_news_yhj_temp.setVisibility(View.VISIBLE);
                ll_zk_new_temp.setVisibility(View.VISIBLE);
                for (int i = 0; i < redPackerList.size(); i++) {
                    OrderInfoBean.ResultDataBean.RedPackerListBean redPackerListBean = redPackerList.get(i);
                    View inflate = View.inflate(this, R.layout.item_slectcard_info, null);
                    TextView tv_card_name = (TextView) inflate.findViewById(R.id.tv_card_name);
                    TextView tv_card_money = (TextView) inflate.findViewById(R.id.tv_card_money);
                    tv_card_name.setText(redPackerListBean.name);
                    tv_card_money.setText("￥" + redPackerListBean.amount);
                    ll_yhq_ok.addView(inflate);
                }
            } else {
                tv_news_yhj_temp.setVisibility(View.GONE);
            }

            //仓库商品信息
            List<OrderInfoBean.ResultDataBean.StoreListBean> storeList = bean.resultData.storeList;
            if (storeList != null && storeList.size() > 0) {
                tv_new_ck_temp.setVisibility(View.VISIBLE);
                ll_zk_new_temp.setVisibility(View.VISIBLE);
                for (int i = 0; i < storeList.size(); i++) {
                    OrderInfoBean.ResultDataBean.StoreListBean storeListBean = storeList.get(i);
                    View inflate = View.inflate(this, R.layout.item_slectcard_info, null);
                    TextView tv_card_name = (TextView) inflate.findViewById(R.id.tv_card_name);
                    TextView tv_card_money = (TextView) inflate.findViewById(R.id.tv_card_money);
                    tv_card_name.setText(storeListBean.name);
                    tv_card_money.setText("￥" + storeListBean.marketPrice);
                    ll_ck_ok.addView(inflate);
                }
            } else {
                tv_new_ck_temp.setVisibility(View.GONE);
            }

            // This last check decides the combined discount block: it stays visible if either list
            // has entries, whatever the per-list code above set.
            if ((storeList != null && storeList.size() > 0) || (redPackerList != null && redPackerList.size() > 0)) {
                ll_zk_new_temp.setVisibility(View.VISIBLE);
            } else {
                ll_zk_new_temp.setVisibility(View.GONE);
            }
        }


    }

    /**
     * The response sets GcBean and shopSet and rebuilds the menu if the order has already loaded.
     */
    private void getConfigFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090//shop/getConfig");
        HttpManager.post(map, GetConfigBean.class, this);
    }

    /**
     * Runs from now until the same time 30 days ahead, by the device clock.
     */
    private DateRange getTimeRange() {
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();

        //初始化结束时间
        calendarEnd.add(Calendar.DAY_OF_YEAR, 30);

        DateRange timeRange = new DateRange();
        timeRange.setStartDate(calendarStart.getTime());
        timeRange.setEndDate(calendarEnd.getTime());

        return timeRange;
    }


    /**
     * One handler for all bound buttons, dispatched by view id; the three call buttons behave the
     * same way.
     */
    @OnClick({R.id.ib_close, R.id.bu_buttom, R.id.iv_menu, R.id.bu_xg_info, R.id.bu_by_ok, R.id.bu_by_buttom,
            R.id.bu_call, R.id.bu_call1, R.id.bu_call2, R.id.iv_jes, R.id.bu_jies_new, R.id.bu_sm_buttom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.iv_menu:
                showMenu();
                break;
            case R.id.bu_by_ok:
                // Both settlement screens read orderId, userId and type '1' from the shared map,
                // and shopSet picks which one opens.
                if ("1".equals(shopSet)) {
                    ActivityContract.cacheMap.put("orderId", orderId);
                    ActivityContract.cacheMap.put("userId", userId);
                    ActivityContract.cacheMap.put("type", "1");
                    startActivity(new Intent(this, SettlementAmountActivity.class));
                } else if ("2".equals(shopSet)) {
                    ActivityContract.cacheMap.put("orderId", orderId);
                    ActivityContract.cacheMap.put("userId", userId);
                    ActivityContract.cacheMap.put("type", "1");
                    startActivity(new Intent(this, V1SettlementAmountActivity.class));
                }

                break;
            case R.id.bu_buttom:
                // The label decides the request: after a reminder confirmation it carries the
                // customer-arrived text and sends the order confirmation, otherwise it confirms
                // the reminder for relationId.
                if ("客户到店".equals(buButtom.getText().toString())) {
                    confirmedFormServer();
                } else {
                    postoinFormServer();
                }
                break;
            case R.id.bu_xg_info:
                // In mode '1' the edit screen gets the current costs, vouchers, store items and
                // image so it can prefill them, with type '2' where the plain settle button sends
                // '1'.
                if ("1".equals(shopSet)) {
                    ActivityContract.cacheMap.put("hourCost", hourCost);
                    ActivityContract.cacheMap.put("materialCost", materialCost);
                    ActivityContract.cacheMap.put("otherCost", otherCost);
                    ActivityContract.cacheMap.put("isIntergral", isIntergral);
                    ActivityContract.cacheMap.put("ids", ids);
                    ActivityContract.cacheMap.put("names", names);
                    ActivityContract.cacheMap.put("orderId", orderId);
                    ActivityContract.cacheMap.put("type", "2");
                    ActivityContract.cacheMap.put("money", money);
                    ActivityContract.cacheMap.put("picPath", picPath);
                    ActivityContract.cacheMap.put("userId", userId);
                    ActivityContract.cacheMap.put("selectCK", "true");
                    ActivityContract.cacheMap.put("ckids", ckids);
                    ActivityContract.cacheMap.put("cknames", cknames);
                    startActivity(new Intent(this, SettlementAmountActivity.class));

                } else if ("2".equals(shopSet)) {
                    ActivityContract.cacheMap.put("orderId", orderId);
                    ActivityContract.cacheMap.put("userId", userId);
                    ActivityContract.cacheMap.put("type", "1");
                    startActivity(new Intent(this, V1SettlementAmountActivity.class));
                }
                break;
            case R.id.bu_by_buttom:
                ActivityContract.cacheMap.put("orderId", orderId);
                startActivity((new Intent(VBespokeServerDetalActivity.this, PostionYyServerActivity.class)));
                break;
            case R.id.iv_jes:
                showJsdPic();
                break;
            case R.id.bu_jies_new:
                showJsdPic();
                break;
            case R.id.bu_call2:
                // Only with a known phone number; ACTION_CALL dials directly, and a start that is
                // refused, for instance for lack of the call permission, is caught and reported in
                // a toast.
                if (!TextUtils.isEmpty(number)) {
                    phoneDialog = DialogUtils.showCallDialog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            phoneDialog.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            phoneDialog.cancel();
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                            try {
                                startActivity(intent);
                            } catch (Exception E) {
                                ToastUtils.showToast("拨打电话失败");
                            }
                        }
                    }, number);
                }
                break;
            case R.id.bu_call:
                if (!TextUtils.isEmpty(number)) {
                    phoneDialog = DialogUtils.showCallDialog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            phoneDialog.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            phoneDialog.cancel();
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                            try {
                                startActivity(intent);
                            } catch (Exception E) {
                                ToastUtils.showToast("拨打电话失败");
                            }
                        }
                    }, number);
                }
                break;
            case R.id.bu_call1:
                if (!TextUtils.isEmpty(number)) {
                    phoneDialog = DialogUtils.showCallDialog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            phoneDialog.cancel();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            phoneDialog.cancel();
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                            try {
                                startActivity(intent);
                            } catch (Exception E) {
                                ToastUtils.showToast("拨打电话失败");
                            }
                        }
                    }, number);
                }
                break;
            case R.id.bu_sm_buttom:
                // Needs the loaded order for its id; onStart later reads sm_code, type and orderId
                // from the map to submit the payment.
                if (bean != null) {
                    ActivityContract.cacheMap.put("type", "1");
                    ActivityContract.cacheMap.put("orderId", bean.resultData.id);
                    startActivity(new Intent(VBespokeServerDetalActivity.this, CaptureActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing until the first order response has built the menu.
     */
    private void showMenu() {
        if (mTopRightMenu != null) {
            mTopRightMenu.showAsDropDown(ivMenu, -205, 12);
        }
    }

    /**
     * On success RequestData marks the order as confirmed and shows the start-service block.
     */
    private void confirmedFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090//order/confirmed");
        map.put("orderId", orderId);
        HttpManager.post(map, ConFirmedBean.class, this);
    }

    /**
     * Sends relationId rather than orderId; on success the bottom button moves on to its
     * confirmation step.
     */
    private void postoinFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090//workRemind/remindConfirm");
        map.put("id", relationId);
        HttpManager.post(map, RemindConfirmBean.class, this);
    }

    /**
     * Settlement image URL set by loadPayInfo; while it is empty the image buttons do nothing.
     */
    String picPath = "";

    /**
     * Opens a TimeSelector at the current estimate, or at the present time when there is none; the
     * chosen time, which has no seconds, is stored with ':00' added and sent to the server.
     */
    public void selectTime() {
        String dateStr = "2017-01-01 00:00";
        if (TextUtil.isEmpty(serEstimateTime)) {
            Date d = new Date();
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                dateStr = dateFormat.format(d);
            } catch (Exception ex) {

            }
        } else {
            dateStr = serEstimateTime;
        }

        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                serEstimateTime = time + ":00";
                updateSerEstimateTimeFormServer(time);
            }
        }, dateStr, "2200-12-31 00:00");
        timeSelector.setYjTime(serEstimateTime.split(" ")[1].split(":")[0] + ":" + serEstimateTime.split(" ")[1].split(":")[1]);
        timeSelector.show();
    }

    /**
     * time is expected as 'date HH:mm'; ':00' is appended here, and the response only shows a
     * toast.
     */
    private void updateSerEstimateTimeFormServer(String time) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090//order/updateSerEstimateTime");
        map.put("orderId", orderId);
        map.put("date", time + ":00");
        HttpManager.post(map, UpdateSerEstimateTime.class, this);
    }

    //显示结算单
    public void showJsdPic() {
        // Passes the image path to the viewer through the shared map; with no path the tap is
        // ignored.
        if (!TextUtils.isEmpty(picPath)) {
            ActivityContract.cacheMap.put("pics", picPath);
            Intent intent = new Intent(this, PhotoTouchActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Set once the thumbnails have been added, so later order responses do not add them again.
     */
    boolean isPicShow = false;

    private void showPicList() {
        // Each comma-separated URL becomes one thumbnail, and tapping the strip opens the full
        // list in the viewer.
        if (isPicShow || TextUtils.isEmpty(pics)) {
            return;
        }
        String[] split = pics.split(",");
        for (int i = 0; i < split.length; i++) {
            View inflate = View.inflate(this, R.layout.item_img_small, null);
            ImageView iv1 = (ImageView) inflate.findViewById(R.id.iv1);
            Picasso.with(this).load(split[i]).fit().into(iv1);
            llPic.addView(inflate);

        }

        llPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityContract.cacheMap.put("pics", pics);
                Intent intent = new Intent(VBespokeServerDetalActivity.this, PhotoTouchActivity.class);
                startActivity(intent);
            }
        });
        isPicShow = true;
    }

}
