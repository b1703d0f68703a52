/*
 * Holds the views of one feedback-list row showing an image beside a round avatar and a date, with
 * no user-name view, laid out in a ConstraintLayout. The inflate overloads create the layout and
 * hand the root to bind. bind resolves three children in a fixed order. The first missing child
 * stops the search, and bind throws with that child's resource name.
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

public final class ItemFeedbackListRightImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RoundTextView tvDate;

  private ItemFeedbackListRightImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civHeader, @NonNull ImageView ivImg,
      @NonNull RoundTextView tvDate) {
    this.rootView = rootView;
    this.civHeader = civHeader;
    this.ivImg = ivImg;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackListRightImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_* attributes are not resolved; the caller must
    // supply layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackListRightImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not done by the inflater. The branch below calls addView only when requested,
    // and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_feedback_list_right_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackListRightImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is civ_header, iv_img, tv_date. Each break leaves id at the view just searched
    // for, so the exception names exactly the first absent child.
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

      // The root is cast to ConstraintLayout, so binding a view whose root has another type throws
      // ClassCastException.
      return new ItemFeedbackListRightImageBinding((ConstraintLayout) rootView, civHeader, ivImg,
          tvDate);
    }
    // The id is turned into its resource name so that the crash message identifies which required
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
