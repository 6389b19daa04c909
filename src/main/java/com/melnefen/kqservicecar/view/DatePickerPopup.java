/*
 * Popup month calendar that opens on today's month, lets the user swipe between months and reports
 * a chosen day through DateSelectListener. The constructor inflates the layout, works out today's
 * row values and stores today as the selection in the static Constants fields. It then builds a
 * CalendarAdapter for monthOffset and requests that month's work data. Each fling changes
 * monthOffset, rebuilds the adapter and reports a day through selectDate, which also reloads the
 * month's data. Replies arrive in RequestData and go into whichever adapter is current; a tap on a
 * day stores it, cancels pending requests, reports it and dismisses.
 */
package com.melnefen.kqservicecar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import clander.CalendarAdapter;
import clander.Constants;
import clander.SpecialCalendar;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.MonthWorkRemindBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class DatePickerPopup extends PopupWindow implements GestureDetector.OnGestureListener, ApiClient.RequestCallback {

    private static int yearBase;
    /**
     * Months between today's month and the month shown: 0 is today's month, positive values are
     * later, negative earlier. Only onFling changes it.
     */
    private int monthOffset;

    /**
     * Today's date parts, parsed once in initDate and used as the base for every adapter and every
     * month calculation.
     */
    private int todayYear;
    private int todayMonth;
    private int todayDay;

    private MyGridView gridView;
    private CalendarAdapter calendarAdapter;

    //滑动监听
    private float currentLocation;
    /**
     * Row values for the grid: currentLocation belongs to today's row, savedLocation to the row of
     * the last tapped day, and location is the one chosen for the month being shown.
     */
    private float location;
    private float savedLocation;

    //手势识别
    private GestureDetector gestureDetector;

    //记录当前日期
    private String selectedDate;
    private Context context;
    private View view;
    /**
     * Receives every reported date, both from taps and from the day chosen after each swipe.
     */
    private DateSelectListener listener;

    public DatePickerPopup(Context context, DateSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        // All setup runs here, so the grid, the adapter and the first month's data request exist
        // before the popup is shown.
        initView();
    }

    private void initView() {

        //初始化视图
        view = LayoutInflater.from(context).inflate(R.layout.pop_select_data, null);
        // initDate sets the adapter and listeners on gridView, so the grid must be looked up
        // before it runs.
        gridView = (MyGridView) view.findViewById(R.id.gridview);
        initDate();

        setupPopup();

    }

    private void initDate() {
        //获取当前日期
        Date date = new Date();
        // The unpadded "yyyy-M-d" pattern is the format this class splits and compares by; month 3
        // day 7 becomes "-3-7", not "-03-07".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d", Locale.getDefault());
        // selectedDate keeps today's string for the popup's whole life; refreshCalendar compares
        // shown months against it.
        selectedDate = sdf.format(date);
        todayYear = Integer.parseInt(selectedDate.split("-")[0]);
        todayMonth = Integer.parseInt(selectedDate.split("-")[1]);
        todayDay = Integer.parseInt(selectedDate.split("-")[2]);

        //记录选中日期
        Constants.zYear = todayYear + "";
        Constants.zMonth = todayMonth + "";
        Constants.zDay = todayDay + "";

        //判断当天属于第几周
        SpecialCalendar dateUtil = new SpecialCalendar();
        // dayPerMonth holds the leap-year flag that getDaysOfMonth needs.
        boolean dayPerMonth = dateUtil.isLeapYear(todayYear);
        int firstOffset = dateUtil.getDaysOfMonth(dayPerMonth, todayMonth);
        int currentOffset = dateUtil.getWeekdayOfMonth(todayYear, todayMonth);
        int todayOffset = todayDay;

        // Unless the weekday value equals Calendar.SATURDAY (7), it is added to the cell count,
        // and todayOffset becomes todayDay + value - 1. For SATURDAY only 1 is subtracted.
        if (currentOffset != Calendar.SATURDAY) {
            firstOffset += currentOffset;
            todayOffset += currentOffset - 1;
        } else {
            todayOffset -= 1;
        }

        //判断每行的缩放比例
        if (firstOffset <= 35) {
                Constants.scale = (float) 0.25;
            currentLocation = ((float) (4 - todayOffset / 7)) * Constants.scale;
        } else {
                Constants.scale = (float) 0.2;

            currentLocation = ((float) (5 - todayOffset / 7)) * Constants.scale;
        }
        location = currentLocation;

        //手势识别器
        gestureDetector = new GestureDetector(this);
        calendarAdapter = new CalendarAdapter(context, context.getResources(),
                monthOffset, yearBase, todayYear, todayMonth, todayDay);
        // setupGrid chooses location and attaches the touch and click listeners; it runs again on
        // every fling.
        setupGrid();

        gridView.setAdapter(calendarAdapter);





        SimpleDateFormat sFormat = new SimpleDateFormat(
                "yyyy-MM", Locale.getDefault());

        // Parses the selection just stored (today), clears any old schedule and requests the month
        // as "yyyy-MM", so month 3 is sent as "03". A parse failure only logs.
        try {
            String changedDate = Constants.zYear + "-"
                    + Constants.zMonth + "-" + Constants.zDay;
            Date changedMonth = sdf.parse(changedDate);
            if (calendarAdapter != null) {
                calendarAdapter.monthSchedule = null;
            }
            loadMonthWork(sFormat.format(changedMonth));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调整行缩放
     */
    private void setupGrid() {
        // Today's month starts from today's row value and other months from 1. If the last tap was
        // in a month whose number equals monthOffset + todayMonth, its saved value wins. Example:
        // todayMonth 5, monthOffset 1 and zMonth "6" give savedLocation. Only the month number is
        // compared, not the year.
        if (monthOffset == 0) {
            location = currentLocation;
        } else {
            location = 1;
        }

        if ((monthOffset + todayMonth + "").equals(Constants.zMonth)) {
            location = savedLocation;
        }

        Log.d("location", "location == " + location + "   currentLoction == " + currentLocation);

        // 设置触摸监听
        gridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every grid touch goes to the gesture detector first so a horizontal fling can
                // change the month. The detector's result decides whether the touch is consumed.
                return gestureDetector.onTouchEvent(event);
            }
        });

        // 设置item点击监听
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A tap counts only for positions from getStartPositon() - 7 up to
                // getEndPosition() - 7. Example: start 10 and end 45 accept positions 3 to 38.
                // Taps outside this range change location but select nothing.
                int cellCount = calendarAdapter.getStartPositon();
                int cellLastIndex = calendarAdapter.getEndPosition();
                int rowOffset = position / 7;

                location = (float) ((5 - rowOffset) * 0.2);
                if (cellCount <= position + 7) {
                    if (position <= cellLastIndex - 7) {
                        String text = calendarAdapter.getDateByClickItem(position);
                        // The cell text is cut at the first '.', and the part before it is used as
                        // the day.
                        text = text.split("\\.")[0];
                        String year = calendarAdapter.getShowYear();
                        String month = calendarAdapter.getShowMonth();

                        Constants.zYear = year;
                        Constants.zMonth = month;
                        Constants.zDay = text;

                        // The row value is recomputed with the current scale so savedLocation
                        // matches the grid's row count. Row 3 gives 0.4 at scale 0.2 and 0.25 at
                        // scale 0.25.
                        if (Constants.scale == (float) 0.2) {
                            location = Constants.scale * (5 - rowOffset);
                        } else {
                            location = Constants.scale * (4 - rowOffset);
                        }

                        savedLocation = location;

                        calendarAdapter.notifyDataSetChanged();

                        // Pending month-data requests are dropped before reporting, because the
                        // popup closes right after.
                        ApiClient.cancelAll();

                        listener.onDateSelected(year + "-" + month + "-" + text,year,month,text);
                        dismiss();
                    }
                }
            }
        });
    }

    @SuppressLint("InlinedApi")
    private void setupPopup() {

        // 设置PopupWindow的View
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体可聚集
        this.setFocusable(true);

        // 设置PopupWindow弹出窗体的背景
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

        // 设置PopupWindow内窗体事件处理
        view.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {

                // Lifting a finger on the root view below the grid's bottom edge closes the popup;
                // every touch on the root is consumed.
                int height = view.findViewById(R.id.gridview).getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }  @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {


        //Fling left
        if (e1.getX() - e2.getX() > 120) {
            // A drag of more than 120 px to the left shows the next month, and more than 120 px to
            // the right the previous one. Shorter drags return false; vertical movement is not
            // checked.
            monthOffset += 1;

            refreshCalendar();


            return true;
        }
        //Fling right
        else if (e1.getX() - e2.getX() < -120) {
            monthOffset -= 1;

            refreshCalendar();

            return true;
        }
        return false;
    }
    private void refreshCalendar() {
        // setupGrid runs before the new adapter is built, so location is chosen for the new
        // monthOffset.
        setupGrid();

        calendarAdapter = new CalendarAdapter(context, context.getResources(),
                monthOffset, yearBase, todayYear, todayMonth, todayDay);
        gridView.setAdapter(calendarAdapter);

        String monthSelectDate = selectedDate.split("-")[0] + "-"
                + selectedDate.split("-")[1];
        // Months are counted from year 0 so the shown month can cross a year boundary. Example:
        // todayMonth 11 with monthOffset 3 gives year*12 + 13, which is month 2 of the next year.
        // The result is formatted unpadded to match selectedDate.
        int monthIndex = (todayYear + yearBase) * 12 + todayMonth - 1 + monthOffset;
        String monthToday = (monthIndex / 12) + "-"
                + (monthIndex % 12 + 1);

        // Picks the day to report for the shown month: the stored selection if it lies in that
        // month, otherwise today if the month is today's, otherwise day 1 of the shown month.
        if (monthSelectDate.equals(monthToday)) { // 当前显示日历包含选中日期
            String monthChangedDate = Constants.zYear + "-" + Constants.zMonth;
            if (monthChangedDate.equals(monthSelectDate)) { // 当前显示日历包含过改变后日期
                selectDate(Constants.zYear + "-" + Constants.zMonth + "-" + Constants.zDay,
                        Constants.zYear,Constants.zMonth,Constants.zDay);

            } else {
                selectDate(selectedDate, selectedDate.split("-")[0],
                        selectedDate.split("-")[1],selectedDate.split("-")[2]);
            }
        } else {// 不包含选中日期
            String monthChangedDate = Constants.zYear + "-" + Constants.zMonth;
            if (monthChangedDate.equals(monthToday)) { // 当前显示日历包含过改变后日期
                selectDate(Constants.zYear + "-" + Constants.zMonth + "-" + Constants.zDay,
                        Constants.zYear,Constants.zMonth,Constants.zDay);

            } else {
                selectDate(calendarAdapter.getShowYear() + "-" + calendarAdapter.getShowMonth() + "-1",
                        calendarAdapter.getShowYear() + "", calendarAdapter.getShowMonth() + "","1");
            }
        }
    }

    /**
     * 请求某月日工作数据
     * @param month 年月
     */
    private void loadMonthWork(String month) {

        // The request map carries the endpoint under "url" and the month under "month". The reply
        // comes back through RequestData because this popup is the callback.
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.service.example:9090/workRemind/monthWorkRemind");
        map.put("month", month);
        ApiClient.postRequest(map, MonthWorkRemindBean.class, this);

    }

    @Override
    public void RequestData(BaseBean data) {
        // Invalid responses are ignored and leave the schedule as it was cleared before the
        // request.
        if (!ApiClient.isResponseValid(data)) {
            return;
        }
        if (data instanceof MonthWorkRemindBean) {
            MonthWorkRemindBean monthWorkRemindBean = (MonthWorkRemindBean) data;
            if (monthWorkRemindBean.resultData != null) {
                // The schedule goes into the adapter that is current when the reply arrives.
                calendarAdapter.setMonthSchedule(monthWorkRemindBean.resultData);

                calendarAdapter.notifyDataSetChanged();

            }
        }

    }
    /**
     * 当前月加载工作数据
     */
    public void loadCurrentMonth() {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d", Locale.getDefault());

        SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM",
                Locale.getDefault());

        // The month can fall outside 1 to 12. SimpleDateFormat is lenient by default, so "Y-14-1"
        // parses as month 2 of year Y+1 before being sent as "yyyy-MM".
        String currentDate = (todayYear + yearBase) + "-"
                + (todayMonth + monthOffset) + "-" + 1;

        Date tempDate;
        try {
            tempDate = dateFormat.parse(currentDate);
            if (calendarAdapter != null) {
                calendarAdapter.monthSchedule = null;
            }

            loadMonthWork(sFormat.format(tempDate));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
    }
    /**
     * 选择日期，数据加载
     */
    public void selectDate(String date,String year,String month,String day){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d",
                Locale.getDefault());
        SimpleDateFormat dateFormatFull = new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault());

        SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM",
                Locale.getDefault());

        try {
            // A parse failure logs and reports nothing. Otherwise the schedule is cleared, the
            // month is requested and then the listener is told, without dismissing, so swiping
            // reports a date while the popup stays open.
            Date tempDate = dateFormat.parse(date);
            if (calendarAdapter != null) {
                calendarAdapter.monthSchedule = null;
            }

            loadMonthWork(sFormat.format(tempDate));
            listener.onDateSelected(date,year,month,day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean onDown(MotionEvent e) {

        // Returning false here makes the grid's touch listener return false for the down event.
        // The grid then handles the event itself, so item clicks still work.
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {

        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        return false;
    }



    public interface DateSelectListener {

        /**
         * date is year, month and day joined by '-', and the three parts are also passed
         * separately.
         */
        void onDateSelected(String date,String year,String month,String day);
    }


}
