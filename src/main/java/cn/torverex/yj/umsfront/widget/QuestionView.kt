/*
 * Renders one question from HTML as a vertical stack of child views. initView turns blank
 * placeholders into fill tags, holding either the user's answers or a marker, and passes the
 * result to QuestionResolveManager. It then adds a text, image, video or audio view for each
 * resolved item, in order. updateView resolves again and reuses the existing TextViews, and
 * getFillInputList reads the fill contents back from the manager's mHtmlText. autoPlay and pause
 * act only on the first audio or video child.
 */
package cn.torverex.yj.umsfront.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.utils.GlideUtils
import cn.torverex.yj.umsfront.utils.QuestionResolveManager

/**
 * 习题类布局
 * 1.标题
 * 2.选择题内容
 * 3.选择题选项
 * 4.图片
 * 5.音频
 * 6.视频
 */
class QuestionView : LinearLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Property initializers run before any secondary constructor body, so this exists when init()
     * runs. Both initView and updateView resolve through it.
     */
    private val questionResolveManager = QuestionResolveManager(this)

    /**
     * When true, this view takes every touch, so text spans and players inside it get none.
     */
    var interceptTouchEvent = false

    /**
     * Called at the end of updateView.
     */
    var fillInputListener: FillInputListener? = null

    private fun init() {
        orientation = VERTICAL

        val padding = ResourcesUtils.getDimens(R.dimen.dp_16)
        setPadding(padding, padding, padding, padding)

    }

    /**
     * Clears all children and rebuilds them. userAnswer fills blanks in order, and an empty
     * userAnswer marks every blank with the placeholder text instead.
     */
    fun initView(html: String, type: Int, index: Int, onlyDisplay: Boolean = false, fillAnswer: List<String> = arrayListOf(), userAnswer: List<String> = arrayListOf()) {
        removeAllViews()

        var fillHtml = html
        // Matches only this exact span markup. A blank written with other attribute order or
        // spacing is left as it is.
        val regex = Regex("<span contenteditable=\"false\" blank=\"true\" class=\"blank-span\">空</span>")

        // Example: with three blanks and userAnswer ["a","b"], the first two become <fill>a</fill>
        // and <fill>b</fill>. The loop then breaks, and the third blank keeps its original span.
        if (userAnswer.isNotEmpty()) {
            var i = 0
            // 依次用用户答案替换空格
            while (fillHtml.contains(regex)) {
                if (i < userAnswer.size) {
                    // escapeReplacement makes a $ or backslash in an answer appear as typed, not
                    // act as a group reference.
                    fillHtml = fillHtml.replaceFirst(regex, Regex.escapeReplacement("<fill>${userAnswer[i]}</fill>"))
                    i++
                } else
                    break
            }
        } else
            fillHtml = fillHtml.replace(regex, "<fill>@#%fill@#%</fill>")

        val htmlList = questionResolveManager.resolveHtml(fillHtml, type, index, onlyDisplay = onlyDisplay, fillAnswer = fillAnswer)
        // This index shadows the method's question index. Item type 1 is text, 2 is image, 3 is
        // video and 4 is audio, and any other type adds no view.
        htmlList.forEachIndexed { index, questionItemBean ->
            when (questionItemBean.type) {
                // 文本
                1 -> {
                    val textView = TextView(context)
                    textView.textSize = 14f

                    val dp5 = ResourcesUtils.getDimens(R.dimen.dp_5)
                    textView.setPadding(0, dp5, 0, dp5)

                    textView.setLineSpacing(ResourcesUtils.getDimens(R.dimen.dp_5).toFloat(), 1f)

                    textView.setTextColor(ResourcesUtils.getColor("#5C5654"))

                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Only the first item gets no top gap, so text spacing starts flush with the
                    // padding.
                    if (index != 0) {
                        layoutParams.topMargin = ResourcesUtils.getDimens(R.dimen.dp_18)
                    }
                    addView(textView, layoutParams)

                    // DES("使LinkTextView的span点击生效,如不需要LinkTextView,可不用设置")
                    if (textView.movementMethod == null)
                        textView.movementMethod = LinkMovementMethod.getInstance()

                    // Type-1 items must carry a span. A null span throws here.
                    textView.text = questionItemBean.span!!.create()
                }
                // 图片
                2 -> {
                    val imageView = ImageView(context)
                    GlideUtils.displayQuestionRoundImage(context, questionItemBean.url, imageView)
                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.topMargin = ResourcesUtils.getDimens(R.dimen.dp_18)
                    layoutParams.gravity = Gravity.START

                    addView(imageView, layoutParams)
                }
                // 音频
                4 -> {
                    // Only the URL is stored. Playback starts on a click or through autoPlay.
                    val questionAudioPlayView = QuestionAudioPlayView(context)
                    questionAudioPlayView.url = questionItemBean.url
                    val dp89 = ResourcesUtils.getDimens(R.dimen.dp_89)
                    val dp28 = ResourcesUtils.getDimens(R.dimen.dp_28)
                    val layoutParams = LinearLayout.LayoutParams(dp89, dp28)
                    layoutParams.topMargin = ResourcesUtils.getDimens(R.dimen.dp_16)
                    layoutParams.gravity = Gravity.START
                    addView(questionAudioPlayView, layoutParams)
                }
                // 视频
                3 -> {
                    val questionVideoPlayer = QuestionVideoPlayer(context)

                    val dp250 = ResourcesUtils.getDimens(R.dimen.dp_250)
                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp250)
                    layoutParams.topMargin = ResourcesUtils.getDimens(R.dimen.dp_16)

                    // The player is attached to the layout before initPlayer configures it.
                    addView(questionVideoPlayer, layoutParams)

                    questionVideoPlayer.initPlayer(questionItemBean.url)
                }
            }
        }

    }

    /**
     * Replaces the text of existing TextViews in child order, taking resolved items from the
     * front. Other children are skipped, and items left over after the last TextView are dropped.
     */
    fun updateView(html: String, type: Int, index: Int, onlyDisplay: Boolean, fillAnswer: List<String>) {
        val htmlList = questionResolveManager.resolveHtml(html, type, index, isUpdate = true, onlyDisplay = onlyDisplay, fillAnswer = fillAnswer)

        val childCount = childCount
        for (i in 0..childCount) {
            val view = getChildAt(i)
            if (view is TextView && htmlList.isNotEmpty()) {
                view.text = htmlList[0].span!!.create()
                htmlList.removeAt(0)
            }
        }

        // Fires after the pass even when no TextView changed.
        fillInputListener?.onFillChanged()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (interceptTouchEvent)
            true
        else
            super.onInterceptTouchEvent(ev)
    }

    fun getFillInputList(): List<String> {
        val result = arrayListOf<String>()
        // The lazy [\S\s] match also spans newlines. The placeholder is removed, so
        // <fill>abc</fill><fill>@#%fill@#%</fill> gives ["abc", ""].
        val sequence = Regex("<fill>([\\S\\s]*?)</fill>").findAll(questionResolveManager.mHtmlText)
        sequence.forEach {
            result.add(it.value.replace("<fill>", "").replace("</fill>", "").replace("@#%fill@#%", ""))
        }
        return result
    }

    fun autoPlay() {
        //找到音频和视频
        val childCount = childCount
        // Stops at the first audio or video child in layout order, so later media are never
        // auto-started.
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view is QuestionAudioPlayView) {
                view.start()
                break
            } else if (view is QuestionVideoPlayer) {
                view.startPlayLogic()
                break
            }
        }
    }

    fun pause() {
        //找到音频和视频
        val childCount = childCount
        // Same search as autoPlay, so only the first media child is paused.
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view is QuestionAudioPlayView) {
                view.pause()
                break
            } else if (view is QuestionVideoPlayer) {
                view.onVideoPause()
                break
            }
        }
    }

    interface FillInputListener {
        fun onFillChanged()
    }

}
