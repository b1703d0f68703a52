/*
 * Binds each material to one list row: title, introduction, upload date formatted as yyyy/MM/dd,
 * uploader and class label. The uploader line is hidden when the name is null or empty.
 * Implementing LoadMoreModule gives the adapter the load-more module that the activity and the
 * fragment attach their page listeners to.
 */
package cn.torverex.yj.umsfront.module.home.classes.material;

import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.MaterialListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 学习资料列表Adapter
 */
public class StudyMaterialListAdapter extends BaseQuickAdapter<MaterialListBean, BaseViewHolder> implements LoadMoreModule {

    public StudyMaterialListAdapter(List<MaterialListBean> data) {
        // Every row uses this single item layout; there is only one view type.
        super(R.layout.item_study_material_list2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MaterialListBean item) {
        String userName = item.getUpdateByName();
        holder.setText(R.id.tv_title, item.getSubject())
                .setText(R.id.tv_detail, "资料内容：" + item.getIntroduction())
                .setText(R.id.tv_date, "上传时间：" + TimeUtils.formatTime(item.getCreateTime(), "yyyy/MM/dd"))
                .setText(R.id.tv_user_name, "上传人：" + userName)
                .setVisible(R.id.tv_user_name, userName != null && !userName.isEmpty());
        // When virtualStatus is 0, the row shows the real class name. Otherwise it shows the
        // current student's name followed by the curriculum name. If there is no current student,
        // the label is cleared.
        if (item.getVirtualStatus() == 0) {
            holder.setText(R.id.tv_class_name, "班级名称：" + item.getClassName());
        } else {
            if (LoginUtils.getCurStudent() != null) {
                holder.setText(R.id.tv_class_name, "班级名称：" + LoginUtils.getCurStudent().getStudentName() + " " + item.getCurriculumName());
            } else {
                holder.setText(R.id.tv_class_name, "");
            }
        }
    }

}
