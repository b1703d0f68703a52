/*
 * Binds the task not finished layout: a FrameLayout root holding an upload button, which is a
 * RoundLinearLayout, plus an upload icon and an upload label. inflate builds the layout and
 * delegates to bind. bind resolves the three children by id, and any missing one ends the lookup
 * with a NullPointerException carrying that id's resource name.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundLinearLayout;

public final class FragmentTaskNotFinishedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundLinearLayout btnUpload;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final TextView tvUpload;

  private FragmentTaskNotFinishedBinding(@NonNull FrameLayout rootView,
      @NonNull RoundLinearLayout btnUpload, @NonNull ImageView ivUpload,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.ivUpload = ivUpload;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskNotFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskNotFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the root is attached, if at all, only by the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_task_not_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskNotFinishedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_upload, iv_upload, tv_upload. If iv_upload is absent, for example, the break
    // leaves id at R.id.iv_upload, and tv_upload is never searched.
    missingId: {
      id = R.id.btn_upload;
      RoundLinearLayout btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The binding is built only after all three lookups succeed. The root must be a FrameLayout
      // or the cast throws.
      return new FragmentTaskNotFinishedBinding((FrameLayout) rootView, btnUpload, ivUpload, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
