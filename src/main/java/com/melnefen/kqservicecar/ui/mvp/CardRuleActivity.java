/*
 * Lets the user edit the spend threshold of one selected coupon or card. For cards whose bean type
 * is "1", it also edits a list of dated release rules. The caller passes a type and a list index,
 * and lazyLoad uses them to take the object straight from ZengSongActivity's static selected
 * lists, so every edit is written into that shared object in place. The confirm button copies the
 * amount field into costAmount and, for cards with rules, asks RuleAdapter to validate the rows
 * and turn them into JSON before closing; if a check fails, the screen stays open. RuleAdapter
 * holds the parsed rows and the index of the row being dated, which its click handler and the
 * picker callback share.
 */
package com.melnefen.kqservicecar.ui.mvp;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.bean.ZengSongCard2;
import com.melnefen.kqservicecar.bean.ZengSongQuan;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.activity.ZengSongActivity;
import com.melnefen.kqservicecar.utils.MoneyUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.MyListView;
import com.calsalia.common.base.LibBaseActivity;
import org.feezu.liuli.timeselector.a_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 卡或券规则页
 */
public class CardRuleActivity extends LibBaseActivity {
    private int ruleType;//0=券，1=卡

    //标题栏
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    //头部
    @BindView(R.id.tv_card_rules_name)
    TextView tv_card_rules_name;
    @BindView(R.id.tv_card_rules_money)
    TextView tv_card_rules_money;

    //卡规则
    @BindView(R.id.tv_card_rules_setting)
    TextView tv_card_rules_setting;
    @BindView(R.id.tv_card_rules_add)
    TextView tv_card_rules_add;
    @BindView(R.id.lv_card_rules_bottom)
    MyListView lv_card_rules_bottom;
    @BindView(R.id.ll_card_rule)
    LinearLayout ll_card_rule;

    //消费金额
    @BindView(R.id.et_card_rule)
    EditText et_card_rule;

    /**
     * Set only when ruleType is 0; it is an element of ZengSongActivity.selectedQuans and is
     * edited in place.
     */
    private ZengSongQuan coupon;
    /**
     * Set only when ruleType is not 0; it is an element of ZengSongActivity.selectedCard2s and is
     * edited in place.
     */
    private ZengSongCard2 card;
    /**
     * Created only for cards whose mBean.type is "1" and null otherwise, which click() treats as
     * having no rules to check.
     */
    private RuleAdapter rulesAdapter;

