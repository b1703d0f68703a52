/*
 * Gives typed access to the eight child views of the activity_my_schedule layout under a
 * LinearLayout root. They include a CalendarLayout and a CalendarView, a SmartRefreshLayout, a
 * RecyclerView, and an included toolbar held as a plain View. inflate creates the tree from
 * R.layout.activity_my_schedule and passes its root to bind, which finds each id in turn and
 * builds the binding only when every one is present. The first absent id ends the search with a
 * NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings({"ALL"})
public final class ActivityMyScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnOpen;

  // bind requires the views at cl_container and cv_calendar to be these calendar types or their
  // subclasses, or the assignment throws ClassCastException.
  @NonNull
  public final CalendarLayout clContainer;

  @NonNull
  public final CalendarView cvCalendar;

  // Held as a plain View, so the caller must look up views inside the included toolbar from it.
  @NonNull
  public final View includeToolbar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final RoundTextView tvWeekDay;

  // Private; bind is the only caller and passes views that have already been checked for null.
  private ActivityMyScheduleBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnOpen,
      @NonNull CalendarLayout clContainer, @NonNull CalendarView cvCalendar,
      @NonNull View includeToolbar, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvDate,
      @NonNull RoundTextView tvWeekDay) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.clContainer = clContainer;
    this.cvCalendar = cvCalendar;
    this.includeToolbar = includeToolbar;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvDate = tvDate;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is not attached, and layout attributes on it that need a
    // parent are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root instead of parent; attaching,
    // when asked, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Ids are checked in field order, from btn_open to tv_week_day, and a break leaves id on the
    // first missing one. Example: if srl_refresh is missing, the five lookups before it succeed
    // and the message names srl_refresh.
    missingId: {
      id = R.id.btn_open;
      ImageView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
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

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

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

      id = R.id.tv_week_day;
      // The view at tv_week_day must be a RoundTextView, or the assignment throws
      // ClassCastException.
      RoundTextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout runs last, after all eight lookups have succeeded.
      return new ActivityMyScheduleBinding((LinearLayout) rootView, btnOpen, clContainer, cvCalendar,
          includeToolbar, rvList, srlRefresh, tvDate, tvWeekDay);
    }
    // id here always belongs to the lookup that returned null; getResourceName expands it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
