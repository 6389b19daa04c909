/*
 * Mall orders: the shop's orders of mall items ("mallOrder", each naming its item in "mallItem"
 * and its buyer in "user"), listed by status and paged, shipped and refunded here.
 * Order states: 1 to pay, 2 to ship, 3 done (shipped), 4 stored at the shop, 5 closed, 6 refunded.
 */
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static server.ReplacementServer.blank;
import static server.ReplacementServer.need;
import static server.ReplacementServer.str;

final class MallRoutes {
    private MallRoutes() {}

    static void register(ReplacementServer s) {
        s.route("/mallOrder/page", (form, sa) -> {
            String status = form.get("status");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.where("mallOrder", "shopId", str(sa, "shopId"))) {
                if (blank(status) || status.equals(str(o, "status"))) {
                    out.add(withItem(s, o));
                }
            }
            out.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return ReplacementServer.page(out, form);
        });
        s.route("/mallOrder/get", (form, sa) -> withItem(s, order(s, sa, form.get("id"))));
        s.route("/mallOrder/deliver", (form, sa) -> {
            JsonObject order = order(s, sa, form.get("id"));
            if (!"2".equals(str(order, "status"))) {
                throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "订单不是待发货状态");
            }
            if (blank(form.get("distribution")) || blank(form.get("deliverNum"))) {
                throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "请填写快递公司和快递编号");
            }
            order.addProperty("distribution", form.get("distribution").trim());
            order.addProperty("deliverNum", form.get("deliverNum").trim());
            order.addProperty("deliverTime", now());
            order.addProperty("status", "3");
            return "";
        });
        s.route("/mallOrder/refund", (form, sa) -> {
            JsonObject order = order(s, sa, form.get("id"));
            String status = str(order, "status");
            if (!"2".equals(status) && !"3".equals(status) && !"4".equals(status)) {
                throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "订单无法退货");
            }
            // the buyer gets back what the order took: the balance it paid and the points it spent
            if ("balance".equals(str(order, "payType"))) {
                JsonObject account = null;
                for (JsonObject a : s.where("userAccount", "userId", str(order, "userId"))) {
                    if (str(a, "shopId").equals(str(order, "shopId"))) {
                        account = a;
                    }
                }
                if (account != null) {
                    account.addProperty("balance", String.format("%.2f",
                            Double.parseDouble(str(account, "balance")) + Double.parseDouble(str(order, "payAmount"))));
                }
            }
            int integral = ReplacementServer.parse(str(order, "integral"), 0);
            JsonObject user = s.find("user", "id", str(order, "userId"));
            if (integral > 0 && user != null) {
                user.addProperty("integral", String.valueOf(ReplacementServer.parse(str(user, "integral"), 0) + integral));
            }
            order.addProperty("status", "6");
            order.addProperty("refundTime", now());
            return "";
        });
    }

    /** The adviser's shop's order of that id. */
    private static JsonObject order(ReplacementServer s, JsonObject sa, String id) {
        JsonObject order = s.find("mallOrder", "id", id);
        if (order == null || !str(order, "shopId").equals(str(sa, "shopId"))) {
            throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "订单不存在");
        }
        return order;
    }

    /** The order as the app reads it: with its item and its buyer's name and phone. */
    private static JsonObject withItem(ReplacementServer s, JsonObject order) {
        JsonObject out = order.deepCopy();
        out.add("mallItem", need(s.find("mallItem", "id", str(order, "itemId")), "商品不存在"));
        JsonObject user = s.find("user", "id", str(order, "userId"));
        out.addProperty("realName", str(user, "realName"));
        out.addProperty("userPhone", str(user, "loginName"));
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
