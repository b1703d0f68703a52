/*
 * Full-screen overlay without dimming for choosing one tab from a list of third-level categories,
 * laid out with a flexbox layout manager. newInstance passes the list, the starting index and the
 * callback through setters, and initView closes at once if the list is missing. Otherwise it binds
 * the adapter and tracks taps by flipping the select flags on the beans in place. Tapping the
 * surrounding container hands the list and final index to onFilter and closes the dialog, while
 * the cancel button only calls onCancel.
 */
package cn.torverex.yj.umsfront.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.widget.ListDivider;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.ThirdCategoryBean;
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment;
import cn.torverex.yj.umsfront.module.study.microlesson.list.MicroLessonTabListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class TabFilterDialog extends BaseDialogFragment {

    private OnFilterListener mListener;
    private View mLlContainer;
    /**
     * Index of the selected tab. The first tap on a different tab looks up the old bean by this
     * index, so it must be valid for the list by then.
     */
    private int mCurPosition;
    private View mBtnCancel;

    public static TabFilterDialog newInstance(List<ThirdCategoryBean> dataList, int curPosition, OnFilterListener listener) {

        TabFilterDialog fragment = new TabFilterDialog();
        fragment.setDataList(dataList);
        fragment.setCurPosition(curPosition);
        fragment.setListener(listener);
        return fragment;
    }

    public void setListener(OnFilterListener listener) {
        mListener = listener;
    }

    public void setCurPosition(int curPosition) {
        mCurPosition = curPosition;
    }

    private RecyclerView mRvList;
    List<ThirdCategoryBean> mDataList;
    private MicroLessonTabListAdapter mAdapter;

    public void setDataList(List<ThirdCategoryBean> dataList) {
        mDataList = dataList;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.dialog_tab_filter;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs after the base onStart has shown the dialog. A dimAmount of 0 leaves the content
        // behind fully visible.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.0F;
        window.setAttributes(layoutParams);
    }

    @Override
    protected void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        prohibitCancel(dialog);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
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
        setWidth(-1);
        setHeight(-1);

        mBtnCancel.setOnClickListener(new DoubleClickHelper.OnClickListener() {

            @Override
            public void onClicked(View v) {
                // Only notifies the listener; this handler does not close the dialog.
                if (mListener != null) {
                    mListener.onCancel();
                }

            }
        });
        mLlContainer.setOnClickListener(new DoubleClickHelper.OnClickListener() {

            @Override
            public void onClicked(View v) {
                if (mListener != null) {
                    // The list passed back is the same one handed in, with its select flags
                    // already changed by the taps.
                    mListener.onFilter(mDataList, mCurPosition);
                }
                finishSelf();

            }
        });
        mRvList.setLayoutManager(new FlexboxLayoutManager(mActivity));
        mRvList.addItemDecoration(new ListDivider.Build()
                .setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_12)
                .setColor(R.color.white)
                .build());
        mAdapter = new MicroLessonTabListAdapter(mDataList, 0);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected tab does nothing. Moving from 0 to 2 deselects bean 0,
                // selects bean 2 and redraws only those two rows; 2 then becomes the index later
                // passed to onFilter.
                if (position != mCurPosition) {
                    ThirdCategoryBean oldBean = mAdapter.getData().get(mCurPosition);
                    ThirdCategoryBean newBean = mAdapter.getData().get(position);
                    oldBean.setSelect(false);
                    newBean.setSelect(true);
                    mAdapter.notifyItemChanged(mCurPosition);
                    mAdapter.notifyItemChanged(position);
                    mCurPosition = position;
                }
            }
        });
    }

    @Override
    protected void bindView(View v) {
        mRvList = v.findViewById(R.id.rv_list);
        mLlContainer = v.findViewById(R.id.ll_container);
        mBtnCancel = v.findViewById(R.id.btn_cancel);
    }

    /**
     * onFilter gets the list and the chosen index, and onCancel is a bare notice.
     */
    public interface OnFilterListener {
        void onFilter(List<ThirdCategoryBean> dataList, int position);

        void onCancel();
    }
}
