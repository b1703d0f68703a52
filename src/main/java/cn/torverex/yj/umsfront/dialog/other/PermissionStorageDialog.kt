/*
 * Shows permission tip text in a full-width, centred dialog with cancel and confirm buttons. The
 * Builder copies its tips onto the built fragment, and initView later puts that text into the
 * detail view. Confirm hands the dialog to the define listener from the builder's params, while
 * cancel dismisses it.
 */
package cn.torverex.yj.umsfront.dialog.other

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

import cn.torverex.yj.umsfront.R

class PermissionStorageDialog(context: Context?, params: DialogFragmentParams?) :
    BaseDialogFragment(context, params) {
    /**
     * Assigned by Builder.build after construction and read only in initView, so it must be set
     * before the view is built.
     */
    var tips: String? = null

    // The system recreates a shown dialog through this constructor; without params it closes itself.
    constructor() : this(null, null)

    override fun initView() {
        super.initView()
        mRootView?.findViewById<TextView>(R.id.tv_detail)?.text = tips
        mRootView?.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            dismiss()
        }
        mRootView?.findViewById<TextView>(R.id.tv_define)?.setOnClickListener {
            // The listener decides whether to dismiss; this view does not close the dialog itself.
            params.defineClickListener.onClick(this)
        }
    }

    class Builder(context: Context?) :
        BaseDialogFragment.Builder<Builder, PermissionStorageDialog>(context) {
        /**
         * Defaults to an empty string, but setTips accepts null, which leaves the detail text
         * blank.
         */
        private var tips: String? = ""
        fun setTips(tips: String?): Builder {
            this.tips = tips
            return this
        }

        override fun build(): PermissionStorageDialog {
            return PermissionStorageDialog(context, buildParams).apply {
                this.tips = this@Builder.tips
            }
        }

        init {
            setLayoutRes(R.layout.dialog_text_tips)
            setWidth(WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
    }
}
