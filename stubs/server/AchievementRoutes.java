/*
 * Paths of the older statistics screens AccountStatisticsActivity / AccountXfActivity (the shop's
 * recharges and consumption by day, week or month) and of the adviser's own AchievementActivity,
 * all computed from the records:
 * - account lines "accountRecord" as StatsRoutes reads them (fundDirection 1 recharge / 2 consume,
 *   source: recharge 1 online / 2 offline, consume 1 balance / 2 cash / 3 online, createTime);
 * - the adviser's clients "user" (saId, createTime), the shop's questions "ask" (createTime; adopted when
 *   isAnswerOk or isAdopt is "1", by the adviser named in answerUserId) and their answers "askAnswer"
 *   (askId, answerUserId, answerTime), timely when within the shop's shopConfig answerTime minutes (30 if unset);
 * - the adviser's rated orders "order" (saId, isComment "1", ratingTime, ratingScore 1 不满意 / 2 满意 / other 非常满意; the attitude and
 *   profession marks ratingAttitudeScore / ratingProfessionScore, ratingScore where an order has none).
 * /sa/info answers the adviser's record as the account paths do, plus these figures.
 */
package server;

import static server.ReplacementServer.blank;
import static server.ReplacementServer.str;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AchievementRoutes {
    private AchievementRoutes() {}

    static final String[] PERIOD_FIELDS = {"dayAmount", "dayOnlineAmount", "dayOnlineNum", "dayOfflineAmount",
            "dayOfflineNum", "dayUsedAmount", "dayBalanceUsedAmount", "dayBalanceUsedNum", "dayCashUsedAmount",
            "dayCashUsedNum", "dayOnlineUsedAmount", "dayOnlineUsedNum"};

    static void register(ReplacementServer s) {
        s.route("/shopStat/getAccountStat", (form, sa) ->
                accountStat(s, StatsRoutes.scope(form, sa), form.get("timeCondition")));
        s.route("/sa/info", (form, sa) -> info(s, sa, LocalDate.now()));
    }

    // ---- recharge and consumption by period ----

    /**
     * The shop's totals and recommender ranking (as /shopStat/accountStat), with returnMap holding the
     * seven periods of StatsRoutes.periods (days, weeks Monday to Sunday or months), oldest first.
     */
    static JsonObject accountStat(ReplacementServer s, String shopId, String timeCondition) {
        Map<String, String[]> periods = StatsRoutes.periods(timeCondition);
        Map<String, JsonObject> sums = new LinkedHashMap<>();
        for (String key : periods.keySet()) {
            sums.put(key, new JsonObject());
        }
        for (JsonObject a : StatsRoutes.of(s, "accountRecord", shopId)) {
            String period = StatsRoutes.periodOf(periods, a, "createTime");
            if (period != null) {
                addLine(sums.get(period), a);
            }
        }
        JsonObject returnMap = new JsonObject();
        sums.forEach((key, m) -> {
            JsonObject x = new JsonObject();
            for (String f : PERIOD_FIELDS) {
                x.addProperty(f, f.endsWith("Num") ? StatsRoutes.n((long) StatsRoutes.num(m, f)) : StatsRoutes.money(StatsRoutes.num(m, f)));
            }
            returnMap.add(key, x);
        });
        JsonObject r = StatsRoutes.accountStat(s, shopId);
        r.add("returnMap", returnMap);
        return r;
    }

    /** Adds one account line to the sums of its period. */
    private static void addLine(JsonObject m, JsonObject a) {
        double amount = StatsRoutes.num(a, "amount");
        String source = str(a, "source");
        if ("1".equals(str(a, "fundDirection"))) {
            String key = "1".equals(source) ? "Online" : "Offline";
            StatsRoutes.add(m, "dayAmount", amount);
            StatsRoutes.add(m, "day" + key + "Amount", amount);
            StatsRoutes.add(m, "day" + key + "Num", 1);
        } else if ("2".equals(str(a, "fundDirection"))) {
            String key = "1".equals(source) ? "Balance" : "3".equals(source) ? "Online" : "Cash";
            StatsRoutes.add(m, "dayUsedAmount", amount);
            StatsRoutes.add(m, "day" + key + "UsedAmount", amount);
            StatsRoutes.add(m, "day" + key + "UsedNum", 1);
        }
    }

    // ---- the adviser's own achievement ----

    static JsonObject info(ReplacementServer s, JsonObject sa, LocalDate today) {
        JsonObject user = sa.deepCopy();
        user.remove("password");
        user.add("role", s.find("role", "id", str(sa, "roleId")));
        JsonObject shop = s.find("shop", "id", str(sa, "shopId"));
        user.addProperty("shopName", shop == null ? "总部" : str(shop, "name"));

        // clients
        String month = today.toString().substring(0, 7);
        String year = today.toString().substring(0, 4);
        int monthNew = 0, yearNew = 0;
        List<JsonObject> clients = s.where("user", "saId", str(sa, "id"));
        for (JsonObject c : clients) {
            monthNew += str(c, "createTime").startsWith(month) ? 1 : 0;
            yearNew += str(c, "createTime").startsWith(year) ? 1 : 0;
        }
        user.addProperty("newNum", String.valueOf(monthNew));
        user.addProperty("yearNewNum", String.valueOf(yearNew));
        user.addProperty("totalNum", String.valueOf(clients.size()));

        // questions of the shop and the adviser's answers
        long limit = StatsRoutes.limit(s, sa, "answerTime");
        int open = 0, timely = 0, late = 0, adopted = 0, answered = 0;
        for (JsonObject ask : s.where("ask", "shopId", str(sa, "shopId"))) {
            List<JsonObject> answers = s.where("askAnswer", "askId", str(ask, "id"));
            if (answers.isEmpty()) {
                open++;
                continue;
            }
            JsonObject first = null;
            for (JsonObject x : answers) {
                if (str(x, "answerUserId").equals(str(sa, "id"))
                        && (first == null || str(x, "answerTime").compareTo(str(first, "answerTime")) < 0)) {
                    first = x;
                }
            }
            if (first == null) {
                continue;
            }
            answered++;
            if (minutes(str(ask, "createTime"), str(first, "answerTime")) <= limit) {
                timely++;
            } else {
                late++;
            }
            if (("1".equals(str(ask, "isAnswerOk")) || "1".equals(str(ask, "isAdopt")))
                    && str(ask, "answerUserId").equals(str(sa, "id"))) {
                adopted++;
            }
        }
        user.addProperty("noAnswerNum", String.valueOf(open));
        user.addProperty("answerNum", String.valueOf(timely));
        user.addProperty("nuAnswerNum", String.valueOf(late));
        user.addProperty("okAnswerNum", String.valueOf(adopted));
        user.addProperty("answerTotal", String.valueOf(answered));

        // ratings: overall, attitude, profession
        String[][] kinds = {{"rating", "ratingScore"}, {"ratingAttitude", "ratingAttitudeScore"},
                {"ratingProfession", "ratingProfessionScore"}};
        List<JsonObject> advisers = new ArrayList<>();
        for (JsonObject other : s.where("sa", "shopId", str(sa, "shopId"))) {
            if (!"2".equals(str(other, "status"))) {
                advisers.add(other);
            }
        }
        for (String[] kind : kinds) {
            double mine = average(s, str(sa, "id"), kind[1], null);
            user.addProperty(kind[0], String.format(Locale.US, "%.1f", mine));
            int rank = 1;
            for (JsonObject other : advisers) {
                if (!str(other, "id").equals(str(sa, "id")) && average(s, str(other, "id"), kind[1], null) > mine) {
                    rank++;
                }
            }
            user.addProperty(kind[0] + "ShopSeq", rank + "/" + Math.max(1, advisers.size()));
            StringBuilder months = new StringBuilder();
            for (int back = 5; back >= 0; back--) {
                LocalDate m = today.withDayOfMonth(1).minusMonths(back);
                months.append(months.length() == 0 ? "" : ",")
                        .append(Math.round(average(s, str(sa, "id"), kind[1], m.toString().substring(0, 7))))
                        .append('/').append(m.getMonthValue()).append('月');
            }
            user.addProperty(kind[0] + "Months", months.toString());
        }
        return user;
    }

    /** The adviser's average mark of one kind over the rated orders (of one month "yyyy-MM", or all); 0 if none. */
    private static double average(ReplacementServer s, String saId, String field, String month) {
        double sum = 0;
        int count = 0;
        for (JsonObject o : s.where("order", "saId", saId)) {
            if (StatsRoutes.commented(o) && (month == null || str(o, "ratingTime").startsWith(month))) {
                sum += StatsRoutes.num(o, blank(str(o, field)) ? "ratingScore" : field);
                count++;
            }
        }
        return count == 0 ? 0 : sum / count;
    }

    /** Minutes from one "yyyy-MM-dd HH:mm:ss" time to another (a very large number if either is missing). */
    static long minutes(String from, String to) {
        return seconds(from, to) / 60;
    }

    static long seconds(String from, String to) {
        try {
            DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            return ChronoUnit.SECONDS.between(LocalDateTime.parse(from, f), LocalDateTime.parse(to, f));
        } catch (RuntimeException e) {
            return Long.MAX_VALUE;
        }
    }
}
