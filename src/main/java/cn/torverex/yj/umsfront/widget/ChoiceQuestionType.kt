/*
 * Display modes for ChoiceQuestionView; only SIMPLE reports option taps to chooseListener.
 */
package cn.torverex.yj.umsfront.widget

enum class ChoiceQuestionType{
    SIMPLE,
    QUESTION_LIST,
    QUESTION_ANALYSIS
}
