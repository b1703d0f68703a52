/*
 * Shows micro-lessons as tabs of second-level categories under one chosen first-level category. On
 * start it asks the presenter to check study permission. A granted check loads the category tree
 * into getCategoryListSucc, while a refusal arrives as error code 10086 and shows a no-permission
 * layout. switchFirstCategory builds one list fragment per second-level child, refreshes the pager
 * and tabs, and saves the choice to preferences; the next load reads that choice unless the
 * launching Intent names a category. The menu button opens MicroLessonCategoryDialog with the full
 * list and the current index, and setExpansion passes one flag to every list fragment.
 */
package cn.torverex.yj.umsfront.module.study.microlesson;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.SpUtils;
import cn.torverex.yj.common.utils.SpanUtils;
import cn.torverex.yj.common.widget.NoScrollViewPager;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.FirstCategoryBean;
import cn.torverex.yj.umsfront.bean.SecondCategoryBean;
import cn.torverex.yj.umsfront.dialog.MicroLessonCategoryDialog;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.base.BaseFragment;
import cn.torverex.yj.umsfront.module.study.microlesson.list.MicroLessonListFragment;
import cn.torverex.yj.umsfront.service.MusicPlayService;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MicroLessonActivity extends BaseActivity<MicroLessonContract.Presenter> implements MicroLessonContract.View {

    TabLayout mTlTab;
    NoScrollViewPager mVpPager;

    /**
     * One MicroLessonListFragment per second-level child of the current first category; the pager
     * adapter reads its pages straight from this list.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    /**
     * The full first-level category tree, replaced as a whole on each successful load.
     */
    private List<FirstCategoryBean> mDataList = new ArrayList<>();
    private FragmentStatePagerAdapter mPagerAdapter;
    private boolean mIsExpansion = false;
    /**
     * -1 means no first category is shown yet, which also lets the first switchFirstCategory call
     * pass its same-index check.
     */
    private int mCurrentFirstCategoryIndex = -1;
    /**
     * Null until the options menu is created; getCategoryListSucc checks it before changing its
     * visibility.
     */
    private MenuItem mCustomItem;

    /**
     * Any of the three ids may be null, meaning no preset category at that level. A context that
     * is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void start(Context context, String firstCategoryId, String secondCategoryId, String thirdCategoryId) {
        Intent intent = new Intent(context, MicroLessonActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("firstCategoryId", firstCategoryId);
        intent.putExtra("secondCategoryId", secondCategoryId);
        intent.putExtra("thirdCategoryId", thirdCategoryId);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MicroLessonPresenter(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_micro_lesson;
    }

    @Override
    protected void initView() {
        bindView(mRootView);

        MusicPlayService.Companion.finish();

        mTlTab.setupWithViewPager(mVpPager);
        // The selected tab's title is rebuilt as bold text and the unselected one as plain text;
        // trim drops whitespace around the old label first.
        mTlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String title = tab.getText().toString().trim();
                tab.setText(new SpanUtils()
                        .append(title)
                        .setBold()
                        .create());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                String title = tab.getText().toString().trim();
                tab.setText(new SpanUtils()
                        .append(title)
                        .create());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mPagerAdapter = new FragmentStatePagerAdapter(mFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public CharSequence getPageTitle(int position) {
                // Titles come from the current first category's children in the same order as
                // mFragmentList, so mCurrentFirstCategoryIndex must be set before the adapter is
                // notified. Before the first switch the list is empty and getCount is 0, so the -1
                // index is never read here.
                return mDataList.get(mCurrentFirstCategoryIndex).getChildren().get(position).getName();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes every notifyDataSetChanged drop and recreate all pages,
                // which is needed because the whole fragment list is swapped on a category change.
                return POSITION_NONE;
            }
        };
        mVpPager.setAdapter(mPagerAdapter);
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.micro_lesson_area);
    }

    @Override
    protected void initData() {
        // Permission comes first; categories load only after the presenter sees that the student
        // has both purchased and is bound.
        mPresenter.checkStudyPermission(1);
    }

    private void bindView(View view) {
        mTlTab = view.findViewById(R.id.tl_tab);
        mVpPager = view.findViewById(R.id.vp_pager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_micro_lesson, menu);
        mCustomItem = menu.findItem(R.id.btn_micro_lesson);
        // The menu may be created before categories arrive. The button shows only with more than
        // one first category, and getCategoryListSucc updates it later.
        mCustomItem.setVisible(mDataList != null && mDataList.size() > 1);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.btn_micro_lesson) {
            // 展示全部分类
            addFragment(MicroLessonCategoryDialog.newInstance(mDataList, mCurrentFirstCategoryIndex));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getCategoryListSucc(List<FirstCategoryBean> data) {
        // A null or empty list is treated as a 404 failure and goes to the base handler.
        if (data != null && data.size() > 0) {
            if (mCustomItem != null) {
                mCustomItem.setVisible(data.size() > 1);
            }

            mDataList = data;

            // 从 SP 中获取
            String sFirstCategoryId = SpUtils.getString("lesson_first_category_id", "");
            // 从 Intent 中获取
            String firstCategoryId = getIntent().getStringExtra("firstCategoryId");
            // An id from the Intent overrides the one saved in preferences.
            if (firstCategoryId != null) {
                sFirstCategoryId = firstCategoryId;
            }
            if (!sFirstCategoryId.isEmpty()) {
                // 尝试显示指定或上次打开的分类
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).getId().equals(sFirstCategoryId)) {
                        switchFirstCategory(i);
                        return;
                    }
                }
            }
            // Only an id requested by the Intent warns when it is missing; a saved id that no
            // longer exists falls back silently. Example: no Intent id and a saved id that matches
            // nothing, so index 0 opens without a toast.
            if (firstCategoryId != null) {
                toast(ResourcesUtils.getString(R.string.toast_category_not_found));
            }
            switchFirstCategory(0);
        } else {
            loadFailed(404, "", false);
        }
    }

    @Override
    public void loadFailed(int errorCode, String errorMsg, boolean forbidRetry) {
        // 10086 is the code the presenter sends when the student has not purchased or is not
        // bound.
        if (errorCode == 10086) {
            showDeletedLayout("您暂无查看权限～");
        } else {
            super.loadFailed(errorCode, errorMsg, forbidRetry);
        }
    }

    public void switchFirstCategory(int pos) {
        // Picking the category already shown does nothing, so its pages and selected tab stay as
        // they are.
        if (mCurrentFirstCategoryIndex != pos) {
            FirstCategoryBean bean = mDataList.get(pos);
            if (mTvToolbarTitle != null) {
                mTvToolbarTitle.setText(bean.getName());
            }

            mFragmentList.clear();

            // The Intent's second- and third-level ids are read on every switch, not only the
            // first. Example: children [A, B, C] with B's id requested gives index 1, and only B's
            // fragment gets the third-level id; with no match the pager opens at index 0.
            String secondCategoryId = getIntent().getStringExtra("secondCategoryId");
            String thirdCategoryId = getIntent().getStringExtra("thirdCategoryId");
            int index = 0;
            boolean isFound = false;
            for (int i = 0; i < bean.getChildren().size(); i++) {
                SecondCategoryBean secondCategoryBean = bean.getChildren().get(i);
                if (secondCategoryBean.getId().equals(secondCategoryId)) {
                    mFragmentList.add(MicroLessonListFragment.newInstance(secondCategoryBean, thirdCategoryId));
                    index = i;
                    isFound = true;
                } else {
                    mFragmentList.add(MicroLessonListFragment.newInstance(secondCategoryBean, null));
                }
            }

            if (!isFound && secondCategoryId != null) {
                toast(ResourcesUtils.getString(R.string.toast_category_not_found));
            }

            // Set before notifying so that getPageTitle reads the new category's children.
            mCurrentFirstCategoryIndex = pos;
            mPagerAdapter.notifyDataSetChanged();
            mVpPager.setCurrentItem(index);

            // Saved so the next load of this screen reopens this first category.
            SpUtils.putString("lesson_first_category_id", bean.getId());
        }
    }

    public boolean isExpansion() {
        return mIsExpansion;
    }

    /**
     * Stores the flag that isExpansion returns and passes it to each list fragment currently in
     * the pager.
     */
    public void setExpansion(boolean expansion) {
        mIsExpansion = expansion;
        for (BaseFragment fragment : mFragmentList) {
            if (fragment instanceof MicroLessonListFragment) {
                ((MicroLessonListFragment) fragment).setExpansion(expansion);
            }
        }

    }

}
