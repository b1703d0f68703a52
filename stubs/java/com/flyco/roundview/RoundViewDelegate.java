// Stand-in for FlycoRoundView's RoundViewDelegate: paints its view's background as a rounded GradientDrawable with fill, pressed fill and stroke.
package com.flyco.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

public class RoundViewDelegate {

    /**
     * The attributes read from layouts, declared by the app's resources (app namespace):
     * rv_backgroundColor and rv_backgroundPressColor (color), rv_cornerRadius and rv_strokeWidth (dimension),
     * rv_strokeColor (color), rv_isRadiusHalfHeight (boolean).
     */
    private static final String[] ATTRS = {"rv_backgroundColor", "rv_backgroundPressColor", "rv_cornerRadius",
            "rv_strokeWidth", "rv_strokeColor", "rv_isRadiusHalfHeight"};

    private final View mView;
    private final float mDensity;
    private int mBackgroundColor = Color.TRANSPARENT;
    private int mBackgroundPressColor = Integer.MAX_VALUE;
    private float mCornerRadius;
    private float mStrokeWidth;
    private int mStrokeColor = Color.TRANSPARENT;
    private boolean mRadiusHalfHeight;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        mView = view;
        mDensity = context.getResources().getDisplayMetrics().density;
        if (attrs != null) {
            readAttrs(context, attrs);
        }
        setBgSelector();
    }

    private void readAttrs(Context context, AttributeSet attrs) {
        // The attribute ids are the app's own, so they are looked up by name and passed sorted, as
        // obtainStyledAttributes requires.
        long[] keyed = new long[ATTRS.length];
        int count = 0;
        for (int i = 0; i < ATTRS.length; i++) {
            int id = context.getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
            if (id != 0) {
                keyed[count++] = ((long) id << 8) | i;
            }
        }
        if (count == 0) {
            return;
        }
        keyed = Arrays.copyOf(keyed, count);
        Arrays.sort(keyed);
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            ids[i] = (int) (keyed[i] >> 8);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        for (int i = 0; i < count; i++) {
            if (!a.hasValue(i)) {
                continue;
            }
            switch ((int) (keyed[i] & 0xff)) {
                case 0: mBackgroundColor = a.getColor(i, mBackgroundColor); break;
                case 1: mBackgroundPressColor = a.getColor(i, mBackgroundPressColor); break;
                case 2: mCornerRadius = a.getDimension(i, 0); break;
                case 3: mStrokeWidth = a.getDimension(i, 0); break;
                case 4: mStrokeColor = a.getColor(i, mStrokeColor); break;
                default: mRadiusHalfHeight = a.getBoolean(i, false); break;
            }
        }
        a.recycle();
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
        setBgSelector();
    }

    /** In dp, like the setter. */
    public int getCornerRadius() {
        return Math.round(mCornerRadius / mDensity);
    }

    /** @param cornerRadius in dp */
    public void setCornerRadius(int cornerRadius) {
        mCornerRadius = cornerRadius * mDensity;
        setBgSelector();
    }

    /** In dp, like the setter. */
    public int getStrokeWidth() {
        return Math.round(mStrokeWidth / mDensity);
    }

    /** @param strokeWidth in dp */
    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth * mDensity;
        setBgSelector();
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        setBgSelector();
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // GradientDrawable keeps a radius to half the shorter side, so this gives round ends.
        drawable.setCornerRadius(mRadiusHalfHeight ? 100000f : mCornerRadius);
        drawable.setStroke(Math.round(mStrokeWidth), mStrokeColor);
        return drawable;
    }

    private void setBgSelector() {
        if (mBackgroundPressColor == Integer.MAX_VALUE) {
            mView.setBackground(shape(mBackgroundColor));
            return;
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape(mBackgroundPressColor));
        states.addState(new int[]{}, shape(mBackgroundColor));
        mView.setBackground(states);
    }
}
