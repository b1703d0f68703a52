/*
 * Binds item_choose_date, whose LinearLayout root is exposed as both the root and llContainer and
 * holds two RoundTextView children, tvDay and viewRedDot. bind first takes the root as the
 * container, then finds the two children in order, and builds the binding only when both exist.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

public final class ItemChooseDateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final RoundTextView tvDay;

    @NonNull
    public final RoundTextView viewRedDot;

    private ItemChooseDateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
            @NonNull RoundTextView tvDay, @NonNull RoundTextView viewRedDot) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.tvDay = tvDay;
        this.viewRedDot = viewRedDot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_choose_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseDateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The container is the root itself, which ViewBindings.findChildViewById cannot return
            // because it searches only children, so a cast is used instead. This cast runs before
            // any lookup, so a root that is not a LinearLayout fails with ClassCastException even
            // when children are also missing.
            LinearLayout llContainer = (LinearLayout) rootView;

            id = R.id.tv_day;
            RoundTextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            // This is reached only after tv_day was found; a missing view_red_dot leaves id at
            // R.id.view_red_dot for the message below.
            id = R.id.view_red_dot;
            RoundTextView viewRedDot = ViewBindings.findChildViewById(rootView, id);
            if (viewRedDot == null) {
                break missingId;
            }

            return new ItemChooseDateBinding((LinearLayout) rootView, llContainer, tvDay,
                    viewRedDot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
