/*
 * Settlement, payments and the bill photo upload.
 * Settling: an order in service or done ("3"/"13", or "11" refused by the review) gets its amount, the
 * client's coupons ("userRedPacker", usable status "1", not expired; one bound to another plate is
 * taken when the adviser confirms it on the screen), stored goods ("userStore") and card-pack items
 * ("userCard" type 2 count cards, type 3 rights cards) and goes to review ("10"); a service summary adds
 * its follow-up reminder ("workRemind"). Review passed, it waits for payment ("4"/"12":
 * tradePayOrderPage) and /tradePay/pay with the client's pay code completes it ("5"); recharges
 * ("rechargeRecord", status 1 waiting, 2 paid) are collected the same way and credit the client's
 * balance ("userAccount"). Collections ("collectionRecord": status 1 waiting, 2 collected, 4 cancelled;
 * collectionType 1 Alipay, 2 WeChat, 3 balance, 4 instalments) may deduct from a stored-value card
 * (type 1, "canUseAmount"). Pay codes are those of the wallets: 16-24 digits starting 10-15 (WeChat)
 * or 25-30 (Alipay).
 */
package server;

import static server.ReplacementServer.FAILED;
import static server.ReplacementServer.blank;
import static server.ReplacementServer.copy;
import static server.ReplacementServer.need;
import static server.ReplacementServer.page;
import static server.ReplacementServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class MoneyRoutes {
    private MoneyRoutes() {}

    static void register(ReplacementServer s) {
        s.openRoute("/upload", (form, sa) -> {
            String data = form.get("file");
            if (blank(data)) {
                throw new ReplacementServer.ApiError(FAILED, "请选择图片");
            }
            JsonObject file = new JsonObject();
            file.addProperty("name", form.get("file.filename"));
            file.addProperty("size", String.valueOf(data.length()));
            file.addProperty("data", Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.ISO_8859_1)));
            file.addProperty("createTime", now());
            s.insert("upload", file);
            String url = s.url() + "/files/" + str(file, "id") + "-" + str(file, "name");
            file.addProperty("url", url);
            return url;
        });

        // ---- settling orders ----
        s.route("/order/completeList", (form, sa) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.where("order", "shopId", str(sa, "shopId"))) {
                if ("13".equals(str(o, "state"))) {
                    out.add(withUser(s, o));
                }
            }
            out.sort((a, b) -> str(b, "serEndTime").compareTo(str(a, "serEndTime")));
            return page(out, form);
        });
        s.route("/order/tobeReviewb", (form, sa) -> {
            JsonObject order = orderToSettle(s, sa, form.get("id"));
            return settle(s, sa, order, form);
        });
        s.route("/order/addToBeReviewOrder", (form, sa) -> {
            JsonObject user = ClientRoutes.user(s, sa, form.get("userId"));
            JsonObject car = need(s.find("car", "id", form.get("carId")), "请选择车辆");
            if (!str(car, "userId").equals(str(user, "id"))) {
                throw new ReplacementServer.ApiError(FAILED, "请选择车辆");
            }
            JsonObject type = need(s.find("serviceType", "id", form.get("serviceTypeId")), "请选择服务类型");
            JsonObject order = new JsonObject();
            order.addProperty("shopId", str(sa, "shopId"));
            order.addProperty("userId", str(user, "id"));
            order.addProperty("userName", str(user, "realName"));
            order.addProperty("userPhone", str(user, "loginName"));
            order.addProperty("carId", str(car, "id"));
            order.addProperty("carNumber", str(car, "carNumber"));
            order.addProperty("carModel", str(car, "carModel"));
            order.addProperty("carMileage", form.get("carMileage"));
            order.addProperty("serviceTypeId", str(type, "id"));
            order.addProperty("serviceTypeName", str(type, "name"));
            order.addProperty("saId", str(sa, "id"));
            order.addProperty("saName", str(sa, "realname"));
            order.addProperty("createTime", now());
            order.addProperty("appointmentTime", now());
            order.addProperty("serEndTime", now());
            order.addProperty("state", "13");
            s.insert("order", order);
            try {
                return settle(s, sa, order, form);
            } catch (ReplacementServer.ApiError e) {
                s.table("order").remove(order);
                throw e;
            }
        });
        s.route("/userRedPacker/saGetUserRedPacker", (form, sa) -> {
            JsonObject user = ClientRoutes.user(s, sa, form.get("userId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : s.where("userRedPacker", "userId", str(user, "id"))) {
                if ("1".equals(str(r, "status")) && !expired(r)) {
                    out.add(r);
                }
            }
            return page(out, form);
        });
        s.route("/userCard/uCardlist", (form, sa) -> {
            JsonObject user = ClientRoutes.user(s, sa, form.get("userId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.where("userCard", "userId", str(user, "id"))) {
                if ("1".equals(str(c, "status")) && !expired(c) && ("2".equals(str(c, "type"))
                        ? ReplacementServer.parse(str(c, "num"), 0) > 0 : "3".equals(str(c, "type")))) {
                    out.add(c);
                }
            }
            return out;
        });
        s.route("/mallStore/userStore", (form, sa) -> {
            JsonObject user = ClientRoutes.user(s, sa, form.get("userId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : s.where("userStore", "userId", str(user, "id"))) {
                if (!"1".equals(str(g, "status"))) {
                    continue;
                }
                JsonObject item = null;
                for (JsonObject o : out) {
                    if (str(o, "itemId").equals(str(g, "itemId"))) {
                        item = o;
                    }
                }
                if (item == null) {
                    item = g.deepCopy();
                    item.addProperty("num", "0");
                    item.add("storeList", new JsonArray());
                    out.add(item);
                }
                item.addProperty("num", String.valueOf(ReplacementServer.parse(str(item, "num"), 0) + 1));
                item.getAsJsonArray("storeList").add(g.deepCopy());
            }
            return out;
        });

        // ---- collections ----
        s.route("/collectionRecord/add", (form, sa) -> {
            BigDecimal amount = money(form.get("amount"), "请输入收款金额");
            if (amount.signum() <= 0) {
                throw new ReplacementServer.ApiError(FAILED, "请输入收款金额");
            }
            JsonObject r = new JsonObject();
            r.addProperty("shopId", str(sa, "shopId"));
            r.addProperty("saId", str(sa, "id"));
            r.addProperty("saName", str(sa, "realname"));
            r.addProperty("amount", amount.toPlainString());
            r.addProperty("phone", form.get("phone"));
            if (!blank(form.get("userId")) && !"0".equals(form.get("userId"))) {
                JsonObject user = ClientRoutes.user(s, sa, form.get("userId"));
                r.addProperty("userId", str(user, "id"));
                r.addProperty("realName", str(user, "realName"));
                r.addProperty("phone", str(user, "loginName"));
            }
            copy(form, r, "remark", "workNo", "orderPic");
            r.addProperty("status", "1");
            r.addProperty("collectionType", "");
            r.addProperty("createTime", now());
            useCard(s, r, form.get("userCard"));
            return s.insert("collectionRecord", r);
        });
        s.route("/collectionRecord/update", (form, sa) -> {
            JsonObject r = waiting(s, sa, form.get("id"));
            useCard(s, r, form.get("userCard"));
            return "";
        });
        s.route("/collectionRecord/collections", (form, sa) -> {
            JsonObject r = waiting(s, sa, form.get("id"));
            String type = form.get("type");
            JsonObject card = blank(str(r, "userCard")) ? null : card(s, r, str(r, "userCard"));
            BigDecimal pay = money(str(r, "payAmount"), "收款金额有误");
            if ("3".equals(type)) {
                JsonObject account = need(s.find("userAccount", "userId", str(r, "userId")), "余额不足");
                BigDecimal balance = money(str(account, "balance"), "余额不足");
                if (balance.compareTo(pay) < 0) {
                    throw new ReplacementServer.ApiError(FAILED, "余额不足");
                }
                account.addProperty("balance", balance.subtract(pay).toPlainString());
                account.addProperty("totalConsume", money(str(account, "totalConsume"), "").add(pay).toPlainString());
                account.addProperty("lastTime", now());
            } else if ("1".equals(type) || "2".equals(type)) {
                payCode(form.get("payCode"), type);
            } else {
                throw new ReplacementServer.ApiError(FAILED, "请选择收款方式");
            }
            if (card != null) {
                BigDecimal used = money(str(r, "cardAmount"), "");
                card.addProperty("canUseAmount", money(str(card, "canUseAmount"), "").subtract(used).toPlainString());
                card.addProperty("balance", money(str(card, "balance"), "").subtract(used).toPlainString());
            }
            r.addProperty("collectionType", type);
            r.addProperty("status", "2");
            r.addProperty("payTime", now());
            return "";
        });
        s.route("/collectionRecord/qrCodeInfo", (form, sa) -> {
            JsonObject r = waiting(s, sa, form.get("id"));
            if (!"1".equals(str(s.find("shop", "id", str(sa, "shopId")), "isInstalment"))) {
                throw new ReplacementServer.ApiError(FAILED, "店铺未开通分期收款");
            }
            r.addProperty("collectionType", "4");
            return s.url() + "/instalment/pay?collectionId=" + str(r, "id") + "&amount=" + str(r, "payAmount");
        });
        s.route("/collectionRecord/cancel", (form, sa) -> {
            JsonObject r = need(s.find("collectionRecord", "id", form.get("id")), "收款记录不存在");
            if (!str(r, "shopId").equals(str(sa, "shopId")) || !"1".equals(str(r, "status"))) {
                throw new ReplacementServer.ApiError(FAILED, "该收款无法取消");
            }
            r.addProperty("status", "4");
            return "";
        });

        // ---- waiting payments: service orders and recharges ----
        s.route("/order/tradePayOrderPage", (form, sa) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.where("order", "shopId", str(sa, "shopId"))) {
                if ("4".equals(str(o, "state")) || "12".equals(str(o, "state"))) {
                    JsonObject copy = withUser(s, o);
                    copy.addProperty("consultantMobile", str(s.find("sa", "id", str(o, "saId")), "loginName"));
                    out.add(copy);
                }
            }
            out.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return page(out, form);
        });
        s.route("/rechargeRecord/checkPage", (form, sa) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : s.where("rechargeRecord", "shopId", str(sa, "shopId"))) {
                if ("1".equals(str(r, "status"))) {
                    out.add(r);
                }
            }
            out.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return page(out, form);
        });
        s.route("/rechargeRecord/info", (form, sa) -> recharge(s, sa, form.get("id")));
        s.route("/tradePay/pay", (form, sa) -> {
            if ("2".equals(form.get("type"))) {
                JsonObject r = recharge(s, sa, form.get("id"));
                if (!"1".equals(str(r, "status"))) {
                    throw new ReplacementServer.ApiError(FAILED, "该订单已支付");
                }
                payCode(form.get("payCode"), null);
                BigDecimal amount = money(str(r, "amount"), "充值金额有误");
                JsonObject account = s.find("userAccount", "userId", str(r, "userId"));
                if (account == null) {
                    account = new JsonObject();
                    account.addProperty("userId", str(r, "userId"));
                    account.addProperty("shopId", str(r, "shopId"));
                    account.addProperty("balance", "0.00");
                    account.addProperty("createTime", now());
                    s.insert("userAccount", account);
                }
                account.addProperty("balance", money(str(account, "balance"), "").add(amount).toPlainString());
                account.addProperty("totalRecharge", money(str(account, "totalRecharge"), "").add(amount).toPlainString());
                account.addProperty("lastTime", now());
                r.addProperty("status", "2");
                r.addProperty("payTime", now());
            } else {
                JsonObject o = need(s.find("order", "id", form.get("id")), "订单不存在");
                if (!str(o, "shopId").equals(str(sa, "shopId"))) {
                    throw new ReplacementServer.ApiError(FAILED, "订单不存在");
                }
                if (!"4".equals(str(o, "state")) && !"12".equals(str(o, "state"))) {
                    throw new ReplacementServer.ApiError(FAILED, "该订单已支付");
                }
                payCode(form.get("payCode"), null);
                o.addProperty("state", "5");
                o.addProperty("payType", form.get("payCode").startsWith("1") ? "wx" : "alipay");
                o.addProperty("payTime", now());
            }
            return "";
        });
    }

    /** Applies the settlement form to the order (coupons, stored goods, card-pack items) and sends it to review. */
    private static JsonObject settle(ReplacementServer s, JsonObject sa, JsonObject order, Map<String, String> form) {
        BigDecimal amount = money(form.get("payAmount"), "结算金额有误");
        if (blank(form.get("payAmount")) || amount.signum() < 0) {
            throw new ReplacementServer.ApiError(FAILED, "结算金额有误");
        }
        List<JsonObject> coupons = new ArrayList<>();
        BigDecimal discount = BigDecimal.ZERO;
        for (String id : ids(form.get("userRedPackerId"))) {
            JsonObject r = s.find("userRedPacker", "id", id);
            if (r == null || !str(r, "userId").equals(str(order, "userId")) || !"1".equals(str(r, "status")) || expired(r)) {
                throw new ReplacementServer.ApiError(FAILED, "优惠券不可用");
            }
            coupons.add(r);
            discount = discount.add(money(str(r, "amount"), ""));
        }
        List<JsonObject> goods = storedGoods(s, order, form.get("storeIds"));
        List<Object[]> cardUses = new ArrayList<>();
        if (!blank(form.get("cardInfo"))) {
            JsonObject info = JsonParser.parseString(form.get("cardInfo")).getAsJsonObject();
            for (String list : new String[] {"numberCardList", "unlimitedList"}) {
                if (!info.has(list)) {
                    continue;
                }
                for (JsonElement e : info.getAsJsonArray(list)) {
                    JsonObject c = s.find("userCard", "id", str(e.getAsJsonObject(), "id"));
                    int num = "numberCardList".equals(list) ? e.getAsJsonObject().get("num").getAsInt() : 0;
                    if (c == null || !str(c, "userId").equals(str(order, "userId")) || !"1".equals(str(c, "status"))
                            || expired(c) || !str(c, "type").equals(num > 0 ? "2" : "3")
                            || num > ReplacementServer.parse(str(c, "num"), 0)) {
                        throw new ReplacementServer.ApiError(FAILED, "卡包项目不可用");
                    }
                    cardUses.add(new Object[] {c, num});
                }
            }
        }
        for (JsonObject r : coupons) {
            r.addProperty("status", "2");
            r.addProperty("useTime", now());
            r.addProperty("serviceOrderId", str(order, "id"));
        }
        for (JsonObject g : goods) {
            g.addProperty("status", "2");
            g.addProperty("serviceOrderId", str(order, "id"));
        }
        for (Object[] use : cardUses) {
            JsonObject c = (JsonObject) use[0];
            if ((Integer) use[1] > 0) {
                c.addProperty("num", String.valueOf(ReplacementServer.parse(str(c, "num"), 0) - (Integer) use[1]));
            }
        }
        order.addProperty("amount", amount.toPlainString());
        order.addProperty("userRedPackerAmount", discount.toPlainString());
        order.addProperty("payAmount", amount.subtract(discount).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.addProperty("userRedPackerId", ids(form.get("userRedPackerId")).isEmpty() ? "" : form.get("userRedPackerId"));
        copy(form, order, "isIntegral", "storeIds", "shopRemark", "orderPic", "summary", "remindTime", "cardInfo", "workNo");
        order.addProperty("state", "10");
        order.addProperty("shopRemark", "");
        if (!blank(form.get("summary")) && !blank(form.get("remindTime"))) { // the service summary's follow-up reminder
            RemindRoutes.add(s, str(order, "shopId"), str(sa, "id"), "schedule", str(order, "id"), "回访" + str(order, "userName"),
                    form.get("summary"), str(order, "userId"), str(order, "userName"), form.get("remindTime"));
        }
        return order.deepCopy();
    }

    /** The shop's waiting collection with this id. */
    private static JsonObject waiting(ReplacementServer s, JsonObject sa, String id) {
        JsonObject r = need(s.find("collectionRecord", "id", id), "收款记录不存在");
        if (!str(r, "shopId").equals(str(sa, "shopId"))) {
            throw new ReplacementServer.ApiError(FAILED, "收款记录不存在");
        }
        if (!"1".equals(str(r, "status"))) {
            throw new ReplacementServer.ApiError(FAILED, "4".equals(str(r, "status")) ? "该收款已取消" : "该收款已完成");
        }
        return r;
    }

    /** Sets the record's card deduction ({"voucherList":[{"amount","id"}]}, or none) and what is left to pay. */
    private static void useCard(ReplacementServer s, JsonObject r, String userCard) {
        BigDecimal amount = money(str(r, "amount"), "");
        BigDecimal deduct = BigDecimal.ZERO;
        if (!blank(userCard)) {
            card(s, r, userCard);
            deduct = money(JsonParser.parseString(userCard).getAsJsonObject().getAsJsonArray("voucherList")
                    .get(0).getAsJsonObject().get("amount").getAsString(), "卡包抵扣金额有误");
            if (deduct.compareTo(amount) > 0) {
                throw new ReplacementServer.ApiError(FAILED, "卡包抵扣金额有误");
            }
            r.addProperty("userCard", userCard);
        } else {
            r.remove("userCard");
        }
        r.addProperty("cardAmount", deduct.toPlainString());
        r.addProperty("payAmount", amount.subtract(deduct).toPlainString());
    }

    /** The client's usable stored-value card that the deduction names, checked against what it can still pay. */
    private static JsonObject card(ReplacementServer s, JsonObject r, String userCard) {
        JsonObject pay = JsonParser.parseString(userCard).getAsJsonObject().getAsJsonArray("voucherList").get(0).getAsJsonObject();
        JsonObject c = s.find("userCard", "id", str(pay, "id"));
        if (c == null || !str(c, "userId").equals(str(r, "userId")) || !"1".equals(str(c, "type"))
                || !"1".equals(str(c, "status")) || expired(c)) {
            throw new ReplacementServer.ApiError(FAILED, "卡包不可用");
        }
        if (money(str(c, "canUseAmount"), "").compareTo(money(str(pay, "amount"), "卡包抵扣金额有误")) < 0) {
            throw new ReplacementServer.ApiError(FAILED, "卡包余额不足");
        }
        return c;
    }

    private static JsonObject recharge(ReplacementServer s, JsonObject sa, String id) {
        JsonObject r = need(s.find("rechargeRecord", "id", id), "订单不存在");
        if (!str(r, "shopId").equals(str(sa, "shopId"))) {
            throw new ReplacementServer.ApiError(FAILED, "订单不存在");
        }
        return r;
    }

    /** A wallet pay code: 16-24 digits, WeChat 10-15..., Alipay 25-30... (channel "2" / "1"; null = either). */
    private static void payCode(String code, String channel) {
        boolean ok = code != null && code.matches("\\d{16,24}");
        if (ok) {
            int head = Integer.parseInt(code.substring(0, 2));
            boolean wx = head >= 10 && head <= 15;
            boolean ali = head >= 25 && head <= 30;
            ok = "2".equals(channel) ? wx : "1".equals(channel) ? ali : wx || ali;
        }
        if (!ok) {
            throw new ReplacementServer.ApiError(FAILED, "付款码无效");
        }
    }

    /** A copy of the order with the client's name and phone, as the lists read them. */
    private static JsonObject withUser(ReplacementServer s, JsonObject o) {
        JsonObject copy = o.deepCopy();
        JsonObject user = s.find("user", "id", str(o, "userId"));
        if (user != null) {
            copy.addProperty("userName", str(user, "realName"));
            copy.addProperty("userPhone", str(user, "loginName"));
        }
        return copy;
    }

    private static boolean expired(JsonObject r) {
        String day = str(r, "expiresDay");
        return !"1".equals(str(r, "isLifeValid")) && !blank(day)
                && day.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0;
    }

    /** The order of the adviser's shop with the given id, which must await settlement (state 3 or 13, or 11 refused). */
    static JsonObject orderToSettle(ReplacementServer s, JsonObject sa, String id) {
        JsonObject order = need(s.find("order", "id", id), "订单不存在");
        if (!str(order, "shopId").equals(str(sa, "shopId"))) {
            throw new ReplacementServer.ApiError(FAILED, "订单不存在");
        }
        if (!"13".equals(str(order, "state")) && !"3".equals(str(order, "state")) && !"11".equals(str(order, "state"))) {
            throw new ReplacementServer.ApiError(FAILED, "订单不在待结算状态");
        }
        return order;
    }

    /** The order's client's stored goods named by the comma-separated ids, each still in store. */
    static List<JsonObject> storedGoods(ReplacementServer s, JsonObject order, String storeIds) {
        List<JsonObject> goods = new ArrayList<>();
        for (String id : ids(storeIds)) {
            JsonObject g = s.find("userStore", "id", id);
            if (g == null || !str(g, "userId").equals(str(order, "userId")) || !"1".equals(str(g, "status"))) {
                throw new ReplacementServer.ApiError(FAILED, "存库商品不可用");
            }
            goods.add(g);
        }
        return goods;
    }

    static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        for (String id : blank(list) ? new String[0] : list.split(",")) {
            if (!blank(id)) {
                out.add(id.trim());
            }
        }
        return out;
    }

    private static BigDecimal money(String s, String message) {
        try {
            return new BigDecimal(blank(s) ? "0" : s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new ReplacementServer.ApiError(FAILED, message);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
