/*
 * Binds the dialog_task_check_opinion layout, whose root is a RoundLinearLayout, and exposes its
 * submit button and text view as final fields. The two inflate methods and a direct call to bind
 * all end in bind, which looks up each child by id and builds the instance. A missing child stops
 * construction with an exception, so every instance holds non-null references.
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
import com.flyco.roundview.RoundTextView;

/**
 * @see R.layout#dialog_task_check_opinion
 */
public final class DialogTaskCheckOpinionBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final RoundTextView btnSubmit;

    @NonNull
    public final TextView tvText;

    /**
     * Inflates with no parent, so layout parameters declared on the XML root are not applied; the
     * lint warning about that is suppressed here.
     */
    @SuppressLint("InflateParams")
    public static DialogTaskCheckOpinionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * @see #inflate(LayoutInflater)
     */
    public static DialogTaskCheckOpinionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view itself, so parent only supplies
        // layout parameters; passing attachToParent true with a null parent fails at addView.
        final View result = inflater.inflate(R.layout.dialog_task_check_opinion, parent, false);
        if (attachToParent) {
            parent.addView(result);
        }
        return bind(result);
    }

    @NonNull
    public static DialogTaskCheckOpinionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_submit;
            RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The root is cast to RoundLinearLayout, so binding a tree whose root has another type
            // throws ClassCastException even when both children are present.
            return new DialogTaskCheckOpinionBinding((RoundLinearLayout) rootView, btnSubmit, tvText);
        }
        // getResourceName turns the numeric id into its full resource name so the message shows
        // which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    private DialogTaskCheckOpinionBinding(@NonNull RoundLinearLayout rootView, @NonNull RoundTextView btnSubmit,
            @NonNull TextView tvText) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.tvText = tvText;
    }
}
