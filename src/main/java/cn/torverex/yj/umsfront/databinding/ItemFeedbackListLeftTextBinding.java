/*
 * Holds the views of one feedback-list row that shows text next to a round avatar, a date and a
 * user name, with a ConstraintLayout root. Both inflate overloads go through bind. bind looks up
 * the four required children one by one and stops at the first that cannot be found. It then
 * throws with that view's resource name instead of returning a partly filled holder.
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

public final class ItemFeedbackListLeftTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final RoundTextView tvDate;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final RoundTextView tvUserName;

  private ItemFeedbackListLeftTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull RoundTextView tvDate, @NonNull TextView tvText,
      @NonNull RoundTextView tvUserName) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.tvDate = tvDate;
    this.tvText = tvText;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackListLeftTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not applied, so a caller adding this
    // view to a list should prefer the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackListLeftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while leaving attachToRoot false lets the inflater derive layout params;
    // the view is added below only if asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_list_left_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackListLeftTextBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order civ_header, tv_date, tv_text, tv_user_name. If tv_text is
    // missing, the block is left with id equal to tv_text, and that name appears in the message.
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

      id = R.id.tv_user_name;
      RoundTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other type.
      return new ItemFeedbackListLeftTextBinding((ConstraintLayout) rootView, civHeader, tvDate,
          tvText, tvUserName);
    }
    // getResourceName gives the full package:type/entry form of the id that failed, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
