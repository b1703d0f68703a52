/*
 * Presents a full-screen, bottom-aligned input dialog for editing one fill-in answer, prefilled
 * from the text argument unless that is the unfilled placeholder. The caller's TextWatcher is
 * attached to the field, so the caller sees each edit as it is typed rather than on close. Back,
 * the IME done action and a tap on the outside area all close the dialog through finishSelf, which
 * hides the keyboard before the base dismissal.
 */
package cn.torverex.yj.umsfront.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import cn.torverex.yj.common.Global
import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.KeyboardUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment

class FillInputDialog : BaseDialogFragment<IPresenter>() {

    /**
     * Set only in newInstance and not kept in the arguments, so it is null in an instance the
     * system recreates.
     */
    private var mTextWatcher: TextWatcher? = null
    /**
     * Resolved on first use, which must come after mRootView exists.
     */
    private val mEtInput: EditText by lazy { mRootView.findViewById<EditText>(R.id.et_input) }

    companion object {
        fun newInstance(text: String, textWatcher: TextWatcher): FillInputDialog {
            val bundle = Bundle()
            bundle.putString("text", text)

            val dialog = FillInputDialog()
            dialog.arguments = bundle
            dialog.mTextWatcher = textWatcher

            return dialog
        }
    }

    override fun initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)

        // 占位符表示尚未填写，不回显
        val text = arguments?.getString("text") ?: ""
        // For example "abc" is shown with the cursor after its third character, while an empty
        // string or the placeholder leaves the field blank.
        if (text.isNotEmpty() && text != "@#%fill@#%") {
            mEtInput.setText(text)
            mEtInput.setSelection(text.length)
        }

        mEtInput.addTextChangedListener(mTextWatcher)
        mEtInput.setOnEditorActionListener(object: TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    finishSelf()
                }
                // Returning false lets the default editor action still run after the dialog starts
                // closing.
                return false
            }
        })

        mRootView.findViewById<View>(R.id.fl_comment_outside).setOnClickListener(object: DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View?) {
                finishSelf()
            }
        })

        // The 200 ms delay asks for focus and the keyboard only after the dialog window has had
        // time to show.
        Global.getHandler().postDelayed({
            mEtInput.requestFocus()
            KeyboardUtils.showSoftInput(mEtInput)
        }, 200)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.dialog_fill_input
    }

    override fun initData() {
    }

    override fun initGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initWindow(window: Window) {
        super.initWindow(window)

        val attrs = window.attributes
        // No dimming, so the screen behind stays fully visible while typing.
        attrs.dimAmount = 0f
        window.attributes = attrs
    }

    override fun initDialog(dialog: Dialog) {
        super.initDialog(dialog)
        dialog.setCanceledOnTouchOutside(false)
        // With cancelling switched off, back reaches the key listener instead, so every dismissal
        // passes through finishSelf.
        dialog.setCancelable(false)
        dialog.setOnKeyListener(object: DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finishSelf()
                    return true
                }
                return false
            }
        })
    }

    override fun finishSelf() {
        // Hides the keyboard while the field is still attached, before the base dismissal.
        KeyboardUtils.hideSoftInput(mEtInput)
        super.finishSelf()
    }
}
