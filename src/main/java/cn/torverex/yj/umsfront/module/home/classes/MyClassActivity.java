/*
 * Shows the current class detail above a tab pager. initData reads the saved class id and asks the
 * presenter for the class list. getClassesListSucc validates or defaults that id, saves it and
 * requests the detail; getClassesDetailSucc fills the header and creates the tab fragments on the
 * first detail only. The switch menu item, shown only with two or more classes, opens
 * SwitchClassDialog, saves the chosen id, posts ClassesChangeEvent and reloads the detail. When
 * Global.isCheckCode() is true, the class-circle tab and publish button are left out.
 */
package cn.torverex.yj.umsfront.module.home.classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.SpanUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.ClassesDetailBean;
import cn.torverex.yj.umsfront.bean.ClassesListBean;
import cn.torverex.yj.umsfront.dialog.SwitchClassDialog;
import cn.torverex.yj.umsfront.event.ClassesChangeEvent;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.base.BaseFragment;
import cn.torverex.yj.umsfront.module.home.classes.circle.ClassCircleFragment;
import cn.torverex.yj.umsfront.module.home.classes.homework.HomeworkFragment;
import cn.torverex.yj.umsfront.module.home.classes.material.StudyMaterialFragment;
import cn.torverex.yj.umsfront.module.home.classes.member.MemberFragment;
import cn.torverex.yj.umsfront.module.home.classes.publish.PublishCircleActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的班级详情页
 */
public class MyClassActivity extends BaseActivity<MyClassContract.Presenter> implements MyClassContract.View {

    private TextView mTvTitle; // 班级名称

    private TextView mTvTeacher; // 带班老师
    private TextView mTvHelper; // 助教
    private View mViewDivider; // 分割线

    private View mLlTotalHour; // 总课时
    private TextView mTvTotalHour; // 总课时
    private TextView mTvStudyHour; // 已上课时
    private TextView mTvRemainingHour; // 剩余课时

    private TabLayout mTlTab; // 标签栏
    private ViewPager mVpPager; // Viewpager
    private FragmentStatePagerAdapter mPagerAdapter;

    private View mBtnPublish; // 发布按钮
    private MenuItem mCustomItem;// 右上角组件

    /**
     * Chosen in an instance initializer from Global.isCheckCode(); getPageTitle indexes it by
     * pager position, so its order and length must match the fragments added in
     * getClassesDetailSucc.
     */
    private String[] mTitles = new String[]{};
    {
        if (!Global.isCheckCode()) {
            mTitles = new String[]{
                    "班级圈",
                    "作品",
                    "学习资料",
                    "成员"};
        } else {
            // 审核版本
            mTitles = new String[]{
                    "作品",
                    "学习资料",
                    "成员"};
        }

    }

    /**
     * Empty until the first class detail arrives, so the pager has zero pages before then; it is
     * filled once and not cleared here.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    private TextView mTvLessonTitle; // 课程名称
    private TextView mTvClassesNumber; // 班号
    private TextView mTvStartTime; // 开班时间
    private TextView mTvEndTime; // 结班时间
    private View mViewRedDot; // 右上角小红点

    /**
     * Public; null means no usable class id yet, and getClassesListSucc then falls back to the
     * first listed class.
     */
    public String mClassId; // 班级id

    private List<ClassesListBean> mClassesList; // 班级列表

    private ClassesDetailBean mDataBean; // 班级详情
    private View mLlClassHour; // 课时布局

