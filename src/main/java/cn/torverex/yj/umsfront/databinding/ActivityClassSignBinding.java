/*
 * Binds the activity_class_sign layout, whose root is a ConstraintLayout, to a holder with
 * thirteen final view fields, one of them a RoundTextView and one a plain View. inflate creates
 * the tree and passes its root to bind, and bind looks up each id in turn under that root and
 * throws at the first one it cannot find. The fields are then fixed for the holder's lifetime, and
 * getRoot hands back the same ConstraintLayout.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

public final class ActivityClassSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCard;

  /**
   * Held only as a View, so reaching anything inside this included part means a further
   * findViewById or cast by the caller.
   */
  @NonNull
  public final View includeToolbar;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llHelper;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final RoundTextView tvMakeUp;

  @NonNull
  public final TextView tvSignState;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor does no lookups; callers get instances only through bind, which supplies every
   * argument already checked for null.
   */
  private ActivityClassSignBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvCard,
      @NonNull View includeToolbar, @NonNull ImageView ivImg, @NonNull LinearLayout llHelper,
      @NonNull TextView tvClassName, @NonNull TextView tvDate, @NonNull TextView tvHelper,
      @NonNull TextView tvLocation, @NonNull RoundTextView tvMakeUp, @NonNull TextView tvSignState,
      @NonNull TextView tvTeacher, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvCard = cvCard;
    this.includeToolbar = includeToolbar;
    this.ivImg = ivImg;
    this.llHelper = llHelper;
    this.tvClassName = tvClassName;
    this.tvDate = tvDate;
    this.tvHelper = tvHelper;
    this.tvLocation = tvLocation;
    this.tvMakeUp = tvMakeUp;
    this.tvSignState = tvSignState;
    this.tvTeacher = tvTeacher;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so no layout params for the root and no
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and calling with attachToParent true and a
    // null parent throws there.
    View root = inflater.inflate(R.layout.activity_class_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassSignBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Order of checks follows the fields, so a missing cv_card is reported before anything else;
    // with cv_card present and include_toolbar absent, id holds include_toolbar when the block is
    // left.
    missingId: {
      id = R.id.cv_card;
      CardView cvCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCard == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Any view type is accepted for this id, so only its absence, not its type, can stop the
      // binding.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_helper;
      LinearLayout llHelper = ViewBindings.findChildViewById(rootView, id);
      if (llHelper == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_helper;
      TextView tvHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_make_up;
      // A view with this id that is not a RoundTextView fails the implied cast with
      // ClassCastException instead of reaching the null check.
      RoundTextView tvMakeUp = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeUp == null) {
        break missingId;
      }

      id = R.id.tv_sign_state;
      TextView tvSignState = ViewBindings.findChildViewById(rootView, id);
      if (tvSignState == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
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

      // The root cast requires the layout to start with a ConstraintLayout.
      return new ActivityClassSignBinding((ConstraintLayout) rootView, cvCard, includeToolbar,
          ivImg, llHelper, tvClassName, tvDate, tvHelper, tvLocation, tvMakeUp, tvSignState,
          tvTeacher, tvText, tvTitle);
    }
    // Only the first missing id is reported; any ids after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
