package com.melnefen.kqservicecar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.beans.RemindBean;
import com.melnefen.kqservicecar.ui.activity.AddBzActivity;
import com.melnefen.kqservicecar.ui.activity.BespokeDetailActivity;
import com.melnefen.kqservicecar.ui.activity.CarWdActivity;
import com.melnefen.kqservicecar.ui.activity.DateDetalInfoActivity;
import com.melnefen.kqservicecar.ui.activity.DljyzhActivity;
import com.melnefen.kqservicecar.ui.activity.EditDateActivity;
import com.melnefen.kqservicecar.ui.activity.HandleMessageActivity;
import com.melnefen.kqservicecar.ui.activity.JlDetalActivity;
import com.melnefen.kqservicecar.ui.activity.JyjlListActivity;
import com.melnefen.kqservicecar.ui.activity.KhYyTizhActivity;
import com.melnefen.kqservicecar.ui.activity.KhmydActivity;
import com.melnefen.kqservicecar.ui.activity.PicOrVideoActivity;
import com.melnefen.kqservicecar.ui.activity.QuestionDetailActivity;
import com.melnefen.kqservicecar.ui.activity.QuestionDetailsActivity;
import com.melnefen.kqservicecar.ui.activity.SaveRecordActivity;
import com.melnefen.kqservicecar.ui.activity.SjActivity;
import com.melnefen.kqservicecar.ui.activity.UpDateActivity;
import com.melnefen.kqservicecar.ui.activity.WdActivity;
import com.melnefen.kqservicecar.ui.activity.WebHtmlActivity;
import com.melnefen.kqservicecar.ui.mvp.ClientDetailActivity;
import com.melnefen.kqservicecar.ui.mvp.EventRemindActivity;
import com.melnefen.kqservicecar.ui.mvp.RemindActivity;
import com.melnefen.kqservicecar.ui.view.ThchnicalAnswerView;
import com.melnefen.kqservicecar.widget.RemindViewHolder;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;

