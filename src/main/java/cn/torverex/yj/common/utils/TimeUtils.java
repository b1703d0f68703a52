/*
 * Compares, formats and parses timestamps in milliseconds. The same-day, same-month and same-year
 * checks split both instants into calendar fields in the default time zone and compare those
 * fields, and the list and record formatters use the same-day check to choose between a relative
 * and an absolute form. The video and answer-time formatters turn durations into clock strings,
 * and the parsers return 0 when the input cannot be parsed.
 */
package cn.torverex.yj.common.utils;

import android.text.format.Time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * desc   : 时间工具类
 */
public class TimeUtils {
    public static boolean isSameDay(long when1, long when2) {
        // Time.set splits the millis into local-zone fields, and the first instant's fields are
        // saved before the same object is reused for the second instant.
        Time time = new Time();
        time.set(when1);

        int thenYear = time.year;
        int thenMonth = time.month;
        int thenMonthDay = time.monthDay;

        time.set(when2);
        return (thenYear == time.year && thenMonth == time.month
                && thenMonthDay == time.monthDay);
    }

    public static boolean isSameMonth(long when1, long when2) {
        Time time = new Time();
        time.set(when1);

        int thenYear = time.year;
        int thenMonth = time.month;

        time.set(when2);
        return (thenYear == time.year && thenMonth == time.month);
    }

    public static boolean isSameYear(long when1, long when2) {
        Time time = new Time();
        time.set(when1);

        int thenYear = time.year;

        time.set(when2);
        return (thenYear == time.year);
    }

    private static boolean isYesterday(long when) {
        Time time = new Time();
        time.set(when);

        int thenYear = time.year;
        int thenMonth = time.month;
        int thenMonthDay = time.monthDay;

        // Moves the current time back a flat 24 hours and checks whether the given instant falls
        // on that calendar date.
        time.set(getCurrentTimeMs() - 86400000L);
        return (thenYear == time.year && thenMonth == time.month
                && thenMonthDay == time.monthDay);
    }

    private static boolean isTomorrow(long when) {
        Time time = new Time();
        time.set(when);

        int thenYear = time.year;
        int thenMonth = time.month;
        int thenMonthDay = time.monthDay;

        time.set(getCurrentTimeMs() + 86400000L);
        return (thenYear == time.year && thenMonth == time.month
                && thenMonthDay == time.monthDay);
    }

    public static String formatTime(long times) {
        return formatTime(times, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatTime(long times, String format) {
        Date date = new Date(times);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static String formatClassesCircleTime(long times) {
        return formatTime(times, "yyyy-MM-dd HH:mm");
    }

    public static Long getCurrentTimeS() {
        // Integer division truncates, so 1999 ms becomes 1 s.
        return getCurrentTimeMs() / 1000L;
    }

    public static Long getCurrentTimeMs() {
        return System.currentTimeMillis();
    }

    /**
     * 格式化视频时间
     *
     * @param seconds 秒
     */
    public static String formatVideoTime(int seconds) {
        // From one hour up, the fields are computed by hand, e.g. 3725 s gives 01:02:05; below an
        // hour, the seconds are turned into millis and printed as mm:ss, and the product stays
        // within int range because seconds is under 3600.
        if (seconds >= 60 * 60) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return formatTime(seconds * 1000, "mm:ss");
    }

    /**
     * 格式化视频时间
     *
     * @param milliseconds 毫秒
     */
    public static String formatVideoTime(long milliseconds) {
        // Same split as the int overload but computed from millis, so 3725000 ms gives 01:02:05.
        if (milliseconds >= 60 * 60 * 1000) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", milliseconds / 3600000, milliseconds / 60000 % 60, milliseconds / 1000 % 60);
        }
        return formatTime(milliseconds, "mm:ss");
    }

    /**
     * 格式化答题用时，满一小时为 HH:mm:ss，否则为 mm:ss
     *
     * @param milliseconds 毫秒
     */
    public static String formatAnswerTime(long milliseconds) {
        long seconds = milliseconds / 1000;
        if (seconds >= 60 * 60) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        // Under an hour, minutes and seconds are computed directly, e.g. 59999 ms truncates to 59
        // s and prints 00:59, while 3600000 ms prints 01:00:00.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 将字符串转为时间戳
     */
    public static long dateToStamp(String dateString) {
        long tip = 0L;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(dateString);
            tip = date.getTime();
        } catch (Exception e) {
        }
        // The exception is swallowed, so the result stays 0 when the string does not match
        // yyyy-MM-dd HH:mm:ss.
        return tip;
    }

    /**
     * @param date  当前时间 yyyy-MM-dd HH:mm:ss
     * @param date1 开始时间 yyyy-MM-dd HH:mm:ss
     * @param date2 结束时间 yyyy-MM-dd HH:mm:ss
     */
    public static boolean belongCalendar(Date date, Date date1, Date date2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        Calendar begin = Calendar.getInstance();
        begin.setTime(date1);

        Calendar end = Calendar.getInstance();
        end.setTime(date2);

        // Both bounds are exclusive, so a date equal to the start or the end returns false.
        if (calendar.after(begin) && calendar.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 时间格式化显示
     * <p>
     * eg: 刚刚
     * eg: XX分钟前、XX小时前
     * eg: yyyy-MM-dd 08:30:01
     * <p>
     * </p>
     *
     * @param times Millisecond value
     * @return formatting date string
     */
    public static String formatListTime(long times) {
        String dateString = "";
        long currentTimeMs = TimeUtils.getCurrentTimeMs();
        // Only times on today's calendar date get a relative form; any other day, past or future,
        // is printed in full.
        if (TimeUtils.isSameDay(times, currentTimeMs)) {
            long l = currentTimeMs - times;
            // A difference under two minutes, including a negative one for a later time today,
            // shows 刚刚.
            if (l < 2 * 60 * 1000) {
                dateString = "刚刚";
            } else if (l >= 2 * 60 * 1000 && l < 60 * 60 * 1000) {
                // Whole minutes are floored, e.g. 150000 ms gives 2分钟前.
                dateString = l / (60 * 1000) + "分钟前";
            } else if (l >= 60 * 60 * 1000 && l < 24 * 60 * 60 * 1000) {
                // Whole hours are floored, e.g. 5400000 ms gives 1小时前.
                dateString = l / (60 * 60 * 1000) + "小时前";
            } else {
                dateString = TimeUtils.formatTime(times);
            }
        } else {
            dateString = TimeUtils.formatTime(times);
        }
        return dateString;
    }

    public static String formatStarRecordTime(long times) {
        String dateString = "";
        long currentTimeMs = TimeUtils.getCurrentTimeMs();
        if (isSameDay(times, currentTimeMs)) {
            // The non-Latin characters are not pattern letters and are copied as-is before HH:mm,
            // giving e.g. 今天 09:30.
            dateString = formatTime(times, "今天 HH:mm");
        } else {
            dateString = formatTime(times, "yyyy-MM-dd HH:mm:ss");
        }
        return dateString;
    }

    public static long string2Millis(String time, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // The exception is printed and 0 is returned when the pattern is invalid or the text
            // cannot be parsed, since the formatter is built inside the try.
            return sdf.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
