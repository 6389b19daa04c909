// Stand-in for TimeSelector (org.feezu.liuli), the obfuscated name of the picker dialog as its callers use it
// (a_2.b_2 = result handler, a_2.a_3 = mode: inherited from TimeSelector).
package org.feezu.liuli.timeselector;

import android.content.Context;

public class a_2 extends TimeSelector {
    public a_2(Context context, TimeSelector.b_2 handler, String startTime, String endTime) {
        super(context, handler, startTime, endTime);
    }
}
