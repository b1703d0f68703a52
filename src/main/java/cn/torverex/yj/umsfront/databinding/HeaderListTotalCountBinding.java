/*
 * Binds the header_list_total_count layout: a FrameLayout root holding one required TextView,
 * tv_total_count. inflate inflates and hands off to bind. bind returns the binding or throws a
 * NullPointerException naming tv_total_count.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

public final class HeaderListTotalCountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTotalCount;

  private HeaderListTotalCountBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListTotalCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderListTotalCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root; when attaching is requested, the
    // root is added to parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.header_list_total_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderListTotalCountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_total_count;
      // Searches only descendants of the root, so the root itself cannot be the text view.
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Casting the root to FrameLayout makes a different root type fail with ClassCastException.
      return new HeaderListTotalCountBinding((FrameLayout) rootView, tvTotalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
