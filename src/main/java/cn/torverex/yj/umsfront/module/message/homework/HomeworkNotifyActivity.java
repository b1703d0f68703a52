/*
 * Shows the homework notification list by reusing ClassNotifyPresenter with a new
 * HomeworkNotifyListAdapter, asking for message type 5 on the first load, on refresh and on each
 * further page. initPresenter must run before initView, because initView attaches the adapter that
 * initPresenter creates. Pull-to-refresh reloads through initData. Tapping a row opens that
 * message's link through BaseUtils.innerMessageJump.
 */
package cn.torverex.yj.umsfront.module.message.homework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.MessageListBean;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.message.classes.ClassNotifyContract;
import cn.torverex.yj.umsfront.module.message.classes.ClassNotifyPresenter;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 描述：作业通知
 */
public class HomeworkNotifyActivity extends BaseActivity<ClassNotifyContract.Presenter> implements ClassNotifyContract.View, OnRefreshListener {

    private HomeworkNotifyListAdapter mAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeworkNotifyActivity.class);
        // A context that is not an Activity has no task to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK in that case.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mAdapter = new HomeworkNotifyListAdapter();
        mPresenter = new ClassNotifyPresenter(mAdapter, this);
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.homework_notify);
    }

    @Override
    protected void initView() {
        findViewById(R.id.ll_container).setBackgroundColor(ResourcesUtils.getColor(R.color.C_F8F8F8));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setBackgroundColor(ResourcesUtils.getColor(R.color.C_F8F8F8));
        mRvList.setAdapter(mAdapter);
        // Paging asks for type 5, the same value that initData sends, so every page stays within
        // the homework list.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> mPresenter.loadData(5));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps that DoubleClickHelper flags as a double click are skipped, so a quick second
            // tap does not open the link again.
            if (DoubleClickHelper.isOnDoubleClick()) return;
            MessageListBean bean = mAdapter.getData().get(position);
            BaseUtils.innerMessageJump(mContext, bean.getLinkType(), bean.getLinkTo());
        });
    }

    @Override
    protected void initData() {
        mPresenter.refreshData(5);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.include_toolbar_list;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

}
