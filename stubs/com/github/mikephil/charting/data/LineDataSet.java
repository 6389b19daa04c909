// Stand-in for MPAndroidChart 1.x (LineDataSet), a small working replacement written from its callers.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    private final List<Entry> yVals;
    private final String label;
    private float lineWidth = 1f;
    private float circleSize = 4f;
    private int circleColor = 0xFF8CEAFF;
    private int color = 0xFF8CEAFF;
    private float cubicIntensity;
    private boolean drawCircles = true;
    private boolean drawFilled;

    public LineDataSet(List<? extends Entry> yVals, String label) {
        this.yVals = new ArrayList<Entry>(yVals);
        this.label = label;
    }

    public void setLineWidth(float widthDp) {
        lineWidth = widthDp;
    }

    public void setCircleSize(float sizeDp) {
        circleSize = sizeDp;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** how round the line is drawn between points: 0 straight .. 1 */
    public void setCubicIntensity(float intensity) {
        cubicIntensity = Math.max(0f, Math.min(1f, intensity));
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public String getLabel() {
        return label;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getCircleSize() {
        return circleSize;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public int getColor() {
        return color;
    }

    public float getCubicIntensity() {
        return cubicIntensity;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }
}
