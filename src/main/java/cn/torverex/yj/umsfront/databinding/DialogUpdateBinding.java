/*
 * Binds the dialog_update layout: a LinearLayout root with an image used as the cancel control, a
 * round submit button, and title and content text views. The inflate methods create the tree and
 * hand it to bind, which finds the four children by id in a fixed order. A single missing child
 * ends the lookup with an exception naming it; otherwise the binding keeps references to all four
 * plus the root.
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

import com.flyco.roundview.RoundTextView;

/**
 * @see R.layout#dialog_update
 */
public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as ImageView, so this cancel control is not a button widget; code reaching for text
     * methods on it will not compile.
     */
    @NonNull
    public final ImageView btnCancel;

    @NonNull
    public final RoundTextView btnSubmit;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @SuppressLint("InflateParams")
    public static DialogUpdateBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, which drops the root's XML layout parameters; the lint check for
        // that is suppressed.
        return inflate(inflater, null, false);
    }

    /**
     * @see #inflate(LayoutInflater)
     */
    public static DialogUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is always false here and addView is done manually when asked, so parent must be
        // non-null whenever attachToParent is true.
        final View result = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(result);
        }
        return bind(result);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checked in the order btn_cancel, btn_submit, tv_content, tv_title; if tv_content is
            // the first absent one, id equals R.id.tv_content when the block is left.
            id = R.id.btn_cancel;
            ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btn_submit;
            RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException here.
            return new DialogUpdateBinding((LinearLayout) rootView, btnCancel, btnSubmit, tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancel,
            @NonNull RoundTextView btnSubmit, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
