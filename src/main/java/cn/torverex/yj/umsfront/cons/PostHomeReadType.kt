/*
 * Int codes 1 to 3 tell class circle, homework and material apart.
 */
package cn.torverex.yj.umsfront.cons

object PostHomeReadType {

    /**
     * 课堂圈
     */
    const val CLASS_CIRCLE = 1

    /**
     * 作业
     */
    const val HOMEWORK = 2

    /**
     * 材料
     */
    const val MATERIAL = 3
}
