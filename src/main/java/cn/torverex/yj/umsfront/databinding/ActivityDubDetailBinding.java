/*
 * Gives typed access to the seventeen child views of the activity_dub_detail layout: image and
 * text views, round-cornered layouts and text views, a SeekBar, a CircleProgressBar, a Toolbar, a
 * NoControllerPlayer and a NoScrollViewPager. Callers either inflate the layout, which creates the
 * hierarchy and passes its LinearLayout root to bind, or call bind on a hierarchy they already
 * have. bind checks each id in the order the fields are declared and builds the binding only when
 * none is missing, so no field of an instance is ever null. The object holds only final references
 * and keeps no other state.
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

import cn.torverex.yj.common.widget.NoScrollViewPager;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.widget.NoControllerPlayer;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundTextView;

public final class ActivityDubDetailBinding implements ViewBinding {
    /**
     * Same view that bind searched, cast to LinearLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * btnListen and btnPlay are RoundFrameLayouts and btnRecord is an ImageView, not button
     * classes, so click handling is attached to them as plain views.
     */
    @NonNull
    public final RoundFrameLayout btnListen;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final RoundFrameLayout btnPlay;

    @NonNull
    public final TextView btnPre;

    @NonNull
    public final ImageView btnRecord;

    @NonNull
    public final TextView btnSetting;

    @NonNull
    public final RoundTextView btnSubmit;

    @NonNull
    public final CircleProgressBar cpbProgress;

    @NonNull
    public final ImageView ivListen;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivRecording;

    @NonNull
    public final SeekBar sbProgress;

    @NonNull
    public final Toolbar tbToolbar;

    @NonNull
    public final RoundTextView tvScore;

    @NonNull
    public final TextView tvToolbarTitle;

    @NonNull
    public final NoControllerPlayer videoPlayer;

    @NonNull
    public final NoScrollViewPager vpPager;

    /**
     * Private, so a binding exists only after bind has found all seventeen views. It copies the
     * references and does no checking of its own.
     */
    private ActivityDubDetailBinding(@NonNull LinearLayout rootView,
            @NonNull RoundFrameLayout btnListen, @NonNull TextView btnNext,
            @NonNull RoundFrameLayout btnPlay, @NonNull TextView btnPre,
            @NonNull ImageView btnRecord, @NonNull TextView btnSetting,
            @NonNull RoundTextView btnSubmit, @NonNull CircleProgressBar cpbProgress,
            @NonNull ImageView ivListen, @NonNull ImageView ivPlay,
            @NonNull ImageView ivRecording, @NonNull SeekBar sbProgress, @NonNull Toolbar tbToolbar,
            @NonNull RoundTextView tvScore, @NonNull TextView tvToolbarTitle,
            @NonNull NoControllerPlayer videoPlayer, @NonNull NoScrollViewPager vpPager) {
        this.rootView = rootView;
        this.btnListen = btnListen;
        this.btnNext = btnNext;
        this.btnPlay = btnPlay;
        this.btnPre = btnPre;
        this.btnRecord = btnRecord;
        this.btnSetting = btnSetting;
        this.btnSubmit = btnSubmit;
        this.cpbProgress = cpbProgress;
        this.ivListen = ivListen;
        this.ivPlay = ivPlay;
        this.ivRecording = ivRecording;
        this.sbProgress = sbProgress;
        this.tbToolbar = tbToolbar;
        this.tvScore = tvScore;
        this.tvToolbarTitle = tvToolbarTitle;
        this.videoPlayer = videoPlayer;
        this.vpPager = vpPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDubDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must place getRoot() in a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDubDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the inflater use the parent for the
        // root's layout params while still returning the layout root itself, which bind needs.
        View root = inflater.inflate(R.layout.activity_dub_detail, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDubDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each search, so after a break it names the failed view. Example:
        // if sb_progress is the first id not found, the eleven views found before it are
        // discarded, id is left at R.id.sb_progress, and tb_toolbar through vp_pager are never
        // searched.
        missingId: {
            id = R.id.btn_listen;
            // The found view is assigned to its declared type without a check. A view with this id
            // but of another type therefore fails with ClassCastException here, rather than with
            // the missing-view error.
            RoundFrameLayout btnListen = ViewBindings.findChildViewById(rootView, id);
            if (btnListen == null) {
                break missingId;
            }

            id = R.id.btn_next;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_play;
            RoundFrameLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.btn_pre;
            TextView btnPre = ViewBindings.findChildViewById(rootView, id);
            if (btnPre == null) {
                break missingId;
            }

            id = R.id.btn_record;
            ImageView btnRecord = ViewBindings.findChildViewById(rootView, id);
            if (btnRecord == null) {
                break missingId;
            }

            id = R.id.btn_setting;
            TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSetting == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cpb_progress;
            CircleProgressBar cpbProgress = ViewBindings.findChildViewById(rootView, id);
            if (cpbProgress == null) {
                break missingId;
            }

            id = R.id.iv_listen;
            ImageView ivListen = ViewBindings.findChildViewById(rootView, id);
            if (ivListen == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_recording;
            ImageView ivRecording = ViewBindings.findChildViewById(rootView, id);
            if (ivRecording == null) {
                break missingId;
            }

            id = R.id.sb_progress;
            SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
            if (sbProgress == null) {
                break missingId;
            }

            id = R.id.tb_toolbar;
            Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
            if (tbToolbar == null) {
                break missingId;
            }

            id = R.id.tv_score;
            RoundTextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.video_player;
            NoControllerPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            id = R.id.vp_pager;
            NoScrollViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
            if (vpPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityDubDetailBinding((LinearLayout) rootView, btnListen, btnNext,
                    btnPlay, btnPre, btnRecord, btnSetting, btnSubmit, cpbProgress, ivListen, ivPlay,
                    ivRecording, sbProgress, tbToolbar, tvScore, tvToolbarTitle, videoPlayer,
                    vpPager);
        }
        // Only a break reaches this; getResourceName turns the failed id into a package:id/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