    /**
     * The type and position extras are read back in lazyLoad; the index must point into the
     * matching static list of ZengSongActivity.
     */
    public static void start(BaseActivity baseActivity, int type, int index, int request) {
        Intent intent = new Intent(baseActivity, CardRuleActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("position", index);
        baseActivity.startActivityForResult(intent, request);
    }

    @OnClick({R.id.ib_close, R.id.tv_right})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_right:
                // An empty field leaves the stored costAmount as it is, so a value that was shown
                // only as a hint stays unchanged.
                String minMoney = et_card_rule.getText().toString().trim();

                //券
                if (ruleType == 0) {
                    if (!TextUtils.isEmpty(minMoney))
                        coupon.mBean.costAmount = minMoney;
                    finish();
                } else { //卡
                    if (!TextUtils.isEmpty(minMoney))
                        card.mBean.costAmount = minMoney;
                    // buildRulesJson shows its own toast and returns null when a rule is
                    // incomplete or the amounts don't add up to the face value; the screen then
                    // stays open for correction.
                    if (rulesAdapter != null) {
                        String rules = rulesAdapter.buildRulesJson();
                        if (rules != null) {
                            card.mBean.rules = rules;
                            finish();
                        }
                    } else {
                        // A card without a rule list only needs its amount saved.
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected int getHelperView2() {
        return R.layout.activity_card_rule;
    }

    @Override
    protected void lazyLoad() {
        tv_title.setText("编辑");
        tv_right.setText("确定");
        // Missing extras fall back to the coupon type and index 0.
        ruleType = getIntent().getIntExtra("type", 0);
        int index = getIntent().getIntExtra("position", 0);

        if (ruleType == 0) {
            coupon = ZengSongActivity.selectedQuans.get(index);
            // An empty or zero amount is set to "0.00" and shown only as a hint, which leaves the
            // field empty; a real amount is put in as editable text.
            if (TextUtils.isEmpty(coupon.mBean.costAmount) || "0.00".equals(coupon.mBean.costAmount)) {
                coupon.mBean.costAmount = "0.00";
                et_card_rule.setHint(coupon.mBean.costAmount);
            } else {
                et_card_rule.setText(coupon.mBean.costAmount);
            }
        } else {
            card = ZengSongActivity.selectedCard2s.get(index);
            tv_card_rules_money.setText("面值\u00a5" + card.money);
            if (TextUtils.isEmpty(card.mBean.costAmount) || "0.00".equals(card.mBean.costAmount)) {
                card.mBean.costAmount = "0.00";
                et_card_rule.setHint(card.mBean.costAmount);
            } else {
                et_card_rule.setText(card.mBean.costAmount);
            }
            // Only this card type gets the rule editor section and the adapter.
            if ("1".equals(card.mBean.type)) {
                ll_card_rule.setVisibility(View.VISIBLE);
                // The face value is parsed from card.money and rounded to two decimals;
                // buildRulesJson later compares the rule total with its integer part.
                rulesAdapter = new RuleAdapter(this, card.mBean.rules, MoneyUtils.roundDouble(Double.valueOf(card.money), 2));
                lv_card_rules_bottom.setAdapter(rulesAdapter);
                tv_card_rules_name.setText(card.name);
                tv_card_rules_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Caps the list at five rules.
                        if (rulesAdapter.getCount() >= 5) {
                            ToastUtils.showToast("规则不能超过5个");
                            return;
                        }
                        rulesAdapter.addRule();
                    }
                });
                //切换删除模式
                tv_card_rules_setting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // toggleDeleteMode returns the new mode; while deleting, the add button is
                        // hidden (INVISIBLE keeps its space), so no rule can be added in delete
                        // mode.
                        if (rulesAdapter.toggleDeleteMode()) {
                            //删除模式
                            tv_card_rules_setting.setText("完成");
                            tv_card_rules_add.setVisibility(View.INVISIBLE);
                        } else {
                            tv_card_rules_setting.setText("编辑");
                            tv_card_rules_add.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }

        // Keeps the amount field a plain money value; each setText below fires this watcher again,
        // and the cursor is moved back to the end.
        et_card_rule.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Truncates to two decimals: for "12.345" the dot is at index 2, and 6 - 1 - 2
                    // = 3 > 2, so the text becomes its first 5 chars, "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        et_card_rule.setText(s);
                        et_card_rule.setSelection(et_card_rule.getText().toString().length());
                    }
                }
                // A lone "." becomes "0.".
                if (s.toString().trim().equals(".")){
                    s = "0" + s;
                    et_card_rule.setText(s);
                    et_card_rule.setSelection(et_card_rule.getText().toString().length());
                }
                // A leading zero must be followed by a dot: "05" is cut back to "0", while "0.5"
                // passes.
                if (s.toString().startsWith("0") && s.toString().trim().length()>1){
                    if (!s.toString().substring(1,2).equals(".")){
                        et_card_rule.setText(s.subSequence(0,1));
                        et_card_rule.setSelection(et_card_rule.getText().toString().length());
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //卡使用规则适配器
    class RuleAdapter extends BaseAdapter implements View.OnClickListener {
        /**
         * Built once in the constructor; its callback feeds setRuleTime, and onClick calls it
         * after recording the tapped row.
         */
        private a_2 timePicker;
        /**
         * Rows parsed from the card's rules JSON; their order is the date order that setRuleTime
         * enforces.
         */
        private List<RuleItem> rules = new ArrayList<>();
        /**
         * Row index stored by onClick before the picker is used; setRuleTime writes the picked
         * date to this row.
         */
        private int clickedPosition;
        /**
         * Chooses which row layout getView inflates.
         */
        private boolean deleteMode;
        private String rulesJson;
        /**
         * The face value rounded to two decimals; it seeds cumulativeAmount on new rows and is the
         * target of the total check.
         */
        private double money;

        /**
         * rulesJson must be a JSON array; Gson maps each element onto RuleItem by field name.
         */
        public RuleAdapter(Context context, String rulesJson, double money) {
            this.rulesJson = rulesJson;
            this.money = money;
            Log.d("CardTimeAdapter", rulesJson);
            rules.clear();
            JsonArray jsonArray = new JsonParser().parse(rulesJson).getAsJsonArray();
            for (JsonElement elem : jsonArray) {
                RuleItem rule = new Gson().fromJson(elem, RuleItem.class);
                rules.add(rule);
            }
            timePicker = new a_2(context, new a_2.b_2() {
                @Override
                public void a(String time) {
                    // Only the part before the first space is kept, so setRuleTime gets a bare
                    // date to parse as yyyy-MM-dd.
                    String date = time.split(" ")[0];
                    setRuleTime(date);
                }
            }, "2019-01-01 00:00", "2050-01-01 00:00");
            timePicker.a(a_2.a_3.YMD);
        }

        /**
         * Keeps rule dates non-decreasing down the list: the picked day may equal but not precede
         * the previous row's day, which must already be set, and may not follow the next row's day
         * when that one is set. A rejection shows a toast and leaves the row unchanged; a parse
         * failure is only printed.
         */
        private void setRuleTime(String time) {
            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date date;
            try {
                date = dataFormat.parse(time);
                // Row 0 has no previous row, so only the next-row check applies to it.
                if (clickedPosition != 0) {
                    String preTime = rules.get(clickedPosition - 1).time;
                    if (TextUtils.isEmpty(preTime)) {
                        ToastUtils.showToast("前一个规则时间不能为空");
                        return;
                    }
                    Date preDate = dataFormat.parse(preTime);
                    if (preDate.getTime() > date.getTime()) {
                        ToastUtils.showToast("该规则时间不能小于前面的时间");
                        return;
                    }
                }
                // The last row has no next row, and an empty next date sets no limit.
                if (clickedPosition != (rules.size() - 1)) {
                    String nextTime = rules.get(clickedPosition + 1).time;
                    if (!TextUtils.isEmpty(nextTime)) {
                        Date nextDate = dataFormat.parse(nextTime);
                        if (nextDate.getTime() < date.getTime()) {
                            ToastUtils.showToast("该规则时间不能大于后面的时间");
                            return;
                        }
                    }
                }
                rules.get(clickedPosition).time = time;
                notifyDataSetChanged();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        /**
         * A new row has no date and an amount of 0, so buildRulesJson rejects it until both are
         * filled in; cumulativeAmount starts at the face value and is recomputed on save.
         */
        public void addRule() {
            RuleItem rule = new RuleItem();
            rule.cumulativeAmount = money;
            rules.add(rule);
            notifyDataSetChanged();
        }

        //切换删除模式
        public boolean toggleDeleteMode() {
            // notifyDataSetChanged makes getView rebuild every row with the layout for the new
            // mode.
            deleteMode = !deleteMode;
            notifyDataSetChanged();
            return deleteMode;
        }

        /**
         * Checks every row and returns the rows as a JSON array, or null after a toast. After each
         * addition the running total is cut to an int and stored as that row's cumulativeAmount,
         * and the final total must equal the integer part of the face value. With face 100 and
         * amounts 40 and 60 the totals are 40 and 100, and the JSON is returned; with 40.5 and
         * 59.5 they are 40 then 99, and the check fails.
         */
        public String buildRulesJson() {
            int amount = 0;
            for (RuleItem rule : rules) {
                if (TextUtils.isEmpty(rule.time)) {
                    ToastUtils.showToast("需要设置规则时间");
                    return null;
                }
                if (rule.amount <= 0) {
                    ToastUtils.showToast("开放额度需要大于0");
                    return null;
                }
                amount = (int) (amount + rule.amount);
                rule.cumulativeAmount = amount;
            }
            if ((int) money != amount) {
                ToastUtils.showToast("开放额度总和应该等于面值");
                return null;
            }
            Gson gson = new Gson();
            String rulesJson = gson.toJson(rules);
            Log.d("getRules", rulesJson);
            return rulesJson;
        }

        @Override
        public void onClick(View v) {
            // The row index comes from the tag getView put on the time label.
            clickedPosition = (Integer) v.getTag();
            timePicker.a();
        }

        @Override
        public int getCount() {
            return rules.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Inflates a new row on every call instead of reusing convertView, so each row gets one
         * new amount watcher bound to its own RuleItem.
         */
        @Override
        public View getView(final int i, View convertView, ViewGroup viewGroup) {
            final RuleItem rule = rules.get(i);
            if (deleteMode) {
                convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card_rules_time_delete, viewGroup, false);
                TextView tv_card_time_delete = convertView.findViewById(R.id.tv_card_rules_delete);
                ImageView iv_card_rules_delete = convertView.findViewById(R.id.iv_card_rules_delete);
                tv_card_time_delete.setText(rule.time == null ? "请选择时间" : rule.time);
                iv_card_rules_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The last remaining rule cannot be deleted, so this button never leaves
                        // the list empty.
                        if (rules.size() > 1) {
                            // The captured index i is valid because every change rebuilds all rows
                            // through notifyDataSetChanged.
                            rules.remove(i);
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast("至少有一条使用规则");
                        }
                    }
                });
            } else {
                convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card_rules_time, viewGroup, false);
                TextView tv_card_rules_time = convertView.findViewById(R.id.tv_card_rules_time);
                EditText et_card_rules_money = convertView.findViewById(R.id.et_card_rules_money);
                tv_card_rules_time.setText(rule.time == null ? "请选择时间" : rule.time);
                tv_card_rules_time.setTag(i);
                tv_card_rules_time.setOnClickListener(this);
                // Shows the amount without decimals, while typed input is parsed as a double.
                et_card_rules_money.setText((int) rule.amount + "");
                et_card_rules_money.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String amount = s.toString().trim();
                        if (!TextUtils.isEmpty(amount)) {
                            // Writes straight into the row's RuleItem; an empty field counts as 0,
                            // which buildRulesJson rejects.
                            rule.amount = Double.parseDouble(amount);
                        } else {
                            rule.amount = 0;
                        }
                    }
                });
            }
            return convertView;
        }

        /**
         * The field names are the JSON keys for both parsing and output; time is a yyyy-MM-dd
         * string, or null until picked.
         */
        class RuleItem {
            public String time;
            public double amount;
            public double cumulativeAmount;
        }
    }

    @Override
    protected void detachView() {

    }
}
