/*
 * Shows the cars registered to a login name in a pull-to-refresh list and returns the one the user
 * taps to the calling screen. start launches it for a result, with the login name as an extra.
 * initData reads that extra and, unless it is empty, posts a user lookup whose response arrives in
 * RequestData. RequestData replaces carList with the response's car list and attaches the adapter,
 * which reads carList on every call. A tap puts the chosen car's id, name, model and number into
 * the result intent and finishes.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetUserByLoginNameBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ImageLoader;
import com.melnefen.kqservicecar.view.myxlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *
 * 选择车辆
 */

public class ChooseCarActivity extends BaseActivity implements ApiClient.RequestCallback {


    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv)
    com.melnefen.kqservicecar.view.myxlistview.XListView lv;

    private String loginName;
    /**
     * The item click handler checks this flag. initData sets it to true before any data is loaded.
     */
    private boolean selectable;

    /**
     * Backing data for carAdapter. RequestData replaces the whole list rather than adding to it.
     */
    List<GetUserByLoginNameBean.ResultDataBean.UserCarBean> carList = new ArrayList<>();
    /**
     * Reads carList through the activity on each call, so reassigning the field is enough for the
     * next setAdapter to show the new list.
     */
    BaseAdapter carAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return carList.size();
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
            View view = View.inflate(ChooseCarActivity.this, R.layout.item_car_choose, null);
            ImageView civ = (ImageView) view.findViewById(R.id.iv_car);
            TextView tvName = (TextView) view.findViewById(R.id.iv_car_name);
            TextView tvNumber = (TextView) view.findViewById(R.id.iv_car_num);
            GetUserByLoginNameBean.ResultDataBean.UserCarBean item = carList.get(position);
            ImageLoader.loadImageDefault(ChooseCarActivity.this, item.carBrandPic, civ);
            // Brand and model are joined with no separator: brand X and model Y3 display as XY3.
            String name = item.carBrand + item.carModel;
            tvName.setText(name);
            tvNumber.setText(item.carNumber);
            return view;
        }
    };



    /**
     * 初始化布局ID
     */
    @Override
    public int getResID() {
        return R.layout.activity_choose_car;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        tvTitle.setText("车辆信息");
    }

    /**
     * The login name travels as the "loginName" extra that initData reads. The pick comes back to
     * the caller's onActivityResult under the given request code.
     */
    public static void start(BaseActivity activity, String loginName, int requestCode) {
        Intent intent = new Intent(activity, ChooseCarActivity.class);
        intent.putExtra("loginName", loginName);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Only pull-to-refresh is enabled, and a pull reloads the cars for the login name stored
        // in the field.
        lv.setPullLoadEnable(false);
        lv.setPullRefreshEnable(true);
        lv.setXListViewListener(new com.melnefen.kqservicecar.view.myxlistview.XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                loadCars(loginName);
            }

            @Override
            public void onLoadMore() {

            }
        });
        selectable = true;

        // The refresh listener set above uses this same field, so a later pull sends whatever
        // value was read here.
        loginName = getIntent().getStringExtra("loginName");
        if (TextUtils.isEmpty(loginName)) {
            return;
        }
        loadCars(loginName);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void loadCars(String loginName) {
        HashMap<String, String> params = new HashMap<>();
        // The request URL goes into the same map as the form parameters, under the "url" key.
        params.put("url", "http://api.service.example:9090/sa/getUserByLoginName");
        params.put("loginName", loginName);
        // The response comes back through RequestData, which checks its type against
        // GetUserByLoginNameBean.
        ApiClient.postRequest(params, GetUserByLoginNameBean.class, this);
    }


    /**
     * 初始化监听事件
     */
    @Override
    public void initListenner() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectable) {
                    Intent intent = new Intent();
                    // Click positions are shifted down by one before indexing carList, so tapping
                    // list position 1 selects carList.get(0).
                    intent.putExtra("id", carList.get(position - 1).id);
                    // The name extra is brand plus model, an underscore, then the plate number,
                    // for example "XY3_123".
                    intent.putExtra("name",
                            carList.get(position - 1).carBrand + carList.get(position - 1).carModel + "_" +
                                    carList.get(position - 1).carNumber);
                    intent.putExtra("model", carList.get(position - 1).carModel);
                    intent.putExtra("carNumber", carList.get(position - 1).carNumber);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    @Override
    public void RequestData(BaseBean bean) {
        // An invalid response leaves the old list in place but still stops the refresh indicator.
        if (!ApiClient.isResponseValid(bean)) {
            lv.stopRefresh();
            return;
        }
        if (bean instanceof GetUserByLoginNameBean) {
            GetUserByLoginNameBean carBean = (GetUserByLoginNameBean) bean;
            carList = carBean.resultData.userCar;
            // setAdapter is called again on each successful load, which makes the list re-read
            // carList from the start.
            lv.setAdapter(carAdapter);
        }
        lv.stopRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            onResultOk();
        }
    }

    private void onResultOk() {

    }
}
