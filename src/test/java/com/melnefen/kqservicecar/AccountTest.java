package com.melnefen.kqservicecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.activity.SettingActivity;
import com.melnefen.kqservicecar.ui.activity.WelcomeActivity;
import com.melnefen.kqservicecar.ui.mvp.LoginActivity;
import com.melnefen.kqservicecar.ui.mvp.LoginSetActivity;
import com.melnefen.kqservicecar.ui.mvp.Main2Activity;
import com.melnefen.kqservicecar.ui.mvp.TodayActivity;
import com.melnefen.kqservicecar.utils.ClickUtils;
import com.melnefen.kqservicecar.utils.SpUtils;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @After
    public void tearDown() throws Exception {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Screens.reset();
    }

    @Test
    public void shopAdviserLogsInToTheBranchHome() throws Exception {
        LoginActivity login = Screens.login("13800000001", "123456");
        Intent next = shadowOf(login).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().equals(Main2Activity.class.getName())) {
            next = shadowOf(login).getNextStartedActivity();
        }
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", AccountHelper.getUser().shopId);
        assertTrue(Screens.server().log.get(Screens.server().log.size() - 1).contains(
                "passWord=" + server.ReplacementServer.hash(server.ReplacementServer.hash("123456"))));
    }

    @Test
    public void headOfficeAccountLogsInToTheDaySummary() throws Exception {
        LoginActivity login = Screens.login("13800000000", "123456");
        assertEquals(TodayActivity.class.getName(), started(login, TodayActivity.class).getComponent().getClassName());
        assertEquals("0", AccountHelper.getUser().shopId);
    }

    @Test
    public void loginRefusesEmptyFieldsWrongPasswordAndDisabledAccount() throws Exception {
        Screens.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int served = Screens.server().log.size();
        type(login, "13800000001", "");
        AccountTest.tap(login.findViewById(R.id.bu_login_));
        assertEquals("请输入账号或密码", ShadowToast.getTextOfLatestToast());
        assertEquals(served, Screens.server().log.size());

        type(login, "13800000001", "wrong-password");
        AccountTest.tap(login.findViewById(R.id.bu_login_));
        Screens.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        Screens.waitUntil(() -> login.findViewById(R.id.bu_login_).isEnabled());

        type(login, "13800000009", "123456");
        AccountTest.tap(login.findViewById(R.id.bu_login_));
        Screens.waitUntil(() -> "账号已停用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountHelper.isLogin());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void startWhileLoggedInLogsInAgainSilently() throws Exception {
        Screens.login("13800000001", "123456");
        drainStarted();
        int served = Screens.server().log.size();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Screens.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(Main2Activity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        String again = Screens.server().log.get(served);
        assertTrue(again, again.startsWith("/salogin.do ") && again.contains("loginName=13800000001")
                && again.contains("passWord=" + ReplacementServer.hash(ReplacementServer.hash("123456"))));
    }

    @Test
    public void startAfterThePasswordChangedElsewhereOpensTheLoginScreen() throws Exception {
        JsonObject sa = account("13800000071");
        Screens.login("13800000071", "123456");
        sa.addProperty("password", ReplacementServer.hash(ReplacementServer.hash("changed-elsewhere")));
        drainStarted();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Screens.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSentCode() throws Exception {
        account("13800000072");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AccountTest.tap(login.findViewById(R.id.tv_no_paw));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginSetActivity.class.getName(), next.getComponent().getClassName());
        LoginSetActivity set = Robolectric.buildActivity(LoginSetActivity.class, next).setup().get();

        ((EditText) set.findViewById(R.id.et_number)).setText("13800000072");
        click(set, R.id.tv_get_code);
        Screens.waitUntil(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = Screens.server().sentCodes.get("13800000072");
        assertNotNull(code);
        click(set, R.id.bu_ref_);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(set.findViewById(R.id.bu_ref_).isEnabled());

        ((EditText) set.findViewById(R.id.et_code)).setText("x" + code);
        click(set, R.id.bu_ref_);
        Screens.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, set.findViewById(R.id.ll_login_set_2).getVisibility());

        ((EditText) set.findViewById(R.id.et_code)).setText(code);
        click(set, R.id.bu_ref_);
        Screens.waitUntil(() -> set.findViewById(R.id.ll_login_set_2).getVisibility() == View.VISIBLE);

        ((EditText) set.findViewById(R.id.et_new_pws)).setText("short");
        click(set, R.id.bu_ref_);
        assertEquals("请输入合法的密码", ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.et_new_pws)).setText("newpass88");
        click(set, R.id.bu_ref_);
        Screens.waitUntil(set::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.server().sentCodes.get("13800000072"));

        LoginActivity old = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(old, "13800000072", "123456");
        AccountTest.tap(old.findViewById(R.id.bu_login_));
        Screens.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        Screens.login("13800000072", "newpass88");
        assertEquals("13800000072", AccountHelper.getUser().loginName);
    }

    @Test
    public void forgottenPasswordRefusesAnUnknownNumberAndAnExpiredCode() throws Exception {
        account("13800000073");
        ReplacementServer server = Screens.server();
        LoginSetActivity set = Robolectric.buildActivity(LoginSetActivity.class).setup().get();
        ((EditText) set.findViewById(R.id.et_number)).setText("13811112222");
        click(set, R.id.tv_get_code);
        Screens.waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) set.findViewById(R.id.et_number)).setText("13800000073");
        click(set, R.id.tv_get_code);
        Screens.waitUntil(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (server) {
            server.codeSentAt.put("13800000073", System.currentTimeMillis() - ReplacementServer.CODE_LIFE_MS - 1000);
        }
        ((EditText) set.findViewById(R.id.et_code)).setText(Screens.server().sentCodes.get("13800000073"));
        click(set, R.id.bu_ref_);
        Screens.waitUntil(() -> "验证码已过期，请重新获取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, set.findViewById(R.id.ll_login_set_2).getVisibility());
    }

    @Test
    public void mainScreenStartCallsAreAnsweredFromTheRecords() throws Exception {
        Screens.login("13800000002", "123456");
        SpUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "auth", "");
        Robolectric.buildActivity(Main2Activity.class).setup().get();
        Screens.waitUntil(() -> AccountHelper.getShopInfo() != null && AccountHelper.getShopConfig() != null
                && !SpUtils.getString(org.robolectric.RuntimeEnvironment.getApplication(), "auth", "").isEmpty());
        assertEquals("快捷汽车服务中心", AccountHelper.getShopInfo().name);
        assertEquals("1", AccountHelper.getShopConfig().shopId);
        assertEquals("10001,10002,10004,10005,10006", SpUtils.getString(org.robolectric.RuntimeEnvironment.getApplication(), "auth", ""));
        String log = String.join("\n", Screens.server().log);
        assertTrue(log.contains("/sysConfig/get ") && log.contains("/sa/info "));
    }

    @Test
    public void logoutFromTheMeTabEndsTheSessionAndOpensLogin() throws Exception {
        Screens.login("13800000001", "123456");
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((android.support.design.widget.BottomNavigationView) main.findViewById(R.id.bnv_main_2)).setSelectedItemId(R.id.tab_main_four);
        Screens.waitUntil(() -> main.findViewById(R.id.fl_main_me_logout) != null);
        AccountTest.tap(main.findViewById(R.id.fl_main_me_logout));
        AccountTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bu_postion));
        waitWithClock(() -> main.isFinishing());
        assertEquals(LoginActivity.class.getName(), started(main, LoginActivity.class).getComponent().getClassName());
        assertFalse(AccountHelper.isLogin());
        assertTrue(Screens.server().log.stream().anyMatch(l -> l.startsWith("/salogout.do ")));

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutFromSettingsHandsTheHomeTheLoginFlag() throws Exception {
        Screens.login("13800000001", "123456");
        org.robolectric.android.controller.ActivityController<Main2Activity> open = Robolectric.buildActivity(Main2Activity.class).setup();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AccountTest.tap(setting.findViewById(R.id.ll_login_out));
        Dialog dialog = ShadowDialog.getLatestDialog();
        AccountTest.tap(dialog.findViewById(R.id.bu_close));
        assertTrue(AccountHelper.isLogin());
        AccountTest.tap(setting.findViewById(R.id.ll_login_out));
        AccountTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bu_postion));
        waitWithClock(setting::isFinishing);
        Intent home = started(setting, Main2Activity.class);
        assertTrue(home.getBooleanExtra("login", false));
        assertFalse(AccountHelper.isLogin());
        // the home's launch mode hands the flag to the open home (onNewIntent), as Android does
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, setting.getPackageManager().getActivityInfo(home.getComponent(), 0).launchMode);
        Main2Activity main = open.newIntent(home).get();
        waitWithClock(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), started(main, LoginActivity.class).getComponent().getClassName());
    }

    /** A fresh shop-1 adviser of this test, password 123456. */
    private static JsonObject account(String loginName) throws Exception {
        JsonObject sa = Screens.server().find("sa", "id", "2").deepCopy();
        sa.addProperty("loginName", loginName);
        sa.addProperty("phone", loginName);
        sa.addProperty("password", ReplacementServer.hash(ReplacementServer.hash("123456")));
        synchronized (Screens.server()) {
            return Screens.server().insert("sa", sa);
        }
    }

    private static void type(LoginActivity login, String name, String password) {
        ((EditText) login.findViewById(R.id.et_number)).setText(name);
        ((EditText) login.findViewById(R.id.et_paw)).setText(password);
    }

    /** A tap after a person's pause: the screen ignores taps within a second of the last one. */
    private static void click(android.app.Activity a, int id) throws Exception {
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        tap(a.findViewById(id));
    }

    /**
     * A tap, then the main looper runs: butterknife's click debouncing turns taps off until a
     * message it posts has run, and a message left pending at a test's end would keep them off.
     */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Forgets the screens started so far (the login's home screen), so that the next one is the test's. */
    static void drainStarted() {
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** The first started activity of that class, skipping services' and others' intents. */
    static Intent started(android.app.Activity from, Class<?> cls) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                return next;
            }
        }
        throw new AssertionError("not started: " + cls.getName());
    }

    /** waitUntil that also moves the clock on, for the screens' delayed steps (logout polls every 200 ms). */
    static void waitWithClock(java.util.function.BooleanSupplier condition) throws InterruptedException {
        Screens.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return condition.getAsBoolean();
        });
    }
}
