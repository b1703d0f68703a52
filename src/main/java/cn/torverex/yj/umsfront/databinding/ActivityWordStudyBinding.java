/*
 * Gives typed references to the eleven required children of activity_word_study: three frame
 * containers, an image, an inner linear container, the toolbar, a TabLayout, three text views and
 * a NoScrollViewPager. inflate creates the tree and delegates to bind. bind can also take a tree
 * inflated elsewhere. bind checks each child once and builds the instance through the private
 * constructor, and afterwards every public field is non-null. getRoot returns the outer
 * LinearLayout.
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

import com.google.android.material.tabs.TabLayout;

public final class ActivityWordStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCollapse;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final FrameLayout flWord;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final TextView tvStartGame;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final NoScrollViewPager vpPager;

  /**
   * Only bind calls this constructor, after confirming all eleven views exist; it assigns them
   * unchanged.
   */
  private ActivityWordStudyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCollapse, @NonNull FrameLayout flTab, @NonNull FrameLayout flWord,
      @NonNull ImageView ivImg, @NonNull LinearLayout llContainer, @NonNull Toolbar tbToolbar,
      @NonNull TabLayout tlTab, @NonNull TextView tvStartGame, @NonNull TextView tvText,
      @NonNull TextView tvToolbarTitle, @NonNull NoScrollViewPager vpPager) {
    this.rootView = rootView;
    this.flCollapse = flCollapse;
    this.flTab = flTab;
    this.flWord = flWord;
    this.ivImg = ivImg;
    this.llContainer = llContainer;
    this.tbToolbar = tbToolbar;
    this.tlTab = tlTab;
    this.tvStartGame = tvStartGame;
    this.tvText = tvText;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives the root no parent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned View equal to the layout's root even when a
    // parent is supplied. The parent still decides the layout params, and attaching happens only
    // in the explicit step below.
    View root = inflater.inflate(R.layout.activity_word_study, parent, false);
    // Calls addView on parent directly, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the order fl_collapse, fl_tab, fl_word, iv_img, ll_container, tb_toolbar,
   * tl_tab, tv_start_game, tv_text, tv_toolbar_title, vp_pager. When several are absent, only the
   * first in that order is reported. Example: if tl_tab and vp_pager are both missing, the lookups
   * succeed through tb_toolbar, tl_tab returns null, and the error names tl_tab. vp_pager is never
   * tried.
   */
  @NonNull
  public static ActivityWordStudyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A normal fall-through is impossible because the block ends in a return; the code after it
    // runs only on a break.
    missingId: {
      id = R.id.fl_collapse;
      FrameLayout flCollapse = ViewBindings.findChildViewById(rootView, id);
      if (flCollapse == null) {
        break missingId;
      }

      id = R.id.fl_tab;
      FrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.fl_word;
      FrameLayout flWord = ViewBindings.findChildViewById(rootView, id);
      if (flWord == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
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

      id = R.id.tv_start_game;
      TextView tvStartGame = ViewBindings.findChildViewById(rootView, id);
      if (tvStartGame == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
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

      // Casts the root to LinearLayout. A layout whose root has another type fails here with
      // ClassCastException, not with the missing-view error.
      return new ActivityWordStudyBinding((LinearLayout) rootView, flCollapse, flTab, flWord,
          ivImg, llContainer, tbToolbar, tlTab, tvStartGame, tvText, tvToolbarTitle, vpPager);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // exact view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
