package com.melnefen.kqservicecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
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
            s.insert("order", record("shopId", "2", "userId", "2", "saId", "2", "state", "1", "createTime", now));
            s.insert("roadside", record("shopId", "2", "userId", "2", "createTime", now, "responseMinutes", "5"));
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
        // the unpaid 60.00 (status 1) does not count
        assertEquals("2", text(pay, R.id.tv_stat_payment_total_num));
        assertEquals("420.00", text(pay, R.id.tv_stat_payment_total));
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
}
