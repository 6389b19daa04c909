// Stand-in for MPAndroidChart (obfuscated PieData), written from its callers.
package com.github.mikephil.charting.a;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

public class n extends PieData {
    public n(List<String> xVals, PieDataSet dataSet) {
        super(xVals, dataSet);
    }
}