import server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class RemindTest {

    @After
    public void tearDown() throws Exception {
        // butterknife re-enables clicks (a static switch) from a task on the main looper: run it before the next test
        shadowOf(Looper.getMainLooper()).idle();
        Screens.reset();
    }

    // ---- jobs ----

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void remindListShowsTheDaysToDosAndATapOpensTheToDo() throws Exception {
        Screens.login("13800000002", "123456");
        String today = day(0);
        JsonObject todo = remind("2", "8", today, "给周女士回电话");
        RemindActivity screen = Robolectric.buildActivity(RemindActivity.class).setup().visible().get();
        waitForText(screen, "给周女士回电话");
        ReplacementServer s = Screens.server();
        Screens.waitUntil(() -> {
            synchronized (s) {
                return s.log.stream().anyMatch(l -> l.startsWith("/workRemind/monthWorkRemind ")
                        && l.contains("month=" + today.substring(0, 7)));
            }
        });
        View row = rowWithText(screen.findViewById(R.id.rv_refresh), "给周女士回电话");
        row.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EventRemindActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ReplacementServer.str(todo, "id"), next.getStringExtra("id"));
        assertEquals("给周女士回电话", next.getStringExtra("content"));
    }

    @Test
    public void customReminderIsConfirmedAndDeleted() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject todo = remind("1", "8", day(1), "带陈先生试驾");
        EventRemindActivity screen = eventScreen(todo);
        Screens.waitUntil(() -> "陈先生".equals(text(screen, R.id.tv_event_remind_name)));
        assertEquals("13900000001", text(screen, R.id.tv_event_remind_phone));
        screen.findViewById(R.id.btn_position).performClick();
        Screens.waitUntil(() -> !screen.findViewById(R.id.btn_position).isEnabled());
        assertEquals("2", ReplacementServer.str(todo, "status"));

        JsonObject other = remind("1", "8", day(1), "提醒洗车");
        EventRemindActivity second = eventScreen(other);
        second.findViewById(R.id.tv_right).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        rowWithText(menu.getContentView(), "删除").performClick();
        Screens.waitUntil(second::isFinishing);
        assertNull(Screens.server().find("workRemind", "id", ReplacementServer.str(other, "id")));
    }

    @Test
    public void reminderDetailMovesTheReminderToAnotherDay() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject birthday = remind("1", "9", "2019-10-15", "陈先生今天生日");
        ActivityContract.cacheMap.put("type", "9");
        ActivityContract.cacheMap.put("content", "陈先生今天生日");
        ActivityContract.cacheMap.put("userId", "1");
        ActivityContract.cacheMap.put("time", "2019-10-15");
        ActivityContract.cacheMap.put("endTime", "");
        ActivityContract.cacheMap.put("status", "1");
        ActivityContract.cacheMap.put("relationId", "1");
        ActivityContract.cacheMap.put("id", ReplacementServer.str(birthday, "id"));
        SjActivity screen = Robolectric.buildActivity(SjActivity.class).setup().get();
        assertTrue(Screens.visibleTexts(screen.getWindow().getDecorView()).contains("陈先生今天生日"));
        screen.findViewById(R.id.tv_xc_tx).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ok).performClick();
        Screens.waitUntil(() -> day(0).equals(ReplacementServer.str(birthday, "remindTime")));
    }

    @Test
    public void editingAToDoStoresTheNewTextAndDay() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject todo = remind("1", "8", day(1), "旧内容");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpDateActivity.class);
        intent.putExtra("content", "旧内容");
        intent.putExtra("day", day(1));
        intent.putExtra("time", "10:00");
        intent.putExtra("userId", "1");
        intent.putExtra("userName", "陈先生");
        intent.putExtra("id", ReplacementServer.str(todo, "id"));
        UpDateActivity screen = Robolectric.buildActivity(UpDateActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_input_bz)).setText("新内容：确认保养时间");
        screen.findViewById(R.id.bu_tj).performClick();
        Screens.waitUntil(screen::isFinishing);
        assertEquals("新内容：确认保养时间", ReplacementServer.str(todo, "content"));
        assertEquals(day(1) + " 10:00:00", ReplacementServer.str(todo, "remindTime"));
        assertEquals("10:00", ReplacementServer.str(todo, "specificTime"));
    }

    @Test
    public void addingAToDoForAPickedClient() throws Exception {
        Screens.login("13800000001", "123456");
        ActivityContract.cacheMap.put("currentDate", day(3));
        EditDateActivity screen = Robolectric.buildActivity(EditDateActivity.class).setup().get();
        screen.findViewById(R.id.tv_slect_name).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        Intent picked = new Intent().putExtra("userId", "2").putExtra("realName", "周女士");
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, picked);
        ((TextView) screen.findViewById(R.id.tv_time)).setText("14:30");
        ((EditText) screen.findViewById(R.id.et_input_bz)).setText("周女士来取发票");
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.bu_tj).performClick();
        Screens.waitUntil(screen::isFinishing);
        JsonObject added = Screens.server().find("workRemind", "content", "周女士来取发票");
        assertNotNull(added);
        assertEquals("8", ReplacementServer.str(added, "type"));
        assertEquals("2", ReplacementServer.str(added, "userId"));
        assertEquals(day(3) + " 14:30:00", ReplacementServer.str(added, "remindTime"));
        assertEquals("14:30", ReplacementServer.str(added, "specificTime"));
        assertTrue(Screens.visibleTexts(remindRow(added)).containsAll(java.util.Arrays.asList("客户: 周女士", "凯美瑞_浙A67890")));
        EventRemindActivity detail = Robolectric.buildActivity(EventRemindActivity.class, tapRemindRow(added)).setup().get();
        assertEquals(day(3) + " 14:30", text(detail, R.id.tv_event_remind_time));

        // a to-do for someone who is no client keeps the typed name
        ActivityContract.cacheMap.put("currentDate", day(3));
        EditDateActivity typed = Robolectric.buildActivity(EditDateActivity.class).setup().get();
        ((EditText) typed.findViewById(R.id.et_user_name)).setText("李先生");
        ((TextView) typed.findViewById(R.id.tv_time)).setText("15:00");
        ((EditText) typed.findViewById(R.id.et_input_bz)).setText("李先生来看车");
        typed.findViewById(R.id.bu_tj).performClick();
        Screens.waitUntil(typed::isFinishing);
        JsonObject other = Screens.server().find("workRemind", "content", "李先生来看车");
        assertEquals("0", ReplacementServer.str(other, "userId"));
        assertTrue(Screens.visibleTexts(remindRow(other)).contains("客户: 李先生"));
    }

    @Test
    public void dayDashboardsListTheDaysReminders() throws Exception {
        Screens.login("13800000001", "123456");
        ActivityContract.cacheMap.put("date", "2019-10-15");
        ActivityContract.cacheMap.put("tv1", "1");
        ActivityContract.cacheMap.put("tv2", "1");
        // answered within the minute: on time; the seeded one after 40 minutes: late for the shop's 30 (1800000 ms)
        JsonObject quick = remind("2", "2", "2019-10-15", "");
        quick.addProperty("relationId", "1");
        quick.addProperty("responseTime", "2019-10-15 08:00:20");
        KhYyTizhActivity appointments = Robolectric.buildActivity(KhYyTizhActivity.class).setup().visible().get();
        waitForText(appointments, "40分钟(超时)");
        assertTrue(Screens.visibleTexts(appointments.findViewById(R.id.xlv)).contains("(0分钟)"));
        assertEquals("客户预约", text(appointments, R.id.tv_title));

        ActivityContract.cacheMap.put("date", "2019-10-15");
        DljyzhActivity rescue = Robolectric.buildActivity(DljyzhActivity.class).setup().visible().get();
        waitForText(rescue, "大众 帕萨特_浙A12345");
        // answered in 8 minutes against the shop's 15 (900000 ms): in time
        assertTrue(Screens.visibleTexts(rescue.getWindow().getDecorView()).contains("(8分钟)"));
        assertEquals("道路救援", text(rescue, R.id.tv_title));

        JsonObject asked = ask("2", "空调有异味怎么办？"); // stored without views
        remind("2", "7", "2019-10-15", "").addProperty("relationId", ReplacementServer.str(asked, "id"));
        ActivityContract.cacheMap.put("date", "2019-10-15");
        CarWdActivity questions = Robolectric.buildActivity(CarWdActivity.class).setup().visible().get();
        waitForText(questions, "发动机冷启动有异响怎么办");
        assertTrue(Screens.visibleTexts(rowWithText(questions.findViewById(R.id.xlv), "空调有异味怎么办？")).contains("0人浏览"));
        assertEquals("车辆问答", text(questions, R.id.tv_title));

        ActivityContract.cacheMap.put("date", "2019-10-15");
        ActivityContract.cacheMap.put("dayCommentNum", "1");
        ActivityContract.cacheMap.put("dayPerfectNum", "1");
        ActivityContract.cacheMap.put("daySatisfiedNum", "0");
        ActivityContract.cacheMap.put("dayDissatisfiedNum", "0");
        ActivityContract.cacheMap.put("str", "100%");
        KhmydActivity ratings = Robolectric.buildActivity(KhmydActivity.class).setup().visible().get();
        waitForText(ratings, "王店长");
    }

    @Test
    public void rescueRecordOpensItsDetailAndTakesARemark() throws Exception {
        Screens.login("13800000001", "123456");
        SaveRecordActivity records = Robolectric.buildActivity(SaveRecordActivity.class).setup().visible().get();
        waitForText(records, "文一西路 200 号");
        rowWithText(records.findViewById(R.id.rv_refresh), "文一西路 200 号").performClick();
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(JlDetalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", ActivityContract.cacheMap.get("id"));

        JlDetalActivity detail = Robolectric.buildActivity(JlDetalActivity.class, next).setup().visible().get();
        waitForText(detail, "已联系拖车");
        assertEquals("文一西路 200 号", text(detail, R.id.tv_address));
        ((EditText) detail.findViewById(R.id.et_hd)).setText("拖车已到达");
        detail.findViewById(R.id.tv_send).performClick();
        ReplacementServer s = Screens.server();
        Screens.waitUntil(() -> s.find("workRemindRemark", "remark", "拖车已到达") != null);
        assertEquals("203", ReplacementServer.str(Screens.server().find("workRemindRemark", "remark", "拖车已到达"), "workRemindId"));

        ActivityContract.cacheMap.put("id", "203");
        AddBzActivity add = Robolectric.buildActivity(AddBzActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_yjfk)).setText("客户已确认费用");
        add.findViewById(R.id.bu_feedback).performClick();
        Screens.waitUntil(add::isFinishing);
        assertNotNull(Screens.server().find("workRemindRemark", "remark", "客户已确认费用"));
    }

    @Test
    public void olderRescueListOpensTheRescueItsRowShows() throws Exception {
        Screens.login("13800000001", "123456");
        JyjlListActivity records = Robolectric.buildActivity(JyjlListActivity.class).setup().visible().get();
        waitForText(records, "文一西路 200 号");
        ListView list = records.findViewById(R.id.xli);
        View row = rowWithText(list, "文一西路 200 号");
        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(JlDetalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", ActivityContract.cacheMap.get("id"));
        assertEquals("文一西路 200 号", ActivityContract.cacheMap.get("address"));
    }

    @Test
    public void insuranceReminderOpensTheCarsInsurancePage() throws Exception {
        Screens.login("13800000001", "123456");
        ActivityContract.cacheMap.put("type", "12");
        ActivityContract.cacheMap.put("content", "浙A12345 保险即将到期");
        ActivityContract.cacheMap.put("userId", "1");
        ActivityContract.cacheMap.put("time", "2019-10-15");
        ActivityContract.cacheMap.put("endTime", "");
        ActivityContract.cacheMap.put("status", "1");
        ActivityContract.cacheMap.put("relationId", "浙A12345");
        ActivityContract.cacheMap.put("id", "");
        SjActivity screen = Robolectric.buildActivity(SjActivity.class).setup().get();
        screen.findViewById(R.id.ll_sj_detail_head).performClick();
        Intent[] next = new Intent[1];
        Screens.waitUntil(() -> { // the login's home screen may be started first
            for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
                if (WebHtmlActivity.class.getName().equals(i.getComponent().getClassName())) {
                    next[0] = i;
                }
            }
            return next[0] != null;
        });
        String page = next[0].getStringExtra("html");
        assertTrue(page, page.startsWith(Screens.server().url() + "/insurancePage/car"));
        HttpURLConnection http = (HttpURLConnection) new URL(page).openConnection();
        assertEquals(200, http.getResponseCode());
        String body = new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(http.getContentType(), http.getContentType().startsWith("text/html"));
        assertTrue(body, body.startsWith("<!DOCTYPE html>") && body.contains("carNumber: 浙A12345"));
    }

    @Test
    public void questionDetailShowsAnswersAndPostsOne() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject ask = new JsonObject();
        ask.addProperty("shopId", "1");
        ask.addProperty("saId", "1");
        ask.addProperty("askUserId", "1");
        ask.addProperty("content", "空调不制冷是什么原因？");
        ask.addProperty("createTime", "2019-10-20 10:00:00");
        ask.addProperty("pic", "");
        ask.addProperty("isAnonymity", "0");
        ask.addProperty("integral", "0");
        ask.addProperty("isReward", "0");
        ask.addProperty("browseSum", "0");
        ask.addProperty("isAnswerOk", "0");
        synchronized (Screens.server()) {
            Screens.server().insert("ask", ask);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class);
        intent.putExtra("id", ReplacementServer.str(ask, "id"));
        QuestionDetailActivity screen = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().visible().get();
        waitForText(screen, "空调不制冷是什么原因？");
        EditText answerBox = screen.findViewById(R.id.et_hd);
        answerBox.setText("先检查冷媒是否不足。");
        screen.findViewById(R.id.tv_send).performClick();
        Screens.waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()) && answerBox.getText().length() == 0);
        waitForText(screen, "先检查冷媒是否不足。");
        assertTrue("the send button takes a next answer", screen.findViewById(R.id.tv_send).isEnabled());
        JsonObject answer = Screens.server().find("askAnswer", "content", "先检查冷媒是否不足。");
        assertEquals(ReplacementServer.str(ask, "id"), ReplacementServer.str(answer, "askId"));
        assertEquals("1", ReplacementServer.str(answer, "answerUserId"));
    }

    @Test
    public void carQuestionsListAllAndMineAndOpenOne() throws Exception {
        Screens.login("13800000002", "123456");
        WdActivity screen = Robolectric.buildActivity(WdActivity.class).setup().visible().get();
        waitForText(screen, "发动机冷启动有异响怎么办？");
        ViewGroup pager = screen.findViewById(R.id.vp_pager);
        Screens.waitUntil(() -> pager.getChildCount() == 2 && Screens.visibleTexts(pager.getChildAt(1)).contains("轮胎多久需要更换？"));
        List<String> all = Screens.visibleTexts(pager.getChildAt(0));
        List<String> mine = Screens.visibleTexts(pager.getChildAt(1));
        assertTrue(all.contains("发动机冷启动有异响怎么办？"));
        assertFalse(mine.contains("发动机冷启动有异响怎么办？"));
        assertFalse("no question has a picture", all.contains("[图片]") || mine.contains("[图片]"));
        View list = findList(pager.getChildAt(0));
        rowWithText(list, "发动机冷启动有异响怎么办？").performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("401", next.getStringExtra("id"));
    }

    @Test
    public void reminderDetailIsConfirmedAndDeleted() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject fault = remind("1", "16", day(0), "浙A12345 发动机故障灯亮");
        fault.addProperty("carNumber", "浙A12345");
        fault.addProperty("carModel", "大众 帕萨特");
        SjActivity screen = Robolectric.buildActivity(SjActivity.class, tapRemindRow(fault)).setup().visible().get();
        Screens.waitUntil(() -> "陈先生".equals(text(screen, R.id.tv_name)));
        assertEquals("车辆故障提醒", text(screen, R.id.tv_sj_title));
        screen.findViewById(R.id.bu_poston).performClick();
        Screens.waitUntil(() -> screen.findViewById(R.id.iv_state).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.bu_poston).getVisibility());
        assertEquals("2", ReplacementServer.str(fault, "status"));

        // a to-do pushed to the phone opens the same screen, where its menu deletes it
        JsonObject todo = remind("1", "8", day(1), "提醒陈先生取车");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), HandleMessageActivity.class);
        push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"id\":\"" + ReplacementServer.str(todo, "id") + "\",\"type\":\"schedule\"}");
        HandleMessageActivity router = Robolectric.buildActivity(HandleMessageActivity.class, push).setup().get();
        Screens.waitUntil(router::isFinishing);
        SjActivity detail = Robolectric.buildActivity(SjActivity.class, started(router, SjActivity.class)).setup().visible().get();
        Screens.waitUntil(() -> "陈先生".equals(text(detail, R.id.tv_name)));
        assertEquals("提醒陈先生取车", text(detail, R.id.tv_content));
        detail.findViewById(R.id.tv_edit).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        rowWithText(menu.getContentView(), "删除").performClick();
        Screens.waitUntil(detail::isFinishing);
        assertNull(Screens.server().find("workRemind", "id", ReplacementServer.str(todo, "id")));
    }

    @Test
    public void reminderDetailOpensTheClientAndTheOrder() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject summary = remind("1", "17", day(0), "陈先生的接车小结");
        summary.addProperty("relationId", "1");
        SjActivity screen = Robolectric.buildActivity(SjActivity.class, tapRemindRow(summary)).setup().visible().get();
        // two replies: the client and the order
        Screens.waitUntil(() -> "陈先生".equals(text(screen, R.id.tv_name)) && "浙A12345".equals(text(screen, R.id.tv_sj_order_car)));
        assertEquals("常规保养", text(screen, R.id.tv_sj_order_project));
        assertEquals("王店长", text(screen, R.id.tv_sj_order_man));
        screen.findViewById(R.id.ll_sj_detail_order_head).performClick();
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(BespokeDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", ActivityContract.cacheMap.get("orderId"));
        assertEquals("false", ActivityContract.cacheMap.get("isEdit"));
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_sj_user).performClick();
        Intent client = shadowOf(screen).getNextStartedActivity();
        assertEquals(ClientDetailActivity.class.getName(), client.getComponent().getClassName());
        assertEquals("1", client.getStringExtra("userId"));
    }

    @Test
    public void rescueReminderIsConfirmedAndTheClientCalledAndFound() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject[] rescue = rescue("");
        JlDetalActivity screen = Robolectric.buildActivity(JlDetalActivity.class, tapRemindRow(rescue[1])).setup().visible().get();
        waitForText(screen, "余杭塘路 88 号");
        waitForText(screen, "拖车十分钟后到");
        assertEquals("13900000001", text(screen, R.id.tv_number));

        screen.findViewById(R.id.tv_number).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bu_postion).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());

        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_address).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bu_postion).performClick();
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString(), map.getDataString().contains("destination=latlng:30.3,120.1|"));

        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.bu_poston).performClick();
        Screens.waitUntil(() -> screen.findViewById(R.id.iv_postion).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_buttom).getVisibility());
        assertEquals("2", ReplacementServer.str(rescue[1], "status"));
        // the response is recorded the first time only
        assertTrue(ReplacementServer.str(rescue[1], "responseTime").startsWith(day(0)));
        post(Screens.server(), "/workRemind/remindConfirm", passport(), "id=203");
        assertEquals("2019-10-15 10:08:00", ReplacementServer.str(Screens.server().find("workRemind", "id", "203"), "responseTime"));
    }

    @Test
    public void rescuePhotosAndVideoOpenInTheViewerAndThePlayer() throws Exception {
        Screens.login("13800000001", "123456");
        String photo = Screens.server().url() + "/files/rescue-tyre.jpg";
        String video = Screens.server().url() + "/files/rescue-road.mp4";
        JsonObject[] rescue = rescue(photo + "," + video);
        JlDetalActivity screen = Robolectric.buildActivity(JlDetalActivity.class, tapRemindRow(rescue[1])).setup().visible().get();
        waitForText(screen, "拖车十分钟后到");
        ViewGroup pics = screen.findViewById(R.id.ll_pic);
        Screens.waitUntil(() -> pics.getChildCount() == 2);
        assertEquals(View.GONE, pics.getChildAt(0).findViewById(R.id.iv_auto).getVisibility());
        assertEquals(View.VISIBLE, pics.getChildAt(1).findViewById(R.id.iv_auto).getVisibility());
        pics.getChildAt(0).findViewById(R.id.iv1).performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(PicOrVideoActivity.class.getName(), viewer.getComponent().getClassName());
        assertArrayEquals(new String[] {photo, video}, viewer.getStringArrayExtra("data"));

        PicOrVideoActivity pager = Robolectric.buildActivity(PicOrVideoActivity.class, viewer).setup().visible().get();
        android.support.v4.view.ViewPager vp = findView(pager.getWindow().getDecorView(), android.support.v4.view.ViewPager.class);
        vp.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View videoPage = null;
        for (int i = 0; i < vp.getChildCount(); i++) {
            if (vp.getChildAt(i).findViewById(R.id.iv_auto).getVisibility() == View.VISIBLE) {
                videoPage = vp.getChildAt(i);
            }
        }
        assertNotNull(videoPage);
        videoPage.findViewById(R.id.iv1).performClick();
        android.widget.VideoView player = findView(pager.getWindow().getDecorView(), android.widget.VideoView.class);
        assertNotNull("no player shown", player);
        assertEquals(video, shadowOf(player).getVideoURIString());
    }

    @Test
    public void customReminderIsEditedOnTheEditScreen() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject todo = remind("1", "8", day(2), "确认陈先生到店时间");
        EventRemindActivity screen = Robolectric.buildActivity(EventRemindActivity.class, tapRemindRow(todo)).setup().visible().get();
        Screens.waitUntil(() -> "陈先生".equals(text(screen, R.id.tv_event_remind_name)));
        screen.findViewById(R.id.tv_right).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        rowWithText(menu.getContentView(), "修改").performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(UpDateActivity.class.getName(), edit.getComponent().getClassName());
        UpDateActivity update = Robolectric.buildActivity(UpDateActivity.class, edit).setup().get();
        assertEquals("陈先生", ((EditText) update.findViewById(R.id.et_user_name)).getText().toString());
        ((EditText) update.findViewById(R.id.et_input_bz)).setText("陈先生改到下午三点到店");
        update.findViewById(R.id.bu_tj).performClick();
        Screens.waitUntil(update::isFinishing);
        assertEquals("陈先生改到下午三点到店", ReplacementServer.str(todo, "content"));
        assertEquals("1", ReplacementServer.str(todo, "userId"));
        assertEquals(day(2) + " 10:00:00", ReplacementServer.str(todo, "remindTime"));
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, shadowOf(update).getResultIntent());
        assertEquals("陈先生改到下午三点到店", text(screen, R.id.tv_event_remind_content));
        assertEquals(day(2) + " 10:00", text(screen, R.id.tv_event_remind_time));
        Screens.waitUntil(() -> "陈先生".equals(text(screen, R.id.tv_event_remind_name)));
        screen.findViewById(R.id.tv_order_user).performClick();
        Intent client = shadowOf(screen).getNextStartedActivity();
        assertEquals(ClientDetailActivity.class.getName(), client.getComponent().getClassName());
        assertEquals("1", client.getStringExtra("userId"));
    }

    @Test
    public void toDoDetailShowsTheToDoAndOpensItsEditScreen() throws Exception {
        Screens.login("13800000001", "123456");
        // as the older to-do list (FragmentNewDate) hands a to-do on
        ActivityContract.cacheMap.put("content", "给陈先生送发票");
        ActivityContract.cacheMap.put("day", day(1) + " 00:00:00");
        ActivityContract.cacheMap.put("startTime", "16:30");
        ActivityContract.cacheMap.put("userName", "陈先生");
        ActivityContract.cacheMap.put("id", "201");
        ActivityContract.cacheMap.put("userId", "1");
        DateDetalInfoActivity screen = Robolectric.buildActivity(DateDetalInfoActivity.class).setup().visible().get();
        assertEquals(day(1), text(screen, R.id.tv_date));
        assertEquals("16:30", text(screen, R.id.tv_time));
        assertEquals("给陈先生送发票", text(screen, R.id.et_input_bz));
        screen.findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(UpDateActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(day(1), edit.getStringExtra("day"));
        assertEquals("16:30", edit.getStringExtra("time"));
        assertEquals("201", edit.getStringExtra("id"));
        assertEquals("1", edit.getStringExtra("userId"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void appointmentDashboardRowOpensItsOrder() throws Exception {
        Screens.login("13800000001", "123456");
        ActivityContract.cacheMap.put("date", "2019-10-15");
        ActivityContract.cacheMap.put("tv1", "1");
        ActivityContract.cacheMap.put("tv2", "1");
        KhYyTizhActivity screen = Robolectric.buildActivity(KhYyTizhActivity.class).setup().visible().get();
        waitForText(screen, "常规保养");
        rowWithText(screen.findViewById(R.id.xlv), "常规保养").performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BespokeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", ActivityContract.cacheMap.get("orderId"));
        assertEquals("false", ActivityContract.cacheMap.get("isSk"));
        assertEquals("false", ActivityContract.cacheMap.get("isEdit"));
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void questionReminderRefreshesItsAnswersAndIsConfirmed() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject ask = ask("1", "刹车有点软正常吗？");
        String photo = Screens.server().url() + "/files/brake.jpg";
        String video = Screens.server().url() + "/files/brake.mp4";
        ask.addProperty("pic", photo + "," + video);
        JsonObject reminder = remind("1", "7", day(0), "");
        reminder.addProperty("relationId", ReplacementServer.str(ask, "id"));
        JsonObject nested = new JsonObject();
        nested.addProperty("id", ReplacementServer.str(ask, "id"));
        nested.addProperty("content", "刹车有点软正常吗？");
        reminder.add("ask", nested);
        QuestionDetailActivity screen = Robolectric.buildActivity(QuestionDetailActivity.class, tapRemindRow(reminder)).setup().visible().get();
        waitForText(screen, "刹车有点软正常吗？");
        waitForText(screen, "0 回答");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_cancel).getVisibility());
        ViewGroup pics = screen.findViewById(R.id.gv_question_detail_pics);
        Screens.waitUntil(() -> pics.getChildCount() == 2);
        assertEquals(View.VISIBLE, pics.getChildAt(1).findViewById(R.id.iv_auto).getVisibility());
        pics.getChildAt(1).findViewById(R.id.iv1).performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(PicOrVideoActivity.class.getName(), viewer.getComponent().getClassName());
        assertArrayEquals(new String[] {photo, video}, viewer.getStringArrayExtra("data"));

        // another adviser answers meanwhile; pulling the list down loads the answers again
        answer(ask, "2", "李顾问", "建议检查刹车油。");
        pullDown(screen.findViewById(R.id.xlv));
        waitForText(screen, "建议检查刹车油。");
        waitForText(screen, "1 回答");

        screen.findViewById(R.id.tv_cancel).performClick();
        Screens.waitUntil(() -> screen.findViewById(R.id.tv_cancel).getVisibility() == View.GONE);
        assertEquals("2", ReplacementServer.str(reminder, "status"));
    }

    @Test
    public void olderQuestionListsOpenTheOlderQuestionScreen() throws Exception {
        Screens.login("13800000002", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ThchnicalAnswerView all = new ThchnicalAnswerView(host, 1);
        ThchnicalAnswerView mine = new ThchnicalAnswerView(host, 0);
        android.widget.LinearLayout both = new android.widget.LinearLayout(host);
        both.setOrientation(android.widget.LinearLayout.VERTICAL);
        both.addView(all.inflate, new android.widget.LinearLayout.LayoutParams(-1, 0, 1));
        both.addView(mine.inflate, new android.widget.LinearLayout.LayoutParams(-1, 0, 1));
        host.setContentView(both);
        Screens.waitUntil(() -> Screens.visibleTexts(all.inflate).contains("发动机冷启动有异响怎么办？")
                && Screens.visibleTexts(mine.inflate).contains("轮胎多久需要更换？"));
        assertFalse(Screens.visibleTexts(mine.inflate).contains("发动机冷启动有异响怎么办？"));
        assertTrue(Screens.visibleTexts(mine.inflate).contains("1人回答"));
        ListView list = all.inflate.findViewById(R.id.xlv);
        View row = rowWithText(list, "发动机冷启动有异响怎么办？");
        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(QuestionDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("401", ActivityContract.cacheMap.get("id"));
        assertEquals("大众 帕萨特", ActivityContract.cacheMap.get("askCarModel"));
        QuestionDetailsActivity detail = Robolectric.buildActivity(QuestionDetailsActivity.class, next).setup().visible().get();
        Screens.waitUntil(() -> "发动机冷启动有异响怎么办？".equals(text(detail, R.id.et_wt)));
        assertEquals("大众 帕萨特", text(detail, R.id.tv_car_barnd));
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp")
    public void olderQuestionScreenPostsAnAnswerAndConfirmsTheReminder() throws Exception {
        Screens.login("13800000001", "123456");
        JsonObject ask = ask("1", "雨刮器异响怎么处理？");
        answer(ask, "1", "陈先生", "我也遇到过。");
        JsonObject reminder = remind("1", "7", day(0), "");
        reminder.addProperty("relationId", ReplacementServer.str(ask, "id"));
        // as the oldest home (MainActivity) hands a question reminder on
        ActivityContract.cacheMap.put("id", ReplacementServer.str(ask, "id"));
        ActivityContract.cacheMap.put("qxId", ReplacementServer.str(reminder, "id"));
        ActivityContract.cacheMap.put("status", "1");
        QuestionDetailsActivity screen = Robolectric.buildActivity(QuestionDetailsActivity.class).setup().visible().get();
        waitForText(screen, "我也遇到过。");
        assertEquals("雨刮器异响怎么处理？", text(screen, R.id.et_wt));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_canal).getVisibility());
        EditText answerBox = screen.findViewById(R.id.et_hd);
        answerBox.setText("可以先清洁雨刮胶条。");
        screen.findViewById(R.id.tv_send).performClick();
        Screens.waitUntil(() -> answerBox.getText().length() == 0
                && Screens.visibleTexts(screen.findViewById(R.id.xlv)).contains("可以先清洁雨刮胶条。"));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(R.id.tv_send).isEnabled());
        assertEquals(ReplacementServer.str(ask, "id"),
                ReplacementServer.str(Screens.server().find("askAnswer", "content", "可以先清洁雨刮胶条。"), "askId"));
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_canal).performClick();
        Screens.waitUntil(() -> screen.findViewById(R.id.tv_canal).getVisibility() == View.GONE);
        assertEquals("2", ReplacementServer.str(reminder, "status"));
        // the adviser's first answer is the question's response
        assertEquals(ReplacementServer.str(Screens.server().find("askAnswer", "content", "可以先清洁雨刮胶条。"), "answerTime"),
                ReplacementServer.str(reminder, "responseTime"));
    }

    // ---- rules and error paths ----

    @Test
    public void toDoFormsRefuseMissingFieldsBeforeAsking() throws Exception {
        Screens.login("13800000001", "123456");
        int before = Screens.server().log.size();
        ActivityContract.cacheMap.put("currentDate", day(3));
        EditDateActivity add = Robolectric.buildActivity(EditDateActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_user_name)).setText("陈先生");
        ((TextView) add.findViewById(R.id.tv_time)).setText("14:30");
        add.findViewById(R.id.bu_tj).performClick();
        assertEquals("备注信息不能为空", ShadowToast.getTextOfLatestToast());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class).putExtra("id", "401");
        QuestionDetailActivity question = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().visible().get();
        waitForText(question, "发动机冷启动有异响怎么办？");
        question.findViewById(R.id.tv_send).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        synchronized (Screens.server()) {
            assertFalse(Screens.server().log.subList(before, Screens.server().log.size()).stream()
                    .anyMatch(l -> l.startsWith("/workRemind/addRemind") || l.startsWith("/ask/saanswer")));
        }
    }

    @Test
    public void olderQuestionScreenShowsNothingOfAnotherShopsQuestion() throws Exception {
        Screens.login("13800000001", "123456");
        ActivityContract.cacheMap.put("id", "31"); // a question of shop 3
        QuestionDetailsActivity screen = Robolectric.buildActivity(QuestionDetailsActivity.class).setup().visible().get();
        Screens.waitUntil(() -> screen.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertEquals("问题不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_head).getVisibility());
        assertEquals("", text(screen, R.id.et_wt));
    }

    @Test
    public void serverRefusesBadChangesToReminders() throws Exception {
        Screens.login("13800000001", "123456");
        ReplacementServer s = Screens.server();
        // a day in the past, a day that is no date, a reminder of another shop, a client of another shop
        JsonObject todo = remind("1", "8", day(1), "检查胎压");
        String id = ReplacementServer.str(todo, "id");
        String passport = passport();
        assertTrue(post(s, "/workRemind/setRemindTime", passport, "id=" + id + "&date=2019-01-01").contains("提醒时间不能早于今天"));
        assertTrue(post(s, "/workRemind/setRemindTime", passport, "id=" + id + "&date=2019-13-45").contains("日期格式错误"));
        assertEquals(day(1), ReplacementServer.str(todo, "remindTime"));
        assertTrue(post(s, "/workRemind/delWorkRemind", passport, "id=103").contains("提醒不存在"));
        assertNotNull(s.find("workRemind", "id", "103"));
        assertTrue(post(s, "/workRemind/addRemind", passport, "userId=4&dayStr=" + day(1) + "&specificTime=10:00&content=x").contains("客户不存在"));
        assertTrue(post(s, "/workRemind/upWorkRemind", passport, "id=" + id + "&userId=1&dayStr=" + day(1) + "&specificTime=25:00&content=x").contains("时间格式错误"));
        assertEquals("检查胎压", ReplacementServer.str(todo, "content"));
        assertTrue(post(s, "/workRemind/setRemark", passport, "id=" + id + "&remark=").contains("请输入内容"));
        assertTrue(post(s, "/ask/saanswer", passport, "askId=31&content=hi").contains("问题不存在"));
    }

    @Test
    public void dashboardsCountOnlyTheShopsRemindersOfThatDayAndType() throws Exception {
        Screens.login("13800000001", "123456");
        ReplacementServer s = Screens.server();
        String passport = passport();
        String rescue = post(s, "/workRemind/roadSideRemindList", passport, "date=2019-10-15&pageNum=1&pageSize=10");
        assertTrue(rescue.contains("\"total\":1"));
        assertTrue(rescue.contains("\"address\":\"文一西路 200 号\""));
        assertTrue(post(s, "/workRemind/roadSideRemindList", passport, "date=2019-10-16&pageNum=1&pageSize=10").contains("\"total\":0"));
        String month = post(s, "/workRemind/monthWorkRemind", passport, "month=2019-10");
        assertTrue(month.contains("\"2019-10-15\":\"4\""));
        assertTrue(month.contains("\"2019-10-17\":\"1\""));
        assertFalse(month.contains("2019-09-12"));
    }

    // ---- helpers ----

    /** The reminder shown in the reminder list's own row (RemindViewHolder). */
    private static View remindRow(JsonObject record) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View item = android.view.LayoutInflater.from(host).inflate(R.layout.item_remind_acti, null);
        new RemindViewHolder(item).bindRemind(new com.google.gson.Gson().fromJson(record, RemindBean.class), false);
        return item;
    }

    /** Shows the reminder in the reminder list's own row, taps it, returns the Intent it starts. */
    private static Intent tapRemindRow(JsonObject record) throws Exception {
        View item = remindRow(record);
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf((Activity) item.getContext()).getNextStartedActivity();
        assertNotNull("the row started nothing", next);
        return next;
    }

    /** A roadside rescue call of client 1 with its open reminder (type 1) and one remark on it. */
    private static JsonObject[] rescue(String media) throws Exception {
        ReplacementServer s = Screens.server();
        JsonObject r = new JsonObject();
        r.addProperty("shopId", "1");
        r.addProperty("userId", "1");
        r.addProperty("carModel", "大众 帕萨特");
        r.addProperty("carNumber", "浙A12345");
        r.addProperty("address", "余杭塘路 88 号");
        r.addProperty("coordinate", "120.1,30.3");
        r.addProperty("remark", "电瓶没电");
        r.addProperty("remarkImgs", media);
        r.addProperty("createTime", day(0) + " 09:00:00");
        synchronized (s) {
            s.insert("roadside", r);
        }
        JsonObject w = remind("1", "1", day(0), "");
        w.addProperty("relationId", ReplacementServer.str(r, "id"));
        JsonObject m = new JsonObject();
        m.addProperty("workRemindId", ReplacementServer.str(w, "id"));
        m.addProperty("remark", "拖车十分钟后到");
        m.addProperty("createTime", day(0) + " 09:05:00");
        m.addProperty("saId", "1");
        m.addProperty("saName", "王店长");
        m.addProperty("saAvatar", "");
        synchronized (s) {
            s.insert("workRemindRemark", m);
        }
        return new JsonObject[] {r, w};
    }

    private static JsonObject ask(String askUserId, String content) throws Exception {
        JsonObject a = new JsonObject();
        a.addProperty("shopId", "1");
        a.addProperty("saId", "1");
        a.addProperty("askUserId", askUserId);
        a.addProperty("content", content);
        a.addProperty("createTime", "2019-09-01 08:30:00"); // older than the seeded questions, which other tests look for first
        a.addProperty("pic", "");
        a.addProperty("isAnonymity", "0");
        a.addProperty("integral", "0");
        a.addProperty("isReward", "0");
        a.addProperty("isAnswerOk", "0");
        a.addProperty("askCarModel", "大众 帕萨特");
        synchronized (Screens.server()) {
            return Screens.server().insert("ask", a);
        }
    }

    private static void answer(JsonObject ask, String userId, String name, String content) throws Exception {
        JsonObject x = new JsonObject();
        x.addProperty("askId", ReplacementServer.str(ask, "id"));
        x.addProperty("content", content);
        x.addProperty("answerTime", day(0) + " 09:00:00");
        x.addProperty("answerUserId", userId);
        x.addProperty("answerUserAvatar", "");
        x.addProperty("answerUserRealName", name);
        x.addProperty("answerUserType", "2");
        synchronized (Screens.server()) {
            Screens.server().insert("askAnswer", x);
        }
    }

    /** A finger dragging the list down from its top and letting go. */
    private static void pullDown(View list) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float[] ys = {5, 20, 60, 110, 170};
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, android.view.MotionEvent.ACTION_MOVE, x, ys[i], 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
    }

    /** The screen the activity started last of the given class (other screens it started are skipped). */
    private static Intent started(Activity a, Class<?> c) {
        Intent found = null;
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (c.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        assertNotNull("did not start " + c.getSimpleName(), found);
        return found;
    }

    private static <T extends View> T findView(View v, Class<T> c) {
        if (c.isInstance(v)) {
            return c.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = findView(((ViewGroup) v).getChildAt(i), c);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static EventRemindActivity eventScreen(JsonObject todo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventRemindActivity.class);
        intent.putExtra("id", ReplacementServer.str(todo, "id"));
        intent.putExtra("userId", ReplacementServer.str(todo, "userId"));
        intent.putExtra("time", ReplacementServer.str(todo, "remindTime"));
        intent.putExtra("hour", ReplacementServer.str(todo, "specificTime"));
        intent.putExtra("content", ReplacementServer.str(todo, "content"));
        intent.putExtra("status", ReplacementServer.str(todo, "status"));
        return Robolectric.buildActivity(EventRemindActivity.class, intent).setup().visible().get();
    }

    private static JsonObject remind(String saId, String type, String day, String content) throws Exception {
        JsonObject r = new JsonObject();
        r.addProperty("shopId", "1");
        r.addProperty("saId", saId);
        r.addProperty("type", type);
        r.addProperty("relationId", "0");
        r.addProperty("status", "1");
        r.addProperty("content", content);
        r.addProperty("userId", "1");
        r.addProperty("userName", "陈先生");
        r.addProperty("remindTime", day);
        r.addProperty("specificTime", "10:00");
        r.addProperty("endTime", "");
        r.addProperty("createTime", day + " 08:00:00");
        synchronized (Screens.server()) {
            return Screens.server().insert("workRemind", r);
        }
    }

    /** Waits until the screen shows the text; on time-out tells what it shows and what was last asked. */
    private static void waitForText(Activity a, String text) throws Exception {
        try {
            Screens.waitUntil(() -> Screens.visibleTexts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text)));
        } catch (AssertionError e) {
            List<String> log;
            synchronized (Screens.server()) {
                log = new java.util.ArrayList<>(Screens.server().log);
            }
            throw new AssertionError("no " + text + " in " + Screens.visibleTexts(a.getWindow().getDecorView())
                    + " toast=" + ShadowToast.getTextOfLatestToast() + " last=" + log.subList(Math.max(0, log.size() - 3), log.size()));
        }
    }

    private static String day(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, plusDays);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View findList(View v) {
        if (v instanceof android.support.v7.widget.RecyclerView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The clickable row (a direct child of the list) that shows the text. */
    private static View rowWithText(View list, String text) {
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            View child = g.getChildAt(i);
            if (Screens.visibleTexts(child).contains(text)) {
                return child;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + Screens.visibleTexts(list));
    }

    /** The login's PASSPORT as the app stores it (the app sends it in every request's asign). */
    private static String passport() throws Exception {
        String[] found = new String[1];
        List<String> log;
        synchronized (Screens.server()) {
            log = new java.util.ArrayList<>(Screens.server().log);
        }
        for (String l : log) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("PASSPORT\":\"([^\"]+)\"").matcher(l);
            while (m.find()) {
                found[0] = m.group(1);
            }
        }
        return need(found[0]);
    }

    private static String need(String s) {
        assertNotNull("the app sent no PASSPORT", s);
        return s;
    }

    private static String post(ReplacementServer s, String path, String passport, String body) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(s.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        String asign = java.net.URLEncoder.encode("{\"PASSPORT\":\"" + passport + "\"}", "UTF-8");
        String form = "asign=" + asign;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            form += "&" + pair.substring(0, eq) + "=" + java.net.URLEncoder.encode(pair.substring(eq + 1), "UTF-8");
        }
        c.getOutputStream().write(form.getBytes("UTF-8"));
        try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }
}
