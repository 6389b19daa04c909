/*
 * Shows a paged list of one user's service orders, fetched through ApiClient and rendered by a
 * BaseQuickAdapter in a RecyclerView inside a SmartRefreshLayout. initView reads the user id from
 * the extra set by start, builds the adapter, and registers two refresh-layout callbacks that set
 * pageNum and call initComponents. initComponents posts pageNum, pageSize and userId. The reply
 * comes back through RequestData, which replaces the list for page 1 and appends for later pages.
 * It adds a "no more" footer once a page comes back short or empty. Tapping a row hands the order
 * id to BespokeDetailActivity through ActivityContract.cacheMap.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.UserOrderListBean;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.e;

import java.util.HashMap;
import java.util.List;

/**
 * 用户服务订单列表
 */
@Deprecated
public class UserOrdersActivity extends BaseActivity implements ApiClient.RequestCallback {

    @BindView(R.id.ib_close) ImageButton ibClose;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.srl_refresh) SmartRefreshLayout srl_refresh;
    @BindView(R.id.rv_refresh) RecyclerView rv_refresh;
    private String userId;
    private OrderListAdapter orderAdapter;
    private View footerView;
    /**
     * 1-based number of the page last requested; RequestData compares it with 1 to choose between
     * replacing and appending.
     */
    public int pageNum = 1;
    /**
     * A reply with fewer than pageSize items is treated as the last page.
     */
    public int pageSize = 8;

    /**
     * The "userId" key must match the one initView reads back; no other extras are set.
     */
    public static void start(Context context, String id){
        Intent intent = new Intent(context,UserOrdersActivity.class);
        intent.putExtra("userId",id);
        context.startActivity(intent);
    }

    @Override
    public int getResID() {
        return R.layout.activity_user_orders;
    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("userId");
        tvTitle.setText("服务订单");
        srl_refresh.b(true);
        srl_refresh.a(new e() {
            @Override
            public void a(i refreshLayout) {
                // Advances the page before fetching; RequestData steps it back if the reply is
                // invalid.
                pageNum ++;
                initComponents();
            }

            @Override
            public void b(i refreshLayout) {
                // Back to page 1, so RequestData replaces the list instead of appending to it.
                pageNum = 1;
                initComponents();
            }
        });
        rv_refresh.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new OrderListAdapter();
        orderAdapter.bindToRecyclerView(rv_refresh);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is untyped, so the item is cast; only ListBean lists are ever passed
                // to setNewData and addData.
                UserOrderListBean.ResultDataBean.ListBean listBean = (UserOrderListBean.ResultDataBean.ListBean) adapter.getData().get(position);
                // The id and a "false" edit flag go through the shared cacheMap, not Intent
                // extras, so both must be put before the detail screen starts.
                ActivityContract.cacheMap.put("orderId",listBean.id);
                ActivityContract.cacheMap.put("isEdit", "false");
                startActivity(new Intent(UserOrdersActivity.this,BespokeDetailActivity.class));
            }
        });
        // Inflated once with rv_refresh for layout params but not attached; it is added as a
        // footer only when the end of the list is reached.
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_no_more, rv_refresh, false);
    }

    @Override
    public void initListenner() {

    }

    /**
     * The only callers are the two refresh callbacks, so each request follows a pageNum change;
     * every value is sent as a string and the reply arrives in RequestData.
     */
    private void initComponents() {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("url", "http://api.carservice.example:9090/order/userOrderList");
        parameterMap.put("pageNum", pageNum + "");
        parameterMap.put("userId", userId + "");
        parameterMap.put("pageSize", pageSize + "");
        ApiClient.postRequest(parameterMap, UserOrderListBean.class, this);
    }

    @Override
    public void initData() {
        srl_refresh.i();
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    @Override
    public void RequestData(BaseBean bean) {
        // These two calls run before the validity check, so they happen on every reply, valid or
        // not.
        srl_refresh.g();
        srl_refresh.h();
        if (!ApiClient.isResponseValid(bean)) {
            // Rolls back the page that failed, e.g. page 3 fails, pageNum returns to 2, and the
            // next advance asks for page 3 again; page 1 is never taken below 1.
            if (pageNum > 1) {
                pageNum--;
            }
            return;
        }
        if (bean instanceof UserOrderListBean){
            UserOrderListBean backBean = (UserOrderListBean) bean;
            // An empty page on page 1 clears the list and shows the no-record view; on a later
            // page it only marks the end with the footer.
            if (backBean.resultData.list == null || backBean.resultData.list.size() <= 0) {
                srl_refresh.b(false);
                if (pageNum == 1) {
                    orderAdapter.setNewData(null);
                    orderAdapter.setEmptyView(R.layout.layout_no_record, rv_refresh);
                } else {
                    // A view with a parent is already attached, so this check keeps the footer
                    // from being added twice.
                    if (footerView.getParent() == null) {
                        orderAdapter.addFooterView(footerView);
                    }
                }
                return;
            }
            List<UserOrderListBean.ResultDataBean.ListBean> goodsList = backBean.resultData.list;
            if (pageNum == 1) {
                orderAdapter.setNewData(goodsList);
            } else {
                orderAdapter.addData(goodsList);
            }

            // With pageSize 8, a reply of 5 items adds the footer; a full 8 clears any footer left
            // by an earlier end of list.
            if (goodsList.size() < pageSize) {
                if (footerView.getParent() == null) {
                    orderAdapter.addFooterView(footerView);
                }
                srl_refresh.b(false);
            } else {
                srl_refresh.b(true);
                orderAdapter.removeAllFooterView();
            }
        }
    }

    /**
     * Raw BaseQuickAdapter over Object items; convert casts each to ListBean.
     */
    class OrderListAdapter extends BaseQuickAdapter {
        public OrderListAdapter() {
            super(R.layout.item_user_orders);
        }

        @Override
        protected void convert(BaseViewHolder holder, Object item) {
            bindOrder(holder, (UserOrderListBean.ResultDataBean.ListBean) item);
        }

        protected void bindOrder(BaseViewHolder holder, final UserOrderListBean.ResultDataBean.ListBean item) {
            holder.setText(R.id.tv_user_detail_order_type, item.serviceTypeName);
            // Keeps only the first ten characters of appointmentTime.
            holder.setText(R.id.tv_user_detail_order_time, item.appointmentTime.substring(0, 10));
            // Resets the color on every bind because holders are recycled; only state 4 recolors
            // it, so without this a reused row could keep that color.
            holder.setTextColor(R.id.tv_user_detail_order_state, 0xff666666);
            String state;
            // state arrives as a numeric string; codes 5, 6 and any unlisted code all get the same
            // label.
            switch (Integer.parseInt(item.state)) {
                case 1:
                    state = "已预约";
                    break;
                case 2:
                    state = "已到店";
                    break;
                case 3:
                    state = "保养中";
                    break;
                case 4:
                    state = "待支付";
                    holder.setTextColor(R.id.tv_user_detail_order_state, 0xffff6666);
                    break;
                case 5:
                    state = "已完成";
                    break;
                case 6:
                    state = "已完成";
                    break;
                case 7:
                    state = "导航中";
                    break;
                case 8:
                    state = "已取消";
                    break;
                case 9:
                    state = "已失效";
                    break;
                case 10:
                    state = "待审核";
                    break;
                case 11:
                    state = "审核不通过";
                    break;
                case 12:
                    state = "待收款";
                    break;
                case 13:
                    state = "保养完成";
                    break;
                default:
                    state = "已完成";
                    break;
            }
            holder.setText(R.id.tv_user_detail_order_state, state);
        }
    }
}
