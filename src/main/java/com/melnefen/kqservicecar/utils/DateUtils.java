package com.melnefen.kqservicecar.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具（服务器时间格式 yyyy-MM-dd HH:mm:ss）
 */
public class DateUtils {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String pattern = time.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time.trim());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** 当天零点 */
    private static long dayStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * 有效期文字：yyyy.MM.dd-yyyy.MM.dd，没有结束日期时为长期有效
     */
    public static String formatValidPeriod(String startTime, String endTime) {
        Date start = parse(startTime);
        Date end = parse(endTime);
        if (start == null && end == null) {
            return "长期有效";
        }
        if (end == null) {
            return format(start, "yyyy.MM.dd") + "起长期有效";
        }
        if (start == null) {
            return format(end, "yyyy.MM.dd") + "到期";
        }
        return format(start, "yyyy.MM.dd") + "-" + format(end, "yyyy.MM.dd");
    }

    /**
     * 距到期还剩多少天（按日计，今天到期为0，已过期为负数，没有到期日为-1）
     */
    public static int getRemainingDays(String expiresDay) {
        Date end = parse(expiresDay);
        if (end == null) {
            return -1;
        }
        return Math.round((dayStart(end.getTime()) - dayStart(System.currentTimeMillis())) / (float) DAY);
    }

    /**
     * 卡券当前是否可用：0 已生效，1 未到起始时间，2 已过期
     */
    public static int checkValidity(String startUseDay, String expiresDay) {
        long now = System.currentTimeMillis();
        Date start = parse(startUseDay);
        if (start != null && now < start.getTime()) {
            return 1;
        }
        Date end = parse(expiresDay);
        if (end != null && now > end.getTime()) {
            return 2;
        }
        return 0;
    }

    /**
     * 消息时间：今天显示 HH:mm，昨天显示 昨天 HH:mm，更早显示 yyyy-MM-dd HH:mm
     */
    public static String formatTime(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        long today = dayStart(System.currentTimeMillis());
        if (date.getTime() >= today) {
            return format(date, "HH:mm");
        }
        if (date.getTime() >= today - DAY) {
            return "昨天 " + format(date, "HH:mm");
        }
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * 日期部分 yyyy-MM-dd
     */
    public static String formatDate(String time) {
        Date date = parse(time);
        return date == null ? (time == null ? "" : time) : format(date, "yyyy-MM-dd");
    }

    /**
     * 通话时长（秒）转 X分X秒
     */
    public static String formatDuration(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "--";
        }
        long s;
        try {
            s = Long.parseLong(seconds.trim());
        } catch (NumberFormatException e) {
            return seconds;
        }
        if (s < 60) {
            return s + "秒";
        }
        return s / 60 + "分" + s % 60 + "秒";
    }
}
