/*
 * Shows one day's reminder records with how long each took to get a response, and marks the ones
 * that passed a configured limit. initView copies the day and two header texts out of cacheMap,
 * and initData requests the shop config. RequestData handles both replies: the config reply stores
 * the response limits and then requests the list, so a limit is stored before the first list reply
 * is drawn. The list reply installs an adapter whose row 0 is a summary header and whose row n
 * shows list entry n-1. Tapping a row passes its order id through cacheMap to
 * BespokeDetailActivity.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.AmRemindListBean;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetConfigBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.fragment.FragmentAchievement;
import com.melnefen.kqservicecar.view.myxlistview.XListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class KhYyTizhActivity extends BaseActivity implements ApiClient.RequestCallback {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.xlv)
    XListView xlv;

    /**
     * Day being shown. It is sent as the list filter, and the header row splits it on "-" and
     * reads three parts, so it needs at least two dashes.
     */
    String date;
    String tv1Text;
    String tv2Text;

    AmRemindListBean amRemindData;
    /**
     * Written by formatElapsed as a side effect and read by getView right after that call, so each
     * row's colour follows the call made for that same row.
     */
    boolean overtime;

    /**
     * Read from the config reply. formatElapsed parses it as a long and compares it directly with
     * a millisecond difference.
     */
    String appointmentResponseTime;
    String roadsideResponseTime;

    @Override
    public int getResID() {
        return R.layout.activity_kh_yy_ti_zh;
    }

    @Override
    public void initView() {
        date = cacheMap.get("date");
        tv1Text = cacheMap.get("tv1");
        tv2Text = cacheMap.get("tv2");

        // Both gestures run the same full reload set up in initListenner.
        xlv.setPullRefreshEnable(true);
        xlv.setPullLoadEnable(true);
    }

    @Override
    public void initData() {
        initComponents();
    }

    private void initComponents() {
        Map<String, String> params = new HashMap<>();
        params.put("url", "http://api.carservice.example:9090/shop/getConfig");
        ApiClient.postRequest(params, GetConfigBean.class, this);
    }

    private void initScreenSize() {
        Map<String, String> params = new HashMap<>();
        params.put("url", "http://api.carservice.example:9090/workRemind/amRemindList");
        params.put("date", date);
        // One page of up to 9000 entries fetches the whole day at once, so a load-more gesture
        // replaces the list with the same first page instead of appending to it.
        params.put("pageNum", "1");
        params.put("pageSize", "9000");
        ApiClient.postRequest(params, AmRemindListBean.class, this);
    }

    @Override
    public void initListenner() {
        xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                initScreenSize();
            }

            @Override
            public void onLoadMore() {
                initScreenSize();
            }
        });
    }

    @OnClick({R.id.ib_close})
    public void onClick() {
        finish();
    }

    /**
     * Both loading indicators are stopped before the validity check, so they also stop when a
     * reply is rejected.
     */
    @Override
    public void RequestData(BaseBean bean) {
        xlv.stopLoadMore();
        xlv.stopRefresh();
        if (!ApiClient.isResponseValid(bean)) {
            return;
        }
        if (bean instanceof AmRemindListBean) {
            amRemindData = (AmRemindListBean) bean;
            // An empty list shows rl_no_data and leaves any earlier adapter in place.
            if (amRemindData != null && amRemindData.resultData != null && amRemindData.resultData.list.size() > 0) {
                rlNoData.setVisibility(View.GONE);
                bindListAdapter();
            } else {
                rlNoData.setVisibility(View.VISIBLE);
            }
        } else if (bean instanceof GetConfigBean) {
            GetConfigBean gcb = (GetConfigBean) bean;
            appointmentResponseTime = gcb.resultData.appointmentResponseTime;
            roadsideResponseTime = gcb.resultData.roadsideResponseTime;
            initScreenSize();
        }
    }

    private void bindListAdapter() {
        xlv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // One extra row for the header at position 0.
                return amRemindData.resultData.list.size() + 1;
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
            public View getView(final int position, View convertView, ViewGroup parent) {
                // position 0 is the summary header; list items start at 1
                if (position == 0) {
                    View headerView = View.inflate(KhYyTizhActivity.this, R.layout.item_head_head, null);
                    TextView tv1 = (TextView) headerView.findViewById(R.id.tv1);
                    TextView tv2 = (TextView) headerView.findViewById(R.id.tv2);
                    tv1.setText(tv1Text);
                    tv2.setText(tv2Text);
                    TextView tv_date = (TextView) headerView.findViewById(R.id.tv_date);
                    String[] s = date.split("-");
                    // The three dash-separated parts are joined with 年, 月 and 日, so parts A, B and
                    // C become A年B月C日.
                    tv_date.setText(s[0] + "年" + s[1] + "月" + s[2] + "日");
                    return headerView;
                } else {
                    View view = View.inflate(KhYyTizhActivity.this, R.layout.item_khmyd, null);
                    TextView tv_state = (TextView) view.findViewById(R.id.tv_state);
                    TextView tv_fw_type = (TextView) view.findViewById(R.id.tv_fw_type);
                    TextView tv_gw_name = (TextView) view.findViewById(R.id.tv_gw_name);
                    TextView tv_yy_car = (TextView) view.findViewById(R.id.tv_yy_car);
                    View ll_content = (View) view.findViewById(R.id.ll_content);
                    TextView tv_temp1 = (TextView) view.findViewById(R.id.tv_temp1);
                    TextView tv_temp2 = (TextView) view.findViewById(R.id.tv_temp2);
                    TextView tv_temp3 = (TextView) view.findViewById(R.id.tv_temp3);
                    TextView tv_temp4 = (TextView) view.findViewById(R.id.tv_temp4);

                    tv_temp1.setText("响应时间");

                    tv_gw_name.setText(amRemindData.resultData.list.get(position - 1).serviceOrder.saName + "");
                    tv_fw_type.setText(amRemindData.resultData.list.get(position - 1).serviceOrder.serviceTypeName + "");

                    // The car line puts the static FragmentAchievement.brand before the model, and
                    // adds the plate in parentheses only when one is present.
                    if (TextUtils.isEmpty(amRemindData.resultData.list.get(position - 1).serviceOrder.carNumber)) {
                        tv_yy_car.setText(FragmentAchievement.brand + amRemindData.resultData.list.get(position - 1).serviceOrder.carModel + "");
                    } else {
                        tv_yy_car.setText(FragmentAchievement.brand + amRemindData.resultData.list.get(position - 1).serviceOrder.carModel + "(" +
                                amRemindData.resultData.list.get(position - 1).serviceOrder.carNumber + ")");
                    }
                    // An empty response time means there has been no response yet, so the row
                    // shows red text and no duration.
                    if (TextUtils.isEmpty(amRemindData.resultData.list.get(position - 1).responseTime)) {
                        tv_state.setText("未响应");
                        tv_state.setTextColor(Color.parseColor("#ff6666"));
                    } else {
                        String value = "";
                        // Both timestamps use this pattern. The response time is passed first, so
                        // the difference is positive when the response came after creation. A
                        // parse failure is printed and leaves value empty.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            value = formatElapsed(sdf.parse(amRemindData.resultData.list.get(position - 1).responseTime),
                                    sdf.parse(amRemindData.resultData.list.get(position - 1).createTime));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // overtime was just set by formatElapsed for this row.
                        if (!overtime) {
                            tv_state.setText("(" + value + ")");
                            tv_state.setTextColor(Color.parseColor("#55bff7"));

                        } else {
                            tv_state.setText(value + "(超时)");
                            tv_state.setTextColor(Color.parseColor("#ff6666"));
                        }

                    }
                    // The last entry hides ll_content; its position equals the list size, so with
                    // 3 entries that is position 3.
                    if (position == amRemindData.resultData.list.size())
                        ll_content.setVisibility(View.GONE);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // position is final, so the listener reads the entry this row was
                            // built for.
                            cacheMap.put("orderId", amRemindData.resultData.list.get(position - 1).serviceOrder.id);
                            cacheMap.put("isSk", "false");
                            cacheMap.put("isEdit", "false");
                            startActivity(new Intent(KhYyTizhActivity.this, BespokeDetailActivity.class));
                        }
                    });
                    return view;
                }
            }
        });
    }

    /**
     * Takes dt1 minus dt2 in milliseconds and reports only its largest whole unit. For example,
     * 90,000,000 ms is 1 day, giving "1天"; 5,400,000 ms is 0 days and 1 hour, giving "1小时"; and
     * 1,800,000 ms gives "30分钟". Every branch sets overtime to whether the raw difference exceeds
     * appointmentResponseTime, so the unit shown does not change the check. A null or non-numeric
     * limit makes Long.parseLong throw NumberFormatException. A negative difference falls to the
     * minutes branch, so -1,800,000 ms gives "-30分钟".
     */
    public String formatElapsed(Date dt1, Date dt2) {
        String result = "";
        long diff = dt1.getTime() - dt2.getTime();
        long days = diff / (1000 * 60 * 60 * 24);
        long hours = (diff - (days * (1000 * 60 * 60 * 24))) / (1000 * 60 * 60);
        long minutes = ((diff - (days * (1000 * 60 * 60 * 24))) % (1000 * 60 * 60)) / (1000 * 60);
        long appointmentResponseTimel = Long.parseLong(appointmentResponseTime);
        if (days > 0) {
            overtime = diff > appointmentResponseTimel;
            result = days + "天";
        } else if (hours > 0) {
            overtime = diff > appointmentResponseTimel;
            result = hours + "小时";
        } else {
            overtime = diff > appointmentResponseTimel;
            result = minutes + "分钟";
        }
        return result;
    }
}
