/*
 * Draws a row of vertical lines, or one polyline through their top ends, whose lengths are
 * percentages of the height inside the padding. The header, body and footer lists are drawn in
 * that order, and only the body animates. start() posts a self-repeating ticker that bumps mStep
 * and redraws every mDuration ms, and currentValues() turns mStep into the body's current heights.
 * stop() cancels the ticker, resets the step and empties all three lists. The attach and detach
 * callbacks take the ticker off the handler while the view is detached and repost it on reattach,
 * because mRunning stays set.
 */
package cn.torverex.yj.umsfront.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import cn.torverex.yj.umsfront.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 录音音波动画：一组竖线，头部、主体、尾部的高度以控件高度的百分比给出（0~100）；
 * start() 后主体按 waveMode 每 duration 毫秒变化一次
 */
public class VoiceWaveView extends View {

    /**
     * Only read by currentValues() while running, and setWaveMode does not redraw, so a new mode
     * shows from the next tick.
     */
    public enum WaveMode {
        /** 主体各条上下起伏 */
        UP_DOWN,
        /** 主体波形从左向右移动 */
        LEFT_RIGHT
    }

    /**
     * BAR_CHART draws each value as its own round-capped line. LINE_GRAPH joins the upper ends
     * (y1) of all values into one stroked path.
     */
    public enum LineType {
        /** 竖条 */
        BAR_CHART,
        /** 折线 */
        LINE_GRAPH
    }

    /**
     * Each list holds percentages in drawing order. Values are not checked when added; onDraw
     * clamps them to 0..100.
     */
    private final List<Integer> mHeaderList = new ArrayList<>();
    private final List<Integer> mBodyList = new ArrayList<>();
    private final List<Integer> mFooterList = new ArrayList<>();

    /**
     * The round cap set in the constructor makes each line reach half a line width past both ends,
     * which is why onDraw takes mLineWidth off the usable height.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    private float mLineWidth;
    private float mLineSpace;
    private int mLineColor;
    private long mDuration;
    private WaveMode mWaveMode;
    private LineType mLineType;
    private int mGravity;

    /**
     * mRunning stops start() from posting a second ticker and makes currentValues() animate the
     * body. mStep counts ticks since the last stop().
     */
    private boolean mRunning;
    private int mStep;

