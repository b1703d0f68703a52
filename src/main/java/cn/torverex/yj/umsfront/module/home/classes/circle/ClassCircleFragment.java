/*
 * Shows the paged class-circle feed for the class id held by the hosting `MyClassActivity`. The
 * adapter is created here and shared with `ClassCirclePresenter`, which fills it page by page.
 * Taps open the detail page, media preview, homework, like toggle, or share/delete dialog. Like
 * and comment counts are patched in place from EventBus events, so a like made here or on another
 * screen reaches the row the same way. Class changes, refresh events, pull-to-refresh and OK
 * results from the detail or publish screens all reload through `initData`.
 */
package cn.torverex.yj.umsfront.module.home.classes.circle;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.annotation.BindEventBus;
import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.http.config.URLConfig;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.GsonUtils;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.widget.ListDivider;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.AttachmentsBean;
import cn.torverex.yj.umsfront.bean.ClassesCircleListBean;
import cn.torverex.yj.umsfront.dialog.CircleShareDialog;
import cn.torverex.yj.umsfront.event.ClassesChangeEvent;
import cn.torverex.yj.umsfront.event.CommentEvent;
import cn.torverex.yj.umsfront.event.LikeEvent;
import cn.torverex.yj.umsfront.event.RefreshClassCircleEvent;
import cn.torverex.yj.umsfront.interfaces.IEmptyView;
import cn.torverex.yj.umsfront.module.base.BaseFragment;
import cn.torverex.yj.umsfront.module.home.classes.MyClassActivity;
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

/**
 * 班级圈
 */
