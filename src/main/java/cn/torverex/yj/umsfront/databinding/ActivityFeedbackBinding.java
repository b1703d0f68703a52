/*
 * Binds the activity_feedback layout, whose root is a CustomInsetLayout, to four typed child
 * views: a TextView, an EditText, an ImageView and a RecyclerView. inflate creates the hierarchy
 * and passes its root to bind. bind finds btn_submit, et_input, iv_img and rv_list in that order
 * and builds the binding only if all four exist. getRoot therefore returns a CustomInsetLayout,
 * not a plain View.
 */
package cn.torverex.yj.umsfront.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.widget.CustomInsetLayout;

public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final CustomInsetLayout rootView;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Private, so every instance comes from bind with all four views already found.
     */
    private ActivityFeedbackBinding(@NonNull CustomInsetLayout rootView,
            @NonNull TextView btnSubmit, @NonNull EditText etInput, @NonNull ImageView ivImg,
            @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etInput = etInput;
        this.ivImg = ivImg;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public CustomInsetLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here keeps the return value as the layout root for bind. parent is
        // required only when attachToParent is true, where addView would fail on null.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the lookup in progress. If btn_submit and et_input are found but iv_img
        // is not, the break leaves id at R.id.iv_img and rv_list is never searched.
        missingId: {
            id = R.id.btn_submit;
            // btnSubmit is typed as a TextView, so a view of any class extending TextView under
            // btn_submit passes this assignment.
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a CustomInsetLayout.
            return new ActivityFeedbackBinding((CustomInsetLayout) rootView, btnSubmit, etInput,
                    ivImg, rvList);
        }
        // Reached only after a break; the NullPointerException carries the resource name of the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
