/*
 * Binds the header_picture_book_unit_list layout: a FrameLayout root holding a RoundTextView,
 * btn_learn_micro_lesson, and a TextView, tv_unit. inflate calls bind, which looks up the button
 * first and then the text. It throws a NullPointerException naming the first id it cannot find.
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

import com.flyco.roundview.RoundTextView;

public final class HeaderPictureBookUnitListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the flyco RoundTextView, so the view at btn_learn_micro_lesson must be that class or
   * a subclass. Otherwise the assignment in bind throws ClassCastException instead of reporting a
   * missing id.
   */
  @NonNull
  public final RoundTextView btnLearnMicroLesson;

  @NonNull
  public final TextView tvUnit;

  private HeaderPictureBookUnitListBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView btnLearnMicroLesson, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnLearnMicroLesson = btnLearnMicroLesson;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPictureBookUnitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPictureBookUnitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent, because attachToRoot is false; attaching is
    // done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.header_picture_book_unit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPictureBookUnitListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both views are missing, only btn_learn_micro_lesson is named, since it is checked first.
    missingId: {
      id = R.id.btn_learn_micro_lesson;
      RoundTextView btnLearnMicroLesson = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMicroLesson == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new HeaderPictureBookUnitListBinding((FrameLayout) rootView, btnLearnMicroLesson,
          tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
