/*
 * Binds the dialog_verify layout, whose root is a FrameLayout with no named children. bind needs
 * no id lookups: it casts the root and stores it twice, once as rootView and once as flContainer,
 * so both fields point to the same object. Views added to flContainer therefore land directly in
 * the root returned by getRoot.
 */
package cn.torverex.yj.umsfront.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.torverex.yj.umsfront.R;

/**
 * @see R.layout#dialog_verify
 */
public final class DialogVerifyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @SuppressLint("InflateParams")
    public static DialogVerifyBinding inflate(LayoutInflater inflater) {
        // A null parent means the XML root's layout parameters are ignored; the InflateParams
        // warning is suppressed for that.
        return inflate(inflater, null, false);
    }

    /**
     * @see #inflate(LayoutInflater)
     */
    public static DialogVerifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view to parent only on request, so
        // attachToParent true requires a non-null parent.
        final View result = inflater.inflate(R.layout.dialog_verify, parent, false);
        if (attachToParent) {
            parent.addView(result);
        }
        return bind(result);
    }

    @NonNull
    public static DialogVerifyBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null at run time, so this explicit check gives a
        // NullPointerException with a clear message before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The container is the root itself, not a child found by id; a root that is not a
        // FrameLayout throws ClassCastException here.
        FrameLayout flContainer = (FrameLayout) rootView;

        return new DialogVerifyBinding((FrameLayout) rootView, flContainer);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private DialogVerifyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }
}
