/*
 * Shows a user's wallet: the card number passed to start, plus a preview of at most three entries
 * from the user's card-package list. initView reads the "id" and "cardNum" extras and sets up the
 * RecyclerView with CardListAdapter. initData then posts one request with status "1" and the user
 * id. RequestData stores the reply in kaBaoList, which the adapter reads directly, so nothing
 * shows until that field is set. The two summary rows open the card discount and full package list
 * screens. Each preview card opens one of three detail screens chosen by its type.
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

import java.util.HashMap;

/**
 * 用户卡包界面
 */
public class UserWalletActivity extends BaseActivity implements ApiClient.RequestCallback {
    @BindView(R.id.ll_my_wallet_card) LinearLayout ll_my_wallet_card;
    @BindView(R.id.tv_my_wallet_card) TextView tv_my_wallet_card;
    @BindView(R.id.ll_my_wallet_kabao) LinearLayout ll_my_wallet_kabao;
    @BindView(R.id.tv_my_wallet_kabao) TextView tv_my_wallet_kabao;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.rv_my_wallet) RecyclerView rv_my_wallet;
    private CardListAdapter cardAdapter;
    private String userId;
    private GetUserKaBaoListBean kaBaoList;
    private String cardNum;

    /**
     * The Intent is built with the application context but started from the activity; the keys
     * "id" and "cardNum" must match those read in initView.
     */
    public static void start(BaseActivity context, String userId,String cardNum) {
        Intent intent = new Intent(context.getApplicationContext(),UserWalletActivity.class);
        intent.putExtra("id",userId);
        intent.putExtra("cardNum",cardNum);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        tv_title.setText("卡包");
        rv_my_wallet.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new CardListAdapter();
        rv_my_wallet.setAdapter(cardAdapter);
        rv_my_wallet.setNestedScrollingEnabled(false);
        rv_my_wallet.setFocusableInTouchMode(false);
        Intent intent = getIntent();
        userId = intent.getStringExtra("id");
        cardNum = intent.getStringExtra("cardNum");
        tv_my_wallet_card.setText(cardNum);
    }

    @Override
    public void initListenner() {

    }

    @Override
    public void initData() {
        initComponents();
    }

    private void initComponents() {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("url", "http://api.carservice.example:9090/userCard/saGetUcardlist");
        parameterMap.put("status", "1");
        parameterMap.put("userId", userId);
        ApiClient.postRequest(parameterMap, GetUserKaBaoListBean.class, this);
    }

    @Override
    public void RequestData(BaseBean bean) {
        if (!ApiClient.isResponseValid(bean)) {
            return;
        }
        if (bean instanceof GetUserKaBaoListBean) {
            // kaBaoList is the adapter's only data source, so it is assigned before
            // notifyDataSetChanged.
            kaBaoList = (GetUserKaBaoListBean) bean;
            if (kaBaoList.resultData != null && kaBaoList.resultData.size() > 0) {
                cardAdapter.notifyDataSetChanged();
                // The counter shows the full list size while the preview stops at three, e.g. 5
                // entries show "5" above three cards.
                tv_my_wallet_kabao.setText(kaBaoList.resultData.size() + "");
                rv_my_wallet.setVisibility(View.VISIBLE);
            } else {
                // A null or empty list hides the preview instead of redrawing it.
                tv_my_wallet_kabao.setText("0");
                rv_my_wallet.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Raw adapter; onCreateViewHolder always returns a CardViewHolder, which is why
     * onBindViewHolder can cast.
     */
    class CardListAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((CardViewHolder) holder, position);
        }

        public CardViewHolder createHolder(ViewGroup parent, int viewType) {
            View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kabao, parent, false);
            return new CardViewHolder(cardView);
        }

        public void bindHolder(CardViewHolder holder, int position) {
            final GetUserKaBaoListBean.KaBaoBean kaBao = kaBaoList.resultData.get(position);
            holder.nameView.setText(kaBao.name);
            // 卡片宽度为屏幕宽减去两侧边距，高度按 343:75 的比例计算
            int cardVisibleWidth = ActivityContract.screenSize[0] - DensityUtils.dip2px(holder.picView.getContext(), 32.0F);
            // E.g. if screenSize[0] is 1080 and the margin converts to 96 px, the card is 984 wide
            // and 984 × 75 / 343 = 215 high after integer division.
            int cardVisibleHeight = cardVisibleWidth * 75 / 343;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cardVisibleWidth, cardVisibleHeight);
            holder.cardLayout.setLayoutParams(params);
            // The loader is skipped when pic is null or empty.
            if (!TextUtils.isEmpty(kaBao.pic)) {
                ImageLoader.loadImage(holder.picView.getContext(), kaBao.pic, R.drawable.kabao_background, holder.picView);
            }
            holder.cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types "1", "2" and "3" pick among three detail screens; any other type makes
                    // the tap do nothing.
                    if ("1".equals(kaBao.type)) {
                        KaBaoDetailActivity.start(UserWalletActivity.this, kaBao.id);
                    } else if ("2".equals(kaBao.type)) {
                        KaBaoDetailNumberActivity.start(UserWalletActivity.this, kaBao.id);
                    } else if ("3".equals(kaBao.type)) {
                        KaBaoDetailRightsActivity.start(UserWalletActivity.this,kaBao.id);
                    }
                }
            });
            // Both branches set visibility, so a recycled row never keeps the previous card's
            // state.
            if ("1".equals(kaBao.isCommonUse)) {
                holder.multiView.setVisibility(View.VISIBLE);
            } else {
                holder.multiView.setVisibility(View.GONE);
            }
        }

        // 最多显示三张卡
        @Override
        public int getItemCount() {
            // Returns 0 before the first reply, while kaBaoList is still null.
            return kaBaoList == null || kaBaoList.resultData == null ? 0 : kaBaoList.resultData.size() > 3 ? 3 : kaBaoList.resultData.size();
        }

        /**
         * Looks up the four child views once per holder, so bindHolder can reuse them.
         */
        class CardViewHolder extends RecyclerView.ViewHolder {
            public ImageView picView;
            public TextView nameView;
            public FrameLayout cardLayout;
            public TextView multiView;

            public CardViewHolder(View itemView) {
                super(itemView);
                picView = (ImageView) itemView.findViewById(R.id.iv_kaobao_pic);
                nameView = (TextView) itemView.findViewById(R.id.tv_kaobao_name);
                cardLayout = (FrameLayout) itemView.findViewById(R.id.fl_kabao);
                multiView = (TextView) itemView.findViewById(R.id.tv_kaobao_multi);
            }
        }
    }

    /**
     * All three ids share one handler; ib_close has no bound field and is reached only through
     * this click.
     */
    @OnClick({R.id.ll_my_wallet_card, R.id.ll_my_wallet_kabao, R.id.ib_close})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_my_wallet_card:
                // Both list screens receive the same userId read from the "id" extra.
                V2CardDiscountActivity.launch(this,userId);
                break;
            case R.id.ll_my_wallet_kabao:
                KaBaoListActivity.start(this, userId);
                break;
            case R.id.ib_close:
                finish();
                break;
        }
    }

    @Override
    public int getResID() {
        return R.layout.activity_my_wallet;
    }
}
