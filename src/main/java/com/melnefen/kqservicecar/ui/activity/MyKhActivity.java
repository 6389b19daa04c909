/*
 * Loads a customer list from the server in one large page and shows it in an XListView, filtering
 * it by the name typed into the search box. Each request clears the list first; RequestData
 * refills it when the response arrives. ActivityContract.cacheMap is shared state in both
 * directions. The "type" value read from it picks the mode. In "select" mode, tapping a row or its
 * avatar writes the customer's fields back into the map and closes the screen; in any other mode
 * it stores only the userId and opens UserInfoActivity.
 */
package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.HttpManager;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetUserBySaBean;
import com.melnefen.kqservicecar.ui.Base;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.view.myxlistview.XListView;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyKhActivity extends BaseActivity implements HttpManager.Requester {

    /**
     * Neither value changes anywhere here, so every request asks for page 1 with up to 8000 rows,
     * fetching all matches in one response.
     */
    public int pageNum = 1;
    public int pageSize = 8000;

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_s)
    TextView tv_s;
    @BindView(R.id.et_s)
    EditText et_s;
    @BindView(R.id.xlv)
    XListView xlv;

    /**
     * Read once in initData; only the exact string "select" turns on the pick-and-return
     * behaviour.
     */
    String type;

    @Override
    public int getResID() {
        return R.layout.activity_my_kh;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的客户");
    }

    @Override
    public void initData() {
        type=ActivityContract.cacheMap.get("type");
        // Pull-to-refresh and load-more are both off because the single large page already holds
        // every match.
        xlv.setPullRefreshEnable(false);
        xlv.setPullLoadEnable(false);
        // The request is sent before the adapter is attached. This works because the adapter field
        // already exists and the result arrives later through RequestData.
        getUserBySaFormServer();
        xlv.setAdapter(adapter);
    }

    /**
     * Clears the rows shown now, then posts the current search text as realName. An empty box
     * sends an empty realName, and the same call loads the unfiltered list.
     */
    private void getUserBySaFormServer() {
        list.clear();
        adapter.notifyDataSetChanged();
        HashMap<String, String> params = new HashMap<>();
        params.put("url", " http://api.service.example:9090//user/getUserBySa");
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize+"");
        params.put("realName", et_s.getText().toString());
        HttpManager.post(params, GetUserBySaBean.class, this);
    }

    /**
     * Item ids and items are not used. Rows are read straight from list by position.
     */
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call, so convertView is ignored and each listener
            // is bound to this row's position.
            View view = View.inflate(MyKhActivity.this, R.layout.item_client, null);
            ImageView iv_head = (ImageView) view.findViewById(R.id.iv_head);
            final int temp = position;
            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same branch logic as the row click listener, except that it indexes list by
                    // the adapter position directly.
                    if ("select".equals(type)) {
                        String userId=list.get(temp).id;
                        String userName = list.get(temp).realName;
                        // carId and carModel are written only when the customer has at least one
                        // car, and always from the first one. Otherwise any car values already in
                        // cacheMap stay unchanged.
                        if(list.get(temp).userCar!=null&&list.get(temp).userCar.size()>0){
                            String carId=list.get(temp).userCar.get(0).id;
                            String carModel=list.get(temp).userCar.get(0).carModel;
                            String carBrand=list.get(temp).userCar.get(0).carBrand;
                            ActivityContract.cacheMap.put("carId",""+carId);
                            ActivityContract.cacheMap.put("carModel",""+carModel);
                        }
                        String userPhone = list.get(temp).loginName;
                        // String concatenation turns a null field into the text "null" instead of
                        // storing a null.
                        ActivityContract.cacheMap.put("userId",""+userId);
                        ActivityContract.cacheMap.put("userName",""+userName);
                        ActivityContract.cacheMap.put("userPhone",""+userPhone);
                        finish();
                    } else {
                        ActivityContract.cacheMap.put("userId", list.get(temp).id);
                        startActivity(new Intent(MyKhActivity.this, UserInfoActivity.class));
                    }
                }
            });
            TextView tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
            if (!TextUtils.isEmpty(list.get(position).avatar)) {
                Picasso.with(MyKhActivity.this).load(list.get(position).avatar).fit().into(iv_head);
            }
            tv_user_name.setText(list.get(position).realName);

            TextView tv_sc_server_time = (TextView) view.findViewById(R.id.tv_sc_server_time);
            TextView tv_car_info = (TextView) view.findViewById(R.id.tv_car_info);
            // Car text and last-service time come from the first car only. A customer with no cars
            // keeps the layout's default text.
            if (list.get(position).userCar != null && list.get(position).userCar.size() > 0) {
                tv_car_info.setText(list.get(position).userCar.get(0).carBrand + "(" + list.get(position).userCar.get(0).carNumber + ") 里程(" + list.get(position).userCar.get(0).carMileage + "KM)");
                if (!TextUtils.isEmpty(list.get(position).userCar.get(0).lastServerDate)) {
                    // Keeps the part before the first space and splits it on "-". For a value of
                    // the form Y-M-D followed by a time, it shows "M.D".
                    String[] split = list.get(position).userCar.get(0).lastServerDate.split(" ");
                    tv_sc_server_time.setText("上次服务时间" + split[0].split("-")[1] + "." + split[0].split("-")[2]);
                }
            }
            return view;
        }
    };

    List<GetUserBySaBean.ResultDataBean.ListBean> list = new ArrayList<>();

    @Override
    public void initListenner() {
        xlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The view's positions run one ahead of list indices, so position - 1 is used to
                // reach the matching customer.
                if ("select".equals(type)) {
                    //返回
                    String userId=list.get(position - 1).id;
                    String userName = list.get(position - 1).realName;
                    if(list.get(position - 1).userCar!=null&&list.get(position - 1).userCar.size()>0){
                        String carId=list.get(position - 1).userCar.get(0).id;
                        String carModel=list.get(position - 1).userCar.get(0).carModel;
                        String carBrand=list.get(position - 1).userCar.get(0).carBrand;
                        ActivityContract.cacheMap.put("carId",""+carId);
                        ActivityContract.cacheMap.put("carModel",""+carModel);
                    }
                    String userPhone = list.get(position - 1).loginName;
                    ActivityContract.cacheMap.put("userId",""+userId);
                    ActivityContract.cacheMap.put("userName",""+userName);
                    ActivityContract.cacheMap.put("userPhone",""+userPhone);
                    finish();
                } else {
                    ActivityContract.cacheMap.put("userId", list.get(position - 1).id);
                    startActivity(new Intent(MyKhActivity.this, UserInfoActivity.class));
                }
            }
        });
        //搜索框监听
        et_s.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The tv_s hint is hidden while the search box has focus and shown again when
                // focus leaves.
                if (hasFocus) {
                    tv_s.setVisibility(View.GONE);
                } else {
                    tv_s.setVisibility(View.VISIBLE);
                }
            }
        });
        et_s.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a new request with the whole current text. When the box is
                // emptied, the hint returns, ll_content is made focusable, and the unfiltered list
                // is reloaded.
                if (TextUtils.isEmpty(et_s.getText().toString())) {
                    tv_s.setVisibility(View.VISIBLE);
                    ll_content.setFocusable(true);
                    ll_content.setFocusableInTouchMode(true);
                    getUserBySaFormServer();
                } else {
                    tv_s.setVisibility(View.GONE);
                    getUserBySaFormServer();
                }
            }
        });
    }

    @Override
    public void RequestData(BaseBean in) {
        // Both loading indicators are stopped whatever the outcome, even though pull actions are
        // disabled.
        xlv.stopLoadMore();
        xlv.stopRefresh();
        // When a response is not successful, the list stays empty, because the request cleared it
        // before sending.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof GetUserBySaBean) {
                GetUserBySaBean bean = (GetUserBySaBean) in;
                // A successful response replaces the list completely. A missing or empty result
                // list leaves the screen showing no rows.
                list.clear();
                if (bean != null && bean.resultData != null && bean.resultData.list != null && bean.resultData.list.size() > 0) {
                    List<GetUserBySaBean.ResultDataBean.ListBean> data = bean.resultData.list;
                    list.addAll(data);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only used to make the layout focusable when the search text is cleared.
     */
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }
}
