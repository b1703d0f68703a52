/*
 * Binds the activity_dub_book_list layout, whose root is a LinearLayout, to two typed fields: a
 * FrameLayout container and a RecyclerView list. inflate creates the layout and passes it to bind.
 * bind looks up fl_container and then rv_list, and throws if either is absent, so both fields are
 * non-null on any instance.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

public final class ActivityDubBookListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Only bind calls this, after both lookups succeed. It stores the views without checking them.
     */
    private ActivityDubBookListBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flContainer, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDubBookListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDubBookListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next lines, so the inflated root, not the parent, is what bind
        // receives. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_dub_book_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDubBookListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the lookup in progress. If fl_container is found but rv_list is not, the
        // exception names rv_list.
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a LinearLayout.
            return new ActivityDubBookListBinding((LinearLayout) rootView, flContainer, rvList);
        }
        // Reached only after a break; the message carries the resource name of the first id that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
