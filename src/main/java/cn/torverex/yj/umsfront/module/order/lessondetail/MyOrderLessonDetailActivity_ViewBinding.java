/*
 * Binds a lesson-order detail activity to its title, order, school and organization text views, to
 * two layout blocks, a content list and a divider. All are found under one root view. The
 * superclass binds first. The fields are later nulled in unbind before the superclass's own
 * cleanup runs. Every lookup is required, so a layout lacking any of these ids fails immediately
 * at construction.
 */
package cn.torverex.yj.umsfront.module.order.lessondetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

public class MyOrderLessonDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyOrderLessonDetailActivity target;

    @UiThread
    public MyOrderLessonDetailActivity_ViewBinding(MyOrderLessonDetailActivity target) {
        // Passing the decor view searches the whole activity window, which needs the content view
        // to be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderLessonDetailActivity_ViewBinding(MyOrderLessonDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
        target.mTvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'mTvOrderDate'", TextView.class);
        target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
        target.mTvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'mTvOrganization'", TextView.class);
        // These plain lookups skip the class check, so the installment and package blocks and the
        // divider may be any view type in the layout.
        target.mLlInstallment = Utils.findRequiredView(source, R.id.ll_installment, "field 'mLlInstallment'");
        target.mLlPackageContent = Utils.findRequiredView(source, R.id.ll_package_content, "field 'mLlPackageContent'");
        // The content list is cast-checked, so the id must belong to a RecyclerView or a subclass
        // of it.
        target.mRvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'mRvContentList'", RecyclerView.class);
        target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    }

    @Override
    public void unbind() {
        MyOrderLessonDetailActivity target = this.target;
        // Throwing here keeps a repeated unbind from running the field clearing and the superclass
        // cleanup a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvOrderNumber = null;
        target.mTvOrderDate = null;
        target.mTvSchool = null;
        target.mTvOrganization = null;
        target.mLlInstallment = null;
        target.mLlPackageContent = null;
        target.mRvContentList = null;
        target.mViewDivider = null;

        super.unbind();
    }
}
