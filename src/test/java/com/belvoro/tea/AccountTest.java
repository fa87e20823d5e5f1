/*
 * Drives the account screens under Robolectric against StubServer: launch, opening every declared
 * activity, registration, login, password reset and change, the agreement and about pages, and
 * logout. Each test takes a fresh number from newPhone so users don't collide, types into fields
 * and taps through AppCase helpers. It then checks toasts, button text, saved preferences and the
 * next started activity. Local validation errors appear at once and are read with toast(), while
 * server answers arrive later and are waited for with awaitToast.
 */
package com.belvoro.tea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.belvoro.tea.activity.BannerDetailActivity;
import com.belvoro.tea.activity.ForgetPwdActivity;
import com.belvoro.tea.activity.LoginActivity;
import com.belvoro.tea.activity.LoginPreActivity;
import com.belvoro.tea.activity.MainActivity;
import com.belvoro.tea.activity.ModifyPwdActivity;
import com.belvoro.tea.activity.PersonInfoActivity;
import com.belvoro.tea.activity.RegisterActivity;
import com.belvoro.tea.activity.SettingActivity;
import com.belvoro.tea.utils.SharedPreferenceUtil;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AccountTest extends AppCase {

    @Test
    public void launcherShowsLoginAndRegisterAndOpensLogin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Class.forName with asSubclass turns the launch component name into a class that open can
        // build, and the launch intent is passed along as the start intent.
        Activity pre = open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        assertTrue(pre instanceof LoginPreActivity);
        assertEquals("登录", text(pre, R.id.login_pre_login_btn));
        assertEquals("注册", text(pre, R.id.login_pre_register_btn));
        click(pre, R.id.login_pre_login_btn);
        // startedClass reads the next intent the app asked to start, so the tap is checked without
        // opening LoginActivity.
        assertEquals(LoginActivity.class.getName(), startedClass());
    }

    @Test
    public void everyActivityOpens() throws Exception {
        loggedIn(newPhone());
        Context app = RuntimeEnvironment.getApplication();
        Intent extras = new Intent().putExtra("type", "1").putExtra("goodsId", "1").putExtra("id", "101").putExtra("name", "绿茶")
                .putExtra("link", "http://203.0.113.10/tea/ticket/1.html").putExtra("version", "1.0");
        // GET_ACTIVITIES lists every activity the app declares; open must return non-null for
        // each, and the class name serves as the failure message.
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // open sets the class on the intent it is given, so each activity gets a fresh copy of
            // the extras.
            assertNotNull(info.name, open(Class.forName(info.name).asSubclass(Activity.class), new Intent(extras)));
        }
    }

    @Test
    public void savedUserGoesStraightToMain() throws Exception {
        loggedIn(newPhone());
        Activity pre = open(LoginPreActivity.class);
        assertEquals(MainActivity.class.getName(), startedClass());
        assertTrue(pre.isFinishing());
    }

    @Test
    public void registerWithTheCodeFromTheServer() {
        RegisterActivity register = open(RegisterActivity.class);
        String phone = newPhone();
        type(register, R.id.register_phone_et, phone);
        click(register, R.id.register_get_code_btn);
        awaitToast("验证码已发送");
        assertEquals("59秒", text(register, R.id.register_get_code_btn));
        // idleFor advances the paused main looper's clock by 60 seconds, so the countdown runs out
        // and the button shows its original label again without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", text(register, R.id.register_get_code_btn));
        // server.smsCode reads the code the server issued for this phone under type 1, the type
        // that registration requests use.
        type(register, R.id.register_code_et, server.smsCode(phone, "1"));
        type(register, R.id.login_password_et, "abc123");
        click(register, R.id.register_btn);
        awaitToast("注册成功");
        assertTrue(register.isFinishing());
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_phone_et, phone);
        type(login, R.id.login_password_et, "abc123");
        click(login, R.id.login_login_btn);
        awaitToast("登录成功");
    }

    @Test
    public void registerRefusesBadPhoneCodeAndPassword() {
        RegisterActivity register = open(RegisterActivity.class);
        click(register, R.id.register_get_code_btn);
        assertEquals("手机号不能为空", toast());
        // 12345678901 has eleven digits but fails the phone pattern on its second digit, 2.
        type(register, R.id.register_phone_et, "12345678901");
        click(register, R.id.register_get_code_btn);
        assertEquals("手机号格式不正确", toast());
        type(register, R.id.register_phone_et, newPhone());
        type(register, R.id.register_code_et, "x");
        // abc is three characters, under the minimum of six, so the password check fires before
        // anything is sent.
        type(register, R.id.login_password_et, "abc");
        click(register, R.id.register_btn);
        assertEquals("密码为6~20位字母、数字和特殊字符组合", toast());
        type(register, R.id.login_password_et, "abc123");
        click(register, R.id.register_btn);
        // Code x passes the local checks and is refused by the server, so the screen stays open.
        awaitToast("验证码错误");
        assertFalse(register.isFinishing());
    }

    @Test
    public void agreementAndAboutUsShowTheirText() {
        click(open(RegisterActivity.class), R.id.register_tip_btn);
        assertTrue(shownText(RegisterActivity.class).contains("用户协议"));
        click(open(SettingActivity.class, new Intent().putExtra("version", "1.0")), R.id.setting_about_us_ll);
        assertTrue(shownText(SettingActivity.class).contains("关于我们"));
    }

    private String shownText(Class<? extends Activity> from) {
        // started() consumes the next started intent, so it must be called once per click, right
        // after that click.
        Intent intent = started();
        assertEquals(BannerDetailActivity.class.getName(), intent.getComponent().getClassName());
        WebView web = open(BannerDetailActivity.class, intent).findViewById(R.id.banner_detail_web);
        // The page fills its WebView asynchronously, so the test polls until a loadDataWithBaseURL
        // call has been recorded.
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void loginSavesUserOpensMainAndClosesLoginPre() throws Exception {
        String phone = newPhone();
        int id = registered(phone).id;
        // LoginPreActivity is opened first so the test can check that a successful login also
        // finishes it.
        LoginPreActivity pre = open(LoginPreActivity.class);
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_phone_et, phone);
        type(login, R.id.login_password_et, "abc123");
        click(login, R.id.login_login_btn);
        awaitToast("登录成功");
        // The id is saved as its decimal string, so it is compared against "" + id.
        assertEquals("" + id, SharedPreferenceUtil.getStringData("userId"));
        assertEquals(phone, SharedPreferenceUtil.getStringData("phone"));
        assertEquals(MainActivity.class.getName(), startedClass());
        assertTrue(login.isFinishing());
        assertTrue(pre.isFinishing());
    }

    @Test
    public void loginRefusesEmptyOrBadInputAndWrongPassword() throws Exception {
        String phone = newPhone();
        registered(phone);
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_login_btn);
        assertEquals("手机号码不能为空", toast());
        // 1380000 has only seven digits, so it fails the format check.
        type(login, R.id.login_phone_et, "1380000");
        click(login, R.id.login_login_btn);
        assertEquals("手机号格式不正确", toast());
        type(login, R.id.login_phone_et, phone);
        click(login, R.id.login_login_btn);
        assertEquals("密码不能为空", toast());
        type(login, R.id.login_password_et, "abc124");
        click(login, R.id.login_login_btn);
        awaitToast("密码错误");
        // A refused login saves nothing, so userId still reads as an empty string.
        assertEquals("", SharedPreferenceUtil.getStringData("userId"));
    }

    @Test
    public void forgotPasswordResetsWithTheCode() throws Exception {
        String phone = newPhone();
        registered(phone);
        click(open(LoginActivity.class), R.id.login_forget_btn);
        Intent intent = started();
        ForgetPwdActivity forget = open(ForgetPwdActivity.class, intent);
        type(forget, R.id.forget_pwd_phone_et, phone);
        click(forget, R.id.forget_pwd_get_code_btn);
        awaitToast("验证码已发送");
        assertEquals("59秒", text(forget, R.id.forget_pwd_get_code_btn));
        type(forget, R.id.forget_pwd_code_et, "x");
        type(forget, R.id.forget_pwd_password_et, "new123");
        click(forget, R.id.forget_pwd_btn);
        awaitToast("验证码错误");
        type(forget, R.id.forget_pwd_code_et, server.smsCode(phone, "2"));
        click(forget, R.id.forget_pwd_btn);
        awaitToast("密码重置成功");
        assertTrue(forget.isFinishing());
        // post reaches the server directly, outside the app, to show that the old password no
        // longer works and the new one does.
        assertTrue(post("login/login", "telPhone", phone, "passWord", "abc123").contains("密码错误"));
        assertTrue(post("login/login", "telPhone", phone, "passWord", "new123").contains("登录成功"));
    }

    @Test
    public void changePasswordFromPersonalInfo() throws Exception {
        String phone = newPhone();
        loggedIn(phone);
        click(open(PersonInfoActivity.class), R.id.person_info_change_pwd_ll);
        ModifyPwdActivity modify = open(ModifyPwdActivity.class, started());
        type(modify, R.id.modify_pwd_old_et, "abc123");
        type(modify, R.id.modify_pwd_new_et, "new123");
        type(modify, R.id.modify_pwd_again_et, "new123");
        click(modify, R.id.modify_pwd_sure_btn);
        awaitToast("修改成功");
        assertTrue(modify.isFinishing());
        assertTrue(post("login/login", "telPhone", phone, "passWord", "new123").contains("登录成功"));
    }

    @Test
    public void changePasswordRules() throws Exception {
        loggedIn(newPhone());
        ModifyPwdActivity modify = open(ModifyPwdActivity.class);
        click(modify, R.id.modify_pwd_sure_btn);
        assertEquals("原密码不能为空", toast());
        type(modify, R.id.modify_pwd_old_et, "abc124");
        click(modify, R.id.modify_pwd_sure_btn);
        assertEquals("新密码不能为空", toast());
        // "new 123" contains a space, which lies outside the allowed printable characters.
        type(modify, R.id.modify_pwd_new_et, "new 123");
        click(modify, R.id.modify_pwd_sure_btn);
        // This screen words the rule with 6-20 while registration uses 6~20, and each text is
        // matched exactly.
        assertEquals("密码为6-20位字母、数字和特殊字符组合", toast());
        type(modify, R.id.modify_pwd_new_et, "new123");
        type(modify, R.id.modify_pwd_again_et, "new124");
        click(modify, R.id.modify_pwd_sure_btn);
        assertEquals("两次输入密码不一致，请重新设置", toast());
        type(modify, R.id.modify_pwd_again_et, "new123");
        click(modify, R.id.modify_pwd_sure_btn);
        // abc124 differs from the registered abc123, so the server refuses the old password and
        // the screen stays open.
        awaitToast("原密码错误");
        assertFalse(modify.isFinishing());
    }

    @Test
    public void logoutAsksThenClearsTheUserAndClosesMain() throws Exception {
        loggedIn(newPhone());
        String userId = SharedPreferenceUtil.getStringData("userId");
        MainActivity main = open(MainActivity.class);
        SettingActivity setting = open(SettingActivity.class, new Intent().putExtra("version", "1.0"));
        click(setting, R.id.setting_logout_btn);
        // popup() gives the latest PopupWindow the app showed, here the confirm dialog.
        PopupWindow dialog = popup();
        assertEquals("确认注销当前账户？", text(dialog.getContentView(), R.id.pw_dialog_msg));
        click(dialog.getContentView(), R.id.pw_dialog_cancel);
        assertFalse(dialog.isShowing());
        assertEquals(userId, SharedPreferenceUtil.getStringData("userId"));
        click(setting, R.id.setting_logout_btn);
        // The second tap shows a new popup, so popup() is read again instead of reusing dialog.
        click(popup().getContentView(), R.id.pw_dialog_confirm);
        assertEquals("", SharedPreferenceUtil.getStringData("userId"));
        assertEquals(LoginPreActivity.class.getName(), startedClass());
        assertTrue(setting.isFinishing());
        assertTrue(main.isFinishing());
    }
}
