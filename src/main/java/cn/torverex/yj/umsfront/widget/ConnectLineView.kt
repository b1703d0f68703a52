/*
 * Builds a matching exercise: items are split into a left and a right column of equal size, each
 * stacked top-down at a fixed item height plus gap, and the user links them by tapping one item on
 * each side. A click updates the shared beans' isSelect, isConnected and linePosition, rebuilds
 * mLineList from the left beans, and invalidates so dispatchDraw draws a line between each linked
 * pair of rows. When every left item has a line, the view marks itself finished, colours each line
 * by whether linePosition equals truePosition, and reports to onConnectListener whether all lines
 * are correct. setData must run before any interaction, drawAll shows stored links directly,
 * getAnswer reads the final pairing and onDestroy releases audio items.
 */
package cn.torverex.yj.umsfront.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import cn.torverex.yj.common.Global
import cn.torverex.yj.common.utils.ResourcesUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.ConnectAnswerBean
import cn.torverex.yj.umsfront.bean.ConnectLineBean
import cn.torverex.yj.umsfront.bean.DrawLineBean
import cn.torverex.yj.umsfront.utils.GlideUtils

import com.flyco.roundview.RoundFrameLayout
import com.flyco.roundview.RoundTextView

/**
 * 连线题控件
 */
class ConnectLineView : FrameLayout {

    /**
     * 条目高度
     */
    private val mItemHeight = ResourcesUtils.getDimens(R.dimen.dp_96)

    /**
     * 条目宽度
     */
    private val mItemWidth = ResourcesUtils.getDimens(R.dimen.dp_143)

    /**
     * 条目间距，上下
     */
    private val mItemMarginTop = ResourcesUtils.getDimens(R.dimen.dp_16)

    /**
     * 左侧控件列表
     */
    private val mLeftViewList = arrayListOf<View>()

    /**
     * 右侧控件列表
     */
    private val mRightViewList = arrayListOf<View>()

    /**
     * 左侧bean列表
     */
    private var mLeftBeanList: List<ConnectLineBean> = arrayListOf()

    /**
     * 右侧bean列表
     */
    private var mRightBeanList: List<ConnectLineBean> = arrayListOf()

    /**
     * 左侧当前选中的条目索引
     */
    private var mLeftSelectPosition = -1

    /**
     * 右侧当前选中的条目索引
     */
    private var mRightSelectPosition = -1

    /**
     * 画笔
     */
    private var mPaint: Paint? = null

    /**
     * 擦除历史连线的画笔
     */
    private var mClearPaint: Paint? = null

    /**
     * 上个状态连线
     */
    private var mLastLineList = arrayListOf<DrawLineBean>()

    /**
     * 当前连线列表
     */
    private var mLineList = arrayListOf<DrawLineBean>()

    /**
     * 是否结束
     */
    var isFinished = false

    /**
     * Called when the last left item gets its line, with true only if every line joins a bean to
     * its truePosition.
     */
    var onConnectListener: OnConnectListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * Both paints share a 3dp stroke; mPaint's colour is overwritten for each line in
     * dispatchDraw, so the colour set here is only a starting value.
     */
    private fun init() {
        mClearPaint = Paint().apply {
            color = Color.TRANSPARENT
            strokeWidth = ResourcesUtils.getDimens(R.dimen.dp_3).toFloat()
        }
        mPaint = Paint().apply {
            color = ResourcesUtils.getColor(R.color.C_3F93FF)
            strokeWidth = ResourcesUtils.getDimens(R.dimen.dp_3).toFloat()
        }
    }

    /**
     * 设置数据
     */
    fun setData(dataList: List<ConnectLineBean>) {
        // Keeps the original order within each side, so list order becomes row order in each
        // column.
        val leftBeans = arrayListOf<ConnectLineBean>()
        val rightBeans = arrayListOf<ConnectLineBean>()
        for (bean in dataList) {
            if (bean.isLeft) {
                leftBeans.add(bean)
            } else {
                rightBeans.add(bean)
            }
        }
        setData(leftBeans, rightBeans)
    }

    /**
     * 设置数据
     */
    fun setData(leftList: List<ConnectLineBean>, rightList: List<ConnectLineBean>) {
        // Completion is judged by the line count reaching the left count, so both columns must be
        // non-empty and the same size; on failure a toast is shown and the existing views stay as
        // they were.
        if (leftList.isEmpty() || rightList.isEmpty() || leftList.size != rightList.size) {
            Global.toast("连线题数据设置错误")
            return
        }
        // 添加控件
        removeAllViews()
        addLeftView(leftList)
        addRightView(rightList)
    }

