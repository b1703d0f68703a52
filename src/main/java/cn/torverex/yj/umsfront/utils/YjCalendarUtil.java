/*
 * Converts a millisecond timestamp into the calendar widget's date object. It copies the year, the
 * month, the day and the weekday from a java.util.Calendar in the default time zone, and marks
 * whether that day is today.
 */
package cn.torverex.yj.umsfront.utils;

import cn.torverex.yj.common.utils.TimeUtils;

import com.haibin.calendarview.Calendar;

/**
 * 时间戳转日历控件的日期
 */
public class YjCalendarUtil {

    /**
     * @param time 毫秒时间戳
     * @return 该时间所在日期（月份从 1 开始，星期 0 表示周日）
     */
    public static Calendar getCalendar(long time) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.setTimeInMillis(time);
        Calendar calendar = new Calendar();
        calendar.setYear(date.get(java.util.Calendar.YEAR));
        calendar.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives 0 for
        // Sunday and 6 for Saturday.
        calendar.setWeek(date.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        calendar.setCurrentDay(TimeUtils.isSameDay(time, TimeUtils.getCurrentTimeMs()));
        return calendar;
    }
}
