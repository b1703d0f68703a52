/*
 * Binds dialog_comment_input: a FrameLayout root containing a submit TextView and an EditText.
 * inflate creates the tree and bind looks up the two children. The root is stored twice, as
 * rootView and as the public flContainer field, so callers can reach the container without going
 * through getRoot.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

public final class DialogCommentInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etInput;

  /**
   * The same object as rootView, because bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Private; bind supplies the root for both the rootView and flContainer parameters.
   */
  private DialogCommentInputBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSubmit,
      @NonNull EditText etInput, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built standalone and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so bind receives the layout root, not the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.dialog_comment_input, parent, false);
    // parent must not be null when attachToParent is true, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only btn_submit and et_input are looked up, in that order, and the first one absent is named
   * in the exception. The container is the root itself.
   */
  @NonNull
  public static DialogCommentInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // Uses the root directly because findChildViewById never matches the view it is called on,
      // so a lookup for the container's own id would find nothing. A non-FrameLayout root throws
      // ClassCastException here.
      FrameLayout flContainer = (FrameLayout) rootView;

      return new DialogCommentInputBinding((FrameLayout) rootView, btnSubmit, etInput,
          flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
