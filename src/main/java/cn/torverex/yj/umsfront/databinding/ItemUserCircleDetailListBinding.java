/*
 * Gives code typed access to the eleven id-bearing children of item_user_circle_detail_list, whose
 * root is a LinearLayout. The children are texts for user name, title, detail and date, a round
 * avatar image, comment and star buttons with a star icon, a video frame with its image, and an
 * image container. The two inflate methods create the view tree and pass it to bind. Bind looks
 * the children up one by one and constructs the holder only when all eleven are found. Otherwise
 * it throws a NullPointerException naming the first absent id. Nothing is reassigned after
 * construction.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** Layout Context: item_user_circle_detail_list.xml */
public final class ItemUserCircleDetailListBinding implements ViewBinding {
    private final LinearLayout rootView;

  public final TextView btnComment;

  public final TextView btnStar;

  /**
   * Typed as the hdodenhof CircleImageView, so the view under civ_header must be of that class.
   * Any other view type fails the implicit cast on assignment in bind.
   */
  public final CircleImageView civHeader;

  public final FrameLayout flVideo;

  public final ImageView ivStar;

  public final ImageView ivVideo;

  public final LinearLayout llImage;

  public final TextView tvDate;

  public final TextView tvDetail;

  public final TextView tvTitle;

  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which passes every child argument non-null.
   */
  private ItemUserCircleDetailListBinding(LinearLayout rootView, TextView btnComment,
      TextView btnStar, CircleImageView civHeader, FrameLayout flVideo, ImageView ivStar,
      ImageView ivVideo, LinearLayout llImage, TextView tvDate, TextView tvDetail,
      TextView tvTitle, TextView tvUserName) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnStar = btnStar;
    this.civHeader = civHeader;
    this.flVideo = flVideo;
    this.ivStar = ivStar;
    this.ivVideo = ivVideo;
    this.llImage = llImage;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemUserCircleDetailListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemUserCircleDetailListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately below, so this call also works with a null parent as long as
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_user_circle_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemUserCircleDetailListBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error. With btn_star and tv_date both absent, the checks stop
      // at btn_star, so the message reports that id and tv_date is never looked up.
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

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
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

      return new ItemUserCircleDetailListBinding((LinearLayout) rootView, btnComment, btnStar,
          civHeader, flVideo, ivStar, ivVideo, llImage, tvDate, tvDetail, tvTitle, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
