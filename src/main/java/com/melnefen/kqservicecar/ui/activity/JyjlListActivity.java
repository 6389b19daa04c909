/*
 * Shows a paged list of rescue records fetched from the server and opens a detail screen for the
 * tapped record. The first page is requested in initData, and the pull-to-refresh and load-more
 * callbacks request further pages. Each response arrives in RequestData and is appended to the
 * shared list that the adapter renders. A row tap copies that record's fields into Base.arguments
 * before starting JlDetalActivity.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.HttpManager;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.SaGetRoadSideBean;
import com.melnefen.kqservicecar.ui.Base;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.view.myxlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JyjlListActivity extends BaseActivity implements HttpManager.Requester {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xli)
    XListView xli;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    /**
     * pageNum is reset to 1 on refresh, raised on load more and lowered again when a later page
     * fails; pageSize is sent as-is with every request.
     */
    public int pageNum = 1;
    public int pageSize = 8;
    /**
     * Holds every page loaded so far, in arrival order; the adapter and the click handler both
     * index into it.
     */
    List<SaGetRoadSideBean.ListBean> list = new ArrayList<>();
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused; for example,
            // carModel "Sedan" with carNumber "A1" shows "Sedan(A1)".
            View v = View.inflate(JyjlListActivity.this, R.layout.item_jyjl, null);
            TextView tv_time = (TextView) v.findViewById(R.id.tv_time);
            TextView tv_dz = (TextView) v.findViewById(R.id.tv_dz);
            TextView tv_car_name = (TextView) v.findViewById(R.id.tv_car_name);
            tv_car_name.setText(list.get(position).carModel + "(" + list.get(position).carNumber + ")");
            tv_time.setText(list.get(position).createTime);
            tv_dz.setText(list.get(position).address);

            return v;
        }
    };

    @Override
    public int getResID() {
        return R.layout.activity_jyjl_list;
    }

    @Override
    public void initView() {
        xli.setPullRefreshEnable(true);
        tvTitle.setText("救援记录");

    }

    private void getMessageFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090/roadSide/saGetRoadSide");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        HttpManager.post(map, SaGetRoadSideBean.class, this);
    }

    @Override
    public void initListenner() {
        xli.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the request removes old rows at once, since
                // RequestData only appends and never replaces.
                pageNum = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getMessageFormServer();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so RequestData can step it back if the
                // call fails.
                pageNum++;
                getMessageFormServer();
            }
        });
        xli.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list view's header row shifts positions by one
                Base.arguments.put("id", list.get(position - 1).id);
                // The keys are removed when there is no user, so values left in Base.arguments by
                // an earlier tap do not show up on this record's detail screen.
                if (list.get(position - 1).userInfo != null) {
                    Base.arguments.put("name", list.get(position - 1).userInfo.realName);
                    Base.arguments.put("number", list.get(position - 1).userInfo.loginName);
                } else {
                    Base.arguments.remove("name");
                    Base.arguments.remove("number");
                }
                Base.arguments.put("carType", list.get(position - 1).carModel);
                Base.arguments.put("carNumber", list.get(position - 1).carNumber);
                Base.arguments.put("time", list.get(position - 1).createTime);
                Base.arguments.put("address", list.get(position - 1).address);
                Base.arguments.put("pic", list.get(position - 1).remarkImgs);
                Base.arguments.put("bz", list.get(position - 1).remark);
                // Same rule as for userInfo: the workRemind keys are removed so a previous
                // record's id and status are not carried over.
                if (list.get(position - 1).workRemind != null) {
                    Base.arguments.put("bzId", list.get(position - 1).workRemind.id);
                    Base.arguments.put("status", list.get(position - 1).workRemind.status);
                } else {
                    Base.arguments.remove("bzId");
                    Base.arguments.remove("status");
                }
                // The Intent carries no extras, so the record's values reach the detail screen
                // only through Base.arguments.
                startActivity(new Intent(JyjlListActivity.this, JlDetalActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        // The adapter is attached before the first request, so the notifyDataSetChanged call in
        // RequestData refreshes a list that is already bound.
        xli.setAdapter(adapter);
        getMessageFormServer();
    }


    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    @Override
    public void RequestData(BaseBean in) {
        // Both indicators are stopped first, whatever the outcome, so neither spinner is left
        // running.
        xli.stopLoadMore();
        xli.stopRefresh();
        if (HttpManager.isSuccee(in)) {
            if (in instanceof SaGetRoadSideBean) {
                SaGetRoadSideBean bean = (SaGetRoadSideBean) in;
                // When a page comes back empty, the rows already shown are kept and pageNum is not
                // lowered. The no-data view appears only when nothing has been loaded at all.
                if (bean != null && bean.resultData != null && bean.resultData.list != null && bean.resultData.list.size() > 0) {
                    rlNoData.setVisibility(View.GONE);
                    List<SaGetRoadSideBean.ListBean> data = bean.resultData.list;
                    list.addAll(data);
                    adapter.notifyDataSetChanged();
                } else {
                    if (list.size() == 0) rlNoData.setVisibility(View.VISIBLE);
                }
            }
        } else if (pageNum > 1) {
            pageNum--;
        }
    }
}
