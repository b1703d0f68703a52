/*
 * Binds fragment_message, whose root is a LinearLayout, to eight views: three TextViews, three
 * RoundTextViews with matching name suffixes (comment, notify, star), a list and a refresh
 * container. Both inflate overloads inflate the layout and return bind's result. bind resolves the
 * ids in the order btn_comment, btn_notify, btn_star, dot_comment, dot_notify, dot_star, rv_list,
 * srl_refresh, and constructs the binding only when all eight exist.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnComment;

  @NonNull
  public final TextView btnNotify;

  @NonNull
  public final TextView btnStar;

  @NonNull
  public final RoundTextView dotComment;

  @NonNull
  public final RoundTextView dotNotify;

  @NonNull
  public final RoundTextView dotStar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Argument order matches the lookup order in bind; swapping two same-typed parameters such as
   * btnNotify and btnStar would still compile but wire the wrong views.
   */
  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnComment,
      @NonNull TextView btnNotify, @NonNull TextView btnStar, @NonNull RoundTextView dotComment,
      @NonNull RoundTextView dotNotify, @NonNull RoundTextView dotStar,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.btnNotify = btnNotify;
    this.btnStar = btnStar;
    this.dotComment = dotComment;
    this.dotNotify = dotNotify;
    this.dotStar = dotStar;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is LinearLayout, so callers get layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If dot_star is absent, for example, id ends as dot_star's id, and btn_comment through
    // dot_notify have already been found.
    missingId: {
      id = R.id.btn_comment;
      TextView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btn_notify;
      TextView btnNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnNotify == null) {
        break missingId;
      }

      id = R.id.btn_star;
      TextView btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      id = R.id.dot_comment;
      RoundTextView dotComment = ViewBindings.findChildViewById(rootView, id);
      if (dotComment == null) {
        break missingId;
      }

      id = R.id.dot_notify;
      RoundTextView dotNotify = ViewBindings.findChildViewById(rootView, id);
      if (dotNotify == null) {
        break missingId;
      }

      id = R.id.dot_star;
      RoundTextView dotStar = ViewBindings.findChildViewById(rootView, id);
      if (dotStar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other class throws
      // ClassCastException even after all lookups succeeded.
      return new FragmentMessageBinding((LinearLayout) rootView, btnComment, btnNotify, btnStar,
          dotComment, dotNotify, dotStar, rvList, srlRefresh);
    }
    // The resource name is read only on failure, so the success path never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
