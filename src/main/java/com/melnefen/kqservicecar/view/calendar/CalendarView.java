/*
 * Shows one month as a seven-column grid of DayCard cells, with leading blank cells so the first
 * day lands under its weekday column. The Mdate in date is the month shown. addCards rebuilds the
 * card list from it and a single adapter serves those cards, so each change to date is followed by
 * addCards and notifyDataSetChanged. Taps are reported to a ClickListener as a year-month-day
 * string. The marking methods find a day's card by its offset past the blank cells.
 */
package com.melnefen.kqservicecar.view.calendar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.melnefen.kqservicecar.R;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends GridView {
    private final int col = 7, row = 6;// 7列，6行
    /**
     * The constructor keeps the caller's object, and the month-move methods change it in place, so
     * anyone holding the same Mdate sees the change.
     */
    public Mdate date;// 中心日期
    private List<DayCard> cards;// gridviews数据源
    private ClickListener listener;
    private TextView tv_desc;
    /**
     * Number of leading blank cells for the shown month. addCards sets it, and it turns a day
     * number into a card index.
     */
    private int weekOfDate;
    /**
     * A null date falls back to today, and the transparent selector hides the grid's default press
     * highlight.
     */
    public CalendarView(Context context, AttributeSet attrs, int defStyle, Mdate date){
        super(context, attrs, defStyle);
        this.date = date;
        this.date = this.date==null?new Mdate():this.date;
        setSelector(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        initView();
        setOnItemClick();
    }

    public CalendarView(Context context, Mdate date){
        this(context, null, 0, date);
    }

    public CalendarView(Context context, AttributeSet attrs){
        this(context, attrs, 0, null);
    }

    private void setOnItemClick(){
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Reads the card's text, so blank cells (day 0, empty text) report an empty
                // string. setOnitemClickListener must be called before any tap, because listener
                // is used directly. Example: tapping day 5 of month 3 reports the year followed by
                // "-03-05", with the day already padded by DayCard.
                String day = cards.get(position).textView.getText().toString();//点击日期时的响应事件
                if(TextUtils.isEmpty(day)){
                    listener.click("");//无效日
                }else{
                    listener.click(date.year+"-"+(date.month<=9?"0"+date.month:date.month)+"-"+day);
                }
            }

        });
    }

    public void setOnitemClickListener(ClickListener listener){
        this.listener = listener;
    }

    private void initView(){
        setNumColumns(col);//设置每行列数
        cards = new ArrayList<DayCard>();
        initData();
    }

    private void initData(){
        addCards();
        //每次填充数据，使用同一个adapter
        setAdapter(adapter);
    }


    /**
     * Built in a field initializer, which runs before the constructor body, so the adapter exists
     * when initView reaches setAdapter. getView returns the stored card itself rather than reusing
     * a recycled view, and getCount follows the card list, so notifyDataSetChanged after addCards
     * is enough to redraw.
     */
    private BaseAdapter adapter = new BaseAdapter() {
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            return cards.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public int getCount() {
            return cards.size();
        }
    };

    /**
     * 补充数据源
     */
    private void addCards(){
        // Clearing first keeps the list at exactly weekOfDate blanks plus the month's days; for
        // example, 3 blanks and 30 days give 33 cells.
        cards.clear();
        int monthDays = DateUtil.getMonthDays(date.year, date.month);//返回当前月份的天数
        weekOfDate = DateUtil.getWeekDayFromDate(date.year, date.month);//返回从周几开始
        Log.i("test",""+weekOfDate);
        for(int i=0;i<weekOfDate;i++){
            cards.add(new DayCard(getContext(), new Mdate(date.year,date.month,0)));//补充空白数据源
        }
        for(int i=1;i<=monthDays;i++){
            cards.add(new DayCard(getContext(), new Mdate(date.year,date.month,i)));
        }
        System.gc();
        System.gc();
    }

    /**
     * Advances date, rebuilds the cards and redraws. The label, if set, shows the month
     * zero-padded, so month 3 reads "03".
     */
    public void moveToNextMonth(){
        date.moveToNextMonth();
        addCards();
        adapter.notifyDataSetChanged();
        if(tv_desc!=null)
            tv_desc.setText(date.year+"-"+(date.month<=9?"0"+date.month:date.month+"")+"");
    }

    /**
     * Steps date back one month, wrapping into the previous year from January, and then refreshes
     * the grid and label the same way as moveToNextMonth.
     */
    public void moveToLastMonth(){
        date.moveToLastMonth();
        addCards();
        adapter.notifyDataSetChanged();
        if(tv_desc!=null)
            tv_desc.setText(date.year+"-"+(date.month<=9?"0"+date.month:date.month+"")+"");
    }

    /**
     * Writes the month without zero padding, so month 3 reads "3" here.
     */
    public void setDescView(TextView tv_desc){
        this.tv_desc = tv_desc;
        tv_desc.setText(date.year+"-"+date.month);
    }

    /**
     * 高亮显示今天
     */
    public void setCurrentDayBG(){
        DayCard dc = null;
        Mdate registDate = new Mdate();
        // Index is day + weekOfDate - 1, so with 3 blanks day 1 is index 3. The bounds check skips
        // days beyond the card list, and the equals check highlights today only when the shown
        // month is the current one.
        if(registDate.day+ weekOfDate -1<cards.size()){
            dc = cards.get(registDate.day+ weekOfDate -1);
        }
        if(dc!=null&&dc.equals(registDate)){
            dc.setTextViewBg();
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * 设置选中日期
     * @param registDate
     * @param flag 是否跳转日历
     */
    public void setRegisterDay(Mdate registDate,boolean flag){
        // With flag set, copies the fields into the shared date so the grid jumps to that month,
        // and rebuilds the cards before the lookup below.
        if(flag){
            date.year = registDate.year;
            date.day = registDate.day;
            date.month = registDate.month;
            addCards();
            if(tv_desc!=null)
                tv_desc.setText(date.year+"-"+date.month);
        }
        DayCard dc = null;

        if(registDate.day+ weekOfDate -1<cards.size()){
            dc = cards.get(registDate.day+ weekOfDate -1);
        }
        // Marking needs a matching year and month as well, so a date outside the shown month is
        // ignored.
        if(dc!=null&&dc.equals(registDate)){
            dc.setBackground(R.mipmap.ic_launcher);
        }
        adapter.notifyDataSetChanged();
        System.gc();
        System.gc();
    }

    /**
     * 设置选中日期
     * @param list
     */
    public void setRegisterDay(List<Mdate> list){
        // Marks each listed date that falls in the shown month, using the same index formula. A
        // null list does nothing and triggers no redraw.
        if(list!=null){
            for (Mdate mdate : list) {

                DayCard dc = null;
                if(mdate.day+ weekOfDate -1<cards.size()){
                    dc = cards.get(mdate.day+ weekOfDate -1);
                }
                if(dc!=null&&dc.equals(mdate)){
                    dc.setBackground(R.mipmap.ic_launcher);
                }
            }
            adapter.notifyDataSetChanged();
            System.gc();
            System.gc();
        }
    }

    public interface ClickListener{
        void click(String time);
    }
}
