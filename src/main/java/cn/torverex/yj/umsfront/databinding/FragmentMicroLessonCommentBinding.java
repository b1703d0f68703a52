/*
 * Wraps fragment_micro_lesson_comment, which exposes no named child views, so the binding carries
 * only its FrameLayout root. inflate creates the tree, and bind just checks for null and casts.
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

public final class FragmentMicroLessonCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMicroLessonCommentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicroLessonCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicroLessonCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_micro_lesson_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicroLessonCommentBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only thing that rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout throws ClassCastException here.
    return new FragmentMicroLessonCommentBinding((FrameLayout) rootView);
  }
}
