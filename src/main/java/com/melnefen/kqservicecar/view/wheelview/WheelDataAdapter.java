package com.melnefen.kqservicecar.view.wheelview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Items of the date/time wheels built from a {@link DateRange}: days as "yyyy-MM-dd", hours as
 * "HH时", minutes as "mm分". The first day starts at the range's start hour and minute, the last day
 * ends at the range's end hour and minute.
 */
public class WheelDataAdapter {
    private static final String DAY_FORMAT = "yyyy-MM-dd";
    private static final String HOUR_SUFFIX = "时";
    private static final String MINUTE_SUFFIX = "分";

    private static Calendar calendarOf(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    private static String day(Calendar c) {
        return new SimpleDateFormat(DAY_FORMAT, Locale.getDefault()).format(c.getTime());
    }

    private static String two(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    private static int number(String item) {
        StringBuilder digits = new StringBuilder();
        for (char ch : item.toCharArray()) {
            if (Character.isDigit(ch)) digits.append(ch);
        }
        return digits.length() == 0 ? 0 : Integer.parseInt(digits.toString());
    }

    /** Days from the start day to the end day. */
    public static List<String> buildDateItems(DateRange range) {
        List<String> items = new ArrayList<>();
        Calendar c = calendarOf(range.getStartDate());
        String last = day(calendarOf(range.getEndDate()));
        String current = day(c);
        items.add(current);
        while (current.compareTo(last) < 0) {
            c.add(Calendar.DAY_OF_YEAR, 1);
            current = day(c);
            items.add(current);
        }
        return items;
    }

    public static List<String> getFirstItems(DateRange range) {
        return buildDateItems(range);
    }

    private static List<String> hoursOf(String day, DateRange range) {
        Calendar start = calendarOf(range.getStartDate());
        Calendar end = calendarOf(range.getEndDate());
        int from = day.equals(day(start)) ? start.get(Calendar.HOUR_OF_DAY) : 0;
        int to = day.equals(day(end)) ? end.get(Calendar.HOUR_OF_DAY) : 23;
        List<String> items = new ArrayList<>();
        for (int h = from; h <= to; h++) {
            items.add(two(h) + HOUR_SUFFIX);
        }
        return items;
    }

    private static List<String> minutesOf(String day, String hour, DateRange range) {
        Calendar start = calendarOf(range.getStartDate());
        Calendar end = calendarOf(range.getEndDate());
        int h = number(hour);
        int from = day.equals(day(start)) && h == start.get(Calendar.HOUR_OF_DAY) ? start.get(Calendar.MINUTE) : 0;
        int to = day.equals(day(end)) && h == end.get(Calendar.HOUR_OF_DAY) ? end.get(Calendar.MINUTE) : 59;
        List<String> items = new ArrayList<>();
        for (int m = from; m <= to; m++) {
            items.add(two(m) + MINUTE_SUFFIX);
        }
        return items;
    }

    /** Hours of the first day. */
    public static List<String> getSecondItems(DateRange range) {
        return hoursOf(day(calendarOf(range.getStartDate())), range);
    }

    /** Minutes of the first day's first hour. */
    public static List<String> getThirdItems(DateRange range) {
        Calendar start = calendarOf(range.getStartDate());
        return minutesOf(day(start), two(start.get(Calendar.HOUR_OF_DAY)), range);
    }

    /** Hours of the day selected on the first wheel. */
    public static List<String> getSecondItemsFor(WheelView first, DateRange range) {
        return hoursOf(first.getSelectedItem(), range);
    }

    /** Minutes of the day and hour selected on the first two wheels. */
    public static List<String> getThirdItemsFor(WheelView first, WheelView second, DateRange range) {
        return minutesOf(first.getSelectedItem(), second.getSelectedItem(), range);
    }

    /** The moment a day item ("yyyy-MM-dd") and an hour+minute item ("HH时mm分") stand for. */
    public static Date parseTime(String day, String hourMinute) {
        int split = hourMinute.indexOf(HOUR_SUFFIX);
        int hour = number(split < 0 ? hourMinute : hourMinute.substring(0, split));
        int minute = split < 0 ? 0 : number(hourMinute.substring(split + 1));
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat(DAY_FORMAT, Locale.getDefault()).parse(day));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** "HH:mm" of the given moment. */
    public static String formatTime(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }
}
