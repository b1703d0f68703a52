/*
 * Holds typed references to the views of the item_homework_list layout under a FrameLayout root:
 * submit and urge buttons, a star row, a tag label, and text views for class name, title, state,
 * publish date, end date and finished count. Both inflate overloads hand the inflated root to
 * bind. bind checks the ten children in field order and returns an object only when every one is
 * found, so callers can use all fields without null checks.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

public final class ItemHomeworkListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final RoundTextView btnUrge;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvFinishedCount;

  @NonNull
  public final TextView tvPublishDate;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final RoundTextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so every instance comes from bind, which has already null-checked each view.
   */
  private ItemHomeworkListBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView btnSubmit, @NonNull RoundTextView btnUrge,
      @NonNull LinearLayout llStar, @NonNull TextView tvClassName, @NonNull TextView tvEndDate,
      @NonNull TextView tvFinishedCount, @NonNull TextView tvPublishDate,
      @NonNull TextView tvState, @NonNull RoundTextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnUrge = btnUrge;
    this.llStar = llStar;
    this.tvClassName = tvClassName;
    this.tvEndDate = tvEndDate;
    this.tvFinishedCount = tvFinishedCount;
    this.tvPublishDate = tvPublishDate;
    this.tvState = tvState;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes have no container to build params from, so
    // the root carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; when attachToParent is true it must be non-null, since
    // the root is then added to it before binding.
    View root = inflater.inflate(R.layout.item_homework_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id left at that view's resource id; a layout missing both
    // btn_urge and tv_title reports btn_urge, the first in lookup order.
    missingId: {
      id = R.id.btn_submit;
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_urge;
      RoundTextView btnUrge = ViewBindings.findChildViewById(rootView, id);
      if (btnUrge == null) {
        break missingId;
      }

      id = R.id.ll_star;
      LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_finished_count;
      TextView tvFinishedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishedCount == null) {
        break missingId;
      }

      id = R.id.tv_publish_date;
      TextView tvPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishDate == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      RoundTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException after all
      // ten lookups have passed.
      return new ItemHomeworkListBinding((FrameLayout) rootView, btnSubmit, btnUrge, llStar,
          tvClassName, tvEndDate, tvFinishedCount, tvPublishDate, tvState, tvTag, tvTitle);
    }
    // getResourceName yields the package:type/entry form, so for a missing btn_urge the message
    // ends in id/btn_urge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
