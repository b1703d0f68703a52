/*
 * Shows a paged list of the user's own class circle posts, as the toolbar title states, filled by
 * MyClassCirclePresenter, which is handed the adapter when it is created. refreshData loads from
 * the start on open, on pull-to-refresh, and when a detail or publish screen returns RESULT_OK;
 * loadData fetches the next page when load-more fires. Row children open a share dialog offering
 * delete, toggle a like, preview the first attachment or open a homework. Like and comment counts
 * stay in step through LikeEvent and CommentEvent, which update only the matching row with a
 * payload.
 */
package cn.torverex.yj.umsfront.module.home.classes.mycircle;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.annotation.BindEventBus;
import cn.torverex.yj.common.http.config.URLConfig;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.GsonUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.widget.ListDivider;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.AttachmentsBean;
import cn.torverex.yj.umsfront.bean.ClassesCircleListBean;
import cn.torverex.yj.umsfront.dialog.CircleShareDialog;
import cn.torverex.yj.umsfront.event.CommentEvent;
import cn.torverex.yj.umsfront.event.LikeEvent;
import cn.torverex.yj.umsfront.interfaces.IEmptyView;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.home.classes.MyClassActivity;
import cn.torverex.yj.umsfront.module.home.classes.circle.ClassCircleListAdapter;
import cn.torverex.yj.umsfront.module.home.classes.detail.CircleDetailActivity;
import cn.torverex.yj.umsfront.module.home.classes.publish.PublishCircleActivity;
import cn.torverex.yj.umsfront.module.homework.ViewHomeworkActivity;
import cn.torverex.yj.umsfront.module.preview.PreviewActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;
import cn.torverex.yj.umsfront.utils.DialogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MyClassCircleActivity extends BaseActivity<MyClassCircleContract.Presenter>
        implements MyClassCircleContract.View, OnRefreshListener, IEmptyView {

    /**
     * Created in initPresenter, ahead of the presenter, because the presenter receives it.
     * initView then attaches it to the list.
     */
    private ClassCircleListAdapter mAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyClassCircleActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mAdapter = new ClassCircleListAdapter();
        mPresenter = new MyClassCirclePresenter(mAdapter, this);
    }

    @Override
    protected String setToolbarTitle() {
        return "我发布的动态";
    }

    @Override
    protected void initView() {
        mTbToolbar.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
        mRvList.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new ListDivider.Build()
                .setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_1)
                .setColor(R.color.C_F5F5F5)
                .setMarginLeft(cn.torverex.yj.umsfront.common.R.dimen.dp_16)
                .setMarginRight(cn.torverex.yj.umsfront.common.R.dimen.dp_16)
                .build());
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Drops a second tap that arrives too soon, so a dialog or screen is not opened
                // twice.
                if (DoubleClickHelper.isOnDoubleClick()) return;
                final ClassesCircleListBean bean = mAdapter.getData().get(position);
                int i = view.getId();
                // The iv_img child opens the share dialog, whose link puts the post id into the H5
                // class-circle page. Deleting from that dialog asks for confirmation first.
                if (i == R.id.iv_img) {
                    CircleShareDialog dialog = CircleShareDialog.newInstance(
                            bean.getDynamicTitle(),
                            bean.getDynamicContent(),
                            URLConfig.H5_QS_BASE_URL + "/#/class-circle?id=" + bean.getId(), true);
                    dialog.setListener(new CircleShareDialog.CircleShareListener() {
                        @Override
                        public void onDelete() {
                            DialogUtils.showDialog(mContext, R.string.confirm_to_delete_state, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The row index is looked up by id when the user confirms, as
                                    // the list may have changed. deleteSucc removes the adapter
                                    // item at that index, or nothing when the post is gone.
                                    int index = -1;
                                    for (int k = 0; k < mAdapter.getData().size(); k++) {
                                        if (mAdapter.getData().get(k).getId().equals(bean.getId())) {
                                            index = k;
                                            break;
                                        }
                                    }
                                    mPresenter.deleteClassesCircle(bean.getId(), index);
                                }
                            });
                        }
                    });
                    addFragment(dialog);
                } else if (i == R.id.iv_star) {
                    // Passes the post's current isMyLike state. The row itself is not changed
                    // here; it changes when the LikeEvent posted by likeCircleSucc reaches
                    // onEvent.
                    mPresenter.likeCircle(bean.getId(), bean.isMyLike());
                } else if (i == R.id.ll_image || i == R.id.fl_video) {
                    // Previews the attachment with the lowest sort, and ties keep the earlier one:
                    // sorts 3, 1, 1 pick the second item. A post with no attachments does nothing.
                    List<AttachmentsBean> list = bean.getAttachments();
                    if (list != null && list.size() > 0) {
                        AttachmentsBean bean2 = list.get(0);
                        for (AttachmentsBean attachmentsBean : list) {
                            if (attachmentsBean.getSort() < bean2.getSort()) {
                                bean2 = attachmentsBean;
                            }
                        }
                        PreviewActivity.start(mContext, bean2);
                    }
                } else if (i == R.id.ll_homework) {
                    String contentExtend = bean.getContentExtend();
                    if (contentExtend != null && !contentExtend.isEmpty()) {
                        // contentExtend is parsed as a JSON object and both ids are cast to
                        // String. A missing key yields null, which is passed on as is.
                        Map map = GsonUtils.jsonToMap(contentExtend);
                        String studentWorkId = (String) map.get("studentWorkId");
                        String detailWorkId = (String) map.get("detailWorkId");
                        ViewHomeworkActivity.Companion.start(mContext, studentWorkId, detailWorkId);
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassesCircleListBean bean = mAdapter.getData().get(position);
                CircleDetailActivity.start(mContext, bean.getId());
            }
        });
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Fires when the list is scrolled to its end and asks the presenter for the next
                // page.
                mPresenter.loadData();
            }
        });
    }

    @Override
    protected void initData() {
        // Loads from the first page. It is also reached from pull-to-refresh and from
        // onActivityResult.
        mPresenter.refreshData();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.include_toolbar_list;
    }

    @Override
    public void likeCircleSucc(String id, boolean success) {
        // Type 1 marks a class circle post. onEvent here receives the event and updates the
        // matching row's star and like count.
        EventBus.getDefault().post(new LikeEvent(1, id, success, -1));
    }

    @Override
    public void deleteSucc(int position) {
        // A negative position means the post was no longer in the list, so only the toast shows.
        if (position >= 0) {
            mAdapter.remove(position);
        }
        toast(ResourcesUtils.getString(R.string.successfully_deleted));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object o) {
        // Both event kinds carry a post id and are applied only to the first loaded row with that
        // id. An id not in the list is ignored.
        if (o instanceof LikeEvent) {
            // 点赞回调
            LikeEvent event = (LikeEvent) o;
            String id = event.getId();
            boolean like = event.isLike();
            // Only type 1 events apply. Example: a post with 5 likes that receives like=true
            // becomes 6 with myLike set, while like=false gives 4.
            if (event.getType() == 1) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    ClassesCircleListBean bean = mAdapter.getData().get(i);
                    if (bean.getId().equals(id)) {
                        bean.setMyLike(like);
                        int likes = bean.getLikes();
                        if (like) {
                            likes += 1;
                        } else {
                            likes -= 1;
                        }
                        bean.setLikes(likes);
                        // The "like" payload lets the adapter rebind part of the row instead of
                        // the whole item.
                        mAdapter.notifyItemChanged(i, "like");
                        break;
                    }
                }
            }
        } else if (o instanceof CommentEvent) {
            // 评论回调
            CommentEvent event = (CommentEvent) o;
            // Only comment events of kind 1 apply. Type 1 sets the count to the event's total and
            // type 2 adds one; any other type leaves the row unchanged and unnotified.
            if (event.getCommentTyp() == 1) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    ClassesCircleListBean bean = mAdapter.getData().get(i);
                    if (bean.getId().equals(event.getId())) {
                        if (event.getType() == 1) {
                            bean.setReviews(event.getCommentNum());
                        } else if (event.getType() == 2) {
                            bean.setReviews(bean.getReviews() + 1);
                        } else {
                            break;
                        }
                        mAdapter.notifyItemChanged(i, "comment");
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either screen returning RESULT_OK reloads the whole list from the first page; other
        // results leave the list as it is.
        if ((requestCode == CircleDetailActivity.REQ_CODE || requestCode == PublishCircleActivity.REQ_CODE)
                && resultCode == RESULT_OK) {
            initData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void setEmptyView() {
        // Shown when the list is empty; clicking the placeholder opens MyClassActivity.
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mContext, 4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyClassActivity.start(mContext);
            }
        }));
    }
}
