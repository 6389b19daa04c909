/*
 * Lists activities page by page in a pull-to-load-more RecyclerView, and each row can open that
 * activity's detail list or share it. lazyLoad builds the title bar, the adapter, the empty and
 * end-of-list views and the click and load-more listeners. detachView sends the first request, and
 * the load-more listener sends each later one. Both go through requestActivities, which records
 * the page it loaded and gives the rows to showActivities, which picks between replacing,
 * appending, an end footer or the empty view. ActiAdapter works out from each row's start and end
 * time whether the activity is running, not yet started or ended, and styles the row to match.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.base.BasePageResponse;
import com.melnefen.kqservicecar.beans.ActiBean;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.net.LifecycleResultSubscriber;
import com.melnefen.kqservicecar.ui.activity.ActiSaListActivity;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.widget.ShareDialogFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.base.LibBaseActivity;
import com.calsalia.common.util.TitleBarUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ActiListActivity extends LibBaseActivity {
    @BindView(R.id.fl_title)
    View fl_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ib_close)
    View ib_close;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;

    /**
     * noMoreView and emptyView are inflated once and reused, so showActivities must check whether
     * noMoreView already has a parent before adding it again.
     */
    private ActiAdapter adapter;
    private View noMoreView;
    private View emptyView;
    private ShareDialogFragment shareDialog;

    /**
     * pageNum is the page being requested. loadedPage is the last page that loaded, and it changes
     * only on success, so a failed load-more asks for the same page again: with loadedPage 2 the
     * retry still requests page 3.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private int loadedPage = 0;
    /**
     * The share link is built from this prefix plus the activity id and the query parameters set
     * in shareActi.
     */
    private String shareUrlPrefix = "http://share-host.example/activity?id=";
    /**
     * This is evaluated once when the activity is constructed and is "1" when no shop info is
     * available, so later changes to the shop info are not seen.
     */
    private String clientType = AccountHelper.getShopInfo() == null ? "1" : AccountHelper.getShopInfo().clientType.id;

    @Override
    protected void lazyLoad() {
        StatusBarUtils.setTransparent(this);
        TitleBarUtils.fitStatusBar(fl_title);
        tv_title.setText("全部活动");
        ib_close.setVisibility(View.VISIBLE);
        srl_refresh.c(false);
        srl_refresh.b(false);
        // The adapter starts with no data and gets its rows from showActivities.
        rv_refresh.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new ActiAdapter(null);
        adapter.bindToRecyclerView(rv_refresh);
        // Both views are inflated with the RecyclerView as parent but not attached, so the adapter
        // can add them as its footer or empty view later.
        noMoreView = LayoutInflater.from(this).inflate(R.layout.layout_no_more, rv_refresh, false);
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_no_record, rv_refresh, false);
        TextView tv_no_record = (TextView) emptyView.findViewById(R.id.tv_no_record_new);
        tv_no_record.setText("暂无记录");

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes straight into the adapter data, which holds in-page rows
                // only because this adapter adds no header.
                final ActiBean acti = (ActiBean) adapter.getData().get(position);
                ActiSaListActivity.launch(ActiListActivity.this, acti.id);
            }
        });

        // Child clicks come only from ll_acti_share, the one child view each row registers in
        // convert.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ActiBean acti = (ActiBean) adapter.getData().get(position);
                shareActi(acti);
            }
        });

        srl_refresh.a(new com.scwang.smartrefresh.layout.g.b_2() {
            @Override
            public void a(i refreshLayout) {
                // Load-more always asks for the page after the last one that loaded, not pageNum +
                // 1.
                pageNum = loadedPage + 1;
                requestActivities();
            }
        });
    }

    /**
     * Tapping the close button only finishes this screen.
     */
    @OnClick({R.id.ib_close})
    public void click(View v) {
        this.finish();
    }

    @Override
    protected int getHelperView2() {
        return R.layout.fragment_main_acti;
    }

    /**
     * Sends the request for the current pageNum, which is 1 unless a load-more has already changed
     * it.
     */
    @Override
    protected void detachView() {
        requestActivities();
    }

    /**
     * Passes the row's title, abstract and picture to ShareDialogFragment through its arguments.
     * The link is the prefix plus the activity id, client type, the current user's shop id and id,
     * and a fixed type of 0.
     */
    private void shareActi(ActiBean acti) {
        Bundle bundle = new Bundle();
        bundle.putString("title", acti.title);
        bundle.putString("description", acti.abstractInfo);
        bundle.putString("pic", acti.pic);
        // clientType is checked for null again here because the shop info can give a null id.
        // AccountHelper.getUser() is not checked for null.
        bundle.putString("url", shareUrlPrefix + acti.id + "&clientId=" + (clientType == null ? "1" : clientType)+ "&shopId=" + AccountHelper.getUser().shopId+ "&saId=" + AccountHelper.getUser().id+ "&type=0");

        shareDialog = new ShareDialogFragment();
        shareDialog.setArguments(bundle);
        shareDialog.show(getSupportFragmentManager(), "share");
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the activity comes back to the front, any share dialog still attached is closed, so
        // the user returns to the list rather than to the dialog.
        if (shareDialog != null && shareDialog.isAdded()) {
            shareDialog.dismiss();
        }
    }

    private void requestActivities() {
        // The page number and page size are sent as strings.
        ApiClient.getService().getBannerPage(pageNum + "", pageSize + "","2",false)
                .compose(RxTransformers.<BasePageResponse<ActiBean>>applySchedulers())
                .subscribe(new LifecycleResultSubscriber<BasePageResponse<ActiBean>>(this) {
                    @Override
                    protected void onSuccess(BasePageResponse<ActiBean> response) {
                        // The page counter moves forward only after success, before the rows are
                        // shown, so showActivities sees the page that actually loaded.
                        loadedPage = pageNum;
                        showActivities(response.resultData.list);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        srl_refresh.h();
                    }
                });
    }

    /**
     * The result depends on pageNum, so it must match the page these rows belong to.
     */
    public void showActivities(List<ActiBean> actis) {
        if (actis != null && actis.size() > 0) {
            // Page 1 replaces the list (a refresh from the start), and later pages are appended.
            if (pageNum == 1) {
                adapter.setNewData(actis);
            } else {
                adapter.addData(actis);
            }
            // A short page means the end of the data. With pageSize 10, a page of 7 rows adds the
            // end footer and turns load-more off, while a full page of 10 removes the footers and
            // keeps it on.
            if (actis.size() < pageSize) {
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
            if (pageNum == 1) {
                adapter.setEmptyView(emptyView);
            } else {
                if (noMoreView.getParent() == null) {
                    adapter.addFooterView(noMoreView);
                }
            }
        }
    }

    /**
     * Binds one ActiBean to item_acti_list, including a lottery tag and a status overlay worked
     * out from the activity's time window.
     */
    public static class ActiAdapter extends BaseQuickAdapter<ActiBean, BaseViewHolder> {

        /**
         * The pattern must match the format of startTime and endTime. SimpleDateFormat is not
         * thread-safe, so this instance is used only from convert.
         */
        private SimpleDateFormat dateFormat;

        public ActiAdapter(List<ActiBean> data) {
            super(R.layout.item_acti_list, data);
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }

        @Override
        protected void convert(BaseViewHolder helper, ActiBean item) {
            // The lottery tag is shown only when the type is "7" or "8".
            boolean isLottery = "7".equals(item.type) || "8".equals(item.type);
            helper.setGone(R.id.tv_acti_list_lottery, isLottery);
            helper.setText(R.id.tv_acti_list, item.title);
            com.bumptech.glide.Glide.with(mContext).load(item.pic).into((ImageView) helper.getView(R.id.iv_acti_list));
            // Registers the share row so that its taps reach the OnItemChildClickListener.
            helper.addOnClickListener(R.id.ll_acti_share);

            // 0: running, 1: not started yet, 2: already ended
            int status = 0;
            try {
                // If either time fails to parse, status stays 0 and the row is shown as running.
                Date start = dateFormat.parse(item.startTime);
                Date end = dateFormat.parse(item.endTime);
                Date now = new Date();
                // Now before the start gives 1, now after the end gives 2, and anything else,
                // including exactly at either bound, gives 0.
                status = now.getTime() < start.getTime() ? 1 : now.getTime() > end.getTime() ? 2 : 0;
            } catch (ParseException e) {
            }
            // A running row hides the shadow overlay and shows the share row.
            if (status == 0) {
                helper.setGone(R.id.fl_acti_list_shadow, false);
                helper.setGone(R.id.ll_acti_share, true);
            } else if (status == 1) {
                helper.setGone(R.id.fl_acti_list_shadow, true);
                helper.setGone(R.id.ll_acti_share, true);
                com.bumptech.glide.Glide.with(mContext).load(Integer.valueOf(R.drawable.acti_not_begin)).into((ImageView) helper.getView(R.id.iv_acti_list_shadow));
            } else if (status == 2) {
                helper.setGone(R.id.fl_acti_list_shadow, true);
                helper.setGone(R.id.ll_acti_share, false);
                com.bumptech.glide.Glide.with(mContext).load(Integer.valueOf(R.drawable.acti_end)).into((ImageView) helper.getView(R.id.iv_acti_list_shadow));
            }
        }
    }
}
