/*
 * Paths of the client screens: the shop's clients ("user") with their cars ("car") and
 * accounts ("userAccount"), base-pool car owners ("basicUser"), the shop's brands and models
 * ("shopBrand", "model"), the network car catalogue ("netBrand": brands, their makers with their series,
 * and each series' styles by model year)
 * and the five tabs of a client's profile (appointments "order", coupons "userRedPacker", cards
 * "userCard", payments "collectionRecord", account lines "accountRecord").
 * The older screens (UserDetails, UserWallet, V2CardDiscount, UserInfo, MyKh, SelectCarType) use the same paths
 * plus /user/getUserBySa (the adviser's own clients).
 */
package server;

import static server.ReplacementServer.blank;
import static server.ReplacementServer.copy;
import static server.ReplacementServer.need;
import static server.ReplacementServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ClientRoutes {
    private ClientRoutes() {}

    static final String[] CAR_FIELDS = {"carNumber", "carBrand", "carModel", "shopBrandId", "carMileage",
            "carRoadtime", "frameNumber", "policyStartDate", "insuranceCompany", "carUse", "yearMileage",
            "agianBuyDate", "warrantyDate"};

    static void register(ReplacementServer s) {
        s.route("/user/saUserPage", (form, sa) -> {
            String key = form.get("searchInfo");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : s.where("user", "shopId", str(sa, "shopId"))) {
                JsonObject c = client(s, u);
                if (blank(key) || contains(c, key, "realName", "loginName") || anyCarMatches(c, key)) {
                    out.add(c);
                }
            }
            out.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return ReplacementServer.page(out, form);
        });
        // the older client lists (MyKhActivity, UserOrHeXiaoActivity): the adviser's own clients by name or phone
        s.route("/user/getUserBySa", (form, sa) -> {
            String key = blank(form.get("realName")) ? form.get("loginName") : form.get("realName");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : s.where("user", "shopId", str(sa, "shopId"))) {
                if (str(u, "saId").equals(str(sa, "id")) && (blank(key) || contains(u, key.trim(), "realName", "loginName"))) {
                    out.add(client(s, u));
                }
            }
            out.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return ReplacementServer.page(out, form);
        });
        s.route("/user/getUserInfoByIdSa", (form, sa) -> {
            JsonObject c = client(s, user(s, sa, form.get("id")));
            String id = str(c, "id");
            JsonObject account = s.find("userAccount", "userId", id);
            if (account == null) {
                account = new JsonObject();
                account.addProperty("userId", id);
                account.addProperty("shopId", str(sa, "shopId"));
                account.addProperty("balance", "0.00");
                account.addProperty("totalRecharge", "0.00");
                account.addProperty("totalConsume", "0.00");
                account.addProperty("createTime", now());
                s.insert("userAccount", account);
            }
            c.add("userAccount", account.deepCopy());
            c.addProperty("cardNum", String.valueOf(s.where("userCard", "userId", id).size()));
            c.addProperty("packerNum", String.valueOf(s.where("userRedPacker", "userId", id).size()));
            c.addProperty("serviceNum", String.valueOf(s.where("order", "userId", id).size()));
            return c;
        });
        s.route("/usercar/getUserCarListSa", (form, sa) -> cars(s, user(s, sa, form.get("userId"))));
        s.route("/usercar/addUserCarSa", (form, sa) -> {
            JsonObject u = user(s, sa, form.get("userId"));
            String plate = checkPlate(s, sa, form.get("carNumber"), null);
            if (blank(form.get("carModel"))) {
                throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "请选择车型");
            }
            JsonObject car = new JsonObject();
            car.addProperty("userId", str(u, "id"));
            car.addProperty("shopId", str(sa, "shopId"));
            copy(form, car, CAR_FIELDS);
            car.addProperty("carNumber", plate);
            car.addProperty("createTime", now());
            return s.insert("car", car).get("id").getAsString();
        });
        s.route("/usercar/getUserCarSa", (form, sa) -> {
            JsonObject car = need(s.find("car", "id", form.get("id")), "车辆不存在");
            user(s, sa, str(car, "userId"));
            return car;
        });
        s.route("/usercar/upUserCarSa", (form, sa) -> {
            JsonObject car = need(s.find("car", "id", form.get("id")), "车辆不存在");
            user(s, sa, str(car, "userId"));
            if (form.containsKey("carNumber")) {
                form.put("carNumber", checkPlate(s, sa, form.get("carNumber"), str(car, "id")));
            }
            // the older car screen leaves model and brand blank for a car outside the shop's brands: they stay
            for (String kept : new String[]{"carModel", "shopBrandId"}) {
                if (blank(form.get(kept))) {
                    form.remove(kept);
                }
            }
            copy(form, car, CAR_FIELDS);
            // a brand picked from the shop's brands names the car's brand, as in /user/perfectUser
            JsonObject brand = s.find("shopBrand", "id", form.get("shopBrandId"));
            if (brand != null) {
                car.addProperty("carBrand", str(brand, "name"));
            }
            return "";
        });
        s.route("/user/upUserInfoSa", (form, sa) -> {
            JsonObject u = user(s, sa, form.get("id"));
            if (form.containsKey("realName") && blank(form.get("realName"))) {
                throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "请输入姓名");
            }
            copy(form, u, "realName", "gender", "birthday");
            return "";
        });
        s.route("/user/perfectUser", (form, sa) -> {
            JsonObject u = user(s, sa, form.get("id"));
            if (blank(form.get("realName"))) {
                throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "请输入姓名");
            }
            JsonObject brand = need(s.find("shopBrand", "id", form.get("shopBrandId")), "请选择品牌");
            JsonObject car = blank(form.get("carId")) ? null : s.find("car", "id", form.get("carId"));
            if (car != null && !str(car, "userId").equals(str(u, "id"))) {
                throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "车辆不属于该用户");
            }
            String plate = checkPlate(s, sa, form.get("carNumber"), car == null ? null : str(car, "id"));
            if (car == null) {
                car = new JsonObject();
                car.addProperty("userId", str(u, "id"));
                car.addProperty("shopId", str(sa, "shopId"));
                car.addProperty("createTime", now());
                s.insert("car", car);
            }
            car.addProperty("carNumber", plate);
            car.addProperty("shopBrandId", str(brand, "id"));
            car.addProperty("carBrand", str(brand, "name"));
            car.addProperty("carModel", form.get("carModel"));
            u.addProperty("realName", form.get("realName"));
            u.addProperty("isDataPerfect", "1");
            return "";
        });
        s.route("/user/getUserByCar", (form, sa) -> {
            String key = need(blank(form.get("carNumber")) ? null : form.get("carNumber"), "请输入车牌").toUpperCase();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject car : shopCars(s, sa)) {
                JsonObject u = s.find("user", "id", str(car, "userId"));
                if (u != null && str(car, "carNumber").toUpperCase().contains(key)) {
                    out.add(carUser(u, "1", str(u, "realName"), str(car, "carNumber")));
                }
            }
            for (JsonObject b : s.where("basicUser", "shopId", str(sa, "shopId"))) {
                if (str(b, "carNumber").toUpperCase().contains(key)) {
                    JsonObject cu = carUser(b, "2", str(b, "name"), str(b, "carNumber"));
                    cu.addProperty("loginName", str(b, "phone"));
                    out.add(cu);
                }
            }
            return out;
        });
        s.route("/user/getBasicInfo", (form, sa) -> {
            JsonObject b = need(s.find("basicUser", "id", form.get("id")), "用户不存在");
            if (!str(b, "shopId").equals(str(sa, "shopId"))) {
                throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "用户不存在");
            }
            return b;
        });
        s.route("/shopBrand/list", (form, sa) -> s.where("shopBrand", "shopId", str(sa, "shopId")));
        s.route("/model/allModelSa", (form, sa) -> {
            // without a brand (the older model picker): the models of all the shop's brands
            List<JsonObject> brands = blank(form.get("shopBrandId")) ? s.where("shopBrand", "shopId", str(sa, "shopId"))
                    : java.util.Collections.singletonList(need(s.find("shopBrand", "id", form.get("shopBrandId")), "请选择品牌"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject brand : brands) {
                for (JsonObject m : s.where("model", "shopBrandId", str(brand, "id"))) {
                    if (blank(form.get("model")) || str(m, "model").contains(form.get("model"))) {
                        out.add(m);
                    }
                }
            }
            return out;
        });
        s.route("/network/getBrand1List", (form, sa) -> s.where("netBrand", "parentId", "0"));
        s.route("/network/getBrand2List", (form, sa) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject maker : catalogue(s, form.get("brandid1"))) {
                JsonObject m = maker.deepCopy();
                JsonArray series = new JsonArray();
                for (JsonObject one : s.where("netBrand", "parentId", str(maker, "id"))) {
                    series.add(one);
                }
                m.add("data", series);
                out.add(m);
            }
            return out;
        });
        s.route("/network/getBrand4List", (form, sa) -> {
            Map<String, List<JsonObject>> byYear = new TreeMap<>(Comparator.reverseOrder());
            for (JsonObject style : catalogue(s, form.get("brandid3"))) {
                byYear.computeIfAbsent(str(style, "year"), y -> new ArrayList<>()).add(style);
            }
            return byYear;
        });

        // the five tabs of the profile
        s.route("/order/userOrderList", (form, sa) ->
                ReplacementServer.page(newestFirst(
                        s.where("order", "userId", str(user(s, sa, form.get("userId")), "id")), "appointmentTime"), form));
        s.route("/userRedPacker/saGetAllUserRedPacker", (form, sa) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : s.where("userRedPacker", "userId", str(user(s, sa, form.get("userId")), "id"))) {
                // type 1: usable (status 1); type 2: out of use, used (2) or expired (3)
                if (blank(form.get("type")) || form.get("type").equals("1".equals(str(q, "status")) ? "1" : "2")) {
                    out.add(q);
                }
            }
            return ReplacementServer.page(out, form);
        });
        s.route("/userCard/saGetUcardlist", (form, sa) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.where("userCard", "userId", str(user(s, sa, form.get("userId")), "id"))) {
                if ((blank(form.get("type")) || form.get("type").equals(str(c, "type")))
                        && (blank(form.get("status")) || form.get("status").equals(str(c, "status")))) {
                    out.add(c);
                }
            }
            return out;
        });
        s.route("/collectionRecord/page", (form, sa) -> ReplacementServer.page(newestFirst(blank(form.get("userId"))
                ? s.where("collectionRecord", "shopId", str(sa, "shopId"))
                : s.where("collectionRecord", "userId", str(user(s, sa, form.get("userId")), "id")), "createTime"), form));
        s.route("/accountRecord/saGetpage", (form, sa) -> ReplacementServer.page(newestFirst(
                s.where("accountRecord", "userId", str(user(s, sa, form.get("userId")), "id")), "createTime"), form));
    }

    /** The client of the adviser's shop with this id, or the error the app shows. */
    static JsonObject user(ReplacementServer s, JsonObject sa, String id) {
        JsonObject u = need(s.find("user", "id", id), "用户不存在");
        if (!str(u, "shopId").equals(str(sa, "shopId"))) {
            throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "用户不存在");
        }
        return u;
    }

    static List<JsonObject> cars(ReplacementServer s, JsonObject user) {
        return s.where("car", "userId", str(user, "id"));
    }

    /** The id of the car's model in its brand's catalogue ("" when it is not there). */
    static String modelId(ReplacementServer s, JsonObject car) {
        for (JsonObject m : s.where("model", "shopBrandId", str(car, "shopBrandId"))) {
            if (str(m, "model").equals(str(car, "carModel"))) {
                return str(m, "id");
            }
        }
        return "";
    }

    /** A copy of the client with the cars (each with its model's id) and the first car's plate, as the list and profile read them. */
    static JsonObject client(ReplacementServer s, JsonObject u) {
        JsonObject c = u.deepCopy();
        JsonArray cars = new JsonArray();
        for (JsonObject car : cars(s, u)) {
            JsonObject copy = car.deepCopy();
            copy.addProperty("modelId", modelId(s, car));
            cars.add(copy);
        }
        c.add("userCar", cars);
        c.addProperty("carNumber", cars.size() == 0 ? "" : str(cars.get(0).getAsJsonObject(), "carNumber"));
        return c;
    }

    static JsonObject carUser(JsonObject who, String type, String name, String plate) {
        JsonObject cu = new JsonObject();
        cu.addProperty("id", str(who, "id"));
        cu.addProperty("loginName", str(who, "loginName"));
        cu.addProperty("type", type);
        cu.addProperty("realName", name);
        cu.addProperty("carNumber", plate);
        cu.addProperty("avatar", str(who, "avatar"));
        cu.addProperty("gender", str(who, "gender"));
        return cu;
    }

    /** A plate, upper-cased, that no other car of the shop carries. */
    static String checkPlate(ReplacementServer s, JsonObject sa, String plate, String ownId) {
        if (blank(plate) || plate.trim().length() < 7) {
            throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "请输入正确的车牌号");
        }
        String p = plate.trim().toUpperCase();
        for (JsonObject car : shopCars(s, sa)) {
            if (p.equals(str(car, "carNumber").toUpperCase()) && !str(car, "id").equals(ownId)) {
                throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "该车牌已存在");
            }
        }
        return p;
    }

    /** The cars of the shop's clients (a car without a shopId belongs to its owner's shop). */
    static List<JsonObject> shopCars(ReplacementServer s, JsonObject sa) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject car : s.where("car", null, null)) {
            String shop = str(car, "shopId");
            if (shop.isEmpty()) {
                shop = str(s.find("user", "id", str(car, "userId")), "shopId");
            }
            if (shop.equals(str(sa, "shopId"))) {
                out.add(car);
            }
        }
        return out;
    }

    static List<JsonObject> catalogue(ReplacementServer s, String parentId) {
        need(blank(parentId) ? null : parentId, "请选择品牌");
        return s.where("netBrand", "parentId", parentId);
    }

    static List<JsonObject> newestFirst(List<JsonObject> list, String field) {
        list.sort((a, b) -> str(b, field).compareTo(str(a, field)));
        return list;
    }

    static boolean contains(JsonObject o, String key, String... fields) {
        for (String f : fields) {
            if (str(o, f).contains(key)) {
                return true;
            }
        }
        return false;
    }

    static boolean anyCarMatches(JsonObject client, String key) {
        for (com.google.gson.JsonElement e : client.getAsJsonArray("userCar")) {
            if (str(e.getAsJsonObject(), "carNumber").toUpperCase().contains(key.toUpperCase())) {
                return true;
            }
        }
        return false;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
