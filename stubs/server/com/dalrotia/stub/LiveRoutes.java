package com.dalrotia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The live endpoints: a live's detail by id (its countdown to the start and whether the asking
 * user booked it worked out from the data held) and booking a live, kept per user in "liveBooks";
 * a live's picture-text posts ("liveGraphics") and its chat room's messages ("liveMessages", each
 * with its liveId), paged, and sending one, kept with the sender's name.
 * The user asking is the server's account whose token the request carries.
 */
class LiveRoutes {
    static void register(StubServer server) throws IOException {
        server.seed("live.json");
        server.route("GET", "/api/live-api/live/getLiveDetail/", request -> {
            String id = request.path.substring(request.path.lastIndexOf('/') + 1);
            JsonObject live = find(server.db.getAsJsonArray("lives"), id);
            if (live == null) {
                return StubServer.reply(500, "直播不存在");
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
                return StubServer.reply(401, "请先登录");
            }
            if (find(server.db.getAsJsonArray("lives"), id) == null) {
                return StubServer.reply(500, "直播不存在");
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
        server.route("GET", "/api/live-api/live/getLiveGraphicByLiveId/", request -> {
            String id = request.path.substring(request.path.lastIndexOf('/') + 1);
            JsonArray posts = new JsonArray();
            for (JsonObject post : ofLive(server.db.getAsJsonArray("liveGraphics"), id)) {
                post = post.deepCopy();
                JsonArray urls = new JsonArray();
                for (JsonElement url : post.getAsJsonArray("imgUrls")) {
                    urls.add(url.getAsString().startsWith("http") ? url.getAsString() : server.fileUrl(url.getAsString()));
                }
                post.add("imgUrls", urls);
                posts.add(post);
            }
            return StubServer.ok(posts);
        });
        server.route("GET", "/api/im-server/chatRoom/chatRecord/page", request -> {
            JsonArray messages = new JsonArray();
            ofLive(server.db.getAsJsonArray("liveMessages"), request.query.get("liveId")).forEach(messages::add);
            JsonObject page = StubServer.page(messages, Integer.parseInt(request.query.getOrDefault("pageNum", "1")),
                    Integer.parseInt(request.query.getOrDefault("pageSize", "10")));
            return StubServer.ok(page.get("rows"));
        });
        server.route("POST", "/api/im-server/chatRoom/send", request -> {
            JsonObject body = request.json();
            JsonObject account = server.account(request);
            if (account == null) {
                return StubServer.reply(401, "请先登录");
            }
            String content = StubServer.text(body, "content");
            if (content == null || content.trim().isEmpty()) {
                return StubServer.reply(500, "消息内容不能为空");
            }
            String id = StubServer.text(body, "liveId");
            if (id == null || find(server.db.getAsJsonArray("lives"), id) == null) {
                return StubServer.reply(500, "直播不存在");
            }
            JsonObject message = new JsonObject();
            message.addProperty("liveId", id);
            message.add("nickName", account.get("sname"));
            message.addProperty("content", content);
            server.db.getAsJsonArray("liveMessages").add(message);
            return StubServer.ok(message);
        });
    }

    /** The entries of a list that belong to the live, in the list's order. */
    private static List<JsonObject> ofLive(JsonArray entries, String id) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement entry : entries) {
            if (entry.getAsJsonObject().get("liveId").getAsString().equals(id)) {
                found.add(entry.getAsJsonObject());
            }
        }
        return found;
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
