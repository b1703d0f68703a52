/*
 * Shows one HTML text in a web view. The first text comes from the "html" argument, and later
 * texts arrive through loadHtml.
 */
package cn.torverex.yj.umsfront.module.story.play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.torverex.yj.umsfront.databinding.FragmentContentBinding
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.module.base.BasePresenter

/**
 * 简介：显示一段 HTML 文本
 */
class ContentFragment : BaseFragment<BasePresenter<*>>() {

    private lateinit var binding: FragmentContentBinding

    companion object {
        @JvmStatic
        fun newInstance(html: String?): ContentFragment {
            val fragment = ContentFragment()
            val bundle = Bundle()
            bundle.putString("html", html)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun attachView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = FragmentContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initPresenter() {}

    override fun initView() {
        loadHtml(arguments?.getString("html"))
    }

    override fun initData() {}

    /**
     * Shows another text, for example the next story's introduction on the play page.
     */
    fun loadHtml(html: String?) {
        // The argument is rewritten so that when the view is created again, initView shows the
        // latest text rather than the first.
        arguments?.putString("html", html)
        // Before the view is inflated, only the argument is updated, and initView loads it later.
        if (::binding.isInitialized) {
            // A null text loads as an empty page.
            binding.wvView.loadDataWithBaseURL(null, html ?: "", "text/html", "UTF-8", null)
        }
    }
}
