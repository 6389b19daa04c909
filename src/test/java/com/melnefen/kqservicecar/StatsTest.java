package com.melnefen.kqservicecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melnefen.kqservicecar.ui.activity.DljyzhActivity;
import com.melnefen.kqservicecar.ui.activity.LjYYStatisticsActivity;
import com.melnefen.kqservicecar.ui.activity.LjYhqStatisticsActivity;
import com.melnefen.kqservicecar.ui.activity.StatisticsActivity;
import com.melnefen.kqservicecar.ui.activity.YhqStatisticsActivity;
import com.melnefen.kqservicecar.ui.activity.YyStatisticsActivity;
import com.melnefen.kqservicecar.view.pic.ChartItem;
import com.melnefen.kqservicecar.view.pic.LineChart;
import com.melnefen.kqservicecar.json.JsonDao;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.json.JsonDbHelper;
import com.melnefen.kqservicecar.ui.activity.SelectShopActivity;
import com.melnefen.kqservicecar.ui.activity.StatisticsAccountActivity;
import com.melnefen.kqservicecar.ui.activity.StatisticsAccountXfActivity;
import com.melnefen.kqservicecar.ui.activity.StatisticsAppointActivity;
import com.melnefen.kqservicecar.ui.activity.StatisticsCardActivity;
import com.melnefen.kqservicecar.ui.activity.StatisticsInsureActivity;
import com.melnefen.kqservicecar.ui.activity.StatisticsPaymentActivity;
import com.melnefen.kqservicecar.ui.activity.StatisticsShopUserActivity;
import com.melnefen.kqservicecar.ui.fragment.main.TodayFragment;
import com.melnefen.kqservicecar.ui.mvp.ActiSelectTimeActivity;
import com.melnefen.kqservicecar.ui.mvp.ActiStatDetailsActivity;
import com.melnefen.kqservicecar.ui.mvp.ActiStatisticsActivity;
import com.melnefen.kqservicecar.ui.mvp.TodayActivity;
import com.melnefen.kqservicecar.widget.ActiUserSelector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;

