// Stand-in for MPAndroidChart 1.x (YLabels: the y axis labels), written from its callers.
package com.github.mikephil.charting.utils;

public class YLabels {
    public enum YLabelPosition {
        LEFT
    }

    private YLabelPosition position = YLabelPosition.LEFT;
    private ValueFormatter formatter;
    private int labelCount = 6;

    public void setPosition(YLabelPosition position) {
        this.position = position;
    }

    public YLabelPosition getPosition() {
        return position;
    }

    public void setFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public ValueFormatter getFormatter() {
        return formatter;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return labelCount;
    }
}
