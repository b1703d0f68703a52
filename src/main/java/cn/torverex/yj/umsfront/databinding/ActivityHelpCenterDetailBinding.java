/*
 * Binds the activity_help_center_detail layout to a typed holder for its ten child views: cancel
 * and submit rows with their icons and labels, a feedback button, a title, a nested scroll view
 * and a CustomWebView. Both inflate overloads funnel into bind, which resolves every view by id
 * before constructing the holder. Either all eleven references, root included, are set, or an
 * exception is thrown and no instance exists. The root must be a LinearLayout, since bind casts
 * it.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.widget.CustomWebView;

import com.flyco.roundview.RoundTextView;

public final class ActivityHelpCenterDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCancel;

  @NonNull
  public final RoundTextView btnFeedBack;

  @NonNull
  public final LinearLayout btnSubmit;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CustomWebView wvView;

  private ActivityHelpCenterDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCancel, @NonNull RoundTextView btnFeedBack,
      @NonNull LinearLayout btnSubmit, @NonNull ImageView ivCancel, @NonNull ImageView ivSubmit,
      @NonNull NestedScrollView nsvScroll, @NonNull TextView tvCancel, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle, @NonNull CustomWebView wvView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFeedBack = btnFeedBack;
    this.btnSubmit = btnSubmit;
    this.ivCancel = ivCancel;
    this.ivSubmit = ivSubmit;
    this.nsvScroll = nsvScroll;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.wvView = wvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here, because inflation never attaches.
    // Attaching happens on the next line, so attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.activity_help_center_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a lookup returns null the break leaves id
    // holding exactly the resource that was missing. The lookups run in this fixed order, so when
    // several views are missing only the first is reported.
    missingId: {
      id = R.id.btn_cancel;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_feed_back;
      RoundTextView btnFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedBack == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      LinearLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_submit;
      ImageView ivSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.nsv_scroll;
      NestedScrollView nsvScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsvScroll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_view;
      CustomWebView wvView = ViewBindings.findChildViewById(rootView, id);
      if (wvView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is any other type. The root
      // itself is never looked up by id.
      return new ActivityHelpCenterDetailBinding((LinearLayout) rootView, btnCancel, btnFeedBack,
          btnSubmit, ivCancel, ivSubmit, nsvScroll, tvCancel, tvSubmit, tvTitle, wvView);
    }
    // Example: if btn_cancel is found but btn_feed_back is not, id is R.id.btn_feed_back and the
    // message ends with its full resource name in package:id/btn_feed_back form. A
    // NullPointerException is thrown rather than null being returned, so callers never receive a
    // partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
