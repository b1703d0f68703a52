/*
 * Static helpers for an Android client: clipboard, input validation, installed-package checks,
 * video thumbnails, screen and image sizes, weekday and number formatting, coloured status text
 * for homework, tasks and attendance, empty-state views, network checks and a throttle for sending
 * verification codes. The largest part routes a push or in-app message: innerMessageJump filters
 * out empty links, then messageJump parses the link JSON, applies a minimum-version gate and
 * dispatches on jumpType. For system messages it may check login and compare student numbers,
 * refreshing user info asynchronously before handleType opens the target screen. Failures along
 * the routing path fall back to startMainActivity. checkSendCodeEnable and saveSendCodeRecord
 * share one LitePal table keyed by phone and type, so a record must be saved after each send for
 * the throttle to work.
 */
package cn.torverex.yj.umsfront.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.bean.StudentListBean;
import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.utils.DoubleClickHelper;
import cn.torverex.yj.common.utils.FileUtils;
import cn.torverex.yj.common.utils.GsonUtils;
import cn.torverex.yj.common.utils.LogUtils;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.ResourcesUtils;
import cn.torverex.yj.common.utils.SpanUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.umsfront.R;
import cn.torverex.yj.umsfront.bean.HomeworkListBean;
import cn.torverex.yj.umsfront.bean.InnerJumpBean;
import cn.torverex.yj.umsfront.bean.SendCodeRecordBean;
import cn.torverex.yj.umsfront.model.UserModel;
import cn.torverex.yj.umsfront.module.base.BaseWebActivity;
import cn.torverex.yj.umsfront.module.home.classes.detail.CircleDetailActivity;
import cn.torverex.yj.umsfront.module.home.classes.material.detail.MaterialDetailActivity;
import cn.torverex.yj.umsfront.module.home.performance.detail.PerformanceDetailActivity;
import cn.torverex.yj.umsfront.module.home.schedule.MyScheduleActivity;
import cn.torverex.yj.umsfront.module.homework.day.DayHomeworkActivity;
import cn.torverex.yj.umsfront.module.homework.detail.HomeworkDetailActivity;
import cn.torverex.yj.umsfront.module.learning.word.add.AddWordbookActivity;
import cn.torverex.yj.umsfront.module.main.MainActivity;
import cn.torverex.yj.umsfront.module.main.about.AboutActivity;
import cn.torverex.yj.umsfront.module.main.bindcode.BindStudentCodeActivity;
import cn.torverex.yj.umsfront.module.main.login.LoginActivity;
import cn.torverex.yj.umsfront.module.picturebook.list.PictureBookListActivity;
import cn.torverex.yj.umsfront.module.story.detail.AlbumDetailActivity;
import cn.torverex.yj.umsfront.module.study.microlesson.MicroLessonActivity;
import cn.torverex.yj.umsfront.module.study.microlesson.detail.MicroLessonDetailActivity3;
import cn.torverex.yj.umsfront.module.syncaudio.SyncAudioListActivity;
import cn.torverex.yj.umsfront.module.syncaudio.detail.SyncAudioDetailActivity;
import cn.torverex.yj.umsfront.module.task.TaskDetailActivity;
import cn.torverex.yj.umsfront.module.user.feedback.FeedbackActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.litepal.LitePal;

/**
 * Holds no fields and every member is static; the only state touched lives in system services, the
 * LitePal table, LoginUtils and Global.
 */
public class BaseUtils {

