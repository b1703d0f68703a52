/*
 * Shows study materials for the one class currently chosen in the hosting MyClassActivity, with no
 * teacher filter, total header or filter menu. initData builds a one-element class id list from
 * the activity's mClassId and refreshes. Pull-to-refresh and a ClassesChangeEvent from the event
 * bus both rerun initData, so switching class reloads the list. Load-more reuses the same list for
 * later pages.
 */
package cn.torverex.yj.umsfront.module.home.classes.material;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.annotation.BindEventBus;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.bean.MaterialListBean;
import cn.torverex.yj.umsfront.common.R;
import cn.torverex.yj.umsfront.event.ClassesChangeEvent;
import cn.torverex.yj.umsfront.interfaces.IEmptyView;
import cn.torverex.yj.umsfront.module.base.BaseFragment;
import cn.torverex.yj.umsfront.module.home.classes.MyClassActivity;
import cn.torverex.yj.umsfront.module.home.classes.material.detail.MaterialDetailActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学习资料Fragment
 */
@BindEventBus
public class StudyMaterialFragment extends BaseFragment<StudyMaterialContract.Presenter> implements StudyMaterialContract.View, IEmptyView, OnRefreshListener {

    private StudyMaterialListAdapter mAdapter;
    /**
     * Holds only the host activity's current class id, and is recreated on every initData.
     */
    private List<String> mClassIdList;

    public static StudyMaterialFragment newInstance() {
        return new StudyMaterialFragment();
    }

    @Override
    protected void initPresenter() {
        mAdapter = new StudyMaterialListAdapter(new ArrayList<>());
        mPresenter = new StudyMaterialPresenter(mAdapter, this);
    }


    @Override
    protected void initView() {
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvList.setAdapter(mAdapter);
        mRvList.setPadding(0, ResourcesUtils.getDimens(R.dimen.dp_10), 0, 0);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MaterialListBean bean = mAdapter.getData().get(position);
                MaterialDetailActivity.start(mActivity, bean.getId(), bean.getClassId());
            }
        });

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A null teacher list means no teacher restriction. The class list keeps later
                // pages on the same class.
                mPresenter.loadData(null, mClassIdList);
            }
        });
    }

    @Override
    protected void initData() {
        mClassIdList = new ArrayList<>();
        // Requires the fragment to be hosted by MyClassActivity; any other host fails this cast.
        mClassIdList.add(((MyClassActivity) mActivity).mClassId);
        mPresenter.refreshData(null, mClassIdList);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.include_list_with_refresh;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        // Any other event posted on the bus is ignored.
        if (event instanceof ClassesChangeEvent) {
            // 切换班级的时候重新请求接口
            initData();
        }
    }

    /**
     * Filtering, totals and the no-class page belong to the full list screen, so these three
     * callbacks do nothing here.
     */
    @Override
    public void setFilterList(List<MaterialListBean> filterList) {

    }

    @Override
    public void setTotalCount(int totalCount) {

    }

    @Override
    public void showNoClassesLayout() {

    }

    @Override
    public void setEmptyView() {
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mActivity, 3, false));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

}
