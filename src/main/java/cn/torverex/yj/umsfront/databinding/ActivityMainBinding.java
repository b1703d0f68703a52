/*
 * Binds the activity_main layout, rooted in a LinearLayout, to a holder for a BottomView and a
 * FrameLayout container. Callers inflate through either overload or hand an existing root to bind.
 * bind looks up both views by id and throws if either is missing, so a returned instance always
 * holds non-null references.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.common.widget.BottomView;
import cn.torverex.yj.umsfront.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomView bvBottomView;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BottomView bvBottomView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.bvBottomView = bvBottomView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the view is added to parent only afterwards. The parent
    // therefore supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bv_bottom_view;
      BottomView bvBottomView = ViewBindings.findChildViewById(rootView, id);
      if (bvBottomView == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, bvBottomView, flContainer);
    }
    // Example: with bv_bottom_view present but fl_container missing, id is R.id.fl_container when
    // the block is left, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
