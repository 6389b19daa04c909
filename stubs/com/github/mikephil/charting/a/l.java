// Stand-in for MPAndroidChart (obfuscated Entry), written from its callers.
package com.github.mikephil.charting.a;

import com.github.mikephil.charting.data.Entry;

public class l extends Entry {
    public l(float val, int xIndex) {
        super(val, xIndex);
    }
}
