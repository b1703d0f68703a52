/*
 * Logs in with a phone number whose account has no bound student, which lands on the bind-by-code
 * page. The test then goes through a failed bind and a successful one, and adds a second student
 * from the user info page. Each step checks the toast, the current activity and LoginUtils'
 * current student, which follows whichever student was last bound or added.
 */
package cn.torverex.yj.umsfront.main;

import cn.torverex.yj.common.utils.LoginUtils;
import cn.torverex.yj.host.AppDriver;
import cn.torverex.yj.host.AppTestRunner;
import cn.torverex.yj.umsfront.AppSession;
import cn.torverex.yj.umsfront.module.main.MainActivity;
import cn.torverex.yj.umsfront.module.main.bindcode.BindStudentCodeActivity;
import cn.torverex.yj.umsfront.module.user.addstudent.AddStudentActivity;
import cn.torverex.yj.umsfront.module.user.info.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A parent without a student binds one by its code, then adds another, which becomes current. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class BindStudentTest {

    @Test
    public void aNewParentBindsByCodeThenAddsASecondStudent() {
        AppDriver app = AppSession.startReturning();
        AppSession.login(app, "13700137004");
        assertTrue(app.current() instanceof BindStudentCodeActivity);

        app.type("et_student_name", "李子轩");
        app.type("et_student_number", "S2024099");
        app.tap("btn_submit");
        // A wrong student number keeps the bind page open; only the number is typed again next,
        // since the name field still holds 李子轩.
        assertEquals("学员编号或姓名不正确", String.valueOf(app.latestToast()));
        assertTrue(app.current() instanceof BindStudentCodeActivity);
        app.type("et_student_number", "S2024003");
        app.tap("btn_submit");
        assertEquals("绑定成功", String.valueOf(app.latestToast()));
        assertTrue(app.current() instanceof MainActivity);
        assertEquals("李子轩", LoginUtils.getCurStudent().getStudentName());

        // Closes the update offer shown after login so that the tab bar can be tapped.
        AppSession.closeUpdateOffer(app);
        MainTabsTest.showTab(app, MainActivity.TAB_MINE);
        assertTrue(app.screen().contains("Jack"));
        app.tap("ll_user_name");
        assertTrue(app.current() instanceof UserInfoActivity);
        app.tap("btn_add_student");
        assertTrue(app.current() instanceof AddStudentActivity);
        // Submitting the empty form is refused by its name check first.
        app.tap("btn_submit");
        assertEquals("学员姓名不能为空", String.valueOf(app.latestToast()));
        app.type("et_student_name", "张雨涵");
        app.type("et_student_number", "S2024004");
        app.tap("btn_submit");
        assertEquals("添加成功", String.valueOf(app.latestToast()));
        assertTrue(app.current() instanceof UserInfoActivity);
        assertEquals("张雨涵", LoginUtils.getCurStudent().getStudentName());
        // The parent now has two relations: the bound student and the added one.
        assertEquals(2, LoginUtils.getUserInfoBean().getRelList().size());
        assertTrue(app.screen().contains("S2024004"));
    }
}
