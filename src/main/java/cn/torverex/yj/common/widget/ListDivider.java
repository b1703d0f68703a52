/*
 * Draws a flat divider strip under each RecyclerView row except the adapter's last item.
 * getItemOffsets reserves mHeight pixels below each such row. onDraw then fills that gap, inset by
 * the parent's padding and the left and right margins. Both callbacks use isLast, so the space and
 * the drawing always agree. Instances come only from the nested builder, which resolves resource
 * ids to pixel sizes and colors when each setter is called.
 */
package cn.torverex.yj.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.torverex.yj.common.utils.ResourcesUtils;

/**
 * 功能:列表分割线，画在每一项（最后一项除外）的下方
 */
public class ListDivider extends RecyclerView.ItemDecoration {

    private final int mHeight;
    private final int mMarginLeft;
    private final int mMarginRight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ListDivider(Build build) {
        mHeight = build.mHeight;
        mMarginLeft = build.mMarginLeft;
        mMarginRight = build.mMarginRight;
        mPaint.setColor(build.mColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * True when there is no adapter, when the view has no adapter position (for example while it
     * is being removed), or when it holds the last item. With 5 items, position 4 or higher counts
     * as last.
     */
    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : mHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mMarginLeft;
        // With parent width 1080, padding 0 and right margin 16, the strip ends at x = 1064.
        int right = parent.getWidth() - parent.getPaddingRight() - mMarginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adds bottomMargin and the current translationY so the strip stays under a row that
            // is animating.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }

    public static class Build {
        /**
         * Defaults to 1 pixel with no margins when the setters are not called.
         */
        private int mHeight = 1;
        private int mColor = 0xFFF5F5F5;
        private int mMarginLeft;
        private int mMarginRight;

        public Build setHeight(@DimenRes int height) {
            mHeight = ResourcesUtils.getDimens(height);
            return this;
        }

        public Build setColor(@ColorRes int color) {
            mColor = ResourcesUtils.getColor(color);
            return this;
        }

        /**
         * @param color 如 "#F5F5F5"
         */
        public Build setColor(String color) {
            mColor = ResourcesUtils.getColor(color);
            return this;
        }

        public Build setMarginLeft(@DimenRes int marginLeft) {
            mMarginLeft = ResourcesUtils.getDimens(marginLeft);
            return this;
        }

        public Build setMarginRight(@DimenRes int marginRight) {
            mMarginRight = ResourcesUtils.getDimens(marginRight);
            return this;
        }

        public ListDivider build() {
            return new ListDivider(this);
        }
    }
}
