/*
 * Lets the user pick a car model from a server list. initData requests the first page of models,
 * and RequestData stores the result and only then attaches the adapter. Tapping a row writes that
 * row's model name into Base.arguments under "carType" and closes the screen, so the calling
 * screen reads the choice from there after returning.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.HttpManager;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.ModelListBean;
import com.melnefen.kqservicecar.ui.Base;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectCarTypeActivity extends BaseActivity implements HttpManager.Requester{
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv)
    ListView lv;
    @Override
    public int getResID() {
        return R.layout.activity_select_car_type;
    }

    @Override
    public void initView() {
        tvTitle.setText("选择车型");

    }

    @Override
    public void initData() {
        getModelListFormServer();
    }

    private void getModelListFormServer() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", " http://api.carservice.example:9090//model/allModelSa");
        map.put("pageNum", "1");
        // Only page 1 with up to 80 entries is requested, so models beyond the first 80 never
        // appear.
        map.put("pageSize", "80");
        map.put("model", "");
        HttpManager.post(map, ModelListBean.class, this);
    }

    @Override
    public void initListenner() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter shows, so the stored name matches
                // the tapped row.
                Base.arguments.put("carType", list.get(position).model);
                finish();
            }
        });
    }
    @OnClick(R.id.ib_close)
    public void onClick() {
        finish();
    }

    @Override
    public void RequestData(BaseBean in) {
        // Unsuccessful replies are dropped without any message; a successful reply with missing or
        // empty data shows a toast instead.
        if (HttpManager.isSuccee(in)) {
            if (in instanceof ModelListBean) {
                ModelListBean bean = (ModelListBean) in;
                if (bean == null || bean.resultData == null || bean.resultData == null
                        || bean.resultData.size() == 0) {
                    ToastUtils.showToast("获取失败");
                    return;
                }
                list = bean.resultData;
                // The adapter is attached only after data arrives, so until then the list is empty
                // and no item click can occur.
                lv.setAdapter(adapter);
            }
        }
    }

    List<ModelListBean.ResultDataBean> list = new ArrayList<ModelListBean.ResultDataBean>();
    BaseAdapter adapter=new BaseAdapter() {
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
            // Each row is inflated anew and shows only the model name.
            View view1 = View.inflate(SelectCarTypeActivity.this, R.layout.item_car_type, null);
            TextView tv_type = (TextView) view1.findViewById(R.id.tv_type);
            tv_type.setText(list.get(position).model);
            return view1;
        }
    };
}
