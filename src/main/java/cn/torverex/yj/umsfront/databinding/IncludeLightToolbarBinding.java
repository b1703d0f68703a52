/*
 * Binds the include_light_toolbar layout, whose root is itself a Toolbar with a title TextView
 * inside it. bind reuses the root as tbToolbar, so getRoot and tbToolbar return the same object,
 * and only the title is searched for.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

public final class IncludeLightToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar tbToolbar;

    @NonNull
    public final TextView tvToolbarTitle;

    private IncludeLightToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar tbToolbar,
            @NonNull TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.tbToolbar = tbToolbar;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLightToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLightToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_light_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLightToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast rather than searched for because ViewBindings.findChildViewById
            // only looks through the root's children, not the root itself. A root that is not a
            // Toolbar throws ClassCastException here.
            Toolbar tbToolbar = (Toolbar) rootView;

            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            return new IncludeLightToolbarBinding((Toolbar) rootView, tbToolbar, tvToolbarTitle);
        }
        // getResourceName renders the failed id as package:id/name, here ending in
        // id/tv_toolbar_title, since that is the one id this method can fail on.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
