// Stand-in for MPAndroidChart 1.x (Entry), a small working replacement written from its callers.
package com.github.mikephil.charting.data;

/** One value of a chart, at an x index. */
public class Entry {
    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
