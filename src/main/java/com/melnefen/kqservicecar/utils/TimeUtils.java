/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a short Chinese label for how long ago it was.
 * getTimeElapse picks the label from the seconds elapsed. For gaps of an hour or more, it asks
 * isYeaterday which calendar day the time falls on relative to today's local midnight.
 */
package com.melnefen.kqservicecar.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    private static final int seconds_of_1minute = 60;
    private static final int seconds_of_5minute = 5 * 60;
    private static final int seconds_of_60minutes = 60 * 60;
    private static final int seconds_of_1hour = 60 * 60;
    private static final int seconds_of_1day = 24 * 60 * 60;
    private static final int seconds_of_15days = seconds_of_1day * 15;
    private static final int seconds_of_30days = seconds_of_1day * 30;
    private static final int seconds_of_6months = seconds_of_30days * 6;
    private static final int seconds_of_1year = seconds_of_30days * 12;

    /**
     * 获取之前的 某个时间
     *
     * @param create_time 创建时间
     * @return 描述已过去时间的文字，解析失败时返回原字符串
     */
    public static String getTimeElapse(String create_time) {
        String timeElapse;
        try {
            long currentTime = (new Date()).getTime() / 1000;//时间戳
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = formatter.parse(create_time);
            long time = date.getTime() / 1000;//时间戳
            long elapsedTime = currentTime - time;//已经过去多久
            // Any gap under 300 seconds reads as just now, and this includes negative gaps for
            // future times.
            if (elapsedTime < seconds_of_5minute) {
                timeElapse = "刚刚";
            } else {
                if (elapsedTime < seconds_of_1hour) {

                    // Whole minutes come from integer division, so 1799 seconds gives 29分钟前.
                    long minute = elapsedTime / seconds_of_1minute;
                    timeElapse = minute + "分钟前";

                } else {
                    // From one hour on, the label depends on the calendar day rather than the gap.
                    // For example, 23:30 yesterday seen at 00:45 today is 75 minutes old, so day
                    // is 0 and the label is 昨天 23:30.
                    int day = isYeaterday(date, null);
                    if (day == 0) {
                        formatter = new SimpleDateFormat("HH:mm");
                        String timestamp = formatter.format(date);
                        timeElapse = "昨天  " + timestamp;
                    } else if (day == -1) {
                        formatter = new SimpleDateFormat("HH:mm");
                        String timestamp = formatter.format(date);
                        timeElapse = "今天  " + timestamp;
                    } else {
                        formatter = new SimpleDateFormat("MM-dd HH:mm");
                        timeElapse = formatter.format(date);
                    }
                }
            }

        } catch (Exception e) {
            // Null or unparseable input is caught here, so the input itself is returned, even when
            // it is null.
            timeElapse = create_time;
        }

        return timeElapse;

    }


    /**
     * 判断是否是昨天
     *
     * @param date      date
     * @param direction 参照时间，为空时取当前时间
     * @return 0 昨天 -1 今天或之后 1 更早
     * @throws ParseException ParseException
     */
    private static int isYeaterday(Date date, Date direction) throws ParseException {
        if (direction == null) {
            direction = new Date();
        }
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
        String dstr2 = formatter1.format(direction);
        // Formatting and then parsing with a date-only pattern cuts the reference back to its
        // local midnight.
        Date date2 = formatter1.parse(dstr2);
        // Times from yesterday's midnight inclusive up to today's midnight exclusive give 0.
        // Today's midnight or later gives -1, and anything earlier gives 1.
        if (date2.getTime() - date.getTime() > 0 && date2.getTime() - date.getTime() <= 24 * 60 * 60 * 1000) {
            return 0;
        } else if (date2.getTime() - date.getTime() <= 0) {
            return -1;
        } else {
            return 1;
        }

    }
}
