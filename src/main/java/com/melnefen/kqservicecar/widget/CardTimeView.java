/*
 * Draws a horizontal timeline of dated amounts: a line through the vertical middle of the view,
 * with one dot per record, its date above and its formatted amount below. setRecords parses a JSON
 * array into Rular records and spaces the points evenly across the measured width. It then
 * compares a begin date with the record dates to set selectedIndex. onDraw paints everything up to
 * that index in the highlight color and the rest in grey. setRecords uses the width and lineY that
 * onMeasure sets, so a call before the first measure places every point at 0.
 */
package com.melnefen.kqservicecar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.utils.DensityUtils;
import com.melnefen.kqservicecar.utils.MoneyUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CardTimeView extends View {
    public CardTimeView(Context context) {
        this(context, null);
    }

    public CardTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(0xffd7d7d7);
        linePaint.setAntiAlias(true);
        linePaint.setTextAlign(Paint.Align.CENTER);

        highlightPaint = new Paint();
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(0xff55bff7);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * One dot to draw: its date label, its amount as text and its pixel position.
     */
    class ChartPoint {
        String label;
        String amountText;
        int x;
        int y;


        public ChartPoint(String label, String amountText, int x, int y) {
            this.label = label;
            this.amountText = amountText;
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Gson fills this from each JSON array element; time must parse as yyyy-MM-dd for the
     * begin-date comparison.
     */
    class Rular {
        public String time;
        public double totalAmount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = measureWidth(DensityUtils.getScreenWidth(getContext()), widthMeasureSpec);
        // The height is a fifth of the width and the line sits halfway down: a width of 1080px
        // gives a height of 216px and a lineY of 108.
        int height = widthSize / 5;
        setMeasuredDimension(widthSize, height);
        width = widthSize;
        rowHeight = height;
        lineY = rowHeight / 2;
    }

    private int defaultIndex = 4;
    /**
     * -1 means nothing is highlighted, 100 means everything is highlighted, and any other value is
     * the index of the last highlighted point.
     */
    private int selectedIndex = -1;

    private int measureWidth(int defaultSize, int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        Log.d("size", specSize + "size,");
        // AT_MOST and EXACTLY both return the spec size; only UNSPECIFIED falls back to the screen
        // width passed in.
        if (specMode == MeasureSpec.AT_MOST) { // 最大的
            return specSize;
        }
        if (specMode != MeasureSpec.UNSPECIFIED) { // 绝对值
            defaultSize = specSize;
        }
        return defaultSize;
    }

    private int width;
    private int rowHeight;
    private Paint linePaint = new Paint();
    private Paint highlightPaint;
    private int lineY;
    private List<ChartPoint> points;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points == null || points.size() == 0) {
            return;
        }
        if (selectedIndex == -1) {
            canvas.drawLine(0, lineY, width, lineY, linePaint);
        } else if (selectedIndex == 100) {
            canvas.drawLine(0, lineY, width, lineY, highlightPaint);
        } else {
            // The highlighted segment runs from the left edge to the selected point's x, and the
            // grey one from there to the right edge.
            canvas.drawLine(0, lineY, points.get(selectedIndex).x, lineY, highlightPaint);
            canvas.drawLine(points.get(selectedIndex).x, lineY, width, lineY, linePaint);
        }
        for (int i = 0; i < points.size(); i++) {
            Paint paint;
            if (i > selectedIndex) {
                paint = linePaint;
            } else {
                paint = highlightPaint;
            }
            ChartPoint p = points.get(i);
            canvas.drawCircle(p.x, p.y, 5, paint);
            // Both paints are shared between the date and amount text, so the size is set before
            // each text draw.
            paint.setTextSize(DensityUtils.dip2px(getContext(), 12f));
            canvas.drawText(p.label.replaceAll("-", "."), p.x, p.y - DensityUtils.dip2px(getContext(), 8f), paint);
            paint.setTextSize(DensityUtils.dip2px(getContext(), 14f));
            // amountText was built by joining a double with an empty string, so it parses back and
            // is formatted to two decimals.
            canvas.drawText(MoneyUtils.formatDecimal(Double.valueOf(p.amountText), 2), p.x, p.y + DensityUtils.dip2px(getContext(), 16f), paint);
        }
    }

    public void setRecords(String recordStr, String beginTimeStr) {
        // Empty input leaves the previous points and selection unchanged.
        if (TextUtils.isEmpty(recordStr) || TextUtils.isEmpty(beginTimeStr)) {
            return;
        }
        List<Rular> records = new ArrayList<>();
        JsonParser jsonParser = new JsonParser();
        JsonElement ls = jsonParser.parse(recordStr);
        for (JsonElement element : ls.getAsJsonArray()) {
            Rular c = (Rular) ApiClient.gson.fromJson(element, Rular.class);
            records.add(c);
        }
        points = new ArrayList<>();
        if (records.isEmpty()) {
            invalidate();
            return;
        }

        // Each record gets an equal slot and sits at its center: a width of 1000px and 5 records
        // give a step of 200 and x values of 100, 300, 500, 700 and 900.
        int step = width / records.size();
        int x;
        for (int i = 0; i < records.size(); i++) {
            Rular c = records.get(i);
            x = (int) (step * (i + 0.5));
            points.add(new ChartPoint(c.time, c.totalAmount + "", x, lineY));
        }

        // 判断当前点在哪两点之间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            String beginSub = beginTimeStr;
            // Only the date part is compared, so a begin string that carries a time is cut to its
            // first 10 characters.
            if (beginSub.length() > 10) {
                beginSub = beginTimeStr.substring(0, 10);
            }
            Date beginDate = format.parse(beginSub);
            Date firstDate = format.parse(records.get(0).time);
            Date lastDate = format.parse(records.get(records.size() - 1).time);
            if (beginDate.getTime() < firstDate.getTime()) {
                selectedIndex = -1;
            } else if (beginDate.getTime() < lastDate.getTime()) {
                // Finds the first record dated after beginDate and selects the one before it. With
                // records on day 1, day 5 and day 9 and a begin on day 6, index 2 breaks the loop
                // and selectedIndex becomes 1.
                for (int i = 0; i < records.size(); i++) {
                    Date curDate = format.parse(records.get(i).time);
                    if (beginDate.getTime() < curDate.getTime()) {
                        selectedIndex = i - 1;
                        break;
                    }
                }
            } else {
                //全亮
                selectedIndex = 100;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        invalidate();
    }
}
