/*
 * Shows a wordbook's levels as a two-column grid with a star total in the toolbar. The grid is
 * built from the wordbook passed in the intent and the list of finished levels fetched by the
 * presenter. getSuccess merges the two: fetched entries become completed levels, the next unit is
 * in progress and the rest stay locked. A GameListChangeEvent repeats the load on the main thread.
 * The menu and the data may arrive in either order, so both paths call setTotalStar and check the
 * isEmpty flag.
 */
package cn.torverex.yj.umsfront.module.learning.word.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.torverex.yj.common.annotation.BindEventBus;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.WordGameBean;
import cn.torverex.yj.umsfront.bean.WordbookDetailBean;
import cn.torverex.yj.umsfront.event.GameListChangeEvent;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.learning.word.study.WordStudyActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class WordGameActivity extends
        BaseActivity<WordGamePresenter> implements
        WordGameContract.View {

    private static final String WORDBOOK_DETAIL = "wordbook_detail";
    private static final String ID              = "id";

    private WordbookDetailBean mWordbook;
    private WordGameAdapter    mAdapter;
    private ImageView          ivBg;
    private LinearLayout       llContainer;
    private MenuItem           mCustomItem;
    private TextView           mTotalStar;
    private List<WordGameBean> mWordGameList;
    /**
     * Sum of stars over the fetched levels, shown against three stars per unit.
     */
    private int                cutStar;
    /**
     * Set once the empty layout is shown, so that a menu created later stays hidden.
     */
    private boolean isEmpty = false;

    public static void start(Context context, WordbookDetailBean detailBean) {
        Intent starter = new Intent(context, WordGameActivity.class);
        starter.putExtra(WORDBOOK_DETAIL, detailBean);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_word_game;
    }

    @Override
    protected String setToolbarTitle() {
        return "闯关";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_game_star, menu);
        this.mCustomItem = menu.findItem(R.id.btn_star);
        // The star counter lives in the menu item's action view, so mTotalStar stays null until
        // this runs.
        View actionView = mCustomItem.getActionView();
        this.mTotalStar = actionView.findViewById(R.id.tv_star);
        if (isEmpty) {
            mCustomItem.setVisible(false);
        }
        setTotalStar();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        if (mTbToolbar != null) {
            mTbToolbar.setTitle("闯关");
            mTbToolbar.setNavigationIcon(R.drawable.light_toolbar_back_icon);
        }
    }

    @Override
    protected void initPresenter() {
        mAdapter = new WordGameAdapter();
        mPresenter = new WordGamePresenter(mAdapter, this);
    }

    @Override
    protected void initView() {
        bindView(mRootView);
        // GAP_HANDLING_NONE keeps items where they were first laid out instead of shifting them to
        // close gaps between the uneven columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRvList.setLayoutManager(layoutManager);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleClickHelper.isOnDoubleClick()) {
                    return;
                }
                WordGameBean bean = (WordGameBean) adapter.getItem(position);
                // Status 0 is locked. Completed (1) and in-progress (2) levels open study with the
                // unit id and list position, while locked ones only show a toast.
                if (bean.getStatus() != 0) {
                    WordStudyActivity.start(mContext, mWordbook, bean.getId(), position);
                }
                else {
                    toast("只有解锁上一关才能开始本关游戏");
                }
            }
        });
        mRvList.setAdapter(mAdapter);
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    protected void initData() {
        mWordbook = getIntent().getParcelableExtra(WORDBOOK_DETAIL);
        // The intent's bean is required here: its id drives the request, and its units decide how
        // many levels exist.
        mPresenter.refreshData(mWordbook.getId());
    }

    @Override
    public void getSuccess(List<WordGameBean> data) {
        // Without any units the whole screen switches to the empty layout.
        List<WordbookDetailBean.UnitsBean> units = mWordbook.getUnits();
        if (units == null || units.isEmpty()) {
            setEmptyView();
            return;
        }
        // Reset before each load so a reload after GameListChangeEvent doesn't add onto the
        // previous total.
        cutStar = 0;
        mWordGameList = new ArrayList<>();
        // Fetched entries are taken in order as finished levels, so entry i becomes unit i+1 with
        // status 1.
        for (int i = 0; i < data.size(); i++) {
            WordGameBean bean = data.get(i);
            bean.setStatus(1);
            bean.setUnit(i + 1);
            cutStar += bean.getStars();
            mWordGameList.add(bean);
        }
        // The remaining units get placeholder entries holding only an id and a number. Example: 5
        // units and 2 fetched entries give units 1-2 completed, unit 3 in progress and units 4-5
        // locked. If the fetched list is as long as the units, this loop adds nothing.
        for (int i = data.size(); i < units.size(); i++) {
            WordGameBean bean = new WordGameBean();
            WordbookDetailBean.UnitsBean unit = units.get(i);
            if (i == data.size()) {
                //第一个未完成的关卡
                bean.setStatus(2);
            }
            else {
                bean.setStatus(0);
            }
            bean.setId(unit.getId());
            bean.setUnit(i + 1);
            mWordGameList.add(bean);
        }
        setTotalStar();
        mAdapter.replaceData(mWordGameList);
    }

    private void setTotalStar() {
        List<WordbookDetailBean.UnitsBean> units = mWordbook.getUnits();
        // Either the units or the menu view may be missing at this point; the other call site sets
        // the text later.
        if (units == null || mTotalStar == null) {
            return;
        }
        // Example: stars 3 and 2 over 5 units show "5/15".
        mTotalStar.setText(
                String.format(Locale.getDefault(), "%d/%d", cutStar, units.size() * 3));

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GameListChangeEvent event) {
        // Reloads from the same intent bean, so the unit list stays the one passed at launch and
        // only the fetched levels change.
        initData();
    }
    public void setEmptyView() {
        isEmpty = true;
        llContainer.setVisibility(View.VISIBLE);
        // The empty state switches the status bar text, title and back icon to dark variants and
        // hides the background image.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        if (mTbToolbar != null) {
            mTbToolbar.setTitleTextColor(getResources().getColor(R.color.black));
            mTbToolbar.setNavigationIcon(R.drawable.dark_toolbar_back_icon);
            ivBg.setVisibility(View.GONE);
        }
        // Covers the case where the menu already exists; isEmpty covers the case where it is
        // created afterwards.
        if (mCustomItem != null) {
            mCustomItem.setVisible(false);
        }
    }

    private void bindView(View rootView) {
        ivBg = rootView.findViewById(R.id.iv_bg);
        llContainer = rootView.findViewById(R.id.ll_container);
    }
}
