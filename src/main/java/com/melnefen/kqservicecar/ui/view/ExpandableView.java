/*
 * Builds one collapsible card whose head row and child rows are filled from booking data, with the
 * layout chosen by an integer type. The constructor runs initView, initData and initListenner in
 * that order. initView inflates the container and finds its head and content layouts, initData
 * fills them and may set stateIcon and clickable, and initListenner reads clickable to pick what a
 * head click does. Types 1 and 4 take one appointment slot
 * (GetAppointMentByDateSa.ResultDataBean), and types 2 and 3 take a list of orders
 * (OrderListBean.ResultDataBean) shown under one time. Clicks either write an id into cacheMap,
 * which comes from ActivityContract, and start the next activity, or, for type 4, hand the slot
 * straight back to SelectServerTimeActivity.
 */
package com.melnefen.kqservicecar.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.bean.GetAppointMentByDateSa;
import com.melnefen.kqservicecar.bean.OrderListBean;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.ui.activity.AddBespokeActivity;
import com.melnefen.kqservicecar.ui.activity.BespokeDetailActivity;
import com.melnefen.kqservicecar.ui.activity.SelectServerTimeActivity;
import com.melnefen.kqservicecar.ui.fragment.FragmentAchievement;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExpandableView implements ActivityContract{


    /**
     * Inflated container built by initView; nothing in this class attaches it to a parent, so the
     * holder of this object must add it to a layout.
     */
    public View rootView;
    LinearLayout headLayout;
    LinearLayout contentLayout;
    /**
     * Starts false and is flipped by the head's toggle listener, so the first click shows the
     * child rows and switches the icon to the up arrow.
     */
    public boolean expanded = false;
    public Context context;
    ImageView stateIcon;
    /**
     * Selects the branch in both initData and initListenner; only 1 to 4 fill anything, and any
     * other value leaves head and content empty.
     */
    private int type;
    /**
     * Cast according to type: a single slot bean for 1 and 4, a List of order beans for 2 and 3; a
     * mismatch fails with ClassCastException inside initData.
     */
    private Object data;
    /**
     * Stays true unless type 4 finds the slot past or full; initListenner then gives the head the
     * expand toggle instead of the slot-picking action.
     */
    boolean clickable = true;
    public ExpandableView(Context context, int type,Object data) {

        this.context = context;
        this.type = type;
        this.data = data;
        // The order matters: initData adds views to headLayout found by initView, and
        // initListenner reads clickable, which initData may have cleared.
        initView();
        initData();
        initListenner();
    }

    @Override
    public void initView() {
        // Whatever getResID returns must contain ll_head and ll_content, because every branch of
        // initData uses both.
        rootView = View.inflate(context, getResID(), null);

        headLayout = (LinearLayout) rootView.findViewById(R.id.ll_head);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_content);
    }

    @Override
    public void initData() {

        // Type 1 shows one slot: the header holds its time range, discount and booking state, with
        // one child row per existing order.
        if (type == 1) {
            GetAppointMentByDateSa.ResultDataBean ool = (GetAppointMentByDateSa.ResultDataBean) data;
            // A null orders list returns before the header is inflated, so the card stays empty;
            // an empty list still builds the header.
            if (ool.orders == null) {
                return;
            }
            View view = View.inflate(context, R.layout.item_expandable_group, null);
            headLayout.addView(view);
            stateIcon = (ImageView) view.findViewById(R.id.iv_state);
            TextView tvZk = (TextView) view.findViewById(R.id.tv_zk);
            TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
            TextView tvState = (TextView) view.findViewById(R.id.tv_state);
            TextView tvGsConunt = (TextView) view.findViewById(R.id.tv_gs_count);
            LinearLayout llbottom = (LinearLayout) view.findViewById(R.id.ll_buttom);
            // discount must be numeric text. It is parsed as a float, and 0 or 10 hides the label,
            // so "8" shows "工时8.0折" while "10" shows nothing.
            if (Float.parseFloat(ool.discount) == 0 || Float.parseFloat(ool.discount) == 10) {
                tvZk.setVisibility(View.GONE);
            } else {
                tvZk.setText("工时" + Float.parseFloat(ool.discount) + "折");
            }

            tvTime.setText(ool.startTime + "-" + ool.endTime);
            // position is read as the count of free places and must be integer text; this parse
            // sits outside the try, so bad text throws out of the constructor. A value of 0 or
            // less takes the full-slot branch.
            if (Integer.parseInt(ool.position) > 0) {
                // Any exception inside this block is swallowed. The state label then keeps
                // whatever the layout defines and gets no click action.
                try {
                    // Joins the day part before the first space with startTime and no separator,
                    // which is what the "yyyy-MM-ddHH:mm" pattern below expects. A day field of a
                    // date, a space and a time, with start "09:00", parses as that date at 09:00.
                    String day = ool.day.split(" ")[0];
                    String time = ool.startTime;
                    String text = day+time;
                    Date curDate=new  Date();//获取当前时间
                    SimpleDateFormat formatter=new SimpleDateFormat( "yyyy-MM-ddHH:mm");
                    Date date3 =formatter.parse(text);
                    long millionSeconds3 = date3.getTime();
                    long millionSeconds1 = curDate.getTime();
                    // A slot that has already started is greyed out as expired and its child rows
                    // are hidden; otherwise it is marked bookable.
                    if (millionSeconds1>millionSeconds3){

                        tvGsConunt.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.GONE);
                        tvState.setText("已过期");
                        tvState.setTextColor(Color.parseColor("#999999"));
                        llbottom.setBackgroundResource(R.drawable.shape_ko_gray);
                        tvTime.setTextColor(Color.parseColor("#999999"));
                        tvZk.setBackgroundColor(Color.parseColor("#999999"));
                    }else {

                        tvState.setText("可预约");
                        // Tapping the state label stores this slot's id under "amId" in cacheMap,
                        // then starts AddBespokeActivity.
                        tvState.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cacheMap.put("amId", ool.id + "");
                                context.startActivity(new Intent(context, AddBespokeActivity.class));
                            }
                        });
                        tvGsConunt.setVisibility(View.VISIBLE);
                        // With free places left, an empty orders list shows a no-bookings note,
                        // and otherwise the remaining count taken from position.
                        if (ool.orders.size() == 0) {
                            tvGsConunt.setText("(当前无预约)");
                        } else {
                            tvGsConunt.setText("(剩余" + ool.position + "个)");
                        }

                    }


                } catch (Exception es) {
                }


            } else {

                // A full slot gets the same grey styling as an expired one, but its child rows
                // stay visible.
                tvGsConunt.setVisibility(View.GONE);
                tvState.setText("已约满");
                tvState.setTextColor(Color.parseColor("#999999"));
                llbottom.setBackgroundResource(R.drawable.shape_ko_gray);
                tvTime.setTextColor(Color.parseColor("#999999"));
                tvZk.setBackgroundColor(Color.parseColor("#999999"));
            }

            // One child row per order, showing user, adviser name, service type and a car line.
            for (int i = 0; i < ool.orders.size(); i++) {
                View view2 = View.inflate(context, R.layout.item_expandable_child, null);
                TextView tvUserName = (TextView) view2.findViewById(R.id.tv_user_name);
                TextView tvCar = (TextView) view2.findViewById(R.id.tv_yy_car);
                TextView tvGwName = (TextView) view2.findViewById(R.id.tv_gw_name);
                TextView tvType = (TextView) view2.findViewById(R.id.tv_fw_type);
                // Appending "" turns a null field into the text "null" instead of passing null to
                // setText.
                tvUserName.setText(ool.orders.get(i).userName + "");
                tvGwName.setText(ool.orders.get(i).saName + "");
                tvType.setText(ool.orders.get(i).serviceTypeName + "");
                if (TextUtils.isEmpty(ool.orders.get(i).carNumber)) {
                    // The car line is FragmentAchievement.brand, the model, an optional plate in
                    // brackets, then the mileage. Model "A", plate "B" and mileage "1200" give
                    // brand + "A(B) 行驶里程：1200KM"; a null or empty plate drops the brackets.
                    tvCar.setText(FragmentAchievement.brand + ool.orders.get(i).carModel + " 行驶里程：" + ool.orders.get(i).carMileage + "KM");
                } else {
                    tvCar.setText(FragmentAchievement.brand + ool.orders.get(i).carModel + "(" + ool.orders.get(i).carNumber + ") 行驶里程：" + ool.orders.get(i).carMileage + "KM");
                }

                // state must be integer text; this parse is outside the try blocks, so any other
                // text throws out of initData.
                switch (Integer.parseInt(ool.orders.get(i).state)) {
                    case 1:

                        try {

                            Date curDate=new  Date();//获取当前时间
                            String he=ool.orders.get(i).appointmentTime;
                            String day = he.split(" ")[0];

                            String s = day + " " + he.split(" ")[1].split("-")[0];

                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                            Date date =simpleDateFormat.parse(s);
                            long millionSeconds = date.getTime();
                            long millionSeconds2 = curDate.getTime();


                        } catch (Exception exception) {
                        }
                        break;
                    case 7:
                        try {

                            Date curDate=new  Date();//获取当前时间
                            String he=ool.orders.get(i).appointmentTime;
                            String day = he.split(" ")[0];

                            String s = day + " " + he.split(" ")[1].split("-")[0];

                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date date =simpleDateFormat.parse(s);

                            long millionSeconds = date.getTime();
                            long millionSeconds2 = curDate.getTime();

                        } catch (Exception exception) {
                        }

                        break;
                }
                contentLayout.addView(view2);
            }

        } else if (type == 2) {
            // Type 2 shows a list of orders under one header time. The discount label is removed
            // with GONE, and each row opens its own order.
            List<OrderListBean.ResultDataBean> groupList = (List<OrderListBean.ResultDataBean>) data;
            // A null or empty list returns before the header is built, leaving the card empty.
            if (groupList == null || groupList.size() <= 0) {
                return;
            }

            View view = View.inflate(context, R.layout.item_expandable_group, null);
            view.findViewById(R.id.tv_zk).setVisibility(View.GONE);
            TextView tvState = (TextView) view.findViewById(R.id.tv_state);
            headLayout.addView(view);
            stateIcon = (ImageView) view.findViewById(R.id.iv_state);
            TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
            // The header time is the text after the first space in the first order's
            // appointmentTime, so "<day> 09:00-10:00" gives "09:00-10:00". A value with no space
            // throws ArrayIndexOutOfBoundsException.
            tvTime.setText(groupList.get(0).appointmentTime.split(" ")[1]);


            for (int i = 0; i < groupList.size(); i++) {

                View p = View.inflate(context, R.layout.item_expandable_child, null);
                // The copied index lets each row's listener refer to its own order after the loop
                // moves on.
                final int finalI = i;
                p.findViewById(R.id.fl_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A row tap stores that order's id under "orderId" in cacheMap, then
                        // starts BespokeDetailActivity.
                        cacheMap.put("orderId", groupList.get(finalI).id + "");
                        context.startActivity(new Intent(context, BespokeDetailActivity.class));
                    }
                });

                TextView tvGwName = (TextView) p.findViewById(R.id.tv_gw_name);
                // The adviser name is hidden in types 2 and 3, unlike in type 1.
                tvGwName.setVisibility(View.GONE);
                TextView tvUserName = (TextView) p.findViewById(R.id.tv_user_name);
                TextView tvCar = (TextView) p.findViewById(R.id.tv_yy_car);
                tvUserName.setText(groupList.get(i).userName);
                if (TextUtils.isEmpty(groupList.get(i).carNumber)) {
                    tvCar.setText(FragmentAchievement.brand + groupList.get(i).carModel + " 行驶里程：" + groupList.get(i).carMileage + "KM");
                } else {
                    tvCar.setText(FragmentAchievement.brand + groupList.get(i).carModel + "(" + groupList.get(i).carNumber + ") 行驶里程：" + groupList.get(i).carMileage + "KM");
                }
                // The same integer-text rule for state applies as in type 1.
                switch (Integer.parseInt(groupList.get(i).state)) {
                    case 1:

                        try {

                            Date curDate=new  Date();//获取当前时间
                            String he=groupList.get(i).appointmentTime;
                            String day = he.split(" ")[0];

                            String s = day + " " + he.split(" ")[1].split("-")[0];

                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date date =simpleDateFormat.parse(s);

                            long millionSeconds = date.getTime();
                            long millionSeconds2 = curDate.getTime();


                        } catch (Exception exception) {
                        }
                        break;
                    case 7:
                        try {

                            Date curDate=new  Date();//获取当前时间
                            String he=groupList.get(i).appointmentTime;
                            String day = he.split(" ")[0];

                            String s = day + " " + he.split(" ")[1].split("-")[0];

                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date date =simpleDateFormat.parse(s);

                            long millionSeconds = date.getTime();
                            long millionSeconds2 = curDate.getTime();

                        } catch (Exception exception) {
                        }
                        break;
                }
                contentLayout.addView(p);
            }

        } else if (type == 3) {
            // Type 3 matches type 2 except that the discount label is made INVISIBLE rather than
            // GONE, so it still takes up its space in the header row.
            List<OrderListBean.ResultDataBean> groupList = (List<OrderListBean.ResultDataBean>) data;
            if (groupList == null || groupList.size() <= 0) {
                return;
            }

            View view = View.inflate(context, R.layout.item_expandable_group, null);
            view.findViewById(R.id.tv_zk).setVisibility(View.INVISIBLE);
            TextView tvState = (TextView) view.findViewById(R.id.tv_state);
            headLayout.addView(view);
            stateIcon = (ImageView) view.findViewById(R.id.iv_state);
            TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
            // The header time is taken from the first order in the same way as in type 2.
            tvTime.setText(groupList.get(0).appointmentTime.split(" ")[1]);


            for (int i = 0; i < groupList.size(); i++) {

                View p = View.inflate(context, R.layout.item_expandable_child, null);
                final int finalI = i;
                p.findViewById(R.id.fl_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The row tap behaves as in type 2: the order id goes to cacheMap under
                        // "orderId", then BespokeDetailActivity opens.
                        cacheMap.put("orderId", groupList.get(finalI).id + "");
                        context.startActivity(new Intent(context, BespokeDetailActivity.class));
                    }
                });

                TextView tvGwName = (TextView) p.findViewById(R.id.tv_gw_name);
                tvGwName.setVisibility(View.GONE);
                TextView tvUserName = (TextView) p.findViewById(R.id.tv_user_name);
                TextView tvCar = (TextView) p.findViewById(R.id.tv_yy_car);
                tvUserName.setText(groupList.get(i).userName);
                if (TextUtils.isEmpty(groupList.get(i).carNumber)) {
                    tvCar.setText(FragmentAchievement.brand + groupList.get(i).carModel + " 行驶里程：" + groupList.get(i).carMileage + "KM");
                } else {
                    tvCar.setText(FragmentAchievement.brand + groupList.get(i).carModel + "(" + groupList.get(i).carNumber + ") 行驶里程：" + groupList.get(i).carMileage + "KM");
                }
                // state must be integer text here as well, or parseInt throws out of initData.
                switch (Integer.parseInt(groupList.get(i).state)) {
                    case 1:


                        try {

                            Date curDate=new  Date();//获取当前时间
                            String he=groupList.get(i).appointmentTime;
                            String day = he.split(" ")[0];

                            String s = day + " " + he.split(" ")[1].split("-")[0];

                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date date =simpleDateFormat.parse(s);

                            long millionSeconds = date.getTime();
                            long millionSeconds2 = curDate.getTime();

                        } catch (Exception exception) {
                        }
                        break;
                    case 7:

                        try {

                            Date curDate=new  Date();//获取当前时间
                            String he=groupList.get(i).appointmentTime;
                            String day = he.split(" ")[0];

                            String s = day + " " + he.split(" ")[1].split("-")[0];

                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            Date date =simpleDateFormat.parse(s);

                            long millionSeconds = date.getTime();
                            long millionSeconds2 = curDate.getTime();

                        } catch (Exception exception) {
                        }
                        break;
                }
                contentLayout.addView(p);
            }

        } else if (type == 4) {
            // Type 4 is a slot picker. Child rows start hidden and the arrow icon is hidden below,
            // so a pickable slot shows only its header.
            contentLayout.setVisibility(View.GONE);
            GetAppointMentByDateSa.ResultDataBean ool = (GetAppointMentByDateSa.ResultDataBean) data;
            // A null orders list returns with clickable still true, so the head still gets the
            // picking listener.
            if (ool.orders == null) {
                return;
            }
            View view = View.inflate(context, R.layout.item_expandable_group, null);
            TextView ttt = (TextView) view.findViewById(R.id.tv_state);
            headLayout.addView(view);
            stateIcon = (ImageView) view.findViewById(R.id.iv_state);
            stateIcon.setVisibility(View.GONE);
            TextView tvZk = (TextView) view.findViewById(R.id.tv_zk);
            TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
            TextView tvGsConunt = (TextView) view.findViewById(R.id.tv_gs_count);
            LinearLayout ll_bottom = (LinearLayout) view.findViewById(R.id.ll_buttom);
            if (Float.parseFloat(ool.discount) == 0 || Float.parseFloat(ool.discount) == 10) {
                tvZk.setVisibility(View.GONE);
            } else {
                tvZk.setText("工时" + Float.parseFloat(ool.discount) + "折");
            }

            tvTime.setText(ool.startTime + "-" + ool.endTime);

            // The same free-place and start-time checks as type 1, except that past or full slots
            // also clear clickable so they cannot be picked.
            if (Integer.parseInt(ool.position) > 0) {

                try {
                    String day = ool.day.split(" ")[0];
                    String time = ool.startTime;
                    String text = day+time;
                    Date curDate=new  Date();//获取当前时间
                    SimpleDateFormat formatter=new SimpleDateFormat( "yyyy-MM-ddHH:mm");
                    Date date3 =formatter.parse(text);
                    long millionSeconds3 = date3.getTime();
                    long millionSeconds1 = curDate.getTime();
                    // Unlike type 1, an expired slot here keeps its time colour, and its rows were
                    // already hidden above.
                    if (millionSeconds1>millionSeconds3){
                        clickable = false;
                        tvGsConunt.setVisibility(View.GONE);
                        ttt.setText("已过期");
                        ttt.setTextColor(Color.parseColor("#999999"));
                        ll_bottom.setBackgroundResource(R.drawable.shape_ko_gray);
                        tvZk.setBackgroundColor(Color.parseColor("#999999"));
                    }else {

                        ttt.setText("可预约");

                        // The state label has the same "amId" and AddBespokeActivity action as in
                        // type 1, set separately from the head's pick action.
                        ttt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cacheMap.put("amId", ool.id + "");
                                context.startActivity(new Intent(context, AddBespokeActivity.class));
                            }
                        });
                        tvGsConunt.setVisibility(View.VISIBLE);
                        if (ool.orders.size() == 0) {
                            tvGsConunt.setText("(当前无预约)");
                        } else {
                            tvGsConunt.setText("(剩余" + ool.position + "个)");
                        }

                    }


                } catch (Exception es) {
                }


            } else {
                // A full slot cannot be picked, so initListenner falls through to the toggle
                // listener.
                clickable = false;
                tvGsConunt.setVisibility(View.GONE);

                ttt.setText("已约满");
                ttt.setTextColor(Color.parseColor("#999999"));
                ll_bottom.setBackgroundResource(R.drawable.shape_ko_gray);

                tvZk.setBackgroundColor(Color.parseColor("#999999"));
            }

        }
    }

    @Override
    public void initListenner() {
        // Runs after initData, so clickable reflects the slot state; a type 4 slot whose start
        // time failed to parse keeps clickable true.
        if (type == 4&&clickable) {
            headLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // For type 4 the context must be a SelectServerTimeActivity, or the cast
                    // throws on click. It receives the slot id and a label built from the day
                    // part, start and end, such as "<day> 09:00-10:00".
                    GetAppointMentByDateSa.ResultDataBean ool = (GetAppointMentByDateSa.ResultDataBean) data;
                    ((SelectServerTimeActivity) context).finishWithResult(ool.id, ool.day.split(" ")[0] + " " +
                            ool.startTime + "-" + ool.endTime);

                }
            });
        } else {
            // Every other case gets a toggle that shows or hides the child rows and swaps the
            // arrow icon.
            headLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // stateIcon was set in initData; the icon always shows the opposite direction
                    // to the new visibility.
                    if (expanded) {
                        contentLayout.setVisibility(View.GONE);
                        stateIcon.setImageBitmap(loadBitmap(R.mipmap.down_arrow));

                    } else {
                        contentLayout.setVisibility(View.VISIBLE);
                        stateIcon.setImageBitmap(loadBitmap(R.mipmap.up_arrow));

                    }
                    // Flipped after the views are updated, so the next click reverses this one.
                    expanded = !expanded;

                }

            });
        }

    }

    /**
     * Opens the resource as a raw stream, decodes it through BitmapDrawable and returns that
     * bitmap. The finally closes the stream whether or not decoding throws, and a failed close is
     * ignored.
     */
    private Bitmap loadBitmap( int source){
        //另外一种获取bitmap的方法
        Resources res=context.getResources();
        InputStream is = res.openRawResource(source);
        try {
            BitmapDrawable bd=new BitmapDrawable(is);
            return bd.getBitmap();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    public int getResID() {
        // Container layout that initView inflates; it must hold ll_head and ll_content.
        return R.layout.view_expandable;
    }
}
