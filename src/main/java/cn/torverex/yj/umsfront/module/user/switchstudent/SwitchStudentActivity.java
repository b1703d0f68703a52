/*
 * Lets the user pick which linked student is current, then sends the switch and reports the choice
 * back. The student list comes in through the intent from the calling fragment. Row taps only move
 * the selection inside that list. Submit asks the presenter to switch, and the presenter calls
 * switchSucc when the request succeeds. switchSucc updates the stored user info, posts a
 * StudentChangeEvent and returns the chosen index to the caller. mCurSelect is the state shared by
 * the click handlers, the submit button and switchSucc.
 */
package cn.torverex.yj.umsfront.module.user.switchstudent;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.widget.ListDivider;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.event.StudentChangeEvent;
import cn.torverex.yj.umsfront.module.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 切换学生
 */
public class SwitchStudentActivity extends BaseActivity<SwitchStudentContract.Presenter> implements SwitchStudentContract.View {
    /**
     * Request code the starting fragment gets back in onActivityResult, along with the "curSelect"
     * extra set in switchSucc.
     */
    public static final int REQ_CODE = 1002;

    /**
     * The same objects are handed to the adapter, so changing currentState here changes what the
     * rows draw after a refresh.
     */
    private List<StudentListBean> mDataList;

    private BaseQuickAdapter mAdapter;

    /**
     * Found in bindView, which has to run before the click listener is attached further down
     * initView.
     */
    private RoundTextView mBtnSubmit;
    //当前选中position
    private int mCurSelect = -1;
    //开始时选中position
    private int mInitSelect = -1;

    /**
     * The cast means the caller must pass an ArrayList, because any other List implementation
     * throws ClassCastException here.
     */
    public static void start(Fragment fragment, List<StudentListBean> dataList) {
        Intent i = new Intent(fragment.getContext(), SwitchStudentActivity.class);
        i.putParcelableArrayListExtra("dataList", (ArrayList<StudentListBean>) dataList);
        fragment.startActivityForResult(i, REQ_CODE);
    }

    protected void initPresenter() {
        mPresenter = new SwitchStudentPresenter(this);
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.switch_student);
    }

    protected void initView() {
        bindView(mRootView);
        mDataList = getIntent().getParcelableArrayListExtra("dataList");
        // Uses the first student whose currentState is 1 to seed both selection fields; if none
        // has it, both stay -1.
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getCurrentState() == 1) {
                mCurSelect = i;
                mInitSelect = i;
                break;
            }
        }
        mTbToolbar.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
        mAdapter = new BaseQuickAdapter<StudentListBean, BaseViewHolder>(R.layout.item_switch_student_list) {
            @Override
            protected void convert(BaseViewHolder helper, StudentListBean item) {
                // The starting row keeps its "current" label and never shows the check image, even
                // after another row is picked. Every other row shows the image only while its
                // currentState is 1. For example, with a start of 0 and a tap on row 2, row 0
                // keeps its label and row 2 shows the check.
                if (helper.getLayoutPosition() == mInitSelect) {
                    helper.setVisible(R.id.tv_current_student, true)
                            .setVisible(R.id.iv_img, false);
                } else {
                    helper.setVisible(R.id.tv_current_student, false)
                            .setVisible(R.id.iv_img, item.getCurrentState() == 1);
                }
                helper.setText(R.id.tv_user_name, item.getStudentName() + " " + item.getStudenNo());
            }
        };
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the old pick before marking the new one, so each tap moves the single
                // mark. The check skips the reset when nothing was marked at the start.
                if (mCurSelect >= 0) {
                    mDataList.get(mCurSelect).setCurrentState(0);
                }
                mDataList.get(position).setCurrentState(1);
                mCurSelect = position;
                // A full refresh, since both the old row and the new row change.
                mAdapter.notifyDataSetChanged();
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.addItemDecoration(new ListDivider.Build()
                .setColor(R.color.C_F7F7F7)
                .setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_1)
                .build());
        mRvList.setAdapter(mAdapter);
        mAdapter.setNewData(mDataList);
        // Sends the student number of the current pick, which can still be the starting student.
        mBtnSubmit.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View view) {
                //切换学生
                mPresenter.switchStudent(mDataList.get(mCurSelect).getStudenNo());
            }
        });
    }

    protected void initData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_switch_student;
    }

    private void bindView(View rootView) {
        mBtnSubmit = rootView.findViewById(R.id.btn_submit);
    }

    /**
     * Matches studentNo against the stored relList. The match gets state 1 and becomes
     * curStudentPosition, and every other entry gets 0. mCurSelect is overwritten with that
     * relList index, so the caller receives a position in relList rather than one in this screen's
     * list. If nothing matches, or there is no user info, it keeps the last tapped position.
     */
    @Override
    public void switchSucc(String studentNo) {
        toast(ResourcesUtils.getString(R.string.switch_succeeded));
        LoginUtils.clearStudentCache();
        UserInfoBean userBean = LoginUtils.getUserInfoBean();
        if (userBean != null) {
            List<StudentListBean> relList = userBean.getRelList();
            if (relList != null && relList.size() > 0) {
                for (int i = 0; i < relList.size(); i++) {
                    StudentListBean bean = relList.get(i);
                    if (bean.getStudenNo().equals(studentNo)) {
                        mCurSelect = i;
                        bean.setCurrentState(1);
                        userBean.setCurStudentPosition(i);
                    } else {
                        bean.setCurrentState(0);
                    }
                }
            }
            // Saves before posting, so subscribers to StudentChangeEvent read the updated user
            // info; with no stored user, no event is sent.
            LoginUtils.setUserInfoBean(userBean);
            EventBus.getDefault().post(new StudentChangeEvent());
        }
        Intent intent = new Intent();
        intent.putExtra("curSelect", mCurSelect);
        setResult(RESULT_OK, intent);
        finish();
    }
}
