/*
 * Wraps the activity_micro_lesson_detail layout, whose root must be a FrameLayout, and resolves
 * three child views by id. The inflate methods build the root and hand it to bind. bind either
 * returns a holder with all three views set or throws naming the first id it could not find.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.widget.CustomWebView;

public final class ActivityMicroLessonDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to FrameLayout, so any other root type fails
   * there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CustomWebView wvView;

  private ActivityMicroLessonDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnBack, @NonNull FrameLayout flContainer, @NonNull CustomWebView wvView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.flContainer = flContainer;
    this.wvView = wvView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicroLessonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicroLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, because attaching would make the inflater return parent instead of the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_micro_lesson_detail, parent, false);
    if (attachToParent) {
      // Only reached with a true flag, which needs a non-null parent or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicroLessonDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Order of checks: btn_back, then fl_container, then wv_view; the first absent one is the one
    // reported.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.wv_view;
      // The lookup casts to CustomWebView, so a view of another class under wv_view throws
      // ClassCastException instead of reaching the missing-id path.
      CustomWebView wvView = ViewBindings.findChildViewById(rootView, id);
      if (wvView == null) {
        break missingId;
      }

      return new ActivityMicroLessonDetailBinding((FrameLayout) rootView, btnBack, flContainer,
          wvView);
    }
    // Example: with only wv_view missing, id holds R.id.wv_view and the message ends in its
    // package:id/wv_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
