/*
 * Binds the activity_homework_not_finished layout, rooted in a FrameLayout, to a holder for an
 * upload button, a linear container, a nested scroll view, a RecyclerView and six TextViews.
 * Inflation always ends in bind, which checks ten child ids in a fixed order and throws on the
 * first missing one. The root is exposed twice, as getRoot() and as flContainer, so both names
 * refer to the same view object.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

public final class ActivityHomeworkNotFinishedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView btnUpload;

  /**
   * This is the same object as rootView. bind assigns it from the root rather than searching by
   * id, so it can never cause a missing-view exception.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvFinishedDate;

  @NonNull
  public final TextView tvPublishDate;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTitle;

  private ActivityHomeworkNotFinishedBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView btnUpload, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout llContainer, @NonNull NestedScrollView nsvScroll,
      @NonNull RecyclerView rvList, @NonNull TextView tvClassName, @NonNull TextView tvFinishedDate,
      @NonNull TextView tvPublishDate, @NonNull TextView tvState, @NonNull TextView tvTeacher,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.flContainer = flContainer;
    this.llContainer = llContainer;
    this.nsvScroll = nsvScroll;
    this.rvList = rvList;
    this.tvClassName = tvClassName;
    this.tvFinishedDate = tvFinishedDate;
    this.tvPublishDate = tvPublishDate;
    this.tvState = tvState;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeworkNotFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkNotFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root take the parent's layout params
    // without being added twice. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_homework_not_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkNotFinishedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.btn_upload;
      RoundTextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      // There is no id lookup here: the root itself is the container, and id still holds
      // R.id.btn_upload, so this step cannot break out. The cast throws ClassCastException if the
      // root is not a FrameLayout, before any later view is checked.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.nsv_scroll;
      NestedScrollView nsvScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsvScroll == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_finished_date;
      TextView tvFinishedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishedDate == null) {
        break missingId;
      }

      id = R.id.tv_publish_date;
      TextView tvPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishDate == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityHomeworkNotFinishedBinding((FrameLayout) rootView, btnUpload, flContainer,
          llContainer, nsvScroll, rvList, tvClassName, tvFinishedDate, tvPublishDate, tvState,
          tvTeacher, tvTitle);
    }
    // Example: if every view up to tv_state exists but tv_teacher does not, id is R.id.tv_teacher.
    // getResourceName yields its package:id/tv_teacher name, and that text ends the exception
    // message. tv_title is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
