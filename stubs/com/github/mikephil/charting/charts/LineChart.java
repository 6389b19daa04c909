// Stand-in for MPAndroidChart 1.x (LineChart), a small working replacement written from its callers: draws the y labels
// on the left, the x labels at the bottom, and each data set as a (rounded) line with circles, fill and values.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

import java.util.List;
import java.util.Locale;

public class LineChart extends View {

    private LineData data;
    private final XLabels xLabels = new XLabels();
    private final YLabels yLabels = new YLabels();
    private String noDataText = "No chart data available.";
    private String noDataTextDescription;
    private String description = "Description";
    private boolean touchEnabled = true;
    private boolean drawGridBackground = true;
    private boolean startAtZero = true;
    private boolean drawYValues = true;
    private boolean drawYLabels = true;
    private ValueFormatter valueFormatter;
    private int valueTextColor = Color.rgb(63, 63, 63);
    private float phaseX = 1f;
    private float phaseY = 1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void clear() {
        setData(null);
    }

    public XLabels getXLabels() {
        return xLabels;
    }

    public YLabels getYLabels() {
        return yLabels;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextDescription(String text) {
        noDataTextDescription = text;
    }

    public void setDescription(String text) {
        description = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
        setClickable(enabled);
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setStartAtZero(boolean enabled) {
        startAtZero = enabled;
    }

    public void setDrawYValues(boolean enabled) {
        drawYValues = enabled;
    }

    public void setDrawYLabels(boolean enabled) {
        drawYLabels = enabled;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, true, false);
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, false, true);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animate(Math.max(durationMillisX, durationMillisY), true, true);
    }

    private void animate(int duration, final boolean x, final boolean y) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                if (x) phaseX = phase;
                if (y) phaseY = phase;
                invalidate();
            }
        });
        animator.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private String format(ValueFormatter formatter, float value) {
        return formatter != null ? formatter.getFormattedValue(value) : String.format(Locale.US, "%.1f", value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(dp(10));
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.rgb(247, 189, 51));
            if (noDataText != null && noDataText.length() > 0) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            if (noDataTextDescription != null && noDataTextDescription.length() > 0) {
                canvas.drawText(noDataTextDescription, getWidth() / 2f, getHeight() / 2f + dp(14), paint);
            }
            return;
        }
        float yMax = data.getYMax();
        float yMin = startAtZero ? Math.min(0f, data.getYMin()) : data.getYMin();
        if (yMax <= yMin) yMax = yMin + 1f;
        int count = yLabels.getLabelCount();

        float left = getPaddingLeft() + (drawYLabels ? dp(36) : dp(8));
        float right = getWidth() - getPaddingRight() - dp(12);
        float top = getPaddingTop() + dp(16);
        float bottom = getHeight() - getPaddingBottom() - dp(20);
        if (right <= left || bottom <= top) return;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        // y labels and grid lines
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int n = 0; n < count; n++) {
            float value = yMin + (yMax - yMin) * n / (count - 1);
            float y = bottom - (bottom - top) * n / (count - 1);
            paint.setColor(Color.rgb(220, 220, 220));
            canvas.drawLine(left, y, right, y, paint);
            if (drawYLabels) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(format(yLabels.getFormatter(), value), left - dp(4), y + dp(3), paint);
            }
        }
        // x labels
        List<String> xVals = data.getXVals();
        int slots = Math.max(1, xVals.size() - 1);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.DKGRAY);
        for (int n = 0; n < xVals.size(); n++) {
            canvas.drawText(xVals.get(n), left + (right - left) * n / slots, bottom + dp(14), paint);
        }
        // lines
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getYVals();
            int shown = Math.max(0, Math.round(entries.size() * phaseX));
            if (shown == 0) continue;
            float[] xs = new float[shown], ys = new float[shown];
            for (int n = 0; n < shown; n++) {
                Entry e = entries.get(n);
                xs[n] = left + (right - left) * e.getXIndex() / slots;
                ys[n] = bottom - (bottom - top) * (e.getVal() * phaseY - yMin) / (yMax - yMin);
            }
            Path path = new Path();
            path.moveTo(xs[0], ys[0]);
            float c = set.getCubicIntensity();
            for (int n = 1; n < shown; n++) {
                if (c > 0f) {
                    float dx = (xs[n] - xs[n - 1]) * c;
                    path.cubicTo(xs[n - 1] + dx, ys[n - 1], xs[n] - dx, ys[n], xs[n], ys[n]);
                } else {
                    path.lineTo(xs[n], ys[n]);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(xs[shown - 1], bottom);
                fill.lineTo(xs[0], bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0f);
            for (int n = 0; n < shown; n++) {
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(xs[n], ys[n], dp(set.getCircleSize()) / 2f, paint);
                }
                if (drawYValues) {
                    paint.setColor(valueTextColor);
                    canvas.drawText(format(valueFormatter, entries.get(n).getVal()), xs[n], ys[n] - dp(6), paint);
                }
            }
        }
        if (description != null && description.length() > 0) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(Color.BLACK);
            canvas.drawText(description, getWidth() - getPaddingRight() - dp(4), getHeight() - getPaddingBottom() - dp(4), paint);
        }
    }
}
