// Stand-in for MPAndroidChart 1.x (LineData), a small working replacement written from its callers.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The x labels and the line data sets of a line chart. */
public class LineData {
    private final List<String> xVals;
    private final List<LineDataSet> dataSets;

    public LineData(List<String> xVals, List<LineDataSet> dataSets) {
        this.xVals = xVals == null ? new ArrayList<String>() : xVals;
        this.dataSets = dataSets == null ? new ArrayList<LineDataSet>() : dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    public float getYMax() {
        float max = 0f;
        boolean any = false;
        for (LineDataSet set : dataSets) {
            for (Entry e : set.getYVals()) {
                max = any ? Math.max(max, e.getVal()) : e.getVal();
                any = true;
            }
        }
        return max;
    }

    public float getYMin() {
        float min = 0f;
        boolean any = false;
        for (LineDataSet set : dataSets) {
            for (Entry e : set.getYVals()) {
                min = any ? Math.min(min, e.getVal()) : e.getVal();
                any = true;
            }
        }
        return min;
    }
}
