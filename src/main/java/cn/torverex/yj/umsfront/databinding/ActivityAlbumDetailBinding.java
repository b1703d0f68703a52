/*
 * Binds the activity_album_detail layout: a collect button with its icon and label, a thumbnail
 * frame and image, a toolbar with its title, text fields, a tab strip and a pager. bind resolves
 * each required child by id, in field order, and only builds the binding when all twelve were
 * found. The inflate overloads always route through bind, so any way of creating this binding
 * checks the same ids.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.common.widget.NoScrollViewPager;
import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundLinearLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * 专辑详情
 */
public final class ActivityAlbumDetailBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must remain a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout btnCollect;

  @NonNull
  public final FrameLayout flThumb;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivImg;

  /**
   * The androidx appcompat Toolbar; the layout must use this class at tb_toolbar for the lookup's
   * cast to hold.
   */
  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvListenerCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * A different view from tvTitle (ids tv_toolbar_title and tv_title); both are required.
   */
  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * A pager class from the common widget module. The view at vp_pager must be this class or a
   * subclass of it.
   */
  @NonNull
  public final NoScrollViewPager vpPager;

  private ActivityAlbumDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout btnCollect, @NonNull FrameLayout flThumb,
      @NonNull ImageView ivCollect, @NonNull ImageView ivImg, @NonNull Toolbar tbToolbar,
      @NonNull TabLayout tlTab, @NonNull TextView tvCollect, @NonNull TextView tvDesc,
      @NonNull TextView tvListenerCount, @NonNull TextView tvTitle,
      @NonNull TextView tvToolbarTitle, @NonNull NoScrollViewPager vpPager) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.flThumb = flThumb;
    this.ivCollect = ivCollect;
    this.ivImg = ivImg;
    this.tbToolbar = tbToolbar;
    this.tlTab = tlTab;
    this.tvCollect = tvCollect;
    this.tvDesc = tvDesc;
    this.tvListenerCount = tvListenerCount;
    this.tvTitle = tvTitle;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout's own root, which bind needs.
    // Manual attaching follows, and with true it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumDetailBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById returns its generic type through an unchecked cast, so a view of the wrong
    // class at one of these ids fails with ClassCastException at the assignment, not at this null
    // check.
    missingId: {
      id = R.id.btn_collect;
      RoundLinearLayout btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.fl_thumb;
      FrameLayout flThumb = ViewBindings.findChildViewById(rootView, id);
      if (flThumb == null) {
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

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_listener_count;
      TextView tvListenerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvListenerCount == null) {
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

      id = R.id.vp_pager;
      NoScrollViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new ActivityAlbumDetailBinding((LinearLayout) rootView, btnCollect, flThumb, ivCollect,
          ivImg, tbToolbar, tlTab, tvCollect, tvDesc, tvListenerCount, tvTitle, tvToolbarTitle,
          vpPager);
    }
    // Converts the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
