/*
 * Wraps the empty_load_failed layout so callers reach its submit text, back and main images, body
 * text and toolbar title through typed final fields. Both inflate overloads end in bind, which
 * looks up each required child by ID and either builds the binding or throws naming the first ID
 * it could not find.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

public final class EmptyLoadFailedBinding implements ViewBinding {
    /**
     * The top of the view tree that holds every other field; getRoot hands it out so the caller
     * can place the whole layout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvToolbarTitle;

    private EmptyLoadFailedBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
            @NonNull ImageView ivBack, @NonNull ImageView ivImg, @NonNull TextView tvText,
            @NonNull TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.ivBack = ivBack;
        this.ivImg = ivImg;
        this.tvText = tvText;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyLoadFailedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyLoadFailedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent with false lets it build layout params from that parent
        // without attaching; attaching is done by hand below, and only then must parent be
        // non-null.
        View root = inflater.inflate(R.layout.empty_load_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyLoadFailedBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves the failing ID behind: if btn_submit and
        // iv_back are found but iv_img is not, id holds iv_img and the message names it.
        missingId: {
            id = R.id.btn_submit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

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

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new EmptyLoadFailedBinding((LinearLayout) rootView, btnSubmit, ivBack, ivImg,
                    tvText, tvToolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
