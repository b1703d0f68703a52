/*
 * Binds item_choose_date_list, a layout made of a FlexboxLayout root that callers reach through
 * getRoot or through the identical flContainer field. No children are looked up, so bind only
 * checks its argument and casts it.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torverex.yj.umsfront.R;

import com.google.android.flexbox.FlexboxLayout;

public final class ItemChooseDateListBinding implements ViewBinding {
    @NonNull
    private final FlexboxLayout rootView;

    @NonNull
    public final FlexboxLayout flContainer;

    private ItemChooseDateListBinding(@NonNull FlexboxLayout rootView,
            @NonNull FlexboxLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public FlexboxLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseDateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseDateListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_choose_date_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseDateListBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView". Without this check, the casts below
        // would accept null and the constructor would store null in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any class other than FlexboxLayout or a subclass throws ClassCastException
        // here.
        FlexboxLayout flContainer = (FlexboxLayout) rootView;

        return new ItemChooseDateListBinding((FlexboxLayout) rootView, flContainer);
    }
}
