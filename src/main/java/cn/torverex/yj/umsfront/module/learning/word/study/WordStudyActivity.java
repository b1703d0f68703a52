/*
 * Shows the words of one wordbook unit as pages with one tab per word, plays the current word when
 * its page is selected, and sends pronunciation evaluation results to the visible page. initData
 * reads the intent extras and asks the presenter to load, and getWordListSuccess builds or refills
 * the pages. initData uses views and the unit adapter that initView creates, so initView must run
 * first. Without a unit id extra, a toolbar item opens a popup grid for switching units. With a
 * unit id, that item is hidden and a game button is shown instead.
 */
package cn.torverex.yj.umsfront.module.learning.word.study;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.torverex.yj.common.http.config.URLConfig;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.SpanUtils;
import cn.torverex.yj.common.widget.NoScrollViewPager;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.WordBean;
import cn.torverex.yj.umsfront.bean.WordbookDetailBean;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.learning.word.GameWebActivity;
import cn.torverex.yj.umsfront.module.learning.word.study.word.WordInfoFragment;
import cn.torverex.yj.umsfront.utils.EvaluationManager;
import cn.torverex.yj.umsfront.utils.MediaPlayerHelper;
import cn.torverex.yj.umsfront.xml.Result;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 单词页面
 */
public class WordStudyActivity extends BaseActivity<WordStudyPresenter> implements WordStudyContract.View {

    public static final String DETAIL = "detail";

    /**
     * Whether this extra is present decides between browsing all units and showing one fixed unit.
     */
    public static final String CUR_UNIT_ID = "cur_unit_id";

    private TabLayout mTlTab;

    private NoScrollViewPager mVpPager;

    /**
     * Null until the first non-empty word list arrives; after that, the same list is shared with
     * WordPageAdapter and refilled in place.
     */
    private List<Fragment> mFragmentList;

    private PopupWindow popupWindow;
    private UnitListAdapter mUnitAdapter;

    private WordbookDetailBean mDetailBean;

    private MenuItem mCustomItem;

    private TextView mMenuText;

    private String mUnitId;

    /**
     * Tab titles, kept index for index with mFragmentList.
     */
    private List<String> mTabList;

    private FrameLayout flCollapse;
    private LinearLayout llEmpty;
    private TextView tvStartGame;
    private FrameLayout flWord;
    private FragmentStatePagerAdapter adapter;

