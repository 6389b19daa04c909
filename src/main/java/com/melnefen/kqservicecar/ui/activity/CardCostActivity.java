/*
 * Lets the user type a cost for each selected gift card or coupon, working directly on
 * ZengSongActivity's static selection lists. ZengSongActivity.tabMode picks the list: 3 means
 * selectedCard2s with CardAdapter, and any other value means selectedQuans with QuanAdapter. Each
 * row's watcher writes the typed text into mBean.cost. Only a tap on tv_postion copies non-empty
 * cost values into costAmount and finishes with RESULT_OK. The close button finishes without a
 * result, but binding has already reset any empty costAmount to "0.00".
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.bean.ZengSongCard2;
import com.melnefen.kqservicecar.bean.ZengSongQuan;
import com.melnefen.kqservicecar.ui.BaseActivity;

@Deprecated
public class CardCostActivity extends BaseActivity {

    @BindView(R.id.rv_card_cost)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_postion)
    TextView tv_postion;

    @Override
    public void initView() {
        tv_title.setText("卡券成本设置");
        // tabMode must hold the same value here as when initData chose the adapter, or the loop
        // walks a list the user never edited. An empty cost leaves costAmount untouched; for
        // example, a card with cost "" keeps costAmount "12.50".
        tv_postion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit the edited costs and return to the caller
                if (ZengSongActivity.tabMode == 3) {
                    for (ZengSongCard2 card2 : ZengSongActivity.selectedCard2s) {
                        if (!TextUtils.isEmpty(card2.mBean.cost)) {
                            card2.mBean.costAmount = card2.mBean.cost;
                        }
                    }
                } else {
                    for (ZengSongQuan quan : ZengSongActivity.selectedQuans) {
                        if (!TextUtils.isEmpty(quan.mBean.cost)) {
                            quan.mBean.costAmount = quan.mBean.cost;
                        }
                    }
                }
                // RESULT_OK tells the caller the costs were committed; leaving through ib_close
                // returns the default RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            }
        });

    }

    @OnClick(R.id.ib_close)
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
        }
    }

    @Override
    public void initListenner() {

    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter choice mirrors the commit loop in initView, so edits land in the same list
        // that gets committed.
        if (ZengSongActivity.tabMode == 3) {
            mRecyclerView.setAdapter(new CardAdapter());
        } else {
            mRecyclerView.setAdapter(new QuanAdapter());
        }

    }

    @Override
    public int getResID() {
        return R.layout.activity_card_cost;
    }


    /**
     * Rows map one-to-one onto ZengSongActivity.selectedCard2s, which is read live rather than
     * copied.
     */
    class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {


        @Override
        public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_cost, parent, false);
            CardViewHolder cardViewHolder = new CardViewHolder(v);
            return cardViewHolder;
        }

        @Override
        public void onBindViewHolder(final CardViewHolder holder, int position) {
            final ZengSongCard2 card2 = ZengSongActivity.selectedCard2s.get(position);
            holder.name.setText(card2.name);
            // The face value is parsed and truncated to an int to tell an unset value from a set
            // one; for example, "0.5" becomes 0 and shows as unset. A null or non-numeric money
            // string throws.
            int i = (int) Double.parseDouble(card2.money);
            if (i == 0) {
                // In both branches the input's tag holds the truncated face value.
                holder.costInput.setTag(i);
                holder.money.setText("面值未设定");
            } else {
                holder.money.setText("面值¥" + card2.money);
                holder.costInput.setTag(i);
            }

            // A holder can be rebound to another card, so the old watcher must come off before
            // setText. Otherwise the new row's text would be written into the previous card's
            // cost.
            if (holder.watcher != null) {
                holder.costInput.removeTextChangedListener(holder.watcher);
            }
            // An empty or "0.00" cost is normalised to "0.00" and shown only as a hint, so the
            // field stays empty for typing.
            if (TextUtils.isEmpty(card2.mBean.costAmount) || "0.00".equals(card2.mBean.costAmount)) {
                card2.mBean.costAmount = "0.00";
                holder.costInput.setText("");
                holder.costInput.setHint(card2.mBean.costAmount);
            } else {
                holder.costInput.setText(card2.mBean.costAmount);
            }
            // The new watcher captures this card and this holder, which ties edits to whichever
            // card the row currently shows.
            holder.watcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keep at most two decimals and no redundant leading zero
                    if (s.toString().contains(".")) {
                        // For example, "3.456" has length 5 and its dot at index 1, so 5−1−1 = 3 >
                        // 2 and it is cut to "3.45". The setText call re-enters this watcher with
                        // the shorter text, and the cursor then moves to the end.
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                            holder.costInput.setText(s);
                            holder.costInput.setSelection(holder.costInput.getText().toString().length());
                        }
                    }
                    // substring(0) returns the whole trimmed string, so only a lone "." matches
                    // and becomes "0.".
                    if (s.toString().trim().substring(0).equals(".")) {

                        s = "0" + s;
                        holder.costInput.setText(s);
                        holder.costInput.setSelection(holder.costInput.getText().toString().length());
                    }

                    // A leading zero followed by a digit collapses to "0"; for example, "05"
                    // becomes "0", while "0.5" passes because its second character is the dot.
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {

                            holder.costInput.setText(s.subSequence(0, 1));
                            holder.costInput.setSelection(holder.costInput.getText().toString().length());

                            // Returns at once, since setText has already re-entered the watcher
                            // with the collapsed text.
                            return;
                        }
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only cost changes while typing; costAmount changes only when tv_postion
                    // commits.
                    card2.mBean.cost = s.toString().trim();

                }
            };
            holder.costInput.addTextChangedListener(holder.watcher);


        }

        @Override
        public int getItemCount() {
            return ZengSongActivity.selectedCard2s.size();
        }

        class CardViewHolder extends RecyclerView.ViewHolder {
            public TextView name;
            public TextView money;
            public EditText costInput;
            public TextWatcher watcher;

            public CardViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.tv_card_cost_name);
                money = (TextView) itemView.findViewById(R.id.tv_card_cost_money);
                costInput = (EditText) itemView.findViewById(R.id.et_card_cost_cost);

            }
        }
    }

    /**
     * Works like CardAdapter but over ZengSongActivity.selectedQuans, with the same layout, the
     * same input rules and the same commit flow through mBean.cost.
     */
    class QuanAdapter extends RecyclerView.Adapter<QuanAdapter.QuanViewHolder> {


        @Override
        public QuanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_cost, parent, false);
            QuanViewHolder quanViewHolder = new QuanViewHolder(v);
            return quanViewHolder;
        }

        @Override
        public void onBindViewHolder(final QuanViewHolder holder, int position) {
            final ZengSongQuan quan = ZengSongActivity.selectedQuans.get(position);
            holder.name.setText(quan.name);
            int i = (int) Double.parseDouble(quan.money);
            if (i == 0) {
                holder.costInput.setTag(i);
                holder.money.setText("面值未设定");
            } else {
                holder.money.setText("面值¥" + quan.money);
                holder.costInput.setTag(i);
            }
            // As in the card rows, the stale watcher is detached before setText so that rebinding
            // cannot overwrite another coupon's cost.
            if (holder.watcher != null) {
                holder.costInput.removeTextChangedListener(holder.watcher);
            }
            if (TextUtils.isEmpty(quan.mBean.costAmount) || "0.00".equals(quan.mBean.costAmount)) {
                quan.mBean.costAmount = "0.00";
                holder.costInput.setText("");
                holder.costInput.setHint(quan.mBean.costAmount);

            } else {
                holder.costInput.setText(quan.mBean.costAmount);
            }
            holder.watcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString().contains(".")) {
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);


                            holder.costInput.setText(s);
                            holder.costInput.setSelection(holder.costInput.getText().toString().length());
                        }
                    }
                    // This is the same lone-dot check as in the card watcher; for example, "."
                    // becomes "0." with the cursor at the end.
                    if (s.toString().trim().equals(".")) {
                        s = "0" + s;
                        holder.costInput.setText(s);
                        holder.costInput.setSelection(holder.costInput.getText().toString().length());
                    }

                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {

                            holder.costInput.setText(s.subSequence(0, 1));
                            holder.costInput.setSelection(holder.costInput.getText().toString().length());

                            return;
                        }
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Writes the trimmed text on every change, including an empty string when the
                    // field is cleared, which the commit then skips.
                    quan.mBean.cost = s.toString().trim();
                }
            };
            holder.costInput.addTextChangedListener(holder.watcher);

        }

        @Override
        public int getItemCount() {
            // The row count follows selectedQuans live, so a change to that list is not shown
            // until the adapter is notified.
            return ZengSongActivity.selectedQuans.size();
        }

        class QuanViewHolder extends RecyclerView.ViewHolder {
            public TextView name;
            public TextView money;
            public EditText costInput;
            public TextView cost;
            public TextWatcher watcher;

            public QuanViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.tv_card_cost_name);
                money = (TextView) itemView.findViewById(R.id.tv_card_cost_money);
                costInput = (EditText) itemView.findViewById(R.id.et_card_cost_cost);
                cost = (TextView) itemView.findViewById(R.id.tv_card_cost_cost);

            }
        }
    }


}
