/*
 * Marketing campaigns: the shop's campaigns "banner", the advisers' share links "shareUrl" (bannerId,
 * saId, clickNum, enterNum, importNum...), the people who signed up through a link "bannerRecord"
 * (shareId, bannerId, userLoginName, userRealName, status), the advisers' calls to them
 * "phoneFollowRecord" (bannerRecordId, duration in seconds, startTime, endTime) and the lottery prizes
 * "prize" (bannerId, prizeName, status 1 won / 2 handed out, exchangeTime).
 */
package server;

import static server.ReplacementServer.blank;
import static server.ReplacementServer.need;
import static server.ReplacementServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class CampaignRoutes {
    private CampaignRoutes() {}

    static void register(ReplacementServer s) {
        // isFilter=true (the campaigns tab): only the campaigns that have not ended; false: all of them
        s.route("/banner/cybBannerList", (form, sa) -> {
            String now = now();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : s.where("banner", "shopId", str(sa, "shopId"))) {
                if (!"0".equals(str(b, "isShow"))
                        && (!"true".equals(form.get("isFilter")) || str(b, "endTime").compareTo(now) >= 0)) {
                    list.add(b);
                }
            }
            list.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return ReplacementServer.page(list, form);
        });
        s.route("/banner/cybInfo", (form, sa) -> {
            JsonObject banner = banner(s, sa, form.get("id"));
            JsonObject out = banner.deepCopy();
            JsonArray links = new JsonArray();
            int browse = 0;
            for (JsonObject link : s.where("shareUrl", "bannerId", str(banner, "id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(link, "id"));
                row.addProperty("saId", str(link, "saId"));
                row.addProperty("realName", str(s.find("sa", "id", str(link, "saId")), "realname"));
                row.addProperty("clickNum", ReplacementServer.parse(str(link, "clickNum"), 0));
                row.addProperty("enterNum", ReplacementServer.parse(str(link, "enterNum"), 0));
                browse += ReplacementServer.parse(str(link, "clickNum"), 0);
                links.add(row);
            }
            out.addProperty("browse", String.valueOf(browse));
            out.addProperty("realEnterNum", String.valueOf(s.where("bannerRecord", "bannerId", str(banner, "id")).size()));
            out.addProperty("nowSum", str(out, "realEnterNum"));
            out.add("shareUrlList", links);
            return out;
        });
        s.route("/shareUrl/info", (form, sa) -> {
            JsonObject link = shareUrl(s, sa, form.get("id"));
            JsonObject out = link.deepCopy();
            out.add("banner", s.find("banner", "id", str(link, "bannerId")));
            out.addProperty("realName", str(s.find("sa", "id", str(link, "saId")), "realname"));
            int calls = 0;
            long seconds = 0;
            for (JsonObject r : s.where("bannerRecord", "shareId", str(link, "id"))) {
                for (JsonObject call : s.where("phoneFollowRecord", "bannerRecordId", str(r, "id"))) {
                    calls++;
                    seconds += ReplacementServer.parse(str(call, "duration"), 0);
                }
            }
            out.addProperty("followNum", String.valueOf(calls));
            out.addProperty("averageTime", String.valueOf(calls == 0 ? 0 : seconds / calls));
            return out;
        });
        s.route("/shareUrl/getBannerRecordList", (form, sa) -> {
            JsonObject link = shareUrl(s, sa, form.get("id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : s.where("bannerRecord", "shareId", str(link, "id"))) {
                JsonObject row = r.deepCopy();
                JsonArray calls = new JsonArray();
                for (JsonObject call : s.where("phoneFollowRecord", "bannerRecordId", str(r, "id"))) {
                    calls.add(call);
                }
                row.add("phoneFollowRecordList", calls);
                list.add(row);
            }
            list.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return ReplacementServer.page(list, form);
        });
        s.route("/banner/updateBannerRecord", (form, sa) -> {
            JsonObject record = bannerRecord(s, sa, form.get("id"));
            if (blank(form.get("userRealName"))) {
                throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "请输入姓名");
            }
            record.addProperty("userRealName", form.get("userRealName").trim());
            return "";
        });
        s.route("/phoneFollowRecord/add", (form, sa) -> {
            JsonObject record = bannerRecord(s, sa, form.get("bannerRecordId"));
            if (ReplacementServer.parse(form.get("duration"), -1) < 0 || blank(form.get("startTime"))) {
                throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "通话记录不完整");
            }
            JsonObject call = new JsonObject();
            call.addProperty("bannerRecordId", str(record, "id"));
            call.addProperty("saId", str(sa, "id"));
            call.addProperty("duration", form.get("duration"));
            call.addProperty("startTime", form.get("startTime"));
            call.addProperty("endTime", form.get("endTime"));
            s.insert("phoneFollowRecord", call);
            return "";
        });
        // the id of a lottery campaign (its ranking) or of one of its share links (the link's participants)
        s.route("/banner/prizePage", (form, sa) -> {
            JsonObject campaign = s.find("banner", "id", form.get("id"));
            JsonObject link = campaign != null && ("7".equals(str(campaign, "type")) || "8".equals(str(campaign, "type"))) ? null
                    : s.find("shareUrl", "id", form.get("id"));
            JsonObject banner = banner(s, sa, link == null ? form.get("id") : str(link, "bannerId"));
            List<JsonObject> list = s.where("prize", "bannerId", str(banner, "id"));
            list.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            return ReplacementServer.page(list, form);
        });
        s.route("/banner/cashPrize", (form, sa) -> {
            JsonObject prize = need(s.find("prize", "id", form.get("id")), "奖品不存在");
            if (!str(prize, "shopId").equals(str(sa, "shopId"))) {
                throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "奖品不存在");
            }
            if ("2".equals(str(prize, "status"))) {
                throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "该奖品已发放");
            }
            prize.addProperty("status", "2");
            prize.addProperty("exchangeTime", now());
            return "";
        });
    }

    private static JsonObject banner(ReplacementServer s, JsonObject sa, String id) {
        JsonObject banner = need(s.find("banner", "id", id), "活动不存在");
        if (!str(banner, "shopId").equals(str(sa, "shopId"))) {
            throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "活动不存在");
        }
        return banner;
    }

    private static JsonObject shareUrl(ReplacementServer s, JsonObject sa, String id) {
        JsonObject link = need(s.find("shareUrl", "id", id), "分享链接不存在");
        banner(s, sa, str(link, "bannerId"));
        return link;
    }

    private static JsonObject bannerRecord(ReplacementServer s, JsonObject sa, String id) {
        JsonObject record = need(s.find("bannerRecord", "id", id), "参与记录不存在");
        if (!str(record, "shopId").equals(str(sa, "shopId"))) {
            throw new ReplacementServer.ApiError(ReplacementServer.FAILED, "参与记录不存在");
        }
        return record;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
