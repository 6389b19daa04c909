/*
 * Shows one user's account records as a paged list, with the user id read from the fragment
 * arguments. initData wires the list, adapter and reusable footer and empty views, and registers a
 * listener that advances pageNumber and calls tryLoad. lazyLoad starts the first request. tryLoad
 * fetches page pageNumber and passes it to showAccounts, which either replaces or appends rows and
 * decides whether more pages remain. The inner adapter turns each record's fundDirection code into
 * a label, a sign and a colour.
 */
package com.melnefen.kqservicecar.ui.mvp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.base.BasePageResponse;
import com.melnefen.kqservicecar.base.BaseResponse;
import com.melnefen.kqservicecar.beans.AccountBean;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.net.LifecycleResultSubscriber;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.b_2;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.base.LibBaseFragment;

import java.util.List;

public class ClientAccountFragment extends LibBaseFragment {

    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;

    /**
     * Rows per request. showAccounts compares each returned page's size against it to decide
     * whether another page can exist.
     */
    private int pageSize = 10;
    /**
     * One-based page index shared by tryLoad and showAccounts. A value of 1 makes showAccounts
     * replace the rows, and higher values append. It is raised before a request and lowered again
     * if that request fails.
     */
    private int pageNumber = 1;
    private AccountAdapter adapter;
    /**
     * Inflated once in initData and reused. The getParent() checks in showAccounts keep it from
     * being added as a footer twice.
     */
    private View noMoreView;
    private View noRecordView;

    private String userId;

    /**
     * initData reads the "userId" key stored here. A fragment built without this factory has no
     * arguments, so getArguments() returns null and initData throws.
     */
    public static ClientAccountFragment newInstance(String userId) {

        Bundle args = new Bundle();

        args.putString("userId", userId);
        ClientAccountFragment fragment = new ClientAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_rv;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userId = getArguments().getString("userId");

        srl_refresh.c(false);

        rv_refresh.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty. showAccounts fills it later through setNewData or addData.
        adapter = new AccountAdapter(null);
        adapter.bindToRecyclerView(rv_refresh);
        // Passing rv_refresh with attachToRoot false gives the view the list's layout params
        // without attaching it. The adapter attaches it later as a footer.
        noMoreView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_more, rv_refresh, false);
        noRecordView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_record, rv_refresh, false);
        ((TextView) noRecordView.findViewById(R.id.tv_no_record_new)).setText("暂无记录");

        srl_refresh.a(new b_2() {
            @Override
            public void a(i refreshLayout) {
                // The page is raised before the request, so tryLoad asks for the next page.
                // showError undoes the raise if the call fails.
                pageNumber++;
                tryLoad();
            }
        });
    }

    private void tryLoad() {
        // Page number and size are sent as strings. A successful response goes to showAccounts,
        // and onComplete repeats the h() call that showAccounts also makes.
        ApiClient.getService()
                .getAccountRecords(pageNumber + "", pageSize + "", userId)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LifecycleResultSubscriber<BasePageResponse<AccountBean>>(this) {
                    @Override
                    protected void onSuccess(BasePageResponse<AccountBean> response) {
                        // A null list here is treated by showAccounts the same as an empty page.
                        showAccounts(response.resultData.list);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        srl_refresh.h();
                    }

                    @Override
                    protected void showError(BaseResponse resultBase) {
                        super.showError(resultBase);
                        // Rolls back the failed page so the next attempt retries it, but never
                        // below 1. For example, a failing request for page 3 leaves pageNumber at
                        // 2, and the next callback asks for 3 again.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        tryLoad();
    }

    /**
     * With pageSize 10, page 1 returning 10 rows replaces the data, passes true to b and removes
     * footers. Page 2 returning 7 appends, adds the no-more footer and passes false. An empty page
     * 1 shows noRecordView, while an empty later page only adds the footer.
     */
    public void showAccounts(List<AccountBean> list) {
        srl_refresh.h();
        if (list != null && list.size() > 0) {
            if (pageNumber == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            if (list.size() < pageSize) {
                // A non-null parent means the footer is already attached, and adding it again
                // would fail.
                if (noMoreView.getParent() == null) {
                    adapter.addFooterView(noMoreView);
                }
                srl_refresh.b(false);
            } else {
                srl_refresh.b(true);
                adapter.removeAllFooterView();
            }
        } else {
            srl_refresh.b(false);
            if (pageNumber == 1) {
                adapter.setEmptyView(noRecordView);
            } else if (noMoreView.getParent() == null) {
                adapter.addFooterView(noMoreView);
            }
        }
    }

    @Override
    protected View getHelperView2() {
        return null;
    }

    /**
     * An inner class rather than a static one, so bindItem can call the fragment's getContext().
     */
    class AccountAdapter extends BaseQuickAdapter<AccountBean, BaseViewHolder> {

        public AccountAdapter(List<AccountBean> data) {
            super(R.layout.item_client_account, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AccountBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, AccountBean bean) {

            // Codes outside 1 to 8 keep this empty label and are shown as negative.
            String accountName = "";
            boolean isPositive;
            // Only codes 2, 7 and 8 are treated as incoming money. Every other code, including
            // unknown ones, gets a minus sign.
            if ("1".equals(bean.fundDirection)) {
                isPositive = false;
                accountName = "服务消费";
            } else if ("2".equals(bean.fundDirection)) {
                isPositive = true;
                accountName = "充值";
            } else if ("3".equals(bean.fundDirection)) {
                isPositive = false;
                accountName = "商城购物";
            } else if ("4".equals(bean.fundDirection)) {
                isPositive = false;
                accountName = "快捷支付";
            } else if ("5".equals(bean.fundDirection)) {
                isPositive = false;
                accountName = "活动购买";
            } else if ("6".equals(bean.fundDirection)) {
                isPositive = false;
                accountName = "商户收款";
            } else if ("7".equals(bean.fundDirection)) {
                isPositive = true;
                accountName = "商城订单退款";
            } else if ("8".equals(bean.fundDirection)) {
                isPositive = true;
                accountName = "活动购买退款";
            } else {
                isPositive = false;
            }

            // For example, code "2" with amount "50.00" gives "+¥50.00", and code "1" with the
            // same amount gives "-¥50.00".
            String amount = "" + (isPositive ? "+" : "-") + "¥" + bean.amount;
            helper.setText(R.id.tv_client_account_name, accountName);
            // Keeps the first ten characters. createTime must be non-null and at least ten
            // characters long, or substring throws.
            helper.setText(R.id.tv_client_account_time, bean.createTime.substring(0, 10));

            TextView tv_fee = (TextView) helper.getView(R.id.tv_client_account_fee);
            tv_fee.setText(amount);
            // Both branches set a colour because row views are recycled, so a reused row would
            // otherwise keep the previous record's colour.
            if (isPositive) {
                tv_fee.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.color_yellow));
            } else {
                tv_fee.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.font_black));
            }
        }
    }
}
