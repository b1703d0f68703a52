/*
 * Binds HomeworkReadyReviewFragment's title text, title row, change-homework button and watch-more
 * button from a caller-supplied root view. It works on top of the base fragment binding, and
 * unbind clears these four fields before passing on to the base.
 */
package cn.torverex.yj.umsfront.module.homework.detail.readyreview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseFragment_ViewBinding;

public class HomeworkReadyReviewFragment_ViewBinding extends BaseFragment_ViewBinding {
    private HomeworkReadyReviewFragment target;

    @UiThread
    public HomeworkReadyReviewFragment_ViewBinding(HomeworkReadyReviewFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The title row and the watch-more button are fetched without a class check and stored as
        // plain View objects.
        target.llTitle = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
        target.mBtnChangeHomework = Utils.findRequiredViewAsType(source, R.id.btn_change_homework, "field 'mBtnChangeHomework'", TextView.class);
        target.mBtnWatchMore = Utils.findRequiredView(source, R.id.btn_watch_more, "field 'mBtnWatchMore'");
    }

    @Override
    public void unbind() {
        HomeworkReadyReviewFragment target = this.target;
        // A second unbind throws here, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.llTitle = null;
        target.mBtnChangeHomework = null;
        target.mBtnWatchMore = null;

        super.unbind();
    }
}
