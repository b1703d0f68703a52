/*
 * Binds the activity_more_feedback layout, rooted in a LinearLayout, to its single CustomWebView
 * child. Inflating passes the new root to bind, which throws if wv_view is not found and otherwise
 * returns the holder.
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
import cn.torverex.yj.umsfront.widget.CustomWebView;

public final class ActivityMoreFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomWebView wvView;

  /**
   * Private, so wvView is set only by bind after its lookup has succeeded.
   */
  private ActivityMoreFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull CustomWebView wvView) {
    this.rootView = rootView;
    this.wvView = wvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so bind gets the layout root and not parent; parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_more_feedback, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.wv_view;
      CustomWebView wvView = ViewBindings.findChildViewById(rootView, id);
      if (wvView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after wv_view is found; another root type throws
      // ClassCastException.
      return new ActivityMoreFeedbackBinding((LinearLayout) rootView, wvView);
    }
    // With one lookup, id here can only be R.id.wv_view, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
