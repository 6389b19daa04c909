/*
 * Lets the user pick any number of card types from a list fetched from the server, and hands the
 * choice back through ActivityContract.cacheMap. initData posts a request with this activity as
 * the callback. RequestData inflates one row per returned item into ll_content, and each row's
 * button toggles that item's id and name in selectedItems. Confirming writes the joined ids and
 * names under "ids" and "names". Closing or pressing back removes both keys, so they are present
 * only after a confirmation.
 */
package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.ShopRedTypeBean;
import com.melnefen.kqservicecar.ui.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardTypeActivity extends BaseActivity implements ApiClient.RequestCallback {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_posstion)
    TextView tvPosstion;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Selected types, keyed by id with the name as value. Because it is a HashMap, rows sharing an
     * id collapse into one entry and iteration order is unspecified.
     */
    Map<String, String> selectedItems = new HashMap<>();

    @Override
    public void initView() {

    }

    @Override
    public void initListenner() {

    }

    @Override
    public void initData() {
        initComponents();
    }

    @Override
    public int getResID() {
        return R.layout.activity_cardtype;
    }

    /**
     * Only the target address goes into the request map. The response reaches RequestData because
     * this activity is passed as the callback.
     */
    public void initComponents() {
        Map<String, String> map = new HashMap<>();
        map.put("url", "http://api.service.example:9090/shopredtype/list");
        ApiClient.postRequest(map, ShopRedTypeBean.class, this);
    }


    @OnClick({R.id.ib_close, R.id.tv_posstion})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                ActivityContract.cacheMap.remove("ids");
                ActivityContract.cacheMap.remove("names");
                finish();
                break;
            case R.id.tv_posstion:
                // 确定
                String ids = "";
                String names = "";
                // ids and names come from one walk over the same key set, so their positions
                // match. Each entry gets a leading space: {3=A, 7=B} gives " 3 7" and " A B",
                // possibly in reverse order. With nothing selected, both keys are stored as empty
                // strings rather than removed.
                for (String key : selectedItems.keySet()) {
                    ids = ids + " " + key;
                    names = names + " " + selectedItems.get(key);
                }
                ActivityContract.cacheMap.put("ids", ids);
                ActivityContract.cacheMap.put("names", names);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is treated like the close button, so no selection is reported.
        ActivityContract.cacheMap.remove("ids");
        ActivityContract.cacheMap.remove("names");
        super.onBackPressed();
    }

    @Override
    public void RequestData(BaseBean bean) {
        // A response that ApiClient rejects adds no rows.
        if (!ApiClient.isResponseValid(bean)) {
            return;
        }
        if (bean instanceof ShopRedTypeBean) {
            final ShopRedTypeBean shopRedTypeBean = (ShopRedTypeBean) bean;
            final List<ShopRedTypeBean.ResultDataBean> resultData = shopRedTypeBean.resultData;
            for (int i = 0; i < resultData.size(); i++) {
                // Rows are inflated without a parent and appended to ll_content in response order.
                View v = View.inflate(this, R.layout.item_select_card, null);
                TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
                final RadioButton rb_check = (RadioButton) v.findViewById(R.id.rb_check);
                tv_name.setText(shopRedTypeBean.resultData.get(i).name);

                // The index is copied into a final local so the listener can still read it after
                // the loop moves on.
                final int finalI = i;
                rb_check.setOnClickListener(new View.OnClickListener() {
                    // Each row keeps its own flag because a RadioButton does not uncheck itself
                    // when tapped again. This flag, not the button's prior state, decides whether
                    // a tap selects or deselects the item, so repeated taps alternate.
                    boolean checked = false;

                    @Override
                    public void onClick(View v) {
                        if (checked) {
                            checked = false;
                            rb_check.setChecked(checked);
                            selectedItems.remove(shopRedTypeBean.resultData.get(finalI).id);
                        } else {
                            checked = true;
                            rb_check.setChecked(checked);
                            selectedItems.put(shopRedTypeBean.resultData.get(finalI).id, shopRedTypeBean.resultData.get(finalI).name);
                        }
                    }
                });
                ll_content.addView(v);
            }
        }
    }
}