    /**
     * 直接显示答案
     */
    fun drawAll(leftList: List<ConnectLineBean>, rightList: List<ConnectLineBean>) {
        // Set before the views are built so clicks are ignored and dispatchDraw uses the green/red
        // result colours.
        isFinished = true
        setData(leftList, rightList)
        // 根据左边控件画线
        for (bean in leftList) {
            if (bean.linePosition >= 0) {
                // The bean's position is used as the left row index when drawing, and linePosition
                // as the right row index.
                mLineList.add(DrawLineBean(bean.position, bean.linePosition, bean.linePosition == bean.truePosition))
            }
        }
        invalidate()
    }

    /**
     * 从上到下添加左边控件
     */
    private fun addLeftView(leftList: List<ConnectLineBean>) {
        // Assigned before the views are generated because addClickListener captures mLeftBeanList
        // at the moment each view is created; mLeftViewList is cleared rather than replaced, so
        // listeners keep seeing the same list instance as it refills.
        mLeftBeanList = leftList
        mLeftViewList.clear()

        // 添加控件
        var topMargin = 0
        for (bean in leftList) {
            // FrameLayout.LayoutParams
            val params = FrameLayout.LayoutParams(mItemWidth, mItemHeight)
            // 上边距
            params.topMargin = topMargin
            // 生成具体内容控件，left = true
            val itemView = generateItemView(bean, true)
            addView(itemView, params)
            mLeftViewList.add(itemView)
            // Row i starts at i * (height + gap); with 96dp items and a 16dp gap, row 2 starts at
            // 2 * 112 = 224dp.
            topMargin += mItemHeight + mItemMarginTop
        }
    }

    /**
     * 从上到下添加右边控件
     */
    private fun addRightView(rightList: List<ConnectLineBean>) {
        mRightBeanList = rightList
        mRightViewList.clear()

        // 添加控件
        var topMargin = 0
        for (bean in rightList) {
            // 生成具体内容控件，left = false
            val itemView = generateItemView(bean, false)
            // FrameLayout.LayoutParams
            val params = FrameLayout.LayoutParams(mItemWidth, mItemHeight)
            // 上边距
            params.topMargin = topMargin
            // 偏右
            params.gravity = Gravity.END
            // Gravity.END makes the right column flush with the right edge, which is what the
            // measuredWidth - mItemWidth line endpoints in dispatchDraw rely on.
            addView(itemView, params)
            mRightViewList.add(itemView)
            topMargin += mItemHeight + mItemMarginTop
        }
    }

