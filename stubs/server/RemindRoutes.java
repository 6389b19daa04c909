/*
 * Paths of the reminders and to-dos: the month's marks, add / change / delete a to-do,
 * move a reminder to another day, remarks on a reminder, the day dashboards (appointments, questions,
 * ratings, roadside rescue), the roadside-rescue records and the car questions with their answers.
 * Reminders are "workRemind" records (type: 1 rescue, 2 appointment, 6 rating, 7 question, 8 to-do,
 * 9 birthday...; status 1 open, 2 done; relationId the record they are about; responseTime when the adviser
 * responded: confirmed a rescue or appointment reminder, or first answered the question); remarks "workRemindRemark",
 * rescue calls "roadside", questions "ask" with their answers "askAnswer"; orders are the "order" table.
 * (/workRemind/remindList and /workRemind/getRemind are HomeRoutes', /workRemind/remindConfirm BespokeRoutes'.)
 */
package server;

import static server.ReplacementServer.FAILED;
import static server.ReplacementServer.blank;
import static server.ReplacementServer.need;
import static server.ReplacementServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class RemindRoutes {
    private RemindRoutes() {}

    static void register(ReplacementServer s) {
        s.route("/workRemind/monthWorkRemind", (form, sa) -> {
            String month = need(form.get("month"), "缺少月份").trim();
            Map<String, String> days = new TreeMap<>();
            for (JsonObject r : s.where("workRemind", "saId", str(sa, "id"))) {
                String day = day(r);
                if (day.startsWith(month + "-")) {
                    days.put(day, String.valueOf(ReplacementServer.parse(days.get(day), 0) + 1));
                }
            }
            return days;
        });
        s.route("/workRemind/addRemind", (form, sa) -> {
            JsonObject r = new JsonObject();
            r.addProperty("shopId", str(sa, "shopId"));
            r.addProperty("saId", str(sa, "id"));
            r.addProperty("type", "8");
            r.addProperty("status", "1");
            r.addProperty("relationId", "0");
            r.addProperty("createTime", now());
            r.addProperty("endTime", "");
            fill(s, r, form, sa);
            return s.insert("workRemind", r);
        });
        s.route("/workRemind/upWorkRemind", (form, sa) -> {
            JsonObject r = own(s, form, sa);
            if (!"8".equals(str(r, "type"))) {
                throw new ReplacementServer.ApiError(FAILED, "只能修改自定义事项");
            }
            fill(s, r, form, sa);
            if (form.containsKey("endTime")) {
                r.addProperty("endTime", form.get("endTime"));
            }
            return "";
        });
        s.route("/workRemind/delWorkRemind", (form, sa) -> {
            s.table("workRemind").remove(own(s, form, sa));
            return "";
        });
        s.route("/workRemind/setRemindTime", (form, sa) -> {
            JsonObject r = own(s, form, sa);
            String date = date(form.get("date"));
            if (date.compareTo(now().substring(0, 10)) < 0) {
                throw new ReplacementServer.ApiError(FAILED, "提醒时间不能早于今天");
            }
            r.addProperty("remindTime", date);
            return "";
        });
        s.route("/workRemind/getRemark", (form, sa) -> {
            JsonObject r = own(s, form, sa);
            List<JsonObject> list = s.where("workRemindRemark", "workRemindId", str(r, "id"));
            list.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return list;
        });
        s.route("/workRemind/setRemark", (form, sa) -> {
            JsonObject r = own(s, form, sa);
            if (blank(form.get("remark"))) {
                throw new ReplacementServer.ApiError(FAILED, "请输入内容");
            }
            JsonObject m = new JsonObject();
            m.addProperty("workRemindId", str(r, "id"));
            m.addProperty("remark", form.get("remark").trim());
            m.addProperty("createTime", now());
            m.addProperty("saId", str(sa, "id"));
            m.addProperty("saName", str(sa, "realname"));
            m.addProperty("saAvatar", str(sa, "avatar"));
            return s.insert("workRemindRemark", m);
        });

        // ---- the day dashboards: the shop's reminders of one type made that day, with their record ----
        s.route("/workRemind/amRemindList", (form, sa) -> ReplacementServer.page(ofDay(s, form, sa, "2", "serviceOrder", "order"), form));
        s.route("/workRemind/askRemindList", (form, sa) -> ReplacementServer.page(ofDay(s, form, sa, "7", "ask", "ask"), form));
        s.route("/workRemind/roadSideRemindList", (form, sa) -> ReplacementServer.page(ofDay(s, form, sa, "1", "roadSideService", "roadside"), form));
        s.route("/workRemind/commentRemindList", (form, sa) -> {
            JsonObject out = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject r : ofDay(s, form, sa, "6", "serviceOrder", "order")) {
                list.add(r);
            }
            out.add("list", list);
            return out;
        });

        // ---- roadside rescue records ----
        s.route("/roadSide/saGetRoadSidePage", (form, sa) -> ReplacementServer.page(rescues(s, sa), form));
        s.route("/roadSide/saGetRoadSide", (form, sa) -> ReplacementServer.page(rescues(s, sa), form));
        s.route("/roadSide/saGetRoadSideInfo", (form, sa) -> {
            JsonObject r = s.find("roadside", "id", form.get("id"));
            if (r == null || !str(r, "shopId").equals(str(sa, "shopId"))) {
                throw new ReplacementServer.ApiError(FAILED, "救援记录不存在");
            }
            return rescue(s, r);
        });

        // ---- insurance reminder: the quotation page of the car; each car's page (plain HTML) is served by this server ----
        s.route("/insurancePage", (form, sa) -> {
            String carNumber = need(form.get("carNumber"), "缺少车牌号");
            JsonObject car = s.find("car", "carNumber", carNumber);
            if (car == null || !str(car, "shopId").equals(str(sa, "shopId"))) {
                throw new ReplacementServer.ApiError(FAILED, "没有这辆车");
            }
            String page = "/insurancePage/car" + str(car, "id");
            s.openRoute(page, (f, nobody) -> {
                JsonObject out = new JsonObject();
                out.addProperty("carNumber", str(car, "carNumber"));
                out.addProperty("carModel", str(car, "carModel"));
                out.addProperty("insuranceCompany", str(car, "insuranceCompany"));
                out.addProperty("policyStartDate", str(car, "policyStartDate"));
                JsonArray quotes = new JsonArray();
                for (JsonObject q : s.where("insureQuote", "carNumber", str(car, "carNumber"))) {
                    quotes.add(q);
                }
                out.add("quotes", quotes);
                return new ReplacementServer.Html("保险报价", out);
            });
            JsonObject out = new JsonObject();
            out.addProperty("redirectUrl", s.url() + page);
            return out;
        });

        // ---- car questions ----
        s.route("/ask/saAsk", (form, sa) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : s.where("ask", "shopId", str(sa, "shopId"))) {
                if (str(a, "saId").equals(str(sa, "id"))) {
                    list.add(ask(s, a));
                }
            }
            return ReplacementServer.page(newestFirst(list), form);
        });
        s.route("/ask/pageAskListSa", (form, sa) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : s.where("ask", "shopId", str(sa, "shopId"))) {
                list.add(ask(s, a));
            }
            return ReplacementServer.page(newestFirst(list), form);
        });
        s.route("/ask/askInfo", (form, sa) -> {
            JsonObject a = question(s, form.get("id"), sa);
            a.addProperty("browseSum", String.valueOf(ReplacementServer.parse(str(a, "browseSum"), 0) + 1));
            JsonObject info = ask(s, a);
            JsonArray answers = new JsonArray();
            for (JsonObject x : s.where("askAnswer", "askId", str(a, "id"))) {
                answers.add(x);
            }
            info.add("answerList", answers);
            return info;
        });
        s.route("/ask/saanswer", (form, sa) -> {
            JsonObject a = question(s, form.get("askId"), sa);
            if (blank(form.get("content"))) {
                throw new ReplacementServer.ApiError(FAILED, "内容不能为空");
            }
            JsonObject x = new JsonObject();
            x.addProperty("askId", str(a, "id"));
            x.addProperty("content", form.get("content").trim());
            x.addProperty("answerTime", now());
            x.addProperty("answerUserId", str(sa, "id"));
            x.addProperty("answerUserAvatar", str(sa, "avatar"));
            x.addProperty("answerUserRealName", str(sa, "realname"));
            x.addProperty("answerUserType", "2");
            s.insert("askAnswer", x);
            // the first answer is the question's response
            for (JsonObject w : s.where("workRemind", "relationId", str(a, "id"))) {
                if ("7".equals(str(w, "type")) && blank(str(w, "responseTime"))) {
                    w.addProperty("responseTime", str(x, "answerTime"));
                }
            }
            return "";
        });
    }

    /** The adviser's own reminder named by form "id" (a reminder of another adviser is not found). */
    private static JsonObject own(ReplacementServer s, Map<String, String> form, JsonObject sa) {
        JsonObject r = s.find("workRemind", "id", form.get("id"));
        if (r == null || !str(r, "shopId").equals(str(sa, "shopId"))) {
            throw new ReplacementServer.ApiError(FAILED, "提醒不存在");
        }
        return r;
    }

    /** The fields of a to-do from the add / change form: client (with the client's car), day and time, and text. */
    private static void fill(ReplacementServer s, JsonObject r, Map<String, String> form, JsonObject sa) {
        if (blank(form.get("content"))) {
            throw new ReplacementServer.ApiError(FAILED, "备注信息不能为空");
        }
        String userId = blank(form.get("userId")) ? "0" : form.get("userId").trim();
        JsonObject car = null;
        if (!"0".equals(userId)) {
            JsonObject user = s.find("user", "id", userId);
            if (user == null || !str(user, "shopId").equals(str(sa, "shopId"))) {
                throw new ReplacementServer.ApiError(FAILED, "客户不存在");
            }
            car = s.find("car", "userId", userId);
        }
        String time = form.get("specificTime") == null ? "" : form.get("specificTime").trim();
        if (!time.matches("([01]\\d|2[0-3]):[0-5]\\d")) {
            throw new ReplacementServer.ApiError(FAILED, "时间格式错误");
        }
        r.addProperty("remindTime", date(form.get("dayStr")) + " " + time + ":00");
        r.addProperty("specificTime", time);
        r.addProperty("userId", userId);
        r.addProperty("userName", form.get("userName"));
        r.addProperty("carModel", str(car, "carModel"));
        r.addProperty("carNumber", str(car, "carNumber"));
        r.addProperty("content", form.get("content").trim());
        r.addProperty("title", "自定义事项");
    }

    /** A day as yyyy-MM-dd, or an error. */
    private static String date(String text) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        try {
            return f.format(f.parse(need(text, "缺少日期").trim()));
        } catch (ParseException e) {
            throw new ReplacementServer.ApiError(FAILED, "日期格式错误");
        }
    }

    /**
     * The shop's reminders of the type made on form "date" (every shop's for head office, as the day summary
     * counts them), oldest first, each with its record under the key.
     */
    private static List<JsonObject> ofDay(ReplacementServer s, Map<String, String> form, JsonObject sa,
                                          String type, String key, String table) {
        String date = date(form.get("date"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : StatsRoutes.reminders(s, StatsRoutes.scope(form, sa), type, date)) {
            JsonObject row = r.deepCopy();
            JsonObject of = s.find(table, "id", str(r, "relationId"));
            if (of != null) {
                // the record as it is now, over what the reminder noted of it when it was made
                JsonObject joined = r.has(key) && r.get(key).isJsonObject() ? r.getAsJsonObject(key).deepCopy() : new JsonObject();
                for (Map.Entry<String, com.google.gson.JsonElement> e : ("ask".equals(table) ? ask(s, of) : of).entrySet()) {
                    joined.add(e.getKey(), e.getValue());
                }
                row.add(key, joined);
            }
            out.add(row);
        }
        out.sort((a, b) -> str(a, "createTime").compareTo(str(b, "createTime")));
        return out;
    }

    private static List<JsonObject> rescues(ReplacementServer s, JsonObject sa) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : s.where("roadside", "shopId", str(sa, "shopId"))) {
            list.add(rescue(s, r));
        }
        return newestFirst(list);
    }

    /** A rescue call with its client (userInfo) and its reminder (workRemind: id, status). */
    private static JsonObject rescue(ReplacementServer s, JsonObject r) {
        JsonObject out = r.deepCopy();
        JsonObject user = s.find("user", "id", str(r, "userId"));
        JsonObject info = new JsonObject();
        info.addProperty("id", str(r, "userId"));
        info.addProperty("realName", str(user, "realName"));
        info.addProperty("loginName", str(user, "loginName"));
        out.add("userInfo", info);
        for (JsonObject w : s.where("workRemind", "relationId", str(r, "id"))) {
            if ("1".equals(str(w, "type"))) {
                JsonObject remind = new JsonObject();
                remind.addProperty("id", str(w, "id"));
                remind.addProperty("status", str(w, "status"));
                out.add("workRemind", remind);
            }
        }
        return out;
    }

    private static JsonObject question(ReplacementServer s, String id, JsonObject sa) {
        JsonObject a = s.find("ask", "id", id);
        if (a == null || !str(a, "shopId").equals(str(sa, "shopId"))) {
            throw new ReplacementServer.ApiError(FAILED, "问题不存在");
        }
        return a;
    }

    /** A question with its asker's name, its views (0 when none are stored) and the count and latest of its answers. */
    private static JsonObject ask(ReplacementServer s, JsonObject a) {
        JsonObject out = a.deepCopy();
        JsonObject user = s.find("user", "id", str(a, "askUserId"));
        if (user != null && blank(str(a, "askUserRealName"))) {
            out.addProperty("askUserRealName", str(user, "realName"));
        }
        List<JsonObject> answers = s.where("askAnswer", "askId", str(a, "id"));
        out.addProperty("answerSum", String.valueOf(answers.size()));
        out.addProperty("browseSum", String.valueOf(ReplacementServer.parse(str(a, "browseSum"), 0)));
        if (!answers.isEmpty()) {
            JsonObject last = answers.get(answers.size() - 1);
            out.addProperty("answerTime", str(last, "answerTime"));
            out.addProperty("answerUserId", str(last, "answerUserId"));
            out.addProperty("answerUserRealName", str(last, "answerUserRealName"));
        }
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return list;
    }

    /** The day a reminder falls on: its remindTime, else its createTime. */
    private static String day(JsonObject r) {
        String t = blank(str(r, "remindTime")) ? str(r, "createTime") : str(r, "remindTime");
        return t.length() >= 10 ? t.substring(0, 10) : t;
    }

    /** Stores a reminder of the adviser (status 1, made now) for the record relationId, and returns it. */
    static JsonObject add(ReplacementServer s, String shopId, String saId, String type, String relationId, String title,
                          String content, String userId, String userName, String remindTime) {
        JsonObject r = new JsonObject();
        r.addProperty("shopId", shopId);
        r.addProperty("saId", saId);
        r.addProperty("type", type);
        r.addProperty("relationId", relationId);
        r.addProperty("status", "1");
        r.addProperty("title", title);
        r.addProperty("content", content);
        r.addProperty("userId", userId);
        r.addProperty("userName", userName);
        r.addProperty("remindTime", remindTime);
        r.addProperty("createTime", now());
        return s.insert("workRemind", r);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
