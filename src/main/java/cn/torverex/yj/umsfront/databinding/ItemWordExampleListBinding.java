/*
 * Binds item_word_example_list, a FrameLayout root with a single content TextView. Both inflate
 * overloads end in bind, which resolves the one child. Because there is only one child, no
 * labelled block is needed: a single null check decides between building the holder and throwing.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

/** Layout Context: item_word_example_list.xml */
public final class ItemWordExampleListBinding implements ViewBinding {
    private final FrameLayout rootView;

  public final TextView tvContent;

  private ItemWordExampleListBinding(FrameLayout rootView, TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemWordExampleListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWordExampleListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_example_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWordExampleListBinding bind(View rootView) {
    // If tv_content is missing, the exception message carries its resource name, in the same form
    // as the bindings with several views.
    int id = R.id.tv_content;
    TextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout is rejected here by a ClassCastException, after the child
    // lookup has already succeeded.
    return new ItemWordExampleListBinding((FrameLayout) rootView, tvContent);
  }
}
