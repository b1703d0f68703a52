/*
 * Draws a score out of five as a row of five star images built in code, rebuilt only when the
 * score changes.
 */
package cn.torverex.yj.umsfront.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.common.R;

/**
 * 平均分显示控件
 */
public class PerformanceEvaluationView extends LinearLayout {

    /**
     * Starts at -1 so the first setScore, even with 0, builds the row.
     */
    private float mScore = -1;
    private Context mContext;

    public PerformanceEvaluationView(Context context) {
        this(context, null);
    }

    public PerformanceEvaluationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PerformanceEvaluationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    private void initStarDisplay(float score) {
        // The same score as last time keeps the current stars.
        if (score == mScore) {
            return;
        }
        if (getChildCount() > 0) {
            removeAllViews();
        }
        for (int i = 0; i < 5; i++) {
            ImageView iv = new ImageView(mContext);
            // Star i+1 is full when the score reaches it, half only when the score is exactly half
            // a star short, and empty otherwise; for 3.5 the diffs are 2.5, 1.5, 0.5, -0.5 and
            // -1.5, giving three full stars, one half star and one empty star.
            float diff = score - (i + 1F);
            if (diff >= 0) {
                iv.setImageResource(R.drawable.evaluation_star);
            } else if (diff == -0.5f) {
                iv.setImageResource(R.drawable.evaluation_half_star);
            } else {
                iv.setImageResource(R.drawable.evaluation_no_star);
            }
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The spacing goes before every star except the first.
            if (i != 0) {
                layoutParams.leftMargin = ResourcesUtils.getDimens(R.dimen.dp_9);
            }
            addView(iv, layoutParams);
        }
        mScore = score;
    }

    /**
     * 设置平均成绩
     *
     * @param score 平均成绩（0-5）
     */
    public void setScore(float score) {
        initStarDisplay(score);
    }

}
