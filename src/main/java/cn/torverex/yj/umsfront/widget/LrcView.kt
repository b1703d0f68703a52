/*
 * Shows timed lyric lines parsed from LRC text, keeps the line for the playback time in the
 * vertical centre, and lets the user drag or fling through the lines with a timeline and play
 * button. All scrolling is the single float mOffset by which the canvas is translated. getOffset
 * gives the offset that centres a line, and getCenterLine gives the line nearest the current
 * offset. updateTime finds the line by binary search and animates to it unless the timeline is
 * showing. After a drag or fling the view snaps to the nearest line and later hides the timeline.
 */
package cn.torverex.yj.umsfront.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Looper
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Scroller

import androidx.core.content.ContextCompat

import cn.torverex.yj.umsfront.R

import java.util.Locale

/**
 * 歌词（字幕）控件：按播放时间滚动高亮当前行，每行下方可显示第二语言（译文）；
 * 可拖动查看，拖动时中间显示时间线
 */
class LrcView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * One parsed line: its start time in milliseconds, an optional second-language line with the
     * same time, and the StaticLayout built for both; height stays 0 until the layout exists.
     */
    private class LrcEntry(val time: Long, val text: String) {
        var secondText: String? = null
        var layout: StaticLayout? = null
        // Offset that centres this line; computed on first use.
        var offset = Float.MIN_VALUE

        val height: Int
            get() = layout?.height ?: 0

        /**
         * The second-language text goes under the main text on its own line, and is left out when
         * null or blank.
         */
        fun showText(): String = if (secondText.isNullOrBlank()) text else text + "\n" + secondText
    }

    companion object {
        private const val ADJUST_DURATION = 100L
        private const val TIMELINE_KEEP_TIME = 4000L
        /**
         * Matches tags such as [01:23.45], [1:05] or [01:23:456]: minutes of any length, one or
         * two second digits, and an optional one- to three-digit fraction after a dot or colon.
         */
        private val TIME_TAG = Regex("\\[(\\d+):(\\d{1,2})(?:[.:](\\d{1,3}))?]")
    }

    private val mEntries = ArrayList<LrcEntry>()
    private val mLrcPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val mTimePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val mTimeFontMetrics: Paint.FontMetrics

    private val mTextSize: Float
    private val mNormalTextSize: Float
    private val mDividerHeight: Float
    private val mAnimationDuration: Long
    private val mNormalTextColor: Int
    private val mCurrentTextColor: Int
    private val mTimelineTextColor: Int
    private val mTimelineColor: Int
    private val mTimeTextColor: Int
    private val mLrcPadding: Float
    private val mPlayDrawable: Drawable?
    private val mDrawableWidth: Int
    /**
     * Width of the strips to the left and right of the timeline; the play button is centred in the
     * left strip and the time text in the right one.
     */
    private val mTimeTextWidth: Int
    private val mLabel: String
    private val mTextGravity: Int

    private var mOffset = 0f
    /**
     * Index of the line matching the playback time; it stays highlighted while the user drags
     * elsewhere.
     */
    private var mCurrentLine = 0
    private var mAnimator: ValueAnimator? = null
    private val mScroller = Scroller(context)
    /**
     * isShowTimeline is on while the user browses; isTouching and isFling record a finger being
     * down and a fling still running, so the snap-back runs from whichever ends last.
     */
    private var isShowTimeline = false
    private var isTouching = false
    private var isFling = false

    private var mDraggable = false
    private var mPlayClickListener: ((LrcView, Long) -> Boolean)? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.LrcView)
        val res = resources
        mTextSize = ta.getDimension(R.styleable.LrcView_lrcTextSize, res.getDimension(R.dimen.lrc_text_size))
        mNormalTextSize = ta.getDimension(R.styleable.LrcView_lrcNormalTextSize, mTextSize)
        mDividerHeight = ta.getDimension(R.styleable.LrcView_lrcDividerHeight, res.getDimension(R.dimen.lrc_divider_height))
        // Clamped at 0 because ValueAnimator rejects negative durations.
        mAnimationDuration = ta.getInt(R.styleable.LrcView_lrcAnimationDuration,
            res.getInteger(R.integer.lrc_animation_duration)).toLong().coerceAtLeast(0L)
        mNormalTextColor = ta.getColor(R.styleable.LrcView_lrcNormalTextColor,
            ContextCompat.getColor(context, R.color.lrc_normal_text_color))
        mCurrentTextColor = ta.getColor(R.styleable.LrcView_lrcCurrentTextColor,
            ContextCompat.getColor(context, R.color.lrc_current_text_color))
        mTimelineTextColor = ta.getColor(R.styleable.LrcView_lrcTimelineTextColor,
            ContextCompat.getColor(context, R.color.lrc_timeline_text_color))
        mTimelineColor = ta.getColor(R.styleable.LrcView_lrcTimelineColor,
            ContextCompat.getColor(context, R.color.lrc_timeline_color))
        val timelineHeight = ta.getDimension(R.styleable.LrcView_lrcTimelineHeight, res.getDimension(R.dimen.lrc_timeline_height))
        mTimeTextColor = ta.getColor(R.styleable.LrcView_lrcTimeTextColor,
            ContextCompat.getColor(context, R.color.lrc_time_text_color))
        val timeTextSize = ta.getDimension(R.styleable.LrcView_lrcTimeTextSize, res.getDimension(R.dimen.lrc_time_text_size))
        mLrcPadding = ta.getDimension(R.styleable.LrcView_lrcPadding, 0f)
        mPlayDrawable = ta.getDrawable(R.styleable.LrcView_lrcPlayDrawable)
            ?: ContextCompat.getDrawable(context, R.drawable.lrc_play)
        mLabel = ta.getString(R.styleable.LrcView_lrcLabel) ?: "暂无歌词"
        // initEntryList maps 1 to start alignment, 2 to the opposite side, and any other value to
        // centre.
        mTextGravity = ta.getInteger(R.styleable.LrcView_lrcTextGravity, 0)
        ta.recycle()

        mDrawableWidth = res.getDimension(R.dimen.lrc_drawable_width).toInt()
        mTimeTextWidth = res.getDimension(R.dimen.lrc_time_width).toInt()

        mLrcPaint.textSize = mTextSize
        mLrcPaint.textAlign = Paint.Align.LEFT
        mTimePaint.textSize = timeTextSize
        mTimePaint.textAlign = Paint.Align.CENTER
        mTimePaint.strokeWidth = timelineHeight
        mTimePaint.strokeCap = Paint.Cap.ROUND
        // Read after the size is set, since the metrics depend on the text size.
        mTimeFontMetrics = mTimePaint.fontMetrics
    }

    /**
     * Hides the timeline and scrolls back to the playback line, but only if lyrics still exist and
     * the timeline is still shown when the delay ends.
     */
    private val hideTimelineRunnable = Runnable {
        if (hasLrc() && isShowTimeline) {
            isShowTimeline = false
            smoothScrollTo(mCurrentLine, mAnimationDuration)
        }
    }

    private val mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event lets the detector deliver the later scroll and fling events; it
        // also stops a running fling and cancels a pending hide, so the timeline stays while
        // touching.
        override fun onDown(e: MotionEvent): Boolean {
            if (!hasLrc() || !mDraggable) {
                return false
            }
            mScroller.forceFinished(true)
            removeCallbacks(hideTimelineRunnable)
            isTouching = true
            invalidate()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (!hasLrc() || !mDraggable) {
                return false
            }
            isShowTimeline = true
            // distanceY is the previous position minus the current one, so subtracting it moves
            // the lines with the finger; the clamp holds the offset between the last line centred
            // and the first line centred.
            mOffset = (mOffset - distanceY).coerceIn(getOffset(mEntries.size - 1), getOffset(0))
            invalidate()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (!hasLrc() || !mDraggable) {
                return false
            }
            // The fling runs between the same bounds as dragging, and computeScroll copies its
            // position into mOffset each frame.
            mScroller.fling(0, mOffset.toInt(), 0, velocityY.toInt(), 0, 0,
                getOffset(mEntries.size - 1).toInt(), getOffset(0).toInt())
            isFling = true
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val drawable = mPlayDrawable
            // Taps count only when the timeline is visible and land inside the play button's
            // bounds; any other tap becomes a normal click.
            if (hasLrc() && isShowTimeline && drawable != null && drawable.bounds.contains(e.x.toInt(), e.y.toInt())) {
                val centerLine = getCenterLine()
                val time = mEntries[centerLine].time
                // The listener decides whether playback jumps; only then does the view follow.
                if (mPlayClickListener?.invoke(this@LrcView, time) == true) {
                    isShowTimeline = false
                    removeCallbacks(hideTimelineRunnable)
                    mCurrentLine = centerLine
                    invalidate()
                }
                return true
            }
            return performClick()
        }
    })

    /**
     * 开启或关闭拖动，listener 在点击时间线上的播放按钮时回调（参数为该行时间，毫秒），
     * 返回 true 表示已跳转，歌词随之定位到该行
     */
    fun setDraggable(draggable: Boolean, listener: ((LrcView, Long) -> Boolean)?) {
        mDraggable = draggable
        // The listener is kept only while dragging is on.
        mPlayClickListener = if (draggable) listener else null
        if (!draggable && isShowTimeline) {
            isShowTimeline = false
            invalidate()
        }
    }

    /**
     * 加载歌词与第二语言歌词（LRC 格式，[mm:ss.xx]文本），两者按时间对应
     */
    fun loadLrc(mainLrcText: String, secondLrcText: String) {
        // Parsing and state changes run on the main thread; calls from other threads are posted.
        runOnUi {
            reset()
            val mainList = parseLrc(mainLrcText)
            val secondList = parseLrc(secondLrcText)
            // Second-language lines are matched by exactly equal time. A main line without a
            // partner keeps null, and when several second lines share a time, the last one in file
            // order wins.
            if (secondList.isNotEmpty()) {
                val secondByTime = HashMap<Long, String>()
                secondList.forEach { secondByTime[it.time] = it.text }
                mainList.forEach { it.secondText = secondByTime[it.time] }
            }
            mEntries.addAll(mainList)
            // Does nothing until the view has a width; the first onLayout then builds the layouts.
            initEntryList()
            invalidate()
        }
    }

    /**
     * 刷新播放时间（毫秒），可在任意线程调用
     */
    fun updateTime(time: Long) {
        runOnUi {
            if (!hasLrc()) {
                return@runOnUi
            }
            // Nothing happens while the line is unchanged, so frequent calls within one line don't
            // restart the animation.
            val line = findShowLine(time)
            if (line != mCurrentLine) {
                mCurrentLine = line
                // While the user is browsing, only the highlight moves and the scroll position is
                // left alone.
                if (!isShowTimeline) {
                    smoothScrollTo(line, mAnimationDuration)
                } else {
                    invalidate()
                }
            }
        }
    }

    fun hasLrc(): Boolean = mEntries.isNotEmpty()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // The play button is a square mDrawableWidth wide, centred in the left strip and on
            // the view's vertical centre.
            val l = (mTimeTextWidth - mDrawableWidth) / 2
            val t = height / 2 - mDrawableWidth / 2
            mPlayDrawable?.setBounds(l, t, l + mDrawableWidth, t + mDrawableWidth)
            // Layouts depend on the width and offsets on the height, so both are rebuilt whenever
            // the bounds change.
            initEntryList()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f

        if (!hasLrc()) {
            mLrcPaint.color = mCurrentTextColor
            mLrcPaint.textSize = mTextSize
            // With no lyrics, the label is drawn centred in the view in the current-line colour
            // and size.
            val label = StaticLayout.Builder.obtain(mLabel, 0, mLabel.length, mLrcPaint, lrcWidth())
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build()
            drawText(canvas, label, centerY)
            return
        }

        // The line nearest the current offset, used for the time text and the timeline highlight.
        val centerLine = getCenterLine()

        if (isShowTimeline) {
            mPlayDrawable?.draw(canvas)
            mTimePaint.color = mTimelineColor
            // The line runs between the two side strips; its thickness is the stroke width from
            // lrcTimelineHeight, with round ends.
            canvas.drawLine(mTimeTextWidth.toFloat(), centerY, (width - mTimeTextWidth).toFloat(), centerY, mTimePaint)
            mTimePaint.color = mTimeTextColor
            val timeText = formatTime(mEntries[centerLine].time)
            val timeX = width - mTimeTextWidth / 2f
            // Subtracting half of descent plus ascent puts the text's vertical middle on centreY;
            // e.g. ascent -30 and descent 8 put the baseline 11 pixels below centreY.
            val timeY = centerY - (mTimeFontMetrics.descent + mTimeFontMetrics.ascent) / 2
            canvas.drawText(timeText, timeX, timeY, mTimePaint)
        }

        // After this translation y is each line's centre in content coordinates, and line i sits
        // in the view centre exactly when mOffset equals getOffset(i).
        canvas.translate(0f, mOffset)
        var y = 0f
        for (i in mEntries.indices) {
            if (i > 0) {
                // The centre-to-centre step is half of each neighbour's height plus the divider,
                // the same step getOffset subtracts; e.g. heights 40 and 60 with divider 20 give
                // 70.
                y += (mEntries[i - 1].height + mEntries[i].height) / 2f + mDividerHeight
            }
            when {
                // The playback line takes priority over the timeline line when they are the same.
                i == mCurrentLine -> {
                    mLrcPaint.textSize = mTextSize
                    mLrcPaint.color = mCurrentTextColor
                }
                isShowTimeline && i == centerLine -> {
                    mLrcPaint.textSize = mNormalTextSize
                    mLrcPaint.color = mTimelineTextColor
                }
                else -> {
                    mLrcPaint.textSize = mNormalTextSize
                    mLrcPaint.color = mNormalTextColor
                }
            }
            // The layouts were built with mLrcPaint, so the size and colour set just above apply
            // when each one is drawn.
            mEntries[i].layout?.let { drawText(canvas, it, y) }
        }
    }

    private fun drawText(canvas: Canvas, layout: StaticLayout, centerY: Float) {
        canvas.save()
        // Shifts to the left padding and to the layout's top, so its middle falls on centreY; save
        // and restore keep the scroll translation for the next line.
        canvas.translate(mLrcPadding, centerY - layout.height / 2f)
        layout.draw(canvas)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = mGestureDetector.onTouchEvent(event)
        // Up and cancel are checked here because the gesture listener has no callback for them.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            isTouching = false
            // After a fling, the snap-back waits for computeScroll to see the Scroller finish, so
            // it is skipped here.
            if (hasLrc() && isShowTimeline && !isFling) {
                // Snaps quickly to the nearest line, then keeps the timeline for four seconds
                // before returning to the playback line.
                smoothScrollTo(getCenterLine(), ADJUST_DURATION)
                postDelayed(hideTimelineRunnable, TIMELINE_KEEP_TIME)
            }
        }
        return handled || super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    override fun computeScroll() {
        // While the fling runs, its current y is copied into mOffset each frame.
        if (mScroller.computeScrollOffset()) {
            mOffset = mScroller.currY.toFloat()
            invalidate()
        }
        // When the fling ends, the snap and the delayed hide run only if no finger is down;
        // otherwise the up event runs them.
        if (isFling && mScroller.isFinished) {
            isFling = false
            if (hasLrc() && !isTouching) {
                smoothScrollTo(getCenterLine(), ADJUST_DURATION)
                postDelayed(hideTimelineRunnable, TIMELINE_KEEP_TIME)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the pending hide and any running animation so neither touches the view after it
        // leaves the window.
        removeCallbacks(hideTimelineRunnable)
        mAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Clears all state tied to the old lyrics, so no animation, fling or delayed hide acts on the
     * new list.
     */
    private fun reset() {
        mAnimator?.cancel()
        mScroller.forceFinished(true)
        isShowTimeline = false
        isTouching = false
        isFling = false
        removeCallbacks(hideTimelineRunnable)
        mEntries.clear()
        mOffset = 0f
        mCurrentLine = 0
    }

    /**
     * Floored at 1 so StaticLayout never gets a zero or negative width before measurement.
     */
    private fun lrcWidth(): Int = (width - 2 * mLrcPadding).toInt().coerceAtLeast(1)

    private fun initEntryList() {
        if (!hasLrc() || width == 0) {
            return
        }
        val alignment = when (mTextGravity) {
            1 -> Layout.Alignment.ALIGN_NORMAL
            2 -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_CENTER
        }
        // Lines are measured at the larger current size, so they never overflow when highlighted.
        mLrcPaint.textSize = mTextSize
        mEntries.forEach {
            val text = it.showText()
            it.layout = StaticLayout.Builder.obtain(text, 0, text.length, mLrcPaint, lrcWidth())
                .setAlignment(alignment)
                .build()
            // Cached offsets are cleared because they depend on the layout heights and the view
            // height.
            it.offset = Float.MIN_VALUE
        }
        // Re-centres the current line with the new sizes, without animation.
        mOffset = getOffset(mCurrentLine)
    }

    private fun smoothScrollTo(line: Int, duration: Long) {
        mAnimator?.cancel()
        // Animates linearly from the present offset, so a new call cancels a running animation and
        // continues from mid-way.
        val target = getOffset(line)
        mAnimator = ValueAnimator.ofFloat(mOffset, target).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener {
                mOffset = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /**
     * Linear scan over every line; on a tie, the earlier line is kept.
     */
    private fun getCenterLine(): Int {
        var centerLine = 0
        var minDistance = Float.MAX_VALUE
        for (i in mEntries.indices) {
            val distance = Math.abs(mOffset - getOffset(i))
            if (distance < minDistance) {
                minDistance = distance
                centerLine = i
            }
        }
        return centerLine
    }

    /**
     * 使第 line 行居中时的偏移量
     */
    private fun getOffset(line: Int): Float {
        // A line outside the list gives 0.
        if (line < 0 || line >= mEntries.size) {
            return 0f
        }
        val entry = mEntries[line]
        if (entry.offset == Float.MIN_VALUE) {
            var offset = height / 2f
            for (i in 1..line) {
                offset -= (mEntries[i - 1].height + mEntries[i].height) / 2f + mDividerHeight
            }
            entry.offset = offset
        }
        return entry.offset
    }

    /**
     * 时间不早于该行时间的最后一行
     */
    private fun findShowLine(time: Long): Int {
        var left = 0
        var right = mEntries.size
        while (left < right) {
            val middle = (left + right) / 2
            if (mEntries[middle].time <= time) {
                left = middle + 1
            } else {
                right = middle
            }
        }
        return (left - 1).coerceAtLeast(0)
    }

    private fun parseLrc(lrcText: String): List<LrcEntry> {
        val list = ArrayList<LrcEntry>()
        // Lines with no time tag are skipped.
        lrcText.split(Regex("\\r?\\n")).forEach { line ->
            val tags = TIME_TAG.findAll(line).toList()
            if (tags.isEmpty()) {
                return@forEach
            }
            // The text is whatever follows the last tag, so [00:10.00][01:20.00]text yields two
            // entries with the same text.
            val text = line.substring(tags.last().range.last + 1).trim()
            tags.forEach { tag ->
                val min = tag.groupValues[1].toLong()
                val sec = tag.groupValues[2].toLong()
                val fraction = tag.groupValues[3]
                // Two digits are hundredths of a second, three are milliseconds.
                val mil = when (fraction.length) {
                    0 -> 0L
                    // One digit counts tenths of a second, so .5 becomes 500 ms.
                    1 -> fraction.toLong() * 100
                    2 -> fraction.toLong() * 10
                    else -> fraction.toLong()
                }
                // E.g. [01:23.45] gives 60000 + 23000 + 450 = 83450 ms.
                list.add(LrcEntry(min * 60_000 + sec * 1000 + mil, text))
            }
        }
        // findShowLine's binary search relies on this order; the sort is stable, so equal times
        // keep their file order.
        list.sortBy { it.time }
        return list
    }

    private fun formatTime(milli: Long): String {
        // Drops the part below whole seconds; e.g. 83450 gives "01:23", and more than 99 minutes
        // widens the first field.
        val totalSeconds = milli / 1000
        return String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
    }

    private fun runOnUi(block: () -> Unit) {
        // Calls on the main thread run at once, so the state is updated before the method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            post { block() }
        }
    }
}
