/*
 * Binds activity_sync_voice_play_detail, whose LinearLayout root holds five ImageViews, two
 * RoundTextViews, a SeekBar, two TextViews, a RecyclerView, a SmartRefreshLayout and a nested
 * LinearLayout. Either inflate overload inflates the layout and hands the root to bind. bind looks
 * up thirteen ids in a fixed order and calls the private constructor only when all are found. The
 * first missing id stops the search and is reported in a NullPointerException, so no partial
 * binding is returned.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySyncVoicePlayDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is never looked up by id, only cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCountDown;

  @NonNull
  public final ImageView btnCycle;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPre;

  /**
   * Typed RoundTextView while the other btn fields are ImageView; the layout's widget class must
   * match or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final RoundTextView btnSpeed;

  @NonNull
  public final LinearLayout llPlayer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SeekBar sbSeek;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  /**
   * Also a RoundTextView, so the same type match applies to the view under tv_count_down.
   */
  @NonNull
  public final RoundTextView tvCountDown;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalDuration;

  /**
   * Takes thirteen views plus the root; the five ImageView parameters come in a row, so
   * misordering them compiles silently, and bind relies on passing them in field order.
   */
  private ActivitySyncVoicePlayDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCountDown, @NonNull ImageView btnCycle, @NonNull ImageView btnNext,
      @NonNull ImageView btnPlay, @NonNull ImageView btnPre, @NonNull RoundTextView btnSpeed,
      @NonNull LinearLayout llPlayer, @NonNull RecyclerView rvList, @NonNull SeekBar sbSeek,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull RoundTextView tvCountDown,
      @NonNull TextView tvTime, @NonNull TextView tvTotalDuration) {
    this.rootView = rootView;
    this.btnCountDown = btnCountDown;
    this.btnCycle = btnCycle;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPre = btnPre;
    this.btnSpeed = btnSpeed;
    this.llPlayer = llPlayer;
    this.rvList = rvList;
    this.sbSeek = sbSeek;
    this.srlRefresh = srlRefresh;
    this.tvCountDown = tvCountDown;
    this.tvTime = tvTime;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncVoicePlayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncVoicePlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation; addView below attaches and throws if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sync_voice_play_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncVoicePlayDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run from btn_count_down to tv_total_duration. Example: if every id through
    // srl_refresh exists but tv_count_down does not, id holds R.id.tv_count_down at the break,
    // tv_time and tv_total_duration are skipped, and the message names tv_count_down.
    missingId: {
      id = R.id.btn_count_down;
      ImageView btnCountDown = ViewBindings.findChildViewById(rootView, id);
      if (btnCountDown == null) {
        break missingId;
      }

      id = R.id.btn_cycle;
      ImageView btnCycle = ViewBindings.findChildViewById(rootView, id);
      if (btnCycle == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_pre;
      ImageView btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      RoundTextView btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.ll_player;
      LinearLayout llPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayer == null) {
        break missingId;
      }

      // rv_list is also bound by the publish-circle binding; this lookup searches only under this
      // rootView, so it matches this layout's list.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sb_seek;
      SeekBar sbSeek = ViewBindings.findChildViewById(rootView, id);
      if (sbSeek == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      RoundTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySyncVoicePlayDetailBinding((LinearLayout) rootView, btnCountDown, btnCycle,
          btnNext, btnPlay, btnPre, btnSpeed, llPlayer, rvList, sbSeek, srlRefresh, tvCountDown,
          tvTime, tvTotalDuration);
    }
    // Reached only by a break; id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
