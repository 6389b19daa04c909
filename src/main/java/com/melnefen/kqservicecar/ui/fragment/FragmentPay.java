/*
 * Shows two lists of payable items, service orders and membership recharges, and starts payment
 * for one of them by scanning a code. Each list is fetched through HttpManager.post, and every
 * response, whatever request made it, comes back into RequestData, which picks its branch by the
 * class of the bean. The tab handler and the swipe-to-refresh listener both clear the list
 * container and re-request the list that the type field selects. Tapping a row's scan icon saves
 * the row's amount here and its id and kind in ActivityContract.cacheMap before opening the
 * scanner. setPayCode then posts the payment, and a successful reply forwards the saved amount to
 * the result screen.
 */
package com.melnefen.kqservicecar.ui.fragment;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.HttpManager;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.RechargeRecordBean;
import com.melnefen.kqservicecar.bean.TradePayBean;
import com.melnefen.kqservicecar.bean.TradePayOrderListBean;
import com.melnefen.kqservicecar.ui.BaseFragment;
import com.melnefen.kqservicecar.ui.activity.OrderAddPayDetalActivity;
import com.melnefen.kqservicecar.ui.activity.SmResultActivty;
import com.melnefen.kqservicecar.ui.activity.VBespokeServerDetalActivity;

import java.util.HashMap;
import java.util.List;

import zxing.app.CaptureActivity;

/**
 * Registers itself as the HttpManager requester for all three requests, so the single callback
 * must tell the replies apart by their bean type.
 */
