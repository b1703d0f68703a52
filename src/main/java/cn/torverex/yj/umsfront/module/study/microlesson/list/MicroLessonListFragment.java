/*
 * Shows one second-level category: a horizontal tab strip of its children and a list of lessons
 * for the chosen tab. A second, flex-wrapped copy of the tabs appears when MicroLessonActivity
 * expands. Both tab adapters share mThirdCategoryList, so select flags on its beans drive both
 * strips. setDataBean chooses the starting tab, initView builds the views, and a posted call to
 * selectTab highlights that tab and triggers loading. After that, tab clicks, pull-to-refresh and
 * load-more all pass mThirdCategoryId to the presenter, and read events from EventBus update
 * single rows.
 */
package cn.torverex.yj.umsfront.module.study.microlesson.list;

import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torverex.yj.common.annotation.BindEventBus;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.widget.ListDivider;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.MicroLessonListBean;
import cn.torverex.yj.umsfront.bean.SecondCategoryBean;
import cn.torverex.yj.umsfront.bean.ThirdCategoryBean;
import cn.torverex.yj.umsfront.event.MicroLessonReadEvent;
import cn.torverex.yj.umsfront.interfaces.IEmptyView;
import cn.torverex.yj.umsfront.module.base.BaseFragment;
import cn.torverex.yj.umsfront.module.study.microlesson.MicroLessonActivity;
import cn.torverex.yj.umsfront.module.study.microlesson.detail.MicroLessonDetailActivity3;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 各个微课 列表 fragment
 */
@BindEventBus
public class MicroLessonListFragment extends BaseFragment<MicroLessonListContract.Presenter> implements MicroLessonListContract.View, IEmptyView, OnRefreshListener {

    /**
     * Holds the tab strip area; it is hidden when the category has no children.
     */
    private View mFlContainer;
    private RecyclerView mRvTabList;
    private FrameLayout mBtnExpansion;
    private RecyclerView mRvCollapse;
    private FrameLayout mBtnCollapse;
    /**
     * The expanded tab panel, shown or hidden by setExpansion.
     */
    private FrameLayout mFlCollapse;

    /**
     * 当前学段
     */
    private String mSecondCategoryId;
    private SecondCategoryBean mDataBean;
    /**
     * 当前选择的tab
     */
    private String mThirdCategoryId;
    private List<ThirdCategoryBean> mThirdCategoryList;
    /**
     * Index into mThirdCategoryList of the highlighted tab; -1 means none, which refreshData uses
     * to force the next selectTab to run.
     */
    private int mCurPosition = 0;

    private LinearLayoutManager mLayoutManager;
    private MicroLessonListAdapter mAdapter;
    private MicroLessonTabListAdapter mTabAdapter;
    /**
     * 用于展开微课之后使用
     */
    private MicroLessonTabListAdapter mTabAdapter2;
    private RecyclerView.ItemDecoration mListDivider;

    /**
     * setArguments must come before setDataBean, which reads the requested id from getArguments().
     */
    public static MicroLessonListFragment newInstance(SecondCategoryBean dataBean, String thirdCategoryId) {
        MicroLessonListFragment fragment = new MicroLessonListFragment();
        Bundle args = new Bundle();
        // 指定的微课
        args.putString("thirdCategoryId", thirdCategoryId);
        fragment.setArguments(args);
        fragment.setDataBean(dataBean);
        return fragment;
    }

