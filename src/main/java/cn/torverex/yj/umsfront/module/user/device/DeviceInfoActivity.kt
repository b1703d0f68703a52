/*
 * Shows a read-only screen listing facts about the signed-in account, the current student, the
 * device, the app build and the network. It has no presenter and loads nothing in initData.
 * initView builds all rows once and hands them to the adapter, so values such as the IP address,
 * network type and current time are a snapshot taken when the screen opens. They do not refresh
 * while it stays open.
 */
package cn.torverex.yj.umsfront.module.user.device

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import cn.torverex.yj.common.utils.LoginUtils
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.common.utils.TimeUtils
import cn.torverex.yj.common.widget.ListDivider
import cn.torverex.yj.common.cons.Channel
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.adapter.DeviceInfoListAdapter
import cn.torverex.yj.umsfront.bean.DeviceInfo
import cn.torverex.yj.umsfront.module.base.BaseActivity
import cn.torverex.yj.umsfront.module.base.BasePresenter
import cn.torverex.yj.umsfront.utils.BaseUtils
import cn.torverex.yj.umsfront.utils.NetworkUtils

/**
 * 设备信息
 */
class DeviceInfoActivity : BaseActivity<BasePresenter<*>>() {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, DeviceInfoActivity::class.java)
            // A non-Activity context, such as an application or service context, has no task to
            // join, and startActivity throws without FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun initData() {
    }

    override fun initPresenter() {
    }

    override fun setToolbarTitle(): String = "设备信息"

    override fun attachLayoutRes(): Int = R.layout.include_toolbar_list

    override fun initView() {
        findViewById<View>(R.id.ll_container).setBackgroundColor(ResourcesUtils.getColor(R.color.C_F8F8F8))
        // If mRvList is null, no rows are built and the screen shows only the toolbar and
        // background.
        mRvList?.let { list ->
            list.addItemDecoration(
                ListDivider.Build().setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_1)
                    .setColor(R.color.C_F7F7F7)
                    .build()
            )
            list.layoutManager = LinearLayoutManager(list.context)

            val userInfo = LoginUtils.getUserInfoBean()
            val student = LoginUtils.getCurStudent()

            val adapter = DeviceInfoListAdapter()
            // Inflating with a null parent means the footer's root layout parameters from XML are
            // not applied.
            val footerView = layoutInflater.inflate(R.layout.footer_device_info, null)
            adapter.addFooterView(footerView)

            // Rows are placed by fixed index into ten slots, and filterNotNull later drops any
            // unset slot. Adding a row means raising the size and assigning a new index, or the
            // row is silently lost.
            val info = arrayOfNulls<DeviceInfo>(10)
            // A missing user or student shows an empty value rather than failing.
            info[0] = DeviceInfo("当前用户", userInfo?.userName ?: "")
            info[1] = DeviceInfo("学员号", student?.studenNo ?: "")
            info[2] = DeviceInfo(
                "绑定手机号",
                BaseUtils.formatPhoneDisplay((userInfo?.phoneNo) ?: "")
            )
            info[3] = DeviceInfo("设备型号", "${Build.MANUFACTURER} ${Build.MODEL}")
            info[4] = DeviceInfo("设备系统版本号", Build.VERSION.RELEASE)
            info[5] = DeviceInfo("设备IP地址", NetworkUtils.getIPAddress(true))
            info[6] = DeviceInfo("App下载渠道", Channel.getChannelStr())
            // The fallback handles a null versionName, which PackageInfo allows.
            info[7] = DeviceInfo("App版本号", packageManager.getPackageInfo(packageName, 0).versionName ?: "")
            info[8] = DeviceInfo("当前网络类型", getNetworkState())
            info[9] = DeviceInfo("当前时间", TimeUtils.formatTime(TimeUtils.getCurrentTimeMs()))

            adapter.replaceData(info.filterNotNull())
            list.adapter = adapter
        }
    }

    private fun getNetworkState(): String {
        // Any type not listed, including the no-connection case, falls through to the else label.
        return when (NetworkUtils.getNetworkType()) {
            NetworkUtils.NetworkType.NETWORK_ETHERNET -> "以太网"
            NetworkUtils.NetworkType.NETWORK_WIFI -> "WIFI"
            NetworkUtils.NetworkType.NETWORK_5G -> "5G"
            NetworkUtils.NetworkType.NETWORK_4G -> "4G"
            NetworkUtils.NetworkType.NETWORK_3G -> "3G"
            NetworkUtils.NetworkType.NETWORK_2G -> "2G"
            NetworkUtils.NetworkType.NETWORK_UNKNOWN -> "未知"
            else -> "无网络"
        }
    }
}
