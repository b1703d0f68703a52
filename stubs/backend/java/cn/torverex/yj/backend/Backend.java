// Backend stand-in: the app's REST API and the OSS object store, one small HTTP server on 127.0.0.1.
package cn.torverex.yj.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts with {@link #start(int)}; the app finds it through the system property yj.server
 * (URLConfig), and the OSS client through the endpoint that the STS settings point at this server.
 * Every API reply is {code, message, data} with code 0 on success; 401 when the token header is
 * missing or unknown; 404 when the thing asked for is gone; 400 for a refused request.
 */
public class Backend {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer server;
    private static ExecutorService pool;
    private static Store store;
    private static int port;
    private static final List<Route> ROUTES = new ArrayList<>();
    /** uploadId -> (part number -> bytes) */
    private static final Map<String, TreeMap<Integer, byte[]>> UPLOADS = new HashMap<>();

    public static synchronized int start(int wantedPort) throws IOException {
        if (server != null) {
            return port;
        }
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wantedPort), 0);
        port = s.getAddress().getPort();
        store = new Store(baseUrl());
        if (ROUTES.isEmpty()) {
            Routes.register();
        }
        s.createContext("/", Backend::handle);
        pool = Executors.newCachedThreadPool();
        s.setExecutor(pool);
        s.start();
        server = s;
        System.out.println("[backend] listening on " + baseUrl());
        return port;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
            store = null;
        }
    }

    /** Puts the seed data back (for tests that need a fresh store); signed-in sessions stay valid. */
    public static synchronized void reset() {
        synchronized (store) {
            store.load(baseUrl());
        }
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public static Store store() {
        return store;
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        Thread.currentThread().join();
    }

    static void log(String msg) {
        System.out.println("[backend] " + msg);
    }

    // ---- routing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /** "GET teach/app/comment/get/{id}": path segments in braces become path parameters. */
    static void on(String spec, Handler h) {
        int sp = spec.indexOf(' ');
        String regex = Pattern.quote(spec.substring(sp + 1)).replaceAll("\\{\\w+\\}", "\\\\E([^/]+)\\\\Q");
        ROUTES.add(new Route(spec.substring(0, sp), Pattern.compile(regex), h));
    }

    /** A refused call: its code and message reach the app's observers. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply that is not wrapped: bytes with a content type and status. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex, store);
            Object out = dispatch(r);
            Raw raw = out instanceof Raw ? (Raw) out : json(wrap(0, "操作成功", out));
            send(ex, raw);
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, json(wrap(500, "服务器错误：" + t, null)));
        } finally {
            ex.close();
        }
    }

    private static Object dispatch(Req r) throws Exception {
        String m = r.method;
        // DELETE reaches the object store only with an uploadId, that is, as an abort; a DELETE of
        // a plain object falls through to the API routes or the 404 reply, so objects cannot be
        // deleted here, unlike OSS, which deletes the object.
        boolean oss = "PUT".equals(m) || "DELETE".equals(m) && r.q.containsKey("uploadId")
                || "POST".equals(m) && (r.q.containsKey("uploads") || r.q.containsKey("uploadId"));
        if (oss) {
            synchronized (store) {
                return oss(r);
            }
        }
        for (Route route : ROUTES) {
            if (!route.method.equals("HEAD".equals(m) ? "GET" : m)) {
                continue;
            }
            Matcher mt = route.pattern.matcher(r.path);
            if (mt.matches()) {
                for (int i = 1; i <= mt.groupCount(); i++) {
                    r.pp.add(mt.group(i));
                }
                synchronized (store) {
                    try {
                        Object out = route.handler.handle(r);
                        if (!(out instanceof Raw)) {
                            log(m + " /" + r.path + " -> 0");
                        }
                        return out;
                    } catch (ApiError e) {
                        log(m + " /" + r.path + " -> " + e.code + " " + e.getMessage());
                        return json(wrap(e.code, e.getMessage(), null));
                    }
                }
            }
        }
        if ("GET".equals(m) || "HEAD".equals(m)) {
            synchronized (store) {
                Raw file = file(r.path);
                String process = r.q.get("x-oss-process");
                if (file != null && process != null && process.startsWith("video/snapshot")) {
                    // The snapshot picture is made by Media.generate from the path alone; the
                    // stored video bytes are never read, unlike OSS, which takes a frame from the
                    // video.
                    return new Raw(200, "image/jpeg", Media.generate(r.path + ".jpg"));
                }
                if (file != null && process != null && process.startsWith("imm/previewdoc")) { // the document's preview page
                    return Routes.html("文件预览", "<p><a href=\"" + baseUrl() + r.path + "\">" + r.path + "</a></p>");
                }
                if (file != null) {
                    return file;
                }
            }
        }
        log(m + " /" + r.path + " -> no such endpoint");
        // A missing object gets this JSON body, whereas OSS answers a missing key with an XML
        // NoSuchKey error.
        Raw raw = json(wrap(404, "接口不存在：" + r.path, null));
        return new Raw(404, raw.type, raw.body);
    }

    static JsonObject wrap(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    static Raw json(JsonElement o) {
        return new Raw(200, "application/json;charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, Raw raw) throws IOException {
        contentType(ex, raw.type);
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""));
        for (Map.Entry<String, String> h : raw.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(raw.status, head || raw.body.length == 0 ? -1 : raw.body.length);
        if (!head && raw.body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(raw.body);
            }
        }
    }

    /**
     * The Content-Type header spelled as servers send it: the JDK's server writes "Content-type", and the OSS SDK reads
     * the completed multipart upload's header by its exact name.
     */
    @SuppressWarnings("unchecked")
    private static void contentType(HttpExchange ex, String type) {
        try {
            java.lang.reflect.Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            sun.misc.Unsafe u = (sun.misc.Unsafe) theUnsafe.get(null);
            Object map = u.getObject(ex.getResponseHeaders(),
                    u.objectFieldOffset(com.sun.net.httpserver.Headers.class.getDeclaredField("map")));
            ((Map<String, List<String>>) map).put("Content-Type", new ArrayList<>(List.of(type)));
        } catch (ReflectiveOperationException | RuntimeException e) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
    }

    // ---- object store (OSS PutObject, multipart upload) and file downloads

    private static final String[] BUCKETS = {"example-bucket/", "example-video-bucket/"};

    /** The object key: the path without a leading bucket name (path-style requests carry one). */
    static String key(String path) {
        for (String b : BUCKETS) {
            if (path.startsWith(b)) {
                return path.substring(b.length());
            }
        }
        return path;
    }

    /**
     * No request signature or security token is checked, so any PUT is stored; OSS rejects a
     * signed request whose signature does not verify.
     */
    private static Object oss(Req r) throws Exception {
        String key = key(r.path);
        if ("PUT".equals(r.method) && r.q.containsKey("partNumber")) {
            TreeMap<Integer, byte[]> parts = UPLOADS.get(r.q.get("uploadId"));
            if (parts == null) {
                return ossError(404, "NoSuchUpload");
            }
            parts.put(Integer.parseInt(r.q.get("partNumber")), r.raw);
            return etag(new Raw(200, "text/plain", new byte[0]), r.raw);
        }
        if ("PUT".equals(r.method)) {
            putObject(key, r.raw, r.header("Content-Type"));
            log("PUT object " + key + " (" + r.raw.length + " bytes)");
            return etag(new Raw(200, "text/plain", new byte[0]), r.raw);
        }
        if ("DELETE".equals(r.method)) {
            // Abort answers 204 even for an unknown uploadId, where OSS answers 404 NoSuchUpload.
            UPLOADS.remove(r.q.get("uploadId"));
            return new Raw(204, "text/plain", new byte[0]);
        }
        if (r.q.containsKey("uploads")) {
            String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            UPLOADS.put(id, new TreeMap<>());
            return xml("<InitiateMultipartUploadResult><Bucket>" + bucket(r.path) + "</Bucket><Key>" + key
                    + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
        }
        TreeMap<Integer, byte[]> parts = UPLOADS.remove(r.q.get("uploadId"));
        if (parts == null) {
            return ossError(404, "NoSuchUpload");
        }
        // Completion ignores the part list in the request body and joins every received part in
        // part-number order; OSS builds the object only from the listed parts and checks their
        // ETags.
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (byte[] p : parts.values()) {
            all.write(p);
        }
        byte[] bytes = all.toByteArray();
        putObject(key, bytes, null);
        log("multipart object " + key + " (" + parts.size() + " parts, " + bytes.length + " bytes)");
        // The ETag here is the MD5 of the whole object, unlike OSS, whose ETag for a multipart
        // object is not the content's MD5.
        return etag(xml("<CompleteMultipartUploadResult><Location>" + baseUrl() + r.path + "</Location><Bucket>"
                + bucket(r.path) + "</Bucket><Key>" + key + "</Key><ETag>\"" + md5(bytes)
                + "\"</ETag></CompleteMultipartUploadResult>"), bytes);
    }

    private static String bucket(String path) {
        return path.equals(key(path)) ? "" : path.substring(0, path.indexOf('/'));
    }

    static void putObject(String key, byte[] bytes, String type) {
        store.objects.put(key, bytes);
        store.objectTypes.put(key, type == null || type.isEmpty() ? Media.type(key) : type);
    }

    private static Raw etag(Raw raw, byte[] body) throws Exception {
        raw.headers.put("ETag", "\"" + md5(body) + "\"");
        return raw;
    }

    private static Raw xml(String body) {
        return new Raw(200, "application/xml",
                ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body).getBytes(StandardCharsets.UTF_8));
    }

    private static Raw ossError(int status, String code) {
        // The error carries no RequestId or HostId and repeats the code as its message, unlike an
        // OSS error body.
        Raw x = xml("<Error><Code>" + code + "</Code><Message>" + code + "</Message></Error>");
        return new Raw(status, x.type, x.body);
    }

    static String md5(byte[] b) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(b)) {
            sb.append(String.format("%02X", x));
        }
        return sb.toString();
    }

    /** An uploaded object by its path (with or without the bucket), else a generated seed file. */
    private static Raw file(String path) {
        String key = key(path);
        for (String k : new String[]{path, key}) {
            byte[] b = store.objects.get(k);
            if (b != null) {
                return new Raw(200, store.objectTypes.get(k), b);
            }
        }
        int slash = path.indexOf('/');
        if (slash > 0 && store.objects.containsKey(path.substring(slash + 1))) {
            String k = path.substring(slash + 1);
            return new Raw(200, store.objectTypes.get(k), store.objects.get(k));
        }
        if (path.startsWith("files/")) {
            byte[] b = Media.generate(path.substring(6));
            return b == null ? null : new Raw(200, Media.type(path), b);
        }
        return null;
    }

    // ---- request

    /** One request: path without the leading "/", query and form fields, JSON body, path params. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> q = new HashMap<>();
        final List<String> pp = new ArrayList<>();
        JsonObject body = new JsonObject();
        final byte[] raw;
        private final HttpExchange ex;
        private final Store st;

        Req(HttpExchange ex, Store st) throws IOException {
            this.ex = ex;
            this.st = st;
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getPath();
            path = p.replaceAll("/+", "/").replaceAll("^/", "");
            parseForm(ex.getRequestURI().getRawQuery());
            raw = readAll(ex.getRequestBody());
            String type = header("Content-Type");
            if (raw.length > 0 && type != null) {
                String text = new String(raw, StandardCharsets.UTF_8);
                if (type.contains("json")) {
                    JsonElement e = JsonParser.parseString(text);
                    if (e.isJsonObject()) {
                        body = e.getAsJsonObject();
                    }
                } else if (type.contains("x-www-form-urlencoded")) {
                    parseForm(text);
                } else if (type.contains("multipart/form-data")) {
                    parseMultipart(type, raw);
                }
            }
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String kv : s.split("&")) {
                int eq = kv.indexOf('=');
                String k = dec(eq < 0 ? kv : kv.substring(0, eq));
                q.put(k, eq < 0 ? "" : dec(kv.substring(eq + 1)));
            }
        }

        /** Text parts become fields; a file part is kept as "file" bytes in the object store. */
        private void parseMultipart(String type, byte[] data) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String text = new String(data, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (file.find()) {
                    q.put("fileName", file.group(1));
                    q.put("fileBytes", value);
                } else if (name.find()) {
                    q.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String dec(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** A path parameter, in order of the braces. */
        String p(int i) {
            return pp.get(i);
        }

        /** A query, form or JSON body value, or null. */
        String s(String name) {
            String v = q.get(name);
            if (v == null && body.has(name) && !body.get(name).isJsonNull()) {
                JsonElement e = body.get(name);
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return v == null || v.isEmpty() ? null : v;
        }

        int i(String name, int def) {
            String v = s(name);
            if (v == null) {
                return def;
            }
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The signed-in user, from the "token" header the app sends; 401 without one. */
        JsonObject user() {
            String token = header("token");
            if (token == null) {
                token = q.get("token");
            }
            String userId = token == null ? null : st.sessions.get(token);
            JsonObject user = st.find("users", "userId", userId);
            if (user == null) {
                throw new ApiError(401, "登录已过期，请重新登录");
            }
            return user;
        }

        /** The user if signed in, else null. */
        JsonObject userOrNull() {
            try {
                return user();
            } catch (ApiError e) {
                return null;
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
