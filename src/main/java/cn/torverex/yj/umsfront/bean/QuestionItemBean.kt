/*
 * Pairs a fixed type with a url, empty by default, and a nullable SpanUtils, both changeable after
 * construction.
 */
package cn.torverex.yj.umsfront.bean

import cn.torverex.yj.common.utils.SpanUtils

data class QuestionItemBean(val type:Int){
    var url:String = ""
    var span:SpanUtils?=null

}
