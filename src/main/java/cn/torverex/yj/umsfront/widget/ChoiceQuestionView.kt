/*
 * Lays out a question's choice options in a RecyclerView and reports taps in SIMPLE mode through
 * chooseListener. Nothing is shown until initData builds the layout manager and adapter.
 */
package cn.torverex.yj.umsfront.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.torverex.yj.umsfront.adapter.ChoiceOptionAdapter
import cn.torverex.yj.umsfront.bean.ChoiceOptionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class ChoiceQuestionView : RecyclerView{

    var mOptionAdapter: ChoiceOptionAdapter? = null

    var chooseListener: OnChooseListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Each call replaces the layout manager and the adapter, so calling it again rebuilds the view
     * from dataList.
     */
    fun initData(
        type: ChoiceQuestionType,
        mediaType: Int,
        isSingle: Boolean,
        correctAnswer: String,
        dataList: MutableList<ChoiceOptionBean>
    ) {

        overScrollMode = OVER_SCROLL_NEVER

        // mediaType 1 or 3 gives a single-column list; any other value gives a two-column grid.
        layoutManager = when (mediaType){
            1, 3 -> {
                LinearLayoutManager(context)
            }
            else -> {
                GridLayoutManager(context,2)
            }
        }

        mOptionAdapter = ChoiceOptionAdapter(isSingle, correctAnswer, type)
        mOptionAdapter?.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Taps in QUESTION_LIST or QUESTION_ANALYSIS mode are ignored. In SIMPLE mode the
                // tapped position is passed on, for example 2 for the third option.
                if (type == ChoiceQuestionType.SIMPLE) {
                    chooseListener?.onChoose(position)
                }
            }

        })
        adapter = mOptionAdapter
        mOptionAdapter?.replaceData(dataList)
    }


}
