/*
 * Binds the view_course_week layout: a LinearLayout root with one TextView and two RoundTextView
 * children from the com.flyco.roundview library. inflate creates the layout and delegates to bind,
 * which finds the three children by ID in order and builds the binding only when none is missing.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

public final class ViewCourseWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tvDay;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final RoundTextView viewRedDot;

  private ViewCourseWeekBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView tvDay,
      @NonNull TextView tvWeek, @NonNull RoundTextView viewRedDot) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so that the call
    // returns the layout root.
    View root = inflater.inflate(R.layout.view_course_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseWeekBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_day;
      // Assigning to RoundTextView casts the found view, so a plain TextView with this ID fails
      // with ClassCastException, not with the missing-ID message.
      RoundTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      RoundTextView viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      return new ViewCourseWeekBinding((LinearLayout) rootView, tvDay, tvWeek, viewRedDot);
    }
    // id names the lookup that broke out; a missing view_red_dot is reported by that name even
    // when tv_day and tv_week were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
