/*
 * Gives typed access to the views of the activity_micro_lesson_detail_activity2 layout, whose root
 * must be a LinearLayout. Both inflate methods end in bind, and callers may also call bind
 * directly on an existing root. bind looks up eleven child views by id and only then builds the
 * holder. If any id is absent it throws, so it never returns a partly filled object and every
 * public field is non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.common.widget.CustomViewPager;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.widget.MicroLessonPlayer;

import com.flyco.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMicroLessonDetailActivity2Binding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot; the cast in bind means it must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is filled only after its id lookup in bind succeeds, so none can be
   * null.
   */
  @NonNull
  public final RoundTextView btnComment;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MicroLessonPlayer videoPlayer;

  @NonNull
  public final CustomViewPager vpPager;

  /**
   * Private, so the only way to get an instance is through bind after all lookups have succeeded.
   */
  private ActivityMicroLessonDetailActivity2Binding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnComment, @NonNull ImageView ivCollect, @NonNull ImageView ivImg,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llShare, @NonNull TabLayout tlTab,
      @NonNull TextView tvTitle, @NonNull MicroLessonPlayer videoPlayer,
      @NonNull CustomViewPager vpPager) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.ivCollect = ivCollect;
    this.ivImg = ivImg;
    this.llBottom = llBottom;
    this.llCollect = llCollect;
    this.llContainer = llContainer;
    this.llShare = llShare;
    this.tlTab = tlTab;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicroLessonDetailActivity2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicroLessonDetailActivity2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit parent without
    // adding the view. With true, LayoutInflater would return parent rather than the layout root,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_micro_lesson_detail_activity2, parent, false);
    // A true flag needs a non-null parent; with a null parent this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicroLessonDetailActivity2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the order written, so when several views are missing only the first in this
    // order is reported.
    missingId: {
      // id is set before each lookup so that on a break it names exactly the view that failed.
      id = R.id.btn_comment;
      RoundTextView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // TabLayout throws ClassCastException here rather than breaking out.
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      MicroLessonPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      CustomViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityMicroLessonDetailActivity2Binding((LinearLayout) rootView, btnComment,
          ivCollect, ivImg, llBottom, llCollect, llContainer, llShare, tlTab, tvTitle, videoPlayer,
          vpPager);
    }
    // Example: if tl_tab is absent, id still holds R.id.tl_tab, and getResourceName gives the
    // package:id/tl_tab form that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
