/*
 * Holds typed references to the activity_word_book_introdution layout's image, content text and
 * name text under a LinearLayout root. inflate builds the tree and passes the root to bind, which
 * looks the three views up by ID and wraps them with the root. bind may also be given a tree
 * inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

public final class ActivityWordBookIntrodutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private ActivityWordBookIntrodutionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImg, @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordBookIntrodutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordBookIntrodutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The attach below needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_word_book_introdution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordBookIntrodutionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If iv_img is found but tv_content is not, id is R.id.tv_content at the break and tv_name is
    // never looked up.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Needs a LinearLayout root; the three views are final once stored.
      return new ActivityWordBookIntrodutionBinding((LinearLayout) rootView, ivImg, tvContent,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
