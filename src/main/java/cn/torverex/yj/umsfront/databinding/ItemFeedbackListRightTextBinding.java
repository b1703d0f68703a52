/*
 * Holds the views of one feedback-list row showing text beside a round avatar and a date, with no
 * user-name view, under a ConstraintLayout root. Both inflate overloads route through bind. bind
 * resolves the three children in order and returns a holder only when every one was found.
 * Otherwise it throws, naming the first missing view.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFeedbackListRightTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final RoundTextView tvDate;

  @NonNull
  public final TextView tvText;

  private ItemFeedbackListRightTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull RoundTextView tvDate, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.tvDate = tvDate;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackListRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unresolved, so this form fits cases
    // where layout params are set elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackListRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps the inflater build layout params but is not attached to here; addView below
    // runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_list_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackListRightTextBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked as civ_header, tv_date, tv_text. For instance, a layout lacking tv_date
    // leaves id at tv_date, and tv_text is never searched.
    missingId: {
      id = R.id.civ_header;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.tv_date;
      RoundTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root; any other root type raises ClassCastException.
      return new ItemFeedbackListRightTextBinding((ConstraintLayout) rootView, civHeader, tvDate,
          tvText);
    }
    // The failing id is converted to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
