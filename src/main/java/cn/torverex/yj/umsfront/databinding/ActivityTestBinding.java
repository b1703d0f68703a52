/*
 * Binds the activity_test layout to typed fields, so callers reach its buttons and labels without
 * doing their own lookups. The inflate methods build the view tree from the layout and pass its
 * root to bind. bind looks up each required child by id and fails with the resource name of the
 * first one it cannot find. An instance holds the root and all ten children; getRoot returns the
 * root for setContentView or for adding to a parent.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

/**
 * Binding for activity_test: three choose buttons with their path labels, and two submit buttons
 * with their result labels, under a LinearLayout root.
 */
public final class ActivityTestBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the view it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChoose1;

  @NonNull
  public final Button btnChoose2;

  @NonNull
  public final Button btnChoose3;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnSubmit2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvSbumit;

  @NonNull
  public final TextView tvSbumit2;

  /**
   * Private, so every instance comes through bind after each child has been found.
   */
  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnChoose1,
      @NonNull Button btnChoose2, @NonNull Button btnChoose3, @NonNull Button btnSubmit,
      @NonNull Button btnSubmit2, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvSbumit, @NonNull TextView tvSbumit2) {
    this.rootView = rootView;
    this.btnChoose1 = btnChoose1;
    this.btnChoose2 = btnChoose2;
    this.btnChoose3 = btnChoose3;
    this.btnSubmit = btnSubmit;
    this.btnSubmit2 = btnSubmit2;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvSbumit = tvSbumit;
    this.tvSbumit2 = tvSbumit2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller places the root itself, for example
   * with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root separately makes inflate return the layout's own
    // root rather than the parent, so bind receives the LinearLayout it casts to.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block runs the lookups in a fixed order, and the first null breaks out. id
    // still holds that view's id, so the code after the block can name it.
    missingId: {
      id = R.id.btn_choose1;
      Button btnChoose1 = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose1 == null) {
        break missingId;
      }

      id = R.id.btn_choose2;
      Button btnChoose2 = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose2 == null) {
        break missingId;
      }

      id = R.id.btn_choose3;
      Button btnChoose3 = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose3 == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_submit2;
      Button btnSubmit2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_sbumit;
      TextView tvSbumit = ViewBindings.findChildViewById(rootView, id);
      if (tvSbumit == null) {
        break missingId;
      }

      id = R.id.tv_sbumit2;
      TextView tvSbumit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSbumit2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ActivityTestBinding((LinearLayout) rootView, btnChoose1, btnChoose2, btnChoose3,
          btnSubmit, btnSubmit2, tv1, tv2, tv3, tvSbumit, tvSbumit2);
    }
    // Turns the numeric id back into its resource name, so the message names the view. For
    // example, if only tv2 is absent from the layout, the message ends with the name for R.id.tv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
