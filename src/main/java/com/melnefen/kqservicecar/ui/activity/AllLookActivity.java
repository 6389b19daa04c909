package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import clander.custom.ScrollableLayout;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetAppointMentByDateSa;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.view.MyGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 全部预约：未来七天的日期格子，点选一天列出当天各时段的预约（LookActivity 的“全部”）
 */
public class AllLookActivity extends BaseActivity implements ApiClient.RequestCallback {

    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.fl_no_data)
    FrameLayout flNoData;
    @BindView(R.id.sv_temp)
    ScrollView svTemp;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_sj)
    TextView tv_sj;

    private final List<String> days = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private int selectedDay;

    @Override
    public int getResID() {
        return R.layout.activity_all_look;
    }

    @Override
    public void initView() {
        tvTitle.setText("全部预约");
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat label = new SimpleDateFormat("MM-dd");
        for (int i = 0; i < 7; i++) {
            days.add(day.format(cal.getTime()));
            labels.add((i == 0 ? "今天" : WEEK_NAMES[cal.get(Calendar.DAY_OF_WEEK) - 1]) + "\n" + label.format(cal.getTime()));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        gridview.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return labels.size();
            }

            @Override
            public Object getItem(int i) {
                return days.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                TextView tv = new TextView(AllLookActivity.this);
                tv.setText(labels.get(i));
                tv.setGravity(android.view.Gravity.CENTER);
                tv.setPadding(0, 16, 0, 16);
                tv.setTextColor(i == selectedDay ? Color.WHITE : getResources().getColor(R.color.font_black));
                tv.setBackgroundColor(i == selectedDay ? getResources().getColor(R.color.colorPrimary) : Color.TRANSPARENT);
                return tv;
            }
        });
    }

    @Override
    public void initData() {
        loadDay(0);
    }

    @Override
    public void initListenner() {
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                loadDay(i);
            }
        });
    }

    private void loadDay(int i) {
        selectedDay = i;
        ((BaseAdapter) gridview.getAdapter()).notifyDataSetChanged();
        tv_sj.setText(days.get(i));
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.service.example:9090/ment/getAppointMentByDateSa");
        map.put("date", days.get(i));
        ApiClient.postRequest(map, GetAppointMentByDateSa.class, this);
    }

    @Override
    public void RequestData(BaseBean base) {
        if (!ApiClient.isResponseValid(base) || !(base instanceof GetAppointMentByDateSa)) {
            return;
        }
        llContent.removeAllViews();
        List<GetAppointMentByDateSa.ResultDataBean> slots = ((GetAppointMentByDateSa) base).resultData;
        int count = 0;
        for (int i = 0; slots != null && i < slots.size(); i++) {
            GetAppointMentByDateSa.ResultDataBean slot = slots.get(i);
            for (int j = 0; slot.orders != null && j < slot.orders.size(); j++) {
                final GetAppointMentByDateSa.ResultDataBean.OrdersBean order = slot.orders.get(j);
                TextView tv = new TextView(this);
                tv.setText(slot.startTime + "-" + slot.endTime + "  " + order.serviceTypeName + "  "
                        + order.carModel + "_" + order.carNumber + "  " + order.saName);
                tv.setPadding(24, 24, 24, 24);
                tv.setTextColor(getResources().getColor(R.color.font_black));
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityContract.cacheMap.put("orderId", order.id);
                        ActivityContract.cacheMap.put("isEdit", "false");
                        startActivity(new Intent(AllLookActivity.this, BespokeDetailActivity.class));
                    }
                });
                llContent.addView(tv);
                count++;
            }
        }
        flNoData.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        svTemp.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }
}
