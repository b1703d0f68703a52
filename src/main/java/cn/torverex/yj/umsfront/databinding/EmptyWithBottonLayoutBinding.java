/*
 * Binds the empty_with_botton_layout layout: a submit text, an image, a text and llContainer,
 * which is the root LinearLayout itself. inflate always ends in bind, which looks up btn_submit,
 * iv_img and tv_text in that order and throws naming the first that is missing.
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

public final class EmptyWithBottonLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final ImageView ivImg;

    /**
     * The root again; bind casts rootView and stores it both here and as rootView.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvText;

    private EmptyWithBottonLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnSubmit, @NonNull ImageView ivImg,
            @NonNull LinearLayout llContainer, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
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
    public static EmptyWithBottonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, leaving the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyWithBottonLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params are taken from parent but attaching is deferred to the explicit addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.empty_with_botton_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyWithBottonLayoutBinding bind(@NonNull View rootView) {
        int id;
        // If btn_submit is found but iv_img is not, the break leaves id set to iv_img and the
        // constructor below is skipped.
        missingId: {
            id = R.id.btn_submit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            // Taken from the root without a lookup, so it cannot trigger the missing-view path.
            LinearLayout llContainer = (LinearLayout) rootView;

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new EmptyWithBottonLayoutBinding((LinearLayout) rootView, btnSubmit, ivImg,
                    llContainer, tvText);
        }
        // Only the first missing ID is reported, since the block exits at that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
