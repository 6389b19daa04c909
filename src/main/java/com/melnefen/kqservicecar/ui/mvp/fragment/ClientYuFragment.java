/*
 * Shows one client's appointments in a paged RecyclerView fed by YuYuePresenter. newInstance
 * stores the client id in the arguments and initData reads it back. lazyLoad requests page 1, and
 * a callback registered on srl_refresh advances pageIndex for later pages. The presenter returns
 * each page through showYuYues, which replaces or appends rows and switches between the empty view
 * and the no-more footer. ClientYuAdapter renders each YuYueBean and derives its state label and
 * fee text from the numeric state; tapping a row opens BespokeDetailActivity for that order.
 */
package com.melnefen.kqservicecar.ui.mvp.fragment;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.content.Intent;
import android.os.Bundle;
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
import com.melnefen.kqservicecar.beans.YuYueBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.activity.BespokeDetailActivity;
import com.melnefen.kqservicecar.ui.mvp.fragment.presenters.YuYuePresenter;
import com.melnefen.kqservicecar.ui.mvp.fragment.views.YuYueView;
import com.melnefen.kqservicecar.utils.MoneyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.calsalia.common.base.LibMvpFragment;

import java.util.List;

public class ClientYuFragment extends LibMvpFragment<YuYuePresenter> implements YuYueView {
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;

    /**
     * Both views are inflated once in initData and reused; showYuYues checks noMoreView's parent
     * so the footer is never attached twice.
     */
    private View emptyView, noMoreView;
    private ClientYuAdapter adapter;
    /**
     * pageIndex is the page last requested; showYuYues reads it to choose between replacing and
     * appending, so it must be set before each request is made.
     */
    private int pageSize = 10, pageIndex = 1;

    private String userId;

