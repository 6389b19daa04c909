package com.melnefen.kqservicecar.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.necer.a.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app's look of the NCalendar month grid on the blue title background: white day numbers, the
 * selected day in a white circle with blue text, today underlined, and a small dot under every day
 * of the point list (days with appointments or to-dos).
 */
public class CalendarPainter implements com.necer.painter.CalendarPainter {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> pointList = new ArrayList<>();
    private final float density;

    public CalendarPainter(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(15 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setStyle(Paint.Style.FILL);
        pointPaint.setStyle(Paint.Style.FILL);
    }

    private static String key(b_2 date) {
        return String.format(Locale.getDefault(), "%04d-%02d-%02d",
                date.a.getYear(), date.a.getMonthOfYear(), date.a.getDayOfMonth());
    }

    private void drawDay(Canvas canvas, Rect rect, b_2 date, boolean isSelect, int alpha, boolean today) {
        float cx = rect.centerX();
        float cy = rect.centerY();
        int textColor = Color.WHITE;
        if (isSelect) {
            canvas.drawCircle(cx, cy, Math.min(rect.width(), rect.height()) / 2f - 2 * density, circlePaint);
            textColor = Color.parseColor("#1E88E5");
        }
        textPaint.setColor(textColor);
        textPaint.setAlpha(alpha);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = cy - (fm.ascent + fm.descent) / 2;
        canvas.drawText(String.valueOf(date.a.getDayOfMonth()), cx, baseline, textPaint);
        if (today && !isSelect) {
            canvas.drawLine(cx - 6 * density, baseline + 3 * density, cx + 6 * density, baseline + 3 * density, textPaint);
        }
        if (pointList.contains(key(date))) {
            pointPaint.setColor(isSelect ? Color.parseColor("#1E88E5") : Color.WHITE);
            pointPaint.setAlpha(alpha);
            canvas.drawCircle(cx, baseline + 7 * density, 2 * density, pointPaint);
        }
    }

    @Override
    public void onDrawToday(Canvas canvas, Rect rect, b_2 date, boolean isSelect) {
        drawDay(canvas, rect, date, isSelect, 255, true);
    }

    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, Rect rect, b_2 date, boolean isSelect) {
        drawDay(canvas, rect, date, isSelect, 255, false);
    }

    @Override
    public void onDrawNotCurrentMonth(Canvas canvas, Rect rect, b_2 date) {
        drawDay(canvas, rect, date, false, 100, false);
    }

    @Override
    public void setPointList(List<String> list) {
        pointList.clear();
        if (list != null) {
            pointList.addAll(list);
        }
    }
}
