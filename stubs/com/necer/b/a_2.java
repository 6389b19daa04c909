// Stand-in for NCalendar (obfuscated OnCalendarChangedListener), written from its callers.
package com.necer.b;

import com.necer.a.b_2;

public interface a_2 {
    /** the picked day changed: by a tap (isClick) or by moving to another month */
    void a(b_2 date, boolean isClick);

    /** the calendar shows a whole month (true) or one week (false) */
    void a(boolean isMonthState);
}