    /**
     * Reposts itself, so once posted it runs until removeCallbacks. Each repost reads mDuration,
     * so setDuration takes effect from the following tick.
     */
    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            mStep++;
            invalidate();
            postDelayed(this, mDuration);
        }
    };

    public VoiceWaveView(Context context) {
        this(context, null);
    }

    public VoiceWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VoiceWaveView);
        mLineWidth = ta.getDimension(R.styleable.VoiceWaveView_lineWidth, 4 * density);
        mLineSpace = ta.getDimension(R.styleable.VoiceWaveView_lineSpace, 4 * density);
        mLineColor = ta.getColor(R.styleable.VoiceWaveView_lineColor, Color.BLUE);
        mDuration = ta.getInt(R.styleable.VoiceWaveView_duration, 200);
        mWaveMode = ta.getInt(R.styleable.VoiceWaveView_waveMode, 0) == 1 ? WaveMode.LEFT_RIGHT : WaveMode.UP_DOWN;
        mLineType = ta.getInt(R.styleable.VoiceWaveView_lineType, 0) == 1 ? LineType.LINE_GRAPH : LineType.BAR_CHART;
        mGravity = ta.getInt(R.styleable.VoiceWaveView_android_gravity, Gravity.CENTER);
        ta.recycle();
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setLineSpace(float lineSpace) {
        mLineSpace = lineSpace;
        invalidate();
    }

    public void setLineColor(int lineColor) {
        mLineColor = lineColor;
        invalidate();
    }

    /**
     * 每次变化的间隔（毫秒）
     */
    public void setDuration(long duration) {
        // No redraw and no repost: a tick already queued keeps its old delay.
        mDuration = duration;
    }

    public void setWaveMode(WaveMode waveMode) {
        mWaveMode = waveMode;
    }

    public void setLineType(LineType lineType) {
        mLineType = lineType;
        invalidate();
    }

    public void addHeader(int percent) {
        mHeaderList.add(percent);
        invalidate();
    }

    public void addBody(int percent) {
        mBodyList.add(percent);
        invalidate();
    }

    public void addFooter(int percent) {
        mFooterList.add(percent);
        invalidate();
    }

    /**
     * Returns early while running so repeated calls never chain two tickers. The first change
     * shows one duration after the call, not at once.
     */
    public void start() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        removeCallbacks(mTicker);
        postDelayed(mTicker, mDuration);
    }

    /**
     * 停止动画并清空所有竖线，之后可重新添加
     */
    public void stop() {
        // Clearing the lists means the caller must add the lines again before the next start();
        // until then onDraw draws nothing.
        mRunning = false;
        removeCallbacks(mTicker);
        mStep = 0;
        mHeaderList.clear();
        mBodyList.clear();
        mFooterList.clear();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow removed the ticker but left mRunning true, so an animation that was
        // running resumes here.
        if (mRunning) {
            removeCallbacks(mTicker);
            postDelayed(mTicker, mDuration);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the ticker would keep posting and invalidating a view that is off screen.
        removeCallbacks(mTicker);
        super.onDetachedFromWindow();
    }

    /**
     * 当前这一帧各条的高度百分比
     */
    private List<Float> currentValues() {
        // Header and footer values are copied unchanged; only the body branch below depends on
        // mStep and the mode.
        List<Float> values = new ArrayList<>();
        for (Integer v : mHeaderList) {
            values.add((float) v);
        }
        int size = mBodyList.size();
        for (int i = 0; i < size; i++) {
            // When stopped, the body shows its stored heights, so a view that was never started is
            // static.
            if (!mRunning) {
                values.add((float) mBodyList.get(i));
            } else if (mWaveMode == WaveMode.LEFT_RIGHT) {
                // The body pattern moves one bar to the right on every step.
                values.add((float) mBodyList.get(((i - mStep) % size + size) % size));
            } else {
                // Each bar rises and falls between 30% and 100% of its height, out of phase with
                // its neighbours.
                double scale = 0.65 + 0.35 * Math.sin(mStep * 0.9 + i * 0.7);
                values.add((float) (mBodyList.get(i) * scale));
            }
        }
        for (Integer v : mFooterList) {
            values.add((float) v);
        }
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Float> values = currentValues();
        int count = values.size();
        // An empty view draws nothing, which also avoids a content width computed with -1 gaps.
        if (count == 0) {
            return;
        }
        mPaint.setColor(mLineColor);
        mPaint.setStrokeWidth(mLineWidth);

        float contentWidth = count * mLineWidth + (count - 1) * mLineSpace;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // Taking off one line width leaves room for the half-width round cap at each end; it is
        // clamped so a tiny view gets zero-length lines instead of negative ones.
        float maxHeight = Math.max(0, bottom - top - mLineWidth);

        float startX;
        // LEFT/START pin the row to the left padding and RIGHT/END pin it to the right. Any other
        // horizontal gravity centres it.
        int horizontal = mGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
            startX = left;
        } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
            startX = right - contentWidth;
        } else {
            startX = left + (right - left - contentWidth) / 2;
        }
        int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;

        // Reset every frame so LINE_GRAPH points from earlier frames do not pile up in the path.
        mPath.reset();
        for (int i = 0; i < count; i++) {
            // The clamp also bounds the fractional values that UP_DOWN scaling produces.
            float percent = Math.max(0, Math.min(100, values.get(i)));
            float lineHeight = maxHeight * percent / 100;
            float x = startX + i * (mLineWidth + mLineSpace) + mLineWidth / 2;
            float y1;
            float y2;
            if (vertical == Gravity.TOP) {
                // Starting half a width below the top keeps the round cap inside the padding.
                y1 = top + mLineWidth / 2;
                y2 = y1 + lineHeight;
            } else if (vertical == Gravity.BOTTOM) {
                y2 = bottom - mLineWidth / 2;
                y1 = y2 - lineHeight;
            } else {
                float centerY = (top + bottom) / 2;
                y1 = centerY - lineHeight / 2;
                y2 = centerY + lineHeight / 2;
            }
            // drawLine strokes with the paint's stroke width whatever the style, so the FILL
            // setting only matters because LINE_GRAPH switches the same paint to STROKE.
            if (mLineType == LineType.BAR_CHART) {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawLine(x, y1, x, y2, mPaint);
            } else if (i == 0) {
                mPath.moveTo(x, y1);
            } else {
                mPath.lineTo(x, y1);
            }
        }
        if (mLineType == LineType.LINE_GRAPH) {
            // The path is stroked once, after every point has been added.
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(mPath, mPaint);
        }
    }
}
