/*
 * Binds HomeworkNotFinishedFragment's header texts, finish date, containers, scroll view, upload
 * button and state label to views found by id. It offers only the two-argument constructor, so the
 * caller must supply the root view holding these ids. The base fragment binding runs first, then
 * ten fields are filled. unbind clears them once, and then calls the base unbind.
 */
package cn.torverex.yj.umsfront.module.homework.detail.notfinished;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseFragment_ViewBinding;

import com.flyco.roundview.RoundTextView;

public class HomeworkNotFinishedFragment_ViewBinding extends BaseFragment_ViewBinding {
    private HomeworkNotFinishedFragment target;

    @UiThread
    public HomeworkNotFinishedFragment_ViewBinding(HomeworkNotFinishedFragment target, View source) {
        super(target, source);

        this.target = target;

        // A missing id or a view of the wrong class throws IllegalStateException naming the quoted
        // field, which stops binding of all later fields.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
        target.mTvPublishDate = Utils.findRequiredViewAsType(source, R.id.tv_publish_date, "field 'mTvPublishDate'", TextView.class);
        target.mTvFinishedDate = Utils.findRequiredViewAsType(source, R.id.tv_finished_date, "field 'mTvFinishedDate'", TextView.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        target.mNsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'mNsvScroll'", NestedScrollView.class);
        // Both a LinearLayout and a FrameLayout container are bound under different ids; each must
        // match its own class or the lookup throws.
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
        target.mBtnUpload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'mBtnUpload'", RoundTextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeworkNotFinishedFragment target = this.target;
        // Clearing target before the fields makes any later unbind fail here, which guards against
        // double release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvClassName = null;
        target.mTvTeacher = null;
        target.mTvPublishDate = null;
        target.mTvFinishedDate = null;
        target.mLlContainer = null;
        target.mNsvScroll = null;
        target.mFlContainer = null;
        target.mBtnUpload = null;
        target.mTvState = null;

        // The base unbind comes after this class's fields are nulled, mirroring the bind order in
        // reverse.
        super.unbind();
    }
}
