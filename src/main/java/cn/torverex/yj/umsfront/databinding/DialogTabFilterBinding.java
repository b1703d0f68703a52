/*
 * Binds the dialog_tab_filter layout: a cancel view and a RecyclerView under a LinearLayout root.
 * inflate produces the root and hands it to bind. bind looks up btn_cancel and rv_list, and takes
 * llContainer from the root itself rather than from an id lookup. If either lookup fails, bind
 * throws naming the missing id.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

public final class DialogTabFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View members are available without a further cast.
   */
  @NonNull
  public final View btnCancel;

  /**
   * Refers to the same object as the root returned by getRoot, not to a separate child.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvList;

  private DialogTabFilterBinding(@NonNull LinearLayout rootView, @NonNull View btnCancel,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llContainer = llContainer;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTabFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root is detached and gets default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTabFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only affects layout params during inflation; adding the root to it is done by
    // addView and only on request.
    View root = inflater.inflate(R.layout.dialog_tab_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTabFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      View btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // No lookup or null check is needed because llContainer is the root view itself; the cast
      // needs the root to be a LinearLayout and fails with a ClassCastException otherwise.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // At this point btn_cancel and rv_list were both found, and llContainer and the root
      // argument are the same LinearLayout.
      return new DialogTabFilterBinding((LinearLayout) rootView, btnCancel, llContainer, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
