/*
 * Dialog that lets the user pick one class from a list and reports the chosen class id.
 * newInstance hands over the list, the current class id and the callback by setters, not through
 * the bundle. initView closes at once if the list is missing. Otherwise it finds the row whose id
 * matches the current one and seeds the adapter with that index. The adapter owns the selected
 * position and moves it on each row tap. Submit reads that position back to look up the class id.
 */
package cn.torverex.yj.umsfront.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.ClassesListBean;
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class SwitchClassDialog extends BaseDialogFragment {

    RoundTextView mBtnCancel;
    RoundTextView mBtnSubmit;
    RecyclerView mRvList;
    private SwitchClassListAdapter mAdapter;
    /**
     * Kept only in a field and not in the bundle. initView closes the dialog when it is null.
     */
    private List<ClassesListBean> mDataList;
    private String mCurClassId;

    public static SwitchClassDialog newInstance(List<ClassesListBean> dataList, String curClassId, onSwitchClassListener listener) {

        Bundle bundle = new Bundle();

        SwitchClassDialog fragment = new SwitchClassDialog();
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        fragment.setDataList(dataList);
        fragment.setCurClassId(curClassId);
        return fragment;
    }

    public void setListener(onSwitchClassListener listener) {
        mListener = listener;
    }

    public void setDataList(List<ClassesListBean> dataList) {
        mDataList = dataList;
    }

    public void setCurClassId(String curClassId) {
        mCurClassId = curClassId;
    }

    private onSwitchClassListener mListener;

    @Override
    protected int attachLayoutRes() {
        return R.layout.dialog_switch_class;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        if (mDataList == null) {
            finishSelf();
            return;
        }
        setWidth(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_300));
        mBtnCancel.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                finishSelf();
            }
        });
        mBtnSubmit.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // The toast shows on every submit tap. The callback runs only when a row is
                // selected, so at position -1 the dialog just closes.
                toast("切换班级成功");
                if (mListener != null && mAdapter.getCurrentPosition() >= 0) {
                    mListener.onSwitched(mDataList.get(mAdapter.getCurrentPosition()).getClassId());
                }
                finishSelf();


            }
        });


        // Linear scan that keeps the last match. With ids a, b, c and current id b the result is
        // 1. With no match it stays -1, and no row shows the red dot.
        int currentPosition = -1;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getClassId().equals(mCurClassId)) {
                currentPosition = i;
            }
        }
        mAdapter = new SwitchClassListAdapter(mDataList, currentPosition);
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvList.setAdapter(mAdapter);


    }

    @Override
    protected void bindView(View v) {
        mRvList = v.findViewById(R.id.rv_list);
        mBtnCancel = v.findViewById(R.id.btn_cancel);
        mBtnSubmit = v.findViewById(R.id.btn_submit);


    }

    private static class SwitchClassListAdapter extends BaseQuickAdapter<ClassesListBean, BaseViewHolder> {

        /**
         * Index of the selected row, -1 for none. Only row taps change it after construction.
         */
        private int mCurrentPosition;

        public int getCurrentPosition() {
            return mCurrentPosition;
        }

        public SwitchClassListAdapter(List<ClassesListBean> dataList, int currentPosition) {
            super(R.layout.item_switch_class_list, dataList);
            mCurrentPosition = currentPosition;
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mCurrentPosition = position;
                    // A full refresh, so the old row hides its dot and the newly tapped row shows
                    // it.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassesListBean item) {
            // The holder's layout position is compared with the selection to decide the red dot's
            // visibility.
            int pos = helper.getLayoutPosition();
            View v = helper.getView(R.id.view_red_dot);
            if (pos == mCurrentPosition) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
            // Type 0 rows show the student name, two spaces, then the curriculum name; names X and
            // Y give "X  Y". Any other type shows the class name.
            if (item.getCurriculumType() == 0) {
                helper.setText(R.id.tv_class_name, item.getStudentName() + "  " + item.getCurriculumName());
            } else {
                helper.setText(R.id.tv_class_name, item.getClassName());
            }

        }
    }

    /**
     * Receives the class id of the selected row when submit is tapped with a selection.
     */
    public interface onSwitchClassListener {
        void onSwitched(String classId);
    }
}
