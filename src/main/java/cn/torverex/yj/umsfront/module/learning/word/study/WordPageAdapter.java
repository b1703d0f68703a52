/*
 * Feeds a ViewPager from a fragment list and a title list that the caller owns and shares with
 * this adapter. The caller changes the pages by clearing and refilling both lists and then calling
 * notifyDataSetChanged. Because getItemPosition always returns POSITION_NONE, each refresh drops
 * every existing page and builds it again from the list.
 */
package cn.torverex.yj.umsfront.module.learning.word.study;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

class WordPageAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragmentList;
    /**
     * Titles must line up index for index with the fragment list, because both are read at the
     * same position.
     */
    private List<String> mTabList;

    public WordPageAdapter(FragmentManager fm, int behavior, List<Fragment> beans, List<String> tabList) {
        super(fm, behavior);
        this.mFragmentList = beans;
        mTabList = tabList;
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabList.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Writes back the fragment that is actually attached, which may be one the manager
        // restored instead of the listed one. The shared list then points at the live instance
        // that the activity talks to.
        mFragmentList.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }


    @Override
    public int getItemPosition(@NonNull  Object object) {
        // Every page counts as gone on notifyDataSetChanged, so the pager rebuilds all pages from
        // the refilled list.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull  ViewGroup container, int position, @NonNull  Object object) {
        super.destroyItem(container, position, object);
        // The size check covers a list that was shortened before the old page is destroyed.
        if (mFragmentList != null && mFragmentList.size() > position) {
            container.removeView(mFragmentList.get(position).getView());
        }
    }


}
