package cn.torverex.yj.umsfront.event

import cn.torverex.yj.umsfront.bean.MusicBean

import java.util.ArrayList

/**
 * 音乐列表排序事件
 * @param isDownSort true: 降序， false: 升序
 * @param dataList 进行排序后的音乐列表
 */
data class MusicListSortEvent(val isDownSort: Boolean, val dataList: ArrayList<MusicBean>)
