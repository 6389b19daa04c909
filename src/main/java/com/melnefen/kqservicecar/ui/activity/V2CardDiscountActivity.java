/*
 * Shows a user's cards in a pull-to-refresh list that is filled from two kinds of server request.
 * initData sends one large type "1" request. Load-more sends paged type "2" requests. Every
 * response arrives in RequestData, which uses requestPage to decide where it goes: the first
 * non-empty list goes into validCards and every later one into expiredCards. The adapter then
 * shows validCards first and expiredCards after them. A refresh resets the page counters, empties
 * both lists and repeats the type "1" request, so the same routing starts again.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetUserRedPackerBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.DateUtils;
import com.melnefen.kqservicecar.view.myxlistview.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/*
* 车卡
* */
@Deprecated
public class V2CardDiscountActivity extends BaseActivity implements ApiClient.RequestCallback {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xlv)
    XListView xlv;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    /**
     * Paging state for the type "2" requests only. pageNum starts at 0 and onLoadMore increments
     * it before sending, so the first load-more asks for page 1. onRefresh sets both values back
     * to 0 and 8.
     */
    int pageNum = 0;
    int pageSize = 8;
    @BindView(R.id.fl_sy_rule)
    View fl_sy_rule;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * validCards holds the first non-empty response after a start or refresh, and expiredCards
     * collects every non-empty response after that.
     */
    List<GetUserRedPackerBean.ResultDataBean.ListBean> validCards = new ArrayList<>();
    List<GetUserRedPackerBean.ResultDataBean.ListBean> expiredCards = new ArrayList<>();
    /**
     * Counts non-empty responses since the last refresh. While it is 1, the next non-empty list is
     * routed into validCards.
     */
    int requestPage = 1;
    /**
     * Read from the "id" intent extra in initView and sent as "userId" with every request.
     */
    private String userId;
    @BindView(R.id.tv_info)
    TextView tv_info;

    /**
     * The id passed here is the value that initView later reads back as userId.
     */
    public static void launch(BaseActivity activity, String id) {
        Intent intent = new Intent(activity, V2CardDiscountActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * Presents the two lists as one sequence. getItem returns null and getItemId returns 0, so
     * anything that asks the adapter for items or ids gets no data back.
     */
    BaseAdapter adapter = new BaseAdapter() {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat format2 = new SimpleDateFormat("有效期至:yyyy/MM/dd", Locale.getDefault());

        @Override
        public int getCount() {
            // For example, 3 entries in validCards and 5 in expiredCards give 8 rows.
            return validCards.size() + expiredCards.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final GetUserRedPackerBean.ResultDataBean.ListBean bean1;
            // Positions past the first list are shifted into the second. With validCards of size
            // 3, position 4 reads expiredCards.get(1).
            if (position < validCards.size()) {
                bean1 = validCards.get(position);
            } else {
                bean1 = expiredCards.get(position - validCards.size());
            }
            // Each call inflates a fresh row and ignores convertView, so every listener below is
            // attached to a newly created view.
            View view = View.inflate(V2CardDiscountActivity.this, R.layout.item_card_discount_v5, null);
            TextView tv_money_num = (TextView) view.findViewById(R.id.tv_money_num);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            TextView tv_date = (TextView) view.findViewById(R.id.card_date);
            TextView tv_gq = (TextView) view.findViewById(R.id.tv_gq);
            TextView tv_money_temp = (TextView) view.findViewById(R.id.tv_money_temp);
            final TextView tv_rule = (TextView) view.findViewById(R.id.tv_rule);
            TextView tv_tab = (TextView) view.findViewById(R.id.tv_tab);
            ImageView iv_sy = (ImageView) view.findViewById(R.id.iv_sy);
            LinearLayout ll_card_discount_value = (LinearLayout) view.findViewById(R.id.ll_card_discount_value);

            // The default colour is written back into the bean itself, so later calls for the same
            // card find it already set. The bean's colour string is passed to Color.parseColor
            // below, which throws on a malformed string.
            if (TextUtils.isEmpty(bean1.color)) {
                bean1.color = "#6A86C6";
            }


            // Registered before setText so that it fires for the amount set below. On a new view,
            // count is the whole inserted length: "1000" gets size 30 and "100" keeps size 36.
            tv_money_num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (count > 3) {
                        tv_money_num.setTextSize(30);
                    } else {
                        tv_money_num.setTextSize(36);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // The amount is parsed and truncated to decide visibility, but the original string is
            // what gets displayed. "0.5" becomes 0 and hides the value block; "12.8" becomes 12
            // and shows "12.8". A null amount throws NullPointerException and a non-numeric one
            // throws NumberFormatException.
            int money = (int) Double.parseDouble(bean1.amount);
            if (money < 1) {
                ll_card_discount_value.setVisibility(View.INVISIBLE);
            } else {
                ll_card_discount_value.setVisibility(View.VISIBLE);
                tv_money_num.setText(bean1.amount);
            }


            tv_name.setText(bean1.name);

            final String remark = bean1.remark;
            // The row opens RularActivity only when a remark or a car number is present. Setting
            // the listener to null clears any click handling in the other case.
            if (TextUtils.isEmpty(bean1.remark) && TextUtils.isEmpty(bean1.carNumber)) {
                tv_rule.setVisibility(View.INVISIBLE);
                view.setOnClickListener(null);
            } else {
                tv_rule.setVisibility(View.VISIBLE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RularActivity.start(V2CardDiscountActivity.this, remark, bean1.carNumber);
                    }
                });
            }
            // When isLifeValid is "1", formatValidPeriod gets a null end time, but the
            // remaining-day count still comes from expiresDay. The suffix is added only for 1 to
            // 30 days: 5 gives "…  剩余5天", while 0, a negative value or 31 gives the plain period.
            String endTime = "1".equals(bean1.isLifeValid) ? null : bean1.expiresDay;
            String times = DateUtils.formatValidPeriod(bean1.startUseDay, endTime);
            int timeOut = DateUtils.getRemainingDays(bean1.expiresDay);
            if (timeOut > 0 && timeOut <= 30) {
                tv_date.setText(times + "  剩余" + timeOut + "天");
            } else {
                tv_date.setText(times);
            }
            if (!TextUtils.isEmpty(bean1.carNumber)) {
                tv_gq.setVisibility(View.VISIBLE);
                tv_gq.setText("限" + bean1.carNumber + "使用");
            } else {
                tv_gq.setVisibility(View.GONE);
            }
            // Status "1" uses the card's colour. Any other status greys the row and shows a stamp
            // image: "2" gets used_grey and anything else gets expired_gray. A null status throws
            // NullPointerException here.
            if (bean1.status.equals("1")) {
                tv_money_num.setTextColor(Color.parseColor(bean1.color));
                tv_money_temp.setTextColor(Color.parseColor(bean1.color));
                tv_name.setTextColor(Color.parseColor(bean1.color));
                if ("1".equals(bean1.isCommonUse)) {
                    tv_tab.setTextColor(Color.parseColor(bean1.color));
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setStroke(2, Color.parseColor(bean1.color));
                    drawable.setCornerRadius(4);
                    tv_tab.setBackground(drawable);
                    tv_tab.setVisibility(View.VISIBLE);
                } else {
                    tv_tab.setVisibility(View.GONE);
                }
            } else {
                iv_sy.setVisibility(View.VISIBLE);
                if (bean1.status.equals("2")) {
                    iv_sy.setBackgroundResource(R.mipmap.used_grey);
                } else {
                    iv_sy.setBackgroundResource(R.mipmap.expired_gray);
                }
                tv_money_temp.setTextColor(Color.parseColor("#E0E0E0"));
                tv_name.setTextColor(Color.parseColor("#E0E0E0"));
                tv_money_num.setTextColor(Color.parseColor("#E0E0E0"));
                tv_gq.setTextColor(Color.parseColor("#E0E0E0"));
                tv_date.setTextColor(Color.parseColor("#E0E0E0"));
                // The car restriction label is hidden here even if the block above made it
                // visible.
                tv_gq.setVisibility(View.GONE);
                if ("1".equals(bean1.isCommonUse)) {
                    tv_tab.setTextColor(Color.parseColor("#E0E0E0"));
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setStroke(2, Color.parseColor("#E0E0E0"));
                    drawable.setCornerRadius(4);
                    tv_tab.setBackground(drawable);
                    tv_tab.setVisibility(View.VISIBLE);
                } else {
                    tv_tab.setVisibility(View.GONE);
                }
            }


            return view;
        }
    };

    @Override
    public int getResID() {
        return R.layout.v2_activity_discount_card;
    }

    @Override
    public void initListenner() {
        xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Clearing both lists and notifying before the new request empties the list on
                // screen until the response arrives. Resetting requestPage routes that response
                // into validCards again.
                pageNum = 0;
                pageSize = 8;
                requestPage = 1;
                xlv.stopRefresh();
                xlv.stopLoadMore();
                expiredCards.clear();
                validCards.clear();
                adapter.notifyDataSetChanged();
                initScreenSize();
            }

            @Override
            public void onLoadMore() {
                // The counter is incremented before the request, so pageNum always holds the page
                // that was last asked for.
                pageNum++;
                initComponents();
            }
        });
    }

    /**
     * Responses share RequestData with the type "1" request. If that request returned an empty
     * list, requestPage is still 1 and the first non-empty page from here lands in validCards
     * instead.
     */
    private void initComponents() {
        HashMap<String, String> param = new HashMap<>();
        param.put("url", "http://api.carservice.example:9090/userRedPacker/saGetAllUserRedPacker");
        param.put("type", "2");
        param.put("userId", userId);
        param.put("pageNum", pageNum + "");
        param.put("pageSize", pageSize + "");
        ApiClient.postRequest(param, GetUserRedPackerBean.class, this);
    }

    /**
     * Asks for type "1" as a single page of up to 500 entries, so this kind is never paged.
     */
    private void initScreenSize() {

        HashMap<String, String> param = new HashMap<>();
        param.put("url", "http://api.carservice.example:9090/userRedPacker/saGetAllUserRedPacker");
        param.put("type", "1");
        param.put("userId", userId);
        param.put("pageNum", "1");
        param.put("pageSize", "500");
        ApiClient.postRequest(param, GetUserRedPackerBean.class, this);

    }

    /**
     * The request is sent before the adapter is attached. Rows appear only when RequestData fills
     * a list and notifies the adapter.
     */
    @Override
    public void initData() {
        initScreenSize();
        xlv.setAdapter(adapter);
    }

    @Override
    public void initView() {
        tvTitle.setText("券");
        // setFootText("") here and in RequestData keeps the footer text empty whatever the load
        // state.
        xlv.setPullLoadEnable(true);
        xlv.setPullRefreshEnable(true);
        xlv.setFootText("");
        userId = getIntent().getStringExtra("id");

    }

    /**
     * ib_close closes the screen, while iv_close only hides the fl_sy_rule panel.
     */
    @OnClick({R.id.ib_close, R.id.iv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.iv_close:
                fl_sy_rule.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void RequestData(BaseBean b) {
        // On an invalid response the list data stays as it was; only the refresh and load
        // indicators are stopped.
        if (!ApiClient.isResponseValid(b)) {
            xlv.stopRefresh();
            xlv.stopLoadMore();
            xlv.setFootText("");
            return;
        }
        if (b instanceof GetUserRedPackerBean) {
            GetUserRedPackerBean bean = (GetUserRedPackerBean) b;
            if (bean.resultData != null && bean.resultData.list != null && bean.resultData.list.size() > 0) {
                rlNoData.setVisibility(View.GONE);

                // Routing depends only on the count of earlier non-empty responses, not on which
                // request type produced this one.
                if (requestPage == 1) {
                    validCards.addAll(bean.resultData.list);
                } else {
                    expiredCards.addAll(bean.resultData.list);
                }
                requestPage++;
                adapter.notifyDataSetChanged();
                xlv.stopRefresh();
                xlv.stopLoadMore();
            } else {
                // The no-data panel is shown only when validCards is empty, so an empty later page
                // does not cover rows already shown. requestPage is not advanced on an empty list.
                if (validCards.size() == 0) {
                    rlNoData.setVisibility(View.VISIBLE);
                }
                xlv.stopRefresh();
                xlv.stopLoadMore();
                xlv.setFootText("");
                return;
            }
        }
        // Also reached for a valid response of another bean type, which leaves the lists
        // untouched.
        xlv.setFootText("");
    }

}
