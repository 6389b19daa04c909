package com.melnefen.kqservicecar.view.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 环形图：每块按 PieSlice 的数值占比画一段圆环，中间可写一行文字
 */
public class PieChart extends View {

    private static final String TAG = "PieChart";

    private List<PieSlice> slices = new ArrayList<>();
    private String centerText;
    private int[] arrColor = {0xFFF78D55, 0xFFF7C855, 0xFF38ECAA, 0xFFFFF275, 0xFF34BEF0};
    private int ringWidth = 50;
    private boolean loading;
    private boolean debug;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
        invalidate();
    }

    public void setArrColor(int[] arrColor) {
        this.arrColor = arrColor;
        invalidate();
    }

    public void setData(List<PieSlice> slices, String centerText) {
        this.slices = slices == null ? new ArrayList<PieSlice>() : slices;
        this.centerText = centerText;
        if (debug) {
            Log.d(TAG, "setData " + this.slices.size() + " slices");
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float half = ringWidth / 2f;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        ringPaint.setStrokeWidth(ringWidth);

        int total = 0;
        for (PieSlice slice : slices) {
            total += Math.max(slice.getValue(), 0);
        }
        if (loading || total == 0) {
            ringPaint.setColor(Color.parseColor("#E9E9E9"));
            canvas.drawArc(oval, 0, 360, false, ringPaint);
        } else {
            float start = -90;
            for (int i = 0; i < slices.size(); i++) {
                float sweep = 360f * Math.max(slices.get(i).getValue(), 0) / total;
                ringPaint.setColor(arrColor[i % arrColor.length]);
                canvas.drawArc(oval, start, sweep, false, ringPaint);
                start += sweep;
            }
        }
        if (centerText != null) {
            canvas.drawText(centerText, oval.centerX(), oval.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
