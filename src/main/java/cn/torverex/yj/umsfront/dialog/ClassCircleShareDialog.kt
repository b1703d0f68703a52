/*
 * Share dialog with an extra class-circle button. newInstance stores the title, desc, url and icon
 * keys plus four class and homework ids in the arguments. initView runs the base setup, makes the
 * button visible and wires it to open PublishHomeworkCircleActivity with those ids, then closes
 * the dialog.
 */
package cn.torverex.yj.umsfront.dialog

import android.os.Bundle
import android.view.View
import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.module.home.classes.publish.PublishHomeworkCircleActivity

class ClassCircleShareDialog : ShareDialog() {

    companion object {
        fun newInstance(
            title: String?,
            desc: String?,
            url: String?,
            icon: String?,
            classId: String,
            homeworkId: String,
            dayWorkId: String,
            workResultId: String
        ): ClassCircleShareDialog {
            val args = Bundle()
            args.putString("title", title)
            args.putString("desc", desc)
            args.putString("url", url)
            args.putString("icon", icon)
            args.putString("classId", classId)
            args.putString("homeworkId", homeworkId)
            args.putString("dayWorkId", dayWorkId)
            args.putString("workResultId", workResultId)
            val frag = ClassCircleShareDialog()
            frag.arguments = args
            return frag
        }
    }

    override fun initView() {
        // Base setup runs before this dialog's own button is shown and wired.
        super.initView()
        mRootView.findViewById<View>(R.id.btn_share_class_circle).apply {
            visibility = View.VISIBLE
            setOnClickListener(object : DoubleClickHelper.OnClickListener() {
                override fun onClicked(v: View?) {
                    // Ids are read at click time, and a missing key becomes an empty string, so
                    // start always receives non-null values.
                    val classId = arguments?.getString("classId") ?: ""
                    val homeworkId = arguments?.getString("homeworkId") ?: ""
                    val dayWorkId = arguments?.getString("dayWorkId") ?: ""
                    val workResultId = arguments?.getString("workResultId") ?: ""
                    PublishHomeworkCircleActivity.start(mActivity, classId, homeworkId, dayWorkId, workResultId)
                    finishSelf()
                }
            })
        }
    }
}
