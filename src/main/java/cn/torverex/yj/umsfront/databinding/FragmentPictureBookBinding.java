/*
 * Binds the picture book layout, whose FrameLayout root contains a container FrameLayout, an
 * ImageView and a ZoomLayout from a zoom library. inflate creates the layout and delegates to
 * bind. bind looks up the three children by id and constructs the binding only when none is
 * missing.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.otaliastudios.zoom.ZoomLayout;

public final class FragmentPictureBookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ZoomLayout zlContainer;

  private FragmentPictureBookBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivImg,
      @NonNull ZoomLayout zlContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivImg = ivImg;
    this.zlContainer = zlContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, the root is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_picture_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureBookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run fl_container, iv_img, zl_container. A break leaves id at the first one that
    // returned null, and that id alone is reported below.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.zl_container;
      // findChildViewById returns its result as the assigned type. A view with this id that is not
      // a ZoomLayout therefore throws ClassCastException rather than returning null.
      ZoomLayout zlContainer = ViewBindings.findChildViewById(rootView, id);
      if (zlContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentPictureBookBinding((FrameLayout) rootView, flContainer, ivImg, zlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
