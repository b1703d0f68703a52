/*
 * Collects the eight named views of the activity_comment_detail layout under a FrameLayout root
 * into one object, so a screen can set texts and images through fields. Both inflate overloads
 * produce the view tree and route it through bind, which checks each id in a fixed order and
 * throws with the first missing name; otherwise it returns a holder whose fields never change.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCommentDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView btnComment;

  @NonNull
  public final TextView btnStar;

  @NonNull
  public final CircleImageView civBottomHeader;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvUserName;

  private ActivityCommentDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView btnComment, @NonNull TextView btnStar,
      @NonNull CircleImageView civBottomHeader, @NonNull CircleImageView civHeader,
      @NonNull ImageView ivStar, @NonNull TextView tvDate, @NonNull TextView tvDetail,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnStar = btnStar;
    this.civBottomHeader = civBottomHeader;
    this.civHeader = civHeader;
    this.ivStar = ivStar;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout each time, the one handed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root carries no parent-made layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here; attaching, when asked, happens through addView and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // For example, with civ_header missing the three earlier lookups succeed, the break happens at
    // civ_header, and the message names civ_header.
    missingId: {
      id = R.id.btn_comment;
      RoundTextView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_star;
      TextView btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      id = R.id.civ_bottom_header;
      // If civ_bottom_header resolves to a view that is not a CircleImageView, the assignment's
      // implied cast throws ClassCastException before the null check.
      CircleImageView civBottomHeader = ViewBindings.findChildViewById(rootView, id);
      if (civBottomHeader == null) {
        break missingId;
      }

      id = R.id.civ_header;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root must be a FrameLayout or the cast
      // throws.
      return new ActivityCommentDetailBinding((FrameLayout) rootView, btnComment, btnStar,
          civBottomHeader, civHeader, ivStar, tvDate, tvDetail, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the full resource name, for example ending in
    // id/tv_user_name when that last view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
