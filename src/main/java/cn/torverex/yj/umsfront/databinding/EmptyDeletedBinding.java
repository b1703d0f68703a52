/*
 * Binds the empty_deleted layout: a LinearLayout root with a back image, a main image, a text line
 * and a toolbar title. The inflate methods build the tree and hand it to bind, which resolves the
 * four children by id in a fixed order. The first one not found ends the lookup with an exception
 * naming it; otherwise every field is set to a found view.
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
 * @see R.layout#empty_deleted
 */
public final class EmptyDeletedBinding implements ViewBinding {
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
    public static EmptyDeletedBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout parameters from XML are not applied; InflateParams
        // is suppressed to accept that.
        return inflate(inflater, null, false);
    }

    /**
     * @see #inflate(LayoutInflater)
     */
    public static EmptyDeletedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the result to parent only when attachToParent is
        // true, which then needs a non-null parent.
        final View result = inflater.inflate(R.layout.empty_deleted, parent, false);
        if (attachToParent) {
            parent.addView(result);
        }
        return bind(result);
    }

    @NonNull
    public static EmptyDeletedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Searched as iv_back, iv_img, tv_text, tv_toolbar_title; with iv_img absent, id holds
            // R.id.iv_img when the block exits and the last two are never searched.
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

            // Reached only when all four children exist; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new EmptyDeletedBinding((LinearLayout) rootView, ivBack, ivImg, tvText, tvToolbarTitle);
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
     * Private, so instances come only from bind, after each argument has been found.
     */
    private EmptyDeletedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivImg,
            @NonNull TextView tvText, @NonNull TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivImg = ivImg;
        this.tvText = tvText;
        this.tvToolbarTitle = tvToolbarTitle;
    }
}
