package com.melnefen.kqservicecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.melnefen.kqservicecar.net.AccountHelper;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.ui.activity.LookActivity;
import com.melnefen.kqservicecar.ui.activity.MainActivity;
import com.melnefen.kqservicecar.ui.activity.SjActivity;
import com.melnefen.kqservicecar.ui.activity.YyLcZhActivity;
import com.melnefen.kqservicecar.ui.activity.YyStatisticsActivity;
import com.melnefen.kqservicecar.ui.fragment.FragmentClient;
import com.melnefen.kqservicecar.utils.SpUtils;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import com.melnefen.kqservicecar.ui.fragment.FragmentDate;
import com.melnefen.kqservicecar.ui.fragment.FragmentLogin;
import com.melnefen.kqservicecar.ui.fragment.FragmentLook;
import com.melnefen.kqservicecar.ui.fragment.FragmentNewDate;
import com.melnefen.kqservicecar.ui.fragment.FragmentPay;
import com.melnefen.kqservicecar.ui.fragment.FragmentNoPaw;
import com.melnefen.kqservicecar.ui.mvp.LoginActivity;
import com.melnefen.kqservicecar.ui.mvp.Main2Activity;
import com.melnefen.kqservicecar.utils.Md5Util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;

/** The oldest screens: MainActivity and the old fragments of ui.fragment, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class OldMainTest {

    /** Nothing in the program hosts the old fragments: a plain BaseActivity with the fl_content frame does. */
    public static class Host extends BaseActivity {
        static Fragment first;

        @Override
        public int getResID() {
            return 0;
        }

        @Override
        public void initView() {
            FrameLayout content = new FrameLayout(this);
            content.setId(R.id.fl_content);
            setContentView(content);
            setContent(first, R.id.fl_content);
        }

        @Override
        public void initData() {
        }

        @Override
        public void initListenner() {
        }
    }

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Screens.reset();
    }

    private static Host host(Fragment fragment) {
        Host.first = fragment;
        Host host = Robolectric.buildActivity(Host.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** Drops the screens started before (the login screen's home), so that the next one is the test's own. */
    private static void drain(android.app.Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(activity).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static JsonObject adviser(String loginName, String plainPassword) throws Exception {
        ReplacementServer s = Screens.server();
        synchronized (s) {
            JsonObject sa = s.find("sa", "id", "2").deepCopy();
            sa.addProperty("id", loginName.substring(7));
            sa.addProperty("loginName", loginName);
            sa.addProperty("password", Md5Util.md5(Md5Util.md5(plainPassword)));
            s.insert("sa", sa);
            return sa;
        }
    }

    private static boolean logged(ReplacementServer s, String line) {
        synchronized (s) {
            return s.log.stream().anyMatch(l -> l.startsWith(line));
        }
    }


    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static String text(Host host, int id) {
        return ((android.widget.TextView) host.findViewById(id)).getText().toString();
    }

    private static List<String> texts(Host host) {
        return Screens.visibleTexts(host.getWindow().getDecorView());
    }

    private static JsonObject record(String table, String... kv) throws Exception {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        ReplacementServer s = Screens.server();
        synchronized (s) {
            return s.insert(table, o);
        }
    }

    // ---- FragmentLogin / FragmentNoPaw ----

    @Test
    public void loginFragmentLogsInAndOpensTheHomeScreen() throws Exception {
        Screens.server();
        Host host = host(new FragmentLogin());
        type(host.getWindow().getDecorView(), R.id.et_number, "13800000002");
        type(host.getWindow().getDecorView(), R.id.et_paw, "123456");
        host.findViewById(R.id.bu_login_).performClick();
        Screens.waitUntil(host::isFinishing);
        assertTrue(AccountHelper.isLogin());
        assertEquals("13800000002", AccountHelper.getUser().loginName);
        Intent home = shadowOf(host).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void loginFragmentRefusesEmptyFieldsAndAWrongPassword() throws Exception {
        Screens.server();
        Host host = host(new FragmentLogin());
        host.findViewById(R.id.bu_login_).performClick();
        assertEquals("参数为空", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        type(host.getWindow().getDecorView(), R.id.et_number, "13800000002");
        type(host.getWindow().getDecorView(), R.id.et_paw, "wrong-password");
        host.findViewById(R.id.bu_login_).performClick();
        Screens.waitUntil(() -> !"参数为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountHelper.isLogin());
        assertFalse(host.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithTheTextedCode() throws Exception {
        JsonObject sa = adviser("13800000081", "oldpass123");
        Host host = host(new FragmentLogin());
        host.findViewById(R.id.tv_no_paw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View form = host.findViewById(R.id.bu_ref_);
        assertNotNull(form);
        View root = host.getWindow().getDecorView();
        type(root, R.id.et_number, "13800000081");
        host.findViewById(R.id.tv_get_code).performClick();
        Screens.waitUntil(() -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = Screens.server().sentCodes.get("13800000081");
        assertNotNull(code);
        type(root, R.id.et_code, code);
        type(root, R.id.et_new_pws, "newpass456");
        type(root, R.id.et_postion_paw, "newpass456");
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.bu_ref_).performClick();
        Screens.waitUntil(() -> "密码重置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Md5Util.md5(Md5Util.md5("newpass456")), ReplacementServer.str(sa, "password"));
        // Back on the login form: the new password logs in
        shadowOf(Looper.getMainLooper()).idle();
        type(root, R.id.et_number, "13800000081");
        type(root, R.id.et_paw, "newpass456");
        host.findViewById(R.id.bu_login_).performClick();
        Screens.waitUntil(AccountHelper::isLogin);
    }

    @Test
    public void passwordResetChecksItsFieldsBeforeAskingTheServer() throws Exception {
        JsonObject sa = adviser("13800000082", "oldpass123");
        String before = ReplacementServer.str(sa, "password");
        Host host = host(new FragmentNoPaw());
        View root = host.getWindow().getDecorView();
        type(root, R.id.et_number, "1380000");
        host.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        type(root, R.id.et_number, "13800000082");
        type(root, R.id.et_code, "123456");
        type(root, R.id.et_new_pws, "short");
        type(root, R.id.et_postion_paw, "short");
        host.findViewById(R.id.bu_ref_).performClick();
        assertEquals("请输入合法的密码", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        type(root, R.id.et_new_pws, "newpass456");
        type(root, R.id.et_postion_paw, "newpass457");
        host.findViewById(R.id.bu_ref_).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // a code the server never sent is refused
        type(root, R.id.et_postion_paw, "newpass456");
        host.findViewById(R.id.bu_ref_).performClick();
        ReplacementServer s = Screens.server();
        Screens.waitUntil(() -> logged(s, "/sa/setPassword "));
        Screens.waitUntil(() -> !"两次密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, ReplacementServer.str(sa, "password"));
        assertNull(Screens.server().sentCodes.get("13800000082"));
    }

    // ---- FragmentClient: the shop's running totals ----

    @Test
    public void shopTotalsCountTheShopsRecordsAndOpenTheirStatistics() throws Exception {
        Screens.login("13800000001", "123456");
        ReplacementServer s = Screens.server();
        record("user", "shopId", "1", "loginName", "13900000991", "realName", "新客户", "integral", "40");
        long users, orders, spentPoints = 0;
        synchronized (s) {
            users = s.where("user", "shopId", "1").size();
            orders = s.where("order", "shopId", "1").size();
            for (JsonObject m : s.where("mallOrder", "shopId", "1")) {
                if ("integral".equals(ReplacementServer.str(m, "payType"))) {
                    spentPoints += Long.parseLong(ReplacementServer.str(m, "integral"));
                }
            }
        }
        Host host = host(new FragmentClient());
        Screens.waitUntil(() -> !text(host, R.id.tv_regist_person).isEmpty());
        assertEquals(String.valueOf(users), text(host, R.id.tv_regist_person));
        assertEquals(String.valueOf(orders), text(host, R.id.tv_yy_num));
        assertEquals(String.valueOf(spentPoints), text(host, R.id.tv_xf_intal));
        drain(host);
        host.findViewById(R.id.cv_yy).performClick();
        assertEquals(YyStatisticsActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shopTotalsShowOnlyTheCardsTheRoleMayOpen() throws Exception {
        Screens.login("13800000002", "123456");
        SpUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "auth", "10004,10006");
        Host host = host(new FragmentClient());
        assertEquals(View.VISIBLE, host.findViewById(R.id.cv_yh).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.cv_yy).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.cv_account).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.cv_yhq).getVisibility());
    }

    // ---- FragmentAchievement: the Q&A pages, and the shop's brand the old lists put before a car model ----

    @Test
    public void answersPagesLoadTheShopsBrandAndSwitchOnTheTabs() throws Exception {
        Screens.login("13800000001", "123456");
        ReplacementServer s = Screens.server();
        String brand;
        synchronized (s) {
            brand = ReplacementServer.str(s.find("shop", "id", "1"), "brand");
        }
        com.melnefen.kqservicecar.ui.fragment.FragmentAchievement.brand = "";
        Host host = host(new com.melnefen.kqservicecar.ui.fragment.FragmentAchievement());
        Screens.waitUntil(() -> brand.equals(com.melnefen.kqservicecar.ui.fragment.FragmentAchievement.brand));
        android.support.v4.view.ViewPager pager = host.findViewById(R.id.vp_pager);
        assertEquals(0, pager.getCurrentItem());
        host.findViewById(R.id.tv_me).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    // ---- DatePickerPopup: the month grid with the days that have work reminders ----

    @Test
    public void datePickerMarksTheDaysWithRemindersAndHandsBackThePickedDay() throws Exception {
        Screens.login("13800000001", "123456");
        String now = day(0);
        record("workRemind", "shopId", "1", "saId", "1", "type", "8", "status", "1", "content", "月历上的提醒",
                "userId", "1", "remindTime", now + " 09:00:00", "createTime", now + " 08:00:00");
        Host host = host(new FragmentLogin());
        final String[] picked = new String[1];
        com.melnefen.kqservicecar.view.DatePickerPopup popup = new com.melnefen.kqservicecar.view.DatePickerPopup(host,
                (date, year, month, d) -> picked[0] = year + "/" + month + "/" + d);
        popup.loadCurrentMonth();
        android.widget.GridView grid = popup.getContentView().findViewById(R.id.gridview);
        clander.CalendarAdapter adapter = (clander.CalendarAdapter) grid.getAdapter();
        Screens.waitUntil(() -> adapter.monthSchedule != null && adapter.monthSchedule.containsKey(now));
        int today = Integer.parseInt(now.substring(8));
        int position = -1;
        for (int i = adapter.getStartPositon() - 7; i <= adapter.getEndPosition() - 7; i++) {
            if (String.valueOf(today).equals(adapter.getDateByClickItem(i).split("\\.")[0])) {
                position = i;
                break;
            }
        }
        grid.performItemClick(grid, position, position);
        assertEquals(Integer.parseInt(now.substring(0, 4)) + "/" + Integer.parseInt(now.substring(5, 7)) + "/" + today, picked[0]);
    }

    // ---- FragmentNewDate: the month calendar with the adviser's schedule ----

    @Test
    public void monthCalendarShowsTheDaysScheduleAndDeletesAnEntry() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject entry = record("schedule", "shopId", "1", "saId", "1", "day", day(0), "startTime", "08:30",
                "content", "早上给陈先生打电话", "userId", "1");
        Host host = host(new FragmentNewDate());
        Screens.waitUntil(() -> texts(host).contains("早上给陈先生打电话"));
        assertTrue(texts(host).contains("08:30  陈先生"));
        ReplacementServer s = Screens.server();
        Screens.waitUntil(() -> logged(s, "/schedule/monthSchedule "));
        View row = host.findViewById(R.id.ll_my_date);
        row.findViewById(R.id.linear).performClick();
        Screens.waitUntil(() -> {
            synchronized (s) {
                return s.find("schedule", "id", ReplacementServer.str(entry, "id")) == null;
            }
        });
        assertFalse(texts(host).contains("早上给陈先生打电话"));
        // a day picked a year ahead keeps its week row in the folded calendar when its month is left and shown again
        for (int i = 0; i < 12; i++) {
            host.findViewById(R.id.btn_next_month).performClick();
        }
        android.widget.GridView grid = host.findViewById(R.id.gridview);
        int last = ((clander.CalendarAdapter) grid.getAdapter()).getEndPosition() - 7;
        grid.performItemClick(grid, last, last);
        clander.custom.ScrollableLayout scroll = host.findViewById(R.id.scrollableLayout);
        scroll.scrollTo(0, 10000);
        float folded = host.findViewById(R.id.rl_head).getTranslationY();
        host.findViewById(R.id.btn_prev_month).performClick();
        host.findViewById(R.id.btn_next_month).performClick();
        scroll.scrollTo(0, 10000);
        assertEquals(folded, host.findViewById(R.id.rl_head).getTranslationY(), 0f);
    }

    @Test
    public void scheduleOfAnotherAdviserCannotBeDeleted() throws Exception {
        Screens.login("13800000002", "123456");
        ReplacementServer s = Screens.server();
        JsonObject theirs = record("schedule", "shopId", "1", "saId", "1", "day", day(0), "startTime", "11:00", "content", "店长的日程", "userId", "1");
        Host host = host(new FragmentNewDate());
        Screens.waitUntil(() -> logged(s, "/schedule/getSchedule "));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(texts(host).contains("店长的日程"));
        assertNotNull(s.find("schedule", "id", ReplacementServer.str(theirs, "id")));
    }

    // ---- FragmentPay: orders and recharges waiting to be collected ----

    @Test
    public void collectionListShowsUnpaidOrdersThenRecharges() throws Exception {
        Screens.login("13800000001", "123456");
        record("order", "shopId", "1", "saId", "1", "userId", "1", "state", "4", "amount", "321.00",
                "serviceTypeName", "更换轮胎", "carNumber", "浙A99999", "createTime", day(0) + " 08:00:00");
        Host host = host(new FragmentPay());
        Screens.waitUntil(() -> texts(host).contains("更换轮胎"));
        assertTrue(texts(host).contains("321.00"));
        assertTrue(texts(host).contains("陈先生"));
        host.findViewById(R.id.tv_cz).performClick();
        Screens.waitUntil(() -> texts(host).contains("马先生"));
        assertFalse(texts(host).contains("更换轮胎"));
        assertTrue(texts(host).contains("会员充值"));
    }

    // ---- MainActivity: the oldest home screen (nothing starts it: it starts as Android would) ----

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    @Test
    public void oldHomeShowsTodaysRemindersAndFigures() throws Exception {
        Screens.login("13800000001", "123456");
        String now = day(0);
        record("workRemind", "shopId", "1", "saId", "1", "type", "8", "status", "1", "content", "给陈先生回电话",
                "userId", "1", "remindTime", now + " 09:00:00", "createTime", now + " 08:10:00");
        record("workRemind", "shopId", "1", "saId", "1", "type", "9", "status", "1", "content", "周女士今天生日",
                "userId", "2", "remindTime", now + " 09:00:00", "createTime", now + " 08:20:00");
        record("workRemind", "shopId", "1", "saId", "1", "type", "8", "status", "2", "content", "已经办完的事",
                "userId", "1", "remindTime", now + " 09:00:00", "createTime", now + " 08:30:00");
        record("order", "shopId", "1", "saId", "1", "userId", "1", "state", "6",
                "createTime", now + " 07:00:00");
        MainActivity home = home();
        View root = home.getWindow().getDecorView();
        Screens.waitUntil(() -> Screens.visibleTexts(home.findViewById(R.id.ll_succse)).contains("已经办完的事"));
        assertTrue(Screens.visibleTexts(home.findViewById(R.id.ll_gn)).contains("给陈先生回电话"));
        assertTrue(Screens.visibleTexts(home.findViewById(R.id.ll_yw)).contains("周女士今天生日"));
        assertTrue(Screens.visibleTexts(home.findViewById(R.id.ll_gn)).contains("08:10 自定义待办事项提醒"));
        Screens.waitUntil(() -> "1".equals(((android.widget.TextView) home.findViewById(R.id.tv_m2)).getText().toString()));
        assertEquals("王店长", ((android.widget.TextView) root.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void oldHomeOpensTheScreensOfItsCardsMenuAndReminders() throws Exception {
        Screens.login("13800000001", "123456");
        String now = day(0);
        record("workRemind", "shopId", "1", "saId", "1", "type", "8", "status", "1", "content", "带陈先生试驾",
                "userId", "1", "remindTime", now + " 10:00:00", "createTime", now + " 09:40:00");
        MainActivity home = home();
        Screens.waitUntil(() -> Screens.visibleTexts(home.findViewById(R.id.ll_gn)).contains("带陈先生试驾"));
        ReplacementServer s = Screens.server();
        Screens.waitUntil(() -> logged(s, "/shopStat/getSummaryStat "));
        drain(home);
        home.findViewById(R.id.ll_temp1).performClick();
        Intent flow = shadowOf(home).getNextStartedActivity();
        assertEquals(YyLcZhActivity.class.getName(), flow.getComponent().getClassName());
        assertEquals(now, ActivityContract.cacheMap.get("date"));
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tv_look).performClick();
        assertEquals(LookActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        View row = (View) findText(home.findViewById(R.id.ll_gn), "带陈先生试驾").getParent().getParent();
        row.performClick();
        assertEquals(SjActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("带陈先生试驾", ActivityContract.cacheMap.get("content"));
    }

    @Test
    public void oldHomeRefusesAToDoOnAPastDay() throws Exception {
        Screens.login("13800000001", "123456");
        MainActivity home = home();
        android.widget.GridView grid = home.findViewById(R.id.gridview);
        // swipe the calendar back one month and pick its first day
        home.onFling(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0f, 0f, 0),
                android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 200f, 0f, 0), 0f, 0f);
        try {
            clander.CalendarAdapter month = (clander.CalendarAdapter) grid.getAdapter();
            int first = month.getStartPositon() - 7;
            assertEquals("1", month.getDateByClickItem(first).split("\\.")[0]);
            grid.performItemClick(grid, first, first);
            shadowOf(Looper.getMainLooper()).idle();
            drain(home);
            home.findViewById(R.id.iv_add_sj).performClick();
            android.widget.PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            findText(menu.getContentView(), "添加待办").performClick();
            assertEquals("只能添加未来的时间", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(home).getNextStartedActivity());
        } finally {
            home.onFling(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 200f, 0f, 0),
                    android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 0f, 0f, 0), 0f, 0f);
        }
    }

    @Test
    public void oldHomeSendsALoggedOutUserToTheLoginScreen() throws Exception {
        Screens.server();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).create().start().get();
        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oldHomeHidesTheCardsAndMenuItemsTheRoleLacks() throws Exception {
        Screens.login("13800000002", "123456");
        SpUtils.putString(org.robolectric.RuntimeEnvironment.getApplication(), "auth", "10006,10014");
        MainActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_temp1).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_temp2).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_yy).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_zh).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_dsk).getVisibility());
    }

    private static android.widget.TextView findText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.widget.TextView t = findText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    // ---- FragmentDate: the week strip with the adviser's own schedule ----

    @Test
    public void weekStripShowsEachDaysScheduleOfTheAdviser() throws Exception {
        Screens.login("13800000001", "123456");
        record("schedule", "shopId", "1", "saId", "1", "day", day(0), "startTime", "09:00", "content", "今天回访陈先生", "userId", "1");
        record("schedule", "shopId", "1", "saId", "1", "day", day(1), "startTime", "14:00", "content", "明天给周女士报价", "userId", "2");
        record("schedule", "shopId", "1", "saId", "2", "day", day(0), "startTime", "10:00", "content", "别的顾问的日程", "userId", "2");
        // a settlement added today, stored as the settlement screen leaves it: no appointment type
        record("order", "shopId", "1", "saId", "1", "userName", "孙先生", "state", "13", "appointmentTime", day(0) + " 08:00:00");
        Host host = host(new FragmentDate());
        Screens.waitUntil(() -> texts(host).contains("今天回访陈先生"));
        Screens.waitUntil(() -> texts(host).contains("08:00:00"));
        assertEquals("今天", text(host, R.id.tv_day1));
        assertFalse(texts(host).contains("别的顾问的日程"));
        host.findViewById(R.id.fl_2).performClick();
        Screens.waitUntil(() -> texts(host).contains("明天给周女士报价"));
        assertFalse(texts(host).contains("今天回访陈先生"));
    }

    // ---- FragmentLook: today's appointments, counted by state ----

    @Test
    public void todaysBoardListsTheAppointmentsAndCountsThemByState() throws Exception {
        Screens.login("13800000001", "123456");
        ReplacementServer s = Screens.server();
        String slot;
        synchronized (s) {
            slot = day(0).replace("-", "") + "-" + ReplacementServer.str(s.where("appointmentSlot", "shopId", "1").get(0), "id");
        }
        String[] common = {"shopId", "1", "amId", slot, "payDiscount", "10", "saName", "王店长", "serviceTypeName", "常规保养",
                "carModel", "帕萨特", "carNumber", "浙A12345", "carMileage", "12000"};
        record("order", concat(common, "userName", "评价过的客户", "state", "6"));
        record("order", concat(common, "userName", "取消了的客户", "state", "8"));
        Host host = host(new FragmentLook());
        Screens.waitUntil(() -> texts(host).contains("评价过的客户"));
        assertTrue(texts(host).contains("取消了的客户"));
        assertEquals("1", text(host, R.id.tv_wc_yy));
        assertEquals("1", text(host, R.id.tv_cancl_yy));
        assertEquals(View.GONE, host.findViewById(R.id.rl_no_data).getVisibility());
    }

    private static String[] concat(String[] a, String... b) {
        String[] out = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
