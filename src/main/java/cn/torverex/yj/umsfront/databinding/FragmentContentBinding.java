/*
 * Binds the fragment_content layout, whose FrameLayout root is exposed both by getRoot and as
 * flContainer, plus a ScrollListenerWebView found by ID. inflate delegates to bind, which casts
 * the root first and then throws a NullPointerException naming wv_view if that child is missing.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.widget.ScrollListenerWebView;

public final class FragmentContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView; bind stores the cast root in both.
     */
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ScrollListenerWebView wvView;

    private FragmentContentBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flContainer, @NonNull ScrollListenerWebView wvView) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.wvView = wvView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent while attaching is left to the check below, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContentBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a FrameLayout throws
        // ClassCastException before the missing-view check.
        FrameLayout flContainer = (FrameLayout) rootView;

        int id;
        missingId: {
            // The only child lookup, so a missing wv_view is the only way to reach the throw
            // below.
            id = R.id.wv_view;
            ScrollListenerWebView wvView = ViewBindings.findChildViewById(rootView, id);
            if (wvView == null) {
                break missingId;
            }

            return new FragmentContentBinding((FrameLayout) rootView, flContainer, wvView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of wv_view, the only ID id can hold at this point.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
