// Stand-in for NCalendar (CalendarPainter: draws one day cell of the calendar), written from its callers
// (the app's widget.calendar.CalendarPainter implements it).
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.necer.a.b_2;

import java.util.List;

public interface CalendarPainter {
    void onDrawToday(Canvas canvas, Rect rect, b_2 date, boolean isSelect);

    void onDrawCurrentMonthOrWeek(Canvas canvas, Rect rect, b_2 date, boolean isSelect);

    void onDrawNotCurrentMonth(Canvas canvas, Rect rect, b_2 date);

    /** days ("yyyy-MM-dd") that get a mark */
    void setPointList(List<String> list);
}
