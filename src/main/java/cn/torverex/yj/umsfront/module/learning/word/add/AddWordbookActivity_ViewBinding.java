/*
 * Fills six view fields of an AddWordbookActivity from a root view and nulls them again in unbind:
 * a RecyclerView, three FrameLayouts, an ImageView and a TabLayout. The superclass constructor
 * runs before any lookup. unbind clears this class's fields before handing off to the superclass,
 * so teardown mirrors setup in reverse order.
 */
package cn.torverex.yj.umsfront.module.learning.word.add;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class AddWordbookActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddWordbookActivity target;

    @UiThread
    public AddWordbookActivity_ViewBinding(AddWordbookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddWordbookActivity_ViewBinding(AddWordbookActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the id is missing or the
        // view has another type, so a layout change breaks here at bind time rather than later at
        // use.
        target.rvLeave = Utils.findRequiredViewAsType(source, R.id.rv_leave, "field 'rvLeave'", RecyclerView.class);
        target.flLeave = Utils.findRequiredViewAsType(source, R.id.fl_leave, "field 'flLeave'", FrameLayout.class);
        target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
        target.flExpand = Utils.findRequiredViewAsType(source, R.id.fl_expand, "field 'flExpand'", FrameLayout.class);
        target.mTabCourse = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'mTabCourse'", TabLayout.class);
        target.flCollapse = Utils.findRequiredViewAsType(source, R.id.fl_collapse, "field 'flCollapse'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        AddWordbookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLeave = null;
        target.flLeave = null;
        target.ivExpand = null;
        target.flExpand = null;
        target.mTabCourse = null;
        target.flCollapse = null;

        super.unbind();
    }
}
