// Stand-in for the app's backend server (the real one cannot be had), run on this machine.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/** Small in-memory backend: start() once per JVM, reset() before each test, accessors read the live state. */
public final class BackendServer {
    private static HttpServer server;
    private static String baseUrl, basePath;
    private static int served, seq;
    private static List<JsonObject> waybills, drivers, groups, routes, orders;
    private static List<String> feedback;
    private static JsonObject defaultSetting;
    private static Map<String, byte[]> uploads;

    /** A request the server cannot serve; the message goes into the reply. */
    private static final class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    /** Starts the server once per JVM on daemon threads; seeds the state on first start. */
    public static synchronized void start() {
        if (server != null) return;
        String url = System.getProperty("server.url", "http://localhost:8080/");
        baseUrl = url.endsWith("/") ? url : url + "/";
        URI uri = URI.create(baseUrl);
        basePath = uri.getPath().isEmpty() ? "/" : uri.getPath();
        if (waybills == null) reset();
        try {
            int port = uri.getPort() < 0 ? 80 : uri.getPort();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext(basePath, BackendServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(BackendServer::daemon));
            // New threads take the daemon flag of their creator, so start the dispatcher from a daemon thread.
            Thread starter = daemon(server::start);
            starter.start();
            starter.join();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reloads the seed file so each test starts from the same state; also zeroes served(). */
    public static synchronized void reset() {
        String file = System.getProperty("server.data", "stubs/backend/seed.json");
        JsonObject seed;
        try (Reader in = new InputStreamReader(new FileInputStream(file), UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        waybills = objects(seed, "waybills");
        drivers = objects(seed, "drivers");
        groups = objects(seed, "groups");
        defaultSetting = seed.has("defaultSetting") ? seed.getAsJsonObject("defaultSetting") : new JsonObject();
        routes = new ArrayList<>();
        orders = new ArrayList<>();
        feedback = new ArrayList<>();
        uploads = new HashMap<>();
        seq = 1000;
        served = 0;
    }

    /** Starts the server and keeps running. */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Backend stand-in listening at " + baseUrl);
        Thread.currentThread().join();
    }

    // Live state, for tests.
    public static synchronized String url() { return baseUrl; }
    public static synchronized JsonObject waybill(String code) { return find(waybills, code, null); }
    public static synchronized List<JsonObject> waybills() { return waybills; }
    public static synchronized List<JsonObject> drivers() { return drivers; }
    public static synchronized List<JsonObject> groups() { return groups; }
    public static synchronized List<String> feedback() { return feedback; }
    public static synchronized JsonObject defaultSetting() { return defaultSetting; }
    public static synchronized List<JsonObject> routes() { return routes; }
    public static synchronized List<JsonObject> orders() { return orders; }

    /** Bytes of an uploaded image, by its URL (or file name); null if unknown. */
    public static synchronized byte[] upload(String url) {
        return uploads.get(url.substring(url.lastIndexOf('/') + 1));
    }

    /** Number of requests answered since the last reset(). */
    public static synchronized int served() { return served; }

    private static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().substring(basePath.length()).replaceAll("/+$", "");
        byte[] body = readAll(ex.getRequestBody());
        byte[] out;
        synchronized (BackendServer.class) {
            if (method.equals("GET") && path.startsWith("image/")) {
                out = uploads.get(path.substring(6));
                String guess = URLConnection.guessContentTypeFromName(path);
                type = guess == null ? "image/png" : guess;
                if (out == null) {
                    code = 404;
                    out = new byte[0];
                }
            } else {
                JsonObject reply = new JsonObject();
                reply.addProperty("status", 0);
                reply.addProperty("msg", "操作成功");
                try {
                    Map<String, String> p = form(ex.getRequestURI().getRawQuery());
                    Map<String, byte[]> files = new HashMap<>();
                    String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                    if (ct.startsWith("multipart/form-data")) multipart(body, ct, p, files);
                    if (ct.startsWith("application/x-www-form-urlencoded")) p.putAll(form(new String(body, UTF_8)));
                    reply.add("data", route(method, path, p, body, files.get("file")));
                } catch (RuntimeException e) {
                    reply.addProperty("status", 1);
                    reply.addProperty("msg", e instanceof Fail ? e.getMessage() : "请求有误: " + e);
                }
                out = reply.toString().getBytes(UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        synchronized (BackendServer.class) {
            served++;
        }
    }

    private static JsonElement route(String method, String path, Map<String, String> p, byte[] body, byte[] file) {
        switch (method + " " + path) {
            case "GET waybill":
                return page(filter(waybills, p), p);
            case "PUT orderDetail/finish":
                return finish(JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject());
            case "POST image/upload":
                if (file == null) throw new Fail("文件不能为空");
                // extension of the file name, png if it has none
                String ext = String.valueOf(p.get("file")).replaceAll("^.*\\.|^[^.]*$", "").toLowerCase();
                String name = (++seq) + "." + (ext.isEmpty() ? "png" : ext);
                uploads.put(name, file);
                return new JsonPrimitive(baseUrl + "image/" + name);
            case "GET driver/list":
                List<JsonObject> list = filter(drivers, p);
                String s = p.get("searchInfo");
                if (s != null && !s.isEmpty()) {
                    list.removeIf(d -> !(text(d.get("name")).contains(s) || text(d.get("phone")).contains(s)));
                }
                return page(list, p);
            case "GET vehicleTeam/list":
                return page(filter(groups, p), p);
            case "DELETE vehicleTeam/delete":
                List<JsonObject> gone = new ArrayList<>();
                for (String c : required(p, "teamCodes", "车队编号不能为空").split(",")) {
                    gone.add(find(groups, c.trim(), "车队不存在"));
                }
                groups.removeAll(gone);
                return null;
            case "POST vehicleTeam/add":
                JsonObject g = new JsonObject();
                g.addProperty("code", "T" + (++seq));
                g.addProperty("name", required(p, "teamName", "车队名称不能为空"));
                g.addProperty("acceptType", 1);
                groups.add(g);
                return g;
            case "POST vehicleTeam/modify":
                String teamName = required(p, "teamName", "车队名称不能为空");
                JsonObject team = find(groups, required(p, "teamCode", "车队编号不能为空"), "车队不存在");
                team.addProperty("name", teamName);
                return team;
            case "POST feedback":
                feedback.add(required(p, "content", "反馈内容不能为空"));
                return null;
            case "GET defaultSetting":
                return defaultSetting;
            case "POST defaultSetting":
                p.forEach(defaultSetting::addProperty);
                return defaultSetting;
            case "POST route/add":
                return add(routes, "R", p);
            case "POST order/release":
                return add(orders, "O", p);
            default:
                if (method.equals("GET") && path.startsWith("waybill/")) {
                    return detail(find(waybills, path.substring(8), "运单不存在"));
                }
                throw new Fail("接口不存在: " + method + " " + path);
        }
    }

    /** Detail of one waybill, in the shape the detail screen reads. */
    private static JsonObject detail(JsonObject w) {
        JsonObject d = new JsonObject();
        d.add("order", pick(w, "coalUnit", "coalUnitName"));
        d.add("orderDetail", pick(w, "isUnloadingConfirm", "driverName", "driverPhone", "unloadQuantity",
                "vehicleLicense", "signTime"));
        for (String k : new String[] {"fillImageInfoList", "signImageInfoList"}) {
            d.add(k, w.has(k) ? w.get(k) : new JsonArray());
        }
        return d;
    }

    /** Copies every non-null field of each item onto its waybill; all codes must be known first. */
    private static JsonElement finish(JsonObject in) {
        JsonArray items = in.getAsJsonArray("orderDetailFinishDTOList");
        if (items == null || items.size() == 0) throw new Fail("没有要确认的运单");
        for (JsonElement item : items) {
            find(waybills, text(item.getAsJsonObject().get("code")), "运单不存在");
        }
        for (JsonElement item : items) {
            JsonObject target = find(waybills, text(item.getAsJsonObject().get("code")), null);
            item.getAsJsonObject().entrySet().forEach(f -> {
                if (!f.getValue().isJsonNull()) target.add(f.getKey(), f.getValue());
            });
        }
        return null;
    }

    private static JsonObject add(List<JsonObject> list, String prefix, Map<String, String> p) {
        JsonObject o = new JsonObject();
        p.forEach(o::addProperty);
        o.addProperty("code", prefix + (++seq));
        list.add(o);
        return o;
    }

    /** Items whose fields equal each non-empty parameter that names a field some item has. */
    private static List<JsonObject> filter(List<JsonObject> list, Map<String, String> p) {
        List<JsonObject> out = new ArrayList<>(list);
        p.forEach((k, v) -> {
            if (!v.isEmpty() && list.stream().anyMatch(o -> o.has(k))) out.removeIf(o -> !v.equals(text(o.get(k))));
        });
        return out;
    }

    /** One page: pageNum from 1, pageSize default 10. */
    private static JsonObject page(List<JsonObject> list, Map<String, String> p) {
        int num = Math.max(1, number(p.get("pageNum"), 1));
        int size = Math.max(1, number(p.get("pageSize"), 10));
        int from = Math.min(list.size(), (num - 1) * size);
        JsonArray records = new JsonArray();
        list.subList(from, Math.min(list.size(), from + size)).forEach(records::add);
        JsonObject d = new JsonObject();
        d.add("records", records);
        d.addProperty("total", list.size());
        return d;
    }

    private static int number(String s, int fallback) {
        return s == null || s.isEmpty() ? fallback : Integer.parseInt(s);
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) o.add(k, from.get(k));
        }
        return o;
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The item with that code; if none, null when msg is null, else a failure with msg. */
    private static JsonObject find(List<JsonObject> list, String code, String msg) {
        for (JsonObject o : list) {
            if (text(o.get("code")).equals(code)) return o;
        }
        if (msg != null) throw new Fail(msg + ": " + code);
        return null;
    }

    private static String required(Map<String, String> p, String key, String msg) {
        String v = p.get(key) == null ? "" : p.get(key).trim();
        if (v.isEmpty()) throw new Fail(msg);
        return v;
    }

    private static List<JsonObject> objects(JsonObject seed, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (seed.has(key)) seed.getAsJsonArray(key).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /** Parses a query string or url-encoded form body. */
    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!k.isEmpty()) m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return m;
    }

    /** Splits a multipart body: file parts go to files (their file name to fields), text parts to fields. */
    private static void multipart(byte[] body, String ct, Map<String, String> fields, Map<String, byte[]> files) {
        String boundary = ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        // Bytes map one to one onto ISO-8859-1 chars, so the parts can be cut as strings.
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue; // preamble or the closing "--"
            String headers = new String(part.substring(0, split).getBytes(ISO_8859_1), UTF_8);
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(ISO_8859_1);
            String name = attr(headers, "name"), fileName = attr(headers, "filename");
            if (name != null && fileName != null) files.put(name, content);
            if (name != null) fields.put(name, fileName != null ? fileName : new String(content, UTF_8));
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    }
}
