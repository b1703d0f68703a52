/*
 * Exposes the seventeen named views of the activity_circle_detail layout, among them two
 * RecyclerViews, a SmartRefreshLayout and a CircleImageView, as final fields on one holder object.
 * Callers either inflate the layout through one of the two inflate overloads, which both end in
 * bind, or call bind directly on an existing root. bind checks the ids one after another and stops
 * at the first that is not found, so a holder is built only when every view is present, and the
 * root must be a LinearLayout for the final cast to succeed.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityCircleDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; getRoot returns it with that narrower type than the
   * View the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnComment;

  @NonNull
  public final TextView btnStar;

  @NonNull
  public final CircleImageView civHeader;

  @NonNull
  public final ImageView ivHomework;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llHomework;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvMediaList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvHomework;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes the views in the same order as bind resolves them; all arguments are stored as given,
   * with no further checks.
   */
  private ActivityCircleDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnComment,
      @NonNull TextView btnStar, @NonNull CircleImageView civHeader,
      @NonNull ImageView ivHomework, @NonNull ImageView ivStar, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llHomework,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvMediaList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvCommentNumber,
      @NonNull TextView tvDate, @NonNull TextView tvDetail, @NonNull TextView tvHomework,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnStar = btnStar;
    this.civHeader = civHeader;
    this.ivHomework = ivHomework;
    this.ivStar = ivStar;
    this.llComment = llComment;
    this.llContainer = llContainer;
    this.llHomework = llHomework;
    this.rvList = rvList;
    this.rvMediaList = rvMediaList;
    this.srlRefresh = srlRefresh;
    this.tvCommentNumber = tvCommentNumber;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvHomework = tvHomework;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the root's layout_
    // attributes are dropped; pass a parent through the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so both paths reach bind with
    // the same root view.
    View root = inflater.inflate(R.layout.activity_circle_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // For example, with rv_list absent the eight lookups before it succeed, the break happens at
    // rv_list, and the message below names rv_list.
    missingId: {
      id = R.id.btn_comment;
      TextView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_star;
      TextView btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      id = R.id.civ_header;
      CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
      if (civHeader == null) {
        break missingId;
      }

      id = R.id.iv_homework;
      ImageView ivHomework = ViewBindings.findChildViewById(rootView, id);
      if (ivHomework == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_homework;
      LinearLayout llHomework = ViewBindings.findChildViewById(rootView, id);
      if (llHomework == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // Found as a plain child by id; nothing in this holder sets an adapter or layout manager on
      // either RecyclerView.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_media_list;
      RecyclerView rvMediaList = ViewBindings.findChildViewById(rootView, id);
      if (rvMediaList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // If the view with this id is of another type, the implied cast at this assignment throws
      // ClassCastException rather than the NullPointerException below.
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_comment_number;
      TextView tvCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_homework;
      TextView tvHomework = ViewBindings.findChildViewById(rootView, id);
      if (tvHomework == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return non-null; the cast needs the layout's root
      // to be a LinearLayout.
      return new ActivityCircleDetailBinding((LinearLayout) rootView, btnComment, btnStar,
          civHeader, ivHomework, ivStar, llComment, llContainer, llHomework, rvList, rvMediaList,
          srlRefresh, tvCommentNumber, tvDate, tvDetail, tvHomework, tvTitle, tvUserName);
    }
    // getResourceName yields the package:id/name form, so the message reads Missing required view
    // with ID: followed by that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
