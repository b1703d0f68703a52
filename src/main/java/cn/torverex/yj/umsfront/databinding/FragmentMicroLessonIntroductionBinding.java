/*
 * Binds the views of the micro lesson introduction layout, whose root is a NestedScrollView
 * holding a title, a text view and an ExpandableTextView. The one-argument inflate passes a null
 * parent to the three-argument form. That form inflates the layout and hands the root to bind.
 * bind looks up each required child by id and builds the binding only when all three are found, so
 * every public field is non-null once an instance exists.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.widget.ExpandableTextView;

public final class FragmentMicroLessonIntroductionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ExpandableTextView tvDesc;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private FragmentMicroLessonIntroductionBinding(@NonNull NestedScrollView rootView,
      @NonNull ExpandableTextView tvDesc, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicroLessonIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicroLessonIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching happens by hand below. Calling with attachToParent true and a null parent
    // therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_micro_lesson_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicroLessonIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id being searched. If
    // tv_text is absent, for example, tv_desc has already been found, id equals R.id.tv_text, and
    // the exception below names tv_text. Only the first missing view in lookup order is reported.
    missingId: {
      id = R.id.tv_desc;
      ExpandableTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView. A root of any other type
      // throws ClassCastException here.
      return new FragmentMicroLessonIntroductionBinding((NestedScrollView) rootView, tvDesc, tvText,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
