/*
 * Lists clients page by page through ClientPresenter, but only when the stored "auth" string
 * contains a given code. Otherwise it shows a no-access panel. The presenter returns pages through
 * showClients and failures through showError, which use the shared pageNumber to decide between
 * replacing, appending or rolling back. The refresh listener's b callback restarts at page 1, and
 * its a callback requests the next page. Tapping a row opens ClientDetailActivity with that
 * client's id, and the search row opens ClientCheckActivity.
 */
package com.melnefen.kqservicecar.ui.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.beans.ClientBean;
import com.melnefen.kqservicecar.ui.adapter.ClientAdapter;
import com.melnefen.kqservicecar.ui.mvp.ClientCheckActivity;
import com.melnefen.kqservicecar.ui.mvp.ClientDetailActivity;
import com.melnefen.kqservicecar.ui.mvp.fragment.presenters.ClientPresenter;
import com.melnefen.kqservicecar.ui.mvp.fragment.views.ClientView;
import com.melnefen.kqservicecar.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.g.e;
import com.calsalia.common.base.LibMvpFragment;
import com.calsalia.common.util.TitleBarUtils;

import java.util.List;

public class ClientFragment extends LibMvpFragment<ClientPresenter> implements ClientView {
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;

    @BindView(R.id.ll_client_no_auth)
    View ll_client_no_auth;

    private int pageSize = 10;
    /**
     * Shared by the refresh callbacks, showClients and showError. It is 1 for a fresh list and is
     * raised before each next-page request.
     */
    private int pageNumber = 1;

    private ClientAdapter adapter;
    private View noMoreView;
    private View noRecordView;

    @BindView(R.id.fl_title)
    FrameLayout fl_title;

    @Override
    protected void lazyLoad() {
        // A missing key defaults to "", which fails the check and shows the panel. contains
        // matches the code anywhere in the stored string.
        String auth = SpUtils.getString(getContext(), "auth", "");
        if (auth.contains("10010")) {
            ll_client_no_auth.setVisibility(View.GONE);
            // Reset so showClients replaces, rather than appends to, any rows left from an earlier
            // load.
            pageNumber = 1;
            presenter.loadClients(pageNumber, pageSize, null);
        } else {
            ll_client_no_auth.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onVisible() {
        // Only updates the panel and requests nothing. Rows appear after lazyLoad or a refresh
        // callback runs.
        String auth = SpUtils.getString(getContext(), "auth", "");
        if (auth.contains("10010")) {
            ll_client_no_auth.setVisibility(View.GONE);
        } else {
            ll_client_no_auth.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View getHelperView2() {
        return rv_refresh;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        TitleBarUtils.fitStatusBar(fl_title);

        rv_refresh.setLayoutManager(new LinearLayoutManager(getContext()));
        srl_refresh.b(true);

        srl_refresh.a(new e() {
            @Override
            public void b(i refreshlayout) {
                pageNumber = 1;
                presenter.loadClients(pageNumber, pageSize, null);
            }

            @Override
            public void a(i refreshlayout) {
                pageNumber++;
                presenter.loadClients(pageNumber, pageSize, null);
            }
        });

        adapter = new ClientAdapter();
        adapter.bindToRecyclerView(rv_refresh);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This adapter parameter shadows the field. The row at position is cast to
                // ClientBean.
                ClientBean bean = (ClientBean) adapter.getData().get(position);
                ClientDetailActivity.start(getActivity(), bean.id);
            }
        });
        noMoreView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_more, rv_refresh, false);
        noRecordView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_record, rv_refresh, false);
        ((TextView) noRecordView.findViewById(R.id.tv_no_record_new)).setText("暂无客户");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client;
    }

    @OnClick({R.id.ll_client_search})
    public void click(View view) {
        if (view.getId() == R.id.ll_client_search) {
            startActivity(new Intent(getContext(), ClientCheckActivity.class));
        }
    }

    @Override
    public void showClients(List<ClientBean> list) {
        srl_refresh.g();
        srl_refresh.h();
        if (list != null && list.size() > 0) {
            if (pageNumber == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            // With pageSize 10, a page of 10 keeps paging enabled and removes footers. A page of 4
            // adds the no-more footer and passes false to b.
            if (list.size() < pageSize) {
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
                // Clears earlier rows first, so a page-1 reload that returns nothing shows only
                // the empty view.
                adapter.setNewData(null);
                adapter.setEmptyView(noRecordView);
            } else if (noMoreView.getParent() == null) {
                adapter.addFooterView(noMoreView);
            }
        }
    }

    @Override
    public void showError(int errorType, String msg) {
        super.showError(errorType, msg);
        // Only error type 2 gets extra handling. In the Loading state, pageNumber is lowered so
        // the next request retries the page that failed.
        if (errorType == 2) {
            if (srl_refresh.getState() == b_2.Refreshing) {
                srl_refresh.g();
            }
            if (srl_refresh.getState() == b_2.Loading) {
                pageNumber--;
                srl_refresh.h();
            }
        }
    }
}
