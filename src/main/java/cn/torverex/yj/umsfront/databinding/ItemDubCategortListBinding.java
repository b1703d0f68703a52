/*
 * Holds the views of one category-list item whose root is a FrameLayout, so callers can reach the
 * tag and title views without searching again. Both inflate overloads end in bind, which looks up
 * each required child by id in a fixed order. If a child is absent, bind stops at once and throws,
 * naming that view.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

public final class ItemDubCategortListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as the root view, because bind casts the root itself rather than
   * searching for a child; a change made through this field also shows through getRoot().
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RoundTextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ItemDubCategortListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull RoundTextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDubCategortListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_* attributes
    // against, so the caller supplies layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDubCategortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view; the addView below attaches it only on request, so parent must be
    // non-null then.
    View root = inflater.inflate(R.layout.item_dub_categort_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDubCategortListBinding bind(@NonNull View rootView) {
    FrameLayout flContent = (FrameLayout) rootView;

    int id;
    // A failed lookup breaks out of this block with id still holding the view that was not found,
    // so the message names it; for example, tv_title is reported when tv_tag resolved and tv_title
    // did not.
    missingId: {
      id = R.id.tv_tag;
      RoundTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDubCategortListBinding((FrameLayout) rootView, flContent, tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
