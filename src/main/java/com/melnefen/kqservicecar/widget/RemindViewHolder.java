/*
 * Binds one reminder record to a recycled list row and chooses where a tap on that row leads. The
 * constructor binds the row's views and preloads the icons. bindRemind first resets every view to
 * a baseline and fills in shared fields such as time, car, phone and customer. It then switches on
 * the reminder's type string to change the layout and labels and to attach a click listener. Each
 * listener puts the reminder's identifiers into the shared ActivityContract.cacheMap and then
 * starts a detail screen, or it calls a static launcher on the target screen.
 */
package com.melnefen.kqservicecar.widget;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.beans.RemindBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.activity.BespokeDetailActivity;
import com.melnefen.kqservicecar.ui.activity.JlDetalActivity;
import com.melnefen.kqservicecar.ui.activity.OrderAddPayDetalActivity;
import com.melnefen.kqservicecar.ui.activity.OrderDetalActivity;
import com.melnefen.kqservicecar.ui.activity.PjDetalActivity;
import com.melnefen.kqservicecar.ui.activity.QuestionDetailActivity;
import com.melnefen.kqservicecar.ui.activity.SjActivity;
import com.melnefen.kqservicecar.ui.mvp.EventRemindActivity;
import com.melnefen.kqservicecar.utils.DensityUtils;
import com.melnefen.kqservicecar.utils.MoneyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One holder is reused for many rows, so every bind must fully rewrite the visibility, text,
 * colour and listener state that any earlier type may have changed.
 */
