package com.melnefen.kqservicecar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.ui.activity.ActiListActivity;
import com.melnefen.kqservicecar.ui.activity.EditDateActivity;
import com.melnefen.kqservicecar.ui.activity.HandleMessageActivity;
import com.melnefen.kqservicecar.ui.activity.LookActivity;
import com.melnefen.kqservicecar.ui.activity.MainTabActivity;
import com.melnefen.kqservicecar.ui.activity.PayActvity;
import com.melnefen.kqservicecar.ui.activity.PaymentListActivity;
import com.melnefen.kqservicecar.ui.activity.SaveRecordActivity;
import com.melnefen.kqservicecar.ui.activity.SettingActivity;
import com.melnefen.kqservicecar.ui.activity.ShopOrdersActivity;
import com.melnefen.kqservicecar.ui.activity.UserOrHeXiaoActivity;
import com.melnefen.kqservicecar.ui.activity.WdActivity;
import com.melnefen.kqservicecar.ui.fragment.main.RemindFragment;
import com.melnefen.kqservicecar.ui.fragment.main.TodayFragment;
import com.melnefen.kqservicecar.ui.fragment.main.WorkFragment;
import com.melnefen.kqservicecar.ui.mvp.CarNumCheckActivity;
import com.melnefen.kqservicecar.ui.mvp.EventRemindActivity;
import com.melnefen.kqservicecar.ui.mvp.LoginActivity;
import com.melnefen.kqservicecar.ui.mvp.RemindActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class MainTabTest {

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Screens.reset();
    }

    // ---- jobs ----

    @Test
    public void tabsSwitchBetweenTodayRemindersAndWorkAndTheJPushIdIsUploaded() throws Exception {
        MainTabActivity main = mainTab("13800000001");
        JsonObject sa = Screens.server().find("sa", "id", "1");
        String registrationId = JPushInterface.getRegistrationID(main);
        Screens.waitUntil(() -> registrationId.equals(AccountHelper.getUser().jpushId));
        assertEquals(registrationId, ReplacementServer.str(sa, "jpushId"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.bnv_main_tab).getVisibility());
        TodayFragment today = fragment(main, TodayFragment.class);
        assertTrue(today.isVisible());
        assertNull(fragment(main, RemindFragment.class));

        tab(main, R.id.tab_main_two);
        RemindFragment remind = fragment(main, RemindFragment.class);
        assertTrue(remind.isVisible());
        assertTrue(today.isHidden());
        Screens.waitUntil(() -> text(remind.getView(), R.id.tv_remind_num).startsWith("共"));

        tab(main, R.id.tab_main_three);
        WorkFragment work = fragment(main, WorkFragment.class);
        assertTrue(work.isVisible());
        assertTrue(remind.isHidden());
        assertEquals("王店长", text(work.getView(), R.id.tv_name));
        assertEquals("13800000001", text(work.getView(), R.id.tv_phone));

        tab(main, R.id.tab_main_one);
        assertTrue(today.isVisible());
        assertTrue(work.isHidden());
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void remindersTabShowsTheDaysRemindersToDoFirstAndPicksAnotherDay() throws Exception {
        MainTabActivity main = mainTab("13800000032");
        String today = day(0);
        remind("32", "8", today, "2", "已办：回访孙先生");
        remind("32", "8", today, "1", "待办：给钱女士回电话");
        remind("32", "8", today, "1", "待办：准备周五的保养件");
        tab(main, R.id.tab_main_two);
        RemindFragment remind = fragment(main, RemindFragment.class);
        View root = remind.getView();
        Screens.waitUntil(() -> "共3条提醒".equals(text(root, R.id.tv_remind_num)));
        assertEquals(today, text(root, R.id.tv_data));
        assertEquals("2", text(root, R.id.tv_mes_tx));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_mes_tx).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.fl_no_data).getVisibility());
        List<String> rows = rowTitles(root.findViewById(R.id.rv_remind));
        assertEquals(3, rows.size());
        assertEquals("已办：回访孙先生", rows.get(2));
        assertTrue(rows.subList(0, 2).contains("待办：给钱女士回电话"));

        drainStarted();
        rowWithText(root.findViewById(R.id.rv_remind), "待办：给钱女士回电话").performClick();
        Intent open = nextStarted();
        assertEquals(EventRemindActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("待办：给钱女士回电话", open.getStringExtra("content"));

        // another day, without reminders
        tap(root.findViewById(R.id.tv_data));
        pickDate(2019, 0, 2);
        Screens.waitUntil(() -> "共0条提醒".equals(text(root, R.id.tv_remind_num)));
        assertEquals("2019-01-02", text(root, R.id.tv_data));
        assertEquals(View.VISIBLE, root.findViewById(R.id.fl_no_data).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_mes_tx).getVisibility());
        assertEquals(0, ((ViewGroup) root.findViewById(R.id.rv_remind)).getChildCount());
        ReplacementServer s = Screens.server();
        synchronized (s) {
            assertTrue(s.log.stream().anyMatch(l -> l.startsWith("/workRemind/remindList ") && l.contains("date=2019-01-02")));
        }
    }

    @Test
    public void remindersTabAddsToDosOnlyForTodayOrLaterAndOpensTheCalendar() throws Exception {
        MainTabActivity main = mainTab("13800000031");
        tab(main, R.id.tab_main_two);
        View root = fragment(main, RemindFragment.class).getView();
        Screens.waitUntil(() -> text(root, R.id.tv_remind_num).startsWith("共"));
        drainStarted();

        tap(root.findViewById(R.id.iv_add_sj));
        Intent add = nextStarted();
        assertEquals(EditDateActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(day(0), ActivityContract.cacheMap.get("currentDate"));

        tap(root.findViewById(R.id.iv_hostory));
        assertEquals(RemindActivity.class.getName(), nextStarted().getComponent().getClassName());

        tap(root.findViewById(R.id.tv_data));
        pickDate(2019, 9, 15);
        Screens.waitUntil(() -> "2019-10-15".equals(text(root, R.id.tv_data)) && "共0条提醒".equals(text(root, R.id.tv_remind_num)));
        tap(root.findViewById(R.id.iv_add_sj));
        assertEquals("只能添加未来的时间", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void workEntriesOpenTheirScreens() throws Exception {
        MainTabActivity main = mainTab("13800000001");
        tab(main, R.id.tab_main_three);
        View root = fragment(main, WorkFragment.class).getView();
        drainStarted();
        Object[][] entries = {
                {R.id.tv_kh_lb, UserOrHeXiaoActivity.class, 0},
                {R.id.tv_sent, UserOrHeXiaoActivity.class, 3},
                {R.id.tv_check, UserOrHeXiaoActivity.class, 2},
                {R.id.tv_wd_lb, WdActivity.class, null},
                {R.id.tv_setting, SettingActivity.class, null},
                {R.id.tv_look, LookActivity.class, null},
                {R.id.tv_dsk, PayActvity.class, null},
                {R.id.tv_jy_jl, SaveRecordActivity.class, null},
                {R.id.tv_bind, "com.melnefen.kqservicecar.ui.activity.DeviceActivity", null},
                {R.id.tv_payment_list, PaymentListActivity.class, null},
                {R.id.tv_shop_order, ShopOrdersActivity.class, null},
                {R.id.tv_baoxian, "com.melnefen.kqservicecar.ui.activity.EnquireBaoxianActivityV2", null},
                {R.id.tv_acti, ActiListActivity.class, null},
                {R.id.tv_car_check, CarNumCheckActivity.class, null},
        };
        for (Object[] entry : entries) {
            View view = root.findViewById((Integer) entry[0]);
            assertEquals(View.VISIBLE, view.getVisibility());
            tap(view);
            Intent next = nextStarted();
            assertNotNull("nothing opened by " + ((TextView) view).getText(), next);
            String expected = entry[1] instanceof Class ? ((Class<?>) entry[1]).getName() : (String) entry[1];
            assertEquals(expected, next.getComponent().getClassName());
            if (entry[2] != null) {
                assertEquals(entry[2], next.getIntExtra("type", -1));
            }
        }
    }

    @Test
    public void workEntriesShowOnlyWhatTheAdvisersRoleAllows() throws Exception {
        MainTabActivity main = mainTab("13800000002"); // role auth 10001,10002,10004,10005,10006
        tab(main, R.id.tab_main_three);
        View root = fragment(main, WorkFragment.class).getView();
        for (int id : new int[] {R.id.tv_wd_lb, R.id.tv_look, R.id.tv_setting, R.id.tv_acti, R.id.tv_car_check}) {
            assertEquals(View.VISIBLE, root.findViewById(id).getVisibility());
        }
        for (int id : new int[] {R.id.tv_kh_lb, R.id.tv_jy_jl, R.id.tv_dsk, R.id.tv_bind, R.id.tv_sent, R.id.tv_check,
                R.id.tv_baoxian, R.id.tv_shop_order, R.id.tv_payment_list}) {
            assertEquals(((TextView) root.findViewById(id)).getText().toString(), View.GONE, root.findViewById(id).getVisibility());
        }
    }

    @Test
    public void newerServerVersionShowsTheUpdatePanelAndTheUpdateIsDownloadedAndInstalled() throws Exception {
        byte[] apk = "PK fake apk of version 2".getBytes(StandardCharsets.UTF_8);
        HttpServer files = apkServer(apk, 200);
        JsonObject config = Screens.server().db.getAsJsonObject("sysConfig");
        String[] was = save(config);
        try {
            config.addProperty("androidServerMinVersion", "2");
            config.addProperty("androidServerNewVersion", "2.0");
            config.addProperty("androidServerContent", "修复问题；新增提醒页");
            config.addProperty("androidServerDownUrl", "http://127.0.0.1:" + files.getAddress().getPort() + "/kq.apk");
            MainTabActivity main = mainTab("13800000001");
            Screens.waitUntil(() -> main.findViewById(R.id.rl_up_version).getVisibility() == View.VISIBLE);
            assertEquals("V2.0", text(main, R.id.tv_code));
            assertEquals("修复问题\n新增提醒页", text(main, R.id.tv_content));
            assertEquals("版本大小:8.9MB", text(main, R.id.tv_size));

            // without the storage permission the app asks for it and downloads nothing
            TextView update = main.findViewById(R.id.tv_update);
            update.performClick();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
            assertEquals(View.VISIBLE, update.getVisibility());

            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            drainStarted();
            update.performClick();
            assertEquals(View.GONE, update.getVisibility());
            assertEquals(View.VISIBLE, main.findViewById(R.id.pb_bar).getVisibility());
            Screens.waitUntil(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.VISIBLE, update.getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.pb_bar).getVisibility());

            Intent install = nextStarted();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
            NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
            List<Notification> shown = shadowOf(nm).getAllNotifications();
            assertTrue(shown.stream().anyMatch(n -> "点击安装".equals(shadowOf(n).getContentText().toString())));
        } finally {
            restore(config, was);
            files.stop(0);
        }
    }

    @Test
    public void updateCheckFindsNoNewerVersionOrAFailedDownload() throws Exception {
        HttpServer files = apkServer(new byte[0], 404);
        JsonObject config = Screens.server().db.getAsJsonObject("sysConfig");
        String[] was = save(config);
        try {
            // the shop's own version: no panel
            ReplacementServer s = Screens.server();
            Screens.login("13800000002", "123456");
            int served = s.log.size();
            MainTabActivity current = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
            int[] polls = {0};
            Screens.waitUntil(() -> loggedSince(s, served, "/sysConfig/get ") && ++polls[0] > 15); // and its reply handled
            assertEquals(View.GONE, current.findViewById(R.id.rl_up_version).getVisibility());

            config.addProperty("androidServerMinVersion", "2");
            config.addProperty("androidServerNewVersion", "9.9.9"); // no APK of it downloaded before
            config.addProperty("androidServerDownUrl", "http://127.0.0.1:" + files.getAddress().getPort() + "/kq.apk");
            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
            Screens.waitUntil(() -> main.findViewById(R.id.rl_up_version).getVisibility() == View.VISIBLE);
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            // the version was withdrawn meanwhile: the plugin's own check finds nothing newer
            config.addProperty("androidServerMinVersion", "1");
            main.findViewById(R.id.tv_update).performClick();
            Screens.waitUntil(() -> "检测到没有更新".equals(ShadowToast.getTextOfLatestToast()));

            // back again, but its download fails: nothing to install
            config.addProperty("androidServerMinVersion", "2");
            MainTabActivity again = Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
            Screens.waitUntil(() -> again.findViewById(R.id.rl_up_version).getVisibility() == View.VISIBLE);
            drainStarted();
            again.findViewById(R.id.tv_update).performClick();
            Screens.waitUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(nextStarted());
        } finally {
            restore(config, was);
            files.stop(0);
        }
    }

    @Test
    public void headOfficeHasNoTabsAndAPushTapIsHandedOn() throws Exception {
        Screens.login("13800000000", "123456");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class);
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"id\":\"201\",\"type\":\"8\"}");
        drainStarted();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, push).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.bnv_main_tab).getVisibility());
        Intent route = nextStarted();
        assertEquals(HandleMessageActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("{\"id\":\"201\",\"type\":\"8\"}", route.getStringExtra(JPushInterface.EXTRA_EXTRA));
    }

    @Test
    public void loggedOutItSendsTheUserToTheLoginScreen() throws Exception {
        Screens.server();
        drainStarted();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the logout's check runs every 200 ms
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- helpers ----

    private static MainTabActivity mainTab(String loginName) throws Exception {
        Screens.login(loginName, "123456");
        return Robolectric.buildActivity(MainTabActivity.class).setup().visible().get();
    }

    private static void tab(MainTabActivity main, int itemId) {
        ((BottomNavigationView) main.findViewById(R.id.bnv_main_tab)).setSelectedItemId(itemId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T fragment(MainTabActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void drainStarted() {
        while (shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** The next started activity, skipping services' intents. */
    private static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static boolean loggedSince(ReplacementServer s, int from, String prefix) {
        synchronized (s) {
            return s.log.subList(from, s.log.size()).stream().anyMatch(l -> l.startsWith(prefix));
        }
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> rowTitles(View list) {
        List<String> out = new ArrayList<>();
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            out.add(text(g.getChildAt(i), R.id.tv_item_remind_name));
        }
        return out;
    }

    private static View rowWithText(View list, String text) {
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (Screens.visibleTexts(g.getChildAt(i)).contains(text)) {
                return g.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + Screens.visibleTexts(list));
    }

    private static JsonObject remind(String saId, String type, String day, String status, String content) throws Exception {
        JsonObject r = new JsonObject();
        r.addProperty("shopId", "3");
        r.addProperty("saId", saId);
        r.addProperty("type", type);
        r.addProperty("relationId", "0");
        r.addProperty("status", status);
        r.addProperty("content", content);
        r.addProperty("userId", "0");
        r.addProperty("userName", "");
        r.addProperty("remindTime", day);
        r.addProperty("specificTime", "10:00");
        r.addProperty("endTime", "");
        r.addProperty("createTime", day + " 08:00:00");
        ReplacementServer s = Screens.server();
        synchronized (s) {
            return s.insert("workRemind", r);
        }
    }

    private static String day(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, plusDays);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static final String[] VERSION_FIELDS = {"androidServerMinVersion", "androidServerNewVersion", "androidServerContent", "androidServerDownUrl"};

    private static String[] save(JsonObject config) {
        String[] was = new String[VERSION_FIELDS.length];
        for (int i = 0; i < was.length; i++) {
            was[i] = ReplacementServer.str(config, VERSION_FIELDS[i]);
        }
        return was;
    }

    private static void restore(JsonObject config, String[] was) {
        for (int i = 0; i < was.length; i++) {
            config.addProperty(VERSION_FIELDS[i], was[i]);
        }
    }

    /** Stands for the download host of the APK (not the shop's server): answers every GET with these bytes. */
    private static HttpServer apkServer(byte[] apk, int status) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, apk.length == 0 ? -1 : apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        http.start();
        return http;
    }
}
