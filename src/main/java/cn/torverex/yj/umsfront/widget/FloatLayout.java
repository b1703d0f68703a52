/*
 * Lets the user drag the child with id btn_task around inside this frame, and snaps it to the
 * nearer left or right edge on release. A ViewDragHelper does the gesture work:
 * onInterceptTouchEvent asks it whether to take a gesture and saves the answer, and onTouchEvent
 * passes events to it only in that case. Callbacks keep the child inside the padding plus fixed
 * gaps and record its edges in fields, and onLayout uses those fields to keep the child where it
 * was left. After release, moveToSide starts a settle that computeScroll advances frame by frame.
 */
package cn.torverex.yj.umsfront.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.customview.widget.ViewDragHelper;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.common.R;

/**
 * Description: 可拖动悬浮窗
 */
public class FloatLayout extends FrameLayout {

    private ViewDragHelper mDragger;
    private ImageView mBtnTask;

    private int topSpace = 0;
    private int leftSpace = 0;

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        topSpace = ResourcesUtils.getDimens(R.dimen.dp_35);
        mDragger = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View view, int i) {
                // Only btn_task can be captured, so touches on other children never start a drag.
                return view.getId() == cn.torverex.yj.umsfront.R.id.btn_task;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                if (changedView.getId() == cn.torverex.yj.umsfront.R.id.btn_task) {
                    mLlContentWidth = mBtnTask.getWidth();
                    mLlContentHeight = mBtnTask.getHeight();
                    mLeft = left;
                    mTop = top;
                    mRight = mLlContentWidth + left;
                    // Places the button directly and records its edges so onLayout can restore
                    // this spot. It runs for each drag step and for each settle frame, so the
                    // stored edges end at the snapped position.
                    mBtnTask.layout(left, top, mRight, mLlContentHeight + top);
                }
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the left edge between paddingLeft+leftSpace and
                // width-childWidth-leftSpace. With width 1080, child 150 and no padding, a left of
                // -20 becomes 0 and a left of 1000 becomes 930.
                if (getPaddingLeft()+leftSpace > left) {
                    return getPaddingLeft()+leftSpace;
                }
                return getMeasuredWidth() - child.getWidth() - leftSpace < left ? getMeasuredWidth() - child.getWidth()- leftSpace : left;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Same bound for top, with topSpace at both ends but padding only at the top. With
                // height 1920, a child of 150 and a 105 px gap, a top of 1800 becomes 1665.
                if (getPaddingTop()+topSpace > top) {
                    return getPaddingTop() + topSpace;
                }
                return getHeight() - child.getHeight() - topSpace < top ? getHeight() - child.getHeight()- topSpace : top;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // The helper starts a drag only if a range is positive; here the range is the
                // child's free travel across the frame.
                return getMeasuredWidth() - child.getWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getHeight() - child.getHeight();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                moveToSide(releasedChild);
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mBtnTask != null) {
            mLlContentWidth = mBtnTask.getWidth();
            mLlContentHeight = mBtnTask.getHeight();
        }
        // mRight and mTop stay zero until the first drag reports a position, so until then the
        // frame's own placement stands. After that, each relayout puts the button back where it
        // was moved.
        if (mBtnTask != null && mRight != 0 && mTop != 0) {
            // In the default BOTTOM_RIGHT state the button is anchored by its right edge at
            // mRight, so a change in width grows it leftward.
            if (mState == BOTTOM_RIGHT) {
                mBtnTask.layout(mRight - mLlContentWidth, mTop, mRight, mLlContentHeight + mTop);
            } else if (mState == BOTTOM_LEFT) {
                mBtnTask.layout(mLeft, mTop, mLlContentWidth + mLeft, mLlContentHeight + mTop);
            }
        }
    }

    private final int BOTTOM_RIGHT = 100;
    private final int BOTTOM_LEFT = 101;

    private int mLeft = 0;
    private int mTop = 0;
    private int mRight = 0;

    private int mState = BOTTOM_RIGHT;

    private int mLlContentWidth = 0;
    private int mLlContentHeight = 0;

    private boolean shouldIntercept = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The answer is saved because onTouchEvent must feed the helper only the gestures it chose
        // to take.
        shouldIntercept = mDragger.shouldInterceptTouchEvent(ev);
        return shouldIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (shouldIntercept) {
            mDragger.processTouchEvent(event);
            return true;
        }
        return false;
    }

    @Override
    public void computeScroll() {
        // Advances the settle by one step and asks for another frame until the settle ends; the
        // invalidate at the end of moveToSide starts this loop.
        if (mDragger.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mBtnTask = findViewById(cn.torverex.yj.umsfront.R.id.btn_task);
    }


    private void moveToSide(View view) {

        int top = view.getTop();
        int left = view.getLeft();
        int screenHeight = getMeasuredHeight();
        int screenWidth = getMeasuredWidth();
        int bottomSpace = screenHeight - view.getBottom();

        // Snaps to whichever side is closer. A child at left 600, right 750 in a 1080 frame has
        // gaps of 600 and 330, so it goes right to x 930. Vertically it is pulled inside topSpace
        // from either edge, or keeps its top.
        if (left < screenWidth - view.getRight()) {//left
            if (top < topSpace) {
                mDragger.settleCapturedViewAt(leftSpace, topSpace);
            } else if (bottomSpace < topSpace) {
                mDragger.settleCapturedViewAt(leftSpace, screenHeight -topSpace - (view.getBottom() - view.getTop()));
            } else {
                mDragger.settleCapturedViewAt(leftSpace, top);
            }
        } else {//right
            int mRight = screenWidth - leftSpace - (view.getRight() - left);
            if (top < topSpace) {
                mDragger.settleCapturedViewAt(mRight, topSpace);
            } else if (bottomSpace < topSpace) {
                mDragger.settleCapturedViewAt(mRight, screenHeight - topSpace - (view.getBottom() - view.getTop()));
            } else {
                mDragger.settleCapturedViewAt(mRight, top);
            }
        }
        invalidate();
    }
}
