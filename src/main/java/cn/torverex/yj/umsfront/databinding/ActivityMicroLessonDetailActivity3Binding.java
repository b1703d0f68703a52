/*
 * Binds the activity_micro_lesson_detail_activity3 layout, whose root must be a ConstraintLayout,
 * to fifteen typed view fields. The inflate overloads create the root and pass it to bind. bind
 * resolves each id in turn and builds the holder only when all fifteen are found. Otherwise it
 * throws with the name of the first missing id, so a returned instance always has every field set.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.widget.MicroLessonPlayer;

import com.flyco.roundview.RoundTextView;

public final class ActivityMicroLessonDetailActivity3Binding implements ViewBinding {
  /**
   * Root passed to bind; getRoot returns it typed as ConstraintLayout, which is why bind casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a LinearLayout, so the layout's view with id btn_collect must be one; the lookup's
   * cast fails otherwise.
   */
  @NonNull
  public final LinearLayout btnCollect;

  @NonNull
  public final LinearLayout btnIntroduction;

  /**
   * Typed as TextView, so a view with id btn_share of any other class raises ClassCastException
   * during bind.
   */
  @NonNull
  public final TextView btnShare;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Declared as AppCompatImageView, which is narrower than ImageView; a plain ImageView under
   * iv_back would fail the cast in bind.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivNetworkHint;

  @NonNull
  public final ImageView ivNextImg;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llNetworkHint;

  @NonNull
  public final TextView tvLessonTitle;

  @NonNull
  public final TextView tvNetworkHint;

  @NonNull
  public final TextView tvNextTitle;

  @NonNull
  public final RoundTextView tvUnit;

  @NonNull
  public final MicroLessonPlayer videoPlayer;

  /**
   * Only bind calls this, so the fields are never set from outside and never hold null.
   */
  private ActivityMicroLessonDetailActivity3Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCollect, @NonNull LinearLayout btnIntroduction,
      @NonNull TextView btnShare, @NonNull FrameLayout flContainer,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivCollect,
      @NonNull ImageView ivNetworkHint, @NonNull ImageView ivNextImg,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llNetworkHint,
      @NonNull TextView tvLessonTitle, @NonNull TextView tvNetworkHint,
      @NonNull TextView tvNextTitle, @NonNull RoundTextView tvUnit,
      @NonNull MicroLessonPlayer videoPlayer) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.btnIntroduction = btnIntroduction;
    this.btnShare = btnShare;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivNetworkHint = ivNetworkHint;
    this.ivNextImg = ivNextImg;
    this.llContainer = llContainer;
    this.llNetworkHint = llNetworkHint;
    this.tvLessonTitle = tvLessonTitle;
    this.tvNetworkHint = tvNetworkHint;
    this.tvNextTitle = tvNextTitle;
    this.tvUnit = tvUnit;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicroLessonDetailActivity3Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root then carries no
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicroLessonDetailActivity3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because attaching would make it return parent instead of
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_micro_lesson_detail_activity3, parent, false);
    // Attaching is done by hand so that bind still gets the root; a null parent with a true flag
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicroLessonDetailActivity3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labelled block lets every failed lookup share the one throw below instead of repeating
    // it fifteen times.
    missingId: {
      // id is updated before each lookup, so when the block is left it holds the id that was not
      // found.
      id = R.id.btn_collect;
      LinearLayout btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_introduction;
      LinearLayout btnIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (btnIntroduction == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The returned type follows the variable, so a mismatched view class throws here rather than
      // taking the missing-id path.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_network_hint;
      ImageView ivNetworkHint = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkHint == null) {
        break missingId;
      }

      id = R.id.iv_next_img;
      ImageView ivNextImg = ViewBindings.findChildViewById(rootView, id);
      if (ivNextImg == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_network_hint;
      LinearLayout llNetworkHint = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkHint == null) {
        break missingId;
      }

      id = R.id.tv_lesson_title;
      TextView tvLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTitle == null) {
        break missingId;
      }

      id = R.id.tv_network_hint;
      TextView tvNetworkHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkHint == null) {
        break missingId;
      }

      id = R.id.tv_next_title;
      TextView tvNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      RoundTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.video_player;
      MicroLessonPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // All lookups have passed; the ConstraintLayout cast throws ClassCastException if bind was
      // handed some other root type.
      return new ActivityMicroLessonDetailActivity3Binding((ConstraintLayout) rootView, btnCollect,
          btnIntroduction, btnShare, flContainer, ivBack, ivCollect, ivNetworkHint, ivNextImg,
          llContainer, llNetworkHint, tvLessonTitle, tvNetworkHint, tvNextTitle, tvUnit,
          videoPlayer);
    }
    // getResourceName turns the numeric id into its package:id/name form, e.g. ending in
    // id/tv_unit when that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
