// Stand-in for NCalendar (obfuscated NDate: a = the day as a Joda LocalDate), written from its callers.
package com.necer.a;

import org.joda.time.LocalDate;

public class b_2 {
    public LocalDate a;

    public b_2(LocalDate localDate) {
        this.a = localDate;
    }
}
