/*
 * Holds typed references to the twelve child views of the activity_day_homework layout, so callers
 * can reach them without their own lookups. Both inflate overloads create the layout and hand its
 * root to bind. bind finds each view by id in field order and stops at the first one that is
 * absent. The constructor runs only when all twelve are found, so every public field of an
 * instance is non-null. The root must be a CoordinatorLayout, and getRoot returns that same view.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.common.widget.CustomViewPager;
import cn.torverex.yj.umsfront.R;

import com.flyco.roundview.RoundLinearLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDayHomeworkBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy. bind stores here the same view it searched, cast to
     * CoordinatorLayout, and getRoot hands it back unchanged.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout flTab;

    @NonNull
    public final LinearLayout llProgress;

    @NonNull
    public final RoundLinearLayout rllProgress;

    @NonNull
    public final Toolbar tbToolbar;

    @NonNull
    public final TabLayout tlTab;

    @NonNull
    public final TextView tvClassName;

    @NonNull
    public final TextView tvPublishDate;

    @NonNull
    public final TextView tvTeacher;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToolbarTitle;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final CustomViewPager vpPager;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded. It only
     * stores the references and checks nothing itself.
     */
    private ActivityDayHomeworkBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout flTab, @NonNull LinearLayout llProgress,
            @NonNull RoundLinearLayout rllProgress, @NonNull Toolbar tbToolbar,
            @NonNull TabLayout tlTab, @NonNull TextView tvClassName,
            @NonNull TextView tvPublishDate, @NonNull TextView tvTeacher, @NonNull TextView tvTitle,
            @NonNull TextView tvToolbarTitle, @NonNull View viewDivider,
            @NonNull CustomViewPager vpPager) {
        this.rootView = rootView;
        this.flTab = flTab;
        this.llProgress = llProgress;
        this.rllProgress = rllProgress;
        this.tbToolbar = tbToolbar;
        this.tlTab = tlTab;
        this.tvClassName = tvClassName;
        this.tvPublishDate = tvPublishDate;
        this.tvTeacher = tvTeacher;
        this.tvTitle = tvTitle;
        this.tvToolbarTitle = tvToolbarTitle;
        this.viewDivider = viewDivider;
        this.vpPager = vpPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDayHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach. The root therefore gets no layout params from a
        // parent, and the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDayHomeworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is always declined here and done by hand below, so the returned view is the
        // layout root rather than the parent, and that root is what bind must receive.
        View root = inflater.inflate(R.layout.activity_day_homework, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDayHomeworkBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup sets id before it searches, so on a break id holds the one that failed.
        // Example: if fl_tab through tb_toolbar are found but tl_tab is not, the break leaves id
        // equal to R.id.tl_tab, the error below names that view, and the seven later ids are never
        // looked up.
        missingId: {
            id = R.id.fl_tab;
            FrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
            if (flTab == null) {
                break missingId;
            }

            id = R.id.ll_progress;
            LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
            if (llProgress == null) {
                break missingId;
            }

            id = R.id.rll_progress;
            RoundLinearLayout rllProgress = ViewBindings.findChildViewById(rootView, id);
            if (rllProgress == null) {
                break missingId;
            }

            id = R.id.tb_toolbar;
            Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
            if (tbToolbar == null) {
                break missingId;
            }

            id = R.id.tl_tab;
            TabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
            if (tlTab == null) {
                break missingId;
            }

            id = R.id.tv_class_name;
            TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
            if (tvClassName == null) {
                break missingId;
            }

            id = R.id.tv_publish_date;
            TextView tvPublishDate = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishDate == null) {
                break missingId;
            }

            id = R.id.tv_teacher;
            TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacher == null) {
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

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.vp_pager;
            CustomViewPager vpPager = ViewBindings.findChildViewById(rootView, id);
            if (vpPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout,
            // even when every child was found.
            return new ActivityDayHomeworkBinding((CoordinatorLayout) rootView, flTab, llProgress,
                    rllProgress, tbToolbar, tlTab, tvClassName, tvPublishDate, tvTeacher, tvTitle,
                    tvToolbarTitle, viewDivider, vpPager);
        }
        // Reached only through a break. getResourceName returns a name of the form
        // package:id/entry, for example ending in id/vp_pager when the pager is the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
