/*
 * Shows a paged list of mall orders, filtered by a status code chosen from the tab index given to
 * newInstance. initView maps that index to a status and wires the refresh callbacks, the list and
 * the adapter. initData sends the first request, and every request posts pageNum, pageSize and
 * status. RequestData then either replaces or appends rows and decides whether the no-more footer
 * shows. loadData and the callback share pageNum and status, so pageNum must be set before
 * loadData is called.
 */
package com.melnefen.kqservicecar.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.ShopOrdersBean;
import com.melnefen.kqservicecar.ui.BaseFragment;
import com.melnefen.kqservicecar.ui.activity.OrderDetalActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.e;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class ShopOrdersFragment extends BaseFragment implements ApiClient.RequestCallback {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    private int type;
    private OrdersAdapter adapter;
    /**
     * Current page, counted from 1. When it is 1 the next response replaces the list; any higher
     * value appends to it.
     */
    public int pageNum = 1;
    /**
     * Rows asked for per request; a response shorter than this is treated as the last page.
     */
    public int pageSize = 8;
    /**
     * Inflated once and reused. Its parent is checked before each add, so it is never attached
     * twice.
     */
    private View footerView;
    private RequestManager requestManager;
    /**
     * Sent as the status filter; the empty string is kept for tab 0, for any unmapped index and
     * when there are no arguments.
     */
    private String status = "";


    /**
     * The tab index goes into the arguments bundle, and initView reads it back from there.
     */
    public static ShopOrdersFragment newInstance(int type) {
        ShopOrdersFragment fragment = new ShopOrdersFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        requestManager = Glide.with(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 0);
            // Tab index to status code: 1 gives "2", 2 gives "3", 3 gives "4" and 4 gives "6". No
            // tab maps to "5".
            switch (type) {
                case 0:
                    status = "";
                    break;
                case 1:
                    status = "2";
                    break;
                case 2:
                    status = "3";
                    break;
                case 3:
                    status = "4";
                    break;
                case 4:
                    status = "6";
                    break;
            }
        }

        srl_refresh.b(true);//启用上拉加载功能
        srl_refresh.a(new e() {
            @Override
            public void b(i refreshlayout) {
                // Resetting to 1 makes RequestData replace the list instead of appending to it.
                pageNum = 1;
                loadData();//刷新事件
            }

            @Override
            public void a(i refreshlayout) {
                // The increment happens before the request, so the load after page 1 asks for page
                // 2.
                pageNum++;
                loadData();//加载更多事件
            }
        });

        rv_refresh.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrdersAdapter();

        adapter.bindToRecyclerView(rv_refresh);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter data, which holds only Order objects because
                // RequestData is the only place rows are added.
                ShopOrdersBean.ResultDataBean.Order data = (ShopOrdersBean.ResultDataBean.Order) adapter.getData().get(position);


                OrderDetalActivity.start(getActivity(), data.id);
            }
        });

        footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_more, rv_refresh, false);

        // Calls one of two methods on the same requestManager that bindOrder uses for item
        // pictures, depending on whether scrolling has come to rest.
        rv_refresh.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    requestManager.resumeRequests();
                } else {
                    requestManager.pauseRequests();
                }
            }
        });
    }

    @Override
    public void initListenner() {

    }

    @Override
    public void initData() {
        loadData();
    }


    private void loadData() {
        HashMap map = new HashMap();
        map.put("url", "http://api.carservice.example:9090/mallOrder/page");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        map.put("status", status);

        ApiClient.postRequest(map, ShopOrdersBean.class, this);
    }

    @Override
    public int getResID() {
        return R.layout.fragment_shop_orders;
    }

    @Override
    public void RequestData(BaseBean baseBean) {
        // A reply that arrives after the pager destroyed this tab's view (it keeps one tab each side) has no list to fill.
        if (getView() == null) {
            return;
        }
        // Both calls run before the validity check, so they happen for invalid responses too.
        srl_refresh.g();
        srl_refresh.h();
        if (!ApiClient.isResponseValid(baseBean)) {
            if (pageNum > 1) {
                pageNum--;
            }
            return;
        }
        if (baseBean instanceof ShopOrdersBean) {
            ShopOrdersBean shopOrdersBean = (ShopOrdersBean) baseBean;
            // A missing or empty list on page 1 shows the no-record view; on a later page it adds
            // the no-more footer instead.
            if (shopOrdersBean.resultData.list == null || shopOrdersBean.resultData.list.size() <= 0) {
                srl_refresh.b(false);
                if (pageNum == 1) {
                    adapter.setNewData(null);
                    adapter.setEmptyView(R.layout.layout_no_record, rv_refresh);
                } else {
                    if (footerView.getParent() == null) {
                        adapter.addFooterView(footerView);
                    }
                }
                return;
            }

            List<ShopOrdersBean.ResultDataBean.Order> orders = shopOrdersBean.resultData.list;
            if (pageNum == 1) {
                adapter.setNewData(orders);
            } else {
                adapter.addData(orders);
            }

            // Example with pageSize 8: 5 orders mean the last page, so the footer is shown.
            // Exactly 8 removes the footers and allows another page, even if that page then comes
            // back empty.
            if (orders.size() < pageSize) {
                if (footerView.getParent() == null) {
                    adapter.addFooterView(footerView);
                }
                srl_refresh.b(false);
            } else {
                srl_refresh.b(true);
                adapter.removeAllFooterView();
            }
        }
    }

    /**
     * Binds each item_shop_orders row from an Order. The adapter is raw, so items arrive as Object
     * and are cast.
     */
    class OrdersAdapter extends BaseQuickAdapter {

        public OrdersAdapter() {
            super(R.layout.item_shop_orders);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindOrder(helper, (ShopOrdersBean.ResultDataBean.Order) item);
        }

        protected void bindOrder(BaseViewHolder helper, ShopOrdersBean.ResultDataBean.Order data) {
            requestManager.load(data.mallItem.pic).into((ImageView) helper.getView(R.id.iv_shop_orders));

            helper.setText(R.id.tv_shop_orders_name, data.mallItem.name);
            // buyType picks the price form, always per unit by dividing by num. "1" is money:
            // payAmount "25.5" with num 3 shows ¥8.50. "2" is points with integer division:
            // integral "10" with num 3 shows 3积分. "3" shows both on two lines. Any other buyType
            // leaves the price text unset here.
            if ("1".equals(data.buyType)) {
                helper.setText(R.id.tv_shop_orders_price, "¥" + new DecimalFormat("0.00").format(Double.parseDouble(data.payAmount) / data.num));
            } else if ("2".equals(data.buyType)) {
                helper.setText(R.id.tv_shop_orders_price, (Integer.parseInt(data.integral) / data.num) + "积分");
            } else if ("3".equals(data.buyType)) {
                int integral = (Integer.parseInt(data.integral) / data.num);
                helper.setText(R.id.tv_shop_orders_price, "¥" + new DecimalFormat("0.00").format(Double.parseDouble(data.payAmount) / data.num) + "\n" + integral + "积分");
            }

            // Joins specA and specB with ";", so "Red" and "XL" give "Red;XL". A result shorter
            // than two characters, such as specA "L" alone, is blanked.
            String spec = "";
            String specA = data.specA;
            if (!TextUtils.isEmpty(specA)) {
                spec += specA;
            }
            String specB = data.specB;
            if (!TextUtils.isEmpty(specB)) {
                spec += ";" + specB;
            }
            if (spec.length() < 2) {
                spec = "";
            }
            helper.setText(R.id.tv_shop_orders_fee, spec);
            helper.setText(R.id.tv_shop_orders_num, "×" + data.num);
            // realName is shown when it is non-empty, otherwise userPhone.
            helper.setText(R.id.tv_shop_orders_person, "客户: " + (TextUtils.isEmpty(data.realName) ? data.userPhone : data.realName));

            String btnStr = "";
            // Yellow is the default and only statuses 5 and 6 turn gray. An unlisted status leaves
            // the label empty and yellow.
            int color = ContextCompat.getColor(mContext, R.color.color_yellow);
            switch (data.status) {
                case 1:
                    btnStr = "待支付";
                    break;
                case 2:
                    btnStr = "待发货";
                    break;
                case 3:
                    btnStr = "已完成";
                    break;
                case 4:
                    btnStr = "已存储";
                    break;
                case 5:
                    btnStr = "交易关闭";
                    color = ContextCompat.getColor(mContext, R.color.font_gray);
                    break;
                case 6:
                    btnStr = "已退货";
                    color = ContextCompat.getColor(mContext, R.color.font_gray);
                    break;
            }
            helper.setText(R.id.tv_shop_orders_btn, btnStr);
            helper.setTextColor(R.id.tv_shop_orders_btn, color);
        }
    }
}
