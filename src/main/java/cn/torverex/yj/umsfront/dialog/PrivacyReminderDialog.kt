/*
 * Holds the start screen behind a privacy-policy consent prompt that cannot be dismissed by
 * cancelling. Agreeing records the consent, sets up the SDKs and moves on to the home screen.
 * Declining closes the host activity. The body text contains two orange, non-underlined policy
 * links that both open the same web page in BaseWebActivity.
 */
package cn.torverex.yj.umsfront.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.common.utils.SpUtils
import cn.torverex.yj.common.utils.SpanUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment
import cn.torverex.yj.umsfront.module.base.BaseWebActivity
import cn.torverex.yj.umsfront.module.home.StartActivity
import cn.torverex.yj.umsfront.utils.SDKUtils

import io.microshow.rxffmpeg.RxFFmpegInvoke

class PrivacyReminderDialog : BaseDialogFragment<IPresenter>() {

    companion object {
        /**
         * The bundle is empty; the dialog needs no arguments.
         */
        fun newInstance(): PrivacyReminderDialog {
            val bundle = Bundle()
            val dialog = PrivacyReminderDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.dialog_privacy_reminder
    }

    override fun initDialog(dialog: Dialog) {
        super.initDialog(dialog)
        // prohibitCancel runs after the base setup, so it applies on top of whatever the base
        // class configured.
        prohibitCancel(dialog)
    }

    override fun initData() {

    }

    override fun initView() {
        setWidth(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_271))
        mRootView.findViewById<View>(R.id.btn_submit).setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(view: View) {
                // Agreeing only works when the host is StartActivity; from any other host, a tap
                // leaves the dialog open and stores nothing.
                if (mActivity is StartActivity) {
                    // The consent flag is saved before the SDKs start. The dialog is closed before
                    // startHome, so it is not left attached during the move to the home screen.
                    SpUtils.putString("privacy_reminder", "agree")
                    RxFFmpegInvoke.getInstance().setDebug(false)
                    SDKUtils.initSDK(mActivity.application)
                    finishSelf()
                    (mActivity as StartActivity).startHome()
                }
            }
        })
        mRootView.findViewById<View>(R.id.btn_cancel).setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(view: View) {
                // Declining closes the whole host activity, not just the dialog, so the app cannot
                // be used without consent.
                mActivity.finish()
            }
        })
        val view = mRootView.findViewById<TextView>(R.id.tv_text)
        view.text = SpanUtils.with(view)
            .append("依据最新的法律要求，我们更新")
            .append("《用户隐私政策》")
            .setClickSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The span's colour and underline are overridden after the default link
                    // styling is applied, so the link is orange with no underline.
                    ds.color = ResourcesUtils.getColor(R.color.C_FF7429)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    BaseWebActivity.start(
                        mActivity,
                        "https://app.example/yinsi",
                        "用户隐私政策"
                    )
                }
            })
            .append("，请您务必审慎阅读，充分理解相关的条款内容，特别是字体加粗的重要条款。点击同意即代表您已阅读并同意")
            .append("《用户隐私政策》")
            .setClickSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ResourcesUtils.getColor(R.color.C_FF7429)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    BaseWebActivity.start(
                        mActivity,
                        "https://app.example/yinsi",
                        "用户隐私政策"
                    )
                }
            })
            .append("，如果您不同意协议的内容，请您停止使用我们的服务。我们会尽全力保障您的个人信息安全。")
            .create()
    }
}
