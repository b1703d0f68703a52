/*
 * Binds the activity_dub_preview layout to typed fields: a RoundTextView, a Toolbar, three
 * TextViews and a MicroLessonPlayer under a LinearLayout root. inflate creates the hierarchy and
 * delegates to bind, which can also be called directly on an existing view. bind searches the six
 * ids in field order and throws a NullPointerException naming the first absent one. Any instance
 * therefore has every field set.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.widget.MicroLessonPlayer;

import com.flyco.roundview.RoundTextView;

public final class ActivityDubPreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundTextView btnSubmit;

    @NonNull
    public final Toolbar tbToolbar;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToolbarTitle;

    @NonNull
    public final MicroLessonPlayer videoPlayer;

    /**
     * Private and unchecked; bind calls it only after each of the six lookups returned a view.
     */
    private ActivityDubPreviewBinding(@NonNull LinearLayout rootView,
            @NonNull RoundTextView btnSubmit, @NonNull Toolbar tbToolbar, @NonNull TextView tvScore,
            @NonNull TextView tvTitle, @NonNull TextView tvToolbarTitle,
            @NonNull MicroLessonPlayer videoPlayer) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.tbToolbar = tbToolbar;
        this.tvScore = tvScore;
        this.tvTitle = tvTitle;
        this.tvToolbarTitle = tvToolbarTitle;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDubPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach; the caller adds getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDubPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, is used only for layout params. Declining the attach makes inflate
        // return the layout root, which bind needs, instead of the parent.
        View root = inflater.inflate(R.layout.activity_dub_preview, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDubPreviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step records its id before searching. Example: with btn_submit and tb_toolbar
        // present but tv_score absent, id stays R.id.tv_score, and tv_title, tv_toolbar_title and
        // video_player are never searched.
        missingId: {
            id = R.id.btn_submit;
            RoundTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.tb_toolbar;
            Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
            if (tbToolbar == null) {
                break missingId;
            }

            id = R.id.tv_score;
            // Here tv_score is bound as a plain TextView, while the activity_dub_detail binding
            // types its tv_score as a RoundTextView. Each layout's id resolves to its own view
            // type.
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.video_player;
            MicroLessonPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityDubPreviewBinding((LinearLayout) rootView, btnSubmit, tbToolbar,
                    tvScore, tvTitle, tvToolbarTitle, videoPlayer);
        }
        // Only a break reaches this; the message ends with the resource name of the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
