package com.dalrotia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The live endpoints: a live's detail by id (its countdown to the start and whether the asking
 * user booked it worked out from the data held) and booking a live, kept per user (by token).
 */
class LiveRoutes {
    static void register(StubServer server) throws IOException {
        server.seed("live.json");
        server.route("GET", "/api/live-api/live/getLiveDetail/", request -> {
            String id = request.path.substring(request.path.lastIndexOf('/') + 1);
            JsonObject live = find(server.db.getAsJsonArray("lives"), id);
            if (live == null) {
                return StubServer.fail(500, "直播不存在");
            }
            live = live.deepCopy();
            String start = live.get("startTime").getAsString();
            live.addProperty("pastTime", start);
            live.addProperty("countdown", Math.max(0, (startMillis(start) - System.currentTimeMillis()) / 1000));
            live.addProperty("bookStatus", booked(server, id, request.token) ? 1 : 0);
            for (String key : new String[]{"coverImgUrl", "advUrl", "wxShareUrl"}) {
                if (live.has(key) && !live.get(key).getAsString().startsWith("http")) {
                    live.addProperty(key, server.fileUrl(live.get(key).getAsString()));
                }
            }
            return StubServer.ok(live);
        });
        server.route("POST", "/api/live-api/liveBookApp/add", request -> {
            JsonObject body = request.json();
            String id = body.has("objId") ? body.get("objId").getAsString() : "";
            if (request.token == null) {
                return StubServer.fail(401, "请先登录");
            }
            if (find(server.db.getAsJsonArray("lives"), id) == null) {
                return StubServer.fail(500, "直播不存在");
            }
            if (!booked(server, id, request.token)) {
                JsonObject book = new JsonObject();
                book.addProperty("objId", id);
                book.addProperty("objType", body.has("objType") ? body.get("objType").getAsString() : "");
                book.addProperty("userId", body.has("userId") ? body.get("userId").getAsString() : "");
                book.addProperty("token", request.token);
                server.db.getAsJsonArray("liveBooks").add(book);
            }
            return StubServer.ok(null);
        });
    }

    private static JsonObject find(JsonArray lives, String id) {
        for (JsonElement live : lives) {
            if (live.getAsJsonObject().get("id").getAsString().equals(id)) {
                return live.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean booked(StubServer server, String id, String token) {
        for (JsonElement book : server.db.getAsJsonArray("liveBooks")) {
            JsonObject b = book.getAsJsonObject();
            if (token != null && b.get("objId").getAsString().equals(id) && b.get("token").getAsString().equals(token)) {
                return true;
            }
        }
        return false;
    }

    private static long startMillis(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
    }
}
