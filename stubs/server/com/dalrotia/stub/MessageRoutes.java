package com.dalrotia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import static com.dalrotia.stub.StubServer.text;

/**
 * The messages' endpoints: a user's messages of a type a page at a time (newest first), one
 * message by id (which marks it read), delete by id, and mark all of a type read. Messages live
 * in the "messages" collection ({id, userId, type, state (0 unread, 1 read), title, content,
 * creator, contentId, senderId, senderImageUrl, createdTime}); the user asking is the server's
 * account whose token the request carries.
 */
class MessageRoutes {
    static void register(StubServer server) throws IOException {
        server.seed("messages.json");
        server.route("GET", "/api/app/message/getAcceptMessage", request -> {
            JsonObject account = server.account(request);
            if (account == null) {
                return StubServer.reply(401, "请先登录");
            }
            String userId = text(account, "userId");
            String type = request.query.get("type");
            JsonArray messages = server.db.getAsJsonArray("messages");
            JsonArray mine = new JsonArray();
            for (int i = messages.size() - 1; i >= 0; i--) {
                JsonObject message = messages.get(i).getAsJsonObject();
                if (userId.equals(text(message, "userId")) && (type == null || type.equals(text(message, "type")))) {
                    mine.add(message);
                }
            }
            return StubServer.page(mine, number(request.query.get("pageNum"), 1), number(request.query.get("pageSize"), 10));
        });
        server.route("GET", "/api/app/message/getSystemMessageById", request -> {
            JsonObject message = find(server, request);
            if (message == null) {
                return StubServer.reply(500, "消息不存在");
            }
            message.addProperty("state", 1);
            return StubServer.ok(message);
        });
        server.route("GET", "/api/app/message/delSystemMessageById", request -> {
            JsonObject message = find(server, request);
            if (message == null) {
                return StubServer.reply(500, "消息不存在");
            }
            server.db.getAsJsonArray("messages").remove(message);
            return StubServer.reply(0, "删除成功");
        });
        server.route("GET", "/api/app/message/oneClickReadAll", request -> {
            JsonObject account = server.account(request);
            if (account == null) {
                return StubServer.reply(401, "请先登录");
            }
            String userId = text(account, "userId");
            String type = request.query.get("type");
            int marked = 0;
            for (JsonElement element : server.db.getAsJsonArray("messages")) {
                JsonObject message = element.getAsJsonObject();
                if (userId.equals(text(message, "userId")) && (type == null || type.equals(text(message, "type")))
                        && !"1".equals(text(message, "state"))) {
                    message.addProperty("state", 1);
                    marked++;
                }
            }
            return StubServer.ok(marked);
        });
    }

    /** The message with the query's infoId that belongs to the query's userId, or null. */
    private static JsonObject find(StubServer server, StubServer.Request request) {
        String id = request.query.get("infoId");
        String userId = request.query.get("userId");
        for (JsonElement element : server.db.getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject();
            if (id != null && id.equals(text(message, "id")) && userId != null && userId.equals(text(message, "userId"))) {
                return message;
            }
        }
        return null;
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
