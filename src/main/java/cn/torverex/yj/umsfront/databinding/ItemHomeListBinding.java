/*
 * Holds typed references to the views of the item_home_list layout under a ConstraintLayout root:
 * several text views, RoundTextView labels, a sign button, two FrameLayouts, two LinearLayout rows
 * and a dashed view. The root is exposed twice, once through getRoot and once as clContainer.
 * Callers inflate through either overload, which hands the root to bind, or bind an existing view.
 * bind returns an object only when all sixteen looked-up children exist, so every field can be
 * used without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

public final class ItemHomeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnSign;

  /**
   * Same object as rootView: bind assigns the cast root here rather than searching for a child, so
   * changes made through clContainer also affect what getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flDashed;

  @NonNull
  public final LinearLayout llTeacher;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvClassroom;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final RoundTextView tvMakeUp;

  @NonNull
  public final TextView tvSigned;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final RoundTextView tvTag;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDashed;

  /**
   * Private so instances come only from bind, which has null-checked every view passed in.
   */
  private ItemHomeListBinding(@NonNull ConstraintLayout rootView, @NonNull RoundTextView btnSign,
      @NonNull ConstraintLayout clContainer, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flDashed, @NonNull LinearLayout llTeacher, @NonNull LinearLayout llTime,
      @NonNull TextView tvClass, @NonNull TextView tvClassroom, @NonNull TextView tvEndTime,
      @NonNull TextView tvHelper, @NonNull RoundTextView tvMakeUp, @NonNull TextView tvSigned,
      @NonNull TextView tvStartTime, @NonNull RoundTextView tvTag, @NonNull TextView tvTeacher,
      @NonNull TextView tvTitle, @NonNull View viewDashed) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.clContainer = clContainer;
    this.flContainer = flContainer;
    this.flDashed = flDashed;
    this.llTeacher = llTeacher;
    this.llTime = llTime;
    this.tvClass = tvClass;
    this.tvClassroom = tvClassroom;
    this.tvEndTime = tvEndTime;
    this.tvHelper = tvHelper;
    this.tvMakeUp = tvMakeUp;
    this.tvSigned = tvSigned;
    this.tvStartTime = tvStartTime;
    this.tvTag = tvTag;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
    this.viewDashed = viewDashed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_* attributes are not applied until a container adds it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate layout params here; attaching happens below, so a true
    // attachToParent needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The block is left by break as soon as one lookup returns null, with id naming that view;
    // reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.btn_sign;
      RoundTextView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself serves as clContainer, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_dashed;
      FrameLayout flDashed = ViewBindings.findChildViewById(rootView, id);
      if (flDashed == null) {
        break missingId;
      }

      id = R.id.ll_teacher;
      LinearLayout llTeacher = ViewBindings.findChildViewById(rootView, id);
      if (llTeacher == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_classroom;
      TextView tvClassroom = ViewBindings.findChildViewById(rootView, id);
      if (tvClassroom == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_helper;
      TextView tvHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper == null) {
        break missingId;
      }

      id = R.id.tv_make_up;
      RoundTextView tvMakeUp = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeUp == null) {
        break missingId;
      }

      id = R.id.tv_signed;
      TextView tvSigned = ViewBindings.findChildViewById(rootView, id);
      if (tvSigned == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      RoundTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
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

      id = R.id.view_dashed;
      View viewDashed = ViewBindings.findChildViewById(rootView, id);
      if (viewDashed == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; it is the same object already stored as
      // clContainer.
      return new ItemHomeListBinding((ConstraintLayout) rootView, btnSign, clContainer, flContainer,
          flDashed, llTeacher, llTime, tvClass, tvClassroom, tvEndTime, tvHelper, tvMakeUp,
          tvSigned, tvStartTime, tvTag, tvTeacher, tvTitle, viewDashed);
    }
    // For a layout lacking tv_title, id is R.id.tv_title at the break, view_dashed is never
    // searched, and the message ends with id/tv_title from the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
