/*
 * Wraps item_word_explain_list, whose LinearLayout root holds one explanation TextView. Either
 * inflate overload ends in bind, which finds that child by id and throws with its resource name
 * when it is absent. Otherwise the root and child are stored once and exposed through getRoot and
 * the public field.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

/** Layout Context: item_word_explain_list.xml */
public final class ItemWordExplainListBinding implements ViewBinding {
    private final LinearLayout rootView;

  public final TextView tvExplainContent;

  private ItemWordExplainListBinding(LinearLayout rootView, TextView tvExplainContent) {
    this.rootView = rootView;
    this.tvExplainContent = tvExplainContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemWordExplainListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWordExplainListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Passing attachToParent true with a null parent
    // makes addView below throw.
    View root = inflater.inflate(R.layout.item_word_explain_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWordExplainListBinding bind(View rootView) {
    int id = R.id.tv_explain_content;
    TextView tvExplainContent = ViewBindings.findChildViewById(rootView, id);
    if (tvExplainContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The child lookup comes before the root cast, so a missing child is reported even when the
    // root type is also wrong.
    return new ItemWordExplainListBinding((LinearLayout) rootView, tvExplainContent);
  }
}
