/*
 * Binds the micro lesson list layout: a FrameLayout root with six required children. Four of them
 * are FrameLayouts (collapse and expansion buttons, a collapse area and a container) and two are
 * RecyclerViews. inflate builds the view tree and passes its root to bind, which resolves every
 * child by id. The binding is constructed only when all six are present, and otherwise bind throws
 * with the resource name of the first one missing.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

public final class FragmentMicroLessonListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view fields are public and final, assigned once in the private constructor. Callers read
   * the views directly but cannot replace one after binding.
   */
  @NonNull
  public final FrameLayout btnCollapse;

  @NonNull
  public final FrameLayout btnExpansion;

  @NonNull
  public final FrameLayout flCollapse;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView rvCollapse;

  @NonNull
  public final RecyclerView rvTabList;

  private FragmentMicroLessonListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnCollapse, @NonNull FrameLayout btnExpansion,
      @NonNull FrameLayout flCollapse, @NonNull FrameLayout flContainer,
      @NonNull RecyclerView rvCollapse, @NonNull RecyclerView rvTabList) {
    this.rootView = rootView;
    this.btnCollapse = btnCollapse;
    this.btnExpansion = btnExpansion;
    this.flCollapse = flCollapse;
    this.flContainer = flContainer;
    this.rvCollapse = rvCollapse;
    this.rvTabList = rvTabList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicroLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicroLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToParent false even when the caller asks to attach, so the root
    // is added to the parent exactly once, by the addView call below.
    View root = inflater.inflate(R.layout.fragment_micro_lesson_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicroLessonListBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in declaration order. If both fl_container and rv_tab_list are missing,
    // the break happens at fl_container, the fourth lookup, and only that id reaches the exception
    // message.
    missingId: {
      id = R.id.btn_collapse;
      FrameLayout btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      id = R.id.btn_expansion;
      FrameLayout btnExpansion = ViewBindings.findChildViewById(rootView, id);
      if (btnExpansion == null) {
        break missingId;
      }

      id = R.id.fl_collapse;
      FrameLayout flCollapse = ViewBindings.findChildViewById(rootView, id);
      if (flCollapse == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rv_collapse;
      RecyclerView rvCollapse = ViewBindings.findChildViewById(rootView, id);
      if (rvCollapse == null) {
        break missingId;
      }

      id = R.id.rv_tab_list;
      RecyclerView rvTabList = ViewBindings.findChildViewById(rootView, id);
      if (rvTabList == null) {
        break missingId;
      }

      // Casting the root to FrameLayout ties this binding to a layout whose outermost element is a
      // FrameLayout.
      return new FragmentMicroLessonListBinding((FrameLayout) rootView, btnCollapse, btnExpansion,
          flCollapse, flContainer, rvCollapse, rvTabList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
