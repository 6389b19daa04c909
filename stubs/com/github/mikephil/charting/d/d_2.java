// Stand-in for MPAndroidChart (obfuscated Legend: a(b_2) = setPosition, a/b/c(float) = setFormSize/setXEntrySpace/
// setYEntrySpace), written from its callers.
package com.github.mikephil.charting.d;

import com.github.mikephil.charting.utils.Legend;

public class d_2 extends Legend {
    /** LegendPosition */
    public enum b_2 {
        BELOW_CHART_CENTER
    }

    public void a(b_2 position) {
        setPosition(LegendPosition.valueOf(position.name()));
    }

    public void a(float formSize) {
        setFormSize(formSize);
    }

    public void b(float space) {
        setXEntrySpace(space);
    }

    public void c(float space) {
        setYEntrySpace(space);
    }
}
