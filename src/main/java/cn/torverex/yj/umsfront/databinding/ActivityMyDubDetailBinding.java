/*
 * Exposes the eight child views of the activity_my_dub_detail layout as final fields on a binding
 * rooted at a LinearLayout: two RoundFrameLayout buttons, five TextViews and a MicroLessonPlayer.
 * inflate creates the view tree and always delegates to bind. bind resolves each id in field order
 * and either returns a complete binding or throws a NullPointerException carrying the resource
 * name of the first id it could not find. Instances hold no state beyond these references, which
 * stay fixed for the binding's lifetime.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.widget.MicroLessonPlayer;

import com.flyco.roundview.RoundFrameLayout;

@SuppressWarnings({"ALL"})
public final class ActivityMyDubDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundFrameLayout btnShareWx;

  @NonNull
  public final RoundFrameLayout btnShareWxCircle;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchTime;

  // The view at video_player must be a MicroLessonPlayer or a subclass, or the assignment in bind
  // throws ClassCastException.
  @NonNull
  public final MicroLessonPlayer videoPlayer;

  // Private, so every instance comes from bind with all eight child views already found.
  private ActivityMyDubDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout btnShareWx, @NonNull RoundFrameLayout btnShareWxCircle,
      @NonNull TextView tvLikes, @NonNull TextView tvScore, @NonNull TextView tvStar,
      @NonNull TextView tvTitle, @NonNull TextView tvWatchTime,
      @NonNull MicroLessonPlayer videoPlayer) {
    this.rootView = rootView;
    this.btnShareWx = btnShareWx;
    this.btnShareWxCircle = btnShareWxCircle;
    this.tvLikes = tvLikes;
    this.tvScore = tvScore;
    this.tvStar = tvStar;
    this.tvTitle = tvTitle;
    this.tvWatchTime = tvWatchTime;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the root that need one are not applied,
    // and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent, which bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_my_dub_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDubDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Each lookup sets id before it runs, so after any break id names exactly the view that was
    // null. Example: with tv_score absent, btn_share_wx, btn_share_wx_circle and tv_likes are
    // found, and the error names tv_score.
    missingId: {
      id = R.id.btn_share_wx;
      RoundFrameLayout btnShareWx = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWx == null) {
        break missingId;
      }

      id = R.id.btn_share_wx_circle;
      RoundFrameLayout btnShareWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnShareWxCircle == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_time;
      TextView tvWatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTime == null) {
        break missingId;
      }

      id = R.id.video_player;
      MicroLessonPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root must be a LinearLayout for
      // the cast.
      return new ActivityMyDubDetailBinding((LinearLayout) rootView, btnShareWx, btnShareWxCircle,
          tvLikes, tvScore, tvStar, tvTitle, tvWatchTime, videoPlayer);
    }
    // getResourceName gives the missing id in its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
