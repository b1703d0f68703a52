/*
 * Holds the items of an upload grid in a BaseQuickAdapter, followed by one placeholder bean that
 * shows as the add button. The constructor adds the placeholder, and it stays last until mMaxCount
 * real items are present, at which point the next add replaces it; a removal below that count
 * brings it back. getCount and getUploadFileList count real items only.
 */
package cn.torverex.yj.umsfront.utils;

import cn.torverex.yj.umsfront.bean.UploadFileListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件上传列表的管理类
 */
public class UploadListManager {

    /**
     * Placeholder for the add button, found through contains and remove, so it must not also be
     * added as a real item.
     */
    private final UploadFileListBean mAddBean;
    public final int mMaxCount;
    private BaseQuickAdapter mAdapter;

    public UploadListManager(BaseQuickAdapter adapter) {
        this(adapter, 9);
    }

    /**
     * Throws IllegalArgumentException for a null adapter; otherwise it turns off animations and
     * adds the placeholder as the only item.
     */
    public UploadListManager(BaseQuickAdapter adapter, int maxCount) {
        this.mMaxCount = maxCount;

        if (null != adapter) {
            mAdapter = adapter;
            mAdapter.setAnimationEnable(false);

            mAddBean = new UploadFileListBean();
            add(mAddBean);
        } else {
            throw new IllegalArgumentException("adapter不能为空");
        }
    }

    /**
     * With a limit of 9, [a, b, +] becomes [a, b, c, +]. With eight items plus the placeholder,
     * the placeholder is swapped for the new bean, and once the list is full any further beans are
     * dropped without notice.
     */
    public void add(UploadFileListBean bean) {
        if (mAdapter.getData().size() <= mMaxCount) {
            if (mAdapter.getData().size() == mMaxCount) {
                // 若已达最大上传数量，不再显示默认加号，将最后一项做替换操作
                if (mAdapter.getData().contains(mAddBean)) {
                    mAdapter.remove(mAddBean);
                    mAdapter.addData(bean);
                }

            } else if (mAdapter.getData().size() == 0) {
                // 若列表全空，默认位置添加
                mAdapter.addData(bean);

            } else {
                // 若添加时未超出最大数量，插入到最后一项（加号）之前
                mAdapter.addData(mAdapter.getData().size() - 1, bean);
            }
        }

    }

    public void add(List<UploadFileListBean> beanList) {
        for (UploadFileListBean bean : beanList) {
            add(bean);
        }
    }

    public int getCount() {
        if (mAdapter.getData().size() <= mMaxCount) {
            if (mAdapter.getData().contains(mAddBean)) {
                return mAdapter.getData().size() - 1;
            } else {
                return mAdapter.getData().size();
            }
        } else {
            return mMaxCount;
        }
    }

    /**
     * Returns a subList view backed by the adapter's data, not a copy, and assumes the
     * placeholder, if present, is last.
     */
    public List<UploadFileListBean> getUploadFileList() {
        if (getCount() > 0) {
            return mAdapter.getData().subList(0, getCount());
        } else {
            return new ArrayList<>();
        }
    }

    public UploadFileListBean get(int index) {
        if (index < mAdapter.getData().size()) {
            return (UploadFileListBean) mAdapter.getData().get(index);
        } else {
            return null;
        }
    }

    /**
     * With a limit of 9, removing one of nine real items leaves eight, so the placeholder is
     * appended again.
     */
    public void remove(int index) {
        if (index < mAdapter.getData().size()) {
            mAdapter.remove(index);
        }

        // 当delete后，若未达到最大值且不包含add蓝图，则再添加一张add蓝图
        if (mAdapter.getData().size() < mMaxCount && !mAdapter.getData().contains(mAddBean)) {
            mAdapter.addData(mAddBean);
        }
    }

}
