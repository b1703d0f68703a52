package cn.torverex.yj.umsfront.xml;

/**
 * One evaluated word. total_score is on a five-point scale; content may be a pause marker (see
 * EvaluationManager.isValidString).
 */
public class Word {

    public String content;
    public float total_score;
}
