/*
 * Paths of the head-office summary and the statistics screens, all computed from the
 * records: clients "user" (createTime, integral, realName, birthday), "car" (carModel,
 * policyStartDate), base-pool owners "basicUser", appointment orders "order" (createTime, saId,
 * state 5/6 finished (at serEndTime), 8 cancelled, payTime = paid, isComment "1", ratingScore 1 不满意 / 2 满意 /
 * other 非常满意), the advisers' reminders "workRemind" (type 2 appointment, 1 roadside, 7 question; createTime,
 * responseTime, empty = not answered), coupons "userRedPacker"
 * (amount, status 1 unused / 2 used / 3 expired, shopDepartmentId, createTime, useTime), account lines
 * "accountRecord" (amount, fundDirection 1 recharge / 2 consume, source: recharge 1 online / 2 offline,
 * consume 1 balance / 2 cash / 3 online, recommender), payments "collectionRecord" (amount, status "2"
 * paid, collectionType 1 Alipay / 2 WeChat / 3 balance / 4 instalment / 5 card), insurance quotes
 * "insureQuote" (inPeriod "1", vhlInfo "full" / "vehicle" / "", quoStatus "1" = quoted), questions
 * "ask" (isAdopt) and roadside calls "roadside", campaigns "banner" (startTime,
 * endTime, createTime) and the advisers' share links "shareUrl" (bannerId, saId, the link's counters, and
 * dayClickNum / dayEnterNum of the day of its updateTime).
 * A shopId of "0" (head office) or none means every shop. Times are "yyyy-MM-dd HH:mm:ss".
 */
package server;

