/*
 * Shows the signed-in student's homework as a paged, filterable list with a total-count header,
 * and opens the right detail screen when a row is tapped. The presenter fills the shared adapter.
 * It also builds the filter groups and hands them back through setFilterList. The filter dialog's
 * selections become three query lists: type, state and class. Every refresh path reuses those
 * lists: pull-to-refresh, load-more, applying filters, and homework change events from the event
 * bus. If the student has no classes, a full-screen overlay replaces the list.
 */
package cn.torverex.yj.umsfront.module.homework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.annotation.BindEventBus;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.FilterBean;
import cn.torverex.yj.umsfront.bean.HomeworkFilterBean;
import cn.torverex.yj.umsfront.bean.HomeworkListBean;
import cn.torverex.yj.umsfront.dialog.FilterDialog;
import cn.torverex.yj.umsfront.event.HomeworkNotFoundEvent;
import cn.torverex.yj.umsfront.event.HomeworkStateChangeEvent;
import cn.torverex.yj.umsfront.interfaces.IEmptyView;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.homework.day.DayHomeworkActivity;
import cn.torverex.yj.umsfront.module.homework.detail.HomeworkDetailActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class HomeworkActivity extends BaseActivity<HomeworkContract.Presenter> implements HomeworkContract.View, OnRefreshListener, IEmptyView {
    /**
     * Created in initPresenter and passed to HomeworkPresenter, which fills it with pages; this
     * activity only wires views and listeners onto it.
     */
    private HomeworkListAdapter mAdapter;
    private TextView mTvTotalCount;
    /**
     * Stays null until the presenter delivers the filter groups, and the filter menu does nothing
     * while it is null; after each filter pass it holds the dialog's result, so the next dialog is
     * built from the last selection.
     */
    private List<HomeworkFilterBean> mFilterList;
    /**
     * Each of the three lists is null when its group's "all" option is selected and holds the
     * chosen values otherwise; an empty list and null both end up sent as no filter, because
     * formatString returns null for either and loadData only sends a type when exactly one is
     * listed.
     */
    private List<Integer> mWorkTypeList = new ArrayList<>();
    private List<String> mWorkStateList = new ArrayList<>();
    private List<String> mClassIdList = new ArrayList<>();

    /**
     * NEW_TASK is added only for a non-Activity context, since starting an activity from such a
     * context needs its own task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HomeworkActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    protected void initPresenter() {
        // The adapter must exist before the presenter, which takes it in its constructor and
        // writes loaded pages into it.
        mAdapter = new HomeworkListAdapter();
        mPresenter = new HomeworkPresenter(mAdapter, this);
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.works);
    }

    @Override
    protected void initView() {
        // The header row holds the "total count" text that setTotalCount updates after each page
        // load.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.header_list_total_count, null);
        mTvTotalCount = headView.findViewById(R.id.tv_total_count);
        mAdapter.addHeaderView(headView);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setBackgroundColor(ResourcesUtils.getColor(R.color.C_F8F8F8));
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that DoubleClickHelper treats as a double click are dropped so one row does
                // not open two screens.
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }
                HomeworkListBean homeworkListBean = mAdapter.getData().get(position);
                // Work type 1 opens the regular homework detail; any other type is treated as
                // daily homework.
                if (homeworkListBean.getWorkType() == 1) {
                    HomeworkDetailActivity.start(mContext, homeworkListBean.getId());
                } else {
                    DayHomeworkActivity.start(mContext, homeworkListBean.getId());
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }
                // Only the urge button is registered as a child click view, in the adapter
                // constructor; the presenter decides from the row's showUrgeButton value whether
                // to call the server or just show a toast.
                if (view.getId() == R.id.btn_urge) {
                    HomeworkListBean bean = mAdapter.getData().get(position);
                    mPresenter.urgeHomework(bean.getId(), bean.getShowUrgeButton());
                }
            }
        });
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Next pages reuse the current filter lists so paging stays within the same query.
                mPresenter.loadData(mWorkTypeList, mWorkStateList, mClassIdList);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load passes nulls, meaning no filters; the class list request builds the
        // filter groups, or shows the no-classes overlay.
        mPresenter.refreshData(null, null, null);
        mPresenter.getClassesList();
    }

    @Override
    public void setFilterList(List<HomeworkFilterBean> filterList) {
        mFilterList = filterList;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.include_toolbar_list;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.btn_filter) {
            // Falling through to super without opening the dialog covers both a filter list that
            // has not arrived yet and a double click.
            if (mFilterList == null || DoubleClickHelper.isOnDoubleClick()) {
                return super.onOptionsItemSelected(item);
            }
            FilterDialog filterDialog = FilterDialog.newInstance(mFilterList, new FilterDialog.OnFilterListener() {
                @Override
                public void onFilter(List<? extends FilterBean> result) {
                    // The cast relies on the dialog returning the HomeworkFilterBean groups it was
                    // given. The three lists are rebuilt from scratch so no earlier selection
                    // carries over.
                    mFilterList = (List<HomeworkFilterBean>) result;
                    mWorkTypeList = new ArrayList<>();
                    mWorkStateList = new ArrayList<>();
                    mClassIdList = new ArrayList<>();
                    for (HomeworkFilterBean groupItem : mFilterList) {
                        for (BaseNode node : groupItem.getDataList()) {
                            HomeworkFilterBean filterBean = (HomeworkFilterBean) node;
                            if (filterBean.isSelect()) {
                                // Filter type 1 is the work-type group, 2 the state group, and any
                                // other value the class group; within a group, item type 3 is the
                                // "all" option and item type 2 a concrete value.
                                if (groupItem.getFilterType() == 1) {
                                    if (filterBean.getItemType() == 3) {
                                        // Once "all" nulls a list, the null checks stop later
                                        // selected items in the same group from being added, so
                                        // "all" wins.
                                        mWorkTypeList = null;
                                    } else if (filterBean.getItemType() == 2 && mWorkTypeList != null) {
                                        mWorkTypeList.add(filterBean.getWorkType());
                                    }
                                } else if (groupItem.getFilterType() == 2) {
                                    if (filterBean.getItemType() == 3) {
                                        mWorkStateList = null;
                                    } else if (filterBean.getItemType() == 2 && mWorkStateList != null) {
                                        // States are sent as strings so formatString can join
                                        // them; e.g. states 3 and 5 selected become "3,5".
                                        mWorkStateList.add(String.valueOf(filterBean.getWorkState()));
                                    }
                                } else {
                                    if (filterBean.getItemType() == 3) {
                                        mClassIdList = null;
                                    } else if (filterBean.getItemType() == 2 && mClassIdList != null) {
                                        mClassIdList.add(filterBean.getClassId());
                                    }
                                }
                            }
                        }
                    }
                    // Refreshing starts again from the first page with the new lists, for example
                    // type list null, state list ["1"] and class list null.
                    mPresenter.refreshData(mWorkTypeList, mWorkStateList, mClassIdList);
                }
            });
            addFragment(filterDialog);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTotalCount(int total) {
        // The count is formatted into a Chinese string, e.g. total 7 yields 共7条.
        String text = "共" + total + "条";
        mTvTotalCount.setText(text);
    }

    @Override
    public void showNoClassesLayout() {
        // The overlay is added on top of the window's content frame rather than replacing it, so
        // it carries its own title and back button.
        FrameLayout fl_content = findViewById(android.R.id.content);
        View v = getLayoutInflater().inflate(R.layout.empty_class_layout, null);
        TextView tvTitle = v.findViewById(R.id.tv_toolbar_title);
        tvTitle.setText(ResourcesUtils.getString(R.string.works));
        v.findViewById(R.id.iv_back).setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                finish();
            }
        });
        // An empty click listener makes the overlay take the touches, so the list underneath
        // cannot be used.
        v.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
            }
        });
        fl_content.addView(v);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.refreshData(mWorkTypeList, mWorkStateList, mClassIdList);
    }

    @Override
    public void setEmptyView() {
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mContext, 1));
    }

    /**
     * Delivered on the main thread; both a state change and a not-found report just reload the
     * list with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (event instanceof HomeworkStateChangeEvent) {
            mPresenter.refreshData(mWorkTypeList, mWorkStateList, mClassIdList);
        } else if (event instanceof HomeworkNotFoundEvent) {
            mPresenter.refreshData(mWorkTypeList, mWorkStateList, mClassIdList);
        }
    }
}
