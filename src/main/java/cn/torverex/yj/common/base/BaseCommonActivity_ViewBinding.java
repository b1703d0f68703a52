/*
 * Binds three optional views of a BaseCommonActivity's layout to its fields and clears them again
 * in unbind. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches any view it is given. unbind can succeed only once per binding.
 */
package cn.torverex.yj.common.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torverex.yj.common.R;

public class BaseCommonActivity_ViewBinding implements Unbinder {
  private BaseCommonActivity target;

  @UiThread
  public BaseCommonActivity_ViewBinding(BaseCommonActivity target) {
    // The decor view is the window's top view, so any view in the activity's content can be found
    // from it; the window must already exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseCommonActivity_ViewBinding(BaseCommonActivity target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout has no such id, so layouts without a
    // list or toolbar still bind, and users of these fields must check for null.
    target.mRvList = Utils.findOptionalViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTbToolbar = Utils.findOptionalViewAsType(source, R.id.tb_toolbar, "field 'mTbToolbar'", Toolbar.class);
    target.mTvToolbarTitle = Utils.findOptionalViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCommonActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mTbToolbar = null;
    target.mTvToolbarTitle = null;
  }
}
