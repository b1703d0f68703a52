/*
 * Finds a micro-lesson activity's tab layout and pager under one root view and stores them in the
 * activity. The superclass binds first. The unbind method clears both fields before delegating to
 * the superclass, and it rejects a second call after the target is gone.
 */
package cn.torverex.yj.umsfront.module.study.microlesson;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.common.widget.NoScrollViewPager;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class MicroLessonActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MicroLessonActivity target;

    @UiThread
    public MicroLessonActivity_ViewBinding(MicroLessonActivity target) {
        // The window's decor view is used as the root, so the activity's content must be in place
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MicroLessonActivity_ViewBinding(MicroLessonActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTlTab'", TabLayout.class);
        // The class check requires the NoScrollViewPager type itself or a subclass, so a layout
        // with a plain ViewPager at vp_pager fails here.
        target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        MicroLessonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTlTab = null;
        target.mVpPager = null;

        super.unbind();
    }
}
