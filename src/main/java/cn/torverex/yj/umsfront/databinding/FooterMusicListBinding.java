/*
 * Binds the footer_music_list layout, whose FrameLayout root is the only view it holds. inflate
 * goes through bind, which rejects a null root and casts it.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torverex.yj.umsfront.R;

public final class FooterMusicListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FooterMusicListBinding(@NonNull FrameLayout rootView) {
        // No child views are bound; everything in this layout is reached through the root.
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterMusicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterMusicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent; attaching happens below only when asked, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.footer_music_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterMusicListBinding bind(@NonNull View rootView) {
        // A null cast would succeed, so this check is what makes bind fail on null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a FrameLayout.
        return new FooterMusicListBinding((FrameLayout) rootView);
    }
}
