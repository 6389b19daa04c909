/*
 * Lets the user tick items from their stored stock, fetched for the userId taken from cacheMap,
 * and set a quantity for each. The choice is returned through the shared cacheMap rather than an
 * activity result. initView reads userId, initData attaches the adapter and sends the request, and
 * RequestData appends the returned rows. checkedCounts and checkedDetails, keyed by row position,
 * record which rows are ticked. The confirm tap turns them into "selectCK", "ckids", "money",
 * "cknames" and "strNames" in cacheMap, while close or back removes those keys.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.UserStoreBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectCkActivity extends BaseActivity implements ApiClient.RequestCallback {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_postion)
    TextView tvPostion;
    @BindView(R.id.lv_p)
    ListView lvP;
    @BindView(R.id.ll_no_record_new)
    LinearLayout ll_no_record_new;

    String userId;
    /**
     * The key is the row's position in stores, and its presence means the row is ticked. The value
     * is the quantity as text and may be "0".
     */
    HashMap<Integer, String> checkedCounts = new HashMap<>();

    /**
     * Same keys as checkedCounts; each value is "count-marketPrice-name", using the price of the
     * first storeList item.
     */
    HashMap<Integer, String> checkedDetails = new HashMap<>();

    @OnClick({R.id.ib_close, R.id.tv_postion})
    public void onClick(View view) {
        int idTemp = view.getId();
        if (idTemp == R.id.ib_close) {
            // Removing all five keys means a cancel leaves no earlier selection behind for whoever
            // reads cacheMap next.
            cacheMap.remove("selectCK");
            cacheMap.remove("ckids");
            cacheMap.remove("money");
            cacheMap.remove("cknames");
            cacheMap.remove("strNames");
            finish();
        } else if (idTemp == R.id.tv_postion) {
            // For each ticked row, takes up to count items from its storeList; the count is capped
            // at the list size, so a count of 3 with 2 items uses 2. money sums each item's
            // marketPrice and ids collects each item id. The "name ×N件" label is added once, at
            // the last item taken. Rows are visited in HashMap key order, which need not match row
            // order.
            String ids = "";
            String names = "";
            Double money = 0.0;
            for (Integer key : checkedCounts.keySet()) {
                int count = Math.min(parseCount(checkedCounts.get(key)), stores.get(key).storeList.size());
                for (int i = 0; i < count; i++) {
                    // Every marketPrice used here must parse as a double.
                    money += Double.parseDouble(stores.get(key).storeList.get(i).marketPrice);
                    if (i == count - 1) {
                        if (TextUtils.isEmpty(names)) {
                            names = stores.get(key).storeList.get(i).name + " ×" + count + "件";
                        } else {
                            names += "," + stores.get(key).storeList.get(i).name + " ×" + count + "件";
                        }
                    }

                    if (TextUtils.isEmpty(ids)) {
                        ids = stores.get(key).storeList.get(i).id;
                    } else {
                        ids += "," + stores.get(key).storeList.get(i).id;
                    }
                }
            }

            // Joins the detail strings with commas, e.g. "2-15.0-Oil,1-8.0-Filter".
            String strNames = "";
            for (Integer s : checkedDetails.keySet()) {
                if (TextUtils.isEmpty(strNames)) {
                    strNames = checkedDetails.get(s);
                } else {
                    strNames += "," + checkedDetails.get(s);
                }
            }

            Log.e("test", ids + "--" + money + "--" + names);
            cacheMap.put("selectCK", "true");
            cacheMap.put("ckids", ids);
            // Stores Double's text form, e.g. 30.0 becomes "30.0".
            cacheMap.put("money", money + "");
            cacheMap.put("cknames", "" + names);
            cacheMap.put("strNames", "" + strNames);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        cacheMap.remove("selectCK");
        cacheMap.remove("ckids");
        cacheMap.remove("money");
        cacheMap.remove("cknames");
        cacheMap.remove("strNames");
        super.onBackPressed();
    }

    /**
     * Empty, null or non-numeric text counts as 0, so a blank quantity box never throws.
     */
    private static int parseCount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Filled only by RequestData through addAll; the row positions used as map keys index this
     * list.
     */
    List<UserStoreBean.ResultDataBean> stores = new ArrayList<>();

    BaseAdapter adapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return stores.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            // A new row is inflated on every call instead of reusing convertView, so row state
            // survives scrolling only through the two maps, restored just below.
            View view = View.inflate(SelectCkActivity.this, R.layout.item_ck_select, null);

            ImageView ivSpImg = view.findViewById(R.id.iv_sp_img);
            View flContent = view.findViewById(R.id.fl_content);
            final ImageView ivCheck = view.findViewById(R.id.iv_check);
            TextView tvSpName = view.findViewById(R.id.tv_sp_name);

            TextView tvNum = view.findViewById(R.id.tv_num);
            Button btnDecrease = view.findViewById(R.id.btnDecrease);
            Button btnIncrease = view.findViewById(R.id.btnIncrease);
            final EditText etCount = view.findViewById(R.id.etAmount);

            TextView tvSoChoosed = view.findViewById(R.id.tv_so_choosed);
            if (!TextUtils.isEmpty(stores.get(position).pic)) {
                ImageLoader.loadImage(SelectCkActivity.this, stores.get(position).pic, R.mipmap.bg1, ivSpImg);
            }

            tvSpName.setText(stores.get(position).name);
            tvNum.setText("库存:" + stores.get(position).num);

            // Restores the tick and quantity when a row is created again after scrolling.
            if (checkedCounts.containsKey(position)) {
                ivCheck.setVisibility(View.VISIBLE);
                etCount.setText(checkedCounts.get(position));
            }

            // Decrement stops at 0. The maps are updated only while the row is ticked, so a
            // quantity on an unticked row is kept only in the box until the row is ticked.
            btnDecrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int count = parseCount(etCount.getText().toString());
                    if (count <= 0) {
                        etCount.setText("0");
                    } else {
                        etCount.setText((count - 1) + "");
                    }
                    if (ivCheck.getVisibility() == View.VISIBLE) {
                        checkedCounts.put(position, etCount.getText().toString());
                        checkedDetails.put(position, etCount.getText().toString() + "-" + stores.get(position).storeList.get(0).marketPrice + "-" + stores.get(position).name);
                    }
                }
            });

            // num must parse as an int. Increment stops at this stock, e.g. stock 5 with count 5
            // stays at 5.
            final int stock = Integer.parseInt(stores.get(position).num);
            btnIncrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int count = parseCount(etCount.getText().toString());
                    if (count >= stock) {
                        etCount.setText(stock + "");
                    } else {
                        etCount.setText((count + 1) + "");
                    }
                    if (ivCheck.getVisibility() == View.VISIBLE) {
                        checkedCounts.put(position, etCount.getText().toString());
                        checkedDetails.put(position, etCount.getText().toString() + "-" + stores.get(position).storeList.get(0).marketPrice + "-" + stores.get(position).name);
                    }
                }
            });

            // Unticking removes the row from both maps. Ticking records the box's current value,
            // parsed so that blank text becomes "0".
            flContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (ivCheck.getVisibility() == View.VISIBLE) {
                        ivCheck.setVisibility(View.GONE);
                        checkedCounts.remove(position);
                        checkedDetails.remove(position);
                    } else {
                        ivCheck.setVisibility(View.VISIBLE);
                        String integer = checkedCounts.get(position);
                        checkedCounts.put(position, parseCount(etCount.getText().toString()) + "");
                        checkedDetails.put(position, parseCount(etCount.getText().toString()) + "-" + stores.get(position).storeList.get(0).marketPrice + "-" + stores.get(position).name);
                    }
                }
            });

            String chooseStr = "";
            String specA = stores.get(position).specA;
            if (!TextUtils.isEmpty(specA)) {
                chooseStr = "[" + specA + "]";
            }
            String specB = stores.get(position).specB;
            if (!TextUtils.isEmpty(specB)) {
                chooseStr += "[" + specB + "]";
            }

            // Hides spec text shorter than four characters, so "[A]" (3) is cleared and "[AB]" (4)
            // is shown.
            if (chooseStr.length() < 4) {
                chooseStr = "";
            }

            tvSoChoosed.setText(chooseStr);

            return view;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }
    };

    @Override
    public int getResID() {
        return R.layout.activity_select_ck;
    }

    @Override
    public void initView() {
        // userId is handed over through cacheMap and removed once read, so it applies only to this
        // opening.
        userId = cacheMap.get("userId");
        cacheMap.remove("userId");
    }

    @Override
    public void initData() {
        lvP.setAdapter(adapter);
        initComponents();
    }

    @Override
    public void initListenner() {

    }

    public void initComponents() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.service.example:9090/mallStore/userStore");
        map.put("userId", userId);

        ApiClient.postRequest(map, UserStoreBean.class, this);
    }

    @Override
    public void RequestData(BaseBean bean) {
        // Invalid responses are ignored and the previous list and empty-state views stay as they
        // were.
        if (!ApiClient.isResponseValid(bean)) return;
        if (bean instanceof UserStoreBean) {
            UserStoreBean userStore = ((UserStoreBean) bean);
            if (userStore.resultData == null || userStore.resultData.size() == 0) {
                ll_no_record_new.setVisibility(View.VISIBLE);
                lvP.setVisibility(View.GONE);
            } else {
                ll_no_record_new.setVisibility(View.GONE);
                lvP.setVisibility(View.VISIBLE);
                // Rows are appended, not replaced, so positions already stored in the maps stay
                // valid.
                stores.addAll(userStore.resultData);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
