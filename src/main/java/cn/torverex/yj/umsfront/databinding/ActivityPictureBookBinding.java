/*
 * Binds the activity_picture_book layout, a ConstraintLayout root, to twenty-two typed fields:
 * nine flyco roundview buttons, six ImageViews, a LinearLayout section, five text views and a
 * NoScrollViewPager. inflate produces the view tree and hands its root to bind, which resolves all
 * twenty-two children by ID in one fixed sequence and only then calls the private constructor. A
 * layout missing any of these IDs makes bind throw with that view's resource name, so a returned
 * binding never has a null field. Each field's declared type must also match the widget the layout
 * places at that ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.common.widget.NoScrollViewPager;
import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public final class ActivityPictureBookBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout for callers
   * that need layout-specific methods.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are final and set once in the constructor, so they cannot be swapped for
   * other views after bind.
   */
  @NonNull
  public final RoundFrameLayout btnBack;

  @NonNull
  public final RoundLinearLayout btnEvaluation;

  @NonNull
  public final RoundLinearLayout btnFollowRead;

  @NonNull
  public final RoundFrameLayout btnListen;

  @NonNull
  public final RoundTextView btnPointRead;

  @NonNull
  public final RoundFrameLayout btnPointReadPlay;

  @NonNull
  public final RoundTextView btnSilentRead;

  @NonNull
  public final RoundFrameLayout btnSpeak;

  @NonNull
  public final RoundLinearLayout btnSubmit;

  @NonNull
  public final ImageView ivEvaluation;

  @NonNull
  public final ImageView ivFollowRead;

  @NonNull
  public final ImageView ivListen;

  @NonNull
  public final ImageView ivPointReadPlay;

  @NonNull
  public final ImageView ivSpeak;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final LinearLayout llEvaluation;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvEvaluationText;

  @NonNull
  public final TextView tvFollowRead;

  @NonNull
  public final RoundTextView tvProgress;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final NoScrollViewPager vpPager;

  /**
   * Receives views that bind has already null-checked; the argument order matches the lookup order
   * in bind and must stay in step with it, since several parameters share a type and a swap would
   * still compile.
   */
  private ActivityPictureBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout btnBack, @NonNull RoundLinearLayout btnEvaluation,
      @NonNull RoundLinearLayout btnFollowRead, @NonNull RoundFrameLayout btnListen,
      @NonNull RoundTextView btnPointRead, @NonNull RoundFrameLayout btnPointReadPlay,
      @NonNull RoundTextView btnSilentRead, @NonNull RoundFrameLayout btnSpeak,
      @NonNull RoundLinearLayout btnSubmit, @NonNull ImageView ivEvaluation,
      @NonNull ImageView ivFollowRead, @NonNull ImageView ivListen,
      @NonNull ImageView ivPointReadPlay, @NonNull ImageView ivSpeak, @NonNull ImageView ivSubmit,
      @NonNull LinearLayout llEvaluation, @NonNull TextView tvEvaluation,
      @NonNull TextView tvEvaluationText, @NonNull TextView tvFollowRead,
      @NonNull RoundTextView tvProgress, @NonNull TextView tvSubmit,
      @NonNull NoScrollViewPager vpPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEvaluation = btnEvaluation;
    this.btnFollowRead = btnFollowRead;
    this.btnListen = btnListen;
    this.btnPointRead = btnPointRead;
    this.btnPointReadPlay = btnPointReadPlay;
    this.btnSilentRead = btnSilentRead;
    this.btnSpeak = btnSpeak;
    this.btnSubmit = btnSubmit;
    this.ivEvaluation = ivEvaluation;
    this.ivFollowRead = ivFollowRead;
    this.ivListen = ivListen;
    this.ivPointReadPlay = ivPointReadPlay;
    this.ivSpeak = ivSpeak;
    this.ivSubmit = ivSubmit;
    this.llEvaluation = llEvaluation;
    this.tvEvaluation = tvEvaluation;
    this.tvEvaluationText = tvEvaluationText;
    this.tvFollowRead = tvFollowRead;
    this.tvProgress = tvProgress;
    this.tvSubmit = tvSubmit;
    this.vpPager = vpPager;
  }

  /**
   * Returns the same root instance every time: the view that was inflated or passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching, so the explicit addView below is the only
    // attach step and the root is added once; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_picture_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureBookBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's ID in id.
    int id;
    // Every step assigns id before its lookup, so breaking out of the labeled block carries the
    // missing view's ID to the error path. Example: if the first eight buttons resolve but
    // btn_submit is absent, the ninth check breaks with id equal to R.id.btn_submit and the
    // thirteen lookups after it are skipped.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches beneath rootView, and its generic result is cast to the
      // declared type, so a widget of another class at this ID throws ClassCastException instead
      // of breaking.
      RoundFrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_evaluation;
      RoundLinearLayout btnEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluation == null) {
        break missingId;
      }

      id = R.id.btn_follow_read;
      RoundLinearLayout btnFollowRead = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowRead == null) {
        break missingId;
      }

      id = R.id.btn_listen;
      RoundFrameLayout btnListen = ViewBindings.findChildViewById(rootView, id);
      if (btnListen == null) {
        break missingId;
      }

      id = R.id.btn_point_read;
      RoundTextView btnPointRead = ViewBindings.findChildViewById(rootView, id);
      if (btnPointRead == null) {
        break missingId;
      }

      id = R.id.btn_point_read_play;
      RoundFrameLayout btnPointReadPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPointReadPlay == null) {
        break missingId;
      }

      id = R.id.btn_silent_read;
      RoundTextView btnSilentRead = ViewBindings.findChildViewById(rootView, id);
      if (btnSilentRead == null) {
        break missingId;
      }

      id = R.id.btn_speak;
      RoundFrameLayout btnSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeak == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RoundLinearLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_evaluation;
      ImageView ivEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluation == null) {
        break missingId;
      }

      id = R.id.iv_follow_read;
      ImageView ivFollowRead = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowRead == null) {
        break missingId;
      }

      id = R.id.iv_listen;
      ImageView ivListen = ViewBindings.findChildViewById(rootView, id);
      if (ivListen == null) {
        break missingId;
      }

      id = R.id.iv_point_read_play;
      ImageView ivPointReadPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPointReadPlay == null) {
        break missingId;
      }

      id = R.id.iv_speak;
      ImageView ivSpeak = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeak == null) {
        break missingId;
      }

      id = R.id.iv_submit;
      ImageView ivSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit == null) {
        break missingId;
      }

      // A plain LinearLayout, unlike the Round containers used for the buttons, so a layout that
      // puts a round container at this ID fails the cast.
      id = R.id.ll_evaluation;
      LinearLayout llEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_evaluation;
      TextView tvEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_text;
      TextView tvEvaluationText = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationText == null) {
        break missingId;
      }

      id = R.id.tv_follow_read;
      TextView tvFollowRead = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowRead == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      RoundTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Last lookup; only after it succeeds does control reach the constructor call below, which
      // is the block's sole normal exit.
      id = R.id.vp_pager;
      NoScrollViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups return views; the cast of rootView requires the
      // layout's root element to be a ConstraintLayout.
      return new ActivityPictureBookBinding((ConstraintLayout) rootView, btnBack, btnEvaluation,
          btnFollowRead, btnListen, btnPointRead, btnPointReadPlay, btnSilentRead, btnSpeak,
          btnSubmit, ivEvaluation, ivFollowRead, ivListen, ivPointReadPlay, ivSpeak, ivSubmit,
          llEvaluation, tvEvaluation, tvEvaluationText, tvFollowRead, tvProgress, tvSubmit,
          vpPager);
    }
    // getResourceName maps the numeric ID back to its package:type/entry name; the
    // NullPointerException then reports it, and any later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
