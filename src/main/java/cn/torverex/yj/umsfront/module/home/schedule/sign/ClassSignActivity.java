package cn.torverex.yj.umsfront.module.home.schedule.sign;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.CourseListBean;
import cn.torverex.yj.umsfront.event.CourseStateChangeEvent;
import cn.torverex.yj.umsfront.module.base.BaseActivity;
import cn.torverex.yj.umsfront.utils.BaseUtils;
import cn.torverex.yj.umsfront.utils.PermissionUtils;

import com.flyco.roundview.RoundTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 上课签到：课程信息和签到状态，签到时间内摇一摇（或点击图片）签到
 */
public class ClassSignActivity extends BaseActivity<ClassSignContract.Presenter> implements ClassSignContract.View,
        SensorEventListener {

    // 摇一摇的加速度阈值（m/s²），静止时约为重力加速度 9.8
    private static final float SHAKE_THRESHOLD = 17f;

    TextView mTvDate;
    TextView mTvTitle;
    TextView mTvLocation;
    TextView mTvTeacher;
    TextView mTvHelper;
    View mLlHelper;
    TextView mTvSignState;
    TextView mTvClassName;
    TextView mTvText;
    ImageView mIvImg;
    RoundTextView mTvMakeUp;

    private String mScheduleId;
    private CourseListBean mDataBean;
    private SensorManager mSensorManager;
    private boolean mSigning = false;

    /**
     * scheduleId is the student schedule id of a one-to-one lesson ("1") or the class schedule id
     * otherwise ("0"); classType 1 is a make-up lesson and 2 a trial.
     */
    public static void start(Context context, String scheduleId, String oneToOne, int classType) {
        Intent intent = new Intent(context, ClassSignActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("scheduleId", scheduleId);
        intent.putExtra("oneToOne", oneToOne);
        intent.putExtra("classType", classType);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ClassSignPresenter(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_class_sign;
    }

    @Override
    protected String setToolbarTitle() {
        return ResourcesUtils.getString(R.string.sign_in_for_class);
    }

    @Override
    protected void initView() {
        super.initView();
        bindView(mRootView);
        mScheduleId = getIntent().getStringExtra("scheduleId");
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mIvImg.setOnClickListener(new DoubleClickHelper.OnClickListener() {
            @Override
            public void onClicked(View v) {
                sign();
            }
        });

        int classType = getIntent().getIntExtra("classType", 0);
        if (classType == 1) {
            mTvMakeUp.setVisibility(View.VISIBLE);
            mTvMakeUp.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.C_FFDFDF));
            mTvMakeUp.setTextColor(ResourcesUtils.getColor(R.color.C_FF1E1E));
            mTvMakeUp.setText("补课");
        } else if (classType == 2) {
            mTvMakeUp.setVisibility(View.VISIBLE);
            mTvMakeUp.getDelegate().setBackgroundColor(ResourcesUtils.getColor(R.color.C_266DC80A));
            mTvMakeUp.setTextColor(ResourcesUtils.getColor(R.color.C_6DC80A));
            mTvMakeUp.setText("试听");
        } else {
            mTvMakeUp.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        mPresenter.getCourseDetail(mScheduleId, getIntent().getStringExtra("oneToOne"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor sensor = mSensorManager != null ? mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
        if (sensor != null) {
            mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        if (Math.abs(values[0]) > SHAKE_THRESHOLD || Math.abs(values[1]) > SHAKE_THRESHOLD
                || Math.abs(values[2]) > SHAKE_THRESHOLD) {
            sign();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Sign-in is open from one hour before the start to the end, and only while the lesson has no
     * attendance yet (state 5).
     */
    private boolean canSign() {
        long now = TimeUtils.getCurrentTimeMs();
        return mDataBean != null && mDataBean.getAttendanceStatus() == 5
                && now >= mDataBean.getStartTime() - 3600000L && now <= mDataBean.getEndTime();
    }

    private void sign() {
        if (!canSign() || mSigning) {
            return;
        }
        mSigning = true;
        // The position goes along when the location permission is granted; sign-in works without it.
        PermissionUtils.takePermission(this, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(granted -> {
            double latitude = 0;
            double longitude = 0;
            if (granted && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                Location location = locationManager != null ? locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) : null;
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
            }
            mPresenter.courseSign(mDataBean, latitude, longitude);
        }, throwable -> mSigning = false).isDisposed();
    }

    @Override
    public void getCourseDetailSucc(CourseListBean bean) {
        mDataBean = bean;
        mSigning = false;
        mTvTitle.setText(bean.getCurriculumName());
        mTvDate.setText(TimeUtils.formatTime(bean.getStartTime(), "yyyy年MM月dd日 ") + BaseUtils.getDayOfWeekStr(bean.getStartTime())
                + " " + TimeUtils.formatTime(bean.getStartTime(), "HH:mm") + "-" + TimeUtils.formatTime(bean.getEndTime(), "HH:mm"));
        mTvLocation.setText(bean.getClassroom());
        mTvTeacher.setText(bean.getTeacher());
        if (bean.getAssistant() != null && !bean.getAssistant().isEmpty()) {
            mLlHelper.setVisibility(View.VISIBLE);
            mTvHelper.setText(bean.getAssistant());
        } else {
            mLlHelper.setVisibility(View.GONE);
        }
        // One-to-one lessons have no class, so the student's name is shown instead.
        if (bean.getOneToOne() && LoginUtils.getCurStudent() != null) {
            mTvClassName.setText(LoginUtils.getCurStudent().getStudentName() + " " + ResourcesUtils.getString(R.string.one_to_one));
        } else {
            mTvClassName.setText(bean.getClassName());
        }
        mTvSignState.setText(BaseUtils.getAttendanceSpan(bean.getAttendanceStatus(), "").create());

        int status = bean.getAttendanceStatus();
        if (canSign()) {
            mIvImg.setVisibility(View.VISIBLE);
            mTvText.setText(R.string.shake_to_sign_in);
        } else {
            mIvImg.setVisibility(View.GONE);
            if (status == 5 && TimeUtils.getCurrentTimeMs() < bean.getStartTime() - 3600000L) {
                mTvText.setText(R.string.the_course_has_not_started_yet_sign_in_is_not_supported);
            } else if (status == 0 || status == 1) {
                mTvText.setText(R.string.already_signed);
            } else {
                mTvText.setText(BaseUtils.getAttendanceSpan(status, "").create());
            }
        }

        // Lists showing this lesson take over its state.
        EventBus.getDefault().post(new CourseStateChangeEvent(mScheduleId, status));
    }

    @Override
    public void courseSignSucc() {
        toast("签到成功");
        // The new state comes from the server.
        initData();
    }

    @Override
    public void loadingFinished(boolean isRefresh) {
        super.loadingFinished(isRefresh);
        if (!isRefresh) {
            mSigning = false;
        }
    }

    private void bindView(View view) {
        mTvDate = view.findViewById(R.id.tv_date);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvLocation = view.findViewById(R.id.tv_location);
        mTvTeacher = view.findViewById(R.id.tv_teacher);
        mTvHelper = view.findViewById(R.id.tv_helper);
        mLlHelper = view.findViewById(R.id.ll_helper);
        mTvSignState = view.findViewById(R.id.tv_sign_state);
        mTvClassName = view.findViewById(R.id.tv_class_name);
        mTvText = view.findViewById(R.id.tv_text);
        mIvImg = view.findViewById(R.id.iv_img);
        mTvMakeUp = view.findViewById(R.id.tv_make_up);
    }
}
