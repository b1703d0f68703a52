/*
 * Holds one homework entry of a list as plain fields with getters and setters, and derives a
 * single state code from its per-state counts in getWorkState. The counts are only read there, so
 * the state follows whatever was last set on them. No setter checks a value or links one field to
 * another. The time fields are longs and the display flags are booleans, except the urge flag,
 * which is an int.
 */
package cn.torverex.yj.umsfront.bean;

public class HomeworkListBean {

    private String id;
    private String workTitle;
    private String className;
    private int workType;
    private long endTime;
    private long commitTime;
    private int waitNumber;
    private int completedNumber;
    private long createTime;
    /**
     * These five counts are stored side by side, but only waitCount, waitCorrectionCount,
     * finishCount and timeoutCount decide getWorkState; againCount is only stored and read back.
     */
    private int waitCount;
    private int waitCorrectionCount;
    private int finishCount;
    private int timeoutCount;
    private int againCount;
    private boolean showGoToCompleteButton;

    private int correctStar;

    private int finishedStudentCount;
    private boolean showFinishedStudentCount;
    /**
     * Kept as an int rather than a boolean like the other show flags, so callers test it against a
     * number; it is 0 until set.
     */
    private int showUrgeButton;

    public int getShowUrgeButton() {
        return showUrgeButton;
    }

    public void setShowUrgeButton(int showUrgeButton) {
        this.showUrgeButton = showUrgeButton;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWorkTitle() {
        return workTitle;
    }

    public void setWorkTitle(String workTitle) {
        this.workTitle = workTitle;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    /**
     * Checks the counts in a fixed order and returns the code of the first rule that matches, so a
     * positive wait count with no timeouts wins over every other count. Example: waitCount 2,
     * timeoutCount 1 and finishCount 3 skip the first rule because of the timeout, find no
     * correction wait, and return 5; with every count at 0 the result is 4. A positive timeout
     * count gives 2 only when the correction and finish counts are zero or less.
     */
    public int getWorkState() {
        if (getWaitCount()>0 && getTimeoutCount() <= 0) {
            return 3;
        } else if (getWaitCorrectionCount() > 0) {
            return 1;
        } else if (getFinishCount() > 0) {
            return 5;
        } else if (getTimeoutCount() > 0) {
            return 2;
        } else {
            return 4;
        }
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(long commitTime) {
        this.commitTime = commitTime;
    }

    public int getWaitNumber() {
        return waitNumber;
    }

    public void setWaitNumber(int waitNumber) {
        this.waitNumber = waitNumber;
    }

    public int getCompletedNumber() {
        return completedNumber;
    }

    public void setCompletedNumber(int completedNumber) {
        this.completedNumber = completedNumber;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getWaitCount() {
        return waitCount;
    }

    public void setWaitCount(int waitCount) {
        this.waitCount = waitCount;
    }

    public int getWaitCorrectionCount() {
        return waitCorrectionCount;
    }

    public void setWaitCorrectionCount(int waitCorrectionCount) {
        this.waitCorrectionCount = waitCorrectionCount;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public int getTimeoutCount() {
        return timeoutCount;
    }

    public void setTimeoutCount(int timeoutCount) {
        this.timeoutCount = timeoutCount;
    }

    public int getAgainCount() {
        return againCount;
    }

    public void setAgainCount(int againCount) {
        this.againCount = againCount;
    }

    public boolean isShowGoToCompleteButton() {
        return showGoToCompleteButton;
    }

    public void setShowGoToCompleteButton(boolean showGoToCompleteButton) {
        this.showGoToCompleteButton = showGoToCompleteButton;
    }

    public int getFinishedStudentCount() {
        return finishedStudentCount;
    }

    public void setFinishedStudentCount(int finishedStudentCount) {
        this.finishedStudentCount = finishedStudentCount;
    }

    public boolean isShowFinishedStudentCount() {
        return showFinishedStudentCount;
    }

    public void setShowFinishedStudentCount(boolean showFinishedStudentCount) {
        this.showFinishedStudentCount = showFinishedStudentCount;
    }

    public int getCorrectStar() {
        return correctStar;
    }

    public void setCorrectStar(int correctStar) {
        this.correctStar = correctStar;
    }
}
