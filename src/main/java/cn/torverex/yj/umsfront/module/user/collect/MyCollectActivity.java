/*
 * Shows the logged-in user's collected items as swipeable tabs, with one fragment per category,
 * and closes itself when no one is logged in. initView uses the stored user info to decide which
 * fragments and titles exist. It then ties a TabLayout to a ViewPager whose adapter reads both
 * lists by position, and a tab listener bolds the selected tab's text. initData creates a music
 * player manager, and onDestroy releases it.
 */
package cn.torverex.yj.umsfront.module.user.collect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.SpanUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.user.collect.story.StoryCollectFragment;
import cn.torverex.yj.umsfront.utils.SmallMusicPlayerManager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity {

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity, because Android will not
     * start an activity from a plain Context without it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyCollectActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private TabLayout mTlTab;
    private ViewPager mVpPager;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Public so code that holds this activity can reach the player; it is created in initData and
     * released in onDestroy.
     */
    public SmallMusicPlayerManager mPlayerManager;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.my_collect);
    }

    @Override
    protected void initView() {
        bindView(mRootView);

        // Without a login there is nothing to list, so the else branch just calls finish.
        if(LoginUtils.isLogin()) {
            String[] titles;
            UserInfoBean bean = LoginUtils.getUserInfoBean();
            // Three tabs appear only when a current student is selected (position not -1) and the
            // relation list is non-empty; otherwise only the story tab is shown. The titles array
            // must keep the same length and order as mFragmentList, because the adapter indexes
            // both with the same position.
            if(bean != null && bean.getCurStudentPosition() != -1 && bean.getRelList().size()>0) {
                mFragmentList.add(MicroLessonCollectFragment.Companion.newInstance());
                mFragmentList.add(SyncAudioCollectFragment.Companion.newInstance());
                mFragmentList.add(StoryCollectFragment.Companion.newInstance());

                titles=new String[]{"微课","同步音频","童时故事"};
            } else {
                mFragmentList.add(StoryCollectFragment.Companion.newInstance());

                titles=new String[]{"童时故事"};
            }
            mTlTab.setupWithViewPager(mVpPager);
            // The selected tab's text is rebuilt as a bold span, and a deselected tab's text is
            // rebuilt as plain text; trim first strips surrounding whitespace from the title.
            mTlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    String text = tab.getText().toString().trim();
                    SpanUtils spanUtils = new SpanUtils().append(text).setBold();
                    tab.setText(spanUtils.create());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    String text = tab.getText().toString().trim();
                    SpanUtils spanUtils = new SpanUtils().append(text);
                    tab.setText(spanUtils.create());
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
            // state while the others stay started. getItem returns the fragments created above
            // rather than making new ones.
            FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(mFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    return titles[position];
                }

                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return mFragmentList.get(position);
                }

                @Override
                public int getCount() {
                    return mFragmentList.size();
                }
            };
            // Setting the adapter after setupWithViewPager lets the TabLayout build its tabs from
            // getPageTitle; for example, when only the story fragment exists, it builds a single
            // tab.
            mVpPager.setAdapter(adapter);
        } else {
            finish();
        }
    }

    @Override
    protected void initData() {
        mPlayerManager = new SmallMusicPlayerManager(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_collect;
    }

    private void bindView(android.view.View view) {
        mTlTab = view.findViewById(R.id.tl_tab);
        mVpPager = view.findViewById(R.id.vp_pager);
    }

    @Override
    protected void onDestroy() {
        mPlayerManager.onDestroy();
        super.onDestroy();
    }
}
