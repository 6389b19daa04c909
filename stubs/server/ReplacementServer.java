/*
 * Small working replacement of the shop's server, which cannot be had (README, "Stand-ins").
 * It answers the form POSTs the app sends, in the app's envelope
 * {"status","errCode","errMsg","sysDate","resultData"} (the pages the app opens in a WebView as plain HTML),
 * keeps its records in memory, seeded from
 * seed.json beside this file, and does the real work of each path it serves: it checks the login,
 * filters and pages lists, adds, changes and deletes records. Start it with start(port) (0 = a free
 * port) or from the command line: java server.ReplacementServer [port].
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class ReplacementServer {

    /** A reply with a non-zero errCode. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply that is a plain HTML page (a page the app opens in a WebView), sent as it is: the title, then
     *  one line a field of the data and, for a list in it, one item a record. */
    public static final class Html {
        final String page;

        public Html(String title, JsonObject data) {
            StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                    + "</title></head><body><h1>" + escape(title) + "</h1>");
            for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                if (!e.getValue().isJsonArray()) {
                    b.append("<p>").append(escape(e.getKey() + ": " + str(data, e.getKey()))).append("</p>");
                    continue;
                }
                b.append("<ul>");
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    b.append("<li>");
                    for (Map.Entry<String, JsonElement> f : item.getAsJsonObject().entrySet()) {
                        b.append(escape(f.getKey() + ": " + str(item.getAsJsonObject(), f.getKey()))).append("; ");
                    }
                    b.append("</li>");
                }
                b.append("</ul>");
            }
            page = b.append("</body></html>").toString();
        }

        private static String escape(String s) {
            return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        }
    }

    /** One path: the form fields and the logged-in adviser (null when logged out) give resultData. */
    public interface Route {
        Object handle(Map<String, String> form, JsonObject sa);
    }

    public static final int NOT_LOGGED_IN = 1001;
    public static final int FAILED = 1;

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> openRoutes = new HashMap<>();
    /** The records, one array of objects per table, as seeded from seed.json. */
    public final JsonObject db;
    /** PASSPORT of each login -> id of the adviser. */
    private final Map<String, String> sessions = new HashMap<>();
    /** Codes sent for "forgot password" (the SMS the real server would send), by mobile. */
    public final Map<String, String> sentCodes = new HashMap<>();
    /** When each of those codes was sent (ms); a code is good for CODE_LIFE_MS. */
    public final Map<String, Long> codeSentAt = new HashMap<>();
    public static final long CODE_LIFE_MS = 5 * 60 * 1000;
    /** Every request served, "path form" (newest last), for the tests and the log. */
    public final List<String> log = new ArrayList<>();

    public static ReplacementServer start(int port) throws IOException {
        ReplacementServer server = new ReplacementServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        ReplacementServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 9090);
        System.out.println("replacement server at " + server.url());
    }

    private ReplacementServer(int port) throws IOException {
        try (InputStream in = ReplacementServer.class.getResourceAsStream("seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : table("sa")) {
            JsonObject sa = e.getAsJsonObject();
            if (sa.has("plainPassword")) {
                sa.addProperty("password", hash(hash(str(sa, "plainPassword"))));
                sa.remove("plainPassword");
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        registerAccount();
        OldMainRoutes.register(this);
        DeviceRoutes.register(this);
        MallRoutes.register(this);
        AchievementRoutes.register(this);
        RemindRoutes.register(this);
        MoneyRoutes.register(this);
        CampaignRoutes.register(this);
        GiftRoutes.register(this);
        StatsRoutes.register(this);
        HomeRoutes.register(this);
        BespokeRoutes.register(this);
        ClientRoutes.register(this);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a path that needs a login. Later parts of the app add their paths this way. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Adds a path that works logged out too. */
    public void openRoute(String path, Route route) {
        openRoutes.put(path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        java.net.URI uri = exchange.getRequestURI(); // "//ask/askInfo" (the older screens' URLs) parses as authority "ask"
        String path = (uri.getScheme() == null && uri.getAuthority() != null ? "/" + uri.getAuthority() : "") + uri.getPath();
        path = path.replaceAll("/{2,}", "/");
        if (path.startsWith("/files/")) { // the photos stored by /upload (MoneyRoutes), by the URL it answered
            JsonObject file;
            synchronized (this) {
                file = find("upload", "url", url() + path);
            }
            byte[] bytes = file == null ? new byte[0] : Base64.getDecoder().decode(str(file, "data"));
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(file == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = type != null && type.startsWith("multipart/form-data")
                ? parseMultipart(readAll(exchange.getRequestBody(), StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9))
                : parseForm(readAll(exchange.getRequestBody(), StandardCharsets.UTF_8));
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("sysDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        int code = 0;
        String message = "";
        JsonElement result = null;
        Object answer = null;
        synchronized (this) {
            log.add(path + " " + form);
            try {
                JsonObject sa = loggedIn(form);
                Route route = openRoutes.get(path);
                if (route == null) {
                    route = routes.get(path);
                    if (route != null && sa == null) {
                        throw new ApiError(NOT_LOGGED_IN, "请重新登录");
                    }
                }
                if (route == null) {
                    throw new ApiError(404, "no such path: " + path);
                }
                answer = route.handle(form, sa);
                result = answer instanceof Html ? null : gson.toJsonTree(answer);
            } catch (ApiError e) {
                code = e.code;
                message = e.getMessage();
                reply.addProperty("status", false);
            }
        }
        reply.addProperty("errCode", code);
        reply.addProperty("errMsg", message);
        if (result != null) {
            reply.add("resultData", result);
        }
        byte[] body = (answer instanceof Html ? ((Html) answer).page : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof Html ? "text/html;charset=utf-8" : "application/json;charset=utf-8");
        exchange.sendResponseHeaders(code == 404 ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject loggedIn(Map<String, String> form) {
        String asign = form.get("asign");
        if (asign == null || asign.isEmpty()) {
            return null;
        }
        try {
            JsonElement passport = JsonParser.parseString(asign).getAsJsonObject().get("PASSPORT");
            String saId = passport == null ? null : sessions.get(passport.getAsString());
            return saId == null ? null : find("sa", "id", saId);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- account paths ----

    private void registerAccount() {
        openRoute("/salogin.do", (form, sa) -> login(form));
        route("/salogout.do", (form, sa) -> {
            sessions.values().removeIf(id -> id.equals(str(sa, "id")));
            return "";
        });
        // /sa/info, the adviser with his own figures, is answered by AchievementRoutes
        route("/sa/upSaInfo", (form, sa) -> {
            copy(form, sa, "jpushId", "realname", "avatar");
            return "";
        });
        openRoute("/sa/getForgetPwdCode.do", (form, sa) -> {
            JsonObject account = need(find("sa", "loginName", form.get("mobile")), "该手机号未注册");
            String code = String.format("%06d", random.nextInt(1000000));
            sentCodes.put(str(account, "loginName"), code);
            codeSentAt.put(str(account, "loginName"), System.currentTimeMillis());
            return "";
        });
        openRoute("/sa/yzForgetPwdCode", (form, sa) -> {
            checkCode(form.get("mobile"), form.get("code"));
            return "";
        });
        openRoute("/sa/setPassword", (form, sa) -> {
            checkCode(form.get("loginName"), form.get("code"));
            JsonObject account = need(find("sa", "loginName", form.get("loginName")), "该手机号未注册");
            if (blank(form.get("newPassword"))) {
                throw new ApiError(FAILED, "请输入新密码");
            }
            account.addProperty("password", form.get("newPassword"));
            sentCodes.remove(form.get("loginName"));
            return "";
        });
        // open: the update plugin of the older home (MainTabActivity) asks with a plain GET, without the login
        openRoute("/sysConfig/get", (form, sa) -> db.getAsJsonObject("sysConfig"));
        route("/shop/get", (form, sa) -> find("shop", "id", str(sa, "shopId")));
        route("/shop/getConfig", (form, sa) -> find("shopConfig", "shopId", str(sa, "shopId")));
    }

    private Object login(Map<String, String> form) {
        JsonObject sa = find("sa", "loginName", form.get("loginName"));
        if (sa == null || !str(sa, "password").equals(form.get("passWord"))) {
            throw new ApiError(FAILED, "账号或密码错误");
        }
        if ("2".equals(str(sa, "status"))) {
            throw new ApiError(FAILED, "账号已停用");
        }
        String passport = UUID.randomUUID().toString();
        sessions.put(passport, str(sa, "id"));
        JsonObject user = withShop(sa);
        JsonObject asign = new JsonObject();
        asign.addProperty("pId", str(sa, "shopId"));
        asign.addProperty("loginName", str(sa, "loginName"));
        asign.addProperty("headImgUrl", str(sa, "avatar"));
        asign.addProperty("realName", str(sa, "realname"));
        asign.addProperty("userId", str(sa, "id"));
        asign.addProperty("lastLoginTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        asign.addProperty("PASSPORT", passport);
        user.add("asign", asign);
        return user;
    }

    private void checkCode(String mobile, String code) {
        if (code == null || !code.equals(sentCodes.get(mobile))) {
            throw new ApiError(FAILED, "验证码错误");
        }
        if (System.currentTimeMillis() - codeSentAt.getOrDefault(mobile, 0L) > CODE_LIFE_MS) {
            throw new ApiError(FAILED, "验证码已过期，请重新获取");
        }
    }

    /** The adviser's record with the role and shop name the app reads, without the password fields. */
    private JsonObject withShop(JsonObject sa) {
        JsonObject user = sa.deepCopy();
        user.remove("password");
        user.add("role", find("role", "id", str(sa, "roleId")));
        JsonObject shop = find("shop", "id", str(sa, "shopId"));
        user.addProperty("shopName", shop == null ? "总部" : str(shop, "name"));
        return user;
    }

    /** The app's password hash: Base64(MD5(utf-8 text)) without '=' padding. */
    public static String hash(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().withoutPadding().encodeToString(md5);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers for the routes ----

    public JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (value == null || value.equals(str(e.getAsJsonObject(), field))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Adds a record with the next id of its table and returns it. */
    public JsonObject insert(String table, JsonObject record) {
        long max = 0;
        for (JsonElement e : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), "id")));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not take part in the numbering
            }
        }
        record.addProperty("id", String.valueOf(max + 1));
        table(table).add(record);
        return record;
    }

    public static <T> T need(T value, String message) {
        if (value == null) {
            throw new ApiError(FAILED, message);
        }
        return value;
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Copies the given form fields that are present onto the record. */
    public static void copy(Map<String, String> form, JsonObject record, String... fields) {
        for (String f : fields) {
            if (form.containsKey(f)) {
                record.addProperty(f, form.get(f));
            }
        }
    }

    /** One page of the list in the PageHelper shape the app reads (pageNum from 1). */
    public static JsonObject page(List<JsonObject> list, Map<String, String> form) {
        int pageNum = Math.max(1, parse(form.get("pageNum"), 1));
        int pageSize = Math.max(1, parse(form.get("pageSize"), 10));
        int total = list.size();
        int pages = (total + pageSize - 1) / pageSize;
        JsonArray items = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(total, pageNum * pageSize); i++) {
            items.add(list.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("size", items.size());
        page.addProperty("total", total);
        page.addProperty("pages", pages);
        page.addProperty("isFirstPage", pageNum == 1);
        page.addProperty("isLastPage", pageNum >= pages);
        page.addProperty("hasPreviousPage", pageNum > 1);
        page.addProperty("hasNextPage", pageNum < pages);
        page.addProperty("prePage", pageNum > 1 ? pageNum - 1 : 0);
        page.addProperty("nextPage", pageNum < pages ? pageNum + 1 : 0);
        page.add("list", items);
        return page;
    }

    public static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String readAll(InputStream in, java.nio.charset.Charset charset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), charset);
    }

    /**
     * The parts of a multipart/form-data body by name; a file part gives its bytes as ISO-8859-1 text
     * under its name and its file name under "name.filename" (the upload path stores them).
     */
    private static Map<String, String> parseMultipart(String body, String boundary) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(;\\s*filename=\"([^\"]*)\")?")
                    .matcher(head < 0 ? "" : part.substring(0, head));
            if (m.find()) {
                String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
                form.put(m.group(1), m.group(3) == null
                        ? new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : value);
                if (m.group(3) != null) {
                    form.put(m.group(1) + ".filename", m.group(3));
                }
            }
        }
        return form;
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }
}
