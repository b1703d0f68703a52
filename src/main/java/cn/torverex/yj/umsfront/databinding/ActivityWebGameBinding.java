/*
 * Holds typed references to the views of the activity_web_game layout. inflate builds the tree
 * from that layout and passes its root to bind, which finds the progress row, progress bar and web
 * view by ID and stores them with the root. bind can also be called on a tree inflated elsewhere.
 * All fields are final, so a binding always refers to the views found when it was built.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.widget.CustomWebView;

public final class ActivityWebGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final CustomWebView wvView;

  private ActivityWebGameBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llProgress,
      @NonNull ProgressBar pbProgress, @NonNull CustomWebView wvView) {
    this.rootView = rootView;
    this.llProgress = llProgress;
    this.pbProgress = pbProgress;
    this.wvView = wvView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while attaching happens in the next
    // step. So parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebGameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If ll_progress is found but pb_progress is missing, the break leaves id at R.id.pb_progress
    // and the message names that ID.
    missingId: {
      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.wv_view;
      CustomWebView wvView = ViewBindings.findChildViewById(rootView, id);
      if (wvView == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeed, and the cast needs rootView to be a
      // FrameLayout.
      return new ActivityWebGameBinding((FrameLayout) rootView, llProgress, pbProgress, wvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