    /**
     * A null dataBean changes nothing, and an empty child list leaves mThirdCategoryId as it was.
     * Otherwise the chosen tab's id goes into mThirdCategoryId and its bean is flagged selected.
     * With children A, B, C and requested id B, B is flagged and A, C cleared. With requested id
     * X, all three are cleared, a toast is shown and A is selected. With no requested id, the
     * first bean already flagged wins, else A.
     */
    public void setDataBean(SecondCategoryBean dataBean) {
        if (dataBean != null) {
            mDataBean = dataBean;
            mSecondCategoryId = dataBean.getId();
            mThirdCategoryList = dataBean.getChildren();
            if (mThirdCategoryList != null && mThirdCategoryList.size() > 0) {
                String thirdCategoryId = getArguments().getString("thirdCategoryId");
                if (thirdCategoryId != null) {
                    // 选择指定的tab
                    boolean found = false;
                    // The loop clears every non-matching flag, so a missed id leaves no tab
                    // flagged before the fallback below.
                    for (ThirdCategoryBean thirdCategoryBean : mThirdCategoryList) {
                        if (thirdCategoryBean.getId().equals(thirdCategoryId)) {
                            mThirdCategoryId = thirdCategoryBean.getId();
                            thirdCategoryBean.setSelect(true);
                            found = true;
                        } else {
                            thirdCategoryBean.setSelect(false);
                        }
                    }
                    if (found) {
                        // 找到对应的分类 退出
                        return;
                    }
                } else {
                    // 选择当前的tab
                    for (ThirdCategoryBean thirdCategoryBean : mThirdCategoryList) {
                        if (thirdCategoryBean.getSelect()) {
                            mThirdCategoryId = thirdCategoryBean.getId();
                            return;
                        }
                    }
                }
                // 找不到 选择第一个
                if (thirdCategoryId != null) {
                    toast(ResourcesUtils.getString(R.string.toast_category_not_found));
                }
                mThirdCategoryList.get(0).setSelect(true);
                mThirdCategoryId = mThirdCategoryList.get(0).getId();
            }
        }
    }

    @Override
    protected void initPresenter() {
        mAdapter = new MicroLessonListAdapter();
        mPresenter = new MicroLessonListPresenter(mAdapter, this);
    }

