/*
 * Shows one class's homework list inside MyClassActivity, reading the class id from that
 * activity's mClassId on every load, so it must be hosted there or the casts fail. The first load
 * and every reload go through the presenter's refreshData, while load-more goes through loadData.
 * Taps open a screen chosen by workType, the urge button forwards to the presenter, and three
 * EventBus event types delivered on the main thread reload the list.
 */
package cn.torverex.yj.umsfront.module.home.classes.homework;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.annotation.BindEventBus;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.bean.HomeworkListBean;
import cn.torverex.yj.umsfront.common.R;
import cn.torverex.yj.umsfront.event.ClassesChangeEvent;
import cn.torverex.yj.umsfront.event.HomeworkNotFoundEvent;
import cn.torverex.yj.umsfront.event.HomeworkStateChangeEvent;
import cn.torverex.yj.umsfront.interfaces.IEmptyView;
import cn.torverex.yj.umsfront.module.base.BaseFragment;
import cn.torverex.yj.umsfront.module.home.classes.MyClassActivity;
import cn.torverex.yj.umsfront.module.homework.HomeworkListAdapter;
import cn.torverex.yj.umsfront.module.homework.day.DayHomeworkActivity;
import cn.torverex.yj.umsfront.module.homework.detail.HomeworkDetailActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class HomeworkFragment extends BaseFragment<HomeworkPresenter> implements HomeworkContract.View, IEmptyView, OnRefreshListener {

    private HomeworkListAdapter mAdapter;

    public static HomeworkFragment newInstance() {
        HomeworkFragment hwfragment = new HomeworkFragment();

        return hwfragment;
    }

    @Override
    protected void initPresenter() {
        // The adapter is built first because the presenter receives it in its constructor.
        mAdapter = new HomeworkListAdapter();
        mPresenter = new HomeworkPresenter(mAdapter, this);
    }

    @Override
    protected void initView() {
        mRvList.setPadding(0, ResourcesUtils.getDimens(R.dimen.dp_10), 0, 0);
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When DoubleClickHelper reports a repeated click, the tap is ignored, so a quick
                // double tap cannot open two screens.
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }

                HomeworkListBean homeworkListBean = mAdapter.getData().get(position);
                // Type 1 opens the normal homework detail; every other type opens the day homework
                // screen. Both are keyed by the item id.
                if (homeworkListBean.getWorkType() == 1) {
                    HomeworkDetailActivity.start(mActivity, homeworkListBean.getId());
                } else {
                    DayHomeworkActivity.start(mActivity, homeworkListBean.getId());
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }

                // btn_urge is looked up in the app module's R, not the imported common-module R.
                // The showUrgeButton value is read at tap time, so once a successful urge sets it
                // to 2, the next tap only shows a toast.
                if (view.getId() == cn.torverex.yj.umsfront.R.id.btn_urge) {
                    HomeworkListBean homeworkListBean = mAdapter.getData().get(position);
                    mPresenter.urgeHomework(homeworkListBean.getId(), homeworkListBean.getShowUrgeButton());
                }
            }
        });

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more passes the same class id to loadData, while initData below uses
                // refreshData instead.
                mPresenter.loadData(((MyClassActivity)mActivity).mClassId);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.refreshData(((MyClassActivity) mActivity).mClassId);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.include_list_with_refresh;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (event instanceof ClassesChangeEvent) {
            initData();
        } else if (event instanceof HomeworkStateChangeEvent) {
            initData();
        } else if (event instanceof HomeworkNotFoundEvent) {
            initData();
        }
    }

    @Override
    public void setEmptyView() {
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mActivity, 1, false));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reuses initData, so it reloads the same way as the first load and the
        // events above.
        initData();
    }
}
