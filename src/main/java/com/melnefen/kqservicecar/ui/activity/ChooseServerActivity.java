/*
 * Shows a pull-to-refresh list of advisors loaded from the server and returns the one tapped to
 * the launching activity. initData turns refresh on, turns load-more off and sends the first
 * request; each refresh sends it again. RequestData replaces serverList with the returned data and
 * reattaches the adapter. A tap puts the chosen advisor's id, name, avatar and offday into the
 * result with RESULT_OK and closes; the close button ends without a result.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetSaListBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ImageLoader;
import com.melnefen.kqservicecar.view.myxlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 说明: 指定顾问
 */

public class ChooseServerActivity extends BaseActivity implements ApiClient.RequestCallback{
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv)
    XListView lv;
    List<GetSaListBean.ResultDataBean> serverList =new ArrayList<>();
    /**
     * Rows are built from serverList by position, and each call inflates a fresh row. getItem
     * returns null and getItemId returns 0, so the click handler reads serverList itself.
     */
    BaseAdapter serverAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return serverList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = View.inflate(ChooseServerActivity.this,R.layout.item_server_choose ,null);
            ImageView iv= (ImageView) view.findViewById(R.id.iv_head);
            TextView tv_name= (TextView) view.findViewById(R.id.tv_gw_name);
            TextView tv_num= (TextView)view.findViewById(R.id.tv_server_number);
            TextView tvpj1= (TextView) view.findViewById(R.id.tv_pj1);
            TextView tvpj2= (TextView) view.findViewById(R.id.tv_pj2);
            TextView tvpj3= (TextView) view.findViewById(R.id.tv_pj3);
            LinearLayout llItem= (LinearLayout) view.findViewById(R.id.ll_item);
           final   GetSaListBean.ResultDataBean serverdataBean =serverList.get(i);
            tvpj1.setText(serverdataBean.perfectNum);
            tvpj2.setText(serverdataBean.satisfiedNum);
            tvpj3.setText(serverdataBean.dissatisfiedNum);
            // With no avatar URL, the row keeps the image set in its layout.
            if(!TextUtils.isEmpty(serverdataBean.avatar)){
                ImageLoader.loadImageDefault(ChooseServerActivity.this,serverdataBean.avatar,iv);
            }
            tv_name.setText(serverdataBean.realname);
            tv_num.setText("已服务"+serverdataBean.serviceNum+"次");
            return view;
        }
    };

    @Override
    public int getResID() {
        return R.layout.activity_choose_car;
    }
    @Override
    public void initView() {
    tvTitle.setText("选择顾问");
    }
    /**
     * Opens the chooser for a result under the caller's request code; no extras are needed.
     */
    public static void start(BaseActivity  context ,int REQUESTCODE){
        Intent intent = new Intent(context,ChooseServerActivity.class);
        context.startActivityForResult(intent, REQUESTCODE);
    }
    @Override
    public void initData() {
        lv.setPullLoadEnable(false);
        lv.setPullRefreshEnable(true);
        lv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                initComponents();
            }

            @Override
            public void onLoadMore() {

            }
        });
        initComponents();
    }
    /**
     * Posts with the advisor-list endpoint given under "url"; the reply arrives in RequestData.
     */
    private void initComponents(){
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.carservice.example:9090/sa/saList");
        ApiClient.postRequest(map, GetSaListBean.class, ChooseServerActivity.this);
    }

    @Override
    public void initListenner() {
        // The click position is shifted by one, so position 1 selects serverList entry 0.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent();
                intent.putExtra("id",serverList.get(i-1).id);
                intent.putExtra("name",serverList.get(i-1).realname);
                intent.putExtra("avatar",serverList.get(i-1).avatar);
                intent.putExtra("offday",serverList.get(i-1).offday);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void RequestData(BaseBean bean) {
        // A rejected response still stops the refresh indicator, so the pull header does not stay
        // open.
        if(!ApiClient.isResponseValid(bean)){
            lv.stopRefresh();
            return;
        }
        if(bean instanceof GetSaListBean){
            GetSaListBean saListBean= (GetSaListBean) bean;
            // The list is replaced rather than appended, so each refresh shows only the latest
            // data. The adapter reads the serverList field, so setting it again redraws the rows
            // from the new list.
            serverList=saListBean.resultData;
            lv.setAdapter(serverAdapter);
            lv.stopRefresh();
        }
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        this.finish();
    }
}
