/*
 * Holds the views of one filter-list entry: a FrameLayout root with a nested FrameLayout and a
 * round text label. inflate creates the layout and optionally attaches it before calling bind.
 * bind resolves both children by id in order and throws, naming the first one it cannot find.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

public final class ItemFilterListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the root, this is a separate FrameLayout found by id under the root, so it is a
   * different object from getRoot().
   */
  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final RoundTextView tvText;

  private ItemFilterListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flImg,
      @NonNull RoundTextView tvText) {
    this.rootView = rootView;
    this.flImg = flImg;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout params can be derived; if attachToParent is true,
    // the addView call below requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterListBinding bind(@NonNull View rootView) {
    int id;
    // The order is fl_img, then tv_text. A missing fl_img ends the search at once, so tv_text is
    // only looked up after fl_img has been found.
    missingId: {
      id = R.id.fl_img;
      FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.tv_text;
      RoundTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so a root of another type fails here.
      return new ItemFilterListBinding((FrameLayout) rootView, flImg, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
