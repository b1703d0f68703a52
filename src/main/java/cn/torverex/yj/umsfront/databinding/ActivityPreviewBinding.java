/*
 * Binds the activity_preview layout, a FrameLayout root holding an ImageView, a RoundTextView and
 * a CustomViewPager, to typed fields. inflate creates the tree and calls bind, which looks up the
 * three children by ID in order and throws with the resource name of the first one missing; only a
 * complete set reaches the private constructor.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.common.widget.CustomViewPager;
import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RoundTextView tvText;

  @NonNull
  public final CustomViewPager vpPager;

  private ActivityPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull RoundTextView tvText, @NonNull CustomViewPager vpPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvText = tvText;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only informs layout params; attaching is done by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's ID in id.
    int id;
    // Example: if btn_back and tv_text resolve but vp_pager does not, id holds R.id.vp_pager when
    // the third check breaks, and the message names that view.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_text;
      RoundTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      CustomViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ActivityPreviewBinding((FrameLayout) rootView, btnBack, tvText, vpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
