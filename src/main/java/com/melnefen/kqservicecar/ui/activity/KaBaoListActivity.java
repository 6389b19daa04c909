/*
 * Shows a user's cards in a list. initView reads the user id from the launching intent and creates
 * the adapter, and initData posts that id to the card list endpoint with this activity as the
 * callback. RequestData sorts the returned cards in place by getSortRank and refreshes the
 * adapter, which reads the same userKaBaoList field. The adapter sizes each card to a fixed aspect
 * ratio, grays out cards that rank 1 or 2, and opens a detail screen chosen by card type. The
 * request needs userId and the callback needs adapter, so initView must run before initData.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetUserKaBaoListBean;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.DensityUtils;
import com.melnefen.kqservicecar.utils.ImageLoader;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class KaBaoListActivity extends BaseActivity implements ApiClient.RequestCallback {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_kabao_list)
    RecyclerView mRecyclerView;
    /**
     * Holds the last valid response. The adapter indexes its resultData directly, so until the
     * first response arrives getItemCount reports 0.
     */
    private GetUserKaBaoListBean userKaBaoList;
    private KaBaoListAdapter adapter;
    private String userId;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * The id travels under the extra key "id", which initView reads back. A missing extra gives a
     * null userId in the request map.
     */
    public static void start(BaseActivity activity, String id) {
        Intent intent = new Intent(activity.getApplicationContext(), KaBaoListActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public int getResID() {
        return R.layout.activity_kabao_list;
    }

    @Override
    public void initView() {
        tv_title.setText("卡");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KaBaoListAdapter();
        mRecyclerView.setAdapter(adapter);

        userId = getIntent().getStringExtra("id");
    }

    @Override
    public void initListenner() {
    }

    @Override
    public void initData() {
        initComponents();
    }

    @OnClick({R.id.ib_close})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
        }
    }

    private void initComponents() {
        HashMap<String, String> map = new HashMap<>();

        map.put("url", "http://api.backend.example:9090/userCard/saGetUcardlist");
        map.put("userId", userId);

        // The parsed GetUserKaBaoListBean comes back through RequestData, because this activity is
        // passed as the callback.
        ApiClient.postRequest(map, GetUserKaBaoListBean.class, this);
    }

    @Override
    public void RequestData(BaseBean baseBean) {
        // An invalid response returns early and leaves both the list and the no-data view
        // unchanged.
        if (!ApiClient.isResponseValid(baseBean)) {
            return;
        }
        if (baseBean instanceof GetUserKaBaoListBean) {
            userKaBaoList = (GetUserKaBaoListBean) baseBean;
            if (userKaBaoList.resultData != null && userKaBaoList.resultData.size() > 0) {
                // Sorts the same list the adapter reads by position, so notifyDataSetChanged must
                // follow. Collections.sort is stable, so cards of equal rank keep the server's
                // order. Example: a type 3 card, a type 2 card with num 5, a type 1 card with
                // balance 10 and an expired card rank -2, -1, 0 and 1, and appear in that order.
                Collections.sort(userKaBaoList.resultData, new Comparator<GetUserKaBaoListBean.KaBaoBean>() {
                    @Override
                    public int compare(GetUserKaBaoListBean.KaBaoBean o1, GetUserKaBaoListBean.KaBaoBean o2) {
                        return compareBeans(o1, o2);
                    }

                    public int compareBeans(GetUserKaBaoListBean.KaBaoBean firstBean, GetUserKaBaoListBean.KaBaoBean secondBean) {
                        // Ranks lie between -2 and 2, so the subtraction cannot overflow.
                        return getSortRank(firstBean) - getSortRank(secondBean);
                    }
                });
                adapter.notifyDataSetChanged();
                ll_no_data.setVisibility(View.GONE);
            } else {
                // An empty or null list shows the no-data view and does not notify the adapter.
                ll_no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 返回排序权重，数字越大，排在越后面。
     * 1 表示已过期，2 表示已失效。
     */
    private int getSortRank(GetUserKaBaoListBean.KaBaoBean bean) {
        // The expiry check runs first. A card whose isLifeValid is not "1" and whose status is "2"
        // therefore ranks 1 even if its balance or count is also used up.
        if (!"1".equals(bean.isLifeValid) && "2".equals(bean.status)) {
            return 1;
        }
        if ("1".equals(bean.type)) {
            // For type 1, balance must hold numeric text. Zero or below ranks 2, and a positive
            // balance ranks 0.
            if (Float.parseFloat(bean.balance) <= 0.0f) {
                return 2;
            } else {
                return 0;
            }
        } else if ("2".equals(bean.type)) {
            // For type 2, num must hold integer text. A used-up count ranks 2, and a positive
            // count ranks -1, ahead of usable type 1 cards.
            if (Integer.parseInt(bean.num) <= 0) {
                return 2;
            } else {
                return -1;
            }
        } else if ("3".equals(bean.type)) {
            // A type 3 card that has not expired always ranks -2, so it sorts first.
            return -2;
        }
        // Any other type ranks 0, level with usable type 1 cards.
        return 0;
    }

    class KaBaoListAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        public KaBaoListHolder inflateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kabao, parent, false);
            return new KaBaoListHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((KaBaoListHolder) holder, position);
        }

        public void bindHolder(KaBaoListHolder holder, int position) {
            // Position indexes the sorted list, so rows appear in rank order.
            final GetUserKaBaoListBean.KaBaoBean bean = userKaBaoList.resultData.get(position);
            holder.nameText.setText(bean.name);

            int padding = DensityUtils.dip2px(holder.picture.getContext(), 32.0F);
            int width = ActivityContract.screenSize[0] - padding;
            // Keeps a 343:75 ratio using integer division. Example: if screenSize[0] is 1080 and
            // dip2px returns 96, the width is 984 and the height is 73800 / 343 = 215.
            int height = width * 75 / 343;

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            holder.frame.setLayoutParams(layoutParams);

            // An empty or null pic shows the default background directly. Otherwise the same
            // drawable is passed to ImageLoader as its fallback.
            if (!TextUtils.isEmpty(bean.pic)) {
                ImageLoader.loadImage(holder.picture.getContext(), bean.pic, R.drawable.kabao_background, holder.picture);
            } else {
                holder.picture.setImageResource(R.drawable.kabao_background);
            }

            // A new listener is set on every bind, so a recycled frame opens the bean of its
            // current row. Each detail screen receives the card id. A card of any other type does
            // nothing when tapped.
            holder.frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(bean.type)) {

                        KaBaoDetailActivity.start(KaBaoListActivity.this, bean.id);
                    } else if ("2".equals(bean.type)) {

                        KaBaoDetailNumberActivity.start(KaBaoListActivity.this, bean.id);
                    } else if ("3".equals(bean.type)) {

                        KaBaoDetailRightsActivity.start(KaBaoListActivity.this, bean.id);
                    }
                }
            });

            // Both branches set visibility because holders are reused across rows.
            if ("1".equals(bean.isCommonUse)) {
                holder.multiText.setVisibility(View.VISIBLE);
            } else {
                holder.multiText.setVisibility(View.GONE);
            }

            // Reuses the sort rank. Ranks 1 and 2 show the gray overlay with different labels, and
            // ranks -2 to 0 hide it.
            int grayType = getSortRank(bean);
            if (grayType == 1) {
                holder.grayFrame.setVisibility(View.VISIBLE);
                holder.grayText.setText("已过期");
            } else if (grayType == 2) {
                holder.grayFrame.setVisibility(View.VISIBLE);
                holder.grayText.setText("已失效");
            } else {
                holder.grayFrame.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Reports 0 both before any response and when resultData is null.
            return userKaBaoList == null || userKaBaoList.resultData == null ? 0 : userKaBaoList.resultData.size();
        }

        class KaBaoListHolder extends RecyclerView.ViewHolder {
            public ImageView picture;
            public FrameLayout frame;
            public TextView nameText;
            public TextView multiText;
            public TextView grayText;
            public FrameLayout grayFrame;

            public KaBaoListHolder(View itemView) {
                super(itemView);
                picture = itemView.findViewById(R.id.iv_kaobao_pic);
                nameText = itemView.findViewById(R.id.tv_kaobao_name);
                multiText = itemView.findViewById(R.id.tv_kaobao_multi);
                grayText = itemView.findViewById(R.id.tv_kabao_gray);
                frame = itemView.findViewById(R.id.fl_kabao);
                grayFrame = itemView.findViewById(R.id.fl_kabao_gray);
            }
        }
    }
}
