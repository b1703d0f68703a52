/*
 * Wraps a help-center list item whose whole layout is a single TextView. bind uses the root itself
 * as the title, and both inflate overloads finish by calling bind.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torverex.yj.umsfront.R;

public final class ItemHelpCenterItemIstBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as the root view, because bind casts the root instead of searching for
   * a child view.
   */
  @NonNull
  public final TextView tvTitle;

  private ItemHelpCenterItemIstBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpCenterItemIstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpCenterItemIstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching happens below on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_help_center_item_ist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpCenterItemIstBinding bind(@NonNull View rootView) {
    // A null rootView is rejected with an exception carrying the text rootView, which is raised
    // before the cast that would otherwise fail without a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup here, so any root that is a TextView binds successfully, and any other
    // type throws ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new ItemHelpCenterItemIstBinding((TextView) rootView, tvTitle);
  }
}
