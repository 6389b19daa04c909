/*
 * Lists activity statistics one page at a time, filtered by adviser and by a time range. lazyLoad
 * sets up the refresh layout, the list and the selector. detachView asks the presenter for page 1,
 * and results come back through showActiStats and showAdvisers. pageIndex, adviserId, startTime
 * and endTime are shared by every request. The refresh callbacks, the time result and the adviser
 * pick each change them before reloading, and showActiStats reads pageIndex to tell a first page
 * from a later one. Tapping a row opens its details screen.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.app.Activity;
import android.content.Intent;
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
import com.melnefen.kqservicecar.beans.ActiStatBean;
import com.melnefen.kqservicecar.beans.AdviserBean;
import com.melnefen.kqservicecar.ui.mvp.presenter.ActiStatAdviserPresenter;
import com.melnefen.kqservicecar.ui.mvp.view.ActiStatAdviserView;
import com.melnefen.kqservicecar.utils.DensityUtils;
import com.melnefen.kqservicecar.widget.ActiUserSelector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.e;
import com.calsalia.common.base.LibMvpActivity;
import com.calsalia.common.flow.SpaceItemDecoration;

import java.util.List;

public class ActiStatisticsActivity extends LibMvpActivity<ActiStatAdviserPresenter> implements ActiStatAdviserView, ActiUserSelector.UserSelectListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    @BindView(R.id.aus_acti)
    ActiUserSelector aus_acti;
    @BindView(R.id.tv_acti_stat_time)
    TextView tv_acti_stat_time;

    private View noMoreFooter;
    private View noRecordView;
    private StatisticsAdapter adapter;

    /**
     * Page number starting at 1; it is incremented before each load-more request and reset to 1 on
     * refresh.
     */
    public int pageIndex = 1;
    /**
     * A page shorter than this is treated as the last one.
     */
    public int pageSize = 8;
    private String adviserId;
    private String startTime;
    private String endTime;

    public static void start(Activity context) {
        Intent intent = new Intent(context.getApplicationContext(), ActiStatisticsActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void lazyLoad() {
        tvTitle.setText("活动统计(全部)");

        srl_refresh.b(true);
        srl_refresh.a(new e() {
            // load more
            @Override
            public void a(i refreshLayout) {
                // pageIndex is advanced before the request, so showActiStats, which reads it,
                // appends rows instead of replacing them.
                pageIndex++;
                presenter.loadActiStats(pageIndex, pageSize, adviserId, startTime, endTime);
            }

            // refresh
            @Override
            public void b(i refreshLayout) {
                // Resetting to 1 makes showActiStats replace the list and its footer state.
                pageIndex = 1;
                presenter.loadActiStats(pageIndex, pageSize, adviserId, startTime, endTime);
            }
        });
        rv_refresh.setLayoutManager(new LinearLayoutManager(this));
        int space = DensityUtils.dip2px(this, 8.0F);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(0, space, 0, 0);
        rv_refresh.addItemDecoration(itemDecoration);
        adapter = new StatisticsAdapter();
        adapter.bindToRecyclerView(rv_refresh);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActiStatBean item = (ActiStatBean) adapter.getData().get(position);
                // item.id is passed on as the "id" extra that the details screen fetches by.
                ActiStatDetailsActivity.start(ActiStatisticsActivity.this, item.id);
            }
        });

        // Both views are inflated once and reused: the footer goes under a short last page, and
        // the record view shows when the first page is empty.
        noMoreFooter = LayoutInflater.from(this).inflate(R.layout.layout_no_more, rv_refresh, false);
        noRecordView = LayoutInflater.from(this).inflate(R.layout.layout_no_record, rv_refresh, false);
        TextView no_record_tip = (TextView) noRecordView.findViewById(R.id.tv_no_record_new);
        no_record_tip.setText("暂无活动");

        aus_acti.setListener(this);
    }

    @Override
    protected void detachView() {
        presenter.getLayoutId();
        // Loads page 1 with the current filters; adviserId and the times are still null unless
        // they were set before this runs.
        presenter.loadActiStats(pageIndex, pageSize, adviserId, startTime, endTime);
    }

    @OnClick({R.id.ib_close, R.id.tv_acti_stat_time})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_acti_stat_time:
                // The last argument, 1, matches the requestCode that onActivityResult checks for
                // both the picked and the cleared result.
                ActiSelectTimeActivity.launch(ActiStatisticsActivity.this, "", "", 1);
                break;
        }
    }

    @Override
    protected int getHelperView2() {
        return R.layout.activity_acti_statistics_list;
    }


    class StatisticsAdapter extends BaseQuickAdapter<ActiStatBean, BaseViewHolder> {
        StatisticsAdapter() {
            super(R.layout.item_acti_statistics);
        }

        @Override
        protected void convert(BaseViewHolder helper, ActiStatBean item) {
            helper.setText(R.id.tv_acti_stat_name, item.title);
            helper.setText(R.id.tv_acti_stat_num_0, item.bannerStat.realEnterNum);
            helper.setText(R.id.tv_acti_stat_num_1, item.bannerStat.importEnterNum);
            helper.setText(R.id.tv_acti_stat_num_2, item.bannerStat.zrEnterNum);
            helper.setText(R.id.tv_acti_stat_num_3, item.bannerStat.refundNum);
            helper.setText(R.id.tv_acti_stat_num_4, item.bannerStat.importNum);
            helper.setText(R.id.tv_acti_stat_num_5, item.bannerStat.callPhoneNum);
            helper.setText(R.id.tv_acti_stat_num_6, item.bannerStat.callNum);
            helper.setText(R.id.tv_acti_stat_num_7, item.bannerStat.callAverageTime+"s");
            helper.setText(R.id.tv_acti_stat_num_8, item.bannerStat.clickNum);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                startTime = data.getStringExtra("start");
                endTime = data.getStringExtra("end");
                // When both ends are equal, only one value is shown; otherwise start A and end B
                // are shown as "A 至 B".
                if (startTime.equals(endTime)) {
                    tv_acti_stat_time.setText(startTime);
                } else {
                    tv_acti_stat_time.setText(startTime + " 至 " + endTime);
                }
                srl_refresh.i();
            }
        }
        // 100: the time filter was cleared
        if(resultCode==100&&requestCode==1){
            // After clearing, later requests send empty strings, not null, as the times.
            startTime="";
            endTime="";
            tv_acti_stat_time.setText("选择时间");
            srl_refresh.i();
        }
    }

    @Override
    public void showActiStats(List<ActiStatBean> list) {
        if (pageIndex == 1) {
            srl_refresh.g();
            srl_refresh.h();
        } else {
            srl_refresh.h();
        }
        if (list != null && list.size() > 0) {
            if (pageIndex == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            // With pageSize 8, a page of 5 rows is treated as the last. The footer is added once,
            // because getParent is null only while it is unattached, and b(false) is called. A
            // full page of 8 calls b(true) and drops the footer.
            if (list.size() < pageSize) {
                if (noMoreFooter.getParent() == null) {
                    adapter.addFooterView(noMoreFooter);
                }
                srl_refresh.b(false);
            } else {
                srl_refresh.b(true);
                adapter.removeAllFooterView();
            }
        } else {
            srl_refresh.b(false);
            // An empty or null first page clears the list and shows the no-record view. An empty
            // later page only adds the footer, and pageIndex keeps its advanced value.
            if (pageIndex == 1) {
                adapter.setNewData(list);
                adapter.setEmptyView(noRecordView);
            } else {
                if (noMoreFooter.getParent() == null) {
                    adapter.addFooterView(noMoreFooter);
                }
            }
        }
    }

    @Override
    public void showAdvisers(List<AdviserBean> list) {
        // The selection comes back through onAdviserSelected, because lazyLoad registered this
        // activity as the selector's listener.
        aus_acti.setData(list);
    }

    @Override
    public void onAdviserSelected(AdviserBean item) {
        // The adviser id is kept for every later request, including load-more, until another
        // adviser is picked.
        adviserId = item.id;
        tvTitle.setText("活动统计(" + item.realname + ")");
        srl_refresh.i();
    }
}
