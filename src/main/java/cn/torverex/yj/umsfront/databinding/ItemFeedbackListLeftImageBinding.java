/*
 * Holds the views of one feedback-list row that shows an image next to a round avatar, a date and
 * a user name, laid out in a ConstraintLayout. The inflate overloads create the layout and pass it
 * to bind. bind resolves the four children in order and returns a holder only when all are
 * present. The first absent view stops the search, and the exception reports its resource name.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFeedbackListLeftImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RoundTextView tvDate;

  @NonNull
  public final RoundTextView tvUserName;

  private ItemFeedbackListLeftImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull ImageView ivImg, @NonNull RoundTextView tvDate,
      @NonNull RoundTextView tvUserName) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.ivImg = ivImg;
    this.tvDate = tvDate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackListLeftImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes go unresolved, so this form suits cases
    // where the caller sets layout params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackListLeftImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the layout params but is not attached here; attachment only happens in
    // the branch below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_feedback_list_left_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackListLeftImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is civ_header, iv_img, tv_date, tv_user_name. For example, if the avatar and
    // image resolve but tv_date does not, the block exits with id equal to tv_date and
    // tv_user_name is never searched.
    missingId: {
      id = R.id.civ_header;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      RoundTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      RoundTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemFeedbackListLeftImageBinding((ConstraintLayout) rootView, civHeader, ivImg,
          tvDate, tvUserName);
    }
    // The numeric id is turned into its resource name so that the exception identifies the view
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
