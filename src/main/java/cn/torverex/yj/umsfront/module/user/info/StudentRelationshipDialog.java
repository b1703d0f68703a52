/*
 * A bottom-anchored, full-width dialog for picking a relationship from a vertical list that snaps
 * to items. The list is padded with an empty entry at each end so the first and last real titles
 * can reach the middle. The centre row is the midpoint of the first and last visible positions.
 * That row is drawn in the darker colour and its text is stored in mCurrentTitle, once after the
 * first layout and again each time scrolling stops. Submit passes the centre position minus one
 * and the stored title to the listener, then closes the dialog.
 */
package cn.torverex.yj.umsfront.module.user.info;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseDialogFragment;

import java.util.Arrays;
import java.util.List;

public class StudentRelationshipDialog extends BaseDialogFragment {

    TextView mBtnCancel, mBtnSubmit;
    RecyclerView mRvList;
    /**
     * Positions 0 and 6 are blank padding, and positions 1 to 5 are real titles. If three rows are
     * visible, the centre ranges from 1 to 5, so the code sent on submit ranges from 0 to 4.
     */
    List<String> mTitleList = Arrays.asList("", "爸爸", "妈妈", "爷爷", "奶奶", "本人", "");
    private StudentRelationshipListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private String mCurrentTitle;
    private SnapHelper mSnapHelper;
    private OnRelationshipSelectListener mListener;

    /**
     * The listener is set directly on the new instance; the argument Bundle stays empty.
     */
    public static StudentRelationshipDialog newInstance(OnRelationshipSelectListener listener) {
        Bundle args = new Bundle();
        StudentRelationshipDialog dialog = new StudentRelationshipDialog();
        dialog.setArguments(args);
        dialog.setListener(listener);
        return dialog;
    }

    @Override
    protected int initGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.dialog_student_relationship;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        bindView(mRootView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        mBtnCancel.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(android.view.View v) {
                finishSelf();
            }
        });
        mBtnSubmit.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(android.view.View v) {
                if (mListener != null) {
                    // The code is the centre position minus one. For example, visible rows 2 to 4
                    // give centre 3 and code 2. The title is whatever the post or scroll handler
                    // last stored, or null if neither has set it yet.
                    mListener.onSelect(getCurrentCenterPosition() - 1, mCurrentTitle);
                }
                finishSelf();
            }
        });

        mAdapter = new StudentRelationshipListAdapter(mTitleList);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mRvList.setLayoutManager(mLayoutManager);
        mRvList.setAdapter(mAdapter);

        // PagerSnapHelper settles one item at the centre of the RecyclerView, which is why the
        // midpoint of the visible range identifies the selected row.
        mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(mRvList);
        // This runs after layout. Before layout, the visible-position queries return
        // RecyclerView.NO_POSITION (-1), so the centre could not be found yet.
        mRvList.post(new Runnable() {
            @Override
            public void run() {
                int center = getCurrentCenterPosition();
                android.view.View itemView = mLayoutManager.findViewByPosition(center);
                if (itemView != null) {
                    TextView tvText = (TextView) itemView.findViewById(R.id.tv_text);
                    if (tvText != null) {
                        tvText.setTextColor(ResourcesUtils.getColor(R.color.C_403835));
                        mCurrentTitle = mTitleList.get(center);
                    }
                }
            }
        });

        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Highlighting is recomputed only once scrolling, including the snap, has come to
                // rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstItem = mLayoutManager.findFirstVisibleItemPosition();
                    int lastItem = mLayoutManager.findLastVisibleItemPosition();
                    for (int i = firstItem; i <= lastItem; i++) {
                        android.view.View itemView = mLayoutManager.findViewByPosition(i);
                        if (itemView != null) {
                            TextView tvText = (TextView) itemView.findViewById(R.id.tv_text);
                            if (tvText != null) {
                                // This uses the same midpoint rule as getCurrentCenterPosition.
                                // Every other visible row is reset to the lighter colour so that
                                // the previous highlight is cleared.
                                if (i == (firstItem + lastItem) / 2) {
                                    mCurrentTitle = mTitleList.get(i);
                                    tvText.setTextColor(ResourcesUtils.getColor(R.color.C_403835));
                                } else {
                                    tvText.setTextColor(ResourcesUtils.getColor(R.color.C_918885));
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private int getCurrentCenterPosition() {
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLayoutManager.findLastVisibleItemPosition();
        // Integer division rounds down when an even number of rows is visible. For example, first
        // 1 and last 4 give (1 + 4) / 2 = 2.
        return (firstItem + lastItem) / 2;
    }

    public void setListener(OnRelationshipSelectListener listener) {
        this.mListener = listener;
    }

    @Override
    public void bindView(android.view.View bindSource) {
        mBtnCancel = bindSource.findViewById(R.id.btn_cancel);
        mBtnSubmit = bindSource.findViewById(R.id.btn_submit);
        mRvList = bindSource.findViewById(R.id.rv_list);
    }

    public interface OnRelationshipSelectListener {
        /**
         * code is the centre list position minus one, so the leading blank padding entry is not
         * counted.
         */
        void onSelect(int code, String title);
    }

}
