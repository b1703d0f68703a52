/*
 * Builds a horizontal bottom navigation bar at runtime, with no layout file. Each addItem call
 * appends an equally wide column holding an icon over a label, and records both icon resources and
 * the two views in three parallel lists indexed by position. A tap on a column, or a direct call
 * to setSelectedPosition, repaints every column with either its selected or its normal icon and
 * text color. It then reports the position to the single registered listener.
 */
package cn.torverex.yj.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import cn.torverex.yj.common.utils.ResourcesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:底部导航栏，每一项为图标加文字，选中时换图标和文字颜色
 */
public class BottomView extends LinearLayout {

    public interface OnItemSelectedListener {
        /**
         * @param position 选中的下标
         */
        void onItemSelected(int position);
    }

    /**
     * Each entry is {normal icon, selected icon}. Index 0 or 1 is picked by whether that column is
     * selected. Its size doubles as the count of items and the next position to hand out.
     */
    private final List<int[]> mIcons = new ArrayList<>();
    private final List<ImageView> mImageViews = new ArrayList<>();
    private final List<TextView> mTextViews = new ArrayList<>();
    private int mTextColor = Color.GRAY;
    private int mSelectTextColor = Color.BLACK;
    /**
     * Stays -1 until the first in-range setSelectedPosition call, so callers must not use it as a
     * list index before then.
     */
    private int mSelectedPosition = -1;
    private OnItemSelectedListener mListener;

    public BottomView(Context context) {
        this(context, null);
    }

    public BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 文字颜色，在 addItem 之前调用
     */
    public BottomView setTextColor(@ColorInt int color, @ColorInt int selectColor) {
        mTextColor = color;
        mSelectTextColor = selectColor;
        return this;
    }

    /**
     * Items created before setTextColor keep the old normal color only until the next
     * setSelectedPosition, which repaints every label.
     */
    public BottomView addItem(String text, @DrawableRes int icon, @DrawableRes int selectIcon) {
        // Read before the lists grow, so the first item gets 0, the second 1, and so on. The click
        // listener captures this value.
        final int position = mIcons.size();
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        int padding = ResourcesUtils.dp2px(4);
        item.setPadding(0, padding, 0, padding);

        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(icon);
        int size = ResourcesUtils.dp2px(24);
        item.addView(imageView, new LayoutParams(size, size));

        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        textView.setTextColor(mTextColor);
        item.addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(position);
            }
        });
        // Width 0 with weight 1 splits the bar evenly; four items each take a quarter of the
        // width.
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // All three lists are appended together so index i always refers to the same item in each.
        mIcons.add(new int[]{icon, selectIcon});
        mImageViews.add(imageView);
        mTextViews.add(textView);
        return this;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * 选中某一项并回调监听
     */
    public void setSelectedPosition(int position) {
        // An out-of-range position, including -1 or any value when no items exist, changes nothing
        // and fires no callback.
        if (position < 0 || position >= mIcons.size()) return;
        mSelectedPosition = position;
        for (int i = 0; i < mIcons.size(); i++) {
            boolean selected = i == position;
            mImageViews.get(i).setImageResource(mIcons.get(i)[selected ? 1 : 0]);
            mTextViews.get(i).setTextColor(selected ? mSelectTextColor : mTextColor);
        }
        // The listener is called even when position is already selected, so a second tap on the
        // current tab still reports it.
        if (mListener != null) {
            mListener.onItemSelected(position);
        }
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }
}
