/*
 * Lists the use records of one card. initView reads the card id from the intent and creates the
 * adapter, and initData requests the first page of records for that id. RequestData removes
 * records whose type is "2" and whose status is "1", then either refreshes the adapter or shows
 * the no-data view. The adapter reads recordBean directly, so list changes must come before
 * notifyDataSetChanged.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.KaBaoRecordBean;
import com.melnefen.kqservicecar.ui.BaseActivity;

import java.util.HashMap;

public class KaBaoUseActivity extends BaseActivity implements ApiClient.RequestCallback {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_kabao_use)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Filled from the "id" extra in initView and sent as userCardId.
     */
    private String cardId;
    private KaBaoUseAdapter adapter;
    /**
     * Holds the last valid response, filtered in place. The adapter reads its list by position.
     */
    private KaBaoRecordBean recordBean;

    public static void start(BaseActivity activity, String id) {
        Intent intent = new Intent(activity, KaBaoUseActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public int getResID() {
        return R.layout.activity_kabao_use;
    }

    @Override
    public void initView() {
        tv_title.setText("使用记录");

        cardId = getIntent().getStringExtra("id");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KaBaoUseAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListenner() {
    }

    @Override
    public void initData() {
        initComponents();
    }

    private void initComponents() {
        HashMap<String, String> map = new HashMap<>();

        map.put("url", "http://api.backend.example:9090/userCardRecord/saGetCardRecord");
        // Asks only for page 1 with up to 100 records, and nothing here requests further pages.
        map.put("pageNum", "1");
        map.put("pageSize", "100");
        map.put("userCardId", cardId);

        ApiClient.postRequest(map, KaBaoRecordBean.class, this);
    }

    @Override
    public void RequestData(BaseBean baseBean) {
        // An invalid response returns early and leaves the screen as it was.
        if (!ApiClient.isResponseValid(baseBean)) {
            return;
        }
        if (baseBean instanceof KaBaoRecordBean) {
            recordBean = (KaBaoRecordBean) baseBean;
            if (recordBean.resultData != null && recordBean.resultData.list != null && recordBean.resultData.list.size() > 0) {
                // Walks from the end, so that remove(i) shifts only items already checked and none
                // are skipped.
                for (int i = recordBean.resultData.list.size() - 1; i >= 0; i--) {
                    // 去掉 type 为 2 且 status 为 1 的记录
                    if ("2".equals(recordBean.resultData.list.get(i).type)) {
                        if ("1".equals(recordBean.resultData.list.get(i).status)) {
                            recordBean.resultData.list.remove(i);
                        }
                    }
                }
                // Filtering can empty the list. Example: if all three records have type "2" and
                // status "1", the no-data view is shown.
                if (recordBean.resultData.list.size() > 0) {
                    ll_no_data.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    ll_no_data.setVisibility(View.VISIBLE);
                }
            } else {
                ll_no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.ib_close})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
        }
    }

    class KaBaoUseAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        public KaBaoUseHolder inflateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kabao_use, parent, false);
            return new KaBaoUseHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((KaBaoUseHolder) holder, position);
        }

        public void bindHolder(KaBaoUseHolder holder, int position) {
            final KaBaoRecordBean.ResultDataBean.ListBean bean = recordBean.resultData.list.get(position);
            // Starts with the label used for fundDirection "1", so values other than "1" to "4"
            // also show it.
            String direction = "快捷支付";
            if ("1".equals(bean.fundDirection)) {
                direction = "快捷支付";
            } else if ("2".equals(bean.fundDirection)) {
                direction = "服务消费";
            } else if ("3".equals(bean.fundDirection)) {
                direction = "核销";
            } else if ("4".equals(bean.fundDirection)) {
                direction = "商户收款";
            }

            holder.titleText.setText(direction);
            // Prefixes a minus sign to the raw amount text. Example: an amount of "20.00" shows as
            // "-20.00".
            holder.moneyText.setText("-"+bean.amount);
            // Every branch sets visibility, because holders are recycled between rows.
            if (TextUtils.isEmpty(bean.useTime)) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(bean.useTime);
            }

            // Only type "1" records show the amount.
            if (!"1".equals(bean.type)) {
                holder.moneyText.setVisibility(View.GONE);
            } else {
                holder.moneyText.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(bean.shopName)) {
                holder.shopText.setText(bean.shopName);
            } else {
                // Clears the text so a recycled row does not keep the previous record's shop name.
                holder.shopText.setText("");
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 before the first response and whenever any level of the response is null.
            return recordBean == null || recordBean.resultData == null || recordBean.resultData.list == null ? 0 : recordBean.resultData.list.size();
        }

        class KaBaoUseHolder extends RecyclerView.ViewHolder {
            public TextView titleText;
            public TextView shopText;
            public TextView moneyText;
            public TextView timeText;

            public KaBaoUseHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.tv_kabao_use_name);
                shopText = itemView.findViewById(R.id.tv_kabao_use_shop);
                moneyText = itemView.findViewById(R.id.tv_kabao_use_money);
                timeText = itemView.findViewById(R.id.tv_kabao_use_time);
            }
        }
    }
}
