/*
 * Shows the signed-in user's appointments for the current date as a list of rows, with counts of
 * finished, cancelled and expired ones. initData writes today's date into the header and sends the
 * request, and a pull on the SwipeRefreshLayout sends the same request. The response arrives in
 * RequestData, which stores the slot list in resultData and calls loadData. loadData rebuilds
 * every row and recounts the totals from scratch, and it is the only method that writes the
 * counters and the list container. Tapping the avatar or the message icon opens another activity.
 */
package com.melnefen.kqservicecar.ui.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.App;
import com.melnefen.kqservicecar.app.HttpManager;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.bean.GetAppointMentByDateSa;
import com.melnefen.kqservicecar.ui.BaseFragment;
import com.melnefen.kqservicecar.ui.activity.GrzlActivity;
import com.melnefen.kqservicecar.ui.activity.MyMessageActivity;
import com.melnefen.kqservicecar.view.RoundImageView;

import it.sephiroth.android.library.picasso.Picasso;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements HttpManager.Requester so the fragment itself can be passed to HttpManager.post as the
 * receiver of responses; RequestData is that callback.
 */
public class FragmentLook extends BaseFragment implements HttpManager.Requester{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_current_day)
    TextView tvCurrentDay;
    @BindView(R.id.tv_month)
    TextView tvMonth;

    @BindView(R.id.tv_wc_yy)
    TextView tvWcYy;
    @BindView(R.id.tv_cancl_yy)
    TextView tvCanclYy;
    @BindView(R.id.tv_sx_yy)
    TextView tvSxYy;
    @BindView(R.id.ll_content)
    LinearLayout llContent;


    /**
     * Time slots from the latest successful response; each slot carries startTime, endTime and its
     * own orders list. It is null until the first response arrives and is replaced, never appended
     * to, on each later one.
     */
    List<GetAppointMentByDateSa.ResultDataBean> resultData;

    /**
     * Per-render tallies filled by loadData: all counts every order, wc counts states 5 and 6, qx
     * counts state 8, and sx counts state 9 plus any state 1 or 7 whose start time has passed.
     * loadData zeros them before each pass.
     */
    int all = 0;
    int wc = 0;
    int qx = 0;
    int sx = 0;


    @BindView(R.id.riv_head)
    RoundImageView riv_head;

    @Override
    public int getResID() {
        return R.layout.fragment_look;
    }

    @BindView(R.id.rl_no_data)
    View rl_no_data;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;


    @Override
    public void initView() {
        // The spinner cycles through these four colours while a refresh runs.
        srl_refresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        // An empty or null avatar falls back to the bundled bg3 bitmap; otherwise Picasso loads
        // the avatar and shows bg3 as a placeholder until it arrives.
        if (!TextUtils.isEmpty(AccountHelper.getUser().avatar)) {
            Picasso.with(getContext()).load( AccountHelper.getUser().avatar).placeholder(R.mipmap.bg3).into(riv_head);
        } else
            riv_head.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.bg3));
    }

    @Override
    public void initData() {
        Date date = new Date();
        // The yyyy-MM-dd form puts the zero-padded day of month at split index 2, so the large day
        // label shows, say, "07" while the month label shows the full date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = sdf.format(date);
        tvCurrentDay.setText(currentDate.split("-")[2]);
        tvMonth.setText(currentDate);
        getAppointMentByDateSaFromServer();
    }

    /**
     * Maps DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday, onto the array by
     * subtracting one; for a Monday, 2 - 1 = 1 picks 星期一. The w < 0 guard keeps the index within
     * the array.
     */
    public String getWeekOfDate(Date dt) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);

        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;

        return weekDays[w];
    }

    private void getAppointMentByDateSaFromServer() {
        // Without a login no request is sent, so the spinner must be stopped here or a
        // pull-to-refresh would keep spinning.
        if(!AccountHelper.isLogin()) {
            srl_refresh.setRefreshing(false);
            return;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Requests only today's appointments, sending the date as a yyyy-MM-dd string under the
        // "date" key; the endpoint goes in the same map under "url".
        String format = sdf.format(new Date());
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090/ment/getAppointMentByDateSa");
        map.put("date",format);

        // The fragment is passed as the requester; RequestData below handles the response,
        // expected as a GetAppointMentByDateSa.
        HttpManager.post(map, GetAppointMentByDateSa.class, this);
    }


    @Override
    public void initListenner() {
        // A pull runs the same request again; the spinner is stopped in RequestData or in the
        // not-logged-in branch.
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAppointMentByDateSaFromServer();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void RequestData(BaseBean in) {
        // Stopped before the success check so that a failed request also ends the refresh
        // animation.
        srl_refresh.setRefreshing(false);//数据请求返回收起刷新进度条

        // On failure, resultData and the rows on screen stay as they were.
        if (!HttpManager.isSuccee(in))
            return;

        if (in instanceof GetAppointMentByDateSa) {
            GetAppointMentByDateSa bean = (GetAppointMentByDateSa) in;
            // A null or empty result still goes through loadData with an empty list, which clears
            // the previous rows and resets the three counters to 0.
            if(bean.resultData==null||bean.resultData.size()<=0) {
                rl_no_data.setVisibility(View.VISIBLE);
                resultData = new ArrayList<>();
                loadData();
                return;
            }

            resultData = bean.resultData;
            loadData();
        }
    }

    private void loadData(){
        // Rows from the previous render are removed and the counters zeroed, because every call
        // rebuilds the whole list from resultData.
        llContent.removeAllViews();
        qx=0;
        wc=0;
        all=0;
        sx=0;
        for (int i = 0; i < resultData.size(); i++) {
            // all sums orders over every slot, so slots without orders add nothing; with two slots
            // of 0 orders each, the no-data view still shows.
            all = all +  resultData.get(i).orders.size();
            for (int j = 0; j < resultData.get(i).orders.size(); j++) {
                // One item_look_news row is inflated per order, not per slot, so a slot's
                // startTime-endTime is repeated on each of its orders.
                View inflate1 = View.inflate(getActivity(), R.layout.item_look_news, null);
                TextView tv_zk = (TextView) inflate1.findViewById(R.id.tv_zk);
                TextView tv_time = (TextView) inflate1.findViewById(R.id.tv_time);
                TextView tv_state = (TextView) inflate1.findViewById(R.id.tv_state);
                TextView tv_user_name = (TextView) inflate1.findViewById(R.id.tv_user_name);
                TextView tv_fw_type = (TextView) inflate1.findViewById(R.id.tv_fw_type);
                TextView tv_gw_name = (TextView) inflate1.findViewById(R.id.tv_gw_name);
                TextView tv_yy_car = (TextView) inflate1.findViewById(R.id.tv_yy_car);
                TextView tv_temp1 = (TextView) inflate1.findViewById(R.id.tv_temp1);
                TextView tv_temp2 = (TextView) inflate1.findViewById(R.id.tv_temp2);
                TextView tv_temp3 = (TextView) inflate1.findViewById(R.id.tv_temp3);
                TextView tv_temp4 = (TextView) inflate1.findViewById(R.id.tv_temp4);
                // payDiscount must parse as a float; a value of 0 or 10 hides the badge, and any
                // other value is shown as 工时N折.
                if (!((Float.parseFloat(resultData.get(i).orders.get(j).payDiscount) == 0) || (Float.parseFloat(resultData.get(i).orders.get(j).payDiscount) == 10))) {
                    // Going through Float.toString keeps the short decimal form: "8.8" gives 8.8f,
                    // then "8.8", then 8.8, whereas new BigDecimal(8.8f) would expand to
                    // 8.8000001907…; stripTrailingZeros then turns "8.0" into "8".
                    tv_zk.setText("工时" + new BigDecimal(Float.toString(Float.parseFloat(resultData.get(i).orders.get(j).payDiscount))).stripTrailingZeros().toPlainString() + "折");
                } else {
                    tv_zk.setVisibility(View.GONE);
                }

                tv_time.setText(resultData.get(i).startTime + "-" + resultData.get(i).endTime);
                tv_user_name.setText("" + resultData.get(i).orders.get(j).userName);
                tv_gw_name.setText("" + resultData.get(i).orders.get(j).saName);
                tv_fw_type.setText("" + resultData.get(i).orders.get(j).serviceTypeName);
                // With no plate number the car text is brand, model and mileage; otherwise the
                // plate is added in parentheses after the model. The brand comes from the static
                // FragmentAchievement.brand.
                if(TextUtils.isEmpty(resultData.get(i).orders.get(j).carNumber)){
                    tv_yy_car.setText("" +FragmentAchievement.brand + resultData.get(i).orders.get(j).carModel +" 行驶里程："+ resultData.get(i).orders.get(j).carMileage + "KM");
                }else{
                    tv_yy_car.setText("" +FragmentAchievement.brand+ resultData.get(i).orders.get(j).carModel +"("+ resultData.get(i).orders.get(j).carNumber + ")"+" 行驶里程："+ resultData.get(i).orders.get(j).carMileage + "KM" );
                }
                // state is a numeric string; a value with no case below leaves tv_state as
                // inflated and adds only to all.
                switch (Integer.parseInt(resultData.get(i).orders.get(j).state)) {
                    case 1:
                        //已预约
                        try {
                            // Any failure in this block, such as a null or malformed
                            // appointmentTime, is caught below, which leaves tv_state with its
                            // layout text and changes no counter.
                            Date date = new Date();
                            //预约时间
                            String appointmentTime = resultData.get(i).orders.get(j).appointmentTime;
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            // appointmentTime is expected as a date, a space, then a start-end
                            // range; for "<date> 09:00-10:00" this parses "<date> 09:00", so the
                            // check uses the start of the slot.
                            Date date1 = sdf.parse(appointmentTime.split(" ")[0] + " " + appointmentTime.split(" ")[1].split("-")[0]);

                            // A booked appointment whose start has already passed is shown greyed
                            // out as 已失效 and counted in sx, even though its server state is still
                            // 1.
                            if (date.getTime() > date1.getTime()) {
                                tv_state.setText("已失效");
                                tv_state.setTextColor(Color.parseColor("#999999"));

                                tv_zk.setBackgroundColor(Color.parseColor("#999999"));
                                tv_time.setTextColor(Color.parseColor("#999999"));
                                tv_user_name.setTextColor(Color.parseColor("#999999"));
                                tv_fw_type.setTextColor(Color.parseColor("#999999"));
                                tv_gw_name.setTextColor(Color.parseColor("#999999"));
                                tv_yy_car.setTextColor(Color.parseColor("#999999"));
                                //文本框背景
                                tv_temp1.setBackgroundResource(R.drawable.shape_yuan_gray);
                                tv_temp2.setBackgroundResource(R.drawable.shape_yuan_gray);
                                tv_temp3.setBackgroundResource(R.drawable.shape_yuan_gray);
                                tv_temp4.setBackgroundResource(R.drawable.shape_yuan_gray);
                                //字体
                                tv_temp1.setTextColor(Color.parseColor("#999999"));
                                tv_temp2.setTextColor(Color.parseColor("#999999"));
                                tv_temp3.setTextColor(Color.parseColor("#999999"));
                                tv_temp4.setTextColor(Color.parseColor("#999999"));
                                sx = sx + 1;
                            } else {
                                tv_state.setText("已预约");
                                tv_state.setTextColor(Color.parseColor("#fbb306"));
                            }
                        } catch (Exception e) {}
                        break;
                    // States 2, 3 and 4 only set the label and its colour; none of them is
                    // counted.
                    case 2:
                        tv_state.setText("已确认");
                        tv_state.setTextColor(Color.parseColor("#5092fd"));
                        break;
                    case 3:
                        tv_state.setText("保养中");
                        tv_state.setTextColor(Color.parseColor("#ff545a"));
                        break;
                    case 4:
                        tv_state.setText("待支付");
                        tv_state.setTextColor(Color.parseColor("#ff545a"));
                        break;
                    // Both 待评价 and 已评价 count as finished in wc.
                    case 5:
                        tv_state.setText("待评价");
                        tv_state.setTextColor(Color.parseColor("#ff545a"));
                        wc = wc + 1;
                        break;
                    case 6:
                        tv_state.setText("已评价");
                        tv_state.setTextColor(Color.parseColor("#015e04"));
                        wc = wc + 1;
                        break;
                    case 7:
                        //导航中
                        try {
                            // State 7 uses the same start-time expiry check as state 1 and shows
                            // 导航中 while the start is still ahead.
                            Date date = new Date();
                            //预约时间
                            String appointmentTime = resultData.get(i).orders.get(j).appointmentTime;
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date date1 = sdf.parse(appointmentTime.split(" ")[0] + " " + appointmentTime.split(" ")[1].split("-")[0]);

                            if (date.getTime() > date1.getTime()) {
                                tv_state.setText("已失效");
                                tv_state.setTextColor(Color.parseColor("#999999"));
                                sx = sx + 1;

                                tv_zk.setBackgroundColor(Color.parseColor("#999999"));
                                tv_time.setTextColor(Color.parseColor("#999999"));
                                tv_user_name.setTextColor(Color.parseColor("#999999"));
                                tv_fw_type.setTextColor(Color.parseColor("#999999"));
                                tv_gw_name.setTextColor(Color.parseColor("#999999"));
                                tv_yy_car.setTextColor(Color.parseColor("#999999"));
                                //文本框背景
                                tv_temp1.setBackgroundResource(R.drawable.shape_yuan_gray);
                                tv_temp2.setBackgroundResource(R.drawable.shape_yuan_gray);
                                tv_temp3.setBackgroundResource(R.drawable.shape_yuan_gray);
                                tv_temp4.setBackgroundResource(R.drawable.shape_yuan_gray);
                                //字体
                                tv_temp1.setTextColor(Color.parseColor("#999999"));
                                tv_temp2.setTextColor(Color.parseColor("#999999"));
                                tv_temp3.setTextColor(Color.parseColor("#999999"));
                                tv_temp4.setTextColor(Color.parseColor("#999999"));
                            } else {
                                tv_state.setText("导航中");
                                tv_state.setTextColor(Color.parseColor("#fbb306"));
                            }
                        } catch (Exception e) {}
                        break;
                    case 8:
                        //已取消
                        tv_state.setText("已取消");
                        tv_state.setTextColor(Color.parseColor("#999999"));
                        // Cancelled rows get the same grey styling as expired ones but are counted
                        // in qx, not sx.
                        tv_zk.setBackgroundColor(Color.parseColor("#999999"));
                        tv_time.setTextColor(Color.parseColor("#999999"));
                        tv_user_name.setTextColor(Color.parseColor("#999999"));
                        tv_fw_type.setTextColor(Color.parseColor("#999999"));
                        tv_gw_name.setTextColor(Color.parseColor("#999999"));
                        tv_yy_car.setTextColor(Color.parseColor("#999999"));

                        //文本颜色
                        tv_temp1.setTextColor(Color.parseColor("#999999"));
                        tv_temp2.setTextColor(Color.parseColor("#999999"));
                        tv_temp3.setTextColor(Color.parseColor("#999999"));
                        tv_temp4.setTextColor(Color.parseColor("#999999"));
                        //文本框背景
                        tv_temp1.setBackgroundResource(R.drawable.shape_yuan_gray);
                        tv_temp2.setBackgroundResource(R.drawable.shape_yuan_gray);
                        tv_temp3.setBackgroundResource(R.drawable.shape_yuan_gray);
                        tv_temp4.setBackgroundResource(R.drawable.shape_yuan_gray);
                        qx = qx + 1;
                        break;
                    case 9:
                        //已失效
                        tv_state.setText("已失效");
                        // State 9 comes expired from the server and is greyed and counted in sx
                        // exactly like an expired state 1 or 7.
                        tv_state.setTextColor(Color.parseColor("#999999"));

                        tv_zk.setBackgroundColor(Color.parseColor("#999999"));
                        tv_time.setTextColor(Color.parseColor("#999999"));
                        tv_user_name.setTextColor(Color.parseColor("#999999"));
                        tv_fw_type.setTextColor(Color.parseColor("#999999"));
                        tv_gw_name.setTextColor(Color.parseColor("#999999"));
                        tv_yy_car.setTextColor(Color.parseColor("#999999"));
                        //文本框背景
                        tv_temp1.setBackgroundResource(R.drawable.shape_yuan_gray);
                        tv_temp2.setBackgroundResource(R.drawable.shape_yuan_gray);
                        tv_temp3.setBackgroundResource(R.drawable.shape_yuan_gray);
                        tv_temp4.setBackgroundResource(R.drawable.shape_yuan_gray);
                        //字体
                        tv_temp1.setTextColor(Color.parseColor("#999999"));
                        tv_temp2.setTextColor(Color.parseColor("#999999"));
                        tv_temp3.setTextColor(Color.parseColor("#999999"));
                        tv_temp4.setTextColor(Color.parseColor("#999999"));
                        sx = sx + 1;

                        break;
                    case 10:
                        //待审核
                        tv_state.setText("待审核");
                        tv_state.setTextColor(Color.parseColor("#ff545a"));
                        break;
                    case 11:
                        //审核不通过
                        tv_state.setText("审核不通过");
                        tv_state.setTextColor(Color.parseColor("#ff545a"));
                        break;
                    case 12:
                        //现金支付待审核
                        tv_state.setText("现金支付待审核");
                        tv_state.setTextColor(Color.parseColor("#ff545a"));
                        break;
                }
                // Rows are added in slot order, and within a slot in the order the orders arrive.
                llContent.addView(inflate1);
            }
        }

        // Only the three tallies are shown; all is used only for the no-data decision below.
        tvCanclYy.setText("" + qx);
        tvWcYy.setText("" + wc);
        tvSxYy.setText("" + sx);

        // Uses the fresh recount, so the no-data view matches the orders actually listed,
        // including when slots exist but hold no orders.
        if ( all > 0) {
            rl_no_data.setVisibility(View.GONE);
        } else
            rl_no_data.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.riv_head, R.id.iv_message})
    public void onClick(View view) {
        // The avatar opens GrzlActivity and the message icon opens MyMessageActivity; neither
        // intent carries extras.
        switch (view.getId()) {
            case R.id.riv_head://个人中心
                Intent intent = new Intent(getActivity(), GrzlActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_message:
                Intent intent2 = new Intent(getActivity(), MyMessageActivity.class);
                startActivity(intent2);
                break;
        }
    }
}
