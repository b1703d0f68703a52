/*
 * Shows one daily homework assignment: it reads the homework id from the launch intent and asks
 * DayHomeworkPresenter for the detail. When the bean arrives in getHomeworkDetailSucc, the page is
 * built in one pass: header texts, a row of per-day progress markers, then a ViewPager of two
 * fragments (content and day list) linked to a TabLayout. The initial tab comes from the optional
 * "page" extra set by start. A HomeworkNotFoundEvent received on the main thread closes the
 * screen.
 */
package cn.torverex.yj.umsfront.module.homework.day;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.torverex.yj.common.annotation.BindEventBus;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.SpanUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.HomeworkDetailBean;
import cn.torverex.yj.umsfront.event.HomeworkNotFoundEvent;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.base.BaseFragment;
import cn.torverex.yj.umsfront.module.homework.day.content.HomeworkContentFragment;
import cn.torverex.yj.umsfront.module.homework.day.list.DayHomeworkListFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：每日作业详情页
 */

@BindEventBus
public class DayHomeworkActivity extends BaseActivity<DayHomeworkContract.Presenter> implements DayHomeworkContract.View {

    /**
     * Taken from the "homeworkId" extra in initData and passed straight to the presenter.
     */
    private String mHomeworkId;
    private TextView mTvTitle;
    private TextView mTvClassName;
    private TextView mTvTeacher;
    private TextView mTvPublishDate;
    private LinearLayout mLlProgress;
    private TabLayout mTlTab;
    private ViewPager mVpPager;

    /**
     * Order matters: index 0 is the content page and index 1 the day list, matching the tabs array
     * and the "page" extra.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    /**
     * Opens the first tab (page 0).
     */
    public static void start(Context context, String homeworkId) {
        start(context, homeworkId, 0);
    }

    public static void start(Context context, String homeworkId, int page) {
        Intent intent = new Intent(context, DayHomeworkActivity.class);
        // Starting an activity from a non-Activity context, such as an application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("homeworkId", homeworkId);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DayHomeworkPresenter(this);
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        // Null-checked because the base class may not have set up a toolbar for this layout.
        if (mTbToolbar != null) {
            mTbToolbar.setNavigationIcon(R.drawable.light_toolbar_back_icon);
        }
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.day_homework_detail);
    }

    @Override
    protected void initView() {
        bindView(mRootView);
    }

    @Override
    protected void initData() {
        // A missing extra yields null, which is still handed to the presenter.
        mHomeworkId = getIntent().getStringExtra("homeworkId");
        mPresenter.getHomeworkDetail(mHomeworkId);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_day_homework;
    }

    @Override
    public void getHomeworkDetailSucc(HomeworkDetailBean data) {
        //1.作业基本信息
        mTvTitle.setText(data.getWorkTitle());
        mTvClassName.setText("班级名称：" + data.getClassName());
        mTvTeacher.setText("教师：" + data.getTeacherName());
        // createTime arrives as a string of epoch numbers; Long.parseLong throws
        // NumberFormatException if it is empty or not numeric.
        mTvPublishDate.setText("发布时间：" + TimeUtils.formatClassesCircleTime(Long.parseLong(data.getCreateTime())));

        //2.学习进度
        List<HomeworkDetailBean.DaysDetailsBean> daysDetails = data.getDaysDetails();
        // One inflated marker per day, labelled from 1. getDaysDetails must not be null here.
        for (int i = 0; i < daysDetails.size(); i++) {
            HomeworkDetailBean.DaysDetailsBean bean = daysDetails.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_day_homework_progress, null);
            TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
            ImageView iv_img = (ImageView) view.findViewById(R.id.iv_img);
            View view_divider = view.findViewById(R.id.view_divider);
            tv_text.setText((i + 1) + "天");
            // 状态为5时显示已完成样式，否则显示未完成样式
            if (bean.getWorkState() == 5) {
                tv_text.setTextColor(ResourcesUtils.getColor(R.color.C_3F93FF));
                iv_img.setImageResource(R.drawable.day_homework_finished);
            } else {
                tv_text.setTextColor(ResourcesUtils.getColor(R.color.C_6D6460));
                iv_img.setImageResource(R.drawable.day_homework_not_finish);
            }
            // The divider follows every marker but the last; with 3 days, markers 0 and 1 show it
            // and marker 2 hides it.
            view_divider.setVisibility(i < daysDetails.size() - 1 ? View.VISIBLE : View.GONE);
            mLlProgress.addView(view);
        }

        //3.选项卡
        mTlTab.setupWithViewPager(mVpPager);
        // Selection bolds the title with a span and deselection rebuilds it as plain text;
        // toString drops the previous span, so the bare text is re-wrapped each time.
        mTlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String tabTitle = tab.getText().toString().trim();
                tab.setText(new SpanUtils().append(tabTitle).setBold().create());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                String tabTitle = tab.getText().toString().trim();
                tab.setText(new SpanUtils().append(tabTitle).create());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //4.ViewPager
        mFragmentList.add(HomeworkContentFragment.newInstance(data));
        mFragmentList.add(DayHomeworkListFragment.newInstance(data));
        final String[] tabs = {ResourcesUtils.getString(R.string.homework_content), ResourcesUtils.getString(R.string.day_homework)};
        // getItem hands back the prebuilt fragments rather than creating new ones.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page, so swiping away
        // from the content page runs its onPause.
        mVpPager.setAdapter(new FragmentStatePagerAdapter(mFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }

            @Override
            public Fragment getItem(int i) {
                return mFragmentList.get(i);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });

        //5.获取显示页
        int page = getIntent().getIntExtra("page", 0);
        // Out-of-range values are ignored and leave the pager on page 0. For example, page 1 opens
        // the day list, while 2 or -1 keep the content tab.
        if (page >= 0 && page < tabs.length) {
            mVpPager.setCurrentItem(page);
        }
    }

    //---------------------------------------------------------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        // The subscriber takes every posted object on the main thread, so the type is checked
        // before finishing.
        if (event instanceof HomeworkNotFoundEvent) {
            finish();
        }
    }

    //---------------------------------------------------------------------------------------------

    private void bindView(View rootView) {
        mTvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        mTvClassName = (TextView) rootView.findViewById(R.id.tv_class_name);
        mTvTeacher = (TextView) rootView.findViewById(R.id.tv_teacher);
        mTvPublishDate = (TextView) rootView.findViewById(R.id.tv_publish_date);
        mLlProgress = (LinearLayout) rootView.findViewById(R.id.ll_progress);
        mTlTab = (TabLayout) rootView.findViewById(R.id.tl_tab);
        mVpPager = (ViewPager) rootView.findViewById(R.id.vp_pager);
    }

}
