/*
 * Binds one class member per row and chooses the role from which id is set: teacher first, then
 * assistant, otherwise student. Teachers and assistants get a coloured role tag, plus a phone
 * button shown only when their number is present; students get neither. btn_phone is the one
 * registered clickable child, and the fragment turns its clicks into a call.
 */
package cn.torverex.yj.umsfront.module.home.classes.member;

import android.view.View;
import android.widget.ImageView;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.MemberBean;
import cn.torverex.yj.umsfront.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

public class MemberListAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {

    public MemberListAdapter() {
        super(R.layout.item_member_list);
        addChildClickViewIds(R.id.btn_phone);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean bean) {
        // Every branch sets both visibilities because view holders are reused and would otherwise
        // keep a previous row's tag or phone button.
        RoundTextView tagView = helper.getView(R.id.tv_tag);
        View phoneView = helper.getView(R.id.btn_phone);
        if (bean.getTeacherId() != null && !bean.getTeacherId().isEmpty()) {
            tagView.setVisibility(View.VISIBLE);
            if (bean.getTeacherPhone() == null || bean.getTeacherPhone().isEmpty()) {
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                phoneView.setVisibility(View.INVISIBLE);
            } else {
                phoneView.setVisibility(View.VISIBLE);
            }
            tagView.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.C_FF8848));
            helper.setText(R.id.tv_user_name, bean.getTeacherName())
                    .setText(R.id.tv_tag, "教师");
            GlideUtils.displayHeader(getContext(), bean.getTeacherAvatar(), (ImageView) helper.getView(R.id.civ_header));
        } else if (bean.getAssistantId() != null && !bean.getAssistantId().isEmpty()) {
            tagView.setVisibility(View.VISIBLE);
            if (bean.getAssistantPhone() == null || bean.getAssistantPhone().isEmpty()) {
                phoneView.setVisibility(View.INVISIBLE);
            } else {
                phoneView.setVisibility(View.VISIBLE);
            }
            tagView.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.C_3F93FF));
            helper.setText(R.id.tv_user_name, bean.getAssistantName())
                    .setText(R.id.tv_tag, "助教");
            GlideUtils.displayHeader(getContext(), bean.getAssistantAvatar(), (ImageView) helper.getView(R.id.civ_header));
        } else {
            // Student rows: a teacher and assistant id that are both null or empty land here,
            // including a row with no ids at all.
            tagView.setVisibility(View.INVISIBLE);
            phoneView.setVisibility(View.INVISIBLE);
            helper.setText(R.id.tv_user_name, bean.getStudentName());
            GlideUtils.displayHeader(getContext(), bean.getStudentAvatar(), (ImageView) helper.getView(R.id.civ_header));
        }
    }
}
