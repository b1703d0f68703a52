package cn.torverex.yj.umsfront.bean

/**
 * 微课查询
 *
 * @property category1 微课一级分类id
 * @property category1Name 微课一级分类名称
 * @property category2 微课二级分类id
 * @property category2Name 微课二级分类名称
 * @property category3 微课三级分类id
 * @property category3Name 微课三级分类名称
 * @property id 微课id
 * @property picturebookId 绘本id
 * @property picturebookUnitId 绘本单元id
 */
data class Microlecture(
    val category1: String,
    val category1Name: String,
    val category2: String,
    val category2Name: String,
    val category3: String,
    val category3Name: String,
    val id: String,
    val picturebookId: String,
    val picturebookUnitId: String
)
