// Stand-in for the app's backend server (the hosts named in vc.cn.model.AmayaUrls), which cannot be
// reached from here. Plain JDK HTTP server on 127.0.0.1; the main host's paths (api/v4/...) and the
// SSO host's paths (api/users/...) are served on the same port.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Server, router, request parsing and the response envelope; the areas add their routes. */
public class StubServer {
    public static final int OK = 10000, FAILED = 10001, WRONG_PASSWORD = 10002, NO_ACCOUNT = 10003,
            ACCOUNT_EXISTS = 10006, EMAIL_TAKEN = 10014, BP_ASKED = 10017;

    public interface Handler { JSONObject handle(Req r) throws Exception; }

    /** Thrown where a call needs a signed-in user and the request has none. */
    public static class Expired extends RuntimeException {}

    /** Thrown to answer with an error code and message. */
    public static class Failure extends RuntimeException {
        final int code;
        public Failure(int code, String message) { super(message); this.code = code; }
    }

    private static class Route {
        final String method; final Pattern pattern; final List<String> names = new ArrayList<>(); final Handler handler;
        Route(String method, String path, Handler handler) {
            this.method = method; this.handler = handler;
            Matcher m = Pattern.compile("/\\{(\\w+)\\}").matcher(path);
            StringBuffer re = new StringBuffer();
            while (m.find()) { names.add(m.group(1)); m.appendReplacement(re, "/+(\\\\d*)"); }
            m.appendTail(re);
            pattern = Pattern.compile(re.toString());
        }
    }

    public final Store store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
    private final List<Route> routes = new ArrayList<>();
    /**
     * Held by the start while the app's main thread works through a step: answers wait for it (at most 2 s), as a
     * network's answer comes after the screen is drawn; here the server answers before the first frame.
     */
    public final ReentrantReadWriteLock gate = new ReentrantReadWriteLock();

    /** Binds 127.0.0.1:port (0 = a free port); call start() to serve. */
    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(baseUrl());
        Accounts.register(this);
        Users.register(this);
        Startups.register(this);
        Follows.register(this);
        Search.register(this);
        Opinions.register(this);
        Orders.register(this);
        Meets.register(this);
        Money.register(this);
        Crowds.register(this);
        AppInfo.register(this);
        Pages.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    public void start() { http.start(); }

    /** Stops serving (the JDK's dispatcher thread keeps the JVM alive until then). */
    public void stop() { http.stop(0); pool.shutdownNow(); }

