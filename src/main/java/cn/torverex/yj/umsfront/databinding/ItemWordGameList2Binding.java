/*
 * Wraps item_word_game_list_2, a layout with no id-bearing children to bind, so the holder keeps
 * only its LinearLayout root.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import cn.torverex.yj.umsfront.R;

/** Layout Context: item_word_game_list_2.xml */
public final class ItemWordGameList2Binding implements ViewBinding {
    private final LinearLayout rootView;

  private ItemWordGameList2Binding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemWordGameList2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWordGameList2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_game_list_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWordGameList2Binding bind(View rootView) {
    // With no child lookups to dereference rootView, this explicit check is what rejects a null
    // root. Without it, the cast below would let null through and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemWordGameList2Binding((LinearLayout) rootView);
  }
}
