/*
 * Holds typed references to the five named views of fragment_homework_ready_review: a round text
 * view, a FrameLayout under btn_watch_more, a title row with its text, and a list. inflate creates
 * the tree and defers to bind, which resolves all five ids in turn and constructs the binding only
 * when every one is found. The root must be a FrameLayout.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

public final class FragmentHomeworkReadyReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView btnChangeHomework;

  /**
   * btnWatchMore is a FrameLayout, not a text class, so it exposes container methods rather than
   * text ones.
   */
  @NonNull
  public final FrameLayout btnWatchMore;

  /**
   * llTitle and tvTitle are found independently; bind does not check that tv_title sits inside
   * ll_title.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private FragmentHomeworkReadyReviewBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView btnChangeHomework, @NonNull FrameLayout btnWatchMore,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnChangeHomework = btnChangeHomework;
    this.btnWatchMore = btnWatchMore;
    this.llTitle = llTitle;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeworkReadyReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeworkReadyReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflation lets parent's layout params apply, while attachment, if asked
    // for, happens through addView; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_homework_ready_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeworkReadyReviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // On any null lookup the break jumps past the return with id set to the absent view, for
    // example rv_list's id when the first three were found.
    missingId: {
      id = R.id.btn_change_homework;
      RoundTextView btnChangeHomework = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeHomework == null) {
        break missingId;
      }

      id = R.id.btn_watch_more;
      FrameLayout btnWatchMore = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchMore == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentHomeworkReadyReviewBinding((FrameLayout) rootView, btnChangeHomework,
          btnWatchMore, llTitle, rvList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
