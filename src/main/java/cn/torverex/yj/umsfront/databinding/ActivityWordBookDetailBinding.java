/*
 * Holds typed references to the fourteen views of the activity_word_book_detail layout under a
 * RelativeLayout root. These are two round buttons, a card, an included toolbar, three images, two
 * rows, an info panel and four text views. inflate creates the tree from that layout and passes
 * its root to bind, which finds each view by ID in field order and builds the binding only after
 * all fourteen are found. Because construction happens only on that path, every public field is
 * non-null in any instance.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;

public final class ActivityWordBookDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnGame;

  @NonNull
  public final RoundTextView btnStudy;

  @NonNull
  public final CardView cvCard;

  /**
   * Typed as plain View, so the binding gives no typed access to the toolbar's inner views;
   * callers must look those up on this view themselves.
   */
  @NonNull
  public final View includeToolbar;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivIntroduction;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final LinearLayout llIntroduction;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final RoundRelativeLayout rlInfo;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGameRank;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that instances come only from bind, after every lookup has passed.
   */
  private ActivityWordBookDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnGame, @NonNull RoundTextView btnStudy, @NonNull CardView cvCard,
      @NonNull View includeToolbar, @NonNull ImageView ivImg, @NonNull ImageView ivIntroduction,
      @NonNull ImageView ivRank, @NonNull LinearLayout llIntroduction,
      @NonNull LinearLayout llRank, @NonNull RoundRelativeLayout rlInfo,
      @NonNull TextView tvCount, @NonNull TextView tvGameRank, @NonNull TextView tvIntroduction,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnGame = btnGame;
    this.btnStudy = btnStudy;
    this.cvCard = cvCard;
    this.includeToolbar = includeToolbar;
    this.ivImg = ivImg;
    this.ivIntroduction = ivIntroduction;
    this.ivRank = ivRank;
    this.llIntroduction = llIntroduction;
    this.llRank = llRank;
    this.rlInfo = rlInfo;
    this.tvCount = tvCount;
    this.tvGameRank = tvGameRank;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the attach can be done by addView below. attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_word_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordBookDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Fourteen lookups run in field order from btn_game to tv_name. A miss at the eighth,
    // ll_introduction, leaves id at R.id.ll_introduction and skips the remaining six.
    missingId: {
      id = R.id.btn_game;
      RoundTextView btnGame = ViewBindings.findChildViewById(rootView, id);
      if (btnGame == null) {
        break missingId;
      }

      id = R.id.btn_study;
      RoundTextView btnStudy = ViewBindings.findChildViewById(rootView, id);
      if (btnStudy == null) {
        break missingId;
      }

      id = R.id.cv_card;
      CardView cvCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCard == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Only presence is checked here; any view with this ID is accepted whatever its class.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_introduction;
      ImageView ivIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ll_introduction;
      LinearLayout llIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduction == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.rl_info;
      // The generic lookup casts to the declared type, so a view of another class under rl_info
      // throws ClassCastException at this assignment.
      RoundRelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_game_rank;
      TextView tvGameRank = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRank == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ActivityWordBookDetailBinding((RelativeLayout) rootView, btnGame, btnStudy, cvCard,
          includeToolbar, ivImg, ivIntroduction, ivRank, llIntroduction, llRank, rlInfo, tvCount,
          tvGameRank, tvIntroduction, tvName);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
