/*
 * Maps item_upload_media_list onto a FrameLayout root holding three ImageViews: delete, picture
 * and play. The inflate overloads create the tree and hand it to bind. Bind checks the children in
 * the order delete, picture, play and stops at the first absent one.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

/** Layout Context: item_upload_media_list.xml */
public final class ItemUploadMediaListBinding implements ViewBinding {
    private final FrameLayout rootView;

  public final ImageView btnDelete;

  public final ImageView ivImg;

  public final ImageView ivPlay;

  private ItemUploadMediaListBinding(FrameLayout rootView, ImageView btnDelete, ImageView ivImg,
      ImageView ivPlay) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemUploadMediaListBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root in the XML produce no layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ItemUploadMediaListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upload_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemUploadMediaListBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If only iv_play is missing, both earlier lookups succeed and the exception names iv_play.
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. getRoot later returns this same object
      // with that type, so callers need no cast of their own.
      return new ItemUploadMediaListBinding((FrameLayout) rootView, btnDelete, ivImg, ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
