/*
 * Exposes the views of the activity_music_play layout, rooted in a LinearLayout, as typed fields.
 * Both inflate methods end in bind, which looks up thirteen child views by id and reuses the root
 * itself as the container field. Construction happens only when all lookups succeed. Otherwise
 * bind throws with the resource name of the first id that is missing, so no field of an instance
 * is ever null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundTextView;

public final class ActivityMusicPlayBinding implements ViewBinding {
  /**
   * The same view that llContainer refers to, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCycle;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPlayList;

  @NonNull
  public final ImageView btnPre;

  @NonNull
  public final RoundTextView btnSpeed;

  /**
   * Not looked up by id: bind sets it to the root, so it can never be the cause of a missing-view
   * error.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llIndicator;

  /**
   * Typed as SeekBar; a view of another class under sb_seek throws ClassCastException during bind.
   */
  @NonNull
  public final SeekBar sbSeek;

  /**
   * Declared as the androidx Toolbar, so the view under tb_toolbar must be that class and not the
   * platform android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpPager;

  /**
   * Private; bind is the only caller, and it calls it only after every lookup has passed.
   */
  private ActivityMusicPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCycle,
      @NonNull ImageView btnNext, @NonNull ImageView btnPlay, @NonNull ImageView btnPlayList,
      @NonNull ImageView btnPre, @NonNull RoundTextView btnSpeed,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llIndicator, @NonNull SeekBar sbSeek,
      @NonNull Toolbar tbToolbar, @NonNull TextView tvDuration, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull ViewPager vpPager) {
    this.rootView = rootView;
    this.btnCycle = btnCycle;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPlayList = btnPlayList;
    this.btnPre = btnPre;
    this.btnSpeed = btnSpeed;
    this.llContainer = llContainer;
    this.llIndicator = llIndicator;
    this.sbSeek = sbSeek;
    this.tbToolbar = tbToolbar;
    this.tvDuration = tvDuration;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root, which bind needs; parent is used only to
    // build matching layout params.
    View root = inflater.inflate(R.layout.activity_music_play, parent, false);
    // When the flag is true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Views are checked in the order written, so when several are missing the one reported is the
    // first in that order.
    missingId: {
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

      id = R.id.btn_play_list;
      ImageView btnPlayList = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayList == null) {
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

      // The root stands in for ll_container with no search and no null check, and id keeps
      // R.id.btn_speed until the next assignment, which is harmless because no break can happen in
      // between.
      LinearLayout llContainer = (LinearLayout) rootView;

      // id is set again before each real lookup so that a break reports the view that failed.
      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.sb_seek;
      SeekBar sbSeek = ViewBindings.findChildViewById(rootView, id);
      if (sbSeek == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      ViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
      if (vpPager == null) {
        break missingId;
      }

      // The root cast was already done for llContainer above, so a root that is not a LinearLayout
      // throws ClassCastException earlier, before the remaining lookups.
      return new ActivityMusicPlayBinding((LinearLayout) rootView, btnCycle, btnNext, btnPlay,
          btnPlayList, btnPre, btnSpeed, llContainer, llIndicator, sbSeek, tbToolbar, tvDuration,
          tvTime, tvTitle, vpPager);
    }
    // Example: if tv_time is absent, id holds R.id.tv_time and the message ends in its
    // package:id/tv_time name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
