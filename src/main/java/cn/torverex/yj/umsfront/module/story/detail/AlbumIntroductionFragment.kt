/*
 * Inflates fragment_album_introduction and nothing more: it creates no presenter and sets up no
 * views or data.
 */
package cn.torverex.yj.umsfront.module.story.detail

import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.module.base.BaseFragment
import cn.torverex.yj.umsfront.module.base.BasePresenter

class AlbumIntroductionFragment : BaseFragment<BasePresenter<*>>() {

    companion object {

        @JvmStatic
        fun newInstance() = AlbumIntroductionFragment()
    }

    override fun attachLayoutRes() = R.layout.fragment_album_introduction

    override fun initPresenter() {

    }

    override fun initView() {
    }

    override fun initData() {
    }
}
