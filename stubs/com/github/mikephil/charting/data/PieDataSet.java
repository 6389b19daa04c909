// Stand-in for MPAndroidChart 1.x (PieDataSet, with the obfuscated a(..) forms its callers use too), written from its callers.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<Entry> yVals;
    private final String label;
    private int[] colors = {0xFF8DACF8, 0xFFFF6666, 0xFF38ECAA, 0xFFF7A855, 0xFF0286CB};
    private float sliceSpace;

    public PieDataSet(List<? extends Entry> yVals, String label) {
        this.yVals = new ArrayList<Entry>(yVals);
        this.label = label;
    }

    public void setSliceSpace(float degrees) {
        sliceSpace = Math.max(0f, Math.min(45f, degrees));
    }

    /** setSliceSpace */
    public void a(float degrees) {
        setSliceSpace(degrees);
    }

    public void setColors(int[] colors) {
        if (colors != null && colors.length > 0) this.colors = colors;
    }

    /** setColors */
    public void a(int[] colors) {
        setColors(colors);
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** the colour of the slice at index (colours repeat when there are fewer colours than slices) */
    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public String getLabel() {
        return label;
    }

    public float getYValueSum() {
        float sum = 0;
        for (Entry e : yVals) sum += Math.abs(e.getVal());
        return sum;
    }
}
