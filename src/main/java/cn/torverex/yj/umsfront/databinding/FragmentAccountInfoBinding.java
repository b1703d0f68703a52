/*
 * Binds the fragment_account_info layout, pairing three FrameLayout rows with three TextViews for
 * the phone number, relationship and user name values. Both inflate overloads end in bind, which
 * looks up all six IDs in field order and throws a NullPointerException naming the first that is
 * absent. The root must be a LinearLayout for the final cast to succeed.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

public final class FragmentAccountInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Row wrapping the phone number entry; tvPhoneNumber is looked up separately and need not sit
     * inside it.
     */
    @NonNull
    public final FrameLayout btnBindPhoneNumber;

    @NonNull
    public final FrameLayout btnRelationship;

    @NonNull
    public final FrameLayout btnUserName;

    /**
     * Separate from btnBindPhoneNumber, so changing the shown number goes through this field while
     * clicks go to the row.
     */
    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final TextView tvRelationship;

    @NonNull
    public final TextView tvUserName;

    private FragmentAccountInfoBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout btnBindPhoneNumber, @NonNull FrameLayout btnRelationship,
            @NonNull FrameLayout btnUserName, @NonNull TextView tvPhoneNumber,
            @NonNull TextView tvRelationship, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.btnBindPhoneNumber = btnBindPhoneNumber;
        this.btnRelationship = btnRelationship;
        this.btnUserName = btnUserName;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvRelationship = tvRelationship;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root parent-based layout params without attaching
        // it; with attachToParent true the addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_account_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountInfoBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID currently being looked up; if the three row views are found but
        // tv_phone_number is not, the block exits with id set to it and the three text views after
        // it are not searched.
        missingId: {
            id = R.id.btn_bind_phone_number;
            FrameLayout btnBindPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (btnBindPhoneNumber == null) {
                break missingId;
            }

            id = R.id.btn_relationship;
            FrameLayout btnRelationship = ViewBindings.findChildViewById(rootView, id);
            if (btnRelationship == null) {
                break missingId;
            }

            id = R.id.btn_user_name;
            FrameLayout btnUserName = ViewBindings.findChildViewById(rootView, id);
            if (btnUserName == null) {
                break missingId;
            }

            // Text lookups start only after every row view has been found.
            id = R.id.tv_phone_number;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tv_relationship;
            TextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
            if (tvRelationship == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null, so every field is non-null as
            // annotated.
            return new FragmentAccountInfoBinding((LinearLayout) rootView, btnBindPhoneNumber,
                    btnRelationship, btnUserName, tvPhoneNumber, tvRelationship, tvUserName);
        }
        // The numeric ID is resolved to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
