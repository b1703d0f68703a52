package cn.torverex.yj.umsfront.bean

/**
 * 微课分类弹窗列表
 *
 * @property title 标题
 * @property isSelect 是否选中
 */
data class MicroLessonCategoryListBean(
    var title: String
) {
    /**
     * Kept out of the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelect: Boolean = false
}
