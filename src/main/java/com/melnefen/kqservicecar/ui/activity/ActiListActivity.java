/*
 * Shows a paged list of activities in a pull-to-refresh RecyclerView and lets the user open one or
 * share it. On start it sends a shop-info request, whose reply fills the static clientId later
 * used in share links. List pages are requested through initComponents, which is only called from
 * the refresh listener's two callbacks. Both kinds of reply arrive at RequestData, which tells
 * them apart by bean type. List replies replace the data (page one) or append to it, then choose
 * between the empty view, the no-more footer and leaving loading open. Item taps open the detail
 * screen, and taps on the share icon build and show a share dialog.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.melnefen.kqservicecar.bean.ActiListBean;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetShopInfoBean;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.DensityUtils;
import com.melnefen.kqservicecar.widget.ShareDialogFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.e;
import com.calsalia.common.flow.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;

@Deprecated
public class ActiListActivity extends BaseActivity implements ApiClient.RequestCallback {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;

    private ActiListAdapter listAdapter;
    /**
     * Page to request next. The listener callbacks set it to 1 or advance it before calling
     * initComponents, and RequestData uses it to choose between replacing and appending.
     */
    public int pageNum = 1;
    /**
     * Sent as the page size and compared with the returned count, so a page shorter than 8 items
     * is treated as the last one.
     */
    public int pageSize = 8;
    /**
     * Footer shown once no more pages exist. It is created in initData and added at most once,
     * guarded by its parent check.
     */
    private View noMoreView;
    /**
     * Shown instead of rows when the first page comes back empty.
     */
    private View emptyView;

    private ShareDialogFragment shareDialog;
    private String shareUrlPrefix = "http://mm.shop.example/activity?id=";
    /**
     * Static, so it outlives this instance. It is set from the shop-info reply and read when a
     * share link is built, with "1" used while it is still null.
     */
    public static String clientId;


    @Override
    public int getResID() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        tvTitle.setText("全部活动");
        // Inflated without a parent because the adapter attaches it itself as its empty view.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_no_record, null);
        TextView tv_no_record = (TextView) emptyView.findViewById(R.id.tv_no_record_new);
        tv_no_record.setText("暂无活动");
    }

    @Override
    public void initData() {
        // Requests shop info, not a screen size; its reply only sets clientId for share links.
        initScreenSize();

        srl_refresh.b(true);
        srl_refresh.a(new e() {
            @Override
            public void a(i refreshLayout) {

                pageNum++;
                initComponents();
            }

            @Override
            public void b(i refreshLayout) {

                pageNum = 1;
                initComponents();
            }
        });
        rv_refresh.setLayoutManager(new LinearLayoutManager(this));

        int row_height = DensityUtils.dip2px(this, 16.0F);
        // 16 dp is converted to pixels and used for all three gap sizes passed to the decoration.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(row_height, row_height, row_height, 8);
        rv_refresh.addItemDecoration(spaceItemDecoration);

        listAdapter = new ActiListAdapter();
        // bindToRecyclerView also sets this adapter on rv_refresh, so no separate setAdapter call
        // is made.
        listAdapter.bindToRecyclerView(rv_refresh);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳到详情
                ActiListBean.ResultDataBean.ListBean item = (ActiListBean.ResultDataBean.ListBean) adapter.getData().get(position);

                ActiSaListActivity.launch(ActiListActivity.this, item.id);
            }
        });

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only iv_acti_list_share is registered as a clickable child in bindItem, so every
                // child click here means share.
                ActiListBean.ResultDataBean.ListBean item = (ActiListBean.ResultDataBean.ListBean) adapter.getData().get(position);

                showShareDialog(item);
            }
        });

        // Inflated against rv_refresh without attaching, so it gets that parent's layout params
        // but no parent. RequestData relies on getParent() being null until the view is added as a
        // footer.
        noMoreView = LayoutInflater.from(this).inflate(R.layout.layout_no_more, rv_refresh, false);
        srl_refresh.i();

        // pause image loading while scrolling, resume when idle
        rv_refresh.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == 0) {
                    Glide.with(ActiListActivity.this).resumeRequests();
                } else {
                    Glide.with(ActiListActivity.this).pauseRequests();
                }
            }

        });
    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.ib_close})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.ib_close) {
            finish();
        }
    }

    private void initComponents() {
        // Each call posts one page request. The url key travels in the same map as the form
        // fields, and type "2" is sent with every page.
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.shop.example:9090/banner/cybBannerList");
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        params.put("type", "2");

        ApiClient.postRequest(params, ActiListBean.class, this);
    }

    class ActiListAdapter extends BaseQuickAdapter<ActiListBean.ResultDataBean.ListBean, BaseViewHolder> {

        public ActiListAdapter() {
            super(R.layout.item_acti_list);
        }

        @Override
        protected void convert(BaseViewHolder holder, ActiListBean.ResultDataBean.ListBean item) {
            bindItem(holder, item);
        }

        protected void bindItem(BaseViewHolder holder, final ActiListBean.ResultDataBean.ListBean bean) {
            // The lottery label's visibility follows whether type is "7" or "8", the same test the
            // detail screen uses for its lottery views.
            holder.setGone(R.id.tv_acti_list_lottery, "7".equals(bean.type) || "8".equals(bean.type));
            holder.setText(R.id.tv_acti_list, bean.title);
            Glide.with(mContext).load(bean.pic).into((ImageView) holder.getView(R.id.iv_acti_list));
            // Registers the share icon for the child-click listener set in initData.
            holder.addOnClickListener(R.id.iv_acti_list_share);
        }

    }

    private void initScreenSize() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.shop.example:9090/shop/get");
        ApiClient.postRequest(params, GetShopInfoBean.class, this);
    }


    @Override
    public void RequestData(BaseBean data) {

        // Both calls run before the validity check, so they happen for every reply, valid or not,
        // including shop-info replies.
        srl_refresh.g();
        srl_refresh.h();
        if (!ApiClient.isResponseValid(data)) {
            if (pageNum > 1) pageNum--;
            return;
        }

        // Shop-info and list replies share this callback, and each instanceof block handles only
        // its own type.
        if (data instanceof GetShopInfoBean) {
            GetShopInfoBean shopInfoBean = (GetShopInfoBean) data;
            if (shopInfoBean.resultData != null) {
                clientId = shopInfoBean.resultData.clientType.id;
            }
        }

        if (data instanceof ActiListBean) {
            ActiListBean dealBean = (ActiListBean) data;

            // An empty page stops further loading. On page one it shows emptyView; on later pages
            // it adds the no-more footer, but only if that view has no parent yet, since a view
            // can have just one parent.
            if (dealBean.resultData.list == null || dealBean.resultData.list.size() <= 0) {
                srl_refresh.b(false);
                if (pageNum == 1) {
                    listAdapter.setNewData(null);
                    listAdapter.setEmptyView(emptyView);
                } else {
                    if (noMoreView.getParent() == null) {
                        listAdapter.addFooterView(noMoreView);
                    }
                }
                return;
            }

            List<ActiListBean.ResultDataBean.ListBean> list = dealBean.resultData.list;
            // Page one replaces the data so a refresh drops old rows; later pages append.
            if (pageNum != 1) {
                listAdapter.addData(list);
            } else {
                listAdapter.setNewData(list);
            }

            // With pageSize 8, a page of 5 items marks the end: the footer is added and b(false)
            // is called. A full page of 8 calls b(true) and removes all footers, so a refresh
            // after the end clears the no-more footer again.
            if (list.size() < pageSize) {
                if (noMoreView.getParent() == null) {
                    listAdapter.addFooterView(noMoreView);
                }
                srl_refresh.b(false);
            } else {
                srl_refresh.b(true);
                listAdapter.removeAllFooterView();
            }
        }
    }

    private void showShareDialog(ActiListBean.ResultDataBean.ListBean bean) {
        Bundle args = new Bundle();
        args.putString("title", bean.title);
        args.putString("description", bean.abstractInfo);
        args.putString("pic", bean.pic);

        // The link joins the fixed prefix, the item id, clientId (or "1" before the shop-info
        // reply), the user's shop id and user id, and type=0. For item id "15" with no clientId
        // yet, it continues as id=15&clientId=1&shopId=.
        String url = shareUrlPrefix + bean.id + "&clientId=" + (clientId == null ? "1" : clientId) + "&shopId=" + AccountHelper.getUser().shopId + "&saId=" + AccountHelper.getUser().id + "&type=0";
        args.putString("url", url);

        // A new dialog is made for each share so its arguments match the tapped item. The field
        // keeps only the latest one, for onResume.
        shareDialog = new ShareDialogFragment();
        shareDialog.setArguments(args);

        shareDialog.show(getSupportFragmentManager(), "share");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Acts only on the dialog last created here; nothing happens if the user never shared.
        if (shareDialog != null) {
            if (shareDialog.isAdded()) {
                shareDialog.dismiss();
            }
        }
    }
}
