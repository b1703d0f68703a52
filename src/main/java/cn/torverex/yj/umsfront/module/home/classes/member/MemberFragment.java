/*
 * Shows the members of the class held by the hosting MyClassActivity in a refreshable list, loaded
 * through MemberPresenter with that activity's mClassId. initPresenter creates the presenter,
 * initView wires the adapter and its clicks, and initData requests the members. The result arrives
 * in getClassesMemberSucc, which replaces the whole list. The list reloads on pull-to-refresh and
 * whenever a ClassesChangeEvent arrives. Tapping a row opens that person's circle page. Tapping
 * its phone button dials the teacher's or assistant's number, once CALL_PHONE is granted.
 */
package cn.torverex.yj.umsfront.module.home.classes.member;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.annotation.BindEventBus;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.widget.ListDivider;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.MemberBean;
import cn.torverex.yj.umsfront.event.ClassesChangeEvent;
import cn.torverex.yj.umsfront.module.base.BaseFragment;
import cn.torverex.yj.umsfront.module.home.classes.MyClassActivity;
import cn.torverex.yj.umsfront.module.home.classes.user.UserCircleDetailActivity;
import cn.torverex.yj.umsfront.utils.PermissionUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MemberFragment extends BaseFragment<MemberContract.Presenter> implements MemberContract.View, OnRefreshListener {

    /**
     * Created in initView. Every click handler reads rows from the adapter's current data by
     * position, so a position is only meaningful against the list as last replaced.
     */
    private MemberListAdapter mAdapter;

    public static MemberFragment newInstance() {
        return new MemberFragment();
    }

    @Override
    protected void initPresenter() {
        // The presenter keeps this fragment as its view and calls getClassesMemberSucc back on it.
        mPresenter = new MemberPresenter(this);
    }

    @Override
    protected void initView() {
        mAdapter = new MemberListAdapter();
        mRvList.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
        mRvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvList.addItemDecoration(new ListDivider.Build()
                .setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_1)
                .setColor(R.color.C_F5F5F5)
                .setMarginLeft(cn.torverex.yj.umsfront.common.R.dimen.dp_15)
                .setMarginRight(cn.torverex.yj.umsfront.common.R.dimen.dp_15)
                .build());
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // While Global.isCheckCode() returns true, row taps do nothing.
                if (Global.isCheckCode()) {
                    return;
                }
                MemberBean bean = mAdapter.getData().get(position);
                // Roles are checked in the order student, teacher, assistant, and the first
                // non-empty id decides whose circle opens; a row with none of the three opens
                // nothing. Each call casts mActivity, so this fragment must be hosted by
                // MyClassActivity or a ClassCastException follows.
                if (bean.getStudentId() != null && !bean.getStudentId().isEmpty()) {
                    UserCircleDetailActivity.start(mActivity,
                            bean.getStudentId(),
                            bean.getStudentName(),
                            bean.getStudentAvatar(),
                            ((MyClassActivity) mActivity).mClassId);
                } else if (bean.getTeacherId() != null && !bean.getTeacherId().isEmpty()) {
                    UserCircleDetailActivity.start(mActivity,
                            bean.getTeacherId(),
                            bean.getTeacherName(),
                            bean.getTeacherAvatar(),
                            ((MyClassActivity) mActivity).mClassId);
                } else if (bean.getAssistantId() != null && !bean.getAssistantId().isEmpty()) {
                    UserCircleDetailActivity.start(mActivity,
                            bean.getAssistantId(),
                            bean.getAssistantName(),
                            bean.getAssistantAvatar(),
                            ((MyClassActivity) mActivity).mClassId);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The adapter registers only btn_phone as a clickable child. The permission
                // request runs first, and the call happens later inside accept.
                PermissionUtils.takePermission(mActivity, Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        if (b) {
                            // The row is read by position when the permission result arrives, not
                            // at the moment of the tap.
                            MemberBean bean = mAdapter.getData().get(position);
                            if (view.getId() == R.id.btn_phone) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                // ACTION_CALL dials at once without a confirm screen, which is why
                                // CALL_PHONE is requested first. The teacher's number wins over
                                // the assistant's, and with neither number set no call is placed.
                                if (bean.getTeacherPhone() != null && !bean.getTeacherPhone().isEmpty()) {
                                    intent.setData(Uri.parse("tel:" + bean.getTeacherPhone()));
                                    startActivity(intent);
                                } else if (bean.getAssistantPhone() != null && !bean.getAssistantPhone().isEmpty()) {
                                    intent.setData(Uri.parse("tel:" + bean.getAssistantPhone()));
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // A denied permission only shows a toast; the tap is not retried.
                            toast(ResourcesUtils.getString(R.string.get_permission_failed_text));
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // Precondition: mActivity is a MyClassActivity, and its mClassId selects whose members
        // load; this runs on first load, on refresh and on ClassesChangeEvent.
        mPresenter.getClassesMember(((MyClassActivity) mActivity).mClassId);
    }

    @Override
    protected int attachLayoutRes() {
        return cn.torverex.yj.umsfront.common.R.layout.include_list_with_refresh;
    }

    @Override
    public void getClassesMemberSucc(List<MemberBean> list) {
        // replaceData swaps the whole list, so a reload never duplicates rows. The presenter
        // passes an empty list rather than null, which clears the list.
        mAdapter.replaceData(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object o) {
        if (o instanceof ClassesChangeEvent) {
            initData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh repeats the initial load.
        initData();
    }
}