    public static void start(Context context, WordbookDetailBean detailBean) {
        Intent intent = new Intent(context, WordStudyActivity.class);
        intent.putExtra(DETAIL, detailBean);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, WordbookDetailBean detailBean, String curUnitId, int pos) {
        Intent intent = new Intent(context, WordStudyActivity.class);
        intent.putExtra(DETAIL, detailBean);
        intent.putExtra(CUR_UNIT_ID, curUnitId);
        // The position extra is read later to build the game's index parameter.
        intent.putExtra("position", pos);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public EvaluationManager mEvaluationManager;

    @Override
    protected void initPresenter() {
        mPresenter = new WordStudyPresenter(this);
        // Evaluation callbacks go to the page that is current at the moment they arrive. They are
        // dropped when no page exists yet.
        mEvaluationManager = new EvaluationManager(this, 1, new EvaluationManager.ResultListener() {
            @Override
            public void onResult(Result result) {
                WordInfoFragment fragment = getCurFragment();
                if (fragment != null) {
                    fragment.evaluateResult(result);
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                WordInfoFragment fragment = getCurFragment();
                if (fragment != null) {
                    fragment.evaluateError();
                }
            }
        });
    }

    @Override
    protected String setToolbarTitle() {
        return mDetailBean == null ? "" : mDetailBean.getName();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_unit, menu);
        mCustomItem = menu.findItem(R.id.btn_unit);

        // The custom action view takes the taps itself, so its click is sent on to
        // onOptionsItemSelected to toggle the unit popup.
        View v = mCustomItem.getActionView();

        mMenuText = v.findViewById(R.id.tv_unit);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOptionsItemSelected(mCustomItem);
            }
        });

        // Shown only when browsing, with no fixed unit id, and when there is at least one unit.
        boolean isVisible = mDetailBean != null && mDetailBean.getUnits() != null
                && mDetailBean.getUnits().size() != 0 && TextUtils.isEmpty(mUnitId);
        mCustomItem.setVisible(isVisible);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.btn_unit) {
            // The popup is created at the end of initView, so there is nothing to toggle before
            // that.
            if (popupWindow == null) return super.onOptionsItemSelected(item);
            if (popupWindow.isShowing()) {
                // flCollapse is shown and hidden together with the popup, and tapping it also
                // closes the popup.
                flCollapse.setVisibility(View.GONE);
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(mTbToolbar, 0, 0);
                flCollapse.setVisibility(View.VISIBLE);
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_word_study;
    }

    @Override
    protected void initView() {
        bindView(mRootView);
        // 设置最大缓存数量
        mVpPager.setOffscreenPageLimit(5);
        // 取消viewpager的滑动动画
        mVpPager.setScrollAnim(false);

        View popupView = getLayoutInflater().inflate(R.layout.layout_unit_selected, null, false);

        RecyclerView rvList = popupView.findViewById(R.id.rv_list);

        // The unit grid has 4 columns.
        rvList.setLayoutManager(new GridLayoutManager(this, 4));

        mUnitAdapter = new UnitListAdapter();

        mUnitAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startLoading(false);
                // Records the tapped unit so that postScore later sends scores against this unit.
                mUnitAdapter.setSelected(position);

                WordbookDetailBean.UnitsBean bean = (WordbookDetailBean.UnitsBean) adapter.getItem(position);
                if (bean == null) return;
                if (popupWindow != null && mMenuText != null) {
                    // Updates the menu label in the same "UnitN" form as the grid, so tapping
                    // position 0 shows "Unit1".
                    mMenuText.setText(String.format(Locale.getDefault(), "Unit%d", position + 1));

                    // Goes straight to getWordList, because the presenter fetches scores only on
                    // the first loadData.
                    mPresenter.getWordList(bean.getId());
                    flCollapse.setVisibility(View.GONE);
                    popupWindow.dismiss();
                }
            }
        });

        rvList.setAdapter(mUnitAdapter);

        tvStartGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickHelper.isOnDoubleClick()) return;
                String unitId = mUnitId;
                String studentId = LoginUtils.getStudentId();
                String wordbookId = mDetailBean.getId();

                // A missing position extra counts as 0, so the index defaults to 1. Position 3
                // gives index 4.
                int index = getIntent().getIntExtra("position", 0) + 1 ;

                GameWebActivity.start(getVContext(), URLConfig.WORD_GAME + "?id=" + unitId + "&student_id=" + studentId + "&wordbook_id=" + wordbookId + "&index="+ index, mDetailBean);
            }
        });

        flCollapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                flCollapse.setVisibility(View.GONE);
            }
        });

        // Created last, after its grid adapter and listeners are set. It is not focusable.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);

    }

    @Override
    protected void initData() {

        mDetailBean = getIntent().getParcelableExtra(DETAIL);
        mUnitId = getIntent().getStringExtra(CUR_UNIT_ID);

        // The game button appears only for a fixed unit, matching the hidden unit menu.
        if (!TextUtils.isEmpty(mUnitId)) {
            tvStartGame.setVisibility(View.VISIBLE);
        } else{
            tvStartGame.setVisibility(View.GONE);
        }

        if (mTvToolbarTitle != null && mDetailBean != null)
            mTvToolbarTitle.setText(mDetailBean.getName());

        // With no units there is nothing to load, so only the empty view is shown.
        if (mDetailBean == null || mDetailBean.getUnits() == null || mDetailBean.getUnits().size() <= 0) {
            setEmptyView(true);
            return;
        }

        // The first unit starts selected, so scores posted before any tap go to unit 0.
        mUnitAdapter.setSelected(0);
        mUnitAdapter.replaceData(mDetailBean.getUnits());

        // Loads the given unit, or the first unit when none was passed. The presenter fetches
        // scores first on this call.
        mPresenter.loadData(mDetailBean.getId(), TextUtils.isEmpty(mUnitId) ? mDetailBean.getUnits().get(0).getId() : mUnitId);
    }

    /**
     * Returns null when the pager or the list is not ready or the index is out of range. The cast
     * holds because getWordListSuccess fills the list only with WordInfoFragment.
     */
    private WordInfoFragment getCurFragment() {
        if (mVpPager != null) {
            int currentItem = mVpPager.getCurrentItem();
            if (mFragmentList != null && currentItem >= 0 && currentItem < mFragmentList.size()) {
                return (WordInfoFragment) mFragmentList.get(currentItem);
            }
        }
        return null;
    }


    @Override
    public void getWordListSuccess(List<WordBean> list) {
        // An empty result shows the empty view and leaves the current pages as they are.
        if (list == null || list.size() == 0) {
            setEmptyView(true);
            return;
        }
        setEmptyView(false);
        // The first load builds the lists, tabs, adapter and listeners. Later loads reuse the same
        // list objects so the adapter sees the new contents.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            mTabList = new ArrayList<>();
            for (WordBean word : list) {
                // The second argument is true when browsing without a fixed unit id.
                WordInfoFragment wordInfoFragment = WordInfoFragment.newInstance(word, TextUtils.isEmpty(mUnitId));
                mTabList.add(word.getContentText());
                mFragmentList.add(wordInfoFragment);
            }
            mTlTab.setupWithViewPager(mVpPager);
            mTlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The selected tab's text is made bold and the deselected tab's text goes back
                    // to plain. Trimming removes surrounding spaces before the text is restyled.
                    String name = tab.getText().toString().trim();
                    tab.setText(new SpanUtils().append(name).setBold().create());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    String name = tab.getText().toString().trim();
                    tab.setText(new SpanUtils().append(name).create());
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            adapter = new WordPageAdapter(mFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, mFragmentList, mTabList);
            mVpPager.setAdapter(adapter);

            mVpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(final int position) {
                    // Posting defers playback until the page change has been handled.
                    mVpPager.post(new Runnable() {
                        @Override
                        public void run() {
                            playWord(position);
                        }
                    });

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // setCurrentItem(0) on a pager already at 0 does not call onPageSelected, so the first
            // word is played directly.
            mVpPager.setCurrentItem(0);
            playWord(0);
        } else {
            mFragmentList.clear();
            mTabList.clear();
            for (WordBean word : list) {
                WordInfoFragment wordInfoFragment = WordInfoFragment.newInstance(word, TextUtils.isEmpty(mUnitId));
                mTabList.add(word.getContentText());
                mFragmentList.add(wordInfoFragment);
            }
            // Saved before the refresh. If the pager was at 0, moving to 0 fires no
            // onPageSelected, so the word is played here. From any other page, the move to 0
            // triggers onPageSelected, which plays it.
            int curPosition = mVpPager.getCurrentItem();
            adapter.notifyDataSetChanged();
            mVpPager.post(new Runnable() {
                @Override
                public void run() {
                    // Scrolls the tab strip back to the first tab so that it matches the pager.
                    mTlTab.setScrollPosition(0, 0, true);
                    mVpPager.setCurrentItem(0);
                    if (curPosition == 0) playWord(0);
                }
            });

        }
    }

    private void playWord(int position) {
        WordInfoFragment wordInfoFragment;
        // Position -1 is treated as 0.
        wordInfoFragment = (WordInfoFragment) mFragmentList.get(position == -1 ? 0 : position);
        wordInfoFragment.playWord();
    }

    @Override
    protected void onDestroy() {
        // Closes an open popup before the window goes away.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        // Releases the shared media player and the evaluation manager before the screen is torn
        // down.
        MediaPlayerHelper.getInstance().onDestroy();
        if (mEvaluationManager != null) {
            mEvaluationManager.destroy();
        }
        super.onDestroy();
    }

    public void setEmptyView(boolean isEmpty) {
        if (isEmpty) {
            // The visibility checks skip work when the state is already right. The word area and
            // the empty view are always swapped together.
            if (llEmpty.getVisibility() != View.VISIBLE) {
                llEmpty.setVisibility(View.VISIBLE);
                flWord.setVisibility(View.GONE);
            }
        } else {
            if (llEmpty.getVisibility() != View.GONE) {
                llEmpty.setVisibility(View.GONE);
                flWord.setVisibility(View.VISIBLE);
            }
        }
    }

    public void postScore(String id, int score) {
        // Sends the score against the unit selected in the grid. It does nothing when there is no
        // detail or no valid selection.
        if (mDetailBean != null && mUnitAdapter != null && mUnitAdapter.getData().size() > 0 && mUnitAdapter.getSelectedPosition() >= 0 && mUnitAdapter.getSelectedPosition() < mUnitAdapter.getData().size()){
            WordbookDetailBean.UnitsBean model = mUnitAdapter.getData().get(mUnitAdapter.getSelectedPosition());
            mPresenter.postWordScore(mDetailBean.getId(), model.getId(), id, score);
        }
    }

    /**
     * Every view used by initView and initData is looked up here, so this must run before them.
     */
    private void bindView(View rootView) {
        llEmpty = (LinearLayout) rootView.findViewById(R.id.ll_container);
        flWord = (FrameLayout) rootView.findViewById(R.id.fl_word);
        tvStartGame = (TextView) rootView.findViewById(R.id.tv_start_game);
        mTlTab = (TabLayout) rootView.findViewById(R.id.tl_tab);
        mVpPager = (NoScrollViewPager) rootView.findViewById(R.id.vp_pager);
        flCollapse = (FrameLayout) rootView.findViewById(R.id.fl_collapse);
    }
}
