/*
 * Binds the footer_help_center layout, exposing its LinearLayout root twice: as getRoot's return
 * and as btnFeedBack. inflate delegates to bind, which only checks for null and casts; no child
 * lookup is done.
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

public final class FooterHelpCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, so a click listener set here is set on the whole footer.
     */
    @NonNull
    public final LinearLayout btnFeedBack;

    private FooterHelpCenterBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout btnFeedBack) {
        this.rootView = rootView;
        this.btnFeedBack = btnFeedBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.footer_help_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterHelpCenterBinding bind(@NonNull View rootView) {
        // Guards against a null root, which the casts below would let through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root doubles as the feedback view, so the layout root must be a LinearLayout.
        LinearLayout btnFeedBack = (LinearLayout) rootView;

        return new FooterHelpCenterBinding((LinearLayout) rootView, btnFeedBack);
    }
}
