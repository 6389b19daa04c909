/*
 * Shows a paged list of rescue records from the backend and opens a detail screen for the tapped
 * record. initData and the two refresh-layout callbacks set pageNum and then call initComponents,
 * which posts one page request with this activity as the callback. RequestData receives the
 * response and either replaces the list (page 1) or appends to it (later pages). It also adds or
 * removes a "no more" footer, depending on whether the page came back full. pageNum is shared
 * state across these calls, and a failed request rolls it back. An item tap copies the record into
 * ActivityContract.cacheMap before starting JlDetalActivity.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.SaGetRoadSideBean;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.e;
import com.calsalia.common.util.TitleBarUtils;

import java.util.HashMap;
import java.util.List;

public class SaveRecordActivity extends BaseActivity
        implements ApiClient.RequestCallback {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_title)
    View fl_title;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;

    /**
     * Created in initView, so initView must run before any response reaches RequestData.
     */
    private RecordAdapter recordAdapter;

    private View footerView;

    /**
     * One-based page index sent as pageNum. It is incremented by callback a, reset to 1 by
     * callback b, and decremented again when a later page fails.
     */
    public int pageNum = 1;
    /**
     * Rows requested per page. A response with fewer rows than this is treated as the last page.
     */
    public int pageSize = 8;

    @Override
    public int getResID() {
        return R.layout.activity_save_record;
    }

    @Override
    public void initData() {
        initComponents();
    }

    @Override
    public void initView() {
        StatusBarUtils.setTransparent(this);
        TitleBarUtils.fitStatusBar(fl_title);

        tvTitle.setText("救援记录");
        srl_refresh.b(true);
        srl_refresh.a(new e() {
            // load the next page
            @Override
            public void a(i refreshlayout) {
                pageNum++;
                initComponents();
            }

            // reload from the first page
            @Override
            public void b(i refreshlayout) {
                pageNum = 1;
                initComponents();
            }
        });
        rv_refresh.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new RecordAdapter();
        recordAdapter.bindToRecyclerView(rv_refresh);
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list, so the row maps straight to its
                // ListBean.
                SaGetRoadSideBean.ListBean item = (SaGetRoadSideBean.ListBean) adapter.getData().get(position);

                // the detail screen reads the selected record from the shared map
                ActivityContract.cacheMap.put("id", item.id);
                // cacheMap keeps entries between taps, so missing nested objects remove their keys
                // instead of leaving values from a previously tapped record.
                if (item.userInfo != null) {
                    ActivityContract.cacheMap.put("name", item.userInfo.realName);
                    ActivityContract.cacheMap.put("number", item.userInfo.loginName);
                } else {
                    ActivityContract.cacheMap.remove("name");
                    ActivityContract.cacheMap.remove("number");
                }
                ActivityContract.cacheMap.put("carType", item.carModel);
                ActivityContract.cacheMap.put("carNumber", item.carNumber);
                ActivityContract.cacheMap.put("time", item.createTime);
                ActivityContract.cacheMap.put("address", item.address);
                ActivityContract.cacheMap.put("pic", item.remarkImgs);
                ActivityContract.cacheMap.put("bz", item.remark);
                if (item.workRemind != null) {
                    ActivityContract.cacheMap.put("bzId", item.workRemind.id);
                    ActivityContract.cacheMap.put("status", item.workRemind.status);
                } else {
                    ActivityContract.cacheMap.remove("bzId");
                    ActivityContract.cacheMap.remove("status");
                }

                startActivity(new Intent(SaveRecordActivity.this, JlDetalActivity.class));
            }
        });

        // Inflated once with rv_refresh as the layout parent but not attached. getParent() == null
        // in RequestData therefore tells whether the footer has already been added, so it is never
        // added twice.
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_no_more, rv_refresh, false);

    }

    /**
     * Builds the request for the current pageNum. The target URL travels inside the same map as
     * the paging values, and all values are sent as strings, for example pageNum "2" and pageSize
     * "8".
     */
    private void initComponents() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.backend.example:9090/roadSide/saGetRoadSidePage");
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");

        ApiClient.postRequest(params, SaGetRoadSideBean.class, this);
    }

    @Override
    public void initListenner() {

    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    @Override
    public void RequestData(BaseBean data) {
        // Both calls come before the validity check, so they run on failed responses as well.
        srl_refresh.g();
        srl_refresh.h();

        // On failure the page counter is undone. For example, a load-more that moved pageNum from
        // 2 to 3 and then failed sets it back to 2, so the next load-more asks for page 3 again.
        // Page 1 is never decremented.
        if (!ApiClient.isResponseValid(data)) {
            if (pageNum > 1) {
                pageNum--;
            }
            return;
        }

        if (data instanceof SaGetRoadSideBean) {
            SaGetRoadSideBean listBean = (SaGetRoadSideBean) data;
            // An empty page ends paging. On page 1 the list is cleared and the empty-record view
            // is shown. On a later page the already loaded rows stay, and only the footer is
            // added.
            if (listBean.resultData.list == null || listBean.resultData.list.size() <= 0) {
                srl_refresh.b(false);
                if (pageNum == 1) {
                    recordAdapter.setNewData(null);
                    recordAdapter.setEmptyView(R.layout.layout_no_record, rv_refresh);
                } else {
                    if (footerView.getParent() == null) {
                        recordAdapter.addFooterView(footerView);
                    }
                }
                return;
            }
            List<SaGetRoadSideBean.ListBean> list = listBean.resultData.list;
            // Page 1 replaces whatever was shown; any later page is appended after the existing
            // rows.
            if (pageNum == 1) {
                recordAdapter.setNewData(list);
            } else {
                recordAdapter.addData(list);
            }
            // With pageSize 8, a page of 5 rows adds the footer. A full page of 8 removes every
            // footer, because another page may follow.
            if (list.size() < pageSize) {
                if (footerView.getParent() == null) {
                    recordAdapter.addFooterView(footerView);
                }
                srl_refresh.b(false);
            } else {
                srl_refresh.b(true);
                recordAdapter.removeAllFooterView();
            }
        }
    }

    /**
     * Adapter for the record rows using item_jyjl; convert only delegates to bindItem.
     */
    class RecordAdapter extends BaseQuickAdapter<SaGetRoadSideBean.ListBean, BaseViewHolder> {

        public RecordAdapter() {
            super(R.layout.item_jyjl);
        }

        @Override
        protected void convert(BaseViewHolder helper, SaGetRoadSideBean.ListBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, SaGetRoadSideBean.ListBean item) {
            // The placeholder is used only when both model and plate are empty; if just one is
            // present, the other field is set to its empty or null value.
            if (TextUtils.isEmpty(item.carModel) && TextUtils.isEmpty(item.carNumber)) {
                helper.setText(R.id.tv_car_mode, "");
                helper.setText(R.id.tv_car_name, "无车辆信息");
            } else {
                helper.setText(R.id.tv_car_mode, item.carModel);
                helper.setText(R.id.tv_car_name, item.carNumber);
            }
            // Drops the first five characters of createTime, so a value shaped like yyyy-MM-dd
            // HH:mm shows as MM-dd HH:mm. A value shorter than five characters makes substring
            // throw.
            helper.setText(R.id.tv_time, item.createTime.substring(5));
            // An empty or null address shows a placeholder text instead of a blank field.
            if (TextUtils.isEmpty(item.address)) {
                helper.setText(R.id.tv_dz, "定位失败");
            } else {
                helper.setText(R.id.tv_dz, item.address);
            }
        }
    }
}
