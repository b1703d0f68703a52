/*
 * Shows system notifications as a paged list: the activity creates the list adapter and hands it
 * to a ClassNotifyPresenter, which fills it on refreshData and extends it on loadData. Both calls
 * pass the same argument 4, so the first load, pull-to-refresh and load-more all page through one
 * notification list. Tapping a row opens the destination given by that message's link type and
 * target.
 */
package cn.torverex.yj.umsfront.module.message.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.MessageListBean;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.message.classes.ClassNotifyContract;
import cn.torverex.yj.umsfront.module.message.classes.ClassNotifyPresenter;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * <p>Description  : 消息列表，系统通知列表界面。</p>
 */
public class SystemNotifyActivity extends BaseActivity<ClassNotifyContract.Presenter> implements ClassNotifyContract.View, OnRefreshListener {

    private SystemNotifyListAdapter mAdapter;

    /**
     * 打开系统通知列表界面。
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SystemNotifyActivity.class);
        // A non-Activity context, such as the application context, has no task to start into, so
        // NEW_TASK is required there or startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        // The adapter must exist before the presenter is built, because the presenter receives it
        // and writes the fetched items into it; initView later attaches this same instance to the
        // list.
        mAdapter = new SystemNotifyListAdapter();
        mPresenter = new ClassNotifyPresenter(mAdapter, this);
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.system_notify);
    }

    @Override
    protected void initView() {
        findViewById(R.id.ll_container).setBackgroundColor(ResourcesUtils.getColor(R.color.C_F8F8F8));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Fired by the adapter's load-more module near the end of the list; it uses the
                // same argument as refreshData so the next page comes from the same list.
                mPresenter.loadData(4);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are dropped, so one tap opens only one screen.
                if (DoubleClickHelper.isOnDoubleClick()) return;
                MessageListBean messageListBean = mAdapter.getData().get(position);
                BaseUtils.innerMessageJump(mContext, messageListBean.getLinkType(), messageListBean.getLinkTo());
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.refreshData(4);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.include_toolbar_list;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh restarts from the first load through initData.
        initData();
    }
}
