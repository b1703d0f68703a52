/*
 * Shows one student's circle posts inside a class: a collapsing header with the name and avatar
 * taken from the launch extras, and below it a paged list whose data the presenter loads. The same
 * adapter instance is given to the presenter, which fills it page by page, while this class reacts
 * to taps on each row. A like toggle goes to the presenter, and its success comes back as a posted
 * LikeEvent. That event, like a CommentEvent, is handled in onEvent, which patches the matching
 * item in place instead of reloading the list.
 */
package cn.torverex.yj.umsfront.module.home.classes.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.annotation.BindEventBus;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.widget.ListDivider;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.ClassesCircleListBean;
import cn.torverex.yj.umsfront.event.CommentEvent;
import cn.torverex.yj.umsfront.event.LikeEvent;
import cn.torverex.yj.umsfront.interfaces.IEmptyView;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.home.classes.circle.ClassCircleListAdapter;
import cn.torverex.yj.umsfront.module.home.classes.detail.CircleDetailActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;
import cn.torverex.yj.umsfront.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class UserCircleDetailActivity extends BaseActivity<UserCircleDetailContract.Presenter>
        implements UserCircleDetailContract.View, IEmptyView {

    /**
     * Packs the student id, class id, name and header URL as extras. FLAG_ACTIVITY_NEW_TASK is
     * added only for non-Activity contexts, because Android refuses to start an activity from such
     * a context without it.
     */
    public static void start(Context context, String id, String name, String url, String classId) {
        Intent intent = new Intent(context, UserCircleDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("studentId", id);
        intent.putExtra("classId", classId);
        intent.putExtra("studentName", name);
        intent.putExtra("headerUrl", url);
        context.startActivity(intent);
    }

    /**
     * Created in initPresenter and shared with the presenter, so the pages it loads and the
     * in-place edits made here act on the same list.
     */
    private ClassCircleListAdapter mAdapter;
    CircleImageView mCivHeader;
    TextView mTvUserName;
    AppBarLayout mAppbarLayout;

    /**
     * Read from the intent in initData and reused for every page request, including those fired
     * later by load-more.
     */
    private String mStudentId;
    private String mClassId;

    @Override
    protected void initPresenter() {
        mAdapter = new ClassCircleListAdapter();
        mPresenter = new UserCircleDetailPresenter(mAdapter, this);
    }

    @Override
    protected String setToolbarTitle() {
        return "";
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        if (mTbToolbar != null) mTbToolbar.setNavigationIcon(R.drawable.light_toolbar_back_icon);
    }

    @Override
    protected void initView() {
        // Must run before the offset listener is attached, since the listener and the following
        // lines use the views found here.
        bindView(mRootView);

        // move and shrink the name and header as the app bar collapses
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = mAppbarLayout.getTotalScrollRange();
                // Fraction of the collapse, from 0 when fully expanded to 1 when fully collapsed;
                // for example, a range of 300 and an offset of -150 give 0.5.
                float percent = Math.abs(verticalOffset) * 1.0F / totalScrollRange;

                // At percent 1 the name moves down by the scroll range minus 45dp and left by
                // 15dp; at 0 both translations are zero.
                mTvUserName.setTranslationY((totalScrollRange - ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_45)) * percent);
                mTvUserName.setTranslationX(-percent * ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_15));

                mCivHeader.setTranslationY((totalScrollRange - ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_60)) * percent);
                // Scale runs linearly from 1 when expanded to 0.5 when collapsed; percent 0.5
                // gives 0.75.
                mCivHeader.setScaleX(0.5F + (1 - percent) * 0.5F);
                mCivHeader.setScaleY(0.5F + (1 - percent) * 0.5F);
            }
        });

        mTvUserName.setText(getIntent().getStringExtra("studentName"));
        GlideUtils.displayHeader(mContext, getIntent().getStringExtra("headerUrl"), mCivHeader);

        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new ListDivider.Build()
                .setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_1)
                .setColor(R.color.C_EDEDED)
                .build());

        mRvList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that isOnDoubleClick reports as a rapid repeat are ignored, so a fast
                // double tap cannot send two opposite like requests.
                if (!DoubleClickHelper.isOnDoubleClick()) {
                    ClassesCircleListBean bean = mAdapter.getData().get(position);
                    if (view.getId() == R.id.iv_star) {
                        // Passes the current like state; the presenter unlikes when it is true and
                        // likes when it is false.
                        mPresenter.likeCircle(bean.getId(), bean.isMyLike());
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
                // Requests the next page; the page number and size are tracked by the presenter,
                // not here.
                mPresenter.getCircleList(mStudentId, mClassId);
            }
        });
    }

    @Override
    protected void initData() {
        mStudentId = getIntent().getStringExtra("studentId");
        mClassId = getIntent().getStringExtra("classId");
        // First page request; load-more requests later reuse the two ids stored here.
        mPresenter.getCircleList(mStudentId, mClassId);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_user_circle_detail;
    }

    @Override
    public void likeCircleSucc(String id, boolean like) {
        // Does not touch the list directly: the posted event comes back through onEvent, which
        // updates the row.
        EventBus.getDefault().post(new LikeEvent(1, id, like, -1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (event instanceof LikeEvent) {
            LikeEvent likeEvent = (LikeEvent) event;
            String id = likeEvent.getId();
            boolean isLike = likeEvent.isLike();
            // Only type 1 like events apply to this list.
            if (likeEvent.getType() == 1) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    ClassesCircleListBean bean = mAdapter.getData().get(i);
                    if (bean.getId().equals(id)) {
                        bean.setMyLike(isLike);
                        int likes = bean.getLikes();
                        // The count is adjusted locally rather than reloaded; for example, 4 likes
                        // followed by a like event with isLike true gives 5.
                        if (isLike) likes++;
                        else likes--;
                        bean.setLikes(likes);
                        // The "like" payload marks a partial change for the adapter's
                        // payload-aware bind.
                        mAdapter.notifyItemChanged(i, "like");
                        // Stops at the first item whose id matches.
                        break;
                    }
                }
            }
        } else if (event instanceof CommentEvent) {
            CommentEvent commentEvent = ((CommentEvent) event);
            if (commentEvent.getCommentTyp() == 1) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    ClassesCircleListBean bean = mAdapter.getData().get(i);
                    if (bean.getId().equals(commentEvent.getId())) {
                        // Type 1 carries an absolute comment count, and type 2 adds one to the
                        // current count. Any other type leaves the loop without a refresh.
                        if (commentEvent.getType() == 1) {
                            bean.setReviews(commentEvent.getCommentNum());
                        } else if (commentEvent.getType() == 2) {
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
    public void setEmptyView() {
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mContext, 12));
    }

    /**
     * Looks up the header views that are used outside the list.
     */
    private void bindView(View view) {
        mCivHeader = view.findViewById(R.id.civ_header);
        mTvUserName = view.findViewById(R.id.tv_user_name);
        mAppbarLayout = view.findViewById(R.id.appbar_layout);
    }
}
