/*
 * Appointments and service orders: the shop's daily slots ("appointmentSlot": start, end, discount,
 * capacity) give the bookable slots of the coming days, whose free places are counted from the orders
 * ("order") that hold them; orders are added, changed and moved through their states here:
 * 1 booked -> 2 arrived (confirmed) -> 3 in service (maintained) -> 13 service done (complete); 1/7 -> 8 cancelled.
 * A slot's id is its day and its template: "yyyyMMdd-slotId". A new appointment gets its adviser's reminder
 * ("workRemind" type 2); /order/orderInfo adds the coupons, stored goods and card-pack items a settlement used.
 */
package server;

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
import java.util.TreeMap;

import static server.ReplacementServer.blank;
import static server.ReplacementServer.need;
import static server.ReplacementServer.str;

final class BespokeRoutes {
    private static final String CANCELLED = "8";
    private static final String EXPIRED = "9";

    private BespokeRoutes() {}

    static void register(ReplacementServer s) {
        s.route("/sa/getUserByLoginName", (form, sa) -> {
            JsonObject user = null;
            for (JsonObject u : s.where("user", "shopId", str(sa, "shopId"))) {
                if (str(u, "loginName").equals(form.get("loginName"))) {
                    user = u;
                }
            }
            if (user == null) {
                return null;
            }
            JsonObject out = user.deepCopy();
            JsonArray cars = new JsonArray();
            for (JsonObject car : s.where("car", "userId", str(user, "id"))) {
                cars.add(car);
            }
            out.add("userCar", cars);
            out.add("userAccount", s.find("userAccount", "userId", str(user, "id")));
            return out;
        });
        s.route("/serviceType/getServiceTypeSa", (form, sa) -> s.where("serviceType", "shopId", str(sa, "shopId")));
        s.route("/sa/saList", (form, sa) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : s.where("sa", "shopId", str(sa, "shopId"))) {
                if ("1".equals(str(a, "status"))) {
                    JsonObject copy = a.deepCopy();
                    copy.remove("password");
                    copy.addProperty("serviceNum", String.valueOf(s.where("order", "saId", str(a, "id")).size()));
                    out.add(copy);
                }
            }
            return out;
        });
        s.route("/ment/getAppointMentSa", (form, sa) -> {
            List<JsonObject> out = new ArrayList<>();
            Calendar day = Calendar.getInstance();
            for (int i = 0; i < 7; i++) {
                out.addAll(slotsOf(s, str(sa, "shopId"), day.getTime()));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            return out;
        });
        s.route("/order/addServiceOrderSa", (form, sa) -> {
            JsonObject user = need(s.find("user", "id", form.get("userId")), "客户不存在");
            JsonObject car = need(s.find("car", "id", form.get("carId")), "请选择车辆");
            JsonObject type = need(s.find("serviceType", "id", form.get("serviceTypeId")), "请选择服务类型");
            JsonObject adviser = need(s.find("sa", "id", form.get("saId")), "请选择服务顾问");
            if (!str(user, "shopId").equals(str(sa, "shopId")) || !str(car, "userId").equals(str(user, "id"))) {
                throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "客户或车辆不属于本店");
            }
            JsonObject slot = freeSlot(s, str(sa, "shopId"), form.get("amId"));
            JsonObject order = new JsonObject();
            order.addProperty("shopId", str(sa, "shopId"));
            order.addProperty("shopName", str(s.find("shop", "id", str(sa, "shopId")), "name"));
            order.addProperty("userId", str(user, "id"));
            order.addProperty("userName", str(user, "realName"));
            order.addProperty("userPhone", str(user, "loginName"));
            order.addProperty("userAvatar", str(user, "avatar"));
            order.addProperty("carId", str(car, "id"));
            order.addProperty("carModel", str(car, "carModel"));
            order.addProperty("carNumber", str(car, "carNumber"));
            order.addProperty("carMileage", str(car, "carMileage"));
            order.addProperty("saId", str(adviser, "id"));
            order.addProperty("saName", str(adviser, "realname"));
            order.addProperty("consultantMobile", str(adviser, "phone"));
            order.addProperty("consultantAvatar", str(adviser, "avatar"));
            order.addProperty("appointmentType", "1");
            order.addProperty("createTime", now());
            order.addProperty("state", "1");
            order.addProperty("amount", "0.00");
            order.addProperty("payAmount", "0.00");
            order.addProperty("isComment", "0");
            setType(order, type);
            setSlot(order, slot);
            s.insert("order", order);
            // the adviser's appointment reminder, as the seeded ones
            JsonObject remind = RemindRoutes.add(s, str(order, "shopId"), str(adviser, "id"), "2", str(order, "id"), "客户预约提醒",
                    "", str(user, "id"), str(user, "realName"), str(order, "appointmentTime").substring(0, 10));
            remind.addProperty("specificTime", "");
            remind.addProperty("endTime", "");
            remind.addProperty("responseTime", "");
            remind.add("serviceOrder", order.deepCopy());
            return order;
        });
        s.route("/order/orderInfo", (form, sa) -> {
            JsonObject order = order(s, sa, form.get("orderId")).deepCopy();
            // what the settlement used: coupons, stored goods and the card-pack items of its cardInfo
            JsonArray coupons = new JsonArray();
            for (JsonObject r : s.where("userRedPacker", "serviceOrderId", str(order, "id"))) {
                coupons.add(r);
            }
            order.add("redPackerList", coupons);
            JsonArray goods = new JsonArray();
            for (JsonObject g : s.where("userStore", "serviceOrderId", str(order, "id"))) {
                goods.add(g);
            }
            order.add("storeList", goods);
            JsonObject cardInfo = blank(str(order, "cardInfo")) ? new JsonObject() : JsonParser.parseString(str(order, "cardInfo")).getAsJsonObject();
            for (String list : new String[] {"numberCardList", "unlimitedList"}) {
                JsonArray used = new JsonArray();
                for (JsonElement e : cardInfo.has(list) ? cardInfo.getAsJsonArray(list) : new JsonArray()) {
                    JsonObject c = s.find("userCard", "id", str(e.getAsJsonObject(), "id"));
                    JsonObject card = new JsonObject();
                    card.addProperty("id", str(c, "id"));
                    card.addProperty("name", str(c, "name"));
                    card.addProperty("type", str(c, "type"));
                    card.addProperty("currentUseNum", "numberCardList".equals(list) ? str(e.getAsJsonObject(), "num") : "1");
                    used.add(card);
                }
                order.add(list, used);
            }
            return order;
        });
        s.route("/order/getCommentInfoSa", (form, sa) -> {
            JsonObject order = order(s, sa, form.get("id"));
            if (!"1".equals(str(order, "isComment"))) {
                throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "该订单暂无评价");
            }
            return order;
        });
        s.route("/order/upOrder", (form, sa) -> {
            JsonObject order = order(s, sa, form.get("orderId"));
            inState(order, "订单已无法修改", "1", "7");
            JsonObject slot = blank(form.get("amId")) || form.get("amId").equals(str(order, "amId"))
                    ? null : freeSlot(s, str(sa, "shopId"), form.get("amId"));
            if (!blank(form.get("serviceTypeId"))) {
                JsonObject type = need(s.find("serviceType", "id", form.get("serviceTypeId")), "服务类型不存在");
                setType(order, type);
            }
            if (!blank(form.get("carId"))) {
                JsonObject car = need(s.find("car", "id", form.get("carId")), "车辆不存在");
                if (!str(car, "userId").equals(str(order, "userId"))) {
                    throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "车辆不属于该客户");
                }
                order.addProperty("carId", str(car, "id"));
                order.addProperty("carModel", str(car, "carModel"));
                order.addProperty("carNumber", str(car, "carNumber"));
            }
            if (!blank(form.get("saId"))) {
                JsonObject adviser = need(s.find("sa", "id", form.get("saId")), "顾问不存在");
                order.addProperty("saId", str(adviser, "id"));
                order.addProperty("saName", str(adviser, "realname"));
            }
            if (slot != null) {
                setSlot(order, slot);
            }
            return "";
        });
        s.route("/order/confirmed", (form, sa) -> {
            JsonObject order = inState(order(s, sa, form.get("orderId")), "订单状态已改变", "1", "7");
            order.addProperty("state", "2");
            order.addProperty("arrivalTime", now());
            return "";
        });
        s.route("/order/maintained", (form, sa) -> {
            JsonObject order = inState(order(s, sa, form.get("orderId")), "车辆尚未到店", "2");
            int minutes = ReplacementServer.parse(form.get("minute"), -1);
            if (minutes <= 0) {
                throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "请选择预计保养时长");
            }
            Calendar end = Calendar.getInstance();
            end.add(Calendar.MINUTE, minutes);
            order.addProperty("state", "3");
            order.addProperty("serStartTime", now());
            order.addProperty("serEstimateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(end.getTime()));
            if (!blank(form.get("carMileage"))) {
                order.addProperty("carMileage", form.get("carMileage"));
            }
            return order;
        });
        s.route("/order/updateSerEstimateTime", (form, sa) -> {
            JsonObject order = inState(order(s, sa, form.get("orderId")), "订单不在保养中", "3");
            try {
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(form.get("date"));
            } catch (ParseException | NullPointerException e) {
                throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "时间格式错误");
            }
            order.addProperty("serEstimateTime", form.get("date"));
            return "";
        });
        s.route("/order/complete", (form, sa) -> {
            JsonObject order = inState(order(s, sa, form.get("id")), "订单不在保养中", "3");
            order.addProperty("state", "13");
            order.addProperty("serEndTime", now());
            return "";
        });
        s.route("/order/cancelOrder", (form, sa) -> {
            JsonObject order = inState(order(s, sa, form.get("orderId")), "订单已无法取消", "1", "7");
            order.addProperty("state", CANCELLED);
            order.addProperty("cancelTime", now());
            return "";
        });
        s.route("/workRemind/remindConfirm", (form, sa) -> {
            JsonObject remind = need(s.find("workRemind", "id", form.get("id")), "提醒不存在");
            remind.addProperty("status", "2");
            if (blank(str(remind, "responseTime")) && ("1".equals(str(remind, "type")) || "2".equals(str(remind, "type")))) {
                remind.addProperty("responseTime", now());
            }
            return "";
        });
        s.route("/ment/monthAppointMent", (form, sa) -> {
            String month = need(form.get("month"), "缺少月份");
            Map<String, String> days = new TreeMap<>();
            for (JsonObject o : s.where("order", "shopId", str(sa, "shopId"))) {
                String at = str(o, "appointmentTime");
                if (at.startsWith(month + "-") && !CANCELLED.equals(str(o, "state"))) {
                    String day = at.substring(0, 10);
                    days.put(day, String.valueOf(ReplacementServer.parse(days.get(day), 0) + 1));
                }
            }
            return days;
        });
        s.route("/order/shopOrderList", (form, sa) -> {
            String date = need(form.get("date"), "缺少日期");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.where("order", "shopId", str(sa, "shopId"))) {
                if (str(o, "appointmentTime").startsWith(date + " ")) {
                    // the day boards read every order's type: "1" booked by the client, "2" added by an adviser
                    if (blank(str(o, "appointmentType"))) {
                        o.addProperty("appointmentType", "2");
                    }
                    out.add(o);
                }
            }
            out.sort((a, b) -> str(a, "appointmentTime").compareTo(str(b, "appointmentTime")));
            return out;
        });
        s.route("/ment/getAppointMentByDateSa", (form, sa) -> {
            Date day;
            try {
                day = new SimpleDateFormat("yyyy-MM-dd").parse(need(form.get("date"), "缺少日期"));
            } catch (ParseException e) {
                throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "日期格式错误");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject slot : slotsOf(s, str(sa, "shopId"), day)) {
                JsonArray orders = new JsonArray();
                for (JsonObject o : s.where("order", "amId", str(slot, "id"))) {
                    orders.add(o);
                }
                slot.add("orders", orders);
                out.add(slot);
            }
            return out;
        });
    }

    /** The bookable slots of one day of the shop, with their free places. */
    private static List<JsonObject> slotsOf(ReplacementServer s, String shopId, Date date) {
        String key = new SimpleDateFormat("yyyyMMdd").format(date);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(date);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.where("appointmentSlot", "shopId", shopId)) {
            JsonObject slot = new JsonObject();
            slot.addProperty("id", key + "-" + str(t, "id"));
            slot.addProperty("shopId", shopId);
            slot.addProperty("day", day + " 00:00:00");
            slot.addProperty("startTime", str(t, "startTime"));
            slot.addProperty("endTime", str(t, "endTime"));
            slot.addProperty("discount", str(t, "discount"));
            slot.addProperty("position", String.valueOf(
                    ReplacementServer.parse(str(t, "capacity"), 0) - taken(s, slot.get("id").getAsString())));
            out.add(slot);
        }
        return out;
    }

    private static int taken(ReplacementServer s, String amId) {
        int n = 0;
        for (JsonObject o : s.where("order", "amId", amId)) {
            if (!CANCELLED.equals(str(o, "state")) && !EXPIRED.equals(str(o, "state"))) {
                n++;
            }
        }
        return n;
    }

    /** The slot of the given id if it is one of the shop's and still has a free place. */
    private static JsonObject freeSlot(ReplacementServer s, String shopId, String amId) {
        if (blank(amId) || !amId.matches("\\d{8}-\\d+")) {
            throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "请选择服务时间");
        }
        Date day;
        try {
            day = new SimpleDateFormat("yyyyMMdd").parse(amId.substring(0, 8));
        } catch (ParseException e) {
            throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "请选择服务时间");
        }
        for (JsonObject slot : slotsOf(s, shopId, day)) {
            if (str(slot, "id").equals(amId)) {
                if (ReplacementServer.parse(str(slot, "position"), 0) <= 0) {
                    throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "该时段预约已满，请选择其他时段");
                }
                return slot;
            }
        }
        throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "预约时段不存在");
    }

    private static void setSlot(JsonObject order, JsonObject slot) {
        order.addProperty("amId", str(slot, "id"));
        order.addProperty("appointmentId", str(slot, "id"));
        order.addProperty("appointmentTime",
                str(slot, "day").substring(0, 10) + " " + str(slot, "startTime") + "-" + str(slot, "endTime"));
        String discount = str(slot, "discount");
        order.addProperty("payDiscount", "0.0".equals(discount) || "10.0".equals(discount) ? "0" : discount);
    }

    private static void setType(JsonObject order, JsonObject type) {
        order.addProperty("serviceTypeId", str(type, "id"));
        order.addProperty("serviceTypeName", str(type, "name"));
    }

    private static JsonObject order(ReplacementServer s, JsonObject sa, String id) {
        JsonObject order = need(s.find("order", "id", id), "订单不存在");
        if (!str(order, "shopId").equals(str(sa, "shopId"))) {
            throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "订单不存在");
        }
        return order;
    }

    private static JsonObject inState(JsonObject order, String message, String... states) {
        for (String st : states) {
            if (st.equals(str(order, "state"))) {
                return order;
            }
        }
        throw new ReplacementServer.ApiError(ReplacementServer.FAILED, message);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