import static server.ReplacementServer.blank;
import static server.ReplacementServer.need;
import static server.ReplacementServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class StatsRoutes {
    private StatsRoutes() {}

    static void register(ReplacementServer s) {
        s.route("/shopStat/complexData", (form, sa) -> complexData(s, sa, scope(form, sa), today()));
        s.route("/shopStat/getSummaryStat", (form, sa) ->
                summary(s, sa, scope(form, sa), blank(form.get("date")) ? today() : form.get("date")));
        s.route("/shop/groupShopList", (form, sa) -> {
            if (!"0".equals(str(sa, "shopId"))) {
                throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "只有总部账号可以切换店铺");
            }
            List<JsonObject> shops = s.where("shop", "id", null);
            return ReplacementServer.page(shops, map("pageNum", "1", "pageSize", String.valueOf(Math.max(1, shops.size()))));
        });
        s.route("/shopStat/orderStat", (form, sa) -> orderStat(s, sa, scope(form, sa)));
        s.route("/shopStat/sysPackerStat", (form, sa) -> packerStat(s, scope(form, sa)));
        s.route("/shopStat/insuranceStat", (form, sa) -> insureStat(s, scope(form, sa)));
        s.route("/shopStat/collectionStat", (form, sa) -> collectionStat(s, scope(form, sa)));
        s.route("/shopStat/userStat", (form, sa) -> userStat(s, scope(form, sa)));
        s.route("/shopStat/accountStat", (form, sa) -> accountStat(s, scope(form, sa)));
        // the older statistics screens: totals plus seven periods of the chosen timeCondition (d / w / m)
        s.route("/shopStat/getUserStat", (form, sa) -> userPeriods(s, scope(form, sa), periods(form.get("timeCondition"))));
        s.route("/shopStat/getOrderStat", (form, sa) -> orderPeriods(s, scope(form, sa), periods(form.get("timeCondition"))));
        s.route("/shopStat/getSysPackerStat", (form, sa) -> packerPeriods(s, scope(form, sa), periods(form.get("timeCondition"))));
        s.route("/shopStat/getConsumeRanking", (form, sa) -> consumeRanking(s, scope(form, sa)));
        s.route("/sa/bannerStatSaList", (form, sa) -> {
            JsonArray out = new JsonArray();
            for (JsonObject adviser : of(s, "sa", scope(form, sa))) {
                if (!"2".equals(str(adviser, "status")) && !"0".equals(str(adviser, "shopId"))) {
                    JsonObject a = new JsonObject();
                    a.addProperty("id", str(adviser, "id"));
                    a.addProperty("loginName", str(adviser, "loginName"));
                    a.addProperty("realname", str(adviser, "realname"));
                    out.add(a);
                }
            }
            return out;
        });
        s.route("/shopStat/bannerStat", (form, sa) -> bannerStat(s, scope(form, sa), form));
        s.route("/shopStat/bannerStatInfo", (form, sa) -> {
            JsonObject banner = need(s.find("banner", "id", form.get("bannerId")), "活动不存在");
            JsonArray list = new JsonArray();
            int enter = 0;
            for (JsonObject link : s.where("shareUrl", "bannerId", str(banner, "id"))) {
                JsonObject l = link.deepCopy();
                l.addProperty("realName", str(s.find("sa", "id", str(link, "saId")), "realname"));
                for (String f : COUNTERS) {
                    l.addProperty(f, (int) num(link, f));
                }
                enter += (int) num(link, "enterNum");
                list.add(l);
            }
            JsonObject out = new JsonObject();
            out.add("shareUrlList", list);
            out.addProperty("realEnterNum", String.valueOf(enter));
            return out;
        });
    }

    static final String[] COUNTERS = {"clickNum", "enterNum", "zrEnterNum", "importNum", "importEnterNum",
            "callNum", "callAverageTime", "refundNum", "callPhoneNum"};

    /** The shop the figures are for: the form's shopId, else the adviser's; null = every shop. */
    static String scope(Map<String, String> form, JsonObject sa) {
        String shopId = blank(form.get("shopId")) ? str(sa, "shopId") : form.get("shopId");
        return "0".equals(shopId) || blank(shopId) ? null : shopId;
    }

    static List<JsonObject> of(ReplacementServer s, String table, String shopId) {
        return s.where(table, "shopId", shopId);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static boolean on(JsonObject o, String field, String day) {
        return str(o, field).startsWith(day);
    }

    static String month(JsonObject o, String field) {
        String t = str(o, field);
        return t.length() >= 7 ? t.substring(0, 7) : null;
    }

    static double num(JsonObject o, String field) {
        try {
            return Double.parseDouble(str(o, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    static String n(long v) {
        return String.valueOf(v);
    }

    /** Whole percent of part in all, "0" when all is 0. */
    static String percent(long part, long all) {
        return all == 0 ? "0" : String.valueOf(part * 100 / all);
    }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    static boolean done(JsonObject order) {
        return "5".equals(str(order, "state")) || "6".equals(str(order, "state"));
    }

    static boolean paid(JsonObject order) {
        return !blank(str(order, "payTime"));
    }

    static boolean commented(JsonObject order) {
        return "1".equals(str(order, "isComment"));
    }

    static boolean answered(JsonObject remind) {
        return !blank(str(remind, "responseTime"));
    }

    static long responseMinutes(JsonObject remind) {
        return AchievementRoutes.minutes(str(remind, "createTime"), str(remind, "responseTime"));
    }

    /**
     * The limit in minutes from the config that the boards read, the adviser's own shop's (shopConfig
     * appointmentResponseTime / roadsideResponseTime in milliseconds, answerTime in minutes; 30 minutes if unset).
     */
    static long limit(ReplacementServer s, JsonObject sa, String configField) {
        JsonObject config = s.find("shopConfig", "shopId", str(sa, "shopId"));
        double limit = config == null ? 0 : num(config, configField) / (configField.endsWith("ResponseTime") ? 60000 : 1);
        return limit == 0 ? 30 : (long) limit;
    }

    /** Answered in time as the boards judge it: the whole response time within the limit. */
    static boolean timely(JsonObject remind, long limit) {
        return answered(remind) && AchievementRoutes.seconds(str(remind, "createTime"), str(remind, "responseTime")) <= limit * 60;
    }

    /** The scope's reminders of the type made on the day ("" for any day), as the boards list them. */
    static List<JsonObject> reminders(ReplacementServer s, String shopId, String type, String day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : of(s, "workRemind", shopId)) {
            if (type.equals(str(r, "type")) && on(r, "createTime", day)) {
                out.add(r);
            }
        }
        return out;
    }

    // ---- the day summary ----

    static JsonObject complexData(ReplacementServer s, JsonObject sa, String shopId, String day) {
        JsonObject r = new JsonObject();
        List<JsonObject> users = of(s, "user", shopId);
        long newUsers = users.stream().filter(u -> on(u, "createTime", day)).count();
        r.addProperty("userNum", n(newUsers));
        r.addProperty("totalUserNum", n(users.size()));
        long packers = 0, usedPackers = 0;
        double packerAmount = 0, usedPackerAmount = 0;
        for (JsonObject p : of(s, "userRedPacker", shopId)) {
            if (on(p, "createTime", day)) {
                packers++;
                packerAmount += num(p, "amount");
            }
            if ("2".equals(str(p, "status")) && on(p, "useTime", day)) {
                usedPackers++;
                usedPackerAmount += num(p, "amount");
            }
        }
        r.addProperty("packerNum", n(packers));
        r.addProperty("packerAmount", money(packerAmount));
        r.addProperty("usedPackerNum", n(usedPackers));
        r.addProperty("usedPackerAmount", money(usedPackerAmount));
        long browse = 0, enter = 0;
        for (JsonObject b : of(s, "banner", shopId)) {
            for (JsonObject link : s.where("shareUrl", "bannerId", str(b, "id"))) {
                if (on(link, "updateTime", day)) {
                    browse += (long) num(link, "dayClickNum");
                    enter += (long) num(link, "dayEnterNum");
                }
            }
        }
        r.addProperty("dayBrowseNum", n(browse));
        r.addProperty("dayEnterNum", n(enter));
        long orders = 0, finished = 0, paidOrders = 0, comments = 0, allComments = 0;
        for (JsonObject o : of(s, "order", shopId)) {
            if (on(o, "createTime", day)) {
                orders++;
            }
            if (done(o) && on(o, "serEndTime", day)) {
                finished++;
            }
            if (paid(o) && on(o, "payTime", day)) {
                paidOrders++;
            }
            if (commented(o)) {
                allComments++;
                if (on(o, "ratingTime", day)) {
                    comments++;
                }
            }
        }
        r.addProperty("orderNum", n(orders));
        r.addProperty("finishNum", n(finished));
        r.addProperty("payNum", n(paidOrders));
        r.addProperty("commentNum", n(comments));
        r.addProperty("tCommentNum", n(allComments));
        long collections = 0;
        double collected = 0;
        for (JsonObject c : of(s, "collectionRecord", shopId)) {
            if ("2".equals(str(c, "status")) && on(c, "createTime", day)) {
                collections++;
                collected += num(c, "amount");
            }
        }
        r.addProperty("dayCollectionNum", n(collections));
        r.addProperty("dayCollectionAmount", money(collected));
        long timelyAnswers = 0, answeredNum = 0;
        double minutes = 0;
        List<JsonObject> appointments = reminders(s, shopId, "2", day);
        long appointmentLimit = limit(s, sa, "appointmentResponseTime");
        for (JsonObject a : appointments) {
            if (answered(a)) {
                answeredNum++;
                minutes += responseMinutes(a);
            }
            if (timely(a, appointmentLimit)) {
                timelyAnswers++;
            }
        }
        r.addProperty("appointMentNum", n(appointments.size()));
        r.addProperty("timelyResponseNum", n(timelyAnswers));
        r.addProperty("averageTime", n(answeredNum == 0 ? 0 : Math.round(minutes / answeredNum)));
        long cars = 0, quotes = 0, quoted = 0;
        for (JsonObject q : of(s, "insureQuote", shopId)) {
            if (on(q, "createTime", day)) {
                quotes++;
                if (!blank(str(q, "vhlInfo"))) {
                    cars++;
                }
                if ("1".equals(str(q, "quoStatus"))) {
                    quoted++;
                }
            }
        }
        r.addProperty("discernCarNum", n(cars));
        r.addProperty("discernInsurance", n(quotes));
        r.addProperty("quoSucNum", n(quoted));
        r.addProperty("askNum", n(of(s, "ask", shopId).stream().filter(a -> on(a, "createTime", day)).count()));
        r.addProperty("roadsideServiceNum", n(of(s, "roadside", shopId).stream().filter(a -> on(a, "createTime", day)).count()));
        double consumed = 0, recharged = 0;
        for (JsonObject a : of(s, "accountRecord", shopId)) {
            if (on(a, "createTime", day)) {
                if ("2".equals(str(a, "fundDirection"))) {
                    consumed += num(a, "amount");
                } else if ("1".equals(str(a, "fundDirection"))) {
                    recharged += num(a, "amount");
                }
            }
        }
        r.addProperty("usedAmount", money(consumed));
        r.addProperty("rcAmount", money(recharged));
        return r;
    }

    static JsonObject summary(ReplacementServer s, JsonObject sa, String shopId, String day) {
        JsonObject flow = new JsonObject();
        JsonObject satisfaction = new JsonObject();
        int total = 0, finished = 0, cancelled = 0, overdue = 0, comments = 0, perfect = 0, satisfied = 0, dissatisfied = 0;
        for (JsonObject o : of(s, "order", shopId)) {
            if (str(o, "appointmentTime").startsWith(day) || (blank(str(o, "appointmentTime")) && on(o, "createTime", day))) {
                total++;
                if ("8".equals(str(o, "state"))) {
                    cancelled++;
                } else if (done(o)) {
                    finished++;
                } else if (str(o, "appointmentTime").compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) < 0) {
                    overdue++;
                }
            }
            if (commented(o) && on(o, "ratingTime", day)) {
                comments++;
                double score = num(o, "ratingScore");
                if (score == 1) {
                    dissatisfied++;
                } else if (score == 2) {
                    satisfied++;
                } else {
                    perfect++;
                }
            }
        }
        flow.addProperty("totalOrderNum", total);
        flow.addProperty("finishOrderNum", finished);
        flow.addProperty("cancelOrderNum", cancelled);
        flow.addProperty("overdueOrderNum", overdue);
        satisfaction.addProperty("dayCommentNum", comments);
        satisfaction.addProperty("dayPerfectNum", perfect);
        satisfaction.addProperty("daySatisfiedNum", satisfied);
        satisfaction.addProperty("dayDissatisfiedNum", dissatisfied);
        JsonObject appoint = new JsonObject();
        List<JsonObject> appointments = reminders(s, shopId, "2", day);
        appoint.addProperty("dayAppointMentNum", appointments.size());
        long answeredNum = appointments.stream().filter(StatsRoutes::answered).count();
        appoint.addProperty("dayResponseNum", answeredNum);
        JsonObject roadSide = new JsonObject();
        List<JsonObject> calls = reminders(s, shopId, "1", day);
        long roadsideLimit = limit(s, sa, "roadsideResponseTime");
        long timelyCalls = calls.stream().filter(r -> timely(r, roadsideLimit)).count();
        roadSide.addProperty("dayRoadSideNum", calls.size());
        roadSide.addProperty("dayTimelyResponseNum", timelyCalls);
        JsonObject ask = new JsonObject();
        int timelyAsks = 0, adopted = 0;
        List<JsonObject> asks = reminders(s, shopId, "7", day);
        long answerLimit = limit(s, sa, "answerTime");
        for (JsonObject a : asks) {
            if (timely(a, answerLimit)) {
                timelyAsks++;
            }
            if ("1".equals(str(s.find("ask", "id", str(a, "relationId")), "isAdopt"))) {
                adopted++;
            }
        }
        ask.addProperty("dayAskNum", asks.size());
        ask.addProperty("dayTimelyResponseNum", timelyAsks);
        ask.addProperty("dayAdoptNum", adopted);
        JsonObject r = new JsonObject();
        r.add("serviceFlowSummary", flow);
        r.add("appointSummary", appoint);
        r.add("satisfactionSummary", satisfaction);
        r.add("roadSideSummary", roadSide);
        r.add("askSummary", ask);
        return r;
    }

    // ---- the statistics screens ----

    /** Adds value[i] to the comma list kept for the month (a running sum per position). */
    static void addTo(Map<String, double[]> byMonth, String month, int size, int index, double value) {
        if (month == null) {
            return;
        }
        byMonth.computeIfAbsent(month, k -> new double[size])[index] += value;
    }

    static JsonObject joined(Map<String, double[]> byMonth, boolean asMoney) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, double[]> e : byMonth.entrySet()) {
            StringBuilder b = new StringBuilder();
            for (double v : e.getValue()) {
                b.append(b.length() == 0 ? "" : ",").append(asMoney ? money(v) : n((long) v));
            }
            out.addProperty(e.getKey(), b.toString());
        }
        return out;
    }

    static JsonObject orderStat(ReplacementServer s, JsonObject sa, String shopId) {
        JsonObject r = new JsonObject();
        List<JsonObject> orders = of(s, "order", shopId);
        Map<String, double[]> byMonth = new TreeMap<>();
        Map<String, JsonObject> bySa = new LinkedHashMap<>();
        long finished = 0, paidNum = 0, comments = 0;
        for (JsonObject o : orders) {
            String m = month(o, "createTime");
            addTo(byMonth, m, 4, 0, 1);
            addTo(byMonth, m, 4, 1, done(o) ? 1 : 0);
            addTo(byMonth, m, 4, 2, paid(o) ? 1 : 0);
            addTo(byMonth, m, 4, 3, commented(o) ? 1 : 0);
            finished += done(o) ? 1 : 0;
            paidNum += paid(o) ? 1 : 0;
            comments += commented(o) ? 1 : 0;
            JsonObject model = bySa.computeIfAbsent(str(o, "saId"), id -> {
                JsonObject x = new JsonObject();
                x.addProperty("saName", str(s.find("sa", "id", id), "realname"));
                return x;
            });
            model.addProperty("orderNum", n((long) num(model, "orderNum") + 1));
            model.addProperty("totalFinishOrderNum", n((long) num(model, "totalFinishOrderNum") + (done(o) ? 1 : 0)));
            model.addProperty("totalCommentNum", n((long) num(model, "totalCommentNum") + (commented(o) ? 1 : 0)));
            model.addProperty("totalPayNum", n((long) num(model, "totalPayNum") + (paid(o) ? 1 : 0)));
        }
        r.addProperty("orderNum", n(orders.size()));
        r.addProperty("finishOrderNum", n(finished));
        r.addProperty("payOrderNum", n(paidNum));
        r.addProperty("commentNum", n(comments));
        Map<String, double[]> appointByMonth = new TreeMap<>();
        long answeredNum = 0, timelyNum = 0;
        double minutes = 0;
        List<JsonObject> appointments = reminders(s, shopId, "2", "");
        long appointmentLimit = limit(s, sa, "appointmentResponseTime");
        for (JsonObject a : appointments) {
            boolean t = timely(a, appointmentLimit);
            addTo(appointByMonth, month(a, "createTime"), 2, 0, 1);
            addTo(appointByMonth, month(a, "createTime"), 2, 1, t ? 1 : 0);
            if (answered(a)) {
                answeredNum++;
                minutes += responseMinutes(a);
            }
            timelyNum += t ? 1 : 0;
        }
        r.addProperty("appointMentNum", n(appointments.size()));
        r.addProperty("responseNum", n(answeredNum));
        r.addProperty("timelyResponseNum", n(timelyNum));
        r.addProperty("averageTime", n(answeredNum == 0 ? 0 : Math.round(minutes / answeredNum)));
        r.add("groupNum", joined(byMonth, false));
        r.add("appointMentgGroupNum", joined(appointByMonth, false));
        JsonObject sas = new JsonObject();
        bySa.forEach(sas::add);
        r.add("ljSaOrderStat", sas);
        return r;
    }

    static JsonObject packerStat(ReplacementServer s, String shopId) {
        double[] amount = new double[3];
        long[] count = new long[3];
        Map<String, double[]> byMonth = new TreeMap<>();
        Map<String, JsonObject> byDepartment = new LinkedHashMap<>();
        Set<String> holders = new HashSet<>();
        List<JsonObject> packers = of(s, "userRedPacker", shopId);
        for (JsonObject p : packers) {
            // status 1 unused, 2 used, 3 expired -> index 0, 1, 2
            int status = ReplacementServer.parse(str(p, "status"), 1) - 1;
            status = status < 0 || status > 2 ? 0 : status;
            amount[status] += num(p, "amount");
            count[status]++;
            if (status == 0) {
                holders.add(str(p, "userId"));
            }
            addTo(byMonth, month(p, "createTime"), 2, 0, num(p, "amount"));
            if (status == 1) {
                addTo(byMonth, month(p, blank(str(p, "useTime")) ? "createTime" : "useTime"), 2, 1, num(p, "amount"));
            }
            String department = str(p, "shopDepartmentId");
            JsonObject d = byDepartment.computeIfAbsent(department, id -> {
                JsonObject x = new JsonObject();
                JsonObject sa = s.find("sa", "shopDepartmentId", id);
                x.addProperty("departMentName", blank(str(sa, "shopDepartmentName")) ? "未分部门" : str(sa, "shopDepartmentName"));
                return x;
            });
            d.addProperty("rpAmount", money(num(d, "rpAmount") + num(p, "amount")));
            d.addProperty("rpNum", n((long) num(d, "rpNum") + 1));
            d.addProperty("usedRpAmount", money(num(d, "usedRpAmount") + (status == 1 ? num(p, "amount") : 0)));
            d.addProperty("usedRpNum", n((long) num(d, "usedRpNum") + (status == 1 ? 1 : 0)));
        }
        JsonObject r = new JsonObject();
        double all = amount[0] + amount[1] + amount[2];
        r.addProperty("rpAmount", money(all));
        r.addProperty("rpNum", n(packers.size()));
        r.addProperty("unUsedRpAmount", money(amount[0]));
        r.addProperty("unUsedRpNum", n(count[0]));
        r.addProperty("usedRpAmount", money(amount[1]));
        r.addProperty("usedRpNum", n(count[1]));
        r.addProperty("expiresRpAmount", money(amount[2]));
        r.addProperty("expiresRpNum", n(count[2]));
        r.addProperty("averageAmount", money(packers.isEmpty() ? 0 : all / packers.size()));
        r.addProperty("unUsedUserNum", n(holders.size()));
        r.addProperty("packerProportion", percent(count[1], packers.size()) + "%");
        r.add("rpMap", joined(byMonth, true));
        JsonObject departments = new JsonObject();
        byDepartment.forEach(departments::add);
        r.add("ljDepartMentPackerStat", departments);
        return r;
    }

    static JsonObject insureStat(ReplacementServer s, String shopId) {
        long in = 0, out = 0, sucIn = 0, onlyVhl = 0, sucOnlyVhl = 0, none = 0;
        Map<String, double[]> discern = new TreeMap<>();
        Map<String, double[]> quoted = new TreeMap<>();
        List<JsonObject> quotes = of(s, "insureQuote", shopId);
        for (JsonObject q : quotes) {
            boolean inPeriod = "1".equals(str(q, "inPeriod"));
            boolean ok = "1".equals(str(q, "quoStatus"));
            String info = str(q, "vhlInfo");
            String m = month(q, "createTime");
            in += inPeriod ? 1 : 0;
            out += inPeriod ? 0 : 1;
            none += blank(info) ? 1 : 0;
            onlyVhl += "vehicle".equals(info) ? 1 : 0;
            // per month "out of period,in period" (the chart shows the second figure first)
            addTo(discern, m, 2, inPeriod ? 1 : 0, blank(info) ? 0 : 1);
            if (ok && inPeriod) {
                sucIn++;
                addTo(quoted, m, 2, 1, 1);
            } else if (ok && "vehicle".equals(info)) {
                sucOnlyVhl++;
                addTo(quoted, m, 2, 0, 1);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("totalAllNum", n(quotes.size()));
        r.addProperty("totalInPeriodNum", n(in));
        r.addProperty("totalOutPeriodNum", n(out));
        r.addProperty("totalQuoSucInPerNum", n(sucIn));
        r.addProperty("totalOnlyVhlInfoNum", n(onlyVhl));
        r.addProperty("totalQuoSucOnlyVhlInfoNum", n(sucOnlyVhl));
        r.addProperty("totalNoVhlInfoNum", n(none));
        r.add("discernGroupNum", joined(discern, false));
        r.add("quoGroupNum", joined(quoted, false));
        return r;
    }

    static JsonObject collectionStat(ReplacementServer s, String shopId) {
        String[] kinds = {"ali", "wx", "balance", "fq", "card"};
        JsonObject all = new JsonObject();
        Map<String, JsonObject> byMonth = new TreeMap<>();
        for (JsonObject c : of(s, "collectionRecord", shopId)) {
            if (!"2".equals(str(c, "status"))) {
                continue;
            }
            int kind = ReplacementServer.parse(str(c, "collectionType"), 0) - 1;
            String m = month(c, "createTime");
            List<JsonObject> targets = new ArrayList<>();
            targets.add(all);
            if (m != null) {
                targets.add(byMonth.computeIfAbsent(m, k -> new JsonObject()));
            }
            for (JsonObject t : targets) {
                t.addProperty("amount", num(t, "amount") + num(c, "amount"));
                t.addProperty("num", num(t, "num") + 1);
                if (kind >= 0 && kind < kinds.length) {
                    t.addProperty(kinds[kind] + "Amount", num(t, kinds[kind] + "Amount") + num(c, "amount"));
                    t.addProperty(kinds[kind] + "Num", num(t, kinds[kind] + "Num") + 1);
                }
            }
        }
        JsonObject months = new JsonObject();
        byMonth.forEach((m, t) -> months.add(m, figures(t, kinds)));
        JsonObject r = figures(all, kinds);
        r.add("monthMap", months);
        return r;
    }

    static JsonObject figures(JsonObject sums, String[] kinds) {
        JsonObject out = new JsonObject();
        out.addProperty("amount", money(num(sums, "amount")));
        out.addProperty("num", n((long) num(sums, "num")));
        for (String k : kinds) {
            out.addProperty(k + "Amount", money(num(sums, k + "Amount")));
            out.addProperty(k + "Num", n((long) num(sums, k + "Num")));
        }
        return out;
    }

    static JsonObject userStat(ReplacementServer s, String shopId) {
        List<JsonObject> users = of(s, "user", shopId);
        int basic = of(s, "basicUser", shopId).size();
        long withInfo = 0, withCar = 0, insured = 0, integral = 0, unused = 0;
        JsonObject months = new JsonObject();
        Map<String, Integer> byMonth = new TreeMap<>();
        Map<String, JsonObject> models = new LinkedHashMap<>();
        String day = today();
        for (JsonObject u : users) {
            if (!blank(str(u, "realName")) && !blank(str(u, "birthday"))) {
                withInfo++;
            }
            integral += (long) num(u, "totalIntegral") + (long) num(u, "integral");
            unused += (long) num(u, "integral");
            String m = month(u, "createTime");
            if (m != null) {
                byMonth.merge(m, 1, Integer::sum);
            }
            List<JsonObject> cars = s.where("car", "userId", str(u, "id"));
            withCar += cars.isEmpty() ? 0 : 1;
            boolean hasPolicy = false;
            for (JsonObject car : cars) {
                hasPolicy |= !blank(str(car, "policyStartDate"));
                String model = blank(str(car, "carModel")) ? "未知车型" : str(car, "carModel");
                JsonObject x = models.computeIfAbsent(model, k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("modelName", k);
                    return o;
                });
                x.addProperty("num", n((long) num(x, "num") + 1));
                x.addProperty("dayNum", n((long) num(x, "dayNum") + (on(u, "createTime", day) ? 1 : 0)));
            }
            insured += hasPolicy ? 1 : 0;
        }
        byMonth.forEach(months::addProperty);
        JsonObject r = new JsonObject();
        long everyone = users.size() + basic;
        r.addProperty("userNum", n(users.size()));
        r.addProperty("basicUserNum", n(everyone));
        r.addProperty("regProportion", percent(users.size(), everyone));
        r.addProperty("infoProportion", percent(withInfo, users.size()) + "%");
        r.addProperty("basicInfoProportion", percent(withCar, users.size()) + "%");
        r.addProperty("insuranceProportion", percent(insured, users.size()) + "%");
        r.addProperty("regStar", String.format(java.util.Locale.US, "%.1f", of(s, "order", shopId).stream()
                .filter(StatsRoutes::commented).mapToDouble(o -> num(o, "ratingScore")).average().orElse(0)));
        r.addProperty("integralNum", n(integral));
        r.addProperty("unUsedIntegral", n(unused));
        r.addProperty("averageIntegral", n(users.isEmpty() ? 0 : integral / users.size()));
        r.add("groupNum", months);
        JsonObject carModels = new JsonObject();
        models.forEach(carModels::add);
        r.add("carModelUserStat", carModels);
        return r;
    }

    static JsonObject accountStat(ReplacementServer s, String shopId) {
        double recharge = 0, online = 0, offline = 0, used = 0, balanceUsed = 0, cashUsed = 0, onlineUsed = 0;
        Set<String> rechargers = new HashSet<>();
        Map<String, Double> balance = new LinkedHashMap<>();
        Map<String, JsonObject> byMonth = new TreeMap<>();
        Map<String, Double> byRecommender = new LinkedHashMap<>();
        for (JsonObject a : of(s, "accountRecord", shopId)) {
            double amount = num(a, "amount");
            String source = str(a, "source");
            JsonObject m = month(a, "createTime") == null ? new JsonObject()
                    : byMonth.computeIfAbsent(month(a, "createTime"), k -> new JsonObject());
            if ("1".equals(str(a, "fundDirection"))) {
                recharge += amount;
                rechargers.add(str(a, "userId"));
                balance.merge(str(a, "userId"), amount, Double::sum);
                String key = "1".equals(source) ? "Online" : "Offline";
                if ("1".equals(source)) {
                    online += amount;
                } else {
                    offline += amount;
                }
                add(m, "dayAmount", amount);
                add(m, "day" + key + "Amount", amount);
                add(m, "day" + key + "Num", 1);
                if (!blank(str(a, "recommender"))) {
                    byRecommender.merge(str(a, "recommender"), amount, Double::sum);
                }
            } else if ("2".equals(str(a, "fundDirection"))) {
                used += amount;
                String key = "1".equals(source) ? "Balance" : "3".equals(source) ? "Online" : "Cash";
                if ("1".equals(source)) {
                    balanceUsed += amount;
                    balance.merge(str(a, "userId"), -amount, Double::sum);
                } else if ("3".equals(source)) {
                    onlineUsed += amount;
                } else {
                    cashUsed += amount;
                }
                add(m, "dayUsedAmount", amount);
                add(m, "day" + key + "UsedAmount", amount);
                add(m, "day" + key + "UsedNum", 1);
            }
        }
        JsonObject current = new JsonObject();
        current.addProperty("amount", money(recharge));
        current.addProperty("usedAmount", money(used));
        current.addProperty("unUsedAmount", money(recharge - balanceUsed));
        current.addProperty("offlineAmount", money(offline));
        current.addProperty("onlineAmount", money(online));
        current.addProperty("balanceUsedAmount", money(balanceUsed));
        current.addProperty("cashUsedAmount", money(cashUsed));
        current.addProperty("onlineUsedAmount", money(onlineUsed));
        current.addProperty("rechargeUserNum", n(rechargers.size()));
        current.addProperty("balanceUserNum", n(balance.values().stream().filter(v -> v > 0.005).count()));
        String[] fields = {"dayAmount", "dayOnlineAmount", "dayOnlineNum", "dayOfflineAmount", "dayOfflineNum",
                "dayUsedAmount", "dayBalanceUsedAmount", "dayBalanceUsedNum", "dayCashUsedAmount", "dayCashUsedNum",
                "dayOnlineUsedAmount", "dayOnlineUsedNum"};
        JsonObject months = new JsonObject();
        byMonth.forEach((k, m) -> {
            JsonObject x = new JsonObject();
            for (String f : fields) {
                x.addProperty(f, f.endsWith("Num") ? n((long) num(m, f)) : money(num(m, f)));
            }
            months.add(k, x);
        });
        JsonArray ranking = new JsonArray();
        byRecommender.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue(), a.getValue())).forEach(e -> {
            JsonObject x = new JsonObject();
            x.addProperty("name", e.getKey());
            x.addProperty("totalAmount", money(e.getValue()));
            ranking.add(x);
        });
        JsonObject r = new JsonObject();
        r.add("currentUserAccountStat", current);
        r.add("returnMap", months);
        r.add("recommendRcStat", ranking);
        return r;
    }

    static void add(JsonObject o, String field, double v) {
        o.addProperty(field, num(o, field) + v);
    }

    static JsonArray consumeRanking(ReplacementServer s, String shopId) {
        Map<String, Double> byUser = new LinkedHashMap<>();
        for (JsonObject a : of(s, "accountRecord", shopId)) {
            if ("2".equals(str(a, "fundDirection"))) {
                byUser.merge(str(a, "userId"), num(a, "amount"), Double::sum);
            }
        }
        JsonArray out = new JsonArray();
        byUser.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue(), a.getValue())).forEach(e -> {
            JsonObject user = s.find("user", "id", e.getKey());
            JsonObject x = new JsonObject();
            x.addProperty("realName", blank(str(user, "realName")) ? str(user, "loginName") : str(user, "realName"));
            x.addProperty("totalConsume", money(e.getValue()));
            out.add(x);
        });
        return out;
    }

    // ---- campaigns ----

    static JsonObject bannerStat(ReplacementServer s, String shopId, Map<String, String> form) {
        String saId = form.get("saId");
        String from = form.get("startTime");
        String to = form.get("endTime");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject banner : of(s, "banner", shopId)) {
            // a campaign is in the range when its own period meets the picked days
            if (!blank(from) && !blank(str(banner, "endTime")) && str(banner, "endTime").compareTo(from) < 0) {
                continue;
            }
            if (!blank(to) && str(banner, "startTime").compareTo(to) > 0 && !str(banner, "startTime").startsWith(to)) {
                continue;
            }
            JsonObject sums = new JsonObject();
            boolean shared = false;
            double callTime = 0;
            for (JsonObject link : s.where("shareUrl", "bannerId", str(banner, "id"))) {
                if (!blank(saId) && !saId.equals(str(link, "saId"))) {
                    continue;
                }
                shared = true;
                for (String f : COUNTERS) {
                    add(sums, f, num(link, f));
                }
                callTime += num(link, "callAverageTime") * num(link, "callNum");
            }
            if (!blank(saId) && !shared) {
                continue;
            }
            JsonObject stat = new JsonObject();
            for (String f : COUNTERS) {
                stat.addProperty(f, n((long) num(sums, f)));
            }
            stat.addProperty("realEnterNum", n((long) num(sums, "enterNum")));
            stat.addProperty("callAverageTime", n(num(sums, "callNum") == 0 ? 0 : Math.round(callTime / num(sums, "callNum"))));
            JsonObject b = banner.deepCopy();
            b.add("bannerStat", stat);
            b.addProperty("realEnterNum", str(stat, "realEnterNum"));
            out.add(b);
        }
        out.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return ReplacementServer.page(out, form);
    }

    // ---- the older statistics screens (StatisticsActivity, YyStatisticsActivity, YhqStatisticsActivity, Lj*) ----

    /**
     * The seven periods of a chart, oldest first, the present one last: key -> {first day, last day}.
     * "d" days ("yyyy-MM-dd"), "w" weeks from Monday ("yyyy-MM-dd/yyyy-MM-dd"), "m" months ("yyyy-MM").
     */
    static Map<String, String[]> periods(String timeCondition) {
        LocalDate today = LocalDate.now();
        Map<String, String[]> out = new LinkedHashMap<>();
        for (int i = 6; i >= 0; i--) {
            LocalDate from;
            LocalDate to;
            String key;
            if ("d".equals(timeCondition)) {
                from = today.minusDays(i);
                to = from;
                key = from.toString();
            } else if ("w".equals(timeCondition)) {
                from = today.with(DayOfWeek.MONDAY).minusWeeks(i);
                to = from.plusDays(6);
                key = from + "/" + to;
            } else if ("m".equals(timeCondition)) {
                from = today.withDayOfMonth(1).minusMonths(i);
                to = from.plusMonths(1).minusDays(1);
                key = from.toString().substring(0, 7);
            } else {
                throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "统计周期有误");
            }
            out.put(key, new String[] {from.toString(), to.toString()});
        }
        return out;
    }

    /** The key of the period that the record's time field falls in, null when none. */
    static String periodOf(Map<String, String[]> periods, JsonObject o, String field) {
        String t = str(o, field);
        if (t.length() < 10) {
            return null;
        }
        String day = t.substring(0, 10);
        for (Map.Entry<String, String[]> e : periods.entrySet()) {
            if (day.compareTo(e.getValue()[0]) >= 0 && day.compareTo(e.getValue()[1]) <= 0) {
                return e.getKey();
            }
        }
        return null;
    }

    static JsonObject userPeriods(ReplacementServer s, String shopId, Map<String, String[]> periods) {
        List<JsonObject> users = of(s, "user", shopId);
        String day = today();
        Map<String, Long> byPeriod = new LinkedHashMap<>();
        periods.keySet().forEach(k -> byPeriod.put(k, 0L));
        long thisMonth = 0, thisDay = 0;
        for (JsonObject u : users) {
            thisMonth += on(u, "createTime", day.substring(0, 7)) ? 1 : 0;
            thisDay += on(u, "createTime", day) ? 1 : 0;
            String p = periodOf(periods, u, "createTime");
            if (p != null) {
                byPeriod.merge(p, 1L, Long::sum);
            }
        }
        JsonObject groups = new JsonObject();
        byPeriod.forEach((k, v) -> groups.addProperty(k, n(v)));
        JsonObject r = new JsonObject();
        r.addProperty("userNum", n(users.size()));
        r.addProperty("monthUserNum", n(thisMonth));
        r.addProperty("todayUserNum", n(thisDay));
        r.add("groupNum", groups);
        r.add("carModelUserStat", userStat(s, shopId).get("carModelUserStat"));
        return r;
    }

    /** 0 finished, 1 in progress, 2 overdue (state 9, or not arrived and past its time), 3 cancelled. */
    static int orderKind(JsonObject o, String now) {
        String state = str(o, "state");
        if ("8".equals(state)) {
            return 3;
        }
        if (done(o)) {
            return 0;
        }
        boolean waiting = "1".equals(state) || "7".equals(state);
        return "9".equals(state) || (waiting && !blank(str(o, "appointmentTime")) && str(o, "appointmentTime").compareTo(now) < 0) ? 2 : 1;
    }

    static final String[] KIND_FIELDS = {"totalFinishOrderNum", null, "totalOverdueOrderNum", "totalCancelOrderNum"};

    /** Adds an order to a row of counts (orderNum and the total of its kind). */
    static void count(Map<String, JsonObject> rows, String key, String nameField, String name, int kind) {
        JsonObject row = rows.computeIfAbsent(key, k -> {
            JsonObject x = new JsonObject();
            x.addProperty(nameField, name);
            for (String f : new String[] {"orderNum", "totalFinishOrderNum", "totalOverdueOrderNum", "totalCancelOrderNum"}) {
                x.addProperty(f, "0");
            }
            return x;
        });
        row.addProperty("orderNum", n((long) num(row, "orderNum") + 1));
        if (KIND_FIELDS[kind] != null) {
            row.addProperty(KIND_FIELDS[kind], n((long) num(row, KIND_FIELDS[kind]) + 1));
        }
    }

    static JsonObject orderPeriods(ReplacementServer s, String shopId, Map<String, String[]> periods) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // per period: orders, finished, in progress, overdue, cancelled, good, fair, poor comments
        Map<String, long[]> byPeriod = new LinkedHashMap<>();
        periods.keySet().forEach(k -> byPeriod.put(k, new long[8]));
        long[] kinds = new long[4];
        Map<String, JsonObject> models = new LinkedHashMap<>();
        Map<String, JsonObject> allModels = new LinkedHashMap<>();
        Map<String, JsonObject> advisers = new LinkedHashMap<>();
        List<JsonObject> orders = of(s, "order", shopId);
        for (JsonObject o : orders) {
            int kind = orderKind(o, now);
            kinds[kind]++;
            String model = blank(str(o, "carModel")) ? "未知车型" : str(o, "carModel");
            count(allModels, model, "modelName", model, kind);
            JsonObject adviser = s.find("sa", "id", str(o, "saId"));
            count(advisers, str(o, "saId"), "saName", adviser == null ? str(o, "saName") : str(adviser, "realname"), kind);
            String p = periodOf(periods, o, "createTime");
            if (p == null) {
                continue;
            }
            count(models, model, "modelName", model, kind);
            long[] g = byPeriod.get(p);
            g[0]++;
            g[1 + kind]++;
            if (commented(o)) {
                double score = num(o, "ratingScore");
                g[score == 1 ? 7 : score == 2 ? 6 : 5]++;
            }
        }
        JsonObject groups = new JsonObject();
        byPeriod.forEach((k, g) -> {
            StringBuilder b = new StringBuilder();
            for (long v : g) {
                b.append(b.length() == 0 ? "" : ",").append(v);
            }
            groups.addProperty(k, b.toString());
        });
        JsonObject r = new JsonObject();
        r.addProperty("orderNum", n(orders.size()));
        r.addProperty("finishOrderNum", n(kinds[0]));
        r.addProperty("overdueOrderNum", n(kinds[2]));
        r.addProperty("cancelOrderNum", n(kinds[3]));
        r.add("groupNum", groups);
        r.add("carModelOrderStat", rows(models));
        r.add("ljCarModelOrderStat", rows(allModels));
        r.add("ljSaOrderStat", rows(advisers));
        return r;
    }

    static JsonObject rows(Map<String, JsonObject> rows) {
        JsonObject out = new JsonObject();
        rows.forEach(out::add);
        return out;
    }

    static JsonObject packerPeriods(ReplacementServer s, String shopId, Map<String, String[]> periods) {
        JsonObject r = packerStat(s, shopId);
        // per period: count, amount of the coupons issued (created) and of those used (at their useTime)
        Map<String, double[]> issued = new LinkedHashMap<>();
        Map<String, double[]> used = new LinkedHashMap<>();
        periods.keySet().forEach(k -> {
            issued.put(k, new double[2]);
            used.put(k, new double[2]);
        });
        for (JsonObject p : of(s, "userRedPacker", shopId)) {
            String when = periodOf(periods, p, "createTime");
            if (when != null) {
                issued.get(when)[0]++;
                issued.get(when)[1] += num(p, "amount");
            }
            when = "2".equals(str(p, "status")) ? periodOf(periods, p, "useTime") : null;
            if (when != null) {
                used.get(when)[0]++;
                used.get(when)[1] += num(p, "amount");
            }
        }
        JsonObject rpMap = new JsonObject();
        issued.forEach((k, v) -> rpMap.addProperty(k, n((long) v[0]) + "," + money(v[1])));
        JsonObject usedMap = new JsonObject();
        used.forEach((k, v) -> usedMap.addProperty(k, n((long) v[0]) + "," + money(v[1])));
        r.add("rpMap", rpMap);
        r.add("usedMap", usedMap);
        return r;
    }
}
