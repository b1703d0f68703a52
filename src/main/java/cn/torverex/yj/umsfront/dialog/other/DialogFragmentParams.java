/*
 * Holds the settings for one dialog as plain mutable fields, so a builder can fill them step by
 * step and the dialog can read them when it sets up its window. Nothing is checked or combined:
 * each setter stores its argument, and the last value set wins. Width and height start as
 * WRAP_CONTENT, gravity as CENTER and both cancel flags as true. Every other field stays zero,
 * false or null until it is set. The image listener, title, message, image, round, texts and view
 * have setters but no getters here.
 */
package cn.torverex.yj.umsfront.dialog.other;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Settings collected by BaseDialogFragment.Builder: layout, window size, gravity and padding,
 * cancel behaviour, texts, image and click listeners. By default the dialog wraps its content, is
 * centred and can be cancelled by back or an outside touch.
 */
public class DialogFragmentParams {

    /**
     * A layout resource id; zero means none was set.
     */
    private int layoutRes;
    /**
     * Either a size or a ViewGroup.LayoutParams constant. WRAP_CONTENT is -2 and MATCH_PARENT is
     * -1, so a negative value here is a constant, not a size.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * A Gravity value; flags can be combined with |, as in Gravity.BOTTOM |
     * Gravity.CENTER_HORIZONTAL.
     */
    private int gravity = Gravity.CENTER;
    /**
     * The four paddings start at zero and are set independently, so setting one leaves the others
     * as they are.
     */
    private int startPadding;
    private int topPadding;
    private int endPadding;
    private int bottomPadding;
    /**
     * Two separate flags, so the back key and an outside touch can be allowed or refused one at a
     * time.
     */
    private boolean isCancelable = true;
    private boolean isCancelableOutside = true;
    private boolean isBackgroundTransparent;
    /**
     * The listeners may stay null, and their getters then return null.
     */
    private BaseDialogFragment.OnClickListener defineClickListener;
    private BaseDialogFragment.OnClickListener cancelClickListener;
    private BaseDialogFragment.OnClickListener imageClickListener;
    private String title;
    private String message;
    /**
     * imageUrl and imageRes are both kept; setting one does not clear the other.
     */
    private String imageUrl;
    private int imageRes;
    private int round;
    private String defineText;
    private String cancelText;
    /**
     * Stores the reference it is given.
     */
    private View view;

    public int getLayoutRes() {
        return layoutRes;
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getStartPadding() {
        return startPadding;
    }

    public void setStartPadding(int startPadding) {
        this.startPadding = startPadding;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public int getEndPadding() {
        return endPadding;
    }

    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public boolean isCancelable() {
        return isCancelable;
    }

    /**
     * The setters drop the "is" that the field names carry, while the getters keep it.
     */
    public void setCancelable(boolean cancelable) {
        this.isCancelable = cancelable;
    }

    public boolean isCancelableOutside() {
        return isCancelableOutside;
    }

    public void setCancelableOutside(boolean cancelableOutside) {
        this.isCancelableOutside = cancelableOutside;
    }

    public boolean isBackgroundTransparent() {
        return isBackgroundTransparent;
    }

    public void setBackgroundTransparent(boolean backgroundTransparent) {
        this.isBackgroundTransparent = backgroundTransparent;
    }

    public BaseDialogFragment.OnClickListener getDefineClickListener() {
        return defineClickListener;
    }

    public void setDefineClickListener(BaseDialogFragment.OnClickListener defineClickListener) {
        this.defineClickListener = defineClickListener;
    }

    public BaseDialogFragment.OnClickListener getCancelClickListener() {
        return cancelClickListener;
    }

    public void setCancelClickListener(BaseDialogFragment.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public void setImageClickListener(BaseDialogFragment.OnClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setDefineText(String defineText) {
        this.defineText = defineText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setView(View view) {
        this.view = view;
    }
}
