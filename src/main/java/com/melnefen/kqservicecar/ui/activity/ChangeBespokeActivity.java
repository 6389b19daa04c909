package com.melnefen.kqservicecar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetAppointMentBean;
import com.melnefen.kqservicecar.bean.GetServiceTypeBean;
import com.melnefen.kqservicecar.bean.OrderInfoBean;
import com.melnefen.kqservicecar.bean.UpOrderBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ImageLoader;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 修改预约: change an appointment's day and time slot, service type, car and adviser.
 * Started from the order detail with the order; only what was changed is sent to /order/upOrder.
 */
public class ChangeBespokeActivity extends BaseActivity implements ApiClient.RequestCallback {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_server_type)
    TextView tvServerType;
    @BindView(R.id.ll_select_server_type)
    LinearLayout llSelectServerType;
    @BindView(R.id.tv_day1)
    TextView tv_day1;
    @BindView(R.id.tv_day2)
    TextView tv_day2;
    @BindView(R.id.tv_day3)
    TextView tv_day3;
    @BindView(R.id.tv_day4)
    TextView tv_day4;
    @BindView(R.id.tv_day5)
    TextView tv_day5;
    @BindView(R.id.tv_day6)
    TextView tv_day6;
    @BindView(R.id.tv_day7)
    TextView tv_day7;
    @BindView(R.id.tv_week1)
    TextView tv_week1;
    @BindView(R.id.tv_week2)
    TextView tv_week2;
    @BindView(R.id.tv_week3)
    TextView tv_week3;
    @BindView(R.id.tv_week4)
    TextView tv_week4;
    @BindView(R.id.tv_week5)
    TextView tv_week5;
    @BindView(R.id.tv_week6)
    TextView tv_week6;
    @BindView(R.id.tv_week7)
    TextView tv_week7;
    @BindView(R.id.fl_1)
    FrameLayout fl_1;
    @BindView(R.id.fl_2)
    FrameLayout fl_2;
    @BindView(R.id.fl_3)
    FrameLayout fl_3;
    @BindView(R.id.fl_4)
    FrameLayout fl_4;
    @BindView(R.id.fl_5)
    FrameLayout fl_5;
    @BindView(R.id.fl_6)
    FrameLayout fl_6;
    @BindView(R.id.fl_7)
    FrameLayout fl_7;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.iv_6)
    ImageView iv6;
    @BindView(R.id.iv_7)
    ImageView iv7;
    @BindView(R.id.mgv)
    GridView mgv;
    @BindView(R.id.tv_server_car)
    TextView tvServerCar;
    @BindView(R.id.ll_select_server_car)
    LinearLayout llSelectServerCar;
    @BindView(R.id.rv_gw)
    RoundImageView rv_gw;
    @BindView(R.id.tv_server_perpro)
    TextView tv_server_perpro;
    @BindView(R.id.tv_error_info)
    TextView tv_error_info;
    @BindView(R.id.fl_server_no)
    FrameLayout fl_server_no;
    @BindView(R.id.bu_postion)
    Button buYuyue;

    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private OrderInfoBean.ResultDataBean order;
    private TextView[] dayTextViews;
    private TextView[] weekTextViews;
    private View[] dayContainers;
    private final ArrayList<String> dateKeys = new ArrayList<>();
    private final HashMap<String, ArrayList<GetAppointMentBean.ResultDataBean>> appointmentsByDate = new HashMap<>();
    private final ArrayList<GetAppointMentBean.ResultDataBean> currentAppointments = new ArrayList<>();
    private BaseAdapter adapter;
    private View selectedTimeItem;
    private PopupWindow serviceTypePopup;

    private String selectedAppointmentId;
    private String serviceTypeId;
    private String carId;
    private String carModel;
    private String saId;

    public static void start(Activity activity, OrderInfoBean orderInfo, int requestCode) {
        Intent intent = new Intent(activity, ChangeBespokeActivity.class);
        intent.putExtra("order", orderInfo.resultData);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getResID() {
        return R.layout.activity_change_bespoke;
    }

    @Override
    public void initView() {
        tvTitle.setText("修改预约");
        dayTextViews = new TextView[]{tv_day1, tv_day2, tv_day3, tv_day4, tv_day5, tv_day6, tv_day7};
        weekTextViews = new TextView[]{tv_week1, tv_week2, tv_week3, tv_week4, tv_week5, tv_week6, tv_week7};
        dayContainers = new View[]{fl_1, fl_2, fl_3, fl_4, fl_5, fl_6, fl_7};
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", Locale.getDefault());
        for (int i = 0; i < 7; i++) {
            String key = sdf.format(cal.getTime());
            dateKeys.add(key);
            weekTextViews[i].setText(key);
            dayTextViews[i].setText(i == 0 ? "今天" : i == 1 ? "明天" : WEEK_NAMES[cal.get(Calendar.DAY_OF_WEEK) - 1]);
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public void initData() {
        order = (OrderInfoBean.ResultDataBean) getIntent().getSerializableExtra("order");
        if (order == null) {
            finish();
            return;
        }
        tvServerType.setText(order.serviceTypeName);
        tvServerCar.setText(order.carModel + "_" + order.carNumber);
        tv_server_perpro.setText(order.saName);
        if (!TextUtils.isEmpty(order.consultantAvatar)) {
            ImageLoader.loadImageDefault(this, order.consultantAvatar, rv_gw);
        } else {
            rv_gw.setImageResource(R.drawable.default_head_man);
        }
        tv_error_info.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.autoshop.example:9090/ment/getAppointMentSa");
        ApiClient.postRequest(params, GetAppointMentBean.class, this);
    }

    @Override
    public void initListenner() {
    }

    @OnClick({R.id.ib_close, R.id.ll_select_server_type, R.id.tv_server_car, R.id.ll_server_perpro, R.id.bu_postion,
            R.id.fl_1, R.id.fl_2, R.id.fl_3, R.id.fl_4, R.id.fl_5, R.id.fl_6, R.id.fl_7})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.ll_select_server_type:
                HashMap<String, String> params = new HashMap<>();
                params.put("url", "http://api.autoshop.example:9090/serviceType/getServiceTypeSa");
                ApiClient.postRequest(params, GetServiceTypeBean.class, this);
                break;
            case R.id.tv_server_car:
                ChooseCarActivity.start(this, order.userPhone, 0);
                break;
            case R.id.ll_server_perpro:
                ChooseServerActivity.start(this, 1);
                break;
            case R.id.bu_postion:
                submitChange();
                break;
            default:
                for (int i = 0; i < dayContainers.length; i++) {
                    if (dayContainers[i] == view) {
                        highlightDay(i);
                        showDay(i);
                    }
                }
                break;
        }
    }

    private void submitChange() {
        if (TextUtils.isEmpty(selectedAppointmentId) && TextUtils.isEmpty(serviceTypeId)
                && TextUtils.isEmpty(carId) && TextUtils.isEmpty(saId)) {
            ToastUtils.showToast("没有内容被修改");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.autoshop.example:9090/order/upOrder");
        params.put("orderId", order.id);
        if (!TextUtils.isEmpty(serviceTypeId)) {
            params.put("serviceTypeId", serviceTypeId);
        }
        if (!TextUtils.isEmpty(selectedAppointmentId)) {
            params.put("amId", selectedAppointmentId);
        }
        if (!TextUtils.isEmpty(carId)) {
            params.put("carId", carId);
            params.put("carModel", carModel);
        }
        if (!TextUtils.isEmpty(saId)) {
            params.put("saId", saId);
        }
        ApiClient.postRequest(params, UpOrderBean.class, this);
    }

    @Override
    public void RequestData(BaseBean result) {
        if (!ApiClient.isResponseValid(result)) {
            return;
        }
        if (result instanceof GetAppointMentBean) {
            List<GetAppointMentBean.ResultDataBean> slots = ((GetAppointMentBean) result).resultData;
            appointmentsByDate.clear();
            for (int i = 0; slots != null && i < slots.size(); i++) {
                String[] split = slots.get(i).day.split(" ")[0].split("-");
                String key = split[1] + "-" + split[2];
                ArrayList<GetAppointMentBean.ResultDataBean> dayEntries = appointmentsByDate.get(key);
                if (dayEntries == null) {
                    dayEntries = new ArrayList<>();
                    appointmentsByDate.put(key, dayEntries);
                }
                dayEntries.add(slots.get(i));
            }
            if (adapter == null) {
                adapter = new SlotAdapter();
                mgv.setAdapter(adapter);
            }
            highlightDay(0);
            showDay(0);
        } else if (result instanceof GetServiceTypeBean) {
            showServiceTypePopup(((GetServiceTypeBean) result).resultData);
        } else if (result instanceof UpOrderBean) {
            ToastUtils.showToast("修改成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    private void highlightDay(int position) {
        for (int i = 0; i < 7; i++) {
            if (position == i) {
                dayTextViews[i].setTextColor(Color.WHITE);
                weekTextViews[i].setTextColor(Color.WHITE);
                dayContainers[i].setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gradient_blue));
            } else {
                dayTextViews[i].setTextColor(ContextCompat.getColor(this, R.color.font_gray));
                weekTextViews[i].setTextColor(ContextCompat.getColor(this, R.color.font_gray));
                dayContainers[i].setBackground(ContextCompat.getDrawable(this, R.color.color_bg));
            }
        }
    }

    private void showDay(int i) {
        selectedTimeItem = null;
        currentAppointments.clear();
        ArrayList<GetAppointMentBean.ResultDataBean> list = appointmentsByDate.get(dateKeys.get(i));
        if (list == null) {
            fl_server_no.setVisibility(View.VISIBLE);
            mgv.setVisibility(View.GONE);
        } else {
            fl_server_no.setVisibility(View.GONE);
            mgv.setVisibility(View.VISIBLE);
            currentAppointments.addAll(list);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    class SlotAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return currentAppointments.size();
        }

        @Override
        public Object getItem(int i) {
            return currentAppointments.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            View item = View.inflate(ChangeBespokeActivity.this, R.layout.item_yy_time, null);
            final GetAppointMentBean.ResultDataBean slot = currentAppointments.get(i);
            TextView tvTime = (TextView) item.findViewById(R.id.tv_server_time);
            TextView tvNum = (TextView) item.findViewById(R.id.tv_num);
            final ImageView ivCheck = (ImageView) item.findViewById(R.id.iv_check);
            tvTime.setText(slot.startTime + "-" + slot.endTime);
            if ("0".equals(slot.position)) {
                tvNum.setText("名额已满");
                item.setBackground(ContextCompat.getDrawable(ChangeBespokeActivity.this, R.drawable.shape_yuyue_gray));
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showToast("预约已满，请选择其他时段预约");
                    }
                });
            } else {
                tvNum.setText(slot.position + "个名额");
                ivCheck.setVisibility(View.VISIBLE);
                if (slot.id.equals(selectedAppointmentId)) {
                    item.setSelected(true);
                    ivCheck.setSelected(true);
                    selectedTimeItem = item;
                }
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedTimeItem != null) {
                            selectedTimeItem.setSelected(false);
                        }
                        selectedTimeItem = v;
                        v.setSelected(true);
                        ivCheck.setSelected(true);
                        selectedAppointmentId = slot.id;
                    }
                });
            }
            return item;
        }
    }

    private void showServiceTypePopup(final List<GetServiceTypeBean.ResultDataBean> serviceTypes) {
        if (serviceTypes == null) {
            return;
        }
        View contentView = View.inflate(this, R.layout.dialog_server_selct, null);
        ListView lv = (ListView) contentView.findViewById(R.id.lv_lv);
        lv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return serviceTypes.size();
            }

            @Override
            public Object getItem(int i) {
                return serviceTypes.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                View inflate = View.inflate(ChangeBespokeActivity.this, R.layout.item_server_type, null);
                ((TextView) inflate.findViewById(R.id.tv1)).setText(serviceTypes.get(i).name);
                return inflate;
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                tvServerType.setText(serviceTypes.get(i).name);
                serviceTypeId = serviceTypes.get(i).id;
                serviceTypePopup.dismiss();
            }
        });
        serviceTypePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        serviceTypePopup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        serviceTypePopup.setOutsideTouchable(true);
        View rootView = findViewById(R.id.ll_content);
        serviceTypePopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 0) {
            carId = data.getStringExtra("id");
            carModel = data.getStringExtra("model");
            tvServerCar.setText(data.getStringExtra("name"));
        } else if (requestCode == 1) {
            saId = data.getStringExtra("id");
            tv_server_perpro.setText(data.getStringExtra("name"));
            String avatar = data.getStringExtra("avatar");
            if (!TextUtils.isEmpty(avatar)) {
                ImageLoader.loadImageDefault(this, avatar, rv_gw);
            } else {
                rv_gw.setImageResource(R.drawable.default_head_man);
            }
        }
    }
}
