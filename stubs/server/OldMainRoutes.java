package server;

import static server.ReplacementServer.FAILED;
import static server.ReplacementServer.need;
import static server.ReplacementServer.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Paths of the oldest screens (ui.activity.MainActivity and the old ui.fragment.Fragment* of app.HttpManager):
 * the adviser's own schedule ("schedule": saId, shopId, day yyyy-MM-dd, startTime HH:mm, content, userId),
 * the shop's running totals (FragmentClient), the unpaid orders and recharges to collect (FragmentPay) and
 * the minutes until a navigating customer arrives.
 */
final class OldMainRoutes {
    private OldMainRoutes() {}

    static void register(ReplacementServer s) {
        s.route("/schedule/getSchedule", (form, sa) -> {
            String day = need(form.get("date"), "缺少日期").trim();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : s.where("schedule", "saId", str(sa, "id"))) {
                if (day.equals(str(r, "day"))) {
                    JsonObject copy = r.deepCopy();
                    JsonObject user = s.find("user", "id", str(r, "userId"));
                    copy.addProperty("userName", user == null ? "" : str(user, "realName"));
                    out.add(copy);
                }
            }
            out.sort((a, b) -> str(a, "startTime").compareTo(str(b, "startTime")));
            return out;
        });
        s.route("/schedule/monthSchedule", (form, sa) -> {
            String month = need(form.get("month"), "缺少月份").trim();
            Map<String, String> days = new TreeMap<>();
            for (JsonObject r : s.where("schedule", "saId", str(sa, "id"))) {
                if (str(r, "day").startsWith(month + "-")) {
                    days.put(str(r, "day"), String.valueOf(ReplacementServer.parse(days.get(str(r, "day")), 0) + 1));
                }
            }
            return days;
        });
        s.route("/schedule/delSchedule", (form, sa) -> {
            JsonObject r = s.find("schedule", "id", form.get("id"));
            if (r == null || !str(r, "saId").equals(str(sa, "id"))) {
                throw new ReplacementServer.ApiError(FAILED, "日程不存在");
            }
            s.table("schedule").remove(r);
            return "";
        });
        s.route("/shopStat/getStat", (form, sa) -> stat(s, str(sa, "shopId")));
        s.route("/order/tradePayOrderList", (form, sa) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.where("order", "shopId", str(sa, "shopId"))) {
                if ("4".equals(str(o, "state")) || "12".equals(str(o, "state"))) {
                    JsonObject copy = o.deepCopy();
                    JsonObject user = s.find("user", "id", str(o, "userId"));
                    if (user != null) {
                        copy.addProperty("userName", str(user, "realName"));
                    }
                    copy.addProperty("consultantMobile", str(s.find("sa", "id", str(o, "saId")), "loginName"));
                    out.add(copy);
                }
            }
            out.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return out;
        });
        s.route("/rechargeRecord/checkList", (form, sa) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : s.where("rechargeRecord", "shopId", str(sa, "shopId"))) {
                if ("1".equals(str(r, "status"))) {
                    out.add(r);
                }
            }
            out.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return out;
        });
        s.route("/order/getPosition", (form, sa) -> {
            JsonObject o = s.find("order", "id", form.get("orderId"));
            if (o == null || !str(o, "shopId").equals(str(sa, "shopId"))) {
                throw new ReplacementServer.ApiError(FAILED, "订单不存在");
            }
            // only a customer who is on the way (state 7, navigating) has a position
            return "7".equals(str(o, "state")) ? str(o, "etaMinutes") : "";
        });
    }

    /** Running totals of a shop: customers and points, orders, stored value, coupons. */
    static JsonObject stat(ReplacementServer s, String shopId) {
        long users = 0, points = 0, spentPoints = 0, orders = 0, finished = 0, cancelled = 0, payers = 0;
        double recharged = 0, balance = 0, given = 0, used = 0;
        for (JsonObject u : s.where("user", "shopId", shopId)) {
            users++;
            points += ReplacementServer.parse(str(u, "integral"), 0);
        }
        for (JsonObject m : s.where("mallOrder", "shopId", shopId)) {
            if ("integral".equals(str(m, "payType"))) {
                spentPoints += ReplacementServer.parse(str(m, "integral"), 0);
            }
        }
        for (JsonObject o : s.where("order", "shopId", shopId)) {
            orders++;
            if (StatsRoutes.done(o)) {
                finished++;
            } else if ("8".equals(str(o, "state"))) {
                cancelled++;
            }
        }
        for (JsonObject a : s.where("userAccount", "shopId", shopId)) {
            double total = StatsRoutes.num(a, "totalRecharge");
            recharged += total;
            balance += StatsRoutes.num(a, "balance");
            if (total > 0) {
                payers++;
            }
        }
        for (JsonObject p : s.where("userRedPacker", "shopId", shopId)) {
            given += StatsRoutes.num(p, "amount");
            if ("2".equals(str(p, "status"))) {
                used += StatsRoutes.num(p, "amount");
            }
        }
        JsonObject shopStat = new JsonObject();
        shopStat.addProperty("userNum", String.valueOf(users));
        // points handed out so far: those the customers still hold plus those spent in the points mall
        shopStat.addProperty("integral", String.valueOf(points + spentPoints));
        shopStat.addProperty("consumeIntegral", String.valueOf(spentPoints));
        shopStat.addProperty("orderNum", String.valueOf(orders));
        shopStat.addProperty("ljFinishOrderNum", String.valueOf(finished));
        shopStat.addProperty("ljCancelOrderNum", String.valueOf(cancelled));
        JsonObject account = new JsonObject();
        account.addProperty("amount", StatsRoutes.money(recharged));
        account.addProperty("rechargeUserNum", String.valueOf(payers));
        account.addProperty("unUsedAmount", StatsRoutes.money(balance));
        JsonObject packers = new JsonObject();
        packers.addProperty("rpAmount", StatsRoutes.money(given));
        packers.addProperty("usedRpAmount", StatsRoutes.money(used));
        packers.addProperty("unUsedRpAmount", StatsRoutes.money(given - used));
        JsonObject out = new JsonObject();
        out.add("shopStat", shopStat);
        out.add("userAccountStat", account);
        out.add("sysRedPackerStat", packers);
        return out;
    }
}
