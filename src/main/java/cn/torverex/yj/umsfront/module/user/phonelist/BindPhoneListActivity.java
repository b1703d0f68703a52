/*
 * Lists the logged-in user's phone number first, then the other phones bound to the current
 * student, and lets a tap on the first row open an unbind dialog that leads on to
 * BindPhoneActivity. Callers start it for a result under REQ_CODE. When BindPhoneActivity returns
 * with a position, this screen passes RESULT_OK back to its caller and closes. The list is built
 * once in initView from LoginUtils' user info, and the click handler reuses the student chosen
 * there.
 */
package cn.torverex.yj.umsfront.module.user.phonelist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.widget.ListDivider;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.dialog.UnbindPhoneDialog;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.module.user.bindphone.BindPhoneActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BindPhoneListActivity extends BaseActivity<BindPhoneListContract.Presenter> implements BindPhoneListContract.View {

    /**
     * Request code that start uses, so the calling Activity can match this screen's result in its
     * onActivityResult.
     */
    public static final int REQ_CODE = 102;

    TextView mTvText;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    /**
     * The student at the user's current position in relList, set in initView; the click handler
     * reads its student number.
     */
    private StudentListBean mCurStudentBean;

    public static void start(Activity context) {
        Intent intent = new Intent(context, BindPhoneListActivity.class);
        context.startActivityForResult(intent, REQ_CODE);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BindPhoneListPresenter(this);
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.phone_number_list);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_bind_phone_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        bindView(mRootView);
        mTbToolbar.setBackgroundColor(ResourcesUtils.getColor(R.color.white));

        UserInfoBean bean = LoginUtils.getUserInfoBean();
        // With no user info, initView returns before mAdapter is created, so no list data is set.
        if (bean == null) {
            return;
        }
        // The login phone always sits at index 0 and is dropped from the bound list. Example:
        // login "A" with bound ["B", "A", "C"] gives ["A", "B", "C"].
        List<String> datas = new ArrayList<>();
        datas.add(bean.getPhoneNo());
        mCurStudentBean = bean.getRelList().get(bean.getCurStudentPosition());
        List<String> tempList = mCurStudentBean.getBindPhone();
        if (tempList != null && tempList.size() > 0) {
            for (String item : tempList) {
                if (!item.equals(bean.getPhoneNo())) {
                    datas.add(item);
                }
            }
        }
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bind_phone_list, datas) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Only the row at position 0, the login phone, shows iv_img.
                helper.setText(R.id.tv_text, BaseUtils.formatPhoneDisplay(item))
                        .setVisible(R.id.iv_img, helper.getLayoutPosition() == 0);
            }
        };
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.addItemDecoration(new ListDivider.Build()
                .setHeight(cn.torverex.yj.umsfront.common.R.dimen.dp_1)
                .setColor(R.color.C_EDEDED)
                .setMarginLeft(cn.torverex.yj.umsfront.common.R.dimen.dp_15)
                .setMarginRight(cn.torverex.yj.umsfront.common.R.dimen.dp_15)
                .build());
        mRvList.setAdapter(mAdapter);
        initHintText();
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first row reacts to taps; the unbind dialog's confirm click leads on to
                // BindPhoneActivity.
                if (position == 0) {
                    addFragment(UnbindPhoneDialog.newInstance(1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the row's phone, the student number and the row position; the
                            // position comes back as the "position" extra that onActivityResult
                            // checks.
                            BindPhoneActivity.start(mContext, mAdapter.getData().get(position), mCurStudentBean.getStudenNo(), position);
                        }
                    }));
                }
            }
        });
    }

    private void initHintText() {
        if (mAdapter != null) {
            // The max hint appears only when exactly three phones are listed, the login phone plus
            // two. INVISIBLE, not GONE, keeps the text's layout space.
            if (mAdapter.getData().size() == 3) {
                mTvText.setVisibility(View.VISIBLE);
                mTvText.setText(R.string.bind_phone_list_max_hint);
            } else {
                mTvText.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Success needs BindPhoneActivity.REQ_CODE, RESULT_OK and a "position" extra other than -1. This
        // screen then reports RESULT_OK and closes.
        if (requestCode == BindPhoneActivity.REQ_CODE && resultCode == Activity.RESULT_OK) {
            int position = data.getIntExtra("position", -1);
            if (position != -1) {
                // 更新phone信息成功
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    private void bindView(View rootView) {
        mTvText = rootView.findViewById(R.id.tv_text);
    }
}
