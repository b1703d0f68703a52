/*
 * Bottom sheet that edits a DubSettingBean passed in through newInstance, showing four of its 0/1
 * flags as switches. Each switch change writes its flag into that one bean object. When the host
 * is a DubDetailActivity, the bean is also handed to changeDubSetting so the page updates at once.
 * The auto-next and auto-play-recording switches exclude each other. When the view is destroyed,
 * the final bean goes to DubPresenter.postDubSetting, so the server sees one post per close rather
 * than one per toggle.
 */
package cn.torverex.yj.umsfront.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.DubSettingBean
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment
import cn.torverex.yj.umsfront.module.dub.DubContract
import cn.torverex.yj.umsfront.module.dub.DubDetailActivity
import cn.torverex.yj.umsfront.module.dub.DubPresenter

/**
 * 配音设置对话框
 */
class DubSettingDialog : BaseDialogFragment<DubContract.Presenter>(), DubContract.View {

    /**
     * The switches are looked up lazily, so they must not be touched before mRootView exists. In
     * this class, initView is their first use.
     */
    private val mScPlayNextAuto by lazy { mRootView.findViewById<SwitchCompat>(R.id.sc_play_next_auto) }
    private val mScPlayAudioAuto by lazy { mRootView.findViewById<SwitchCompat>(R.id.sc_play_audio_auto) }
    private val mScHideScore by lazy { mRootView.findViewById<SwitchCompat>(R.id.sc_hide_score) }
    private val mScHideChinese by lazy { mRootView.findViewById<SwitchCompat>(R.id.sc_hide_chinese) }

    /**
     * Reads the bean once and keeps that same instance. It throws on first access if the dialog
     * was not built through newInstance.
     */
    private val mSetting by lazy {
        arguments!!.getParcelable<DubSettingBean>("setting")!!
    }

    companion object {

        fun newInstance(setting: DubSettingBean): DubSettingDialog {
            val args = Bundle().apply {
                putParcelable("setting", setting)
            }
            return DubSettingDialog().apply {
                arguments = args
            }
        }
    }

    override fun attachLayoutRes() = R.layout.dialog_dub_setting

    override fun initPresenter() {
        mPresenter = DubPresenter(null, this)
    }

    override fun initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)

        mRootView.findViewById<View>(R.id.btn_cancel)
            .setOnClickListener(object : DoubleClickHelper.OnClickListener() {
                override fun onClicked(v: View?) {
                    finishSelf()
                }
            })

        mScPlayNextAuto.setOnCheckedChangeListener { buttonView, isChecked ->
            mSetting.autoNextWord = if (isChecked) 1 else 0

            // Turning auto-next on forces auto-play-recording off. Unchecking that switch fires
            // its listener as well, which writes 0 again and notifies the activity a second time.
            if (isChecked) {
                mSetting.autoPlayRecording = 0
                mScPlayAudioAuto.isChecked = false
            }

            // 通知页面改变
            if (mActivity is DubDetailActivity) {
                (mActivity as DubDetailActivity).changeDubSetting(mSetting)
            }
        }
        mScPlayAudioAuto.setOnCheckedChangeListener { buttonView, isChecked ->
            mSetting.autoPlayRecording = if (isChecked) 1 else 0

            // Same rule in reverse: turning auto-play-recording on clears auto-next.
            if (isChecked) {
                mSetting.autoNextWord = 0
                mScPlayNextAuto.isChecked = false
            }

            if (mActivity is DubDetailActivity) {
                (mActivity as DubDetailActivity).changeDubSetting(mSetting)
            }
        }
        // The score and Chinese switches are independent and write only their own flag.
        mScHideScore.setOnCheckedChangeListener { buttonView, isChecked ->
            mSetting.hideScore = if (isChecked) 1 else 0
            if (mActivity is DubDetailActivity) {
                (mActivity as DubDetailActivity).changeDubSetting(mSetting)
            }
        }
        mScHideChinese.setOnCheckedChangeListener { buttonView, isChecked ->
            mSetting.hideChineseTranslation = if (isChecked) 1 else 0
            if (mActivity is DubDetailActivity) {
                (mActivity as DubDetailActivity).changeDubSetting(mSetting)
            }
        }

        // 设置默认值
        mScPlayNextAuto.isChecked = mSetting.autoNextWord == 1
        // The listeners are already attached, so each default that changes a switch fires its
        // listener. The auto-next default may have cleared autoPlayRecording by now. A bean
        // arriving with both flags at 1 therefore leaves with only autoNextWord at 1.
        mScPlayAudioAuto.isChecked = mSetting.autoPlayRecording == 1
        mScHideScore.isChecked = mSetting.hideScore == 1
        mScHideChinese.isChecked = mSetting.hideChineseTranslation == 1
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        // Posts the bean as it stands after all toggles, before the base teardown runs.
        mPresenter.postDubSetting(mSetting)
        super.onDestroyView()
    }

    /**
     * Pins the full-width sheet to the bottom of the screen.
     */
    override fun initGravity() = Gravity.BOTTOM
}
