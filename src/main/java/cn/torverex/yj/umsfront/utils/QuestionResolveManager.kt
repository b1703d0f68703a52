/*
 * Turns one question's HTML into a list of QuestionItemBean display items: text runs become styled
 * spans (type 1), and img, video and audio tags become URL items (types 2, 3 and 4). resolveHtml
 * walks each <p> and hands em, strong and fill elements to resolveText. Both methods append to the
 * shared newSpan, and resolveHtml saves it as a bean whenever media or the end of a paragraph
 * breaks the text. For fill-in questions, resolveText makes each blank clickable; an edit rewrites
 * the matching <fill> in mHtmlText and passes the new HTML to rootView.updateView.
 */
package cn.torverex.yj.umsfront.utils

import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View

import cn.torverex.yj.common.Global
import cn.torverex.yj.common.base.BaseCommonActivity
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.common.utils.SpanUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.QuestionItemBean
import cn.torverex.yj.umsfront.dialog.FillInputDialog
import cn.torverex.yj.umsfront.widget.QuestionView
import cn.torverex.yj.umsfront.widget.RadiusBackgroundSpan

import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Entities
import org.jsoup.nodes.TextNode

/**
 * 类描述：题目解析管理类
 */
class QuestionResolveManager(val rootView: QuestionView) {

    /**
     * Span being built, shared by resolveHtml and resolveText; null means no text is pending, so
     * the next text starts a fresh SpanUtils.
     */
    var newSpan: SpanUtils? = null
    private var lastDataList: MutableList<QuestionItemBean> = mutableListOf()
    /**
     * Raw HTML from the latest resolveHtml call; a blank's click handler reads it when the edit
     * happens, not when the span was built.
     */
    var mHtmlText: String = ""
    /**
     * Zero-based number of the blank being built, used to look up fillAnswer and to pick which
     * REGEX_FILL match to replace.
     */
    private var mFillIndex:Int = 0

    /**
     * With isUpdate, image, video and audio items are left out, but the text is still split around
     * them. With onlyDisplay, the type label is hidden and blanks are coloured right or wrong
     * instead of being editable.
     */
    fun resolveHtml(
        html: String,
        type: Int,
        questionIndex:Int,
        isUpdate: Boolean = false,
        onlyDisplay:Boolean,
        fillAnswer:List<String>
    ): MutableList<QuestionItemBean> {
        //重置填空题标记
        mFillIndex = 0
        mHtmlText = html
        val dataList = mutableListOf<QuestionItemBean>()
        newSpan = null
        // Each <fill> body is HTML-escaped before parsing so Jsoup reads it as text; for example,
        // a typed "a<b" stays one text node. Only <p> elements are walked, so content outside
        // paragraphs gives no items.
        val doc = Jsoup.parse(html.replace(Regex(QuestionUtils.REGEX_FILL)) { "<fill>${Entities.escape(it.groupValues[1])}</fill>" })
        val pTagList = doc.select("p")
        var itemStart = true
        pTagList.forEach { p ->
            if (itemStart) newSpan = SpanUtils()
            if (itemStart) {
                val qType = when (type) {
                    1 -> "单选题"
                    2 -> "多选题"
                    3 -> "填空题"
                    4 -> "判断题"
                    5 -> "排序题"
                    6 -> "连线题"
                    7 -> "简答题"
                    8 -> "跟读题"
                    else -> ""
                }
                if (!onlyDisplay && qType.isNotEmpty()) {
                    newSpan?.append(" $qType ")?.setFontSize(14, true)?.setSpans(RadiusBackgroundSpan())
                    newSpan?.append("  ")

                }
                //拼接题号
                newSpan?.append("$questionIndex.")
            }

            // Direct text is appended; em, strong and fill go through resolveText; any other
            // element, such as span, is skipped with its content.
            p.childNodes().forEach { node ->
                if (node is TextNode) {
                    if (newSpan == null) {
                        newSpan = SpanUtils()
                    }
                    newSpan?.append(node.text())
                } else if (node is Element) {
                    when {
                        node.`is`("em") -> resolveText(type, questionIndex,node, false, true,onlyDisplay,fillAnswer)
                        node.`is`("strong") -> resolveText(type, questionIndex,node, true, false,onlyDisplay,fillAnswer)
                        node.`is`("fill") -> resolveText(type,questionIndex, node, false, false,onlyDisplay,fillAnswer)
                        node.`is`("img") -> {
                            // The pending text is saved first, so the list keeps HTML order:
                            // "a<img>b" gives text a, the image, then text b.
                            if (newSpan != null) {
                                val bean = QuestionItemBean(1)
                                bean.span = newSpan
                                dataList.add(bean)
                                newSpan = null
                            }
                            if (!isUpdate) {
                                val imgUrl = node.attr("src")
                                val bean = QuestionItemBean(2)
                                bean.url = imgUrl
                                dataList.add(bean)
                            }
                        }
                        node.`is`("video") -> {
                            if (newSpan != null) {
                                val bean = QuestionItemBean(1)
                                bean.span = newSpan
                                dataList.add(bean)
                                newSpan = null
                            }
                            if (!isUpdate) {
                                val videoUrl = node.attr("src")
                                val bean = QuestionItemBean(3)
                                bean.url = videoUrl
                                dataList.add(bean)
                            }
                        }
                        node.`is`("audio") -> {
                            if (newSpan != null) {
                                val bean = QuestionItemBean(1)
                                bean.span = newSpan
                                dataList.add(bean)
                                newSpan = null
                            }
                            if (!isUpdate) {
                                val videoUrl = node.attr("src")
                                val bean = QuestionItemBean(4)
                                bean.url = videoUrl
                                dataList.add(bean)
                            }
                        }
                    }
                }
            }

            // Every paragraph ends its own text item, so two paragraphs never share one span.
            if (newSpan != null) {
                val bean = QuestionItemBean(1)
                bean.span = newSpan
                newSpan = null
                dataList.add(bean)
            }
            // 题型与题号只拼接在第一个段落
            itemStart = false
        }

        lastDataList = dataList
        return dataList
    }