public class FragmentPay extends BaseFragment implements HttpManager.Requester {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.tv_yy)
    TextView tvYy;
    @BindView(R.id.tv_cz)
    TextView tvCz;
    @BindView(R.id.v_line_left1)
    View vLineLeft1;
    @BindView(R.id.v_line_center1)
    View vLineCenter1;
    /**
     * Selects which list is on screen: 1 for service orders, any other value for recharge records.
     * The refresh listener reads it and only the tab handler writes it. It starts at 1 to match
     * the order list that initData loads.
     */
    int type=1;

    /**
     * Amount of the row whose scan icon was tapped last. It stays set until another icon is tapped
     * and is what the payment reply passes on as money, so a payment reply that arrives before any
     * icon tap forwards null.
     */
    String amount;
    @Override
    public int getResID() {
        return R.layout.fragment_old_pay;
    }

    @Override
    public void initView() {
        // Colors the refresh spinner with the same color the selected tab uses for its text and
        // underline.
        srlRefresh.setColorSchemeColors(getResources().getColor(R.color.title_state_clolor));

    }

    @Override
    public void initData() {
        // Loads the service-order list first, matching the initial type value of 1.
        getTradePayOrderFormServer();
    }

    /**
     * The map carries only the endpoint under the url key, so no other parameters are sent with
     * this request.
     */
    private void getRechargeRecordBeanFromServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carpay.example:9090//rechargeRecord/checkList");
        HttpManager.post(map, RechargeRecordBean.class, this);
    }

    private void getTradePayOrderFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carpay.example:9090//order/tradePayOrderList");
        HttpManager.post(map, TradePayOrderListBean.class, this);
    }


    @Override
    public void initListenner() {
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Rows are only ever appended in RequestData, so the old rows are removed here
                // before the reload; otherwise each refresh would show them twice.
                llContent.removeAllViews();
                if (type == 1) {
                    getTradePayOrderFormServer();
                } else {
                    getRechargeRecordBeanFromServer();
                }
            }
        });

    }

    /**
     * An empty or null code is ignored and no payment request is sent. The type argument is the
     * caller's value and is sent as given, not the type field.
     */
    public void setPayCode(String orderId, String code, String type) {
        if (!TextUtils.isEmpty(code)) {
            tradePayFromServer(orderId,code,type);
        }
    }

    /**
     * Posts the order id, scanned pay code and kind. The reply arrives in RequestData as a
     * TradePayBean.
     */
    private void tradePayFromServer(String orderId, String code, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carpay.example:9090//tradePay/pay");
        map.put("id", orderId);
        map.put("payCode", code);
        map.put("type", type);
        HttpManager.post(map, TradePayBean.class, this);
    }

    @Override
    public void RequestData(final BaseBean in) {
        // The spinner is stopped for every reply, failed ones included, before the success check.
        // A failed reply changes nothing else, so after a clear the container stays empty and the
        // no-data view keeps its last visibility.
        srlRefresh.setRefreshing(false);
        if (HttpManager.isSuccee(in)) {
            if (in instanceof TradePayOrderListBean) {
                final TradePayOrderListBean bean = (TradePayOrderListBean) in;
                final List<TradePayOrderListBean.ResultDataBean> resultData = bean.resultData;
                // A null or empty list shows the no-data view instead of rows.
                if (resultData != null && resultData.size() > 0) {
                    rlNoData.setVisibility(View.GONE);
                    for (int i = 0; i < resultData.size(); i++) {
                        // The listeners run after the loop has moved on, so each one captures its
                        // own copy of the index.
                        final int temp=i;
                        View inflate = View.inflate(getActivity(), R.layout.item_pay_order, null);
                        TextView tvJeInfo = (TextView) inflate.findViewById(R.id.tv_je_info);
                        TextView tv_money = (TextView) inflate.findViewById(R.id.tv_money);
                        TextView tvXmInfo = (TextView) inflate.findViewById(R.id.tv_xm_info);
                        TextView tv_xm = (TextView) inflate.findViewById(R.id.tv_xm);
                        TextView tvCarNumberInfo = (TextView) inflate.findViewById(R.id.tv_carNumber_info);
                        TextView tv_carNumber = (TextView) inflate.findViewById(R.id.tv_carNumber);
                        TextView tvNumberInfo = (TextView) inflate.findViewById(R.id.tv_number_info);
                        TextView tv_number = (TextView) inflate.findViewById(R.id.tv_number);
                        TextView tvNameInfo = (TextView) inflate.findViewById(R.id.tv_name_info);
                        TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                        ImageView iv_sys = (ImageView) inflate.findViewById(R.id.iv_sys);

                        // Fields are copied straight from the bean as text. The amount string
                        // shown here is the same one that is later saved for payment.
                        tv_money.setText(resultData.get(i).amount);
                        tv_xm.setText(resultData.get(i).serviceTypeName);
                        tv_carNumber.setText(resultData.get(i).carNumber);
                        tv_number.setText(resultData.get(i).consultantMobile);
                        tv_name.setText(resultData.get(i).userName);

                        inflate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the id is handed to the detail screen, and it goes through
                                // the shared cache map rather than the Intent.
                                ActivityContract.cacheMap.put("orderId", resultData.get(temp).id + "");
                                getActivity().startActivity(new Intent(getActivity(), VBespokeServerDetalActivity.class));
                            }
                        });
                        iv_sys.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Saves this row's amount and records kind 1 with its id before
                                // scanning. For example, tapping the icon on the third row stores
                                // resultData.get(2).amount and that row's id.
                                amount = resultData.get(temp).amount;
                                ActivityContract.cacheMap.put("type", "1");
                                ActivityContract.cacheMap.put("orderId",resultData.get(temp).id);
                                startActivity(new Intent(getActivity(), CaptureActivity.class));
                            }
                        });

                        llContent.addView(inflate);

                    }
                } else {
                    rlNoData.setVisibility(View.VISIBLE);
                }
            } else if (in instanceof RechargeRecordBean) {
                final List<RechargeRecordBean.ResultDataBean> resultData = ((RechargeRecordBean) in).resultData;
                if (resultData != null && resultData.size() > 0) {
                    rlNoData.setVisibility(View.GONE);
                    for (int i = 0; i < resultData.size(); i++) {
                        final int temp = i;
                        View inflate = View.inflate(getActivity(), R.layout.item_pay_order, null);
                        TextView tvJeInfo = (TextView) inflate.findViewById(R.id.tv_je_info);
                        TextView tv_money = (TextView) inflate.findViewById(R.id.tv_money);
                        TextView tvNumberInfo = (TextView) inflate.findViewById(R.id.tv_number_info);
                        TextView tv_number = (TextView) inflate.findViewById(R.id.tv_number);
                        TextView tvNameInfo = (TextView) inflate.findViewById(R.id.tv_name_info);
                        TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
                        ImageView iv_sys = (ImageView) inflate.findViewById(R.id.iv_sys);
                        TextView tv_xm = (TextView) inflate.findViewById(R.id.tv_xm);
                        // Recharge rows reuse the order row layout: the project line gets a fixed
                        // label and the car-number line is hidden.
                        tv_xm.setText("会员充值");
                        View ll_car_number = inflate.findViewById(R.id.ll_car_number);
                        ll_car_number.setVisibility(View.GONE);
                        tv_money.setText(resultData.get(i).amount);
                        // Here the phone and name fields show the member's login name and real
                        // name instead of the consultant's mobile and the user name.
                        tv_number.setText(resultData.get(i).loginName);
                        tv_name.setText(resultData.get(i).realName);

                        inflate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityContract.cacheMap.put("orderId", resultData.get(temp).id+"");
                                startActivity(new Intent(getActivity(), OrderAddPayDetalActivity.class));
                            }
                        });
                        iv_sys.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                amount = resultData.get(temp).amount;
                                // Kind 2 marks a recharge, so the same scanner flow is told which
                                // list the id came from.
                                ActivityContract.cacheMap.put("type", "2");
                                ActivityContract.cacheMap.put("orderId",resultData.get(temp).id);
                                startActivity(new Intent(getActivity(), CaptureActivity.class));
                            }
                        });

                        llContent.addView(inflate);
                    }
                } else {
                    rlNoData.setVisibility(View.VISIBLE);
                }
            } else if (in instanceof TradePayBean) {
                // The saved amount is passed to the result screen, and no list is refreshed after
                // a payment.
                ActivityContract.cacheMap.put("money", amount);
                startActivity(new Intent(getActivity(), SmResultActivty.class));
            }
        }
    }

    @OnClick({R.id.tv_yy, R.id.tv_cz})
    public void onClick(View view) {
        // Each tab sets type, highlights its own text and underline, and resets the other tab to
        // black text with a transparent underline. It then clears the container and reloads its
        // list, so switching tabs never mixes rows from both lists.
        switch (view.getId()) {
            case R.id.tv_yy:
                type=1;
                tvYy.setTextColor(getResources().getColor(R.color.title_state_clolor));
                vLineLeft1.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                tvCz.setTextColor(getResources().getColor(R.color.font_black));
                vLineCenter1.setBackgroundColor(Color.parseColor("#00000000"));
                llContent.removeAllViews();
                getTradePayOrderFormServer();
                break;
            case R.id.tv_cz:
                type=2;
                tvCz.setTextColor(getResources().getColor(R.color.title_state_clolor));
                vLineCenter1.setBackgroundColor(getResources().getColor(R.color.title_state_clolor));
                tvYy.setTextColor(getResources().getColor(R.color.font_black));
                vLineLeft1.setBackgroundColor(Color.parseColor("#00000000"));
                llContent.removeAllViews();
                getRechargeRecordBeanFromServer();
                break;
        }
    }
}