public class RemindViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each field below is filled by the ButterKnife.bind call in the constructor and stays null
     * until that call runs.
     */
    @BindView(R.id.tv_item_remind_name)
    TextView tv_item_remind_name;
    @BindView(R.id.tv_item_remind_time)
    TextView tv_item_remind_time;
    @BindView(R.id.tv_item_remind_car)
    TextView tv_item_remind_car;
    @BindView(R.id.tv_item_remind_status)
    TextView tv_item_remind_status;
    @BindView(R.id.tv_item_remind_phone)
    TextView tv_item_remind_phone;
    @BindView(R.id.tv_item_remind_person)
    TextView tv_item_remind_person;
    /**
     * Container row for the customer name; some types hide the whole row instead of just the text
     * view.
     */
    @BindView(R.id.ll_item_remind_person)
    LinearLayout ll_item_remind_person;
    /**
     * Shown only when the bound customer id equals "0"; it is hidden by default on every bind.
     */
    @BindView(R.id.tv_item_remind_person_not)
    TextView tv_item_remind_person_not;
    /**
     * Two spare text lines that are hidden by default. Each type that uses them sets its own text
     * and left icon.
     */
    @BindView(R.id.tv_item_remind_stub_1)
    TextView tv_item_remind_stub_1;
    @BindView(R.id.tv_item_remind_stub_2)
    TextView tv_item_remind_stub_2;

    /**
     * Taken from the item view, so it is whatever context inflated the row; case "7" casts it to
     * Activity.
     */
    Context context;

    /**
     * Icons picked by position, so insertion order matters: case "1" uses index 0, and case "15"
     * uses indexes 2 and 3.
     */
    List<Drawable> drawables;

    // Indexed by the service order's state code
    String[] orderStatusTexts = {"", "已预约", "客户已到店", "保养中", "待支付", "已完成", "已完成",
            "导航中", "已取消", "已失效", "待审核", "审核不通过", "待收款", "保养完成"};

    /**
     * Binding must happen before any field access, and the four drawables are loaded once per
     * holder rather than once per bind.
     */
    public RemindViewHolder(View itemView) {
        super(itemView);
        // Fills every @BindView field from the item view; without this every view field below
        // would be null.
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        drawables = new ArrayList<>();
        // The add order fixes the indexes used later: address is 0, time is 1, goods is 2 and fee
        // is 3.
        drawables.add(ContextCompat.getDrawable(context, R.drawable.main_remind_address));
        drawables.add(ContextCompat.getDrawable(context, R.drawable.main_remind_time));
        drawables.add(ContextCompat.getDrawable(context, R.drawable.main_remind_goods));
        drawables.add(ContextCompat.getDrawable(context, R.drawable.main_remind_fee));
    }

    /**
     * Renders remind into the row. isFaded switches the main text colour from font_black to
     * font_gray and stops the per-type status colours. The remind.type must be non-null because
     * the switch on a String throws NullPointerException on null. A type with no matching case
     * keeps the baseline layout with an empty title and no click listener.
     */
    public void bindRemind(final RemindBean remind, boolean isFaded) {
        // Rows that are not faded use black. Faded rows keep gray even where a type would
        // otherwise colour the status yellow or black.
        int fontColor = ContextCompat.getColor(context, R.color.font_black);
        if (isFaded) {
            fontColor = ContextCompat.getColor(context, R.color.font_gray);
        }
        tv_item_remind_name.setTextColor(fontColor);
        tv_item_remind_status.setTextColor(fontColor);
        // The status line is hidden by default, and only cases "3", "4", "5", "6" and "15" make it
        // visible again.
        tv_item_remind_status.setVisibility(View.GONE);
        tv_item_remind_car.setTextColor(fontColor);
        tv_item_remind_car.setVisibility(View.VISIBLE);
        tv_item_remind_phone.setTextColor(fontColor);
        tv_item_remind_phone.setVisibility(View.VISIBLE);
        tv_item_remind_person.setTextColor(fontColor);
        tv_item_remind_person.setVisibility(View.VISIBLE);
        ll_item_remind_person.setVisibility(View.VISIBLE);
        tv_item_remind_person_not.setVisibility(View.GONE);
        tv_item_remind_stub_1.setTextColor(fontColor);
        tv_item_remind_stub_1.setVisibility(View.GONE);
        tv_item_remind_stub_2.setTextColor(fontColor);
        tv_item_remind_stub_2.setVisibility(View.GONE);
        // The status icon is cleared because case "6" sets one with explicit bounds, and a
        // recycled row would otherwise keep that smiley. The stub icons are not cleared here, so
        // each case that shows a stub sets its icon itself.
        tv_item_remind_status.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        String type = remind.type;
        String time = "";
        // Type "8" shows specificTime as given. Every other type cuts the clock part out of
        // createTime.
        if ("8".equals(type)) {
            time = remind.specificTime;
        } else {
            // For a value shaped like "yyyy-MM-dd HH:mm:ss", substring(11, 16) yields "HH:mm". The
            // length check stops StringIndexOutOfBoundsException on shorter strings, which leave
            // the time blank.
            if (!TextUtils.isEmpty(remind.createTime) && remind.createTime.length() >= 16) {
                time = remind.createTime.substring(11, 16);
            }
        }
        tv_item_remind_time.setText(time);
        // These top-level values are only a first pass. userInfo below overwrites them, and most
        // cases overwrite them again from their own nested record, so the last write wins.
        tv_item_remind_car.setText(remind.carModel + "_" + remind.carNumber);
        tv_item_remind_phone.setText(remind.userPhone);
        tv_item_remind_person.setText("客户: " + remind.userName);

        // The "0" marker is decided from the outer userId first, then possibly again from
        // userInfo.id and the case's own record.
        if ("0".equals(remind.userId)) {
            tv_item_remind_person_not.setVisibility(View.VISIBLE);
        } else {
            tv_item_remind_person_not.setVisibility(View.GONE);
        }

        // userInfo, when present, replaces car, phone and customer name. It writes carNumber alone
        // with no model prefix.
        if (remind.userInfo != null) {
            tv_item_remind_car.setText(remind.userInfo.carNumber);
            tv_item_remind_phone.setText(remind.userInfo.loginName);
            tv_item_remind_person.setText("客户: " + remind.userInfo.realName);
            if ("0".equals(remind.userInfo.id)) {
                tv_item_remind_person_not.setVisibility(View.VISIBLE);
            } else {
                tv_item_remind_person_not.setVisibility(View.GONE);
            }
        }

        // The title and click listener are cleared before the switch so that an early return, or
        // an unmatched type, leaves no text or tap action from a previous binding.
        tv_item_remind_name.setText("");
        itemView.setOnClickListener(null);
        // Each remind type has its own layout and detail screen
        switch (type) {
            // Road-side service: shows the address with the address icon and overrides the car
            // text only when the nested record has a non-empty carModel.
            case "1":
                if (remind.roadSideService != null && !TextUtils.isEmpty(remind.roadSideService.carModel)) {
                    tv_item_remind_car.setText(remind.roadSideService.carModel + "_" + remind.roadSideService.carNumber);
                }
                tv_item_remind_name.setText("道路救援提醒");
                tv_item_remind_stub_1.setVisibility(View.VISIBLE);
                tv_item_remind_stub_1.setCompoundDrawablesWithIntrinsicBounds(drawables.get(0), null, null, null);
                if (remind.roadSideService != null) {
                    tv_item_remind_stub_1.setText(remind.roadSideService.address);
                }
                // The listener captures the final remind parameter, so a tap reports the reminder
                // that was bound when the listener was set.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // relationId is stored under "id" and the reminder's own id under "bzId".
                        // Both go in before startActivity so they are in the map when the screen
                        // is launched.
                        ActivityContract.cacheMap.put("id", remind.relationId);
                        ActivityContract.cacheMap.put("bzId", remind.id);
                        ActivityContract.cacheMap.put("status", remind.status);
                        context.startActivity(new Intent(context, JlDetalActivity.class));
                    }
                });
                break;
            // Cases "2", "3", "4" and "6" return early when serviceOrder is null, leaving the row
            // with the baseline fields, an empty title and no listener.
            case "2":
                if (remind.serviceOrder == null) {
                    return;
                }
                // An empty or null carModel replaces the car line with a fixed placeholder instead
                // of "null_…" text.
                if (!TextUtils.isEmpty(remind.serviceOrder.carModel)) {
                    tv_item_remind_car.setText(remind.serviceOrder.carModel + "_" + remind.serviceOrder.carNumber);
                } else {
                    tv_item_remind_car.setText("暂无信息");
                }
                tv_item_remind_phone.setText(remind.serviceOrder.userPhone);
                tv_item_remind_person.setText("客户: " + remind.serviceOrder.userName);
                // The title is a fixed prefix plus the order's serviceTypeName.
                tv_item_remind_name.setText("客户预约提醒-" + remind.serviceOrder.serviceTypeName);
                if ("0".equals(remind.serviceOrder.userId)) {
                    tv_item_remind_person_not.setVisibility(View.VISIBLE);
                } else {
                    tv_item_remind_person_not.setVisibility(View.GONE);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike case "3", this case also passes the reminder id under "remindId";
                        // both cases open BespokeDetailActivity.
                        ActivityContract.cacheMap.put("remindId", remind.id);
                        ActivityContract.cacheMap.put("status", remind.status);
                        ActivityContract.cacheMap.put("orderId", remind.relationId);
                        context.startActivity(new Intent(context, BespokeDetailActivity.class));
                    }
                });
                break;
            case "3":
                if (remind.serviceOrder == null) {
                    return;
                }
                if (!TextUtils.isEmpty(remind.serviceOrder.carModel)) {
                    tv_item_remind_car.setText(remind.serviceOrder.carModel + "_" + remind.serviceOrder.carNumber);
                } else {
                    tv_item_remind_car.setText("暂无信息");
                }
                tv_item_remind_phone.setText(remind.serviceOrder.userPhone);
                tv_item_remind_person.setText("客户: " + remind.serviceOrder.userName);
                tv_item_remind_name.setText("服务流程提醒-" + remind.serviceOrder.serviceTypeName);
                if ("0".equals(remind.serviceOrder.userId)) {
                    tv_item_remind_person_not.setVisibility(View.VISIBLE);
                } else {
                    tv_item_remind_person_not.setVisibility(View.GONE);
                }
                // Shows the order state as a label. The yellow colour applies only to rows that
                // are not faded.
                tv_item_remind_status.setVisibility(View.VISIBLE);
                if (!isFaded) {
                    tv_item_remind_status.setTextColor(ContextCompat.getColor(context, R.color.color_yellow));
                }
                // orderState must be a decimal string, or parseInt throws NumberFormatException.
                // Its value must lie from 0 to 13 to index orderStatusTexts; for example, "4"
                // selects the fifth entry.
                int statusNum = Integer.parseInt(remind.orderState);
                tv_item_remind_status.setText(orderStatusTexts[statusNum]);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityContract.cacheMap.put("status", remind.status);
                        ActivityContract.cacheMap.put("orderId", remind.relationId);
                        context.startActivity(new Intent(context, BespokeDetailActivity.class));
                    }
                });
                break;
            // Order awaiting payment: the status line shows the amount to collect instead of a
            // state label.
            case "4":
                if (remind.serviceOrder == null) {
                    return;
                }
                if (!TextUtils.isEmpty(remind.serviceOrder.carModel)) {
                    tv_item_remind_car.setText(remind.serviceOrder.carModel + "_" + remind.serviceOrder.carNumber);
                } else {
                    tv_item_remind_car.setText("暂无信息");
                }
                tv_item_remind_phone.setText(remind.serviceOrder.userPhone);
                tv_item_remind_person.setText("客户: " + remind.serviceOrder.userName);
                tv_item_remind_name.setText("待收款订单-" + remind.serviceOrder.serviceTypeName);
                if ("0".equals(remind.serviceOrder.userId)) {
                    tv_item_remind_person_not.setVisibility(View.VISIBLE);
                } else {
                    tv_item_remind_person_not.setVisibility(View.GONE);
                }
                tv_item_remind_status.setVisibility(View.VISIBLE);
                if (!isFaded) {
                    tv_item_remind_status.setTextColor(ContextCompat.getColor(context, R.color.font_black));
                }
                String amountText = "";
                // With no fee, payAmount is shown verbatim. Otherwise payAmount and fee are both
                // parsed with Double.valueOf, which throws on non-numeric text, and summed by
                // MoneyUtils.addDouble with 2 as its last argument. For example, payAmount "100"
                // and fee "5" give the result of addDouble(100.0, 5.0, 2).
                if (TextUtils.isEmpty(remind.serviceOrder.fee)) {
                    amountText = remind.serviceOrder.payAmount;
                } else {
                    // The += appends the sum to the empty string, which turns the numeric result
                    // into text.
                    amountText += MoneyUtils.addDouble(Double.valueOf(remind.serviceOrder.payAmount), Double.valueOf(remind.serviceOrder.fee), 2);
                }
                tv_item_remind_status.setText("¥" + amountText);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityContract.cacheMap.put("status", remind.status);
                        ActivityContract.cacheMap.put("orderId", remind.relationId);
                        // The extra "isSk" flag is the only thing that sets this tap apart from
                        // case "3". Both open BespokeDetailActivity with the same status and
                        // orderId keys.
                        ActivityContract.cacheMap.put("isSk", "true");
                        context.startActivity(new Intent(context, BespokeDetailActivity.class));
                    }
                });
                break;
            // Recharge record: this case reads rechargeRecord with no null check, unlike the
            // serviceOrder cases. The amount is built the same way as in case "4", from amount and
            // fee.
            case "5":
                tv_item_remind_name.setText("待收款充值订单");
                if (!TextUtils.isEmpty(remind.rechargeRecord.carModel)) {
                    tv_item_remind_car.setText(remind.rechargeRecord.carModel + "_" + remind.rechargeRecord.carNumber);
                } else {
                    tv_item_remind_car.setText("暂无信息");
                }
                tv_item_remind_phone.setText(remind.rechargeRecord.loginName);
                tv_item_remind_person.setText("客户: " + remind.rechargeRecord.realName);
                tv_item_remind_status.setVisibility(View.VISIBLE);
                if (!isFaded) {
                    tv_item_remind_status.setTextColor(ContextCompat.getColor(context, R.color.font_black));
                }
                if ("0".equals(remind.rechargeRecord.userId)) {
                    tv_item_remind_person_not.setVisibility(View.VISIBLE);
                } else {
                    tv_item_remind_person_not.setVisibility(View.GONE);
                }
                // An empty fee shows amount as-is. Otherwise both strings are parsed with
                // Double.valueOf and added through MoneyUtils.addDouble to 2 as in case "4".
                if (TextUtils.isEmpty(remind.rechargeRecord.fee)) {
                    tv_item_remind_status.setText("¥" + remind.rechargeRecord.amount);
                } else {
                    tv_item_remind_status.setText("¥" + MoneyUtils.addDouble(Double.valueOf(remind.rechargeRecord.amount), Double.valueOf(remind.rechargeRecord.fee), 2));
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only relationId is passed, under "orderId"; no status is passed, unlike
                        // most other cases.
                        ActivityContract.cacheMap.put("orderId", remind.relationId);
                        context.startActivity(new Intent(context, OrderAddPayDetalActivity.class));
                    }
                });
                break;
            // Customer rating: it shows one of three labels with a matching smiley icon, chosen
            // from the order's ratingScore.
            case "6":
                if (remind.serviceOrder == null) {
                    return;
                }
                if (!TextUtils.isEmpty(remind.serviceOrder.carModel)) {
                    tv_item_remind_car.setText(remind.serviceOrder.carModel + "_" + remind.serviceOrder.carNumber);
                } else {
                    tv_item_remind_car.setText("暂无信息");
                }
                tv_item_remind_phone.setText(remind.serviceOrder.userPhone);
                tv_item_remind_person.setText("客户: " + remind.serviceOrder.userName);
                if ("0".equals(remind.serviceOrder.userId)) {
                    tv_item_remind_person_not.setVisibility(View.VISIBLE);
                } else {
                    tv_item_remind_person_not.setVisibility(View.GONE);
                }
                tv_item_remind_name.setText("客户评价提醒");
                tv_item_remind_status.setVisibility(View.VISIBLE);
                if (!isFaded) {
                    tv_item_remind_status.setTextColor(ContextCompat.getColor(context, R.color.color_yellow));
                }
                // The checks run in order and use contains, not equals. So "1" anywhere wins, and
                // for example "12" picks the first label. A string with "2" but no "1" picks the
                // second, and anything else falls through to the third.
                if (remind.serviceOrder.ratingScore.contains("1")) {
                    tv_item_remind_status.setText("不满意");
                    Drawable icon = ContextCompat.getDrawable(context, R.drawable.happy_1);
                    // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws nothing
                    // without bounds. The icon is therefore sized to 15 dp square, converted to
                    // pixels by DensityUtils.dip2px.
                    icon.setBounds(0, 0, DensityUtils.dip2px(context, 15.0F), DensityUtils.dip2px(context, 15.0F));
                    tv_item_remind_status.setCompoundDrawables(icon, null, null, null);
                } else if (remind.serviceOrder.ratingScore.contains("2")) {
                    tv_item_remind_status.setText("满意");
                    Drawable icon = ContextCompat.getDrawable(context, R.drawable.happy_2);
                    icon.setBounds(0, 0, DensityUtils.dip2px(context, 15.0F), DensityUtils.dip2px(context, 15.0F));
                    tv_item_remind_status.setCompoundDrawables(icon, null, null, null);
                } else {
                    tv_item_remind_status.setText("非常满意");
                    Drawable icon = ContextCompat.getDrawable(context, R.drawable.happy_3);
                    icon.setBounds(0, 0, DensityUtils.dip2px(context, 15.0F), DensityUtils.dip2px(context, 15.0F));
                    tv_item_remind_status.setCompoundDrawables(icon, null, null, null);
                }
                // The reminder id goes under "txId" and the related order under "orderId".
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityContract.cacheMap.put("orderId", remind.relationId);
                        ActivityContract.cacheMap.put("txId", remind.id);
                        context.startActivity(new Intent(context, PjDetalActivity.class));
                    }
                });
                break;
            // Question reminder: it hides the car, customer row and phone, and shows the question
            // text in stub_1.
            case "7":
                tv_item_remind_name.setText("问答提醒");
                tv_item_remind_car.setVisibility(View.GONE);
                ll_item_remind_person.setVisibility(View.GONE);
                tv_item_remind_phone.setVisibility(View.GONE);
                tv_item_remind_stub_1.setVisibility(View.VISIBLE);
                // The stub icon is cleared because a recycled row may still carry the address or
                // goods icon set by case "1" or "15"; the line at the top does not reset stub
                // icons.
                tv_item_remind_stub_1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_item_remind_stub_1.setText(remind.ask.content);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast requires the row to have been inflated with an Activity
                        // context; any other context throws ClassCastException on tap. The third
                        // argument is passed as null.
                        QuestionDetailActivity.startDetailWithTx((Activity) context, remind.relationId, null, remind.id, remind.status);
                    }
                });
                break;
            // Free-form event reminder: content becomes the title, and the time was already taken
            // from specificTime above. Only the phone is hidden.
            case "8":
                tv_item_remind_name.setText(remind.content);
                tv_item_remind_phone.setVisibility(View.GONE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reminder fields are passed straight to EventRemindActivity.launch
                        // instead of through cacheMap.
                        EventRemindActivity.launch(context, remind.id, remind.userId,
                                remind.remindTime, remind.specificTime, remind.content, remind.status);
                    }
                });
                break;
            // Cases "9", "10", "11", "13", "14" and "17" share one layout, with content in stub_1
            // and no customer details. They differ only in title and in the keys they store.
            case "9":
                tv_item_remind_name.setText("生日提醒");
                tv_item_remind_car.setVisibility(View.GONE);
                ll_item_remind_person.setVisibility(View.GONE);
                tv_item_remind_phone.setVisibility(View.GONE);
                tv_item_remind_stub_1.setVisibility(View.VISIBLE);
                tv_item_remind_stub_1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_item_remind_stub_1.setText(remind.content);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each of these cases writes its own type code under "type" so that
                        // SjActivity, shared by all of them, gets the kind of reminder from the
                        // map.
                        ActivityContract.cacheMap.put("type", "9");
                        ActivityContract.cacheMap.put("content", remind.content);
                        ActivityContract.cacheMap.put("userId", remind.userId);
                        ActivityContract.cacheMap.put("time", remind.remindTime);
                        ActivityContract.cacheMap.put("endTime", remind.endTime);
                        ActivityContract.cacheMap.put("status", remind.status);
                        ActivityContract.cacheMap.put("relationId", remind.relationId);
                        ActivityContract.cacheMap.put("id", remind.id);
                        context.startActivity(new Intent(context, SjActivity.class));
                    }
                });
                break;
            // Same layout and keys as case "9", with the type stored as "10".
            case "10":
                tv_item_remind_name.setText("保养提醒");
                tv_item_remind_car.setVisibility(View.GONE);
                ll_item_remind_person.setVisibility(View.GONE);
                tv_item_remind_phone.setVisibility(View.GONE);
                tv_item_remind_stub_1.setVisibility(View.VISIBLE);
                tv_item_remind_stub_1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_item_remind_stub_1.setText(remind.content);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityContract.cacheMap.put("type", "10");
                        ActivityContract.cacheMap.put("content", remind.content);
                        ActivityContract.cacheMap.put("time", remind.remindTime);
                        ActivityContract.cacheMap.put("userId", remind.userId);
                        ActivityContract.cacheMap.put("endTime", remind.endTime);
                        ActivityContract.cacheMap.put("status", remind.status);
                        ActivityContract.cacheMap.put("relationId", remind.relationId);
                        ActivityContract.cacheMap.put("id", remind.id);
                        context.startActivity(new Intent(context, SjActivity.class));
                    }
                });
                break;
            // Same layout and keys as case "9", with the type stored as "11".
            case "11":
                tv_item_remind_name.setText("延保提醒");
                tv_item_remind_car.setVisibility(View.GONE);
                ll_item_remind_person.setVisibility(View.GONE);
                tv_item_remind_phone.setVisibility(View.GONE);
                tv_item_remind_stub_1.setVisibility(View.VISIBLE);
                tv_item_remind_stub_1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_item_remind_stub_1.setText(remind.content);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityContract.cacheMap.put("type", "11");
                        ActivityContract.cacheMap.put("content", remind.content);
                        ActivityContract.cacheMap.put("time", remind.remindTime);
                        ActivityContract.cacheMap.put("endTime", remind.endTime);
                        ActivityContract.cacheMap.put("userId", remind.userId);
                        ActivityContract.cacheMap.put("status", remind.status);
                        ActivityContract.cacheMap.put("relationId", remind.relationId);
                        ActivityContract.cacheMap.put("id", remind.id);
                        context.startActivity(new Intent(context, SjActivity.class));
                    }
                });
                break;
            // Unlike its neighbours, this case keeps the baseline car, customer and phone lines
            // visible and changes only the title.
            case "12":
                tv_item_remind_name.setText("保险提醒");
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityContract.cacheMap.put("type", "12");
                        ActivityContract.cacheMap.put("content", remind.content);
                        ActivityContract.cacheMap.put("time", remind.remindTime);
                        ActivityContract.cacheMap.put("userId", remind.userId);
                        ActivityContract.cacheMap.put("endTime", remind.endTime);
                        ActivityContract.cacheMap.put("status", remind.status);
                        ActivityContract.cacheMap.put("relationId", remind.relationId);
                        ActivityContract.cacheMap.put("id", remind.id);
                        context.startActivity(new Intent(context, SjActivity.class));
                    }
                });
                break;
            // This case stores remindTime under both "time" and "remindTime" and, unlike the other
            // SjActivity cases, puts no "endTime".
            case "13":
                tv_item_remind_name.setText("年检提醒");
                tv_item_remind_car.setVisibility(View.GONE);
                ll_item_remind_person.setVisibility(View.GONE);
                tv_item_remind_phone.setVisibility(View.GONE);
                tv_item_remind_stub_1.setVisibility(View.VISIBLE);
                tv_item_remind_stub_1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_item_remind_stub_1.setText(remind.content);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityContract.cacheMap.put("type", "13");
                        ActivityContract.cacheMap.put("content", remind.content);
                        ActivityContract.cacheMap.put("userId", remind.userId);
                        ActivityContract.cacheMap.put("time", remind.remindTime);
                        ActivityContract.cacheMap.put("status", remind.status);
                        ActivityContract.cacheMap.put("remindTime", remind.remindTime);
                        ActivityContract.cacheMap.put("relationId", remind.relationId);
                        ActivityContract.cacheMap.put("id", remind.id);
                        context.startActivity(new Intent(context, SjActivity.class));
                    }
                });
                break;
            // Same layout and keys as case "9", with the type stored as "14".
            case "14":
                tv_item_remind_name.setText("二手车置换提醒");
                tv_item_remind_car.setVisibility(View.GONE);
                ll_item_remind_person.setVisibility(View.GONE);
                tv_item_remind_phone.setVisibility(View.GONE);
                tv_item_remind_stub_1.setVisibility(View.VISIBLE);
                tv_item_remind_stub_1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_item_remind_stub_1.setText(remind.content);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityContract.cacheMap.put("type", "14");
                        ActivityContract.cacheMap.put("content", remind.content);
                        ActivityContract.cacheMap.put("userId", remind.userId);
                        ActivityContract.cacheMap.put("time", remind.remindTime);
                        ActivityContract.cacheMap.put("endTime", remind.endTime);
                        ActivityContract.cacheMap.put("status", remind.status);
                        ActivityContract.cacheMap.put("relationId", remind.relationId);
                        ActivityContract.cacheMap.put("id", remind.id);
                        context.startActivity(new Intent(context, SjActivity.class));
                    }
                });
                break;
            // Mall order: it hides car and phone but keeps the customer row. It shows the item
            // name with the goods icon and the paid amount with the fee icon.
            case "15":
                tv_item_remind_name.setText("商城订单");
                tv_item_remind_car.setVisibility(View.GONE);
                tv_item_remind_phone.setVisibility(View.GONE);
                tv_item_remind_stub_1.setVisibility(View.VISIBLE);
                tv_item_remind_stub_1.setCompoundDrawablesWithIntrinsicBounds(drawables.get(2), null, null, null);
                tv_item_remind_stub_2.setVisibility(View.VISIBLE);
                tv_item_remind_stub_2.setCompoundDrawablesWithIntrinsicBounds(drawables.get(3), null, null, null);
                tv_item_remind_status.setVisibility(View.VISIBLE);
                if (!isFaded) {
                    tv_item_remind_status.setTextColor(ContextCompat.getColor(context, R.color.color_yellow));
                }
                // The stub texts and status label are filled only when mallOrder is present. The
                // status codes "1" to "6" each map to their own label.
                if (remind.mallOrder != null) {
                    tv_item_remind_stub_1.setText(remind.mallOrder.itemName);
                    tv_item_remind_stub_2.setText("¥" + remind.mallOrder.payAmount);
                    if ("1".equals(remind.mallOrder.status)) {
                        tv_item_remind_status.setText("待付款");
                    } else if ("2".equals(remind.mallOrder.status)) {
                        tv_item_remind_status.setText("待发货");
                    } else if ("3".equals(remind.mallOrder.status)) {
                        tv_item_remind_status.setText("已完成");
                    } else if ("4".equals(remind.mallOrder.status)) {
                        tv_item_remind_status.setText("已存储");
                    } else if ("5".equals(remind.mallOrder.status)) {
                        tv_item_remind_status.setText("已取消");
                    } else if ("6".equals(remind.mallOrder.status)) {
                        tv_item_remind_status.setText("已退货");
                    }
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the order detail through OrderDetalActivity.start, passing
                        // relationId, the reminder id and its status directly.
                        OrderDetalActivity.start(context, remind.relationId, remind.id, remind.status);
                    }
                });
                break;
            // Vehicle fault: the title changes and the baseline car, customer and phone lines
            // stay. The tap passes carNumber and carModel in addition to the usual keys.
            case "16":
                tv_item_remind_name.setText("车辆故障提醒");
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityContract.cacheMap.put("type", "16");
                        ActivityContract.cacheMap.put("content", remind.content);
                        ActivityContract.cacheMap.put("userId", remind.userId);
                        ActivityContract.cacheMap.put("carNumber", remind.carNumber);
                        ActivityContract.cacheMap.put("carModel", remind.carModel);
                        ActivityContract.cacheMap.put("status", remind.status);
                        ActivityContract.cacheMap.put("time", remind.remindTime);
                        ActivityContract.cacheMap.put("relationId", remind.relationId);
                        ActivityContract.cacheMap.put("id", remind.id);
                        context.startActivity(new Intent(context, SjActivity.class));
                    }
                });
                break;
            // Same layout and keys as case "9", with the type stored as "17".
            case "17":
                tv_item_remind_name.setText("接车小结提醒");
                tv_item_remind_car.setVisibility(View.GONE);
                ll_item_remind_person.setVisibility(View.GONE);
                tv_item_remind_phone.setVisibility(View.GONE);
                tv_item_remind_stub_1.setVisibility(View.VISIBLE);
                tv_item_remind_stub_1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_item_remind_stub_1.setText(remind.content);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityContract.cacheMap.put("type", "17");
                        ActivityContract.cacheMap.put("content", remind.content);
                        ActivityContract.cacheMap.put("time", remind.remindTime);
                        ActivityContract.cacheMap.put("userId", remind.userId);
                        ActivityContract.cacheMap.put("endTime", remind.endTime);
                        ActivityContract.cacheMap.put("status", remind.status);
                        ActivityContract.cacheMap.put("relationId", remind.relationId);
                        ActivityContract.cacheMap.put("id", remind.id);
                        context.startActivity(new Intent(context, SjActivity.class));
                    }
                });
                break;
        }

    }
}
