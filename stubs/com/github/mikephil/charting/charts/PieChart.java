// Stand-in for MPAndroidChart 1.x (PieChart, with the obfuscated a(..)/b(..) forms its callers use), a small working
// replacement written from its callers: draws the slices in their colours, the hole, the centre text, values and legend.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.d.b_2;
import com.github.mikephil.charting.d.d_2;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.Legend;

import java.util.List;
import java.util.Locale;

public class PieChart extends View {

    private PieData data;
    private final d_2 legend = new d_2();
    private String noDataText = "No chart data available.";
    private String description = "Description";
    private String centerText;
    private float centerTextSizeDp = 12f;
    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private boolean drawYValues = true;
    private boolean drawXValues = true;
    private boolean usePercentValues;
    private boolean rotationEnabled = true;
    private boolean drawMarkerViews;
    private float rotationAngle = 270f;
    private Highlight[] highlighted;
    private float phase = 1f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float touchStartAngle;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // ---- settings ----

    public void setData(PieData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public d_2 getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDescription(String text) {
        description = text;
    }

    public void setCenterText(String text) {
        centerText = text;
        invalidate();
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextSizeDp = sizeDp;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawYValues(boolean enabled) {
        drawYValues = enabled;
    }

    public void setDrawXValues(boolean enabled) {
        drawXValues = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setDrawMarkerViews(boolean enabled) {
        drawMarkerViews = enabled;
    }

    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    /** highlightValues */
    public void a(b_2[] highs) {
        highlightValues(highs);
    }

    /** animates the slices growing from nothing to their full angle */
    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(durationMillisX, durationMillisY));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** animateXY */
    public void b(int durationMillisX, int durationMillisY) {
        animateXY(durationMillisX, durationMillisY);
    }

    // ---- drawing ----

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private boolean isHighlighted(int xIndex) {
        if (highlighted == null) return false;
        for (Highlight h : highlighted) {
            if (h != null && h.getXIndex() == xIndex) return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        PieDataSet set = data == null ? null : data.getDataSet();
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (set == null || set.getYVals().isEmpty() || set.getYValueSum() <= 0f) {
            if (noDataText != null && noDataText.length() > 0) {
                textPaint.setColor(Color.rgb(247, 189, 51));
                textPaint.setTextSize(dp(12));
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        List<Entry> entries = set.getYVals();
        List<String> labels = data.getXVals();
        float sum = set.getYValueSum();

        // room for the legend
        boolean showLegend = legend.getFormSize() > 0f && hasLabels(labels);
        float legendText = dp(10);
        float right = getPaddingLeft() + width;
        float bottom = getPaddingTop() + height;
        if (showLegend && legend.getPosition() == Legend.LegendPosition.RIGHT_OF_CHART) {
            right -= dp(legend.getFormSize()) + dp(legend.getXEntrySpace()) + maxLabelWidth(labels, legendText) + dp(8);
        } else if (showLegend) {
            bottom -= Math.max(dp(legend.getFormSize()), legendText) + dp(legend.getYEntrySpace()) + dp(4);
        }
        float cx = (getPaddingLeft() + right) / 2f;
        float cy = (getPaddingTop() + bottom) / 2f;
        float radius = Math.min(right - getPaddingLeft(), bottom - getPaddingTop()) / 2f - dp(8);
        if (radius <= 0) return;

        float angle = rotationAngle;
        float space = set.getSliceSpace();
        slicePaint.setStyle(Paint.Style.FILL);
        for (int n = 0; n < entries.size(); n++) {
            Entry e = entries.get(n);
            float sweep = Math.abs(e.getVal()) / sum * 360f * phase;
            if (sweep > 0f) {
                float offset = isHighlighted(e.getXIndex()) ? dp(6) : 0f;
                double mid = Math.toRadians(angle + sweep / 2f);
                float dx = (float) Math.cos(mid) * offset, dy = (float) Math.sin(mid) * offset;
                oval.set(cx - radius + dx, cy - radius + dy, cx + radius + dx, cy + radius + dy);
                slicePaint.setColor(set.getColor(n));
                float gap = entries.size() > 1 && sweep > space ? space : 0f;
                canvas.drawArc(oval, angle + gap / 2f, sweep - gap, true, slicePaint);
            }
            angle += sweep;
        }

        float holeRadius = radius * holeRadiusPercent / 100f;
        if (drawHole) {
            slicePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holeRadius, slicePaint);
        }

        // values and labels in the middle of each slice's ring
        if (drawYValues || drawXValues) {
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(dp(11));
            float r = drawHole ? (radius + holeRadius) / 2f : radius * 0.6f;
            angle = rotationAngle;
            for (int n = 0; n < entries.size(); n++) {
                Entry e = entries.get(n);
                float sweep = Math.abs(e.getVal()) / sum * 360f * phase;
                double mid = Math.toRadians(angle + sweep / 2f);
                float x = cx + (float) Math.cos(mid) * r, y = cy + (float) Math.sin(mid) * r;
                String text = "";
                if (drawYValues) {
                    text = usePercentValues ? String.format(Locale.US, "%.1f %%", Math.abs(e.getVal()) / sum * 100f)
                            : String.format(Locale.US, "%.1f", e.getVal());
                }
                if (drawXValues && e.getXIndex() < labels.size()) {
                    text = (labels.get(e.getXIndex()) + " " + text).trim();
                }
                if (sweep > 0f && text.length() > 0) canvas.drawText(text, x, y, textPaint);
                angle += sweep;
            }
        }

        if (drawCenterText && centerText != null && centerText.length() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(centerTextSizeDp));
            String[] lines = centerText.split("\n");
            float lineHeight = textPaint.getFontSpacing();
            float y = cy - lineHeight * (lines.length - 1) / 2f - (textPaint.ascent() + textPaint.descent()) / 2f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, textPaint);
                y += lineHeight;
            }
        }

        if (showLegend) {
            drawLegend(canvas, set, labels, legendText, right, bottom);
        }

        if (description != null && description.length() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(9));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - dp(4), getHeight() - getPaddingBottom() - dp(4), textPaint);
        }
    }

    private static boolean hasLabels(List<String> labels) {
        for (String label : labels) {
            if (label != null && label.length() > 0) return true;
        }
        return false;
    }

    private float maxLabelWidth(List<String> labels, float textSize) {
        textPaint.setTextSize(textSize);
        float max = 0;
        for (String label : labels) {
            if (label != null) max = Math.max(max, textPaint.measureText(label));
        }
        return max;
    }

    private void drawLegend(Canvas canvas, PieDataSet set, List<String> labels, float textSize, float chartRight, float chartBottom) {
        float form = dp(legend.getFormSize());
        float xSpace = dp(legend.getXEntrySpace());
        float ySpace = dp(legend.getYEntrySpace());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.DKGRAY);
        float rowHeight = Math.max(form, textSize);
        if (legend.getPosition() == Legend.LegendPosition.RIGHT_OF_CHART) {
            float x = chartRight + dp(4);
            float y = getPaddingTop() + dp(8);
            for (int n = 0; n < labels.size(); n++) {
                slicePaint.setColor(set.getColor(n));
                canvas.drawRect(x, y, x + form, y + form, slicePaint);
                canvas.drawText(labels.get(n), x + form + xSpace, y + rowHeight - dp(1), textPaint);
                y += rowHeight + ySpace;
            }
        } else {
            float total = 0;
            for (String label : labels) total += form + dp(3) + textPaint.measureText(label) + xSpace;
            float x = (getWidth() - total) / 2f;
            float y = chartBottom + ySpace;
            for (int n = 0; n < labels.size(); n++) {
                slicePaint.setColor(set.getColor(n));
                canvas.drawRect(x, y, x + form, y + form, slicePaint);
                x += form + dp(3);
                canvas.drawText(labels.get(n), x, y + rowHeight - dp(1), textPaint);
                x += textPaint.measureText(labels.get(n)) + xSpace;
            }
        }
    }

    // ---- turning the pie with a finger ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!rotationEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartAngle = angle - rotationAngle;
                return true;
            case MotionEvent.ACTION_MOVE:
                rotationAngle = angle - touchStartAngle;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
