/*
 * Binds a message fragment to three text views, each with a round badge view beside it, by
 * searching the view passed in by the caller. A fragment has no window of its own, so there is no
 * single-argument constructor. The unbind method clears every field and then defers to the
 * superclass.
 */
package cn.torverex.yj.umsfront.module.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseFragment_ViewBinding;

import com.flyco.roundview.RoundTextView;

public class MessageFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MessageFragment target;

    @UiThread
    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent or the view is not of the
        // given class, and the quoted field name appears in that error message.
        target.mBtnNotify = Utils.findRequiredViewAsType(source, R.id.btn_notify, "field 'mBtnNotify'", TextView.class);
        target.mDotNotify = Utils.findRequiredViewAsType(source, R.id.dot_notify, "field 'mDotNotify'", RoundTextView.class);
        target.mBtnStar = Utils.findRequiredViewAsType(source, R.id.btn_star, "field 'mBtnStar'", TextView.class);
        target.mDotStar = Utils.findRequiredViewAsType(source, R.id.dot_star, "field 'mDotStar'", RoundTextView.class);
        target.mBtnComment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'mBtnComment'", TextView.class);
        target.mDotComment = Utils.findRequiredViewAsType(source, R.id.dot_comment, "field 'mDotComment'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored target before clearing fields makes any repeated unbind stop at the
        // check above instead of clearing twice.
        this.target = null;

        target.mBtnNotify = null;
        target.mDotNotify = null;
        target.mBtnStar = null;
        target.mDotStar = null;
        target.mBtnComment = null;
        target.mDotComment = null;

        // The superclass's unbind runs last, after this class's fields are cleared, which mirrors
        // the constructor's order.
        super.unbind();
    }
}
