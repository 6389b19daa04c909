/*
 * Paths of the gift, write-off and card-pack screens: the shop's catalogue of coupons
 * (sysRedPacker, by type shopRedType), coupon packs (sysCoupons) and cards (sysCard); giving them or
 * points to a client (userRedPacker, userCard with its codes userCardCode, user.integral); looking up
 * and writing off a client's codes; the client's cards, their codes and usage records (userCardRecord).
 * Everything is scoped to the logged-in adviser's shop. /user/getUserInfoByIdSa and /userCard/saGetUcardlist,
 * which these screens also call, are served by ClientRoutes.
 */
package server;

import static server.ReplacementServer.FAILED;
import static server.ReplacementServer.blank;
import static server.ReplacementServer.need;
import static server.ReplacementServer.page;
import static server.ReplacementServer.parse;
import static server.ReplacementServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class GiftRoutes {
    private static final Random RANDOM = new Random();

    private GiftRoutes() {}

    static void register(ReplacementServer s) {
        // ---- catalogue ----
        s.route("/shopdepartment/list", (form, sa) -> s.where("shopDepartment", "shopId", str(sa, "shopId")));
        s.route("/shopredtype/list", (form, sa) -> s.where("shopRedType", "shopId", str(sa, "shopId")));
        s.route("/sysCoupons/page", (form, sa) -> page(named(s.where("sysCoupons", "shopId", str(sa, "shopId")), form), form));
        s.route("/sysredpacker/page", (form, sa) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : named(s.where("sysRedPacker", "shopId", str(sa, "shopId")), form)) {
                if (blank(form.get("typeId")) || form.get("typeId").equals(str(r, "typeId"))) {
                    out.add(r);
                }
            }
            return page(out, form);
        });
        s.route("/syscard/page", (form, sa) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : named(s.where("sysCard", "shopId", str(sa, "shopId")), form)) {
                if (blank(form.get("type")) || form.get("type").equals(str(r, "type"))) {
                    out.add(r);
                }
            }
            return page(out, form);
        });

        // ---- clients ----
        s.route("/user/allUserList", (form, sa) -> {
            String key = form.get("loginName");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : s.where("user", "shopId", str(sa, "shopId"))) {
                if (blank(key) || str(u, "loginName").contains(key.trim()) || str(u, "realName").contains(key.trim())) {
                    out.add(withCars(s, u));
                }
            }
            return page(out, form);
        });

        // ---- giving ----
        s.route("/integral/sendIntegral", (form, sa) -> {
            JsonObject user = client(s, sa, form.get("id"));
            int points = parse(form.get("integral"), 0);
            if (points <= 0) {
                throw new ReplacementServer.ApiError(FAILED, "请输入正确的赠送积分");
            }
            user.addProperty("integral", String.valueOf(parse(str(user, "integral"), 0) + points));
            JsonObject rec = new JsonObject();
            rec.addProperty("userId", str(user, "id"));
            rec.addProperty("shopId", str(sa, "shopId"));
            rec.addProperty("saId", str(sa, "id"));
            rec.addProperty("integral", String.valueOf(points));
            rec.addProperty("remark", form.getOrDefault("remark", ""));
            rec.addProperty("createTime", now());
            s.insert("integralRecord", rec);
            return str(user, "integral");
        });
        s.route("/userRedPacker/sendPacker", (form, sa) -> sendPacker(s, form, sa));
        s.route("/userCard/sendCardb", (form, sa) -> sendCards(s, form, sa));

        // ---- write-off ----
        s.route("/verification/getByCodeAndLoginName", (form, sa) -> {
            JsonObject user = need(inShop(sa, s.find("user", "loginName", form.get("loginName"))), "该客户不存在");
            JsonObject data = verifyData(s, user, form.get("code"));
            if (data.getAsJsonArray("list").size() == 0) {
                throw new ReplacementServer.ApiError(FAILED, "核销码错误");
            }
            return data;
        });
        s.route("/verification/getByUserIdAndCode", (form, sa) ->
                verifyData(s, client(s, sa, form.get("userId")), form.get("code")));
        s.route("/verification/ver", (form, sa) -> writeOff(s, form, sa));

        // ---- the client's cards ----
        s.route("/userCard/saGetCardinfo", (form, sa) -> {
            JsonObject card = cardInShop(s, sa, form.get("id"));
            JsonObject out = cardView(s, card);
            JsonArray codes = new JsonArray();
            for (JsonObject c : s.where("userCardCode", "userCardId", str(card, "id"))) {
                JsonObject code = new JsonObject();
                code.addProperty("code", str(c, "code"));
                code.addProperty("status", str(c, "status"));
                codes.add(code);
            }
            out.add("userCardRecordList", codes);
            return out;
        });
        s.route("/userCardRecord/saGetCardRecord", (form, sa) -> {
            JsonObject card = cardInShop(s, sa, form.get("userCardId"));
            List<JsonObject> records = s.where("userCardRecord", "userCardId", str(card, "id"));
            records.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return page(records, form);
        });
    }

    // ---- giving ----

    private static Object sendPacker(ReplacementServer s, Map<String, String> form, JsonObject sa) {
        JsonObject user = client(s, sa, form.get("userId"));
        JsonObject dept = department(s, sa, form.get("shopDepartmentId"));
        if (blank(form.get("sendContent"))) {
            throw new ReplacementServer.ApiError(FAILED, "请选择赠送的卡券");
        }
        String[] dates = dates(form.get("startUseDate"), form.get("expiresDate"));
        // resolve every entry first, so that a bad entry gives nothing
        List<JsonObject> coupons = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        List<String> costs = new ArrayList<>();
        for (String entry : form.get("sendContent").split(",")) {
            String[] f = entry.split("\\|");
            int num = f.length > 1 ? parse(f[1], 0) : 0;
            if (num <= 0) {
                throw new ReplacementServer.ApiError(FAILED, "赠送数量不正确");
            }
            if ("2".equals(form.get("type"))) {
                JsonObject pack = need(inShop(sa, s.find("sysCoupons", "id", f[0])), "卡券包不存在");
                for (JsonElement e : pack.getAsJsonArray("packerList")) {
                    JsonObject item = e.getAsJsonObject();
                    coupons.add(need(inShop(sa, s.find("sysRedPacker", "id", str(item, "id"))), "卡券不存在"));
                    counts.add(num * parse(str(item, "number"), 1));
                    costs.add(null);
                }
            } else if ("1".equals(form.get("type"))) {
                coupons.add(need(inShop(sa, s.find("sysRedPacker", "id", f[0])), "卡券不存在"));
                counts.add(num);
                costs.add(f.length > 2 ? f[2] : null);
            } else {
                throw new ReplacementServer.ApiError(FAILED, "赠送类型不正确");
            }
        }
        int given = 0;
        for (int i = 0; i < coupons.size(); i++) {
            JsonObject coupon = coupons.get(i);
            for (int n = 0; n < counts.get(i); n++) {
                JsonObject r = new JsonObject();
                r.addProperty("userId", str(user, "id"));
                r.addProperty("shopId", str(sa, "shopId"));
                r.addProperty("sysRedPackerId", str(coupon, "id"));
                r.addProperty("type", "1");
                r.addProperty("typeId", str(coupon, "typeId"));
                r.addProperty("typeName", str(coupon, "typeName"));
                r.addProperty("name", str(coupon, "name"));
                r.addProperty("amount", str(coupon, "amount"));
                r.addProperty("costAmount", costs.get(i) != null ? costs.get(i) : str(coupon, "costAmount"));
                r.addProperty("remark", str(coupon, "remark"));
                r.addProperty("code", newCode(s));
                r.addProperty("status", "1");
                r.addProperty("startUseDay", dates[0]);
                String expires = !blank(dates[1]) ? dates[1] : plusDays(dates[0], str(coupon, "expires"));
                r.addProperty("expiresDay", expires);
                r.addProperty("isLifeValid", blank(expires) ? "1" : "0");
                r.addProperty("isCommonUse", "1".equals(form.get("isCommonUse")) ? "1" : "2");
                r.addProperty("carNumber", form.getOrDefault("carNumber", ""));
                r.addProperty("shopDepartmentId", str(dept, "id"));
                r.addProperty("giveSaId", str(sa, "id"));
                r.addProperty("channelRemark", form.getOrDefault("remark", ""));
                r.addProperty("createTime", now());
                s.insert("userRedPacker", r);
                given++;
            }
        }
        return String.valueOf(given);
    }

    private static Object sendCards(ReplacementServer s, Map<String, String> form, JsonObject sa) {
        JsonObject user = client(s, sa, form.get("userId"));
        JsonObject dept = department(s, sa, form.get("shopDepartmentId"));
        JsonArray content;
        try {
            content = JsonParser.parseString(form.get("cardContent")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ReplacementServer.ApiError(FAILED, "请选择赠送的卡");
        }
        if (content.size() == 0) {
            throw new ReplacementServer.ApiError(FAILED, "请选择赠送的卡");
        }
        List<JsonObject> cards = new ArrayList<>();
        List<String[]> dates = new ArrayList<>();
        for (JsonElement e : content) {
            JsonObject item = e.getAsJsonObject();
            cards.add(need(inShop(sa, s.find("sysCard", "id", str(item, "id"))), "卡不存在"));
            dates.add(dates(str(item, "startUseDate"), str(item, "expiresDate")));
        }
        for (int i = 0; i < cards.size(); i++) {
            JsonObject card = cards.get(i);
            JsonObject item = content.get(i).getAsJsonObject();
            JsonObject c = new JsonObject();
            c.addProperty("userId", str(user, "id"));
            c.addProperty("shopId", str(sa, "shopId"));
            c.addProperty("sysCardId", str(card, "id"));
            c.addProperty("type", str(card, "type"));
            c.addProperty("name", str(card, "name"));
            c.addProperty("amount", str(card, "amount"));
            c.addProperty("balance", "1".equals(str(card, "type")) ? str(card, "amount") : "0.00");
            String rules = blank(str(item, "rules")) ? str(card, "rules") : str(item, "rules");
            c.addProperty("rules", timeline(rules));
            c.addProperty("num", "2".equals(str(card, "type")) ? str(card, "num") : "0");
            c.addProperty("abstractInfo", str(card, "abstractInfo"));
            c.addProperty("remark", str(card, "remark"));
            c.addProperty("costAmount", blank(str(item, "costAmount")) ? str(card, "costAmount") : str(item, "costAmount"));
            c.addProperty("status", "1");
            boolean lifeValid = "1".equals(str(card, "isLifeValid"));
            c.addProperty("isLifeValid", lifeValid ? "1" : "0");
            c.addProperty("startUseDay", dates.get(i)[0]);
            c.addProperty("expiresDay", lifeValid ? "" : !blank(dates.get(i)[1]) ? dates.get(i)[1]
                    : plusDays(dates.get(i)[0], str(card, "expires")));
            c.addProperty("isCommonUse", "1".equals(form.get("isCommonUse")) ? "1" : "2");
            c.addProperty("carNumber", form.getOrDefault("carNumber", ""));
            c.addProperty("shopDepartmentId", str(dept, "id"));
            c.addProperty("shopDepartmentName", str(dept, "name"));
            c.addProperty("giveSaId", str(sa, "id"));
            c.addProperty("channel", "赠送");
            c.addProperty("channelRemark", form.getOrDefault("channelRemark", ""));
            c.addProperty("createTime", now());
            c.addProperty("pic", "");
            s.insert("userCard", c);
            if ("2".equals(str(card, "type"))) {
                for (int n = 0; n < parse(str(card, "num"), 0); n++) {
                    JsonObject code = new JsonObject();
                    code.addProperty("userCardId", str(c, "id"));
                    code.addProperty("userId", str(user, "id"));
                    code.addProperty("code", newCode(s));
                    code.addProperty("status", "1");
                    s.insert("userCardCode", code);
                }
            }
        }
        return String.valueOf(cards.size());
    }

    /** The card's release rules as the detail's timeline reads them: each step with its running total. */
    private static String timeline(String rules) {
        if (blank(rules)) {
            return "";
        }
        JsonArray steps;
        try {
            steps = JsonParser.parseString(rules).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ReplacementServer.ApiError(FAILED, "卡的使用规则不正确");
        }
        double total = 0;
        for (JsonElement e : steps) {
            JsonObject step = e.getAsJsonObject();
            total += step.has("amount") ? step.get("amount").getAsDouble() : 0;
            step.addProperty("totalAmount", step.has("cumulativeAmount") ? step.get("cumulativeAmount").getAsDouble() : total);
        }
        return steps.toString();
    }

    // ---- write-off ----

    /** The client and those of the client's codes that equal the code given. */
    private static JsonObject verifyData(ReplacementServer s, JsonObject user, String code) {
        JsonObject data = new JsonObject();
        data.add("userInfo", user);
        JsonArray list = new JsonArray();
        if (!blank(code)) {
            for (JsonObject r : s.where("userRedPacker", "userId", str(user, "id"))) {
                if (code.trim().equals(str(r, "code"))) {
                    list.add(verifyBean(r, r, "1"));
                }
            }
            for (JsonObject c : s.where("userCardCode", "userId", str(user, "id"))) {
                if (code.trim().equals(str(c, "code"))) {
                    list.add(verifyBean(s.find("userCard", "id", str(c, "userCardId")), c, "2"));
                }
            }
        }
        data.add("list", list);
        return data;
    }

    private static JsonObject verifyBean(JsonObject item, JsonObject code, String type) {
        JsonObject b = new JsonObject();
        b.addProperty("id", str(item, "id"));
        b.addProperty("type", type);
        b.addProperty("code", str(code, "code"));
        b.addProperty("name", str(item, "name"));
        b.addProperty("typeName", str(item, "typeName"));
        b.addProperty("amount", blank(str(item, "amount")) ? "0.00" : str(item, "amount"));
        b.addProperty("remark", str(item, "remark"));
        b.addProperty("carNumber", str(item, "carNumber"));
        b.addProperty("isCommonUse", blank(str(item, "isCommonUse")) ? "2" : str(item, "isCommonUse"));
        b.addProperty("isLifeValid", str(item, "isLifeValid"));
        b.addProperty("startUseDay", str(item, "startUseDay"));
        b.addProperty("expiresDay", str(item, "expiresDay"));
        b.addProperty("lastUseTime", str(code, "lastUseTime"));
        b.addProperty("status", status(item, code));
        return b;
    }

    /** 1 usable, 2 used, 3 expired. */
    private static String status(JsonObject item, JsonObject code) {
        if (!"1".equals(str(code, "status")) || !"1".equals(str(item, "status"))) {
            return "2";
        }
        String expires = str(item, "expiresDay");
        if (!"1".equals(str(item, "isLifeValid")) && !blank(expires) && expires.compareTo(today()) < 0) {
            return "3";
        }
        return "1";
    }

    private static Object writeOff(ReplacementServer s, Map<String, String> form, JsonObject sa) {
        JsonObject user = client(s, sa, form.get("userId"));
        if (blank(form.get("codeInfo"))) {
            throw new ReplacementServer.ApiError(FAILED, "请选择要核销的卡券");
        }
        List<JsonObject[]> found = new ArrayList<>();
        for (String entry : form.get("codeInfo").split(",")) {
            String code = entry.split("\\|")[0].trim();
            JsonObject item = null;
            JsonObject codeRec = null;
            for (JsonObject r : s.where("userRedPacker", "userId", str(user, "id"))) {
                if (code.equals(str(r, "code"))) {
                    item = r;
                    codeRec = r;
                }
            }
            for (JsonObject c : s.where("userCardCode", "userId", str(user, "id"))) {
                if (code.equals(str(c, "code"))) {
                    item = s.find("userCard", "id", str(c, "userCardId"));
                    codeRec = c;
                }
            }
            if (item == null) {
                throw new ReplacementServer.ApiError(FAILED, "核销码" + code + "不存在");
            }
            String status = status(item, codeRec);
            if ("2".equals(status)) {
                throw new ReplacementServer.ApiError(FAILED, "核销码" + code + "已使用，不能重复核销");
            }
            if ("3".equals(status)) {
                throw new ReplacementServer.ApiError(FAILED, "核销码" + code + "已过期");
            }
            if (!blank(str(item, "startUseDay")) && str(item, "startUseDay").substring(0, Math.min(10, str(item, "startUseDay").length())).compareTo(today()) > 0) {
                throw new ReplacementServer.ApiError(FAILED, "核销码" + code + "未到使用时间");
            }
            found.add(new JsonObject[] {item, codeRec});
        }
        JsonObject shop = s.find("shop", "id", str(sa, "shopId"));
        for (JsonObject[] f : found) {
            f[1].addProperty("status", "2");
            f[1].addProperty("lastUseTime", now());
            f[1].addProperty("useSaId", str(sa, "id"));
            if (f[0] != f[1]) {
                JsonObject card = f[0];
                card.addProperty("num", String.valueOf(Math.max(0, parse(str(card, "num"), 0) - 1)));
                JsonObject rec = new JsonObject();
                rec.addProperty("userCardId", str(card, "id"));
                rec.addProperty("userId", str(user, "id"));
                rec.addProperty("shopId", str(sa, "shopId"));
                rec.addProperty("type", str(card, "type"));
                rec.addProperty("num", "1");
                rec.addProperty("amount", "0.00");
                rec.addProperty("status", "2");
                rec.addProperty("fundDirection", "3");
                rec.addProperty("remark", str(f[1], "code"));
                rec.addProperty("shopName", str(shop, "name"));
                rec.addProperty("useTime", now());
                rec.addProperty("createTime", now());
                s.insert("userCardRecord", rec);
            }
        }
        return String.valueOf(found.size());
    }

    // ---- helpers ----

    private static List<JsonObject> named(List<JsonObject> list, Map<String, String> form) {
        String name = form.get("name");
        if (blank(name)) {
            return list;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list) {
            if (str(r, "name").contains(name.trim())) {
                out.add(r);
            }
        }
        return out;
    }

    private static JsonObject inShop(JsonObject sa, JsonObject record) {
        return record != null && str(record, "shopId").equals(str(sa, "shopId")) ? record : null;
    }

    private static JsonObject client(ReplacementServer s, JsonObject sa, String id) {
        return need(inShop(sa, s.find("user", "id", id)), "该客户不存在");
    }

    private static JsonObject department(ReplacementServer s, JsonObject sa, String id) {
        return need(inShop(sa, s.find("shopDepartment", "id", id)), "请选择部门");
    }

    private static JsonObject cardInShop(ReplacementServer s, JsonObject sa, String id) {
        return need(inShop(sa, s.find("userCard", "id", id)), "该卡不存在");
    }

    /** The client with the cars (userCar) and the wallet counts the screens read. */
    private static JsonObject withCars(ReplacementServer s, JsonObject user) {
        JsonObject out = user.deepCopy();
        JsonArray cars = new JsonArray();
        for (JsonObject car : s.where("car", "userId", str(user, "id"))) {
            cars.add(car);
        }
        out.add("userCar", cars);
        if (blank(str(out, "integral"))) {
            out.addProperty("integral", "0");
        }
        int cards = 0;
        for (JsonObject c : s.where("userCard", "userId", str(user, "id"))) {
            cards += "1".equals(str(c, "status")) ? 1 : 0;
        }
        int packers = 0;
        for (JsonObject r : s.where("userRedPacker", "userId", str(user, "id"))) {
            packers += "1".equals(str(r, "status")) ? 1 : 0;
        }
        out.addProperty("cardNum", String.valueOf(cards));
        out.addProperty("packerNum", String.valueOf(packers));
        return out;
    }

    /** The card as the list and the details read it: balance, num and canUseAmount never missing. */
    private static JsonObject cardView(ReplacementServer s, JsonObject card) {
        JsonObject out = card.deepCopy();
        if (blank(str(out, "balance"))) {
            out.addProperty("balance", "0.00");
        }
        if (blank(str(out, "num"))) {
            out.addProperty("num", "0");
        }
        if (blank(str(out, "amount"))) {
            out.addProperty("amount", "0.00");
        }
        double canUse = number(str(out, "balance"));
        String rules = str(card, "rules");
        if (!blank(rules)) {
            // only the steps already released count, less what was spent
            double released = 0;
            for (JsonElement e : JsonParser.parseString(rules).getAsJsonArray()) {
                JsonObject step = e.getAsJsonObject();
                if (str(step, "time").compareTo(today()) <= 0) {
                    released = number(str(step, "totalAmount"));
                }
            }
            double spent = number(str(out, "amount")) - number(str(out, "balance"));
            canUse = Math.max(0, Math.min(canUse, released - spent));
        }
        out.addProperty("canUseAmount", String.format("%.2f", canUse));
        if ("2".equals(str(card, "type"))) { // a count card's balance is the uses it has left
            out.addProperty("balance", str(out, "num"));
        }
        JsonObject user = s.find("user", "id", str(card, "userId"));
        out.addProperty("loginName", str(user, "loginName"));
        out.addProperty("realName", str(user, "realName"));
        return out;
    }

    /** [start, expires] as yyyy-MM-dd: start defaults to today; expires before start is refused. */
    private static String[] dates(String start, String expires) {
        String from = blank(start) ? today() : start.trim();
        String to = blank(expires) ? "" : expires.trim();
        if (!blank(to) && to.compareTo(from) < 0) {
            throw new ReplacementServer.ApiError(FAILED, "过期时间不能早于生效时间");
        }
        return new String[] {from, to};
    }

    private static String plusDays(String day, String days) {
        if (blank(days)) {
            return "";
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(day));
            c.add(Calendar.DATE, parse(days, 0));
            return f.format(c.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    private static String newCode(ReplacementServer s) {
        while (true) {
            String code = String.format("%08d", 10000000 + RANDOM.nextInt(90000000));
            if (s.find("userRedPacker", "code", code) == null && s.find("userCardCode", "code", code) == null) {
                return code;
            }
        }
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
