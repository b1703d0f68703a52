/*
 * Binds upload file items into rows: an item of type 100 shows only an add image, and any other
 * item shows its file name plus, when editable, a delete button. Text, image and delete views are
 * registered for child clicks, so the host's click listener decides what each tap does.
 */
package cn.torverex.yj.umsfront.adapter

import cn.torverex.yj.common.utils.FileUtils
import cn.torverex.yj.umsfront.R
import cn.torverex.yj.umsfront.bean.UploadFileListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UploadFileListAdapter() : BaseQuickAdapter<UploadFileListBean, BaseViewHolder>(R.layout.item_upload_file_list) {

    /**
     * Defaults to true with the no-arg constructor; false makes rows read-only with blue text.
     */
    private var mIsUpdate = true

    constructor(isUpload: Boolean) : this() {
        this.mIsUpdate = isUpload
    }

    init {
        addChildClickViewIds(R.id.tv_text, R.id.iv_img, R.id.btn_delete)
    }

    override fun convert(helper: BaseViewHolder, item: UploadFileListBean) {
        // type 100 is the "add" placeholder item
        if (item.type == 100) {
            helper.setGone(R.id.ll_container, true)
                    .setVisible(R.id.iv_img, true)
                    .setImageResource(R.id.iv_img, R.drawable.homework_upload_add)
        } else {
            val fileName = item.fileName
            // The suffix is taken from the path, so if it is ".pdf", "report" shows as
            // "report.pdf" while "report.pdf" stays unchanged.
            val fileSuffix = FileUtils.getFileSuffix(item.filePath)
            // 返显 获取源文件带有后缀
            val displayName = if (!fileName.endsWith(fileSuffix)) fileName + fileSuffix else fileName
            helper.setGone(R.id.iv_img, true)
                    .setVisible(R.id.ll_container, true)
                    .setTextColorRes(R.id.tv_text, if (mIsUpdate) R.color.C_464646 else R.color.C_3F93FF)
                    .setText(R.id.tv_text, displayName)
                    .setVisible(R.id.btn_delete, mIsUpdate)
        }
    }
}
