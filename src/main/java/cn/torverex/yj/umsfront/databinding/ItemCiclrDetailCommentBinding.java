/*
 * Binds item_ciclr_detail_comment, a ConstraintLayout root with ten child views: two ImageViews,
 * six TextViews, a CircleImageView and a LinearLayout. inflate produces the view tree and hands it
 * to bind, which resolves every child in a fixed order and passes them all to the private
 * constructor. Any single missing id stops binding with a NullPointerException naming that id.
 * Because bind is the only path to the constructor, callers never receive a partial binding.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCiclrDetailCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnComment;

    /**
     * btnStar is declared as a TextView, unlike the ImageView btnComment, so the layout's btn_star
     * view must be a TextView or a subclass for bind to succeed.
     */
    @NonNull
    public final TextView btnStar;

    @NonNull
    public final TextView btnWatchMoreComment;

    @NonNull
    public final CircleImageView civHeader;

    @NonNull
    public final ImageView ivStar;

    @NonNull
    public final LinearLayout llSecondComment;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvSecondComment;

    @NonNull
    public final TextView tvUserName;

    /**
     * The constructor takes the views in the same order bind finds them and stores each one
     * unchanged. It is private, so instances come only from bind.
     */
    private ItemCiclrDetailCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnComment, @NonNull TextView btnStar,
            @NonNull TextView btnWatchMoreComment, @NonNull CircleImageView civHeader,
            @NonNull ImageView ivStar, @NonNull LinearLayout llSecondComment,
            @NonNull TextView tvDate, @NonNull TextView tvDetail,
            @NonNull TextView tvSecondComment, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.btnComment = btnComment;
        this.btnStar = btnStar;
        this.btnWatchMoreComment = btnWatchMoreComment;
        this.civHeader = civHeader;
        this.ivStar = ivStar;
        this.llSecondComment = llSecondComment;
        this.tvDate = tvDate;
        this.tvDetail = tvDetail;
        this.tvSecondComment = tvSecondComment;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCiclrDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is created detached and without layout params
        // derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCiclrDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ciclr_detail_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCiclrDetailCommentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups proceed from btn_comment to tv_user_name. ViewBindings.findChildViewById
        // searches the root's children and their descendants, so nesting inside the
        // ConstraintLayout does not matter. If tv_detail is absent, seven views have been found,
        // id holds R.id.tv_detail, and the last two lookups are skipped.
        missingId: {
            id = R.id.btn_comment;
            ImageView btnComment = ViewBindings.findChildViewById(rootView, id);
            if (btnComment == null) {
                break missingId;
            }

            id = R.id.btn_star;
            TextView btnStar = ViewBindings.findChildViewById(rootView, id);
            if (btnStar == null) {
                break missingId;
            }

            id = R.id.btn_watch_more_comment;
            TextView btnWatchMoreComment = ViewBindings.findChildViewById(rootView, id);
            if (btnWatchMoreComment == null) {
                break missingId;
            }

            id = R.id.civ_header;
            CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
            if (civHeader == null) {
                break missingId;
            }

            id = R.id.iv_star;
            ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
            if (ivStar == null) {
                break missingId;
            }

            id = R.id.ll_second_comment;
            // llSecondComment is matched as a LinearLayout, so the view with this id must be a
            // LinearLayout or a subclass; otherwise the assignment throws ClassCastException.
            LinearLayout llSecondComment = ViewBindings.findChildViewById(rootView, id);
            if (llSecondComment == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_second_comment;
            TextView tvSecondComment = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondComment == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only once all ten children are found.
            return new ItemCiclrDetailCommentBinding((ConstraintLayout) rootView, btnComment,
                    btnStar, btnWatchMoreComment, civHeader, ivStar, llSecondComment, tvDate,
                    tvDetail, tvSecondComment, tvUserName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
