/*
 * Checks the app-wide rules under the app's test runner. A reply with code 41 still reaches
 * onSuccess, with the login's type set to 1. Other codes toast the server's message. The result
 * function returns data for code 0 and throws otherwise. The current student is the one with
 * currentState 1, else the first, else an empty id. The two time formatters add hours only from an
 * hour up. Toasts are read after idling the main looper, since they are shown from posted work.
 */
package cn.torverex.yj.common;

import cn.torverex.yj.common.bean.BaseResultWrapper;
import cn.torverex.yj.common.bean.LoginBean;
import cn.torverex.yj.common.bean.UserInfoBean;
import cn.torverex.yj.common.rxjava.function.BaseResultFunction;
import cn.torverex.yj.common.rxjava.observable.BaseResultObserver;
import cn.torverex.yj.common.utils.GsonUtils;
import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.common.utils.TimeUtils;
import cn.torverex.yj.host.AppTestRunner;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.Observable;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/** The rules that the whole app rests on: the reply wrapper's codes, the current student, time formats. */
@RunWith(AppTestRunner.class)
public class CommonRulesTest {

    /**
     * Parses straight with Gson into the wrapper. The anonymous TypeToken subclasses at the call
     * sites keep the generic data type, so data becomes a LoginBean or a String and not a map.
     */
    private static <T> BaseResultWrapper<T> reply(String json, TypeToken<BaseResultWrapper<T>> type) {
        return new com.google.gson.Gson().fromJson(json, type.getType());
    }

    @Test
    public void code41MarksTheLoginForBindingAndOtherCodesShowTheMessage() {
        // A one-element array lets the anonymous observer hand the value back, since a captured
        // local must be effectively final.
        LoginBean[] got = new LoginBean[1];
        BaseResultObserver<LoginBean> observer = new BaseResultObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {
                got[0] = data;
            }
        };
        Observable.just(reply("{\"code\":41,\"data\":{\"token\":\"t\"}}", new TypeToken<BaseResultWrapper<LoginBean>>() { }))
                .subscribe(observer);
        assertEquals(1, got[0].getType());

        // The same observer is reused: for code 400 the test checks the shown message, not a
        // callback.
        Observable.just(reply("{\"code\":400,\"message\":\"验证码错误\"}", new TypeToken<BaseResultWrapper<LoginBean>>() { }))
                .subscribe(observer);
        // Runs the posted main-thread work so the toast exists before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theResultFunctionUnwrapsSuccessAndStopsTheChainOnAnError() throws Exception {
        BaseResultFunction<String> unwrap = new BaseResultFunction<>();
        assertEquals("ok", unwrap.apply(reply("{\"code\":0,\"data\":\"ok\"}", new TypeToken<BaseResultWrapper<String>>() { })));
        // The error reply must both throw, ending an Rx chain, and toast its message.
        assertThrows(Exception.class, () -> unwrap.apply(reply("{\"code\":401,\"message\":\"请先登录\"}", new TypeToken<BaseResultWrapper<String>>() { })));
        ShadowLooper.idleMainLooper();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCurrentStudentIsTheOneTheServerMarksElseTheFirst() {
        UserInfoBean user = GsonUtils.gsonToBean("{\"userId\":\"u\",\"relList\":[{\"studentId\":\"a\"},"
                + "{\"studentId\":\"b\",\"currentState\":1}]}", UserInfoBean.class);
        // initCurStudentPosition must run before setUserInfoBean for getStudentId to reflect the
        // marked student.
        user.initCurStudentPosition();
        LoginUtils.setUserInfoBean(user);
        assertEquals("b", LoginUtils.getStudentId());

        UserInfoBean none = GsonUtils.gsonToBean("{\"userId\":\"u\",\"relList\":[{\"studentId\":\"a\"}]}", UserInfoBean.class);
        none.initCurStudentPosition();
        LoginUtils.setUserInfoBean(none);
        assertEquals("a", LoginUtils.getStudentId());

        UserInfoBean empty = GsonUtils.gsonToBean("{\"userId\":\"u\",\"relList\":[]}", UserInfoBean.class);
        empty.initCurStudentPosition();
        LoginUtils.setUserInfoBean(empty);
        // An empty relList gives an empty id rather than an exception.
        assertEquals("", LoginUtils.getStudentId());
    }

    @Test
    public void answerTimeTakesHoursOnlyFromAnHour() {
        // Below an hour the format is minutes:seconds: 65 000 ms gives 01:05. At 3 601 000 ms an
        // hour field appears: 01:00:01.
        assertEquals("01:05", TimeUtils.formatAnswerTime(65_000));
        assertEquals("01:00:01", TimeUtils.formatAnswerTime(3_601_000));
    }

    @Test
    public void videoTimeFromAnHourIsTheDurationInAnyTimeZone() {
        TimeZone zone = TimeZone.getDefault();
        // A zone eight hours ahead of UTC would show up in the hour field if the duration were
        // formatted as a clock time. The old default is restored in finally so later tests keep
        // their zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            // The int argument 3_601 and the long argument 3_601_000L must both give 01:00:01.
            assertEquals("01:00:01", TimeUtils.formatVideoTime(3_601));
            assertEquals("01:00:01", TimeUtils.formatVideoTime(3_601_000L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
