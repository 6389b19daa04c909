// Stand-in for MPAndroidChart (obfuscated Highlight), written from its callers.
package com.github.mikephil.charting.d;

import com.github.mikephil.charting.utils.Highlight;

public class b_2 extends Highlight {
    public b_2(int xIndex, int dataSetIndex) {
        super(xIndex, dataSetIndex);
    }
}
