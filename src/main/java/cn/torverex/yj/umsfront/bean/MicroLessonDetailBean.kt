package cn.torverex.yj.umsfront.bean

/**
 * 微课详情
 *
 * @property category3Id 微课分类ID
 * @property collect 是否收藏
 * @property collectCount 收藏量
 * @property id 微课ID
 * @property introduction 微课简介
 * @property picture 封面
 * @property shareDisable 是否可分享
 * @property title 标题
 * @property videoId 视频ID
 * @property videoName 视频名称
 * @property category1 一级分类ID
 * @property category2 二级分类ID
 * @property category3 三级分类ID
 */
data class MicroLessonDetailBean(
    val category3Id: String,
    var collect: Boolean,
    val collectCount: Int,
    val id: String,
    val introduction: String,
    val picture: String,
    val shareDisable: Int,
    val title: String,
    val videoId: String,
    val videoName: String,
    val category1: String,
    val category2: String,
    val category3: String
)
