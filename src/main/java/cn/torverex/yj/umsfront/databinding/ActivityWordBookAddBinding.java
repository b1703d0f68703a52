/*
 * Holds typed references to the views of the activity_word_book_add layout: three frame layouts,
 * an expand icon, a list and a tab strip under a LinearLayout root. inflate creates the tree from
 * that layout and passes the root to bind. bind finds the six views by ID in a fixed order and
 * builds the binding only when all are present. Code that already has the inflated tree can call
 * bind directly.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityWordBookAddBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCollapse;

  @NonNull
  public final FrameLayout flExpand;

  @NonNull
  public final FrameLayout flLeave;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final RecyclerView rvLeave;

  @NonNull
  public final TabLayout tabCourse;

  private ActivityWordBookAddBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCollapse, @NonNull FrameLayout flExpand, @NonNull FrameLayout flLeave,
      @NonNull ImageView ivExpand, @NonNull RecyclerView rvLeave, @NonNull TabLayout tabCourse) {
    this.rootView = rootView;
    this.flCollapse = flCollapse;
    this.flExpand = flExpand;
    this.flLeave = flLeave;
    this.ivExpand = ivExpand;
    this.rvLeave = rvLeave;
    this.tabCourse = tabCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordBookAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordBookAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to supply the root's layout params. Attaching, when asked, is done
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_word_book_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordBookAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run fl_collapse, fl_expand, fl_leave, iv_expand, rv_leave, tab_course. If iv_expand
    // is missing, id is left at R.id.iv_expand and rv_leave and tab_course are never checked.
    missingId: {
      id = R.id.fl_collapse;
      FrameLayout flCollapse = ViewBindings.findChildViewById(rootView, id);
      if (flCollapse == null) {
        break missingId;
      }

      id = R.id.fl_expand;
      FrameLayout flExpand = ViewBindings.findChildViewById(rootView, id);
      if (flExpand == null) {
        break missingId;
      }

      id = R.id.fl_leave;
      FrameLayout flLeave = ViewBindings.findChildViewById(rootView, id);
      if (flLeave == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.rv_leave;
      RecyclerView rvLeave = ViewBindings.findChildViewById(rootView, id);
      if (rvLeave == null) {
        break missingId;
      }

      id = R.id.tab_course;
      TabLayout tabCourse = ViewBindings.findChildViewById(rootView, id);
      if (tabCourse == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, matching the getRoot type.
      return new ActivityWordBookAddBinding((LinearLayout) rootView, flCollapse, flExpand, flLeave,
          ivExpand, rvLeave, tabCourse);
    }
    // getResourceName turns the int ID into a readable package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
