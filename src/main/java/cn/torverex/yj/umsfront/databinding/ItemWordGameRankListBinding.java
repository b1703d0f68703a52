/*
 * Binds item_word_game_rank_list, a RelativeLayout root with a header frame and image plus labels
 * for rank, name, star count, pass count and time. The inflate overloads build the tree, and bind
 * resolves all seven children by id before constructing the holder. Any missing child aborts with
 * a NullPointerException naming it, so a returned instance never has a null child field.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

/** Layout Context: item_word_game_rank_list.xml */
public final class ItemWordGameRankListBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, which getRoot returns as its covariant return type. A root of
     * another class fails the cast in bind.
     */
    private final RelativeLayout rootView;

  public final FrameLayout flHeader;

  public final ImageView ivHeader;

  public final TextView tvName;

  public final TextView tvPassNumber;

  public final TextView tvRank;

  public final TextView tvStar;

  public final TextView tvTime;

  private ItemWordGameRankListBinding(RelativeLayout rootView, FrameLayout flHeader,
      ImageView ivHeader, TextView tvName, TextView tvPassNumber, TextView tvRank, TextView tvStar,
      TextView tvTime) {
    this.rootView = rootView;
    this.flHeader = flHeader;
    this.ivHeader = ivHeader;
    this.tvName = tvName;
    this.tvPassNumber = tvPassNumber;
    this.tvRank = tvRank;
    this.tvStar = tvStar;
    this.tvTime = tvTime;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemWordGameRankListBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML produce no layout params. A
    // container that adds this root later applies its own defaults.
    return inflate(inflater, null, false);
  }

  public static ItemWordGameRankListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_game_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWordGameRankListBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Seven lookups run, header first and then the labels. If only tv_time is absent, six
      // succeed and the exception reports tv_time, the last one checked.
      id = R.id.fl_header;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pass_number;
      TextView tvPassNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPassNumber == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemWordGameRankListBinding((RelativeLayout) rootView, flHeader, ivHeader, tvName,
          tvPassNumber, tvRank, tvStar, tvTime);
    }
    // Reachable only through a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
