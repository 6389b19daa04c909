/*
 * Shows a paged list of the user's coupon cards and lets the user tick any number of them, then
 * hands the choice back through cacheMap before finishing. initView reads userId and carNumber
 * from cacheMap and wires the list. initComponents posts a page request, and RequestData fills or
 * extends the adapter. The inner CardAdapter keeps ticks in selectedCards, keyed by card id, and
 * the refresh callbacks move pageNum. onClick either writes ids, names and amounts as comma-joined
 * strings with isCard "true", or removes those keys when the user closes or goes back.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.SaGetUserRedPacker;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.DateUtils;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.view.PlateRuleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.e;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券选择页面
 */

public class V1YhCardActivity extends BaseActivity implements ApiClient.RequestCallback {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    /**
     * The view with id tv_postion is the confirm control handled in onClick and is held in
     * tvTitle; the field tv_postion holds the view with id tv_title.
     */
    @BindView(R.id.tv_postion)
    TextView tvTitle;
    @BindView(R.id.tv_title)
    TextView tv_postion;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.rv_refresh)
    RecyclerView rv_refresh;
    @BindView(R.id.fl_sy_rule)
    View fl_sy_rule;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_info)
    TextView tv_info;
    /**
     * One-based page sent by initComponents; the refresh callbacks move it, and RequestData rolls
     * it back after a failed load.
     */
    public int pageNum = 1;
    /**
     * Also the last-page test: a response holding fewer than 8 cards ends paging.
     */
    public int pageSize = 8;
    private CardAdapter adapter;
    private View footerView;
    /**
     * Filled from cacheMap in initView; carNumber is compared with each card's own plate before
     * that card is ticked.
     */
    String userId = "";
    String carNumber = "";
    List<SaGetUserRedPacker.ResultDataBean.ListBean> cards = new ArrayList<>();
    // 卡券id -> "名称,金额"
    Map<String,String> selectedCards = new HashMap<>();
    /**
     * Built once in initView and refilled with each card's rule text when that card's rule link is
     * tapped.
     */
    private PlateRuleDialog ruleDialog;

    @Override
    public int getResID() {
        return R.layout.activity_yhcard_v1;
    }

    @Override
    public void initView() {
        // userId is removed from cacheMap once read, while carNumber is left in place.
        userId = cacheMap.get("userId");
        carNumber = cacheMap.get("carNumber");
        cacheMap.remove("userId");

        srl_refresh.b(true);
        srl_refresh.a(new e() {
            @Override
            public void a(i refreshLayout) {
                // Moves to the next page and reuses the same request, because initComponents reads
                // pageNum.
                pageNum++;
                initComponents();
            }

            @Override
            public void b(i refreshLayout) {
                // Restarts from page 1, so RequestData replaces the list instead of appending to
                // it.
                pageNum = 1;
                initComponents();
            }
        });
        rv_refresh.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CardAdapter();
        adapter.bindToRecyclerView(rv_refresh);
        // Inflated once without attaching, so the same footer can be added and removed;
        // RequestData checks getParent so it is never added twice.
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_no_more, rv_refresh, false);
        ruleDialog = new PlateRuleDialog(this);
    }

    @Override
    public void initListenner() {

    }

    /**
     * Every request goes through here; the response comes back to RequestData because this
     * activity is passed as the callback.
     */
    public void initComponents() {
        Map<String, String> map = new HashMap<>();
        map.put("url", "http://api.backend.example:9090/userRedPacker/saGetUserRedPacker");
        map.put("userId", userId);
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        ApiClient.postRequest(map, SaGetUserRedPacker.class, this);
    }

    @Override
    public void initData() {
        initComponents();
    }

    @Override
    public void RequestData(BaseBean data) {
        // These run on every response, including invalid ones, before any early return.
        srl_refresh.g();
        srl_refresh.h();
        if (!ApiClient.isResponseValid(data)) {
            // Undoes the increment from the load callback, so a retry asks for the same page: a
            // failure on page 3 sets pageNum back to 2, and the next load asks for 3 again.
            if (pageNum > 1) pageNum--;
            return;
        }
        if (data instanceof SaGetUserRedPacker) {
            SaGetUserRedPacker t = (SaGetUserRedPacker) data;
            // A null or empty list ends paging; on page 1 it also clears the rows and shows the
            // no-record layout.
            if (t.resultData.list == null || t.resultData.list.size() <= 0) {
                srl_refresh.b(false);
                if (pageNum == 1) {
                    adapter.setNewData(null);
                    adapter.setEmptyView(R.layout.layout_no_record, rv_refresh);
                } else {
                    if (footerView.getParent() == null)
                        adapter.addFooterView(footerView);
                }
                return;
            }
            // This local list shadows the cards field.
            List<SaGetUserRedPacker.ResultDataBean.ListBean> cards = t.resultData.list;
            if (pageNum == 1) {
                adapter.setNewData(cards);
            } else {
                adapter.addData(cards);
            }
            // A short page means no more data: 5 cards with pageSize 8 adds the footer and stops
            // paging, while exactly 8 keeps paging on and removes the footer.
            if (cards.size() < pageSize) {
                if (footerView.getParent() == null)
                    adapter.addFooterView(footerView);
                srl_refresh.b(false);
            } else {
                srl_refresh.b(true);
                adapter.removeAllFooterView();
            }
        }
    }

    @OnClick({R.id.ib_close, R.id.tv_postion, R.id.iv_close, R.id.tv_bottom})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                // Closing removes every result key, so nothing from this page is left in cacheMap.
                cacheMap.remove("ids");
                cacheMap.remove("names");
                cacheMap.remove("amounts");
                cacheMap.remove("isCard");
                finish();
                break;
            case R.id.tv_postion:
                // Joins the selection into three parallel comma lists, in HashMap order rather
                // than tick order: {"7":"Wash,20.00","9":"Oil,50.00"} gives ids "7,9", names
                // "Wash,Oil" and amounts "20.00,50.00".
                String ids = "",names = "",amounts = "";
                for (String key: selectedCards.keySet()) {
                    String value = selectedCards.get(key);
                    // Splits only at the last comma, so "A,B,20.00" gives name "A,B" and amount
                    // "20.00".
                    String[] vs = value.split(",(?=[^,]*$)");
                    if (TextUtils.isEmpty(ids)) {
                        ids = key;
                        names = vs[0];
                        amounts = vs[1];
                    } else {
                        ids += ("," + key);
                        names += ("," + vs[0]);
                        amounts += ("," + vs[1]);
                    }
                }
                cacheMap.put("ids", ids);
                cacheMap.put("names", names);
                cacheMap.put("amounts", amounts);
                cacheMap.put("isCard", "true");
                finish();
                break;
            case R.id.iv_close:
                fl_sy_rule.setVisibility(View.GONE);
                break;
            case R.id.tv_bottom:
                // Writes empty lists with isCard "true", so it differs from closing, which removes
                // the keys.
                cacheMap.put("ids", "");
                cacheMap.put("names", "");
                cacheMap.put("amounts", "");
                cacheMap.put("isCard", "true");
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Going back clears the same keys as the close button before the normal back handling
        // runs.
        cacheMap.remove("ids");
        cacheMap.remove("names");
        cacheMap.remove("amounts");
        cacheMap.remove("isCard");
        super.onBackPressed();
    }

    /**
     * Binds one row per card; whether a row is ticked is read from selectedCards on every bind,
     * not kept in the view.
     */
    class CardAdapter extends BaseQuickAdapter<SaGetUserRedPacker.ResultDataBean.ListBean, BaseViewHolder> {
        private AlertDialog confirmDialog;

        public CardAdapter() {
            super(R.layout.item_card_hx);
        }

        @Override
        protected void convert(BaseViewHolder helper, SaGetUserRedPacker.ResultDataBean.ListBean item) {
            bindItem(helper, item);
        }

        /**
         * Marks the view and stores "name,amount" under the card id, the format that onClick later
         * splits.
         */
        private void selectCard(ImageView checkView,final SaGetUserRedPacker.ResultDataBean.ListBean cardItem) {
            checkView.setSelected(true);
            selectedCards.put(cardItem.id, cardItem.name + "," + cardItem.amount);
        }

        protected void bindItem(BaseViewHolder holder, final SaGetUserRedPacker.ResultDataBean.ListBean bean) {
            // The stored value is the "name,amount" string; only whether it exists matters here.
            String amount = selectedCards.get(bean.id);
            final ImageView checkView = holder.getView(R.id.tv_check);
            // Both states are set because recycled views keep whatever state the previous card
            // left.
            if (amount != null)
                checkView.setSelected(true);
            else
                checkView.setSelected(false);
            checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A ticked card is unticked at once; ticking may first need the user to
                    // confirm.
                    if (checkView.isSelected()) {
                        checkView.setSelected(false);
                        selectedCards.remove(bean.id);
                    } else {
                        // Asks the user to confirm only when both plates are present and differ;
                        // if either plate is empty, the card is ticked directly.
                        if (!TextUtils.isEmpty(bean.carNumber)
                                && !TextUtils.isEmpty(carNumber)
                                && !bean.carNumber.equals(carNumber)) {
                            // The dialog is kept in a field so the button listeners can cancel it;
                            // only the second button goes on to tick the card.
                            confirmDialog = DialogUtils.showTwoButtonDialog(V1YhCardActivity.this, "该卡券与结算车辆车牌不相符\n是否继续选择", null, false, "取消", "继续选择", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            confirmDialog.cancel();
                                        }
                                    },

                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            confirmDialog.cancel();
                                            selectCard(checkView,bean);
                                        }
                                    });
                        }
                        else {
                            selectCard(checkView,bean);
                        }
                    }
                }
            });
            holder.setText(R.id.tv_card_hx_name, bean.name);
            String companyText = "";
            // Builds a label such as "多店通用,P1" when the card is common-use and has plate P1, or
            // just "P1" when it is not common-use.
            if ("1".equals(bean.isCommonUse)) {
                companyText = "多店通用";
            }
            if (!TextUtils.isEmpty(bean.carNumber)) {
                if (TextUtils.isEmpty(companyText)) {
                    companyText += bean.carNumber;
                } else {
                    companyText += "," + bean.carNumber;
                }
            }
            holder.setText(R.id.tv_card_hx_car, companyText);

            final TextView tv_card_hx_rule = (TextView) holder.getView(R.id.tv_card_hx_rule);
            // With no remark and no plate, the drawable and listener are cleared explicitly, so a
            // recycled row does not keep the rule link of an earlier card.
            if (TextUtils.isEmpty(bean.remark) && TextUtils.isEmpty(bean.carNumber)) {
                tv_card_hx_rule.setText("该券无规则");
                tv_card_hx_rule.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_card_hx_rule.setOnClickListener(null);
            } else {
                tv_card_hx_rule.setText("使用规则");
                Drawable textDrawable = ContextCompat.getDrawable(V1YhCardActivity.this, R.drawable.arrow_right_gray);
                tv_card_hx_rule.setCompoundDrawablesWithIntrinsicBounds(null, null, textDrawable, null);
                tv_card_hx_rule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ruleDialog.setRuleData(bean.remark, bean.carNumber,bean.name);
                        ruleDialog.show();
                    }
                });
            }

            // When isLifeValid is "1", a null end date is passed to the formatter, but the
            // remaining days are still computed from expiresDay.
            String date = "1".equals(bean.isLifeValid) ? null : bean.expiresDay;
            date = DateUtils.formatValidPeriod(bean.startUseDay, date);
            int days = DateUtils.getRemainingDays(bean.expiresDay);
            // The countdown is added only for 1 to 30 days, so 12 gives "  剩余12天" and 45 adds
            // nothing.
            if (days > 0 && days <= 30) {
                date += "  剩余" + days + "天";
            }
            holder.setText(R.id.tv_card_hx_time, date);
            holder.setText(R.id.tv_card_hx_type, bean.typeName);
            // An amount of "0.00" hides the fee block; setGone's second argument is the visible
            // flag.
            if (bean.amount.equals("0.00")) {
                holder.setGone(R.id.ll_card_hx_fee, false);
            }
            else {
                holder.setGone(R.id.ll_card_hx_fee, true);
                String amountText = bean.amount;
                // Drops a ".00" ending, so "20.00" shows as "20" and "20.50" is unchanged.
                if (amountText.endsWith(".00"))
                    amountText = amountText.replace(".00", "");
                holder.setText(R.id.tv_card_hx_fee, amountText);
            }
        }
    }
}
