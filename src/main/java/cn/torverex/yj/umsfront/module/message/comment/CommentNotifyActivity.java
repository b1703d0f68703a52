/*
 * Shows comment notifications rendered by CommentNotifyAdapter. It uses StarNotifyPresenter with
 * the argument 2 for both refresh and load-more. Tapping a row opens the circle post or the micro
 * lesson the comment belongs to, and the empty state comes from BaseUtils.getEmptyView.
 * Pull-to-refresh reruns initData.
 */
package cn.torverex.yj.umsfront.module.message.comment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.ClassesCircleListBean;
import cn.torverex.yj.umsfront.bean.MessageListBean;
import cn.torverex.yj.umsfront.bean.MicroLessonListBean;
import cn.torverex.yj.umsfront.interfaces.IEmptyView;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.home.classes.detail.CircleDetailActivity;
import cn.torverex.yj.umsfront.module.message.star.StarNotifyContract;
import cn.torverex.yj.umsfront.module.message.star.StarNotifyPresenter;
import cn.torverex.yj.umsfront.module.study.microlesson.detail.MicroLessonDetailActivity3;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Reuses the star notification contract and presenter instead of declaring its own.
 */
public class CommentNotifyActivity extends BaseActivity<StarNotifyContract.Presenter>
        implements StarNotifyContract.View, OnRefreshListener, IEmptyView {

    private CommentNotifyAdapter mAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CommentNotifyActivity.class));
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.comment);
    }

    @Override
    protected void initPresenter() {
        mAdapter = new CommentNotifyAdapter();
        mPresenter = new StarNotifyPresenter(mAdapter, this);
    }

    @Override
    protected void initView() {
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The same argument 2 as in initData, so the next pages come from the same query
                // as the first.
                mPresenter.loadData(2);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageListBean bean = mAdapter.getData().get(position);
                // dynamicsType 1 opens the circle detail and 2 the micro lesson detail. Any other
                // type does nothing, as does a null linked object, which the adapter shows with a
                // deleted notice.
                if (bean.getDynamicsType() == 1) {
                    ClassesCircleListBean classDynamics = bean.getClassDynamics();
                    if (classDynamics != null) {
                        CircleDetailActivity.start(mContext, classDynamics.getId());
                    }
                } else if (bean.getDynamicsType() == 2) {
                    MicroLessonListBean microlecture = bean.getMicrolecture();
                    if (microlecture != null) {
                        // The micro lesson page is opened with both the lesson id and its
                        // category3Id.
                        MicroLessonDetailActivity3.start(mContext, microlecture.getId(), microlecture.getCategory3Id());
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.refreshData(2);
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
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mContext, 6));
    }
}
