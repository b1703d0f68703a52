/*
 * Exposes the dialog_student_relationship layout through typed fields: cancel and submit texts, a
 * RecyclerView list and a title, under a ConstraintLayout root. inflate creates the views and
 * passes the root to bind. bind resolves the four children in order and throws at the first one it
 * cannot find, so a binding is never partly filled. getRoot returns the same ConstraintLayout that
 * bind received.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

public final class DialogStudentRelationshipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private DialogStudentRelationshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSubmit, @NonNull RecyclerView rvList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudentRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it is detached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudentRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in the inflater call so the parent only shapes layout params; the
    // explicit addView step below handles attaching when requested.
    View root = inflater.inflate(R.layout.dialog_student_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudentRelationshipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // The order btn_cancel, btn_submit, rv_list, tv_title decides which id is named when more
      // than one is missing.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // Assigning to RecyclerView also checks the type, so a differently typed view with id
      // rv_list fails with a ClassCastException.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found; the cast needs the root to be a ConstraintLayout.
      return new DialogStudentRelationshipBinding((ConstraintLayout) rootView, btnCancel, btnSubmit,
          rvList, tvTitle);
    }
    // Only reached by a break, with id still holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
