/*
 * Holds typed references to the twenty-two child views of the activity_my_class layout under a
 * CoordinatorLayout root, so callers reach them as fields instead of repeated id lookups. An
 * instance comes from inflate, which builds the tree from R.layout.activity_my_class and hands its
 * root to bind, or from bind used directly on an existing tree. bind resolves every id before the
 * private constructor runs, so an instance exists only when all views were found. The fields are
 * final and hold no other state.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.common.widget.CustomViewPager;
import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings({"ALL"})
public final class ActivityMyClassBinding implements ViewBinding {
  // bind casts the given view to CoordinatorLayout, so a layout root of another type fails with
  // ClassCastException, and only after all child lookups have passed.
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView btnPublish;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final RoundLinearLayout llClassHour;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTotalHour;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvClassesNumber;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final TextView tvLessonTitle;

  @NonNull
  public final TextView tvRemainingHour;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStudyHour;

  @NonNull
  public final RoundTextView tvTag;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvTotalHour;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final RoundTextView viewRedDot;

  // The view at vp_pager must be a CustomViewPager or a subclass, or the assignment in bind throws
  // ClassCastException.
  @NonNull
  public final CustomViewPager vpPager;

  // Private, so every instance comes from bind with all twenty-two views already found.
  private ActivityMyClassBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView btnPublish,
      @NonNull FrameLayout flTab, @NonNull RoundLinearLayout llClassHour,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTotalHour, @NonNull Toolbar tbToolbar,
      @NonNull TabLayout tlTab, @NonNull TextView tvClassesNumber, @NonNull TextView tvEndTime,
      @NonNull TextView tvHelper, @NonNull TextView tvLessonTitle,
      @NonNull TextView tvRemainingHour, @NonNull TextView tvStartTime,
      @NonNull TextView tvStudyHour, @NonNull RoundTextView tvTag, @NonNull TextView tvTeacher,
      @NonNull TextView tvTitle, @NonNull TextView tvToolbarTitle, @NonNull TextView tvTotalHour,
      @NonNull View viewDivider, @NonNull RoundTextView viewRedDot,
      @NonNull CustomViewPager vpPager) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.flTab = flTab;
    this.llClassHour = llClassHour;
    this.llTitle = llTitle;
    this.llTotalHour = llTotalHour;
    this.tbToolbar = tbToolbar;
    this.tlTab = tlTab;
    this.tvClassesNumber = tvClassesNumber;
    this.tvEndTime = tvEndTime;
    this.tvHelper = tvHelper;
    this.tvLessonTitle = tvLessonTitle;
    this.tvRemainingHour = tvRemainingHour;
    this.tvStartTime = tvStartTime;
    this.tvStudyHour = tvStudyHour;
    this.tvTag = tvTag;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvTotalHour = tvTotalHour;
    this.viewDivider = viewDivider;
    this.viewRedDot = viewRedDot;
    this.vpPager = vpPager;
  }

  // Returns the same root that bind received; show the layout by passing this to setContentView or
  // by adding it to a parent.
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  // With no parent the root is not attached, and layout attributes on it that need a parent are
  // not applied; the caller must attach getRoot itself.
  @NonNull
  public static ActivityMyClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent,
    // which bind needs to search and cast; parent is still passed so the root gets layout params
    // suited to it.
    View root = inflater.inflate(R.layout.activity_my_class, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up each required id below rootView in field order and stops at the first absent one.
  // Example: if tl_tab is missing, btn_publish through tb_toolbar are found, id is left as
  // R.id.tl_tab, and the message names tl_tab even if later views are missing too.
  @NonNull
  public static ActivityMyClassBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // The labelled block lets any failed check jump straight to the error path with id still set
    // to that lookup.
    missingId: {
      id = R.id.btn_publish;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null instead of throwing when the id is absent; the check below relies on that.
      CardView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.fl_tab;
      FrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.ll_class_hour;
      RoundLinearLayout llClassHour = ViewBindings.findChildViewById(rootView, id);
      if (llClassHour == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_total_hour;
      LinearLayout llTotalHour = ViewBindings.findChildViewById(rootView, id);
      if (llTotalHour == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.tv_classes_number;
      TextView tvClassesNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvClassesNumber == null) {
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

      id = R.id.tv_lesson_title;
      TextView tvLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTitle == null) {
        break missingId;
      }

      id = R.id.tv_remaining_hour;
      TextView tvRemainingHour = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingHour == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_study_hour;
      TextView tvStudyHour = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyHour == null) {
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

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_hour;
      TextView tvTotalHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHour == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      RoundTextView viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      CustomViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new ActivityMyClassBinding((CoordinatorLayout) rootView, btnPublish, flTab,
          llClassHour, llTitle, llTotalHour, tbToolbar, tlTab, tvClassesNumber, tvEndTime, tvHelper,
          tvLessonTitle, tvRemainingHour, tvStartTime, tvStudyHour, tvTag, tvTeacher, tvTitle,
          tvToolbarTitle, tvTotalHour, viewDivider, viewRedDot, vpPager);
    }
    // Reachable only through a break; getResourceName expands id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
