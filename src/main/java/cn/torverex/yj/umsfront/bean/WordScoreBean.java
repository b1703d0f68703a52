/*
 * Carries one integer score together with the student, wordbook, unit and word ids it belongs to,
 * through plain getters and setters.
 */
package cn.torverex.yj.umsfront.bean;

public class WordScoreBean {

    private String studentId;
    private String wordbookId;
    private String unitId;
    private String wordId;
    /**
     * Stays 0 until set, so an unset score cannot be told apart from a real zero.
     */
    private int score;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getWordbookId() {
        return wordbookId;
    }

    public void setWordbookId(String wordbookId) {
        this.wordbookId = wordbookId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getWordId() {
        return wordId;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
