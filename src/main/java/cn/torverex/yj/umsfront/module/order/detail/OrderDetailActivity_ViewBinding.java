/*
 * Attaches an order detail activity to its text views, a state icon and a copy button, all found
 * under one root view, and later releases them. The constructor calls the superclass first and
 * then looks up this class's fields. The unbind method reverses that order by clearing the fields
 * before calling super.unbind(). A cleared binding cannot be unbound again.
 */
package cn.torverex.yj.umsfront.module.order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrderDetailActivity target;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // The decor view is the window's root, so the activity's content must already be set;
        // otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
        target.mTvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'mTvOrderDate'", TextView.class);
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
        // The class check here means a layout that puts something other than an ImageView at
        // iv_state fails at bind time rather than later.
        target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        // Unlike the lines above, this lookup does no class check, so any view type that carries
        // this id is accepted.
        target.mBtnCopy = Utils.findRequiredView(source, R.id.btn_copy, "field 'mBtnCopy'");
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first is what lets the null check above reject a second
        // unbind.
        this.target = null;

        target.mTvUserName = null;
        target.mTvPhoneNumber = null;
        target.mTvOrderDate = null;
        target.mTvOrderNumber = null;
        target.mIvState = null;
        target.mTvState = null;
        target.mBtnCopy = null;

        super.unbind();
    }
}
