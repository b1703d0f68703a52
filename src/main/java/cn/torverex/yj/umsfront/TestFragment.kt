/*
 * Shows the fragment's position number in a text view; tapping the text asks the host
 * AnswerActivity to move to the next item. newInstance puts the position in the arguments bundle,
 * and initView reads it back from there.
 */
package cn.torverex.yj.umsfront

import android.os.Bundle
import android.widget.TextView

import cn.torverex.yj.common.base.IPresenter
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.module.question.AnswerActivity

class TestFragment : BaseFragment<IPresenter>() {

    companion object {

        fun newInstance(position: Int): TestFragment {
            val args = Bundle()
            args.putInt("position", position)
            val fragment = TestFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun initView() {
        // Uses 0 when there is no arguments bundle, as happens when the fragment is built without
        // newInstance.
        val position = arguments?.getInt("position") ?: 0
        view!!.findViewById<TextView>(R.id.tv_text).text = position.toString()
        // The cast assumes the host is an AnswerActivity; any other host throws a
        // ClassCastException when the text is tapped.
        view!!.findViewById<TextView>(R.id.tv_text).setOnClickListener {
            (activity as AnswerActivity).switchNext()
        }
    }

    override fun attachLayoutRes(): Int = R.layout.fragment_test

    override fun initData() {
    }

    override fun initPresenter() {
    }

}
