/*
 * Lists like notifications and opens the liked item when a row is tapped. StarNotifyPresenter
 * loads type 1 messages page by page into the StarNotifyAdapter built in initPresenter. initView
 * attaches that adapter, so the presenter must be set up first. Tapping a row whose class circle
 * or micro lesson is null does nothing, which matches the deleted notice the adapter draws for
 * that row.
 */
package cn.torverex.yj.umsfront.module.message.star;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.ClassesCircleListBean;
import cn.torverex.yj.umsfront.bean.MessageListBean;
import cn.torverex.yj.umsfront.bean.MicroLessonListBean;
import cn.torverex.yj.umsfront.interfaces.IEmptyView;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.home.classes.detail.CircleDetailActivity;
import cn.torverex.yj.umsfront.module.study.microlesson.detail.MicroLessonDetailActivity3;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 描述：点赞消息列表
 */
public class StarNotifyActivity extends BaseActivity<StarNotifyContract.Presenter> implements StarNotifyContract.View, OnRefreshListener, IEmptyView {

    private StarNotifyAdapter mAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, StarNotifyActivity.class));
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.star);
    }

    @Override
    protected void initPresenter() {
        mAdapter = new StarNotifyAdapter();
        mPresenter = new StarNotifyPresenter(mAdapter, this);
    }

    @Override
    protected void initView() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mAdapter);
        // Further pages use type 1, the same value initData sends, so paging continues the same
        // list.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> mPresenter.loadData(1));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageListBean bean = mAdapter.getData().get(position);
            // Only dynamicsType 1 and 2 lead anywhere. Any other type is ignored here, just as the
            // adapter hides such rows.
            if (bean.getDynamicsType() == 1) {
                //“班级圈”点赞跳转“班级圈详情”
                ClassesCircleListBean classDynamics = bean.getClassDynamics();
                // A null class circle means the liked post is gone. The adapter shows a deleted
                // notice for it, so the tap is ignored.
                if (classDynamics != null)
                    CircleDetailActivity.start(mContext, classDynamics.getId());
            } else if (bean.getDynamicsType() == 2) {
                //“微课”点赞跳转“微课详情”
                MicroLessonListBean microlecture = bean.getMicrolecture();
                // The detail screen needs both the lesson's id and its getCategory3Id value.
                if (microlecture != null)
                    MicroLessonDetailActivity3.start(mContext, microlecture.getId(), microlecture.getCategory3Id());
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.refreshData(1);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.include_toolbar_list;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void setEmptyView() {
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mContext, 7));
    }

}
