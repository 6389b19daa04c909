/*
 * Shows a user's items from getUserRedPackets as a paged list, each with a validity period, an
 * amount, applicable plates and a status. The factory puts the user id in the arguments, and
 * initData reads it, builds the adapter, footer, empty view and rule dialog, and registers
 * load-more. lazyLoad fetches page 1, each load-more raises pageNum and calls tryLoad, and results
 * reach showCards. pageNum is shared: showCards uses it to replace or append rows, and a failed
 * request rolls it back. initData must run before loading, since showCards and the row click
 * handlers use what it creates.
 */
package com.melnefen.kqservicecar.ui.mvp.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.melnefen.kqservicecar.base.BasePageResponse;
import com.melnefen.kqservicecar.base.BaseResponse;
import com.melnefen.kqservicecar.beans.QuanBean;
import com.melnefen.kqservicecar.net.ApiClient;
import com.melnefen.kqservicecar.net.LifecycleResultSubscriber;
import com.melnefen.kqservicecar.utils.DateUtils;
import com.melnefen.kqservicecar.view.PlateRuleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.calsalia.common.rx.RxTransformers;
import com.calsalia.common.base.LibBaseFragment;

import java.util.List;

public class ClientQuanFragment extends LibBaseFragment {
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    private ClientQuanFragment.QuanAdapter adapter;
    private View footerView;
    private View emptyView;
    /**
     * A single dialog shared by all rows; every click refills it with that row's data before
     * showing it.
     */
    private PlateRuleDialog detailDialog;
    private String userId;

    private int pageSize = 10;
    /**
     * 1-based page counter; pageSize also serves as the last-page test in showCards.
     */
    private int pageNum = 1;

