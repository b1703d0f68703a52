/*
 * Same shape for fragment_micro_lesson_introduction2: no named children, only the FrameLayout
 * root, reached through getRoot after inflate or bind.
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

public final class FragmentMicroLessonIntroduction2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMicroLessonIntroduction2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicroLessonIntroduction2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicroLessonIntroduction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView when asked, means the root is already in
    // parent before bind checks it.
    View root = inflater.inflate(R.layout.fragment_micro_lesson_introduction2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicroLessonIntroduction2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check; a root that is not a FrameLayout throws ClassCastException.
    return new FragmentMicroLessonIntroduction2Binding((FrameLayout) rootView);
  }
}
