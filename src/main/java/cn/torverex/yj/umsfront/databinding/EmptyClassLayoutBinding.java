/*
 * Binds the empty_class_layout layout, a LinearLayout root with a back image and a toolbar title
 * text. Both inflate methods create the tree and call bind, which searches for the two children by
 * id in order. When both exist it returns a binding holding them and the root; when either is
 * absent it throws an exception that names the first missing id.
 */
package cn.torverex.yj.umsfront.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

/**
 * @see R.layout#empty_class_layout
 */
public final class EmptyClassLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvToolbarTitle;

    @SuppressLint("InflateParams")
    public static EmptyClassLayoutBinding inflate(LayoutInflater inflater) {
        // Inflating without a parent drops the XML root's layout parameters; the InflateParams
        // warning is suppressed for this.
        return inflate(inflater, null, false);
    }

    /**
     * @see #inflate(LayoutInflater)
     */
    public static EmptyClassLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false during inflation and addView is called by hand, so a null parent
        // is only allowed when attachToParent is false.
        final View result = inflater.inflate(R.layout.empty_class_layout, parent, false);
        if (attachToParent) {
            parent.addView(result);
        }
        return bind(result);
    }

    @NonNull
    public static EmptyClassLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // iv_back is checked before tv_toolbar_title; if both are missing, only iv_back is
            // named because the block is left at the first failure.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new EmptyClassLayoutBinding((LinearLayout) rootView, ivBack, tvToolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private EmptyClassLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvToolbarTitle = tvToolbarTitle;
    }
}
