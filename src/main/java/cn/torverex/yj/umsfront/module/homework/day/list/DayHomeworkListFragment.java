package cn.torverex.yj.umsfront.module.homework.day.list;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.annotation.BindEventBus;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.widget.ListDivider;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.HomeworkDetailBean;
import cn.torverex.yj.umsfront.event.HomeworkStateChangeEvent;
import cn.torverex.yj.umsfront.module.base.BaseFragment;
import cn.torverex.yj.umsfront.module.base.BasePresenter;
import cn.torverex.yj.umsfront.module.homework.detail.HomeworkDetailActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 每日作业：每一天一行，点击进入当天的作业详情
 */
@BindEventBus
public class DayHomeworkListFragment extends BaseFragment<BasePresenter> {

    private DayHomeworkListAdapter mAdapter;

    public static DayHomeworkListFragment newInstance(HomeworkDetailBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        DayHomeworkListFragment fragment = new DayHomeworkListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return cn.torverex.yj.umsfront.common.R.layout.include_list_with_refresh;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        super.initView();
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvList.addItemDecoration(new ListDivider.Build()
                .setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_1)
                .setColor(R.color.C_F5F5F5)
                .build());
        mAdapter = new DayHomeworkListAdapter();
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!DoubleClickHelper.isOnDoubleClick()) {
                // The host's homework id with the tapped day's id opens that day's detail.
                String homeworkId = mActivity.getIntent().getStringExtra("homeworkId");
                HomeworkDetailActivity.start(mActivity, homeworkId, mAdapter.getData().get(position).getId());
            }
        });
    }

    @Override
    protected void initData() {
        HomeworkDetailBean bean = getArguments() != null ? getArguments().getParcelable("bean") : null;
        if (bean != null && bean.getDaysDetails() != null) {
            mAdapter.replaceData(bean.getDaysDetails());
        }
    }

    /**
     * A day handed in or changed shows its new state in its row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (event instanceof HomeworkStateChangeEvent) {
            HomeworkStateChangeEvent change = (HomeworkStateChangeEvent) event;
            for (HomeworkDetailBean.DaysDetailsBean day : mAdapter.getData()) {
                if (day.getId().equals(change.getDayId())) {
                    day.setWorkState(change.getDayState());
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
