/*
 * Wraps the views of the activity_publish_circle layout so callers reach two EditTexts, an
 * ImageView, a nested LinearLayout, a RecyclerView and a TextView through typed fields rather than
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind, which
 * finds every child by id and only then calls the private constructor. bind can also be called
 * directly on a tree inflated elsewhere. A layout missing any of the six ids makes bind throw
 * rather than return a partly filled object.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

public final class ActivityPublishCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivHomework;

  @NonNull
  public final LinearLayout llHomework;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvHomework;

  private ActivityPublishCircleBinding(@NonNull LinearLayout rootView, @NonNull EditText etDetail,
      @NonNull EditText etTitle, @NonNull ImageView ivHomework, @NonNull LinearLayout llHomework,
      @NonNull RecyclerView rvList, @NonNull TextView tvHomework) {
    this.rootView = rootView;
    this.etDetail = etDetail;
    this.etTitle = etTitle;
    this.ivHomework = ivHomework;
    this.llHomework = llHomework;
    this.rvList = rvList;
    this.tvHomework = tvHomework;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and addView below does the attaching; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_publish_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishCircleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a failed check that breaks out of this block
    // leaves id naming the first missing view in this order. Example: et_detail found, et_title
    // absent, so id is R.id.et_title, the later views are never searched, and the message ends in
    // id/et_title.
    missingId: {
      id = R.id.et_detail;
      EditText etDetail = ViewBindings.findChildViewById(rootView, id);
      if (etDetail == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_homework;
      ImageView ivHomework = ViewBindings.findChildViewById(rootView, id);
      if (ivHomework == null) {
        break missingId;
      }

      id = R.id.ll_homework;
      LinearLayout llHomework = ViewBindings.findChildViewById(rootView, id);
      if (llHomework == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_homework;
      TextView tvHomework = ViewBindings.findChildViewById(rootView, id);
      if (tvHomework == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPublishCircleBinding((LinearLayout) rootView, etDetail, etTitle,
          ivHomework, llHomework, rvList, tvHomework);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
