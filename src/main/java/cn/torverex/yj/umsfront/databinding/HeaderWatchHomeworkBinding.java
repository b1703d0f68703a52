/*
 * Maps the header_watch_homework layout, a LinearLayout root with four TextViews, onto final
 * public fields. inflate creates the view tree and delegates to bind. bind looks up each TextView
 * among the root's children in a fixed order and builds the instance only when all four are found.
 * Callers then use the fields directly and reach the top view through getRoot.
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

public final class HeaderWatchHomeworkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvClassesNumber;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvStudentName;

    private HeaderWatchHomeworkBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvClassesNumber, @NonNull TextView tvCourseName,
            @NonNull TextView tvState, @NonNull TextView tvStudentName) {
        this.rootView = rootView;
        this.tvClassesNumber = tvClassesNumber;
        this.tvCourseName = tvCourseName;
        this.tvState = tvState;
        this.tvStudentName = tvStudentName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderWatchHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument overload inflates with no parent, so the root gets no layout params
        // from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderWatchHomeworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_watch_homework, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderWatchHomeworkBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break out of this block leaves id
        // naming the first view not found. For example, if tv_course_name is absent,
        // tv_classes_number has already matched, id equals R.id.tv_course_name, and the lookups
        // for tv_state and tv_student_name never run.
        missingId: {
            id = R.id.tv_classes_number;
            TextView tvClassesNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvClassesNumber == null) {
                break missingId;
            }

            id = R.id.tv_course_name;
            TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseName == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_student_name;
            TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentName == null) {
                break missingId;
            }

            return new HeaderWatchHomeworkBinding((LinearLayout) rootView, tvClassesNumber,
                    tvCourseName, tvState, tvStudentName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
