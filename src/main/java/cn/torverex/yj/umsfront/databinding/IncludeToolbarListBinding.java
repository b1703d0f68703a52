/*
 * Binds include_toolbar_list, a layout whose one bound view is its LinearLayout root, exposed both
 * through getRoot and as llContainer. bind does no child lookups, so it cannot throw the
 * missing-view error other bindings raise; it only checks for null and casts.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torverex.yj.umsfront.R;

public final class IncludeToolbarListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContainer;

    private IncludeToolbarListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContainer) {
        this.rootView = rootView;
        this.llContainer = llContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeToolbarListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_toolbar_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeToolbarListBinding bind(@NonNull View rootView) {
        // A null argument fails here with the message "rootView". Without this check, the casts
        // below would pass null through and the binding would hold null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout llContainer = (LinearLayout) rootView;

        return new IncludeToolbarListBinding((LinearLayout) rootView, llContainer);
    }
}
