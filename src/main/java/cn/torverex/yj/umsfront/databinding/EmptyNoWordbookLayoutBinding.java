/*
 * Binds the empty_no_wordbook_layout layout, exposing an image, a description text, a main text
 * and llContainer, which is the root LinearLayout itself. Both inflate overloads delegate to bind,
 * which checks iv_img, then tv_desc, then tv_text and throws a NullPointerException naming the
 * first one that is not found.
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

public final class EmptyNoWordbookLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImg;

    /**
     * Refers to the root view, not a nested layout; bind passes the same object as rootView.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvText;

    private EmptyNoWordbookLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
            @NonNull LinearLayout llContainer, @NonNull TextView tvDesc, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.llContainer = llContainer;
        this.tvDesc = tvDesc;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyNoWordbookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the result is unattached and has no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyNoWordbookLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to create layout params; adding the view happens below
        // when attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.empty_no_wordbook_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyNoWordbookLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first null; with iv_img present but tv_desc
        // absent, the block is left with id equal to tv_desc and tv_text is never looked up.
        missingId: {
            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            // No lookup for the container: the root is reused, which also requires the root to be
            // a LinearLayout.
            LinearLayout llContainer = (LinearLayout) rootView;

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new EmptyNoWordbookLayoutBinding((LinearLayout) rootView, ivImg, llContainer,
                    tvDesc, tvText);
        }
        // id names the missing view here, so the message tells which required ID the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
