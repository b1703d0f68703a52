/*
 * Holds four unread counts for the home page, each an int that stays 0 when not filled.
 */
package cn.torverex.yj.umsfront.bean;

/**
 * Unread counts behind the red dots of the home page.
 */
public class UnreadNumberBean {

    /**
     * Each count is independent; the class keeps no total.
     */
    private int classesCount;
    private int homeworkCount;
    private int materialCount;
    private int performanceCount;

    public int getClassesCount() {
        return classesCount;
    }

    public int getHomeworkCount() {
        return homeworkCount;
    }

    public int getMaterialCount() {
        return materialCount;
    }

    public int getPerformanceCount() {
        return performanceCount;
    }
}
