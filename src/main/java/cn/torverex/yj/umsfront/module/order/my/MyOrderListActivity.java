/*
 * Shows the current student's orders as a paged list, and a tap on an order opens its detail. The
 * adapter is created in initPresenter and shared with MyOrderListPresenter, which fills it page by
 * page. initList attaches the adapter to the list and wires load-more to loadData. Both initData
 * and onRefresh restart the list through refreshData.
 */
package cn.torverex.yj.umsfront.module.order.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.OrderListBean;
import cn.torverex.yj.umsfront.interfaces.IEmptyView;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.order.detail.OrderDetailActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MyOrderListActivity extends BaseActivity<MyOrderListContract.Presenter> implements MyOrderListContract.View, OnRefreshListener, IEmptyView {

    public static void start(Context context) {
        Intent intent = new Intent(context, MyOrderListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private MyOrderListAdapter mAdapter;

    @Override
    protected void initPresenter() {
        // The adapter has to exist before the presenter, because the presenter takes it in its
        // constructor and writes pages into it.
        mAdapter = new MyOrderListAdapter();
        mPresenter = new MyOrderListPresenter(mAdapter, this);
    }

    @Override
    protected void initView() {
        mRvList.setBackgroundColor(ResourcesUtils.getColor(R.color.C_F8F8F8));
    }

    @Override
    protected void initList() {
        // The base setup runs first; after it, the layout manager, adapter and listeners are set
        // on the list.
        super.initList();
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the adapter data directly, so the tapped row's order
                // id is what opens OrderDetailActivity.
                OrderListBean bean = mAdapter.getData().get(position);
                OrderDetailActivity.start(mContext, bean.getOrderId());
            }
        });
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more event asks the presenter for the next page.
                mPresenter.loadData();
            }
        });
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.my_order);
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
        // Pull-to-refresh reuses initData, so it reloads the list from refreshData.
        initData();
    }

    @Override
    public void setEmptyView() {
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mContext, 9));
    }
}
