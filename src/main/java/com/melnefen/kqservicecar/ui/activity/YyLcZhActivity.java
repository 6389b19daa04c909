/*
 * Shows one day's order list together with a summary header. initView copies the date, four daily
 * counters and a total out of the shared ActivityContract.cacheMap, and initData posts that date
 * to the order list endpoint. ApiClient then calls RequestData back with the parsed OrderListBean.
 * A non-empty result installs an adapter whose row 0 is the summary header and whose rows 1 to n
 * are the orders. Tapping an order row puts its id into cacheMap under orderId and opens
 * BespokeDetailActivity; the request sends whatever date holds, so initView must have run before
 * initData.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.melnefen.kqservicecar.bean.OrderListBean;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.fragment.FragmentAchievement;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

@Deprecated
public class YyLcZhActivity extends BaseActivity implements ApiClient.RequestCallback{
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xlv)
    ListView xlv;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * Read from cacheMap in initView and sent with the request. The header later splits it on "-"
     * and uses three parts, so it must contain at least two dashes.
     */
    String date;
    /**
     * Stays null until a valid OrderListBean arrives. The adapter and the item click listener both
     * read it, and rows exist only after it is set.
     */
    OrderListBean orderListData;
    /**
     * The counters are kept as strings and shown exactly as cached, without parsing.
     */
    String dayArriveNum;
    String dayCommentNum;
    String dayPayNum;
    String dayResponseNum;
    String totalOrderNum;

    @Override
    public void initView() {
        // Each value is read under its own cacheMap key; a key missing from the map leaves the
        // matching field null.
        dayArriveNum = ActivityContract.cacheMap.get("dayArriveNum");
        dayCommentNum = ActivityContract.cacheMap.get("dayCommentNums");
        dayResponseNum = ActivityContract.cacheMap.get("dayResponseNum");
        dayPayNum = ActivityContract.cacheMap.get("dayPayNum");
        totalOrderNum = ActivityContract.cacheMap.get("totalOrderNum");
        date = ActivityContract.cacheMap.get("date");
    }

    @Override
    public int getResID() {
        return R.layout.activity_yy_lc;
    }

    @Override
    public void initData() {
        initComponents();
    }

    private void initComponents() {

        HashMap<String, String> params = new HashMap<>();
        // The endpoint travels in the same params map as the request fields, under the "url" key.
        params.put("url", "http://api.carservice.example:9090/order/shopOrderList");
        params.put("date", date);
        // The response is parsed as OrderListBean and delivered to RequestData on this activity.
        ApiClient.postRequest(params, OrderListBean.class, this);
    }


    @Override
    public void initListenner() {
        xlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position 0 is the summary header
                if (position == 0) {
                    return;
                }

                // List positions are shifted by one because of the header, so position 1 maps to
                // resultData index 0 and position 3 to index 2.
                String id2 = orderListData.resultData.get(position - 1).id;
                // The id is handed over through the shared cacheMap rather than the Intent, so it
                // must be put there before the activity starts.
                ActivityContract.cacheMap.put("orderId", id2);

                startActivity(new Intent(YyLcZhActivity.this, BespokeDetailActivity.class));
            }
        });

    }

    @Override
    public void RequestData(BaseBean data) {


        // An invalid response returns early and leaves the no-data panel and any earlier adapter
        // as they were.
        if (!ApiClient.isResponseValid(data))
            return;


        if (data instanceof OrderListBean) {

            orderListData = (OrderListBean) data;

            // A missing or empty result only shows the no-data panel; the list keeps its previous
            // adapter, if it has one.
            if (orderListData != null && orderListData.resultData != null && orderListData.resultData.size() > 0) {
                rlNoData.setVisibility(View.GONE);
                // Despite its name, this call installs the list adapter.
                initScreenSize();
            } else {
                rlNoData.setVisibility(View.VISIBLE);
            }

        }


    }

    private void initScreenSize() {

        xlv.setAdapter(new BaseAdapter() {

            @Override
            public int getCount() {
                // One extra row is added for the header, so 5 orders give 6 rows, at positions 0
                // to 5.
                return orderListData.resultData.size() + 1;
            }

            @Override
            public Object getItem(int i) {
                // getItem and getItemId return placeholders; the click listener reads
                // orderListData directly instead.
                return null;
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {


                // The recycled view argument is always replaced by a freshly inflated layout,
                // because header and order rows use different layouts and no view type is
                // declared.
                if (i == 0) {

                    view = View.inflate(YyLcZhActivity.this, R.layout.item_head_pic_v2, null);

                    TextView tvHeadYylczhTotal = view.findViewById(R.id.tv_head_yylczh_total);
                    TextView tvDate = view.findViewById(R.id.tv_date);
                    TextView tvM1 = view.findViewById(R.id.tv_m1);
                    TextView tvM2 = view.findViewById(R.id.tv_m2);
                    TextView tvM3 = view.findViewById(R.id.tv_m3);
                    TextView tvM4 = view.findViewById(R.id.tv_m4);


                    // The three date parts are joined with the Chinese year, month and day
                    // characters, so a date with parts A-B-C shows as A年B月C日.
                    String[] split = date.split("-");
                    tvDate.setText(split[0] + "年" + split[1] + "月" + split[2] + "日");

                    tvHeadYylczhTotal.setText(totalOrderNum + "");
                    // tvM1 to tvM4 show the response, comment, arrive and pay counts, in that
                    // order.
                    tvM1.setText(dayResponseNum);
                    tvM2.setText(dayCommentNum);
                    tvM3.setText(dayArriveNum);
                    tvM4.setText(dayPayNum);

                    return view;
                }


                view = View.inflate(YyLcZhActivity.this, R.layout.item_look_fwlczj, null);
                TextView tvTime = view.findViewById(R.id.tv_time);
                TextView tvState = view.findViewById(R.id.tv_state);
                TextView tvFwType = view.findViewById(R.id.tv_fw_type);
                TextView tvGwName = view.findViewById(R.id.tv_gw_name);
                TextView tvYyCar = view.findViewById(R.id.tv_yy_car);

                TextView tvTemp1 = view.findViewById(R.id.tv_temp1);
                TextView tvTemp2 = view.findViewById(R.id.tv_temp2);
                TextView tvTemp3 = view.findViewById(R.id.tv_temp3);
                TextView tvTemp4 = view.findViewById(R.id.tv_temp4);
                //预约时间
                tvTime.setText(orderListData.resultData.get(i - 1).appointmentTime.split(" ")[1]);
                //顾问名称
                tvGwName.setText(orderListData.resultData.get(i - 1).saName + "");
                //服务类型
                tvFwType.setText(orderListData.resultData.get(i - 1).serviceTypeName + "");
                //预约车辆
                if (TextUtils.isEmpty(orderListData.resultData.get(i - 1).carNumber)) {
                    // The car text is the static brand from FragmentAchievement plus the model,
                    // with the plate number in parentheses only when one is present.
                    tvYyCar.setText(FragmentAchievement.brand + orderListData.resultData.get(i - 1).carModel);
                } else {
                    tvYyCar.setText(FragmentAchievement.brand + orderListData.resultData.get(i - 1).carModel + "(" + orderListData.resultData.get(i - 1).carNumber + ")");
                }

                // The state arrives as a string and is parsed to an int. Values outside 1 to 13
                // match no case, so the state label keeps whatever the row layout gives it.
                switch (Integer.parseInt(orderListData.resultData.get(i - 1).state)) {
                    case 1:
                        // appointmentTime is split on a space into a day part and a time range.
                        // The start of the range, the text before "-", is joined back to the day
                        // and parsed as yyyy-MM-dd HH:mm, so "D 09:00-10:00" becomes "D 09:00".
                        // Once that start is in the past, the row is labelled expired and every
                        // text is greyed. If parsing fails, the exception is swallowed and the
                        // label is left as the layout set it.
                        try {
                            Date nowDate = new Date();
                            String[] split = orderListData.resultData.get(i - 1).appointmentTime.split(" ");
                            String appointmentTimeBegin = split[1].split("-")[0];
                            Date appointmentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(split[0] + " " + appointmentTimeBegin);
                            if (nowDate.getTime() > appointmentDate.getTime()) {
                                tvState.setText("已失效");
                                tvState.setTextColor(Color.parseColor("#d7d7d7"));
                                tvTime.setTextColor(Color.parseColor("#d7d7d7"));
                                tvFwType.setTextColor(Color.parseColor("#d7d7d7"));
                                tvGwName.setTextColor(Color.parseColor("#d7d7d7"));
                                tvYyCar.setTextColor(Color.parseColor("#d7d7d7"));

                                tvTemp1.setTextColor(Color.parseColor("#d7d7d7"));
                                tvTemp2.setTextColor(Color.parseColor("#d7d7d7"));
                                tvTemp3.setTextColor(Color.parseColor("#d7d7d7"));
                                tvTemp4.setTextColor(Color.parseColor("#d7d7d7"));
                            } else {
                                // The appointment start is still ahead, so the order is shown as
                                // booked, in amber.
                                tvState.setText("已预约");
                                tvState.setTextColor(Color.parseColor("#fbb306"));
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case 2:
                        tvState.setText("已到店");
                        tvState.setTextColor(Color.parseColor("#5092fd"));
                        break;
                    case 3:
                        tvState.setText("保养中");
                        tvState.setTextColor(Color.parseColor("#ff545a"));
                        break;
                    case 4:
                        tvState.setText("待支付");
                        tvState.setTextColor(Color.parseColor("#ff545a"));
                        break;
                    // States 5 and 6 show the same completed label and differ only by colour.
                    case 5:
                        tvState.setText("已完成");
                        tvState.setTextColor(Color.parseColor("#ff545a"));
                        break;
                    case 6:
                        tvState.setText("已完成");
                        tvState.setTextColor(Color.parseColor("#015e04"));
                        break;
                    case 7:
                        // Same start-time check as state 1; only the label for an appointment that
                        // is still ahead differs.
                        try {

                            Date nowDate = new Date();
                            String[] split = orderListData.resultData.get(i - 1).appointmentTime.split(" ");
                            String appointmentTimeBegin = split[1].split("-")[0];
                            Date appointmentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(split[0] + " " + appointmentTimeBegin);
                            if (nowDate.getTime() > appointmentDate.getTime()) {
                                tvState.setText("已失效");
                                tvState.setTextColor(Color.parseColor("#d7d7d7"));
                                tvTime.setTextColor(Color.parseColor("#d7d7d7"));
                                tvFwType.setTextColor(Color.parseColor("#d7d7d7"));
                                tvGwName.setTextColor(Color.parseColor("#d7d7d7"));
                                tvYyCar.setTextColor(Color.parseColor("#d7d7d7"));

                                tvTemp1.setTextColor(Color.parseColor("#d7d7d7"));
                                tvTemp2.setTextColor(Color.parseColor("#d7d7d7"));
                                tvTemp3.setTextColor(Color.parseColor("#d7d7d7"));
                                tvTemp4.setTextColor(Color.parseColor("#d7d7d7"));
                            } else {
                                tvState.setText("导航中");
                                tvState.setTextColor(Color.parseColor("#fbb306"));
                            }
                        } catch (Exception e) {
                        }

                        break;

                    // Cancelled orders grey out the whole row, like expired ones, without any time
                    // check.
                    case 8:
                        tvState.setText("已取消");
                        tvState.setTextColor(Color.parseColor("#d7d7d7"));
                        tvTime.setTextColor(Color.parseColor("#d7d7d7"));
                        tvFwType.setTextColor(Color.parseColor("#d7d7d7"));
                        tvGwName.setTextColor(Color.parseColor("#d7d7d7"));
                        tvYyCar.setTextColor(Color.parseColor("#d7d7d7"));

                        tvTemp1.setTextColor(Color.parseColor("#d7d7d7"));
                        tvTemp2.setTextColor(Color.parseColor("#d7d7d7"));
                        tvTemp3.setTextColor(Color.parseColor("#d7d7d7"));
                        tvTemp4.setTextColor(Color.parseColor("#d7d7d7"));

                        break;
                    case 9:
                        // State 9 is shown as expired outright, with no comparison against the
                        // current time.
                        tvState.setText("已失效");
                        tvState.setTextColor(Color.parseColor("#d7d7d7"));
                        tvTime.setTextColor(Color.parseColor("#d7d7d7"));
                        tvFwType.setTextColor(Color.parseColor("#d7d7d7"));
                        tvGwName.setTextColor(Color.parseColor("#d7d7d7"));
                        tvYyCar.setTextColor(Color.parseColor("#d7d7d7"));

                        tvTemp1.setTextColor(Color.parseColor("#d7d7d7"));
                        tvTemp2.setTextColor(Color.parseColor("#d7d7d7"));
                        tvTemp3.setTextColor(Color.parseColor("#d7d7d7"));
                        tvTemp4.setTextColor(Color.parseColor("#d7d7d7"));
                        break;
                    // States 10 to 13 only change the state label, all in the same red, and leave
                    // the row's other texts at their layout colours.
                    case 10:
                        tvState.setText("待审核");
                        tvState.setTextColor(Color.parseColor("#ff545a"));
                        break;
                    case 11:
                        tvState.setText("审核不通过");
                        tvState.setTextColor(Color.parseColor("#ff545a"));
                        break;
                    case 12:
                        tvState.setText("代收款");
                        tvState.setTextColor(Color.parseColor("#ff545a"));
                        break;
                    case 13:
                        tvState.setText("保养完成");
                        tvState.setTextColor(Color.parseColor("#ff545a"));
                        break;
                }


                return view;
            }
        });
    }


    /**
     * Bound to the close button; the activity simply finishes.
     */
    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }
}
