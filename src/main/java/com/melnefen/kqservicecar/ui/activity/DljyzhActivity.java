/*
 * Shows one day's roadside-assistance reminders as a list with a summary header row, a footer and
 * a tap-through to a detail screen. initData posts a config request. When RequestData gets the
 * config, it stores the response time limits and then posts the list request for selectedDate.
 * When the list arrives, RequestData either shows the no-data view or builds the adapter. Each
 * response row calls formatResponseInterval, which writes overTime just before getView reads it.
 * Tapping a row puts the entry's ids into cacheMap and starts JlDetalActivity.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetConfigBean;
import com.melnefen.kqservicecar.bean.RoadSideRemindListBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.DialogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 道路救援详情
 */
public class DljyzhActivity extends BaseActivity implements ApiClient.RequestCallback {


    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.xlv)
    ListView xlv;
    /**
     * Header texts read from cacheMap keys "tv1" and "tv2" in initView and shown in the list's
     * first row.
     */
    String tv3Text;
    String tv4Text;
    String appointmentResponseTime;
    /**
     * Filled from the config response; formatResponseInterval parses it as a long, so rows can
     * only be formatted after the config arrives.
     */
    String roadsideResponseTime;
    /**
     * Last loaded list response, null until the list request succeeds; both the adapter and the
     * click listener index it with position - 1.
     */
    RoadSideRemindListBean remindList;
    AlertDialog responseRateDialog;
    /**
     * Written by formatResponseInterval and read by getView right after each call, so it only
     * describes the row currently being drawn.
     */
    boolean overTime;

    @Override

    public int getResID() {
        return R.layout.activity_dljyzh;
    }

    String selectedDate;

    @Override
    public void initView() {
        // selectedDate must split on "-" into at least three parts for the header row, and it is
        // also sent as the list request's date.
        selectedDate = cacheMap.get("date");
        tv3Text = cacheMap.get("tv1");
        tv4Text = cacheMap.get("tv2");
    }


    @Override
    public void initData() {
        initComponents();
    }

    private void initComponents() {
        // The config request goes first, and only its response triggers the list request, so
        // roadsideResponseTime is set before any row is formatted.
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.service.example:9090/shop/getConfig");
        ApiClient.postRequest(map, GetConfigBean.class, this);
    }

    private void initScreenSize() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.service.example:9090/workRemind/roadSideRemindList");
        map.put("date", selectedDate);
        // A single page of up to 9000 entries is requested, so the whole day arrives in one
        // response.
        map.put("pageNum", "1");
        map.put("pageSize", "9000");
        ApiClient.postRequest(map, RoadSideRemindListBean.class, this);
    }

    @Override
    public void initListenner() {
        xlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //-1是因为有头部
                if (position == 0) return;
                //底部的“没有更多”不对应数据
                if (position > remindList.resultData.list.size()) return;
                // With 3 entries, the header is position 0, rows 1 to 3 map to indexes 0 to 2, and
                // position 4 is the footer, which the size check above rejects.
                cacheMap.put("id", remindList.resultData.list.get(position - 1).relationId);
                cacheMap.put("isBz", "true");
                cacheMap.put("bzId", remindList.resultData.list.get(position - 1).id);
                // status "2" is written only when the entry has a response time.
                if (!TextUtils.isEmpty(remindList.resultData.list.get(position - 1).responseTime)) {
                    cacheMap.put("status", "2");
                }
                startActivity(new Intent(DljyzhActivity.this, JlDetalActivity.class));
            }
        });
    }

    @Override
    public void RequestData(BaseBean bean) {
        if (!ApiClient.isResponseValid(bean)) return;//如果返回不是成功
        if (bean instanceof RoadSideRemindListBean) {
            remindList = (RoadSideRemindListBean) bean;
            // An empty or missing result shows the no-data view and leaves the list's adapter as
            // it was.
            if (remindList.resultData != null && remindList.resultData.list.size() > 0) {
                rlNoData.setVisibility(View.GONE);
                showRemindList();
            } else {
                rlNoData.setVisibility(View.VISIBLE);
            }
        } else if (bean instanceof GetConfigBean) {
            GetConfigBean bean1 = (GetConfigBean) bean;
            appointmentResponseTime = bean1.resultData.appointmentResponseTime;
            roadsideResponseTime = bean1.resultData.roadsideResponseTime;
            initScreenSize();
        }
    }

    private void showRemindList() {
        xlv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // The extra row is the header at position 0; the footer added with addFooterView
                // is not counted here.
                return remindList.resultData.list.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Every call inflates a fresh row instead of reusing convertView.
                if (position == 0) {
                    convertView = View.inflate(DljyzhActivity.this, R.layout.item_dljy, null);
                    TextView tv3 = convertView.findViewById(R.id.tv3);
                    TextView tv4 = convertView.findViewById(R.id.tv4);
                    TextView tvDate = convertView.findViewById(R.id.tv_date);
                    TextView tvDljyTime = convertView.findViewById(R.id.tv_dljy_time);
                    // A value of the form yyyy-MM-dd splits into three parts and is shown as
                    // yyyy年MM月dd日.
                    String[] split = selectedDate.split("-");
                    tvDate.setText(split[0] + "年" + split[1] + "月" + split[2] + "日");

                    tv3.setText(tv3Text);
                    tv4.setText(tv4Text);
                    tvDljyTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dismiss listener reads responseRateDialog only when clicked, and
                            // by then the field holds the dialog returned by this call.
                            responseRateDialog = DialogUtils.showTitleContentDialog(DljyzhActivity.this, "及时响应率", "客户发起预约后150分钟以内响应比例", false, null,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            responseRateDialog.dismiss();
                                        }
                                    });
                        }
                    });
                } else {
                    convertView = View.inflate(DljyzhActivity.this, R.layout.item_dljyzh_item, null);
                    TextView tvState = convertView.findViewById(R.id.tv_state);
                    TextView tvJyTime = convertView.findViewById(R.id.tv_jy_time);
                    TextView tvCarType = convertView.findViewById(R.id.tv_car_type);
                    //-1是因为有头部
                    tvJyTime.setText(remindList.resultData.list.get(position - 1).roadSideService.createTime.substring(0, 16));

                    // Without a car number only the model is shown; otherwise the model and number
                    // are joined with "_".
                    if (TextUtils.isEmpty(remindList.resultData.list.get(position - 1).roadSideService.carNumber)) {
                        tvCarType.setText(remindList.resultData.list.get(position - 1).roadSideService.carModel);
                    } else {
                        tvCarType.setText(remindList.resultData.list.get(position - 1).roadSideService.carModel
                                + "_" + remindList.resultData.list.get(position - 1).roadSideService.carNumber);

                    }

                    //如果没有响应时间
                    if (TextUtils.isEmpty(remindList.resultData.list.get(position - 1).responseTime)) {
                        tvState.setText("未响应");
                        tvState.setTextColor(Color.parseColor("#ff6666"));
                    } else {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String end = "";
                        try {
                            // The interval runs from the entry's createTime to its responseTime;
                            // on a ParseException, end stays empty and overTime is not updated for
                            // this row.
                            end = formatResponseInterval(sdf.parse(remindList.resultData.list.get(position - 1).responseTime),
                                    sdf.parse(remindList.resultData.list.get(position - 1).createTime));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        //及时响应率
                        if (!overTime) {
                            tvState.setText("(" + end + ")");
                            tvState.setTextColor(Color.parseColor("#55bff7"));
                        } else {
                            tvState.setText(end + "(超时)");
                            tvState.setTextColor(Color.parseColor("#ff6666"));
                        }
                    }
                }
                return convertView;
            }
        });
        xlv.addFooterView(LayoutInflater.from(DljyzhActivity.this).inflate(R.layout.layout_no_more, xlv, false));
    }

    /**
     * 转换响应时间毫秒为“x天”、“x小时”、“x分钟”，并与道路救援响应时限比较，结果存入overTime
     */
    public String formatResponseInterval(Date target, Date origin) {
        long beginTime = target.getTime();  //各个时间转换为毫秒级
        long createTime = origin.getTime();  //各个时间转换为毫秒级

        // Positive when target is later than origin.
        long between = (beginTime - createTime);//获得两时间差 毫秒级
        long sDay = between / (24 * 60 * 60 * 1000);//获得天数

        // For between = 90,061,000 ms (1 day, 1 hour, 1 minute, 1 second), sDay is 1, sHour is 25
        // - 24 = 1, and sMin is 1501 - 1440 - 60 = 1; 5,400,000 ms gives 0 days and 1 hour.
        long sHour = between / (1000 * 60 * 60)   //获得小时数
                - (sDay * 24);

        long sMin = between / (1000 * 60)    //分钟数
                - (sDay * 24 * 60) - (sHour * 60);

        // roadsideResponseTime must be a numeric string or parseLong throws; it is compared
        // directly with the millisecond difference.
        long limitTime = Long.parseLong(roadsideResponseTime);

        // Only the largest nonzero unit is returned, so 1 day 23 hours shows "1天"; overTime is set
        // the same way in every branch before returning.
        if (sDay > 0) {
            overTime = between > limitTime;
            return sDay + "天";
        }
        if (sHour > 0) {
            overTime = between > limitTime;
            return sHour + "小时";
        }
        overTime = between > limitTime;
        return sMin + "分钟";
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }
}
