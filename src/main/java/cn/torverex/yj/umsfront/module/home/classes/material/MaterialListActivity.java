/*
 * Shows the paged list of study materials with a header for the total count, and lets the user
 * narrow it by teacher and by class. The presenter fills the shared adapter and calls back
 * setTotalCount, setFilterList and showNoClassesLayout. The filter dialog edits mFilterList, and
 * onOptionsItemSelected rebuilds the teacher and class id lists from it. Refresh, load-more and
 * filtering all pass those two lists to the presenter, where null means that dimension is not
 * restricted.
 */
package cn.torverex.yj.umsfront.module.home.classes.material;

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

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.FilterBean;
import cn.torverex.yj.umsfront.bean.MaterialListBean;
import cn.torverex.yj.umsfront.dialog.FilterDialog;
import cn.torverex.yj.umsfront.interfaces.IEmptyView;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.home.classes.material.detail.MaterialDetailActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习资料列表
 */
public class MaterialListActivity extends BaseActivity<StudyMaterialContract.Presenter> implements StudyMaterialContract.View, OnRefreshListener, IEmptyView {
    private TextView mTvTotalCount;
    private StudyMaterialListAdapter mAdapter;

    /**
     * Filter groups from the presenter. It stays null until getFilterList succeeds, which keeps
     * the filter button inert. After that it is replaced by the list the dialog returns, so the
     * next dialog opens with that list.
     */
    private List<MaterialListBean> mFilterList;
    /**
     * Selected class ids, and below them teacher ids, sent on every request. Null means no filter
     * on that dimension, and both start null until a filter is applied.
     */
    private List<String> mClassIdList;
    private List<String> mTeacherIdList;

    public static void start(Context context) {
        Intent starter = new Intent(context, MaterialListActivity.class);
        // Starting an activity from a context that is not an activity needs the new-task flag,
        // otherwise Android refuses the start.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void initPresenter() {
        // The adapter has to exist before the presenter, because the presenter is built around it
        // and writes results into it.
        mAdapter = new StudyMaterialListAdapter(new ArrayList<>());
        mPresenter = new StudyMaterialPresenter(mAdapter, this);
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.study_materials);
    }

    @Override
    protected void initView() {
        // 重新设置背景颜色
        findViewById(R.id.ll_container).setBackgroundColor(ResourcesUtils.getColor(R.color.C_F8F8F8));

        // Header row holding the total-count text. The padding below adds ten-dp space above and
        // below it.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.header_list_total_count, null);
        mTvTotalCount = headView.findViewById(R.id.tv_total_count);
        mTvTotalCount.setPadding(0, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_10),
                0, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_10));
        mAdapter.addHeaderView(headView);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MaterialListBean bean = mAdapter.getData().get(position);
                MaterialDetailActivity.start(mContext, bean.getId(), bean.getClassId());
            }
        });

        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more keeps the current filters so later pages match the first one.
                mPresenter.loadData(mTeacherIdList, mClassIdList);
            }
        });
    }


    @Override
    protected void initData() {
        // The first load has no filters. getFilterList runs as a separate request and fills
        // mFilterList for the filter button.
        mPresenter.refreshData(null, null);
        mPresenter.getFilterList();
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
        // The tap is ignored until the filter list has arrived, and when it follows another tap
        // too quickly.
        if (item.getItemId() == R.id.btn_filter && mFilterList != null && !DoubleClickHelper.isOnDoubleClick()) {
            addFragment(FilterDialog.newInstance(mFilterList, new FilterDialog.OnFilterListener() {
                @Override
                public void onFilter(List<? extends FilterBean> filterBeanList) {
                    mFilterList = (List<MaterialListBean>) filterBeanList;

                    // Both lists are rebuilt from scratch so earlier selections do not linger.
                    mTeacherIdList = new ArrayList<>();
                    mClassIdList = new ArrayList<>();
                    for (MaterialListBean groupBean : mFilterList) {
                        for (BaseNode node : groupBean.getDataList()) {
                            MaterialListBean child = (MaterialListBean) node;
                            // 只有选中的才需要请求
                            if (child.isSelect()) {
                                // filterType 1 marks the class group and any other value the
                                // teacher group, matching how the presenter builds them. Item type
                                // 3 is the group's "all" entry: selecting it sets the list to
                                // null, and the null check then skips every later child of that
                                // group. Example: teacher "all" plus classes A and B selected
                                // gives teachers null and classes [A, B]. A group with nothing
                                // selected leaves an empty list, which the presenter also treats
                                // as no filter.
                                if (groupBean.getFilterType() == 1) {
                                    // 全部班级
                                    if (child.getItemType() == 3) {
                                        mClassIdList = null;
                                    } else if (child.getItemType() == 2 && mClassIdList != null) {
                                        mClassIdList.add(child.getClassId());
                                    }
                                } else {
                                    // 全部老师
                                    if (child.getItemType() == 3) {
                                        mTeacherIdList = null;
                                    } else if (child.getItemType() == 2 && mTeacherIdList != null) {
                                        mTeacherIdList.add(child.getCreateBy());
                                    }
                                }
                            }
                        }
                    }
                    // Reloads with the new filters; onRefresh and load-more reuse them afterwards.
                    mPresenter.refreshData(mTeacherIdList, mClassIdList);
                }
            }));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTotalCount(int totalCount) {
        // For example, a total of 12 shows as 共12条.
        mTvTotalCount.setText("共" + totalCount + "条");
    }

    @Override
    public void setFilterList(List<MaterialListBean> filterList) {
        mFilterList = filterList;
    }

    @Override
    public void showNoClassesLayout() {
        // The no-class page is added over the whole window content, covering the toolbar and the
        // list. It has its own back button, which finishes the activity.
        FrameLayout content = findViewById(android.R.id.content);
        View view = getLayoutInflater().inflate(R.layout.empty_class_layout, null);
        TextView titleTextView = view.findViewById(R.id.tv_toolbar_title);

        titleTextView.setText(ResourcesUtils.getString(R.string.study_materials));
        view.findViewById(R.id.iv_back).setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(android.view.View v) {
                finish();
            }
        });

        // 拦截点击事件
        view.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(android.view.View v) {
            }
        });

        content.addView(view);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh keeps the current filters.
        mPresenter.refreshData(mTeacherIdList, mClassIdList);
    }

    @Override
    public void setEmptyView() {
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mContext, 3));
    }

}
