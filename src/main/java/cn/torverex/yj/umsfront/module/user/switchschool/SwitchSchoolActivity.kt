/*
 * Lets the logged-in student pick one of their organizations from a list and submit a switch to
 * it. initView reads the current student, or closes the page if there is none. It preselects the
 * row matching the current organization and wires the submit button to the presenter's switchOrg.
 * When the presenter reports success through switchOrgSucc, the page returns RESULT_OK to the
 * fragment that opened it.
 */
package cn.torverex.yj.umsfront.module.user.switchschool

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import cn.torverex.yj.common.utils.DoubleClickHelper
import cn.torverex.yj.common.utils.LoginUtils
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.adapter.SwitchSchoolAdapter
import cn.torverex.yj.umsfront.bean.UserStarInfoBean
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.module.user.UserContract
import cn.torverex.yj.umsfront.module.user.UserPresenter

import kotlinx.android.synthetic.main.activity_switch_school.*

/**
 * 切换机构页面
 */
class SwitchSchoolActivity : BaseActivity<UserContract.Presenter>(), UserContract.View {

    companion object {
        /**
         * Passed to startActivityForResult in start, so the calling fragment can tell this page's
         * result apart from others.
         */
        const val REQ_CODE = 1010

        /**
         * 启动当前页面
         */
        @JvmStatic
        fun start(fragment: Fragment) {
            // Starting through the fragment delivers the result to that fragment's
            // onActivityResult, not to its host activity.
            fragment.startActivityForResult(Intent(fragment.context, SwitchSchoolActivity::class.java), REQ_CODE)
        }
    }

    override fun setToolbarTitle(): String {
        return "切换机构"
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_switch_school
    }

    override fun initPresenter() {
        // The presenter gets this activity as its view, which is how switchOrgSucc is called back.
        mPresenter = UserPresenter(null, this)
    }

    override fun initData() {
    }

    override fun initView() {
        //获取当前学生数据
        val studentInfo = LoginUtils.getCurStudent() ?: run {
            // With no current student the page closes before the button listener or the adapter
            // are set up.
            finish()
            return
        }
        //提交按钮
        btn_submit.setOnClickListener(object : DoubleClickHelper.OnClickListener() {
            override fun onClicked(v: View?) {
                //切换机构
                (mRvList?.adapter as? SwitchSchoolAdapter)?.let {
                    // Submits the row at curSelect: the last tapped row, or the preselected index
                    // if nothing was tapped.
                    mPresenter.switchOrg(it.data[it.curSelect].orgId,
                            it.data[it.curSelect].orgName)
                }
            }
        })
        //列表控件
        mRvList?.layoutManager = LinearLayoutManager(this)
        //学生对应的机构列表
        var select = 0
        // Finds the position of the current organization. For example, with ids [A, B, C] and
        // currentOrgId B, select is 1. If nothing matches or the list is empty, select stays 0.
        for ((index, orgListBean) in studentInfo.orgVos.withIndex()) {
            if (orgListBean.orgId == studentInfo.currentOrgId) {
                select = index
                break
            }
        }
        //设置适配器
        mRvList?.adapter = SwitchSchoolAdapter(select)?.apply {
            setOnItemClickListener { _, _, position ->
                this.curSelect = position
                // Only a non-negative tapped position restyles and enables the submit button.
                if (curSelect >= 0) {
                    //选定某个机构后，提交按钮可用
                    btn_submit.delegate.backgroundColor = ResourcesUtils.getColor(R.color.colorPrimary)
                    btn_submit.isEnabled = true
                }
            }
            //填充数据
            replaceData(studentInfo.orgVos)
        }
    }

    override fun getUserStarInfoSucc(userStarInfoBean: UserStarInfoBean?) {
    }

    override fun switchOrgSucc() {
        toast("切换成功")
        // The fragment that called start gets RESULT_OK with REQ_CODE in its onActivityResult
        // and can refresh.
        setResult(Activity.RESULT_OK)
        finish()
    }

}
