/*
 * Shows the permission explanation in a full-width dialog pinned to the top of the window while
 * the system prompt is open. The Builder stores the text and hands it to the fragment on build,
 * and initView writes it into the tips view. There are no buttons, so the dialog closes only when
 * its owner dismisses it.
 */
package cn.torverex.yj.umsfront.dialog.other

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

import cn.torverex.yj.umsfront.R

class PermissionTipsDialog(context: Context?, params: DialogFragmentParams?) :
    BaseDialogFragment(context, params) {
    /**
     * Filled by Builder.build after construction and read in initView.
     */
    var tips: String? = null

    // The system recreates a shown dialog through this constructor; without params it closes itself.
    constructor() : this(null, null)

    override fun initView() {
        super.initView()
        mRootView?.findViewById<TextView>(R.id.tv_tips)?.text = tips
    }

    class Builder(context: Context?) :
        BaseDialogFragment.Builder<Builder, PermissionTipsDialog>(context) {
        /**
         * Empty by default, so a dialog built without setTips shows no text.
         */
        private var tips = ""
        fun setTips(tips: String): Builder {
            this.tips = tips
            return this
        }

        override fun build(): PermissionTipsDialog {
            return PermissionTipsDialog(context, buildParams).apply {
                this.tips = this@Builder.tips
            }
        }

        init {
            setLayoutRes(R.layout.dialog_permission_tips)
            setWidth(WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.TOP)
        }
    }
}
