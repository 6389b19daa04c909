package com.melnefen.kqservicecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.ui.activity.AddBespokeActivity;
import com.melnefen.kqservicecar.ui.activity.HandleMessageActivity;
import com.melnefen.kqservicecar.ui.activity.MessageListActivity;
import com.melnefen.kqservicecar.ui.activity.SettingActivity;
import com.melnefen.kqservicecar.ui.activity.SjActivity;
import com.melnefen.kqservicecar.ui.activity.TestActivity;
import com.melnefen.kqservicecar.ui.activity.WebHtmlActivity;
import com.melnefen.kqservicecar.ui.mvp.AdviseActivity;
import com.melnefen.kqservicecar.ui.mvp.CarNumCheckActivity;
import com.melnefen.kqservicecar.ui.mvp.Main2Activity;
import com.melnefen.kqservicecar.ui.mvp.RemindActivity;
import com.melnefen.kqservicecar.ui.mvp.YuYueActivity;
import com.melnefen.kqservicecar.ui.mvp.fragment.MainFragment;
import com.melnefen.kqservicecar.view.ShSwitchView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void tearDown() throws Exception {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        Screens.reset();
    }

    private static Main2Activity home(String loginName) throws Exception {
        Screens.login(loginName, "123456");
        return Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    private static void tab(Main2Activity main, int itemId) {
        ((BottomNavigationView) main.findViewById(R.id.bnv_main_2)).setSelectedItemId(itemId);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsTodaysNextReminderFromTheServer() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject later = new JsonObject();
        later.addProperty("shopId", "1");
        later.addProperty("saId", "1");
        later.addProperty("type", "8");
        later.addProperty("status", "1");
        later.addProperty("title", "下午回访客户");
        later.addProperty("userName", "周女士");
        later.addProperty("remindTime", today);
        later.addProperty("specificTime", "15:00");
        JsonObject first = later.deepCopy();
        first.addProperty("title", "上午提车");
        first.addProperty("userName", "陈先生");
        first.addProperty("specificTime", "09:30");
        JsonObject done = later.deepCopy();
        done.addProperty("title", "已完成的提醒");
        done.addProperty("status", "2");
        done.addProperty("specificTime", "08:00");
        JsonObject client = new JsonObject();
        client.addProperty("shopId", "1");
        client.addProperty("loginName", "13900000555");
        client.addProperty("realName", "今日新客");
        client.addProperty("createTime", today + " 08:15:00");
        synchronized (Screens.server()) {
            Screens.server().insert("user", client);
            Screens.server().insert("workRemind", later);
            Screens.server().insert("workRemind", first);
            Screens.server().insert("workRemind", done);
        }
        Main2Activity main = home("13800000001");
        Screens.waitUntil(() -> text(main, R.id.tv_main_remind_name).equals("上午提车"));
        assertEquals("09:30", text(main, R.id.tv_main_remind_time));
        assertEquals("陈先生", text(main, R.id.tv_main_remind_person));
        assertEquals("2", text(main, R.id.tv_main_remind_num));
        long newToday = Screens.server().where("user", "shopId", "1").stream()
                .filter(u -> ReplacementServer.str(u, "createTime").startsWith(today)).count();
        Screens.waitUntil(() -> text(main, R.id.tv_main_register_num).equals(String.valueOf(newToday)));
        assertTrue(Screens.server().log.stream().anyMatch(l -> l.startsWith("/workRemind/remindList ")
                && l.contains("date=" + today)));
    }

    @Test
    public void dashboardWithoutRemindersTodayShowsTheEmptyNote() throws Exception {
        Main2Activity main = home("13800000002");
        Screens.waitUntil(() -> main.findViewById(R.id.ll_main_remind_no).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.ll_main_remind).getVisibility());
        assertEquals("0", text(main, R.id.tv_main_remind_num));
    }

    @Test
    public void shortcutsOpenTheirScreensWithinTheRolePermissions() throws Exception {
        Main2Activity main = home("13800000001");
        assertTrue(MainFragment.hasAddBespokePermission);
        int[][] shortcuts = {{R.id.ll_main_yu}, {R.id.ll_main_check}, {R.id.ll_main_todo}, {R.id.ll_main_addyu}};
        Class<?>[] screens = {YuYueActivity.class, CarNumCheckActivity.class, RemindActivity.class, AddBespokeActivity.class};
        for (int i = 0; i < screens.length; i++) {
            AccountTest.tap(main.findViewById(shortcuts[i][0]));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void shortcutsOutsideTheRoleAreRefused() throws Exception {
        Main2Activity main = home("13800000002");
        assertFalse(MainFragment.hasAddBespokePermission);
        AccountTest.tap(main.findViewById(R.id.ll_main_addyu));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AccountTest.tap(main.findViewById(R.id.ll_main_payment));
        assertEquals("您的账户没有该权限，请更换账户", ShadowToast.getTextOfLatestToast());
        Intent next;
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            assertFalse(next.getComponent().getClassName(), next.getComponent().getClassName().contains("AddBespoke")
                    || next.getComponent().getClassName().contains("AddPayment"));
        }
    }

    @Test
    public void bottomBarSwitchesTheFourTabs() throws Exception {
        Main2Activity main = home("13800000001");
        ViewPager pager = main.findViewById(R.id.vp_main_2);
        int[] tabs = {R.id.tab_main_two, R.id.tab_main_three, R.id.tab_main_four, R.id.tab_main_one};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            tab(main, tabs[i]);
            assertEquals(pages[i], pager.getCurrentItem());
        }
        tab(main, R.id.tab_main_four);
        assertTrue(Screens.visibleTexts(main.findViewById(R.id.vp_main_2)).contains("王店长"));
    }

    @Test
    public void meTabShowsTheProfileAndOpensHelpAndPrivacy() throws Exception {
        Main2Activity main = home("13800000001");
        tab(main, R.id.tab_main_four);
        assertEquals("王店长", text(main, R.id.tv_main_me_name));
        assertEquals("13800000001", text(main, R.id.tv_main_me_phone));
        AccountTest.tap(main.findViewById(R.id.fl_main_me_help));
        Intent help = AccountTest.started(main, WebHtmlActivity.class);
        assertEquals("帮助中心", help.getStringExtra("title"));
        // a person's pause: the home drops a second start of the same screen within 500 ms
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        AccountTest.tap(main.findViewById(R.id.tv_main_me_law));
        Intent law = AccountTest.started(main, WebHtmlActivity.class);
        assertEquals("隐私政策", law.getStringExtra("title"));
        assertTrue(law.getStringExtra("html").endsWith("/agreement"));
        AccountTest.tap(main.findViewById(R.id.fl_main_me_cache));
        AccountTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bu_postion));
        assertEquals("0kb", text(main, R.id.tv_main_me_cache));
    }

    @Test
    public void feedbackIsStoredForTheAdviser() throws Exception {
        Main2Activity main = home("13800000001");
        tab(main, R.id.tab_main_four);
        AccountTest.tap(main.findViewById(R.id.fl_main_me_advise));
        Intent next = AccountTest.started(main, AdviseActivity.class);
        AdviseActivity advise = Robolectric.buildActivity(AdviseActivity.class, next).setup().get();
        AccountTest.tap(advise.findViewById(R.id.btn_confirm));
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) advise.findViewById(R.id.et_advise_)).setText("  预约页面希望能按顾问筛选  ");
        AccountTest.tap(advise.findViewById(R.id.btn_confirm));
        Screens.waitUntil(advise::isFinishing);
        assertEquals("您的建议已经提交，谢谢反馈", ShadowToast.getTextOfLatestToast());
        boolean stored = false;
        for (JsonElement e : Screens.server().table("feedBack")) {
            JsonObject f = e.getAsJsonObject();
            stored |= "预约页面希望能按顾问筛选".equals(ReplacementServer.str(f, "content"))
                    && "1".equals(ReplacementServer.str(f, "saId"));
        }
        assertTrue(stored);
    }

    @Test
    public void versionCheckShowsTheDialogOnlyForANewerServerVersion() throws Exception {
        Main2Activity main = home("13800000001");
        tab(main, R.id.tab_main_four);
        AccountTest.tap(main.findViewById(R.id.fl_main_me_update));
        Screens.waitUntil(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("share"));

        JsonObject config = Screens.server().db.getAsJsonObject("sysConfig");
        String was = ReplacementServer.str(config, "androidServerNewVersion");
        try {
            config.addProperty("androidServerNewVersion", "2");
            AccountTest.tap(main.findViewById(R.id.fl_main_me_update));
            Screens.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("share") != null);
            DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("share");
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View view = dialog.getView();
            assertEquals("发现新版本 V2", text(view, R.id.tv_update_version));
            assertEquals("修复问题\n提升速度", text(view, R.id.tv_update_description));
            assertEquals(View.VISIBLE, view.findViewById(R.id.tv_update_later).getVisibility());
        } finally {
            config.addProperty("androidServerNewVersion", was);
        }
    }

    @Test
    public void forcedUpgradeCannotBeDeclinedAndADeclinedOfferStaysQuietUntilAsked() throws Exception {
        JsonObject config = Screens.server().db.getAsJsonObject("sysConfig");
        String wasNew = ReplacementServer.str(config, "androidServerNewVersion");
        String wasMin = ReplacementServer.str(config, "androidServerMinVersion");
        try {
            config.addProperty("androidServerNewVersion", "3");
            config.addProperty("androidServerMinVersion", "2");
            Main2Activity forced = home("13800000001");
            Screens.waitUntil(() -> forced.getSupportFragmentManager().findFragmentByTag("share") != null);
            DialogFragment must = (DialogFragment) forced.getSupportFragmentManager().findFragmentByTag("share");
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertFalse(must.isCancelable());
            assertEquals("发现新版本 V2", text(must.getView(), R.id.tv_update_version));
            assertEquals(View.GONE, must.getView().findViewById(R.id.tv_update_later).getVisibility());

            config.addProperty("androidServerMinVersion", "1");
            Main2Activity offered = Robolectric.buildActivity(Main2Activity.class).setup().get();
            Screens.waitUntil(() -> offered.getSupportFragmentManager().findFragmentByTag("share") != null);
            DialogFragment offer = (DialogFragment) offered.getSupportFragmentManager().findFragmentByTag("share");
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals("发现新版本 V3", text(offer.getView(), R.id.tv_update_version));
            AccountTest.tap(offer.getView().findViewById(R.id.tv_update_later));
            assertNull(offered.getSupportFragmentManager().findFragmentByTag("share"));

            ReplacementServer server = Screens.server();
            int served = server.log.size();
            Main2Activity quiet = Robolectric.buildActivity(Main2Activity.class).setup().get();
            Screens.waitUntil(() -> server.log.subList(served, server.log.size()).stream()
                    .anyMatch(l -> l.startsWith("/sysConfig/get ")));
            int[] polls = {0};
            Screens.waitUntil(() -> ++polls[0] > 15); // the reply's time to arrive and be handled
            assertNull(quiet.getSupportFragmentManager().findFragmentByTag("share"));
            tab(quiet, R.id.tab_main_four);
            AccountTest.tap(quiet.findViewById(R.id.fl_main_me_update));
            Screens.waitUntil(() -> quiet.getSupportFragmentManager().findFragmentByTag("share") != null);
        } finally {
            config.addProperty("androidServerNewVersion", wasNew);
            config.addProperty("androidServerMinVersion", wasMin);
        }
    }

    @Test
    public void settingsSwitchPushShowTheVersionAndOpenTheTestScreen() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject config = Screens.server().db.getAsJsonObject("sysConfig");
        String was = ReplacementServer.str(config, "androidNewVersion");
        config.addProperty("androidNewVersion", "3");
        SettingActivity setting;
        try {
            setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
            Screens.waitUntil(() -> "更新版本".equals(text(setting, R.id.tv_update)));
        } finally {
            config.addProperty("androidNewVersion", was);
        }
        assertEquals("王店长", text(setting, R.id.tv_setting_name));
        ShSwitchView notify = setting.findViewById(R.id.switch_view_notiy);
        AccountTest.tap(notify);
        assertTrue(JPushInterface.isPushStopped(setting));
        AccountTest.tap(notify);
        assertFalse(JPushInterface.isPushStopped(setting));
        ShSwitchView messages = setting.findViewById(R.id.switch_view_messaage);
        AccountTest.tap(messages);
        assertFalse(com.melnefen.kqservicecar.utils.SpUtils.getBoolean(setting, "isMessage", true));
        AccountTest.tap(messages);
        Screens.waitUntil(() -> "10".equals(com.melnefen.kqservicecar.utils.SpUtils.getString(setting, "read_item", "")));

        AccountTest.tap(setting.findViewById(R.id.ll_clear));
        AccountTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bu_postion));
        assertEquals("0kb", text(setting, R.id.tv_system_hc));

        AccountTest.tap(setting.findViewById(R.id.btn_setting_test));
        assertEquals(TestActivity.class.getName(), AccountTest.started(setting, TestActivity.class).getComponent().getClassName());
    }

    @Test
    public void pushExtrasReachTheReminderScreenThroughTheRouter() throws Exception {
        Screens.login("13800000001", "123456");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), Main2Activity.class);
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"id\":\"101\",\"type\":\"schedule\"}");
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class, push).setup().get();
        Intent route = AccountTest.started(main, HandleMessageActivity.class);
        HandleMessageActivity router = Robolectric.buildActivity(HandleMessageActivity.class, route).setup().get();
        Screens.waitUntil(router::isFinishing);
        assertEquals(SjActivity.class.getName(), AccountTest.started(router, SjActivity.class).getComponent().getClassName());
        assertEquals("8", ActivityContract.cacheMap.get("type"));
        assertEquals("101", ActivityContract.cacheMap.get("id"));
        assertEquals("回访陈先生保养情况", ActivityContract.cacheMap.get("content"));
        assertEquals("10:00", ActivityContract.cacheMap.get("specificTime"));
    }

    @Test
    public void pushOfASystemMessageOrAnUnknownReminderRoutesAccordingly() throws Exception {
        Screens.login("13800000001", "123456");
        AccountTest.drainStarted();
        HandleMessageActivity sys = router("{\"id\":\"1\",\"type\":\"sys\"}");
        assertEquals(MessageListActivity.class.getName(), shadowOf(sys).getNextStartedActivity().getComponent().getClassName());
        HandleMessageActivity otherShop = router("{\"id\":\"103\",\"type\":\"birthday\"}");
        Screens.waitUntil(otherShop::isFinishing);
        assertNull(shadowOf(otherShop).getNextStartedActivity());
        HandleMessageActivity broken = router("not json");
        assertTrue(broken.isFinishing());
    }

    private static HandleMessageActivity router(String extra) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HandleMessageActivity.class);
        i.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        return Robolectric.buildActivity(HandleMessageActivity.class, i).setup().get();
    }

    @Test
    public void systemMessagesPageAndExpand() throws Exception {
        Screens.login("13800000002", "123456");
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        Screens.waitUntil(() -> messages(list).size() == 8);
        assertEquals("9", ((com.melnefen.kqservicecar.bean.MyMsgBean.ResultDataBean.ListBean) messages(list).get(0)).id);
        Field footer = com.melnefen.kqservicecar.view.myxlistview.XListView.class.getDeclaredField("footerView");
        footer.setAccessible(true);
        AccountTest.tap(((View) footer.get(list.findViewById(R.id.xli))));
        Screens.waitUntil(() -> messages(list).size() == 9);
        assertEquals("1", ((com.melnefen.kqservicecar.bean.MyMsgBean.ResultDataBean.ListBean) messages(list).get(8)).id);
        assertEquals(View.GONE, list.findViewById(R.id.rl_no_data).getVisibility());

        ListAdapter adapter = (ListAdapter) field(list, "adapter");
        View item = adapter.getView(0, null, list.findViewById(R.id.xli));
        com.melnefen.kqservicecar.view.ExpandableTextView content = item.findViewById(R.id.tv_content);
        assertEquals(View.VISIBLE, item.findViewById(R.id.iv_read_red).getVisibility());
        AccountTest.tap(content);
        assertEquals(View.GONE, item.findViewById(R.id.iv_read_red).getVisibility());
        assertTrue(((java.util.List<?>) field(list, "readItemIds")).contains("9"));
    }

    @Test
    public void selectedSystemMessagesAreDeletedOnTheServer() throws Exception {
        MessageListActivity list = twoNewMessages();
        list.deleteMessages("1");
        Screens.waitUntil(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        AccountTest.tap(list.findViewById(R.id.tv_edit));
        AccountTest.tap(list.findViewById(R.id.all_check));
        AccountTest.tap(list.findViewById(R.id.tv_delete));
        Screens.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Screens.server().where("samsg", "saId", "3").isEmpty());
        assertTrue(messages(list).isEmpty());
        assertTrue(Screens.server().find("samsg", "id", "1") != null);

        MessageListActivity again = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        Screens.waitUntil(() -> again.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void systemMessageUntickedAfterSelectingAllIsKept() throws Exception {
        MessageListActivity list = twoNewMessages();
        String kept = ((com.melnefen.kqservicecar.bean.MyMsgBean.ResultDataBean.ListBean) messages(list).get(0)).id;
        AccountTest.tap(list.findViewById(R.id.tv_edit));
        AccountTest.tap(list.findViewById(R.id.all_check));
        View item = ((ListAdapter) field(list, "adapter")).getView(0, null, list.findViewById(R.id.xli));
        AccountTest.tap(item.findViewById(R.id.rb_check)); // untick the first
        AccountTest.tap(list.findViewById(R.id.tv_delete));
        Screens.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Screens.server().where("samsg", "saId", "3").size());
        assertTrue(Screens.server().find("samsg", "id", kept) != null);
        Screens.server().table("samsg").remove(Screens.server().find("samsg", "id", kept));
    }

    /** Logs in as the head office, gives it two new messages and opens the list once both show. */
    private static MessageListActivity twoNewMessages() throws Exception {
        Screens.login("13800000000", "123456");
        JsonObject mine = new JsonObject();
        mine.addProperty("saId", "3");
        mine.addProperty("shopId", "0");
        mine.addProperty("content", "总部通知");
        mine.addProperty("createTime", "2019-08-20 09:00:00");
        synchronized (Screens.server()) {
            Screens.server().insert("samsg", mine);
            Screens.server().insert("samsg", mine.deepCopy());
        }
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        Screens.waitUntil(() -> messages(list).size() == 2);
        return list;
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The screen's loaded messages (its package-private list). */
    private static java.util.List<?> messages(MessageListActivity list) {
        try {
            return (java.util.List<?>) field(list, "messages");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
