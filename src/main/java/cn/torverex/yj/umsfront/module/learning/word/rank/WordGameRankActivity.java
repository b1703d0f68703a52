/*
 * Shows the leaderboard for a wordbook's level game: the student's own rank at the top, a paged
 * ranking list below, and a button that starts or restarts the game. The wordbook comes in as an
 * intent extra, and its id is passed on every call to WordGameRankPresenter. The presenter fills
 * the shared adapter and calls back into setMyRank, resetSuccess and setEmptyView. Load-more
 * requests, refreshes and a GameListChangeEvent all route back into the presenter with that same
 * id.
 */
package cn.torverex.yj.umsfront.module.learning.word.rank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.annotation.BindEventBus;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.WordGameRankBean;
import cn.torverex.yj.umsfront.bean.WordbookDetailBean;
import cn.torverex.yj.umsfront.dialog.TextTipsDialog;
import cn.torverex.yj.umsfront.event.GameListChangeEvent;
import cn.torverex.yj.umsfront.interfaces.IEmptyView;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.learning.word.game.WordGameActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;
import cn.torverex.yj.umsfront.utils.GlideUtils;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class WordGameRankActivity extends BaseActivity<WordGameRankPresenter> implements WordGameRankContract.View, OnRefreshListener, IEmptyView {
    public static final String DETAIL = "detail";
    private WordGameRankListAdapter mAdapter;
    private WordbookDetailBean mWordbook;
    private ImageView mIvHeader;
    private TextView mTvName;
    private TextView mTvRank;
    private TextView mTvRound;
    private TextView mTvStar;
    private String mId;
    private TextView mTvStartGame;

    public static void start(Context context, WordbookDetailBean bean) {
        Intent intent = new Intent(context, WordGameRankActivity.class);
        intent.putExtra(DETAIL, bean);
        // Contexts that are not an Activity need FLAG_ACTIVITY_NEW_TASK for startActivity to
        // succeed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_word_game_rank;
    }

    @Override
    protected String setToolbarTitle() {
        return "闯关排行榜";
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        // Swaps in the light back icon; the null check keeps this from failing when no toolbar was
        // set up.
        if (mTbToolbar != null) mTbToolbar.setNavigationIcon(R.drawable.light_toolbar_back_icon);
    }

    @Override
    protected void initPresenter() {
        // The same adapter instance goes to the presenter, which pushes list data into it, and is
        // attached to the RecyclerView in initView.
        mAdapter = new WordGameRankListAdapter();
        mPresenter = new WordGameRankPresenter(mAdapter, this);
        mWordbook = getIntent().getParcelableExtra(DETAIL);
        // Requires a non-null wordbook extra, as start always supplies; mId is reused for loading,
        // refreshing and resetting.
        mId = mWordbook.getId();
    }

    @Override
    protected void initStatusBar() {
        // Keeps light status bar icons (dark font off), matching the light back icon.
        ImmersionBar
                .with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void initView() {
        bindView(mRootView);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mAdapter);
        // Each load-more request calls initData, so paging goes through the same presenter
        // loadData as the first load; the page number itself lives in the presenter.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                initData();
            }
        });
        mTvStartGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so the dialog or the game is not opened twice.
                if (DoubleClickHelper.isOnDoubleClick())
                    return;
                // A wordbook flagged for reset first asks for confirmation; on confirm the
                // presenter resets the game and its success callback, resetSuccess, opens
                // WordGameActivity. Otherwise the game opens directly.
                if (mWordbook.isReset()) {
                    addFragment(TextTipsDialog.newInstance(getString(R.string.reset_word_game), new TextTipsDialog.OnButtonClickListener() {
                        @Override
                        public void onDefine() {
                            mPresenter.resetWordGame(mId);
                        }
                    }));
                } else {
                    WordGameActivity.start(mContext, mWordbook);
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.loadData(mId);
    }

    private void refreshData() {
        mPresenter.refreshData(mId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void setMyRank(WordGameRankBean bean) {
        mTvName.setText(bean.getName());
        GlideUtils.displayCircleHeader(this, bean.getAvatarUrl(), mIvHeader);
        // A placing of -1 means the student is not on the board, shown as 未上榜 ("not ranked") at
        // the smaller sp_17 size; any other value, e.g. 7, shows "7" at the larger sp_25 size.
        if (bean.getPlacing() == -1) {
            mTvRank.setText("未上榜");
            mTvRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.sp_17));
        } else {
            mTvRank.setText(String.valueOf(bean.getPlacing()));
            mTvRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.sp_25));
        }
        mTvRound.setText(String.valueOf(bean.getRound()));
        mTvStar.setText(String.valueOf(bean.getTotalStars()));
    }

    @Override
    public void resetSuccess() {
        // Finishes the start-game click once the reset request has succeeded.
        WordGameActivity.start(mContext, mWordbook);
    }

    @Override
    public void setEmptyView() {
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mContext, 18));
    }

    /**
     * Delivered on the main thread, so the refresh can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameListChangeEvent e) {
        refreshData();
    }

    /**
     * Must run before setMyRank or the start button listener is set, since both use these fields.
     */
    private void bindView(View view) {
        mIvHeader = view.findViewById(R.id.iv_header);
        mTvName = view.findViewById(R.id.tv_name);
        mTvRank = view.findViewById(R.id.tv_mine_rank);
        mTvRound = view.findViewById(R.id.tv_mine_round);
        mTvStar = view.findViewById(R.id.tv_mine_star);
        mTvStartGame = view.findViewById(R.id.tv_start_game);
    }
}
