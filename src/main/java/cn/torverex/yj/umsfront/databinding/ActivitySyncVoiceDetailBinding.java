/*
 * Binds activity_sync_voice_detail: a LinearLayout root holding a Toolbar, a RoundLinearLayout,
 * two ImageViews, three TextViews and an ExpandableTextView. Both inflate overloads end in bind,
 * which searches eight ids in a fixed order and returns a binding only if every one is found. The
 * first id with no view under the root becomes the subject of a NullPointerException, and later
 * ids are not searched. Each field is typed by its widget class, so callers need no casts.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.widget.ExpandableTextView;

import com.flyco.roundview.RoundLinearLayout;

public final class ActivitySyncVoiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout btnCollect;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TextView tvCollect;

  /**
   * bind casts the view found under tv_desc to ExpandableTextView; if the layout declares a
   * different class there, bind fails with ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvDesc;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind passes views in field order; swapping two same-typed arguments such as ivCollect and
   * ivImg would still compile but cross the fields.
   */
  private ActivitySyncVoiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout btnCollect, @NonNull ImageView ivCollect,
      @NonNull ImageView ivImg, @NonNull Toolbar tbToolbar, @NonNull TextView tvCollect,
      @NonNull ExpandableTextView tvDesc, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.ivCollect = ivCollect;
    this.ivImg = ivImg;
    this.tbToolbar = tbToolbar;
    this.tvCollect = tvCollect;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncVoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncVoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets addView below attach, so a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.activity_sync_voice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncVoiceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight checks run in field order. Example: if the first six are present but tv_tag is
    // missing, id ends as R.id.tv_tag, tv_title is never searched, and the message names tv_tag
    // even if tv_title is missing too.
    missingId: {
      id = R.id.btn_collect;
      RoundLinearLayout btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      ExpandableTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; other roots throw ClassCastException.
      return new ActivitySyncVoiceDetailBinding((LinearLayout) rootView, btnCollect, ivCollect,
          ivImg, tbToolbar, tvCollect, tvDesc, tvTag, tvTitle);
    }
    // Builds the message from the id left by the step that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
