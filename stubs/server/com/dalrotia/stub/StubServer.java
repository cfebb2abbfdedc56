/*
 * Stand-in for the app's API server, which can't be had here: a small HTTP server on loopback that
 * answers the endpoints the app calls, from data it holds (seeded from seed.json beside it),
 * in the answer shapes the app reads: {"code":0,"msg":..,"data":..} or, for pages,
 * {"code":0,"msg":..,"total":n,"rows":[..]}. Files it serves live under /files/; files uploaded
 * to it are kept in memory and served under /uploads/.
 *
 * Users: the accounts in the "accounts" collection ({userId, mobile, password, token, ..}); a login
 * gives an account a "token", and the user asking is the account whose token the request carries
 * (see account(Request)).
 *
 * Run alone: java com.dalrotia.stub.StubServer [port]
 */
package com.dalrotia.stub;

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
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {
    /** One endpoint: gets the request, returns the whole answer. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** What a handler reads of a request. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final String body;
        /** The body as sent (file uploads are binary). */
        public final byte[] bytes;
        public final String token;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
            }
            bytes = readAll(exchange.getRequestBody());
            body = new String(bytes, StandardCharsets.UTF_8);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        }

        /** The request's JSON body (an empty object when there is none). */
        public JsonObject json() {
            return body.isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
        }
    }

    /** An answer that is a file, not JSON. */
    public static class FileAnswer {
        final byte[] bytes;
        final String type;

        public FileAnswer(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** One part of a multipart/form-data body. */
    public static class Part {
        /** The part's file name, or null for a plain field. */
        public String filename;
        /** The part's Content-Type, or null. */
        public String contentType;
        public byte[] data;

        /** The part's content as text. */
        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    /** The uploaded files by name, served under /uploads/; each is also listed in "uploads". */
    private final Map<String, FileAnswer> uploads = new LinkedHashMap<>();
    /** The data the server holds, by collection name, seeded from seed.json. */
    public final JsonObject db;
    /** The server's RSA key pair, made at start; the app encrypts credentials with its public key. */
    private final KeyPair rsa;

    public StubServer(int port) throws IOException {
        db = new JsonObject();
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            rsa = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        seed("seed.json");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        route("GET", "/files/", request -> new FileAnswer(readAll(resource(request.path.substring(1))),
                request.path.endsWith(".png") ? "image/png" : "application/octet-stream"));
        route("GET", "/uploads/", request -> {
            FileAnswer file = uploads.get(request.path.substring("/uploads/".length()));
            return file != null ? file : reply(404, "no such file");
        });
        // The app's file upload (multipart, fields "fileType" and "file"): {"code":0,"msg":<the file's URL>}.
        route("POST", "/api/app/file/upload", request -> {
            Map<String, Part> parts = multipart(request.bytes);
            Part file = parts.get("file");
            if (file == null || file.data.length == 0) {
                return reply(500, "上传文件不能为空");
            }
            JsonObject answer = reply(0, upload(file));
            Part type = parts.get("fileType");
            answer.addProperty("fileType", type == null ? "" : type.text());
            return answer;
        });
        StartRoutes.register(this);
        LoginRoutes.register(this);
        NewsRoutes.register(this);
        MyRoutes.register(this);
        MessageRoutes.register(this);
        LearnRoutes.register(this);
        LiveRoutes.register(this);
        WidgetsRoutes.register(this);
        VideoRoutes.register(this);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stand-in API server at " + server.baseUrl());
    }

    /**
     * Adds the collections of a seed file beside this class to the data held. The entries of a list
     * the server already holds are added to it: an entry with the "id" (or, without one, the
     * "userId") of one held takes its place, so seeding a file again brings its entries back as
     * seeded. Any other collection is replaced.
     */
    public void seed(String file) throws IOException {
        try (InputStreamReader seed = new InputStreamReader(resource(file), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> collection : new JsonParser().parse(seed).getAsJsonObject().entrySet()) {
                JsonElement held = db.get(collection.getKey());
                if (held != null && held.isJsonArray() && collection.getValue().isJsonArray()) {
                    for (JsonElement entry : collection.getValue().getAsJsonArray()) {
                        add(held.getAsJsonArray(), entry);
                    }
                } else {
                    db.add(collection.getKey(), collection.getValue());
                }
            }
        }
    }

    private static void add(JsonArray list, JsonElement entry) {
        String key = entry.isJsonObject() ? (entry.getAsJsonObject().has("id") ? "id" : "userId") : null;
        String value = key == null ? null : text(entry.getAsJsonObject(), key);
        if (value != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isJsonObject() && value.equals(text(list.get(i).getAsJsonObject(), key))) {
                    list.set(i, entry);
                    return;
                }
            }
        }
        list.add(entry);
    }

    /** The account whose token the request carries (the user asking; its id is "userId"), or null. */
    public JsonObject account(Request request) {
        return request.token == null ? null : accountWith("token", request.token);
    }

    /** The first account whose field has this value, or null. */
    public JsonObject accountWith(String field, String value) {
        JsonArray accounts = db.getAsJsonArray("accounts");
        if (value == null || accounts == null) {
            return null;
        }
        for (JsonElement element : accounts) {
            if (element.isJsonObject() && value.equals(text(element.getAsJsonObject(), field))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Keeps an uploaded file, lists it in "uploads" (url, name, size) and returns its URL under
     * /uploads/.
     */
    public String upload(Part file) {
        String filename = file.filename == null || file.filename.isEmpty() ? "file" : file.filename;
        String name = (uploads.size() + 1) + "_" + filename.replaceAll("[^\\w.\\-]", "_");
        String type = file.contentType;
        if (type == null || type.isEmpty() || type.equals("application/octet-stream")) {
            String lower = filename.toLowerCase();
            type = lower.endsWith(".png") ? "image/png"
                    : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        }
        uploads.put(name, new FileAnswer(file.data, type));
        String url = baseUrl() + "uploads/" + name;
        JsonObject upload = new JsonObject();
        upload.addProperty("url", url);
        upload.addProperty("name", filename);
        upload.addProperty("size", file.data.length);
        db.getAsJsonArray("uploads").add(upload);
        return url;
    }

    /** Adds an endpoint; a path ending in "/" takes every path below it. */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "操作成功");
        answer.add("data", GSON.toJsonTree(data));
        return answer;
    }

    public static JsonObject reply(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    public static JsonObject page(JsonArray all, int pageNum, int pageSize) {
        JsonArray rows = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            rows.add(all.get(i));
        }
        JsonObject answer = reply(0, "查询成功");
        answer.addProperty("total", all.size());
        answer.add("rows", rows);
        return answer;
    }

    /** The RSA public key (Base64 X.509), the app's setting dalrotia.rsaPublicKey. */
    public String rsaPublicKey() {
        return Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
    }

    /** Text the app encrypted with the public key (Base64, RSA with PKCS#1 padding). */
    public String rsaDecrypt(String base64) throws GeneralSecurityException {
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, rsa.getPrivate());
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    /** A file path under /files/ as a URL of this server. */
    public String fileUrl(String path) {
        return baseUrl() + "files/" + path;
    }

    /** A field of an object as text, or null when it is missing or null. */
    public static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The parts of a multipart/form-data body by field name; the body's first line is the delimiter. */
    public static Map<String, Part> multipart(byte[] body) {
        Map<String, Part> parts = new LinkedHashMap<>();
        byte[] lineEnd = "\r\n".getBytes(StandardCharsets.ISO_8859_1);
        byte[] headersEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int eol = indexOf(body, lineEnd, 0);
        if (eol < 0) {
            return parts;
        }
        byte[] delimiter = ("\r\n" + new String(body, 0, eol, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = eol + 2;
        while (start < body.length) {
            int headers = indexOf(body, headersEnd, start);
            int end = indexOf(body, delimiter, start);
            if (headers < 0 || end < 0 || headers > end) {
                break;
            }
            Part part = new Part();
            part.data = Arrays.copyOfRange(body, headers + 4, end);
            String name = null;
            for (String header : new String(body, start, headers - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = header.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(header, "name");
                    part.filename = attribute(header, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = header.substring(header.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                parts.put(name, part);
            }
            start = end + delimiter.length + 2;
        }
        return parts;
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=\"") && p.endsWith("\"")) {
                return p.substring(key.length() + 2, p.length() - 1);
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object answer;
        int status = 200;
        try {
            Request request = new Request(exchange);
            Handler handler = find(request.method, request.path);
            if (handler == null) {
                status = 404;
                answer = reply(404, "no such endpoint: " + request.method + " " + request.path);
            } else {
                synchronized (db) {
                    answer = handler.handle(request);
                }
            }
        } catch (Exception e) {
            status = 500;
            answer = reply(500, String.valueOf(e));
        }
        byte[] bytes;
        String type;
        if (answer instanceof FileAnswer) {
            bytes = ((FileAnswer) answer).bytes;
            type = ((FileAnswer) answer).type;
        } else {
            bytes = (answer instanceof JsonElement ? answer.toString() : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Handler find(String method, String path) {
        String key = method + " " + path.replaceAll("/{2,}", "/");
        if (routes.containsKey(key)) {
            return routes.get(key);
        }
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            if (route.getKey().endsWith("/") && key.startsWith(route.getKey())) {
                return route.getValue();
            }
        }
        return null;
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException("no file " + name);
        }
        return in;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
