/*
 * Binds activity_story_list, holding its LinearLayout root, a TabLayout and a NoScrollViewPager.
 * inflate builds the tree and defers to bind, which finds tl_tab and then vp_pager and builds the
 * binding only when both exist. Fields are final, so a binding keeps pointing at the views of the
 * tree it was made from.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.common.widget.NoScrollViewPager;
import cn.torverex.yj.umsfront.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityStoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final NoScrollViewPager vpPager;

  private ActivityStoryListBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlTab,
      @NonNull NoScrollViewPager vpPager) {
    this.rootView = rootView;
    this.tlTab = tlTab;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; with attachToParent true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_story_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is tl_tab then vp_pager; a layout lacking both reports tl_tab, since the break
    // happens before vp_pager is searched.
    missingId: {
      id = R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      // The assignment casts the found view to NoScrollViewPager; a view of another type under
      // vp_pager throws ClassCastException rather than the missing-view error.
      NoScrollViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      return new ActivityStoryListBinding((LinearLayout) rootView, tlTab, vpPager);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not know the id,
    // which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
