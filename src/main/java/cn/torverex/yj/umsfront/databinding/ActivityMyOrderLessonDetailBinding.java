/*
 * Binds the activity_my_order_lesson_detail layout to twelve typed references under a LinearLayout
 * root: an included toolbar, two LinearLayout sections, two RecyclerViews, five TextViews and two
 * more plain Views. inflate produces the tree and forwards it to bind. bind is the single place an
 * instance is created, and it does so only after each of the twelve ids has been found below the
 * root. A missing id aborts with a NullPointerException that names it, so callers never receive a
 * binding with a null field.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

@SuppressWarnings({"ALL"})
public final class ActivityMyOrderLessonDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  // The include_toolbar view is held as a plain View, so the caller must look up anything inside
  // it from this reference.
  @NonNull
  public final View includeToolbar;

  @NonNull
  public final LinearLayout llInstallment;

  @NonNull
  public final LinearLayout llPackageContent;

  // This class only finds the two RecyclerViews; it sets no adapter or layout manager on them.
  @NonNull
  public final RecyclerView rvContentList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrganization;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvTitle;

  // viewDashed and viewDivider are typed as plain View, so only View methods are available on them
  // without a cast.
  @NonNull
  public final View viewDashed;

  @NonNull
  public final View viewDivider;

  // Arguments arrive in the order in which bind checks the ids, which matches the field order.
  private ActivityMyOrderLessonDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View includeToolbar, @NonNull LinearLayout llInstallment,
      @NonNull LinearLayout llPackageContent, @NonNull RecyclerView rvContentList,
      @NonNull RecyclerView rvList, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrganization,
      @NonNull TextView tvSchool, @NonNull TextView tvTitle, @NonNull View viewDashed,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.llInstallment = llInstallment;
    this.llPackageContent = llPackageContent;
    this.rvContentList = rvContentList;
    this.rvList = rvList;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrganization = tvOrganization;
    this.tvSchool = tvSchool;
    this.tvTitle = tvTitle;
    this.viewDashed = viewDashed;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderLessonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent while
    // still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_my_order_lesson_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderLessonDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // The twelve lookups run in field order, and the first null breaks out with id left on that
    // view. Example: if rv_list is missing, include_toolbar through rv_content_list are found, and
    // the message names rv_list even when later views are missing too.
    missingId: {
      id = R.id.include_toolbar;
      // Searched among rootView's descendants; findChildViewById returns null rather than throwing
      // when the id is absent, which the check below relies on.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      id = R.id.ll_installment;
      LinearLayout llInstallment = ViewBindings.findChildViewById(rootView, id);
      if (llInstallment == null) {
        break missingId;
      }

      id = R.id.ll_package_content;
      LinearLayout llPackageContent = ViewBindings.findChildViewById(rootView, id);
      if (llPackageContent == null) {
        break missingId;
      }

      id = R.id.rv_content_list;
      RecyclerView rvContentList = ViewBindings.findChildViewById(rootView, id);
      if (rvContentList == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_organization;
      TextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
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

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all twelve were found; the cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityMyOrderLessonDetailBinding((LinearLayout) rootView, includeToolbar,
          llInstallment, llPackageContent, rvContentList, rvList, tvOrderDate, tvOrderNumber,
          tvOrganization, tvSchool, tvTitle, viewDashed, viewDivider);
    }
    // Reachable only through a break, so id is always one of the twelve ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
