/*
 * Shows the current student's profile on the user info screen and lets the user change that
 * student's avatar. It also opens the screens for adding, binding or switching a student and for
 * the bound phone list. The avatar flow runs camera or gallery, then crop, then the presenter's
 * upload, and each step starts the next from onActivityResult under its own request code. The
 * fragment keeps the logged-in user's UserInfoBean in mCurBean and passes that same object to the
 * presenter, which edits the current student's avatar URL in it. updateStudentInfo re-renders
 * every field from LoginUtils whenever the current student changes. The host activity is cast to
 * UserInfoActivity throughout, so the fragment works only inside that activity.
 */
package cn.torverex.yj.umsfront.module.user.info.student;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.EncryptUtils;
import cn.torverex.yj.common.utils.FileUtils;
import cn.torverex.yj.common.utils.IntentUtils;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.common.utils.UriUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.module.base.BaseFragment;
import cn.torverex.yj.umsfront.module.main.bindcode.BindStudentCodeActivity;
import cn.torverex.yj.umsfront.module.user.addstudent.AddStudentActivity;
import cn.torverex.yj.umsfront.module.user.info.UserInfoActivity;
import cn.torverex.yj.umsfront.module.user.info.account.AccountInfoFragment;
import cn.torverex.yj.umsfront.module.user.phonelist.BindPhoneListActivity;
import cn.torverex.yj.umsfront.module.user.switchstudent.SwitchStudentActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;
import cn.torverex.yj.umsfront.utils.DialogUtils;
import cn.torverex.yj.umsfront.utils.GlideUtils;
import cn.torverex.yj.umsfront.utils.PermissionUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public class StudentInfoFragment extends BaseFragment<StudentInfoContract.Presenter> implements StudentInfoContract.View {

    private CircleImageView mCivHeader;
    private RelativeLayout mBtnHeader;
    private TextView mTvUserName;
    private TextView mTvEnglishName;
    private TextView mTvBirthday;
    private TextView mTvPhoneNumber;
    private TextView mTvBindPhoneList;
    private TextView mTvStudentNumber;
    private TextView mBtnSwitchAccount;
    private TextView mBtnAddStudent;
    private FrameLayout mBtnBindPhoneList,mFlStudentNumber;

    /**
     * Camera output file, created just before the camera intent is sent and read back when
     * TAKE_PHOTO returns, so it must still be set when that result arrives.
     */
    private File mTakePhotoFile;
    /**
     * Crop output file, created for each crop request and checked for existence when CROP returns
     * before it is uploaded.
     */
    private File mCropFile;

    /**
     * These request codes must stay distinct from the REQ_CODEs of SwitchStudentActivity,
     * BindStudentCodeActivity and AddStudentActivity, which onActivityResult also handles.
     */
    private final int TAKE_PHOTO = 101;
    private final int CHOOSE_PHOTO = 102;
    private final int CROP = 103;

    /**
     * Snapshot of the user info taken in updateStudentInfo; a current student position of -1 means
     * no student is bound, and the click handlers check this before acting.
     */
    private UserInfoBean mCurBean;

    public static StudentInfoFragment newInstance() {
        return new StudentInfoFragment();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StudentInfoPresenter(this);
    }

    @Override
    protected void initView() {
        bindView(mRootView);
        mBtnHeader.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View view) {
                // Changing the avatar needs a bound student; with no user info yet or position -1,
                // only a toast is shown.
                if(mCurBean != null && mCurBean.getCurStudentPosition() != -1){
                    DialogUtils.showItemsDialog(mActivity, new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Item 0 is the camera entry and item 1 is the album entry, matching
                            // the order of the array above.
                            if(which == 0){
                                //takePhoto
                                PermissionUtils.takePermission(mActivity,Manifest.permission.CAMERA)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                if(aBoolean){
                                                    // File name is the MD5 of the current millisecond
                                                    // time plus ".jpg" in the image folder, so each shot
                                                    // gets a new file instead of overwriting the last
                                                    // one.
                                                    mTakePhotoFile = FileUtils.createFile(FileUtils.getImagePath(), EncryptUtils.encryptMD5ToString(String.valueOf(TimeUtils.getCurrentTimeMs())) + ".jpg");
                                                    Uri uri = UriUtils.getUriFromFile(mTakePhotoFile);
                                                    // The camera writes the full image to this URI
                                                    // rather than returning it in the result intent,
                                                    // which is why onActivityResult reads mTakePhotoFile
                                                    // instead of data.
                                                    Intent intent = IntentUtils.buildTakePhotoIntent(uri);
                                                    startActivityForResult(intent, TAKE_PHOTO);
                                                }else{
                                                    toast(ResourcesUtils.getString(R.string.get_permission_failed_text));
                                                }
                                            }
                                        });
                            }else if(which == 1){
                                //choosePhoto
                                PermissionUtils.takePermission(mActivity,Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                // The picker runs only after the storage permission
                                                // is granted; on denial the same failure toast as
                                                // the camera path is shown.
                                                if(aBoolean){
                                                    Intent intent = IntentUtils.buildChoosePhotoIntent();
                                                    startActivityForResult(intent, CHOOSE_PHOTO);
                                                }else{
                                                    toast(ResourcesUtils.getString(R.string.get_permission_failed_text));
                                                }
                                            }
                                        });
                            }
                        }
                    });
                }else{
                    toast(ResourcesUtils.getString(R.string.please_bind_students_first));
                }

            }
        });
        mBtnAddStudent.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View view) {
                // Does nothing until user info has been loaded. With no current student it opens
                // the bind-code screen first, otherwise the add-student screen.
                if(mCurBean!= null){
                    StudentListBean curStudent = LoginUtils.getCurStudent();
                    if(curStudent == null){
                        // Started with the fragment so its result reaches this fragment's
                        // onActivityResult under BindStudentCodeActivity.REQ_CODE.
                        BindStudentCodeActivity.start(StudentInfoFragment.this);
                    }else{
                        AddStudentActivity.start(mActivity);
                    }
                }
            }
        });
        mBtnBindPhoneList.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View view) {
                // With a bound student this opens the phone list; without one it sends the user to
                // add a student instead.
                if(mCurBean != null && mCurBean.getCurStudentPosition() != -1){
                    BindPhoneListActivity.start(mActivity);
                }else{
                    AddStudentActivity.start(mActivity);
                }
            }
        });
        mBtnSwitchAccount.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View view) {
                // Switching needs a bound student and a non-empty relation list. The fragment is
                // passed so the chosen index comes back to onActivityResult.
                if(mCurBean != null && mCurBean.getCurStudentPosition() != -1){
                    List<StudentListBean> relList = mCurBean.getRelList();
                    if(relList != null && relList.size() > 0){
                        SwitchStudentActivity.start(StudentInfoFragment.this,relList);
                    }
                }
            }
        });
        mFlStudentNumber.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View view) {
                // The student number row only reacts while no student is current; once a student
                // is bound, clicks are ignored.
                StudentListBean curStudent = LoginUtils.getCurStudent();
                if(curStudent == null){
                    BindStudentCodeActivity.start(StudentInfoFragment.this);
                }
            }
        });
        // Runs after bindView and the listeners so the views are filled in as soon as the fragment
        // is built.
        updateStudentInfo();
    }

    @Override
    protected void initData() {

    }

    /**
     * Reloads user info from LoginUtils and fills either the bound-student branch or the unbound
     * placeholders. Text in C_403835 marks real data and C_B3B2B2 marks placeholder text. Public
     * so other screens and the switch result can refresh it.
     */
    public void updateStudentInfo(){
        mCurBean = LoginUtils.getUserInfoBean();
        if(mCurBean.getCurStudentPosition() !=-1){
            List<StudentListBean> relList = mCurBean.getRelList();
            // The current position is used directly as an index, so it must lie inside relList
            // whenever it is not -1.
            StudentListBean curStudentListBean = relList.get(mCurBean.getCurStudentPosition());
            GlideUtils.displayHeader(mActivity,curStudentListBean.getHeadImageUrl(),mCivHeader);
            long birthday = curStudentListBean.getBirthday();
            // A birthday of 0 or less counts as missing. A positive millisecond value is formatted
            // as a Chinese year-month-day date.
            if(birthday > 0){
                mTvBirthday.setText(TimeUtils.formatTime(birthday,"yyyy年MM月dd日"));
                mTvBirthday.setTextColor(ResourcesUtils.getColor(R.color.C_403835));
            }else{
                mTvBirthday.setText(R.string.no_data);
                mTvBirthday.setTextColor(ResourcesUtils.getColor(R.color.C_B3B2B2));
            }
            // The English name is shown only when a Chinese name exists. A null or empty English
            // name leaves the field blank rather than showing "no data".
            if(curStudentListBean.getStudentName() != null){
                mTvUserName.setText(curStudentListBean.getStudentName());
                if(curStudentListBean.getEnglishName() != null && !curStudentListBean.getEnglishName().isEmpty()){
                    mTvEnglishName.setText(curStudentListBean.getEnglishName());
                }else{
                    mTvEnglishName.setText("");
                }
                mTvUserName.setTextColor(ResourcesUtils.getColor(R.color.C_403835));
                mTvEnglishName.setTextColor(ResourcesUtils.getColor(R.color.C_403835));
            }else{
                mTvUserName.setText(R.string.no_data);
                mTvEnglishName.setText(R.string.no_data);
                mTvUserName.setTextColor(ResourcesUtils.getColor(R.color.C_B3B2B2));
                mTvEnglishName.setTextColor(ResourcesUtils.getColor(R.color.C_B3B2B2));
            }
            String studentPhoneNo = curStudentListBean.getStudentPhoneNo();
            if(studentPhoneNo == null || relList.isEmpty()){
                mTvPhoneNumber.setText(R.string.no_data);
                mTvPhoneNumber.setTextColor(ResourcesUtils.getColor(R.color.C_B3B2B2));
            }else{
                mTvPhoneNumber.setText(BaseUtils.formatPhoneDisplay(studentPhoneNo));
                mTvPhoneNumber.setTextColor(ResourcesUtils.getColor(R.color.C_403835));
            }
            String studentNum = curStudentListBean.getStudenNo();
            ((UserInfoActivity)mActivity).showDrawableEnd(mTvStudentNumber,false);
            if(studentNum == null){
                mTvStudentNumber.setText(R.string.no_data);
                mTvStudentNumber.setTextColor(ResourcesUtils.getColor(R.color.C_B3B2B2));
            }else{
                mTvStudentNumber.setText(studentNum);
                mTvStudentNumber.setTextColor(ResourcesUtils.getColor(R.color.C_403835));
            }
            // Shows how many phones are bound to this student, or 1 when the list is null. For
            // example, a list of 3 phones shows "3".
            mTvBindPhoneList.setText(String.valueOf(curStudentListBean.getBindPhone() != null?curStudentListBean.getBindPhone().size():1));
            mTvBindPhoneList.setTextColor(ResourcesUtils.getColor(R.color.C_403835));
            mBtnBindPhoneList.setVisibility(View.VISIBLE);
            // Switching only makes sense with a choice: two related students show the button, one
            // hides it.
            if(relList.size() > 1){
                mBtnSwitchAccount.setVisibility(View.VISIBLE);
            }else{
                mBtnSwitchAccount.setVisibility(View.GONE);
            }
        }else{
            // 尚未绑定学生信息
            mCivHeader.setImageResource(R.drawable.default_avatar);
            // Unbound state: every field shows placeholder text, and the phone-list and switch
            // buttons are hidden because both need a current student.
            mTvStudentNumber.setText(R.string.unbind);
            mTvStudentNumber.setTextColor(ResourcesUtils.getColor(R.color.C_B3B2B2));
            ((UserInfoActivity)mActivity).showDrawableEnd(mTvStudentNumber,true);
            mTvBirthday.setText(R.string.obtained_automatically_after_binding_student_number);
            mTvBirthday.setTextColor(ResourcesUtils.getColor(R.color.C_B3B2B2));
            mTvUserName.setText(R.string.obtained_automatically_after_binding_student_number);
            mTvUserName.setTextColor(ResourcesUtils.getColor(R.color.C_B3B2B2));
            mTvEnglishName.setText(R.string.obtained_automatically_after_binding_student_number);
            mTvEnglishName.setTextColor(ResourcesUtils.getColor(R.color.C_B3B2B2));
            mTvPhoneNumber.setText(R.string.obtained_automatically_after_binding_student_number);
            mTvPhoneNumber.setTextColor(ResourcesUtils.getColor(R.color.C_B3B2B2));
            mBtnBindPhoneList.setVisibility(View.GONE);
            mBtnSwitchAccount.setVisibility(View.GONE);
        }
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_student_info;
    }

    /**
     * Drives the avatar chain (TAKE_PHOTO or CHOOSE_PHOTO, then CROP, then upload) and handles the
     * switch, bind and add results. Cancelled or failed results are ignored entirely. Bind and add
     * results make the host reload all user info.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == TAKE_PHOTO){
                // Re-derives the URI from the file saved before launching the camera, since the
                // camera result carries no data.
                Uri uri = UriUtils.getUriFromFile(mTakePhotoFile);
                // A new "cut_"-prefixed file receives the cropped image, so the original photo and
                // the crop never share a file.
                mCropFile = FileUtils.createFile(FileUtils.getImagePath(), "cut_"+ EncryptUtils.encryptMD5ToString(String.valueOf(TimeUtils.getCurrentTimeMs())) + ".jpg");
                Intent intent = IntentUtils.cropPhotoBuilder(uri)
                        .returnFileData(mCropFile)
                        .build();
                startActivityForResult(intent, CROP);
            }else if(requestCode == CHOOSE_PHOTO){
                // For the album path the picked image's URI comes from the result intent itself.
                Uri uri = data.getData();
                mCropFile = FileUtils.createFile(FileUtils.getImagePath(), "cut_"+ EncryptUtils.encryptMD5ToString(String.valueOf(TimeUtils.getCurrentTimeMs())) + ".jpg");
                Intent intent = IntentUtils.cropPhotoBuilder(uri)
                        .returnFileData(mCropFile)
                        .build();
                startActivityForResult(intent, CROP);
            }else if(requestCode == CROP){
                // The upload runs only if the crop app actually wrote the file; otherwise a toast
                // says the file does not exist.
                if(mCropFile.exists()){
                   // mCurBean is passed so the presenter can write the new URL into the current
                   // student and roll it back on failure.
                   mPresenter.postHeader(mCropFile,mCurBean);
                }else{
                    toast(ResourcesUtils.getString(R.string.the_file_does_not_exist));
                }
            }else if(requestCode == SwitchStudentActivity.REQ_CODE){
                // "curSelect" carries the chosen index; -1 means nothing was chosen and the result
                // is ignored.
                int position = data.getIntExtra("curSelect", -1);
                if(position != -1){
                    // The old current student must be cleared before the position changes, because
                    // the old index is read from getCurStudentPosition. For example, moving from 0
                    // to 2 sets entry 0 to state 0, then entry 2 to state 1, then the position to
                    // 2.
                    mCurBean.getRelList().get(mCurBean.getCurStudentPosition()).setCurrentState(0);
                    mCurBean.getRelList().get(position).setCurrentState(1);
                    mCurBean.setCurStudentPosition(position);
                    // Re-renders from LoginUtils, which assumes the in-place edits above are
                    // visible there.
                    updateStudentInfo();
                    AccountInfoFragment accountInfoFragment = ((UserInfoActivity)mActivity).mAccountInfoFragment;
                    // The account fragment is refreshed only once it is attached and initialised,
                    // so its views exist before updateAccountInfo touches them.
                    if(accountInfoFragment != null && accountInfoFragment.isAdded() && accountInfoFragment.isInit()){
                        accountInfoFragment.updateAccountInfo();
                    }
                }
            }else if(requestCode == BindStudentCodeActivity.REQ_CODE || requestCode == AddStudentActivity.REQ_CODE){
                ((UserInfoActivity)mActivity).initUserInfo();
            }
        }
    }

    /**
     * Called by the presenter after a successful upload. It shows the local cropped file rather
     * than loading the new remote URL.
     */
    @Override
    public void changeHeader(File file) {
        GlideUtils.displayHeader(mActivity,file,mCivHeader);
    }

    /**
     * Must run before any listener is set or updateStudentInfo is called, since every view field
     * is null until here.
     */
    private void bindView(View mRootView) {
        {
            mCivHeader = (CircleImageView) mRootView.findViewById(R.id.civ_header);
            mBtnHeader = (RelativeLayout) mRootView.findViewById(R.id.btn_header);
            mTvUserName = (TextView) mRootView.findViewById(R.id.tv_user_name);
            mTvEnglishName = (TextView) mRootView.findViewById(R.id.tv_english_name);
            mTvBirthday = (TextView) mRootView.findViewById(R.id.tv_birthday);
            mTvPhoneNumber = (TextView) mRootView.findViewById(R.id.tv_phone_number);
            mTvStudentNumber = (TextView) mRootView.findViewById(R.id.tv_student_number);
            mBtnSwitchAccount = (TextView) mRootView.findViewById(R.id.btn_switch_account);
            mBtnAddStudent = (TextView) mRootView.findViewById(R.id.btn_add_student);
            mTvBindPhoneList = (TextView) mRootView.findViewById(R.id.tv_bind_phone_list);
            mBtnBindPhoneList = (FrameLayout) mRootView.findViewById(R.id.btn_bind_phone_list);
            mFlStudentNumber = (FrameLayout) mRootView.findViewById(R.id.fl_student_number);
        }
    }
}
