/*
 * Describes one cell of the course calendar grid. Every field is set through a setter, so the
 * cells are built by the calendar code rather than read from a server. A cell carries its date,
 * calendar position, selection flag and the lessons attached to it.
 */
package cn.torverex.yj.umsfront.bean;

import java.util.List;

/**
 * One day cell of the course calendar. type 1 is a day, 2 a blank cell.
 */
public class DateBean {

    /**
     * A long timestamp for the cell.
     */
    private long date;
    private int day;
    private int month;
    private int type;
    private int weekOfYear;
    private int weekOfMonth;
    private int dayOfWeek;
    /**
     * Toggled through setSelect to mark the chosen cell.
     */
    private boolean isSelect;
    /**
     * Stays null until setCourseList is called.
     */
    private List<CourseListBean> courseList;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWeekOfYear() {
        return weekOfYear;
    }

    public void setWeekOfYear(int weekOfYear) {
        this.weekOfYear = weekOfYear;
    }

    public void setWeekOfMonth(int weekOfMonth) {
        this.weekOfMonth = weekOfMonth;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseListBean> courseList) {
        this.courseList = courseList;
    }
}
