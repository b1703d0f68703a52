/*
 * Binds the task finished layout: a FrameLayout root with two TextView buttons, more and send
 * flower. inflate produces the layout and passes it to bind. bind finds both buttons by id and
 * returns a binding only if both exist, otherwise it throws naming the missing one.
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

public final class FragmentTaskFinishedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final TextView btnSendFlower;

  private FragmentTaskFinishedBinding(@NonNull FrameLayout rootView, @NonNull TextView btnMore,
      @NonNull TextView btnSendFlower) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnSendFlower = btnSendFlower;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment is done below, so attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_task_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskFinishedBinding bind(@NonNull View rootView) {
    int id;
    // btn_more is looked up first. If it is missing, the block exits with id equal to
    // R.id.btn_more, and btn_send_flower is not checked at all.
    missingId: {
      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_send_flower;
      TextView btnSendFlower = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFlower == null) {
        break missingId;
      }

      // The root passed in must be a FrameLayout for the cast to hold.
      return new FragmentTaskFinishedBinding((FrameLayout) rootView, btnMore, btnSendFlower);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
