/*
 * Gives typed access to the empty_net_error layout: a LinearLayout root holding a submit text,
 * back and main images, a body text and a toolbar title. Callers inflate through either overload,
 * which both delegate to bind; bind checks every required child in a fixed order and fails fast on
 * the first that is absent.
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

public final class EmptyNetErrorBinding implements ViewBinding {
    /**
     * Returned by getRoot; the other fields are descendants of this view, found in it by bind.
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

    private EmptyNetErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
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
    public static EmptyNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a container, so nothing is attached and no parent layout
        // params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyNetErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by the explicit addView below rather than by the inflater, so
        // the binding is built after the view is already in place; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.empty_net_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyNetErrorBinding bind(@NonNull View rootView) {
        int id;
        // Every successful lookup falls through to the constructor; any null jumps past it with id
        // still naming the view that was missing, e.g. a layout without tv_toolbar_title reaches
        // the throw with id equal to that ID.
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

            return new EmptyNetErrorBinding((LinearLayout) rootView, btnSubmit, ivBack, ivImg,
                    tvText, tvToolbarTitle);
        }
        // Turns the numeric ID into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
