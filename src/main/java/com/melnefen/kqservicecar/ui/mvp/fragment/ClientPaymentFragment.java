/*
 * Shows one user's payment records as a paged list loaded from the server. The factory stores the
 * user id in the fragment arguments, and initData reads it back, builds the adapter, the footer
 * and empty views, and registers the load-more listener. lazyLoad fetches the first page, and each
 * load-more raises pageNum and calls tryLoad, whose result goes to showPayments. pageNum is shared
 * by these steps: showPayments reads it to choose between replacing and appending rows, and the
 * error path rolls it back. initData must run before any load, because showPayments uses the
 * adapter and footer view it creates.
 */
package com.melnefen.kqservicecar.ui.mvp.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.base.BasePageResponse;
import com.melnefen.kqservicecar.base.BaseResponse;
import com.melnefen.kqservicecar.beans.PaymentBean;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.net.LifecycleResultSubscriber;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.base.LibBaseFragment;

import java.util.List;

public class ClientPaymentFragment extends LibBaseFragment {
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    private PaymentAdapter adapter;
    private View footerView;
    private View emptyView;
    private String userId;

    /**
     * Also the end-of-list test: a page with fewer items than this is treated as the last one.
     */
    private int pageSize = 10;
    /**
     * 1-based page counter; the value 1 means the list is being filled from scratch.
     */
    private int pageNum = 1;

    /**
     * The id goes into the arguments Bundle, which Android keeps when it re-creates the fragment,
     * so initData can read it back.
     */
    public static ClientPaymentFragment newInstance(String userId) {
        ClientPaymentFragment clientPaymentFragment = new ClientPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        clientPaymentFragment.setArguments(bundle);
        return clientPaymentFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_rv;
    }

    @Override
    protected View getHelperView2() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userId = getArguments().getString("userId");
        srl_refresh.c(false);
        rv_refresh.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PaymentAdapter(null);
        adapter.bindToRecyclerView(rv_refresh);

        // Both views are inflated once and reused. Attaching is left to the adapter, so
        // showPayments can check getParent before adding the footer again.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_more, rv_refresh, false);
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_record, rv_refresh, false);
        TextView tv_no = emptyView.findViewById(R.id.tv_no_record_new);
        tv_no.setText("暂无记录");
        srl_refresh.a(new com.scwang.smartrefresh.layout.g.b_2() {
            @Override
            public void a(i refreshlayout) {
                // Raised before loading so that tryLoad asks for the next page; showError undoes
                // the increment if the request fails.
                pageNum++;
                tryLoad();
            }
        });
    }

    private void tryLoad() {
        // Page number and size are sent as strings, e.g. "2" and "10" for the second page.
        ApiClient.getService().getCollectionRecords(pageNum + "", pageSize + "", userId)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LifecycleResultSubscriber<BasePageResponse<PaymentBean>>(this) {
                    @Override
                    protected void onSuccess(BasePageResponse<PaymentBean> data) {
                        showPayments(data.resultData.list);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        srl_refresh.h();
                    }

                    @Override
                    protected void showError(BaseResponse resultBase) {
                        // Rolls back the load-more increment so the next attempt asks for the same
                        // page again; the first page is never decremented.
                        if (pageNum > 1) pageNum--;
                        super.showError(resultBase);
                    }
                });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        tryLoad();
    }

    public void showPayments(List<PaymentBean> data) {
        srl_refresh.h();
        if (data != null && data.size() > 0) {
            // Page 1 replaces whatever the list held before, and later pages append to it.
            if (pageNum == 1) {
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
            }
            // A short page, e.g. 7 items with pageSize 10, is the last one. The footer is added
            // only once, because the getParent check stops a second add.
            if (data.size() < pageSize) {
                if (footerView.getParent() == null) {
                    adapter.addFooterView(footerView);
                }
                srl_refresh.b(false);
            } else {
                // A full page may have another after it, so any earlier end footer is removed.
                srl_refresh.b(true);
                adapter.removeAllFooterView();
            }
        } else {
            srl_refresh.b(false);
            // An empty first page means the user has no records, so the empty view is shown. An
            // empty later page only marks the end with the footer.
            if (pageNum == 1) {
                adapter.setEmptyView(emptyView);
            } else {
                if (footerView.getParent() == null) {
                    adapter.addFooterView(footerView);
                }
            }
        }
    }

    /**
     * Inflates one row per PaymentBean; convert hands every row to bindItem.
     */
    class PaymentAdapter extends BaseQuickAdapter<PaymentBean, BaseViewHolder> {

        public PaymentAdapter(List<PaymentBean> data) {
            super(R.layout.item_client_pay, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PaymentBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, PaymentBean item) {
            // collectionType codes 1 to 4 pick the payment-method label, and any other code leaves
            // the label view as it was.
            if ("1".equals(item.collectionType)) {
                String showName = "支付宝" + "支付";
                helper.setText(R.id.tv_client_pay_name, showName);
            } else if ("2".equals(item.collectionType)) {
                String showName = "微信" + "支付";
                helper.setText(R.id.tv_client_pay_name, showName);
            } else if ("3".equals(item.collectionType)) {
                String showName = "余额" + "支付";
                helper.setText(R.id.tv_client_pay_name, showName);
            } else if ("4".equals(item.collectionType)) {
                String showName = "分期" + "支付";
                helper.setText(R.id.tv_client_pay_name, showName);
            }
            if (!TextUtils.isEmpty(item.createTime)) {
                // Shows only the first 10 characters, so a non-empty createTime must be at least
                // that long.
                helper.setText(R.id.tv_client_pay_time, item.createTime.substring(0, 10));
            } else {
                helper.setText(R.id.tv_client_pay_time, "");
            }
            if (!TextUtils.isEmpty(item.amount)) {
                helper.setText(R.id.tv_client_pay_fee, "¥" + item.amount);
            } else {
                helper.setText(R.id.tv_client_pay_fee, "");
            }
            // status_color is 0 for unknown statuses, 1 for status 2 and 2 for statuses 3 and 4,
            // and it picks the fee colour below. Statuses 1, 3 and 4 also blank the method label
            // set above, so only status 2 keeps it.
            String status_name = "";
            int status_color = 0;
            if ("1".equals(item.status)) {
                status_name = "等待收款";
                helper.setText(R.id.tv_client_pay_name, "");
            } else if ("2".equals(item.status)) {
                status_name = "收款成功";
                status_color = 1;
            } else if ("3".equals(item.status)) {
                status_name = "收款失败";
                status_color = 2;
                helper.setText(R.id.tv_client_pay_name, "");
            } else if ("4".equals(item.status)) {
                status_name = "已取消";
                status_color = 2;
                helper.setText(R.id.tv_client_pay_name, "");
            }
            TextView tv_status = helper.getView(R.id.tv_client_pay_status);
            TextView tv_fee = helper.getView(R.id.tv_client_pay_fee);
            tv_status.setText(status_name);
            if (status_color == 1) {
                tv_fee.setTextColor(ContextCompat.getColor(getContext(), R.color.color_yellow));
            } else if (status_color == 2) {
                tv_fee.setTextColor(ContextCompat.getColor(getContext(), R.color.font_gray));
            } else {
                tv_fee.setTextColor(ContextCompat.getColor(getContext(), R.color.font_black));
            }
        }
    }
}
