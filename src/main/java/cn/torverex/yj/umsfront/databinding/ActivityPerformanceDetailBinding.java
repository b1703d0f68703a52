/*
 * Binds the activity_performance_detail layout, whose root is a CustomInsetLayout, to eleven typed
 * child fields. inflate builds the tree from the layout resource, and bind looks up each child by
 * ID in a fixed sequence, constructing the object only after every lookup has returned a view. The
 * fields span an EditText, two RecyclerViews, a NestedScrollView, three LinearLayout sections, two
 * RoundTextViews from the flyco roundview library and two plain TextViews; callers reach them
 * directly as public finals.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.widget.CustomInsetLayout;

import com.flyco.roundview.RoundTextView;

public final class ActivityPerformanceDetailBinding implements ViewBinding {
  /**
   * Typed as CustomInsetLayout rather than View so getRoot can return the concrete class without
   * callers casting.
   */
  @NonNull
  private final CustomInsetLayout rootView;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final LinearLayout llClassroomInfo;

  @NonNull
  public final LinearLayout llEvaluation;

  @NonNull
  public final LinearLayout llTeacherReplay;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final RecyclerView rvAudioList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RoundTextView tvReviews;

  @NonNull
  public final TextView tvTeacherReply;

  @NonNull
  public final TextView tvTextNumber;

  /**
   * Private, so an instance only comes from bind after all eleven views are found; the fields
   * never change afterwards.
   */
  private ActivityPerformanceDetailBinding(@NonNull CustomInsetLayout rootView,
      @NonNull RoundTextView btnSubmit, @NonNull EditText etReply,
      @NonNull LinearLayout llClassroomInfo, @NonNull LinearLayout llEvaluation,
      @NonNull LinearLayout llTeacherReplay, @NonNull NestedScrollView nsvScroll,
      @NonNull RecyclerView rvAudioList, @NonNull RecyclerView rvList,
      @NonNull RoundTextView tvReviews, @NonNull TextView tvTeacherReply,
      @NonNull TextView tvTextNumber) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etReply = etReply;
    this.llClassroomInfo = llClassroomInfo;
    this.llEvaluation = llEvaluation;
    this.llTeacherReplay = llTeacherReplay;
    this.nsvScroll = nsvScroll;
    this.rvAudioList = rvAudioList;
    this.rvList = rvList;
    this.tvReviews = tvReviews;
    this.tvTeacherReply = tvTeacherReply;
    this.tvTextNumber = tvTextNumber;
  }

  @Override
  @NonNull
  public CustomInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates without a parent and without attaching, leaving the caller to
    // place getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater apply the parent's layout params while keeping
    // control of attaching; if attachToParent is true, a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_performance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformanceDetailBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's ID in id.
    int id;
    // Lookups run in field order and each sets id first, so a null result breaks out with id
    // naming that view. Example: with btn_submit, et_reply and ll_classroom_info present but
    // ll_evaluation absent, the fourth check breaks with id set to R.id.ll_evaluation, and the
    // seven later lookups never run.
    missingId: {
      id = R.id.btn_submit;
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_reply;
      EditText etReply = ViewBindings.findChildViewById(rootView, id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.ll_classroom_info;
      LinearLayout llClassroomInfo = ViewBindings.findChildViewById(rootView, id);
      if (llClassroomInfo == null) {
        break missingId;
      }

      id = R.id.ll_evaluation;
      LinearLayout llEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluation == null) {
        break missingId;
      }

      id = R.id.ll_teacher_replay;
      LinearLayout llTeacherReplay = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherReplay == null) {
        break missingId;
      }

      id = R.id.nsv_scroll;
      NestedScrollView nsvScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsvScroll == null) {
        break missingId;
      }

      id = R.id.rv_audio_list;
      RecyclerView rvAudioList = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioList == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_reviews;
      RoundTextView tvReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvReviews == null) {
        break missingId;
      }

      id = R.id.tv_teacher_reply;
      TextView tvTeacherReply = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherReply == null) {
        break missingId;
      }

      id = R.id.tv_text_number;
      TextView tvTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CustomInsetLayout, even
      // when every child was found.
      return new ActivityPerformanceDetailBinding((CustomInsetLayout) rootView, btnSubmit, etReply,
          llClassroomInfo, llEvaluation, llTeacherReplay, nsvScroll, rvAudioList, rvList, tvReviews,
          tvTeacherReply, tvTextNumber);
    }
    // Only the first missing view is reported; others further down the sequence go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
