/*
 * Binds the empty_landscape_deleted layout: a LinearLayout root with a back image, a main image, a
 * text line and a toolbar title, the same set of ids as the empty_deleted binding. The inflate
 * methods create the tree and pass it to bind, which looks up the four children in a fixed order.
 * A missing child stops construction with an exception naming that id, so a returned binding never
 * holds a null field.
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
 * @see R.layout#empty_landscape_deleted
 */
public final class EmptyLandscapeDeletedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvToolbarTitle;

    @SuppressLint("InflateParams")
    public static EmptyLandscapeDeletedBinding inflate(LayoutInflater inflater) {
        // The root is inflated with no parent, so its XML layout parameters are ignored; the
        // InflateParams warning is suppressed.
        return inflate(inflater, null, false);
    }

    /**
     * @see #inflate(LayoutInflater)
     */
    public static EmptyLandscapeDeletedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is passed as false and addView is called manually, so attachToParent true with a
        // null parent throws at addView.
        final View result = inflater.inflate(R.layout.empty_landscape_deleted, parent, false);
        if (attachToParent) {
            parent.addView(result);
        }
        return bind(result);
    }

    @NonNull
    public static EmptyLandscapeDeletedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Order is iv_back, iv_img, tv_text, tv_toolbar_title; if tv_text is the first absent
            // view, the message names tv_text even if tv_toolbar_title is also missing.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }
            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }
            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; a tree with another root type throws
            // ClassCastException here.
            return new EmptyLandscapeDeletedBinding((LinearLayout) rootView, ivBack, ivImg, tvText, tvToolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only bind calls this, so each argument has already passed its lookup and null check.
     */
    private EmptyLandscapeDeletedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivImg, @NonNull TextView tvText, @NonNull TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivImg = ivImg;
        this.tvText = tvText;
        this.tvToolbarTitle = tvToolbarTitle;
    }
}
