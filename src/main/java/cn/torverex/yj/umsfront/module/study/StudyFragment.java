/*
 * Shows the study home screen as a two-column staggered grid of fixed entries grouped under two
 * header rows, and opens the matching feature screen when an entry's image is tapped. The entries
 * are built locally in initView, and the fragment asks nothing of StudyPresenter. A tap must pass
 * four checks in order: a fast-click guard, a login check, a bound-student check and an
 * enabled-student check. Only then does it start an activity chosen by the entry's type code. A
 * failed check sends the user to login or to student binding, or shows a toast.
 */
package cn.torverex.yj.umsfront.module.study;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.adapter.StudyListAdapter;
import cn.torverex.yj.umsfront.bean.StudyListBean;
import cn.torverex.yj.umsfront.module.base.BaseFragment;
import cn.torverex.yj.umsfront.module.dub.DubBookListActivity;
import cn.torverex.yj.umsfront.module.gradedread.GradedReadActivity;
import cn.torverex.yj.umsfront.module.learning.word.WordbookActivity;
import cn.torverex.yj.umsfront.module.main.bindcode.BindStudentCodeActivity;
import cn.torverex.yj.umsfront.module.main.login.LoginActivity;
import cn.torverex.yj.umsfront.module.picturebook.list.PictureBookListActivity;
import cn.torverex.yj.umsfront.module.study.microlesson.MicroLessonActivity;
import cn.torverex.yj.umsfront.module.syncaudio.SyncAudioListActivity;
import cn.torverex.yj.umsfront.utils.DialogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class StudyFragment extends BaseFragment<StudyContract.Presenter> implements StudyContract.View {

    /**
     * Holds the entry list; the click handler reads the tapped entry back from this adapter's data
     * by position.
     */
    private StudyListAdapter mAdapter;

    /**
     * Creates the fragment with an empty argument bundle, so it takes no launch parameters.
     */
    public static StudyFragment newInstance() {
        Bundle bundle = new Bundle();
        StudyFragment fragment = new StudyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StudyPresenter(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_study;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        List<StudyListBean> list = new ArrayList<>();
        // Header rows use -1 for both image and type, so even if a tap on one reached the handler,
        // no type branch would match and nothing would open.
        list.add(new StudyListBean("同步学习", -1, -1));
        list.add(new StudyListBean(ResourcesUtils.getString(R.string.micro_lesson), R.drawable.study_bg_micro_lesson3, 1));
        list.add(new StudyListBean(ResourcesUtils.getString(R.string.study_word_game), R.drawable.study_bg_word_pass3, 2));
        // Type codes do not follow list order: the entry at position 3 carries type 4, and class
        // material at position 4 carries type 3, so dispatch must go by type, not by position.
        list.add(new StudyListBean(ResourcesUtils.getString(R.string.sync_voice), R.drawable.study_bg_sync_voice3, 4));
        list.add(new StudyListBean(ResourcesUtils.getString(R.string.class_material), R.drawable.study_bg_picture_book_reading3, 3));
        list.add(new StudyListBean("自主学习", -1, -1));
        list.add(new StudyListBean(ResourcesUtils.getString(R.string.video_dub), R.drawable.study_bg_picture_dub3, 5));
        list.add(new StudyListBean(ResourcesUtils.getString(R.string.graded_read), R.drawable.study_bg_picture_graded_read3, 6));

        mRvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new StudyListAdapter();
        mRvList.setAdapter(mAdapter);
        mAdapter.replaceData(list);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the image child react; clicks on other child views of an entry are
                // ignored.
                if (view.getId() == R.id.iv_img) {
                    // 快速点击
                    if (DoubleClickHelper.isOnDoubleClick()) {
                        return;
                    }
                    // 是否登录
                    if (LoginUtils.isLogin()) {
                        // Being logged in with no current student means no student is bound yet,
                        // so the else branch routes to binding.
                        StudentListBean curStudent = LoginUtils.getCurStudent();
                        if (curStudent != null) {
                            // 是否被禁用
                            if (curStudent.getAppStopStatus() == 0) {
                                // Example: tapping position 6 reads the graded-reading entry, and
                                // its type 6 starts GradedReadActivity.
                                StudyListBean bean = mAdapter.getData().get(position);
                                if (bean.getType() == 1) {
                                    // Null category ids open the micro-lesson screen with no
                                    // preset category, so it uses the saved category or the first
                                    // one.
                                    MicroLessonActivity.start(mActivity, null, null, null);
                                } else if (bean.getType() == 2) {
                                    WordbookActivity.start(mActivity);
                                } else if (bean.getType() == 3) {
                                    PictureBookListActivity.start(mActivity, null, null);
                                } else if (bean.getType() == 4) {
                                    SyncAudioListActivity.start(mActivity, null);
                                } else if (bean.getType() == 5) {
                                    DubBookListActivity.start(mActivity);
                                } else if (bean.getType() == 6) {
                                    GradedReadActivity.start(mActivity);
                                }
                            } else {
                                Global.toast(R.string.student_disable_toast);
                            }
                        } else {
                            // 未绑定学生
                            BindStudentCodeActivity.start(mActivity);
                        }
                    } else {
                        // 未登录
                        LoginActivity.start(mActivity);
                    }
                }
            }
        });
    }

    /**
     * Shows a one-button dialog with the given string resource as its message; the button only
     * dismisses it.
     */
    public void showDialog(int res) {
        DialogUtils.showSingleButtonDialog(mActivity, ResourcesUtils.getString(res), ResourcesUtils.getString(R.string.i_know), (d, which) -> {
            d.dismiss();
        });
    }
}