    /**
     * 生成条目内容控件
     */
    private fun generateItemView(item: ConnectLineBean, isLeft: Boolean): View {
        val itemView: View
        // Type 1 shows item.text as text, type 2 loads item.text as an image, and any other type
        // becomes an audio item using item.text as its url.
        when (item.type) {
            1 -> {
                val textView = RoundTextView(context).apply {
                    textSize = 14f
                    setTextColor(ResourcesUtils.getColor(R.color.C_403835))
                    movementMethod = ScrollingMovementMethod.getInstance()
                    isVerticalScrollBarEnabled = true
                    isVerticalFadingEdgeEnabled = false
                    setText(item.text)
                    gravity = Gravity.CENTER
                    setOnTouchListener(object : View.OnTouchListener {
                        override fun onTouch(v: View, event: MotionEvent): Boolean {
                            // Only text longer than 4 lines claims the gesture from the parent so
                            // it can scroll; returning false lets the normal click listener still
                            // fire.
                            if (lineCount > 4) {
                                // 多于4行，文字区域点击可滚动，事件使其他控件不再拦截
                                when (event.action) {
                                    MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                                    MotionEvent.ACTION_MOVE -> v.parent.requestDisallowInterceptTouchEvent(true)
                                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                            return false
                        }
                    })
                    delegate.cornerRadius = 4
                    delegate.strokeWidth = 3
                    val padding = ResourcesUtils.dp2px(6f)
                    setPadding(padding, padding, padding, padding)
                }
                itemView = textView
                // 设置点击事件
                addClickListener(itemView, isLeft)
                // A new item starts with the same enabled state as this container.
                textView.isEnabled = isEnabled
            }
            2 -> {
                val rectFrameLayout = RoundFrameLayout(context)
                // 添加imgView
                val imageView = ImageView(rectFrameLayout.context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }
                rectFrameLayout.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // 加载图片
                GlideUtils.display(rectFrameLayout.context, item.text, imageView)
                rectFrameLayout.delegate.cornerRadius = 4
                rectFrameLayout.delegate.strokeWidth = 3
                val padding = ResourcesUtils.dp2px(6f)
                rectFrameLayout.setPadding(padding, padding, padding, padding)
                itemView = rectFrameLayout
                // 设置点击事件
                addClickListener(itemView, isLeft)
                rectFrameLayout.isEnabled = isEnabled
            }
            else -> {
                // 音频类型
                val audioView = ConnectLineAudioView(context, isLeft)
                itemView = audioView
                // 设置点击事件
                addClickListener(itemView, isLeft)
                audioView.url = item.text
                audioView.isEnabled = isEnabled
            }
        }

        // Restores the highlight for beans already marked selected, for example when drawAll
        // rebuilds views from stored beans.
        if (item.isSelect) {
            changeSelectState(itemView, item.isSelect)
        }

        return itemView
    }

    /**
     * 添加点击事件
     */
    private fun addClickListener(view: View, isLeft: Boolean) {
        // Bean and view lists are picked once per side; the click handler pairs them by index, so
        // both must hold the same rows in the same order.
        val beanList = if (isLeft) {
            mLeftBeanList
        } else {
            mRightBeanList
        }
        val viewList = if (isLeft) {
            mLeftViewList
        } else {
            mRightViewList
        }

        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Blocks all interaction after the last line is made or after drawAll.
                if (isFinished) {
                    // 已结束不能操作
                    return
                }
                // 遍历控件列表
                for (index in 0 until beanList.size) {
                    val bean = beanList[index]
                    val itemView = viewList[index]
                    // 点击的控件设置为选中状态
                    if (itemView == view) {
                        if (isLeft) {
                            mLeftSelectPosition = index
                        } else {
                            mRightSelectPosition = index
                        }
                        bean.isSelect = true
                        changeSelectState(itemView, true)
                    } else {
                        // 非点击的，若未连线则设置为非选中，已连线的则不变化
                        if (!bean.isConnected) {
                            bean.isSelect = false
                            changeSelectState(itemView, false)
                        }
                    }
                }
                // 如果左右都选中了，生成连线
                if (mLeftSelectPosition >= 0 && mRightSelectPosition >= 0) {
                    val leftBean = mLeftBeanList[mLeftSelectPosition]
                    val rightBean = mRightBeanList[mRightSelectPosition]
                    // 重置选中的item的状态
                    resetItemLineState(leftBean)
                    resetItemLineState(rightBean)
                    // Lines are rebuilt only from left beans, so each left item contributes at
                    // most one line and stale lines disappear.
                    mLineList.clear()
                    // 以左侧bean生成连线数据
                    for (item in mLeftBeanList) {
                        if (item.isConnected && item.linePosition >= 0) {
                            mLineList.add(DrawLineBean(item.position, item.linePosition, item.linePosition == item.truePosition))
                        }
                    }
                    // 是否已完成
                    if (mLineList.size == mLeftBeanList.size) {
                        isFinished = true
                        // Success stays true only if no line has a false result.
                        var isSuccess = true

                        // 判断是否全对
                        for (lineBean in mLineList) {
                            if (!lineBean.result) {
                                isSuccess = false
                                break
                            }
                        }
                        onConnectListener?.onConnectFinished(isSuccess)
                    }

                    // Both selections are cleared so the next pair must be chosen again on both
                    // sides.
                    mLeftSelectPosition = -1
                    mRightSelectPosition = -1

                    invalidate()
                }
            }
        })
    }

    /**
     * 重置选中条目的选项和确定连线外侧的状态(bean1必须是选中状态)
     */
    private fun resetItemLineState(bean1: ConnectLineBean) {
        // 原有连线取消
        if (bean1.isConnected && bean1.linePosition >= 0 && bean1.linePosition != (if (bean1.isLeft) mRightSelectPosition else mLeftSelectPosition)) {
            // The old partner is found on the opposite side by the stored linePosition, then fully
            // unlinked and unhighlighted.
            val bean2 = if (bean1.isLeft) mRightBeanList[bean1.linePosition] else mLeftBeanList[bean1.linePosition]
            val itemView2 = if (bean1.isLeft) mRightViewList[bean1.linePosition] else mLeftViewList[bean1.linePosition]

            bean2.isConnected = false
            bean2.linePosition = -1
            bean2.isSelect = false

            changeSelectState(itemView2, false)
        }
        // 更改状态
        bean1.linePosition = if (bean1.isLeft) mRightSelectPosition else mLeftSelectPosition
        bean1.isConnected = true
        bean1.isSelect = true
    }

    /**
     * 改变控件状态(选中和非选中)
     */
    private fun changeSelectState(view: View, select: Boolean) {
        // Only these three item types change appearance; the text and image items change their
        // stroke colour, and the audio item handles its own state.
        when (view) {
            is RoundTextView -> {
                // 文字
                if (select) {
                    view.delegate.strokeColor = ResourcesUtils.getColor(R.color.C_3F93FF)
                } else {
                    view.delegate.strokeColor = Color.TRANSPARENT
                }
            }
            is RoundFrameLayout -> {
                // 图片
                if (select) {
                    view.delegate.strokeColor = ResourcesUtils.getColor(R.color.C_3F93FF)
                } else {
                    view.delegate.strokeColor = Color.TRANSPARENT
                }
            }
            is ConnectLineAudioView -> {
                // 音频
                view.setSelect(select)
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // Drawing after the children places the lines on top of the items.
        super.dispatchDraw(canvas)

        // 擦除上次状态
        for (oldLine in mLastLineList) {
            val line = ResourcesUtils.getDimens(R.dimen.dp_1)
            val startX = mItemWidth + line
            // The row's vertical centre is index * (height + gap) + height / 2; with 96dp items
            // and a 16dp gap, row 1's centre is 112 + 48 = 160dp.
            val startY = oldLine.leftPosition * (mItemHeight + mItemMarginTop) + mItemHeight / 2
            val stopX = measuredWidth - mItemWidth - line
            val stopY = oldLine.rightPosition * (mItemHeight + mItemMarginTop) + mItemHeight / 2
            canvas?.drawLine(startX.toFloat(), startY.toFloat(), stopX.toFloat(), stopY.toFloat(), mClearPaint!!)
        }

        // 进行绘制
        for (drawLine in mLineList) {
            // Lines are blue while the exercise is in progress and green or red by result after it
            // finishes.
            if (isFinished) {
                // 结束状态
                if (drawLine.result) {
                    // 正确，绿色
                    mPaint?.color = ResourcesUtils.getColor(R.color.C_4ECD1B)
                } else {
                    // 错误，红色
                    mPaint?.color = ResourcesUtils.getColor(R.color.C_FF5638)
                }
            } else {
                // 常规状态——蓝色
                mPaint?.color = ResourcesUtils.getColor(R.color.C_3F93FF)
            }
            // Each line runs from 5dp right of the left column to 5dp left of the right column.
            val startX = mItemWidth + ResourcesUtils.getDimens(R.dimen.dp_5)
            val startY = drawLine.leftPosition * (mItemHeight + mItemMarginTop) + mItemHeight / 2
            val stopX = measuredWidth - mItemWidth - ResourcesUtils.getDimens(R.dimen.dp_5)
            val stopY = drawLine.rightPosition * (mItemHeight + mItemMarginTop) + mItemHeight / 2
            canvas?.drawLine(startX.toFloat(), startY.toFloat(), stopX.toFloat(), stopY.toFloat(), mPaint!!)
        }

        // 赋值给上次
        mLastLineList.clear()
        // The lines just drawn are kept so the next pass can redraw them with the clear paint
        // first.
        mLastLineList.addAll(mLineList)
    }

    /**
     * 返回当前答案列表，若没结束返回空集合
     */
    fun getAnswer(): List<ConnectAnswerBean> {
        val answerList = arrayListOf<ConnectAnswerBean>()
        // Empty until finished; otherwise pairs each linked left item's text with the text of its
        // linked right item, skipping unlinked left items.
        if (isFinished) {
            for (leftBean in mLeftBeanList) {
                if (leftBean.linePosition < 0) {
                    continue
                }
                answerList.add(ConnectAnswerBean(leftBean.text, mRightBeanList[leftBean.linePosition].text))
            }
        }
        return answerList
    }

    /**
     * The owner must call this to release audio items; text and image items need no cleanup.
     */
    fun onDestroy() {
        for (leftView in mLeftViewList) {
            if (leftView is ConnectLineAudioView) {
                leftView.onDestroy()
            }
        }
        for (rightView in mRightViewList) {
            if (rightView is ConnectLineAudioView) {
                rightView.onDestroy()
            }
        }
    }

    interface OnConnectListener {

        /**
         * 连线结束接口
         */
        fun onConnectFinished(result: Boolean)
    }
}
