package com.melnefen.kqservicecar.view.piechart;

/**
 * 环形图的一块：数值、名称和所占百分比
 */
public class PieSlice {

    private int value;
    private String name;
    private int percentage;

    public PieSlice(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }
}
