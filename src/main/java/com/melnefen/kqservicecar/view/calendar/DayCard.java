/*
 * A square grid cell that inflates item_day and shows its date's day number zero-padded, or
 * nothing for a day of 0 or below. The calendar grid creates one card per cell and later restyles
 * its text through the setters, finding the right card with equals(Mdate).
 */
package com.melnefen.kqservicecar.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.ui.Base;

public class DayCard extends FrameLayout {
    public TextView textView;
    /**日期宽度*/
    private int cardSize;
    private Mdate day;
    private Context context;
    public  DayCard(Context context,Mdate day){
        this(context, null,day);
    }

    public DayCard(Context context, AttributeSet attrs,Mdate day){
        this(context, attrs, 0,day);
    }

    public DayCard(Context context, AttributeSet attrs, int defStyle,Mdate day){
        super(context, attrs, defStyle);
        this.day = day;
        this.context = context;
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    private void initView(){
        // Side length is one seventh of Base.screenSize[0], matching the grid's seven columns.
        setLayoutParams(new LayoutParams(Base.screenSize[0]/7,Base.screenSize[0]/7));
        LinearLayout ll = (LinearLayout) View.inflate(context,R.layout.item_day, null);
        textView = (TextView) ll.findViewById(R.id.tv);
        // Day 7 shows "07", day 12 shows "12", and day 0 shows an empty string, which CalendarView
        // treats as a blank cell.
        textView.setText(day.day<=0?"":(day.day<=9?"0"+day.day:day.day+""));
        ll.setGravity(Gravity.CENTER);
        addView(ll);
    }
    /**
     * 设置高亮背景和白色字体
     * */
    public void setTextViewBg() {
        textView.setBackgroundColor(Color.parseColor("#5f8aff"));
        textView.setTextColor(Color.parseColor("#ffffff"));
    }
    /**
     * 显示日期。
     * */
    public void setText(String day) {
        textView.setText(day);
    }
    /**
     * 设置背景
     * */
    public void setBackground(int res) {
        textView.setBackgroundResource(res);
    }
    /**
     * 设置字体颜色
     * */
    public void setTextColor(int color) {
        textView.setTextColor(color);
    }
    @Override
    public int hashCode() {

        final int prime = 31;
        int result = 1;
        result = prime * result + cardSize;
        result = prime * result + ((context == null) ? 0 : context.hashCode());
        result = prime * result + ((day == null) ? 0 : day.hashCode());
        result = prime * result
                + ((textView == null) ? 0 : textView.hashCode());
        return result;
    }
    /**
     * An overload taking Mdate, not an override of equals(Object); it compares this card's date by
     * year, month and day.
     */
    public boolean equals(Mdate day) {
        return this.day.equals(day);
    }
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest integer: 10dp at
        // density 2.0 gives 20.5, so 20.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 30px at density 2.0 gives 15.5, so 15.
        return (int) (pxValue / scale + 0.5f);
    }
}
