// Stand-in for MPAndroidChart 1.x (Highlight), a small working replacement written from its callers.
package com.github.mikephil.charting.utils;

/** Marks the value at an x index of a data set as highlighted. */
public class Highlight {
    private final int xIndex;
    private final int dataSetIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        this.xIndex = xIndex;
        this.dataSetIndex = dataSetIndex;
    }

    public int getXIndex() {
        return xIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
