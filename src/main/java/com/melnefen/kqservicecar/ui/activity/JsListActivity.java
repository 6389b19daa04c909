/*
 * Shows a paged list of orders fetched from the server in a RecyclerView. initData wires the
 * refresh listener, the adapter and the item click handler. Each refresh callback adjusts pageNum
 * and calls initComponents, which posts a request with the current pageNum and pageSize. The
 * response comes back through RequestData, which replaces or appends the rows and sets the footer
 * and paging state. Tapping a row puts that order's fields into the shared
 * ActivityContract.cacheMap instead of Intent extras, then opens V1SettlementAmountActivity.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.JsListBean;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.e;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JsListActivity extends BaseActivity implements ApiClient.RequestCallback{
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    /**
     * The 1-based page being requested. It is raised before a load-more request and lowered again
     * if that request fails, so a failed request for page 3 leaves it at 2.
     */
    public int pageNum = 1;
    /**
     * RequestData also compares against this: a page with fewer than 8 rows is taken as the last
     * one.
     */
    public int pageSize = 8;
    List<JsListBean.ResultDataBean.ListBean> orders = new ArrayList<>();
    private OrderAdapter adapter;

    /**
     * Inflated once in initData. A null getParent() shows it is not attached yet, which keeps it
     * from being added twice.
     */
    private View footerView;

    @Override
    public int getResID() {
        return R.layout.activity_js_list;
    }

    @Override
    public void initData() {
        srl_refresh.b(true);
        srl_refresh.a(new e() {
            @Override
            public void a(i refreshLayout) {
                // Raised before the request is sent; RequestData lowers it again on an invalid
                // response.
                pageNum++;
                initComponents();
            }

            @Override
            public void b(i refreshLayout) {
                // Resetting to 1 makes RequestData replace the rows instead of appending to them.
                pageNum = 1;
                initComponents();
            }
        });
        rv_refresh.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderAdapter();
        adapter.bindToRecyclerView(rv_refresh);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter hides the field. It is a raw BaseQuickAdapter,
                // so the row object has to be cast.
                JsListBean.ResultDataBean.ListBean bean = (JsListBean.ResultDataBean.ListBean) adapter.getData().get(position);
                ActivityContract.cacheMap.put("orderId",bean.id);
                ActivityContract.cacheMap.put("userId",bean.userId);
                // This entry path always stores type "1".
                ActivityContract.cacheMap.put("type","1");
                ActivityContract.cacheMap.put("carNumber",bean.carNumber);
                startActivity(new Intent(JsListActivity.this, V1SettlementAmountActivity.class));
            }
        });
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_no_more,rv_refresh,false);
        srl_refresh.i();
    }

    @Override
    public void initView() {
        tvTitle.setText("未结算订单");
    }

    @Override
    public void initListenner() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static void start(BaseActivity activity){
        activity.startActivity(new Intent(activity,JsListActivity.class));
    }

    /**
     * 数据请求
     */
    private void initComponents() {
        HashMap<String,String> params = new HashMap<>();
        params.put("url", "http://api.service.example:9090/order/completeList");
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        ApiClient.postRequest(params, JsListBean.class, this);
    }

    @Override
    public void RequestData(BaseBean ret) {
        srl_refresh.g();
        srl_refresh.h();
        // On an invalid response only the page counter is rolled back. Rows already shown stay as
        // they are.
        if (!ApiClient.isResponseValid(ret)) {
            if (pageNum > 1) {
                pageNum--;
            }
            return;
        }
        if (ret instanceof JsListBean) {
            JsListBean bean = (JsListBean) ret;
            // A null or empty page on page 1 clears the rows and shows the no-record layout. On a
            // later page it only attaches the footer, and only once.
            if (bean.resultData.list == null || bean.resultData.list.size() <= 0) {
                srl_refresh.b(false);
                if (pageNum == 1) {
                    adapter.setNewData(null);
                    adapter.setEmptyView(R.layout.layout_no_record,rv_refresh);
                }else {
                    if (footerView.getParent() == null) {
                        adapter.addFooterView(footerView);
                    }
                }
                return;
            }
            List<JsListBean.ResultDataBean.ListBean> list = bean.resultData.list;
            if (pageNum == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            // With pageSize 8, a page of 5 rows attaches the footer as the last page. A full page
            // of 8 removes footers, so a last page that is exactly full shows the footer only
            // after the next, empty, request.
            if(list.size()<pageSize) {
                if (footerView.getParent() == null) {
                    adapter.addFooterView(footerView);
                }
                srl_refresh.b(false);
            }else {
                srl_refresh.b(true);
                adapter.removeAllFooterView();
            }
        }
    }

    /**
     * Binds each order to an item_js_list row. mContext is the adapter's context, used for Glide.
     */
    class OrderAdapter extends BaseQuickAdapter<JsListBean.ResultDataBean.ListBean, BaseViewHolder> {

        public OrderAdapter() {
            super(R.layout.item_js_list);
        }
        @Override
        protected void convert(BaseViewHolder helper, JsListBean.ResultDataBean.ListBean item) {
            fillItem(helper, item);
        }

        protected void fillItem(BaseViewHolder helper, JsListBean.ResultDataBean.ListBean order) {
            // Falls back to the phone number when the user name is null or empty.
            if (TextUtils.isEmpty(order.userName)){
                helper.setText(R.id.tv_js_list_name, order.userPhone);
            }else {
                helper.setText(R.id.tv_js_list_name, order.userName);
            }
            helper.setText(R.id.tv_js_list_phone, order.userPhone);
            // When there is no avatar URL, the default drawable is loaded into the same view, so a
            // recycled row does not show the previous order's picture.
            if (!TextUtils.isEmpty(order.userAvatar)) {
                Glide.with(mContext).load(order.userAvatar).into((ImageView)helper.getView(R.id.iv_js_list_head));
            } else {
                Glide.with(mContext).load(R.drawable.default_head_man).into((ImageView)helper.getView(R.id.iv_js_list_head));
            }
            // Shown as model and plate joined by an underscore, e.g. "X5_AB123".
            helper.setText(R.id.tv_js_list_num, order.carModel+"_"+order.carNumber);
            helper.setText(R.id.tv_js_list_service, order.serviceTypeName);
            helper.setText(R.id.tv_js_list_road, order.carMileage+"KM");
        }
    }


    /**
     * Only the close button is routed here; any other id is ignored.
     */
    @OnClick({R.id.ib_close})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            default:
                break;
        }
    }

}
