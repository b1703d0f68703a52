/*
 * Shows the profile header, like and star counts, and a menu of buttons that open other screens.
 * Each onStart refreshes the header from LoginUtils through initLoginState, then asks
 * UserPresenter for star info, which returns through getUserStarInfoSucc to set the counts and the
 * order button's visibility. Several buttons use DoubleClickHelper listeners that send a
 * logged-out user to LoginActivity. The dub, order and dynamic buttons share onClick instead,
 * which also requires a bound current student and otherwise opens BindStudentCodeActivity. View
 * fields are filled once in bindView, which initView runs before attaching any listener.
 */
package cn.torverex.yj.umsfront.module.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.common.http.config.URLConfig;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.UserStarInfoBean;
import cn.torverex.yj.umsfront.dialog.ShareDialog;
import cn.torverex.yj.umsfront.module.base.BaseFragment;
import cn.torverex.yj.umsfront.module.base.BaseWebActivity;
import cn.torverex.yj.umsfront.module.dub.MyDubListActivity;
import cn.torverex.yj.umsfront.module.home.classes.ImageActivity;
import cn.torverex.yj.umsfront.module.home.classes.mycircle.MyClassCircleActivity;
import cn.torverex.yj.umsfront.module.main.about.AboutActivity;
import cn.torverex.yj.umsfront.module.main.bindcode.BindStudentCodeActivity;
import cn.torverex.yj.umsfront.module.main.login.LoginActivity;
import cn.torverex.yj.umsfront.module.user.collect.MyCollectActivity;
import cn.torverex.yj.umsfront.module.user.help.HelpCenterActivity;
import cn.torverex.yj.umsfront.module.user.info.UserInfoActivity;
import cn.torverex.yj.umsfront.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserFragment extends BaseFragment<UserContract.Presenter> implements UserContract.View,
        View.OnClickListener{

    private CircleImageView mCivHeader;
    private TextView mTvUserName;
    private FrameLayout mBtnMyOrder;
    private FrameLayout mBtnMyDynamic;
    private FrameLayout mBtnFeedBack;
    private FrameLayout mBtnShareApp;
    private FrameLayout mBtnSetting;
    private FrameLayout mBtnMyCollect;
    /**
     * Root content container; its no-op listener absorbs taps.
     */
    private View mLlContainer;
    private View mClContainer;
    private View mLlUserName;
    private FrameLayout mBtnMyDub;
    private TextView mTvLikes;
    private TextView mTvStar;
    /**
     * Row holding the star and like counts, visible only for a logged-in user with a current
     * student.
     */
    private View mLlStar;
    /**
     * Typed as a plain View, since only a click listener is attached to it.
     */
    private View mBtnMyStar;

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initPresenter() {
        // A null adapter is passed; getStarRecordList, the presenter call that would feed a list,
        // is never invoked from this fragment.
        mPresenter = new UserPresenter(null, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Must run first: every listener below is set on a field that bindView assigns, and each
        // would be null without it.
        bindView(mRootView);
        mLlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 消费点击事件，防止点击穿透到下层
            }
        });

        mCivHeader.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // A logged-out or unbound user still opens the image viewer, just with a null URL.
                StudentListBean curStudent = LoginUtils.getCurStudent();
                if (curStudent != null) {
                    ImageActivity.start(mActivity, curStudent.getHeadImageUrl());
                } else {
                    ImageActivity.start(mActivity, null);
                }
            }
        });

        mLlUserName.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // Three outcomes: logged out opens login, logged in without a current student
                // opens binding, otherwise the profile page opens.
                if (LoginUtils.isLogin()) {
                    if (LoginUtils.getCurStudent() != null) {
                        UserInfoActivity.start(mActivity);
                    } else {
                        BindStudentCodeActivity.start(mActivity);
                    }
                } else {
                    LoginActivity.start(mActivity);
                }
            }
        });


        mClContainer.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // Unlike the name row, this checks only login, so a logged-in user with no bound
                // student still reaches UserInfoActivity.
                if (LoginUtils.isLogin()) {
                    UserInfoActivity.start(mActivity);
                } else {
                    LoginActivity.start(mActivity);
                }
            }
        });

        // These three go through the fragment's own onClick, which does its own double-click and
        // bound-student checks.
        mBtnMyDub.setOnClickListener(this);
        mBtnMyOrder.setOnClickListener(this);
        mBtnMyDynamic.setOnClickListener(this);
        mBtnMyCollect.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                if (LoginUtils.isLogin()) {
                    MyCollectActivity.start(mActivity);
                } else {
                    LoginActivity.start(mActivity);
                }
            }
        });


        mBtnFeedBack.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                HelpCenterActivity.start(mActivity);
            }
        });

        mBtnShareApp.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                // Builds the share dialog from fixed title, text and link, with null as the last
                // argument, and shows it by adding it to the host activity.
                ShareDialog dialog = ShareDialog.newInstance("示例学堂 专注学员服务", "点击下载示例学堂App",
                        "https://app.example/share", null);
                mActivity.addFragment(dialog);
            }
        });

        mBtnSetting.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                AboutActivity.start(mActivity, false);
            }
        });

        mBtnMyStar.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                if (LoginUtils.isLogin()) {
                    MyStarActivity.start(mActivity);
                } else {
                    LoginActivity.start(mActivity);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The header is refreshed from locally stored login state on every start, so a login or
        // student change made on another screen shows up on return; the star request that follows
        // is skipped by the presenter when no student id is stored.
        initLoginState();
        mPresenter.getUserStarInfo();
    }

    /**
     * Sets the name, avatar and star row from LoginUtils alone, with no network call; the name
     * prefers the English name, so an English name of "" or null falls back to the student name.
     */
    public void initLoginState() {
        if (LoginUtils.isLogin()) {
            StudentListBean curStudent = LoginUtils.getCurStudent();
            if (curStudent != null) {
                mLlStar.setVisibility(View.VISIBLE);
                if (curStudent.getEnglishName() != null && !curStudent.getEnglishName().isEmpty()) {
                    mTvUserName.setText(curStudent.getEnglishName());
                } else {
                    mTvUserName.setText(curStudent.getStudentName());
                }
                GlideUtils.displayCircleHeader(mActivity, curStudent.getHeadImageUrl(), mCivHeader);
            } else {
                // INVISIBLE rather than GONE keeps the row's space, so the header layout does not
                // shift between states.
                mLlStar.setVisibility(View.INVISIBLE);
                mTvUserName.setText(R.string.please_bind);
                mCivHeader.setImageResource(R.drawable.default_avatar);
            }
        } else {
            mTvUserName.setText(R.string.please_login);
            mCivHeader.setImageResource(R.drawable.default_avatar);
            mLlStar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // These buttons use a plain listener, so the repeated-tap guard has to be checked here by
        // hand.
        if (DoubleClickHelper.isOnDoubleClick()) {
            return;
        }
        if (LoginUtils.isLogin()) {
            UserInfoBean userInfoBean = LoginUtils.getUserInfoBean();
            // A usable binding needs all three: a stored user info, a current student position
            // other than -1, and at least one related student; failing any sends the user to bind
            // with a toast.
            if (userInfoBean != null &&
                    userInfoBean.getCurStudentPosition() != -1 &&
                    userInfoBean.getRelList().size() > 0) {
                int id = v.getId();
                if (id == R.id.btn_my_order) {
                    // Opens the order page for each related student whose currentState is 1,
                    // passing the upper-cased student number as the sno query value, for example
                    // "ab12" becomes sno=AB12.
                    for (StudentListBean bean : userInfoBean.getRelList()) {
                        if (bean.getCurrentState() == 1) {
                            String s = bean.getStudenNo().toUpperCase();
                            BaseWebActivity.start(mActivity, URLConfig.H5_UMS_BASE_URL + "/#/order?sno=" + s, "我的订单");
                        }
                    }
                } else if (id == R.id.btn_my_dynamic) {
                    MyClassCircleActivity.start(mActivity);
                } else if (id == R.id.btn_my_dub) {
                    MyDubListActivity.start(mActivity);
                }
            } else {
                BindStudentCodeActivity.start(mActivity);
                Global.toast(ResourcesUtils.getString(R.string.this_function_needs_to_be_bound_to_students));
            }
        } else {
            LoginActivity.start(mActivity);
        }
    }

    @Override
    public void getUserStarInfoSucc(UserStarInfoBean bean) {
        // Only the presence of orderH5Url matters here; the order page URL itself is built from
        // URLConfig in onClick.
        if (bean.getOrderH5Url() != null) {
            mBtnMyOrder.setVisibility(View.VISIBLE);
        } else {
            mBtnMyOrder.setVisibility(View.GONE);
        }
        // Counts are shown as plain numbers, for example 12 and 3.
        mTvLikes.setText(String.valueOf(bean.getLikesTotalCount()));
        mTvStar.setText(String.valueOf(bean.getStarTotalCount()));
    }

    /**
     * Each cast must match the view type in fragment_user; a mismatch throws ClassCastException
     * when the fragment starts.
     */
    private void bindView(View view) {
        mCivHeader = (CircleImageView) view.findViewById(R.id.civ_header);
        mTvUserName = (TextView) view.findViewById(R.id.tv_user_name);
        mBtnMyOrder = (FrameLayout) view.findViewById(R.id.btn_my_order);
        mBtnMyDynamic = (FrameLayout) view.findViewById(R.id.btn_my_dynamic);
        mBtnFeedBack = (FrameLayout) view.findViewById(R.id.btn_feed_back);
        mBtnShareApp = (FrameLayout) view.findViewById(R.id.btn_share_app);
        mBtnSetting = (FrameLayout) view.findViewById(R.id.btn_setting);
        mBtnMyCollect = (FrameLayout) view.findViewById(R.id.btn_my_collect);
        mLlContainer = view.findViewById(R.id.ll_container);
        mClContainer = view.findViewById(R.id.cl_container);
        mLlUserName = view.findViewById(R.id.ll_user_name);
        mBtnMyDub = (FrameLayout) view.findViewById(R.id.btn_my_dub);
        mTvLikes = (TextView) view.findViewById(R.id.tv_likes);
        mTvStar = (TextView) view.findViewById(R.id.tv_star);
        mLlStar = view.findViewById(R.id.ll_star);
        mBtnMyStar = view.findViewById(R.id.btn_my_star);
    }
}
