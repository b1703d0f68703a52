/*
 * Binds the fragment_album_introduction layout, which holds no bound child views, so the binding
 * carries only its ConstraintLayout root. inflate delegates to bind, which rejects a null root and
 * casts it.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.torverex.yj.umsfront.R;

public final class FragmentAlbumIntroductionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root is the sole reference held.
     */
    private FragmentAlbumIntroductionBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlbumIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlbumIntroductionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater takes layout params from parent but does not attach; attaching happens
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_album_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlbumIntroductionBinding bind(@NonNull View rootView) {
        // Needed because bind does no lookup that would fail on null, and the cast below accepts
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless the layout root is a ConstraintLayout.
        return new FragmentAlbumIntroductionBinding((ConstraintLayout) rootView);
    }
}
