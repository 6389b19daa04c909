/*
 * Searches clients by keyword, with paging, and keeps a list of recent searches. A search sets
 * pageNum to 1, asks the presenter for the first page and records the keyword. Pulling up to load
 * more asks for the next page. The presenter answers through showClients, which either replaces or
 * extends the list and decides whether a no-more footer is shown. The recent searches live in
 * ClientHistory: detachView fills the history grid from it, tapping an entry runs that search
 * again, and onDestroy saves the history.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.Manifest;
import android.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.beans.ClientBean;
import com.melnefen.kqservicecar.ui.adapter.ClientAdapter;
import com.melnefen.kqservicecar.ui.mvp.presenter.ClientPresenter;
import com.melnefen.kqservicecar.ui.mvp.view.ClientView;
import com.melnefen.kqservicecar.utils.ClientHistory;
import com.melnefen.kqservicecar.utils.DensityUtils;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.calsalia.common.permission.PermissionCallback;
import com.calsalia.common.permission.PermissionRequest;
import com.calsalia.common.base.LibMvpActivity;
import com.calsalia.common.flow.FlowLayoutManager;
import com.calsalia.common.flow.SpaceItemDecoration;
import com.calsalia.common.util.TitleBarUtils;

import java.util.List;

public class ClientCheckActivity extends LibMvpActivity<ClientPresenter> implements ClientView {

    @BindView(R.id.id_keyboard)
    EditText mEditText;
    @BindView(R.id.fl_title)
    FrameLayout fl_title;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.tv_search)
    TextView tv_search;

    /**
     * Page number, starting at 1. tv_search resets it to 1 and the load-more callback increases it
     * by one; showClients compares it with 1 to decide between replacing and appending.
     */
    private int pageNum = 1;
    /**
     * Requested page size. showClients takes a page shorter than this as the last one.
     */
    private int pageSize = 10;
    private ClientAdapter clientAdapter;
    private SearchHistoryAdapter historyAdapter;
    /**
     * Footer inflated once and reused. showClients checks its parent so that it is never added
     * twice.
     */
    private View noMoreFooter;
    private View noRecordView;
    private AlertDialog dialog;

    @Override
    protected void lazyLoad() {
        StatusBarUtils.setTransparent(this);
        TitleBarUtils.fitStatusBar(fl_title);
        BarUtils.setStatusBarLightMode(this, true);
        clientAdapter = new ClientAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(clientAdapter);
        // Opens the detail screen with the id of the tapped client.
        clientAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClientBean item = (ClientBean) adapter.getItem(position);
                ClientDetailActivity.start(ClientCheckActivity.this, item.id);
            }
        });
        // The load-more callback asks for pageNum + 1 with the keyword currently in the field, not
        // the keyword of the last search.
        srl_refresh.a(new com.scwang.smartrefresh.layout.g.b_2() {
            @Override
            public void a(i refreshLayout) {
                String keyWords = mEditText.getText().toString().trim();
                if (keyWords.length() > 0) {
                    pageNum++;
                    presenter.loadClients(pageNum, pageSize, keyWords);
                } else {
                    ToastUtils.showToast("查询内容不能为空");
                    srl_refresh.h();
                }
            }
        });

        // Starts with no data. detachView later hands it ClientHistory.items.
        historyAdapter = new SearchHistoryAdapter(null);
        int spacing = DensityUtils.dip2px(this, 8.0F);
        rv_history.addItemDecoration(new SpaceItemDecoration(0, 0, spacing, spacing));
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        rv_history.setLayoutManager(flowLayoutManager);
        rv_history.setAdapter(historyAdapter);
        // Puts the tapped keyword in the field and triggers tv_search, so it goes through click:
        // pageNum becomes 1 and the keyword is recorded again.
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String item = (String) adapter.getItem(position);
                mEditText.setText(item);
                tv_search.performClick();
            }
        });
        // Both views are inflated with rv_list as parent but not attached, which keeps rv_list's
        // layout params. showClients attaches them when needed.
        noMoreFooter = LayoutInflater.from(this).inflate(R.layout.layout_no_more, rv_list, false);
        noRecordView = LayoutInflater.from(this).inflate(R.layout.layout_no_record, rv_list, false);
        TextView tv_no_record_new = (TextView) noRecordView.findViewById(R.id.tv_no_record_new);
        tv_no_record_new.setText("未查询到数据，请重新输入");
    }

    @Override
    protected int getHelperView2() {
        return R.layout.activity_client_check;
    }

    @Override
    protected void detachView() {
        // the search history is read from storage once the permission is granted
        PermissionRequest.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> list, boolean isAllNever) {
                        ClientHistory.load();
                    }

                    @Override
                    public void onDenied(List<String> list, boolean isAllNever) {

                    }
                });
        // Hands ClientHistory.items to the history adapter and shows the history panel only when
        // that list has entries; a null or empty list leaves the panel as it is.
        historyAdapter.setNewData(ClientHistory.items);
        if (ClientHistory.items != null && ClientHistory.items.size() > 0) {
            ll_history.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_search, R.id.ib_close, R.id.iv_car_num_delete})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                String keyWords = mEditText.getText().toString().trim();
                // A new search always restarts at page 1, so showClients replaces the list instead
                // of appending.
                pageNum = 1;
                if (keyWords.length() > 0) {
                    //查询
                    presenter.loadClients(pageNum, pageSize, keyWords);
                    // The keyword is recorded only when it is not blank. notifyDataSetChanged
                    // redraws the grid from the list given to the adapter in detachView.
                    ClientHistory.pushRecent(keyWords);
                    historyAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast("查询内容不能为空");
                }
                break;
            case R.id.ib_close:
                finish();
                break;
            case R.id.iv_car_num_delete:
                showClearHistoryDialog();
                break;
        }
    }

    private void showClearHistoryDialog() {
        // The listeners read the dialog field, which is set once showConfirmDialog returns. A tap
        // can only come after that, so the field is already assigned.
        dialog = DialogUtils.showConfirmDialog(this, "确定删除搜索记录？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button clears the stored history, redraws the grid and hides its
                // panel.
                dialog.dismiss();
                ClientHistory.clearHistory();
                historyAdapter.notifyDataSetChanged();
                ll_history.setVisibility(View.GONE);
            }
        });
    }

    class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        SearchHistoryAdapter(List<String> data) {
            super(R.layout.item_car_history_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_car_num_name, item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the history each time the activity is destroyed, including keywords added during
        // this session.
        ClientHistory.save();
    }

    @Override
    public void showError(int errCode, String errMsg) {
        // a failed page is asked for again by the next pull
        ToastUtils.showToast(errMsg);
        srl_refresh.h();
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void showClients(List<ClientBean> clientBeanList) {
        // An empty or null result on page 1 shows the history again and puts the no-record view in
        // place of the list. On a later page the list is kept and the no-more footer is added.
        if (clientBeanList == null || clientBeanList.size() <= 0) {
            ToastUtils.showToast("未查询到数据，请重新输入");
            srl_refresh.b(false);
            if (pageNum == 1) {
                ll_history.setVisibility(View.VISIBLE);
                clientAdapter.setNewData(null);
                clientAdapter.setEmptyView(noRecordView);
            } else {
                if (noMoreFooter.getParent() == null) {
                    clientAdapter.addFooterView(noMoreFooter);
                }
            }
            return;
        }
        ll_history.setVisibility(View.GONE);
        if (pageNum == 1) {
            clientAdapter.setNewData(clientBeanList);
        } else {
            clientAdapter.addData(clientBeanList);
        }
        // With pageSize 10, a page of 7 is taken as the last: the footer is added and
        // srl_refresh.b gets false. A full page of 10 passes true and removes the footers, so the
        // footer goes away when a new search returns a full page.
        if (clientBeanList.size() < pageSize) {
            if (noMoreFooter.getParent() == null) {
                clientAdapter.addFooterView(noMoreFooter);
            }
            srl_refresh.b(false);
        } else {
            srl_refresh.b(true);
            clientAdapter.removeAllFooterView();
        }
    }
}
