package com.melnefen.kqservicecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import com.melnefen.kqservicecar.receiver.EndCallReceiver;
import com.melnefen.kqservicecar.ui.service.PhoneListenerService;
import java.util.ArrayList;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melnefen.kqservicecar.ui.activity.ActiDetailActivity;
import com.melnefen.kqservicecar.ui.activity.ActiSaListActivity;
import com.melnefen.kqservicecar.ui.mvp.ActiListActivity;
import com.melnefen.kqservicecar.ui.mvp.LotteryRecordActivity;
import com.melnefen.kqservicecar.ui.mvp.Main2Activity;
import com.melnefen.kqservicecar.ui.mvp.fragment.MainActiFragment;
import com.melnefen.kqservicecar.widget.ShareDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.ReplacementServer;

/** A tall screen, so that every row of the short lists is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class CampaignsTest {

    @After
    public void tearDown() throws Exception {
        Screens.reset();
    }

    private static List<String> texts(android.app.Activity a) {
        return Screens.visibleTexts(a.getWindow().getDecorView());
    }

    /** The visible view whose text is exactly the given one. */
    private static TextView textView(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows the given text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textView(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + Screens.visibleTexts(list));
    }

    @Test
    public void campaignsTabListsRunningCampaignsAndAllCampaignsListsEndedOnesToo() throws Exception {
        Screens.login("13800000001", "123456");
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        android.support.design.widget.BottomNavigationView nav = main.findViewById(R.id.bnv_main_2);
        nav.setSelectedItemId(R.id.tab_main_three);
        MainActiFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainActiFragment) {
                tab = (MainActiFragment) f;
            }
        }
        assertNotNull(tab);
        View tabView = tab.getView();
        Screens.waitUntil(() -> Screens.visibleTexts(tabView).contains("新年幸运大抽奖"));
        assertFalse(Screens.visibleTexts(tabView).contains("夏季空调清洗节"));

        tabView.findViewById(R.id.tv_right).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !ActiListActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(next);
        ActiListActivity all = Robolectric.buildActivity(ActiListActivity.class, next).setup().get();
        Screens.waitUntil(() -> texts(all).contains("夏季空调清洗节"));
        assertTrue(texts(all).contains("新年幸运大抽奖"));
        assertTrue(texts(all).contains("国庆保养特惠"));
    }

    @Test
    public void sharingACampaignShowsTheAdvisersLinkAndCopiesIt() throws Exception {
        Screens.login("13800000001", "123456");
        ActiListActivity all = Robolectric.buildActivity(ActiListActivity.class).setup().get();
        Screens.waitUntil(() -> texts(all).contains("新年幸运大抽奖"));
        RecyclerView list = all.findViewById(R.id.rv_refresh);
        row(list, "新年幸运大抽奖").findViewById(R.id.ll_acti_share).performClick();
        Screens.waitUntil(() -> all.getSupportFragmentManager().findFragmentByTag("share") != null);
        ShareDialogFragment share = (ShareDialogFragment) all.getSupportFragmentManager().findFragmentByTag("share");
        View sheet = share.getView();
        String url = ((TextView) sheet.findViewById(R.id.tv_share_url)).getText().toString();
        assertTrue(url, url.contains("id=45&clientId=1&shopId=1&saId=1&type=0"));
        sheet.findViewById(R.id.tv_share_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.application.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void campaignShowsTheAdvisersShareRankingAndOpensOneLink() throws Exception {
        Screens.login("13800000001", "123456");
        ActiSaListActivity detail = Robolectric.buildActivity(ActiSaListActivity.class,
                new Intent().putExtra("id", "41")).setup().get();
        Screens.waitUntil(() -> texts(detail).contains("夏季空调清洗节"));
        RecyclerView ranking = detail.findViewById(R.id.recyclerView);
        Screens.waitUntil(() -> ranking.getChildCount() == 2);
        // most clicks first
        assertNotNull(textView(ranking.getChildAt(0), "王店长"));
        assertNotNull(textView(ranking.getChildAt(0), "40"));
        assertNotNull(textView(ranking.getChildAt(1), "李顾问"));
        assertEquals("65", ((TextView) detail.findViewById(R.id.tv_acti_detail_tab)).getText().toString());
        // 参与: the campaign's three participant records
        assertEquals("3", ((TextView) detail.findViewById(R.id.tv_acti_detail_part)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_right).getVisibility());

        ranking.getChildAt(1).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActiDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("id"));
    }

    @Test
    public void shareLinkListsItsParticipantsAndANameIsEdited() throws Exception {
        Screens.login("13800000001", "123456");
        ActiDetailActivity detail = Robolectric.buildActivity(ActiDetailActivity.class,
                new Intent().putExtra("id", "41")).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        // two replies: the participants, and the share link's info that fills the title and the click count
        Screens.waitUntil(() -> texts(detail).contains("139-0000-0088") && !"详情".equals(title.getText().toString()));
        assertTrue(texts(detail).contains("139-0000-0001"));
        assertTrue(texts(detail).contains("陈先生"));
        assertEquals("王店长", title.getText().toString());
        assertEquals("40", ((TextView) detail.findViewById(R.id.tv_acti_detail_tab)).getText().toString());

        RecyclerView list = detail.findViewById(R.id.recyclerView);
        textView(row(list, "139-0000-0088"), "[编辑用户姓名]").performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_content)).setText("孙先生");
        dialog.findViewById(R.id.bu_postion).performClick();
        Screens.waitUntil(() -> texts(detail).contains("孙先生"));
        assertEquals("孙先生", ReplacementServer.str(Screens.server().find("bannerRecord", "id", "2"), "userRealName"));
    }

    @Test
    public void phoneFollowUpRecordsOfAParticipantAreShown() throws Exception {
        Screens.login("13800000001", "123456");
        ActiDetailActivity detail = Robolectric.buildActivity(ActiDetailActivity.class,
                new Intent().putExtra("id", "41")).setup().get();
        Screens.waitUntil(() -> texts(detail).contains("139-0000-0001"));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        row(list, "139-0000-0001").findViewById(R.id.tv_acti_part_record).performClick();
        Screens.waitUntil(() -> row(list, "139-0000-0001").findViewById(R.id.ll_acti_part_record).getVisibility() == View.VISIBLE);
        List<String> shown = Screens.visibleTexts(row(list, "139-0000-0001"));
        assertTrue(shown.toString(), shown.contains("07-02 15:00-15:01"));
    }

    @Test
    public void lotteryWinnersAreListedAndAPrizeIsHandedOut() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject prize = new JsonObject();
        prize.addProperty("shopId", "1");
        prize.addProperty("bannerId", "45");
        prize.addProperty("userLoginName", "13900000055");
        prize.addProperty("prizeName", "雨刮一对");
        prize.addProperty("status", "1");
        prize.addProperty("createTime", "2026-01-05 10:00:00");
        JsonObject share = new JsonObject();
        share.addProperty("type", "8");
        share.addProperty("bannerId", "45");
        share.addProperty("saId", "2");
        String link;
        synchronized (Screens.server()) {
            Screens.server().insert("prize", prize);
            link = ReplacementServer.str(Screens.server().insert("shareUrl", share), "id");
        }
        // the share link's participants open 中奖记录 with the link's id
        ActiDetailActivity participants = Robolectric.buildActivity(ActiDetailActivity.class,
                new Intent().putExtra("id", link)).setup().get();
        Screens.waitUntil(() -> "李顾问".equals(((TextView) participants.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals(View.VISIBLE, participants.findViewById(R.id.tv_right).getVisibility());
        participants.findViewById(R.id.tv_right).performClick();
        Intent next = shadowOf(participants).getNextStartedActivity();
        assertEquals(link, next.getStringExtra("id"));
        LotteryRecordActivity record = Robolectric.buildActivity(LotteryRecordActivity.class, next).setup().get();
        Screens.waitUntil(() -> texts(record).contains("雨刮一对"));
        assertTrue(texts(record).contains("机油一瓶"));
        RecyclerView list = record.findViewById(R.id.rv_refresh);
        View row = row(list, "雨刮一对");
        row.findViewById(R.id.tv_lottery_give).performClick();
        Screens.waitUntil(() -> "2".equals(ReplacementServer.str(prize, "status")));
        Screens.waitUntil(() -> row(list, "雨刮一对").findViewById(R.id.tv_lottery_gived).getVisibility() == View.VISIBLE);
        assertFalse(ReplacementServer.str(prize, "exchangeTime").isEmpty());
        synchronized (Screens.server()) {
            // the other tests know campaign 45 without share links
            Screens.server().table("shareUrl").remove(share);
        }
    }

    /** The phone's call log: the calls the test puts in it; records the numbers asked for. */
    public static class FakeCallLog extends ContentProvider {
        static final List<Object[]> calls = new ArrayList<>();
        static final List<String> asked = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            asked.add(args[0]);
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = calls.size() - 1; i >= 0; i--) {
                Object[] call = calls.get(i);
                if (call[0].equals(args[0])) {
                    Object[] row = new Object[projection.length];
                    for (int k = 0; k < projection.length; k++) {
                        row[k] = CallLog.Calls.NUMBER.equals(projection[k]) ? call[0]
                                : CallLog.Calls.TYPE.equals(projection[k]) ? call[1]
                                : CallLog.Calls.DURATION.equals(projection[k]) ? call[2] : call[3];
                    }
                    c.addRow(row);
                }
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void callingAParticipantUploadsTheAnsweredCall() throws Exception {
        Screens.login("13800000001", "123456");
        FakeCallLog.calls.clear();
        Robolectric.setupContentProvider(FakeCallLog.class, CallLog.AUTHORITY);
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG);
        ActiDetailActivity detail = Robolectric.buildActivity(ActiDetailActivity.class,
                new Intent().putExtra("id", "42")).setup().get();
        Screens.waitUntil(() -> texts(detail).contains("139-0000-0077"));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        row(list, "139-0000-0077").findViewById(R.id.iv_acti_part_phone).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.visibleTexts(dialog.getWindow().getDecorView()).toString().contains("13900000077"));
        dialog.findViewById(R.id.bu_postion).performClick();

        Intent serviceIntent = shadowOf(detail).getNextStartedService();
        while (serviceIntent != null && !PhoneListenerService.class.getName().equals(serviceIntent.getComponent().getClassName())) {
            serviceIntent = shadowOf(detail).getNextStartedService();
        }
        assertNotNull(serviceIntent);
        assertEquals("3", serviceIntent.getStringExtra("bannerRecordId"));
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000077", call.getData().toString());

        // the call: off hook, answered for 42 s, hung up
        PhoneListenerService service = Robolectric.buildService(PhoneListenerService.class, serviceIntent).create()
                .startCommand(0, 1).get();
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.application.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        FakeCallLog.calls.add(new Object[]{"13900000077", CallLog.Calls.OUTGOING_TYPE, 42L, 1562050800000L});
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        Screens.waitUntil(() -> {
            try {
                return Screens.server().where("phoneFollowRecord", "bannerRecordId", "3").size() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        JsonObject stored = Screens.server().where("phoneFollowRecord", "bannerRecordId", "3").get(0);
        assertEquals("42", ReplacementServer.str(stored, "duration"));
        assertTrue(ReplacementServer.str(stored, "endTime").compareTo(ReplacementServer.str(stored, "startTime")) > 0);
    }

    @Test
    public void endCallReceiverLooksUpTheHungUpNumberInTheCallLog() throws Exception {
        FakeCallLog.calls.clear();
        FakeCallLog.asked.clear();
        Robolectric.setupContentProvider(FakeCallLog.class, CallLog.AUTHORITY);
        FakeCallLog.calls.add(new Object[]{"13900000066", CallLog.Calls.INCOMING_TYPE, 10L, 1562050800000L});
        new EndCallReceiver().onReceive(RuntimeEnvironment.application,
                new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("incoming_number", "13900000066"));
        Screens.waitUntil(() -> FakeCallLog.asked.contains("13900000066"));
    }

    @Test
    public void aBlankNameIsRefusedAndTheParticipantKeepsNone() throws Exception {
        Screens.login("13800000001", "123456");
        ActiDetailActivity detail = Robolectric.buildActivity(ActiDetailActivity.class,
                new Intent().putExtra("id", "41")).setup().get();
        Screens.waitUntil(() -> texts(detail).contains("139-0000-0088"));
        JsonObject record = Screens.server().find("bannerRecord", "id", "2");
        String before = ReplacementServer.str(record, "userRealName");
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        textView(row(list, "139-0000-0088"), before.isEmpty() ? "[编辑用户姓名]" : before).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_content)).setText("  ");
        dialog.findViewById(R.id.bu_postion).performClick();
        Screens.waitUntil(() -> "请输入姓名".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, ReplacementServer.str(record, "userRealName"));
    }

    @Test
    public void campaignWithoutShareLinksShowsNoDataAndALotteryOpensItsWinnersOrNone() throws Exception {
        Screens.login("13800000001", "123456");
        ActiSaListActivity detail = Robolectric.buildActivity(ActiSaListActivity.class,
                new Intent().putExtra("id", "45")).setup().get();
        Screens.waitUntil(() -> texts(detail).contains("新年幸运大抽奖"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_acti_sa_head).getVisibility());
        assertEquals("0", ((TextView) detail.findViewById(R.id.tv_acti_detail_part)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_right).getVisibility());
        detail.findViewById(R.id.tv_right).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LotteryRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("45", next.getStringExtra("id"));

        LotteryRecordActivity record = Robolectric.buildActivity(LotteryRecordActivity.class,
                new Intent().putExtra("id", "42")).setup().get();
        Screens.waitUntil(() -> texts(record).contains("暂无中奖记录"));
    }

    @Test
    public void anotherShopsCampaignIsRefused() throws Exception {
        Screens.login("13800000031", "123456");
        ActiSaListActivity detail = Robolectric.buildActivity(ActiSaListActivity.class,
                new Intent().putExtra("id", "41")).setup().get();
        Screens.waitUntil(() -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(texts(detail).contains("夏季空调清洗节"));
    }

    @Test
    public void olderCampaignListListsEveryCampaignSharesOneAndOpensOne() throws Exception {
        Screens.login("13800000001", "123456");
        int served = Screens.server().log.size();
        com.melnefen.kqservicecar.ui.activity.ActiListActivity old =
                Robolectric.buildActivity(com.melnefen.kqservicecar.ui.activity.ActiListActivity.class).setup().get();
        // its first page: the adviser pulls the list down (see the report: the automatic first refresh
        // is cancelled by the shop reply's finishRefresh under the refresh-layout stand-in)
        Screens.waitUntil(() -> {
            try {
                return Screens.server().log.subList(served, Screens.server().log.size()).toString().contains("/shop/get");
            } catch (Exception e) {
                return false;
            }
        });
        shadowOf(android.os.Looper.getMainLooper()).idle();
        if (!texts(old).contains("夏季空调清洗节")) {
            View srl = old.findViewById(R.id.srl_refresh);
            float[] ys = {50, 100, 200, 400, 700, 900};
            for (int k = 0; k < ys.length; k++) {
                srl.dispatchTouchEvent(android.view.MotionEvent.obtain(0, k * 20, k == 0 ? android.view.MotionEvent.ACTION_DOWN
                        : android.view.MotionEvent.ACTION_MOVE, 100, ys[k], 0));
            }
            srl.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 200, android.view.MotionEvent.ACTION_UP, 100, 900, 0));
        }
        Screens.waitUntil(() -> texts(old).contains("夏季空调清洗节"));
        assertTrue(texts(old).contains("新年幸运大抽奖"));
        RecyclerView list = old.findViewById(R.id.rv_refresh);
        row(list, "国庆保养特惠").findViewById(R.id.iv_acti_list_share).performClick();
        Screens.waitUntil(() -> old.getSupportFragmentManager().findFragmentByTag("share") != null);
        View sheet = old.getSupportFragmentManager().findFragmentByTag("share").getView();
        String url = ((TextView) sheet.findViewById(R.id.tv_share_url)).getText().toString();
        assertTrue(url, url.contains("id=42&clientId=1&shopId=1&saId=1&type=0"));
        sheet.findViewById(R.id.tv_share_cancel).performClick();

        row(list, "国庆保养特惠").performClick();
        Intent next = shadowOf(old).getNextStartedActivity();
        assertEquals(ActiSaListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("id"));
    }
}
