/*
 * Attaches the tab list, the expand and collapse controls and their containers in a
 * MicroLessonListFragment's layout to the fragment's fields, and detaches them again. The parent
 * binding is built first. Unbind clears this class's fields before delegating up, and a second
 * unbind throws.
 */
package cn.torverex.yj.umsfront.module.study.microlesson.list;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseFragment_ViewBinding;

public class MicroLessonListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MicroLessonListFragment target;

  @UiThread
  public MicroLessonListFragment_ViewBinding(MicroLessonListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRvTabList = Utils.findRequiredViewAsType(source, R.id.rv_tab_list, "field 'mRvTabList'", RecyclerView.class);
    target.mBtnExpansion = Utils.findRequiredViewAsType(source, R.id.btn_expansion, "field 'mBtnExpansion'", FrameLayout.class);
    // mFlContainer is fetched without a type, so any View with this id satisfies the lookup.
    target.mFlContainer = Utils.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    target.mRvCollapse = Utils.findRequiredViewAsType(source, R.id.rv_collapse, "field 'mRvCollapse'", RecyclerView.class);
    target.mBtnCollapse = Utils.findRequiredViewAsType(source, R.id.btn_collapse, "field 'mBtnCollapse'", FrameLayout.class);
    target.mFlCollapse = Utils.findRequiredViewAsType(source, R.id.fl_collapse, "field 'mFlCollapse'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MicroLessonListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTabList = null;
    target.mBtnExpansion = null;
    target.mFlContainer = null;
    target.mRvCollapse = null;
    target.mBtnCollapse = null;
    target.mFlCollapse = null;

    super.unbind();
  }
}
