/*
 * Binds the header_story_list layout: a LinearLayout root with two required TextViews, btn_more
 * and tv_title. inflate inflates the layout and calls bind. bind finds the views by id in that
 * order and throws a NullPointerException naming the first one absent.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

public final class HeaderStoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although named as a button, the lookup only requires a TextView at btn_more. Any click
   * handling has to be set on this view by the caller.
   */
  @NonNull
  public final TextView btnMore;

  @NonNull
  public final TextView tvTitle;

  private HeaderStoryListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; the parent, if any, only supplies
    // layout params, and the manual addView below needs it non-null.
    View root = inflater.inflate(R.layout.header_story_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStoryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it names the view that failed. A layout missing
    // btn_more stops at the first step and never checks tv_title.
    missingId: {
      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new HeaderStoryListBinding((LinearLayout) rootView, btnMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
