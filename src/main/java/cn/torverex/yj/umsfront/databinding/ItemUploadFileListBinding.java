/*
 * Holds typed references to the views of item_upload_file_list: a delete image, a picture, a
 * container LinearLayout and a text label under a FrameLayout root. Both inflate overloads funnel
 * into bind. Bind resolves the four children by id and returns a holder only when every one
 * exists. Otherwise it throws with the name of the first id it could not find.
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

/** Layout Context: item_upload_file_list.xml */
public final class ItemUploadFileListBinding implements ViewBinding {
    private final FrameLayout rootView;

  public final ImageView btnDelete;

  public final ImageView ivImg;

  public final LinearLayout llContainer;

  public final TextView tvText;

  private ItemUploadFileListBinding(FrameLayout rootView, ImageView btnDelete, ImageView ivImg,
      LinearLayout llContainer, TextView tvText) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivImg = ivImg;
    this.llContainer = llContainer;
    this.tvText = tvText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemUploadFileListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemUploadFileListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater give the root layout params
    // from that parent without attaching it. Attaching is left to the flag below.
    View root = inflater.inflate(R.layout.item_upload_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemUploadFileListBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemUploadFileListBinding((FrameLayout) rootView, btnDelete, ivImg, llContainer,
          tvText);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    // getResourceName turns that id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
