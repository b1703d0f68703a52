/*
 * Turns each page of list data from a request into adapter updates, tracking in mCurPageNum which
 * page the next response counts as. The first page replaces the adapter contents and later pages
 * append; a page shorter than mPageSize ends load-more. The view's empty state is set when it
 * implements IEmptyView and the adapter has none yet. refreshData resets paging before reloading.
 */
package cn.torverex.yj.umsfront.module.base;

import cn.torverex.yj.common.base.IView;
import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.umsfront.interfaces.IEmptyView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于列表的界面，将格式化列表数据的公共处理放在此presenter
 */
public abstract class ListPresenter<V extends IView> extends BasePresenter<V> {

    protected BaseQuickAdapter mAdapter;
    //列表的默认页大小
    protected int mPageSize = 20;
    /**
     * Page numbering starts at 1; isInitPage and the first-page branches compare against this
     * value.
     */
    protected final int mStartPageNum = 1;
    protected int mCurPageNum;

    public ListPresenter(BaseQuickAdapter adapter, V view) {
        super(view);
        mAdapter = adapter;
        resetCurPage();
    }

    public void setData(ListWrapper wrapper) {
        if (mAdapter != null) {
            if (wrapper != null) {
                setData(wrapper.getList());
            } else {
                if (mCurPageNum == mStartPageNum) {
                    mAdapter.replaceData(new ArrayList());
                }
                if (mAdapter instanceof LoadMoreModule) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                }
                if (getView() instanceof IEmptyView && !mAdapter.hasEmptyView()) {
                    ((IEmptyView) getView()).setEmptyView();
                }
            }
        }
    }

    /**
     * Same as the public overload but passes isVisible to loadMoreEnd.
     */
    protected void setData(ListWrapper wrapper, boolean isVisible) {
        if (mAdapter != null) {
            if (wrapper != null) {
                setData(wrapper.getList(), isVisible);
            } else {
                if (mCurPageNum == mStartPageNum) {
                    mAdapter.replaceData(new ArrayList());
                }
                if (mAdapter instanceof LoadMoreModule) {
                    mAdapter.getLoadMoreModule().loadMoreEnd(isVisible);
                }
                if (getView() instanceof IEmptyView && !mAdapter.hasEmptyView()) {
                    ((IEmptyView) getView()).setEmptyView();
                }
            }
        }
    }

    public void setData(List list) {
        setData(list, false);
    }

    protected void setData(List list, boolean isVisible) {
        if (list != null && mAdapter != null) {
            if (mCurPageNum == mStartPageNum) {
                mAdapter.setNewData(list);
                // With page size 20, a first page of 20 items moves to page 2 and calls
                // loadMoreComplete; a first page of 7 stays on page 1 and ends load-more.
                if (!isLoadEnd(list)) {
                    mCurPageNum++;
                }
            } else {
                // Later pages always advance the counter, even a short last page that also ends
                // load-more.
                mCurPageNum++;
                mAdapter.addData(list);
            }
            if (mAdapter instanceof LoadMoreModule) {
                if (isLoadEnd(list)) {
                    mAdapter.getLoadMoreModule().loadMoreEnd(isVisible);
                } else {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            // A null list on the first page clears rows left from a previous load.
            if (mCurPageNum == mStartPageNum) {
                mAdapter.replaceData(new ArrayList());
            }
            if (mAdapter instanceof LoadMoreModule) {
                mAdapter.getLoadMoreModule().loadMoreEnd(isVisible);
            }
        }
        if (getView() instanceof IEmptyView && !mAdapter.hasEmptyView()) {
            ((IEmptyView) getView()).setEmptyView();
        }
    }

    /**
     * A final page of exactly mPageSize items is not treated as the end; load-more stays open
     * until a later page comes back short.
     */
    protected boolean isLoadEnd(List list) {
        return list.size() < mPageSize;
    }

    public void resetCurPage() {
        mCurPageNum = mStartPageNum;
    }

    protected boolean isInitPage() {
        return mCurPageNum == mStartPageNum;
    }

    @Override
    public void refreshData(Object... obj) {
        // Resetting first makes the refreshed response count as the first page, so it replaces
        // rather than appends.
        resetCurPage();
        super.refreshData(obj);
    }
}
