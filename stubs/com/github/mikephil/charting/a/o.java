// Stand-in for MPAndroidChart (obfuscated PieDataSet: a(float) = setSliceSpace, a(int[]) = setColors), written from its callers.
package com.github.mikephil.charting.a;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

public class o extends PieDataSet {
    public o(List<? extends Entry> yVals, String label) {
        super(yVals, label);
    }
}
