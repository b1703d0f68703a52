/*
 * Binds the activity_word_book layout, whose only looked-up view is llAdd under a LinearLayout
 * root. inflate creates the tree and bind checks for that single view.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

public final class ActivityWordBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  private ActivityWordBookBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdd) {
    this.rootView = rootView;
    this.llAdd = llAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_word_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordBookBinding bind(@NonNull View rootView) {
    // With just one view there is no labeled block; a single null check covers the lookup.
    int id = R.id.ll_add;
    LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
    if (llAdd == null) {
      // A missing ll_add is reported by resource name as a NullPointerException instead of
      // returning a binding with a null field.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Assumes the root is a LinearLayout; any other root type throws ClassCastException.
    return new ActivityWordBookBinding((LinearLayout) rootView, llAdd);
  }
}
