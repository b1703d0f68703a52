/*
 * Binds the dialog_unbind_phone layout, a plain LinearLayout root with cancel and submit round
 * buttons, a title and a text line. Inflation and binding are split: the inflate methods create
 * the tree and then call bind, while bind alone can wrap a tree built elsewhere. bind checks each
 * of the four children in order and fails fast on the first that is missing, so the public fields
 * are never null.
 */
package cn.torverex.yj.umsfront.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

/**
 * @see R.layout#dialog_unbind_phone
 */
public final class DialogUnbindPhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundTextView btnCancel;

    @NonNull
    public final RoundTextView btnSubmit;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTitle;

    @SuppressLint("InflateParams")
    public static DialogUnbindPhoneBinding inflate(LayoutInflater inflater) {
        // With a null parent the XML root keeps no layout parameters from a container, which is
        // why the InflateParams warning is silenced.
        return inflate(inflater, null, false);
    }

    /**
     * @see #inflate(LayoutInflater)
     */
    public static DialogUnbindPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView gives the same tree as letting the
        // inflater attach, but keeps one path into bind; a null parent with attachToParent true
        // throws at addView.
        final View result = inflater.inflate(R.layout.dialog_unbind_phone, parent, false);
        if (attachToParent) {
            parent.addView(result);
        }
        return bind(result);
    }

    @NonNull
    public static DialogUnbindPhoneBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Order is btn_cancel, btn_submit, tv_text, tv_title; with btn_cancel present and
            // btn_submit absent, the exception names btn_submit and the last two are never
            // searched.
            id = R.id.btn_cancel;
            RoundTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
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
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new DialogUnbindPhoneBinding((LinearLayout) rootView, btnCancel, btnSubmit, tvText, tvTitle);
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
     * Private, so bind is the only way to create an instance and every argument has already passed
     * its null check.
     */
    private DialogUnbindPhoneBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView btnCancel,
            @NonNull RoundTextView btnSubmit, @NonNull TextView tvText, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }
}
