/*
 * Finds the welcome screen's pager, submit text view and dot container in a view tree and stores
 * them in the activity's fields, then nulls those fields again on unbind. The superclass binds
 * first in the constructor. This class clears its own fields before handing off to the
 * superclass's unbind.
 */
package cn.torverex.yj.umsfront.module.main.welcome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

public class WelcomeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WelcomeActivity target;

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        // With no explicit root, the window's decor view is searched, so any view in the
        // activity's window can match an id below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
        target.mLlDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'mLlDot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        // A second unbind call fails here, because the stored target was already set to null by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVpPager = null;
        target.mBtnSubmit = null;
        target.mLlDot = null;

        super.unbind();
    }
}
