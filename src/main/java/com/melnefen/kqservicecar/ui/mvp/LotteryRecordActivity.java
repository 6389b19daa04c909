/*
 * Shows a paged list of lottery winners with refresh and load-more. detachView passes the record
 * id from the start intent to the presenter. The refresh listener then asks the presenter for
 * pages of pageSize items, and each page comes back through showLotteries, which replaces or
 * appends rows depending on pageIndex. Tapping the give button on a row asks the presenter to
 * change that record's status, and showLotteryStatus reloads from page one afterwards.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.beans.LotteryBean;
import com.melnefen.kqservicecar.ui.mvp.presenter.LotteryPresenter;
import com.melnefen.kqservicecar.ui.mvp.view.LotteryView;
import com.melnefen.kqservicecar.utils.DensityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.e;
import com.calsalia.common.base.LibMvpActivity;
import com.calsalia.common.flow.SpaceItemDecoration;

import java.util.List;

/*
* 中奖记录
* */
public class LotteryRecordActivity extends LibMvpActivity<LotteryPresenter> implements LotteryView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    private RecordAdapter adapter;
    private View noMoreView, emptyView;
    /**
     * pageIndex is 1-based and is changed before each load, so showLotteries reads it to tell a
     * first page from a later one.
     */
    public int pageIndex = 1;
    public int pageSize = 8;

    @Override
    protected int getHelperView2() {
        return R.layout.activity_list;
    }

    @Override
    protected void detachView() {
        // The id is read from the extra that start stores under the key "id".
        String id = getIntent().getStringExtra("id");
        presenter.showLoading(id);
        srl_refresh.i();
    }

    public static void start(Activity context, String lotteryId) {
        Intent intent = new Intent(context, LotteryRecordActivity.class);
        intent.putExtra("id", lotteryId);
        context.startActivity(intent);
    }

    @OnClick({R.id.ib_close})
    public void click(View view) {
        if (view.getId() == R.id.ib_close) {
            finish();
        }
    }

    @Override
    protected void lazyLoad() {
        tvTitle.setText("中奖记录");
        srl_refresh.b(true);
        srl_refresh.a(new e() {
            @Override
            public void a(i refreshLayout) {
                // This callback advances to the next page. The other callback resets pageIndex to
                // 1, so its result replaces the list.
                pageIndex++;
                presenter.loadLotteries(pageIndex, pageSize);
            }

            @Override
            public void b(i refreshLayout) {
                pageIndex = 1;
                presenter.loadLotteries(pageIndex, pageSize);
            }
        });
        rv_refresh.setLayoutManager(new LinearLayoutManager(this));
        int space = DensityUtils.dip2px(this, 8.0F);
        rv_refresh.addItemDecoration(new SpaceItemDecoration(0, space, 0, 0));
        adapter = new RecordAdapter();
        adapter.bindToRecyclerView(rv_refresh);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LotteryBean item = (LotteryBean) adapter.getData().get(position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LotteryBean item = (LotteryBean) adapter.getData().get(position);
                // Only taps on tv_lottery_give reach here, because fillItem registers just that
                // child view. The record id and row position go to the presenter.
                presenter.loadLotteryStatus(item.id, position);
            }
        });
        // Both views are inflated once and reused: noMoreView as a footer when no further pages
        // exist, and emptyView when the first page comes back empty.
        noMoreView = LayoutInflater.from(this).inflate(R.layout.layout_no_more, rv_refresh, false);
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_no_record, rv_refresh, false);
        ((TextView) emptyView.findViewById(R.id.tv_no_record_new)).setText("暂无中奖记录");
    }

    @Override
    public void showLotteries(List<LotteryBean> lotteries) {
        if (pageIndex == 1) {
            srl_refresh.g();
            srl_refresh.h();
        } else {
            srl_refresh.h();
        }
        // With pageSize 8 and 20 records, pages of 8, 8 and 4 arrive. The third page is short, so
        // the footer is added and false is passed to b; full pages pass true and drop the footer.
        if (lotteries != null && lotteries.size() > 0) {
            if (pageIndex == 1) {
                adapter.setNewData(lotteries);
            } else {
                adapter.addData(lotteries);
            }
            if (lotteries.size() < pageSize) {
                // Checking getParent keeps the footer from being added a second time when several
                // short or empty pages arrive.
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
            // An empty first page clears the rows and shows the empty view. An empty later page
            // only adds the footer, so the earlier rows stay.
            if (pageIndex == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                if (noMoreView.getParent() == null) {
                    adapter.addFooterView(noMoreView);
                }
            }
        }
    }

    @Override
    public void showLotteryStatus(int position) {
        // Reloading from page one redraws every row, including the one whose status changed.
        pageIndex = 1;
        presenter.loadLotteries(pageIndex, pageSize);
    }

    class RecordAdapter extends BaseQuickAdapter<LotteryBean, BaseViewHolder> {

        RecordAdapter() {
            super(R.layout.item_lottery_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, LotteryBean item) {
            fillItem(helper, item);
        }

        protected void fillItem(BaseViewHolder helper, LotteryBean item) {
            helper.setText(R.id.tv_lottery_name, item.prizeName);
            // The dash at index 7 is inserted first and then the one at 3, so the second insert
            // doesn't shift the first: 12345678901 becomes 1234567-8901 and then 123-4567-8901.
            // userLoginName needs at least 7 characters or insert throws.
            String phone = new StringBuilder(item.userLoginName).insert(7, "-").insert(3, "-").toString();
            // A status of "2" marks a prize already handed out. The give button is then hidden,
            // the given label is shown, the time is filled in and the text is grayed.
            boolean isSend = "2".equals(item.status);
            helper.setGone(R.id.tv_lottery_give, !isSend);
            helper.setGone(R.id.tv_lottery_gived, isSend);
            helper.setText(R.id.tv_lottery_phone, phone);
            if (isSend) {
                // substring needs exchangeTime to have at least 16 characters, and only those
                // first 16 are shown.
                helper.setText(R.id.tv_lottery_time, item.exchangeTime.substring(0, 16));
                helper.setTextColor(R.id.tv_lottery_name, ContextCompat.getColor(mContext, R.color.font_gray));
                helper.setTextColor(R.id.tv_lottery_phone, ContextCompat.getColor(mContext, R.color.font_gray));
            } else {
                helper.setText(R.id.tv_lottery_time, "");
                helper.setTextColor(R.id.tv_lottery_name, ContextCompat.getColor(mContext, R.color.font_black));
                helper.setTextColor(R.id.tv_lottery_phone, ContextCompat.getColor(mContext, R.color.font_black));
            }
            helper.addOnClickListener(R.id.tv_lottery_give);
        }
    }
}
