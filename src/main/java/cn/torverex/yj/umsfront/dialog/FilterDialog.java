/*
 * Shows a panel anchored at the end edge where the user picks options from a two-level list of
 * FilterBean groups and children, then returns the whole list to an OnFilterListener. The list and
 * listener are held in fields set by newInstance, not in the arguments, and initView calls
 * finishSelf at once when no list was given. Selection is stored on the beans themselves, so the
 * listener receives the same objects the caller passed in, with their select flags changed.
 */
package cn.torverex.yj.umsfront.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.adapter.FilterListAdapter;
import cn.torverex.yj.umsfront.bean.FilterBean;
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.flyco.roundview.RoundTextView;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class FilterDialog extends BaseDialogFragment {

    private RecyclerView mRvList;
    private RoundTextView mBtnReset;
    private RoundTextView mBtnSubmit;
    private OnFilterListener mListener;
    private List<? extends FilterBean> mDataList;
    private FilterListAdapter mAdapter;

    public static FilterDialog newInstance(List<? extends FilterBean> dataList, OnFilterListener listener) {
        Bundle bundle = new Bundle();
        FilterDialog mDialog = new FilterDialog();
        mDialog.setArguments(bundle);
        mDialog.setDataList(dataList);
        mDialog.setListener(listener);
        return mDialog;
    }

    public void setDataList(List<? extends FilterBean> dataList) {
        this.mDataList = dataList;
    }

    public void setListener(OnFilterListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.dialog_filter;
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
        setWidth(ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_291));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        mBtnReset.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // Reset clears the select flag of every child in every group and skips groups
                // whose child list is null or empty. It leaves the group beans themselves
                // untouched, and nothing reaches the listener until submit.
                for (FilterBean bean: mDataList) {
                    if (bean.getDataList() != null && bean.getDataList().size() > 0){
                        for (BaseNode subBean: bean.getDataList()) {
                            // Each child node is cast to FilterBean, so every entry in a group's
                            // child list must be a FilterBean.
                            FilterBean mSubBean = (FilterBean) subBean;
                            mSubBean.setSelect(false);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        mBtnSubmit.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                if (mListener != null){
                    mListener.onFilter(mDataList);
                }
                finishSelf();
            }
        });

        mRvList.setLayoutManager(new FlexboxLayoutManager(mActivity));
        mAdapter = new FilterListAdapter();
        mRvList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Keeps at most one selected child per group. A click on the already selected
                // child unselects it and returns; otherwise every sibling is cleared and the
                // clicked child is toggled. Example: with A selected and B not, clicking B clears
                // A and the final toggle turns B on, while clicking A again just clears A.
                FilterBean bean = (FilterBean) mAdapter.getData().get(position);
                // findParentNode returns -1 when no parent is found. In that case no siblings are
                // cleared and only the clicked bean's own flag is toggled.
                int parentPosition = mAdapter.findParentNode(bean);
                if (parentPosition != -1){
                    for (BaseNode subBean : ((FilterBean) mAdapter.getData().get(parentPosition)).getDataList()) {
                        FilterBean mSubBean = (FilterBean) subBean;

                        if (mSubBean.isSelect() && mSubBean == bean){
                            bean.setSelect(false);
                            mAdapter.notifyDataSetChanged();
                            return;
                        }else {
                            mSubBean.setSelect(false);
                        }
                    }
                }
                bean.setSelect(!bean.isSelect());
                mAdapter.notifyDataSetChanged();
            }
        });

        // The caller's list itself is handed to the adapter, so the flag changes made in the click
        // handlers land on the same beans that submit later passes out.
        mAdapter.replaceData(mDataList);
    }

    @Override
    protected int initDialogAnimation() {
        return R.style.filter_dialog_animation;
    }

    @Override
    protected int initGravity() {
        return Gravity.END;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void bindView(View rootView) {
        mRvList = rootView.findViewById(R.id.rv_list);
        mBtnReset = rootView.findViewById(R.id.btn_reset);
        mBtnSubmit = rootView.findViewById(R.id.btn_submit);
    }


    public interface OnFilterListener {
        void onFilter(List<? extends FilterBean> dataList);
    }
}
