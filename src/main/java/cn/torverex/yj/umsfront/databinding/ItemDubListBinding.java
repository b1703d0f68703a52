/*
 * Holds the views of one list item with two text buttons, two images and a title under a
 * FrameLayout root. Either inflate overload creates the layout and hands the root to bind. bind
 * resolves all five children by id and builds the holder only if every one exists; otherwise it
 * throws an exception naming the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

public final class ItemDubListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnDub;

  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvTitle;

  private ItemDubListBinding(@NonNull FrameLayout rootView, @NonNull TextView btnDub,
      @NonNull TextView btnPlay, @NonNull ImageView ivImg, @NonNull ImageView ivTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDub = btnDub;
    this.btnPlay = btnPlay;
    this.ivImg = ivImg;
    this.ivTag = ivTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDubListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not resolved against any container,
    // so an adapter that needs them should call the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater can produce matching layout params.
    // Attachment is left to the branch below, which calls addView on parent and therefore needs it
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDubListBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order btn_dub, btn_play, iv_img, iv_tag, tv_title. The first
    // null result jumps past the return, and id keeps that view's identifier for the message.
    missingId: {
      id = R.id.btn_dub;
      TextView btnDub = ViewBindings.findChildViewById(rootView, id);
      if (btnDub == null) {
        break missingId;
      }

      id = R.id.btn_play;
      TextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; passing a view inflated from some other layout would
      // fail here with ClassCastException, even if all five ids were found.
      return new ItemDubListBinding((FrameLayout) rootView, btnDub, btnPlay, ivImg, ivTag, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
