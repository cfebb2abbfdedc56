package com.dalrotia.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;

import static com.dalrotia.stub.StubServer.text;

/**
 * The news endpoints: a content item's details, and like and collect by the logged-in user.
 * Items are in "newsArticles" (news.json); the user is the server's account whose token the request
 * carries, and likes and collections are kept per user id in "newsLikes" and "newsCollections".
 */
class NewsRoutes {
    static void register(StubServer server) throws IOException {
        server.seed("news.json");
        server.route("POST", "/api/product/cmsContent/getContentDetailsForMove", request -> {
            JsonObject article = article(server, text(request.json(), "id"));
            return article == null ? StubServer.reply(500, "内容不存在") : StubServer.ok(article);
        });
        server.route("POST", "/api/app/ContentOperate/queryThumbsUp",
                request -> query(server, request, "newsLikes"));
        server.route("POST", "/api/app/ContentOperate/queryCollection",
                request -> query(server, request, "newsCollections"));
        server.route("POST", "/api/app/ContentOperate/ThumbsUp", request -> {
            JsonObject account = server.account(request);
            if (account == null) {
                return StubServer.reply(401, "登录状态已过期，请重新登录");
            }
            String user = text(account, "userId");
            boolean liked = toggle(server, "newsLikes", user, key(request));
            int count = count(server, request, "likeNum", liked);
            JsonObject answer = StubServer.ok(count);
            answer.addProperty("msg", liked ? "点赞成功" : "取消点赞成功");
            return answer;
        });
        server.route("POST", "/api/app/ContentOperate/Collection", request -> {
            JsonObject account = server.account(request);
            if (account == null) {
                return StubServer.reply(401, "登录状态已过期，请重新登录");
            }
            String user = text(account, "userId");
            boolean collected = toggle(server, "newsCollections", user, key(request));
            int count = count(server, request, "collectNum", collected);
            String message = collected ? "收藏成功" : "取消收藏成功";
            JsonObject answer = StubServer.ok(count);
            answer.addProperty("msg", message);
            answer.addProperty("message", message);
            answer.addProperty("collectionCount", count);
            return answer;
        });
    }

    private static JsonObject query(StubServer server, StubServer.Request request, String collection) {
        JsonObject account = server.account(request);
        if (account == null) {
            return StubServer.reply(401, "登录状态已过期，请重新登录");
        }
        String user = text(account, "userId");
        return StubServer.ok(marks(server, collection, user).contains(new JsonPrimitive(key(request))));
    }

    private static String key(StubServer.Request request) {
        JsonObject body = request.json();
        return text(body, "objTypeId") + ":" + text(body, "contId");
    }

    private static JsonArray marks(StubServer server, String collection, String user) {
        if (!server.db.has(collection)) {
            server.db.add(collection, new JsonObject());
        }
        JsonObject byUser = server.db.getAsJsonObject(collection);
        if (!byUser.has(user)) {
            byUser.add(user, new JsonArray());
        }
        return byUser.getAsJsonArray(user);
    }

    /** Marks or unmarks the item for the user; true when it is now marked. */
    private static boolean toggle(StubServer server, String collection, String user, String key) {
        JsonArray marks = marks(server, collection, user);
        JsonPrimitive item = new JsonPrimitive(key);
        if (marks.contains(item)) {
            marks.remove(item);
            return false;
        }
        marks.add(item);
        return true;
    }

    /** Moves the item's counter by one and returns it (0 for an item the server does not hold). */
    private static int count(StubServer server, StubServer.Request request, String field, boolean up) {
        JsonObject article = article(server, text(request.json(), "contId"));
        if (article == null) {
            return 0;
        }
        int count = Math.max(0, (article.has(field) ? article.get(field).getAsInt() : 0) + (up ? 1 : -1));
        article.addProperty(field, count);
        return count;
    }

    private static JsonObject article(StubServer server, String id) {
        for (JsonElement article : server.db.getAsJsonArray("newsArticles")) {
            if (article.getAsJsonObject().get("id").getAsString().equals(id)) {
                return article.getAsJsonObject();
            }
        }
        return null;
    }
}