@BindEventBus
public class ClassCircleFragment extends BaseFragment<ClassCircleContract.Presenter>
    implements ClassCircleContract.View, IEmptyView, OnRefreshListener {

    private ClassCircleListAdapter mAdapter;

    public static ClassCircleFragment newInstance() {
        return new ClassCircleFragment();
    }

    @Override
    protected void initPresenter() {
        // Built here because the presenter needs the adapter at construction; `initView` later
        // attaches this same instance to `mRvList`.
        mAdapter = new ClassCircleListAdapter();
        mPresenter = new ClassCirclePresenter(mAdapter, this);
    }

    @Override
    protected int attachLayoutRes() {
        return cn.torverex.yj.umsfront.common.R.layout.include_list_with_refresh;
    }

    @Override
    protected void initView() {
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvList.addItemDecoration(new ListDivider.Build()
            .setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_9)
            .setColor(R.color.C_F8F8F8)
            .build());
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassesCircleListBean circleListBean = mAdapter.getData().get(position);
                // 通知栏公告 不跳详情页
                if (circleListBean.getDynamicType() != 2) {
                    CircleDetailActivity.start(ClassCircleFragment.this, circleListBean.getId());
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps within `DoubleClickHelper`'s window are ignored, which keeps a quick double
                // tap from sending two like or delete requests.
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }
                ClassesCircleListBean listBean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_star:
                    case R.id.btn_star:
                        // 点赞
                        mPresenter.likeCircle(listBean.getId(), listBean.isMyLike());
                        break;
                    case R.id.ll_image:
                    case R.id.fl_video:
                        // 预览图、视频
                        List<AttachmentsBean> attachments = listBean.getAttachments();
                        if (attachments != null && attachments.size() > 0) {
                            // Previews `attachments.get(0)` in list order, while the adapter
                            // displays the attachment with the smallest sort value.
                            PreviewActivity.start(mActivity, attachments.get(0));
                        }
                        break;
                    case R.id.ll_homework:
                        String contentExtend = listBean.getContentExtend();
                        if (contentExtend != null && !contentExtend.isEmpty()) {
                            // `contentExtend` is JSON. A missing key yields null, which is passed
                            // on to `ViewHomeworkActivity` as the id.
                            Map extendMap = GsonUtils.jsonToMap(contentExtend);
                            String workId = (String) extendMap.get("studentWorkId");
                            String detailWorkId = (String) extendMap.get("detailWorkId");
                            ViewHomeworkActivity.Companion.start(mActivity, workId, detailWorkId);
                        }
                        break;
                    case R.id.iv_img:
                        // 分享
                        StudentListBean studentBean = LoginUtils.getCurStudent();
                        // The viewer counts as owner only when the current student id equals the
                        // entry's `createBy`; a missing student or id gives false.
                        boolean isOwner = studentBean != null && studentBean.getStudentId() != null
                            && studentBean.getStudentId().equals(listBean.getCreateBy());
                        CircleShareDialog dialog = CircleShareDialog.newInstance(
                            listBean.getDynamicTitle(), listBean.getDynamicContent(), URLConfig.H5_QS_BASE_URL + "/#/class-circle?id=" + listBean.getId(), isOwner);
                        dialog.setListener(new CircleShareDialog.CircleShareListener() {
                            @Override
                            public void onDelete() {
                                DialogUtils.showDialog(mActivity, R.string.confirm_to_delete_state, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // `deleteSucc` later removes the position captured when
                                        // the share icon was tapped, not a position looked up
                                        // again by id.
                                        mPresenter.deleteClassesCircle(listBean.getId(), position);
                                    }
                                });
                            }
                        });
                        mActivity.addFragment(dialog);
                        break;
                }
            }
        });
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more passes the same class id as the first load; the paging position lives
                // in the presenter.
                mPresenter.loadData(((MyClassActivity) mActivity).mClassId);
            }
        });
    }

    @Override
    protected void initData() {
        // 班级id
        mPresenter.refreshData(((MyClassActivity) mActivity).mClassId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail and publish request codes with RESULT_OK reload the list; other results
        // are ignored.
        if ((requestCode == CircleDetailActivity.REQ_CODE || requestCode == PublishCircleActivity.REQ_CODE) && resultCode == Activity.RESULT_OK) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object obj) {
        if (obj instanceof LikeEvent) {
            LikeEvent event = (LikeEvent) obj;
            String circleId = event.getId();
            boolean like = event.isLike();
            // Only type 1 events are handled. `likeCircleSucc` posts type 1, so this fragment's
            // own likes arrive here as well.
            if (event.getType() == 1) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    ClassesCircleListBean bean = mAdapter.getData().get(i);
                    if (bean.getId().equals(circleId)) {
                        bean.setMyLike(like);
                        int likes = bean.getLikes();
                        // Example: likes 5 and like true gives 6, while like false gives 4. The
                        // count is adjusted locally, not reloaded.
                        bean.setLikes(like ? likes + 1 : likes - 1);
                        // The "like" payload makes the adapter run only its text and visibility
                        // pass, so avatar and media are not reloaded.
                        mAdapter.notifyItemChanged(i, "like");
                        break;
                    }
                }
            }
        } else if (obj instanceof CommentEvent) {
            CommentEvent event = (CommentEvent) obj;
            // 评论
            if (event.getCommentTyp() == 1) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    ClassesCircleListBean bean = mAdapter.getData().get(i);
                    if (bean.getId().equals(event.getId())) {
                        // Type 1 sets the absolute count carried by the event. Type 2 adds one,
                        // for example 4 becomes 5. Any other type stops without a redraw.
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
        } else if (obj instanceof ClassesChangeEvent || obj instanceof RefreshClassCircleEvent) {
            // Both events reload the feed from the start instead of patching single rows.
            initData();
        }
    }

    @Override
    public void likeCircleSucc(String circleId, boolean like) {
        // The new state is posted rather than applied directly, so the adapter is updated by
        // `onEvent` the same way as for likes made on other screens.
        EventBus.getDefault().post(new LikeEvent(1, circleId, like, -1));
    }

    @Override
    public void deleteSucc(int position) {
        mAdapter.remove(position);
        toast(ResourcesUtils.getString(R.string.successfully_deleted));
    }

    @Override
    public void setUnreadState() {
        // Guarded with `instanceof`, unlike the casts in `initData` and load-more.
        if (mActivity instanceof MyClassActivity) {
            ((MyClassActivity) mActivity).showRedDot();
        }
    }

    @Override
    public void setEmptyView() {
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mActivity, 10, false));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }

}
