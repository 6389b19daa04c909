package com.melnefen.kqservicecar.view.pic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图：各点等宽排开（与下方的点击格子对齐），线下填充，选中的点放大并显示数值
 */
public class LineChart extends View {

    public int lineColor = Color.parseColor("#55bff7");
    public int pointColor = Color.parseColor("#55bff7");
    public int fillColor = Color.parseColor("#c0e2f9");
    /** 选中的点，从右往左数（1为最右一个），0为不选中 */
    public int selectedIndex;

    private List<ChartItem> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(List<ChartItem> items) {
        this.items = items == null ? new ArrayList<ChartItem>() : items;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize(getResources().getDisplayMetrics().widthPixels, widthMeasureSpec);
        int h = resolveSize((int) (160 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = items.size();
        if (n == 0) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float textSize = 11 * getResources().getDisplayMetrics().scaledDensity;
        float top = getPaddingTop() + textSize * 2;
        float labelY = getHeight() - getPaddingBottom() - textSize / 2;
        float bottom = labelY - textSize * 1.5f;
        float chartHeight = Math.max(1, bottom - top);
        int max = 0;
        for (ChartItem item : items) {
            max = Math.max(max, item.getValue());
        }
        float step = width / n;
        float[] xs = new float[n];
        float[] ys = new float[n];
        for (int i = 0; i < n; i++) {
            xs[i] = left + step * (i + 0.5f);
            ys[i] = max == 0 ? bottom : bottom - chartHeight * items.get(i).getValue() / max;
        }

        // 线下填充
        path.reset();
        path.moveTo(xs[0], bottom);
        for (int i = 0; i < n; i++) {
            path.lineTo(xs[i], ys[i]);
        }
        path.lineTo(xs[n - 1], bottom);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(path, paint);

        // 折线
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(lineColor);
        for (int i = 1; i < n; i++) {
            canvas.drawLine(xs[i - 1], ys[i - 1], xs[i], ys[i], paint);
        }

        // 点和横轴文字
        int selected = n - selectedIndex;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(pointColor);
            canvas.drawCircle(xs[i], ys[i], (i == selected ? 5 : 3) * density, paint);
            if (i == selected) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(xs[i], ys[i], 2 * density, paint);
                paint.setColor(pointColor);
                canvas.drawText(String.valueOf(items.get(i).getValue()), xs[i], ys[i] - 8 * density, paint);
            }
            String label = items.get(i).getLabel();
            if (label != null) {
                paint.setColor(i == selected ? pointColor : 0xFF999999);
                canvas.drawText(label, xs[i], labelY, paint);
            }
        }
    }
}
