/*
 * Holds the single date label of a feedback-list separator row, whose root is a FrameLayout.
 * inflate creates the layout and optionally attaches it, then defers to bind. bind finds the date
 * view by id and throws if it is absent.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

public final class ItemFeedbackListDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView tvDate;

  private ItemFeedbackListDateBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackListDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackListDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; inflating with attachToRoot false still lets the parent shape the layout params.
    View root = inflater.inflate(R.layout.item_feedback_list_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackListDateBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, the block ends either in the return or in a break that leaves
    // id set to tv_date.
    missingId: {
      id = R.id.tv_date;
      RoundTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast without checking, so it must be a FrameLayout.
      return new ItemFeedbackListDateBinding((FrameLayout) rootView, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The text appends the full resource name, for example a string ending in id/tv_date, so the
    // missing view is easy to identify in a crash log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
