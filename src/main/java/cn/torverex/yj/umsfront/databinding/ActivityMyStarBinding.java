/*
 * Holds typed references to the views of the activity_my_star layout: inflate builds the view tree
 * and hands its root to bind, which finds the single TextView and wraps it with the LinearLayout
 * root. A tree that lacks that view, or whose root is not a LinearLayout, fails in bind instead of
 * producing a half-filled object.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

public final class ActivityMyStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStar;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityMyStarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStarBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's ID in id.
    int id;
    missingId: {
      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      return new ActivityMyStarBinding((LinearLayout) rootView, tvStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