    public static void start(Context context) {
        Intent intent = new Intent(context, MyClassActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_class;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyClassPresenter(this);
    }


    // 班级圈Fragment，发布按钮跳转时使用
    private ClassCircleFragment mClassCircleFragment;

    @Override
    protected void initView() {
        //初始化控件
        bindView(mRootView);
        //点击事件
        mBtnPublish.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View view) {
                //发布按钮
                if (mClassCircleFragment != null) {
                    // Started from the fragment so the publish result goes to ClassCircleFragment;
                    // nothing happens while that fragment is null, which is always the case when
                    // isCheckCode is true.
                    PublishCircleActivity.start(mClassCircleFragment, mClassId);
                }
            }
        });

        //ViewPager添加适配器
        mTlTab.setupWithViewPager(mVpPager);
        // Titles are rebuilt as bold spans when selected and plain when deselected; toString drops
        // the previous span styling before the title is rebuilt.
        mTlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String title = tab.getText().toString().trim();
                tab.setText(new SpanUtils()
                        .append(title).setBold()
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
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; pages come straight from mFragmentList, so getCount is 0 until the detail loads.
        mPagerAdapter = new FragmentStatePagerAdapter(mFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        };
        mVpPager.setAdapter(mPagerAdapter);
        mVpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                if (Global.isCheckCode()) {
                    // 审核版本
                    mBtnPublish.setVisibility(View.GONE);
                } else {
                    // In the normal build page 0 is the class circle, so publish shows only there;
                    // INVISIBLE keeps the button's layout space on the other tabs.
                    mBtnPublish.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {
        // Starts from the last saved class id; getClassesListSucc may clear it or replace it with
        // the first class.
        mClassId = LoginUtils.getClassId();
        //网络请求我的班级列表
        mPresenter.getClassesList();
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        if (mTvToolbarTitle != null) {
            mTvToolbarTitle.setTextColor(ResourcesUtils.getColor(R.color.white));
            mTbToolbar.setNavigationIcon(R.drawable.light_toolbar_back_icon);
        }
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.my_class);
    }

    //自定义右上角菜单组件
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_class, menu);
        mCustomItem = menu.findItem(R.id.btn_switch_class);
        // The menu may be built before or after the list arrives, so the same rule, visible only
        // with two or more classes, is applied here and in getClassesListSucc.
        mCustomItem.setVisible(mClassesList != null && mClassesList.size() > 1);
        return super.onCreateOptionsMenu(menu);
    }

    //点击切换班级
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.btn_switch_class) {
            // Switching is ignored until a class detail has loaded, and on rapid repeat taps.
            if (mDataBean != null) {
                if (!DoubleClickHelper.isOnDoubleClick()) {
                    //打开选择班级的对话框
                    addFragment(SwitchClassDialog.newInstance(mClassesList, mClassId, new SwitchClassDialog.onSwitchClassListener() {
                        @Override
                        public void onSwitched(String classId) {
                            // Picking the class already shown does nothing, so no event is posted
                            // and the detail is not reloaded.
                            if (!mClassId.equals(classId)) {
                                // Updated before saving, posting and requesting, so the stored id,
                                // the event and the new detail request all carry the chosen class.
                                mClassId = classId;
                                // 保存最后点击的班级id
                                LoginUtils.saveClassId(mClassId);
                                // 通知班级已切换
                                EventBus.getDefault().post(new ClassesChangeEvent(mClassId));

                                // 重新获取班级详情
                                mPresenter.getClassesDetail(LoginUtils.getStudentId(), mClassId);
                            }
                        }
                    }));
                }
            }
        }

        return super.onOptionsItemSelected(item);
    }

    //班级列表请求成功的回调
    @Override
    public void getClassesListSucc(List<ClassesListBean> classesList) {
        // Must be assigned before checkClassId, which scans this list.
        mClassesList = classesList;
        checkClassId(); // 检查当前保存的班级id，是否在列表中
        // Example: a saved id "A" with classes [B, C] is cleared by checkClassId because no entry
        // matches, then replaced here with B, the first entry.
        if (classesList.size() > 0) {
            // 记录当前班级id，如果班级id为空并且班级列表的大小大于0，则取列表中的第一个班级的id
            if (mClassId == null || mClassId.isEmpty()) {
                mClassId = classesList.get(0).getClassId();
            }
        }
        // The id is saved before the detail request, so the next launch starts from this class.
        LoginUtils.saveClassId(mClassId);
        //获取班级详情
        mPresenter.getClassesDetail(LoginUtils.getStudentId(), mClassId);
        if (mCustomItem != null) {
            mCustomItem.setVisible(classesList.size() > 1);
        }
    }

    /**
     * 当前保存的班级id，是否在列表中
     */
    private void checkClassId() {
        // A null id needs no check; the caller then picks the first class.
        if (mClassId == null) {
            return;
        }
        if (mClassesList.contains(mClassId)) {
            return;
        }

        // Compares against each class's id; when none matches, the id is cleared so
        // getClassesListSucc falls back to the first class.
        for (ClassesListBean classesListBean : mClassesList) {
            if (mClassId.equals(classesListBean.getClassId())) {
                return;
            }
        }
        mClassId = null;
    }

    //展示班级详情
    @Override
    public void getClassesDetailSucc(ClassesDetailBean dataBean) {
        mDataBean = dataBean;
        // Curriculum type 0 shows the student name plus curriculum name with blank dates and a
        // hidden class number; any other type shows the class name, dates and class number.
        if (dataBean.getCurriculumType() == 0) {
            StudentListBean studentBean = LoginUtils.getCurStudent();
            if (studentBean != null) {
                mTvTitle.setText(studentBean.getStudentName() + "  " + dataBean.getCurriculumName());
            } else {
                mTvTitle.setText("");
            }
        } else {
            mTvTitle.setText(dataBean.getClassName());
        }

        if (dataBean.getDefaultTeacher() != null
                && !dataBean.getDefaultTeacher().isEmpty()) {
            mTvTeacher.setText("教师：" + dataBean.getDefaultTeacher());
        } else {
            mTvTeacher.setText("");
        }

        if (dataBean.getAssistant() != null
                && !dataBean.getAssistant().isEmpty()) {
            mTvHelper.setText("助教：" + dataBean.getAssistant());
        } else {
            mTvHelper.setText("");
        }

        // The divider shows only when both teacher and assistant are non-empty, since it separates
        // those two labels.
        if ((dataBean.getDefaultTeacher() != null
                && !dataBean.getDefaultTeacher().isEmpty())
                && (dataBean.getAssistant() != null
                && !dataBean.getAssistant().isEmpty())) {
            mViewDivider.setVisibility(View.VISIBLE);
        } else {
            mViewDivider.setVisibility(View.INVISIBLE);
        }
        if (dataBean.getCurriculumType() == 0) { //curriculumType 为 0 则显示空白
            mTvStartTime.setText("");
            mTvEndTime.setText("");
            mTvClassesNumber.setVisibility(View.INVISIBLE);
        } else {
            //设置时间
            mTvStartTime.setText("开班时间：" + TimeUtils.formatTime(mDataBean.getClassStartDate(), "yyyy.MM.dd"));
            mTvEndTime.setText("结班时间：" + TimeUtils.formatTime(mDataBean.getClassEndDate(), "yyyy.MM.dd"));
            mTvClassesNumber.setVisibility(View.VISIBLE);
            mTvClassesNumber.setText("班号：" + dataBean.getClassNo());
        }

        mTvLessonTitle.setText("课程名称：" + mDataBean.getCurriculumName());

        // Example: hasClassHour with buy -1 shows this block but hides the total row below, while
        // buy 0 hides the whole block.
        if (dataBean.isHasClassHour() && dataBean.getBuy() != 0) {
            mLlClassHour.setVisibility(View.VISIBLE);
        } else {
            mLlClassHour.setVisibility(View.GONE);
        }
        //课时
        mLlTotalHour.setVisibility(dataBean.getBuy() < 0 ? View.GONE : View.VISIBLE);
        // Counts are shown as raw numbers followed by the hour unit, with no range check.
        mTvTotalHour.setText(dataBean.getBuy() + "课时");
        mTvStudyHour.setText(dataBean.getConsume() + "课时");
        mTvRemainingHour.setText(dataBean.getRemain() + "课时");

        //只在第一次获取到详情时创建Fragment
        if (mFragmentList.size() == 0) {
            if (!Global.isCheckCode()) {
                // 正式版本
                mClassCircleFragment = ClassCircleFragment.newInstance();
                // Kept in a field so the publish button can start PublishCircleActivity from this
                // fragment.
                mFragmentList.add(mClassCircleFragment);
            } else {
                // 审核版本
                mBtnPublish.setVisibility(View.GONE);
            }
            mFragmentList.add(HomeworkFragment.newInstance());
            mFragmentList.add(StudyMaterialFragment.newInstance());
            mFragmentList.add(MemberFragment.newInstance());
            // Order must match mTitles: class circle (normal build only), then works, study
            // material and members.
            mPagerAdapter.notifyDataSetChanged();
        }
    }

    //没有数据的情况下的界面
    @Override
    public void showNoClassesLayout() {
        //没班级显示的界面
        FrameLayout content = findViewById(android.R.id.content);
        // Inflated without a parent and added to the window content frame, so it covers the whole
        // screen, including the toolbar, and brings its own title and a back button that finishes
        // the activity.
        View header = getLayoutInflater().inflate(R.layout.empty_class_layout, null);
        TextView mtvTitle = header.findViewById(R.id.tv_toolbar_title);
        mtvTitle.setText(ResourcesUtils.getString(R.string.my_class));
        header.findViewById(R.id.iv_back)
                .setOnClickListener(new DoubleClickHelper.OnClickListener() {
                    @Override
                    public void onClicked(View view) {
                        finish();
                    }
                });
        content.addView(header);
    }

    /**
     * 显示红点
     */
    public void showRedDot() {
        // The dot hides itself after 1000 ms via the global handler; each call posts its own hide,
        // so the first pending hide can clear a later show early.
        mViewRedDot.setVisibility(View.VISIBLE);
        Global.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mViewRedDot != null) {
                    mViewRedDot.setVisibility(View.INVISIBLE);
                }
            }
        }, 1000);
    }

    /**
     * Looks up every header, tab, pager and button view from the root; initView calls it before
     * attaching any listener, since those listeners use the fields.
     */
    private void bindView(View view) {
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvTeacher = (TextView) view.findViewById(R.id.tv_teacher);
        mTvHelper = (TextView) view.findViewById(R.id.tv_helper);
        mLlTotalHour = view.findViewById(R.id.ll_total_hour);
        mTvTotalHour = (TextView) view.findViewById(R.id.tv_total_hour);
        mTvStudyHour = (TextView) view.findViewById(R.id.tv_study_hour);
        mTvRemainingHour = (TextView) view.findViewById(R.id.tv_remaining_hour);
        mTlTab = (TabLayout) view.findViewById(R.id.tl_tab);
        mVpPager = (ViewPager) view.findViewById(R.id.vp_pager);
        mBtnPublish = view.findViewById(R.id.btn_publish);
        mTvLessonTitle = view.findViewById(R.id.tv_lesson_title);
        mTvClassesNumber = view.findViewById(R.id.tv_classes_number);
        mTvStartTime = view.findViewById(R.id.tv_start_time);
        mTvEndTime = view.findViewById(R.id.tv_end_time);
        mViewDivider = view.findViewById(R.id.view_divider);
        mViewRedDot = view.findViewById(R.id.view_red_dot);
        mLlClassHour = view.findViewById(R.id.ll_class_hour);


    }
}
