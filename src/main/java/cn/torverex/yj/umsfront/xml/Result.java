package cn.torverex.yj.umsfront.xml;

import java.util.ArrayList;

/**
 * Parsed speech evaluation. otherScore is the overall total_score as the evaluator gave it (out of
 * 100 for sentences and chapters, out of 5 for a single word) and score is that value rounded.
 * is_rejected is set when the recording did not read the given text.
 */
public class Result {

    public int score;
    public float otherScore;
    public boolean is_rejected;
    public ArrayList<Sentence> sentences = new ArrayList<>();

    /**
     * The overall score read as a five-point score and given out of 100, e.g. 4.2 gives 84.
     */
    public int getScoreFivePoints() {
        int value = Math.round(otherScore * 20);
        return Math.max(0, Math.min(100, value));
    }
}
