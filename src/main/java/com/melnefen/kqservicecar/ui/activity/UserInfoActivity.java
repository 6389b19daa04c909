/*
 * Shows one customer's profile and paged order history in a single pull-to-refresh list. The
 * customer id is read from the shared ActivityContract.cacheMap in initData, and each onStart
 * posts a profile request. When that reply succeeds, RequestData resets paging and posts the first
 * order page, so on each start the orders are fetched after the profile. Order replies are
 * appended to list, and the adapter renders row 0 as a profile header built from bean and
 * orderBean and every later row as one order. Refresh and load-more move pageNum, which
 * RequestData steps back when a later page fails, and taps hand values to the next screen through
 * the static Base.arguments.
 */
package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.HttpManager;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetUserInfoByIdSaBean;
import com.melnefen.kqservicecar.bean.UserOrderListBean;
import com.melnefen.kqservicecar.bean.UserOrderListBean.ResultDataBean.ListBean;
import com.melnefen.kqservicecar.ui.Base;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.myxlistview.XListView;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserInfoActivity extends BaseActivity implements HttpManager.Requester {
    /**
     * Latest successful profile reply, replaced on every onStart; while it is null the header row
     * is inflated but left unfilled and gets no click listeners.
     */
    GetUserInfoByIdSaBean bean;
    /**
     * Most recently received order page reply, kept so the header can show the createTime of that
     * page's first order.
     */
    UserOrderListBean orderBean;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xlv)
    XListView xlv;
    /**
     * Customer id taken from cacheMap in initData and sent with both the profile and the order
     * requests.
     */
    String userId = "";
    /**
     * One-based page index sent to the server; load-more raises it before requesting, and a failed
     * reply while it is above 1 lowers it again.
     */
    public int pageNum = 1;
    /**
     * Reset to 8 on refresh and on each profile reply; nothing else in the shown code changes it.
     */
    public int pageSize = 8;

    @Override
    public int getResID() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        xlv.setPullLoadEnable(true);
        xlv.setPullRefreshEnable(true);
        tvTitle.setText("客户信息");
    }

    @Override
    public void initData() {
        // clear() empties the whole shared map, so the id must be read first, and any other
        // entries the caller left there are dropped too.
        userId = ActivityContract.cacheMap.get("userId");
        ActivityContract.cacheMap.clear();
        // The adapter field is set up when the activity object is built, so it already exists
        // here.
        xlv.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, including on return from the edit screen, so
        // the profile and its first order page are reloaded each time.
        getUserInfoByIdSaFormServer();
    }

    /**
     * The "url" entry travels in the same map as the form values; the reply comes back through
     * RequestData because this activity is the Requester.
     */
    private void getUserInfoByIdSaFormServer() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url", " http://api.service.example:9090//user/getUserInfoByIdSa");
        map.put("id", userId);
        HttpManager.post(map, GetUserInfoByIdSaBean.class, this);
    }

    /**
     * Every value is sent as a string; for example the second page with size 8 sends pageNum "2"
     * and pageSize "8".
     */
    private void getOrderListFormServer() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("url", " http://api.service.example:9090//order/userOrderList");
        map.put("pageNum", pageNum + "");
        map.put("userId", userId + "");
        map.put("pageSize", pageSize + "");
        HttpManager.post(map, UserOrderListBean.class, this);
    }

    @Override
    public void initListenner() {
        xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Paging is reset and old rows are cleared before the request, so the list shows
                // only the header until page 1 arrives.
                pageNum = 1;
                pageSize = 8;
                list.clear();
                getOrderListFormServer();
            }

            @Override
            public void onLoadMore() {
                // The page number moves before the request; if it fails, RequestData steps back,
                // so 2 goes to 3 and then returns to 2.
                pageNum++;
                getOrderListFormServer();
            }
        });

        xlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions 0 and 1 are ignored; from position 2 on, position - 2 indexes list, so
                // position 2 opens the order in list.get(0).
                if (position > 1) {
                    // The order id is passed to the detail screen as a string through the static
                    // Base.arguments map.
                    Base.arguments.put("orderId", list.get(position - 2).id + "");
                    startActivity(new Intent(UserInfoActivity.this, VBespokeServerDetalActivity.class));
                }
            }
        });
    }

    @Override
    public void RequestData(BaseBean in) {
        // Both indicators are stopped before the result is checked, so a failed reply also ends
        // the refresh or load-more animation.
        xlv.stopLoadMore();
        xlv.stopRefresh();
        // Only a reply that HttpManager.isSuccee accepts is used; a failed reply changes no data
        // and only steps a page above 1 back.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof UserOrderListBean) {
                orderBean = (UserOrderListBean) in;
                // A page 1 reply replaces the rows; onRefresh already cleared them, but the load
                // that follows a profile reply did not.
                if (pageNum == 1) list.clear();
                // A reply with no orders only shows a toast and redraws, leaving the current rows
                // in place.
                if (orderBean == null || orderBean.resultData == null || orderBean.resultData.list == null || orderBean.resultData.list.size() <= 0) {
                    ToastUtils.showToast("没有更多数据了");
                    adapter.notifyDataSetChanged();
                } else {
                    List<UserOrderListBean.ResultDataBean.ListBean> data = orderBean.resultData.list;
                    list.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            } else if (in instanceof GetUserInfoByIdSaBean) {
                bean = (GetUserInfoByIdSaBean) in;
                // A new profile reply starts the order list again from page 1, so the header data
                // and the orders are reloaded together.
                pageNum = 1;
                pageSize = 8;
                getOrderListFormServer();
            }

        } else if (pageNum > 1) {
            // Steps back from a failed load-more so the next attempt asks for the same page again;
            // page 1 is never stepped below.
            pageNum--;
        }
    }

    /**
     * Has one more row than list: row 0 is the profile header and row n shows list.get(n - 1), so
     * 3 orders give 4 rows.
     */
    BaseAdapter adapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return list.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            // Returns null and 0 for every row; the click listener reads list directly instead of
            // these.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // convertView is ignored, so every call inflates a new row view.
            View inflate = null;
            if (position == 0) {
                inflate = View.inflate(UserInfoActivity.this, R.layout.item_user_info, null);
                TextView tv_user_name = (TextView) inflate.findViewById(R.id.tv_user_name);
                ImageView iv_head = (ImageView) inflate.findViewById(R.id.iv_head);
                TextView tv_number = (TextView) inflate.findViewById(R.id.tv_number);
                ImageView iv_phone = (ImageView) inflate.findViewById(R.id.iv_phone);
                ImageView iv_message = (ImageView) inflate.findViewById(R.id.iv_message);
                TextView tv_ye = (TextView) inflate.findViewById(R.id.tv_ye);
                TextView tv_intal = (TextView) inflate.findViewById(R.id.tv_intal);
                TextView tv_card = (TextView) inflate.findViewById(R.id.tv_card);
                TextView tv_server_num = (TextView) inflate.findViewById(R.id.tv_server_num);
                TextView tv_server_time = (TextView) inflate.findViewById(R.id.tv_server_time);
                TextView tv_car_info = (TextView) inflate.findViewById(R.id.tv_car_info);
                TextView tv_carm = (TextView) inflate.findViewById(R.id.tv_carm);
                TextView tv_bxgs = (TextView) inflate.findViewById(R.id.tv_bxgs);
                final TextView tv_click_more = (TextView) inflate.findViewById(R.id.tv_click_more);
                TextView tv_sr = (TextView) inflate.findViewById(R.id.tv_sr);
                TextView tv_yt = (TextView) inflate.findViewById(R.id.tv_yt);
                TextView tv_nian_xslc = (TextView) inflate.findViewById(R.id.tv_nian_xslc);
                TextView tv_bxbm_sj = (TextView) inflate.findViewById(R.id.tv_bxbm_sj);
                TextView tv_zbdq_sj = (TextView) inflate.findViewById(R.id.tv_zbdq_sj);
                TextView tv_cjh = (TextView) inflate.findViewById(R.id.tv_cjh);
                TextView tv_zgcjh = (TextView) inflate.findViewById(R.id.tv_zgcjh);
                View ll_click_more = inflate.findViewById(R.id.ll_click_more);
                final View ll_more = inflate.findViewById(R.id.ll_more);
                if (bean != null && bean.resultData != null) {
                    final GetUserInfoByIdSaBean.ResultDataBean resultData = bean.resultData;
                    tv_sr.setText(resultData.birthday);
                    // Only the first car in userCar is shown; an empty or missing car list leaves
                    // these fields as the layout set them.
                    if (resultData != null && resultData.userCar != null && resultData.userCar.size() > 0) {
                        tv_yt.setText(resultData.userCar.get(0).carUse);
                        tv_nian_xslc.setText(resultData.userCar.get(0).yearMileage + "KM");
                        tv_bxbm_sj.setText(resultData.userCar.get(0).policyStartDate);
                        tv_zbdq_sj.setText(resultData.userCar.get(0).agianBuyDate);
                        tv_cjh.setText(resultData.userCar.get(0).frameNumber);
                        tv_zgcjh.setText(resultData.userCar.get(0).agianBuyDate);
                    }
                    //电话操作
                    iv_phone.setOnClickListener(new View.OnClickListener() {
                        // Kept in a field so both dialog buttons can cancel the dialog that
                        // showCallDialog returns.
                        Dialog dialog;

                        @Override
                        public void onClick(View v) {
                            dialog = DialogUtils.showCallDialog(UserInfoActivity.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.cancel();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // loginName is dialled as the phone number, placing the call
                                    // straight away rather than opening the dialer.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + resultData.loginName));
                                    try {
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        //没有电话权限会跳到这里来。
                                        ToastUtils.showToast("拨打电话失败");
                                    }
                                    // The dialog is closed whether the call started or failed.
                                    dialog.cancel();

                                }
                            }, resultData.loginName);
                        }
                    });
                    iv_message.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The chat screen reads the customer's login name, avatar and real
                            // name from the static Base.arguments map.
                            Base.arguments.put("loginName", resultData.loginName);
                            Base.arguments.put("pic", resultData.avatar);
                            Base.arguments.put("realName", resultData.realName);
                            startActivity(new Intent(UserInfoActivity.this, ChatActivity.class));
                        }
                    });
                    ll_click_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The expanded state is kept only in the label text, so this exact
                            // string means collapsed; any other text counts as expanded.
                            if ("点击查看更多".equals(tv_click_more.getText().toString())) {
                                ll_more.setVisibility(View.VISIBLE);
                                tv_click_more.setText("收起");
                            } else {
                                ll_more.setVisibility(View.GONE);
                                tv_click_more.setText("点击查看更多");
                            }
                        }
                    });
                    // Picasso is called only for a non-empty avatar, so an empty value keeps the
                    // layout's default image.
                    if (!TextUtils.isEmpty(resultData.avatar))
                        Picasso.with(UserInfoActivity.this).load(resultData.avatar).fit().into(iv_head);
                    tv_user_name.setText(resultData.realName);
                    tv_number.setText(resultData.loginName);
                    tv_intal.setText(resultData.integral);
                    tv_card.setText(resultData.packerNum);
                    // The balance is set only when userAccount is present; otherwise the layout's
                    // text stays.
                    if (resultData.userAccount != null)
                        tv_ye.setText(resultData.userAccount.balance);
                    tv_server_num.setText(bean.resultData.serviceNum);
                    // Uses the first order of the most recently received page, so this value can
                    // change after a load-more.
                    if (orderBean != null && orderBean.resultData != null && orderBean.resultData.list != null && orderBean.resultData.list.size() > 0)
                        tv_server_time.setText(orderBean.resultData.list.get(0).createTime);
                    if (bean.resultData.userCar != null && bean.resultData.userCar.size() > 0) {
                        tv_car_info.setText(bean.resultData.userCar.get(0).carBrand + " . " + bean.resultData.userCar.get(0).carNumber);
                        tv_carm.setText(bean.resultData.userCar.get(0).carMileage + "KM");
                        tv_bxgs.setText(bean.resultData.userCar.get(0).insuranceCompany);
                    }
                }
            } else {
                // Row 0 is the header, so adapter row n maps to list index n - 1.
                ListBean listBean = list.get(position - 1);
                inflate = View.inflate(UserInfoActivity.this, R.layout.item_user_order, null);
                TextView tv_order_info = (TextView) inflate.findViewById(R.id.tv_order_info);
                tv_order_info.setText(listBean.serviceTypeName);
                TextView tv_order_time = (TextView) inflate.findViewById(R.id.tv_order_time);
                tv_order_time.setText(listBean.createTime);
                TextView tv_order_state = (TextView) inflate.findViewById(R.id.tv_order_state);
                // state is parsed as an int; codes 1 to 12 each set a label and color, with 6 in
                // black, 8 and 9 in gray and the rest in the title color, while any other code
                // keeps the layout's defaults.
                switch (Integer.parseInt(listBean.state)) {

                    case 1:
                        //已预约
                        tv_order_state.setText("已预约");
                        tv_order_state.setTextColor(getResources().getColor(R.color.title_state_clolor));
                        break;
                    case 2:
                        //已确认
                        tv_order_state.setText("已确认");
                        tv_order_state.setTextColor(getResources().getColor(R.color.title_state_clolor));
                        break;
                    case 3:
                        //保养中
                        tv_order_state.setText("保养中");
                        tv_order_state.setTextColor(getResources().getColor(R.color.title_state_clolor));
                        break;
                    case 4:
                        //待支付
                        tv_order_state.setText("待支付");
                        tv_order_state.setTextColor(getResources().getColor(R.color.title_state_clolor));
                        break;
                    case 5:
                        //待评价
                        tv_order_state.setText("待评价");
                        tv_order_state.setTextColor(getResources().getColor(R.color.title_state_clolor));
                        break;
                    case 6:
                        //已完成
                        tv_order_state.setText("已完成");
                        tv_order_state.setTextColor(getResources().getColor(R.color.font_black));
                        break;
                    case 7:
                        //导航中
                        tv_order_state.setText("导航中");
                        tv_order_state.setTextColor(getResources().getColor(R.color.title_state_clolor));
                        break;
                    case 8:
                        //已取消
                        tv_order_state.setText("已取消");
                        tv_order_state.setTextColor(getResources().getColor(R.color.font_gray));
                        break;
                    case 9:
                        //已失效
                        tv_order_state.setText("已失效");
                        tv_order_state.setTextColor(getResources().getColor(R.color.font_gray));
                        break;
                    case 10:
                        //待审核
                        tv_order_state.setText("待审核");
                        tv_order_state.setTextColor(getResources().getColor(R.color.title_state_clolor));
                        break;
                    case 11:
                        //审核不通过
                        tv_order_state.setText("审核不通过");
                        tv_order_state.setTextColor(getResources().getColor(R.color.title_state_clolor));
                        break;
                    case 12:
                        //现金支付待审核
                        tv_order_state.setText("现金支付待审核");
                        tv_order_state.setTextColor(getResources().getColor(R.color.title_state_clolor));
                        break;
                }
            }
            return inflate;
        }
    };
    /**
     * Declared after the adapter but read only when adapter methods run, by which time it is set;
     * RequestData, the click listener and the adapter all share it.
     */
    ArrayList<ListBean> list = new ArrayList<ListBean>();

    /**
     * The close button finishes the screen; tv_bj opens the edit screen for this userId with the
     * value 1.
     */
    @OnClick({R.id.ib_close, R.id.tv_bj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_bj:
                EditUserInfoActivity.startForUser(this, userId, 1);
                break;
            default:
                break;
        }
    }
}