    /**
     * The id travels in the arguments Bundle, which is kept when Android re-creates the fragment.
     */
    public static ClientQuanFragment newInstance(String userId) {
        ClientQuanFragment clientQuanFragment = new ClientQuanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        clientQuanFragment.setArguments(bundle);
        return clientQuanFragment;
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
        rv_refresh.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ClientQuanFragment.QuanAdapter(null);
        adapter.bindToRecyclerView(rv_refresh);

        // Inflated once and reused; the adapter attaches them, so the getParent checks in
        // showCards can tell whether the footer is already present.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_more, rv_refresh, false);
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_card, rv_refresh, false);
        TextView tv_no = emptyView.findViewById(R.id.tv_no_record_new);
        tv_no.setText("暂无记录");
        srl_refresh.a(new com.scwang.smartrefresh.layout.g.b_2() {
            @Override
            public void a(i refreshlayout) {
                // Raised before the request so that tryLoad fetches the next page; showError
                // reverts it on failure.
                pageNum++;
                tryLoad();
            }
        });
        detailDialog = new PlateRuleDialog(getContext());
    }

    private void tryLoad() {
        // Page number and size are sent as strings, and null is passed as the fourth argument.
        ApiClient.getService().getUserRedPackets(pageNum + "", pageSize + "", userId, null)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LifecycleResultSubscriber<BasePageResponse<QuanBean>>(this) {
                    @Override
                    protected void onSuccess(BasePageResponse<QuanBean> data) {
                        showCards(data.resultData.list);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        srl_refresh.h();
                    }

                    @Override
                    protected void showError(BaseResponse resultBase) {
                        // Undoes the load-more increment so a retry asks for the same page again;
                        // page 1 stays at 1.
                        if (pageNum > 1) pageNum--;
                        super.showError(resultBase);
                    }
                });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        tryLoad();
    }

    public void showCards(List<QuanBean> data) {
        srl_refresh.h();
        if (data != null && data.size() > 0) {
            // Page 1 replaces the current rows, and later pages are appended.
            if (pageNum == 1) {
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
            }
            // Fewer items than pageSize, e.g. 4 of 10, marks the last page; the footer is added
            // once, guarded by getParent.
            if (data.size() < pageSize) {
                if (footerView.getParent() == null) {
                    adapter.addFooterView(footerView);
                }
                srl_refresh.b(false);
            } else {
                // A full page may have a successor, so any end footer is removed.
                srl_refresh.b(true);
                adapter.removeAllFooterView();
            }
        } else {
            srl_refresh.b(false);
            // An empty first page shows the empty view; an empty later page only adds the end
            // footer.
            if (pageNum == 1) {
                adapter.setEmptyView(emptyView);
            } else {
                if (footerView.getParent() == null) {
                    adapter.addFooterView(footerView);
                }
            }
        }
    }

    /**
     * Inflates one row per QuanBean; convert delegates to bindItem.
     */
    class QuanAdapter extends BaseQuickAdapter<QuanBean, BaseViewHolder> {

        public QuanAdapter(List<QuanBean> data) {
            super(R.layout.item_client_quan, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuanBean item) {
            bindItem(helper, item);
        }

        protected void bindItem(BaseViewHolder helper, QuanBean item) {
            helper.setText(R.id.tv_card_hx_name, item.name);
            // When isLifeValid is "1", null is passed instead of expiresDay as the end of the
            // period.
            String showTime = DateUtils.formatValidPeriod(item.startUseDay, "1".equals(item.isLifeValid) ? null : item.expiresDay);
            int left = DateUtils.getRemainingDays(item.expiresDay);
            // The remaining-days suffix is added only for 1 to 30 days. For example, left = 5
            // gives showTime, two spaces and "剩余5天", while 0, negative values or 31 and above show
            // the period alone.
            if (left <= 0 || left > 30) {
                helper.setText(R.id.tv_card_hx_time, showTime);
            } else {
                String showLeft = showTime + "  剩余" + left + "天";
                helper.setText(R.id.tv_card_hx_time, showLeft);
            }

            // The rule link appears when there is a remark or a car number. In this adapter,
            // setGone(id, true) shows a view and false removes it.
            if (TextUtils.isEmpty(item.remark) && TextUtils.isEmpty(item.carNumber)) {
                helper.setGone(R.id.tv_card_hx_rule, false);
            } else {
                helper.setGone(R.id.tv_card_hx_rule, true);
                // The listener is set again on every bind and captures the current item, so a
                // recycled row opens the dialog with its own data.
                helper.getView(R.id.tv_card_hx_rule).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        detailDialog.setRuleData(item.remark, item.carNumber, item.name);
                        detailDialog.show();
                    }
                });
            }

            // amount must be non-null, and exactly "0.00" hides the fee row. Otherwise a trailing
            // ".00" is stripped, e.g. "15.00" becomes "15", while "15.50" stays as it is.
            if (item.amount.equals("0.00")) {
                helper.setGone(R.id.ll_card_hx_fee, false);
            } else {
                helper.setGone(R.id.ll_card_hx_fee, true);
                String showFee = item.amount;
                if (showFee.endsWith(".00")) showFee = showFee.replace(".00", "");
                helper.setText(R.id.tv_card_hx_fee, showFee);
            }
            // Builds the plates line from the multi-store label (isCommonUse must be non-null and
            // equal "1") and the car number. A comma separates them only when both are present.
            String plates = "";
            if (item.isCommonUse.equals("1")) plates = "多店通用";
            if (!TextUtils.isEmpty(item.carNumber)) {
                if (TextUtils.isEmpty(plates)) {
                    plates = plates + item.carNumber;
                } else {
                    plates = plates + "," + item.carNumber;
                }
            }
            helper.setText(R.id.tv_card_hx_car, plates);

            TextView tv_name = helper.getView(R.id.tv_card_hx_name);
            TextView tv_type = helper.getView(R.id.tv_card_hx_type);
            TextView tv_temp = helper.getView(R.id.tv_money_temp);
            TextView tv_fee = helper.getView(R.id.tv_card_hx_fee);
            ImageView iv_status = helper.getView(R.id.iv_card_status);
            // Status 1 uses normal colours and hides the badge. Statuses 2 and 3 grey the texts
            // and show different badge images. Other statuses change neither the colours nor the
            // badge.
            if ("1".equals(item.status)) {
                iv_status.setVisibility(View.GONE);
                tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.font_black));
                tv_type.setTextColor(ContextCompat.getColor(mContext, R.color.color_yellow));
                tv_temp.setTextColor(ContextCompat.getColor(mContext, R.color.color_yellow));
                tv_fee.setTextColor(ContextCompat.getColor(mContext, R.color.color_yellow));
            } else if ("2".equals(item.status)) {
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.drawable.card_unable);
                tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.font_gray));
                tv_type.setTextColor(ContextCompat.getColor(mContext, R.color.font_gray));
                tv_temp.setTextColor(ContextCompat.getColor(mContext, R.color.font_gray));
                tv_fee.setTextColor(ContextCompat.getColor(mContext, R.color.font_gray));
            } else if ("3".equals(item.status)) {
                iv_status.setVisibility(View.VISIBLE);
                iv_status.setImageResource(R.drawable.card_out_time);
                tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.font_gray));
                tv_type.setTextColor(ContextCompat.getColor(mContext, R.color.font_gray));
                tv_temp.setTextColor(ContextCompat.getColor(mContext, R.color.font_gray));
                tv_fee.setTextColor(ContextCompat.getColor(mContext, R.color.font_gray));
            }
        }
    }
}
