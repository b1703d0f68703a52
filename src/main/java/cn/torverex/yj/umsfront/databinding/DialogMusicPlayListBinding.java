/*
 * Holds typed references to the views of the dialog_music_play_list layout, so callers reach them
 * without doing their own id lookups. Both inflate overloads inflate the layout and pass the new
 * view to bind. bind finds each required child by id, then either builds the binding or throws an
 * error naming the first id it could not find. All fields are final and set once in the private
 * constructor, so a binding exists only when all six child views were found.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundLinearLayout;

public final class DialogMusicPlayListBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnCycle;

  @NonNull
  public final ImageView btnSort;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvSort;

  private DialogMusicPlayListBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull ImageView btnCycle, @NonNull ImageView btnSort,
      @NonNull RecyclerView rvList, @NonNull TextView tvCycle, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCycle = btnCycle;
    this.btnSort = btnSort;
    this.rvList = rvList;
    this.tvCycle = tvCycle;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout params from a container
    // and is not added to any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can still supply layout params for the
    // root, while the root is added to it separately below only when the caller asks.
    View root = inflater.inflate(R.layout.dialog_music_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicPlayListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // The lookups run in this fixed order, so if btn_cycle and rv_list were both absent, the
      // exception would name only btn_cycle.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_cycle;
      ImageView btnCycle = ViewBindings.findChildViewById(rootView, id);
      if (btnCycle == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      ImageView btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RoundLinearLayout; any other root type fails
      // here with a ClassCastException rather than the missing-view error.
      return new DialogMusicPlayListBinding((RoundLinearLayout) rootView, btnCancel, btnCycle,
          btnSort, rvList, tvCycle, tvSort);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
