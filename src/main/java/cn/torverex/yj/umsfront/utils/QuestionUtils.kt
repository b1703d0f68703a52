/*
 * Helpers for question screens: constants for the @@ separator and the <fill> blank markup, letter
 * labels for options, list builders for connect questions, and an HTML page wrapper. The connect
 * builders parse an answer JSON list of left/right pairs with GsonUtils. Each left item becomes a
 * ConnectLineBean holding its own index and the index of its paired right item.
 */
package cn.torverex.yj.umsfront.utils

import cn.torverex.yj.common.utils.GsonUtils
import cn.torverex.yj.umsfront.bean.ConnectAnswerBean
import cn.torverex.yj.umsfront.bean.ConnectLineBean

object QuestionUtils {

    /** 题目分隔符 **/
    const val QUESTION_SPLIT = "@@"
    /** 填空题空白内容 **/
    const val FILL_EMPTY_TEXT = "@#%fill@#%"
    /** 题目html填空样式 **/
    const val FILL_PLACEHOLDER = "<fill>@#%fill@#%</fill>"
    /** 填空题内容 正则**/
    const val REGEX_FILL = "<fill>([\\S\\s]*?)</fill>"

    /**
     * 获取选项序号是哪个字母ABCD
     * @param position 选项的数组下标
     */
    fun getOptionNo(position:Int) = (position + 65).toChar().toString()


    /**
     * 判断选项是否在答案中
     * @param position 选项的数组下标
     * @param answer 选中答案的组合
     */
    fun isOptionCorrect(position: Int,answer:String) = answer.contains(getOptionNo(position))

    /**
     * 获取没有回答结果之前的连线题左侧列表数据
     */
    fun getLeftDataList(leftType:Int,lefts: List<String>, rights: List<String>, answer:String):MutableList<ConnectLineBean> {
        val result = GsonUtils.jsonToList(answer,ConnectAnswerBean::class.java)
        val dataList = mutableListOf<ConnectLineBean>()
        // Each left item gets a bean from the first answer pair with the same left text whose
        // right text is in rights. Left items without such a pair are left out, so the list can be
        // shorter than lefts.
        lefts.forEachIndexed { lIndex,left ->
            answers@ for (bean in result) {
                if (left == bean.left){
                    for ((rIndex, right) in rights.withIndex()) {
                        if (right == bean.right){
                            dataList.add(ConnectLineBean(left,leftType,true,lIndex,rIndex))
                            break@answers
                        }
                    }
                }
            }
        }
        return dataList
    }

    /**
     * 获取没有回答结果之前的连线题右侧题目数据
     * @param rights 选项内容
     * @param isSelect true可以被连接，false不可以被连接
     */
    fun getRightDataList(rightType:Int,rights: List<String>, isSelect:Boolean):MutableList<ConnectLineBean> {
        val dataList = mutableListOf<ConnectLineBean>()
        // Every right item gets its own bean, with 0 as the partner index and the given isSelect.
        rights.forEachIndexed { index, s ->
            dataList.add(ConnectLineBean(s,rightType,false,index,0,isSelect = isSelect))
        }
        return dataList
    }

    /**
     * 获取标准答案左侧题目数据
     */
    fun getLeftCorrectConnectList(leftType: Int,lefts: List<String>, rights: List<String>,answer: String):MutableList<ConnectLineBean> {
        val dataList = mutableListOf<ConnectLineBean>()
        val answerList = GsonUtils.jsonToList(answer,ConnectAnswerBean::class.java)
        lefts.forEachIndexed { index,left ->
            val rightPosition = getConnectPosition(left,answerList,rights)
            // The correct position is passed twice, while getLeftConnectListWithState passes the
            // user's position second; -1 means no pair was found.
            dataList.add(ConnectLineBean(left,leftType,true,index,rightPosition,rightPosition,true))
        }
        return dataList
    }

    /**
     * 获取对比状态连接状态
     */
    fun getLeftConnectListWithState(leftType: Int,lefts: List<String>,rights: List<String>,answer: String,userAnswer:String):MutableList<ConnectLineBean> {
        val dataList = mutableListOf<ConnectLineBean>()
        val answerList = GsonUtils.jsonToList(answer,ConnectAnswerBean::class.java)
        val userAnswerList = GsonUtils.jsonToList(userAnswer,ConnectAnswerBean::class.java)
        lefts.forEachIndexed { index,left ->
            val rightPosition = getConnectPosition(left,answerList,rights)
            // The same matching is run on the user's answer, so each bean holds both the correct
            // and the user's right index, with -1 where a pair is missing.
            val userRightPosition = getConnectPosition(left,userAnswerList,rights)
            dataList.add(ConnectLineBean(left,leftType,true,index,rightPosition,userRightPosition,true))
        }
        return dataList
    }

    fun wrapperHtml(text:String):String{
        // Builds a UTF-8 page whose paragraphs break anywhere and whose onload script sets every
        // image to full width with automatic height.
        val currentHtml = """
<html> 
<head><meta http-equiv='content-type' content='text/html; charset=utf-8'>
<style>p{
width:${"\u00a0"}100%;
word-break:break-all; 
}</style>
</head><body>
        <script type='text/javascript'>
            window.onload = function(){
                var image = document.getElementsByTagName('img');
                for(var p in  image){
                    image[p].style.width = '100%';
                    image[p].style.height ='auto'
                }
            }
        </script>
        $text
    </body>
</html>
            """.trimIndent()
        return currentHtml
    }

    /**
     * 获取连接位置信息
     */
    private fun getConnectPosition(text:String,answerList:MutableList<ConnectAnswerBean>,rightList:List<String>):Int{
        // Returns the rightList index of the first pair whose left equals text and whose right
        // appears in rightList, or -1; a pair whose right is absent is passed over.
        answerList.forEach { answerBean ->
            if (text == answerBean.left) {
                rightList.forEachIndexed { rIndex,r ->
                    if (r == answerBean.right) {
                        return rIndex
                    }
                }
            }
        }
        return -1
    }
}
