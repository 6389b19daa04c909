package com.melnefen.kqservicecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.ui.activity.AddBespokeActivity;
import com.melnefen.kqservicecar.ui.activity.AddYyLookActivity;
import com.melnefen.kqservicecar.ui.activity.AllLookActivity;
import com.melnefen.kqservicecar.ui.activity.BespokeDetailActivity;
import com.melnefen.kqservicecar.ui.activity.BespokeOkActivity;
import com.melnefen.kqservicecar.ui.activity.BespokeServerDetalActivity;
import com.melnefen.kqservicecar.ui.activity.ChangeBespokeActivity;
import com.melnefen.kqservicecar.ui.activity.ChooseServerActivity;
import com.melnefen.kqservicecar.ui.activity.LookActivity;
import com.melnefen.kqservicecar.ui.activity.PjDetalActivity;
import com.melnefen.kqservicecar.ui.activity.PostionYyServerActivity;
import com.melnefen.kqservicecar.ui.activity.SelectServerTimeActivity;
import com.melnefen.kqservicecar.ui.activity.SelectServerTimeAndTypeActivity;
import com.melnefen.kqservicecar.ui.activity.UpBespokeDetalActivity;
import com.melnefen.kqservicecar.ui.activity.VBespokeServerDetalActivity;
import com.melnefen.kqservicecar.ui.activity.YyLcZhActivity;
import com.melnefen.kqservicecar.ui.mvp.YuYueActivity;
import com.melnefen.kqservicecar.utils.ClickUtils;
import com.melnefen.kqservicecar.view.toprightmenu.TopRightMenu;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

