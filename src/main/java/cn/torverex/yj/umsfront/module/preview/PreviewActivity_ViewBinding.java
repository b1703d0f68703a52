/*
 * Finds a preview activity's back button, pager and caption text under one root view and stores
 * them in the activity. The superclass constructor runs before these lookups. The unbind method
 * nulls the fields before the superclass's unbind runs, and it throws if it is called after the
 * binding has already been cleared.
 */
package cn.torverex.yj.umsfront.module.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

public class PreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PreviewActivity target;

    @UiThread
    public PreviewActivity_ViewBinding(PreviewActivity target) {
        // The decor view stands in as the root when none is given, so the lookups cover the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
        super(target, source);

        this.target = target;

        // The back button must be an ImageView at btn_back; a missing or differently typed view
        // makes the constructor throw.
        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
        target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
        target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    }

    @Override
    public void unbind() {
        PreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBack = null;
        target.mVpPager = null;
        target.mTvText = null;

        super.unbind();
    }
}