    public int getPort() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + getPort() + "/"; }

    /** Adds a route; {name} in the path matches a (possibly empty) number after one or more slashes. */
    public void on(String method, String path, Handler h) { routes.add(new Route(method, path, h)); }

    public static JSONObject ok(Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", OK); o.put("message", "success"); o.put("data", data == null ? new JSONObject() : data);
        return o;
    }

    public static JSONObject err(int code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", code); o.put("message", message); o.put("data", new JSONObject());
        // BaseActivity.handleJsonString toasts a refusal's message only when it has a log (and then returns its own
        // code): FAILED, which no screen reads by its code, has one; the codes screens read stay without
        if (code == FAILED) o.put("log", message);
        return o;
    }

    /** A refusal with a code that one screen reads and another leaves to BaseActivity: with a log. */
    public static JSONObject refused(int code, String message) {
        JSONObject o = err(code, message);
        o.put("log", message);
        return o;
    }

    /** A web page as the answer: served as text/html instead of the JSON envelope. */
    public static JSONObject html(String title, String body) {
        JSONObject o = new JSONObject();
        o.put(PAGE, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>");
        return o;
    }

    private static final String PAGE = "\u0000page";

    private void serve(HttpExchange ex) throws IOException {
        byte[] out; String type = "application/json; charset=utf-8";
        try {
            // the raw text, not getRawPath(): "//mobile/..." (a doubled slash some pages get) would read as a host name
            String path = ex.getRequestURI().toString().replaceFirst("[?#].*", "").replaceFirst("^/+", "").replaceFirst("^(GET|POST|PUT|DELETE)-", "");
            Req r = new Req(ex.getRequestMethod(), path);
            if (path.startsWith("files/")) {
                byte[][] f = store.file(path.substring(6));
                if (f == null) { ex.sendResponseHeaders(404, -1); ex.close(); return; }
                out = f[1]; type = new String(f[0], StandardCharsets.UTF_8);
            } else {
                r.parse(ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
                String a = answer(r);
                if (a.startsWith("<")) type = "text/html; charset=utf-8";
                out = a.getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = JSON.toJSONString(err(FAILED, "server error: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        try {
            if (gate.readLock().tryLock(2, TimeUnit.SECONDS)) gate.readLock().unlock();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private String answer(Req r) throws Exception {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!route.method.equals(r.method) || !m.matches()) continue;
            for (int i = 0; i < route.names.size(); i++) r.vars.put(route.names.get(i), m.group(i + 1));
            JSONObject res;
            synchronized (store) {
                try {
                    if (!store.signIn(r)) throw new Expired();
                    res = route.handler.handle(r);
                    if (res.get(PAGE) != null) return res.getString(PAGE);
                    if (r.user != null) res.put("webview_token", r.user.getString("webview_token"));
                    else res.put("webview_token", "");
                } catch (Failure e) {
                    res = err(e.code, e.getMessage());
                } catch (Expired e) {
                    res = new JSONObject(true);
                    res.put("message", "登录已失效，请重新登录"); res.put("error", "token_expired");
                }
            }
            // the app splits "urlId|body" on '|': keep that character out of the body (only strings can hold it)
            return JSON.toJSONString(res).replace("|", "\\u007c");
        }
        return JSON.toJSONString(err(FAILED, "no such path: " + r.method + " " + r.path));
    }

    /** An uploaded file part. */
    public static class Part { public String filename, type; public byte[] data; }

    /** One request: its fields from query, form, multipart or JSON body (nested JSON as a[b]), files and the signed-in user. */
    public static class Req {
        public final String method, path;
        public final Map<String, String> vars = new HashMap<>();
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        public final Map<String, Part> files = new HashMap<>();
        /** the signed-in user, null for a guest */
        public JSONObject user;

        Req(String method, String path) { this.method = method; this.path = path; }

        void parse(String query, String contentType, byte[] body) {
            form(query);
            String ct = contentType == null ? "" : contentType.toLowerCase();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (ct.startsWith("multipart/")) multipart(contentType, body);
            else if (text.startsWith("{")) flatten("", JSON.parseObject(text));
            else form(text);
        }

        private void add(String k, String v) { params.computeIfAbsent(k, x -> new ArrayList<>()).add(v); }

        /** a=b&c=d with %XX escapes; '+' stays '+' (raw Base64 in query strings). */
        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                add(unescape(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : unescape(pair.substring(i + 1)));
            }
        }

        private static String unescape(String s) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '%' && i + 2 < s.length() && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                    b.write(Integer.parseInt(s.substring(i + 1, i + 3), 16)); i += 2;
                } else b.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
            }
            return b.toString(StandardCharsets.UTF_8);
        }

        private void flatten(String prefix, Object v) {
            if (v instanceof JSONObject) {
                for (Map.Entry<String, Object> e : ((JSONObject) v).entrySet())
                    flatten(prefix.isEmpty() ? e.getKey() : prefix + "[" + e.getKey() + "]", e.getValue());
            } else if (v instanceof JSONArray) {
                for (Object o : (JSONArray) v) add(prefix, o == null ? "" : o.toString());
            } else add(prefix, v == null ? "" : v.toString());
        }

        private void multipart(String contentType, byte[] body) {
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (!bm.find()) return;
            String all = new String(body, StandardCharsets.ISO_8859_1), sep = "--" + bm.group(1);
            for (String chunk : all.split(Pattern.quote(sep))) {
                int h = chunk.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = chunk.substring(0, h), data = chunk.substring(h + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (!n.find()) continue;
                byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
                if (f.find()) {
                    Part p = new Part(); p.filename = f.group(1); p.data = bytes;
                    Matcher t = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                    p.type = t.find() ? t.group(1).trim() : "application/octet-stream";
                    files.put(n.group(1), p);
                } else add(n.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }

        /** All raw values of a key. */
        public List<String> all(String k) { return params.getOrDefault(k, new ArrayList<>()); }

        /** First raw value, or null. */
        public String raw(String k) { List<String> l = params.get(k); return l == null || l.isEmpty() ? null : l.get(0); }

        public boolean has(String k) { return params.containsKey(k); }

        /** The Base64-decoded value of a field ("" when absent). */
        public String s(String k) { String v = raw(k); return v == null ? "" : b64(v); }

        public int i(String k) { try { return Integer.parseInt(s(k).trim()); } catch (NumberFormatException e) { return 0; } }

        /** Items of a list field: k or k[] given as repeated values, JSON arrays or ",b64,b64" strings. */
        public List<String> list(String k) {
            List<String> out = new ArrayList<>(), raws = new ArrayList<>(all(k));
            raws.addAll(all(k + "[]"));
            for (String v : raws) for (String item : v.split(",")) if (!item.trim().isEmpty()) out.add(b64(item).trim());
            return out;
        }

        /** A plain or Base64 number (page may come either way). */
        public int num(String k, int dflt) {
            String v = raw(k);
            if (v == null || v.trim().isEmpty()) return dflt;
            try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) {
                try { return Integer.parseInt(b64(v).trim()); } catch (NumberFormatException e2) { return dflt; }
            }
        }

        public int page() { return Math.max(1, num("page", 1)); }

        /** A numeric path variable (0 when empty). */
        public int id(String var) { String v = vars.get(var); return v == null || v.isEmpty() ? 0 : Integer.parseInt(v); }

        public Part file(String name) { return files.get(name); }

        /** The signed-in user; without one the answer is token_expired. */
        public JSONObject me() { if (user == null) throw new Expired(); return user; }

        public int meId() { return me().getIntValue("id"); }

        /** Base64 text to UTF-8 (spaces read as '+', line breaks and surrounding whitespace ignored); not Base64: the text itself. */
        public static String b64(String v) {
            String t = v.replace(' ', '+').trim();
            try { return new String(Base64.getMimeDecoder().decode(t), StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return v.trim(); }
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        System.out.println("Stand-in backend listening at " + s.baseUrl());
    }
}
