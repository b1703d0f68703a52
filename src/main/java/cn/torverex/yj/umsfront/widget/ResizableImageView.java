/*
 * Sizes the image to the available width and to the height that keeps the drawable's aspect ratio.
 */
package cn.torverex.yj.umsfront.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 高度自适应ImageView，用于针对宽度固定，高度自适应的场景中
 */
public class ResizableImageView extends AppCompatImageView {
    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height is rounded up; a 1080-wide slot with a 400×300 drawable gives
            // ceil(1080×300/400) = 810. The width is the spec size whatever its mode.
            int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
            setMeasuredDimension(width, height);
            setScaleType(ScaleType.FIT_START);
        } else {
            // Without a drawable, the normal image view measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
