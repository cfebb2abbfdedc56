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
 * user booked it worked out from the data held) and booking a live, kept per user in "liveBooks".
 * The user asking is the server's account whose token the request carries.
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
            live.addProperty("bookStatus", booked(server, id, server.account(request)) ? 1 : 0);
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
            JsonObject account = server.account(request);
            if (account == null) {
                return StubServer.fail(401, "请先登录");
            }
            if (find(server.db.getAsJsonArray("lives"), id) == null) {
                return StubServer.fail(500, "直播不存在");
            }
            if (!booked(server, id, account)) {
                JsonObject book = new JsonObject();
                book.addProperty("objId", id);
                book.addProperty("objType", body.has("objType") ? body.get("objType").getAsString() : "");
                book.add("userId", account.get("userId"));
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

    /** Whether the account (null: nobody logged in) booked the live. */
    private static boolean booked(StubServer server, String id, JsonObject account) {
        String userId = account == null ? null : StubServer.text(account, "userId");
        for (JsonElement book : server.db.getAsJsonArray("liveBooks")) {
            JsonObject b = book.getAsJsonObject();
            if (userId != null && id.equals(StubServer.text(b, "objId")) && userId.equals(StubServer.text(b, "userId"))) {
                return true;
            }
        }
        return false;
    }

    private static long startMillis(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
    }
}
