/*
 * Binds the music list layout: a LinearLayout root holding a RoundLinearLayout play button, a sort
 * ImageView, a play icon, a play label and a total count text. Both inflate overloads end in bind,
 * which finds the five children by id in a fixed order. bind either returns a fully populated
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundLinearLayout;

public final class FragmentMusicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RoundLinearLayout comes from a third-party widget library, and its lookup below infers
   * that type from the assignment.
   */
  @NonNull
  public final RoundLinearLayout btnPlay;

  @NonNull
  public final ImageView btnSort;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTotalCount;

  private FragmentMusicListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout btnPlay, @NonNull ImageView btnSort, @NonNull ImageView ivPlay,
      @NonNull TextView tvPlay, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnSort = btnSort;
    this.ivPlay = ivPlay;
    this.tvPlay = tvPlay;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater derive layout params for the root without attaching it.
    // The attachment itself is left to the explicit addView.
    View root = inflater.inflate(R.layout.fragment_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicListBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so that, after a break, it identifies the view that was not
    // found. The code after the block uses it to build the error text.
    missingId: {
      id = R.id.btn_play;
      RoundLinearLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      ImageView btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentMusicListBinding((LinearLayout) rootView, btnPlay, btnSort, ivPlay, tvPlay,
          tvTotalCount);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message shows a
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
