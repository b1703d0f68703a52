/*
 * Holds typed references to the activity_word_game layout's views under a RelativeLayout root: a
 * resizable background image, a second image, a container row, a toolbar and a text view. inflate
 * builds the tree from the layout and hands the root to bind. bind looks up the five views by ID
 * in field order and constructs the binding only when all are found.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.widget.ResizableImageView;

public final class ActivityWordGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ResizableImageView ivBg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TextView tvText;

  private ActivityWordGameBinding(@NonNull RelativeLayout rootView,
      @NonNull ResizableImageView ivBg, @NonNull ImageView ivImg,
      @NonNull LinearLayout llContainer, @NonNull Toolbar tbToolbar, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivImg = ivImg;
    this.llContainer = llContainer;
    this.tbToolbar = tbToolbar;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach off so layout params are derived from it. attachToParent true
    // then relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.activity_word_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordGameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Order is iv_bg, iv_img, ll_container, tb_toolbar, tv_text. If only tb_toolbar is missing,
    // the first three succeed, id ends as R.id.tb_toolbar, and tv_text is not searched.
    missingId: {
      id = R.id.iv_bg;
      ResizableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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
      // This is the androidx appcompat Toolbar, so a view of another class under tb_toolbar fails
      // the generic cast here.
      Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, matching getRoot.
      return new ActivityWordGameBinding((RelativeLayout) rootView, ivBg, ivImg, llContainer,
          tbToolbar, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
