/*
 * Binds the activity_dub_play layout, a LinearLayout root holding a RoundTextView, an LrcView and
 * a MicroLessonPlayer, to public final fields. inflate builds the hierarchy and hands it to bind.
 * bind looks up btn_dub, lv_lrc and video_player in that order and throws on the first one that is
 * absent, so an instance always has all three.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.widget.LrcView;
import cn.torverex.yj.umsfront.widget.MicroLessonPlayer;

import com.flyco.roundview.RoundTextView;

public final class ActivityDubPlayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundTextView btnDub;

    @NonNull
    public final LrcView lvLrc;

    @NonNull
    public final MicroLessonPlayer videoPlayer;

    /**
     * Reachable only from bind, once all three views are known to exist.
     */
    private ActivityDubPlayBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView btnDub,
            @NonNull LrcView lvLrc, @NonNull MicroLessonPlayer videoPlayer) {
        this.rootView = rootView;
        this.btnDub = btnDub;
        this.lvLrc = lvLrc;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDubPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so nothing is attached and the root gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDubPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is declined so that the returned view is the layout root that bind expects.
        // When attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_dub_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDubPlayBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If btn_dub and lv_lrc are found but video_player is not, id ends at R.id.video_player
        // and the message names that view.
        missingId: {
            id = R.id.btn_dub;
            RoundTextView btnDub = ViewBindings.findChildViewById(rootView, id);
            if (btnDub == null) {
                break missingId;
            }

            id = R.id.lv_lrc;
            LrcView lvLrc = ViewBindings.findChildViewById(rootView, id);
            if (lvLrc == null) {
                break missingId;
            }

            id = R.id.video_player;
            MicroLessonPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityDubPlayBinding((LinearLayout) rootView, btnDub, lvLrc, videoPlayer);
        }
        // Reached only through a break, with id still holding the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
