/*
 * Shows the dialog that appears after a dub is saved. It lights up to three stars from the score,
 * lets the user leave the dub screen, or opens a share dialog for the dub. The score, dub id and
 * cover travel only through the fragment arguments set by newInstance. After a share reports a
 * result, the dialog asks DubPresenter to post the share, and the presenter reports back through
 * postDubShareSucc, which picks its toast text from a per-dialog counter. initDialog applies
 * prohibitCancel after the base setup.
 */
package cn.torverex.yj.umsfront.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import cn.torverex.yj.common.http.config.URLConfig
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.LoginUtils
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment
import cn.torverex.yj.umsfront.module.dub.DubContract
import cn.torverex.yj.umsfront.module.dub.DubPresenter
import cn.torverex.yj.umsfront.utils.ShareHelper
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 配音保存对话框
 */
class DubSaveDialog : BaseDialogFragment<DubPresenter>(), DubContract.View {

    /**
     * Starts at 1. The first postDubShareSucc sees 1 >= 1, shows the reward toast and leaves 0.
     * The next sees 0, shows the plain toast and leaves -1, so only one share per dialog instance
     * gets the reward text.
     */
    private var mShareTime = 1   // 剩余带奖励提示的分享次数

    companion object {

        /**
         * Stores the values under the keys that initView and the share listener read back. A
         * dialog built any other way shows one star and shares with an empty id and cover.
         */
        fun newInstance(score: Int, dubId: String, dubCover: String): DubSaveDialog {
            val args = Bundle().apply {
                putInt("score", score)
                putString("dubId", dubId)
                putString("dubCover", dubCover)
            }
            return DubSaveDialog().apply {
                arguments = args
            }
        }
    }

    override fun attachLayoutRes() = R.layout.dialog_dub_save

    override fun initPresenter() {
        // Passes this dialog as the view of DubPresenter, which is how postDubShareSucc is
        // reached.
        mPresenter = DubPresenter(null, this)
    }

    override fun initDialog(dialog: Dialog) {
        super.initDialog(dialog)
        prohibitCancel(dialog)
    }

    override fun initView() {
        setWidth(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_300))

        mRootView.findViewById<View>(R.id.btn_back)
            .setOnClickListener(object : DoubleClickHelper.OnClickListener() {
                override fun onClicked(v: View?) {
                    // Sets RESULT_OK on the host activity before closing both the dialog and the
                    // activity, so the screen that started the activity receives that result.
                    mActivity.setResult(Activity.RESULT_OK)
                    finish()
                    mActivity.finish()
                }
            })

        mRootView.findViewById<View>(R.id.btn_share)
            .setOnClickListener(object : DoubleClickHelper.OnClickListener() {
                override fun onClicked(v: View?) {
                    with(arguments) {
                        // A missing bundle or key becomes an empty string, so the share link then
                        // ends in "id=" with no value.
                        val dubCover = this?.getString("dubCover") ?: ""
                        val dubId = this?.getString("dubId") ?: ""

                        // 分享
                        val student = LoginUtils.getCurStudent() ?: return
                        // If there is no current student, the click returns before any dialog
                        // opens. The nickname falls back to studentName when englishName is null
                        // or empty.
                        val nickname = student.englishName
                            ?.takeIf { it.isNotEmpty() } ?: student.studentName

                        // The share dialog gets the title, a text naming the student, a link made
                        // from H5_QS_BASE_URL plus the dubbing route and dub id, and the cover. It
                        // is shown through the host activity's addFragment.
                        ShareDialog.newInstance(ResourcesUtils.getString(R.string.dub_share_title),
                            "${nickname}同学的视频配音，来欣赏一下吧。",
                            "${URLConfig.H5_QS_BASE_URL}/#/dubbing?id=$dubId",
                            dubCover)
                            .apply {
                                setListener(object : ShareHelper.SimpleUMShareListener() {
                                    // Only this result callback posts the share to the server. The
                                    // error path just toasts.
                                    override fun onResult(platform: SHARE_MEDIA) {
                                        super.onResult(platform)
                                        with(this@DubSaveDialog.arguments) {
                                            val dubId = this?.getString("dubId") ?: ""

                                            // 发送分享后事件
                                            (this@DubSaveDialog.mPresenter as DubPresenter).postDubShare(dubId)
                                        }
                                    }

                                    override fun onError(platform: SHARE_MEDIA, t: Throwable?) {
                                        super.onError(platform, t)
                                        // When t is null, the template inserts the text "null"
                                        // after the colon.
                                        this@DubSaveDialog.toast("分享失败：${t?.message}")
                                    }
                                })
                            }.let(mActivity::addFragment)
                    }
                }
            })

        // 评分
        with(mRootView) {
            // The stars are the first three children of ll_star, so the layout must keep three
            // ImageView children in that order.
            val star1 = findViewById<LinearLayout>(R.id.ll_star).getChildAt(0) as ImageView
            val star2 = findViewById<LinearLayout>(R.id.ll_star).getChildAt(1) as ImageView
            val star3 = findViewById<LinearLayout>(R.id.ll_star).getChildAt(2) as ImageView
            // The first star is always lit. A score above 80 lights all three and above 60 lights
            // two. So 81 gives three, 80 or 61 gives two, and 60 gives one.
            val score = arguments?.getInt("score") ?: 0
            star1.setImageResource(R.drawable.dub_save_dialog_star_light)
            if (score > 80) {
                star2.setImageResource(R.drawable.dub_save_dialog_star_light)
                star3.setImageResource(R.drawable.dub_save_dialog_star_light)
            } else if (score > 60) {
                star2.setImageResource(R.drawable.dub_save_dialog_star_light)
                star3.setImageResource(R.drawable.dub_save_dialog_star_gray)
            } else {
                star2.setImageResource(R.drawable.dub_save_dialog_star_gray)
                star3.setImageResource(R.drawable.dub_save_dialog_star_gray)
            }
        }
    }

    override fun initData() {

    }

    /************************* view *************************/

    override fun postDubShareSucc() {
        // 显示提示
        if (mShareTime-- >= 1) {
            toast("分享成功，奖励3颗星")
        } else {
            toast("分享成功")
        }
    }
}
