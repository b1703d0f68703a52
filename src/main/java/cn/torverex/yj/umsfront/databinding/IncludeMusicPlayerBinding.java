/*
 * Holds typed references to the controls of the include_music_player layout: three ImageView
 * buttons, a CircleProgressBar, a CircleImageView and a title TextView inside a FrameLayout root.
 * Callers get an instance through inflate or, for an already inflated view, through bind. Both end
 * in the same lookups, and the private constructor only stores what bind found. Because bind
 * rejects any null lookup, every field is non-null once construction succeeds, so code using the
 * binding needs no null checks on the controls.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import com.dinuscxj.progressbar.CircleProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class IncludeMusicPlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnCancel;

    @NonNull
    public final ImageView btnPlay;

    @NonNull
    public final ImageView btnPlayList;

    @NonNull
    public final CircleProgressBar cpbProgress;

    @NonNull
    public final CircleImageView ivImg;

    @NonNull
    public final TextView tvTitle;

    private IncludeMusicPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnCancel,
            @NonNull ImageView btnPlay, @NonNull ImageView btnPlayList,
            @NonNull CircleProgressBar cpbProgress, @NonNull CircleImageView ivImg,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnPlay = btnPlay;
        this.btnPlayList = btnPlayList;
        this.cpbProgress = cpbProgress;
        this.ivImg = ivImg;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is decided by attachToParent rather than by the inflater call, so the root is
        // inside parent only after addView. With a null parent and attachToParent true, the
        // addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.include_music_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeMusicPlayerBinding bind(@NonNull View rootView) {
        int id;
        // The six lookups run in declaration order and stop at the first null. With btn_play
        // missing, btn_cancel is found, id is left at R.id.btn_play, and the exception below names
        // that id while the four later ids are never searched.
        missingId: {
            id = R.id.btn_cancel;
            ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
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

            id = R.id.cpb_progress;
            // findChildViewById is generic, and its result type is inferred as CircleProgressBar
            // from the assignment. A view with this id of another class therefore fails with
            // ClassCastException rather than the missing-view error.
            CircleProgressBar cpbProgress = ViewBindings.findChildViewById(rootView, id);
            if (cpbProgress == null) {
                break missingId;
            }

            id = R.id.iv_img;
            CircleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new IncludeMusicPlayerBinding((FrameLayout) rootView, btnCancel, btnPlay,
                    btnPlayList, cpbProgress, ivImg, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
