/*
 * Appointment screen that pairs a month calendar with a list of orders for the selected day.
 * detachView shows today's date and requests its orders. After that, each calendar change builds a
 * yyyy-MM-dd string and asks the presenter for that day's orders; when the change did not come
 * from a click, it also asks for the month's marked dates. The presenter answers through
 * showYuYueDates, which fills the list, and showYuYueMap, which adds dates to the calendar's point
 * markers. Tapping an order opens its detail screen through a shared static cache, and the right
 * title button opens the add screen only when a static permission flag allows it.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.beans.YuYueBean;
import com.melnefen.kqservicecar.beans.YuYueDateBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.activity.AddBespokeActivity;
import com.melnefen.kqservicecar.ui.activity.BespokeDetailActivity;
import com.melnefen.kqservicecar.ui.mvp.fragment.MainFragment;
import com.melnefen.kqservicecar.ui.mvp.presenter.YuYueDatePresenter;
import com.melnefen.kqservicecar.ui.mvp.view.YuYueDateView;
import com.melnefen.kqservicecar.utils.MoneyUtils;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.widget.calendar.CalendarPainter;
import com.necer.a.b_2;
import com.necer.b.a_2;
import com.necer.calendar.Miui9Calendar;
import com.calsalia.common.base.LibMvpActivity;
import com.calsalia.common.util.TitleBarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class YuYueActivity extends LibMvpActivity<YuYueDatePresenter> implements YuYueDateView {
    @Override
    protected int getHelperView2() {
        return R.layout.activity_yuyue;
    }

    @Override
    protected void lazyLoad() {
        tv_title.setText("预约");
        tv_right.setText("新增预约");

        StatusBarUtils.setTransparent(this);
        TitleBarUtils.fitStatusBar(fl_title);

        // The indicator starts selected; the calendar listener's boolean callback updates it
        // afterwards.
        iv_yuyue_updown.setSelected(true);

        miui9Calendar.setPainter(new CalendarPainter(this));
        miui9Calendar.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gradient_blue));
        miui9Calendar.setOnCalendarChangedListener(new a_2() {
            @Override
            public void a(b_2 localDate, boolean isClick) {
                int year = localDate.a.getYear();
                int month = localDate.a.getMonthOfYear();
                int day = localDate.a.getDayOfMonth();

                // weekDayNames has eight entries, with the same name at index 0 and index 7, so
                // any index from 0 to 7 resolves to a name.
                String weekString = weekDayNames[localDate.a.getDayOfWeek()];
                tv_yuyue_day.setText(year + "年" + month + "月" + day + "日  " + weekString);
                //加载当天的数据
                String localDateString = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
                requestOrdersByDate(localDateString);
                //加载当月的数据
                if (!isClick) {
                    presenter.loadYuYueMap(year + "-" + (month < 10 ? "0" + month : month));
                }
            }

            @Override
            public void a(boolean isSelect) {
                iv_yuyue_updown.setSelected(isSelect);
            }
        });

        rv_refresh.setLayoutManager(new LinearLayoutManager(this));
        adapter = new YuYueAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YuYueBean yuYueBean = (YuYueBean) adapter.getItem(position);
                // The order id and an edit flag of "false" are passed through the static
                // BaseActivity.cacheMap, not as Intent extras.
                BaseActivity.cacheMap.put("orderId", yuYueBean.id);
                BaseActivity.cacheMap.put("isEdit", "false");
                startActivity(new Intent(YuYueActivity.this, BespokeDetailActivity.class));
            }
        });
        rv_refresh.setAdapter(adapter);
        // The empty view is inflated against rv_refresh with attachToRoot false, so it gets list
        // layout params while the adapter decides when to show it.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_no_record, rv_refresh, false);
        TextView tv_no_record_new = (TextView) emptyView.findViewById(R.id.tv_no_record_new);
        tv_no_record_new.setText("暂无记录");
        adapter.setEmptyView(emptyView);
    }

    /**
     * bindview
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @OnClick({R.id.ib_close, R.id.tv_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_right:
                // A static flag on MainFragment decides this; when it is false, a toast is shown
                // instead of opening the add screen.
                if (MainFragment.hasAddBespokePermission) {
                    Intent intent = new Intent(getApplicationContext(), AddBespokeActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("您的账户没有该权限，请更换账户");
                }

                break;
        }
    }

    /**
     * 具体逻辑
     */
    @BindView(R.id.fl_title)
    View fl_title;
    @BindView(R.id.tv_yuyue_day)
    TextView tv_yuyue_day;
    @BindView(R.id.iv_yuyue_updown)
    ImageView iv_yuyue_updown;

    @BindView(R.id.miui9Calendar)
    Miui9Calendar miui9Calendar;
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    private YuYueAdapter adapter;
    private View emptyView;

    /**
     * Collects every marked date received across months and is never cleared. Moving between
     * months keeps the earlier markers, and a repeated date is stored once.
     */
    private Set<String> pointDates = new HashSet<>();
    private String[] weekDayNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    @Override
    protected void detachView() {
        //初始化当前日期及数据
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // The first header shows the plain yyyy-MM-dd string, unlike the calendar listener's
        // longer text, and the same string is the key for the order request.
        String format = dateFormat.format(new Date());
        tv_yuyue_day.setText(format);
        //加载当天的数据
        requestOrdersByDate(format);
    }


    private void requestOrdersByDate(String date) {
        presenter.loadYuYueDates(date);
    }

    @Override
    public void showYuYueDates(List<YuYueDateBean> yuYueBeans) {
        List<YuYueBean> dataList = new ArrayList<>();
        // Flattens each date bean's orders into one list in the order received. setNewData
        // replaces the previous rows, and an empty result shows emptyView.
        for (YuYueDateBean dateBean : yuYueBeans) {
            dataList.addAll(dateBean.orders);
        }
        adapter.setNewData(dataList);
    }

    @Override
    public void showYuYueMap(Map<String, String> map) {
        // A null or empty map is ignored and existing markers stay. Otherwise only the keys are
        // used, and the calendar receives the whole merged set, not just this month's dates.
        if (map != null && map.size() > 0) {
            Set<String> dates = map.keySet();
            pointDates.addAll(dates);
            miui9Calendar.setPointList(new ArrayList<>(pointDates));
        }
    }

    class YuYueAdapter extends BaseQuickAdapter<YuYueBean, BaseViewHolder> {

        public YuYueAdapter(List<YuYueBean> data) {
            super(R.layout.item_client_yu, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, YuYueBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, YuYueBean item) {
            // Takes characters 11 to 15 of createTime; for a value shaped like yyyy-MM-dd
            // HH:mm:ss, that is the HH:mm part. appointmentTime below keeps everything from index
            // 11 on.
            helper.setText(R.id.tv_client_item_time, item.createTime.substring(11, 16));
            helper.setText(R.id.tv_client_item_name, item.serviceTypeName);
            helper.setText(R.id.tv_client_item_car, item.carModel + "_" + item.carNumber);
            helper.setText(R.id.tv_client_item_sa, "服务人员:" + item.saName);
            helper.setText(R.id.tv_client_item_appoint, item.appointmentTime.substring(11));

            String status = "";
            // state is parsed as an integer. States 4, 5, 6 and 12 show payAmount prefixed with ¥
            // and formatted by MoneyUtils to two decimals, and states 5 and 6 share one label. The
            // other listed states set the fee to empty text, because rows are recycled and would
            // otherwise keep an earlier row's amount. A state outside 1 to 13 leaves the status
            // empty.
            switch (Integer.parseInt(item.state)) {
                case 1:
                    status = "已预约";
                    helper.setText(R.id.tv_client_item_fee, "");
                    break;
                case 2:
                    status = "已到店";
                    helper.setText(R.id.tv_client_item_fee, "");
                    break;
                case 3:
                    status = "保养中";
                    helper.setText(R.id.tv_client_item_fee, "");
                    break;
                case 4:
                    status = "待支付";
                    helper.setText(R.id.tv_client_item_fee, "¥" + MoneyUtils.formatDecimal(Double.valueOf(item.payAmount), 2));
                    break;
                case 5:
                    status = "已完成";
                    helper.setText(R.id.tv_client_item_fee, "¥" + MoneyUtils.formatDecimal(Double.valueOf(item.payAmount), 2));
                    break;
                case 6:
                    status = "已完成";
                    helper.setText(R.id.tv_client_item_fee, "¥" + MoneyUtils.formatDecimal(Double.valueOf(item.payAmount), 2));
                    break;
                case 7:
                    status = "导航中";
                    helper.setText(R.id.tv_client_item_fee, "");
                    break;
                case 8:
                    status = "已取消";
                    helper.setText(R.id.tv_client_item_fee, "");
                    break;
                case 9:
                    status = "已失效";
                    helper.setText(R.id.tv_client_item_fee, "");
                    break;
                case 10:
                    status = "待审核";
                    helper.setText(R.id.tv_client_item_fee, "");
                    break;
                case 11:
                    status = "审核不通过";
                    helper.setText(R.id.tv_client_item_fee, "");
                    break;
                case 12:
                    status = "待收款";
                    helper.setText(R.id.tv_client_item_fee, "¥" + MoneyUtils.formatDecimal(Double.valueOf(item.payAmount), 2));
                    break;
                case 13:
                    status = "保养完成";
                    helper.setText(R.id.tv_client_item_fee, "");
                    break;
            }

            helper.setText(R.id.tv_client_item_state, status);
        }
    }
}
