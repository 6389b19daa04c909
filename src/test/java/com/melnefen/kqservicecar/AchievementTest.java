package com.melnefen.kqservicecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.JsonObject;
import com.melnefen.kqservicecar.ui.activity.AccountStatisticsActivity;
import com.melnefen.kqservicecar.ui.activity.AccountXfActivity;
import com.melnefen.kqservicecar.ui.activity.AchievementActivity;
import com.melnefen.kqservicecar.ui.activity.GrzlActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import server.ReplacementServer;

/**
 * The older statistics screens: the shop's recharges (AccountStatisticsActivity) and
 * consumption (AccountXfActivity) by day, week and month, and the adviser's own data (GrzlActivity)
 * and achievement (AchievementActivity with KhTjView, JsDyView, YjView). Nothing in the current app
 * starts them; they are started as their old callers do, with a plain Intent.
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @After
    public void tearDown() throws Exception {
        Screens.reset();
    }

    /**
     * An adviser 138000000ID (password 123456, realname NAME) in a shop of his own SHOP, created once, so
     * that no seeded record and no other test's records mix into the figures.
     */
    private static ReplacementServer adviser(String id, String shop, String name) throws Exception {
        ReplacementServer s = Screens.server();
        synchronized (s) {
            if (s.find("shop", "id", shop) == null) {
                s.table("shop").add(record("id", shop, "name", "业绩测试店" + shop));
            }
            if (s.find("sa", "id", id) == null) {
                s.table("sa").add(record("id", id, "shopId", shop, "loginName", "138000000" + id, "realname", name,
                        "phone", "138000000" + id, "integral", "360", "status", "1", "roleId", "1", "avatar", "",
                        "password", ReplacementServer.hash(ReplacementServer.hash("123456"))));
            }
        }
        return s;
    }

    private static JsonObject record(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    private static String day(LocalDate d) {
        return d + " 10:00:00";
    }

    /** A click as a user makes it: butterknife ignores a second click until the main looper has run. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** How many requests of the path carried the form field. */
    private static int requests(ReplacementServer s, String path, String field) {
        synchronized (s) {
            int n = 0;
            for (String line : s.log) {
                n += line.startsWith(path + " ") && line.contains(field) ? 1 : 0;
            }
            return n;
        }
    }

    @Test
    public void rechargeStatisticsShowTheShopsTotalsAndEachDayAndMonth() throws Exception {
        ReplacementServer s = adviser("81", "81", "王顾问");
        LocalDate today = LocalDate.now();
        LocalDate lastMonth = today.withDayOfMonth(1).minusMonths(1);
        synchronized (s) {
            s.insert("accountRecord", record("shopId", "81", "userId", "81", "amount", "300.00", "fundDirection", "1", "source", "1", "createTime", day(today)));
            s.insert("accountRecord", record("shopId", "81", "userId", "82", "amount", "200.00", "fundDirection", "1", "source", "2", "recommender", "王顾问", "createTime", day(today)));
            s.insert("accountRecord", record("shopId", "81", "userId", "81", "amount", "1000.00", "fundDirection", "1", "source", "2", "createTime", day(lastMonth)));
            s.insert("accountRecord", record("shopId", "81", "userId", "81", "amount", "250.00", "fundDirection", "2", "source", "1", "createTime", day(today)));
        }
        Screens.login("13800000081", "123456");
        AccountStatisticsActivity a = Robolectric.buildActivity(AccountStatisticsActivity.class, new Intent()).setup().get();
        Screens.waitUntil(() -> "1500.00".equals(text(a, R.id.tv_lj_cz)));

        assertEquals("250.00", text(a, R.id.tv_lj_sy));
        assertEquals("1250.00", text(a, R.id.tv_sy_sy));
        assertEquals("1200.00", text(a, R.id.tv_xx_cz));
        assertEquals("300.00", text(a, R.id.tv_xs_cz));
        assertEquals("2", text(a, R.id.tv_cz_rs));
        assertEquals("2", text(a, R.id.tv_ye_rs));
        LinearLayout ranking = a.findViewById(R.id.ll_buttom_content);
        assertEquals(1, ranking.getChildCount());
        assertEquals(List.of("王顾问", "200.00"), Screens.visibleTexts(ranking.getChildAt(0)));

        // seven days, today last: tapping its column shows today's recharges, split offline / online
        a.findViewById(R.id.v7).performClick();
        assertEquals("500.00", text(a, R.id.tv_lj_zcs));
        assertEquals(String.format("%02d日充值数", today.getDayOfMonth()), text(a, R.id.tv_lj_info));
        assertEquals("200.0", text(a, R.id.tv_cc_1));
        assertEquals("300.00", text(a, R.id.tv_cc_2));
        a.findViewById(R.id.v6).performClick();
        assertEquals("0.00", text(a, R.id.tv_lj_zcs));

        // by month: the month before this one holds the 1000 recharged then
        click(a.findViewById(R.id.tv_y));
        Screens.waitUntil(() -> text(a, R.id.tv_lj_info).endsWith("月充值数"));
        a.findViewById(R.id.v6).performClick();
        assertEquals("1000.00", text(a, R.id.tv_lj_zcs));
        assertEquals(String.format("%02d月充值数", lastMonth.getMonthValue()), text(a, R.id.tv_lj_info));
        assertEquals(1, requests(s, "/shopStat/getAccountStat", "timeCondition=m"));
    }

    @Test
    public void consumptionStatisticsShowTheMixTheRankingAndSwitchToRecharges() throws Exception {
        ReplacementServer s = adviser("82", "82", "赵顾问");
        LocalDate threeDaysAgo = LocalDate.now().minusDays(3);
        synchronized (s) {
            String zhou = ReplacementServer.str(s.insert("user", record("shopId", "82", "realName", "周先生", "saId", "82", "createTime", "2019-01-01 10:00:00")), "id");
            String wu = ReplacementServer.str(s.insert("user", record("shopId", "82", "realName", "吴女士", "saId", "82", "createTime", "2019-01-01 10:00:00")), "id");
            s.insert("accountRecord", record("shopId", "82", "userId", zhou, "amount", "120.00", "fundDirection", "2", "source", "1", "createTime", day(threeDaysAgo)));
            s.insert("accountRecord", record("shopId", "82", "userId", zhou, "amount", "80.00", "fundDirection", "2", "source", "2", "createTime", day(threeDaysAgo)));
            s.insert("accountRecord", record("shopId", "82", "userId", wu, "amount", "50.00", "fundDirection", "2", "source", "3", "createTime", day(threeDaysAgo)));
        }
        Screens.login("13800000082", "123456");
        AccountXfActivity a = Robolectric.buildActivity(AccountXfActivity.class, new Intent()).setup().get();
        LinearLayout ranking = a.findViewById(R.id.ll_buttom_content);
        // two requests in onCreate: wait for both replies
        Screens.waitUntil(() -> ranking.getChildCount() > 0 && !"0".equals(text(a, R.id.tv_qd1)));

        List<String> consumption = new ArrayList<>();
        for (int id : new int[] {R.id.tv_lj_xf, R.id.tv_qd1, R.id.tv_qd2, R.id.tv_qd3}) {
            consumption.add(text(a, id));
        }
        assertEquals(List.of("250.00", "120.00", "80.00", "50.00"), consumption);
        List<Entry> slices = ((PieChart) a.findViewById(R.id.pc1)).getData().getDataSet().getYVals();
        assertEquals(120f, slices.get(0).getVal(), 0.01f);
        assertEquals(80f, slices.get(1).getVal(), 0.01f);
        assertEquals(50f, slices.get(2).getVal(), 0.01f);
        assertEquals(List.of("周先生", "200.00"), Screens.visibleTexts(ranking.getChildAt(0)));
        assertEquals(List.of("吴女士", "50.00"), Screens.visibleTexts(ranking.getChildAt(1)));

        // the column of three days ago splits that day's consumption into balance / cash / online
        a.findViewById(R.id.v4).performClick();
        assertEquals("250", text(a, R.id.tv_lj_zcs));
        assertEquals("120.0", text(a, R.id.tv_cc_1));
        assertEquals("80.00", text(a, R.id.tv_cc_2));
        assertEquals("50.00", text(a, R.id.tv_cc_3));

        click(a.findViewById(R.id.tv_switch));
        assertTrue(a.isFinishing());
        assertEquals(AccountStatisticsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weeksRunFromMondayToSunday() throws Exception {
        ReplacementServer s = adviser("83", "83", "钱顾问");
        LocalDate monday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() - 1);
        synchronized (s) {
            s.insert("accountRecord", record("shopId", "83", "userId", "83", "amount", "70.00", "fundDirection", "1", "source", "1", "createTime", monday + " 00:00:01"));
            s.insert("accountRecord", record("shopId", "83", "userId", "83", "amount", "30.00", "fundDirection", "1", "source", "2", "createTime", monday.minusDays(1) + " 23:59:59"));
        }
        Screens.login("13800000083", "123456");
        AccountStatisticsActivity a = Robolectric.buildActivity(AccountStatisticsActivity.class, new Intent()).setup().get();
        Screens.waitUntil(() -> text(a, R.id.tv_lj_info).endsWith("日充值数"));
        click(a.findViewById(R.id.tv_z));
        Screens.waitUntil(() -> text(a, R.id.tv_lj_info).endsWith("周充值数"));

        a.findViewById(R.id.v7).performClick();
        assertEquals(String.format("%02d-%02d周充值数", monday.getDayOfMonth(), monday.plusDays(6).getDayOfMonth()), text(a, R.id.tv_lj_info));
        assertEquals("70.00", text(a, R.id.tv_lj_zcs));
        a.findViewById(R.id.v6).performClick();
        assertEquals(String.format("%02d-%02d周充值数", monday.minusDays(7).getDayOfMonth(), monday.minusDays(1).getDayOfMonth()), text(a, R.id.tv_lj_info));
        assertEquals("30.00", text(a, R.id.tv_lj_zcs));
        assertEquals("30.0", text(a, R.id.tv_cc_1));
        assertEquals("0.00", text(a, R.id.tv_cc_2));
    }

    @Test
    public void personalDataOpensTheAchievementWithClientsAnswersAndRatings() throws Exception {
        ReplacementServer s = adviser("84", "84", "孙顾问");
        adviser("85", "84", "李顾问");
        LocalDateTime now = LocalDateTime.now().withNano(0);
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        synchronized (s) {
            s.insert("user", record("shopId", "84", "saId", "84", "realName", "新客一", "createTime", month + " 09:00:00"));
            s.insert("user", record("shopId", "84", "saId", "84", "realName", "新客二", "createTime", now.format(TIME)));
            s.insert("user", record("shopId", "84", "saId", "84", "realName", "老客", "createTime", "2019-03-01 09:00:00"));
            // questions: answered in 10 minutes and adopted, answered after 90 minutes, not answered, answered by the other adviser
            String[] minutes = {"10", "90", null, "5"};
            for (int i = 0; i < minutes.length; i++) {
                JsonObject ask = s.insert("ask", record("shopId", "84", "content", "问题" + i, "createTime", now.minusHours(3).format(TIME)));
                if (i == 0) {
                    ask.addProperty("isAnswerOk", "1");
                    ask.addProperty("answerUserId", "84");
                }
                if (minutes[i] != null) {
                    s.insert("askAnswer", record("askId", ReplacementServer.str(ask, "id"), "answerUserId", i == 3 ? "85" : "84",
                            "answerTime", now.minusHours(3).plusMinutes(Long.parseLong(minutes[i])).format(TIME)));
                }
            }
            // ratings: last month 3 (no separate marks), this month 5 with attitude 4; the other adviser 4 and 5
            s.insert("order", record("shopId", "84", "saId", "84", "isComment", "1", "ratingScore", "3", "ratingTime", month.minusMonths(1) + " 12:00:00"));
            s.insert("order", record("shopId", "84", "saId", "84", "isComment", "1", "ratingScore", "5", "ratingAttitudeScore", "4", "ratingTime", month + " 12:00:00"));
            s.insert("order", record("shopId", "84", "saId", "85", "isComment", "1", "ratingScore", "4", "ratingAttitudeScore", "5", "ratingTime", month + " 12:00:00"));
            s.insert("order", record("shopId", "84", "saId", "85", "isComment", "1", "ratingScore", "5", "ratingAttitudeScore", "4", "ratingTime", month + " 12:00:00"));
        }
        Screens.login("13800000084", "123456");
        GrzlActivity grzl = Robolectric.buildActivity(GrzlActivity.class, new Intent()).setup().get();
        assertEquals("孙顾问", text(grzl, R.id.et_name));
        assertEquals("360", text(grzl, R.id.tv_int));
        assertEquals("13800000084", text(grzl, R.id.et_number));
        click(grzl.findViewById(R.id.ll_yeji));
        Intent next = shadowOf(grzl).getNextStartedActivity();
        assertEquals(AchievementActivity.class.getName(), next.getComponent().getClassName());

        AchievementActivity a = Robolectric.buildActivity(AchievementActivity.class, next).setup().get();
        ViewPager pager = a.findViewById(R.id.vp_tj);
        Screens.waitUntil(() -> {
            pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 480, 800);
            return pager.getChildCount() == 3;
        });
        View clients = page(pager, R.id.tv_by_xz);
        assertEquals("2", text(clients, R.id.tv_by_xz));
        assertEquals("2", text(clients, R.id.tv_ld_xz));
        View answers = page(pager, R.id.tv1);
        assertEquals(List.of("1", "1", "1", "1"), List.of(text(answers, R.id.tv1), text(answers, R.id.tv2), text(answers, R.id.tv3), text(answers, R.id.tv4)));

        View ratings = page(pager, R.id.tv_score);
        assertEquals("总体评分", text(ratings, R.id.tv_pj_info));
        assertEquals("4", text(ratings, R.id.tv_score));
        assertEquals("2", text(ratings, R.id.tv_me));
        assertEquals("/2", text(ratings, R.id.tv_tatal));
        assertEquals(List.of(0f, 0f, 0f, 0f, 3f, 5f), chartValues(ratings));

        // the attitude marks: this month 4, last month 3 (the overall mark of an order without one)
        ratings.findViewById(R.id.tv_click).performClick();
        assertEquals(View.VISIBLE, ratings.findViewById(R.id.ll_slect).getVisibility());
        assertEquals("态度评分", text(ratings, R.id.tv_item1));
        ratings.findViewById(R.id.tv_item1).performClick();
        assertEquals(View.GONE, ratings.findViewById(R.id.ll_slect).getVisibility());
        assertEquals("态度评分", text(ratings, R.id.tv_pj_info));
        assertEquals("3", text(ratings, R.id.tv_score));
        assertEquals("近六个月态度评价", text(ratings, R.id.tv_chat_pj));
        assertEquals(List.of(0f, 0f, 0f, 0f, 3f, 4f), chartValues(ratings));

        click(a.findViewById(R.id.tv_jsdy));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void anAnswerIsTimelyWithinTheShopsOwnAnswerTime() throws Exception {
        ReplacementServer s = adviser("86", "86", "周顾问");
        LocalDateTime asked = LocalDateTime.now().withNano(0).minusDays(1);
        synchronized (s) {
            s.table("shopConfig").add(record("id", "86", "shopId", "86", "answerTime", "120"));
            JsonObject ask = s.insert("ask", record("shopId", "86", "content", "刹车片多久换", "createTime", asked.format(TIME)));
            s.insert("askAnswer", record("askId", ReplacementServer.str(ask, "id"), "answerUserId", "86", "answerTime", asked.plusMinutes(100).format(TIME)));
            s.insert("askAnswer", record("askId", ReplacementServer.str(ask, "id"), "answerUserId", "86", "answerTime", asked.plusMinutes(200).format(TIME)));
        }
        Screens.login("13800000086", "123456");
        AchievementActivity a = Robolectric.buildActivity(AchievementActivity.class, new Intent()).setup().get();
        ViewPager pager = a.findViewById(R.id.vp_tj);
        Screens.waitUntil(() -> {
            pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 480, 800);
            return pager.getChildCount() == 3;
        });
        View answers = page(pager, R.id.tv1);
        // its first answer (100 minutes) counts, once: timely under the shop's 120 minutes
        assertEquals("1", text(answers, R.id.tv2));
        assertEquals("0", text(answers, R.id.tv3));
    }

    /** The pager's page that holds the given view. */
    private static View page(ViewPager pager, int id) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(id) != null) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page with " + id);
    }

    /** The values the rating page's line chart draws. */
    private static List<Float> chartValues(View ratings) throws Exception {
        View chart = ratings.findViewById(R.id.chart);
        for (Field f : chart.getClass().getDeclaredFields()) {
            if (f.getType() == LineData.class) {
                f.setAccessible(true);
                List<Float> out = new ArrayList<>();
                for (Entry e : ((LineData) f.get(chart)).getDataSets().get(0).getYVals()) {
                    out.add(e.getVal());
                }
                return out;
            }
        }
        throw new AssertionError("no chart data");
    }
}