    /**
     * Stores the id under the "userId" key, which initData reads back with getArguments(); a
     * fragment created any other way has no arguments to read.
     */
    public static ClientYuFragment newInstance(String userId) {
        ClientYuFragment fragment = new ClientYuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userId = getArguments().getString("userId");
        srl_refresh.c(false);
        srl_refresh.a(new com.scwang.smartrefresh.layout.g.b_2() {
            // pageIndex is incremented before the request, so the first call asks for page 2, the
            // next for page 3, and so on.
            @Override
            public void a(i refreshLayout) {
                pageIndex++;
                presenter.loadYuYues(pageIndex, pageSize, userId);
            }
        });

        rv_refresh.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; rows arrive only through showYuYues.
        adapter = new ClientYuAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YuYueBean yuYueBean = (YuYueBean) adapter.getItem(position);
                // Passed to BespokeDetailActivity through the shared parameter map
                ActivityContract.cacheMap.put("orderId", yuYueBean.id);
                // isEdit is stored as the string "false"; both entries must be in the map before
                // startActivity, because the Intent itself carries no extras.
                ActivityContract.cacheMap.put("isEdit", "false");
                startActivity(new Intent(context, BespokeDetailActivity.class));
            }
        });
        adapter.bindToRecyclerView(rv_refresh);
        noMoreView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_no_more, rv_refresh, false);
        emptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_no_record, rv_refresh, false);
        ((TextView) emptyView.findViewById(R.id.tv_no_record_new)).setText("暂无记录");
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Requests page 1 without touching pageIndex, which keeps its initial value of 1 until the
        // callback advances it.
        presenter.loadYuYues(1, pageSize, userId);
    }


    @Override
    public void showYuYues(List<YuYueBean> yuYueBeans) {
        srl_refresh.h();
        // A null or empty page ends paging: on page 1 the list shows emptyView, and on a later
        // page the no-more footer is appended if it is not already attached.
        if (yuYueBeans == null || yuYueBeans.size() <= 0) {
            srl_refresh.b(false);
            if (pageIndex == 1) {
                adapter.setEmptyView(emptyView);
            } else if (noMoreView.getParent() == null) {
                adapter.addFooterView(noMoreView);
            }
            return;
        }
        // Page 1 replaces the adapter data and discards earlier rows; later pages append.
        if (pageIndex == 1) {
            adapter.setNewData(yuYueBeans);
        } else {
            adapter.addData(yuYueBeans);
        }

        // A short page is treated as the last one. With pageSize 10, a page of 7 attaches the
        // footer and calls b(false); a full page of 10 calls b(true) and removes all footers.
        if (yuYueBeans.size() < pageSize) {
            if (noMoreView.getParent() == null) {
                adapter.addFooterView(noMoreView);
            }
            srl_refresh.b(false);
        } else {
            srl_refresh.b(true);
            adapter.removeAllFooterView();
        }
    }

    /**
     * @return 返回当前Fragment的标准布局ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_rv;
    }

    /**
     * @return 返回当前Fragment的标准HelperView
     */
    @Override
    protected View getHelperView2() {
        return null;
    }

    class ClientYuAdapter extends BaseQuickAdapter<YuYueBean, BaseViewHolder> {

        public ClientYuAdapter(List<YuYueBean> data) {
            super(R.layout.item_client_yu, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, YuYueBean item) {
            // appointmentTime is split by position: characters 0 to 9 go to the time field and
            // everything from index 11 on goes to the appoint field. The string therefore needs at
            // least 11 characters, or substring throws.
            helper.setText(R.id.tv_client_item_time, item.appointmentTime.substring(0, 10));
            helper.setText(R.id.tv_client_item_name, item.serviceTypeName);
            helper.setText(R.id.tv_client_item_car, item.carModel + "_" + item.carNumber);
            helper.setText(R.id.tv_client_item_sa, "服务人员:" + item.saName);
            helper.setText(R.id.tv_client_item_appoint, item.appointmentTime.substring(11));

            String state = "";

            // The sum of payAmount and fee is built for every row before the switch, with an empty
            // or null fee counted as "0.00". payAmount must therefore parse as a number even when
            // the state hides the fee, or Double.valueOf throws.
            String payNum = "¥" + MoneyUtils.roundDouble(MoneyUtils.addDouble(Double.valueOf(item.payAmount),
                    Double.valueOf(TextUtils.isEmpty(item.fee) ? "0.00" : item.fee), 2), 2);
            // state must be a decimal integer string or parseInt throws. States 4, 5, 6 and 12
            // show the computed amount and the other listed states blank the fee; an unlisted
            // state leaves the label empty and does not set the fee view.
            switch (Integer.parseInt(item.state)) {
                case 1:
                    state = "已预约";
                    helper.setText(R.id.tv_client_item_fee, "");
                    break;
                case 2:
                    state = "已到店";
                    helper.setText(R.id.tv_client_item_fee, "");
                    break;
                case 3:
                    state = "保养中";
                    helper.setText(R.id.tv_client_item_fee, "");
                    break;
                case 4:
                    state = "待支付";
                    helper.setText(R.id.tv_client_item_fee, payNum);
                    break;
                case 5:
                    state = "已完成";
                    helper.setText(R.id.tv_client_item_fee, payNum);
                    break;
                // States 5 and 6 share the same label and both show the amount.
                case 6:
                    state = "已完成";
                    helper.setText(R.id.tv_client_item_fee, payNum);
                    break;
                case 7:
                    state = "导航中";
                    helper.setText(R.id.tv_client_item_fee, "");
                    break;
                case 8:
                    state = "已取消";
                    helper.setText(R.id.tv_client_item_fee, "");
                    break;
                case 9:
                    state = "已失效";
                    helper.setText(R.id.tv_client_item_fee, "");
                    break;
                case 10:
                    state = "待审核";
                    helper.setText(R.id.tv_client_item_fee, "");
                    break;
                case 11:
                    state = "审核不通过";
                    helper.setText(R.id.tv_client_item_fee, "");
                    break;
                case 12:
                    state = "待收款";
                    helper.setText(R.id.tv_client_item_fee, payNum);
                    break;
                case 13:
                    state = "保养完成";
                    helper.setText(R.id.tv_client_item_fee, "");
                    break;
            }
            helper.setText(R.id.tv_client_item_state, state);
        }
    }
}
