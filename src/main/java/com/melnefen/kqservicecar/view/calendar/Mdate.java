/*
 * A mutable year-month-day value that names both the shown month and each cell's date. Month runs
 * 1 to 12, and day 0 marks a blank cell. equals and hashCode both use all three fields, so they
 * agree.
 */
package com.melnefen.kqservicecar.view.calendar;

public class Mdate {
    public int year;
    public int month;
    public int day;

    /**
     * Takes today's date from DateUtil.
     */
    public Mdate() {
        this.year = DateUtil.getYear();
        this.month = DateUtil.getMonth();
        this.day = DateUtil.getCurrentMonthDay();
    }
    public Mdate(int year, int month, int day) {
        super();
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Wraps December to January of the next year and leaves day unchanged.
     */
    public void moveToNextMonth() {
        if (this.month >= 12) {
            this.month = 1;
            this.year ++;
        }else {
            this.month++;
        }
    }

    /**
     * Wraps January to December of the previous year.
     */
    public void moveToLastMonth() {
        if (this.month <= 1) {
            this.month = 12;
            this.year --;

        }else {
            this.month--;
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + day;
        result = prime * result + month;
        result = prime * result + year;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Mdate other = (Mdate) obj;
        if (day != other.day)
            return false;
        if (month != other.month)
            return false;
        if (year != other.year)
            return false;
        return true;
    }

    @Override
    public String toString() {
        // Builds a label from year, month and day.
        return "当前日期已签到："+year+"年"+month+"月"+day+"日";
    }
}
