/*
 * Lists notification messages of one type passed in at launch. The type picks the toolbar title
 * and is handed to the presenter on every refresh and load-more. ClassNotifyListAdapter shows the
 * rows, and tapping a row opens the message's link target. Pull-to-refresh reruns initData, which
 * asks the presenter for the first page again.
 */
package cn.torverex.yj.umsfront.module.message.classes;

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
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ClassNotifyActivity extends BaseActivity<ClassNotifyContract.Presenter>
        implements ClassNotifyContract.View, OnRefreshListener {

    /**
     * Type from the "type" extra, -1 when absent; 3, 6 and 10 get their own titles and any other
     * value falls back to the base title.
     */
    private int mType;

    private ClassNotifyListAdapter mAdapter;

    /**
     * Starting an activity from a non-Activity context, such as an application context, requires
     * FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ClassNotifyActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mType = getIntent().getIntExtra("type", -1);
        mAdapter = new ClassNotifyListAdapter();
        mPresenter = new ClassNotifyPresenter(mAdapter, this);
    }

    @Override
    protected String setToolbarTitle() {
        switch (mType) {
            case 3:
                return ResourcesUtils.getString(R.string.class_notify);
            case 6:
                return ResourcesUtils.getString(R.string.sign_notify);
            case 10:
                return ResourcesUtils.getString(R.string.omo_notify);
            default:
                return super.setToolbarTitle();
        }
    }

    @Override
    protected void initView() {
        findViewById(R.id.ll_container).setBackgroundColor(ResourcesUtils.getColor(R.color.C_F8F8F8));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);
        // Each load-more passes the same type, which the presenter reads as its first argument to
        // fetch the next page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.loadData(mType);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early when DoubleClickHelper reports a repeated tap, so rapid taps do
                // not open the link target twice.
                if (DoubleClickHelper.isOnDoubleClick()) return;
                MessageListBean bean = mAdapter.getData().get(position);
                // The bean's link type and link value together decide where BaseUtils navigates.
                BaseUtils.innerMessageJump(mContext, bean.getLinkType(), bean.getLinkTo());
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.refreshData(mType);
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