import server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class BespokeTest {

    @After
    public void tearDown() throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // lets butterknife's click debouncer enable clicks again
        Screens.reset();
    }

    // ---- jobs ----

    @Test
    public void makesAnAppointmentFromPhoneNumberToSummary() throws Exception {
        login();
        AddBespokeActivity add = Robolectric.buildActivity(AddBespokeActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_number)).setText("13900000002");
        Screens.waitUntil(() -> "周女士".equals(text(add, R.id.tv_user_name)));
        assertEquals("凯美瑞_浙A67890", text(add, R.id.et_car_name));
        click(add.findViewById(R.id.bu_yuyue));
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(SelectServerTimeAndTypeActivity.class.getName(), next.getComponent().getClassName());

        SelectServerTimeAndTypeActivity select = Robolectric.buildActivity(SelectServerTimeAndTypeActivity.class, next).setup().get();
        GridView slots = select.findViewById(R.id.mgv);
        Screens.waitUntil(() -> slots.getAdapter() != null);
        click(select.findViewById(R.id.fl_2)); // tomorrow
        View slot = slotView(slots, "14:00-15:00");
        assertTrue(Screens.visibleTexts(slot).toString(), Screens.visibleTexts(slot).contains("3个名额")
                || Screens.visibleTexts(slot).toString().contains("个名额"));
        slot.performClick();

        click(select.findViewById(R.id.ll_select_server_type));
        Screens.waitUntil(() -> select.serviceTypePopup != null);
        ListView types = select.serviceTypePopup.getContentView().findViewById(R.id.lv_lv);
        types.performItemClick(null, 1, 0); // 洗车美容
        assertEquals("洗车美容", text(select, R.id.tv_server_type));

        click(select.findViewById(R.id.ll_server_perpro));
        Intent choose = shadowOf(select).getNextStartedActivity();
        assertEquals(ChooseServerActivity.class.getName(), choose.getComponent().getClassName());
        ChooseServerActivity chooser = Robolectric.buildActivity(ChooseServerActivity.class, choose).setup().get();
        ListView advisers = chooser.findViewById(R.id.lv);
        Screens.waitUntil(() -> advisers.getAdapter() != null && advisers.getAdapter().getCount() > 2);
        advisers.performItemClick(null, 2, 0); // after the list's header: 李顾问
        assertTrue(chooser.isFinishing());
        shadowOf(select).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("李顾问", text(select, R.id.tv_server_perpro));

        int before = Screens.server().table("order").size();
        click(select.findViewById(R.id.bu_postion));
        Screens.waitUntil(() -> select.isFinishing());
        Intent ok = shadowOf(select).getNextStartedActivity();
        assertEquals(BespokeOkActivity.class.getName(), ok.getComponent().getClassName());
        JsonObject order = Screens.server().find("order", "id", ok.getStringExtra("id"));
        assertEquals(before + 1, Screens.server().table("order").size());
        assertEquals("2", ReplacementServer.str(order, "userId"));
        assertEquals("2", ReplacementServer.str(order, "saId"));
        assertEquals("2", ReplacementServer.str(order, "serviceTypeId"));
        assertEquals(day(1, "yyyy-MM-dd") + " 14:00-15:00", ReplacementServer.str(order, "appointmentTime"));
        assertEquals("1", ReplacementServer.str(order, "state"));
        JsonObject remind = Screens.server().find("workRemind", "relationId", ReplacementServer.str(order, "id"));
        assertEquals("2", ReplacementServer.str(remind, "type")); // the adviser's appointment reminder of that day
        assertEquals("2", ReplacementServer.str(remind, "saId"));
        assertEquals(day(1, "yyyy-MM-dd"), ReplacementServer.str(remind, "remindTime"));
        assertEquals("洗车美容", ReplacementServer.str(remind.getAsJsonObject("serviceOrder"), "serviceTypeName"));

        BespokeOkActivity summary = Robolectric.buildActivity(BespokeOkActivity.class, ok).setup().get();
        Screens.waitUntil(() -> Screens.visibleTexts(summary.getWindow().getDecorView()).contains("李顾问"));
        List<String> texts = Screens.visibleTexts(summary.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("洗车美容"));
        assertTrue(texts.toString(), texts.contains("凯美瑞_浙A67890"));
        assertTrue(texts.toString(), texts.contains("14:00-15:00"));
        assertTrue(texts.toString(), texts.contains(ReplacementServer.str(order, "id")));
    }

    @Test
    public void calendarShowsTheDaysDotsAndTheDaysAppointments() throws Exception {
        login();
        JsonObject order = addOrder("1", day(0, "yyyy-MM-dd") + " 14:00-15:00", day(0, "yyyyMMdd") + "-3");
        YuYueActivity yuYue = Robolectric.buildActivity(YuYueActivity.class).setup().get();
        Screens.waitUntil(() -> pointDates(yuYue).contains(day(0, "yyyy-MM-dd")));
        View list = yuYue.findViewById(R.id.rv_refresh);
        Screens.waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return Screens.visibleTexts(list).contains(ReplacementServer.str(order, "carModel") + "_" + ReplacementServer.str(order, "carNumber"));
        });
        List<String> texts = Screens.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("已预约"));
        assertTrue(texts.toString(), texts.contains("14:00-15:00"));
    }

    @Test
    public void worksAnOrderFromArrivalToServiceDoneAndItShowsWhenOpenedAgain() throws Exception {
        login();
        JsonObject order = addOrder("1", day(2, "yyyy-MM-dd") + " 09:00-10:00", "");
        BespokeDetailActivity detail = openDetail(order);
        Screens.waitUntil(() -> "已预约".equals(text(detail, R.id.tv_bespoke_detail_state)));
        noFastClick();
        click(detail.findViewById(R.id.bu_by_buttom)); // 确认到店
        Screens.waitUntil(() -> "已到店".equals(text(detail, R.id.tv_bespoke_detail_state)));
        assertEquals("2", ReplacementServer.str(order, "state"));

        noFastClick();
        click(detail.findViewById(R.id.bu_by_buttom)); // 开始保养
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PostionYyServerActivity.class.getName(), next.getComponent().getClassName());
        PostionYyServerActivity start = Robolectric.buildActivity(PostionYyServerActivity.class, next).setup().get();
        ((EditText) start.findViewById(R.id.et_xs_lc)).setText("16000");
        click(start.findViewById(R.id.ll_select_by_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        numberPickers(picker.getWindow().getDecorView(), wheels);
        NumberPicker hour = wheels.get(3);
        shadowOf(hour).getOnValueChangeListener().onValueChange(hour, 0, 1); // 1 hour
        clickText(picker.getWindow().getDecorView(), "确定");
        assertEquals("01:00", text(start, R.id.tv_time));
        click(start.findViewById(R.id.bu_postion));
        Screens.waitUntil(start::isFinishing);
        assertEquals("3", ReplacementServer.str(order, "state"));
        assertEquals("16000", ReplacementServer.str(order, "carMileage"));

        BespokeDetailActivity again = openDetail(order);
        Screens.waitUntil(() -> "保养中".equals(text(again, R.id.tv_bespoke_detail_state)));
        noFastClick();
        click(again.findViewById(R.id.bu_by_ok)); // 完工
        Screens.waitUntil(() -> "保养完成".equals(text(again, R.id.tv_bespoke_detail_state)));
        assertEquals("13", ReplacementServer.str(order, "state"));
    }

    @Test
    public void changesThenCancelsAnAppointmentFromTheOrdersMenu() throws Exception {
        login();
        JsonObject order = addOrder("1", day(4, "yyyy-MM-dd") + " 09:00-10:00", day(4, "yyyyMMdd") + "-1");
        BespokeDetailActivity detail = openDetail(order);
        View menu = detail.findViewById(R.id.tv_menu);
        Screens.waitUntil(() -> "已预约".equals(text(detail, R.id.tv_bespoke_detail_state)) && menu.getVisibility() == View.VISIBLE);
        noFastClick();
        click(menu);
        clickText(menuOf(detail), "修改订单");
        Intent change = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChangeBespokeActivity.class.getName(), change.getComponent().getClassName());
        ChangeBespokeActivity changer = Robolectric.buildActivity(ChangeBespokeActivity.class, change).setup().get();
        GridView slots = changer.findViewById(R.id.mgv);
        Screens.waitUntil(() -> slots.getAdapter() != null);
        click(changer.findViewById(R.id.fl_6));
        slotView(slots, "14:00-15:00").performClick();
        click(changer.findViewById(R.id.bu_postion));
        Screens.waitUntil(changer::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(day(5, "yyyy-MM-dd") + " 14:00-15:00", ReplacementServer.str(order, "appointmentTime"));
        assertEquals(day(5, "yyyyMMdd") + "-3", ReplacementServer.str(order, "amId"));

        BespokeDetailActivity again = openDetail(order);
        View menu2 = again.findViewById(R.id.tv_menu);
        Screens.waitUntil(() -> "14:00-15:00".equals(text(again, R.id.tv_bespoke_detail_time)) && menu2.getVisibility() == View.VISIBLE);
        noFastClick();
        click(menu2);
        clickText(menuOf(again), "取消订单");
        click(ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.bu_postion));
        Screens.waitUntil(again::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("8", ReplacementServer.str(order, "state"));
        BespokeDetailActivity cancelled = openDetail(order);
        Screens.waitUntil(() -> "已取消".equals(text(cancelled, R.id.tv_bespoke_detail_state)));
    }

    @Test
    public void confirmsTheArrivalReminderOfAnOrder() throws Exception {
        login();
        JsonObject order = addOrder("1", day(2, "yyyy-MM-dd") + " 10:00-11:00", "");
        JsonObject remind = new JsonObject();
        remind.addProperty("shopId", "1");
        remind.addProperty("saId", "1");
        remind.addProperty("type", "2");
        remind.addProperty("relationId", ReplacementServer.str(order, "id"));
        remind.addProperty("status", "1");
        synchronized (Screens.server()) {
            Screens.server().insert("workRemind", remind);
        }
        ActivityContract.cacheMap.put("remindId", ReplacementServer.str(remind, "id"));
        ActivityContract.cacheMap.put("status", "1");
        BespokeDetailActivity detail = openDetail(order);
        View confirm = detail.findViewById(R.id.bu_buttom);
        Screens.waitUntil(() -> "已预约".equals(text(detail, R.id.tv_bespoke_detail_state)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_order_postion).getVisibility());
        assertTrue(confirm.isEnabled());
        noFastClick();
        click(confirm);
        Screens.waitUntil(() -> !confirm.isEnabled());
        assertEquals("2", ReplacementServer.str(remind, "status"));
        // the adviser's response is recorded
        assertTrue(ReplacementServer.str(remind, "responseTime").startsWith(day(0, "yyyy-MM-dd")));
    }

    @Test
    public void aFinishedOrderShowsTheClientsComment() throws Exception {
        login();
        JsonObject order = Screens.server().find("order", "id", "2"); // seeded: finished and commented
        BespokeDetailActivity detail = openDetail(order);
        View comment = detail.findViewById(R.id.fl_bespoke_detail_comment);
        Screens.waitUntil(() -> "已完成".equals(text(detail, R.id.tv_bespoke_detail_state)));
        assertEquals(View.VISIBLE, comment.getVisibility());
        noFastClick();
        click(comment);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PjDetalActivity.class.getName(), next.getComponent().getClassName());
        PjDetalActivity pj = Robolectric.buildActivity(PjDetalActivity.class, next).setup().get();
        Screens.waitUntil(() -> "服务很好".equals(text(pj, R.id.tv_content)));
        List<String> texts = Screens.visibleTexts(pj.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("陈先生") && texts.contains("您对本次服务满意吗") && texts.contains("很满意"));
    }

    @Test
    public void changesTheEstimatedFinishOfAnOrderInService() throws Exception {
        login();
        JsonObject order = addOrder("1", day(0, "yyyy-MM-dd") + " 14:00-15:00", "");
        synchronized (Screens.server()) {
            order.addProperty("state", "3");
            order.addProperty("serEstimateTime", day(1, "yyyy-MM-dd") + " 16:00:00");
        }
        BespokeDetailActivity detail = openDetail(order);
        View menu = detail.findViewById(R.id.tv_menu);
        Screens.waitUntil(() -> "保养中".equals(text(detail, R.id.tv_bespoke_detail_state)) && menu.getVisibility() == View.VISIBLE);
        noFastClick();
        click(menu);
        clickText(menuOf(detail), "变更时间");
        Dialog wheels = ShadowDialog.getLatestDialog();
        assertTrue(Screens.visibleTexts(wheels.getWindow().getDecorView()).contains("原计划16:00完成"));
        click(wheels.findViewById(R.id.tv_ok));
        Screens.waitUntil(() -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()));
        String stored = ReplacementServer.str(order, "serEstimateTime");
        assertTrue(stored, stored.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:00"));
        assertEquals(BespokeDetailActivity.estimateTime, stored);
    }

    @Test
    public void todaysBoardCountsTheDaysOrdersAndOpensTheWeeksList() throws Exception {
        login();
        String amId = day(0, "yyyyMMdd") + "-1";
        JsonObject done = addOrder("1", day(0, "yyyy-MM-dd") + " 09:00-10:00", amId);
        JsonObject cancelled = addOrder("2", day(0, "yyyy-MM-dd") + " 09:00-10:00", amId);
        synchronized (Screens.server()) {
            done.addProperty("state", "5");
            done.addProperty("carNumber", "浙L00001");
            cancelled.addProperty("state", "8");
            cancelled.addProperty("carNumber", "浙L00002");
        }
        LookActivity look = Robolectric.buildActivity(LookActivity.class).setup().get();
        Screens.waitUntil(() -> Screens.visibleTexts(look.findViewById(R.id.ll_content)).contains("大众 帕萨特_浙L00001"));
        int doneToday = 0;
        int cancelledToday = 0;
        for (JsonObject o : Screens.server().where("order", "shopId", "1")) {
            String state = ReplacementServer.str(o, "state");
            if (ReplacementServer.str(o, "amId").startsWith(day(0, "yyyyMMdd") + "-")) {
                doneToday += "5".equals(state) || "6".equals(state) || "13".equals(state) ? 1 : 0;
                cancelledToday += "8".equals(state) || "9".equals(state) ? 1 : 0;
            }
        }
        assertEquals(String.valueOf(doneToday), text(look, R.id.tv_wc_yy));
        assertTrue(Integer.parseInt(text(look, R.id.tv_cancl_yy)) >= cancelledToday);
        List<String> texts = Screens.visibleTexts(look.findViewById(R.id.ll_content));
        assertTrue(texts.toString(), texts.contains("已完成") && texts.contains("已取消"));

        click(look.findViewById(R.id.tv_look));
        Intent all = shadowOf(look).getNextStartedActivity();
        assertEquals(AllLookActivity.class.getName(), all.getComponent().getClassName());
        AllLookActivity allLook = Robolectric.buildActivity(AllLookActivity.class, all).setup().get();
        Screens.waitUntil(() -> Screens.visibleTexts(allLook.findViewById(R.id.ll_content)).toString().contains("浙L00002"));
        assertEquals(day(0, "yyyy-MM-dd"), text(allLook, R.id.tv_sj));
    }

    @Test
    public void listsOneDaysOrdersWithTheirStatesAndOpensOne() throws Exception {
        login();
        String date = day(6, "yyyy-MM-dd");
        JsonObject late = addOrder("2", date + " 14:00-15:00", "");
        JsonObject early = addOrder("1", date + " 09:00-10:00", "");
        synchronized (Screens.server()) {
            late.addProperty("state", "13");
            early.addProperty("state", "2");
        }
        ActivityContract.cacheMap.put("date", date);
        ActivityContract.cacheMap.put("totalOrderNum", "2");
        YyLcZhActivity day = Robolectric.buildActivity(YyLcZhActivity.class).setup().get();
        ListView list = day.findViewById(R.id.xlv);
        Screens.waitUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        List<String> head = Screens.visibleTexts(list.getAdapter().getView(0, null, list));
        assertTrue(head.toString(), head.contains(date.replaceFirst("-", "年").replaceFirst("-", "月") + "日") && head.contains("2"));
        List<String> first = Screens.visibleTexts(list.getAdapter().getView(1, null, list));
        List<String> second = Screens.visibleTexts(list.getAdapter().getView(2, null, list));
        assertTrue(first.toString(), first.contains("09:00-10:00") && first.contains("已到店"));
        assertTrue(second.toString(), second.contains("14:00-15:00") && second.contains("保养完成"));
        list.performItemClick(null, 2, 0);
        Intent detail = shadowOf(day).getNextStartedActivity();
        assertEquals(BespokeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ReplacementServer.str(late, "id"), ActivityContract.cacheMap.get("orderId"));

        ActivityContract.cacheMap.put("date", "2030-01-01");
        YyLcZhActivity empty = Robolectric.buildActivity(YyLcZhActivity.class).setup().get();
        Screens.waitUntil(() -> empty.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertEquals(null, ((ListView) empty.findViewById(R.id.xlv)).getAdapter());
    }

    @Test
    public void weekStripShowsTheChosenDaysSlotsWithTheirOrders() throws Exception {
        login();
        JsonObject order = addOrder("2", day(6, "yyyy-MM-dd") + " 09:00-10:00", day(6, "yyyyMMdd") + "-1");
        synchronized (Screens.server()) {
            order.addProperty("userName", "周女士");
            order.addProperty("carNumber", "浙L00006");
        }
        AddYyLookActivity board = Robolectric.buildActivity(AddYyLookActivity.class, new Intent()).setup().get();
        LinearLayout slots = board.findViewById(R.id.ll_content);
        Screens.waitUntil(() -> slots.getChildCount() > 0); // today's slots, shown first
        assertEquals("今天", text(board, R.id.tv_day1));
        assertEquals(day(6, "MM-dd"), text(board, R.id.tv_week7));
        View today = slots.getChildAt(0);
        shadowOf(Looper.getMainLooper()).idle();
        click(board.findViewById(R.id.fl_7));
        Screens.waitUntil(() -> slots.getChildCount() > 0 && slots.getChildAt(0) != today);
        assertEquals(View.GONE, board.findViewById(R.id.fl_no_data).getVisibility());
        View first = slots.getChildAt(0);
        List<String> head = Screens.visibleTexts(first);
        assertTrue(head.toString(), head.contains("09:00-10:00") && head.contains("可预约") && head.contains("(剩余1个)"));
        assertTrue(head.toString(), !head.contains("周女士"));
        click(first.findViewById(R.id.ll_head));
        List<String> expanded = Screens.visibleTexts(first);
        assertTrue(expanded.toString(), expanded.contains("周女士") && expanded.contains("李顾问") && expanded.contains("常规保养"));
        assertTrue(expanded.toString(), expanded.toString().contains("(浙L00006)"));
    }

    @Test
    public void picksAnotherTimeForAnOrder() throws Exception {
        login();
        ActivityContract.cacheMap.put("orderId", "2");
        SelectServerTimeActivity pick = Robolectric.buildActivity(SelectServerTimeActivity.class).setup().get();
        ViewGroup content = pick.findViewById(R.id.ll_content);
        Screens.waitUntil(() -> content.getChildCount() > 0); // today, shown first
        View today = content.getChildAt(0);
        click(pick.findViewById(R.id.fl_3));
        Screens.waitUntil(() -> content.getChildCount() > 0 && content.getChildAt(0) != today);
        View slot = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (Screens.visibleTexts(content.getChildAt(i)).contains("14:00-15:00")) {
                slot = content.getChildAt(i);
            }
        }
        assertTrue(Screens.visibleTexts(slot).contains("可预约"));
        firstClickable(slot).performClick();
        assertTrue(pick.isFinishing());
        assertEquals(day(2, "yyyyMMdd") + "-3", ActivityContract.cacheMap.get("id"));
        assertEquals(day(2, "yyyy-MM-dd") + " 14:00-15:00", ActivityContract.cacheMap.get("day"));
    }

    @Test
    public void changesTheServiceTypeAndTimeOnTheOldAppointmentDetail() throws Exception {
        login();
        JsonObject order = addOrder("1", day(1, "yyyy-MM-dd") + " 09:00-10:00", day(1, "yyyyMMdd") + "-1");
        ActivityContract.cacheMap.put("orderId", ReplacementServer.str(order, "id"));
        org.robolectric.android.controller.ActivityController<UpBespokeDetalActivity> ctl =
                Robolectric.buildActivity(UpBespokeDetalActivity.class).setup();
        UpBespokeDetalActivity up = ctl.get();
        Screens.waitUntil(() -> "预约人：陈先生".equals(text(up, R.id.tv_yy_user)));
        assertEquals("已预约", text(up, R.id.tv_server_state));
        assertEquals("服务车型:大众 帕萨特(浙A12345)", text(up, R.id.tv_server_cartype));
        assertEquals("行驶里程:32000KM", text(up, R.id.tv_xs_lc));
        assertEquals("服务类型:常规保养", text(up, R.id.tv_server_type));

        click(up.findViewById(R.id.ll_server_type));
        Field popField = UpBespokeDetalActivity.class.getDeclaredField("pop");
        popField.setAccessible(true);
        Screens.waitUntil(() -> {
            try {
                return popField.get(up) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        ListView types = ((android.widget.PopupWindow) popField.get(up)).getContentView().findViewById(R.id.lv_lv);
        types.performItemClick(null, 1, 0);
        assertEquals("服务类型:洗车美容", text(up, R.id.tv_server_type));

        click(up.findViewById(R.id.ll_server_time));
        Intent time = shadowOf(up).getNextStartedActivity();
        assertEquals(SelectServerTimeActivity.class.getName(), time.getComponent().getClassName());
        assertEquals(ReplacementServer.str(order, "id"), ActivityContract.cacheMap.get("orderId"));
        SelectServerTimeActivity pick = Robolectric.buildActivity(SelectServerTimeActivity.class, time).setup().get();
        ViewGroup content = pick.findViewById(R.id.ll_content);
        Screens.waitUntil(() -> content.getChildCount() > 0);
        View today = content.getChildAt(0);
        click(pick.findViewById(R.id.fl_3));
        Screens.waitUntil(() -> content.getChildCount() > 0 && content.getChildAt(0) != today);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (Screens.visibleTexts(content.getChildAt(i)).contains("14:00-15:00")) {
                firstClickable(content.getChildAt(i)).performClick();
            }
        }
        assertTrue(pick.isFinishing());
        ctl.pause().stop().restart().resume(); // back on the detail
        assertEquals("服务时间:" + day(2, "yyyy-MM-dd") + " 14:00-15:00", text(up, R.id.tv_service_time));

        click(up.findViewById(R.id.bu_update));
        Screens.waitUntil(up::isFinishing);
        assertEquals("2", ReplacementServer.str(order, "serviceTypeId"));
        assertEquals("洗车美容", ReplacementServer.str(order, "serviceTypeName"));
        assertEquals(day(2, "yyyyMMdd") + "-3", ReplacementServer.str(order, "amId"));
        assertEquals(day(2, "yyyy-MM-dd") + " 14:00-15:00", ReplacementServer.str(order, "appointmentTime"));
    }

    @Test
    public void confirmsArrivalOnTheOldServiceOrderDetail() throws Exception {
        login();
        JsonObject order = addOrder("1", day(1, "yyyy-MM-dd") + " 09:00-10:00", day(1, "yyyyMMdd") + "-1");
        ActivityContract.cacheMap.put("orderId", ReplacementServer.str(order, "id"));
        VBespokeServerDetalActivity detail = Robolectric.buildActivity(VBespokeServerDetalActivity.class).setup().get();
        Screens.waitUntil(() -> "客户已预约".equals(text(detail, R.id.tv_state)) && configLoaded(detail));
        List<String> shown = Screens.visibleTexts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("陈先生") && shown.contains("常规保养")
                && shown.contains("服务车型:大众 帕萨特(浙A12345)") && shown.contains("32000km"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_order_postion).getVisibility());
        assertEquals("客户到店", text(detail, R.id.bu_buttom));

        click(detail.findViewById(R.id.bu_buttom));
        Screens.waitUntil(() -> "已确认".equals(text(detail, R.id.tv_state)));
        assertEquals("2", ReplacementServer.str(order, "state"));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_order_postion).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_start_by).getVisibility());
        click(detail.findViewById(R.id.bu_by_buttom));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PostionYyServerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ReplacementServer.str(order, "id"), ActivityContract.cacheMap.get("orderId"));
    }

    @Test
    public void theOldServiceOrderDetailChangesTheEstimatedFinish() throws Exception {
        login();
        JsonObject order = addOrder("1", day(0, "yyyy-MM-dd") + " 14:00-15:00", "");
        synchronized (Screens.server()) {
            order.addProperty("state", "3");
            order.addProperty("serEstimateTime", day(1, "yyyy-MM-dd") + " 16:00:00");
        }
        ActivityContract.cacheMap.put("orderId", ReplacementServer.str(order, "id"));
        VBespokeServerDetalActivity detail = Robolectric.buildActivity(VBespokeServerDetalActivity.class).setup().get();
        Screens.waitUntil(() -> "保养中".equals(text(detail, R.id.tv_state)) && configLoaded(detail));
        click(detail.findViewById(R.id.iv_menu));
        clickText(menuOf(detail), "变更时间");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Screens.waitUntil(() -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()));
        String stored = ReplacementServer.str(order, "serEstimateTime");
        assertTrue(stored, stored.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:00"));
    }

    @Test
    public void theOldServiceOrderDetailConfirmsItsReminderAndIsReadOnlyWhenAskedSo() throws Exception {
        login();
        JsonObject order = addOrder("1", day(1, "yyyy-MM-dd") + " 10:00-11:00", day(1, "yyyyMMdd") + "-2");
        JsonObject remind = new JsonObject();
        remind.addProperty("shopId", "1");
        remind.addProperty("saId", "1");
        remind.addProperty("type", "2");
        remind.addProperty("relationId", ReplacementServer.str(order, "id"));
        remind.addProperty("status", "1");
        synchronized (Screens.server()) {
            Screens.server().insert("workRemind", remind);
        }
        ActivityContract.cacheMap.put("orderId", ReplacementServer.str(order, "id"));
        ActivityContract.cacheMap.put("relationId", ReplacementServer.str(remind, "id"));
        ActivityContract.cacheMap.put("status", "1");
        VBespokeServerDetalActivity detail = Robolectric.buildActivity(VBespokeServerDetalActivity.class).setup().get();
        Screens.waitUntil(() -> "客户已预约".equals(text(detail, R.id.tv_state)) && configLoaded(detail));
        assertEquals("确认信息", text(detail, R.id.bu_buttom));
        click(detail.findViewById(R.id.bu_buttom));
        Screens.waitUntil(() -> detail.findViewById(R.id.fl_buttom).getVisibility() == View.GONE);
        assertEquals("2", ReplacementServer.str(remind, "status"));
        assertEquals("1", ReplacementServer.str(order, "state")); // the reminder only, not the arrival

        ActivityContract.cacheMap.put("orderId", ReplacementServer.str(order, "id"));
        ActivityContract.cacheMap.put("isEdit", "false");
        VBespokeServerDetalActivity readOnly = Robolectric.buildActivity(VBespokeServerDetalActivity.class).setup().get();
        Screens.waitUntil(() -> "客户已预约".equals(text(readOnly, R.id.tv_state)));
        assertEquals(View.GONE, readOnly.findViewById(R.id.fl_buttom).getVisibility());
        assertEquals(View.GONE, readOnly.findViewById(R.id.iv_menu).getVisibility());
    }

    @Test
    public void theOlderServiceOrderDetailShowsTheOrderAndConfirmsArrival() throws Exception {
        login();
        JsonObject order = addOrder("1", day(1, "yyyy-MM-dd") + " 11:00-12:00", day(1, "yyyyMMdd") + "-3");
        ActivityContract.cacheMap.put("orderId", ReplacementServer.str(order, "id")); // as the twin's callers give it
        BespokeServerDetalActivity detail = Robolectric.buildActivity(BespokeServerDetalActivity.class).setup().get();
        Screens.waitUntil(() -> "已预约".equals(text(detail, R.id.tv_server_state)) && oldConfigLoaded(detail));
        List<String> shown = Screens.visibleTexts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("预约人：陈先生") && shown.contains("服务类型:常规保养")
                && shown.contains("服务车型:大众 帕萨特(浙A12345)") && shown.contains("行驶里程:32000KM")
                && shown.contains("订单号:" + ReplacementServer.str(order, "id")));
        assertEquals(View.GONE, detail.findViewById(R.id.bu_by_buttom).getVisibility());

        click(detail.findViewById(R.id.bu_buttom));
        Screens.waitUntil(() -> "已确认".equals(text(detail, R.id.tv_server_state)));
        assertEquals("2", ReplacementServer.str(order, "state"));
        assertEquals(View.GONE, detail.findViewById(R.id.bu_buttom).getVisibility());
        click(detail.findViewById(R.id.bu_by_buttom));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PostionYyServerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ReplacementServer.str(order, "id"), ActivityContract.cacheMap.get("orderId"));
    }

    // ---- rules and error paths ----

    @Test
    public void aFullSlotIsShownFullAndABookingOfASlotThatFilledMeanwhileIsRefused() throws Exception {
        login();
        String amId = day(3, "yyyyMMdd") + "-2"; // 10:00-11:00, one place
        SelectServerTimeAndTypeActivity select = openSelect("1", "陈先生", "1", "大众 帕萨特", "13900000001");
        click(select.findViewById(R.id.fl_4));
        View slot = slotView(select.findViewById(R.id.mgv), "10:00-11:00");
        assertTrue(Screens.visibleTexts(slot).contains("1个名额"));
        slot.performClick();
        click(select.findViewById(R.id.ll_select_server_type));
        Screens.waitUntil(() -> select.serviceTypePopup != null);
        ((ListView) select.serviceTypePopup.getContentView().findViewById(R.id.lv_lv)).performItemClick(null, 0, 0);

        addOrder("2", day(3, "yyyy-MM-dd") + " 10:00-11:00", amId); // another adviser takes the last place
        int before = Screens.server().table("order").size();
        click(select.findViewById(R.id.bu_postion));
        Screens.waitUntil(() -> "该时段预约已满，请选择其他时段".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, Screens.server().table("order").size());
        assertTrue(!select.isFinishing());

        SelectServerTimeAndTypeActivity again = openSelect("1", "陈先生", "1", "大众 帕萨特", "13900000001");
        click(again.findViewById(R.id.fl_4));
        View full = slotView(again.findViewById(R.id.mgv), "10:00-11:00");
        assertTrue(Screens.visibleTexts(full).contains("名额已满"));
        full.performClick();
        assertEquals("预约已满，请选择其他时段预约", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingClientTypeOrTimeGetTheScreensOwnChecks() throws Exception {
        login();
        AddBespokeActivity add = Robolectric.buildActivity(AddBespokeActivity.class).setup().get();
        click(add.findViewById(R.id.bu_yuyue));
        assertEquals("请选择用户或输入号码", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_number)).setText("13911112222");
        Screens.waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(add.findViewById(R.id.bu_yuyue));
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(add).getNextStartedActivity());

        int before = Screens.server().table("order").size();
        SelectServerTimeAndTypeActivity select = openSelect("1", "陈先生", "1", "大众 帕萨特", "13900000001");
        click(select.findViewById(R.id.fl_2));
        click(select.findViewById(R.id.bu_postion));
        assertEquals("请选择服务类型", ShadowToast.getTextOfLatestToast());
        click(select.findViewById(R.id.ll_select_server_type));
        Screens.waitUntil(() -> select.serviceTypePopup != null);
        ((ListView) select.serviceTypePopup.getContentView().findViewById(R.id.lv_lv)).performItemClick(null, 0, 0);
        click(select.findViewById(R.id.bu_postion));
        assertEquals("请选择服务时间", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Screens.server().table("order").size());
    }

    @Test
    public void anOrderNoLongerBookedCannotBeConfirmedAgain() throws Exception {
        login();
        JsonObject order = addOrder("1", day(2, "yyyy-MM-dd") + " 14:00-15:00", "");
        BespokeDetailActivity detail = openDetail(order);
        Screens.waitUntil(() -> "已预约".equals(text(detail, R.id.tv_bespoke_detail_state)));
        synchronized (Screens.server()) {
            order.addProperty("state", "8"); // cancelled meanwhile (by the client)
        }
        noFastClick();
        click(detail.findViewById(R.id.bu_by_buttom));
        Screens.waitUntil(() -> "订单状态已改变".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("8", ReplacementServer.str(order, "state"));
        assertEquals("已预约", text(detail, R.id.tv_bespoke_detail_state));
    }

    @Test
    public void callsTheClientAfterTheConfirmation() throws Exception {
        login();
        JsonObject order = addOrder("1", day(3, "yyyy-MM-dd") + " 10:00-11:00", "");
        BespokeDetailActivity detail = openDetail(order);
        Screens.waitUntil(() -> "13900000001".equals(text(detail, R.id.tv_bespoke_detail_user_phone)));
        shadowOf(detail.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        noFastClick();
        click(detail.findViewById(R.id.bu_call));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定拨打:13900000001", ((TextView) confirm.getWindow().findViewById(R.id.tv_content)).getText().toString());
        confirm.getWindow().findViewById(R.id.bu_postion).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getData().toString());
    }

    @Test
    public void showsTheOrdersPhotosOnTap() throws Exception {
        login();
        JsonObject order = addOrder("1", day(3, "yyyy-MM-dd") + " 11:00-12:00", "");
        String photos = Screens.server().url() + "/files/1-a.jpg," + Screens.server().url() + "/files/2-b.jpg";
        synchronized (Screens.server()) {
            order.addProperty("remarkImgs", photos);
        }
        BespokeDetailActivity detail = openDetail(order);
        LinearLayout pics = detail.findViewById(R.id.ll_bespoke_detail_pic);
        Screens.waitUntil(() -> pics.getChildCount() == 2);
        click(pics);
        Intent show = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.melnefen.kqservicecar.ui.activity.PhotoTouchActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(photos, ActivityContract.cacheMap.get("pics"));
        Activity photo = Robolectric.buildActivity(com.melnefen.kqservicecar.ui.activity.PhotoTouchActivity.class, show).setup().get();
        garrelio.PhotoTouchView view = photo.findViewById(R.id.photo_view);
        assertEquals(2, view.getAdapter().getCount());
    }

    @Test
    public void theOldAppointmentDetailSendsNothingUnchangedAndAFinishedOrderCannotChange() throws Exception {
        login();
        ActivityContract.cacheMap.put("orderId", "2"); // serviced, waiting for its rating
        UpBespokeDetalActivity up = Robolectric.buildActivity(UpBespokeDetalActivity.class).setup().get();
        Screens.waitUntil(() -> "待评价".equals(text(up, R.id.tv_server_state)));
        int served = Screens.server().log.size();
        click(up.findViewById(R.id.bu_update));
        assertEquals("没有内容被修改", ShadowToast.getTextOfLatestToast());
        assertEquals(served, Screens.server().log.size());

        click(up.findViewById(R.id.ll_server_type));
        Field popField = UpBespokeDetalActivity.class.getDeclaredField("pop");
        popField.setAccessible(true);
        Screens.waitUntil(() -> {
            try {
                return popField.get(up) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        ((ListView) ((android.widget.PopupWindow) popField.get(up)).getContentView().findViewById(R.id.lv_lv))
                .performItemClick(null, 2, 0); // 维修检测
        click(up.findViewById(R.id.bu_update));
        Screens.waitUntil(() -> "订单已无法修改".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!up.isFinishing());
        assertEquals("1", ReplacementServer.str(Screens.server().find("order", "id", "2"), "serviceTypeId"));
    }

    // ---- helpers ----

    /** A tap as a user makes it: the next tap comes after the main looper ran (butterknife's debouncer). */
    private static void login() throws Exception {
        Activity login = Screens.login("13800000001", "123456");
        while (shadowOf(login).getNextStartedActivity() != null) {
            // the home screen the login starts is not part of these jobs
        }
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SelectServerTimeAndTypeActivity openSelect(String userId, String userName, String carId,
                                                              String carModel, String phone) throws Exception {
        ActivityContract.cacheMap.put("userId", userId);
        ActivityContract.cacheMap.put("userName", userName);
        ActivityContract.cacheMap.put("carId", carId);
        ActivityContract.cacheMap.put("carModel", carModel);
        ActivityContract.cacheMap.put("userPhone", phone);
        SelectServerTimeAndTypeActivity select = Robolectric.buildActivity(SelectServerTimeAndTypeActivity.class).setup().get();
        GridView slots = select.findViewById(R.id.mgv);
        Screens.waitUntil(() -> slots.getAdapter() != null);
        return select;
    }

    private static BespokeDetailActivity openDetail(JsonObject order) {
        ActivityContract.cacheMap.put("orderId", ReplacementServer.str(order, "id"));
        return Robolectric.buildActivity(BespokeDetailActivity.class).setup().get();
    }

    /** The content of the detail screen's top-right menu once shown. */
    private static View menuOf(android.app.Activity detail) throws Exception {
        Field menu = detail.getClass().getDeclaredField(detail instanceof BespokeDetailActivity ? "topMenu" : "mTopRightMenu");
        menu.setAccessible(true);
        Field popup = TopRightMenu.class.getDeclaredField("popupWindow");
        popup.setAccessible(true);
        return ((android.widget.PopupWindow) popup.get(menu.get(detail))).getContentView();
    }

    /** The slot cell of the grid whose time reads so, as the grid's adapter makes it. */
    private static View slotView(GridView grid, String time) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View v = grid.getAdapter().getView(i, null, grid);
            if (Screens.visibleTexts(v).contains(time)) {
                return v;
            }
        }
        throw new AssertionError("no slot " + time);
    }

    /** An order of client 1 booked by adviser saId, stored as the server stores one. */
    private static JsonObject addOrder(String saId, String appointmentTime, String amId) throws Exception {
        ReplacementServer s = Screens.server();
        JsonObject o = new JsonObject();
        for (String[] kv : new String[][]{{"shopId", "1"}, {"userId", "1"}, {"userName", "陈先生"},
                {"userPhone", "13900000001"}, {"carId", "1"}, {"carModel", "大众 帕萨特"}, {"carNumber", "浙A12345"},
                {"carMileage", "32000"}, {"serviceTypeId", "1"}, {"serviceTypeName", "常规保养"}, {"saId", saId},
                {"saName", "1".equals(saId) ? "王店长" : "李顾问"}, {"appointmentType", "1"}, {"amId", amId},
                {"appointmentTime", appointmentTime}, {"createTime", day(0, "yyyy-MM-dd HH:mm:ss")}, {"state", "1"},
                {"amount", "0.00"}, {"payAmount", "0.00"}, {"payDiscount", "0"}, {"isComment", "0"}}) {
            o.addProperty(kv[0], kv[1]);
        }
        synchronized (s) {
            return s.insert("order", o);
        }
    }

    /** Whether the older service-order detail has the shop's settings (its second reply on opening). */
    private static boolean oldConfigLoaded(BespokeServerDetalActivity detail) {
        try {
            Field config = BespokeServerDetalActivity.class.getDeclaredField("GcBean");
            config.setAccessible(true);
            return config.get(detail) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the old service-order detail has the shop's settings (its second reply on opening). */
    private static boolean configLoaded(VBespokeServerDetalActivity detail) {
        try {
            Field config = VBespokeServerDetalActivity.class.getDeclaredField("GcBean");
            config.setAccessible(true);
            return config.get(detail) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String day(int plusDays, String format) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return new SimpleDateFormat(format).format(c.getTime());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static Set<String> pointDates(YuYueActivity a) {
        try {
            Field f = YuYueActivity.class.getDeclaredField("pointDates");
            f.setAccessible(true);
            return (Set<String>) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The detail screen ignores a second tap within a second (ClickUtils): each test tap is a fresh one. */
    private static void noFastClick() throws Exception {
        Field f = ClickUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, 0L);
    }

    private static void numberPickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                numberPickers(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static View firstClickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                clickText(((ViewGroup) v).getChildAt(i), text);
            }
        }
    }
}
