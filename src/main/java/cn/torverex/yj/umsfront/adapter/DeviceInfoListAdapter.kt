/*
 * Binds each DeviceInfo row of the device information list by putting its label into tv_title and
 * its value into tv_value.
 */
package cn.torverex.yj.umsfront.adapter

import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.DeviceInfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 设备信息列表
 */
class DeviceInfoListAdapter : BaseQuickAdapter<DeviceInfo, BaseViewHolder>(R.layout.item_device_info_ist) {

    override fun convert(holder: BaseViewHolder, item: DeviceInfo) {
        holder.setText(R.id.tv_title, item.label)
            .setText(R.id.tv_value, item.value)
    }
}
