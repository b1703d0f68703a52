/*
 * Looks up the optional refresh layout of a BaseActivity and stores it in mSrlRefresh, after the
 * common base binding has run. unbind clears that field before delegating upward, and a second
 * unbind throws.
 */
package cn.torverex.yj.umsfront.module.base;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.common.base.BaseCommonActivity_ViewBinding;
import cn.torverex.yj.umsfront.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseActivity_ViewBinding extends BaseCommonActivity_ViewBinding {

    private BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target) {
        // With no explicit root, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        super(target, source);

        this.target = target;

        // This is an optional lookup, so a layout without srl_refresh leaves the field null
        // instead of failing.
        target.mSrlRefresh = Utils.findOptionalViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BaseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSrlRefresh = null;
        super.unbind();
    }
}