import server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {

    private static final String COMPLEX = "http://api.shopstats.example:9090/shopStat/complexData";

    @After
    public void tearDown() throws Exception {
        // lets butterknife's click debouncer (a static flag reset by a posted runnable) enable clicks again
        shadowOf(Looper.getMainLooper()).idle();
        Screens.reset();
        TodayFragment.shopId = null;
        Field instance = JsonDbHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A click as a user makes it: butterknife ignores a second click until the main looper has run. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen shows a figure in place of the layout's placeholder. */
    private static void loaded(Activity a, int id) throws InterruptedException {
        Screens.waitUntil(() -> !text(a, id).isEmpty() && !"-".equals(text(a, id)) && !"0".equals(text(a, id)));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int requests(String path) throws Exception {
        ReplacementServer s = Screens.server();
        synchronized (s) {
            int n = 0;
            for (String line : s.log) {
                if (line.startsWith(path + " ")) {
                    n++;
                }
            }
            return n;
        }
    }

    private static String lastRequest(String path) throws Exception {
        ReplacementServer s = Screens.server();
        synchronized (s) {
            for (int i = s.log.size() - 1; i >= 0; i--) {
                if (s.log.get(i).startsWith(path + " ")) {
                    return s.log.get(i);
                }
            }
            return null;
        }
    }

    private static JsonObject record(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    private static TodayActivity today(String login) throws Exception {
        Screens.login(login, "123456");
        TodayActivity today = Robolectric.buildActivity(TodayActivity.class).setup().get();
        loaded(today, R.id.tv_today_register_total);
        while (next(today) != null) {
            // drops the screens started before this one (the login's home screen)
        }
        return today;
    }

    private static Intent next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent;
    }

    // ---- head-office day summary ----

    @Test
    public void headOfficeLandsOnTheDaySummaryOfEveryShop() throws Exception {
        ReplacementServer s = Screens.server();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String day = now.substring(0, 10);
        synchronized (s) {
            JsonObject booked = s.insert("order", record("shopId", "2", "userId", "2", "saId", "2", "state", "1", "createTime", now));
            s.insert("workRemind", record("shopId", "2", "type", "2", "relationId", ReplacementServer.str(booked, "id"), "createTime", now,
                    "responseTime", now));
            JsonObject call = s.insert("roadside", record("shopId", "2", "userId", "2", "createTime", now));
            s.insert("workRemind", record("shopId", "2", "type", "1", "relationId", ReplacementServer.str(call, "id"), "createTime", now,
                    "responseTime", now));
            JsonObject rated = s.insert("order", record("shopId", "2", "saName", "赵顾问", "state", "5", "createTime", now,
                    "isComment", "1", "ratingScore", "2.0", "ratingTime", now));
            s.insert("workRemind", record("shopId", "2", "type", "6", "relationId", ReplacementServer.str(rated, "id"), "createTime", now));
        }
        TodayActivity today = today("13800000000");

        assertEquals("今日店铺汇总", text(today, R.id.tv_today_title));
        assertEquals(View.VISIBLE, today.findViewById(R.id.iv_today).getVisibility());
        assertEquals(View.GONE, today.findViewById(R.id.ll_today_acti).getVisibility());
        synchronized (s) {
            assertEquals(String.valueOf(s.table("user").size()), text(today, R.id.tv_today_register_total));
            long ordersToday = s.where("order", null, null).stream()
                    .filter(o -> ReplacementServer.str(o, "createTime").startsWith(day)).count();
            assertEquals(String.valueOf(ordersToday), text(today, R.id.tv_today_appoint_order));
            // the appointments are the day's appointment reminders, which the board lists
            long appointmentsToday = s.where("workRemind", "type", "2").stream()
                    .filter(r -> ReplacementServer.str(r, "createTime").startsWith(day)).count();
            assertEquals(String.valueOf(appointmentsToday), text(today, R.id.tv_today_appoint_num));
        }
        assertFalse(lastRequest("/shopStat/complexData").contains("shopId="));
        // the every-shop figures (no shop id) are cached too
        Screens.waitUntil(() -> JsonDao.queryJson(RuntimeEnvironment.application, COMPLEX, null) != null);
        Screens.waitUntil(() -> {
            try {
                return lastRequest("/shopStat/getSummaryStat") != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertTrue(lastRequest("/shopStat/getSummaryStat").contains("date=" + day));
        // the roadside call of today reaches the roadside screen through cacheMap
        Screens.waitUntil(() -> {
            click(today.findViewById(R.id.ll_today_save));
            return ActivityContract.cacheMap.get("tv1") != null && !"null".equals(ActivityContract.cacheMap.get("tv1"));
        });
        assertTrue(Integer.parseInt(String.valueOf(ActivityContract.cacheMap.get("tv1"))) >= 1);
        assertEquals("100%", ActivityContract.cacheMap.get("tv2"));
        // the rescue board reads the head office's config, then asks for the day's rescue reminders
        int asked = requests("/workRemind/roadSideRemindList");
        Robolectric.buildActivity(DljyzhActivity.class, next(today)).setup();
        Screens.waitUntil(() -> {
            try {
                return requests("/workRemind/roadSideRemindList") > asked;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // a rating of 2 is 满意 in the day's figures and on the board, which covers every shop
        click(today.findViewById(R.id.ll_today_comment));
        assertEquals("1", ActivityContract.cacheMap.get("daySatisfiedNum"));
        assertEquals("0", ActivityContract.cacheMap.get("dayPerfectNum"));
        Intent board = next(today);
        while (!board.getComponent().getClassName().endsWith(".KhmydActivity")) {
            board = next(today);
        }
        com.melnefen.kqservicecar.ui.activity.KhmydActivity ratings =
                Robolectric.buildActivity(com.melnefen.kqservicecar.ui.activity.KhmydActivity.class, board).setup().visible().get();
        Screens.waitUntil(() -> Screens.visibleTexts(ratings.getWindow().getDecorView()).contains("赵顾问"));
        android.widget.ListView rows = ratings.findViewById(R.id.xlv);
        assertEquals("满意", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_state)).getText().toString());
    }

    // ---- switching shop ----

    @Test
    public void headOfficeSwitchesToAShopAndSeesItsFiguresCached() throws Exception {
        ReplacementServer s = Screens.server();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        synchronized (s) {
            s.insert("user", record("shopId", "3", "loginName", "13900000039", "realName", "新客户", "createTime", now));
            s.insert("collectionRecord", record("shopId", "3", "userId", "31", "amount", "88.50",
                    "collectionType", "2", "status", "2", "createTime", now));
            s.insert("collectionRecord", record("shopId", "3", "userId", "31", "amount", "10.00",
                    "collectionType", "2", "status", "1", "createTime", now));
        }
        TodayActivity today = today("13800000000");
        click(today.findViewById(R.id.iv_today));
        Intent pick = next(today);
        assertEquals(SelectShopActivity.class.getName(), pick.getComponent().getClassName());

        SelectShopActivity select = Robolectric.buildActivity(SelectShopActivity.class, pick).setup().get();
        RecyclerView recycler = select.findViewById(R.id.recycler);
        Screens.waitUntil(() -> recycler.getAdapter().getItemCount() >= 3);
        select.findViewById(R.id.recycler).measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        // A–Z order by the pinyin of the first character: 百盛 (B) before 快捷 (K)
        TextView first = recycler.getChildAt(0).findViewById(R.id.tv_number);
        assertEquals("百盛汽车养护店", first.getText().toString());
        // the index jumps to the letter touched
        View slide = select.findViewById(R.id.slide);
        slide.layout(0, 0, 24, 260);
        long t = SystemClock.uptimeMillis();
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10.5f * 10, 0));
        assertEquals("K", text(select, R.id.tv_box));

        click(first);
        assertTrue(select.isFinishing());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals("3", result.getStringExtra("id"));
        shadowOf(today).receiveResult(pick, Activity.RESULT_OK, result);
        // every shop holds more than three clients: three is shop 3 alone
        Screens.waitUntil(() -> "3".equals(text(today, R.id.tv_today_register_total)));

        assertEquals("百盛汽车养护店", text(today, R.id.tv_today_title));
        assertEquals("3", TodayFragment.shopId);
        assertTrue(lastRequest("/shopStat/complexData").contains("shopId=3"));
        assertEquals("88.50", text(today, R.id.tv_today_peyment_money));
        assertEquals("1", text(today, R.id.tv_today_peyment_num));
        assertEquals("1", text(today, R.id.tv_today_register));
        // the reply is kept in SQLite for ten minutes, keyed by URL and shop
        JsonDao.JsonRecord cached = JsonDao.queryJson(RuntimeEnvironment.application, COMPLEX, "3");
        assertNotNull(cached);
        assertTrue(cached.content.contains("\"dayCollectionAmount\":\"88.50\""));
        assertNull(JsonDao.queryJson(RuntimeEnvironment.application, COMPLEX, "1"));
    }

    @Test
    public void aBranchAccountGetsNoShopList() throws Exception {
        Screens.login("13800000001", "123456");
        SelectShopActivity select = Robolectric.buildActivity(SelectShopActivity.class).setup().get();
        Screens.waitUntil(() -> "只有总部账号可以切换店铺".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) select.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    // ---- the statistics screens behind their permission codes ----

    @Test
    public void eachStatisticsScreenOpensBehindItsCode() throws Exception {
        TodayActivity today = today("13800000000");
        int[] tiles = {R.id.ll_today_appoint, R.id.ll_today_card, R.id.ll_today_insure, R.id.ll_today_payment,
                R.id.ll_today_user, R.id.ll_today_money};
        Class<?>[] screens = {StatisticsAppointActivity.class, StatisticsCardActivity.class,
                StatisticsInsureActivity.class, StatisticsPaymentActivity.class, StatisticsShopUserActivity.class,
                StatisticsAccountXfActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(today.findViewById(tiles[i]));
            assertEquals(screens[i].getName(), next(today).getComponent().getClassName());
        }
    }

    @Test
    public void anAdviserWithoutTheCodeIsRefused() throws Exception {
        // role 2 holds 10001,10002,10004,10005,10006: the payment figures (10029) are refused
        TodayActivity today = today("13800000002");
        click(today.findViewById(R.id.ll_today_payment));
        assertEquals("您的账户没有该权限，请更换账户", ShadowToast.getTextOfLatestToast());
        assertNull(next(today));
        click(today.findViewById(R.id.ll_today_appoint));
        assertEquals(StatisticsAppointActivity.class.getName(), next(today).getComponent().getClassName());
        assertEquals(View.VISIBLE, today.findViewById(R.id.ib_close).getVisibility());
    }

    @Test
    public void appointmentFiguresAreCountedFromTheOrders() throws Exception {
        Screens.login("13800000000", "123456");
        TodayFragment.shopId = "3";
        StatisticsAppointActivity a = Robolectric.buildActivity(StatisticsAppointActivity.class).setup().get();
        loaded(a, R.id.tv_appoint_statistics_all_total);
        assertEquals("3", text(a, R.id.tv_appoint_statistics_all_total));
        assertEquals("1", text(a, R.id.tv_appoint_statistics_order_total));
        assertEquals("1", text(a, R.id.tv_appoint_statistics_order_pay));
        assertEquals("1", text(a, R.id.tv_appoint_statistics_order_comment));
        assertEquals("3", text(a, R.id.tv_appoint_statistics_total));
        assertEquals("2", text(a, R.id.tv_appoint_statistics_appoint_responce));
        // 10 and 50 minutes against the shop's 30: one in time
        assertEquals("1", text(a, R.id.tv_appoint_statistics_appoint_intime));
        assertEquals("30分钟", text(a, R.id.tv_appoint_statistics_appoint_time));
        // the bar chart opens on the latest month: August holds two orders, none finished
        Screens.waitUntil(() -> "8月订单数".equals(text(a, R.id.tv_appoint_statistics_total_p_)));
        assertEquals("2", text(a, R.id.tv_appoint_statistics_all_total_p));
        assertEquals("0", text(a, R.id.tv_appoint_statistics_order_total_p));
        List<String> texts = Screens.visibleTexts(a.findViewById(R.id.lv_card_statistics));
        assertEquals("孙顾问", texts.get(0));
        assertTrue(texts.contains("钱顾问"));
    }

    @Test
    public void couponInsuranceAndPaymentFigures() throws Exception {
        ReplacementServer s = Screens.server();
        synchronized (s) {
            s.insert("collectionRecord", record("shopId", "3", "userId", "31", "amount", "50.00",
                    "collectionType", "3", "status", "2", "createTime", "2019-08-08 10:00:00"));
        }
        Screens.login("13800000000", "123456");
        TodayFragment.shopId = "3";
        StatisticsCardActivity card = Robolectric.buildActivity(StatisticsCardActivity.class).setup().get();
        loaded(card, R.id.tv_card_statistics_total);
        assertEquals("100.00", text(card, R.id.tv_card_statistics_total));
        assertEquals("3张", text(card, R.id.tv_card_statistics_num));
        assertEquals("30.00", text(card, R.id.tv_card_statistics_fee_unuse));
        assertEquals("50.00", text(card, R.id.tv_card_statistics_fee_use));
        assertEquals("20.00", text(card, R.id.tv_card_statistics_fee_expired));
        assertEquals("33.33", text(card, R.id.tv_card_statistics_card_ave));
        assertEquals("33%", text(card, R.id.tv_card_statistics_card_in));
        assertTrue(Screens.visibleTexts(card.findViewById(R.id.lv_card_statistics)).contains("机修部"));

        StatisticsInsureActivity insure = Robolectric.buildActivity(StatisticsInsureActivity.class).setup().get();
        loaded(insure, R.id.tv_stat_insure_all);
        assertEquals("3", text(insure, R.id.tv_stat_insure_all));
        assertEquals("1", text(insure, R.id.tv_stat_insure_all_in));
        assertEquals("2", text(insure, R.id.tv_stat_insure_all_out));
        assertEquals("2", text(insure, R.id.tv_stat_insure_total));

        StatisticsPaymentActivity pay = Robolectric.buildActivity(StatisticsPaymentActivity.class).setup().get();
        loaded(pay, R.id.tv_stat_payment_total_num);
        // the unpaid 60.00 (status 1) does not count; collectionType 3 is a balance payment
        assertEquals("3", text(pay, R.id.tv_stat_payment_total_num));
        assertEquals("470.00", text(pay, R.id.tv_stat_payment_total));
        assertEquals("50.00", text(pay, R.id.tv_stat_payment_account_money));
        assertEquals("0.00", text(pay, R.id.tv_stat_payment_fenqi_money));
        assertEquals("300.00", text(pay, R.id.tv_stat_payment_ali_money));
        assertEquals("1笔", text(pay, R.id.tv_stat_payment_wx_num));
    }

    @Test
    public void clientAndAccountFigures() throws Exception {
        Screens.login("13800000000", "123456");
        TodayFragment.shopId = "3";
        StatisticsShopUserActivity users = Robolectric.buildActivity(StatisticsShopUserActivity.class).setup().get();
        loaded(users, R.id.tv_shop_user_register);
        assertEquals("2", text(users, R.id.tv_shop_user_register));
        assertEquals("3", text(users, R.id.tv_shop_user_all));
        assertEquals("66", text(users, R.id.tv_shop_user_register_par));
        assertEquals("50%", text(users, R.id.tv_shop_user_info_user));
        // 平均星级: the average of the shop's ratings (one of 5)
        assertEquals("5.0", text(users, R.id.tv_shop_user_score_star));

        StatisticsAccountXfActivity xf = Robolectric.buildActivity(StatisticsAccountXfActivity.class).setup().get();
        Screens.waitUntil(() -> !text(xf, R.id.tv_lj_xf).isEmpty()
                && Screens.visibleTexts(xf.findViewById(R.id.ll_buttom_content)).contains("吴先生"));
        assertEquals("380.00", text(xf, R.id.tv_lj_xf));
        assertEquals("300.00", text(xf, R.id.tv_qd1));
        assertEquals("80.00", text(xf, R.id.tv_qd2));
        List<String> ranking = Screens.visibleTexts(xf.findViewById(R.id.ll_buttom_content));
        assertEquals(ranking.indexOf("吴先生") + 1, ranking.indexOf("300.00"));
        assertTrue(ranking.indexOf("吴先生") < ranking.indexOf("郑女士"));

        click(xf.findViewById(R.id.tv_switch));
        Intent intent = next(xf);
        assertEquals(StatisticsAccountActivity.class.getName(), intent.getComponent().getClassName());
        StatisticsAccountActivity account = Robolectric.buildActivity(StatisticsAccountActivity.class, intent).setup().get();
        Screens.waitUntil(() -> Screens.visibleTexts(account.getWindow().getDecorView()).contains("700.00"));
        List<String> texts = Screens.visibleTexts(account.getWindow().getDecorView());
        assertTrue(texts.contains("400.00"));
        assertTrue(texts.contains("孙顾问"));
    }

    @Test
    public void aSecondVisitShowsTheCachedFiguresWithoutAsking() throws Exception {
        Screens.login("13800000000", "123456");
        TodayFragment.shopId = "3";
        StatisticsCardActivity first = Robolectric.buildActivity(StatisticsCardActivity.class).setup().get();
        loaded(first, R.id.tv_card_statistics_total);
        int asked = requests("/shopStat/sysPackerStat");
        StatisticsCardActivity second = Robolectric.buildActivity(StatisticsCardActivity.class).setup().get();
        assertEquals("100.00", text(second, R.id.tv_card_statistics_total));
        assertEquals(asked, requests("/shopStat/sysPackerStat"));
    }

    // ---- campaign statistics ----

    private static View row(RecyclerView list, String title) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView name = child.findViewById(R.id.tv_acti_stat_name);
            if (name != null && title.equals(name.getText().toString())) {
                return child;
            }
        }
        return null;
    }

    private static String figure(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void campaignFiguresByAdviserAndDateRange() throws Exception {
        TodayActivity today = today("13800000001");
        click(today.findViewById(R.id.ll_today_acti));
        Intent intent = next(today);
        assertEquals(ActiStatisticsActivity.class.getName(), intent.getComponent().getClassName());
        ActiStatisticsActivity acti = Robolectric.buildActivity(ActiStatisticsActivity.class, intent).setup().get();
        RecyclerView list = acti.findViewById(R.id.rv_refresh);
        Screens.waitUntil(() -> row(list, "夏季空调清洗节") != null);
        View summer = row(list, "夏季空调清洗节");
        assertEquals("15", figure(summer, R.id.tv_acti_stat_num_0));
        assertEquals("65", figure(summer, R.id.tv_acti_stat_num_8));
        assertEquals("75s", figure(summer, R.id.tv_acti_stat_num_7));
        assertNotNull(row(list, "国庆保养特惠"));

        // the adviser filter: 李顾问 shared only the summer campaign
        ActiUserSelector selector = acti.findViewById(R.id.aus_acti);
        Screens.waitUntil(() -> Screens.visibleTexts(selector).contains("李顾问"));
        clickText(selector, "李顾问");
        Screens.waitUntil(() -> {
            try {
                return lastRequest("/shopStat/bannerStat").contains("saId=2") && row(list, "国庆保养特惠") == null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("活动统计(李顾问)", text(acti, R.id.tv_title));
        // the chosen chip and the others tell apart by text and ground, both readable
        TextView chosen = Screens.findText(selector, "李顾问"), other = Screens.findText(selector, "全部");
        assertEquals(0xFF1E88E5, chosen.getCurrentTextColor());
        assertEquals(0xFFE3F2FD, ((GradientDrawable) chosen.getBackground().getCurrent()).getColor().getDefaultColor());
        assertEquals(0xFF333333, other.getCurrentTextColor());
        assertEquals(0xFFFFFFFF, ((GradientDrawable) other.getBackground().getCurrent()).getColor().getDefaultColor());
        assertEquals("25", figure(row(list, "夏季空调清洗节"), R.id.tv_acti_stat_num_8));

        // back to everybody, then the date range 2019-10-01 .. 2019-10-31
        clickText(selector, "全部");
        click(acti.findViewById(R.id.tv_acti_stat_time));
        Intent pick = next(acti);
        ActiSelectTimeActivity time = Robolectric.buildActivity(ActiSelectTimeActivity.class, pick).setup().get();
        pickDate(time, 2019, 10, 1);
        click(time.findViewById(R.id.ll_acti_select_end));
        pickDate(time, 2019, 10, 31);
        assertEquals("2019-10-31", text(time, R.id.tv_acti_select_time_end));
        click(time.findViewById(R.id.tv_right));
        Intent range = shadowOf(time).getResultIntent();
        assertEquals("2019-10-01", range.getStringExtra("start"));
        shadowOf(acti).receiveResult(pick, Activity.RESULT_OK, range);
        Screens.waitUntil(() -> row(list, "夏季空调清洗节") == null && row(list, "国庆保养特惠") != null);
        assertEquals("2019-10-01 至 2019-10-31", text(acti, R.id.tv_acti_stat_time));
        assertTrue(lastRequest("/shopStat/bannerStat").contains("startTime=2019-10-01"));
    }

    @Test
    public void aReversedRangeIsSwappedAnEmptyOneSaysSoAndClearingShowsAll() throws Exception {
        Screens.login("13800000001", "123456");
        ActiStatisticsActivity acti = Robolectric.buildActivity(ActiStatisticsActivity.class).setup().get();
        RecyclerView list = acti.findViewById(R.id.rv_refresh);
        Screens.waitUntil(() -> row(list, "夏季空调清洗节") != null);

        click(acti.findViewById(R.id.tv_acti_stat_time));
        Intent pick = next(acti);
        ActiSelectTimeActivity time = Robolectric.buildActivity(ActiSelectTimeActivity.class, pick).setup().get();
        pickDate(time, 2018, 3, 31);
        click(time.findViewById(R.id.ll_acti_select_end));
        pickDate(time, 2018, 3, 1);
        click(time.findViewById(R.id.tv_right));
        Intent range = shadowOf(time).getResultIntent();
        assertEquals("2018-03-01", range.getStringExtra("start"));
        assertEquals("2018-03-31", range.getStringExtra("end"));
        shadowOf(acti).receiveResult(pick, Activity.RESULT_OK, range);
        Screens.waitUntil(() -> Screens.visibleTexts(list).contains("暂无活动"));
        assertNull(row(list, "夏季空调清洗节"));

        // a second launch of the same screen within 500 ms is dropped (HandleActivity): the user waits
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(acti.findViewById(R.id.tv_acti_stat_time));
        pick = next(acti);
        time = Robolectric.buildActivity(ActiSelectTimeActivity.class, pick).setup().get();
        click(time.findViewById(R.id.iv_acti_select_time_delete));
        click(time.findViewById(R.id.tv_right));
        assertEquals(100, shadowOf(time).getResultCode());
        shadowOf(acti).receiveResult(pick, 100, null);
        Screens.waitUntil(() -> row(list, "夏季空调清洗节") != null && row(list, "国庆保养特惠") != null);
        assertEquals("选择时间", text(acti, R.id.tv_acti_stat_time));
    }

    @Test
    public void aCampaignRanksItsAdvisers() throws Exception {
        Screens.login("13800000001", "123456");
        ActiStatisticsActivity acti = Robolectric.buildActivity(ActiStatisticsActivity.class).setup().get();
        RecyclerView list = acti.findViewById(R.id.rv_refresh);
        Screens.waitUntil(() -> row(list, "夏季空调清洗节") != null);
        click(row(list, "夏季空调清洗节"));
        Intent intent = next(acti);
        assertEquals(ActiStatDetailsActivity.class.getName(), intent.getComponent().getClassName());
        ActiStatDetailsActivity details = Robolectric.buildActivity(ActiStatDetailsActivity.class, intent).setup().get();
        Screens.waitUntil(() -> Screens.visibleTexts(details.findViewById(R.id.vp_acti_details)).contains("李顾问"));
        // first page: orders (entries), most first
        List<String> texts = Screens.visibleTexts(details.findViewById(R.id.vp_acti_details));
        assertTrue(texts.indexOf("李顾问") < texts.indexOf("王店长"));
        assertEquals("9", texts.get(texts.indexOf("李顾问") + 1));
    }

    private static void clickText(ViewGroup root, String label) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
            if (v instanceof ViewGroup) {
                clickText((ViewGroup) v, label);
            }
        }
    }

    private static void pickDate(Activity a, int year, int month, int day) {
        ViewGroup selector = a.findViewById(R.id.tsv_acti_select_time);
        int[] values = {year, month, day};
        for (int i = 0; i < 3; i++) {
            NumberPicker p = (NumberPicker) selector.getChildAt(i);
            shadowOf(p).getOnValueChangeListener().onValueChange(p, p.getValue(), values[i]);
        }
    }

    // ---- the older statistics screens (StatisticsActivity, YyStatisticsActivity, YhqStatisticsActivity, Lj*) ----

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A shop of the test's own with one adviser (its manager role), logged in; returns {shopId, saId}. */
    private static String[] ownShop(String adviser) throws Exception {
        ReplacementServer s = Screens.server();
        String shopId;
        String saId;
        String login;
        synchronized (s) {
            shopId = str(s.insert("shop", record("name", "统计测试店")), "id");
            login = "1397" + String.format("%07d", Integer.parseInt(shopId));
            saId = str(s.insert("sa", record("shopId", shopId, "loginName", login, "realname", adviser, "status", "1",
                    "type", "1", "roleId", "1", "shopDepartmentId", "d" + shopId, "shopDepartmentName", "统计部" + shopId,
                    "password", ReplacementServer.hash(ReplacementServer.hash("123456")))), "id");
        }
        Screens.login(login, "123456");
        return new String[] {shopId, saId};
    }

    private static String str(JsonObject o, String field) {
        return o.get(field).getAsString();
    }

    private static String daysAgo(int days) {
        return LocalDateTime.now().minusDays(days).format(TIME);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // started as MainActivity starts them: a plain Intent, no extras
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.application, screen)).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> chartValues(LineChart chart) throws Exception {
        Field items = LineChart.class.getDeclaredField("items");
        items.setAccessible(true);
        List<Integer> out = new java.util.ArrayList<>();
        for (ChartItem item : (List<ChartItem>) items.get(chart)) {
            out.add(item.getValue());
        }
        return out;
    }

    @Test
    public void userStatisticsCountTheShopsRegistrationsByDayAndMonth() throws Exception {
        ReplacementServer s = Screens.server();
        String shop = ownShop("赵店长")[0];
        synchronized (s) {
            String[][] users = {{daysAgo(0), "大众 朗逸"}, {daysAgo(0), "大众 朗逸"}, {daysAgo(400), "丰田 卡罗拉"}};
            for (String[] u : users) {
                String id = str(s.insert("user", record("shopId", shop, "loginName", "1", "realName", "客户", "createTime", u[0])), "id");
                s.insert("car", record("userId", id, "shopId", shop, "carModel", u[1]));
            }
            s.insert("user", record("shopId", "1", "realName", "别店客户", "createTime", daysAgo(0)));
        }
        StatisticsActivity a = open(StatisticsActivity.class);
        Screens.waitUntil(() -> "3".equals(text(a, R.id.tv1)));

        assertEquals("2", text(a, R.id.tv2));
        assertEquals("2", text(a, R.id.tv3));
        assertEquals("2", text(a, R.id.tv_lj_zcs));
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd")) + "日用户注册数(人)", text(a, R.id.tv_lj_info));
        LineChart chart = a.findViewById(R.id.line_chart);
        assertEquals(java.util.Arrays.asList(0, 0, 0, 0, 0, 0, 2), chartValues(chart));
        List<String> rows = Screens.visibleTexts(a.findViewById(R.id.ll_content));
        assertEquals(java.util.Arrays.asList("大众 朗逸(66%)", "2", "丰田 卡罗拉(33%)", "1"), rows);

        // by month: the present month last, the chart's first point six months back
        click(a.findViewById(R.id.tv_y));
        Screens.waitUntil(() -> text(a, R.id.tv_lj_info).contains("月"));
        assertTrue(lastRequest("/shopStat/getUserStat").contains("timeCondition=m"));
        assertEquals("2", text(a, R.id.tv_lj_zcs));
        a.findViewById(R.id.v1).performClick();
        assertEquals("0", text(a, R.id.tv_lj_zcs));
        assertEquals(LocalDate.now().minusMonths(6).format(DateTimeFormatter.ofPattern("MM")) + "月用户注册数(人)", text(a, R.id.tv_lj_info));
        assertEquals(7, chart.selectedIndex);
    }

    @Test
    public void aWeekRunsFromMondayToSunday() throws Exception {
        ReplacementServer s = Screens.server();
        String shop = ownShop("赵店长")[0];
        LocalDate monday = LocalDate.now().with(java.time.DayOfWeek.MONDAY);
        synchronized (s) {
            // the Sunday before this week's Monday belongs to the week before
            s.insert("user", record("shopId", shop, "realName", "周一", "createTime", monday + " 00:00:01"));
            s.insert("user", record("shopId", shop, "realName", "周日", "createTime", monday.minusDays(1) + " 23:59:59"));
        }
        StatisticsActivity a = open(StatisticsActivity.class);
        Screens.waitUntil(() -> "2".equals(text(a, R.id.tv1)));
        click(a.findViewById(R.id.tv_z));
        Screens.waitUntil(() -> text(a, R.id.tv_lj_info).contains("周"));

        DateTimeFormatter dd = DateTimeFormatter.ofPattern("dd");
        assertEquals(monday.format(dd) + "-" + monday.plusDays(6).format(dd) + "周用户注册数(人)", text(a, R.id.tv_lj_info));
        assertEquals(java.util.Arrays.asList(0, 0, 0, 0, 0, 1, 1), chartValues(a.findViewById(R.id.line_chart)));
    }

    @Test
    public void appointmentStatisticsSortOrdersByState() throws Exception {
        ReplacementServer s = Screens.server();
        String[] shop = ownShop("周顾问");
        String tomorrow = daysAgo(-1);
        synchronized (s) {
            String[][] orders = {
                    // state, appointment time, comment score
                    {"5", daysAgo(0), "5"}, // finished, good comment
                    {"1", daysAgo(1), ""}, // not arrived, its time passed: overdue
                    {"8", tomorrow, ""}, // cancelled
                    {"2", daysAgo(0), ""}, // at the shop: in progress
                    {"7", tomorrow, ""}, // booked for tomorrow: in progress, not overdue
            };
            for (String[] o : orders) {
                JsonObject order = record("shopId", shop[0], "saId", shop[1], "saName", "周顾问", "carModel", "别克 英朗",
                        "state", o[0], "appointmentTime", o[1], "createTime", daysAgo(0));
                if (!o[2].isEmpty()) {
                    order.addProperty("isComment", "1");
                    order.addProperty("ratingScore", o[2]);
                }
                s.insert("order", order);
            }
            s.insert("order", record("shopId", shop[0], "saId", shop[1], "carModel", "本田 思域", "state", "6",
                    "appointmentTime", daysAgo(400), "createTime", daysAgo(400)));
            s.insert("order", record("shopId", "1", "saId", "1", "carModel", "别克 英朗", "state", "5", "createTime", daysAgo(0)));
        }
        YyStatisticsActivity a = open(YyStatisticsActivity.class);
        Screens.waitUntil(() -> "6".equals(text(a, R.id.tv_m1)));

        assertEquals("2", text(a, R.id.tv_m2));
        assertEquals("1", text(a, R.id.tv_m3));
        assertEquals("1", text(a, R.id.tv_m4));
        a.findViewById(R.id.v7).performClick();
        assertEquals("5", text(a, R.id.tv_lj_zcs));
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd")) + "日用户预约数(人)", text(a, R.id.tv_lj_info));
        assertEquals("1", text(a, R.id.tv_yy_1));
        assertEquals("2", text(a, R.id.tv_yy_2));
        assertEquals("1", text(a, R.id.tv_yy_3));
        assertEquals("1", text(a, R.id.tv_yy_4));
        assertEquals("1", text(a, R.id.tv_qd1));
        assertEquals("0", text(a, R.id.tv_qd3));
        assertEquals(1, ((LineChart) a.findViewById(R.id.line_chart)).selectedIndex);
        // the car-model rows cover the chart's seven days; the advisers' every order
        assertEquals(java.util.Arrays.asList("别克 英朗", "5"), Screens.visibleTexts(a.findViewById(R.id.ll_content_car)));
        com.melnefen.kqservicecar.view.MyGridView grid = a.findViewById(R.id.mgv);
        assertEquals(1, grid.getAdapter().getCount());
        List<String> adviser = Screens.visibleTexts(grid.getAdapter().getView(0, null, grid));
        assertEquals("周顾问", adviser.get(0));
        assertEquals("(总预约6)", adviser.get(1));
        assertEquals(java.util.Arrays.asList("2", "完成", "1", "逾期", "1", "取消"), adviser.subList(2, 8));
    }

    @Test
    public void couponStatisticsSwitchBetweenIssuedAndUsed() throws Exception {
        ReplacementServer s = Screens.server();
        String shop = ownShop("吴顾问")[0];
        synchronized (s) {
            s.insert("userRedPacker", record("shopId", shop, "shopDepartmentId", "d" + shop, "amount", "50.00", "status", "2",
                    "createTime", daysAgo(0), "useTime", daysAgo(0)));
            s.insert("userRedPacker", record("shopId", shop, "shopDepartmentId", "d" + shop, "amount", "30.00", "status", "1",
                    "createTime", daysAgo(0)));
            s.insert("userRedPacker", record("shopId", shop, "shopDepartmentId", "d" + shop, "amount", "20.00", "status", "3",
                    "createTime", daysAgo(400)));
        }
        YhqStatisticsActivity a = open(YhqStatisticsActivity.class);
        Screens.waitUntil(() -> "100.00".equals(text(a, R.id.tv_lj_ff)));

        assertEquals("3", text(a, R.id.tv_lj_yhj));
        assertEquals(java.util.Arrays.asList("50", "30", "20", "1", "1", "1"), java.util.Arrays.asList(text(a, R.id.tv_sy_1),
                text(a, R.id.tv_sy_2), text(a, R.id.tv_sy_3), text(a, R.id.tv_qd1), text(a, R.id.tv_qd2), text(a, R.id.tv_qd3)));
        a.findViewById(R.id.v7).performClick();
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd")) + "日";
        assertEquals(today + "发放情况", text(a, R.id.tv_lj_info));
        assertEquals("80", text(a, R.id.tv_je));
        assertEquals("2", text(a, R.id.tv_sl));
        ViewGroup departments = a.findViewById(R.id.ll_ljff);
        assertEquals(1, departments.getChildCount());
        assertTrue(Screens.visibleTexts(departments).containsAll(java.util.Arrays.asList("统计部" + shop, "100.00", "3")));

        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_switch).performClick();
        Screens.waitUntil(() -> Screens.visibleTexts(departments).contains("50.00"));
        assertEquals("累计使用情况", text(a, R.id.tv_buttom_info));
        assertEquals("切换发放情况", text(a, R.id.tv_switch));
        a.findViewById(R.id.v7).performClick();
        assertEquals(today + "使用情况", text(a, R.id.tv_lj_info));
        assertEquals("50", text(a, R.id.tv_je));
        assertEquals("1", text(a, R.id.tv_sl));
        assertEquals(java.util.Arrays.asList(0, 0, 0, 0, 0, 0, 50), chartValues(a.findViewById(R.id.line_chart)));
    }

    @Test
    public void cumulativeAppointmentsByCarModelAndAdviser() throws Exception {
        ReplacementServer s = Screens.server();
        String[] shop = ownShop("郑顾问");
        synchronized (s) {
            String[][] orders = {{"雪佛兰 科鲁兹", "6"}, {"雪佛兰 科鲁兹", "1"}, {"雪佛兰 科鲁兹", "8"}, {"福特 福克斯", "1"}};
            for (String[] o : orders) {
                s.insert("order", record("shopId", shop[0], "saId", shop[1], "carModel", o[0], "state", o[1],
                        "appointmentTime", daysAgo(500), "createTime", daysAgo(501)));
            }
        }
        LjYYStatisticsActivity a = open(LjYYStatisticsActivity.class);
        ViewGroup cars = a.findViewById(R.id.ll_item_car);
        Screens.waitUntil(() -> cars.getChildCount() == 2);

        assertEquals("预约统计", text(a, R.id.tv_title));
        assertEquals(java.util.Arrays.asList("33%", "雪佛兰 科鲁兹", "预约", "3", "完成", "1", "逾期", "1", "取消", "1"),
                Screens.visibleTexts(cars.getChildAt(0)));
        assertEquals("0%", Screens.visibleTexts(cars.getChildAt(1)).get(0));
        assertEquals(java.util.Arrays.asList("郑顾问", "预约", "4", "完成", "1", "逾期", "2", "取消", "1"),
                Screens.visibleTexts(a.findViewById(R.id.ll_item_gw)));
    }

    @Test
    public void cumulativeCouponsByDepartment() throws Exception {
        ReplacementServer s = Screens.server();
        String shop = ownShop("冯顾问")[0];
        synchronized (s) {
            s.insert("userRedPacker", record("shopId", shop, "shopDepartmentId", "d" + shop, "amount", "40.00", "status", "2",
                    "createTime", daysAgo(30), "useTime", daysAgo(3)));
            s.insert("userRedPacker", record("shopId", shop, "shopDepartmentId", "d" + shop, "amount", "10.00", "status", "1",
                    "createTime", daysAgo(30)));
            s.insert("userRedPacker", record("shopId", shop, "amount", "5.00", "status", "1", "createTime", daysAgo(30)));
        }
        LjYhqStatisticsActivity a = open(LjYhqStatisticsActivity.class);
        ViewGroup issued = a.findViewById(R.id.ll_item_ff);
        Screens.waitUntil(() -> issued.getChildCount() == 2);

        assertEquals(java.util.Arrays.asList("统计部" + shop, "金额", "50.00", "张数", "2", "未分部门", "金额", "5.00", "张数", "1"),
                Screens.visibleTexts(issued));
        assertEquals(java.util.Arrays.asList("统计部" + shop, "金额", "40.00", "张数", "1", "未分部门", "金额", "0.00", "张数", "0"),
                Screens.visibleTexts(a.findViewById(R.id.ll_item_sy)));
    }

    @Test
    public void aShopWithoutRecordsShowsZeros() throws Exception {
        ownShop("陈顾问");
        YyStatisticsActivity yy = open(YyStatisticsActivity.class);
        com.melnefen.kqservicecar.view.MyGridView grid = yy.findViewById(R.id.mgv);
        Screens.waitUntil(() -> grid.getAdapter() != null);
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals("0", text(yy, R.id.tv_m1));
        assertEquals("0", text(yy, R.id.tv_yy_1));
        assertEquals(0, ((ViewGroup) yy.findViewById(R.id.ll_content_car)).getChildCount());
        assertEquals(java.util.Arrays.asList(0, 0, 0, 0, 0, 0, 0), chartValues(yy.findViewById(R.id.line_chart)));

        YhqStatisticsActivity yhq = open(YhqStatisticsActivity.class);
        Screens.waitUntil(() -> "0.00".equals(text(yhq, R.id.tv_lj_ff)));
        assertEquals("0", text(yhq, R.id.tv_sy_1));
        assertEquals(0, ((ViewGroup) yhq.findViewById(R.id.ll_ljff)).getChildCount());

        StatisticsActivity users = open(StatisticsActivity.class);
        Screens.waitUntil(() -> text(users, R.id.tv_lj_info).contains("日"));
        assertEquals("0", text(users, R.id.tv1));
        assertEquals(0, ((ViewGroup) users.findViewById(R.id.ll_content)).getChildCount());
    }
}
