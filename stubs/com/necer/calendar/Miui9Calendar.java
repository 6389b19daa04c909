// Stand-in for NCalendar (Miui9Calendar), a small working replacement written from its callers: shows one month
// (weekday row + 6 weeks), swipe left/right for the next/previous month, tap a day to pick it; reports the picked day
// to the OnCalendarChangedListener and lets a CalendarPainter draw the day cells.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.necer.a.b_2;
import com.necer.b.a_2;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class Miui9Calendar extends View {

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private CalendarPainter painter;
    private a_2 listener;
    private final List<String> pointList = new ArrayList<>();
    private LocalDate selected = new LocalDate();
    private LocalDate firstOfMonth = selected.withDayOfMonth(1);
    private boolean reportedFirst;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect rect = new Rect();
    private final GestureDetector gestures;

    public Miui9Calendar(Context context) {
        this(context, null);
    }

    public Miui9Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                LocalDate day = dayAt(e.getX(), e.getY());
                if (day != null) {
                    boolean otherMonth = day.getMonthOfYear() != firstOfMonth.getMonthOfYear();
                    select(day, !otherMonth);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) return false;
                LocalDate target = selected.plusMonths(velocityX < 0 ? 1 : -1);
                select(target, false);
                return true;
            }
        });
    }

    public void setPainter(CalendarPainter painter) {
        this.painter = painter;
        painter.setPointList(pointList);
        invalidate();
    }

    public void setOnCalendarChangedListener(a_2 listener) {
        this.listener = listener;
    }

    /** days ("yyyy-MM-dd") that get a mark */
    public void setPointList(List<String> list) {
        pointList.clear();
        if (list != null) pointList.addAll(list);
        if (painter != null) painter.setPointList(pointList);
        invalidate();
    }

    private void select(LocalDate day, boolean isClick) {
        selected = day;
        firstOfMonth = day.withDayOfMonth(1);
        invalidate();
        if (listener != null) listener.a(new b_2(day), isClick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!reportedFirst) {
            reportedFirst = true;
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.a(new b_2(selected), false);
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    // ---- geometry: a weekday row, then 6 rows of 7 days starting on Sunday ----

    private int weekRowHeight() {
        return (int) (28 * getResources().getDisplayMetrics().density);
    }

    private int dayRowHeight() {
        return (int) (46 * getResources().getDisplayMetrics().density);
    }

    private LocalDate firstCell() {
        int dow = firstOfMonth.getDayOfWeek() % 7; // Joda: Monday 1 .. Sunday 7
        return firstOfMonth.minusDays(dow);
    }

    private LocalDate dayAt(float x, float y) {
        int row = (int) ((y - weekRowHeight()) / dayRowHeight());
        int col = (int) (x / (getWidth() / 7f));
        if (y < weekRowHeight() || row < 0 || row > 5 || col < 0 || col > 6) return null;
        return firstCell().plusDays(row * 7 + col);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize(weekRowHeight() + 6 * dayRowHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(13 * density);
        paint.setColor(Color.WHITE);
        for (int col = 0; col < 7; col++) {
            canvas.drawText(WEEK_NAMES[col], cellWidth * col + cellWidth / 2f, weekRowHeight() * 0.7f, paint);
        }
        LocalDate today = new LocalDate();
        LocalDate day = firstCell();
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 7; col++) {
                int top = weekRowHeight() + row * dayRowHeight();
                rect.set((int) (cellWidth * col), top, (int) (cellWidth * (col + 1)), top + dayRowHeight());
                b_2 date = new b_2(day);
                boolean isSelect = day.equals(selected);
                boolean inMonth = day.getMonthOfYear() == firstOfMonth.getMonthOfYear();
                if (painter != null) {
                    if (!inMonth) painter.onDrawNotCurrentMonth(canvas, rect, date);
                    else if (day.equals(today)) painter.onDrawToday(canvas, rect, date, isSelect);
                    else painter.onDrawCurrentMonthOrWeek(canvas, rect, date, isSelect);
                } else {
                    drawDefault(canvas, day, isSelect, inMonth, day.equals(today), density);
                }
                day = day.plusDays(1);
            }
        }
    }

    private void drawDefault(Canvas canvas, LocalDate day, boolean isSelect, boolean inMonth, boolean isToday, float density) {
        float cx = rect.exactCenterX(), cy = rect.exactCenterY();
        if (isSelect && inMonth) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, Math.min(rect.width(), rect.height()) * 0.38f, paint);
        }
        paint.setTextSize(15 * density);
        paint.setColor(isSelect && inMonth ? Color.rgb(0x1E, 0x88, 0xE5) : (inMonth ? Color.WHITE : Color.argb(110, 255, 255, 255)));
        paint.setFakeBoldText(isToday);
        canvas.drawText(String.valueOf(day.getDayOfMonth()), cx, cy + 5 * density, paint);
        paint.setFakeBoldText(false);
        if (inMonth && pointList.contains(day.toString("yyyy-MM-dd"))) {
            paint.setColor(isSelect ? Color.rgb(0x1E, 0x88, 0xE5) : Color.WHITE);
            canvas.drawCircle(cx, cy + 13 * density, 2.5f * density, paint);
        }
    }
}
