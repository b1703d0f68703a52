/*
 * Binds the empty_no_button_layout layout, reached through an image, a text, and llContainer,
 * which is the root LinearLayout itself rather than a separate child. bind finds the image and
 * text by ID in that order and throws on the first one missing; inflate always goes through bind.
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

public final class EmptyNoButtonLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImg;

    /**
     * Same object as rootView, since bind assigns the root to it.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvText;

    private EmptyNoButtonLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
            @NonNull LinearLayout llContainer, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.llContainer = llContainer;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyNoButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, without layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyNoButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent while attaching waits for the check below, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.empty_no_button_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyNoButtonLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The failing ID is kept in id; if iv_img is found but tv_text is not, the message
            // names tv_text.
            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            // The root itself plays the container role, so no lookup is needed and this step
            // cannot fail for a LinearLayout root.
            LinearLayout llContainer = (LinearLayout) rootView;

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new EmptyNoButtonLayoutBinding((LinearLayout) rootView, ivImg, llContainer,
                    tvText);
        }
        // Reached only after a break, when id holds the ID of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
