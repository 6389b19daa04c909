/*
 * Shows a paged, pull-to-refresh list of devices fetched through ApiClient and lets the user open
 * a device's detail, unbind a device from a user's first car or open AddDeviceActivity. Every
 * request reports back through RequestData: list responses fill the devices list the adapter
 * reads, and unbind responses trigger a reload from page one. pageNum is shared by the refresh,
 * load-more and response paths, so a rejected load-more moves it back. onStart reloads page one
 * each time the screen starts.
 */
package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.AddCarBean;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.DeviceListBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.view.myxlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeviceActivity extends BaseActivity implements ApiClient.RequestCallback {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv)
    XListView lv;
    /**
     * One-based page index sent to the server; refresh resets it to 1 and load-more advances it
     * before requesting.
     */
    private int pageNum = 1;
    /**
     * Also the threshold for more pages: a page shorter than this disables pull-to-load.
     */
    private int pageSize = 10;

    /**
     * When set, onStart consumes the shared cache, opens AddDeviceActivity once and clears the
     * flag.
     */
    private boolean pendingAddDevice;

    /**
     * Backing data for the adapter, in server order across all loaded pages.
     */
    List<DeviceListBean.ResultDataBean.ListBean> devices = new ArrayList<>();

    @Override
    public int getResID() {
        return R.layout.activity_device;
    }

    @Override
    public void initView() {
        tvTitle.setText("设备列表");
    }

    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, DeviceActivity.class));

    }

    @BindView(R.id.fl_no_data)
    FrameLayout noData;

    @Override
    public void initData() {
        lv.setPullLoadEnable(true);
        lv.setPullRefreshEnable(true);
        lv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                initComponents();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; RequestData rolls it back if the response is
                // rejected, so the same page is asked for again.
                pageNum++;
                initComponents();
            }
        });
        lv.setAdapter(adapter);
        initComponents();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (pendingAddDevice) {
            String userId = ActivityContract.cacheMap.get("userId");
            String userName = ActivityContract.cacheMap.get("userName");
            String carId = ActivityContract.cacheMap.get("carId");
            String carModel = ActivityContract.cacheMap.get("carModel");
            String userPhone = ActivityContract.cacheMap.get("userPhone");
            // The cache is cleared before the next screen starts, so its entries are read only
            // once.
            ActivityContract.cacheMap.clear();
            pendingAddDevice = false;
            AddDeviceActivity.start(DeviceActivity.this, userId, 0);
        }
        pageNum = 1;
        initComponents();
    }

    private void initComponents() {
        // The endpoint travels as the "url" entry alongside the paging values, which are sent as
        // strings.
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.carservice.example:9090/network/deviceList");
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        ApiClient.postRequest(params, DeviceListBean.class, this);
    }

    @Override
    public void initListenner() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the list's header row
                DeviceListBean.ResultDataBean.ListBean bean = devices.get(position - 1);
                DeviceDetailActivity.start(DeviceActivity.this, bean, 4);
            }
        });
    }

    @Override
    public void RequestData(BaseBean result) {
        if (!ApiClient.isResponseValid(result)) {
            // Only failed list loads beyond page one are rolled back: load-more moves pageNum from
            // 2 to 3, the failure resets it to 2, and the next pull asks for page 3 again. A
            // failed unbind leaves pageNum alone, and both spinners stop either way.
            if (pageNum > 1 && !(result instanceof AddCarBean)) pageNum--;
            lv.stopRefresh();
            lv.stopLoadMore();
            return;
        }
        if (result instanceof DeviceListBean) {
            DeviceListBean bean = (DeviceListBean) result;
            // Only the first page replaces the list and decides between the list and the empty
            // placeholder; later pages append.
            if (pageNum == 1) {
                devices.clear();
                if (bean.resultData.list.size() == 0) {
                    lv.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                } else {
                    lv.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                }
            }
            devices.addAll(bean.resultData.list);
            adapter.notifyDataSetChanged();
            // With pageSize 10, a page of 10 items keeps load-more enabled, while 7 items disable
            // it because no further page is expected.
            lv.setPullLoadEnable(bean.resultData.list.size() >= pageSize);
            lv.stopRefresh();
            lv.stopLoadMore();
        }
        if (result instanceof AddCarBean) {
            // An unbind response changes the data, so the list is reloaded from the first page.
            pageNum = 1;
            initComponents();
        }
    }

    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return devices.size();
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
            View view = LayoutInflater.from(DeviceActivity.this).inflate(R.layout.item_device, parent, false);
            TextView tvUser = (TextView) view.findViewById(R.id.tv_device_user);
            TextView tvCar = (TextView) view.findViewById(R.id.tv_device_car);
            TextView tvNum = (TextView) view.findViewById(R.id.tv_device_num);
            View dot = view.findViewById(R.id.dot_device);
            TextView btn = (TextView) view.findViewById(R.id.btn_device);
            final DeviceListBean.ResultDataBean.ListBean device = devices.get(position);
            // Shows the login name when the real name is null or empty.
            if (TextUtils.isEmpty(device.realName)) {
                tvUser.setText(device.loginName);
            } else {
                tvUser.setText(device.realName);
            }
            // Car and plate text come only from the first car; rows without one keep the layout's
            // default text.
            if (device.userCar != null && device.userCar.size() > 0) {
                DeviceListBean.ResultDataBean.Car car = device.userCar.get(0);
                if (car != null) {
                    // Brand and model are joined with no separator, and an empty or null part is
                    // left out.
                    tvCar.setText((TextUtils.isEmpty(car.carBrand) ? "" : car.carBrand) + (TextUtils.isEmpty(car.carModel) ? "" : car.carModel));
                    tvNum.setText(TextUtils.isEmpty(car.carNumber) ? "" : car.carNumber);
                }
            }
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores the tap when the device has no first car, since the unbind request
                    // needs that car's userId.
                    if (device.userCar == null || device.userCar.isEmpty() || device.userCar.get(0) == null) return;
                    unbindDevice(device.userCar.get(0).userId);
                }
            });
            // The dot is selected for any isActive other than "1", including null.
            dot.setSelected(!"1".equals(device.isActive));
            return view;
        }
    };

    private void unbindDevice(String userId){
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.carservice.example:9090/network/unbindDevice");
        params.put("userId", userId);
        // The reply is parsed as AddCarBean, which is how RequestData tells unbind responses apart
        // from list responses.
        ApiClient.postRequest(params, AddCarBean.class, this);
    }

    @OnClick({R.id.btn_cars_list, R.id.ib_close})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_cars_list:
                AddDeviceActivity.start(DeviceActivity.this, null, 0);
                break;
            case R.id.ib_close:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
