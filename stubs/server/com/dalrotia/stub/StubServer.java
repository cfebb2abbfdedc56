/*
 * Stand-in for the app's API server, which can't be had here: a small HTTP server on loopback that
 * answers the endpoints the app's jobs call, from data it holds (seeded from seed.json beside it),
 * in the answer shapes the app reads: {"code":0,"msg":..,"data":..} or, for pages,
 * {"code":0,"msg":..,"total":n,"rows":[..]}. Files it serves live under /files/.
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

    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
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

    /** Adds the collections of a seed file beside this class to the data held. */
    public void seed(String file) throws IOException {
        try (InputStreamReader seed = new InputStreamReader(resource(file), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> collection : new JsonParser().parse(seed).getAsJsonObject().entrySet()) {
                db.add(collection.getKey(), collection.getValue());
            }
        }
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

    public static JsonObject fail(int code, String msg) {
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
        JsonObject answer = fail(0, "查询成功");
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

    private void serve(HttpExchange exchange) throws IOException {
        Object answer;
        int status = 200;
        try {
            Request request = new Request(exchange);
            Handler handler = find(request.method, request.path);
            if (handler == null) {
                status = 404;
                answer = fail(404, "no such endpoint: " + request.method + " " + request.path);
            } else {
                synchronized (db) {
                    answer = handler.handle(request);
                }
            }
        } catch (Exception e) {
            status = 500;
            answer = fail(500, String.valueOf(e));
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
