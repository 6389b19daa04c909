/*
 * Shows a paged list of activities (ActiBean) under a title bar whose right-hand text opens
 * ActiListActivity. tryLoad fetches the page in pageIndex through ApiClient and hands the list to
 * showActis, which fills ActiListActivity.ActiAdapter and manages the empty view and no-more
 * footer. Tapping a row opens ActiSaListActivity for that activity, and tapping a child view opens
 * a ShareDialogFragment built from the row and the logged-in user. The static clientTypeId is
 * refreshed from the shop info in lazyLoad and onVisible and is read when a share link is built.
 */
package com.melnefen.kqservicecar.ui.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.base.BasePageResponse;
import com.melnefen.kqservicecar.beans.ActiBean;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.net.LifecycleResultSubscriber;
import com.melnefen.kqservicecar.ui.activity.ActiSaListActivity;
import com.melnefen.kqservicecar.ui.mvp.ActiListActivity;
import com.melnefen.kqservicecar.widget.ShareDialogFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.base.LibBaseFragment;
import com.calsalia.common.util.TitleBarUtils;

import java.util.List;

public class MainActiFragment extends LibBaseFragment {
    @BindView(R.id.fl_title)
    View fl_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    private View emptyView, noMoreView;
    private ActiListActivity.ActiAdapter adapter;
    private int pageSize = 10, pageIndex = 1;

    /**
     * Kept so onResume can dismiss a share dialog that is still showing when the fragment resumes.
     */
    private ShareDialogFragment shareDialog;
    private String shareUrlPrefix = "http://share.example/activity?id=";

    @Override
    protected void initData(Bundle savedInstanceState) {
        TitleBarUtils.fitStatusBar(fl_title);

        tv_title.setText("活动");
        tv_right.setText("全部活动");
        srl_refresh.c(false);
        srl_refresh.b(false);
        rv_refresh.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ActiListActivity.ActiAdapter(null);
        adapter.bindToRecyclerView(rv_refresh);
        noMoreView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_no_more, rv_refresh, false);
        emptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_no_record, rv_refresh, false);
        ((TextView) emptyView.findViewById(R.id.tv_no_record_new)).setText("暂无记录");

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActiBean activity = (ActiBean) adapter.getData().get(position);
                ActiSaListActivity.launch(getActivity(), activity.id);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ActiBean activity = (ActiBean) adapter.getData().get(position);
                share(activity);
            }
        });
        srl_refresh.a(new com.scwang.smartrefresh.layout.g.b_2() {
            @Override
            public void a(i refreshLayout) {
                // The page is recomputed from the rows already loaded rather than incremented.
                // With pageSize 10, 20 rows request page 3, while 15 rows give 15 / 10 + 1 = 2
                // again through integer division.
                pageIndex = adapter.getData().size() / pageSize + 1;
                tryLoad();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ActiListActivity.class));
            }
        });
    }

    private void share(ActiBean item) {
        Bundle args = new Bundle();
        args.putString("title", item.title);
        args.putString("description", item.abstractInfo);
        args.putString("pic", item.pic);
        // The link joins the prefix with the activity id, clientTypeId (or "1" while it is unset),
        // the current user's shopId and id, and type=0. AccountHelper.getUser() is called twice
        // and must return a user both times.
        args.putString("url", shareUrlPrefix + item.id
                + "&clientId=" + (clientTypeId == null ? "1" : clientTypeId)
                + "&shopId=" + AccountHelper.getUser().shopId + "&saId=" + AccountHelper.getUser().id + "&type=0");
        shareDialog = new ShareDialogFragment();
        shareDialog.setArguments(args);
        shareDialog.show(getFragmentManager(), "share");
    }

    @Override
    public void onResume() {
        super.onResume();
        // isAdded skips a dialog that was never shown or has already been removed.
        if (shareDialog != null && shareDialog.isAdded()) {
            shareDialog.dismiss();
        }
    }

    private void tryLoad() {
        // Page and size are sent as strings, and the subscriber is tied to this fragment through
        // LifecycleResultSubscriber.
        ApiClient.getService()
                .getBannerPage("" + pageIndex, "" + pageSize, "2", true)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LifecycleResultSubscriber<BasePageResponse<ActiBean>>(this) {
                    @Override
                    protected void onSuccess(BasePageResponse<ActiBean> response) {
                        // resultData is read without a null check; a null or empty list is then
                        // handled by showActis.
                        showActis(response.resultData.list);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // showActis also calls h() at its start, so after a successful page h()
                        // runs twice.
                        srl_refresh.h();
                    }
                });

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // tryLoad runs before clientTypeId is refreshed; this order does not affect the request,
        // since only share reads the id.
        tryLoad();
        if (AccountHelper.getShopInfo() != null) {
            clientTypeId = AccountHelper.getShopInfo().clientType.id;
        }
    }

    /**
     * Because the field is static, every instance shares one value, and it outlives this fragment.
     * It stays null until shop info has been available once.
     */
    public static String clientTypeId;

    @Override
    protected void onVisible() {
        super.onVisible();
        if (AccountHelper.getShopInfo() != null) {
            clientTypeId = AccountHelper.getShopInfo().clientType.id;
        }
    }

    public void showActis(List<ActiBean> actis) {
        srl_refresh.h();
        // A null or empty page ends paging: on page 1 the list shows emptyView, and on later pages
        // the no-more footer is appended once.
        if (actis == null || actis.size() <= 0) {
            srl_refresh.b(false);
            if (pageIndex == 1) {
                adapter.setEmptyView(emptyView);
            } else if (noMoreView.getParent() == null) {
                adapter.addFooterView(noMoreView);
            }
            return;
        }
        // Page 1 replaces the rows; later pages append to them.
        if (pageIndex == 1) {
            adapter.setNewData(actis);
        } else {
            adapter.addData(actis);
        }

        // With pageSize 10, a page of fewer than 10 rows attaches the footer and calls b(false),
        // while a full page calls b(true) and removes all footers.
        if (actis.size() < pageSize) {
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
        return R.layout.fragment_main_acti;
    }

    /**
     * @return 返回当前Fragment的标准HelperView
     */
    @Override
    protected View getHelperView2() {
        return null;
    }
}