    @Override
    protected void initView() {
        bindView(mRootView);

        // All three buttons only change the activity's expansion state; the activity is expected
        // to call back into setExpansion here.
        mBtnExpansion.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                ((MicroLessonActivity) mActivity).setExpansion(true);
            }
        });
        mBtnCollapse.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                ((MicroLessonActivity) mActivity).setExpansion(false);
            }
        });
        mFlCollapse.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                ((MicroLessonActivity) mActivity).setExpansion(false);
            }
        });

        // The tab UI is built only when there are children to show; otherwise both the strip and
        // the expanded panel are hidden.
        if (mDataBean != null && mThirdCategoryList != null && mThirdCategoryList.size() > 0) {
            mFlContainer.setVisibility(View.VISIBLE);
            // 设置item宽度
            String maxTagStr = "";
            // The longest name is chosen by character count, and its measured width sets the
            // minimum width for every tab so they come out equally wide.
            for (ThirdCategoryBean bean : mThirdCategoryList) {
                if (bean.getName().length() > maxTagStr.length()) {
                    maxTagStr = bean.getName();
                }
            }
            TextPaint textPaint = new TextPaint();
            // 字号 单位为sp
            textPaint.setTextSize(12 * mActivity.getResources().getDisplayMetrics().scaledDensity);
            // 宽度为文字 + 两侧padding
            int itemWidth = (int) (textPaint.measureText(maxTagStr) + ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_28) * 2);

            mTabAdapter = new MicroLessonTabListAdapter(mThirdCategoryList, itemWidth);
            mTabAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectTab(position);
                }
            });

            mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
            mRvTabList.setLayoutManager(mLayoutManager);
            mRvTabList.setAdapter(mTabAdapter);

            // The second adapter wraps the same list object, so selection flags match across both
            // strips. Clicking a tab here also collapses the panel.
            mTabAdapter2 = new MicroLessonTabListAdapter(mThirdCategoryList, itemWidth);
            mTabAdapter2.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectTab(position);
                    ((MicroLessonActivity) mActivity).setExpansion(false);
                }
            });
            mRvCollapse.setLayoutManager(new FlexboxLayoutManager(mActivity));
            mRvCollapse.setAdapter(mTabAdapter2);
        } else {
            mFlContainer.setVisibility(View.GONE);
            mFlCollapse.setVisibility(View.GONE);
        }

        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        // initView runs again from refreshData, so the earlier divider is removed first; otherwise
        // dividers would stack.
        if (mListDivider != null) {
            mRvList.removeItemDecoration(mListDivider);
        }
        mListDivider = new ListDivider.Build()
                .setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_1)
                .setColor(R.color.C_F5F5F5)
                .build();
        mRvList.addItemDecoration(mListDivider);
        mRvList.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The id is read when load-more fires, so paging follows whichever tab is current
                // at that moment.
                mPresenter.loadData(mThirdCategoryId);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MicroLessonListBean dataBean = mAdapter.getData().get(position);
                // The detail screen gets the lesson id together with the current category id.
                MicroLessonDetailActivity3.start(mActivity, dataBean.getId(), mThirdCategoryId);
            }
        });

        // This brings the panel into line with the activity's current state, including after a
        // rebuild.
        setExpansion(((MicroLessonActivity) mActivity).isExpansion());

        // The selection is posted so it runs after the tab strip has laid out, when its layout
        // manager can report visible positions. It picks the first flagged tab, which setDataBean
        // has set.
        mRvTabList.post(new Runnable() {
            @Override
            public void run() {
                if (mThirdCategoryList != null) {
                    for (int i = 0; i < mThirdCategoryList.size(); i++) {
                        if (mThirdCategoryList.get(i).getSelect()) {
                            selectTab(i);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * 选中当前position的tab
     */
    private void selectTab(int position) {
        // Re-selecting the current tab does nothing, so it triggers neither a reload nor a scroll.
        if (position != mCurPosition) {
            if (mCurPosition != -1) {
                mThirdCategoryList.get(mCurPosition).setSelect(false);
                mTabAdapter.notifyItemChanged(mCurPosition);
                mTabAdapter2.notifyItemChanged(mCurPosition);
            }
            ThirdCategoryBean dataBean = mThirdCategoryList.get(position);
            dataBean.setSelect(true);
            mTabAdapter.notifyItemChanged(position);
            mTabAdapter2.notifyItemChanged(position);
            mCurPosition = position;

            // The strip scrolls only when the new tab is not fully visible. For example, if tabs 2
            // to 5 are fully visible and 7 is chosen, tab 7 is scrolled to the left edge at offset
            // 0.
            int firstPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
            int lastPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
            if (mCurPosition < firstPosition || mCurPosition > lastPosition) {
                mLayoutManager.scrollToPositionWithOffset(mCurPosition, 0);
            }
            mThirdCategoryId = dataBean.getId();
            // Changing tabs reloads the lesson list through the presenter's refreshData with the
            // new id.
            initData();
        }
    }

    @Override
    protected void initData() {
        mPresenter.refreshData(mThirdCategoryId);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_micro_lesson_list;
    }

    @Override
    public void setEmptyView() {
        // The empty view comes from BaseUtils with the code 13 and is shown when the adapter has
        // no data.
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mActivity, 13));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    public void setExpansion(boolean expand) {
        // The guard covers calls before initView has bound mFlCollapse and categories with no
        // tabs, where the panel must stay hidden.
        if (mFlCollapse == null || mSecondCategoryId == null || mDataBean == null || mThirdCategoryList == null || mThirdCategoryList.size() == 0) {
            return;
        }
        if (expand) {
            mFlCollapse.setVisibility(View.VISIBLE);
        } else {
            mFlCollapse.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object o) {
        // Only MicroLessonReadEvent is handled. The first lesson whose id matches is marked read
        // and that one row is rebound, which shows its tv_tag badge.
        if (o instanceof MicroLessonReadEvent) {
            String id = ((MicroLessonReadEvent) o).getId();
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MicroLessonListBean dataBean = mAdapter.getData().get(i);
                if (dataBean.getId().equals(id)) {
                    dataBean.setRead(true);
                    mAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * mCurPosition is reset to -1 so that the posted selectTab in initView runs even for index 0.
     * Rebuilding the views creates new tab adapters over the new list and reloads the lessons.
     */
    public void refreshData(SecondCategoryBean dataBean) {
        mCurPosition = -1;
        setDataBean(dataBean);
        initView();
    }

    private void bindView(View rootView) {
        mRvTabList = (RecyclerView) rootView.findViewById(R.id.rv_tab_list);
        mBtnExpansion = (FrameLayout) rootView.findViewById(R.id.btn_expansion);
        mFlContainer = rootView.findViewById(R.id.fl_container);
        mRvCollapse = (RecyclerView) rootView.findViewById(R.id.rv_collapse);
        mBtnCollapse = (FrameLayout) rootView.findViewById(R.id.btn_collapse);
        mFlCollapse = (FrameLayout) rootView.findViewById(R.id.fl_collapse);
    }
}
