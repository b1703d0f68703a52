/*
 * Binds the activity_my_collect layout, a LinearLayout root holding a TabLayout and a
 * CustomViewPager, to two typed fields. inflate builds the tree and passes it to bind, which looks
 * up tl_tab and then vp_pager and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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

import cn.torverex.yj.common.widget.CustomViewPager;
import cn.torverex.yj.umsfront.R;

import com.google.android.material.tabs.TabLayout;

@SuppressWarnings({"ALL"})
public final class ActivityMyCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final CustomViewPager vpPager;

  private ActivityMyCollectBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlTab,
      @NonNull CustomViewPager vpPager) {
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
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, reaches bind; attaching happens
    // next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // If tl_tab is absent the block exits before vp_pager is searched, so the error names tl_tab
    // even when both are missing.
    missingId: {
      id = R.id.tl_tab;
      TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      CustomViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here instead of the missing-view error.
      return new ActivityMyCollectBinding((LinearLayout) rootView, tlTab, vpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
