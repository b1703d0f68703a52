/*
 * Collects the views of the dialog_share layout, a cancel text and four LinearLayout share
 * entries, under a RoundLinearLayout root. The inflate overloads create the view tree and call
 * bind. bind looks up the five ids in a fixed order and either returns a fully filled binding or
 * throws with the name of the first missing id. The share entries are typed as LinearLayout, so
 * callers attach listeners to the whole row rather than to an inner view.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout btnShareClassCircle;

  @NonNull
  public final LinearLayout btnShareQq;

  @NonNull
  public final LinearLayout btnShareWx;

  @NonNull
  public final LinearLayout btnShareWxCircle;

  private DialogShareBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout btnShareClassCircle, @NonNull LinearLayout btnShareQq,
      @NonNull LinearLayout btnShareWx, @NonNull LinearLayout btnShareWxCircle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnShareClassCircle = btnShareClassCircle;
    this.btnShareQq = btnShareQq;
    this.btnShareWx = btnShareWx;
    this.btnShareWxCircle = btnShareWxCircle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attaching: the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; adding the root to it
    // is done by addView below and only on request.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // Lookups go btn_cancel, btn_share_class_circle, btn_share_qq, btn_share_wx,
      // btn_share_wx_circle; for example, with btn_share_qq and btn_share_wx both missing, only
      // btn_share_qq is reported.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_share_class_circle;
      // Assigning to LinearLayout enforces the type; a view of another class under this id throws
      // a ClassCastException instead of the missing-view error.
      LinearLayout btnShareClassCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnShareClassCircle == null) {
        break missingId;
      }

      id = R.id.btn_share_qq;
      LinearLayout btnShareQq = ViewBindings.findChildViewById(rootView, id);
      if (btnShareQq == null) {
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

      // Every one of the five lookups passed; the cast requires the root to be a
      // RoundLinearLayout.
      return new DialogShareBinding((RoundLinearLayout) rootView, btnCancel, btnShareClassCircle,
          btnShareQq, btnShareWx, btnShareWxCircle);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
