package clander;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

/**
 * 月历格子（6行7列，星期日在前）。
 * 显示的月份 = 今天所在月份 + jumpMonth（年份再加 jumpYear）；本月的格子在 getStartPositon()-7 到 getEndPosition()-7 之间。
 * 选中日（Constants.zYear/zMonth/zDay）画蓝色圆底，今天用蓝字，monthSchedule 中有的日期（键 yyyy-MM-dd）下面画圆点。
 */
public class CalendarAdapter extends BaseAdapter {

    private static final int CELLS = 42;

    /** 本月有事项的日期（键 yyyy-MM-dd） */
    public HashMap<String, String> monthSchedule;

    private final Context context;
    private final Resources res;
    private final int showYear;
    private final int showMonth;
    private final int todayYear;
    private final int todayMonth;
    private final int todayDay;
    private final int dayOfWeek;
    private final int daysOfMonth;
    private final String[] dayNumber = new String[CELLS];

    public CalendarAdapter(Context context, Resources rs, int jumpMonth, int jumpYear, int year_c, int month_c, int day_c) {
        this.context = context;
        this.res = rs;
        this.todayYear = year_c;
        this.todayMonth = month_c;
        this.todayDay = day_c;
        int months = (year_c + jumpYear) * 12 + (month_c - 1) + jumpMonth;
        int monthIndex = ((months % 12) + 12) % 12;
        showYear = (months - monthIndex) / 12;
        showMonth = monthIndex + 1;

        SpecialCalendar sc = new SpecialCalendar();
        daysOfMonth = sc.getDaysOfMonth(sc.isLeapYear(showYear), showMonth);
        dayOfWeek = sc.getWeekdayOfMonth(showYear, showMonth);
        int lastMonth = showMonth == 1 ? 12 : showMonth - 1;
        int lastYear = showMonth == 1 ? showYear - 1 : showYear;
        int lastMonthDays = sc.getDaysOfMonth(sc.isLeapYear(lastYear), lastMonth);
        for (int i = 0; i < CELLS; i++) {
            if (i < dayOfWeek) {
                dayNumber[i] = String.valueOf(lastMonthDays - dayOfWeek + 1 + i);
            } else if (i < dayOfWeek + daysOfMonth) {
                dayNumber[i] = String.valueOf(i - dayOfWeek + 1);
            } else {
                dayNumber[i] = String.valueOf(i - dayOfWeek - daysOfMonth + 1);
            }
        }
    }

    public void setMonthSchedule(HashMap<String, String> monthSchedule) {
        this.monthSchedule = monthSchedule;
    }

    /** 本月1号的位置 + 7 */
    public int getStartPositon() {
        return dayOfWeek + 7;
    }

    /** 本月最后一天的位置 + 7 */
    public int getEndPosition() {
        return dayOfWeek + daysOfMonth + 7 - 1;
    }

    /** 格子上的日（如“18”） */
    public String getDateByClickItem(int position) {
        return dayNumber[position];
    }

    public String getShowYear() {
        return String.valueOf(showYear);
    }

    public String getShowMonth() {
        return String.valueOf(showMonth);
    }

    @Override
    public int getCount() {
        return CELLS;
    }

    @Override
    public Object getItem(int position) {
        return dayNumber[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout cell;
        TextView dayView;
        TextView markView;
        if (convertView instanceof LinearLayout) {
            cell = (LinearLayout) convertView;
            dayView = (TextView) cell.getChildAt(0);
            markView = (TextView) cell.getChildAt(1);
        } else {
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
            dayView = new TextView(context);
            dayView.setGravity(Gravity.CENTER);
            dayView.setTextSize(14);
            cell.addView(dayView, new LinearLayout.LayoutParams(dp(30), dp(30)));
            markView = new TextView(context);
            markView.setGravity(Gravity.CENTER);
            markView.setTextSize(8);
            markView.setText("●");
            cell.addView(markView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(10)));
        }
        String day = dayNumber[position];
        dayView.setText(day);
        dayView.setBackground(null);
        dayView.setTypeface(Typeface.DEFAULT);
        markView.setVisibility(View.INVISIBLE);

        boolean inMonth = position >= dayOfWeek && position < dayOfWeek + daysOfMonth;
        if (!inMonth) {
            dayView.setTextColor(0xFFCCCCCC);
            return cell;
        }
        dayView.setTextColor(0xFF333333);
        int d = Integer.parseInt(day);
        if (showYear == todayYear && showMonth == todayMonth && d == todayDay) {
            dayView.setTextColor(0xFF1E88E5);
            dayView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        String key = showYear + "-" + (showMonth < 10 ? "0" + showMonth : "" + showMonth) + "-" + (d < 10 ? "0" + d : "" + d);
        if (monthSchedule != null && (monthSchedule.containsKey(key)
                || monthSchedule.containsKey(showYear + "-" + showMonth + "-" + d))) {
            markView.setTextColor(0xFFFF9800);
            markView.setVisibility(View.VISIBLE);
        }
        if (String.valueOf(showYear).equals(Constants.zYear) && String.valueOf(showMonth).equals(Constants.zMonth)
                && day.equals(Constants.zDay)) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xFF1E88E5);
            dayView.setBackground(circle);
            dayView.setTextColor(Color.WHITE);
        }
        return cell;
    }
}
