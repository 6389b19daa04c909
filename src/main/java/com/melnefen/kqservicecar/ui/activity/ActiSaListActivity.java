/*
 * Shows one activity's detail and a ranked table of users' share links for it. launch passes the
 * activity id as the "id" extra, initView reads it along with the logged-in user's id, and
 * initData sends a single detail request. RequestData fills the header, sorts the share list by
 * clicks and then entries, and numbers the rows from 1. It then hands the rows to the adapter and
 * prepares a share dialog that the share icon shows later. The adapter colors the current user's
 * row yellow and draws medals for the top three.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.ActiSaListBean;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.mvp.LotteryRecordActivity;
import com.melnefen.kqservicecar.ui.mvp.fragment.MainActiFragment;
import com.melnefen.kqservicecar.widget.ShareDialogFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ActiSaListActivity extends BaseActivity implements ApiClient.RequestCallback {

    private ShareDialogFragment shareDialog;
    /**
     * Last valid detail reply, set in RequestData.
     */
    private ActiSaListBean detailBean;
    private String shareUrlPrefix = "http://mm.shop.example/activity?id=";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_acti_detail_share)
    ImageView iv_acti_detail_share;
    @BindView(R.id.iv_acti_detail)
    ImageView iv_acti_detail;
    @BindView(R.id.tv_acti_detail_title)
    TextView tv_acti_detail_title;
    @BindView(R.id.tv_acti_detail_tab)
    TextView tv_acti_detail_tab;
    @BindView(R.id.tv_acti_detail_part)
    TextView tv_acti_detail_part;
    @BindView(R.id.tv_acti_detail_part_actually)
    TextView tv_acti_detail_part_actually;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_acti_sa_head)
    LinearLayout ll_acti_sa_head;
    @BindView(R.id.tv_acti_list_lottery)
    TextView tv_acti_list_lottery;

    /**
     * Created empty in initView and attached to recyclerView only once data arrives.
     */
    private ActiSaListAdapter shareAdapter;
    private String actiId;
    /**
     * Id of the logged-in user; rows whose saId equals it are colored yellow. It is also saved and
     * restored with the instance state.
     */
    private String currentSaId;

    public static void launch(Activity context, String id) {
        // The application context only names the target component. Starting from the given
        // activity keeps the new screen in that activity's task.
        Intent intent = new Intent(context.getApplicationContext(), ActiSaListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getResID() {
        return R.layout.activity_acti_sa_list;
    }

    @Override
    public void initView() {
        //title 详情
        tv_title.setText("详情");
        tv_right.setText("中奖记录");
        currentSaId = AccountHelper.getUser().id;

        mRefreshLayout.c(false);
        mRefreshLayout.b(false);

        // The id passed by launch. It keys the detail request and the lottery-record screen.
        this.actiId = getIntent().getStringExtra("id");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data. The item listener is set now so it is in place when rows appear.
        shareAdapter = new ActiSaListAdapter(null);
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActiSaListBean.ShareListBean bean = (ActiSaListBean.ShareListBean) adapter.getData().get(position);
                // The tapped row's share-link id, not the activity id, opens the next screen.
                ActiDetailActivity.start(ActiSaListActivity.this, bean.id);
            }
        });
    }

    @Override
    public void initData() {
        initComponents();
    }

    @Override
    public void initListenner() {

    }

    @OnClick({R.id.ib_close, R.id.tv_right, R.id.iv_acti_detail_share})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_right:
                // Opens the record list for this activity id; this link is visible only for types
                // "7" and "8".
                LotteryRecordActivity.start(this, actiId);
                break;
            case R.id.iv_acti_detail_share:
                // shareDialog exists only after a valid detail reply, so a tap before that does
                // nothing.
                if (shareDialog != null) {
                    shareDialog.show(getSupportFragmentManager(), "share");
                }
                break;
        }
    }

    private void initComponents() {
        HashMap<String, String> params = new HashMap<>();
        // One request covers the whole screen: there is no paging, and initView passes false to
        // both refresh-layout calls.
        params.put("url", "http://api.shop.example:9090/banner/cybInfo");
        params.put("id", actiId);

        ApiClient.postRequest(params, ActiSaListBean.class, this);
    }

    @Override
    public void RequestData(BaseBean data) {
        if (!ApiClient.isResponseValid(data)) {
            return;
        }

        if (data instanceof ActiSaListBean) {
            detailBean = (ActiSaListBean) data;

            Glide.with(ActiSaListActivity.this).load(detailBean.resultData.pic).into(iv_acti_detail);
            //详情标题
            tv_acti_detail_title.setText(detailBean.resultData.title);
            //浏览
            tv_acti_detail_tab.setText(detailBean.resultData.browse);
            //参与
            tv_acti_detail_part.setText(detailBean.resultData.nowSum);
            //实际参与
            tv_acti_detail_part_actually.setText(detailBean.resultData.realEnterNum);
            // Types "7" and "8" show both the lottery record link and the lottery label; every
            // other type hides them.
            tv_right.setVisibility("7".equals(detailBean.resultData.type) || "8".equals(detailBean.resultData.type) ? View.VISIBLE : View.GONE);
            tv_acti_list_lottery.setVisibility("7".equals(detailBean.resultData.type) || "8".equals(detailBean.resultData.type) ? View.VISIBLE : View.GONE);

            List<ActiSaListBean.ShareListBean> taggingUrlList = detailBean.resultData.shareUrlList;
            // An empty list hides the table and its header and shows the no-data view. setNewData
            // below still runs, with the empty list.
            if (taggingUrlList.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                //如果返回结果 标点链接为空则 显示 没有数据
                ll_no_data.setVisibility(View.VISIBLE);
                ll_acti_sa_head.setVisibility(View.GONE);
            } else {
                // sort by clicks, then by entries, both descending
                Collections.sort(taggingUrlList, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareShares((ActiSaListBean.ShareListBean) o1, (ActiSaListBean.ShareListBean) o2);
                    }

                    // Returns second minus first, so larger counts sort first. For example,
                    // (clicks 10, entries 3), (12, 1) and (10, 7) sort to (12, 1), (10, 7), (10,
                    // 3).
                    public int compareShares(ActiSaListBean.ShareListBean first, ActiSaListBean.ShareListBean second) {
                        if (second.clickNum == first.clickNum) {
                            return second.enterNum - first.enterNum;
                        }
                        return second.clickNum - first.clickNum;
                    }
                });

                // Ranks are assigned after sorting and are 1-based and consecutive, so tied rows
                // still get different ranks. The example above becomes positions 1, 2 and 3.
                for (int i = 0; i < taggingUrlList.size(); i++) {
                    ActiSaListBean.ShareListBean bean = taggingUrlList.get(i);
                    bean.saId.equals(currentSaId);
                    bean.position = i + 1;
                }
            }

            shareAdapter.setNewData(taggingUrlList);
            // The adapter is attached only here, after its data is set.
            recyclerView.setAdapter(shareAdapter);

            Bundle args = new Bundle();
            args.putString("title", detailBean.resultData.title);
            args.putString("description", detailBean.resultData.abstractInfo);
            args.putString("pic", detailBean.resultData.pic);

            // Same link shape as the activity list, but clientId comes from
            // MainActiFragment.clientTypeId, again falling back to "1" while null.
            String url = shareUrlPrefix + detailBean.resultData.id + "&clientId=" + (MainActiFragment.clientTypeId == null ? "1" : MainActiFragment.clientTypeId) + "&shopId=" + AccountHelper.getUser().shopId + "&saId=" + AccountHelper.getUser().id + "&type=0";
            args.putString("url", url);

            // The dialog is prepared here but shown only when the share icon is tapped; each valid
            // reply replaces it.
            shareDialog = new ShareDialogFragment();
            shareDialog.setArguments(args);
        }
    }

    class ActiSaListAdapter extends BaseQuickAdapter<ActiSaListBean.ShareListBean, BaseViewHolder> {

        public ActiSaListAdapter(List<ActiSaListBean.ShareListBean> data) {
            super(R.layout.item_acti_sa, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ActiSaListBean.ShareListBean item) {
            bindItem(holder, item);
        }

        /**
         * Both branches set all four colors because row views are reused. Without the else branch,
         * a yellow row would keep its color when rebound to another user.
         */
        protected void bindItem(BaseViewHolder holder, ActiSaListBean.ShareListBean bean) {
            //如果是当前的服务顾问则字体为黄色
            if (bean.saId.equals(currentSaId)) {
                holder.setTextColor(R.id.tv_acti_sa_name, ContextCompat.getColor(mContext, R.color.color_yellow));
                holder.setTextColor(R.id.tv_acti_sa_tab, ContextCompat.getColor(mContext, R.color.color_yellow));
                holder.setTextColor(R.id.tv_acti_sa_part, ContextCompat.getColor(mContext, R.color.color_yellow));
                holder.setTextColor(R.id.tv_acti_sa_posi, ContextCompat.getColor(mContext, R.color.color_yellow));
            } else {
                holder.setTextColor(R.id.tv_acti_sa_name, ContextCompat.getColor(mContext, R.color.font_black));
                holder.setTextColor(R.id.tv_acti_sa_tab, ContextCompat.getColor(mContext, R.color.font_black));
                holder.setTextColor(R.id.tv_acti_sa_part, ContextCompat.getColor(mContext, R.color.font_black));
                holder.setTextColor(R.id.tv_acti_sa_posi, ContextCompat.getColor(mContext, R.color.font_black));
            }

            holder.setText(R.id.tv_acti_sa_name, bean.realName);
            holder.setText(R.id.tv_acti_sa_tab, "" + bean.clickNum);
            holder.setText(R.id.tv_acti_sa_part, "" + bean.enterNum);
            holder.setText(R.id.tv_acti_sa_posi, "" + bean.position);

            // Ranks 1 to 3 show a medal drawable with blank text. Any other rank shows its number
            // and clears the drawable so a reused view does not keep a medal; rank 4 therefore
            // reads "4" with no icon.
            TextView tv_acti_sa_posi = holder.getView(R.id.tv_acti_sa_posi);
            if (bean.position == 1) {
                tv_acti_sa_posi.setText("");
                tv_acti_sa_posi.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.posi_1), null, null, null);
            } else if (bean.position == 2) {
                tv_acti_sa_posi.setText("");
                tv_acti_sa_posi.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.posi_2), null, null, null);
            }else if (bean.position == 3) {
                tv_acti_sa_posi.setText("");
                tv_acti_sa_posi.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.posi_3), null, null, null);
            }else {
                tv_acti_sa_posi.setText("" + bean.position);
                tv_acti_sa_posi.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Acts only once a share dialog exists, that is, after a valid detail reply.
        if (shareDialog != null) {
            if (shareDialog.isAdded()) {
                shareDialog.dismiss();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "saId" must match the one onRestoreInstanceState reads.
        outState.putString("saId", currentSaId);
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Replaces the id that initView took from the account with the saved one.
            currentSaId = savedInstanceState.getString("saId");
        }
    }
}
