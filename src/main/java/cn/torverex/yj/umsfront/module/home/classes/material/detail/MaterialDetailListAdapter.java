/*
 * Lists a material's attachments, one row each, showing the name plus file suffix, a formatted
 * size and an icon. The icon is picked from the suffix of the attachment URL by getIconByPath,
 * which falls back to the doc icon for any suffix it does not list.
 */
package cn.torverex.yj.umsfront.module.home.classes.material.detail;

import cn.torverex.yj.common.utils.FileUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.AttachmentsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 类描述：资料详情页列表适配器
 */

public class MaterialDetailListAdapter extends BaseQuickAdapter<AttachmentsBean, BaseViewHolder> {

    public MaterialDetailListAdapter(List<AttachmentsBean> data) {
        // Each row inflates item_material_detail. The list passed in becomes the adapter's data,
        // and the activity later swaps it with replaceData.
        super(R.layout.item_material_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttachmentsBean item) {
        // The title joins the attachment name with the suffix taken from its URL, the same suffix
        // that then picks the icon.
        helper.setText(R.id.tv_title, item.getAttachmentName() + FileUtils.getFileSuffix(item.getAttachmentUrl()))
                .setText(R.id.tv_file_size, FileUtils.getFormatSize(item.getAttachmentSize()))
                .setImageResource(R.id.iv_img, getIconByPath(FileUtils.getFileSuffix(item.getAttachmentUrl())));
    }

    /**
     * 根据文件类型获取对应的资源id
     *
     * @param suffix 文件类型
     * @return 图标资源id
     */
    private int getIconByPath(String suffix) {
        // Matching uses the lowercased suffix, so ".PDF" and ".pdf" get the same icon. The case
        // labels include the leading dot, and any suffix not listed, including an empty one, falls
        // through to the doc icon.
        switch (suffix.toLowerCase()) {
            case ".doc":
                return R.drawable.doc;
            case ".docx":
                return R.drawable.docx;
            case ".xls":
                return R.drawable.xls;
            case ".xlsx":
                return R.drawable.xlsx;
            case ".ppt":
                return R.drawable.ppt;
            case ".pptx":
                return R.drawable.pptx;
            case ".pdf":
                return R.drawable.pdf;
            case ".gif":
                return R.drawable.gif;
            case ".jpg":
            // .jpg and .jpeg share one icon.
            case ".jpeg":
                return R.drawable.jpg;
            case ".png":
                return R.drawable.png;
            case ".rm":
                return R.drawable.rm;
            case ".rmvb":
                return R.drawable.rmvb;
            case ".avi":
                return R.drawable.avi;
            case ".mkv":
                return R.drawable.mkv;
            case ".flv":
                return R.drawable.flv;
            case ".mpg":
                return R.drawable.mpg;
            case ".mov":
                return R.drawable.mov;
            case ".mp4":
                return R.drawable.mp4;
            case ".mp3":
                return R.drawable.mp3;
            case ".wma":
                return R.drawable.wma;
            default:
                return R.drawable.doc;
        }
    }
}
