/*
 * Shows the detail screen for one reminder and lets the user confirm it, reschedule it, edit or
 * delete it, or open related customer, order and insurance pages. initView reads every value from
 * the static ActivityContract.cacheMap and shapes the layout by reminder type and status. Network
 * calls go through ApiClient.postRequest with this activity as callback, so every answer returns
 * to RequestData, which picks a branch by the response bean's class. initComponents reads userId,
 * which initView fills, so it depends on initView having run first. Edits made in UpDateActivity
 * come back through onActivityResult, which refreshes the shown fields and may reload the
 * customer.
 */
package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaoXian;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.DelWorkRemindBean;
import com.melnefen.kqservicecar.bean.GetUserInfoByIdSaBean;
import com.melnefen.kqservicecar.bean.OrderInfoBean;
import com.melnefen.kqservicecar.bean.RemindConfirmBean;
import com.melnefen.kqservicecar.bean.SetRemindTimeBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.mvp.ClientDetailActivity;
import com.melnefen.kqservicecar.utils.ImageLoader;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.RoundImageView;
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
import java.util.HashMap;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Implements ApiClient.RequestCallback because each request here passes this as the callback, so
 * customer, order, confirm, delete, reschedule and insurance responses all land in the single
 * RequestData method.
 */
public class SjActivity extends BaseActivity implements ApiClient.RequestCallback{

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.ll_sj_line_two)
    LinearLayout ll_sj_line_two;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.ll_buttom)
    LinearLayout llButtom;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rim_phone)
    RoundImageView rimPhone;
    @BindView(R.id.tv_phont)
    TextView tvPhont;
    @BindView(R.id.tv_xc_tx)
    TextView tvXcTx;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_carNumber)
    TextView tvCarNumber;
    @BindView(R.id.tv_car_mode)
    TextView tvCarMode;
    @BindView(R.id.tv_postion_tx)
    TextView tvPostionTx;
    @BindView(R.id.bu_poston)
    Button bu_poston;
    @BindView(R.id.ll_sj_detail)
    LinearLayout ll_sj_detail;
    @BindView(R.id.iv_sj_detail)
    ImageView iv_sj_detail;
    @BindView(R.id.iv_sj_detail_arrow)
    ImageView iv_sj_detail_arrow;
    @BindView(R.id.tv_sj_detail)
    TextView tv_sj_detail;
    @BindView(R.id.tv_sj_line_one_title)
    TextView tv_sj_line_one_title;
    @BindView(R.id.tv_sj_line_two_title)
    TextView tv_sj_line_two_title;
    @BindView(R.id.ll_sj_detail_head)
    LinearLayout ll_sj_detail_head;
    @BindView(R.id.tv_sj_line_one_content)
    TextView tv_sj_line_one_content;
    @BindView(R.id.tv_sj_line_two_content)
    TextView tv_sj_line_two_content;
    @BindView(R.id.tv_sj_title)
    TextView tvSjTitle;
    @BindView(R.id.tv_sj_user)
    TextView tv_sj_user;

    //个人信息
    @BindView(R.id.ll_sj_user)
    LinearLayout ll_sj_user;
    //个人信息为0时
    @BindView(R.id.ll_sj_user_no)
    LinearLayout ll_sj_user_no;
    @BindView(R.id.tv_name_no)
    TextView tv_name_no;

    //服务小结
    @BindView(R.id.ll_sj_detail_order)
    LinearLayout ll_sj_detail_order;
    @BindView(R.id.tv_sj_detail_order_status)
    TextView tv_sj_detail_order_status;
    @BindView(R.id.ll_sj_detail_order_head)
    LinearLayout ll_sj_detail_order_head;
    @BindView(R.id.tv_sj_order_fee)//服务费用
            TextView tv_sj_order_fee;
    @BindView(R.id.tv_sj_order_project)//服务项目
            TextView tv_sj_order_project;
    @BindView(R.id.tv_sj_order_car)//车牌号
            TextView tv_sj_order_car;
    @BindView(R.id.tv_sj_order_man)//指定顾问
            TextView tv_sj_order_man;


    //传值集合
    String content;
    String type;
    String time;
    String userId;
    String status;//闹钟状态 1待确认 2已确认
    /**
     * Read by buildDateRange as the start of the reschedule wheel, parsed with the pattern
     * yyyy-MM-dd HH:mm:ss. onActivityResult replaces it with only the first 10 characters of the
     * edited time.
     */
    String remindTime;//修改闹钟时间
    /**
     * Used in three ways: as the car id matched against the customer's cars, as orderId for the
     * service-summary order (type "17") and its detail page, and as carNumber for the insurance
     * page request.
     */
    String relationId;
    /**
     * For type "8" this is appended after the date part of time. onActivityResult refreshes it
     * from characters 11 to 16 of the edited time.
     */
    String specificTime;//修改闹钟时间--时间
    String endTime;//提醒时间段--结束
    String remindId;//id
    String carNumber;//车牌号
    String carModel;//车型
    String userName;//客户名字

    /**
     * Kept as a field so the ok and cancel listeners can dismiss it, and so a second tap on the
     * reschedule text is ignored while the dialog is showing.
     */
    WheelDialog timeDialog;


    @Override
    public void initData() {
        // Asks for the customer's profile and cars; the answer fills the user and car rows in
        // RequestData.
        initComponents();
    }

    @Override
    public void initView() {
        tvTitle.setText("提醒事项");
        // Every value comes from the shared static cache, which the launching screen must fill
        // before starting this activity; a missing key leaves the field null.
        type = ActivityContract.cacheMap.get("type");
        content = ActivityContract.cacheMap.get("content");
        time = ActivityContract.cacheMap.get("time");
        userId = ActivityContract.cacheMap.get("userId");
        status = ActivityContract.cacheMap.get("status");
        endTime = ActivityContract.cacheMap.get("endTime");
        specificTime = ActivityContract.cacheMap.get("specificTime");
        remindTime = ActivityContract.cacheMap.get("remindTime");
        relationId = ActivityContract.cacheMap.get("relationId");
        remindId = ActivityContract.cacheMap.get("id");
        userName = ActivityContract.cacheMap.get("userName");
        carNumber = ActivityContract.cacheMap.get("carNumber");
        carModel = ActivityContract.cacheMap.get("carModel");
        tv_sj_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userId is read when the click happens, not when the listener is made, so a
                // customer picked later in onActivityResult is the one opened.
                ClientDetailActivity.start(SjActivity.this,userId);
            }
        });

        if ("2".equals(status)){
            // Status "2" means already confirmed: show the confirmed badge, grey out and disable
            // the reschedule and confirm texts, and hide the confirm button and bottom bar. The
            // type switch below only re-shows bu_poston when status is "1", so it stays hidden
            // here.
            iv_state.setVisibility(View.VISIBLE);
            iv_state.setImageResource(R.mipmap.determine);
            tvXcTx.setTextColor(getResources().getColor(R.color.font_gray));
            tvPostionTx.setTextColor(getResources().getColor(R.color.font_gray));
            tvPostionTx.setEnabled(false);
            tvXcTx.setEnabled(false);
            bu_poston.setVisibility(View.GONE);
            llButtom.setVisibility(View.GONE);
        }
        tvContent.setText(content);

        if ("8".equals(type)){
            //自定义事件显示具体时间
            if (time != null && time.length() > 10){
                // Custom reminders (type "8") show the date part of time plus the stored clock
                // time. For a value shaped like yyyy-MM-dd HH:mm:ss, the first 10 characters keep
                // yyyy-MM-dd, and specificTime follows after a space. Other types show only the
                // date part; values of 10 characters or fewer are shown as they are.
                tvTime.setText(time.substring(0, 10)+" "+specificTime);
            }else {
                tvTime.setText(time);
            }
        }else {
            if (time != null && time.length() > 10){
                tvTime.setText(time.substring(0, 10));
            }else {
                tvTime.setText(time);
            }
        }

        //个人信息为0时
        if ("0".equals(userId)){
            // userId "0" means no linked customer: the profile row is swapped for a row that only
            // shows the cached userName, and initComponents skips its request.
            ll_sj_user.setVisibility(View.GONE);
            ll_sj_user_no.setVisibility(View.VISIBLE);

            tv_name_no.setText(userName);
        }else {
            ll_sj_user.setVisibility(View.VISIBLE);
            ll_sj_user_no.setVisibility(View.GONE);
        }

        // Sets titles and detail rows per reminder type; a type with no case keeps the layout
        // defaults. Types "9", "11" and "14" use one detail line and hide the second. The detail
        // values themselves are filled later from the customer response.
        switch (type){
            case "8"://自定义待办事项提醒
                tvSjTitle.setText("自定义待办事项提醒");
                tvTitle.setText("自定义事件");
                if ("1".equals(status)){
                    // The edit menu is offered only for custom reminders that are still pending
                    // (status "1").
                    tv_edit.setVisibility(View.VISIBLE);
                }
                llButtom.setVisibility(View.GONE);
                if ("1".equals(status)){
                    bu_poston.setVisibility(View.VISIBLE);
                }
                ll_sj_detail.setVisibility(View.GONE);
                break;
            case "9"://生日提醒
                tvSjTitle.setText("生日提醒");
                iv_sj_detail.setImageResource(R.drawable.birthday);
                tv_sj_detail.setText("生日信息");
                ll_sj_line_two.setVisibility(View.GONE);
                tv_sj_line_one_title.setText("生日时间");
                break;
            case "10"://保养提醒
                tvSjTitle.setText("保养提醒");
                iv_sj_detail.setImageResource(R.drawable.maintenance);
                tv_sj_detail.setText("保养信息");
                tv_sj_line_one_title.setText("行驶里程");
                tv_sj_line_two_title.setText("最后一次服务时间");
                break;
            case "11"://延保提醒
                tvSjTitle.setText("延保提醒");
                iv_sj_detail.setImageResource(R.drawable.extended_warranty);
                tv_sj_detail.setText("延保信息");
                ll_sj_line_two.setVisibility(View.GONE);
                tv_sj_line_one_title.setText("延保日期");
                break;
            case "12"://保险提醒
                tvSjTitle.setText("保险提醒");
                tv_sj_detail.setText("保险信息");
                tv_sj_line_one_title.setText("保险公司");
                tv_sj_line_two_title.setText("保险生效时间");
                // The arrow marks that tapping the detail header does something; onClick only acts
                // on that header for type "12".
                iv_sj_detail_arrow.setVisibility(View.VISIBLE);
                break;
            case "13"://年检提醒
                tvSjTitle.setText("年检提醒");
                iv_sj_detail.setImageResource(R.drawable.inspection);
                tv_sj_detail.setText("年检信息");
                tv_sj_line_one_title.setText("上牌时间");
                tv_sj_line_two_title.setText("提醒时间");
                break;
            case "14"://二手车置换提醒
                tvSjTitle.setText("二手车置换提醒");
                iv_sj_detail.setImageResource(R.drawable.car_statistical);
                tv_sj_detail.setText("二手车置换");
                ll_sj_line_two.setVisibility(View.GONE);
                tv_sj_line_one_title.setText("行驶里程");
                break;
            case "16"://车辆故障提醒
                tvSjTitle.setText("车辆故障提醒");
                // Car-fault reminders drop the detail block and bottom bar and, like type "8",
                // show the single confirm button only while pending.
                llButtom.setVisibility(View.GONE);
                if ("1".equals(status)){
                    bu_poston.setVisibility(View.VISIBLE);
                }
                ll_sj_detail.setVisibility(View.GONE);
                break;
            case "17"://服务小结提醒
                tvSjTitle.setText("服务小结提醒");
                // Service-summary reminders swap the generic detail block for the order summary
                // and load the order named by relationId.
                ll_sj_detail_order.setVisibility(View.VISIBLE);
                ll_sj_detail.setVisibility(View.GONE);
                loadOrderInfo();
                break;
        }

    }

    @Override
    public void initListenner() {

    }

    private void initComponents() {
        // Returns without a request when userId parses to 0, so the customer rows stay empty.
        // onActivityResult calls this again after a new customer is chosen.
        if (Integer.parseInt(userId) == 0){
            return;
        }
        HashMap<String, String> p = new HashMap<>();
        p.put("url", "http://api.carservice.example:9090/user/getUserInfoByIdSa");
        p.put("id", userId);
        ApiClient.postRequest(p, GetUserInfoByIdSaBean.class, this);
    }

    //服务小结订单详情
    private void loadOrderInfo(){
        // Sends relationId as orderId; RequestData fills the fee, project, car, adviser and status
        // fields from the OrderInfoBean.
        HashMap<String, String> p = new HashMap<>();
        p.put("url", "http://api.carservice.example:9090/order/orderInfo");
        p.put("orderId", relationId);
        ApiClient.postRequest(p, OrderInfoBean.class, this);
    }

    @Override
    public int getResID() {
        return R.layout.activity_sj;
    }

    @OnClick({R.id.ib_close, R.id.ll_sj_detail_head, R.id.bu_poston, R.id.tv_xc_tx, R.id.tv_postion_tx, R.id.tv_edit, R.id.ll_sj_detail_order_head})
    public void onClick(View v) {
        // One handler serves all bound views, told apart by view id.
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_sj_detail_order_head:
                //打开订单详情
                ActivityContract.cacheMap.put("orderId", relationId);

                ActivityContract.cacheMap.put("isEdit", "false");

                // The order id and a read-only flag go through the same static cache instead of
                // Intent extras, so they must be stored before startActivity.
                startActivity(new Intent(SjActivity.this, BespokeDetailActivity.class));
                break;
            case R.id.ll_sj_detail_head:
                //打开详细页面
                if ("12".equals(type)) {//保险
                    // Only insurance reminders open anything. The BaoXian response carries a
                    // redirect URL that RequestData opens in WebHtmlActivity.
                    HashMap<String, String> p = new HashMap<>();
                    p.put("url", "http://api.carservice.example:9090/insurancePage");
                    p.put("carNumber", relationId);
                    ApiClient.postRequest(p, BaoXian.class, this);
                }
                break;
            case R.id.bu_poston://确定 已确认接口
                confirmRemind();
                break;
            case R.id.tv_edit:
                showEditMenu();
                break;
            // Does the same as the confirm button; both send the same confirm request.
            case R.id.tv_postion_tx:
                //已确认接口
                confirmRemind();
                break;
            case R.id.tv_xc_tx://重新设置提醒时间
                // Builds a picker with one visible wheel. The second and third wheels are hidden
                // and the first wheel's items are built from the range given by buildDateRange.
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_date_time, null);
                final WheelView wv1 = (WheelView) view.findViewById(R.id.wv1);
                final WheelView wv2 = (WheelView) view.findViewById(R.id.wv2);
                final WheelView wv3 = (WheelView) view.findViewById(R.id.wv3);
                wv2.setVisibility(View.GONE);
                wv3.setVisibility(View.GONE);
                wv1.setWheelGravity(354);
                TextView tv_jhwc = (TextView) view.findViewById(R.id.tv_jhwc);
                wv1.setItems(WheelDataAdapter.buildDateItems(buildDateRange()), 0);
                wv1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position, String item) {

                    }
                });
                TextView ok = (TextView) view.findViewById(R.id.tv_ok);
                TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first, then the selected wheel text is sent
                        // unchanged as the new reminder date.
                        timeDialog.dismiss();
                        String s = wv1.getSelectedItem();
                        //设置提醒事项时间
                        setRemindTime(s);
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timeDialog.dismiss();
                    }
                });
                // This check runs after the view and listeners are built, so on a repeat tap while
                // showing, that new view is simply dropped.
                if (timeDialog != null && timeDialog.isShowing()){
                    return;
                }
                timeDialog = new WheelDialog(this, R.style.ActionSheetDialogStyle);
                timeDialog.setContentView(view);
                timeDialog.show();
                break;
        }
    }

    private DateRange buildDateRange() {
        // The start defaults to now and the end to now plus 30 days. Stored remindTime or endTime
        // values override them when they parse with yyyy-MM-dd HH:mm:ss.
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c2.add(Calendar.DAY_OF_YEAR, 30);
        DateRange range = new DateRange();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (TextUtils.isEmpty(remindTime)){
            range.setStartDate(c1.getTime());
        }else {
            try {
                // If parsing fails, the stack trace is printed and that bound is never set on the
                // range, so the default is not used either. For example, with both strings empty
                // the range runs from now to 30 days later.
                range.setStartDate(format.parse(remindTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(endTime)){
            range.setEndDate(c2.getTime());
        }else {
            try {
                range.setEndDate(format.parse(endTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return range;
    }


    @Override
    public void RequestData(BaseBean bean) {
        // Responses that ApiClient.isResponseValid rejects are dropped silently, so a failed
        // request leaves the screen unchanged.
        if (!ApiClient.isResponseValid(bean)) return;
        if (bean instanceof GetUserInfoByIdSaBean) {
            GetUserInfoByIdSaBean getSaCarByNumerBean = (GetUserInfoByIdSaBean) bean;
            if (!TextUtils.isEmpty(getSaCarByNumerBean.resultData.avatar)) {
                ImageLoader.loadImageDefault(this, getSaCarByNumerBean.resultData.avatar, rimPhone);
            }
            tvPhont.setText(getSaCarByNumerBean.resultData.loginName);
            tvName.setText(getSaCarByNumerBean.resultData.realName);

            GetUserInfoByIdSaBean.ResultDataBean.UserCarBean userCarBean = null;
            GetUserInfoByIdSaBean.ResultDataBean.UserCarBean defautlUserCarBean = null;

            //优先取关联车辆，否则取默认车辆
            if (getSaCarByNumerBean.resultData.userCar != null && getSaCarByNumerBean.resultData.userCar.size() > 0){
                // Scans every car. One whose id equals relationId wins; otherwise the car with
                // isDefault "1" is used. If more than one matches, the last one seen is kept.
                // Example: cars A (default) and B (id equal to relationId) gives B. If neither
                // exists, the method returns before filling car number, model and detail lines.
                for (int i = 0; i < getSaCarByNumerBean.resultData.userCar.size(); i++) {
                    GetUserInfoByIdSaBean.ResultDataBean.UserCarBean carBean = getSaCarByNumerBean.resultData.userCar.get(i);
                    if (carBean.id.equals(relationId)){
                        userCarBean = carBean;
                    }
                    if ("1".equals(carBean.isDefault)){
                        defautlUserCarBean = carBean;
                    }
                }
                if (userCarBean == null){
                    userCarBean = defautlUserCarBean;
                }

                if (userCarBean == null){
                    return;
                }

                tvCarNumber.setText(userCarBean.carNumber);
                tvCarMode.setText(userCarBean.carBrand);

                // Fills the detail lines the type switch in initView labelled. Dates are cut to
                // their first 10 characters; a null or empty date leaves its line unchanged.
                switch (type){
                    case "10"://保养提醒
                        tv_sj_line_one_content.setText(userCarBean.carMileage+"KM");
                        if (!TextUtils.isEmpty(userCarBean.lastServerDate)){
                            tv_sj_line_two_content.setText(userCarBean.lastServerDate.substring(0, 10));
                        }
                        break;
                    case "11"://延保提醒
                        if (!TextUtils.isEmpty(userCarBean.warrantyDate)){
                            tv_sj_line_one_content.setText(userCarBean.warrantyDate.substring(0, 10));
                        }
                        break;
                    case "12"://保险提醒
                        tv_sj_line_one_content.setText(userCarBean.insuranceCompany);
                        if (!TextUtils.isEmpty(userCarBean.policyStartDate)){
                            tv_sj_line_two_content.setText(userCarBean.policyStartDate.substring(0, 10));
                        }
                        break;
                    case "13"://年检提醒
                        if (!TextUtils.isEmpty(userCarBean.carRoadtime)){
                            tv_sj_line_one_content.setText(userCarBean.carRoadtime.substring(0, 10));
                        }
                        if (!TextUtils.isEmpty(remindTime)){
                            // The second line for annual inspection shows the reminder's own date,
                            // not a value from the car.
                            tv_sj_line_two_content.setText(remindTime.substring(0, 10));
                        }
                        break;
                    case "14"://二手车置换
                        tv_sj_line_one_content.setText(userCarBean.carMileage+"KM");
                        break;
                    case "16"://车辆故障提醒
                        tv_sj_line_one_content.setText(userCarBean.insuranceCompany);
                        tv_sj_line_two_content.setText(userCarBean.policyStartDate);
                        break;
                    case "9"://生日提醒
                        if (!TextUtils.isEmpty(getSaCarByNumerBean.resultData.birthday)) {
                            // Birthday comes from the customer record, yet it is only set when a
                            // car was found, because this switch sits after the car check.
                            tv_sj_line_one_content.setText(getSaCarByNumerBean.resultData.birthday.substring(0, 10));
                        }
                        break;
                }

            }

        } else if (bean instanceof DelWorkRemindBean){//删除闹钟
            // A successful delete closes the screen.
            finish();
        }else if (bean instanceof OrderInfoBean){//订单详情
            OrderInfoBean orderBean = (OrderInfoBean) bean;
            tv_sj_order_fee.setText(orderBean.resultData.amount);//服务费用
            tv_sj_order_project.setText(orderBean.resultData.serviceTypeName);//服务项目
            tv_sj_order_car.setText(orderBean.resultData.carNumber);//车牌号
            tv_sj_order_man.setText(orderBean.resultData.saName);//指定顾问

            // Maps the order state code to a label. "5" and "6" share one label, and any code not
            // listed falls to the default, which shows the same label as "13".
            switch (orderBean.resultData.state){
                case "1":
                    tv_sj_detail_order_status.setText("已预约");
                    break;
                case "2":
                    tv_sj_detail_order_status.setText("客户已到店");
                    break;
                case "4":
                    tv_sj_detail_order_status.setText("待支付");
                    break;
                case "3":
                    tv_sj_detail_order_status.setText("保养中");
                    break;
                case "7":
                    tv_sj_detail_order_status.setText("导航中");
                    break;
                case "5":
                case "6":
                    tv_sj_detail_order_status.setText("已完成");
                    break;
                case "8":
                    tv_sj_detail_order_status.setText("已取消");
                    break;
                case "11":
                    tv_sj_detail_order_status.setText("审核不通过");
                    break;
                case "12":
                    tv_sj_detail_order_status.setText("待收款");
                    break;
                case "10":
                    tv_sj_detail_order_status.setText("待审核");
                    break;
                case "13"://保养完成
                    tv_sj_detail_order_status.setText("保养完成");
                    break;
                case "9":
                    tv_sj_detail_order_status.setText("已失效");
                    break;
                default:
                    tv_sj_detail_order_status.setText("保养完成");
                    break;

            }
        }else if (bean instanceof RemindConfirmBean){//已确认
            // Applies the same confirmed look that initView gives status "2", except the bottom
            // bar is left as it is.
            iv_state.setVisibility(View.VISIBLE);
            iv_state.setImageResource(R.mipmap.determine);
            tvXcTx.setTextColor(getResources().getColor(R.color.font_gray));
            tvPostionTx.setTextColor(getResources().getColor(R.color.font_gray));
            tvXcTx.setEnabled(false);
            tvPostionTx.setEnabled(false);
            bu_poston.setVisibility(View.GONE);
        }else if (bean instanceof SetRemindTimeBean){//重新设置提醒时间
            // Only a toast is shown; the displayed time and the remindTime field keep their
            // earlier values.
            ToastUtils.showToast("修改成功");
        }else if (bean instanceof BaoXian) {
            BaoXian b = (BaoXian) bean;
            // The web page opens only when the response has both resultData and a redirect URL;
            // otherwise nothing happens.
            if (b.resultData != null && b.resultData.redirectUrl != null)
                WebHtmlActivity.startWithHtml(this, b.resultData.redirectUrl);
        }

    }

    /**
     * 编辑菜单弹窗
     */
    private void showEditMenu() {
        // Position 0 opens UpDateActivity with the reminder's current values. onActivityResult
        // acts only on request code 1 with RESULT_OK. Any other position deletes the reminder at
        // once, with no extra prompt.
        TopRightMenu mTopRightMenu = new TopRightMenu(this);
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.drawable.address_edit, "修改"));
        menuItems.add(new MenuItem(R.drawable.address_delete, "删除"));
        mTopRightMenu
                .setWidth(WRAP_CONTENT)
                .showIcon(true)
                .dimBackground(true)
                .needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        if (position == 0) {
                            UpDateActivity.start(SjActivity.this, 1, content, remindTime, specificTime, userId, userName, remindId);
                        } else {
                            deleteRemind();
                        }
                    }
                });
        mTopRightMenu.showAsDropDown(tv_edit, -218, 8);
    }

    //删除闹钟
    private void deleteRemind() {
        // Sends the reminder id; the DelWorkRemindBean response makes RequestData finish the
        // activity.
        HashMap<String, String> p = new HashMap<>();
        p.put("url", "http://api.carservice.example:9090/workRemind/delWorkRemind");
        p.put("id", remindId);
        ApiClient.postRequest(p, DelWorkRemindBean.class, this);
    }

    //事项确认  --跟确定的接口是同一个
    private void confirmRemind() {
        // Sends the reminder id; the RemindConfirmBean response switches the screen to its
        // confirmed look.
        HashMap<String, String> p = new HashMap<>();
        p.put("url", "http://api.carservice.example:9090/workRemind/remindConfirm");
        p.put("id", remindId);
        ApiClient.postRequest(p, RemindConfirmBean.class, this);
    }

    //重新设置提醒时间
    private void setRemindTime(String s){
        // Posts the reminder id with the picked wheel text as date; the response only shows a
        // success toast.
        HashMap<String, String> p = new HashMap<>();
        p.put("url", "http://api.carservice.example:9090/workRemind/setRemindTime");
        p.put("id", remindId);
        p.put("date", s);
        ApiClient.postRequest(p, SetRemindTimeBean.class, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for request code 1, RESULT_OK and non-null data. Empty extras leave the
        // matching fields as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            String content1 = data.getStringExtra("content");
            String time1 = data.getStringExtra("time");
            String userId1 = data.getStringExtra("userId");
            String userName1 = data.getStringExtra("userName");
            if (!TextUtils.isEmpty(content1)) {
                content = content1;
                tvContent.setText(content1);
            }
            if (!TextUtils.isEmpty(time1)) {
                if (time1.length() >= 16) {
                    // For a time shaped like yyyy-MM-dd HH:mm:ss, the screen shows yyyy-MM-dd
                    // HH:mm and specificTime becomes HH:mm. Shorter values are shown whole and
                    // leave specificTime alone. remindTime keeps only the first 10 characters, or
                    // the whole value if shorter.
                    tvTime.setText(time1.substring(0, 16));
                    specificTime = time1.substring(11, 16);
                } else {
                    tvTime.setText(time1);
                }
                remindTime = time1.length() >= 10 ? time1.substring(0, 10) : time1;
            }
            if (!TextUtils.isEmpty(userId1) && !"0".equals(userId1)) {
                // A non-empty id other than "0" links a customer: show the profile row and reload
                // its data. Anything else resets userId to "0" and shows only the returned name.
                userId = userId1;
                ll_sj_user.setVisibility(View.VISIBLE);
                ll_sj_user_no.setVisibility(View.GONE);

                initComponents();
            } else {
                userId = "0";
                ll_sj_user.setVisibility(View.GONE);
                ll_sj_user_no.setVisibility(View.VISIBLE);

                tv_name_no.setText(userName1);
            }
        }
    }
}
