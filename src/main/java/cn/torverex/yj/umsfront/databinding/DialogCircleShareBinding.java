/*
 * Binds dialog_circle_share: a rounded root with a cancel TextView and three LinearLayouts named
 * as buttons for deleting and sharing. inflate creates the tree and bind resolves all four
 * children or throws naming the first one absent. The instance holds the references for callers
 * that attach listeners, and getRoot returns the RoundLinearLayout.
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

import com.flyco.roundview.RoundLinearLayout;

public final class DialogCircleShareBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * Typed LinearLayout, not a button class, so any click handling goes on the layout itself.
   */
  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnShareWx;

  @NonNull
  public final LinearLayout btnShareWxCircle;

  /**
   * Called only by bind, once all four children have been found.
   */
  private DialogCircleShareBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull LinearLayout btnDelete,
      @NonNull LinearLayout btnShareWx, @NonNull LinearLayout btnShareWxCircle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnShareWx = btnShareWx;
    this.btnShareWxCircle = btnShareWxCircle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCircleShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCircleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the result even with a parent. A true value would
    // make inflate return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_circle_share, parent, false);
    // A null parent together with true fails here, so callers must pair them correctly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_cancel, btn_delete, btn_share_wx and btn_share_wx_circle in that order. Example: if
   * btn_share_wx is absent, id still equals R.id.btn_share_wx when control breaks out, and the
   * last lookup is skipped.
   */
  @NonNull
  public static DialogCircleShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_share_wx;
      LinearLayout btnShareWx = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWx == null) {
        break missingId;
      }

      id = R.id.btn_share_wx_circle;
      LinearLayout btnShareWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWxCircle == null) {
        break missingId;
      }

      // A root that is not a RoundLinearLayout throws ClassCastException at this cast.
      return new DialogCircleShareBinding((RoundLinearLayout) rootView, btnCancel, btnDelete,
          btnShareWx, btnShareWxCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
