/*
 * Shows all cards of one user, with the user id taken from the fragment arguments, fetched in a
 * single request and sorted by numeric status. initData wires the list, adapter and views.
 * lazyLoad calls tryLoad, which sends the result to showCards. The inner adapter fills each row
 * with name, image, amount, labels and car number. It greys out status-2 cards and opens a detail
 * screen chosen by card type when a row is tapped.
 */
package com.melnefen.kqservicecar.ui.mvp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.base.BaseResponse;
import com.melnefen.kqservicecar.beans.CardBean;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.net.LifecycleResultSubscriber;
import com.melnefen.kqservicecar.ui.activity.KaBaoDetailActivity;
import com.melnefen.kqservicecar.ui.activity.KaBaoDetailNumberActivity;
import com.melnefen.kqservicecar.ui.activity.KaBaoDetailRightsActivity;
import com.melnefen.kqservicecar.utils.ImageLoader;
import com.melnefen.kqservicecar.view.PlateRuleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.base.LibBaseFragment;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ClientCardFragment extends LibBaseFragment {

    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;

    /**
     * Only read in showCards, to decide whether to add the no-more footer. The request itself
     * sends no page or size.
     */
    private int pageSize = 100;
    /**
     * Never changed in this class, so showCards always takes its page-1 branches.
     */
    private int pageNumber = 1;
    private CardAdapter adapter;
    private View noMoreView;
    private View noCardView;
    private PlateRuleDialog loadingView;
    private String userId;

    /**
     * initData reads the "userId" key stored here. Without this factory, getArguments() is null
     * and initData throws.
     */
    public static ClientCardFragment newInstance(String userId) {


        ClientCardFragment fragment = new ClientCardFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_rv;
    }

    @Override
    protected View getHelperView2() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userId = getArguments().getString("userId");

        srl_refresh.c(false);
        srl_refresh.b(false);

        rv_refresh.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CardAdapter(null);
        adapter.bindToRecyclerView(rv_refresh);
        noMoreView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_more, rv_refresh, false);
        // Used as the empty view when the user has no cards.
        noCardView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_card, rv_refresh, false);
        ((TextView) noCardView.findViewById(R.id.tv_no_record_new)).setText("暂无记录");

        loadingView = new PlateRuleDialog(getContext());
    }

    private void tryLoad() {
        // Sends the user id and two null arguments. The response's resultData is a plain list and
        // goes straight to showCards.
        ApiClient.getService()
                .getUserCards(userId, null, null)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LifecycleResultSubscriber<BaseResponse<List<CardBean>>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<List<CardBean>> response) {
                        onCardsLoaded(response);
                    }

                    protected void onCardsLoaded(BaseResponse<List<CardBean>> response) {
                        showCards(response.resultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        srl_refresh.h();
                    }
                });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        tryLoad();
    }

    public void showCards(List<CardBean> list) {
        if (list != null && list.size() > 0) {
            // Sorts the list in place before the adapter gets it. Every status must parse as an
            // integer, or parseInt throws NumberFormatException. Collections.sort is stable, so
            // cards with equal status keep the server's order. For example, statuses "2","1","1"
            // become "1","1","2".
            Collections.sort(list, new Comparator<CardBean>() {
                @Override
                public int compare(CardBean o1, CardBean o2) {
                    return compareByStatus(o1, o2);
                }

                public int compareByStatus(CardBean b1, CardBean b2) { // 按照status升序排列
                    return Integer.parseInt(b1.status) - Integer.parseInt(b2.status);
                }
            });

            if (pageNumber == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            // Fewer than 100 cards adds the no-more footer. With 100 or more, nothing else here
            // changes because there is no else branch.
            if (list.size() < pageSize) {
                if (noMoreView.getParent() == null) {
                    adapter.addFooterView(noMoreView);
                }
                srl_refresh.b(false);
            }
        } else {
            srl_refresh.b(false);
            if (pageNumber == 1) {
                adapter.setEmptyView(noCardView);
            } else if (noMoreView.getParent() == null) {
                adapter.addFooterView(noMoreView);
            }
        }
    }

    /**
     * An inner class so the click handler can reach the fragment's getActivity().
     */
    class CardAdapter extends BaseQuickAdapter<CardBean, BaseViewHolder> {
        public CardAdapter(List<CardBean> data) {
            super(R.layout.item_client_card, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CardBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, CardBean card) {

            helper.setText(R.id.tv_card2_name, card.name);
            ImageView iv = (ImageView) helper.getView(R.id.iv_card2);
            // A null or empty pic shows the placeholder directly. Otherwise the same drawable is
            // passed to ImageLoader as its placeholder.
            if (!TextUtils.isEmpty(card.pic))
                ImageLoader.loadImage(mContext, card.pic, R.drawable.kabao_background, iv);
            else
                iv.setImageResource(R.drawable.kabao_background);

            // Only the exact string "0.00" hides the fee row, so "0" or "0.0" would still show it.
            // amount must not be null here.
            if (card.amount.equals("0.00")) {
                helper.setGone(R.id.ll_card_hx_fee, false);
            } else {
                helper.setGone(R.id.ll_card_hx_fee, true);

                String amount = card.amount;
                // Drops a trailing ".00": "30.00" becomes "30", and "30.50" is left as is.
                if (amount.endsWith(".00")) amount = amount.replace(".00", "");
                helper.setText(R.id.tv_card_hx_fee, amount);
            }

            // Combines two flags into one label. If only isLifeValid is "1", the text starts with
            // the two spaces meant as a separator.
            String flagStr = "";
            if ("1".equals(card.isCommonUse)) {
                flagStr += "多店通用";
            }

            if ("1".equals(card.isLifeValid)) {
                helper.setText(R.id.ll_card2_forever, flagStr + "  永久有效");
            } else {
                helper.setText(R.id.ll_card2_forever, flagStr);
            }

            // The car number row is hidden when carNumber is null or empty and shown with the
            // number otherwise.
            if (TextUtils.isEmpty(card.carNumber)) {
                helper.setGone(R.id.tv_kaobao_multi, false);
            } else {
                helper.setGone(R.id.tv_kaobao_multi, true);
                helper.setText(R.id.tv_kaobao_multi, card.carNumber);
            }


            // The listener is set again on every bind, replacing the one on a recycled row, so it
            // always uses this row's card. Types other than 1, 2 and 3 do nothing on click.
            helper.getView(R.id.fl_client_card).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(card.type)) {
                        KaBaoDetailActivity.start(getActivity(),card.id);
                    } else if ("2".equals(card.type)) {
                        KaBaoDetailNumberActivity.start(getActivity(),card.id);
                    } else if ("3".equals(card.type)) {
                        KaBaoDetailRightsActivity.start(getActivity(),card.id);
                    }
                }
            });

            // setVisible(false) leaves the overlay's space in place. Both branches are needed
            // because rows are recycled. Because of the status sort, these status-2 cards come
            // after status-1 ones.
            if ("2".equals(card.status)) {// status 为 2 时显示灰色遮罩
                helper.setVisible(R.id.fl_kabao_gray, true);
            } else {
                helper.setVisible(R.id.fl_kabao_gray, false);
            }
        }
    }
}
