/*
 * Binds the dialog_work_follow_result layout: a FrameLayout root that is also exposed as
 * flContainer, a rounded content frame, two linear sections for error and normal display, a round
 * score label and two text views. The inflate methods create the tree and pass it to bind, which
 * first casts the root and then resolves six children in a fixed order. The first missing child
 * aborts with an exception naming it, so a finished binding has all eight fields set, with
 * rootView and flContainer being the same object.
 */
package cn.torverex.yj.umsfront.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;

/**
 * @see R.layout#dialog_work_follow_result
 */
public final class DialogWorkFollowResultBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, not a separate child, so changes to one are seen through the other.
     */
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final RoundFrameLayout flContent;

    @NonNull
    public final LinearLayout llError;

    @NonNull
    public final LinearLayout llNormal;

    @NonNull
    public final RoundTextView tvScore;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvWord;

    @SuppressLint("InflateParams")
    public static DialogWorkFollowResultBinding inflate(LayoutInflater inflater) {
        // The null parent leaves the XML root's layout parameters unapplied; that is why
        // InflateParams is suppressed.
        return inflate(inflater, null, false);
    }

    /**
     * @see #inflate(LayoutInflater)
     */
    public static DialogWorkFollowResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false and addView is called by hand when attachToParent is true, so
        // parent may only be null when attachToParent is false.
        final View result = inflater.inflate(R.layout.dialog_work_follow_result, parent, false);
        if (attachToParent) {
            parent.addView(result);
        }
        return bind(result);
    }

    @NonNull
    public static DialogWorkFollowResultBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException before a missing child could be reported.
        FrameLayout flContainer = (FrameLayout) rootView;
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Children are resolved as fl_content, ll_error, ll_normal, tv_score, tv_text,
            // tv_word; if only tv_word is absent, five lookups succeed and the exception names
            // tv_word.
            id = R.id.fl_content;
            RoundFrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }
            id = R.id.ll_error;
            LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
            if (llError == null) {
                break missingId;
            }
            id = R.id.ll_normal;
            LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
            if (llNormal == null) {
                break missingId;
            }
            id = R.id.tv_score;
            RoundTextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }
            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }
            id = R.id.tv_word;
            TextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            // The root is passed twice, first as rootView and then as flContainer, which keeps the
            // two fields identical.
            return new DialogWorkFollowResultBinding((FrameLayout) rootView, flContainer, flContent, llError, llNormal,
                    tvScore, tvText, tvWord);
        }
        // getResourceName turns the id held when the block was left into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private DialogWorkFollowResultBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
            @NonNull RoundFrameLayout flContent, @NonNull LinearLayout llError, @NonNull LinearLayout llNormal,
            @NonNull RoundTextView tvScore, @NonNull TextView tvText, @NonNull TextView tvWord) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.flContent = flContent;
        this.llError = llError;
        this.llNormal = llNormal;
        this.tvScore = tvScore;
        this.tvText = tvText;
        this.tvWord = tvWord;
    }
}
