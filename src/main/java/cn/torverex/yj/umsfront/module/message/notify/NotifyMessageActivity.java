/*
 * Lists message categories and sends each tap to the screen for that category. MessagePresenter
 * fills the MessageListAdapter created in initPresenter, and initView then wires paging and clicks
 * to that same adapter, so initPresenter has to come first. Refresh reloads through refreshData.
 * The two overview callbacks from the contract are left empty here.
 */
package cn.torverex.yj.umsfront.module.message.notify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.MessageListBean;
import cn.torverex.yj.umsfront.interfaces.IEmptyView;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.main.about.AboutActivity;
import cn.torverex.yj.umsfront.module.message.MessageContract;
import cn.torverex.yj.umsfront.module.message.MessageListAdapter;
import cn.torverex.yj.umsfront.module.message.MessagePresenter;
import cn.torverex.yj.umsfront.module.message.classes.ClassNotifyActivity;
import cn.torverex.yj.umsfront.module.message.homework.HomeworkNotifyActivity;
import cn.torverex.yj.umsfront.module.message.system.SystemNotifyActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 描述：消息通知列表
 */
public class NotifyMessageActivity extends BaseActivity<MessageContract.Presenter> implements MessageContract.View, OnRefreshListener, IEmptyView {

    private MessageListAdapter mAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, NotifyMessageActivity.class);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mAdapter = new MessageListAdapter();
        mPresenter = new MessagePresenter(mAdapter, this);
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.notify_message);
    }

    @Override
    protected void initView() {
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> mPresenter.loadData());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (DoubleClickHelper.isOnDoubleClick()) return;
            MessageListBean bean = mAdapter.getData().get(position);
            // The message type picks the target. Types 3, 10 and 6 share ClassNotifyActivity,
            // which is given the type. Type 5 opens the homework list and type 4 opens the system
            // list. For example, a row of type 10 opens ClassNotifyActivity with 10 and then
            // reaches the count reset below.
            switch (bean.getType()) {
                case 3:
                case 10:
                case 6:
                    ClassNotifyActivity.start(mContext, bean.getType());
                    break;
                case 5:
                    HomeworkNotifyActivity.start(mContext);
                    break;
                case 4:
                    SystemNotifyActivity.start(mContext);
                    break;
                case 7:
                    // Type 7 jumps straight to the message's own link and returns, so its count is
                    // left as it was.
                    BaseUtils.innerMessageJump(mContext, bean.getLinkType(), bean.getLinkTo());
                    return;
                default:
                    //跳转关于页面
                    AboutActivity.start(mContext, true);
                    // An unrecognised type also shows a toast asking for an update. Returning here
                    // leaves the row's count untouched.
                    Global.toast("当前版本不支持该消息,请更新");
                    return;
            }
            // Only the cases that open a sub-list reach this point. The row's count is set to zero
            // locally and just that row is redrawn, without waiting for a reload.
            bean.setCount(0);
            mAdapter.notifyItemChanged(position);
        });
    }

    @Override
    protected void initData() {
        mPresenter.refreshData();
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
        // BaseQuickAdapter shows this empty view whenever its data list is empty. The value 5 is
        // the variant passed to BaseUtils.getEmptyView.
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mContext, 5));
    }

    @Override
    public void getNotifyMessageOverviewSucc(List<MessageListBean> data) {
        // 不更新
    }

    @Override
    public void getCircleMessageOverviewSucc(List<MessageListBean> data) {
        // 不更新
    }

}
