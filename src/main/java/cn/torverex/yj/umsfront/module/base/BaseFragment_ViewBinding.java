/*
 * Finds a BaseFragment's optional refresh layout under the given root view and clears it on
 * unbind. Subclass bindings extend this class and, as @CallSuper marks, must call super.unbind.
 * There is no decor-view constructor, so callers pass the fragment's root view.
 */
package cn.torverex.yj.umsfront.module.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseFragment_ViewBinding implements Unbinder {

    private BaseFragment target;

    @UiThread
    public BaseFragment_ViewBinding(BaseFragment target, View source) {
        this.target = target;

        target.mSrlRefresh = Utils.findOptionalViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first is what makes any later unbind fail with
        // IllegalStateException.
        this.target = null;

        target.mSrlRefresh = null;
    }
}
