/*
 * Paths of a branch shop's home: the adviser's reminders of a day and one reminder (the
 * dashboard and the push routing), feedback, and the system messages (list, delete).
 */
package server;

import static server.ReplacementServer.FAILED;
import static server.ReplacementServer.blank;
import static server.ReplacementServer.str;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class HomeRoutes {
    private HomeRoutes() {}

    static void register(ReplacementServer s) {
        s.route("/workRemind/remindList", (form, sa) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : s.where("workRemind", "saId", str(sa, "id"))) {
                if (blank(form.get("date")) || day(r).equals(form.get("date").trim())) {
                    list.add(r);
                }
            }
            list.sort((a, b) -> time(a).compareTo(time(b)));
            return ReplacementServer.page(list, form);
        });
        s.route("/workRemind/getRemind", (form, sa) -> {
            JsonObject r = s.find("workRemind", "id", form.get("id"));
            if (r == null || !str(r, "shopId").equals(str(sa, "shopId"))) {
                throw new ReplacementServer.ApiError(FAILED, "提醒不存在");
            }
            return r;
        });
        s.route("/feedBack/addFeedBackSa", (form, sa) -> {
            if (blank(form.get("content"))) {
                throw new ReplacementServer.ApiError(FAILED, "反馈内容不能为空");
            }
            JsonObject f = new JsonObject();
            f.addProperty("saId", str(sa, "id"));
            f.addProperty("shopId", str(sa, "shopId"));
            f.addProperty("content", form.get("content").trim());
            f.addProperty("createTime", now());
            s.insert("feedBack", f);
            return "";
        });
        s.route("/samsg/myMsg", (form, sa) -> {
            List<JsonObject> list = s.where("samsg", "saId", str(sa, "id"));
            list.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return ReplacementServer.page(list, form);
        });
        s.route("/samsg/delMsg", (form, sa) -> {
            int removed = 0;
            for (String id : ReplacementServer.need(form.get("ids"), "请选择消息").split(",")) {
                JsonObject m = s.find("samsg", "id", id.trim());
                if (m != null && str(m, "saId").equals(str(sa, "id"))) {
                    s.table("samsg").remove(m);
                    removed++;
                }
            }
            if (removed == 0) {
                throw new ReplacementServer.ApiError(FAILED, "消息不存在");
            }
            return "";
        });
    }

    /** The day a reminder falls on: its remindTime, else its createTime, as yyyy-MM-dd. */
    private static String day(JsonObject r) {
        String t = time(r);
        return t.length() >= 10 ? t.substring(0, 10) : t;
    }

    private static String time(JsonObject r) {
        String t = str(r, "remindTime");
        if (blank(t)) {
            t = str(r, "createTime");
        }
        String at = str(r, "specificTime");
        return t.length() == 10 && !blank(at) ? t + " " + at : t;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
