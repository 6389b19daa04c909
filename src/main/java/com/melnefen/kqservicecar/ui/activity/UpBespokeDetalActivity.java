/*
 * Shows the details of one service appointment and lets the user change its service type or
 * appointment time. The order id comes from the shared ActivityContract.cacheMap; a request for
 * the order goes through HttpManager, and RequestData receives every response, branching on the
 * returned bean type to fill the views, open the service-type popup, or close the screen after an
 * update. The chosen type is kept in OrderTypeId and the chosen time in id and day, which onStart
 * reads from cacheMap on return from SelectServerTimeActivity. The update button sends only the
 * values that are non-empty.
 */
package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.HttpManager;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetServiceTypeBean;
import com.melnefen.kqservicecar.bean.OrderInfoBean;
import com.melnefen.kqservicecar.bean.UpOrderBean;
import com.melnefen.kqservicecar.ui.Base;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ToastUtils;

import it.sephiroth.android.library.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;

/**
 * 显示详细的预约列表
 */
public class UpBespokeDetalActivity extends BaseActivity implements HttpManager.Requester {

    /**
     * Views are bound by ButterKnife from the layout returned by getResID.
     */
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_yy_user)
    TextView tvYyUser;
    @BindView(R.id.tv_server_cartype)
    TextView tvServerCartype;
    @BindView(R.id.tv_xs_lc)
    TextView tvXsLc;
    @BindView(R.id.tv_sl_time)
    TextView tvSlTime;
    @BindView(R.id.tv_server_type)
    TextView tvServerType;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_t)
    TextView tvT;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.tv_bz_detal)
    TextView tvBzDetal;
    @BindView(R.id.rl_bz)
    RelativeLayout rlBz;
    @BindView(R.id.tv_server_state)
    TextView tvServerState;

    /**
     * Set in onStart from cacheMap and sent as amId in the update request; while it stays empty,
     * no new time is sent.
     */
    String id = "";
    /**
     * Set from cacheMap in onStart; when non-empty it replaces the service time text.
     */
    String day = "";
    String number = "";
    String OrderTypename= "";
    /**
     * Set when a row in the service-type popup is tapped; while it stays empty, no new type is
     * sent.
     */
    String OrderTypeId= "";
    String orderId;
    /**
     * Order response held after a successful order request.
     */
    OrderInfoBean bean;
    /**
     * Comma-separated image addresses from the order, read by showPicList and handed to
     * PhotoTouchActivity.
     */
    String pics = "";
    /**
     * Created once, on the first service-type response, and reused afterwards, so the list it
     * shows comes from that first response.
     */
    PopupWindow pop;
    /**
     * Guards showPicList so thumbnails are added to llPic only once.
     */
    public boolean isPicShow = false;

    @Override
    public int getResID() {
        return R.layout.activity_up_bespoke_detal;
    }

    @Override
    protected void onStart() {
        //如果从选择服务时间返回就设置时间，更新时间
        id = (String) ActivityContract.cacheMap.get("id");
        day = (String) ActivityContract.cacheMap.get("day");
        // An empty or missing day leaves the time shown by the order response unchanged.
        if(!TextUtils.isEmpty(day)){
            tvServiceTime.setText("服务时间:"+day);
        }
        super.onStart();
    }

    @Override
    public void initView() {
        //获取订单号，去服务器获取数据
        orderId = (String) ActivityContract.cacheMap.get("orderId");
        // orderId must be read here before initData sends the order request, since that request
        // uses it.
        tvTitle.setText("预约详情");
    }

    @Override
    public void initData() {
        getOrderInfoFormServer();
    }

    //获取详细订单
    private void getOrderInfoFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090//order/orderInfo");
        // The order request carries orderId, which is null if cacheMap held no "orderId".
        map.put("orderId", orderId);
        HttpManager.post(map, OrderInfoBean.class, this);
    }

    @Override
    public void initListenner() {

    }

    /**
     * One handler for the close button, the service-type row, the service-time row and the update
     * button.
     */
    @OnClick({R.id.ib_close, R.id.ll_server_type, R.id.ll_server_time, R.id.bu_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_server_type:
                //显示服务类型
                if(pop == null){
                    getSelcectServerTypeFormServer();
                }else{
                    // Reopens the existing popup without a new request and without calling
                    // backgroundAlpha.
                    pop.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.ll_server_time:
                //选择服务时间
                ActivityContract.cacheMap.put("orderId", orderId);
                // orderId is put into cacheMap first so the time screen can read it; the chosen
                // time comes back to onStart through cacheMap.
                startActivity(new Intent(this, SelectServerTimeActivity.class));
                break;
            case R.id.bu_update:
                upOrderFormServer();
                break;
        }
    }

    /**
     * 提交修改数据
     */
    private void upOrderFormServer() {
    //注意，拼接数据
        if(TextUtils.isEmpty(id) && TextUtils.isEmpty(OrderTypeId)){
            // Nothing is sent when neither a new time nor a new type was chosen.
            ToastUtils.showToast("没有内容被修改");
        }else{
            HashMap<String, String> map = new HashMap<>();
            map.put("url", " http://api.carservice.example:9090//order/upOrder");
            // Only changed values are sent; for example, if only a type was picked, the map holds
            // url, serviceTypeId and orderId, with no amId.
            if(!TextUtils.isEmpty(OrderTypeId)){
                map.put("serviceTypeId", OrderTypeId);
            }
            if(!TextUtils.isEmpty(id)){
                map.put("amId", id);
            }
            map.put("orderId", orderId);
            // A successful UpOrderBean response closes this screen in RequestData.
            HttpManager.post(map, UpOrderBean.class, this);
        }


    }

    /**
     * 获取服务项目分类
     */
    private void getSelcectServerTypeFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090/serviceType/getServiceTypeSa");
        // The GetServiceTypeBean response builds and shows the popup in showSelectServerType.
        HttpManager.post(map, GetServiceTypeBean.class, this);
    }

    /**
     * Callback for all three requests in this activity; responses that HttpManager.isSuccee
     * rejects are ignored with no message.
     */
    @Override
    public void RequestData(BaseBean in) {
        if (HttpManager.isSuccee(in)) {
            if (in instanceof OrderInfoBean) {
                bean = (OrderInfoBean) in;
                // The user's phone is stored in number.
                number = bean.resultData.userPhone;
                tvYyUser.setText("预约人：" + bean.resultData.userName);
                tvOrderId.setText("订单号:" + bean.resultData.id);
                List<OrderInfoBean.ResultDataBean.RedTypeListBean> redTypeList = bean.resultData.redTypeList;
                pics = bean.resultData.remarkImgs;
                // The whole remarks block is hidden when there are neither images nor remark text;
                // otherwise, each part is shown or hidden by itself.
                if(TextUtils.isEmpty(pics) && TextUtils.isEmpty(bean.resultData.remark)){
                    rlBz.setVisibility(View.GONE);
                }else{
                    if(TextUtils.isEmpty(pics)){
                        llPic.setVisibility(View.GONE);
                    }else{
                        showPicList();
                    }
                    if(TextUtils.isEmpty(bean.resultData.remark)){
                        tvBzDetal.setVisibility(View.GONE);
                    }else{
                        tvBzDetal.setText(bean.resultData.remark);
                    }
                }


                if(TextUtils.isEmpty(bean.resultData.carNumber)){
                    // The plate number is added in brackets only when present, for example
                    // "服务车型:X(Y)" versus "服务车型:X".
                    tvServerCartype.setText("服务车型:" + bean.resultData.carModel);
                }else{
                    tvServerCartype.setText("服务车型:" + bean.resultData.carModel + "(" + bean.resultData.carNumber + ")");
                }

                tvXsLc.setText("行驶里程:" + bean.resultData.carMileage + "KM");
                if(!TextUtil.isEmpty(bean.resultData.carRoadtime)){
                    // Keeps only the text before the first space, so a value with a date and a
                    // time shows just the date part.
                    tvSlTime.setText("上路时间:" + bean.resultData.carRoadtime.split(" ")[0]);
                }else{
                    tvSlTime.setText("上路时间：未知");
                }

                tvServerType.setText("服务类型:" + bean.resultData.serviceTypeName);
                tvServiceTime.setText("服务时间:" + bean.resultData.appointmentTime);
                // State is a numeric string; each known code sets the label and its colour, and
                // any other number leaves tvServerState untouched.
                switch (Integer.parseInt(bean.resultData.state)) {
                    case 1: //已预约
                        // A booked order is shown as overdue once its start time has passed.
                        try {
                            Date date = new Date();
                            String time = bean.resultData.appointmentTime;
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            // The start time is built from the text before the first space plus
                            // the first hyphen-separated piece of the second part; for example
                            // "<date> 09:00-10:00" is parsed as "<date> 09:00".
                            Date parse = format.parse(time.split(" ")[0] + " " + (time.split(" ")[1].split("-")[0]));
                            if (date.getTime() > parse.getTime()) {
                                tvServerState.setText("已逾期");
                                tvServerState.setTextColor(Color.parseColor("#999999"));
                            } else {
                                tvServerState.setText("已预约");
                                tvServerState.setTextColor(Color.parseColor("#fbb306"));
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case 2:// 已确认
                        tvServerState.setText("已确认");
                        tvServerState.setTextColor(Color.parseColor("#5092fd"));
                        break;
                    case 3://保养中
                        tvServerState.setText("保养中");
                        tvServerState.setTextColor(Color.parseColor("#ff545a"));
                        break;
                    case 4:
                        tvServerState.setText("待支付");
                        tvServerState.setTextColor(Color.parseColor("#ff545a"));
                        break;
                    case 5:
                        tvServerState.setText("待评价");
                        tvServerState.setTextColor(Color.parseColor("#ff545a"));
                        break;
                    case 6:
                        tvServerState.setText("已评价");
                        tvServerState.setTextColor(Color.parseColor("#015e04"));
                        break;
                    case 7:
                        // Same start-time check as state 1, but the future case is shown as 导航中.
                        try {
                            Date date = new Date();
                            String time = bean.resultData.appointmentTime;
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date parse = format.parse(time.split(" ")[0] + " " + (time.split(" ")[1].split("-")[0]));
                            if (date.getTime() > parse.getTime()) {
                                tvServerState.setText("已逾期");
                                tvServerState.setTextColor(Color.parseColor("#999999"));
                            } else {
                                tvServerState.setText("导航中");
                                tvServerState.setTextColor(Color.parseColor("#fbb306"));
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case 8:
                        tvServerState.setText("已取消");
                        tvServerState.setTextColor(Color.parseColor("#999999"));
                        break;
                    case 9:
                        tvServerState.setText("已逾期");
                        tvServerState.setTextColor(Color.parseColor("#999999"));
                        break;
                    case 10:
                        tvServerState.setText("待审核");
                        tvServerState.setTextColor(Color.parseColor("#ff545a"));
                        break;
                    case 11:
                        tvServerState.setText("审核不通过");
                        tvServerState.setTextColor(Color.parseColor("#ff545a"));
                        break;
                    case 12:
                        tvServerState.setText("现金支付待审核");
                        tvServerState.setTextColor(Color.parseColor("#ff545a"));
                        break;
                }


            } else if (in instanceof GetServiceTypeBean) {
                //显示
                GetServiceTypeBean bean = (GetServiceTypeBean) in;
                // This local bean shadows the order field; the field is not changed by this
                // response.
                final List<GetServiceTypeBean.ResultDataBean> resultData = bean.resultData;
                // The list is captured by the popup's adapter and click listener, which keep using
                // it for the popup's whole life.
                showSelectServerType(resultData);
            } else if (in instanceof UpOrderBean) {
                //进行修改成功
                finish();
            }
        }
    }

    /**
     * 展示服务类型
     * @param resultData
     */
    private void showSelectServerType(final List<GetServiceTypeBean.ResultDataBean> resultData) {
        // Builds the popup only once; later calls just dim the window and show it again.
        if(pop == null){
            View inflate = View.inflate(this, R.layout.dialog_server_selct, null);
            final ListView lv = (ListView) inflate.findViewById(R.id.lv_lv);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped row updates the pending type id and name and its label, but
                    // nothing is sent until the update button is pressed.
                    OrderTypeId = resultData.get(position).id;
                    OrderTypename = resultData.get(position).name;
                    tvServerType.setText("服务类型:" + OrderTypename);
                    pop.dismiss();
                }
            });
            // The adapter takes its rows straight from resultData; each row is inflated anew and
            // shows the type name.
            lv.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return resultData.size();
                }

                @Override
                public Object getItem(int i) {
                    return null;
                }

                @Override
                public long getItemId(int i) {
                    return 0;
                }

                @Override
                public View getView(int i, View view, ViewGroup viewGroup) {
                    View inflate1 = View.inflate(UpBespokeDetalActivity.this, R.layout.item_server_type, null);
                    TextView tv = (TextView) inflate1.findViewById(R.id.tv1);
                    tv.setText(resultData.get(i).name);
                    return inflate1;
                }
            });
            //自定义参数
            pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // A semi-opaque drawable is set as the background.
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            pop.setBackgroundDrawable(dw);
            // Outside touches and focus let a tap outside or the back key dismiss the popup, which
            // triggers the dismiss listener below.
            pop.setOutsideTouchable(true);
            pop.setFocusable(true);
            //动画的显示：
            pop.setAnimationStyle(R.style.mypopwindow_anim_style);
            // Restores full window opacity whenever the popup closes, undoing the dimming applied
            // before it is shown.
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
            // Dims the window behind the popup before showing it at the bottom of ll_content.
            backgroundAlpha(0.6f);
            pop.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);

        }else{
            backgroundAlpha(0.6f);
            pop.showAtLocation((View) findViewById(R.id.ll_content), Gravity.BOTTOM, 0, 0);
        }
    }
    /**
     * Sets the alpha of this activity's whole window; 0.6 dims it while the popup is open and 1
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /***
     * 显示图片列表
     */
    private void showPicList() {
        if (!isPicShow) {
            if(!TextUtils.isEmpty(pics)){
                // Each comma-separated entry becomes one thumbnail; for example, "a,b" adds two
                // image items to llPic.
                String[] split = pics.split(",");
                for (int i = 0; i < split.length; i++) {
                    View inflate = View.inflate(this, R.layout.item_img_small, null);
                    ImageView iv1 = (ImageView) inflate.findViewById(R.id.iv1);
                    // Picasso loads each image asynchronously and fit() scales it to the
                    // ImageView's measured size.
                    Picasso.with(this).load(split[i]).fit().into(iv1);
                    llPic.addView(inflate);
                }
                // A tap anywhere on the thumbnail strip opens PhotoTouchActivity, passing the full
                // pics string through Base.arguments.
                llPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Base.arguments.put("pics", pics);
                        Intent intent = new Intent(UpBespokeDetalActivity.this, PhotoTouchActivity.class);
                        startActivity(intent);
                    }
                });
                // Set only after thumbnails were added, so an empty pics string leaves the flag
                // false.
                isPicShow = true;
            }
        }

    }
}
