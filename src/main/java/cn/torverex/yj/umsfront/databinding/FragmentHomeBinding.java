/*
 * Binds the fragment_home layout to 21 typed, non-null view fields: a banner, text and image
 * buttons, a calendar layout and calendar, a flexbox row, a list, a refresh container and several
 * round text views. Both inflate overloads build the tree from R.layout.fragment_home and hand the
 * root to bind. bind looks up every child in a fixed order and only then calls the private
 * constructor, so an instance never holds a partial set of views. The root must be a FrameLayout;
 * a failed cast or any absent id makes bind throw instead of returning.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnAllClassSchedule;

  @NonNull
  public final TextView btnClasses;

  @NonNull
  public final TextView btnClassroomPerformance;

  @NonNull
  public final TextView btnHomework;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnStudyMaterial;

  @NonNull
  public final ImageView btnTask;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final CalendarLayout clContainer;

  @NonNull
  public final CalendarView cvCalendar;

  @NonNull
  public final FlexboxLayout flBtn;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final RoundTextView tvWeek;

  @NonNull
  public final RoundTextView viewClassesRedDot;

  /**
   * viewDivider is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final RoundTextView viewHomeworkRedDot;

  @NonNull
  public final RoundTextView viewMaterialRedDot;

  @NonNull
  public final RoundTextView viewPerformanceRedDot;

  /**
   * Takes the 21 views in the same order bind looks them up; only bind calls it, so every argument
   * has already passed its null check.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull TextView btnAllClassSchedule, @NonNull TextView btnClasses,
      @NonNull TextView btnClassroomPerformance, @NonNull TextView btnHomework,
      @NonNull TextView btnLogin, @NonNull TextView btnStudyMaterial, @NonNull ImageView btnTask,
      @NonNull CircleImageView civHeader, @NonNull CalendarLayout clContainer,
      @NonNull CalendarView cvCalendar, @NonNull FlexboxLayout flBtn, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvDate,
      @NonNull RoundTextView tvWeek, @NonNull RoundTextView viewClassesRedDot,
      @NonNull View viewDivider, @NonNull RoundTextView viewHomeworkRedDot,
      @NonNull RoundTextView viewMaterialRedDot, @NonNull RoundTextView viewPerformanceRedDot) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnAllClassSchedule = btnAllClassSchedule;
    this.btnClasses = btnClasses;
    this.btnClassroomPerformance = btnClassroomPerformance;
    this.btnHomework = btnHomework;
    this.btnLogin = btnLogin;
    this.btnStudyMaterial = btnStudyMaterial;
    this.btnTask = btnTask;
    this.civHeader = civHeader;
    this.clContainer = clContainer;
    this.cvCalendar = cvCalendar;
    this.flBtn = flBtn;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
    this.viewClassesRedDot = viewClassesRedDot;
    this.viewDivider = viewDivider;
    this.viewHomeworkRedDot = viewHomeworkRedDot;
    this.viewMaterialRedDot = viewMaterialRedDot;
    this.viewPerformanceRedDot = viewPerformanceRedDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root carries no layout params derived from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true, the root is added
    // with addView afterwards, which needs a non-null parent or fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only after the root has already been
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the last resource id tried, so when a lookup returns null and the break
    // leaves this labeled block, the code after it names exactly that view.
    missingId: {
      // Lookups run in declaration order; if both btn_login and tv_date were absent, the message
      // would name btn_login because its lookup comes first.
      id = R.id.banner;
      // findChildViewById is generic, so the found view is cast to the declared type at this
      // assignment; a view of the wrong class under this id raises ClassCastException rather than
      // the missing-id error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_all_class_schedule;
      TextView btnAllClassSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnAllClassSchedule == null) {
        break missingId;
      }

      id = R.id.btn_classes;
      TextView btnClasses = ViewBindings.findChildViewById(rootView, id);
      if (btnClasses == null) {
        break missingId;
      }

      id = R.id.btn_classroom_performance;
      TextView btnClassroomPerformance = ViewBindings.findChildViewById(rootView, id);
      if (btnClassroomPerformance == null) {
        break missingId;
      }

      id = R.id.btn_homework;
      TextView btnHomework = ViewBindings.findChildViewById(rootView, id);
      if (btnHomework == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_study_material;
      TextView btnStudyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (btnStudyMaterial == null) {
        break missingId;
      }

      id = R.id.btn_task;
      // btn_task is read as an ImageView, unlike the other btn_ ids, which are read as TextViews.
      ImageView btnTask = ViewBindings.findChildViewById(rootView, id);
      if (btnTask == null) {
        break missingId;
      }

      id = R.id.civ_header;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.cl_container;
      CalendarLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cv_calendar;
      CalendarView cvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cvCalendar == null) {
        break missingId;
      }

      id = R.id.fl_btn;
      FlexboxLayout flBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // srl_refresh and rv_list are separate lookups; nothing here checks how they nest, only that
      // each exists under the root.
      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_week;
      RoundTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.view_classes_red_dot;
      RoundTextView viewClassesRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewClassesRedDot == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // The lookup asks only for View, so a view of any class under view_divider passes.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_homework_red_dot;
      RoundTextView viewHomeworkRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeworkRedDot == null) {
        break missingId;
      }

      id = R.id.view_material_red_dot;
      RoundTextView viewMaterialRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewMaterialRedDot == null) {
        break missingId;
      }

      id = R.id.view_performance_red_dot;
      RoundTextView viewPerformanceRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewPerformanceRedDot == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the FrameLayout cast fails with
      // ClassCastException if the layout root is some other view class.
      return new FragmentHomeBinding((FrameLayout) rootView, banner, btnAllClassSchedule, btnClasses,
          btnClassroomPerformance, btnHomework, btnLogin, btnStudyMaterial, btnTask, civHeader,
          clContainer, cvCalendar, flBtn, rvList, srlRefresh, tvDate, tvWeek, viewClassesRedDot,
          viewDivider, viewHomeworkRedDot, viewMaterialRedDot, viewPerformanceRedDot);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // tv_date appears by that full name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate never receive a
    // binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
