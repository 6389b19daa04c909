package com.melnefen.kqservicecar.view.pic;

/**
 * 折线图的一个点：横轴文字和数值
 */
public class ChartItem {

    private String label;
    private int value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
