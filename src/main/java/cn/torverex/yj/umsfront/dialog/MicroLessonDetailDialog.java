/*
 * Right-anchored side panel showing a micro lesson's category, title and description. newInstance
 * stores the three strings in the arguments bundle under fixed keys. initView copies them into the
 * text views that bindView looked up, so it relies on bindView having run first.
 */
package cn.torverex.yj.umsfront.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment;

public class MicroLessonDetailDialog extends BaseDialogFragment {


    TextView mTvCategory;
    TextView mTvTitle;
    TextView mTvDesc;

    /**
     * These keys must match the ones read in initView. A null value is stored as is and shows as
     * empty text.
     */
    public static MicroLessonDetailDialog newInstance(String category, String title, String desc) {

        Bundle bundle = new Bundle();

        MicroLessonDetailDialog fragment = new MicroLessonDetailDialog();
        bundle.putString("category", category);
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.dialog_micro_lesson_detail;
    }

    @Override
    protected void initView() {
        // Width comes from the dp_249 dimension and height is -1. When there are no arguments, the
        // views keep whatever text the layout gives them.
        setWidth(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_249));
        setHeight(-1);

        if (getArguments() != null) {

            mTvCategory.setText(getArguments().getString("category"));
            mTvTitle.setText(getArguments().getString("title"));
            mTvDesc.setText(getArguments().getString("desc"));
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindView(View v) {
        mTvCategory = v.findViewById(R.id.tv_category);
        mTvTitle = v.findViewById(R.id.tv_title);
        mTvDesc = v.findViewById(R.id.tv_desc);
    }

    @Override
    protected int initGravity() {
        return Gravity.RIGHT;
    }
}
