/*
 * Binds DayHomeworkActivity's header texts, progress row, tab strip and pager to views found by
 * id, and releases them again. The base binding runs first, then seven target fields are filled
 * from the source view. The binding holds the target between construction and a single unbind.
 * That call clears those fields before delegating to the base unbind.
 */
package cn.torverex.yj.umsfront.module.homework.day;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class DayHomeworkActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DayHomeworkActivity target;

    @UiThread
    public DayHomeworkActivity_ViewBinding(DayHomeworkActivity target) {
        // Without an explicit root, lookups run against the window's decor view, so the activity's
        // layout must already contain these ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DayHomeworkActivity_ViewBinding(DayHomeworkActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        target.mTvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
        target.mTvPublishDate = Utils.findRequiredViewAsType(source, R.id.tv_publish_date, "field 'mTvPublishDate'", TextView.class);
        // The progress container must be a LinearLayout or a subclass; a view of another class
        // under this id throws IllegalStateException at bind time.
        target.mLlProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'mLlProgress'", LinearLayout.class);
        target.mTlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTlTab'", TabLayout.class);
        target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DayHomeworkActivity target = this.target;
        // unbind can succeed only once; after target is nulled, any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvClassName = null;
        target.mTvTeacher = null;
        target.mTvPublishDate = null;
        target.mLlProgress = null;
        target.mTlTab = null;
        target.mVpPager = null;

        // Base-class bindings are released last, after the fields set here.
        super.unbind();
    }
}
