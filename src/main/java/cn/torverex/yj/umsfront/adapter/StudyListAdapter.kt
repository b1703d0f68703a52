/*
 * Shows a study list that mixes title rows and image rows in one grid. The delegate maps item type
 * -1 to view type 1, the header layout, and every other type to view type 2, the item layout.
 * onCreateDefViewHolder makes type 1 rows span the full width, and convert branches on the same
 * view type to fill either the text or the image.
 */
package cn.torverex.yj.umsfront.adapter

import android.view.ViewGroup
import android.widget.ImageView
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.StudyListBean
import cn.torverex.yj.umsfront.utils.GlideUtils
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StudyListAdapter :
    BaseDelegateMultiAdapter<StudyListBean, BaseViewHolder>(null) {

    init {
        // Image taps are reported through the item-child click listener, with the row position.
        addChildClickViewIds(R.id.iv_img)
        //配置类型 -1为自定义类型
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<StudyListBean>() {
            override fun getItemType(data: List<StudyListBean>, position: Int): Int {
                return if (data[position].type == -1) 1 else 2
            }
        })

        //自定义类型对应的itemLayout
        getMultiTypeDelegate()?.addItemType(1, R.layout.header_study_list)
            ?.addItemType(2, R.layout.item_study_list)

    }

    /**
     * Full span is set once, when the holder is created; holders are reused only within their own
     * view type, so header rows keep it.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val vh = super.onCreateDefViewHolder(parent, viewType)
        if (viewType == 1) {
            setFullSpan(vh)
        }
        return vh
    }

    override fun convert(helper: BaseViewHolder, item: StudyListBean) {
        when (helper.itemViewType) {
            1 -> helper.setText(R.id.tv_text, item.title)
            else -> GlideUtils.display(
                context,
                item.color,
                helper.getView<ImageView>(R.id.iv_img)
            )
        }
    }


}
