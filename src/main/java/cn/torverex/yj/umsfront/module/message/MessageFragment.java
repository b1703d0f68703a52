package cn.torverex.yj.umsfront.module.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.annotation.BindEventBus;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.MessageListBean;
import cn.torverex.yj.umsfront.event.MessageEvent;
import cn.torverex.yj.umsfront.interfaces.IEmptyView;
import cn.torverex.yj.umsfront.module.base.BaseFragment;
import cn.torverex.yj.umsfront.module.main.MainActivity;
import cn.torverex.yj.umsfront.module.main.about.AboutActivity;
import cn.torverex.yj.umsfront.module.main.bindcode.BindStudentCodeActivity;
import cn.torverex.yj.umsfront.module.message.classes.ClassNotifyActivity;
import cn.torverex.yj.umsfront.module.message.comment.CommentNotifyActivity;
import cn.torverex.yj.umsfront.module.message.homework.HomeworkNotifyActivity;
import cn.torverex.yj.umsfront.module.message.notify.NotifyMessageActivity;
import cn.torverex.yj.umsfront.module.message.star.StarNotifyActivity;
import cn.torverex.yj.umsfront.module.message.system.SystemNotifyActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.flyco.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Any MessageEvent posted on the EventBus reloads the overview on the main thread.
 */
@BindEventBus
public class MessageFragment extends BaseFragment<MessageContract.Presenter> implements MessageContract.View, IEmptyView, OnRefreshListener {
    private MessageListAdapter mAdapter;
    private TextView mBtnNotify;
    private RoundTextView mDotNotify;
    private TextView mBtnStar;
    private RoundTextView mDotStar;
    private TextView mBtnComment;
    private RoundTextView mDotComment;

    public MessageFragment() {
    }

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected void initPresenter() {
        // The adapter must exist before the presenter, which is built around it.
        mAdapter = new MessageListAdapter();
        mPresenter = new MessagePresenter(mAdapter, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        bindView(mRootView);
        mBtnStar.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // Star and comment lists need a bound student; without one the user is sent to the
                // binding screen instead.
                if (LoginUtils.getCurStudent() != null) {
                    StarNotifyActivity.start(mActivity);
                    // 1 is the type that getCircleMessageOverviewSucc maps to the star dot. The
                    // dot is cleared locally without waiting for the server.
                    mPresenter.postCircleMessageRead(1);
                    mDotStar.setVisibility(View.INVISIBLE);
                } else {
                    BindStudentCodeActivity.start(mActivity);
                    Global.toast(ResourcesUtils.getString(R.string.this_function_needs_to_be_bound_to_students));
                }
            }
        });
        mBtnComment.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                if (LoginUtils.getCurStudent() != null) {
                    CommentNotifyActivity.start(mActivity);
                    mPresenter.postCircleMessageRead(2);
                    mDotComment.setVisibility(View.INVISIBLE);
                } else {
                    BindStudentCodeActivity.start(mActivity);
                    Global.toast(ResourcesUtils.getString(R.string.this_function_needs_to_be_bound_to_students));
                }
            }
        });
        mBtnNotify.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                //通知消息全部已读
                mPresenter.postAllNotifyMessageRead();
                // Counts are zeroed locally so the badges clear at once. The list is not reloaded
                // after the all-read request.
                for (MessageListBean messageListBean : mAdapter.getData()) {
                    messageListBean.setCount(0);
                }
                mAdapter.notifyDataSetChanged();
                mDotNotify.setVisibility(View.INVISIBLE);
                NotifyMessageActivity.start(mActivity);
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvList.setAdapter(mAdapter);
        // Assumes the host activity is MainActivity; any other host throws ClassCastException
        // here.
        mRvList.addOnScrollListener(((MainActivity) mActivity).mPlayerManager.getScrollListener());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.loadData();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This listener does not go through DoubleClickHelper.OnClickListener, so repeated
                // clicks are filtered by hand.
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }
                MessageListBean messageListBean = mAdapter.getData().get(position);
                int type = messageListBean.getType();
                // Types 3, 6 and 10 share one screen, which receives the type. Type 7 and unknown
                // types return early. No read request is sent and the badge count stays.
                if (type == 3 || type == 6 || type == 10) {
                    ClassNotifyActivity.start(mActivity, type);
                } else if (type == 5) {
                    HomeworkNotifyActivity.start(mActivity);
                } else if (type == 4) {
                    SystemNotifyActivity.start(mActivity);
                } else if (type == 7) { // 内部消息,跳转内部页面
                    BaseUtils.innerMessageJump(mActivity, messageListBean.getLinkType(), messageListBean.getLinkTo());
                    return;
                } else {
                    AboutActivity.start(mActivity, true);
                    Global.toast("当前版本不支持该消息,请更新");
                    return;
                }
                // Only reached for the types handled above. The item is marked read both on the
                // server and in the row.
                mPresenter.postNotifyMessageRead(type);
                messageListBean.setCount(0);
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_message;
    }

    @Override
    public void startLoading(boolean isSilentLoad) {
        if (!isSilentLoad) {
            showProgress();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every onStart so the badges follow reads done on other screens.
        refreshMessage();
    }

    public void refreshMessage() {
        if (LoginUtils.isLogin()) {
            // Star and comment dots are hidden before the fetch so stale ones do not linger. The
            // notify dot waits for the overview result.
            mDotStar.setVisibility(View.INVISIBLE);
            mDotComment.setVisibility(View.INVISIBLE);
            mPresenter.getMessageOverview();
        } else {
            mDotStar.setVisibility(View.INVISIBLE);
            mDotNotify.setVisibility(View.INVISIBLE);
            mDotComment.setVisibility(View.INVISIBLE);
            setEmptyView();
            // mAdapter is checked because this is public and can be called from outside the
            // fragment's own lifecycle.
            if (mAdapter != null) {
                mAdapter.replaceData(new ArrayList<>());
            }
        }
    }

    @Override
    public void getNotifyMessageOverviewSucc(List<MessageListBean> data) {
        // Sums all counts; for example, counts 2, 0 and 3 give 5 and show the dot. An empty list
        // gives 0 and hides it.
        int totalCount = 0;
        for (MessageListBean bean : data) {
            totalCount += bean.getCount();
        }
        mDotNotify.setVisibility(totalCount > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void getCircleMessageOverviewSucc(List<MessageListBean> data) {
        for (MessageListBean bean : data) {
            int type = bean.getType();
            // Only types 1 and 2 have dots; other types are ignored.
            if (type == 1) {
                mDotStar.setVisibility(bean.getCount() > 0 ? View.VISIBLE : View.INVISIBLE);
            } else if (bean.getType() == 2) {
                mDotComment.setVisibility(bean.getCount() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (event instanceof MessageEvent) {
            refreshMessage();
        }
    }

    @Override
    public void setEmptyView() {
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mActivity, 5));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshMessage();
    }

    private void bindView(View rootView) {
        mBtnNotify = rootView.findViewById(R.id.btn_notify);
        mDotNotify = rootView.findViewById(R.id.dot_notify);
        mBtnStar = rootView.findViewById(R.id.btn_star);
        mDotStar = rootView.findViewById(R.id.dot_star);
        mBtnComment = rootView.findViewById(R.id.btn_comment);
        mDotComment = rootView.findViewById(R.id.dot_comment);
    }
}