    /**
     * Appends an em, strong or fill element to newSpan; bold and italic carry the enclosing
     * element's style into nested ones.
     */
    private fun resolveText(
        type: Int,
        questionIndex:Int,
        e: Element,
        bold: Boolean,
        italic: Boolean,
        onlyDisplay:Boolean,
        fillAnswer:List<String>
    ) {
        if (newSpan == null) newSpan = SpanUtils()
        if (e.`is`("fill")) {
            // Only type 3 draws blanks; for any other type a <fill> adds nothing.
            if (type == 3) {
                // A blank is numbered by its place among all <fill>s, as REGEX_FILL counts them.
                mFillIndex = e.ownerDocument()?.select("fill")?.indexOf(e) ?: mFillIndex
                val fillText = e.text()
                val spaceText = ResourcesUtils.getString(R.string.single_fill_spance_text)
                newSpan?.append(" ")
                // The FILL_EMPTY_TEXT marker means the blank is unanswered, so a fixed underlined
                // gap is shown instead of the marker.
                if (fillText.trim() == QuestionUtils.FILL_EMPTY_TEXT) {
                    newSpan?.append(ResourcesUtils.getString(R.string.fill_spance_text))?.setUnderline()
                }else{
                    newSpan?.append("$spaceText$fillText$spaceText")
                    if (onlyDisplay) {
                        newSpan?.setUnderline()
                        var isCorrect = false
                        if (mFillIndex < fillAnswer.size) {
                            // Alternatives are separated by "或": if this blank's answer is "3或三",
                            // "三" is shown blue and "4" red; a blank with no answer entry counts
                            // as wrong.
                            val answers = fillAnswer[mFillIndex].split("或")
                            isCorrect = answers.any { it.trim() == fillText.trim() }
                        }
                        if (isCorrect) {
                            //答案正确
                            newSpan?.setForegroundColor(ResourcesUtils.getColor(R.color.C_3F93FF))
                        } else {
                            //答案错误
                            newSpan?.setForegroundColor(ResourcesUtils.getColor(R.color.C_FF5638))
                        }
                    }else{
                        newSpan?.setForegroundColor(ResourcesUtils.getColor(R.color.C_3F93FF))
                    }
                }

                // Copied so the handler keeps this blank's number after mFillIndex moves on.
                val curIndex = mFillIndex

                if (!onlyDisplay){
                    newSpan?.setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val activity = (rootView.context as? BaseCommonActivity<*>)
                            activity?.apply {
                                addFragment(FillInputDialog.newInstance(fillText,object : TextWatcher{
                                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                                    }

                                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                    }

                                    override fun afterTextChanged(s: Editable?) {
                                        // "@" is removed with a toast, and an empty result becomes
                                        // the FILL_EMPTY_TEXT marker so the blank shows as
                                        // unanswered again.
                                        var newFillText = s.toString().trim()
                                        if (newFillText.contains("@")) {
                                            Global.toast("不能输入无效字符")
                                            newFillText = newFillText.replace("@", "")
                                        }
                                        if (newFillText.isEmpty()) {
                                            newFillText = QuestionUtils.FILL_EMPTY_TEXT
                                        }
                                        // Replaces the curIndex-th match in the raw HTML,
                                        // unescaped, because resolveHtml escapes fill bodies on
                                        // the next parse. For example, curIndex 1 in
                                        // "a<fill>x</fill>b<fill>y</fill>" with "z" gives
                                        // "a<fill>x</fill>b<fill>z</fill>".
                                        Regex(QuestionUtils.REGEX_FILL).findAll(mHtmlText).forEachIndexed { index, matchResult ->
                                            if (curIndex == index) {
                                                val newHtml = mHtmlText.replaceRange(
                                                    matchResult.range.first,
                                                    matchResult.range.last + 1,
                                                    "<fill>${newFillText}</fill>"
                                                )
                                                rootView.updateView(newHtml, type,questionIndex,onlyDisplay,fillAnswer)
                                                // forEachIndexed is inline, so this return ends
                                                // afterTextChanged after the first replacement.
                                                return
                                            }
                                        }
                                    }

                                }))
                            }
                        }

                        // Skipping super keeps the underline but not the default link colour, so
                        // the colour set above stays.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = true
                        }
                    })
                }

                newSpan?.append("\u200b")?.append(" ")
                // The next fill recomputes its index from the document, so this count only matters
                // when ownerDocument() is null.
                mFillIndex++
            }
        } else {
            // Text in strong is bold, or bold italic when italic says an em encloses it; em
            // mirrors this. <em><strong>x</strong></em> gives x bold italic. A fill nested here is
            // skipped.
            e.childNodes().forEach { node ->
                when {
                    node is TextNode && e.`is`("strong") -> {
                        newSpan?.append(node.text())
                        if (italic) {
                            newSpan?.setBoldItalic()
                        } else {
                            newSpan?.setBold()
                        }
                    }
                    node is TextNode && e.`is`("em") -> {
                        newSpan?.append(node.text())
                        if (bold) {
                            newSpan?.setBoldItalic()
                        } else {
                            newSpan?.setItalic()
                        }
                    }
                    node is Element && node.`is`("strong") -> resolveText(type, questionIndex,node, true, e.`is`("em"),onlyDisplay,fillAnswer)
                    node is Element && node.`is`("em") -> resolveText(type, questionIndex,node, e.`is`("strong"), true,onlyDisplay,fillAnswer)
                }
            }
        }
    }
}
