/*
 * Shows a read-only summary of a booked service order. start() passes the order id as the "id"
 * extra, initView() reads it and posts an order-info request, and the RequestData callback fills
 * the screen once a valid response arrives. The order bean and the customer id are kept as fields
 * between that callback and later clicks, so the customer link does nothing until a response has
 * been applied. A click either closes the screen, opens the customer detail, or opens the main
 * screen and finishes.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.OrderInfoBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.mvp.ClientDetailActivity;
import com.melnefen.kqservicecar.ui.mvp.Main2Activity;

import java.util.HashMap;

/**
 * Acts as its own request callback, so the response comes back to RequestData on this same
 * instance.
 */
public class BespokeOkActivity extends BaseActivity implements
        ApiClient.RequestCallback {


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.srl_bespoke_detail)
    SwipeRefreshLayout srl;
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

    @BindView(R.id.tv_bespoke_detail_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_bespoke_detail_order_complate)
    TextView tvOrderComplate;
    @BindView(R.id.tv_bespoke_detail_order_num)
    TextView tvOrderNum;

    @BindView(R.id.tv_bespoke_detail_user_name)
    TextView tv_bespoke_detail_user_name;
    @BindView(R.id.tv_bespoke_detail_user_phone)
    TextView tv_bespoke_detail_user_phone;

    @BindView(R.id.fl_bespoke_detail_cut)
    FrameLayout flCut;
    @BindView(R.id.tv_bespoke_detail_cut)
    TextView tvCut;
    @BindView(R.id.ll_bespoke_detail_summary)
    LinearLayout ll_bespoke_detail_summary;
    @BindView(R.id.tv_bespoke_detail_summary)
    TextView tv_bespoke_detail_summary;



    private String orderId;
    /**
     * Stays null until initScreenSize() runs, which is why the customer click checks it for
     * emptiness.
     */
    private String userId;
    private OrderInfoBean orderInfo;

    public static void start(Activity activity, String id){
        Intent intent = new Intent(activity, BespokeOkActivity.class);
        // The "id" key must match the one initView() reads; only this literal ties the two
        // together.
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    private void initComponents() {
        HashMap<String, String> paramsMul = new HashMap<>();
        // The endpoint is passed in the same map as the form values, under the "url" key.
        paramsMul.put("url", "http://api.carservice.example:9090/order/orderInfo");
        paramsMul.put("orderId", orderId);
        ApiClient.postRequest(paramsMul, OrderInfoBean.class, this);
    }

    @Override
    public int getResID() {
        return R.layout.activity_bespoke_add_ok;
    }

    @Override
    public void initView() {
        // Pull-to-refresh is turned off, and initView() is the only caller of initComponents(), so
        // the order is fetched once per screen.
        srl.setEnabled(false);
        orderId = getIntent().getStringExtra("id");
        initComponents();
    }
    private  void initScreenSize(){
        userId = orderInfo.resultData.userId;
        // Splits one timestamp: characters 0 to 9 go to the date view, the character at index 10
        // is skipped, and the rest goes to the time view.
        tvDate.setText(orderInfo.resultData.appointmentTime.substring(0,10));
        tvTime.setText(orderInfo.resultData.appointmentTime.substring(11));
        tvType.setText(orderInfo.resultData.serviceTypeName);
        tvServer.setText(orderInfo.resultData.saName);
        tvCar.setText(orderInfo.resultData.carModel + "_" +orderInfo.resultData.carNumber);
        tvMiles.setText(orderInfo.resultData.carMileage + "KM");


        // This is the only place the summary row is made visible. With an empty summary, its
        // visibility is left as the layout sets it.
        if(!TextUtils.isEmpty(orderInfo.resultData.summary)){
            ll_bespoke_detail_summary.setVisibility(View.VISIBLE);
            tv_bespoke_detail_summary.setText(orderInfo.resultData.summary);
        }

        tv_bespoke_detail_user_name.setText(orderInfo.resultData.userName);
        tv_bespoke_detail_user_phone.setText(orderInfo.resultData.userPhone);


        // Empty, "0" and "0.00" all count as no discount and hide the row. Any other text, "0.0"
        // included, goes on to the label.
        if (TextUtils.isEmpty(orderInfo.resultData.payDiscount)
                || "0".equals(orderInfo.resultData.payDiscount)
                || "0.00".equals(orderInfo.resultData.payDiscount)) {
            flCut.setVisibility(View.GONE);
        } else {
            flCut.setVisibility(View.VISIBLE);
            // For example, with "8.50" the dot is at index 1, so the cut ends at 3 and gives
            // "8.5". A value such as "8." is too short for that end index, so substring throws and
            // the catch hides the row instead.
            try {
                // keep the discount up to one digit after the decimal point
                tvCut.setText("工时" + orderInfo.resultData.payDiscount.substring(0, orderInfo.resultData.payDiscount.indexOf(".", 0)+2) + "折");
            }catch (Exception e){
                flCut.setVisibility(View.GONE);
            }
        }

        // Only timestamps longer than 16 characters are cut to 16 and shown. A value of 16
        // characters or fewer leaves the view untouched.
        if (orderInfo.resultData.createTime != null && orderInfo.resultData.createTime.length() > 16) {
            tvOrderDate.setText(orderInfo.resultData.createTime.substring(0, 16));
        }
        if (orderInfo.resultData.serEndTime != null && orderInfo.resultData.serEndTime.length() > 16) {
            tvOrderComplate.setText(orderInfo.resultData.serEndTime.substring(0, 16));

        }
        tvOrderNum.setText(orderInfo.resultData.id);
    }
    @Override
    public void initListenner() {

    }
    @OnClick({R.id.ib_close, R.id.tv_order_user,R.id.bu_sm_buttom
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_order_user:
                // userId is set only once the order response has been applied, so a tap before
                // that is ignored.
                if (!TextUtils.isEmpty(userId)) {
                    ClientDetailActivity.start(this, userId);
                }
                break;
            case R.id.bu_sm_buttom:
                // Finishing right after starting the main screen takes this screen off the back
                // stack.
                startActivity(new Intent(this, Main2Activity.class));
                finish();
                break;
        }
    }
    @Override
    public void initData() {

    }

    @Override
    public void RequestData(BaseBean bb) {
        // Invalid responses, and beans of any other type, are dropped without feedback, which
        // leaves the screen unfilled.
        if (ApiClient.isResponseValid(bb)) {
            if (bb instanceof OrderInfoBean) {
                orderInfo = (OrderInfoBean) bb;
                initScreenSize();
            }

        }
    }

}
