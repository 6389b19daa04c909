/*
 * Screen where the user enters a mileage and an expected service duration for an order, then posts
 * both to the maintained endpoint. initData reads orderId from cacheMap. Tapping the time row
 * opens a TimeSelector whose callback stores the picked hours and minutes in serviceMinute as a
 * total count of minutes. submit checks both inputs and posts them with orderId. RequestData
 * accepts a valid MaintainedBean reply, writes its estimated time into BespokeDetailActivity's
 * static estimateTime and closes the screen.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.MaintainedBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ToastUtils;

import java.util.HashMap;

import org.feezu.liuli.timeselector.TimeSelector;
import org.feezu.liuli.timeselector.a.c_2;

public class PostionYyServerActivity extends BaseActivity implements ApiClient.RequestCallback {

    /**
     * Read from cacheMap in initData and sent unchanged, even when the key is absent.
     */
    String orderId;
    @BindView(R.id.ib_close) ImageButton ibClose;//关闭
    @BindView(R.id.tv_title) TextView tvTitle;//抬头
    @BindView(R.id.et_xs_lc) EditText etXsLc;//行驶总里程
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.ll_select_by_time) LinearLayout llSelectByTime;
    /**
     * Starts empty and holds the picked duration as a decimal count of minutes.
     */
    String serviceMinute="";
    @Override
    public int getResID() {
        return R.layout.activity_postion_yy_server;
    }
    @Override
    public void initView() {
        tvTitle.setText("确定保养信息");
    }
    @Override
    public void initData() {
        orderId = cacheMap.get("orderId");
    }

    @Override
    public void initListenner() {

    }
    /**
     * One handler serves three ids, and the binding class routes clicks from all three here.
     */
    @OnClick({R.id.bu_postion,R.id.ib_close,R.id.ll_select_by_time})
    public void onClick(View mView){
        switch (mView.getId()){
            case R.id.ll_select_by_time:
                openTimeSelector();
                break;
            case R.id.bu_postion:
                submit();
                break;
            case R.id.ib_close:
                finish();
                break;
        }
    }
    private void openTimeSelector() {
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.b_2() {
            @Override
            public void a(String time) {
                // time is "yyyy-MM-dd HH:mm"; the chosen duration is stored in minutes
                String[] times=time.split(" ")[1].split(":");
                // For example, "2017-01-01 01:30" gives ["01","30"], then 1*60+30 = 90, so
                // serviceMinute becomes "90" and tvTime shows "01:30".
                int minute=Integer.parseInt(times[0])*60+Integer.parseInt(times[1]);
                serviceMinute=minute+"";
                tvTime.setText(times[0]+":"+times[1]);
            }
        }, "2017-01-01 00:00", "2200-12-31 00:00");
        timeSelector.a(TimeSelector.a_3.HM);
        timeSelector.a(10);
        timeSelector.a("保养预计需要时间");
        timeSelector.a();
    }
    private void submit() {
        // Mileage is checked before the time. Only emptiness is tested, and the text is sent
        // exactly as typed.
        if (TextUtils.isEmpty(etXsLc.getText().toString())){
            ToastUtils.showToast("请输入行驶里程");
            return;
        }
        if (c_2.a(serviceMinute)){
            ToastUtils.showToast("请选择服务时间");
            return;
        }
        HashMap<String,String> mHashMap=new HashMap<>();
        // The target URL travels in the same map as the form parameters handed to
        // ApiClient.postRequest.
        mHashMap.put("url", "http://api.service.example:9090/order/maintained");
        mHashMap.put("orderId",orderId);
        mHashMap.put("minute",serviceMinute);
        mHashMap.put("carMileage",etXsLc.getText().toString());
        // The reply arrives in RequestData because this activity is passed as the callback, and
        // MaintainedBean.class is the expected reply type.
        ApiClient.postRequest(mHashMap, MaintainedBean.class,this);
    }

    @Override
    public void RequestData(BaseBean data) {
        // An invalid reply returns early and leaves the screen open.
        if (!ApiClient.isResponseValid(data))return;
        if (data instanceof MaintainedBean){
            // The estimate is handed back through a static field on BespokeDetailActivity and is
            // set before finish().
            BespokeDetailActivity.estimateTime=((MaintainedBean) data).resultData.serEstimateTime;
            finish();
        }
    }

}
