package com.melnefen.kqservicecar.view.wheelview;

import java.util.Date;

/**
 * The span of time a wheel picker offers: from the start date (its day, hour and minute are the
 * first ones offered) to the end date.
 */
public class DateRange {
    private Date startDate;
    private Date endDate;

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
