/*
 * Binds the fragment_word_info layout: a LinearLayout root and seventeen required descendants,
 * among them three RecyclerViews, a CardView and a RoundFrameLayout. Both inflate overloads end in
 * bind, which looks up each view by id in field order. If one is missing, bind throws a
 * NullPointerException naming it, so a returned binding never holds a null view. The binding only
 * holds references; it sets no listeners, text or adapters.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundFrameLayout;

public final class FragmentWordInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnEvaluation;

  /**
   * Typed as the flyco RoundFrameLayout, so the view at btn_play must be that class or a subclass,
   * or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final RoundFrameLayout btnPlay;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView ivEvaluation;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * bind sets no adapter on any of the three lists, so they show no items until the caller
   * supplies one.
   */
  @NonNull
  public final RecyclerView rvExample;

  @NonNull
  public final RecyclerView rvExplain;

  @NonNull
  public final RecyclerView rvHomologousWord;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvPhoneticSymbol;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvWord;

  private FragmentWordInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnEvaluation, @NonNull RoundFrameLayout btnPlay,
      @NonNull CardView cvImage, @NonNull ImageView ivEvaluation, @NonNull ImageView ivImg,
      @NonNull ImageView ivPlay, @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rvExample,
      @NonNull RecyclerView rvExplain, @NonNull RecyclerView rvHomologousWord,
      @NonNull TextView tvExample, @NonNull TextView tvExplain, @NonNull TextView tvImage,
      @NonNull TextView tvPhoneticSymbol, @NonNull TextView tvScore, @NonNull TextView tvState,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.btnEvaluation = btnEvaluation;
    this.btnPlay = btnPlay;
    this.cvImage = cvImage;
    this.ivEvaluation = ivEvaluation;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
    this.rlBottom = rlBottom;
    this.rvExample = rvExample;
    this.rvExplain = rvExplain;
    this.rvHomologousWord = rvHomologousWord;
    this.tvExample = tvExample;
    this.tvExplain = tvExplain;
    this.tvImage = tvImage;
    this.tvPhoneticSymbol = tvPhoneticSymbol;
    this.tvScore = tvScore;
    this.tvState = tvState;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the root without container layout
   * params.
   */
  @NonNull
  public static FragmentWordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, which bind expects. The
    // parent, when present, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_word_info, parent, false);
    // Calling with attachToParent true and a null parent fails here with a NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any hierarchy whose root is a LinearLayout holding all seventeen ids below it. Extra
   * views are ignored; a missing one ends the lookup at once.
   */
  @NonNull
  public static FragmentWordInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is updated right before each lookup, the value left in it when the block breaks
    // is the one that failed. For example, a layout without iv_play stops at that step, and the
    // message names iv_play.
    missingId: {
      id = R.id.btn_evaluation;
      FrameLayout btnEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (btnEvaluation == null) {
        break missingId;
      }

      id = R.id.btn_play;
      RoundFrameLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.iv_evaluation;
      ImageView ivEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluation == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_example;
      RecyclerView rvExample = ViewBindings.findChildViewById(rootView, id);
      if (rvExample == null) {
        break missingId;
      }

      id = R.id.rv_explain;
      RecyclerView rvExplain = ViewBindings.findChildViewById(rootView, id);
      if (rvExplain == null) {
        break missingId;
      }

      id = R.id.rv_homologous_word;
      RecyclerView rvHomologousWord = ViewBindings.findChildViewById(rootView, id);
      if (rvHomologousWord == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_symbol;
      TextView tvPhoneticSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticSymbol == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // Every local here passed its null check, which is what makes the constructor's non-null
      // fields hold.
      return new FragmentWordInfoBinding((LinearLayout) rootView, btnEvaluation, btnPlay, cvImage,
          ivEvaluation, ivImg, ivPlay, rlBottom, rvExample, rvExplain, rvHomologousWord, tvExample,
          tvExplain, tvImage, tvPhoneticSymbol, tvScore, tvState, tvWord);
    }
    // Only the first missing id is reported; views later in the order are not checked once one
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
