/*
 * Lets the user pick a wordbook to add. The screen has a tab row of first-level categories, with a
 * leading recommended tab that applies no filter, an optional strip of second-level categories,
 * and a paged wordbook list. Startup runs initData: the presenter fetches the student's own
 * wordbooks, which the adapter keeps as already added, then the categories, then showCategoryList
 * builds the tabs and preselects the ids from the launch intent. Tab changes, strip clicks,
 * refresh and load-more all go through getWordbookList, which turns the selected tab and strip
 * position into two category ids. Confirming an add opens the wordbook screen and closes this one.
 */
package cn.torverex.yj.umsfront.module.learning.word.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torverex.yj.common.bean.ListWrapper;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.CategoryResultBean;
import cn.torverex.yj.umsfront.bean.SecondCategoryListBean;
import cn.torverex.yj.umsfront.bean.WordbookBean;
import cn.torverex.yj.umsfront.dialog.TextTipsDialog;
import cn.torverex.yj.umsfront.interfaces.IEmptyView;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.learning.word.WordbookActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AddWordbookActivity extends BaseActivity<AddWordbookPresenter> implements AddWordbookContract.View, OnRefreshListener, IEmptyView {

    /**
     * Second-level category strip; its layout manager switches between a horizontal scrolling row
     * and a wrapping Flexbox grid.
     */
    private RecyclerView rvLeave;
    private FrameLayout flLeave;
    private ImageView ivExpand;
    private FrameLayout flExpand;
    private TabLayout mTabCourse;
    private FrameLayout flCollapse;

    private WordbookListAdapter mAdapter;
    /**
     * Null until showCategoryList runs, and getWordbookList does nothing while it is null. Tab
     * index i (i >= 1) maps to element i - 1, because tab 0 is the recommended tab.
     */
    private List<CategoryResultBean> mCategoryResultBean;
    /**
     * Second-level categories of the selected tab, with the added 全部 entry first; set to an empty
     * list when the tab has none.
     */
    private List<SecondCategoryListBean> curLeaveList;
    /**
     * Replaced on every changeLeaveListLayout call so the item width fits the current strip; the
     * selected position is carried from the old instance to the new one.
     */
    private WordbookLeaveAdapter mLeaveAdapter;

    /**
     * True while the strip is expanded into the wrapping grid, false for the single scrolling row.
     */
    private boolean isShowAll;
    /**
     * Stays true while showCategoryList builds the tabs, so onTabSelected does not load. The
     * posted runnable, or showCategoryList itself when there are no categories, does the first
     * load and then clears it.
     */
    private boolean isInit = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_word_book_add;
    }

    @Override
    protected String setToolbarTitle() {
        return getString(R.string.choose_wordbook);
    }

    @Override
    protected void initPresenter() {
        mAdapter = new WordbookListAdapter();
        mPresenter = new AddWordbookPresenter(mAdapter, this);
    }

    @Override
    protected void initView() {
        bindView(mRootView);

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The already-added list stays null until getMyWordBookList succeeds, so until
                // then taps do nothing. Wordbooks the student already owns are also ignored;
                // contains relies on WordbookBean equality.
                final WordbookBean wordBookBean = mAdapter.getData().get(position);
                if (mAdapter.getAlreadyList() != null && !mAdapter.getAlreadyList().contains(wordBookBean)) {

                    // Highlights the tapped row while the dialog is open; the dismiss listener
                    // clears it with -1.
                    mAdapter.setItemSelected(position);
                    addFragment(TextTipsDialog.newInstance(getString(R.string.confirm_to_add_word_book), new TextTipsDialog.OnButtonClickListener() {
                        @Override
                        public void onDefine() {
                            mPresenter.addWordbook(wordBookBean.getId());
                        }
                    }, new TextTipsDialog.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mAdapter.setItemSelected(-1);
                        }
                    }));
                }
            }
        });

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // false means loadData for the next page, not refreshData from the first.
                getWordbookList(false);
            }
        });
        flExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowAll = !isShowAll;
                changeLeaveListLayout();
            }
        });
        flCollapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowAll = false;
                changeLeaveListLayout();
            }
        });
        mTabCourse.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                    // The recommended tab has no second level, so the strip is emptied and hidden
                    // in the else branch below.
                    if (tab.getPosition() == 0) {
                        curLeaveList = new ArrayList<>();
                    } else {
                        curLeaveList = mCategoryResultBean.get(tab.getPosition() - 1).getSecondCategoryList();
                    }

                    if (curLeaveList != null && curLeaveList.size() > 0) {
                        isShowAll = false;
                        // Restores the strip position last chosen in this tab, stored on its
                        // category bean, before the rebuild. changeLeaveListLayout reads it back
                        // from the current adapter. For example, returning to a tab whose strip
                        // was left at 2 selects 2 again instead of 全部.
                        mLeaveAdapter.setSelected(mCategoryResultBean.get(tab.getPosition() - 1).getSecondSelectPosition());
                        changeLeaveListLayout();
                        mLeaveAdapter.setNewData(curLeaveList);
                        ivExpand.setVisibility(View.VISIBLE);
                        flLeave.setVisibility(View.VISIBLE);
                    } else {
                        curLeaveList = new ArrayList<>();
                        changeLeaveListLayout();
                        mLeaveAdapter.setNewData(new ArrayList<SecondCategoryListBean>());
                        flLeave.setVisibility(View.GONE);
                    }

                    // Skipped during showCategoryList: adding the first tab selects it, and the
                    // posted runnable loads once after the preselection.
                    if (!isInit) {
                        getWordbookList(true);
                    }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Rebuilds the strip for curLeaveList and isShowAll. Every item gets one width: the measured
     * width of the longest name plus dp_28 on each side. If the name measures 100 px and dp_28
     * resolves to 28 px, each item is 156 px wide. The selected position is read from the previous
     * adapter, or 0 if there is none, and applied to the new one at the end.
     */
    private void changeLeaveListLayout() {

        int position;

        if (mLeaveAdapter != null) {
            position = mLeaveAdapter.getSelectedPosition();
        }else{
            position = 0;
        }
        //选择最长的测量
        String longName = "";
        for (SecondCategoryListBean item : curLeaveList) {
            // Picks the name with the most characters; only that one name is measured.
            if (item.getSecondCategoryName().length() > longName.length()) {
                longName = item.getSecondCategoryName();
            }
        }
        TextPaint mPaint = new TextPaint();
        // Converts 12 sp to pixels with scaledDensity, so the measurement follows the user's font
        // scale.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        float textWidth = mPaint.measureText(longName);

        int width = (int) (textWidth + ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_28) * 2);
        mLeaveAdapter = new WordbookLeaveAdapter(width);

        mLeaveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Strip clicks only happen on tabs 1 and up, so the choice is stored on the bean
                // at tab - 1 and survives switching tabs.
                mCategoryResultBean.get(mTabCourse.getSelectedTabPosition() - 1).setSecondSelectPosition(position);
                mLeaveAdapter.setSelected(position);
                // Choosing an item in the expanded grid collapses it back to the row, which builds
                // a new adapter again.
                if (isShowAll) {
                    isShowAll = false;
                    changeLeaveListLayout();
                }
                getWordbookList(true);
            }
        });

        ivExpand.setImageDrawable(isShowAll ? getDrawable(R.drawable.homework_detail_collapse) : getDrawable(R.drawable.homework_detail_expansion));

        // Expanded mode: Flexbox wraps all items onto several lines, and the collapse button is
        // shown.
        if (isShowAll) {
            FlexboxLayoutManager mLayoutManager = new FlexboxLayoutManager(this);
            rvLeave.setLayoutManager(mLayoutManager);
            mLeaveAdapter.setNewData(curLeaveList);
            rvLeave.setAdapter(mLeaveAdapter);
            flCollapse.setVisibility(View.VISIBLE);
        } else {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvLeave.setLayoutManager(mLayoutManager);
            mLeaveAdapter.setNewData(curLeaveList);
            rvLeave.setAdapter(mLeaveAdapter);
            // Keeps the selected item in view in the horizontal row.
            rvLeave.scrollToPosition(position);
            flCollapse.setVisibility(View.GONE);
            // Runs once after the row is laid out, then removes itself. The expand button is shown
            // only if the row can scroll either way, meaning the items overflow the width.
            rvLeave.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    flExpand.setVisibility(rvLeave.canScrollHorizontally(20) || rvLeave.canScrollHorizontally(-20) ? View.VISIBLE : View.GONE);
                    rvLeave.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        // Applied after setNewData so the carried-over selection is kept on the new adapter.
        mLeaveAdapter.setSelected(position);
    }

    @Override
    protected void initData() {
        mPresenter.getMyWordBookList();
    }

    /**
     * Turns the current selection into filter ids. Tab 0 sends two empty ids. Other tabs send that
     * tab's first-category id, plus the second id at the selected strip position when a strip
     * exists. The 全部 entry is a new bean with no id set. isRepeat true reloads from the first
     * page; false loads the next page.
     */
    private void getWordbookList(boolean isRepeat) {
        if (mCategoryResultBean == null) {
            return;
        }

        String firstCategoryId = "";
        String secondaryCategoryId = "";

        if (mTabCourse.getSelectedTabPosition() == 0) {
            getData(isRepeat, firstCategoryId, secondaryCategoryId);
        } else {
            CategoryResultBean item = mCategoryResultBean.get(mTabCourse.getSelectedTabPosition() - 1);
            if (item != null) {
                firstCategoryId = item.getFirstCategory().getFirstCategoryId();
            }

            if (curLeaveList == null || curLeaveList.size() == 0) {
                getData(isRepeat, firstCategoryId, secondaryCategoryId);
 
            } else {
                // The selected strip position must be a valid index into curLeaveList;
                // onTabSelected and the preselection runnable set it before they load.
                SecondCategoryListBean secondItem = curLeaveList.get(mLeaveAdapter.getSelectedPosition());
                if (secondItem != null) {
                    secondaryCategoryId = secondItem.getSecondCategoryId();
                }
                getData(isRepeat, firstCategoryId, secondaryCategoryId);
            }

        }


    }

    /**
     * Both presenter calls receive the ids as varargs, which AddWordbookPresenter.loadData reads
     * back by position.
     */
    private void getData(boolean isRepeat,String one,String two){
        if (isRepeat) {
            mPresenter.refreshData(one, two);
        } else {
            mPresenter.loadData(one, two);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getWordbookList(true);
    }

    @Override
    public void setEmptyView() {
        mAdapter.setEmptyView(BaseUtils.getEmptyView(mContext, 16));
    }

    @Override
    public void showCategoryList(ListWrapper<CategoryResultBean> wrapper) {
        isInit = true;
        //选中的一级分类id和二级分类id
        String selectFirstCategoryId = getIntent().getStringExtra("firstCategoryId");
        String selectSecondCategoryId = getIntent().getStringExtra("secondCategoryId");

        mCategoryResultBean = wrapper.getList();

        mTabCourse.addTab(mTabCourse.newTab().setText("推荐"));

        //默认选中的一级目录 二级目录
        int secondCategoryPosition = -1;
        int firstCategoryPosition = -1;


        for (int i = 0; mCategoryResultBean != null && i < mCategoryResultBean.size(); i++) {
            CategoryResultBean item = mCategoryResultBean.get(i);
            List<SecondCategoryListBean> secondSelectList = item.getSecondCategoryList();
            // Matches on the first category's getId; if several match, the last one wins.
            if (item.getFirstCategory().getId().equals(selectFirstCategoryId)) {
                firstCategoryPosition = i;
            }

            mTabCourse.addTab(mTabCourse.newTab().setText(item.getFirstCategory().getFirstCategoryName()));

            if (secondSelectList != null && secondSelectList.size() > 0) {
                SecondCategoryListBean all = new SecondCategoryListBean();
                all.setSecondCategoryName("全部");
                // Inserted at index 0, so strip position 0 always means all of the tab's
                // second-level categories, and the position matched from the intent below already
                // counts this entry.
                secondSelectList.add(0, all);
            }

        }

        // Without categories only the recommended tab exists. The load happens here, because this
        // branch returns before the runnable that normally loads is posted.
        if (mCategoryResultBean == null || mCategoryResultBean.size() == 0) {
            isInit = false;
            getWordbookList(true);
            return;
        }

        if (selectFirstCategoryId != null && selectSecondCategoryId != null && firstCategoryPosition >= 0) {
            CategoryResultBean selectFirstCategory = mCategoryResultBean.get(firstCategoryPosition);
            for (int i = 0; selectFirstCategory.getSecondCategoryList() != null && i < selectFirstCategory.getSecondCategoryList().size(); i++) {
                if (selectSecondCategoryId.equals(selectFirstCategory.getSecondCategoryList().get(i).getId())) {
                    secondCategoryPosition = i;
                }
            }
        }

        // A null id means nothing was requested, so only an id that was passed and not matched
        // triggers the toast.
        if ((firstCategoryPosition < 0 && selectFirstCategoryId != null) || (secondCategoryPosition < 0 && selectSecondCategoryId != null)) {
            toast(ResourcesUtils.getString(R.string.toast_category_not_found));
        }

        // Converts a category index to a tab index: category 2 becomes tab 3, and not found
        // becomes tab 0.
        final int finalFirstCategoryPosition = firstCategoryPosition < 0 ? 0 : firstCategoryPosition + 1;
        // Not found falls back to strip position 0, the 全部 entry.
        final int finalSecondCategoryPosition = secondCategoryPosition >= 0 ? secondCategoryPosition : 0;
        // Reset so the runnable's rebuild works on an empty strip when select() does not fire
        // onTabSelected, as when tab 0 is already selected.
        curLeaveList = new ArrayList<>();

        // Posted so it runs after the tabs above are attached. Selecting fires onTabSelected,
        // which does not load while isInit is true. The runnable then applies the intent's strip
        // position, rebuilds the strip and loads the first page before clearing isInit.
        mTabCourse.post(new Runnable() {
            @Override
            public void run() {
                mTabCourse.getTabAt(finalFirstCategoryPosition).select();
                mLeaveAdapter.setSelected(finalSecondCategoryPosition);
                changeLeaveListLayout();
                getWordbookList(true);
                isInit = false;
            }
        });


    }

    @Override
    public void addSuccess() {
        WordbookActivity.start(mContext);
        finish();
    }


    /**
     * The extras are read back in showCategoryList, where null ids mean no preselection. A
     * non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void start(Context context,String firstCategoryId, String secondCategoryId) {
        Intent intent = new Intent(context, AddWordbookActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("firstCategoryId", firstCategoryId);
        intent.putExtra("secondCategoryId", secondCategoryId);
        context.startActivity(intent);
    }

    private void bindView(View parent) {
        rvLeave = parent.findViewById(R.id.rv_leave);
        flLeave = parent.findViewById(R.id.fl_leave);
        ivExpand = parent.findViewById(R.id.iv_expand);
        flExpand = parent.findViewById(R.id.fl_expand);
        mTabCourse = parent.findViewById(R.id.tab_course);
        flCollapse = parent.findViewById(R.id.fl_collapse);
    }


}
