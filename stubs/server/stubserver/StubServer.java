// Stand-in for the company's HTTP server, used by tests and the launcher: answers every request by its path.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    /** One endpoint: request parameters in, JSON answer out. */
    public interface Api { JSONObject handle(Map<String, String> p) throws Exception; }

    /** One web page (what the app opens in a WebView): request parameters in, HTML out. */
    public interface Page { String html(Map<String, String> p) throws Exception; }

    static final String FILES = "stubfiles/";
    /** All data, loaded from the seed; saves add to its lists. */
    public final JSONObject data;
    /** Where uploaded files are kept. */
    public final Path files;
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final HttpServer http;
    private int fileCount;

    private StubServer(JSONObject data) throws IOException {
        this.data = data;
        files = Files.createTempDirectory("stubfiles");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
    }

    public static StubServer start() {
        try {
            Path seed = Paths.get(System.getProperty("stub.seed", "stubs/server/stubserver/seed.json"));
            JSONObject data = read(seed);
            // Each area may keep its data in a seed-<area>.json beside the main seed.
            try (DirectoryStream<Path> more = Files.newDirectoryStream(seed.toAbsolutePath().getParent(), "seed-*.json")) {
                for (Path f : more) data.putAll(read(f));
            }
            StubServer s = new StubServer(data);
            s.places();
            AccountApi.register(s);
            RedYellowApi.register(s);
            NotificationApi.register(s);
            ClearingApi.register(s);
            RecyclingApi.register(s);
            SearchApi.register(s);
            TmNoticeApi.register(s);
            CollectionApi.register(s);
            TmCollectionApi.register(s);
            HomeApi.register(s);
            NoticeApi.register(s);
            StatisticsApi.register(s);
            HistoryApi.register(s);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JSONObject read(Path f) throws IOException {
        return JSON.parseObject(new String(Files.readAllBytes(f), StandardCharsets.UTF_8), Feature.OrderedField);
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** Adds an endpoint; the path is matched case-insensitively, without leading or trailing slash. */
    public void route(String path, Api api) { routes.put(normalize(path), api); }

    /** Adds a web page, matched as routes are; it is answered as text/html. */
    public void page(String path, Page page) { pages.put(normalize(path), page); }

    /** The endpoint at a path, for a page that shows what it answers. */
    public Api api(String path) { return routes.get(normalize(path)); }

    /** A whole HTML document with the given title and body. */
    public static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3>" + body + "</body></html>";
    }

    /** The user whose token is the request's token, or null. */
    public JSONObject user(Map<String, String> p) { return find("users", "token", p.get("token")); }

    /** The list named {@code name} in the data, created empty if missing. */
    public synchronized JSONArray list(String name) {
        JSONArray a = data.getJSONArray(name);
        if (a == null) data.put(name, a = new JSONArray());
        return a;
    }

    /**
     * A community names its street from streets (by streetId); a point or room of a community (a room's by its xiaoquName)
     * takes that community's committee and street names. A place of no community keeps its own.
     */
    private void places() {
        for (Object o : list("communities")) {
            JSONObject c = (JSONObject) o, street = find("streets", "id", c.getString("streetId"));
            if (street != null) c.put("streetName", street.get("name"));
        }
        for (Object o : list("pickupPoints")) names((JSONObject) o, find("communities", "id", ((JSONObject) o).getString("communityId")));
        for (Object o : list("collectionRooms")) names((JSONObject) o, find("communities", "name", ((JSONObject) o).getString("xiaoquName")));
    }

    private static void names(JSONObject place, JSONObject community) {
        if (community == null) return;
        place.put("committeeName", community.get("committeeName"));
        place.put("streetName", community.get("streetName"));
    }

    /** First item of list {@code name} whose {@code key} equals {@code value} as text, or null. */
    public JSONObject find(String name, String key, String value) {
        if (value == null) return null;
        for (Object o : list(name)) {
            JSONObject j = (JSONObject) o;
            if (value.equals(j.getString(key))) return j;
        }
        return null;
    }

    /** An ordered JSON object from key, value pairs. */
    public static JSONObject obj(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    /** A sum of registered decimals as the decimal they make (1.1 + 2.2 is 3.3, not 3.3000000000000003), to two places. */
    static double round(double d) { return Math.round(d * 100) / 100.0; }

    static String normalize(String path) {
        String s = path.replaceAll("/+", "/").toLowerCase();
        if (s.startsWith("/")) s = s.substring(1);
        return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String uri = ex.getRequestURI().toString(), query = "";
            if (uri.matches("(?s)^[A-Za-z][A-Za-z0-9+.-]*://.*")) {
                int slash = uri.indexOf('/', uri.indexOf("://") + 3);
                uri = slash < 0 ? "/" : uri.substring(slash);
            }
            int hash = uri.indexOf('#');
            if (hash >= 0) uri = uri.substring(0, hash);
            int q = uri.indexOf('?');
            if (q >= 0) { query = uri.substring(q + 1); uri = uri.substring(0, q); }
            String path = normalize(uri);
            if (path.startsWith(FILES)) { sendFile(ex, path.substring(FILES.length())); return; }

            Map<String, String> p = new HashMap<>();
            form(query, p);
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.contains("multipart/form-data")) multipart(ex, type, body, p);
            else if (type.contains("json") || !type.contains("form") && text.trim().startsWith("{")) {
                JSONObject j = JSON.parseObject(text);
                if (j != null) for (Map.Entry<String, Object> e : j.entrySet())
                    if (e.getValue() != null) put(p, e.getKey(), e.getValue() instanceof String
                            ? (String) e.getValue() : JSON.toJSONString(e.getValue()));
            } else form(text, p);

            Page page = pages.get(path);
            if (page != null) {
                String html;
                synchronized (this) { html = page.html(p); }
                send(ex, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Api api = routes.get(path);
            JSONObject answer;
            if (api == null) answer = obj("status", 0, "msg", "no such api: " + path);
            else synchronized (this) { answer = api.handle(p); }
            send(ex, "application/json; charset=utf-8",
                    JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, "application/json; charset=utf-8",
                    JSON.toJSONString(obj("status", 0, "msg", "stub error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Repeated keys are joined with commas. */
    private static void put(Map<String, String> p, String k, String v) { p.merge(k, v, (a, b) -> a + "," + b); }

    private static void form(String s, Map<String, String> p) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            put(p, URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    /** Text parts become params; file parts are stored and their param is the URL they are served at. */
    private void multipart(HttpExchange ex, String type, byte[] body, Map<String, String> p) throws IOException {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!b.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        for (String part : all.split(Pattern.quote("--" + b.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            byte[] content = part.substring(end + 4, Math.max(end + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            Matcher n = NAME.matcher(head), f = FILENAME.matcher(head);
            if (!n.find()) continue;
            if (f.find()) {
                String name = (++fileCount) + "-" + f.group(1).replaceAll("[^A-Za-z0-9._-]", "_").toLowerCase();
                Files.write(files.resolve(name), content);
                put(p, n.group(1), "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + FILES + name);
            } else put(p, n.group(1), new String(content, StandardCharsets.UTF_8));
        }
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        Path f = files.resolve(name).normalize();
        if (!f.startsWith(files) || !Files.isRegularFile(f)) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String type = Files.probeContentType(f);
        send(ex, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
    }

    private static void send(HttpExchange ex, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // No kept-alive connections: a test that moves the proxy must not be answered by an old one.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
