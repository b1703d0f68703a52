/*
 * Binds the dialog_text_tips layout, whose root is a RoundLinearLayout holding three text views
 * named cancel, define and detail. Both inflate methods end in bind, which resolves the children
 * in a fixed order and returns a binding only when all three are found. getRoot returns the same
 * root view that bind received, so callers can put the whole tree on screen while using the fields
 * for its children.
 */
package cn.torverex.yj.umsfront.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundLinearLayout;

/**
 * @see R.layout#dialog_text_tips
 */
public final class DialogTextTipsBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDefine;

    @NonNull
    public final TextView tvDetail;

    @SuppressLint("InflateParams")
    public static DialogTextTipsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's XML layout attributes are dropped; suppressing
        // InflateParams accepts that.
        return inflate(inflater, null, false);
    }

    /**
     * @see #inflate(LayoutInflater)
     */
    public static DialogTextTipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is forced to false and addView is called by hand instead, so a true
        // attachToParent needs a non-null parent.
        final View result = inflater.inflate(R.layout.dialog_text_tips, parent, false);
        if (attachToParent) {
            parent.addView(result);
        }
        return bind(result);
    }

    @NonNull
    public static DialogTextTipsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run cancel, define, detail; if the first two exist but tv_detail does not,
            // id still holds R.id.tv_detail when the block exits, so the exception names that
            // view.
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_define;
            TextView tvDefine = ViewBindings.findChildViewById(rootView, id);
            if (tvDefine == null) {
                break missingId;
            }
            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; a root that is not a RoundLinearLayout
            // throws ClassCastException here.
            return new DialogTextTipsBinding((RoundLinearLayout) rootView, tvCancel, tvDefine, tvDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    private DialogTextTipsBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvDefine, @NonNull TextView tvDetail) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDefine = tvDefine;
        this.tvDetail = tvDetail;
    }
}