    /**
     * 复制文本内容到剪切板
     *
     * @param str
     */
    public static void copy(String str) {
        // Uses the application context from Global, so callers need no Context; the clip label is
        // empty and only the text matters.
        ClipboardManager cmb = (ClipboardManager) Global.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("", str));
    }

    /**
     * 手机号合法性判断
     *
     * @param phoneNum
     * @return
     */
    public static boolean isPhoneNumLegal(String phoneNum) {
        // Requires exactly 11 digits with a leading 1 and a second digit from 3 to 9;
        // "13812345678" passes, "12812345678" fails, and a null argument throws.
        return phoneNum.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 学号合法性判断
     *
     * @param studentNo
     * @return
     */
    public static boolean isStudentNoLegal(String studentNo) {
        // matches tests the whole string, so only upper-case "UB" followed by exactly seven digits
        // passes, e.g. "UB1234567"; "ub1234567" or "UB12345678" fail.
        return studentNo.matches("[U][B][0-9]{7}");
    }

    /**
     * 判断手机是否安装微信
     *
     * @return
     */
    public static boolean isWeixinAvailable(Context context) {
        final String packageName = "com.tencent.mm";
        // Only the fixed package name differs from isQQAvailable; the lookup itself is shared.
        return isSoftwareAvailable(context, packageName);
    }

    /**
     * 判断手机是否安装QQ
     *
     * @param context
     * @return
     */
    public static boolean isQQAvailable(Context context) {
        final String packageName = "com.tencent.mobileqq";
        return isSoftwareAvailable(context, packageName);
    }

    /**
     * 判断手机是否安装某软件包
     *
     * @param context
     * @param packageName 需要判断是否安装的包名
     * @return true 为安装该软件包; false 为未安装该软件包
     */
    private static boolean isSoftwareAvailable(Context context, String packageName) {
        try {
            final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
            // For a package that is not installed this returns null; the query below then fails on
            // it, and the catch turns that into false.
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            // 查询能响应该包启动Intent的Activity
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL);
            // Any activity answering the launch intent counts as the package being installed.
            if (list.size() > 0) {
                return true;
            }
        } catch (Exception e) {
            // Every exception during the lookup is reported as "not installed" rather than thrown
            // to the caller.
            return false;
        }
        return false;
    }

    /**
     * 设置TextView是否是粗体
     *
     * @param textView
     * @param isBold
     */
    public static void setTextBold(TextView textView, boolean isBold) {
        if (isBold) {
            // defaultFromStyle returns the default font family, so any custom typeface previously
            // set on the view is replaced, not just made bold.
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * 设置TextView为粗体
     *
     * @param textView
     */
    public static void setTextBold(TextView textView) {
        setTextBold(textView, true);
    }

    /**
     * 获取视频封面图
     *
     * @param videoPth
     * @return
     * @throws IOException
     */
    public static Map<String, Object> getVideoCover(String videoPth) throws IOException {
        // The retriever is released in the finally block on every path, including the early null
        // return from the catch.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Map<String, Object> map = null;
        try {
            // Uses the overload that takes request headers, passing an empty map, so videoPth is
            // treated as a URI string.
            retriever.setDataSource(videoPth, new HashMap<String, String>());
            Bitmap bitmap = null;
            //获取第一帧图片
            bitmap = retriever.getFrameAtTime();
            map = new HashMap<>();
            // The name has one-second resolution, so two covers made within the same second map to
            // the same file name.
            File imageFile = FileUtils.createFile(FileUtils.getImagePath(),
                    "thumb_" + TimeUtils.formatTime(TimeUtils.getCurrentTimeMs()
                            , "yyyyMMddHHmmss") + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                //压缩bitmap到输出流中
                //第一个参数：压缩的格式  第二个参数：压缩的比例 范围在0~100 第三个参数：输出流
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
            // Callers read the result by these four keys: coverUrl holds the saved file path,
            // width and height are Integers, bitmap is the in-memory frame still held for reuse.
            map.put("coverUrl", imageFile.getPath());
            map.put("width", bitmap.getWidth());
            map.put("height", bitmap.getHeight());
            map.put("bitmap", bitmap);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            // Any failure, from the data source, frame extraction or file writing, yields null
            // instead of throwing, despite the declared IOException, so callers must null-check.
            return null;
        } finally {
            retriever.release();
        }
        return map;
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixel size from the resources' display metrics; heightPixels below is obtained the same
        // way.
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 判断是否为android Q
     *
     * @return
     */
    public static boolean isAndroidQ() {
        // True on API level 29 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * 通过时间戳获取星期x
     *
     * @param timeStamp
     * @return
     */
    public static String getDayOfWeekStr(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance uses the device's default time zone, so the same timestamp can fall
        // on different weekdays on devices in different zones.
        calendar.setTimeInMillis(timeStamp);
        // Calendar numbers Sunday as 1 through Saturday as 7, which is exactly the range the int
        // overload maps.
        return getDayOfWeekStr(calendar.get(Calendar.DAY_OF_WEEK));
    }

    /**
     * 获取图片尺寸
     *
     * @param imgPath
     * @return
     */
    public static int[] getImageSize(File imgPath) {
        int[] img = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 只解码尺寸
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath.getPath(), options);
        // Result is {width, height}; when decoding fails BitmapFactory leaves these at -1, so
        // callers should check for non-positive sizes.
        img[0] = options.outWidth;
        img[1] = options.outHeight;
        return img;
    }

    /**
     * 获取星期x
     *
     * @param dayOfWeek 1-7
     * @return
     */
    public static String getDayOfWeekStr(int dayOfWeek) {
        // Values outside 1 to 7 fall through the switch and return this empty string.
        String dayOfWeekStr = "";
        switch (dayOfWeek) {
            case 1:
                dayOfWeekStr = "周日";
                break;
            case 2:
                dayOfWeekStr = "周一";
                break;
            case 3:
                dayOfWeekStr = "周二";
                break;
            case 4:
                dayOfWeekStr = "周三";
                break;
            case 5:
                dayOfWeekStr = "周四";
                break;
            case 6:
                dayOfWeekStr = "周五";
                break;
            case 7:
                dayOfWeekStr = "周六";
                break;
        }
        return dayOfWeekStr;
    }

    /**
     * 绘制作业item的作业状态
     *
     * @param item
     * @return
     */
    public static SpannableStringBuilder getHomeworkItemStateText(HomeworkListBean item) {
        SpanUtils spanUtils = new SpanUtils();
        // Every result starts with the grey state label; each setForegroundColor call colours the
        // segment appended just before it.
        spanUtils.append(ResourcesUtils.getString(R.string.homework_state)).setForegroundColor(ResourcesUtils.getColor("#97989A"));
        // workType 1 shows one state word; any other workType is treated as daily homework and
        // shows per-state counts instead.
        if (item.getWorkType() == 1) {
            //课后作业
            int workState = item.getWorkState();
            // Mapping for workType 1: 3 pending, 1 awaiting review, 5 finished, 2 timed out, 4
            // resubmit; any other value leaves only the label.
            if (workState == 3) {
                spanUtils.append(" 待完成").setForegroundColor(ResourcesUtils.getColor("#FF7429"));
            } else if (workState == 1) {
                spanUtils.append(" 待点评").setForegroundColor(ResourcesUtils.getColor("#3F93FF"));
            } else if (workState == 5) {
                spanUtils.append(" 已完成").setForegroundColor(ResourcesUtils.getColor("#76CA19"));
            } else if (workState == 2) {
                spanUtils.append(" 已超时").setForegroundColor(ResourcesUtils.getColor("#FF0000"));
            } else if (workState == 4) {
                spanUtils.append(" 需重新提交").setForegroundColor(ResourcesUtils.getColor("#4D7BFE"));
            }
        } else {// 日课作业
            // divide records whether a segment is already present, so " |" is inserted only
            // between segments; e.g. finish 2, waiting 1, others 0 gives "<label> 已完成2份 | 待完成1份",
            // and all zeros gives the bare label.
            boolean divide = false;
            if (item.getFinishCount() > 0) {
                spanUtils.append(" 已完成" + item.getFinishCount() + "份").setForegroundColor(ResourcesUtils.getColor("#76CA19"));
                divide = true;
            }
            if (item.getWaitCorrectionCount() > 0) {
                if (divide) {
                    spanUtils.append(" |").setForegroundColor(ResourcesUtils.getColor("#97989A"));
                }
                spanUtils.append(" 待点评" + item.getWaitCorrectionCount() + "份").setForegroundColor(ResourcesUtils.getColor("#3F93FF"));
                divide = true;
            }
            if (item.getWaitCount() > 0) {
                if (divide) {
                    spanUtils.append(" |").setForegroundColor(ResourcesUtils.getColor("#97989A"));
                }
                spanUtils.append(" 待完成" + item.getWaitCount() + "份").setForegroundColor(ResourcesUtils.getColor("#FF7429"));
                divide = true;
            }

            if (item.getAgainCount() > 0) {
                if (divide) {
                    spanUtils.append(" |").setForegroundColor(ResourcesUtils.getColor("#97989A"));
                }
                spanUtils.append(" 需重新提交" + item.getAgainCount() + "份").setForegroundColor(ResourcesUtils.getColor("#4D7BFE"));
                divide = true;
            }
            // Last segment, so divide is not updated afterwards.
            if (item.getTimeoutCount() > 0) {
                if (divide) {
                    spanUtils.append(" |").setForegroundColor(ResourcesUtils.getColor("#97989A"));
                }
                spanUtils.append(" 已超时" + item.getTimeoutCount() + "份").setForegroundColor(ResourcesUtils.getColor("#FF0000"));
            }
        }
        return spanUtils.create();
    }

    /**
     * 设置作业列表、作业详情页面作业状态
     *
     * @param view
     * @param homeworkState
     */
    public static void setHomeworkItemState(TextView view, int homeworkState) {
        // Same state codes and colours as workType 1 in getHomeworkItemStateText; any unknown
        // state hides the view with GONE so it takes no layout space.
        if (homeworkState == 3) {
            view.setVisibility(View.VISIBLE);
            view.setTextColor(ResourcesUtils.getColor("#FF7429"));
            view.setText(ResourcesUtils.getString(R.string.ready_finished));
        } else if (homeworkState == 1) {
            view.setVisibility(View.VISIBLE);
            view.setTextColor(ResourcesUtils.getColor("#3F93FF"));
            view.setText(ResourcesUtils.getString(R.string.wait_review));
        } else if (homeworkState == 5) {
            view.setVisibility(View.VISIBLE);
            view.setTextColor(ResourcesUtils.getColor("#76CA19"));
            view.setText(ResourcesUtils.getString(R.string.already_finish));
        } else if (homeworkState == 2) {
            view.setVisibility(View.VISIBLE);
            view.setTextColor(ResourcesUtils.getColor("#FF0000"));
            view.setText(ResourcesUtils.getString(R.string.already_timeout));
        } else if (homeworkState == 4) {
            view.setVisibility(View.VISIBLE);
            view.setTextColor(ResourcesUtils.getColor("#4D7BFE"));
            view.setText(ResourcesUtils.getString(R.string.need_resubmit));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 设置作业班级任务item作业状态
     *
     * @param view
     * @param taskState
     */
    public static void setTaskItemState(TextView view, int taskState) {
        // Task codes differ from homework codes: here 4 means awaiting feedback and 1 means
        // resubmit, so the two methods must not be swapped.
        if (taskState == 3) {
            view.setVisibility(View.VISIBLE);
            view.setTextColor(ResourcesUtils.getColor("#FF7429"));
            view.setText(ResourcesUtils.getString(R.string.ready_finished));
        } else if (taskState == 4) {
            view.setVisibility(View.VISIBLE);
            view.setTextColor(ResourcesUtils.getColor("#3F93FF"));
            view.setText("待反馈");
        } else if (taskState == 5) {
            view.setVisibility(View.VISIBLE);
            view.setTextColor(ResourcesUtils.getColor("#76CA19"));
            view.setText(ResourcesUtils.getString(R.string.already_finish));
        } else if (taskState == 2) {
            view.setVisibility(View.VISIBLE);
            view.setTextColor(ResourcesUtils.getColor("#FF0000"));
            view.setText(ResourcesUtils.getString(R.string.already_timeout));
        } else if (taskState == 1) {
            view.setVisibility(View.VISIBLE);
            view.setTextColor(ResourcesUtils.getColor("#4D7BFE"));
            view.setText("需重新提交");
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 格式化手机号显示
     *
     * @param phoneNum
     * @return
     */
    public static String formatPhoneDisplay(String phoneNum) {
        // Null or any length other than 11 yields an empty string rather than the raw input.
        if (phoneNum != null && phoneNum.length() == 11) {
            // Keeps the first three and last four digits, e.g. "13812345678" becomes
            // "138****5678"; an 11-character value that is not all digits does not match and is
            // returned unchanged.
            return phoneNum.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return "";
    }

    /**
     * 消息跳转相关
     */
    //跳转到对应的详情页面
    public static void innerMessageJump(Context context, int jumpType, String linkTo) {
        // jumpType为1时无跳转
        if (jumpType != 1) {
            // Null or empty links are dropped here, whereas calling messageJump directly with
            // jumpType 1 still opens the main screen.
            if (linkTo != null && !linkTo.isEmpty()) {
                messageJump(context, jumpType, linkTo);
            }
        }
    }

    /**
     * @param jumpType 类型;1:无跳转 2:跳转H5页面 3:跳转系统页面 4:应用内跳转
     * @param linkTo   跳转连接信息(json)
     *                 minVersion:最低版本要求
     *                 updateType:为1时低于最低版本需更新
     */
    public static void messageJump(Context context, int jumpType, String linkTo) {
        // Both stay 0 unless the link JSON supplies them, and 0 never triggers the update gate
        // below.
        int minVersionCode = 0;
        int updateType = 0;
        LogUtils.d("linkTo：" + linkTo);
        if (jumpType != 1) {// 无跳转时不检查版本
            try {
                Map linkMap = GsonUtils.jsonToMap(linkTo);
                // The cast through double expects the parsed map to hold numbers as Double; a
                // missing key or another type throws here, the catch only logs it, and the
                // defaults of 0 are kept.
                minVersionCode = ((int) ((double) linkMap.get("minVersion")));
                updateType = ((int) ((double) linkMap.get("updateType")));
            } catch (Exception e) {
                LogUtils.d(e.getMessage());
            }

            try {// 限制最低版本, 184为当前版本号
                // Blocks only when both conditions hold: minVersion 190 with updateType 1 opens
                // the about screen with an update prompt and stops, while minVersion 190 with
                // updateType 0 or minVersion 184 continues.
                if (184 < minVersionCode && updateType == 1) {
                    AboutActivity.start(context, true);
                    Global.toast("当前版本不支持该消息,请更新");
                    return;
                }
            } catch (Exception e) {
                startMainActivity(context);
                return;
            }
        }

        // This outer try is the last fallback: any exception escaping a branch, including ones
        // thrown by handleType, lands in the main screen.
        try {
            if (jumpType == 1) {
                //无跳转
                startMainActivity(context);
            } else if (jumpType == 2) {
                //跳转H5页面, 解析失败时直接使用linkTo
                String url = linkTo;
                try {
                    Map map = GsonUtils.jsonToMap(linkTo);
                    url = (String) map.get("url");
                } catch (Exception e) {
                    LogUtils.d(e.getMessage());
                }
                BaseWebActivity.start(context, url, "");
            } else if (jumpType == 3) {
                //跳转系统页面
                Map map = GsonUtils.jsonToMap(linkTo);
                //判断是否登录
                if (LoginUtils.isLogin()) {
                    //获取消息类型
                    int type = (int) ((double) map.get("type"));

                    //类型5不需要对比学员号
                    if (type != 5) {
                        try {
                            // 消息的学员号
                            String studentNo = (String) map.get("studentNo");
                            LogUtils.d("推送消息里的学员号：" + studentNo);
                            // 本地存储的学员号
                            StudentListBean studentListBean = LoginUtils.getCurStudent();
                            if (studentListBean != null) {
                                LogUtils.d("本地学员号：" + studentListBean.getStudenNo());
                            } else {
                                LogUtils.d("本地学员为null");
                            }

                            // Equal only when both numbers are non-empty and identical; a missing
                            // number on either side counts as a mismatch.
                            boolean equal = studentNo != null && !studentNo.isEmpty()
                                    && studentListBean != null && studentListBean.getStudenNo() != null && !studentListBean.getStudenNo().isEmpty()
                                    && studentNo.equals(studentListBean.getStudenNo());

                            if (!equal) {// 重新获取学员信息并对比
                                LogUtils.d("两个学员号不匹配");
                                // The locally cached student may be stale, so the user info is
                                // fetched again and the comparison repeated; navigation then
                                // happens in the callbacks, after this method has returned.
                                new UserModel().getUserInfo().subscribe(new BaseResultObserver<UserInfoBean>() {
                                    @Override
                                    public void onSuccess(UserInfoBean userInfoBean) {
                                        // The refreshed info is stored globally before reading the
                                        // current student, so getCurStudent reflects the server
                                        // data.
                                        userInfoBean.initCurStudentPosition();
                                        LoginUtils.setUserInfoBean(userInfoBean);
                                        // 获取最新的当前学员信息
                                        StudentListBean currentStudent = LoginUtils.getCurStudent();
                                        boolean eq = studentNo != null && !studentNo.isEmpty()
                                                && currentStudent != null && currentStudent.getStudenNo() != null && !currentStudent.getStudenNo().isEmpty()
                                                && studentNo.equals(currentStudent.getStudenNo());

                                        if (!eq) {
                                            LogUtils.d("两个学员号不匹配");
                                            Global.toast("请切换学员后查看");
                                            if (context != null) {
                                                startMainActivity(context);
                                            }
                                        } else {
                                            // handleType is guarded separately here because the
                                            // outer catch does not cover code running later in
                                            // this callback.
                                            try {
                                                handleType(context, map, type);
                                            } catch (Exception e) {
                                                if (context != null) {
                                                    startMainActivity(context);
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        if (context != null) {
                                            startMainActivity(context);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int errorCode, String msg) {
                                        super.onFailed(errorCode, msg);
                                        if (context != null) {
                                            startMainActivity(context);
                                        }
                                    }
                                });
                                // Prevents the synchronous handleType call below from also running
                                // while the refresh is pending.
                                return;
                            }
                        } catch (Exception e) {
                            LogUtils.d("解析错误：" + e.getMessage());
                            Global.toast("请切换学员后查看");
                            startMainActivity(context);
                            return;
                        }
                    }
                    // Reached when the student numbers already match or when type is 5.
                    handleType(context, map, type);
                } else {
                    LoginActivity.start(context);
                }
            } else if (jumpType == 4) {
                //应用内跳转
                try {
                    // pageUrlCode meanings are listed in the comment below; any code other than 1
                    // to 5 is accepted but opens nothing.
                    InnerJumpBean jumpBean = GsonUtils.gsonToBean(linkTo, InnerJumpBean.class);
                    // 1-故事  2-趣味微课  3-音标单词本  4-绘本  5-同步课文
                    int pageUrlCode;
                    // Stories are the only target opened without a login check; without a detailId
                    // the main screen is shown instead.
                    if ((pageUrlCode = jumpBean.getPageUrlCode()) == 1) {// 故事跳转
                        if (jumpBean.getDetailId() != null) {//有故事id的情况跳转到故事详情页
                            AlbumDetailActivity.start(context, jumpBean.getDetailId());
                        } else {
                            startMainActivity(context);
                        }

                        return;
                    }

                    //判断是否登录
                    if (LoginUtils.isLogin()) {
                        StudentListBean currentStudent = LoginUtils.getCurStudent();
                        if (currentStudent != null) {
                            // Only status 0 allows opening content; any other value shows the
                            // disabled-student toast.
                            if (currentStudent.getAppStopStatus() == 0) {
                                String detailId = jumpBean.getDetailId();
                                switch (pageUrlCode) {
                                    case 2:// 2-趣味微课
                                        if (detailId != null) {// 有微课id的时候跳转微课详情页
                                            // detailId decides between the detail page and the
                                            // list page; the category ids are passed through as
                                            // received, possibly null.
                                            MicroLessonDetailActivity3.start(context, detailId, jumpBean.getThirdCategoryId());
                                        } else {// 其它情况跳转微课列表页
                                            MicroLessonActivity.start(context,
                                                    jumpBean.getFirstCategoryId(),
                                                    jumpBean.getSecondCategoryId(),
                                                    jumpBean.getThirdCategoryId());
                                        }
                                        break;
                                    case 3:
                                        // 3-音标单词本
                                        AddWordbookActivity.start(context, jumpBean.getFirstCategoryId(), jumpBean.getSecondCategoryId());
                                        break;
                                    case 4:
                                        // 4-绘本
                                        PictureBookListActivity.start(context, jumpBean.getFirstCategoryId(), jumpBean.getSecondCategoryId());
                                        break;
                                    case 5:
                                        // 5-同步课文
                                        if (detailId != null) {// 有详情id跳转同步课本的详情页
                                            SyncAudioDetailActivity.start(context, detailId);
                                        } else {
                                            SyncAudioListActivity.start(context, jumpBean.getFirstCategoryId());
                                        }
                                        break;
                                }
                            } else {// 禁用
                                Global.toast(R.string.student_disable_toast);
                            }
                        } else {
                            // Logged in but with no current student, the user is sent to bind a
                            // student code instead of the target.
                            BindStudentCodeActivity.start(context);
                        }
                    } else {
                        LoginActivity.start(context);
                    }
                } catch (Exception e) {
                    startMainActivity(context);
                }
            }
        } catch (Exception e) {
            startMainActivity(context);
        }
    }

    /**
     * Declared to throw so that missing or mistyped map values propagate to the caller's catch,
     * which falls back to the main screen.
     */
    private static void handleType(Context context, Map map, int type) throws Exception {
        String studentWorkId;
        // A null context opens nothing and throws nothing.
        if (context != null) {
            switch (type) {
                case 1:
                case 6:
                    // 跳转至我的日程
                    MyScheduleActivity.start(context, (long) ((double) map.get("currentTimeMillis")));
                    break;
                case 2:
                    //作业消息
                    studentWorkId = (String) map.get("studentWorkId");
                    String workDetailId = (String) map.get("workDetailId");
                    // Read before the branch, so a missing "workType" throws even when
                    // workDetailId is present.
                    int workType = (int) ((double) map.get("workType"));
                    // A non-null workDetailId always wins; otherwise workType 1 opens the homework
                    // detail and any other value opens the day homework screen.
                    if (workDetailId != null) {
                        HomeworkDetailActivity.start(context, studentWorkId, workDetailId);
                    } else {
                        if (workType == 1) {
                            HomeworkDetailActivity.start(context, studentWorkId);
                        } else {
                            DayHomeworkActivity.start(context, studentWorkId);
                        }
                    }
                    break;
                case 3:
                    //成长档案消息
                    PerformanceDetailActivity.start(context, (String) map.get("id"));
                    break;
                case 4:
                    // 班级素材
                    String classId = (String) map.get("classId");
                    MaterialDetailActivity.start(context, (String) map.get("learnMaterialsId"), classId);
                    break;
                case 5:
                    // 跳转至反馈
                    FeedbackActivity.start(context);
                    break;
                case 7:
                    // 班级圈
                    CircleDetailActivity.start(context, (String) map.get("classDynamicsId"));
                    break;
                case 8:
                    // 班级任务
                    TaskDetailActivity.start(context, (String) map.get("taskId"));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 跳转到首页
     */
    private static void startMainActivity(Context context) {
        // Common fallback for every routing failure; the 2 is passed to MainActivity.start
        // unchanged.
        MainActivity.start(context, 2);
    }
    //消息跳转相关 end

    /**
     * double保留位数
     *
     * @param price
     * @param format 格式：0.00保留两位小数，0.00%保留末两位，0保留整数
     * @return
     */
    public static String doubleFormat(double price, String format) {
        // DecimalFormat rounds half-even by default, and a pattern ending in % multiplies by 100
        // first, e.g. 0.1234 with "0.00%" gives "12.34%".
        DecimalFormat df = new DecimalFormat(format);
        return df.format(price);
    }

    /**
     * 订单价格保留两位小数
     *
     * @param price
     * @return
     */
    public static String orderPriceFormat(double price) {
        // Always two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
        return doubleFormat(price, "0.00");
    }

    /**
     * 获取空页面view，需要设置setEmptyView使用
     *
     * @param context
     * @param emptyType 空页面类型
     * @return
     */
    public static View getEmptyView(Context context, int emptyType) {
        // Every overload funnels into the five-argument version; defaults are centred layout, no
        // click listener and empty description.
        return getEmptyView(context, emptyType, true);
    }

    /**
     * 获取空页面view
     *
     * @param context
     * @param emptyType     空页面类型
     * @param isGravityMode 是否是中间布局
     * @return
     */
    public static View getEmptyView(Context context, int emptyType, boolean isGravityMode) {
        return getEmptyView(context, emptyType, isGravityMode, null);
    }

    public static View getEmptyView(Context context, int emptyType, View.OnClickListener listener) {
        return getEmptyView(context, emptyType, true, listener);
    }

    public static View getEmptyView(Context context, int emptyType, boolean isGravityMode, View.OnClickListener listener) {
        return getEmptyView(context, emptyType, "", isGravityMode, listener);
    }

    public static View getEmptyView(Context context, String desc) {
        // Type 0 matches no case, so the default branch shows desc as the text.
        return getEmptyView(context, 0, desc, true, null);
    }

    public static View getEmptyView(Context context, String desc, boolean isGravityMode) {
        return getEmptyView(context, 0, desc, isGravityMode, null);
    }

    /**
     * Type 4 and 15 choose special layouts; every layout must contain ll_container, iv_img and
     * tv_text, since they are used below without null checks.
     */
    public static View getEmptyView(Context context, int emptyType, String desc, boolean isGravityMode, View.OnClickListener listener) {
        View emptyView;
        if (emptyType == 4) {
            emptyView = LayoutInflater.from(context).inflate(R.layout.empty_with_botton_layout, null);
            TextView button = emptyView.findViewById(R.id.btn_submit);
            button.setText(R.string.go_publish);
            // Only type 4 has a button, so a listener passed with any other type is ignored; a
            // null listener makes the click do nothing.
            button.setOnClickListener(new DoubleClickHelper.OnClickListener() {
                @Override
                public void onClicked(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        } else if (emptyType == 15) {
            emptyView = LayoutInflater.from(context).inflate(R.layout.empty_no_wordbook_layout, null);
            TextView textDesc = emptyView.findViewById(R.id.tv_desc);
            // For type 15 desc goes into the extra tv_desc line, hidden when empty, while tv_text
            // still gets the fixed wordbook text.
            if (TextUtils.isEmpty(desc)) {
                textDesc.setVisibility(View.GONE);
            } else {
                textDesc.setText(desc);
            }
        } else {
            emptyView = LayoutInflater.from(context).inflate(R.layout.empty_no_button_layout, null);
        }

        LinearLayout alignContainer = emptyView.findViewById(R.id.ll_container);
        ImageView imgView = emptyView.findViewById(R.id.iv_img);
        TextView textView = emptyView.findViewById(R.id.tv_text);
        // Centred mode lets the container centre its content; otherwise content starts near the
        // top with a 50dp top padding.
        if (isGravityMode) {
            alignContainer.setGravity(Gravity.CENTER);
        } else {
            alignContainer.setPadding(0, ResourcesUtils.getDimens(cn.torverex.yj.umsfront.common.R.dimen.dp_50), 0, 0);
        }

        // Cases 5, 6 and 7 share the message-list image and text, as do 16 and 17.
        switch (emptyType) {
            case 1:
                // 我的班级作业空页面
                imgView.setImageResource(R.drawable.empty_study_material_list);
                textView.setText(R.string.empty_my_class_homework_text);
                break;
            case 2:
                // 我的成长档案空页面
                imgView.setImageResource(R.drawable.empty_study_material_list);
                textView.setText(R.string.empty_my_performance_text);
                break;
            case 3:
                // 学习素材空页面
                imgView.setImageResource(R.drawable.empty_study_material_list);
                textView.setText(R.string.empty_study_material_text);
                break;
            case 4:
                // 我的班级圈-我的发布空页面
                imgView.setImageResource(R.drawable.empty_my_circle_list);
                textView.setText(R.string.empty_my_circle_list_text);
                break;
            case 5:
                // 消息列表空页面
            case 6:
            case 7:
                imgView.setImageResource(R.drawable.empty_message_list);
                textView.setText(R.string.empty_message_text);
                break;
            case 8:
                // 我的日程空页面
                imgView.setImageResource(R.drawable.empty_schedule);
                textView.setText(R.string.empty_schedule_list_text);
                break;
            case 9:
                // 我的订单空页面
                imgView.setImageResource(R.drawable.empty_study_material_list);
                textView.setText(R.string.empty_my_order_text);
                break;
            case 10:
                // 班级圈空页面
                imgView.setImageResource(R.drawable.empty_my_circle_list);
                textView.setText(R.string.empty_class_circle_list_text);
                break;
            case 11:
                // 班级圈点评列表
                imgView.setImageResource(R.drawable.empty_message_list);
                textView.setText(R.string.empty_circle_comment_list_text);
                break;
            case 12:
                // 班级圈
                imgView.setImageResource(R.drawable.empty_my_circle_list);
                textView.setText(R.string.empty_user_circle_list);
                break;
            case 13:
                // 趣味微课列表
                imgView.setImageResource(R.drawable.empty_load_failed);
                textView.setText(R.string.empty_micro_lesson_list);
                break;
            case 14:
                // 趣味微课-我的收藏
                imgView.setImageResource(R.drawable.empty_load_failed);
                textView.setText(R.string.empty_micro_collect_list);
                break;
            case 15:
                // 没有单词本空页面
                imgView.setImageResource(R.drawable.empty_wordbook);
                textView.setText(R.string.empty_word_book);
                break;
            case 16:
            case 17:
                // 没有内容空页面
                imgView.setImageResource(R.drawable.empty_wordbook);
                textView.setText(R.string.empty_content);
                break;
            case 18:
                // 没有排行
                imgView.setImageResource(R.drawable.empty_wordbook);
                textView.setText(R.string.empty_user_rank);
                break;
            case 19:
                // 点评回复
                imgView.setImageResource(R.drawable.empty_message_list);
                textView.setText(R.string.empty_circle_reply_list_text);
                break;
            case 20:
                // 微课推荐
                imgView.setImageResource(R.drawable.empty_load_failed);
                textView.setText(R.string.empty_micro_recommend_list);
                break;
            case 21:
                // 暂无数据
                imgView.setImageResource(R.drawable.empty_load_failed);
                textView.setText(R.string.empty_data);
                break;
            default:
                // Unknown types, including 0 from the desc-only overloads, show the load-failed
                // image with the caller's desc as the text.
                imgView.setImageResource(R.drawable.empty_load_failed);
                textView.setText(desc);
                break;
        }

        return emptyView;
    }

    /**
     * 转换为中文数字
     *
     * @param num
     * @return
     */
    public static String toChinese(int num) {
        String[] cny = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        // Units indexed from the tens place upward: index 0 is tens, 3 is ten-thousands, 7 is
        // hundred-millions, covering up to eleven unit positions.
        String[] myunit = {"十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        String n = String.valueOf(num);
        int len = n.length();

        StringBuilder s = new StringBuilder();
        for (int i = 0; i < len; i++) {
            int m = n.charAt(i) - '0';
            // Zero digits and the last digit get no unit; e.g. 105 becomes "一" + "百", then "零",
            // then "五", giving "一百零五".
            if (i == len - 1 || m == 0) {
                s.append(cny[m]);
            } else {
                // 非末位且非零时加单位
                s.append(cny[m]).append(myunit[len - 2 - i]);
            }
        }
        return s.toString();
    }

    /**
     * 网络可用性判断
     *
     * @param context
     * @return true即为可用 false为不可用
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context is reported as no network rather than throwing.
        if (context == null) {
            return false;
        }

        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which is treated as unavailable.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null) {
            return networkInfo.isAvailable();
        } else {
            return false;
        }
    }

    /**
     * 检测验证码再次发送是否可用
     *
     * @param phoneNum
     * @return
     */
    public static boolean checkSendCodeEnable(String phoneNum, int type) {
        boolean result = true;
        // Reads records for this phone and type, newest id first, so index 0 is the latest send.
        List<SendCodeRecordBean> list = LitePal.where("phone = ? and type = ?", phoneNum, String.valueOf(type))
                .order("id desc").find(SendCodeRecordBean.class);
        if (list.size() > 0) {
            SendCodeRecordBean recordBean = list.get(0);
            long time = recordBean.getTime();
            String phone = recordBean.getPhone();
            // Disabled only within 90 seconds of the last recorded send: sent at T, checked at
            // T+60000 ms gives false, at T+95000 ms gives true; a time of 0 or less never blocks.
            if (time > 0 && phone.equals(phoneNum) && (TimeUtils.getCurrentTimeMs() - time) <= 90 * 1000) {
                result = false;
            }
        }

        return result;
    }

    /**
     * 保存验证码发送记录
     *
     * @param phoneNum
     * @param type
     */
    public static void saveSendCodeRecord(String phoneNum, int type) {
        SendCodeRecordBean recordBean = new SendCodeRecordBean(type, phoneNum, TimeUtils.getCurrentTimeMs());
        // saveOrUpdate updates the rows already matching phone and type, or inserts a new one if
        // none match, so the table keeps per-pair records that checkSendCodeEnable can read back.
        recordBean.saveOrUpdate("phone = ? and type = ?", phoneNum, String.valueOf(type));
    }

    /**
     * 获取随机字符串
     *
     * @return
     */
    public static String randomStr() {
        // A random UUID without dashes, giving 32 hexadecimal characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 处理加载状态
     *
     * @param code
     * @return
     */
    public static boolean handleLoadState(int code) {
        // Returns true only for 104 and 102, meaning the caller may proceed; 103 and 101 show a
        // wait toast, and all other codes return false silently.
        if (code == 104 || code == 102) {
            return true;
        } else if (code == 103) {
            Global.toast("视频转码中，请稍等");
        } else if (code == 101) {
            Global.toast("加载中，请稍等");
        }
        return false;
    }

    /**
     * 格式化故事类型听的次数
     *
     * @param count
     * @return
     */
    public static String formatStoryListenCount(int count) {
        String result;
        // Only counts above 10000 are abbreviated, so exactly 10000 prints as "10000"; e.g. 15600
        // gives 1.56, formatted "#.0" to "1.6万".
        if (count > 10000) {
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            result = decimalFormat.format(count / 10000f) + "万";
        } else {
            result = String.valueOf(count);
        }
        return result;
    }

    /**
     * 通过状态类型获取对应文字样式
     *
     * @param stateType 状态类型
     * @param prefix    前缀
     * @return
     */
    public static SpanUtils getAttendanceSpan(int stateType, String prefix) {
        SpanUtils spanUtils = new SpanUtils();
        // The prefix is appended without a colour of its own, before the coloured state word.
        if (!prefix.isEmpty()) {
            spanUtils.append(prefix);
        }
        // State 5 and any value not listed fall to the default "unattended" grey text.
        switch (stateType) {
            case 0:
                // 正常
                spanUtils.append(ResourcesUtils.getString(R.string.normal)).setForegroundColor(ResourcesUtils.getColor(R.color.C_6DC80A));
                break;
            case 1:
                // 迟到
                spanUtils.append(ResourcesUtils.getString(R.string.be_late)).setForegroundColor(ResourcesUtils.getColor(R.color.C_FF2526));
                break;
            case 2:
                // 请假
                spanUtils.append(ResourcesUtils.getString(R.string.ask_for_leave)).setForegroundColor(ResourcesUtils.getColor(R.color.C_FF2526));
                break;
            case 3:
                // 缺勤
                spanUtils.append(ResourcesUtils.getString(R.string.absenteeism)).setForegroundColor(ResourcesUtils.getColor(R.color.C_FF2526));
                break;
            case 4:
                // 请假补课
                spanUtils.append(ResourcesUtils.getString(R.string.leave_for_make_up)).setForegroundColor(ResourcesUtils.getColor(R.color.C_3F93FF));
                break;
            case 6:
                // 不考勤
                spanUtils.append(ResourcesUtils.getString(R.string.attendance_free)).setForegroundColor(ResourcesUtils.getColor(R.color.C_C5C1C1));
                break;
            default:
                // 未考勤
                spanUtils.append(ResourcesUtils.getString(R.string.unattended)).setForegroundColor(ResourcesUtils.getColor(R.color.C_C5C1C1));
                break;
        }
        // Returns the builder rather than the finished text, so callers can append more before
        // calling create.
        return spanUtils;
    }
}
