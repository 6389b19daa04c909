/*
 * Paths of the telematics devices and the insurance lookup: the shop's bound devices
 * (list, bind, activate, unbind), the remote status a device reports, the insurance index page, and the
 * old settlement sheet's /order/tobeReview.
 */
package server;

import static server.ReplacementServer.FAILED;
import static server.ReplacementServer.blank;
import static server.ReplacementServer.need;
import static server.ReplacementServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class DeviceRoutes {
    private DeviceRoutes() {}

    static void register(ReplacementServer s) {
        // the shop's devices, newest first, each as its client with the bound car
        s.route("/network/deviceList", (form, sa) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : s.where("device", "shopId", str(sa, "shopId"))) {
                JsonObject u = s.find("user", "id", str(d, "userId"));
                JsonObject item = new JsonObject();
                item.addProperty("realName", str(u, "realName"));
                item.addProperty("loginName", str(u, "loginName"));
                item.addProperty("deviceId", str(d, "deviceId"));
                item.addProperty("isActive", str(d, "isActive"));
                JsonArray cars = new JsonArray();
                JsonObject car = s.find("car", "id", str(d, "carId"));
                if (car != null) {
                    cars.add(car.deepCopy());
                }
                item.add("userCar", cars);
                list.add(0, item);
            }
            return ReplacementServer.page(list, form);
        });

        s.route("/network/bindDevice", (form, sa) -> {
            JsonObject user = ClientRoutes.user(s, sa, form.get("userId"));
            JsonObject car = s.find("car", "id", form.get("carId"));
            if (car == null || !str(car, "userId").equals(str(user, "id"))) {
                throw new ReplacementServer.ApiError(FAILED, "请选择客户的车辆");
            }
            JsonObject style = s.find("netBrand", "id", form.get("brandid4"));
            JsonObject series = s.find("netBrand", "id", str(style, "parentId"));
            JsonObject maker = s.find("netBrand", "id", str(series, "parentId"));
            if (style == null || !str(series, "id").equals(form.get("brandid3"))
                    || maker == null || !str(maker, "parentId").equals(form.get("brandid1"))) {
                throw new ReplacementServer.ApiError(FAILED, "请选择品牌车系车款");
            }
            String vin = need(form.get("frameNumber"), "请输入车架号").trim();
            if (vin.length() != 17) {
                throw new ReplacementServer.ApiError(FAILED, "车架号应为17位");
            }
            String deviceId = need(form.get("deviceId"), "请输入设备号").trim();
            if (blank(deviceId)) {
                throw new ReplacementServer.ApiError(FAILED, "请输入设备号");
            }
            if (s.find("device", "deviceId", deviceId) != null) {
                throw new ReplacementServer.ApiError(FAILED, "设备号" + deviceId + "已被绑定");
            }
            if (s.find("device", "userId", str(user, "id")) != null) {
                throw new ReplacementServer.ApiError(FAILED, "该客户已绑定设备");
            }
            car.addProperty("frameNumber", vin);
            JsonObject d = new JsonObject();
            d.addProperty("shopId", str(sa, "shopId"));
            d.addProperty("saId", str(sa, "id"));
            d.addProperty("deviceId", deviceId);
            d.addProperty("userId", str(user, "id"));
            d.addProperty("carId", str(car, "id"));
            d.addProperty("brandId", str(style, "id"));
            d.addProperty("isActive", "0");
            d.addProperty("createTime", now());
            s.insert("device", d);
            return new JsonObject();
        });

        s.route("/network/activeDevice", (form, sa) -> {
            JsonObject d = device(s, sa, form.get("userId"));
            if ("1".equals(str(d, "isActive"))) {
                throw new ReplacementServer.ApiError(FAILED, "设备已激活");
            }
            d.addProperty("isActive", "1");
            d.addProperty("activeTime", now());
            return new JsonObject();
        });

        s.route("/network/unbindDevice", (form, sa) -> {
            s.table("device").remove(device(s, sa, form.get("userId")));
            return new JsonObject();
        });

        // what the device of the car last reported; a device that is not activated reports nothing
        s.route("/network/remoteStatus", (form, sa) -> {
            JsonObject d = s.find("device", "carId", need(form.get("carId"), "缺少车辆"));
            if (d == null || !str(d, "shopId").equals(str(sa, "shopId"))) {
                throw new ReplacementServer.ApiError(FAILED, "该车辆没有绑定设备");
            }
            if (!"1".equals(str(d, "isActive"))) {
                throw new ReplacementServer.ApiError(FAILED, "设备未激活");
            }
            JsonObject report = s.find("deviceStatus", "deviceId", str(d, "deviceId"));
            JsonObject out = new JsonObject();
            out.addProperty("isRunning", report == null ? "0" : str(report, "isRunning"));
            out.add("statusMap", report == null || !report.has("statusMap")
                    ? new JsonObject() : report.getAsJsonObject("statusMap").deepCopy());
            return out;
        });

        // insurance lookup: the shop's insurance index page, a plain HTML page served by this server
        s.route("/insIndexPage", (form, sa) -> {
            String shopId = str(sa, "shopId");
            String page = "/insIndexPage/shop" + shopId;
            s.openRoute(page, (f, nobody) -> {
                JsonObject shop = s.find("shop", "id", shopId);
                JsonObject out = new JsonObject();
                out.addProperty("shopName", str(shop, "name"));
                out.addProperty("phone", str(shop, "phone"));
                JsonArray quotes = new JsonArray();
                for (JsonObject q : s.where("insureQuote", "shopId", shopId)) {
                    quotes.add(q);
                }
                out.add("quotes", quotes);
                return new ReplacementServer.Html("保险查询", out);
            });
            JsonObject out = new JsonObject();
            out.addProperty("redirectUrl", s.url() + page);
            return out;
        });

        // the old settlement sheet (SettlementAmountActivity): fees, coupon types, stored goods, the bill's photo
        s.route("/order/tobeReview", (form, sa) -> {
            JsonObject order = MoneyRoutes.orderToSettle(s, sa, form.get("id"));
            BigDecimal hour = money(form.get("hourCost"));
            BigDecimal material = money(form.get("materialCost"));
            BigDecimal other = money(form.get("otherCost"));
            BigDecimal amount = money(form.get("amount"));
            if (amount.compareTo(hour.add(material).add(other)) != 0) {
                throw new ReplacementServer.ApiError(FAILED, "结算金额与各项费用之和不符");
            }
            if (blank(form.get("orderPic"))) {
                throw new ReplacementServer.ApiError(FAILED, "请上传结算单");
            }
            for (String id : MoneyRoutes.ids(form.get("redTypeIds"))) {
                JsonObject type = s.find("shopRedType", "id", id);
                if (type == null || !str(type, "shopId").equals(str(sa, "shopId"))) {
                    throw new ReplacementServer.ApiError(FAILED, "优惠券类型不可用");
                }
            }
            List<JsonObject> goods = MoneyRoutes.storedGoods(s, order, form.get("storeIds"));
            for (JsonObject g : goods) {
                g.addProperty("status", "2");
                g.addProperty("serviceOrderId", str(order, "id"));
            }
            order.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
            order.addProperty("payAmount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
            ReplacementServer.copy(form, order, "hourCost", "materialCost", "otherCost", "isIntegral", "redTypeIds",
                    "storeIds", "shopRemark", "orderPic");
            order.addProperty("state", "10");
            return order.deepCopy();
        });
    }

    static BigDecimal money(String text) {
        try {
            BigDecimal m = new BigDecimal(need(text, "结算金额有误").trim());
            if (m.signum() < 0) {
                throw new NumberFormatException();
            }
            return m;
        } catch (NumberFormatException e) {
            throw new ReplacementServer.ApiError(FAILED, "结算金额有误");
        }
    }

    /** The device bound to the client of this shop. */
    static JsonObject device(ReplacementServer s, JsonObject sa, String userId) {
        JsonObject d = s.find("device", "userId", need(userId, "缺少客户"));
        if (d == null || !str(d, "shopId").equals(str(sa, "shopId"))) {
            throw new ReplacementServer.ApiError(FAILED, "该客户没有绑定设备");
        }
        return d;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
