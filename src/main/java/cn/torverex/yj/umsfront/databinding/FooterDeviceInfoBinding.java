/*
 * Binds the footer_device_info layout, whose whole content is a single TextView root with no child
 * fields. inflate delegates to bind, which only casts the root.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torverex.yj.umsfront.R;

public final class FooterDeviceInfoBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * The root is the only view this binding holds.
     */
    private FooterDeviceInfoBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.footer_device_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterDeviceInfoBinding bind(@NonNull View rootView) {
        // With no child lookup to catch a null root, this explicit check stops a binding from
        // being built around null, since the cast below would accept it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root must be a TextView or the cast throws ClassCastException.
        return new FooterDeviceInfoBinding((TextView) rootView);
    }
}
