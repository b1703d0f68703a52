/*
 * Holds typed references to the views of the activity_word_game_rank layout, so callers reach the
 * image, list, refresh layout, toolbar and text views without repeated lookups. Either inflate
 * overload builds the view tree and passes it to bind. A tree that is already inflated can also go
 * straight to bind. bind resolves every required child id once and hands the results to the
 * private constructor, which only stores them. getRoot returns the RelativeLayout at the top of
 * that tree.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWordGameRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TextView tvMineRank;

  @NonNull
  public final TextView tvMineRound;

  @NonNull
  public final TextView tvMineStar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartGame;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private so that every instance comes from bind, which has already checked that each view
   * argument is non-null; the constructor only stores them.
   */
  private ActivityWordGameRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeader,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull Toolbar tbToolbar, @NonNull TextView tvMineRank, @NonNull TextView tvMineRound,
      @NonNull TextView tvMineStar, @NonNull TextView tvName, @NonNull TextView tvStartGame,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tbToolbar = tbToolbar;
    this.tvMineRank = tvMineRank;
    this.tvMineRound = tvMineRound;
    this.tvMineStar = tvMineStar;
    this.tvName = tvName;
    this.tvStartGame = tvStartGame;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so the parent only supplies layout params. inflate
    // would return the parent itself if it attached, so attaching is done separately below and
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_word_game_rank, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stores the id being tried in id before each lookup.
   * The first null result leaves the labelled block, so id still names that view in the exception.
   * Example: if iv_header and rv_list are found but srl_refresh is absent, id holds
   * R.id.srl_refresh at the break and the message names that resource. findChildViewById searches
   * below rootView and never matches rootView itself.
   */
  @NonNull
  public static ActivityWordGameRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Reaching the end of this block returns the binding, and any break skips to the throw after
    // it.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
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

      id = R.id.tb_toolbar;
      Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.tv_mine_rank;
      TextView tvMineRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMineRank == null) {
        break missingId;
      }

      id = R.id.tv_mine_round;
      TextView tvMineRound = ViewBindings.findChildViewById(rootView, id);
      if (tvMineRound == null) {
        break missingId;
      }

      id = R.id.tv_mine_star;
      TextView tvMineStar = ViewBindings.findChildViewById(rootView, id);
      if (tvMineStar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_game;
      TextView tvStartGame = ViewBindings.findChildViewById(rootView, id);
      if (tvStartGame == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. A root of another type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityWordGameRankBinding((RelativeLayout) rootView, ivHeader, rvList,
          srlRefresh, tbToolbar, tvMineRank, tvMineRound, tvMineStar, tvName, tvStartGame,
          tvToolbarTitle);
    }
    // getResourceName turns the int id into a readable resource name for the message. This String
    // may share the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
