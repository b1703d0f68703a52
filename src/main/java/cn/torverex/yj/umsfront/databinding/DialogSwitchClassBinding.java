/*
 * Binds the dialog_switch_class layout: cancel and submit RoundTextView buttons and a RecyclerView
 * list under a RoundLinearLayout root. Both inflate overloads end in bind. bind checks the three
 * ids in order and builds the binding only when all are present, otherwise it throws naming the
 * first missing id.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public final class DialogSwitchClassBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundTextView btnCancel;

  @NonNull
  public final RoundTextView btnSubmit;

  @NonNull
  public final RecyclerView rvList;

  private DialogSwitchClassBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundTextView btnCancel, @NonNull RoundTextView btnSubmit,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, contributes layout params only; the root is added to it afterwards, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_switch_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchClassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // btn_cancel is looked up before btn_submit and rv_list, so it is the one reported if it is
      // missing along with either of the others.
      RoundTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The list must be a RecyclerView; another view type under rv_list throws a
      // ClassCastException here.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // All three children exist; the root must be a RoundLinearLayout for the cast to pass.
      return new DialogSwitchClassBinding((RoundLinearLayout) rootView, btnCancel, btnSubmit,
          rvList);
    }
    // getResourceName makes the message show the failing id's resource name instead of its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
